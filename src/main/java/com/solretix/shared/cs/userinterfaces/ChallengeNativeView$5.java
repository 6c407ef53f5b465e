package com.solretix.shared.cs.userinterfaces;

import com.solretix.a.ChallengeStep;

/**
 * Runnable that carries the view and a ChallengeStep. It hands that step on each time it runs.
 */
final class ChallengeNativeView$5 implements Runnable {
    private ChallengeNativeView challengeView;
    private ChallengeStep step;

    ChallengeNativeView$5(ChallengeNativeView view, ChallengeStep step) {
        this.challengeView = view;
        this.step = step;
    }

    @Override
    public final void run() {
        // setStep stores the step first. showStep then runs with the view alone.
        ChallengeNativeView.setStep(this.challengeView, this.step);
        ChallengeNativeView.showStep(this.challengeView);
    }
}
