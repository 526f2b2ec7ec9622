/*
 * Callbacks a screen implements: wait shown and removed around a request, the parsed answer, a
 * server-failure body, or a failure message.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.list;

import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;

/**
 * What FAQPresenter tells the FAQ screen about a list request.
 */
public interface FAQView {

    void showWait();

    void removeWait();

    void Response(Ser_FAQ response);

    void onServerFailure(Ser_FAQ response);

    void onFailure(String appErrorMessage);
}
