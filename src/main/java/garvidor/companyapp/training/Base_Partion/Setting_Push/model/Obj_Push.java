/*
 * Gson fills these fields from JSON by their @SerializedName keys. Obj_Push holds one group and
 * obj_data one entry within it, nested as the Ser_Push reply, then its groups, then their entries.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of push settings (v1/user-push-setting/list): a title and its switches.
 */
public class Obj_Push {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Left null, not empty, when the reply has no "data" key, so callers must check before
     * iterating.
     */
    @SerializedName("data")
    @Expose
    private List<obj_data> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<obj_data> getData() {
        return data;
    }

    public void setData(List<obj_data> data) {
        this.data = data;
    }

    /**
     * One switch: its text, its push type and its status (1 on, anything else off).
     */
    public static class obj_data {
        @SerializedName("text")
        @Expose
        private String text;
        @SerializedName("type")
        @Expose
        private int type;
        /**
         * Int fields stay 0 when their key is absent, so a missing status reads as off and a
         * missing type as 0.
         */
        @SerializedName("status")
        @Expose
        private int status;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
