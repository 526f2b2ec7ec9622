/*
 * Gson model for one gallery post as the server sends it: id, author, text, counts, like flag,
 * attached file and latest comment. Each JSON key maps to its field through @SerializedName. One
 * extra field carries on-screen state that has no JSON key.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

public class Obj_GalleryList {
    @SerializedName("uuid")
    @Expose
    private String uuid;
    public String getUuid() {return uuid;}
    public void setUuid(String uuid) {this.uuid = uuid;}

    @SerializedName("auther")
    @Expose
    private String auther;
    public String getAuther() {return auther;}
    public void setAuther(String auther) {this.auther = auther;}

    @SerializedName("description")
    @Expose
    private String description;
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}

    /**
     * A String here, unlike the comment list in Obj_GalleryData, so it holds a single value such
     * as a count and not the comments themselves.
     */
    @SerializedName("comments")
    @Expose
    private String comments;
    public String getComments() {return comments;}
    public void setComments(String comments) {this.comments = comments;}

    /**
     * Kept as a String like comments, so callers must parse it before doing any arithmetic.
     */
    @SerializedName("likes")
    @Expose
    private String likes;
    public String getLikes() {return likes;}
    public void setLikes(String likes) {this.likes = likes;}

    /**
     * Boxed Boolean: it stays null when the key is absent, so unboxing it without a check can
     * throw.
     */
    @SerializedName("liked")
    @Expose
    private Boolean liked;
    public Boolean getLiked() {return liked;}
    public void setLiked(Boolean liked) {this.liked = liked;}

    @SerializedName("file")
    @Expose
    private Obj_File file;
    public Obj_File getFile() {return file;}
    public void setFile(Obj_File file) {this.file = file;}

    @SerializedName("last_comment")
    @Expose
    private Obj_Comment last_comment;
    public Obj_Comment getLast_comment() {return last_comment;}
    public void setLast_comment(Obj_Comment last_comment) {this.last_comment = last_comment;}

    /**
     * The only field without Gson annotations; it starts false on each new instance and holds
     * in-app state that the server response does not describe.
     */
    private boolean likeLoading = false;
    public boolean isLikeLoading() {
        return likeLoading;
    }
    public void setLikeLoading(boolean likeLoading) {
        this.likeLoading = likeLoading;
    }
}
