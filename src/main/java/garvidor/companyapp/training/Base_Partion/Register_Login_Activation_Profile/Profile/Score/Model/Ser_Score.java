/*
 * Gson model of the score list response. It maps the JSON keys score, score_conversion,
 * score_helper, data and meta onto private fields with plain getters and setters. Keys missing
 * from the JSON leave score at 0 and the lists and meta at null.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Score.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Meta;

public class Ser_Score {

    @SerializedName("score")
    @Expose
    private int score;

    /**
     * The field name differs from its JSON key; only the SerializedName value has to match the
     * server's key.
     */
    @SerializedName("score_conversion")
    @Expose
    private List<Obj_Score> convert_data;

    @SerializedName("score_helper")
    @Expose
    private List<Obj_Score> helper;

    @SerializedName("data")
    @Expose
    private List<Obj_Score> data;

    @SerializedName("meta")
    @Expose
    private Obj_Meta meta;




    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<Obj_Score> getConvert_data() {
        return convert_data;
    }

    public void setConvert_data(List<Obj_Score> convert_data) {
        this.convert_data = convert_data;
    }

    public List<Obj_Score> getHelper() {
        return helper;
    }

    public void setHelper(List<Obj_Score> helper) {
        this.helper = helper;
    }

    public List<Obj_Score> getData() {
        return data;
    }

    public void setData(List<Obj_Score> data) {
        this.data = data;
    }

    public Obj_Meta getMeta() {
        return meta;
    }

    public void setMeta(Obj_Meta meta) {
        this.meta = meta;
    }
}
