/*
 * Callbacks for one about-us request: a wait pair, the parsed answer, a server failure carrying
 * the same model, and a text failure.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * What ContactPresenter tells the contact screen about the about-us request.
 */
public interface ContactView {

    void showWait();

    void removeWait();

    void Response(Ser_AboutUs ser_aboutUs);

    void onServerFailure(Ser_AboutUs ser_aboutUs);

    void onFailure(String message);
}
