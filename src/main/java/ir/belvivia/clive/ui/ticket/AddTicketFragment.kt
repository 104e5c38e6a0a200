/*
 * Builds the add-ticket screen: the category dropdown lists the localized title of each of the
 * view model's ticket types, the layout is bound to the view model, and the view model's click
 * events go to an AddTicketUiActionObserver made on first use.
 */
package ir.belvivia.clive.ui.ticket

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import app.databinding2.AddTicketBinding
import ir.belvivia.clive.ui.base.BaseFragment
import ir.belvivia.clive.viewmodel.AddTicketViewModel
import app.viewmodel.factory.MainViewModelFactory
import app.tickets.observers.AddTicketUiActionObserver

class AddTicketFragment : BaseFragment<AddTicketBinding, AddTicketViewModel>() {

    val uiActionObserver = lazy {
        AddTicketUiActionObserver(this)
    }

    override fun setupListeners() {
        // The titles are mapped in order, so dropdown position i shows the title of
        // ticketTypes[i].
        val sAdapter = ArrayAdapter(
            viewDataBinding.categoryDropdown.context, R.layout.list_row_drop_down, viewModel.ticketTypes.map {
                viewDataBinding.categoryDropdown.context.getString(it.titleRes)
            }
        )
        viewDataBinding.categoryDropdown.setAdapter(sAdapter)
    }

    override fun createViewModel(): AddTicketViewModel =
        ViewModelProvider(this, MainViewModelFactory(MyApplication.getInstance())).get(AddTicketViewModel::class.java)

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // The lazy observer is built once and reused, and with the fragment as owner it only
        // receives events while the fragment is started.
        viewModel.clickEvent.observe(this@AddTicketFragment, uiActionObserver.value)
    }

    override fun onViewDestroyed() {
    }
    override fun getLayoutId(): Int = R.layout.fragment_add_ticket

}
