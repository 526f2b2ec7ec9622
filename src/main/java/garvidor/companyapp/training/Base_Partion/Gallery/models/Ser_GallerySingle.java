/*
 * Gson envelope for one gallery post with its comment data, status and message. It has no setters,
 * so its values come only from deserialization.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_GallerySingle {

    @SerializedName("post")
    @Expose
    private Obj_GalleryList post;
    public Obj_GalleryList getPost() {
        return post;
    }


    @SerializedName("data")
    @Expose
    private Obj_GalleryData data=null;
    public Obj_GalleryData getData() {return data;}


    @SerializedName("status")
    @Expose
    private boolean status;
    public boolean isStatus() {return status;}



    @SerializedName("message")
    @Expose
    private String message;
    public String getMessage() {
        return message;
    }


}
