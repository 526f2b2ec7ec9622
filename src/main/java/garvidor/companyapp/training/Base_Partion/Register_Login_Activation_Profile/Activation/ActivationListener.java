package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import com.google.android.gms.tasks.OnFailureListener;

import garvidor.companyapp.training.Component.PinEntryEditText;

/**
 * Sends the SMS-listener failure and completed pin entry to the handlers of Act_Activation, so
 * one object serves both interfaces.
 */
public final class ActivationListener implements OnFailureListener, PinEntryEditText.OnPinEnteredListener {
    public final Act_Activation activation;

    public ActivationListener(Act_Activation activation) {
        this.activation = activation;
    }

    @Override
    public final void onFailure(Exception ex) {
        this.activation.onSmsListenerFailure(ex);
    }

    @Override
    public final void onPinEntered(CharSequence charSequence) {
        this.activation.onCodeEntered(charSequence);
    }
}
