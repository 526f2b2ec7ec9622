/*
 * RxJava Consumer that forwards one paged-request result to Frg_MessengerAll, with the page number
 * it was built for, so the fragment knows which request answered.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MessengerAllPageConsumer implements Consumer {
    public final int kind;
    public final Frg_MessengerAll fragment;
    public final int page;

    public MessengerAllPageConsumer(Frg_MessengerAll fragment, int page, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int kind = this.kind;
        Frg_MessengerAll fragment = this.fragment;
        int page = this.page;
        // kind 0 handles the page response, any other kind the error
        switch (kind) {
            case 0:
                // The raw Consumer receives an Object, so building it with a kind that does not
                // match the emitted value makes this cast throw ClassCastException.
                Frg_MessengerAll.lambdaFetchPage2(fragment, page, (Response) obj);
                return;
            default:
                Frg_MessengerAll.lambdaFetchPage3(fragment, page, (Throwable) obj);
                return;
        }
    }
}
