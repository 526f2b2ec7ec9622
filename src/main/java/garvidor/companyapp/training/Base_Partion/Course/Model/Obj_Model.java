/*
 * Holds the uuid, title, image path and price of an item, read by Gson from the JSON keys named in
 * each SerializedName, with plain getters and setters.
 */
package garvidor.companyapp.training.Base_Partion.Course.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The title, image, uuid and price of a training or course, carried with a course's files so the
 * file list and the player can show what the file belongs to.
 */
public class Obj_Model {

    /**
     * SerializedName fixes the JSON key. Expose matters only when the Gson instance excludes
     * fields without it.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image_path")
    @Expose
    private String image_path;
    /**
     * The price stays the string the server sent; no number parsing happens here.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String get_uuid() {
        return uuid;
    }

    public void set_uuid(String uuid) {
        this.uuid = uuid;
    }

    public String get_title() {
        return title;
    }

    public void set_title(String title) {
        this.title = title;
    }

    public String get_image_path() {
        return image_path;
    }

    public void set_image_path(String image_path) {
        this.image_path = image_path;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
