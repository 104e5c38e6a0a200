/*
 * Base for recycler rows. Each row supplies a content value and a view type that identify it, and
 * a span size that is always 1.
 */
package app.models;

public abstract class ListItem {
    public final int spanSize;

    public ListItem() {
        this.spanSize = 1;
    }

    public int getSpanSize() {
        return this.spanSize;
    }

    public abstract Object getContent();

    public abstract int getViewType();
}
