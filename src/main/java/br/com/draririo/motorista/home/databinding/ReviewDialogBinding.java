package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.review_dialog. Each field is set once in the constructor and is
 * never null, because bind throws before construction if any view is absent.
 */
public final class ReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button revBtnNo;

  @NonNull
  public final Button revBtnYes;

  @NonNull
  public final CheckBox revChkNotShow;

  @NonNull
  public final ImageView revLogo;

  @NonNull
  public final TextView revTxtMessage;

  @NonNull
  public final TextView revTxtReview;

  private ReviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button revBtnNo,
      @NonNull Button revBtnYes, @NonNull CheckBox revChkNotShow, @NonNull ImageView revLogo,
      @NonNull TextView revTxtMessage, @NonNull TextView revTxtReview) {
    this.rootView = rootView;
    this.revBtnNo = revBtnNo;
    this.revBtnYes = revBtnYes;
    this.revChkNotShow = revChkNotShow;
    this.revLogo = revLogo;
    this.revTxtMessage = revTxtMessage;
    this.revTxtReview = revTxtReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its LayoutParams are applied to the inflated root.
    // Attaching happens in the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.review_dialog, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so a break makes the exception name the first missing view
    // in this order: no button, yes button, checkbox, logo, message, review.
    missingId: {
      id = R.id.rev_btn_no;
      Button revBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (revBtnNo == null) {
        break missingId;
      }

      id = R.id.rev_btn_yes;
      Button revBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (revBtnYes == null) {
        break missingId;
      }

      id = R.id.rev_chk_not_show;
      CheckBox revChkNotShow = ViewBindings.findChildViewById(rootView, id);
      if (revChkNotShow == null) {
        break missingId;
      }

      id = R.id.rev_logo;
      ImageView revLogo = ViewBindings.findChildViewById(rootView, id);
      if (revLogo == null) {
        break missingId;
      }

      id = R.id.rev_txt_message;
      TextView revTxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (revTxtMessage == null) {
        break missingId;
      }

      id = R.id.rev_txt_review;
      TextView revTxtReview = ViewBindings.findChildViewById(rootView, id);
      if (revTxtReview == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other type fails here with a
      // ClassCastException, and only after all six children were found.
      return new ReviewDialogBinding((ConstraintLayout) rootView, revBtnNo, revBtnYes,
          revChkNotShow, revLogo, revTxtMessage, revTxtReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
