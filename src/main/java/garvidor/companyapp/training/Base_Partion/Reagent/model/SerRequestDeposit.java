/*
 * Gson maps the data array to Obj_RequestDeposit items and meta to the shared Obj_Meta paging
 * block. data is null when the key is absent and empty when the page has no rows, so readers must
 * handle both. The getters return the stored list itself, so changes to it are seen by every
 * holder of this object.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Reply of v1/reagent/request/list: one page of the user's commission withdrawal requests.
 */
public class SerRequestDeposit {

    @SerializedName("data")
    @Expose
    private List<Obj_RequestDeposit> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_RequestDeposit> getData() {
        return data;
    }

    public void setData(List<Obj_RequestDeposit> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    /**
     * One withdrawal request: its amount, its status text and the date.
     */
    public static class Obj_RequestDeposit {
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * The raw status text. Nothing here maps it to fixed states.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("date")
        @Expose
        private String date;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
