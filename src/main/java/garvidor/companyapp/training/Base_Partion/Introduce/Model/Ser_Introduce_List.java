/*
 * Gson model for the list reply. The data array becomes a list of Obj_Introduce, and each entry
 * holds the country code, mobile number and creation time as plain strings.
 */
package garvidor.companyapp.training.Base_Partion.Introduce.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of list_introduce (v1/product/introduce/list): the people the user introduced to a
 * product.
 */
public class Ser_Introduce_List {
    /**
     * Null when the reply has no data key. An empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Introduce> data;

    public List<Obj_Introduce> getData() {
        return data;
    }

    public void setData(List<Obj_Introduce> data) {
        this.data = data;
    }

    /**
     * One introduced person: the mobile number and when the introduction was made.
     */
    public static class Obj_Introduce {
        /**
         * Kept separate from mobile. Adapter_Introduce shows only mobile, without this code.
         */
        @SerializedName("country_code")
        @Expose
        private String countryCode;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        /**
         * Read from created_at and shown exactly as the server sent it. No date parsing is done
         * here.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
