/*
 * Shows each emitted basket count on the badge of the list fragment's selected menu item through
 * updateBadgeCount; a null count is passed on unchanged, and a non-Integer value throws on the
 * cast.
 */
package app.fragment.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.base.BaseListFragment;
import ir.belvivia.clive.utils.UtilsKt;

public final class BaseListFragmentBasketCountObserver<T> implements Observer<T> {
    public final BaseListFragment owner;

    public BaseListFragmentBasketCountObserver(BaseListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        BaseListFragment baseListFragment = this.owner;
        UtilsKt.updateBadgeCount(baseListFragment.selectedMenuItem, (Integer) t);
    }
}
