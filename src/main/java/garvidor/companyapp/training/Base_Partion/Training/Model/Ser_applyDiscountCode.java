/*
 * Plain holder Gson fills from the discount-code reply; each field maps to the JSON key in its
 * annotation, and the accessors only read or write it.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the discount-code reply: whether the code applies, a message for the user and the
 * price after the discount, as a numeric string.
 */
public class Ser_applyDiscountCode {

    /**
     * Defaults to false when the key is absent, so a missing status reads the same as a refused
     * code.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the string received, so a caller needing a number must parse it; it stays null when
     * the reply has no price_new key.
     */
    @SerializedName("price_new")
    @Expose
    private String priceNew;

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

    public String getPriceNew() {
        return priceNew;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }
}
