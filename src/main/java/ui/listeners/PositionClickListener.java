package ui.listeners;

import android.view.View;

/**
 * Forwards view clicks to a callback together with the id given at construction.
 * */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Callback from OnClick actions
     */
    public interface PositionClickCallback {
        /**
         * Receives the id given at construction, not an adapter position computed at click time.
         */
        void notifyClick(int pos, View v);
    }

    public final PositionClickCallback listener;
    public final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null listener is not checked here and fails with NullPointerException on click.
        listener.notifyClick(position, v);
    }
}
