/*
 * Exposes one shared PrefsBase object, under both INSTANCE and prefs.
 */
package app.clive.ui;

public final class AppPrefs extends PrefsBase {
    public static final AppPrefs INSTANCE = new AppPrefs();
    public static final AppPrefs prefs = INSTANCE;
}
