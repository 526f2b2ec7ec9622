/*
 * One click listener class serves the whole tools screen, its id picking which ToolsActivity
 * method to call.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import android.view.View;

public final class ToolsClickListener implements View.OnClickListener {
    public ToolsClickListener(ToolsActivity toolsActivity, int id) {
        this.id = id;
        this.toolsActivity = toolsActivity;
    }

    public final int id;
    public final ToolsActivity toolsActivity;

    @Override
    public final void onClick(View view) {
        // Ids 1 and 2 both retry the list load; any id outside 0 to 4, such as the submit button's
        // 5, submits.
        switch (id) {
            case 0:
                toolsActivity.back();
                break;
            case 1:
                toolsActivity.tvAll_tryconnection();
                break;
            case 2:
                toolsActivity.tvAll_tryconnection();
                break;
            case 3:
                toolsActivity.tvDegreeDate(view);
                break;
            case 4:
                toolsActivity.tvPreviousDegreeDate(view);
                break;
            default:
                toolsActivity.tv_submit();
                break;
        }
    }
}
