/*
 * RxJava Consumer that passes one paged-request outcome to Frg_MessengerChannel, together with the
 * page captured when the request was made, so results for different pages stay apart.
 */
package garvidor.companyapp.training.Base_Partion.Messenger.tabs;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class MessengerChannelPageConsumer implements Consumer {
    public final int kind;
    public final Frg_MessengerChannel fragment;
    public final int page;

    public MessengerChannelPageConsumer(Frg_MessengerChannel fragment, int page, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        int kind = this.kind;
        Frg_MessengerChannel fragment = this.fragment;
        int page = this.page;
        // kind 0 handles the page response, any other kind the error
        switch (kind) {
            case 0:
                // accept takes a raw Object, so a kind that does not match the emitted value makes
                // the Response or Throwable cast throw ClassCastException.
                Frg_MessengerChannel.lambdaFetchPage2(fragment, page, (Response) obj);
                return;
            default:
                Frg_MessengerChannel.lambdaFetchPage3(fragment, page, (Throwable) obj);
                return;
        }
    }
}
