package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view Binding object class for put_tag_reverse_collect_fragment.xml views.
 */
public final class PutTagReverseCollectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child. bind stores the root ConstraintLayout in both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout dfWarningDistanceEf;

  @NonNull
  public final ConstraintLayout putTagBody;

  @NonNull
  public final ImageView putTagImage;

  @NonNull
  public final CheckBox putTagNotShowAgain;

  @NonNull
  public final TextView putTagTitle;

  @NonNull
  public final TextView putTagUnderstood;

  private PutTagReverseCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dfWarningDistanceEf, @NonNull ConstraintLayout putTagBody,
      @NonNull ImageView putTagImage, @NonNull CheckBox putTagNotShowAgain,
      @NonNull TextView putTagTitle, @NonNull TextView putTagUnderstood) {
    this.rootView = rootView;
    this.dfWarningDistanceEf = dfWarningDistanceEf;
    this.putTagBody = putTagBody;
    this.putTagImage = putTagImage;
    this.putTagNotShowAgain = putTagNotShowAgain;
    this.putTagTitle = putTagTitle;
    this.putTagUnderstood = putTagUnderstood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PutTagReverseCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PutTagReverseCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Passing attachToParent as true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.put_tag_reverse_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PutTagReverseCollectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so id always holds the one
    // that failed.
    missingId: {
      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout dfWarningDistanceEf = (ConstraintLayout) rootView;

      id = R.id.put_tag_body;
      ConstraintLayout putTagBody = ViewBindings.findChildViewById(rootView, id);
      if (putTagBody == null) {
        break missingId;
      }

      id = R.id.put_tag_image;
      ImageView putTagImage = ViewBindings.findChildViewById(rootView, id);
      if (putTagImage == null) {
        break missingId;
      }

      id = R.id.put_tag_not_show_again;
      CheckBox putTagNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (putTagNotShowAgain == null) {
        break missingId;
      }

      id = R.id.put_tag_title;
      TextView putTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (putTagTitle == null) {
        break missingId;
      }

      id = R.id.put_tag_understood;
      TextView putTagUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (putTagUnderstood == null) {
        break missingId;
      }

      return new PutTagReverseCollectFragmentBinding((ConstraintLayout) rootView,
          dfWarningDistanceEf, putTagBody, putTagImage, putTagNotShowAgain, putTagTitle,
          putTagUnderstood);
    }
    // Only a break out of the block above reaches this point. The NullPointerException names the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
