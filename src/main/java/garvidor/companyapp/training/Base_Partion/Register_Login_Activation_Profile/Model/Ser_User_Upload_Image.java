/*
 * Gson fills the three top-level keys of an upload reply. On a true status Frg_Profile shows url
 * as the new avatar or national card, and for an avatar it also caches url as the profile photo.
 * Otherwise message is shown when present. An absent status reads as false and absent strings read
 * as null.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/user/upload and v1/user/uploadNationalCard: a status, a message and the address of
 * the stored image.
 */
public class Ser_User_Upload_Image {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("url")
    @Expose
    private String url;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
