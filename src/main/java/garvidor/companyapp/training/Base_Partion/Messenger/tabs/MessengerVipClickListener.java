/*
 * Forwards a view click, along with the fragment captured at construction, to one of two static
 * handlers on Frg_MessengerVip. The id is fixed when the listener is created, so a single class
 * can serve more than one view.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.view.View;

public final class MessengerVipClickListener implements View.OnClickListener {
    public final int id;
    public final Frg_MessengerVip fragment;

    public MessengerVipClickListener(Frg_MessengerVip frg_messengervip, int i) {
        this.id = i;
        this.fragment = frg_messengervip;
    }

    @Override
    public final void onClick(View view) {
        // id selects which click handler of the fragment is called
        switch (this.id) {
            case 0:
                // The fragment is passed as an argument because the handler is static and has no
                // instance of its own.
                Frg_MessengerVip.handlePauseClick(this.fragment, view);
                return;
            default:
                Frg_MessengerVip.handlePaginationClick(this.fragment, view);
                return;
        }
    }
}
