/*
 * Maps one discussion item from JSON with Gson, carrying largely the same keys as Obj_Message but
 * fewer of them. The key answer here is a single Obj_Answers object rather than a list, so the two
 * classes cannot read the same payload for that key. Its detail field reuses Obj_Message.detail,
 * which ties both classes to one vote and comment shape. Gson ignores keys that have no mapped
 * field, so extra keys in the JSON are dropped.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Obj_Message_Discuss {
    /**
     * A single object: Gson expects a JSON object under answer here, and an array would raise a
     * JsonSyntaxException during parsing; a missing key leaves null.
     */
    @SerializedName("answer")
    @Expose
    private Obj_Answers answer;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * An int as in Obj_Message, so a type value read from either class compares the same way; a
     * missing key yields 0.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("access_status")
    @Expose
    private int access_status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("color")
    @Expose
    private int color;
   /**
    * Unlike Obj_Message there is no summary field, so a summary key in the JSON is not kept on
    * this type.
    */
   @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("seen_count")
    @Expose
    private int seen_count;
   @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * A single Obj_File; unlike Obj_Answers there is no files list for multiple attachments.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    @SerializedName("user")
    @Expose
    private Obj_User user;
    @SerializedName("vote_status")
    @Expose
    private int vote_status;
    @SerializedName("created_at")
    @Expose
    private String created_at;
    @SerializedName("updated_at")
    @Expose
    private String updated_at;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;
    @SerializedName("is_open")
    @Expose
    private int is_open;
    /**
     * Typed as Obj_Message.detail rather than the detail class declared in this file, so values
     * can be passed between Obj_Message and this class without conversion.
     */
    @SerializedName("detail")
    @Expose
    private Obj_Message.detail detail;

    /**
     * Tags arrive as a list of Obj_Carets, the same element type Obj_Message uses; the list is
     * null when the key is absent.
     */
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;
    @SerializedName("category")
    @Expose
    private String category;


    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("message_count")
    @Expose
    private int messageCount;
    @SerializedName("answer_count")
    @Expose
    private int answer_count;

    public int getAccess_status() {
        return access_status;
    }

    /**
     * Returns the single answer object or null; code that handles the list form in Obj_Message
     * must treat this case separately.
     */
    public Obj_Answers getAnswer() {
        return answer;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public int getColor() {
        return color;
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

    /**
     * Returns Obj_Message.detail, so callers read vote_status and comment_status through that
     * outer class's type.
     */
    public Obj_Message.detail getDetail() {
        return detail;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public Obj_File getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public int getStatus() {
        return status;
    }

    public List<Obj_Carets> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public Obj_User getUser() {
        return user;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVote_status() {
        return vote_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public void setAnswer(Obj_Answers answer) {
        this.answer = answer;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(Obj_Message.detail detail) {
        this.detail = detail;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setSeen_count(int seen_count) {
        this.seen_count = seen_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTags(List<Obj_Carets> tags) {
        this.tags = tags;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser(Obj_User user) {
        this.user = user;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVote_status(int vote_status) {
        this.vote_status = vote_status;
    }

    /**
     * A separate type with the same two keys as Obj_Message.detail. It is not assignable to the
     * detail field above, and like that class it is non-static, so creating one needs an enclosing
     * Obj_Message_Discuss instance.
     */
    public class detail {
        @SerializedName("vote_status")
        @Expose
        private int vote_status;
        @SerializedName("comment_status")
        @Expose
        private int comment_status;

        public int getComment_status() {
            return comment_status;
        }

        public int getVote_status() {
            return vote_status;
        }

        public void setComment_status(int comment_status) {
            this.comment_status = comment_status;
        }

        public void setVote_status(int vote_status) {
            this.vote_status = vote_status;
        }
    }
}
