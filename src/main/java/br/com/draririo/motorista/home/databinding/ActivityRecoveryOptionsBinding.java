/*
 * Holds the root ConstraintLayout and the two buttons of the activity_recovery_options layout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each button
 * below the root and builds the binding only when both are found. Otherwise it throws, naming the
 * first id it could not find.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The account recovery options: recovery through Google or through the base.
 */
public final class ActivityRecoveryOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoogleReccovery;

  @NonNull
  public final Button btnTalkBase;

  private ActivityRecoveryOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoogleReccovery, @NonNull Button btnTalkBase) {
    this.rootView = rootView;
    this.btnGoogleReccovery = btnGoogleReccovery;
    this.btnTalkBase = btnTalkBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, then
    // attaches by hand below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_recovery_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that was not
      // found.
      id = R.id.btn_google_reccovery;
      Button btnGoogleReccovery = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleReccovery == null) {
        break missingId;
      }

      id = R.id.btn_talk_base;
      Button btnTalkBase = ViewBindings.findChildViewById(rootView, id);
      if (btnTalkBase == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even after both buttons
      // were found.
      return new ActivityRecoveryOptionsBinding((ConstraintLayout) rootView, btnGoogleReccovery, btnTalkBase);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
