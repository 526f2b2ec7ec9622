/*
 * Gson wrapper for one page of webinars: data holds the rows as Obj_Webinar, and meta holds the
 * shared paging model from BaseModel.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Answer of v1/webinar/list: one page of webinars, meta holds the paging data.
 */
public class SerWebinar {

    /**
     * Null when the answer has no data key.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Webinar> data = null;
    public List<Obj_Webinar> getData() {return data;}
    public void setData(List<Obj_Webinar> data) {this.data = data;}

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    public Obj_Meta getMeta() {return meta;}
    public void setMeta(Obj_Meta meta) {this.meta = meta;}
}
