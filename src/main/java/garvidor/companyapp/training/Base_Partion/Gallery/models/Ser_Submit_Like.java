/*
 * Gson reply holder for a like toggle: a boolean status, a message, the action type and the new
 * count, each with a getter and setter.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of v1/gallery/like: type is "like" or "unlike" (what the tap did) and likes_count the
 * post's new like count.
 */
public class Ser_Submit_Like {

    /**
     * A boolean, so a reply without a status key reads as false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    public boolean isStatus() {return status;}
    public void setStatus(boolean status) {this.status = status;}

    @SerializedName("message")
    @Expose
    private String message;
    public String getMessage() {return message;}
    public void setMessage(String message) {this.message = message;}

    @SerializedName("type")
    @Expose
    private String type;
    public String getType() {return type;}
    public void setType(String type) {this.type = type;}

    /**
     * Kept as a String, so showing it needs no conversion, but comparing or adding to it needs
     * parsing first.
     */
    @SerializedName("likes_count")
    @Expose
    private String likes_count;
    public String getLikes_count() {return likes_count;}
    public void setLikes_count(String likes_count) {this.likes_count = likes_count;}
}
