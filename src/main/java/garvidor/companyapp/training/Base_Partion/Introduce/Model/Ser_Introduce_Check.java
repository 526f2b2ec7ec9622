/*
 * Same shape as Ser_Introduce_Add, read by Gson from status and message. Only a non-null, true
 * status lets Dialog_SendPhone go on to the add request. Otherwise message is shown to the user as
 * a toast.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of introduce_check (v1/product/introduce/check): whether the mobile number may be
 * introduced, and the server's message when not.
 */
public class Ser_Introduce_Check {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
