/*
 * Plain data holder whose fields Gson maps by their @SerializedName keys; @Expose marks every
 * field, so all of them take part even when Gson is built to require that annotation. Each getter
 * returns the field as stored and each setter overwrites it without any check.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the local basket table (DbAdapter tbl_bascket): a shop product the user added, with
 * the chosen count, the price used (discount price when there is a discount) and the selected
 * attributes as a JSON array text [{attribute_uuid,title,description}].
 */
public class Obj_BascketList_Offline {

    @SerializedName("item_uuid")
    @Expose
    private String item_uuid;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("api_token")
    @Expose
    private String api_token;
    @SerializedName("user_uuid")
    @Expose
    private String user_uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * An int, so a row or reply with no count key reads as 0 rather than null.
     */
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("image_path")
    @Expose
    private String image_path;
    /**
     * Kept as text, not a number; code that totals the basket has to parse it, and a null or
     * non-numeric value fails there, not here.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * Stored as one raw String; this class never parses or checks the JSON inside it, so an empty
     * or malformed array passes through unchanged.
     */
    @SerializedName("attributes")
    @Expose
    private String attributes;

    public String getItem_uuid() {
        return item_uuid;
    }

    public void setItem_uuid(String item_uuid) {
        this.item_uuid = item_uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getApi_token() {
        return api_token;
    }

    public void setApi_token(String api_token) {
        this.api_token = api_token;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }
}
