package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for criteria_item. cardFrame is the root FrameLayout itself, not a child view.
 */
public final class CriteriaItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final RatingBar rbScore;

  @NonNull
  public final RatingBar rbScoreDetractor;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtScore;

  private CriteriaItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardFrame,
      @NonNull CardView cardViewItem, @NonNull RatingBar rbScore,
      @NonNull RatingBar rbScoreDetractor, @NonNull TextView txtDescription,
      @NonNull TextView txtName, @NonNull TextView txtScore) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
    this.rbScore = rbScore;
    this.rbScoreDetractor = rbScoreDetractor;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CriteriaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CriteriaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent's layout parameters apply. Passing true
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.criteria_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CriteriaItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is first assigned. It cannot break, so id is always set before
      // the throw reads it. A break placed above the first id assignment would not compile. A root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RatingBar rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rb_score_detractor;
      RatingBar rbScoreDetractor = ViewBindings.findChildViewById(rootView, id);
      if (rbScoreDetractor == null) {
        break missingId;
      }

      // The txt_description id also appears in criteria_dialog. Lookups are scoped to this
      // rootView, so the two layouts do not collide.
      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // cardFrame and the first argument are the same object.
      return new CriteriaItemBinding((FrameLayout) rootView, cardFrame, cardViewItem, rbScore,
          rbScoreDetractor, txtDescription, txtName, txtScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
