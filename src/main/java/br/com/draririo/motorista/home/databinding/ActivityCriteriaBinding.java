package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references for the criteria screen. All nine child views must exist, or bind throws before
 * any field is set.
 */
public final class ActivityCriteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final CircleImageView imgMyPiture;

  @NonNull
  public final ImageView imgShowInfo;

  @NonNull
  public final RatingBar rbMyScore;

  @NonNull
  public final RecyclerView rcvCriterios;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtGamificationScore;

  private ActivityCriteriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull CircleImageView imgMyPiture, @NonNull ImageView imgShowInfo,
      @NonNull RatingBar rbMyScore, @NonNull RecyclerView rcvCriterios,
      @NonNull TextView textView33, @NonNull TextView textView6,
      @NonNull TextView txtGamificationScore) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.imgMyPiture = imgMyPiture;
    this.imgShowInfo = imgShowInfo;
    this.rbMyScore = rbMyScore;
    this.rcvCriterios = rcvCriterios;
    this.textView33 = textView33;
    this.textView6 = textView6;
    this.txtGamificationScore = txtGamificationScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout params. If attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityCriteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_criteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCriteriaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order. The first null stops the block, leaving id set to that
    // view's id.
    missingId: {
      // Unlike root-cast fields elsewhere, both nested ConstraintLayouts are real children. Each
      // is searched for by id and can be reported missing.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.img_my_piture;
      CircleImageView imgMyPiture = ViewBindings.findChildViewById(rootView, id);
      if (imgMyPiture == null) {
        break missingId;
      }

      id = R.id.img_show_info;
      ImageView imgShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgShowInfo == null) {
        break missingId;
      }

      id = R.id.rb_my_score;
      RatingBar rbMyScore = ViewBindings.findChildViewById(rootView, id);
      if (rbMyScore == null) {
        break missingId;
      }

      id = R.id.rcv_criterios;
      RecyclerView rcvCriterios = ViewBindings.findChildViewById(rootView, id);
      if (rcvCriterios == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.txt_gamification_score;
      TextView txtGamificationScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGamificationScore == null) {
        break missingId;
      }

      return new ActivityCriteriaBinding((ConstraintLayout) rootView, constraintLayout2,
          constraintLayout3, imgMyPiture, imgShowInfo, rbMyScore, rcvCriterios, textView33,
          textView6, txtGamificationScore);
    }
    // Reached only after a failed lookup. It turns the numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
