/*
 * Base binding for a support-ticket row. It keeps the divider, operator image, department, message
 * and status views handed in by the subclass, plus the ticket item set through setVariable, and
 * inflate builds the row from list_row_ticket.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.core.common.model.event.ListItem;

import ir.cllive.android.R;

public abstract class TicketRowBinding extends ViewDataBinding {

    public final View divider;
    public final MaterialTextView ticketMessage;
    public final AppCompatImageView operatorImage;
    public final MaterialTextView ticketStatus;
    public final MaterialTextView departmentName;
    public ListItem.TicketItem ticket;

    public TicketRowBinding(Object binding, View root, int localFieldCount, View divider, MaterialTextView divider2, AppCompatImageView operatorImage, MaterialTextView departmentName, MaterialTextView ticketMessage, MaterialTextView ticketStatus) {
        super(binding, root, localFieldCount);
        this.divider = divider;
        this.operatorImage = operatorImage;
        this.departmentName = departmentName;
        this.ticketMessage = ticketMessage;
        this.ticketStatus = ticketStatus;
    }

    /**
     * Inflates with the default DataBindingComponent and casts the result to this type.
     */
    public static TicketRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (TicketRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_row_ticket, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
