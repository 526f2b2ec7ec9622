/*
 * Forwards a click to Act_DynamicCategory according to an action code fixed at construction, so
 * one listener class can serve several views of that activity.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import android.view.View;

/**
 * Click listener that dispatches by action: 0 goes back, any other value reloads the list of the
 * given activity.
 */
public final class DynamicCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Act_DynamicCategory category;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Act_DynamicCategory act_DynamicCategory = this.category;
        // Action 1 and any unrecognised code both retry the connection, so only 0 behaves
        // differently.
        switch (i) {
            case 0:
                act_DynamicCategory.Back();
                return;
            case 1:
                act_DynamicCategory.tvAll_tryconnection();
                return;
            default:
                act_DynamicCategory.tvAll_tryconnection();
                return;
        }
    }

    public DynamicCategoryClickListener(Act_DynamicCategory act_DynamicCategory, int i) {
        this.action = i;
        this.category = act_DynamicCategory;
    }
}
