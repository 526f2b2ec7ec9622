/*
 * Gson holder for a submit reply, with four fields and their getters and setters. A missing
 * "status" key leaves status false and missing strings stay null, so isStatus cannot tell a
 * failure from an absent flag. The @Expose marks only matter when Gson is built to exclude fields
 * that lack them.
 */
package garvidor.companyapp.training.Base_Partion.Tools;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the answer to a degree submit: status, a message, and on success a title with
 * the computed date.
 */
public class SerSubmitTools {

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("date")
    @Expose
    private String date;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
