/*
 * Routes a click to an Act_Landing action chosen by the index given at construction: 0 goes back,
 * and 1 and 2 both retry loading. Any other index does nothing.
 */
package garvidor.companyapp.training.Base_Partion.landing;

import android.view.View;

final class LandingClickListener implements View.OnClickListener {
    private final int index;

    private final Act_Landing activity;

    LandingClickListener(Act_Landing activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.ivBack();
                break;
            case 1:
                activity.tvAll_tryconnection();
                break;
            case 2:
                activity.tvAll_tryconnection();
                break;
        }
    }
}
