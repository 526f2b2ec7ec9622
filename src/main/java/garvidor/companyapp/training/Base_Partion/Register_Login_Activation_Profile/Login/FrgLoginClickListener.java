/*
 * Routes clicks from the login screen's views to Frg_Login: index 0 sends the click to the submit
 * handler and any other index to the rules handler, both through the fragment's static dispatch
 * methods.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.view.View;

import androidx.annotation.NonNull;

final class FrgLoginClickListener implements View.OnClickListener {
    private final int index;
    private final Frg_Login fragment;

    FrgLoginClickListener(@NonNull Frg_Login fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(@NonNull View view) {
        switch (index) {
            case 0:
                Frg_Login.dispatchSubmitClick(fragment, view);
                break;
            default:
                Frg_Login.dispatchRulesClick(fragment, view);
                break;
        }
    }
}
