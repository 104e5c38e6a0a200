package ir.belvivia.clive.ui.ticket

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import app.databinding2.TicketsListBinding
import app.event.AppEvent
import app.core.common.model.event.ListItem
import app.list.adapter.TicketRowAdapter
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.MainViewModel
import ir.belvivia.clive.viewmodel.TicketsListViewModel
import app.viewmodel.factory.MainViewModelFactory
import app.tickets.observers.NewTicketObserver

/**
 * Lists tickets; opens the add-ticket screen when its view model asks for it and puts a ticket
 * added there at the top of the list.
 */
class TicketsListFragment : BaseListFragment<TicketsListBinding, TicketsListViewModel>() {

    /**
     * Lazy because the click listener comes from viewModel, which is only usable after
     * createViewModel has run.
     */
    val ticketsListAdapter = lazy { TicketRowAdapter(viewModel.ticketClickListener) }

    val ticketsListObserver = lazy {
        Observer<List<ListItem>> { tickets ->
            ticketsListAdapter.value.submitList(tickets)
        }
    }

    val uiActionObserver = lazy {
        Observer<AppEvent> { uiAction ->
            when (uiAction) {
                is AppEvent.AcknowledgeEvent.Acknowledge -> findNavController().navigate(
                    R.id.action_ticketsListFragment_to_addTicketFragment
                )
            }
        }
    }

    /**
     * Reacts to the shared main view model rather than this screen's own, so the ticket the
     * add-ticket screen sets there is inserted at the top of this list.
     */
    val addNewTicketObserver = lazy {
        NewTicketObserver(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tickets_list

    /**
     * Null means this list has no pull-to-refresh.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
        null

    override fun initViewData() {
        viewDataBinding.viewModel = viewModel
    }

    override fun onViewDestroyed() {
    }

    override fun setupListeners() {
        viewDataBinding.ticketsRecycler.apply {
            adapter = ticketsListAdapter.value
            addOnScrollListener(viewModel.scrollListener)
        }
    }

    override fun createViewModel(): TicketsListViewModel =
        ViewModelProvider(this, MainViewModelFactory(MyApplication.getInstance()))
            .get(TicketsListViewModel::class.java)

    companion object {
        @JvmStatic
        fun getTicketsListViewModel(fragment: TicketsListFragment) = fragment.viewModel
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the fragment as owner, so the new ticket is only inserted while the
        // fragment is started.
        mainViewModel.loadState.observe(this@TicketsListFragment, addNewTicketObserver.value)
        viewModel.items.observe(this@TicketsListFragment, ticketsListObserver.value)
        viewModel.uiEvents.observe(this@TicketsListFragment, uiActionObserver.value)
    }
}
