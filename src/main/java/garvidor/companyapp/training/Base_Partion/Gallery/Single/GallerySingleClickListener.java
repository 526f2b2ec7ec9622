/*
 * Routes clicks on the activity's views by an integer code given at construction. Code 0 goes
 * back, 1 opens the add-comment screen and 2 retries loading. Any other code, including 3 used for
 * tvRetry, also falls to the retry path.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.Single;

import android.view.View;

public final class GallerySingleClickListener implements View.OnClickListener {
    public final int id;

    public final Act_GallerySingle activity;

    public GallerySingleClickListener(Act_GallerySingle act_GallerySingle, int i) {
        this.id = i;
        this.activity = act_GallerySingle;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        Act_GallerySingle act_GallerySingle = this.activity;
        switch (i) {
            case 0:
                act_GallerySingle.iv_back();
                return;
            case 1:
                act_GallerySingle.sendComment();
                return;
            case 2:
                act_GallerySingle.clicktvAll_tryconnection();
                return;
            // Catches every code other than 0 to 2, so an unknown code retries instead of doing
            // nothing.
            default:
                act_GallerySingle.clicktvAll_tryconnection();
                return;
        }
    }
}
