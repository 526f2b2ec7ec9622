/*
 * Forwards a Persian date picker's result to ToolsActivity, choosing the target method by id.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;

public final class ToolsDateSetListener implements DatePickerDialog.OnDateSetListener {
    public ToolsDateSetListener(ToolsActivity profileActivity, int id) {
        this.id = id;
        this.profileActivity = profileActivity;
    }

    public final int id;
    public final ToolsActivity profileActivity;

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String str) {
        // Id 0 fills the previous-degree date; any other id, such as the 1 used by tvDegreeDate,
        // fills the degree date.
        switch (id) {

            case 0:
                profileActivity.onPreviousDegreeDateSet(view,year, monthOfYear, dayOfMonth, str) ;
                break;
            default:
                profileActivity.onDegreeDateSet(view,year, monthOfYear, dayOfMonth, str) ;
                break;
        }
    }
}
