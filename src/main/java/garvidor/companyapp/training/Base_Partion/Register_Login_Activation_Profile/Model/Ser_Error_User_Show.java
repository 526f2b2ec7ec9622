/*
 * Unlike the other models, the Java fields here are camel case and the JSON keys come only from
 * @SerializedName. The fields can be renamed freely as long as the annotations keep the keys.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body of v1/user/verification when the user has too many devices (409): the session
 * values the device dialog needs to remove one.
 */
public class Ser_Error_User_Show {

    /**
     * A session token from the error body, null when the key is absent.
     */
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Kept separate from uuid, so the two values must not be swapped when building a follow-up
     * request.
     */
    @SerializedName("device_uuid")
    @Expose
    private String deviceUuid;

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }

    public void setDeviceUuid(String deviceUuid) {
        this.deviceUuid = deviceUuid;
    }
}
