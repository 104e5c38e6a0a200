package app.adapters.model;

import androidx.recyclerview.widget.DiffUtil;

import app.models.ListItem;

/**
 * Compares list rows for the list adapters: same row by content, same data by equality.
 */
public final class ModelAdapter<T extends ListItem> extends DiffUtil.ItemCallback<T> {

    /**
     * Rows are the same item when their contents (the row's identity) are equal.
     */
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        return oldItem.getViewType() == newItem.getViewType() && oldItem.getContent().equals(newItem.getContent());
    }

    /**
     * Rows are data classes, so equality tells whether the shown data changed.
     */
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
