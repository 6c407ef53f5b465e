package com.solretix.shared.cs.userinterfaces;

import android.view.View;

/**
 * Focus listener for a view on the challenge screen. It acts only when focus is gained.
 */
final class ChallengeNativeView$3 implements View.OnFocusChangeListener {
    final ChallengeNativeView challengeView;

    ChallengeNativeView$3(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // The post below happens only when the code entry is both enabled and focusable.
            // Otherwise the focus gain is ignored.
            if (ChallengeNativeView.getCodeEntry(this.challengeView).isEnabled()) {
                boolean focusable = ChallengeNativeView.getCodeEntry(this.challengeView).isFocusable();
                if (focusable) {
                    // View.post queues ChallengeNativeView$3$5 on the UI thread, so it runs after
                    // this focus callback returns rather than inside it.
                    ChallengeNativeView.getCodeEntry(this.challengeView).post(new ChallengeNativeView$3$5(this));
                }
            }
        }
    }
}
