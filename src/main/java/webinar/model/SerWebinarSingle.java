/*
 * Gson wrapper whose only field, data, holds one Obj_WebinarSingle; WebinarSingleActivity reads it
 * in Response without a null check.
 */
package webinar.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of v1/webinar/single.
 */
public class SerWebinarSingle {

    @SerializedName("data")
    @Expose
    private Obj_WebinarSingle data;
    public Obj_WebinarSingle getData() {return data;}
    public void setData(Obj_WebinarSingle data) {this.data = data;}
}
