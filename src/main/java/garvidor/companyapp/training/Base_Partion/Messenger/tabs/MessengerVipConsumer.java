/*
 * Receives values from an RxJava stream and passes each one to a static pagination handler on
 * Frg_MessengerVip. The fragment and position captured at construction are forwarded unchanged, so
 * one consumer type can serve both the success side and the error side of a subscription.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MessengerVipConsumer implements Consumer {
    public final int id;
    public final Frg_MessengerVip fragment;
    public final int position;

    public MessengerVipConsumer(Frg_MessengerVip vip, int position, int id) {
        this.id = id;
        this.fragment = vip;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // id selects the callback: 0 handles the response, anything else the error
        switch (this.id) {
            case 0:
                Frg_MessengerVip.handlePaginationResponse(this.fragment, this.position, (Response) obj);
                return;
            default:
                // The value is cast without a check: an error-side instance that receives a
                // non-Throwable throws ClassCastException from accept.
                Frg_MessengerVip.handlePaginationError(this.fragment, this.position, (Throwable) obj);
                return;
        }
    }
}
