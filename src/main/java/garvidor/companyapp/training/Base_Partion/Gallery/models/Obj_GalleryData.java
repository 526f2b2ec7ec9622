/*
 * Gson model for the meta block and comment list of a gallery item; it only exposes getters, plus
 * a setter for meta.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Obj_GalleryData {
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    public Obj_Meta getMeta() {return meta;}
    public void setMeta(Obj_Meta meta) {this.meta = meta;}

    @SerializedName("comments")
    @Expose
    private List<Obj_Comment> comments=null;
    public List<Obj_Comment> getComments() {return comments;}

}
