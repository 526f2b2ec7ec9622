/*
 * Gson model of one FAQ entry: title, description and file are read from the JSON keys of the same
 * names, with file parsed as a nested Obj_File. expand starts false for every parsed item and
 * changes only through setExpand, so the open or closed state is kept on the model itself.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import garvidor.companyapp.training.BaseModel.Obj_File;

/**
 * One question of a product's FAQ: the question, its answer and an optional attached file
 * (picture, voice or video).
 */
public class Obj_FAQ {

    @SerializedName("title")
    @Expose
    private String title;
    public String getTitle() {return title;}
    public void setTitle(String title) {this.title = title;}

    @SerializedName("description")
    @Expose
    private String description;
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}

    /**
     * Gson leaves this null when the JSON has no file or a null one.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;
    public Obj_File getFile() {return file;}
    public void setFile(Obj_File file) {this.file = file;}

    /**
     * Not annotated, so Gson never fills it: whether the answer is open in the list.
     */
    private boolean expand = false;
    public boolean isExpand() {return expand;}
    public void setExpand(boolean expand) {this.expand = expand;}
}
