package ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Java implementation of the EditorListener
 *
 * Forwards editor actions to the callback together with the id given at construction.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener{

    public interface EditorActionCallback {
        /**
         * The return value is passed straight back to the TextView, where true marks the action as
         * consumed.
         */
        boolean handleEditorAction(int position, TextView v, int actionId, KeyEvent event);
    }

    public final EditorActionCallback callback;
    public final int position;

    /**
     * @param callback the class which implements the [EditorActionCallback] interface
     * @param position the id passed to the callback
     */
    public EditorActionListener(EditorActionCallback callback, int position) {
        // The callback is not null-checked, so a null one fails only when the first editor action
        // arrives.
        this.callback = callback;
        this.position = position;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event may be null for actions not triggered by a key, so implementations must handle
        // that.
        return callback.handleEditorAction(position, v, actionId, event);
    }
}
