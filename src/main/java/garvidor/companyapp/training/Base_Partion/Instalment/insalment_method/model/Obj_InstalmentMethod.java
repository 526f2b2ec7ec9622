/*
 * Gson model of one instalment method, filled by matching the @SerializedName keys. All money
 * values are kept as the strings the server sent and are not parsed here. Any missing key leaves
 * its field null.
 */
package garvidor.companyapp.training.Base_Partion.Instalment.insalment_method.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Instalment.model.Obj_Check;

/**
 * An instalment method for a product or order: its terms, prices, down payment and the cheques to
 * give.
 */
public class Obj_InstalmentMethod {

    /**
     * Act_InstalmentMethodList passes this value on as the "method_uuid" extra.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("product_uuid")
    @Expose
    private String product_uuid;
    /**
     * A String, so any arithmetic on prices needs parsing by the caller, and an empty or
     * non-numeric value will make that parsing fail.
     */
    @SerializedName("product_price")
    @Expose
    private String product_price;
    @SerializedName("product_ex_price")
    @Expose
    private String product_ex_price;
    /**
     * Also a String, so it has the same parsing rule as the prices.
     */
    @SerializedName("earnest_money")
    @Expose
    private String earnest_money;
    /**
     * A String here, unlike the int field of the same name in Ser_HomeWork.
     */
    @SerializedName("max_upload_size")
    @Expose
    private String max_upload_size;
    /**
     * Null when the key is missing, which is not the same as an empty list.
     */
    @SerializedName("checks")
    @Expose
    private List<Obj_Check> checks;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProduct_uuid() {
        return product_uuid;
    }

    public void setProduct_uuid(String product_uuid) {
        this.product_uuid = product_uuid;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getProduct_ex_price() {
        return product_ex_price;
    }

    public void setProduct_ex_price(String product_ex_price) {
        this.product_ex_price = product_ex_price;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public String getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(String max_upload_size) {
        this.max_upload_size = max_upload_size;
    }

    public List<Obj_Check> getChecks() {
        return checks;
    }

    public void setChecks(List<Obj_Check> checks) {
        this.checks = checks;
    }
}
