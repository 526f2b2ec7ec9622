/*
 * Sends clicks from the activity's buttons to its static handlers, using the action code fixed at
 * construction: 0 retries the connection, 1 retries after a failure, and any other value goes
 * back.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork;

import android.view.View;

public final class HomeWorkClickListener implements View.OnClickListener {
    public final  int action;
    public final  Act_HomeWork activity;



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.action){
            case 0:
                Act_HomeWork.handleTryConnectionClick(activity,view);
                break;
            case 1:
                Act_HomeWork.handleRetryClick(activity,view);
                break;
            // Code 2, used for the back button, and any other unmatched code land here and finish
            // the activity.
            default:
                Act_HomeWork.handleBackClick(activity,view);
                break;
        }

    }

    public HomeWorkClickListener(Act_HomeWork act_HomeWork, int action) {
        this.action = action;
        this.activity = act_HomeWork;
    }
}
