/*
 * A plain Gson model with no logic. Each field is filled from the reply key named in its
 * @SerializedName and read back through a getter, and the setters let callers overwrite values
 * after parsing.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * One homework of a course: its text, optional file, status line and colour, and the time window
 * (statusTimeQuiz 0 not started, 1 started, 2 ended; untilStartTime/untilEndTime are the
 * milliseconds left, counted down on the device; optional_end_date 1 means no end date).
 */
public class Obj_HomeWork {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("product_title")
    @Expose
    private String product_title;
    /**
     * Null when the reply has no file key, so callers must check it before use.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    /**
     * status_message and status_color arrive as raw strings; nothing here parses or checks them.
     */
    @SerializedName("status_message")
    @Expose
    private String status_message;
    @SerializedName("status_color")
    @Expose
    private String status_color;
    /**
     * An int, so a missing key reads as 0, which is not the value 1 that marks no end date.
     */
    @SerializedName("optional_end_date")
    @Expose
    private int optional_end_date;
    /**
     * A missing key leaves 0, which reads as not started.
     */
    @SerializedName("statusTimeQuiz")
    @Expose
    private int statusTimeQuiz;
    @SerializedName("messageTimeQuiz")
    @Expose
    private String messageTimeQuiz;
    /**
     * Milliseconds until the start, kept as a long because an int would stop at 2,147,483,647 ms,
     * about 24.8 days; a missing key leaves 0.
     */
    @SerializedName("untilStartTime")
    @Expose
    private long untilStartTime;
    /**
     * Same units and default as untilStartTime, but counted to the end of the window.
     */
    @SerializedName("untilEndTime")
    @Expose
    private long untilEndTime;

    /**
     * The id is a string here, so compare ids with equals, not with ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public Obj_File getFile() {
        return file;
    }

    public void setFile(Obj_File file) {
        this.file = file;
    }

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    public int getOptional_end_date() {
        return optional_end_date;
    }

    public void setOptional_end_date(int optional_end_date) {
        this.optional_end_date = optional_end_date;
    }

    public int getStatusTimeQuiz() {
        return statusTimeQuiz;
    }

    public void setStatusTimeQuiz(int statusTimeQuiz) {
        this.statusTimeQuiz = statusTimeQuiz;
    }

    public String getMessageTimeQuiz() {
        return messageTimeQuiz;
    }

    public void setMessageTimeQuiz(String messageTimeQuiz) {
        this.messageTimeQuiz = messageTimeQuiz;
    }

    public long getUntilStartTime() {
        return untilStartTime;
    }

    public void setUntilStartTime(long untilStartTime) {
        this.untilStartTime = untilStartTime;
    }

    public long getUntilEndTime() {
        return untilEndTime;
    }

    public void setUntilEndTime(long untilEndTime) {
        this.untilEndTime = untilEndTime;
    }
}
