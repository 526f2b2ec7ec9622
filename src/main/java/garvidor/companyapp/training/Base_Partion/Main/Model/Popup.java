/*
 * Models a popup as Gson maps it from JSON. It holds a title, a description and button text, an
 * action type and value, an active flag and a force flag, a message id, an update stamp, and an
 * optional media file described by the nested File class. The accessors only move values in and
 * out and do no validation. Ser_First_Page uses this type for both its popup and popup_message
 * fields.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Popup {
    /**
     * action_type is a String here, while Obj_Story maps the same key to an Integer. Values taken
     * from one class cannot be passed to the other's setter without conversion.
     */
    @Expose
    @SerializedName("action_type")
    private String actionType;
    @Expose
    @SerializedName("action_value")
    private String actionValue;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Inside Popup the simple name File refers to the nested class below, not java.io.File.
     */
    @Expose
    @SerializedName("file")
    private File file;
    /**
     * isActive is a Boolean wrapper and stays null when its key is missing. Using getIsActive()
     * directly in an if statement unboxes it and throws NullPointerException on null.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive;
    /**
     * message_id is a primitive int, so a missing key leaves 0. A real id of 0 cannot be told
     * apart from an absent one.
     */
    @Expose
    @SerializedName("message_id")
    private int message_id;
    @Expose
    @SerializedName("updated_at")
    private String updated_at;
    /**
     * is_force is a primitive boolean, so a missing key gives false rather than null.
     */
    @Expose
    @SerializedName("is_force")
    private boolean is_force;
    @Expose
    @SerializedName("title")
    private String title;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public int getMessage_id() {
        return message_id;
    }

    public void setMessage_id(int message_id) {
        this.message_id = message_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * The getter adds the usual boolean prefix to the field name is_force, which yields
     * isIs_force.
     */
    public boolean isIs_force() {
        return is_force;
    }

    public void setIs_force(boolean is_force) {
        this.is_force = is_force;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * File is a non-static inner class, so every instance holds a reference to an enclosing Popup.
     * Code outside Gson must create one from an existing Popup, as popup.new File().
     */
    public class File{
        @SerializedName("cover")
        @Expose
        private String cover;
        /**
         * downloadable and watermarkable are Integers, not Booleans. Each is stored as given and
         * is null when its key is absent.
         */
        @SerializedName("downloadable")
        @Expose
        private Integer downloadable;
        @SerializedName("hls_path")
        @Expose
        private String hlsPath;
        @SerializedName("online_path")
        @Expose
        private String onlinePath;
        @SerializedName("path")
        @Expose
        private String path;
        /**
         * size and time are kept as strings. Any numeric use needs parsing by the caller.
         */
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("time")
        @Expose
        private String time;
        @SerializedName("type")
        @Expose
        private Integer type;
        @SerializedName("uuid")
        @Expose
        private String uuid;
        @SerializedName("watermarkable")
        @Expose
        private Integer watermarkable;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public Integer getDownloadable() {
            return downloadable;
        }

        public void setDownloadable(Integer downloadable) {
            this.downloadable = downloadable;
        }

        public String getHlsPath() {
            return hlsPath;
        }

        public void setHlsPath(String hlsPath) {
            this.hlsPath = hlsPath;
        }

        public String getOnlinePath() {
            return onlinePath;
        }

        public void setOnlinePath(String onlinePath) {
            this.onlinePath = onlinePath;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Integer getWatermarkable() {
            return watermarkable;
        }

        public void setWatermarkable(Integer watermarkable) {
            this.watermarkable = watermarkable;
        }
    }
}
