/*
 * Forwards a view click, along with the fragment captured at construction, to one of two static
 * handlers on Frg_MessengerGroup. The id is fixed when the listener is created, so a single class
 * can serve more than one view.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import android.view.View;

public final class MessengerGroupClickListener implements View.OnClickListener {
    public final int id;
    public final Frg_MessengerGroup fragment;

    public MessengerGroupClickListener(Frg_MessengerGroup frg_messengergroup, int i) {
        this.id = i;
        this.fragment = frg_messengergroup;
    }

    @Override
    public final void onClick(View view) {
        // id selects which click handler of the fragment is called
        switch (this.id) {
            case 0:
                // The fragment is passed as an argument because the handler is static and has no
                // instance of its own.
                Frg_MessengerGroup.handlePauseClick(this.fragment, view);
                return;
            default:
                Frg_MessengerGroup.handlePaginationClick(this.fragment, view);
                return;
        }
    }
}
