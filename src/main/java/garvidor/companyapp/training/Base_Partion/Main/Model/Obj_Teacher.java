/*
 * Gson fills the fields from the JSON keys in @SerializedName, turning full_name and product_count
 * into camel-case fields. The accessors only pass values through.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one teacher of the home row and the teachers list.
 */
public class Obj_Teacher {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This is a relative image path; nothing in this model joins it to a base URL.
     */
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is a boxed Integer, so a reply without product_count leaves it null. A caller must
     * check it before printing or unboxing it.
     */
    @SerializedName("product_count")
    @Expose
    private Integer productCount;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }
}
