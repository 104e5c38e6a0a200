/*
 * Binds one ListItem.TicketItem to a ticket card: title, body, dates, department label, a status
 * badge, and an operator reply section (divider, avatar, response text) shown only when the ticket
 * has a response. setVariable stores the ticket and sets bit 1, the constructor sets bit 2, and
 * executeBindings redraws every view when either bit is set. The status badge takes its text,
 * color and background from the status string.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.clive.ui.ImageLoader;
import app.core.common.model.event.ListItem;

import ir.cllive.android.R;
import common.utils.CoroutineUtils;

public class TicketRowBindingImpl extends TicketRowBinding {

    public final MaterialTextView ticketUpdateDate;
    public final MaterialTextView ticketReplyDate;
    public final MaterialCardView ticketCard;
    public final MaterialTextView ticketResponseBody;
    public final MaterialTextView ticketTitle;
    public final MaterialTextView ticketCreationDate;
    /**
     * Bits: 1 ticket replaced, 2 initial bind.
     */
    public long dirtyFlags = -1L;
    /**
     * Only the divider is found by ID, into slot 11 of the 12-slot array; slots 0 to 10 hold the
     * other bound views.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.divider, 11);
    }

    public TicketRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIndexes));
    }

    // The views are mapped once and handed over here, so the super call can use them.
    private TicketRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because the ticket is a plain object with no observed LiveData; updates
        // arrive only through setVariable.
        super(bindingComponent, root, 0,
                (View) bindings[7],
                (MaterialTextView) bindings[11],
                (AppCompatImageView) bindings[8],
                (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[6],
                (MaterialTextView) bindings[2]
        );
        this.divider.setTag(null);
        this.operatorImage.setTag(null);
        this.ticketCard = (MaterialCardView) bindings[0];
        this.ticketCard.setTag(null);
        this.ticketCreationDate = (MaterialTextView) bindings[1];
        this.ticketCreationDate.setTag(null);
        this.ticketResponseBody = (MaterialTextView) bindings[10];
        this.ticketResponseBody.setTag(null);
        this.ticketTitle = (MaterialTextView) bindings[3];
        this.ticketTitle.setTag(null);
        this.ticketUpdateDate = (MaterialTextView) bindings[5];
        this.ticketUpdateDate.setTag(null);
        this.ticketReplyDate = (MaterialTextView) bindings[9];
        this.ticketReplyDate.setTag(null);
        this.departmentName.setTag(null);
        this.ticketMessage.setTag(null);
        this.ticketStatus.setTag(null);
        setRootTag(root);

        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ListItem.TicketItem ticket = this.ticket;
        String ticketResponseStatus = null;

        // 3 = 1|2, so the first pass and every new ticket redraw the whole row. A null ticket or
        // null ticket.data leaves the texts null and the reply views GONE.
        if ((dirtyFlags & 3) != 0) {
            View viewDivider = this.divider;
            // The divider, operator image and response body all use the same hasResponse() test,
            // so the reply section appears or hides as one.
            viewDivider.setVisibility((ticket != null && ticket.data != null && ticket.data.hasResponse()) ? View.VISIBLE : View.GONE);

            AppCompatImageView imageView = this.operatorImage;
            boolean hasResponse = ticket != null && ticket.data != null && ticket.data.hasResponse();
            // The avatar is loaded only when there is a response; otherwise the image is just
            // hidden. A null adminUser loads null.
            if (hasResponse) {
                ImageLoader.INSTANCE.loadRounded(imageView, ticket.data.adminUser != null ? ticket.data.adminUser.avatarUrl : null, null);
            }
            imageView.setVisibility(hasResponse ? View.VISIBLE : View.GONE);

            TextView creationDate = this.ticketCreationDate;
            creationDate.setText((ticket != null && ticket.data != null) ? ticket.data.displayDate : null);

            TextView responseBody = this.ticketResponseBody;
            boolean hasResponse2 = ticket != null && ticket.data != null && ticket.data.hasResponse();
            // Without a response, the body keeps whatever text it had; only its visibility changes
            // to GONE.
            if (hasResponse2) {
                responseBody.setText(ticket.data.response);
            }
            responseBody.setVisibility(hasResponse2 ? View.VISIBLE : View.GONE);

            TextView ticketTitle = this.ticketTitle;
            ticketTitle.setText((ticket != null && ticket.data != null) ? ticket.data.title : null);

            // One helper fills both the update date and the reply date, which are told apart by
            // the third argument: null for the update date, TRUE for the reply date.
            CoroutineUtils.bindTicketDate(this.ticketUpdateDate, ticket, null);
            CoroutineUtils.bindTicketDate(this.ticketReplyDate, ticket, Boolean.TRUE);

            TextView departmentName = this.departmentName;
            // ticketIcon is used as a string resource id, resolved through the view's context;
            // when it is null the label is cleared.
            departmentName.setText((ticket != null && ticket.ticketIcon != null) ? departmentName.getContext().getString(ticket.ticketIcon.intValue()) : null);

            TextView ticketMessage = this.ticketMessage;
            ticketMessage.setText((ticket != null && ticket.data != null) ? ticket.data.body : null);

            TextView ticketStatus = this.ticketStatus;
            if (ticket != null && ticket.data != null) {
                ticketResponseStatus = ticket.data.status;
            }
            if (ticketResponseStatus != null) {
                // Switching on hashCode and then confirming with equals matches exactly the three
                // strings inProgress, pending and close, and each match sets text, text color and
                // background drawable. Any other status, or null, leaves the badge's previous
                // text, color and background unchanged.
                switch (ticketResponseStatus.hashCode()) {
                    case -1347010958:
                        if (ticketResponseStatus.equals("inProgress")) {
                            ticketStatus.setText(R.string.ticket_status_in_progress);
                            ticketStatus.setTextColor(ContextCompat.getColor(ticketStatus.getContext(), R.color.inProgressTicketText));
                            ticketStatus.setBackgroundResource(R.drawable.in_progress_ticket_background);
                            break;
                        }
                        break;
                    case -682587753:
                        if (ticketResponseStatus.equals("pending")) {
                            ticketStatus.setText(R.string.ticket_status_pending);
                            ticketStatus.setTextColor(ContextCompat.getColor(ticketStatus.getContext(), R.color.pendingTicketText));
                            ticketStatus.setBackgroundResource(R.drawable.pending_ticket_background);
                            break;
                        }
                        break;
                    case 94756344:
                        if (ticketResponseStatus.equals("close")) {
                            ticketStatus.setText(R.string.ticket_status_close);
                            ticketStatus.setTextColor(ContextCompat.getColor(ticketStatus.getContext(), R.color.closeTicketText));
                            ticketStatus.setBackgroundResource(R.drawable.done_ticket_background);
                            break;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings;
        synchronized (this) {
            hasPendingBindings = this.dirtyFlags != 0;
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id returns false.
        if (6 == variableId) {
            this.ticket = (ListItem.TicketItem) value;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
