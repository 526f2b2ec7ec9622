/*
 * Gson model of a paged product reply: the items as Obj_Data, paging in meta, and totals sent
 * alongside.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the product list calls (trainings, shared trainings, favourites, shop).
 */
public class Ser_Products {

    /**
     * Null when the reply has no data key, while an empty array gives an empty list, so callers
     * check for null before size.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;

    /**
     * Null when absent; read before deciding whether another page exists.
     */
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    @SerializedName("total_count")
    @Expose
    private int total_count;

    /**
     * total_price stays a string as sent, while total_count is an int that defaults to 0.
     */
    @SerializedName("total_price")
    @Expose
    private String total_price;

    /**
     * Boolean; false when the key is absent.
     */
    @SerializedName("subscription_status")
    @Expose
    private boolean subscription_status;

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public void setSubscription_status(boolean subscription_status) {
        this.subscription_status = subscription_status;
    }
}
