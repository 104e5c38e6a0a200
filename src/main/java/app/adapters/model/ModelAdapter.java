package app.adapters.model;

import m.u.d.q_2;

import app.models.ListItem;

/**
 * Declares no members of its own; all behaviour is inherited.
 */
public final class ModelAdapter<T extends ListItem> extends q_2.d<T> {
}
