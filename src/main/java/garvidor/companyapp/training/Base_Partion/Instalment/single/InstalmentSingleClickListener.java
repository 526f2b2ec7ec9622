/*
 * Forwards clicks to the details activity by a fixed index: 0 goes to back, 1 to try connection
 * and any other value to retry.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.single;

import android.view.View;

final class InstalmentSingleClickListener implements View.OnClickListener {
public final int index;
public final Act_InstalmentSingle activity;

public InstalmentSingleClickListener(Act_InstalmentSingle activity, int index) {
        this.index = index;
        this.activity = activity;
        }

@Override
public final void onClick(View p1) {
        switch (index){
        case 0:
        activity.handleBackClick(p1);
        break;
        case 1:
        activity.handleTryConnectionClick(p1);
        break;
        // Covers index 2, which the activity uses for its retry button, and any other value.
        default:
        activity.handleRetryClick(p1);
        }
        }
}
