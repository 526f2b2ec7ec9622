/*
 * Gson envelope for a paged gallery list: the posts in data, a status flag, a message and paging
 * meta.
 */
package garvidor.companyapp.training.Base_Partion.Gallery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_GalleryList {

    @SerializedName("data")
    @Expose
    private List<Obj_GalleryList> data = null;
    public List<Obj_GalleryList> getData() {
        return data;
    }
    public void setData(List<Obj_GalleryList> data) {
        this.data = data;
    }


    @SerializedName("status")
    @Expose
    private boolean status;
    public boolean isStatus() {return status;}
    public void setStatus(boolean status) {this.status = status;}


    @SerializedName("message")
    @Expose
    private String message;
    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {this.message = message;}



    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    public Obj_Meta getMeta() {
        return meta;
    }
    public void setMeta(Obj_Meta meta) {this.meta = meta;}
}
