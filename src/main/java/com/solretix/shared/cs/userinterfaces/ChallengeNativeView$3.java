package com.solretix.shared.cs.userinterfaces;

import android.view.View;

/**
 * Focus listener for a view on the challenge screen. It acts only when focus is gained; losing
 * focus only updates the counters.
 */
final class ChallengeNativeView$3 implements View.OnFocusChangeListener {
    // Scrambled state counters; some parity results deliberately throw.
    private static int stateA = 0;
    private static int stateB = 1;
    final ChallengeNativeView challengeView;

    ChallengeNativeView$3(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int current = stateA;
        int doubled = (current ^ 0x43 | current & 0x43) << 1;
        int negated = -(current & ~0x43 | ~current & 0x43);
        int mixed = ((doubled | negated) << 1) - (doubled ^ negated);
        stateB = mixed % 128;
        int parity = mixed % 2;
        if (hasFocus) {
            int common = current & 0x4f;
            int sum = ((current | 0x4f) & ~common) + (common << 1);
            stateB = sum % 128;
            int sumParity = sum % 2;
            // The post below happens only when the code entry is both enabled and focusable.
            // Otherwise the focus gain is ignored.
            if (ChallengeNativeView.getCodeEntry(this.challengeView).isEnabled()) {
                int other = stateB;
                int otherCommon = other & 0x41;
                int shifted = (other ^ 0x41 | otherCommon) << 1;
                int negXor = -((other | 0x41) & ~otherCommon);
                int next = (shifted & negXor) + (negXor | shifted);
                stateA = next % 128;
                boolean focusable;
                if (next % 2 != 0) {
                    focusable = ChallengeNativeView.getCodeEntry(this.challengeView).isFocusable();
                    // Always throws ArithmeticException
                    int trap = 85 / 0;
                } else {
                    focusable = ChallengeNativeView.getCodeEntry(this.challengeView).isFocusable();
                }
                if (focusable) {
                    // View.post queues ChallengeNativeView$3$5 on the UI thread, so it runs after
                    // this focus callback returns rather than inside it.
                    ChallengeNativeView.getCodeEntry(this.challengeView).post(new ChallengeNativeView$3$5(this));
                    int raised = stateA + 120;
                    int result = ~raised + ((raised & ~0) << 1);
                    stateB = result % 128;
                }
            }
        }
        // The final counter update runs on every call, whether or not focus was gained.
        int last = stateA;
        int lastCommon = last & 0x17;
        int lastSum = ((last | 0x17) & ~lastCommon) + (lastCommon << 1);
        stateB = lastSum % 128;
        int lastParity = lastSum % 2;
    }
}
