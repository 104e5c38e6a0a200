package dev.elsazo.android.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import dev.elsazo.android.viewmodel.ElsazoListViewModel;

import dev.elsazo.android.widget.model.MessageState;

/**
 * a fragment which can handle single list of data of its view model.
 * <br>
 * it binds the swipe refresher layout to the view model. if fragment doesn't
 * have any swipe refresher {@link #getSwipeRefreshLayout()} should return null.
 * <br>
 * also it shows the messages of the view model to the user
 *
 * @param <T> type of the view data binding
 * @param <V> type of the list view model
 */
public abstract class ElsazoListFragment<T extends ViewDataBinding, V extends ElsazoListViewModel<?>> extends ElsazoFragment<T, V> {
    /**
     * swipe refresh layout whose refreshing and enabled states follow the view model, or null
     * if there is none
     */
    public abstract SwipeRefreshLayout getSwipeRefreshLayout();

    /**
     * observer of refreshing state.
     */
    public final Observer<Boolean> refreshingObserver = new FlagObserver<>(1, this);


    /**
     * observer of enabling view
     */
    public final Observer<Boolean> enabledObserver = new FlagObserver<>(0, this);

    /**
     * shows the messages of the view model to the user
     */
    public final Observer<MessageState> errorObserver = new Observer<MessageState>() {
        @Override
        public void onChanged(MessageState messageState) {
            if (messageState != null) {
                // Uses the binding's root, so a message arriving with no binding fails here.
                View rootView = getViewDataBinding().getRoot();

                String message = null;
                Context context = rootView.getContext();

                // A resource id of -1 means no resource; a message counts as present even when
                // empty.
                boolean hasContent = messageState.message != null || messageState.messageRes != -1;
                if (hasContent) {
                    String messageContent = messageState.message;
                    // An empty text falls back to the resource id, which may still be -1 when only
                    // an empty text was given.
                    boolean useResourceId = messageContent == null || messageContent.length() == 0;
                    if (useResourceId) {
                        if (context != null && messageState.messageRes != -1) {
                            message = context.getString(messageState.messageRes);
                        }
                    } else {
                        message = messageState.message;
                    }
                }

                // With no resolvable content an empty Snackbar is still shown.
                Snackbar.make(rootView, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
            }
        }
    };

    @Override
    public void initViews() {
        SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        if (refreshLayout != null) {
            // Without a refresh layout, pull-to-refresh is not wired at all.
            refreshLayout.setOnRefreshListener(getViewModel().getSwipeRefreshListener());
        }
    }

    @Override
    public void observeViewModel() {
        // Note the pairing: inProgress drives the refreshing spinner (flag 1) and isRefreshing
        // drives enabled (flag 0).
        getViewModel().inProgress.observe(this, refreshingObserver);
        getViewModel().isRefreshing.observe(this, enabledObserver);
        // Observers are tied to the fragment lifecycle, and the same instances are re-registered
        // on each new view.
        getViewModel().messageState.observe(this, errorObserver);
    }

    @Override
    public void onViewDestroyed() {
        // do nothing by default
    }


    /**
     * also notifies {@link #onViewDestroyed()} after the view is destroyed
     **/
    @CallSuper
    @Override
    public void onDestroyView() {
        // ElsazoFragment.onDestroyView already calls onViewDestroyed, so this second call runs it
        // twice per view destruction.
        super.onDestroyView();
        onViewDestroyed();
    }
}
