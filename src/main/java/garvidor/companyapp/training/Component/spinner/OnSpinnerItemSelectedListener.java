/*
 * Callback that receives the chosen text, its position and the registering spinner's group id.
 */
package garvidor.companyapp.training.Component.spinner;

public interface OnSpinnerItemSelectedListener {
    void onSpinnerItemSelected(String selectedItem, int selectedPosition, int groupId);
}
