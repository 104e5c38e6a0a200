package app.basket.observers;

import java.util.List;

import androidx.lifecycle.Observer;

import app.list.adapter.BasketAdapter;

/**
 * Replaces the basket adapter's items with each emitted list; the emission is used as a raw List
 * without element checks.
 */
public final class BasketItemsListObserver<T> implements Observer<T> {
    public final BasketItemsListObserverHost owner;

    public BasketItemsListObserver(BasketItemsListObserverHost owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(T t) {
        List list = (List) t;
        ((BasketAdapter) this.owner.fragment.basketItemsAdapter.getValue()).setItems(list);
    }
}
