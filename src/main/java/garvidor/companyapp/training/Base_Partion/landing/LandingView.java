/*
 * Callbacks a landing screen receives from LandingPresenter: toggling the wait state, failures,
 * and the loaded page.
 */
package garvidor.companyapp.training.Base_Partion.landing;

public interface LandingView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_Landing response);

    void Response(Ser_Landing response);
}
