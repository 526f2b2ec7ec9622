/*
 * Gson model for one package that can be bought, filled from the server's list and then changed on
 * the device through setLoading.
 */
package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A wallet charge package sold through Cafebazaar: its Bazaar sku, title and price; loading is set on
 * the device while its purchase runs.
 */
public class Obj_Pay_Cafebazaar {

    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Bound to a JSON key like the other fields, so a reply that sends it overrides the device
     * state; when the key is absent the field starts false.
     */
    @SerializedName("loading")
    @Expose
    private boolean loading;

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A String like the other fields, so it is shown as sent and not parsed here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
