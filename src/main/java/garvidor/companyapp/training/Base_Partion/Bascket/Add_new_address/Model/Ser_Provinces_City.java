/*
 * Gson model for the province and city lists: a "data" array of id and name pairs.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of v1/province/list and v1/city/list: the provinces, or the cities of one province.
 */
public class Ser_Provinces_City {

    /**
     * Gson leaves this null when the reply has no "data" key, and callers read it directly.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * One province or city. A missing "id" stays 0, which the address form treats as "nothing
     * chosen".
     */
    public static class Data {
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
