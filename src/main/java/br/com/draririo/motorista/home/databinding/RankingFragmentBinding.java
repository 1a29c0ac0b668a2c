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
 * A view Binding object class for ranking_fragment.xml views.
 */
public final class RankingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view. bind assigns the root ConstraintLayout here instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout54;

  @NonNull
  public final RecyclerView rcvRanking;

  @NonNull
  public final TextView txtMyRankingPosition;

  private RankingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout54, @NonNull RecyclerView rcvRanking,
      @NonNull TextView txtMyRankingPosition) {
    this.rootView = rootView;
    this.constraintLayout54 = constraintLayout54;
    this.rcvRanking = rcvRanking;
    this.txtMyRankingPosition = txtMyRankingPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ranking_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout constraintLayout54 = (ConstraintLayout) rootView;

      // Only these two children are searched for. A missing one throws NullPointerException naming
      // its id.
      id = R.id.rcv_ranking;
      RecyclerView rcvRanking = ViewBindings.findChildViewById(rootView, id);
      if (rcvRanking == null) {
        break missingId;
      }

      id = R.id.txt_my_ranking_position;
      TextView txtMyRankingPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtMyRankingPosition == null) {
        break missingId;
      }

      return new RankingFragmentBinding((ConstraintLayout) rootView, constraintLayout54, rcvRanking,
          txtMyRankingPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
