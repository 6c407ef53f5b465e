/*
 * Runnable that asks the system input method to show the soft keyboard for the challenge screen's
 * code entry. It reaches the private entry field through ChallengeNativeView's static accessor.
 */
package com.solretix.shared.cs.userinterfaces;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Posted by ChallengeNativeView$3 when the code entry gains focus: brings up the soft keyboard. */
final class ChallengeNativeView$3$5 implements Runnable {
    private final ChallengeNativeView$3 focusListener;

    ChallengeNativeView$3$5(ChallengeNativeView$3 focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public final void run() {
        View entry = ChallengeNativeView.getCodeEntry(this.focusListener.challengeView);
        InputMethodManager keyboard =
                (InputMethodManager) entry.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may still decline.
        keyboard.showSoftInput(entry, InputMethodManager.SHOW_IMPLICIT);
    }
}
