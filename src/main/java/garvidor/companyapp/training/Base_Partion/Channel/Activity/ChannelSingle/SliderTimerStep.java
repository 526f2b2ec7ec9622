/* The timer step of Act_ChannelSingle's image slider, posted to its handler to move the slider to its next page. */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

/**
 * The slider's timer step: kind 1 moves the channel screen's slider of the given size to its next
 * page.
 */
public final class SliderTimerStep implements Runnable {
    private final int size;
    private final int kind;
    /**
     * Typed as Object. For kind 1 it must be an Act_ChannelSingle, or run throws
     * ClassCastException.
     */
    private final Object target;

    public SliderTimerStep(int size, int kind, Object target) {
        this.size = size;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 1 does anything, and any other kind makes run a no-op. size goes to slideNext
        // unchanged, for example 5 for a five-page slider.
        switch (kind) {
            case 1:
                ((Act_ChannelSingle) target).slideNext(size);
                break;
        }
    }
}
