/*
 * Gson fills status and message from the top level of the reply. Frg_Profile shows a success toast
 * when status is true; otherwise it shows message only if message is not null. An absent status
 * reads as false.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/user/update and v1/user/push_token: a status and a message.
 */
public class Ser_User_Update {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;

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
}
