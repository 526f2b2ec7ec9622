/*
 * Forwards clicks on the order screen's back, try-connection and retry views to the matching
 * Act_Single_order handler, chosen by the index fixed at construction.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order;

import android.view.View;

public final class OrderClickListener implements View.OnClickListener {
    // 0: back, 1: try connection, anything else: retry
    public final int index;
    public final Act_Single_order activity;

    public OrderClickListener(Act_Single_order activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                activity.onIvBackClick(view);
                break;
            case 1:
                activity.onTryConnectionClick(view);
                break;
            // The retry view is registered with 2, which lands here.
            default:
                activity.onRetryClick(view);
                break;
        }
    }
}
