/*
 * Gson wrapper for a single boolean "status" key. A reply without that key leaves status false,
 * the default value of a primitive boolean.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the calls that store something (a message title, an answer, a forum post, a study
 * percent): whether it was stored. The screens act on the HTTP code alone.
 */
public class Ser_Message_Store {
    @SerializedName("status")
    @Expose
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
