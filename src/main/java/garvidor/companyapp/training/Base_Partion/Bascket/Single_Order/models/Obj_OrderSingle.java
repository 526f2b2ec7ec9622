/*
 * Gson model of the single-order reply, whose only field wraps the order as an Obj_DatumOrderList.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Single_Order.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.models.Obj_DatumOrderList;

/**
 * Reply of v1/order/single: one order with its basket rows, address, costs and status.
 */
public class Obj_OrderSingle {

    @SerializedName("data")
    @Expose
    private Obj_DatumOrderList data;

    public Obj_DatumOrderList getData() {
        return data;
    }

    public void setData(Obj_DatumOrderList data) {
        this.data = data;
    }
}
