/*
 * Gson maps the config reply into four fields read through plain getters. Nothing here checks that
 * apiUrl and configs are present when status is 1, so code reading a success reply must still
 * handle null for both.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of application/config: status 1 carries the API base URL and the feature switches; any other
 * status carries a message to show.
 */
public class Ser_ApplicationConfig {

    /**
     * A primitive int, so a reply without a status key reads as 0, which is not the success value
     * 1.
     */
    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("apiUrl")
    @Expose
    private String apiUrl;

    @SerializedName("configs")
    @Expose
    private List<Obj_Configs> configs;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public List<Obj_Configs> getConfigs() {
        return configs;
    }

    public void setConfigs(List<Obj_Configs> configs) {
        this.configs = configs;
    }
}
