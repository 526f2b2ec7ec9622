/*
 * Holds one picked file and its upload progress. The file's identity (id, Uri, name, type) is
 * fixed when it is built. Status, percent and fileUuid are the only mutable state, and callers
 * update them as the upload runs.
 */
package garvidor.companyapp.training.Base_Partion.HomeWork.model;

import android.net.Uri;

import java.util.UUID;

/**
 * One file picked on the send-homework screen and its upload state: a local id that tells the rows
 * apart while they upload, the picked Uri, the display name and mime type, the progress percent and
 * the server's file_uuid once the upload finished.
 */
public class UploadFile {

    /**
     * Nothing here enforces an order between states; any setStatus call is accepted.
     */
    public enum Status {PENDING, UPLOADING, COMPLETED, FAILED}

    private final String id;
    private final Uri fileUri;
    private final String fileName;
    private final String typeFile;
    private Status status;
    /**
     * Starts at 0 and is not clamped here, so the caller must keep it in the 0–100 range.
     */
    private int percent;
    /**
     * Stays null until setFileUuid is called, so a null value means the server has not confirmed
     * this file.
     */
    private String fileUuid;

    public UploadFile(Uri fileUri, String fileName, String typeFile) {
        // The id is a fresh random UUID, so picking the same Uri twice still gives two rows with
        // different ids.
        this.id = UUID.randomUUID().toString();
        this.fileUri = fileUri;
        this.fileName = fileName;
        this.typeFile = typeFile;
        this.status = Status.PENDING;
    }

    public String getId() {
        return id;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTypeFile() {
        return typeFile;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getFileUuid() {
        return fileUuid;
    }

    public void setFileUuid(String fileUuid) {
        this.fileUuid = fileUuid;
    }
}
