/*
 * Holds one answer entry as Gson reads it from JSON, with each @SerializedName key filled into the
 * matching private field and read back through plain getters and setters. The answer field is a
 * list of the same type, so a reply can carry its own replies as deep as the JSON nests them.
 * Counters and status are ints that stay 0 when their keys are absent, while status_color starts
 * at a fixed value. parentPosition sits outside the JSON mapping and is set from code through its
 * setter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_Answers {
    /**
     * Self-referential list: Gson builds one Obj_Answers per array element and recurses into each
     * element's own answer key. The field stays null when the key is absent, so callers must check
     * before iterating.
     */
    @SerializedName("answer")
    @Expose
    private List<Obj_Answers> answer;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * A missing key leaves the Java default 0, which callers cannot tell apart from a 0 that was
     * sent.
     */
    @SerializedName("status")
    @Expose
    private int status;
    /**
     * Gson uses the implicit no-argument constructor, which runs this initializer, so an answer
     * without a status_color key keeps this value; an explicit JSON null still overwrites it with
     * null.
     */
    @SerializedName("status_color")
    @Expose
    private String status_color = "#000000";
    @SerializedName("status_message")
    @Expose
    private String status_message;
    /**
     * Single attachment under the key file, kept apart from the files list below; either may be
     * null independently of the other.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("files")
    @Expose
    private List<Obj_File> filesList;
    @SerializedName("admin")
    @Expose
    private String admin;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    /**
     * Vote state and the counters below are ints filled straight from JSON numbers; a fractional
     * number in the payload would fail to parse into them.
     */
    @SerializedName("vote_status")
    @Expose
    private int vote_status;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;

    private int parentPosition;

    public String getAdmin() {
        return admin;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public String getAvatar() {
        return avatar;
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

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public Obj_File getFile() {
        return file;
    }

    public List<Obj_File> getFilesList() {
        return filesList;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getLikes_count() {
        return likes_count;
    }

    /**
     * Returns whatever setParentPosition last stored, or 0 if it was never called.
     */
    public int getParentPosition() {
        return parentPosition;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getStatus_message() {
        return status_message;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setFilesList(List<Obj_File> filesList) {
        this.filesList = filesList;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }
}
