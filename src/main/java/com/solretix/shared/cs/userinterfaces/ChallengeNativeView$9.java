package com.solretix.shared.cs.userinterfaces;

import android.widget.CompoundButton;

/**
 * Checked-change listener. Only checking, not unchecking, forwards anything to
 * setWhitelistingChoice.
 */
final class ChallengeNativeView$9 implements CompoundButton.OnCheckedChangeListener {
    // Scrambled state counters; some parity results deliberately throw.
    private static int stateA = 0;
    private static int stateB = 1;
    private ChallengeNativeView challengeView;

    ChallengeNativeView$9(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int current = stateA;
        int sum = (current & 0x57) + (current | 0x57);
        stateB = sum % 128;
        if (sum % 2 == 0) {
            // Always throws ArithmeticException
            int trap = 86 / 0;
        }
        if (isChecked) {
            // The step from getStep is read at the moment of the change and passed along
            // with the checked state.
            ChallengeNativeView.setWhitelistingChoice(this.challengeView, ChallengeNativeView.getStep(this.challengeView), isChecked);
            int other = stateB;
            int union = other | 0x39;
            int shifted = union << 1;
            int negXor = -(~(other & 0x39) & union);
            int next = (shifted & negXor) + (negXor | shifted);
            stateA = next % 128;
            int nextParity = next % 2;
        }
        // This reads stateB, which the checked branch never changes. The final parity test
        // therefore depends only on the value set on entry.
        int last = stateB;
        int lastSum = (last & 0x60) + (last | 0x60) - 1;
        stateA = lastSum % 128;
        if (lastSum % 2 != 0) {
            throw new NullPointerException();
        }
    }
}
