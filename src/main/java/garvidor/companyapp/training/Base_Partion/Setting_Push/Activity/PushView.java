/*
 * Callbacks PushPresenter uses for the settings load, the single-setting save and, through
 * UnauthorizedView, logout; every call arrives on the main thread.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Change_Push;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Ser_Push;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Callbacks of PushPresenter: the settings list (Send_Push) and a change (edit_Push).
 */
public interface PushView extends UnauthorizedView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void Responce(Ser_Push ser_push);

    /**
     * Gets null when the server replies with a non-2xx code.
     */
    void onServerFailure(Ser_Push ser_push);

    void ResponceChange(Ser_Change_Push ser_change_push);

    void onFailureChange(String appErrorMessage);

    /**
     * Also gets null for a non-2xx reply.
     */
    void onServerFailureChange(Ser_Change_Push ser_change_push);
}
