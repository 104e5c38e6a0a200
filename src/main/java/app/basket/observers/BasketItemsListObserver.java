/*
 * Forwards each basket list emitted by the observed LiveData to the owner fragment's basket
 * adapter through submitItem; the value is cast without checks, so a non-List emission throws
 * ClassCastException.
 */
package app.basket.observers;

import ir.belvivia.clive.ui.basket.BasketFragment;

import java.util.List;

import androidx.lifecycle.Observer;

import app.list.adapter.BasketAdapter;

public final class BasketItemsListObserver<T> implements Observer<T> {
    public final BasketFragment owner;

    public BasketItemsListObserver(BasketFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        List list = (List) t;
        ((BasketAdapter) this.owner.getBasketItemsAdapter()).submitItem(list);
    }
}
