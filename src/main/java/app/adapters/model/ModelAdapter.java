package app.adapters.model;

import androidx.recyclerview.widget.DiffUtil;

import app.models.ListItem;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public final class ModelAdapter<T extends ListItem> extends DiffUtil.ItemCallback<T> {
}
