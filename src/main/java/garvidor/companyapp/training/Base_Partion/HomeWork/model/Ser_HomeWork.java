/*
 * Holds one page of the homework list as Gson builds it from JSON, matching fields by their
 * @SerializedName keys. @Expose only counts when the Gson instance excludes unannotated fields.
 * Any key missing from the reply leaves its field at the Java default: data and meta stay null,
 * and both limits stay 0.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Gson reply of the homework lists: one page of homeworks, the paging meta and the upload limits
 * the send screen checks (stored in the preferences).
 */
public class Ser_HomeWork {
    /**
     * A null list and an empty list are different results: null means the key was missing, empty
     * means the page had no homeworks.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_HomeWork> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;
    /**
     * These are ints, so a JSON value that does not fit an int, such as a decimal, makes Gson fail
     * the whole parse.
     */
    @SerializedName("max_upload_size")
    @Expose
    private int max_upload_size;
    @SerializedName("max_upload_count")
    @Expose
    private int max_upload_count;

    public List<Obj_HomeWork> getData() {
        return data;
    }

    public void setData(List<Obj_HomeWork> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public int getMax_upload_size() {
        return max_upload_size;
    }

    public void setMax_upload_size(int max_upload_size) {
        this.max_upload_size = max_upload_size;
    }

    public int getMax_upload_count() {
        return max_upload_count;
    }

    public void setMax_upload_count(int max_upload_count) {
        this.max_upload_count = max_upload_count;
    }
}
