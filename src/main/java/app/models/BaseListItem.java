/*
 * Empty base type for the rows that BaseFragmentAdapter pages through.
 */
package app.models;

public abstract class BaseListItem {
}
