/*
 * One View.OnClickListener class serves two click targets of Frg_MessengerChannel, picking the
 * static method by the kind fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.view.View;

public final class MessengerChannelClickListener implements View.OnClickListener {
    public final int kind;
    public final Frg_MessengerChannel fragment;

    public MessengerChannelClickListener(Frg_MessengerChannel fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Frg_MessengerChannel fragment = this.fragment;
        // Kind 0 calls lambdaBindViews4, and any other value, including negatives, calls
        // lambdaBindViews5.
        switch (kind) {
            case 0:
                Frg_MessengerChannel.lambdaBindViews4(fragment, view);
                return;
            default:
                Frg_MessengerChannel.lambdaBindViews5(fragment, view);
                return;
        }
    }
}
