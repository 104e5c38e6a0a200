/*
 * Holds the fixed department choices offered by a department picker.
 */
package ir.belvivia.clive.utils

import app.event.PickerOption
import ir.cllive.android.R

object TicketUtils {
    /**
     * The list is built once on first access and is mutable and shared, so a change made by one
     * caller is seen by every later reader. Each entry pairs a string resource with a fixed string
     * value.
     */
    val departments by lazy {
        mutableListOf(
            PickerOption.DepartmentOption(
                R.string.department_financial, "financial"
            ),
            PickerOption.DepartmentOption(
                R.string.department_content, "content"
            ),
            PickerOption.DepartmentOption(
                R.string.department_management, "management"
            ),
            PickerOption.DepartmentOption(
                R.string.department_support, "support"
            ),
            PickerOption.DepartmentOption(
                R.string.department_technical, "technical"
            ),
        )
    }
}
