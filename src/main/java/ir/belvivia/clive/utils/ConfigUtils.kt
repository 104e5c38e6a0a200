/*
 * Reads a stored client configuration once, parses it from JSON and maps its field and grade lists
 * into picker options. Each list falls back to its defaults when the configuration is missing or
 * unparsable, or when the list is null or empty.
 */
package ir.belvivia.clive.utils

import app.event.PickerOption
import app.data.model.ClientConfigurationModel
import app.clive.ui.PrefsBase

object ConfigUtils : PrefsBase() {
    /**
     * Computed and cached on first access, so a configuration stored afterwards is not seen here.
     */
    val clientConfiguration: ClientConfigurationModel? by lazy {
        getString2("something_spuk_apco", null)?.let {
            try {
                GsonUtils.gson.fromJson(it, ClientConfigurationModel::class.java)
            } catch (e: Exception) {
                // an unreadable stored configuration is treated as missing
                null
            }
        }
    }
    private val allFields: List<PickerOption.FieldOption> by lazy {
        val config = clientConfiguration ?: return@lazy defaultFields.value
        val fieldsList = config.fields ?: return@lazy defaultFields.value
        if (fieldsList.isNotEmpty())
            fieldsList.map {
                PickerOption.FieldOption(
                    null, it.displayText,
                    it.key, 1
                )
            }
        else defaultFields.value
    }

    val fields get() = allFields

    /**
     * Same fallback order as allFields: no configuration, then no grade list, then an empty one.
     */
    private val allGrades: List<PickerOption.GradeOption> by lazy {
        val config = clientConfiguration ?: return@lazy defaultGrades.value
        val gradeList = config.grades ?: return@lazy defaultGrades.value
        if (gradeList.isNotEmpty())
            gradeList.map {
                PickerOption.GradeOption(
                    null, it.displayText,
                    it.key, 1
                )
            }
        else defaultGrades.value
    }

    val grades get() = allGrades
}
