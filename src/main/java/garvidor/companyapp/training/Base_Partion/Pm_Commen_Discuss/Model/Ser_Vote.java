/*
 * Gson model of a vote reply with four keys. Every field is primitive, so a key missing from the
 * JSON reads as false or 0, never null. A caller cannot tell a missing count from a real zero.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of a like/dislike vote: whether it was stored, the user's vote now (the vote_status
 * values of the item) and the new like and dislike counts.
 */
public class Ser_Vote {
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("vote")
    @Expose
    private int vote;
    @SerializedName("likes_count")
    @Expose
    private int likes_count;
    /**
     * The JSON key is "disLikes_count" with a capital L. A reply that spells it differently leaves
     * the count at 0.
     */
    @SerializedName("disLikes_count")
    @Expose
    private int disLikes_count;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getVote() {
        return vote;
    }

    public void setVote(int vote) {
        this.vote = vote;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public int getDisLikes_count() {
        return disLikes_count;
    }

    public void setDisLikes_count(int disLikes_count) {
        this.disLikes_count = disLikes_count;
    }
}
