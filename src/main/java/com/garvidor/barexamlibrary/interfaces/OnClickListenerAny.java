/*
 * The item arrives as an Object; receivers cast it to the adapter's row type.
 */
package com.garvidor.barexamlibrary.interfaces;

/**
 * A list row was pressed; the row's item is passed.
 */
public interface OnClickListenerAny {
    void onClickListener(Object item);
}
