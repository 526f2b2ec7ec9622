/*
 * Describes one blog entry as Gson maps it from JSON, with each field bound to the key in its
 * @SerializedName and read or written through plain getters and setters. Besides its text fields
 * it holds parent_uuid and parent_title, a count_children number and a tags list, all stored
 * exactly as given. Linking entries together, or checking that count_children matches anything, is
 * left to callers.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_blog {


    /**
     * Integer fields here are null when the key is absent. Unboxing one into an int without a null
     * check throws NullPointerException.
     */
    @SerializedName("bookmark")
    @Expose
    private Integer bookmark;
    @SerializedName("count_children")
    @Expose
    private Integer countChildren;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * This Obj_File is the top-level type from BaseModel, not the Obj_Data.Obj_File that Obj_Story
     * uses.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("learning_status")
    @Expose
    private Integer learningStatus;
    @SerializedName("parent_title")
    @Expose
    private String parentTitle;
    @SerializedName("parent_uuid")
    @Expose
    private String parentUuid;
    /**
     * price and study_time are kept as the strings the JSON supplies. A caller that needs a number
     * must parse the text, and Integer.parseInt throws NumberFormatException on non-numeric input.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("study_time")
    @Expose
    private String study_time;
    /**
     * The key is spelled summery, and the field and accessors follow it exactly. Changing the key
     * string would stop Gson from filling this field from JSON that uses that spelling.
     */
    @SerializedName("summery")
    @Expose
    private String summery;
    /**
     * Defaults to null. An entry whose JSON has no tags key therefore returns null from getTags
     * rather than an empty list, so loops over it must check for null first. setTags stores the
     * caller's list itself, so later changes to that list show through getTags.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags = null;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Integer getBookmark() {
        return bookmark;
    }

    public void setBookmark(Integer bookmark) {
        this.bookmark = bookmark;
    }

    public Integer getCountChildren() {
        return countChildren;
    }

    public void setCountChildren(Integer countChildren) {
        this.countChildren = countChildren;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getLearningStatus() {
        return learningStatus;
    }

    public void setLearningStatus(Integer learningStatus) {
        this.learningStatus = learningStatus;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getStudy_time() {
        return study_time;
    }

    public void setStudy_time(String study_time) {
        this.study_time = study_time;
    }

    public String getSummery() {
        return summery;
    }

    public void setSummery(String summery) {
        this.summery = summery;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
