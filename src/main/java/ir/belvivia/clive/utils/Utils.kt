/*
 * Supplies shared picker option lists for fields, grades and genders, plus a LiveData re-notify
 * helper. It also sets up the basket toolbar item, wiring its click and keeping a count badge in
 * step with the basket size.
 */
package ir.belvivia.clive.utils

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.event.PickerOption
import ir.cllive.android.R

/**
 * Unlike allGenders, this is a Lazy object rather than a delegated property, so callers read
 * defaultFields.value. The mutable list is built once and shared.
 */
val defaultFields = lazy {
    mutableListOf(
        PickerOption.FieldOption(
            R.string.option_field_mathematics, null, "mathematics", 2
        ),
        PickerOption.FieldOption(
            R.string.option_field_science, null, "science", 2
        ),
        PickerOption.FieldOption(
            R.string.option_field_humanities, null, "humanities", 2
        ),
        PickerOption.FieldOption(
            R.string.option_field_technical, null, "technical", 2
        ),
        PickerOption.FieldOption(
            R.string.option_field_art, null, "art", 2
        ),
    )
}

/**
 * Follows the same pattern as defaultFields: it is read through .value and shared as one mutable
 * list.
 */
val defaultGrades = lazy {
    mutableListOf(
        PickerOption.GradeOption(
            R.string.option_grade_ninth, null, "ninth", 2
        ),
        PickerOption.GradeOption(
            R.string.option_grade_tenth, null, "tenth", 2
        ),
        PickerOption.GradeOption(
            R.string.option_grade_eleventh, null, "eleventh", 2
        ),
        PickerOption.GradeOption(
            R.string.option_grade_twelfth, null, "twelfth", 2
        ),
    )
}


val allGenders by lazy {
    mutableListOf(
        PickerOption.GenderOption(
            R.string.option_gender_female, "female"
        ), PickerOption.GenderOption(
            R.string.option_gender_male, "male"
        ),
    )
}

fun isEven(value: Int): Boolean = value % 2 == 0

fun <T> MutableLiveData<T>.notifyObserver() {
    // Setting the current value back makes LiveData dispatch it again to active observers, for
    // example after the held object was changed in place. setValue must run on the main thread.
    value = value
}

/**
 * Returns null when the menu has no basket item; otherwise the item gets its click wiring and
 * badge and is then returned.
 */
fun Fragment.setupBasketMenu(menu: Menu, basketItems: Int?): MenuItem? = menu.findItem(R.id.action_basket)
    ?.apply {
        // forwards clicks on the custom action view to the fragment's menu item handling
        actionView?.setOnClickListener {
            // A custom action view takes the click itself, so the click is passed on to
            // onOptionsItemSelected with this item.
            onOptionsItemSelected(this)
        }
    }?.let { menuItem ->

        updateBadgeCount(menuItem, basketItems)
        menuItem
    }


/**
 * setupBasketMenu for callers that pass the fragment as the first argument.
 */
@JvmName("setupBasketMenuOf")
fun setupBasketMenu(fragment: Fragment, menu: Menu, basketItems: Int?): MenuItem? =
    fragment.setupBasketMenu(menu, basketItems)

fun updateBadgeCount(menuItem: MenuItem?, basketItems: Int?) {
    menuItem?.actionView?.findViewById<TextView>(R.id.menu_badge_count)?.apply {
        // Null counts as zero, so a null or non-positive count hides the badge, while a count of 3
        // shows the text "3".
        if ((basketItems ?: 0) > 0) {
            text = basketItems.toString()
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}
