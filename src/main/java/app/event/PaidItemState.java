/*
 * Event that carries one PaidItemModel.History entry. The constructor rejects null through
 * Intrinsics.checkNotNullParameter, so paidItem is never null after construction.
 */
package app.event;

import ir.belvivia.clive.data.PaidItemModel;
import kotlin.jvm.internal.Intrinsics;

public final class PaidItemState extends AppEvent {

    public final PaidItemModel.History paidItem;

    public PaidItemState(PaidItemModel.History paidItem) {
        super(null);
        Intrinsics.checkNotNullParameter(paidItem, "paidItem");
        this.paidItem = paidItem;
    }

}
