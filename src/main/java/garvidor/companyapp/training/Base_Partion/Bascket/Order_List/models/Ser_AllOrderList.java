/*
 * Gson model of one order-list page: the orders in data and the page size in meta.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/order/list: one page of the user's orders.
 */
public class Ser_AllOrderList {

    @SerializedName("data")
    @Expose
    private List<Obj_DatumOrderList> data;
    /**
     * Null when the reply has no meta, and Act_OrderList then treats that page as the last one.
     */
    @SerializedName("meta")
    @Expose
    private Obj_BasketMeta meta;

    public List<Obj_DatumOrderList> getData() {
        return data;
    }

    public void setData(List<Obj_DatumOrderList> data) {
        this.data = data;
    }

    public Obj_BasketMeta getMeta() {
        return meta;
    }

    public void setMeta(Obj_BasketMeta meta) {
        this.meta = meta;
    }
}
