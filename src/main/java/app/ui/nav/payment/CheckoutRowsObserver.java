package app.ui.nav.payment;

import java.util.List;

import m.p.q_2;

/**
 * Replaces the fragment adapter's rows with each emitted list.
 */
public final class CheckoutRowsObserver<T> implements q_2 {
    public final CheckoutRowsObserverHost observer;

    public CheckoutRowsObserver(CheckoutRowsObserverHost checkoutRowsObserverHost) {
        this.observer = checkoutRowsObserverHost;
    }

    @Override
    public void d(Object obj) {
        this.observer.fragment.getAdapter().r((List) obj);
    }
}
