package com.solretix.a;

import android.util.Log;

/** The challenge screens' event log: one line an event. */
public final class ChallengeEventLog {
    private static final ChallengeEventLog INSTANCE = new ChallengeEventLog();

    public static ChallengeEventLog getInstance() {
        return INSTANCE;
    }

    public void log(String screen, String event, String detail) {
        Log.i("ChallengeEvents", screen + ": " + event + (detail != null ? " (" + detail + ")" : ""));
    }
}
