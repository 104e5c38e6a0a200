/*
 * Shows each emitted basket count on the badge of the pager fragment's selected menu item through
 * updateBadgeCount; a null count is passed on unchanged, and a non-Integer value throws on the
 * cast.
 */
package app.fragment.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.base.BasePagerFragment;
import ir.belvivia.clive.utils.UtilsKt;

public final class BasePagerFragmentBasketCountObserver<T> implements Observer<T> {
    public final BasePagerFragment owner;

    public BasePagerFragmentBasketCountObserver(BasePagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        BasePagerFragment basePagerFragment = this.owner;
        UtilsKt.updateBadgeCount(basePagerFragment.selectedMenuItem, (Integer) t);
    }
}
