/*
 * Gson model of the single-teacher reply: the teacher for the header, one page of products and the
 * paging meta. A key missing from the JSON leaves its field null. Act_Teachers_Single compares the
 * number of products with the meta's page size to decide whether another page exists.
 */
package garvidor.companyapp.training.Base_Partion.Teachers.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Meta;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;

/**
 * Reply of teachersingle (v1/teacher/single): the teacher and one page of the teacher's products.
 */
public class Ser_Teacher_Single {
    @SerializedName("teacher")
    @Expose
    private Obj_Teacher teacher;
    @SerializedName("data")
    @Expose
    private List<Obj_Data> data;
    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;

    public Obj_Teacher getTeacher() {
        return teacher;
    }

    public void setTeacher(Obj_Teacher teacher) {
        this.teacher = teacher;
    }

    public List<Obj_Data> getData() {
        return data;
    }

    public void setData(List<Obj_Data> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
