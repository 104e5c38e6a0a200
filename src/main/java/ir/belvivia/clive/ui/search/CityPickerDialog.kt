/*
 * Shows a searchable bottom-sheet list of cities for one province. The province id and an optional
 * preselected city come from the arguments and go through CityPickerFactory into
 * CityPickerViewModel. The view model's uiActions are observed in addition to the session and row
 * observers that the base class sets up.
 */
package ir.belvivia.clive.ui.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.CityModel
import ir.belvivia.clive.viewmodel.CityPickerViewModel
import app.player.actions.PlaybackEventObserver
import app.viewmodel.factory.CityPickerFactory

class CityPickerDialog : SearchableTextListDialog<CityPickerViewModel>() {
    private lateinit var selectedProvinceId: String
    private var selectedCity: CityModel? = null

    private val uiActionObserver by lazy { PlaybackEventObserver(this) }

    override fun readArguments(bundle: Bundle?) {
        bundle?.run {
            // The province id is required. Without it, argumentsMissing is set and
            // selectedProvinceId stays uninitialized.
            if (getString("province_id") != null) {
                selectedProvinceId = getString("province_id", "")
                // The city is optional and stays null when the bundle does not contain it.
                selectedCity = getParcelable("city")
            } else {
                argumentsMissing = true
            }
        } ?: run { argumentsMissing = true }
    }

    /**
     * Reads the lateinit selectedProvinceId, so this throws if readArguments did not set it.
     */
    override fun createViewModel() =
        ViewModelProvider(this, CityPickerFactory(MyApplication.getInstance(), selectedProvinceId, selectedCity))
            .get(CityPickerViewModel::class.java)

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The base observers are registered first, then uiActions.
        viewModel.uiActions.observe(this, uiActionObserver)
    }
}
