package app.clive.ui

/**
 * Kind of a message dialog: a plain message, or a confirmation of an action the user asked for.
 */
enum class DialogType {
    Normal,
    /**
     * Asks the user before the requested action goes ahead.
     */
    Confirmation
}
