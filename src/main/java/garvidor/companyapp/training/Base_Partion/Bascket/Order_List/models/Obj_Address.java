/*
 * Gson model of an order's address that maps the JSON keys address and postal_code to two strings,
 * each null when its key is missing.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Address of an order as the order list and order pages show it.
 */
public class Obj_Address {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Kept as a string, so leading zeros are not lost.
     */
    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
