/*
 * Gson fills this holder from the verification reply: the top-level data object becomes Data, and
 * its status, api_token and uuid keys fill the fields of the same names. The getters and setters
 * only pass the values through.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of v1/user/verification. data.status is false for a number with no account yet (the user
 * goes on to registration) and true for a known user.
 */
public class Ser_User_Check_Code {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * When a key is missing from the JSON, its field keeps the Java default, so an absent status
     * reads as false and an absent token or uuid reads as null.
     */
    public static class Data {
        @SerializedName("status")
        @Expose
        private boolean status;
        @SerializedName("api_token")
        @Expose
        private String api_token;
        @SerializedName("uuid")
        @Expose
        private String uuid;

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getApi_token() {
            return api_token;
        }

        public void setApi_token(String api_token) {
            this.api_token = api_token;
        }

        public String get_uuid() {
            return uuid;
        }

        public void set_uuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
