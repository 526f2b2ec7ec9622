/*
 * One View.OnClickListener class serves two click targets of Frg_MessengerAll, picking the static
 * method to call by the kind fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.view.View;

public final class MessengerAllClickListener implements View.OnClickListener {
    public final int kind;
    public final Frg_MessengerAll fragment;

    public MessengerAllClickListener(Frg_MessengerAll fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Frg_MessengerAll fragment = this.fragment;
        // Kind 0 goes to lambdaBindViews4, and every other value, not only 1, goes to
        // lambdaBindViews5.
        switch (kind) {
            case 0:
                Frg_MessengerAll.lambdaBindViews4(fragment, view);
                return;
            default:
                Frg_MessengerAll.lambdaBindViews5(fragment, view);
                return;
        }
    }
}
