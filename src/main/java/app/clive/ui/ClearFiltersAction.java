/*
 * Turns a close event into a clear-filters call on the wrapped listener.
 */
package app.clive.ui;

public final class ClearFiltersAction extends EmptyViewListener {
    public final ViewListener listener;

    public ClearFiltersAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClose() {
        listener.onClearFilters();
    }
}
