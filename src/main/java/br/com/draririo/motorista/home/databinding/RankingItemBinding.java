package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view Binding object class for ranking_item.xml views.
 */
public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cardFrame and rootView hold the same FrameLayout. cardFrame is never searched for by id.
   */
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ImageView imgRankingMedal;

  /**
   * The view at img_ranking_picture must be a CircleImageView. Otherwise assigning the lookup
   * result throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgRankingPicture;

  /**
   * This is found by R.id.linearLayout2 and typed as ConstraintLayout, so the view at that id must
   * be one.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView txtRankingName;

  @NonNull
  public final TextView txtRankingPoints;

  @NonNull
  public final TextView txtRankingPosition;

  @NonNull
  public final TextView txtRankingRole;

  private RankingItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardFrame,
      @NonNull CardView cardViewItem, @NonNull ImageView imgRankingMedal,
      @NonNull CircleImageView imgRankingPicture, @NonNull ConstraintLayout linearLayout2,
      @NonNull TextView txtRankingName, @NonNull TextView txtRankingPoints,
      @NonNull TextView txtRankingPosition, @NonNull TextView txtRankingRole) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
    this.imgRankingMedal = imgRankingMedal;
    this.imgRankingPicture = imgRankingPicture;
    this.linearLayout2 = linearLayout2;
    this.txtRankingName = txtRankingName;
    this.txtRankingPoints = txtRankingPoints;
    this.txtRankingPosition = txtRankingPosition;
    this.txtRankingRole = txtRankingRole;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root FrameLayout's layout_width and layout_height from XML are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    int id;
    // After the root cast, eight children are required in field order, and the first absent one is
    // the one reported.
    missingId: {
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.img_ranking_medal;
      ImageView imgRankingMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgRankingMedal == null) {
        break missingId;
      }

      id = R.id.img_ranking_picture;
      CircleImageView imgRankingPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgRankingPicture == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.txt_ranking_name;
      TextView txtRankingName = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingName == null) {
        break missingId;
      }

      id = R.id.txt_ranking_points;
      TextView txtRankingPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingPoints == null) {
        break missingId;
      }

      id = R.id.txt_ranking_position;
      TextView txtRankingPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingPosition == null) {
        break missingId;
      }

      id = R.id.txt_ranking_role;
      TextView txtRankingRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRankingRole == null) {
        break missingId;
      }

      return new RankingItemBinding((FrameLayout) rootView, cardFrame, cardViewItem,
          imgRankingMedal, imgRankingPicture, linearLayout2, txtRankingName, txtRankingPoints,
          txtRankingPosition, txtRankingRole);
    }
    // The NullPointerException names the single id that failed, not every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
