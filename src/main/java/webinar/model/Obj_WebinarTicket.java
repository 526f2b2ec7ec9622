/*
 * Gson model of one ticket option, listed by WebinarTicketAdapter; WebinarSingleActivity sends the
 * selected ticket's uuid and price to the payment screen.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket (price option) of a webinar; its uuid is sent as price_uuid when paying.
 */
public class Obj_WebinarTicket {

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

    /**
     * A String that is passed on unchanged as the payment screen's price extra, so any format the
     * server sends reaches that screen as it is.
     */
    @SerializedName("price")
    @Expose
    private String price;
    public String getPrice() {return price;}
    public void setPrice(String price) {this.price = price;}

    @SerializedName("description")
    @Expose
    private String description;
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}
}
