/*
 * Plain Gson model of one stored mark. FavFileStore writes and reads it as JSON, the dialog fills
 * it from the player's extras, and the adapter and player read it back. Every field is a string,
 * so numbers such as the position are kept as text and parsed where used. Each @SerializedName key
 * equals the field name, so renaming a Java field while keeping its key leaves earlier stored
 * marks readable.
 */
package garvidor.companyapp.training.Base_Partion.Fav_File.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A marked moment of a downloaded audio file: the file, the position (time_file, in ms, of
 * final_time_file), the user's note, and the course and training it belongs to.
 */
public class Obj_FavFile {

    /**
     * The uuid from ClsSharedPreference; every store query filters on it.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * Together with user_id and time_file it identifies the mark for delete, and it reaches the
     * player as id_file_fav.
     */
    @SerializedName("id_file")
    @Expose
    private String id_file;
    @SerializedName("name_file")
    @Expose
    private String name_file;
    @SerializedName("link_file")
    @Expose
    private String link_file;
    /**
     * May be null; list rows then show course_img.
     */
    @SerializedName("img_file")
    @Expose
    private String img_file;
    /**
     * Milliseconds as decimal text; unparseable values display as 00:00.
     */
    @SerializedName("time_file")
    @Expose
    private String time_file;
    @SerializedName("final_time_file")
    @Expose
    private String final_time_file;
    /**
     * Empty when the user typed no note.
     */
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Groups marks into a course list, and is sent to the player under the key course_uuid.
     */
    @SerializedName("id_course")
    @Expose
    private String id_course;
    @SerializedName("course_name")
    @Expose
    private String course_name;
    @SerializedName("course_img")
    @Expose
    private String course_img;
    /**
     * Groups courses into a training list; trains() keeps one entry per distinct value.
     */
    @SerializedName("id_train")
    @Expose
    private String id_train;
    @SerializedName("train_name")
    @Expose
    private String train_name;
    /**
     * Sent to the player along with course_img and img_file.
     */
    @SerializedName("train_img")
    @Expose
    private String train_img;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId_file() {
        return id_file;
    }

    public void setId_file(String id_file) {
        this.id_file = id_file;
    }

    public String getName_file() {
        return name_file;
    }

    public void setName_file(String name_file) {
        this.name_file = name_file;
    }

    public String getLink_file() {
        return link_file;
    }

    public void setLink_file(String link_file) {
        this.link_file = link_file;
    }

    public String getImg_file() {
        return img_file;
    }

    public void setImg_file(String img_file) {
        this.img_file = img_file;
    }

    public String getTime_file() {
        return time_file;
    }

    public void setTime_file(String time_file) {
        this.time_file = time_file;
    }

    public String getFinal_time_file() {
        return final_time_file;
    }

    public void setFinal_time_file(String final_time_file) {
        this.final_time_file = final_time_file;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getId_train() {
        return id_train;
    }

    public void setId_train(String id_train) {
        this.id_train = id_train;
    }

    public String getTrain_name() {
        return train_name;
    }

    public void setTrain_name(String train_name) {
        this.train_name = train_name;
    }

    public String getTrain_img() {
        return train_img;
    }

    public void setTrain_img(String train_img) {
        this.train_img = train_img;
    }
}
