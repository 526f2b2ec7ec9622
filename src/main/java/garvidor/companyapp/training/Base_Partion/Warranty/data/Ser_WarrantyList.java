/*
 * Gson model for a warranty list response: a status flag, a message, an Obj_Meta block and, under
 * data, a list of the Obj_WarrantyList entries that Adapter_Warranty shows.
 */
package garvidor.companyapp.training.Base_Partion.Warranty.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_WarrantyList {
        @SerializedName("meta")
        @Expose
        private Obj_Meta meta;

        @SerializedName("message")
        @Expose
        private String message;

        /**
         * A primitive boolean, so a response without a status key reads as false.
         */
        @SerializedName("status")
        @Expose
        private boolean status;

        /**
         * If the JSON has no data key, this stays null rather than an empty list, so callers must
         * check it before iterating or passing it on.
         */
        @SerializedName("data")
        @Expose
        private List<Obj_WarrantyList> data = null;

        public Obj_Meta getMeta() {
            return meta;
        }

        public void setMeta(Obj_Meta meta) {
            this.meta = meta;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public List<Obj_WarrantyList> getData() {
            return data;
        }

        public void setData(List<Obj_WarrantyList> data) {
            this.data = data;
        }


}
