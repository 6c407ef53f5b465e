/*
 * Starts ChallengeNativeView with a challenge text and a whitelisting text in its intent and
 * checks the layout it builds: a LinearLayout whose first four children are the prompt, the entry
 * field, the whitelisting checkbox and a button. Focusing the entry must raise the soft keyboard.
 * Pressing the button must finish the screen as cancelled and report the checkbox state in the
 * result intent.
 */
package com.solretix.shared.cs.userinterfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The native challenge screen and its handlers. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeNativeViewTest {

    @Test
    public void showsTheStepBringsUpTheKeyboardAndCancelsWithTheWhitelistingChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChallengeNativeView.class)
                .putExtra(ChallengeNativeView.EXTRA_CHALLENGE_TEXT, "Enter the code we sent")
                .putExtra(ChallengeNativeView.EXTRA_WHITELISTING_TEXT, "Trust this merchant");
        // setup() runs the activity through create, start and resume before any view is read.
        ChallengeNativeView screen = Robolectric.buildActivity(ChallengeNativeView.class, intent).setup().get();
        // Views are found by child index, so changing the order of the screen's children breaks
        // these casts with ClassCastException.
        LinearLayout layout = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        EditText entry = (EditText) layout.getChildAt(1);
        CheckBox whitelisting = (CheckBox) layout.getChildAt(2);

        assertEquals("Enter the code we sent", ((TextView) layout.getChildAt(0)).getText().toString());
        assertEquals("Trust this merchant", whitelisting.getText().toString());

        entry.requestFocus();
        // Idling the main looper lets any work posted on focus run before the keyboard state is
        // read.
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // Checked before the click so the result carries true; getBooleanExtra defaults to false
        // here, so a missing extra fails the test.
        whitelisting.setChecked(true);
        ((Button) layout.getChildAt(3)).performClick();
        assertTrue(screen.isFinishing());
        // The button press reports RESULT_CANCELED, yet still returns a result intent that carries
        // the choice.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(ChallengeNativeView.EXTRA_WHITELISTING_CHOICE, false));
    }
}
