/*
 * Declares what a screen must handle while the device-limit flow runs: a progress indicator shown
 * and hidden around each request, two kinds of failure, the listed devices, and the user returned
 * after a removal.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Devices;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * Callbacks of DevicePresenter: the device list (v1/user/devices) and the removal
 * (v1/user/remove/devices), whose answer is the signed-in user.
 */
public interface DeviceView {

    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure();

    void Devices(List<Ser_Devices> devices);

    void DeviceRemoved(Ser_User_Show ser_user_show);
}
