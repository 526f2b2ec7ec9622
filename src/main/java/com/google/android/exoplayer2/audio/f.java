/* Stand-in for com.google.android.exoplayer2.audio.f, an obfuscated helper class that exoplayer does not have (its code was lifted out of its caller, Act_ChannelSingle): only the members this app calls. */
package com.google.android.exoplayer2.audio;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;

/**
 * The slider's timer step: kind 1 moves the channel screen's slider of the given size to its next
 * page.
 */
public final class f implements Runnable {
    private final int size;
    private final int kind;
    private final Object target;

    public f(int size, int kind, Object target) {
        this.size = size;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((Act_ChannelSingle) target).slideNext(size);
                break;
        }
    }
}
