package ir.belvivia.clive.ui.ticket

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.cllive.android.R
import ir.belvivia.clive.MyApplication
import app.databinding2.TicketsListBinding
import ir.belvivia.clive.model.ui.UiAction
import ir.belvivia.clive.model.ui.row.TicketRowModel
import app.list.adapter.TicketRowAdapter
import ir.belvivia.clive.ui.base.BaseListFragment
import ir.belvivia.clive.viewmodel.MainViewModel
import ir.belvivia.clive.viewmodel.TicketsListViewModel
import app.viewmodel.factory.MainViewModelFactory

/**
 * Lists tickets; opens detail on a row click and opens the add-ticket screen when the main view
 * model asks for it.
 */
class TicketsListFragment : BaseListFragment<TicketsListBinding, TicketsListViewModel>() {

    /**
     * Lazy because the click listener comes from viewModel, which is only usable after
     * createViewModel has run.
     */
    val ticketsListAdapter = lazy { TicketRowAdapter(viewModel.ticketClickListener) }

    val ticketsListObserver = lazy {
        Observer<List<TicketRowModel>> { tickets ->
            ticketsListAdapter.value.submitList(tickets)
        }
    }

    val uiActionObserver = lazy {
        Observer<UiAction> { uiAction ->
            when (uiAction) {
                is UiAction.Tickets.ShowTicketDetail -> findNavController().navigate(
                    TicketsListFragmentDirections.actionTicketsListFragmentToTicketHostNavGraph(ticketId = uiAction.id)
                )
            }
        }
    }

    /**
     * Reacts to the shared main view model rather than this screen's own, so another part of the
     * UI can trigger adding a ticket.
     */
    val addNewTicketObserver = lazy {
        Observer<MainViewModel.LoadState> { event ->
            when (event) {
                is MainViewModel.LoadState.SelectedAddTicket->{
                    // Only SelectedAddTicket navigates; every other load state is ignored here.
                    findNavController().navigate(R.id.addTicketFragment)
                }
            }
        }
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
            // The view model's scrollListener is attached as an item decoration, not a scroll
            // listener, so it must be of that type.
            addItemDecoration(viewModel.scrollListener)
        }
    }

    override fun createViewModel(): TicketsListViewModel =
        ViewModelProvider(this, MainViewModelFactory(MyApplication.getInstance()))
            .get(TicketsListViewModel::class.java)

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed with the fragment as owner, so navigation can only fire while the fragment is
        // started.
        mainViewModel.loadState.observe(this@TicketsListFragment, addNewTicketObserver.value)
        viewModel.items.observe(this@TicketsListFragment, ticketsListObserver.value)
        viewModel.uiEvents.observe(this@TicketsListFragment, uiActionObserver.value)
    }
}
