package com.solretix.shared.cs.userinterfaces;

import android.widget.CompoundButton;

/**
 * Checked-change listener. Only checking, not unchecking, forwards anything to
 * setWhitelistingChoice.
 */
final class ChallengeNativeView$9 implements CompoundButton.OnCheckedChangeListener {
    private ChallengeNativeView challengeView;

    ChallengeNativeView$9(ChallengeNativeView view) {
        this.challengeView = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The step from getStep is read at the moment of the change and passed along
            // with the checked state.
            ChallengeNativeView.setWhitelistingChoice(this.challengeView, ChallengeNativeView.getStep(this.challengeView), isChecked);
        }
    }
}
