/*
 * Binds the OTP verification layout to typed fields: inflate builds
 * R.layout.activity_otp_verification and passes the root to bind. bind finds ten required children
 * by ID (two buttons, four EditTexts edtOtp1 to edtOtp4, a container, a progress bar and two text
 * views) and stores them in one holder. No include is wrapped here, so every field is a plain
 * view.
 */
package com.example.aioeprep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.aioeprep.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the RelativeLayout roots of the notification screens, and
   * bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResendOtp;

  @NonNull
  public final Button btnVerifyOtp;

  /**
   * The four OTP inputs are exposed as separate fields, edtOtp1 to edtOtp4, with nothing here
   * tying them together.
   */
  @NonNull
  public final EditText edtOtp1;

  @NonNull
  public final EditText edtOtp2;

  @NonNull
  public final EditText edtOtp3;

  @NonNull
  public final EditText edtOtp4;

  /**
   * A LinearLayout found by ID among the root's descendants, so it is distinct from the root
   * LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llOtpContainer;

  @NonNull
  public final ProgressBar progressBarOtp;

  @NonNull
  public final TextView tvOtpEmail;

  @NonNull
  public final TextView tvOtpError;

  private ActivityOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResendOtp, @NonNull Button btnVerifyOtp, @NonNull EditText edtOtp1,
      @NonNull EditText edtOtp2, @NonNull EditText edtOtp3, @NonNull EditText edtOtp4,
      @NonNull LinearLayout llOtpContainer, @NonNull ProgressBar progressBarOtp,
      @NonNull TextView tvOtpEmail, @NonNull TextView tvOtpError) {
    this.rootView = rootView;
    this.btnResendOtp = btnResendOtp;
    this.btnVerifyOtp = btnVerifyOtp;
    this.edtOtp1 = edtOtp1;
    this.edtOtp2 = edtOtp2;
    this.edtOtp3 = edtOtp3;
    this.edtOtp4 = edtOtp4;
    this.llOtpContainer = llOtpContainer;
    this.progressBarOtp = progressBarOtp;
    this.tvOtpEmail = tvOtpEmail;
    this.tvOtpError = tvOtpError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root itself, which bind needs.
    // Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. Lookups go from
    // btnResendOtp first to tvOtpError last, so if edtOtp2 and tvOtpError are both missing, the
    // message names edtOtp2.
    missingId: {
      id = R.id.btnResendOtp;
      Button btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.btnVerifyOtp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = R.id.edtOtp1;
      EditText edtOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp1 == null) {
        break missingId;
      }

      id = R.id.edtOtp2;
      EditText edtOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp2 == null) {
        break missingId;
      }

      id = R.id.edtOtp3;
      EditText edtOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp3 == null) {
        break missingId;
      }

      id = R.id.edtOtp4;
      EditText edtOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (edtOtp4 == null) {
        break missingId;
      }

      id = R.id.llOtpContainer;
      LinearLayout llOtpContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOtpContainer == null) {
        break missingId;
      }

      id = R.id.progressBarOtp;
      ProgressBar progressBarOtp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOtp == null) {
        break missingId;
      }

      id = R.id.tvOtpEmail;
      TextView tvOtpEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpEmail == null) {
        break missingId;
      }

      id = R.id.tvOtpError;
      TextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the root is a LinearLayout.
      return new ActivityOtpVerificationBinding((LinearLayout) rootView, btnResendOtp, btnVerifyOtp,
          edtOtp1, edtOtp2, edtOtp3, edtOtp4, llOtpContainer, progressBarOtp, tvOtpEmail,
          tvOtpError);
    }
    // The resource ID becomes its name for the message. The exception type is
    // NullPointerException, so callers see the same type as a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
