package com.solretix.shared.cs.userinterfaces;

import com.solretix.a.ChallengeStep;

/**
 * Runnable that carries the view and a ChallengeStep. It hands that step on each time it runs.
 */
final class ChallengeNativeView$5 implements Runnable {
    // Scrambled state counters; some parity results deliberately throw.
    private static int stateA = 0;
    private static int stateB = 1;
    private ChallengeNativeView challengeView;
    private ChallengeStep step;

    ChallengeNativeView$5(ChallengeNativeView view, ChallengeStep step) {
        this.challengeView = view;
        this.step = step;
    }

    @Override
    public final void run() {
        int current = stateB;
        int common = current & 0x5d;
        int shifted = (current ^ 0x5d | common) << 1;
        int negXor = -((current | 0x5d) & ~common);
        int sum = (shifted & negXor) + (negXor | shifted);
        stateA = sum % 128;
        int parity = sum % 2;
        // setStep stores the step first. showStep then runs with the view alone.
        ChallengeNativeView.setStep(this.challengeView, this.step);
        ChallengeNativeView.showStep(this.challengeView);
        int other = stateA;
        int next = ((other | 1) << 1) - (other ^ 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
