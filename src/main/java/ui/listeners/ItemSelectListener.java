package ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.databinding2.AddTicketBinding2;

import ir.belvivia.clive.viewmodel.AddTicketViewModel;

/**
 * Java implementation of the ItemSelectListener
 *
 * Stores the value of the chosen item in the view model of the add-ticket form.
 */
public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    /**
     * Implemented by the data binding class of the add-ticket form.
     */
    public interface ItemSelectHost {
    }

    public final ItemSelectHost callback;
    public final int position;

    /**
     * @param callback    the data binding class which implements the [ItemSelectHost] interface
     * @param position    the id of the bound listener
     */
    public ItemSelectListener(ItemSelectHost callback, int position) {
        // The host is cast to AddTicketBinding2 on every click; any other implementation throws
        // ClassCastException.
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int itemIndex, long l) {
        AddTicketBinding2 addTicketBinding2 = (AddTicketBinding2) callback;
        AddTicketViewModel addTicketViewModel = addTicketBinding2.viewModel;
        if (addTicketViewModel != null){
            // The clicked index must be valid in options; if the list shown by the adapter differs
            // from options, this picks the wrong entry or throws IndexOutOfBoundsException.
            addTicketViewModel.ticketCategory = addTicketViewModel.getTicketTypes().get(itemIndex).getValue();
        }
    }
}
