/*
 * Receives values from an RxJava stream and passes each one to a static pagination handler on
 * Frg_MessengerGroup. The fragment and position captured at construction are forwarded unchanged,
 * so one consumer type can serve both the success side and the error side of a subscription.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MessengerGroupConsumer implements Consumer {
    public final int id;
    public final Frg_MessengerGroup fragment;
    public final int position;

    public MessengerGroupConsumer(Frg_MessengerGroup group, int position, int id) {
        this.id = id;
        this.fragment = group;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // id selects the callback: 0 handles the response, anything else the error
        switch (this.id) {
            case 0:
                // Consumer is declared raw, so the cast happens here: an instance built for
                // responses that receives anything other than a retrofit Response throws
                // ClassCastException from accept.
                Frg_MessengerGroup.handlePaginationResponse(this.fragment, this.position, (Response) obj);
                return;
            default:
                Frg_MessengerGroup.handlePaginationError(this.fragment, this.position, (Throwable) obj);
                return;
        }
    }
}
