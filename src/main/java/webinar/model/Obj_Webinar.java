/*
 * Gson model of one webinar row: each @Expose field is filled from the JSON key named in its
 * @SerializedName. The getters and setters only read and write those fields, with no checks, so an
 * absent key leaves a string null and an int 0.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One webinar in a list (webinar list, suggestions of a single webinar). event_status and price
 * take the values of MyConstants.webinar_2.
 */
public class Obj_Webinar {

    @SerializedName("uuid")
    @Expose
    private String uuid;
    public String getUuid() {return uuid;}
    public void setUuid(String uuid) {this.uuid = uuid;}

    @SerializedName("title")
    @Expose
    private String title;
    public String getTitle() {return title;}
    public void setTitle(String title) {this.title = title;}

    @SerializedName("image")
    @Expose
    private String image;
    public String getImage() {return image;}
    public void setImage(String image) {this.image = image;}

    @SerializedName("teacher")
    @Expose
    private String teacher;
    public String getTeacher() {return teacher;}
    public void setTeacher(String teacher) {this.teacher = teacher;}

    @SerializedName("start_date")
    @Expose
    private String start_date;
    public String getStart_date() {return start_date;}
    public void setStart_date(String start_date) {this.start_date = start_date;}

    /**
     * An absent key leaves 0, which cannot be told apart from a 0 the server sent.
     */
    @SerializedName("event_status")
    @Expose
    private int event_status;
    public int getEvent_status() {return event_status;}
    public void setEvent_status(int event_status) {this.event_status = event_status;}

    /**
     * Held as a String here, while Obj_WebinarSingle holds price as an int, so code comparing the
     * two must convert one of them.
     */
    @SerializedName("price")
    @Expose
    private String price;
    public String getPrice() {return price;}
    public void setPrice(String price) {this.price = price;}
}
