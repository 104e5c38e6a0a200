package app.event;

import ir.belvivia.clive.data.PaidItemModel;
import u.j.b.g;

/**
 * Event carrying one paid item history entry, which must be non-null.
 */
public final class PaidItemState extends AppEvent {

    public final PaidItemModel.History paidItem;

    public PaidItemState(PaidItemModel.History paidItem) {
        super(null);
        g.e(paidItem, "paidItem");
        this.paidItem = paidItem;
    }

}
