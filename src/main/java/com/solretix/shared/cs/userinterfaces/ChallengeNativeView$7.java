package com.solretix.shared.cs.userinterfaces;

import android.view.View;

import com.solretix.a.ChallengeEventLog;

/**
 * Click handler on the native challenge screen. It logs "Cancel pressed" and then calls cancel.
 */
final class ChallengeNativeView$7 implements View.OnClickListener {
    private ChallengeNativeView challengeView;

    ChallengeNativeView$7(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onClick(View view) {
        // The log comes before cancel, so the event is recorded even if that call fails.
        ChallengeEventLog.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
        ChallengeNativeView.cancel(this.challengeView);
    }
}
