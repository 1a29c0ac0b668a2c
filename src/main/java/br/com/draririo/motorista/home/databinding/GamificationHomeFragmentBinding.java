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
 * Holds the eight buttons of gamification_home_fragment. bind sets every field or throws, so no
 * field is ever null.
 */
public final class GamificationHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAchievements;

  @NonNull
  public final Button btnAchievementsImage;

  @NonNull
  public final Button btnInformations;

  @NonNull
  public final Button btnInformationsImage;

  @NonNull
  public final Button btnMyEarnings;

  @NonNull
  public final Button btnMyEarningsImage;

  @NonNull
  public final Button btnRanking;

  @NonNull
  public final Button btnRankingImage;

  private GamificationHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAchievements, @NonNull Button btnAchievementsImage,
      @NonNull Button btnInformations, @NonNull Button btnInformationsImage,
      @NonNull Button btnMyEarnings, @NonNull Button btnMyEarningsImage,
      @NonNull Button btnRanking, @NonNull Button btnRankingImage) {
    this.rootView = rootView;
    this.btnAchievements = btnAchievements;
    this.btnAchievementsImage = btnAchievementsImage;
    this.btnInformations = btnInformations;
    this.btnInformationsImage = btnInformationsImage;
    this.btnMyEarnings = btnMyEarnings;
    this.btnMyEarningsImage = btnMyEarningsImage;
    this.btnRanking = btnRanking;
    this.btnRankingImage = btnRankingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so the binding always wraps the layout root.
    // With attachToParent true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.gamification_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first absent id, which is the one named in the
    // exception.
    missingId: {
      id = R.id.btn_achievements;
      Button btnAchievements = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievements == null) {
        break missingId;
      }

      id = R.id.btn_achievements_image;
      Button btnAchievementsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievementsImage == null) {
        break missingId;
      }

      id = R.id.btn_informations;
      Button btnInformations = ViewBindings.findChildViewById(rootView, id);
      if (btnInformations == null) {
        break missingId;
      }

      id = R.id.btn_informations_image;
      Button btnInformationsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnInformationsImage == null) {
        break missingId;
      }

      id = R.id.btn_my_earnings;
      Button btnMyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (btnMyEarnings == null) {
        break missingId;
      }

      id = R.id.btn_my_earnings_image;
      Button btnMyEarningsImage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyEarningsImage == null) {
        break missingId;
      }

      id = R.id.btn_ranking;
      Button btnRanking = ViewBindings.findChildViewById(rootView, id);
      if (btnRanking == null) {
        break missingId;
      }

      id = R.id.btn_ranking_image;
      Button btnRankingImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GamificationHomeFragmentBinding((ConstraintLayout) rootView, btnAchievements,
          btnAchievementsImage, btnInformations, btnInformationsImage, btnMyEarnings,
          btnMyEarningsImage, btnRanking, btnRankingImage);
    }
    // Reached only after a break, while id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
