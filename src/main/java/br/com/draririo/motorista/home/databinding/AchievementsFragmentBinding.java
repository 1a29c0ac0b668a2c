package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed references for the achievements screen: its root, the achievement list and one label.
 */
public final class AchievementsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout44;

  @NonNull
  public final RecyclerView rcvAchievements;

  @NonNull
  public final TextView textView5;

  private AchievementsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout44, @NonNull RecyclerView rcvAchievements,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.constraintLayout44 = constraintLayout44;
    this.rcvAchievements = rcvAchievements;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added to parent only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static AchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.achievements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchievementsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // constraintLayout44 is the root view itself. It is cast because the child search does not
      // look at the root.
      ConstraintLayout constraintLayout44 = (ConstraintLayout) rootView;

      id = R.id.rcv_achievements;
      RecyclerView rcvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rcvAchievements == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new AchievementsFragmentBinding((ConstraintLayout) rootView, constraintLayout44,
          rcvAchievements, textView5);
    }
    // id names whichever of rcv_achievements or textView5 was not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
