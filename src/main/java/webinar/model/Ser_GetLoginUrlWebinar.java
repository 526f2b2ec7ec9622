/*
 * Gson model of the answer to a request to enter a webinar. WebinarSingleActivity opens the url
 * only when status is true and url is not null, and otherwise shows message.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of v1/webinar/get-login-url: the user's personal address for entering the webinar.
 */
public class Ser_GetLoginUrlWebinar {

    @SerializedName("status")
    @Expose
    private boolean status;
    public boolean isStatus() {return status;}
    public void setStatus(boolean status) {this.status = status;}

    /**
     * Shown as a toast whenever the url cannot be used.
     */
    @SerializedName("message")
    @Expose
    private String message;
    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}

    @SerializedName("url")
    @Expose
    private String url;
    public String getUrl() {return url;}
    public void setUrl(String url) {this.url = url;}
}
