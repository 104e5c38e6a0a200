/*
 * Shows a searchable bottom-sheet list of provinces. An optional preselected province comes from
 * the arguments and goes through ProvincePickerFactory into ProvincePickerViewModel, and the view
 * model's uiActions are observed on top of the base class's observers.
 */
package ir.belvivia.clive.ui.search

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import ir.belvivia.clive.MyApplication
import ir.belvivia.clive.data.ProvinceModel
import ir.belvivia.clive.viewmodel.ProvincePickerViewModel
import app.player.actions.PlaybackResultObserver
import app.viewmodel.factory.ProvincePickerFactory

class ProvincePickerDialog : SearchableTextListDialog<ProvincePickerViewModel>() {
    private var selectedProvince: ProvinceModel? = null

    private val uiActionObserver by lazy { PlaybackResultObserver(this) }

    override fun readArguments(bundle: Bundle?) {
        bundle?.run {
            // A bundle without "province" is still accepted and passes null to the factory. Only a
            // null bundle sets argumentsMissing.
            if (containsKey("province")) selectedProvince = getParcelable("province")
            else selectedProvince = null
        } ?: run {
            argumentsMissing = true
        }
    }

    override fun createViewModel() =
        ViewModelProvider(this, ProvincePickerFactory(MyApplication.getInstance(), selectedProvince))
            .get(ProvincePickerViewModel::class.java)

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Added after the base class's session and row observers.
        viewModel.uiActions.observe(this, uiActionObserver)
    }
}
