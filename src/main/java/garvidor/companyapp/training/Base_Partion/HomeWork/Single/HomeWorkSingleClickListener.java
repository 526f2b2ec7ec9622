/*
 * Activity-level click handler with no item. It routes a tap to one of five static actions on
 * Act_HomeWork_Single, picked by the clickType captured when the listener is built.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.Single;

import android.view.View;

public final class HomeWorkSingleClickListener implements View.OnClickListener {
    public final int clickType;
    public final Act_HomeWork_Single activity;

    public HomeWorkSingleClickListener(Act_HomeWork_Single activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        Act_HomeWork_Single activity = this.activity;
        // clickType selects which activity action handles the click
        switch (type) {
            case 0:
                Act_HomeWork_Single.tryConnection(activity, view);
                return;
            case 1:
                Act_HomeWork_Single.tryConnectionRetry(activity, view);
                return;
            case 2:
                Act_HomeWork_Single.TvAddConversation(activity, view);
                return;
            case 3:
                Act_HomeWork_Single.IvBack(activity, view);
                return;
            // Every value outside 0 to 3 dismisses the dialog, so an unknown type becomes a
            // dismiss rather than failing.
            default:
                Act_HomeWork_Single.dismissDialog(activity, view);
                return;
        }
    }
}
