package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds typed references to every view of the achievement dialog layout. bind checks each one
 * before construction, so callers can use the fields without null checks.
 */
public final class AchievementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achvmtDlgImage;

  @NonNull
  public final WebView achvmtDlgLongDescription;

  @NonNull
  public final TextView achvmtDlgProgress;

  @NonNull
  public final TextView achvmtDlgTitle;

  @NonNull
  public final Button btnOkAchievement;

  @NonNull
  public final ConstraintLayout linearLayout2;

  private AchievementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achvmtDlgImage, @NonNull WebView achvmtDlgLongDescription,
      @NonNull TextView achvmtDlgProgress, @NonNull TextView achvmtDlgTitle,
      @NonNull Button btnOkAchievement, @NonNull ConstraintLayout linearLayout2) {
    this.rootView = rootView;
    this.achvmtDlgImage = achvmtDlgImage;
    this.achvmtDlgLongDescription = achvmtDlgLongDescription;
    this.achvmtDlgProgress = achvmtDlgProgress;
    this.achvmtDlgTitle = achvmtDlgTitle;
    this.btnOkAchievement = btnOkAchievement;
    this.linearLayout2 = linearLayout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so it takes layout params from parent without attaching.
   * Attaching is done by hand below, which makes attachToParent true with a null parent throw
   * NullPointerException at addView.
   */
  @NonNull
  public static AchievementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. That id feeds the error message below.
    missingId: {
      id = R.id.achvmt_dlg_image;
      ImageView achvmtDlgImage = ViewBindings.findChildViewById(rootView, id);
      if (achvmtDlgImage == null) {
        break missingId;
      }

      id = R.id.achvmt_dlg_long_description;
      WebView achvmtDlgLongDescription = ViewBindings.findChildViewById(rootView, id);
      if (achvmtDlgLongDescription == null) {
        break missingId;
      }

      id = R.id.achvmt_dlg_progress;
      TextView achvmtDlgProgress = ViewBindings.findChildViewById(rootView, id);
      if (achvmtDlgProgress == null) {
        break missingId;
      }

      id = R.id.achvmt_dlg_title;
      TextView achvmtDlgTitle = ViewBindings.findChildViewById(rootView, id);
      if (achvmtDlgTitle == null) {
        break missingId;
      }

      id = R.id.btn_ok_achievement;
      Button btnOkAchievement = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAchievement == null) {
        break missingId;
      }

      // The root is cast, not searched, because the child search never matches the root view
      // itself. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      return new AchievementDialogBinding((ConstraintLayout) rootView, achvmtDlgImage,
          achvmtDlgLongDescription, achvmtDlgProgress, achvmtDlgTitle, btnOkAchievement,
          linearLayout2);
    }
    // Reached only through a break. The resource name has the form package:id/entry, for example
    // ending in id/achvmt_dlg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
