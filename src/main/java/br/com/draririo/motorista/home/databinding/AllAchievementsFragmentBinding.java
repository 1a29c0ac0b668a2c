package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * View binding for all_achievements_fragment. Its root is a LinearLayout, not a ConstraintLayout,
 * and both children are required.
 */
public final class AllAchievementsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvGridAchievements;

  @NonNull
  public final TextView txtDenialBackgoundCheck;

  private AllAchievementsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvGridAchievements, @NonNull TextView txtDenialBackgoundCheck) {
    this.rootView = rootView;
    this.rcvGridAchievements = rcvGridAchievements;
    this.txtDenialBackgoundCheck = txtDenialBackgoundCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllAchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllAchievementsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.all_achievements_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllAchievementsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.rcv_grid_achievements;
      // The RecyclerView is looked up and cast on assignment. A different view type under this id
      // throws ClassCastException.
      RecyclerView rcvGridAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rcvGridAchievements == null) {
        break missingId;
      }

      id = R.id.txt_denial_backgound_check;
      TextView txtDenialBackgoundCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtDenialBackgoundCheck == null) {
        break missingId;
      }

      // The root cast is LinearLayout here, so passing a view from a layout with another root type
      // fails.
      return new AllAchievementsFragmentBinding((LinearLayout) rootView, rcvGridAchievements,
          txtDenialBackgoundCheck);
    }
    // id holds whichever lookup failed first, either the grid or the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
