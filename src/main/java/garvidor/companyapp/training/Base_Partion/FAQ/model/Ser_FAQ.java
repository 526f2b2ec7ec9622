/*
 * Gson model of a paged list answer: the data array becomes a list of Obj_FAQ and meta an
 * Obj_Meta. data stays null rather than empty when the JSON lacks it, so readers of getData must
 * allow for null.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Answer of v1/CommonQuestion/getItems: one page of questions, meta holds the paging data.
 */
public class Ser_FAQ {

    @SerializedName("data")
    @Expose
    private List<Obj_FAQ> data = null;
    public List<Obj_FAQ> getData() {return data;}
    public void setData(List<Obj_FAQ> data) {this.data = data;}

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    public Obj_Meta getMeta() {return meta;}
    public void setMeta(Obj_Meta meta) {this.meta = meta;}
}
