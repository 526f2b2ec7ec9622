/*
 * Single-method callback with no data, so it can be given as a lambda.
 */
package com.garvidor.barexamlibrary.interfaces;

/**
 * A button of a module dialog was pressed.
 */
public interface OnClickListener {
    void onClickListener();
}
