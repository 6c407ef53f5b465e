/*
 * A native challenge screen built in code. onCreate stacks the challenge text, a numeric code
 * entry, a whitelisting check box and Cancel, wires each one to its handler class, and posts
 * ChallengeNativeView$5 with a step built from the Intent extras. Those classes reach this
 * activity's private state only through the static accessors. cancel returns RESULT_CANCELED with
 * the last recorded whitelisting choice.
 */
package com.solretix.shared.cs.userinterfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solretix.a.ChallengeStep;

/**
 * The native challenge screen: the challenge text, a code entry, a whitelisting check box and a
 * Cancel button. The step comes from the Intent's "challenge_text" and "whitelisting_text"; Cancel
 * ends with RESULT_CANCELED and the whitelisting choice in "whitelisting_choice". It has no
 * anonymous classes, as its handlers' class files are ChallengeNativeView$3, $5, $7 and $9.
 */
public class ChallengeNativeView extends Activity {
    public static final String EXTRA_CHALLENGE_TEXT = "challenge_text";
    public static final String EXTRA_WHITELISTING_TEXT = "whitelisting_text";
    public static final String EXTRA_WHITELISTING_CHOICE = "whitelisting_choice";

    private TextView challengeText;
    private EditText codeEntry;
    private CheckBox whitelisting;
    private ChallengeStep step;
    /**
     * Starts false and changes only through setWhitelistingChoice, so Cancel before any tick on
     * the box reports false.
     */
    private boolean whitelistingChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        challengeText = new TextView(this);
        codeEntry = new EditText(this);
        // Limits the keyboard and input to digits.
        codeEntry.setInputType(InputType.TYPE_CLASS_NUMBER);
        whitelisting = new CheckBox(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        layout.addView(challengeText);
        layout.addView(codeEntry);
        layout.addView(whitelisting);
        layout.addView(cancel);
        setContentView(layout);

        codeEntry.setOnFocusChangeListener(new ChallengeNativeView$3(this));
        cancel.setOnClickListener(new ChallengeNativeView$7(this));
        whitelisting.setOnCheckedChangeListener(new ChallengeNativeView$9(this));
        Intent intent = getIntent();
        // A missing extra gives a null text in the step. The step is posted to the layout, so it
        // is handled after onCreate returns.
        layout.post(new ChallengeNativeView$5(this, new ChallengeStep(
                intent.getStringExtra(EXTRA_CHALLENGE_TEXT), intent.getStringExtra(EXTRA_WHITELISTING_TEXT))));
    }

    static EditText getCodeEntry(ChallengeNativeView view) {
        return view.codeEntry;
    }

    static void setStep(ChallengeNativeView view, ChallengeStep step) {
        view.step = step;
    }

    /**
     * step must have been set through setStep first, or this throws a NullPointerException.
     */
    static void showStep(ChallengeNativeView view) {
        view.challengeText.setText(view.step.getChallengeText());
        view.whitelisting.setText(view.step.getWhitelistingText());
    }

    static ChallengeStep getStep(ChallengeNativeView view) {
        return view.step;
    }

    static void setWhitelistingChoice(ChallengeNativeView view, ChallengeStep step, boolean checked) {
        view.whitelistingChoice = checked;
    }

    static void cancel(ChallengeNativeView view) {
        // The choice goes back in the result Intent under EXTRA_WHITELISTING_CHOICE, together with
        // RESULT_CANCELED.
        view.setResult(RESULT_CANCELED, new Intent().putExtra(EXTRA_WHITELISTING_CHOICE, view.whitelistingChoice));
        view.finish();
    }
}
