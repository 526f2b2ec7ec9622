/*
 * Forwards every touch to the static Act_Activation.onKeyboardTouch and returns its result as
 * whether the event was consumed.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.view.MotionEvent;
import android.view.View;

public final class ActivationTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return Act_Activation.onKeyboardTouch(view, motionEvent);
    }
}
