/*
 * Routes a click to one of two Act_Activation handlers, picked by the mode fixed at construction,
 * so one listener class can serve both buttons.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.view.View;

public final class ActivationClickListener implements View.OnClickListener {
    public final int mode;
    public final Act_Activation activation;

    public ActivationClickListener(Act_Activation activation, int mode) {
        this.mode = mode;
        this.activation = activation;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Act_Activation activation = this.activation;
        // Mode 0 goes to onChangeNumberClick; every other value goes to onSubmitClick.
        if (mode == 0) {
            activation.onChangeNumberClick(view);
        } else activation.onSubmitClick(view);
    }
}
