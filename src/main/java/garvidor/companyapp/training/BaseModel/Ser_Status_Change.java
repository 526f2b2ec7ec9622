/*
 * Holds a Gson-mapped response that joins a status flag and message with order, price and discount
 * values. Fields are bound to JSON keys by @SerializedName. Prices, percent, totals and wallet
 * stay strings, while rate and expire_time are ints. There is no logic beyond getters and setters,
 * and the status flag can be read and written in both boxed and primitive form.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Status_Change {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Stored as a primitive, so it is never null; a response without the status key reads as
     * false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;


    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException;
     * a primitive argument such as a literal true selects the overload below instead.
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    /**
     * Declared after the status methods; field order has no effect on the JSON mapping, which goes
     * by the annotated names.
     */
    @SerializedName("active_duration")
    @Expose
    private String active_duration;
    @SerializedName("can_show_keyboard")
    @Expose
    private boolean can_show_keyboard;
    /**
     * The key expire_time maps to expireTime; as an int, a missing key gives 0.
     */
    @SerializedName("expire_time")
    @Expose
    private int expireTime;

    @SerializedName("message_alert")
    @Expose
    private String message_alert;
    @SerializedName("order_uuid")
    @Expose
    private String order_uuid;
    /**
     * percent is a string, so callers parse it themselves, while rate below is an int that reads 0
     * when absent.
     */
    @SerializedName("percent")
    @Expose
    private String percent;
    /**
     * The keys price_new and price_old are bound to the camelCase fields priceNew and priceOld;
     * both stay strings.
     */
    @SerializedName("price_new")
    @Expose
    private String priceNew;
    @SerializedName("price_old")
    @Expose
    private String priceOld;
    @SerializedName("rate")
    @Expose
    private int rate;
    @SerializedName("sumDiscount")
    @Expose
    private String sumDiscount;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Boxed, so a response without type_discount reads as null rather than 0.
     */
    @SerializedName("type_discount")
    @Expose
    private Integer typeDiscount;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("wallet")
    @Expose
    private String wallet;

    public String getActive_duration() {
        return active_duration;
    }

    public boolean getCan_show_keyboard() {
        return can_show_keyboard;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage_alert() {
        return message_alert;
    }

    public String getOrder_uuid() {
        return order_uuid;
    }

    public String getPercent() {
        return percent;
    }

    public String getPriceNew() {
        return priceNew;
    }

    public String getPriceOld() {
        return priceOld;
    }

    public int getRate() {
        return rate;
    }

    /**
     * Boxes the primitive field, so it never returns null and always reports the same value as
     * isStatus.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getSumDiscount() {
        return sumDiscount;
    }

    public String getTotal() {
        return total;
    }

    public Integer getTypeDiscount() {
        return typeDiscount;
    }

    public String getUuid() {
        return uuid;
    }

    public String getWallet() {
        return wallet;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActive_duration(String active_duration) {
        this.active_duration = active_duration;
    }

    public void setCan_show_keyboard(boolean can_show_keyboard) {
        this.can_show_keyboard = can_show_keyboard;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessage_alert(String message_alert) {
        this.message_alert = message_alert;
    }

    public void setOrder_uuid(String order_uuid) {
        this.order_uuid = order_uuid;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPriceNew(String priceNew) {
        this.priceNew = priceNew;
    }

    public void setPriceOld(String priceOld) {
        this.priceOld = priceOld;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSumDiscount(String sumDiscount) {
        this.sumDiscount = sumDiscount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTypeDiscount(Integer typeDiscount) {
        this.typeDiscount = typeDiscount;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
