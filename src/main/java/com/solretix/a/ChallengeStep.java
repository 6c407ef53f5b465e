package com.solretix.a;

/** One challenge step handed to the screen: the challenge text and the whitelisting text. */
public final class ChallengeStep {
    private final String challengeText;
    private final String whitelistingText;

    public ChallengeStep(String challengeText, String whitelistingText) {
        this.challengeText = challengeText;
        this.whitelistingText = whitelistingText;
    }

    public String getChallengeText() {
        return challengeText;
    }

    public String getWhitelistingText() {
        return whitelistingText;
    }
}
