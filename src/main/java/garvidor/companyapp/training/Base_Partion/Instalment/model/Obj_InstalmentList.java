/*
 * Gson model of one installment. It is used as a row by Adapter_Instalment and as the payload of
 * Ser_Instalment_Single. Values arrive from JSON through @SerializedName, and most are kept as
 * strings, including amounts and dates. Some fields have getters but no setters, such as uuid,
 * created_at and the checks list, so only deserialization fills them.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Obj_InstalmentList {
    @Expose
    @SerializedName("amount_payment")
    private String amount_payment;
    /**
     * Has no getter or setter in this class, so only Gson reads or writes it.
     */
    @Expose
    @SerializedName("check_date")
    private String check_date;
    @Expose
    @SerializedName("check_holder_name")
    private String check_holder_name;
    @Expose
    @SerializedName("check_number")
    private String check_number;
    /**
     * Shown as-is as the purchase date by the adapter; no parsing happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The adapter formats this as the installment amount, after String.valueOf.
     */
    @Expose
    @SerializedName("earnest_money")
    private String earnest_money;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Has no accessor in this class.
     */
    @Expose
    @SerializedName("item_instalment")
    private String item_instalment;
    /**
     * Nested Obj_Check objects from the "checks" key; null when the key is missing, and getList
     * returns this same list.
     */
    @Expose
    @SerializedName("checks")
    private List<Obj_Check> list;
    @Expose
    @SerializedName("max_upload_size")
    private String max_upload_size;
    @Expose
    @SerializedName("method_title")
    private String method_title;
    @Expose
    @SerializedName("product_name")
    private String product_name;
    /**
     * A string, not a number; the adapter runs it through String.valueOf and then money
     * formatting.
     */
    @Expose
    @SerializedName("product_price")
    private String product_price;
    @Expose
    @SerializedName("product_uuid")
    private String product_uuid;
    @Expose
    @SerializedName("reason_rejection")
    private String reason_rejection;
    /**
     * status is displayed as text, and status_color is fed to Color.parseColor, whose failures the
     * adapter catches.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_color")
    private String status_color;
    @Expose
    @SerializedName("status_payment")
    private String status_payment;
    /**
     * The only int field; an absent key leaves it at 0.
     */
    @Expose
    @SerializedName("status_show_edit")
    private int status_show_edit;
    /**
     * The adapter compares this with "product" using equals on this value, so a null type throws
     * there.
     */
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Has no setter, so only deserialization fills it; the adapter passes it to the
     * single-installment screen under "installment_uuid".
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;

    public String getAmount_payment() {
        return amount_payment;
    }

    public String getCheck_holder_name() {
        return check_holder_name;
    }

    public String getCheck_number() {
        return check_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public String getImage() {
        return image;
    }

    public List<Obj_Check> getList() {
        return list;
    }

    public String getMax_upload_size() {
        return max_upload_size;
    }

    public String getMethod_title() {
        return method_title;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public String getReason_rejection() {
        return reason_rejection;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getStatus_payment() {
        return status_payment;
    }

    public int getStatus_show_edit() {
        return status_show_edit;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAmount_payment(String amount_payment) {
        this.amount_payment = amount_payment;
    }

    public void setCheck_holder_name(String check_holder_name) {
        this.check_holder_name = check_holder_name;
    }

    public void setCheck_number(String check_number) {
        this.check_number = check_number;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMax_upload_size(String max_upload_size) {
        this.max_upload_size = max_upload_size;
    }

    public void setMethod_title(String method_title) {
        this.method_title = method_title;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public void setReason_rejection(String reason_rejection) {
        this.reason_rejection = reason_rejection;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public void setStatus_payment(String status_payment) {
        this.status_payment = status_payment;
    }

    public void setStatus_show_edit(int status_show_edit) {
        this.status_show_edit = status_show_edit;
    }

    public void setType(String type) {
        this.type = type;
    }
}
