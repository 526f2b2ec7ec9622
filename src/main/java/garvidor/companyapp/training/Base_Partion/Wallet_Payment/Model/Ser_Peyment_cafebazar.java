/*
 * Gson model of the server's answer to a store purchase: a success flag, a message to show and the
 * new balance as text.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/payment/charge_wallet_cafebazaar: whether the server accepted the Bazaar purchase,
 * its message and the new wallet balance.
 */
public class Ser_Peyment_cafebazar {

    /**
     * A primitive, so a reply without status reads as false, the same as a refusal.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the key is missing.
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

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
