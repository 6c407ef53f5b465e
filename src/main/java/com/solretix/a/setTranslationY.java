package com.solretix.a;

import android.util.Log;

/** The challenge screens' event log: one line an event. */
public final class setTranslationY {
    private static final setTranslationY INSTANCE = new setTranslationY();

    public static setTranslationY cca_continue() {
        return INSTANCE;
    }

    public void cca_continue(String screen, String event, String detail) {
        Log.i("ChallengeEvents", screen + ": " + event + (detail != null ? " (" + detail + ")" : ""));
    }
}
