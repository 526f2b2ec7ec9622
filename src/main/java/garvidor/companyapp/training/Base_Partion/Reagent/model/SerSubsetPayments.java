/*
 * A Gson model for one page of purchases by subset users. data holds Obj_SubsetPayment rows and
 * meta holds the shared paging block, each null when its key is absent. The getters return the
 * stored objects themselves. All money values are strings, so they must be parsed before any
 * totals are computed, for example when adding commissions across rows.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Reply of v1/reagent/payment/list: one page of the purchases made by the user's subsets.
 */
public class SerSubsetPayments {

    @SerializedName("data")
    @Expose
    private List<Obj_SubsetPayment> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_SubsetPayment> getData() {
        return data;
    }

    public void setData(List<Obj_SubsetPayment> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    /**
     * One purchase: who bought what, its price, the user's commission and the date.
     */
    public static class Obj_SubsetPayment {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("product")
        @Expose
        private String product;
        /**
         * The buyer's price as text, null if the key is missing.
         */
        @SerializedName("price")
        @Expose
        private String price;
        /**
         * This user's share of the purchase, kept as text. It is not derived from price here.
         */
        @SerializedName("commission")
        @Expose
        private String commission;
        /**
         * The date string as sent, with no parsing here.
         */
        @SerializedName("date")
        @Expose
        private String date;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
