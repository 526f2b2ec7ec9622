/*
 * Routes a click to one of four handlers on the owning ActScoreList. The handler is chosen by the
 * index fixed at construction, so one listener class can serve several views.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.List;

import android.view.View;

public final class ScoreListClickListener implements View.OnClickListener {
    public final int index;
    public final ActScoreList owner;

    public ScoreListClickListener(ActScoreList owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // index selects which of the activity's click handlers runs
    @Override public final void onClick(View view) {
        switch (index) {
            case 0: owner.handleBackClick(view);
                break;
            case 1: owner.handleTryConnectionClick(view);
                break;
            case 2: owner.handleRetryClick(view);
                break;
            // Any index other than 0, 1 or 2, negative ones included, runs the wallet handler.
            default: owner.handleWalletClick(view);
                break;
        }
    }
}
