/*
 * Pairs the 401 handler with the wait, result and failure callbacks of the logout request. These
 * mirror TView's set with a _logout suffix, so one screen can implement both.
 */
package garvidor.companyapp.training.Srtuctures;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Implemented by every screen whose presenter can get a 401 answer: SetLogOut ends the session,
 * and the *_logout callbacks report the logout request itself.
 */
public interface UnauthorizedView {

    void SetLogOut();

    void Responce_logout(Ser_Status_Change ser_status_change);

    void onFailure_logout(String appErrorMessage);

    void onServerFailure_logout(Ser_Status_Change ser_status_change);

    void removeWait_logout();

    void showWait_logout();
}
