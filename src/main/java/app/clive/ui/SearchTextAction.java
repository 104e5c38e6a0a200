/*
 * Turns a search text change into a query change on the wrapped listener, passing the text
 * unchanged.
 */
package app.clive.ui;

public final class SearchTextAction extends EmptyViewListener {
    public final ViewListener listener;

    public SearchTextAction(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSearchTextChanged(String value) {
        listener.onQueryChanged(value);
    }
}
