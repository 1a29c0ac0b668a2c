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
 * Typed view references for one achievement grid cell. Every field is checked non-null in bind
 * before the constructor runs.
 */
public final class AchievementGridItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ImageView imgAchvmtGrdIcon;

  @NonNull
  public final ProgressBar pbAchvmtGrdProgress;

  @NonNull
  public final TextView txtAchvmtGrdPoints;

  @NonNull
  public final TextView txtAchvmtGrdProgress;

  @NonNull
  public final TextView txtAchvmtGrdTitle;

  private AchievementGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardFrame, @NonNull CardView cardViewItem,
      @NonNull ImageView imgAchvmtGrdIcon, @NonNull ProgressBar pbAchvmtGrdProgress,
      @NonNull TextView txtAchvmtGrdPoints, @NonNull TextView txtAchvmtGrdProgress,
      @NonNull TextView txtAchvmtGrdTitle) {
    this.rootView = rootView;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
    this.imgAchvmtGrdIcon = imgAchvmtGrdIcon;
    this.pbAchvmtGrdProgress = pbAchvmtGrdProgress;
    this.txtAchvmtGrdPoints = txtAchvmtGrdPoints;
    this.txtAchvmtGrdProgress = txtAchvmtGrdProgress;
    this.txtAchvmtGrdTitle = txtAchvmtGrdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, using parent only for layout params, and added afterwards when
   * asked. If attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static AchievementGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievement_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and the first null ends the block. So when several views are
    // absent, only the earliest one is reported.
    missingId: {
      // cardFrame is the root itself, so it cannot be missing. A root of another type fails with
      // ClassCastException before any lookup runs.
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.img_achvmt_grd_icon;
      ImageView imgAchvmtGrdIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAchvmtGrdIcon == null) {
        break missingId;
      }

      id = R.id.pb_achvmt_grd_progress;
      ProgressBar pbAchvmtGrdProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbAchvmtGrdProgress == null) {
        break missingId;
      }

      id = R.id.txt_achvmt_grd_points;
      TextView txtAchvmtGrdPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtAchvmtGrdPoints == null) {
        break missingId;
      }

      id = R.id.txt_achvmt_grd_progress;
      TextView txtAchvmtGrdProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtAchvmtGrdProgress == null) {
        break missingId;
      }

      id = R.id.txt_achvmt_grd_title;
      TextView txtAchvmtGrdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAchvmtGrdTitle == null) {
        break missingId;
      }

      return new AchievementGridItemBinding((FrameLayout) rootView, cardFrame, cardViewItem,
          imgAchvmtGrdIcon, pbAchvmtGrdProgress, txtAchvmtGrdPoints, txtAchvmtGrdProgress,
          txtAchvmtGrdTitle);
    }
    // id still holds the failed lookup's id, which the resources turn into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
