/*
 * Gson fills each annotated field from the JSON key in its @SerializedName and leaves Java
 * defaults for missing keys: null for strings and Integer, 0 for ints. The same setters let a
 * database reader build an instance field by field. The four unannotated fields start at 0 or
 * false on each new instance and change only through their setters, which notify nothing.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A file: as the server sends it inside messages, posts, answers and other items (path, type,
 * size, time, cover...), and as a row of DbAdapter's file table, the downloads of course files
 * (id is the file uuid, token its decrypted link, status 0 downloading, 1 paused, 2 done, with
 * the course and training it belongs to). statusPlay, loadingPlayer, showIconPause and
 * currentTime are player state kept on the device.
 */
public class Obj_File {

    /**
     * The id is compared by callers as text; the class has no equals or hashCode, so instances
     * match only by reference in collections.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The path exactly as the server sent it; this class does not build a full URL from it.
     */
    @SerializedName("path")
    @Expose
    private String path;

    /**
     * A plain string; nothing here encrypts or decrypts it, so whatever is stored is returned
     * unchanged.
     */
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("cover")
    @Expose
    private String cover;

    /**
     * Raw int type; a missing key gives 0.
     */
    @SerializedName("type")
    @Expose
    private int type;

    /**
     * size and time are strings as sent, with no unit parsed here.
     */
    @SerializedName("size")
    @Expose
    private String size;

    @SerializedName("time")
    @Expose
    private String time;

    @SerializedName("sort")
    @Expose
    private int sort;

    /**
     * This int has no default of its own: a missing key leaves 0, the value also used for
     * downloading.
     */
    @SerializedName("status")
    @Expose
    private int status;

    /**
     * A primitive int, so a reply without key_number gives 0, not null.
     */
    @SerializedName("key_number")
    @Expose
    private int keyNumber;

    /**
     * A boxed Integer, unlike the other numbers: null when the key is absent, and unboxing that
     * null throws NullPointerException.
     */
    @SerializedName("watermarkable")
    @Expose
    private Integer watermarkable;

    /**
     * Int flag from is_free; absent means 0.
     */
    @SerializedName("is_free")
    @Expose
    private int is_free;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("user_id")
    @Expose
    private String user_id;

    /**
     * id_course, name_course and course_img describe the owning course, and id_train, name_train
     * and img_train the owning training; the key order differs between the two groups (course_img
     * but img_train) when matching columns.
     */
    @SerializedName("id_course")
    @Expose
    private String id_course;

    @SerializedName("name_course")
    @Expose
    private String name_course;

    @SerializedName("course_img")
    @Expose
    private String course_img;

    @SerializedName("id_train")
    @Expose
    private String id_train;

    @SerializedName("name_train")
    @Expose
    private String name_train;

    @SerializedName("img_train")
    @Expose
    private String img_train;

    private int statusPlay;

    private boolean loadingPlayer;

    private boolean showIconPause;

    /**
     * Starts at 0 on each new instance and changes only through setCurrentTime.
     */
    private int currentTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getToken() {
        return token;
    }

    /**
     * Stores the value as given; no field is validated anywhere in this class.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getKeyNumber() {
        return keyNumber;
    }

    public void setKeyNumber(int keyNumber) {
        this.keyNumber = keyNumber;
    }

    public Integer getWatermarkable() {
        return watermarkable;
    }

    public void setWatermarkable(Integer watermarkable) {
        this.watermarkable = watermarkable;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId_course() {
        return id_course;
    }

    public void setId_course(String id_course) {
        this.id_course = id_course;
    }

    public String getName_course() {
        return name_course;
    }

    public void setName_course(String name_course) {
        this.name_course = name_course;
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

    public String getName_train() {
        return name_train;
    }

    public void setName_train(String name_train) {
        this.name_train = name_train;
    }

    public String getImg_train() {
        return img_train;
    }

    public void setImg_train(String img_train) {
        this.img_train = img_train;
    }

    public int getStatusPlay() {
        return statusPlay;
    }

    public void setStatusPlay(int statusPlay) {
        this.statusPlay = statusPlay;
    }

    public boolean isLoadingPlayer() {
        return loadingPlayer;
    }

    public void setLoadingPlayer(boolean loadingPlayer) {
        this.loadingPlayer = loadingPlayer;
    }

    public boolean isShowIconPause() {
        return showIconPause;
    }

    public void setShowIconPause(boolean showIconPause) {
        this.showIconPause = showIconPause;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }
}
