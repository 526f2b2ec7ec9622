/*
 * Gson data holder for a gallery comment; every field is a String, including created_at, so no
 * date parsing or validation happens here and a missing key leaves its field null.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One comment on a gallery post: the full comment list of a post, and the last comment shown
 * under a post in the list (which reads its author).
 */
public class Obj_Comment {

    /**
     * user and author come from separate JSON keys; the class does not relate them, and either may
     * be null on its own.
     */
    @SerializedName("user")
    @Expose
    private String user;
    public String getUser() {return user;}
    public void setUser(String user) {this.user = user;}

    @SerializedName("author")
    @Expose
    private String author;
    public String getAuthor() {return author;}
    public void setAuthor(String author) {this.author = author;}

    /**
     * Kept as a plain string; how it is loaded or shown is up to the code that reads it.
     */
    @SerializedName("image")
    @Expose
    private String image;
    public String getImage() {return image;}
    public void setImage(String image) {this.image = image;}

    @SerializedName("description")
    @Expose
    private String description;
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}

    @SerializedName("created_at")
    @Expose
    private String created_at;
    public String getCreated_at() {return created_at;}
    public void setCreated_at(String created_at) {this.created_at = created_at;}
}
