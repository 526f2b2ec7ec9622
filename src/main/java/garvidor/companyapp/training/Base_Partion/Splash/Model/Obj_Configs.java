/*
 * Gson fills two boxed Integer fields from the type and status keys. Because they are boxed,
 * either one stays null when its key is missing, so unboxing them, for example to compare status
 * with 1, needs a null check first.
 */
package garvidor.companyapp.training.Base_Partion.Splash.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feature switch of the application config: type is the feature number (MyConstants), status 1
 * means on.
 */
public class Obj_Configs {

    @SerializedName("type")
    @Expose
    private Integer type;

    @SerializedName("status")
    @Expose
    private Integer status;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
