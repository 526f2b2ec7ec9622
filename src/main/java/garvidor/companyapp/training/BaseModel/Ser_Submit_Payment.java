/*
 * Gson model like Ser_Submit with one more field, url, for the gateway page.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a payment: status, the bank gateway url to open for an online payment, a message and
 * the wallet balance.
 */
public class Ser_Submit_Payment {

    /**
     * False when the key is absent, which cannot be told apart from a refused payment.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply carries no url key, so callers check it before opening a page.
     */
    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The balance is kept as the string sent and is not parsed here.
     */
    @SerializedName("wallet")
    @Expose
    private String wallet;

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

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
