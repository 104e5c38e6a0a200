package app.ui.nav.payment;

import java.util.List;

import androidx.lifecycle.Observer;

/**
 * Replaces the fragment adapter's rows with each emitted list.
 */
public final class CheckoutRowsObserver<T> implements Observer {
    public final CheckoutRowsObserverHost observer;

    public CheckoutRowsObserver(CheckoutRowsObserverHost checkoutRowsObserverHost) {
        this.observer = checkoutRowsObserverHost;
    }

    @Override
    public void onChanged(Object obj) {
        this.observer.fragment.getAdapter().submitList((List) obj);
    }
}
