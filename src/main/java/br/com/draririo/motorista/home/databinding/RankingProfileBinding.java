package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view Binding object class for ranking_profile.xml views.
 */
public final class RankingProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView profileFragment;

  /**
   * Wraps an included layout. Its views are reached through this nested object, not through fields
   * here.
   */
  @NonNull
  public final ProfileActionBarBinding topHeader;

  private RankingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView profileFragment, @NonNull ProfileActionBarBinding topHeader) {
    this.rootView = rootView;
    this.profileFragment = profileFragment;
    this.topHeader = topHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ranking_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profile_fragment;
      // The FragmentContainerView itself must exist in the layout. bind never touches the fragment
      // it hosts.
      FragmentContainerView profileFragment = ViewBindings.findChildViewById(rootView, id);
      if (profileFragment == null) {
        break missingId;
      }

      id = R.id.top_header;
      // Found as a plain View, then handed to ProfileActionBarBinding.bind to resolve the included
      // layout's children.
      View topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }
      ProfileActionBarBinding binding_topHeader = ProfileActionBarBinding.bind(topHeader);

      // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
      // only after both lookups pass.
      return new RankingProfileBinding((ConstraintLayout) rootView, profileFragment,
          binding_topHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
