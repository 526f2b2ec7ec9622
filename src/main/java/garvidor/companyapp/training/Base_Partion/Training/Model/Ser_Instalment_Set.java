/*
 * Gson-mapped result of an instalment request: a success flag, a message and the uuid of the
 * created request.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Instalment_Set {

    /**
     * Primitive boolean, so a response without a status key parses as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stays null if the server omits the key.
     */
    @SerializedName("installment_request_uuid")
    @Expose
    private String installment_request_uuid;

    public String getInstallment_request_uuid() {
        return installment_request_uuid;
    }

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setInstallment_request_uuid(String installment_request_uuid) {
        this.installment_request_uuid = installment_request_uuid;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
