/*
 * A Gson model for one page of subset users. data holds Obj_Subset rows in server order and meta
 * holds the shared paging block. Either is null when its key is missing, and an empty array gives
 * an empty list. The getters hand out the stored list without copying it.
 */
package garvidor.companyapp.training.Base_Partion.Reagent.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

/**
 * Reply of v1/reagent/list-user: one page of the users who signed up with the user's reagent code.
 */
public class SerSubset {

    @SerializedName("data")
    @Expose
    private List<Obj_Subset> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public List<Obj_Subset> getData() {
        return data;
    }

    public void setData(List<Obj_Subset> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }

    /**
     * One subset user.
     */
    public static class Obj_Subset {
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * The mobile number is a string, so leading zeros and a plus sign survive as sent.
         */
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * The date is kept as the server's text, with no parsing or time zone handling.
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
