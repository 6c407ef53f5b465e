package com.solretix.a;

import android.view.View;

/** The listener types of the challenge screen's handlers. */
public final class setZ {
    /** Focus changes of a view. */
    public interface cca_continue extends View.OnFocusChangeListener {
    }

    /** Clicks on a view. */
    public interface Cardinal extends View.OnClickListener {
    }
}
