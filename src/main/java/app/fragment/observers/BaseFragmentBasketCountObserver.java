/*
 * Shows each emitted basket count on the badge of the fragment's selected menu item through
 * updateBadgeCount; a null count is passed on as null, and a non-Integer value throws on the cast.
 */
package app.fragment.observers;

import androidx.lifecycle.Observer;

import ir.belvivia.clive.ui.base.BaseFragment;
import ir.belvivia.clive.utils.UtilsKt;

public final class BaseFragmentBasketCountObserver<T> implements Observer<T> {
    public final BaseFragment owner;

    public BaseFragmentBasketCountObserver(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        BaseFragment baseFragment = this.owner;
        UtilsKt.updateBadgeCount(baseFragment.selectedMenuItem, (Integer) t);
    }
}
