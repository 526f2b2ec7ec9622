/*
 * Gson model that mirrors a nested JSON reply, data then information, so reading the post takes
 * getData().getInformation().
 */
package garvidor.companyapp.training.Base_Partion.Blog.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;

/**
 * Reply of getsingle (v1/product/single) for a blog post: the post itself under
 * data.information.
 */
public class Ser_Single_blog {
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
     * A static nested class, so Gson can create it without an outer instance. getData() is null
     * when the data key is missing, so check it before calling getInformation().
     */
    public static class Data {
        @SerializedName("information")
        @Expose
        private Obj_blog information;

        public Obj_blog getInformation() {
            return information;
        }

        public void setInformation(Obj_blog information) {
            this.information = information;
        }
    }
}
