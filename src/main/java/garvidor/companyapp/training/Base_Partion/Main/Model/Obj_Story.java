/*
 * Holds one story record read from or written to JSON through Gson. Each annotated field is bound
 * to the key named in its @SerializedName, and its getter and setter read and write that field
 * with no checks or conversion. Two counters, percentWatch and percentMax, sit outside that
 * mapping and start at 0 and 100. Any rule about which fields must be set or how they relate is
 * left to the code that builds and reads the object.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;

public class Obj_Story {
    private int percentWatch=0;     private   int percentMax=100;

    public int getPercentWatch() {
        return percentWatch;
    }

    public void setPercentWatch(int percentWatch) {
        this.percentWatch = percentWatch;
    }

    public int getPercentMax() {
        return percentMax;
    }

    public void setPercentMax(int percentMax) {
        this.percentMax = percentMax;
    }

    /**
     * The Integer fields in this class stay null when their key is missing from the JSON. Unboxing
     * one, as in int t = getActionType(), then throws NullPointerException, so check for null
     * first.
     */
    @SerializedName("action_type")
    @Expose
    private Integer actionType;
    @SerializedName("action_uuid")
    @Expose
    private String actionUuid;
    @SerializedName("category")
    @Expose
    private Obj_Category category;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("ended_at")
    @Expose
    private Integer endedAt;
    /**
     * This is the Obj_File nested in Obj_Data, not the top-level BaseModel Obj_File that Obj_blog
     * imports.
     */
    @SerializedName("file")
    @Expose
    private Obj_Data.Obj_File file;
    @SerializedName("icon_path")
    @Expose
    private String iconPath;
    @SerializedName("rate")
    @Expose
    private Integer rate;
    @SerializedName("sort")
    @Expose
    private Integer sort;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("target")
    @Expose
    private String target;
    /**
     * The field keeps the JSON key's underscore spelling, so its accessors are getText_btn and
     * setText_btn and do not follow the camel case used by the other fields.
     */
    @SerializedName("text_btn")
    @Expose
    private String text_btn;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("uuid")
    @Expose
    private String uuid;

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getActionUuid() {
        return actionUuid;
    }

    public void setActionUuid(String actionUuid) {
        this.actionUuid = actionUuid;
    }

    public Obj_Category getCategory() {
        return category;
    }

    public void setCategory(Obj_Category category) {
        this.category = category;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getEndedAt() {
        return endedAt;
    }

    public void setEndedAt(Integer endedAt) {
        this.endedAt = endedAt;
    }

    public Obj_Data.Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_Data.Obj_File file) {
        this.file = file;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public Integer getRate() {
        return rate;
    }

    public void setRate(Integer rate) {
        this.rate = rate;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getText_btn() {
        return text_btn;
    }

    public void setText_btn(String text_btn) {
        this.text_btn = text_btn;
    }

}
