/*
 * Holds the server's reply to a file upload as Gson reads it: a success flag plus the new file's
 * uuid and path, read and written through plain accessors.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Ser_Upload_File {
    /**
     * False when the key is missing, so a reply without status reads as a failure.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("file_uuid")
    @Expose
    private String file_uuid;
    @SerializedName("path")
    @Expose
    private String path;

    public String getFile_uuid() {
        return file_uuid;
    }

    public String getPath() {
        return path;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFile_uuid(String file_uuid) {
        this.file_uuid = file_uuid;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
