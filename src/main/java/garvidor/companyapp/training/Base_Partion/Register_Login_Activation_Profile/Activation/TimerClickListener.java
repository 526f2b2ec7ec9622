/*
 * Routes a click to the static onTimerViewClick of one of two CountDownTimer subclasses, chosen by
 * mode, passing along the stored timer and the clicked view.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.os.CountDownTimer;
import android.view.View;

public final class TimerClickListener implements View.OnClickListener {
    public final int mode;
    public final CountDownTimer timer;

    public TimerClickListener(CountDownTimer timer, int mode) {
        this.mode = mode;
        this.timer = timer;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        CountDownTimer timer = this.timer;
        // Mode 0 casts to Act_Activation$2 and any other mode to Act_Activation$3, so a timer of
        // the other type throws ClassCastException.
        if (mode == 0) {
            Act_Activation$2.onTimerViewClick((Act_Activation$2) timer, view);
        } else Act_Activation$3.onTimerViewClick((Act_Activation$3) timer, view);
    }
}
