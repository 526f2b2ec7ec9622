/*
 * Gson fills the two fields from the JSON keys status and message, and a key absent from the reply
 * leaves its field null. status is a Boolean rather than a boolean, so Dialog_SendPhone tests it
 * for null before reading it.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of introduce_add (v1/product/introduce/add): whether the introduction was stored, and the
 * server's message.
 */
public class Ser_Introduce_Add {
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
