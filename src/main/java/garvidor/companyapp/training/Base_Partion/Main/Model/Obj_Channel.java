/*
 * Gson fills each private field from the JSON key named in its @SerializedName, and the getters
 * and setters only pass values through. Nothing here derives or checks a value.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one channel row: its new-post count, last post time, and the pin and VIP flags
 * (1 means set).
 */
public class Obj_Channel {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * This is a primitive int, so a reply without count leaves it at 0 rather than null.
     */
    @SerializedName("count")
    @Expose
    private int count;
    /**
     * Holds the server's text exactly as received; no date parsing happens in this model.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * The flags are ints rather than booleans, so a reader compares them with 1. An absent key
     * leaves 0, which reads as unset.
     */
    @SerializedName("is_pin")
    @Expose
    private int is_pin;
    /**
     * Uses the same encoding as is_pin.
     */
    @SerializedName("is_vip")
    @Expose
    private int is_vip;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_pin() {
        return is_pin;
    }

    public void setIs_pin(int is_pin) {
        this.is_pin = is_pin;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }
}
