package dev.elsazo.android.ui;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * simple observer that calls {@link SwipeRefreshLayout#setEnabled(boolean)} if {@link #flag} is 0 and
 * {@link SwipeRefreshLayout#setRefreshing(boolean)} if it is 1, on the swipe refresh layout of {@link #owner}.
 */
final class FlagObserver<T> implements Observer<T> {
    /**
     * 0 sets enabled, 1 sets refreshing; any other value makes onChanged do nothing.
     */
    private final int flag;
    /**
     * Must be an ElsazoListFragment at runtime, or the casts below throw ClassCastException.
     */
    private final Object owner;

    public FlagObserver(int flag, Object owner) {
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        switch (flag) {
            case 0:
                Boolean isEnabled = (Boolean) value;
                // A null value is ignored, leaving the layout as it was.
                if (isEnabled != null) {
                    // The layout is looked up on each change, so a fragment whose layout is null
                    // is skipped safely.
                    SwipeRefreshLayout refreshLayout = ((ElsazoListFragment) owner).getSwipeRefreshLayout();
                    if (refreshLayout != null)
                        refreshLayout.setEnabled(isEnabled);
                }
                break;
            case 1:
                Boolean isRefreshing = (Boolean) value;
                if (isRefreshing != null) {
                    SwipeRefreshLayout refreshLayout = ((ElsazoListFragment) owner).getSwipeRefreshLayout();
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(isRefreshing);
                    }
                }
                break;
        }
    }
}
