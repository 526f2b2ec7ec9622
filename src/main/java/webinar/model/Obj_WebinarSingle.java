/*
 * Gson model of one webinar's full details, read from the data field of SerWebinarSingle. Plain
 * fields take scalar values, and the two lists nest the ticket options and the suggested webinars
 * as their own models. WebinarSingleActivity reads price, event_place and favorite to choose what
 * its action button does and which bookmark icon it shows. Absent keys leave strings and lists
 * null and ints 0.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The details of one webinar. event_status, event_place, is_public and price take the values of
 * MyConstants.webinar_2; favorite is 1 when the user bookmarked it.
 */
public class Obj_WebinarSingle {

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

    @SerializedName("description")
    @Expose
    private String description;
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}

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

    @SerializedName("event_status")
    @Expose
    private int event_status;
    public int getEvent_status() {return event_status;}
    public void setEvent_status(int event_status) {this.event_status = event_status;}

    @SerializedName("event_place")
    @Expose
    private int event_place;
    public int getEvent_place() {return event_place;}
    public void setEvent_place(int event_place) {this.event_place = event_place;}

    /**
     * An int here, unlike Obj_Webinar's String price; WebinarSingleActivity treats 1 as buyable,
     * -1 as disabled and any other value as open to enter.
     */
    @SerializedName("price")
    @Expose
    private int price;
    public int getPrice() {return price;}
    public void setPrice(int price) {this.price = price;}

    /**
     * WebinarSingleActivity changes it only after the server confirms a toggle, so it follows the
     * server's state.
     */
    @SerializedName("favorite")
    @Expose
    private int favorite;
    public int getFavorite() {return favorite;}
    public void setFavorite(int favorite) {this.favorite = favorite;}

    /**
     * Stays null when the key is absent; the activity checks for null before reading it.
     */
    @SerializedName("tickets")
    @Expose
    private List<Obj_WebinarTicket> tickets = null;
    public List<Obj_WebinarTicket> getTickets() {return tickets;}
    public void setTickets(List<Obj_WebinarTicket> tickets) {this.tickets = tickets;}

    @SerializedName("suggestions")
    @Expose
    private List<Obj_Webinar> suggestions = null;
    public List<Obj_Webinar> getSuggestions() {return suggestions;}
    public void setSuggestions(List<Obj_Webinar> suggestions) {this.suggestions = suggestions;}
}
