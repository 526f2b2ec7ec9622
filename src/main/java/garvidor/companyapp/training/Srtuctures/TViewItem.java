/*
 * Lets a list hand a clicked item and its adapter position back to its screen.
 */
package garvidor.companyapp.training.Srtuctures;

/**
 * A click on one item of a list, with its position.
 */
public interface TViewItem<T> {

    void onClick(T item, int position);
}
