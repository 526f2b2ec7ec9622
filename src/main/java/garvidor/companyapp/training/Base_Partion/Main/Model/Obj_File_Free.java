/*
 * Gson fills each private field from the JSON key in its @SerializedName, and plain accessors
 * return the fields. The model itself neither decrypts path nor checks type; both jobs fall to
 * whoever reads it.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one free file of the home page and the free-file list; path is encrypted with the
 * key of key_number, and type is 1 video, 2 voice, 3 pdf.
 */
public class Obj_File_Free {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * This is a relative path. The free-file pager puts the file base URL from ClsSharedPreference
     * in front of it before loading.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * This is a primitive int, so a reply without key_number reads as 0.
     */
    @SerializedName("key_number")
    @Expose
    private int keyNumber;
    /**
     * Values outside 1 to 3 are not rejected here.
     */
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * price, size and time arrive as text and are stored without any parsing.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Unlike type and keyNumber, this is a boxed Integer, so an absent sort key stays null rather
     * than 0. Unboxing it without a null check would throw.
     */
    @SerializedName("sort")
    @Expose
    private Integer sort;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(int keyNumber) {
        this.keyNumber = keyNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
