package com.solretix.shared.cs.userinterfaces;

import android.view.View;

import com.solretix.a.ChallengeEventLog;

/**
 * Click handler on the native challenge screen. Both branches log "Cancel pressed" and then call
 * cancel.
 */
final class ChallengeNativeView$7 implements View.OnClickListener {
    // Scrambled state counters; some parity results deliberately throw.
    private static int stateA = 0;
    private static int stateB = 1;
    private ChallengeNativeView challengeView;

    ChallengeNativeView$7(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onClick(View view) {
        int current = stateB;
        int common = current & 0x11;
        int union = -(-(current | 0x11));
        int sum = ((common | union) << 1) - (union ^ common);
        stateA = sum % 128;
        if (sum % 2 != 0) {
            // The log comes before cancel, so the event is recorded even if that call fails.
            ChallengeEventLog.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
            ChallengeNativeView.cancel(this.challengeView);
            throw new NullPointerException();
        } else {
            ChallengeEventLog.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
            ChallengeNativeView.cancel(this.challengeView);
        }
    }
}
