/*
 * Gson maps a JSON object with a title and a data array into this class, and each array element
 * becomes a nested Obj_Item with a uuid, title and description. The getters and setters only read
 * and write those fields.
 */
package garvidor.companyapp.training.Base_Partion.SingleProduct.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An attribute group of a product (for example colour or size) with its options.
 */
public class Obj_Attributes {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Holds the options in the order the server sends them. It stays null when the reply has no
     * data key, so callers must check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Obj_Item> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Obj_Item> getData() {
        return data;
    }

    public void setData(List<Obj_Item> data) {
        this.data = data;
    }

    /**
     * One option of an attribute group (for example one colour).
     */
    public static class Obj_Item {

        /**
         * Read from the uuid key and kept as a string. No format is checked here.
         */
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
