/*
 * Gson model for one wallet history entry. SerializedName binds each field to the JSON key of the
 * same name and Expose marks it for Gson, while the getters and setters only pass the values
 * through.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of the user: date, amount, how it was paid, what was bought and the bank tracking code.
 */
public class Obj_History_Wallet {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Price and date stay as the server's text and nothing here parses them, so a caller that sums
     * or sorts them must convert them first.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("name_value")
    @Expose
    private String name_value;
    @SerializedName("product")
    @Expose
    private String product;
    /**
     * A key missing from the JSON leaves its field null, because Gson sets no default for a
     * String.
     */
    @SerializedName("authority")
    @Expose
    private String authority;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName_value() {
        return name_value;
    }

    public void setName_value(String name_value) {
        this.name_value = name_value;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
