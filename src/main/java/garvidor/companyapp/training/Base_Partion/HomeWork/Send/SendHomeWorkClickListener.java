/*
 * Routes a view click to one of four static handlers on Act_SendHomeWork, chosen by an action code
 * fixed at construction, so one listener class can serve several buttons of the same activity.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Send;

import android.view.View;

// Click listener that dispatches to the activity by action code
public final class SendHomeWorkClickListener implements View.OnClickListener {
    public final int action;
    public final Act_SendHomeWork activity;

    public SendHomeWorkClickListener(Act_SendHomeWork activity, int actionCode) {
        this.action = actionCode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Act_SendHomeWork.invokeAddFileClick(this.activity, view);
                break;
            case 1:
                Act_SendHomeWork.invokeBackClick(this.activity, view);
                break;
            case 2:
                Act_SendHomeWork.invokeSubmitClick(this.activity, view);
                break;
            // Any code other than 0, 1 or 2, negative ones included, ends up here.
            default:
                Act_SendHomeWork.invokeExitConfirm(this.activity, view);
        }
    }
}
