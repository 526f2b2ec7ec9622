/*
 * Describes one message item as Gson maps it from JSON, typically an element of Ser_Message's data
 * list. Two separate answer lists arrive under the keys answer and answers, each filled only from
 * its own key. categoryInfo holds a whole Ser_Message, so the two types can nest inside each
 * other. Voting and comment flags for the item travel in the inner detail object. Most flags are
 * ints that stay 0 when a key is absent, while object and list fields stay null instead.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.BaseModel.Obj_User;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;

public class Obj_Message {
    /**
     * Filled only from the key answer; the key answers goes to the separate list further down, so
     * code reading replies must use the getter that matches the payload it received.
     */
    @SerializedName("answer")
    @Expose
    private List<Obj_Answers> answer;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * An int here, while Obj_Answers maps the same key type to a String, so values cannot be
     * copied between the two types directly.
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
    /**
     * Stored as an int, unlike the String status_color of Obj_Answers; a missing key gives 0.
     */
    @SerializedName("color")
    @Expose
    private int color;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("description")
    @Expose
    private String description;
  /**
   * screenshot has a getter but no setter, as do file_save, is_vip, is_pin and categoryInfo; Gson
   * writes fields by reflection and needs no setter, but other code can only read these values.
   */
  @SerializedName("screenshot")
    @Expose
    private int screenshot;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("seen_count")
    @Expose
    private int seen_count;
    @SerializedName("answer_count")
    @Expose
    private int answer_count;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("status_message")
    @Expose
    private String status_message;
    @SerializedName("file")
    @Expose
    private Obj_File file;
    /**
     * The author as an Obj_User object; full_name, firstName, lastName and avatar also come as
     * flat strings on this item and are filled independently of it.
     */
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
    /**
     * Second answer list under the plural key answers; see the answer field for how the two are
     * kept apart.
     */
    @SerializedName("answers")
    @Expose
    private List<Obj_Answers> answers;
    @SerializedName("is_open")
    @Expose
    private int is_open;
    /**
     * The first detail is the inner class type declared at the end of this class and the second is
     * the field name; Java keeps types and fields in separate namespaces, so the clash compiles.
     */
    @SerializedName("detail")
    @Expose
    private detail detail;
    @SerializedName("full_name")
    @Expose
    private String full_name;
    @SerializedName("tags")
    @Expose
    private List<Obj_Carets> tags;
/**
 * category is the flat string from JSON, while category_information below carries a nested
 * structured object.
 */
@SerializedName("category")
    @Expose
    private String category;
    /**
     * Mapped to Ser_Message, so an item can embed a full list response with its own data list of
     * Obj_Message; Gson recurses as deep as the JSON nests and leaves null when the key is
     * missing.
     */
    @SerializedName("category_information")
    @Expose
    private Ser_Message categoryInfo;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("file_save")
    @Expose
    private int file_save;
    @SerializedName("is_vip")
    @Expose
    private int is_vip;
    @SerializedName("message_count")
    @Expose
    private int messageCount;
    /**
     * is_open, file_save, is_vip and is_pin are ints holding flags rather than booleans, so JSON
     * true or false would not parse into them.
     */
    @SerializedName("is_pin")
    @Expose
    private int is_pin;

    public int getAccess_status() {
        return access_status;
    }

    public List<Obj_Answers> getAnswer() {
        return answer;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public List<Obj_Answers> getAnswers() {
        return answers;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCategory() {
        return category;
    }

    public Ser_Message getCategoryInfo() {
        return categoryInfo;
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

    public detail getDetail() {
        return detail;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public Obj_File getFile() {
        return file;
    }

    public int getFile_save() {
        return file_save;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getImage() {
        return image;
    }

    public int getIs_open() {
        return is_open;
    }

    public int getIs_pin() {
        return is_pin;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getLastName() {
        return lastName;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getScreenshot() {
        return screenshot;
    }

    public int getSeen_count() {
        return seen_count;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_message() {
        return status_message;
    }

    public String getSummary() {
        return summary;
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

    public void setAnswer(List<Obj_Answers> answer) {
        this.answer = answer;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public void setAnswers(List<Obj_Answers> answers) {
        this.answers = answers;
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

    public void setDetail(detail detail) {
        this.detail = detail;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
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

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
     * Vote and comment state for one item, read from the detail key. It is non-static, so code
     * that creates one itself needs an enclosing instance, as in message.new detail().
     * Obj_Message_Discuss reuses this type for its own detail field.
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
