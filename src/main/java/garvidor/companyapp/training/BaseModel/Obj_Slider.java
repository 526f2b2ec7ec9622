/*
 * Gson model of one slider entry; only cover has a setter, so every other field stays as the reply
 * gave it.
 */
package garvidor.companyapp.training.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of a slider: its title and uuid, its cover image (a path under the file URL, or a drawable id
 * for the offline placeholder), and what a tap opens (Global.IntentMain: the file's type, the action type,
 * its target and uuid, and the file's path).
 */
public class Obj_Slider {

    /**
     * setCover lets code swap the value after parsing; getCover returns whichever value was stored
     * last.
     */
    @SerializedName("cover")
    @Expose
    private String cover;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    /**
     * This is the top-level BaseModel.Obj_File, not Obj_Data's nested type of the same simple
     * name; null when the key is absent.
     */
    @SerializedName("file")
    @Expose
    private Obj_File file;

    /**
     * Raw int from action_type; a missing key gives 0.
     */
    @SerializedName("action_type")
    @Expose
    private int action_type;

    @SerializedName("target")
    @Expose
    private String target;

    /**
     * Separate from the slide's own uuid.
     */
    @SerializedName("action_uuid")
    @Expose
    private String action_uuid;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public Obj_File getFile() {
        return file;
    }

    public int getAction_type() {
        return action_type;
    }

    public String getTarget() {
        return target;
    }

    public String getAction_uuid() {
        return action_uuid;
    }
}
