/*
 * Maps one order object of a JSON response to Java fields through Gson, with each field tied to
 * its JSON key by @SerializedName. @Expose only has an effect when the Gson instance excludes
 * fields that lack it. Money values such as total, tax, discount and shipping cost are kept as
 * strings and are never parsed here. The list adapter reads status, time, createdAt, address,
 * total, factorNumber and uuid from it.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Model.Obj_Basket_List;

public class Obj_DatumOrderList {

    @SerializedName("address")
    @Expose
    private Obj_Address address;
    /**
     * Stays null when the response has no "baskets" key, so callers must check for null before
     * they iterate.
     */
    @SerializedName("baskets")
    @Expose
    private List<Obj_Basket_List> baskets = null;
    /**
     * Summary data for the baskets, kept apart from the basket list itself.
     */
    @SerializedName("baskets_meta")
    @Expose
    private Obj_BasketMeta basketsMeta;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("factor_number")
    @Expose
    private String factorNumber;
    /**
     * A primitive int, so a missing or null JSON value leaves it at 0. Unlike status and type, it
     * can never be null.
     */
    @SerializedName("installment_status")
    @Expose
    private int installment_status;
    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;
    @SerializedName("shipping_code")
    @Expose
    private String shipping_code;
    /**
     * Boxed, so it stays null when the key is missing. The adapter unboxes it in a switch, so a
     * null here throws during binding. Values -2 through 3 each get their own label in the
     * adapter.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("tax")
    @Expose
    private String tax;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Shown verbatim with a currency suffix, so any formatting must already be in the string.
     */
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Boxed like status, so callers must handle null when the key is absent.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    /**
     * The identifier that the adapter sends to the detail and factor screens. A null value is
     * passed on as a null extra.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Obj_Address getAddress() {
        return address;
    }

    public List<Obj_Basket_List> getBaskets() {
        return baskets;
    }

    public Obj_BasketMeta getBasketsMeta() {
        return basketsMeta;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFactorNumber() {
        return factorNumber;
    }

    public int getInstallment_status() {
        return installment_status;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public String getTime() {
        return time;
    }

    public String getTotal() {
        return total;
    }

    public Integer getType() {
        return type;
    }

    public Obj_User getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAddress(Obj_Address address) {
        this.address = address;
    }

    public void setBaskets(List<Obj_Basket_List> baskets) {
        this.baskets = baskets;
    }

    public void setBasketsMeta(Obj_BasketMeta basketsMeta) {
        this.basketsMeta = basketsMeta;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public void setInstallment_status(int installment_status) {
        this.installment_status = installment_status;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
