/*
 * Plain holder that Gson fills from the JSON reply through the annotated fields; the getters and
 * setters only read and write them.
 */
package garvidor.companyapp.training.Base_Partion.Training.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the bookmark-store reply (and the free-product purchase reply): a status and the
 * item's bookmark state after the call, 1 bookmarked and 0 not.
 */
public class Ser_Favorite_Store {

    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Stays 0 when the reply has no bookmark key, which is the same value as not bookmarked.
     */
    @SerializedName("bookmark")
    @Expose
    private int bookmark;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getBookmark() {
        return bookmark;
    }

    public void setBookmark(int bookmark) {
        this.bookmark = bookmark;
    }
}
