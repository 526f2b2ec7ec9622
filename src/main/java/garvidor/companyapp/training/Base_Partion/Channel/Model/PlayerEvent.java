/*
 * Carries one player update. Only the fields that belong to its type are set, and the rest keep
 * their defaults of false, 0 or null. The type is fixed at construction, and the payload is filled
 * through setters before posting.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Model;

/**
 * EventBus message of the channel voice player (PlayerProvider) to the open channel screen. type is
 * "player_prepare" (prepareLoading), "player_info" (currentTime and totalTime in ms),
 * "player_status_icon" (icon "icon_play" or "icon_pause") or "player_stoped".
 */
public class PlayerEvent {
    private final String type;
    private boolean prepareLoading;
    /**
     * Milliseconds from MediaPlayer.getCurrentPosition, an int widened to long. totalTime comes
     * from getDuration the same way.
     */
    private long currentTime;
    private long totalTime;
    private String icon;

    public PlayerEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isPrepareLoading() {
        return prepareLoading;
    }

    public void setPrepareLoading(boolean prepareLoading) {
        this.prepareLoading = prepareLoading;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
