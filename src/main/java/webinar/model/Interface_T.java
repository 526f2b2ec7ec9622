/*
 * Carries a list row's click, with its position and item, back to the adapter's owner.
 */
package webinar.model;

/**
 * Row click callback of a list adapter: the position and the item clicked.
 */
public interface Interface_T<T> {

    void onClick(int position, T item);
}
