package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed view references for one achievement list row. bind fills them only when every required
 * view is found.
 */
public final class AchievementListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView achvmtDescription;

  @NonNull
  public final ImageView achvmtImage;

  @NonNull
  public final TextView achvmtPoints;

  @NonNull
  public final ProgressBar achvmtProgress;

  @NonNull
  public final TextView achvmtScoreProgress;

  @NonNull
  public final TextView achvmtTitle;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  private AchievementListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView achvmtDescription, @NonNull ImageView achvmtImage,
      @NonNull TextView achvmtPoints, @NonNull ProgressBar achvmtProgress,
      @NonNull TextView achvmtScoreProgress, @NonNull TextView achvmtTitle,
      @NonNull FrameLayout cardFrame, @NonNull CardView cardViewItem) {
    this.rootView = rootView;
    this.achvmtDescription = achvmtDescription;
    this.achvmtImage = achvmtImage;
    this.achvmtPoints = achvmtPoints;
    this.achvmtProgress = achvmtProgress;
    this.achvmtScoreProgress = achvmtScoreProgress;
    this.achvmtTitle = achvmtTitle;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only on request. A null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static AchievementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it names the first missing view in
    // this order.
    missingId: {
      id = R.id.achvmt_description;
      TextView achvmtDescription = ViewBindings.findChildViewById(rootView, id);
      if (achvmtDescription == null) {
        break missingId;
      }

      id = R.id.achvmt_image;
      ImageView achvmtImage = ViewBindings.findChildViewById(rootView, id);
      if (achvmtImage == null) {
        break missingId;
      }

      id = R.id.achvmt_points;
      TextView achvmtPoints = ViewBindings.findChildViewById(rootView, id);
      if (achvmtPoints == null) {
        break missingId;
      }

      id = R.id.achvmt_progress;
      ProgressBar achvmtProgress = ViewBindings.findChildViewById(rootView, id);
      if (achvmtProgress == null) {
        break missingId;
      }

      id = R.id.achvmt_score_progress;
      TextView achvmtScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (achvmtScoreProgress == null) {
        break missingId;
      }

      id = R.id.achvmt_title;
      TextView achvmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (achvmtTitle == null) {
        break missingId;
      }

      // cardFrame is the root, cast rather than searched. Because the cast sits between lookups, a
      // wrong root type throws ClassCastException before card_view_item is checked.
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      return new AchievementListItemBinding((FrameLayout) rootView, achvmtDescription,
          achvmtImage, achvmtPoints, achvmtProgress, achvmtScoreProgress, achvmtTitle, cardFrame,
          cardViewItem);
    }
    // Only a missing child reaches this point. Cast failures and a successful bind leave earlier,
    // by exception or by return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
