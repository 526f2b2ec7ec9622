/*
 * Gson data holder for one category entry, with int flags and an optional nested story list.
 * Besides plain getters and setters it offers clone, which copies the field values into a new
 * object; because Object.clone is shallow, the stories list is shared between the copy and the
 * original.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;

/**
 * One category item of the category lists (home, messenger tabs, stories). type names what a click
 * opens ("shop_category", "product_category", "blog", "forum", "channel", "webinar", ...); stories
 * holds the category's stories when the list is a story list.
 */
public class Obj_Category implements Cloneable {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * is_pin, is_vip and next_level are ints, so keys missing from the JSON leave them at 0.
     */
    @SerializedName("is_pin")
    @Expose
    private int is_pin;
    @SerializedName("is_vip")
    @Expose
    private int is_vip;
    @SerializedName("next_level")
    @Expose
    private int next_level;
    /**
     * Null when the JSON has no stories key; callers must check before iterating.
     */
    @SerializedName("stories")
    @Expose
    private List<Obj_Story> stories;

    @Override
    public Object clone() {
        try {
            // Object.clone copies each field; the List is not duplicated, so adding a story
            // through a clone also changes the original's list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so the checked exception is
            // turned into an AssertionError instead of being declared.
            throw new AssertionError(e);
        }
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getNext_level() {
        return next_level;
    }

    public void setNext_level(int next_level) {
        this.next_level = next_level;
    }

    public List<Obj_Story> getStories() {
        return stories;
    }

    public void setStories(List<Obj_Story> stories) {
        this.stories = stories;
    }
}
