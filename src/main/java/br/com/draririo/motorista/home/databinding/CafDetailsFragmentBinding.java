package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for caf_details_fragment: two labels, a divider and the list container, all required.
 */
public final class CafDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabelCafDetailsFragment;

  @NonNull
  public final TextView detailsLabelCafDetailsFragment;

  @NonNull
  public final View dividerCafDetailsFragment;

  @NonNull
  public final LinearLayoutCompat itemListCafDetailsFragment;

  private CafDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabelCafDetailsFragment,
      @NonNull TextView detailsLabelCafDetailsFragment, @NonNull View dividerCafDetailsFragment,
      @NonNull LinearLayoutCompat itemListCafDetailsFragment) {
    this.rootView = rootView;
    this.amountLabelCafDetailsFragment = amountLabelCafDetailsFragment;
    this.detailsLabelCafDetailsFragment = detailsLabelCafDetailsFragment;
    this.dividerCafDetailsFragment = dividerCafDetailsFragment;
    this.itemListCafDetailsFragment = itemListCafDetailsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view so bind always gets it. If attaching is
    // requested, parent must be non-null.
    View root = inflater.inflate(R.layout.caf_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafDetailsFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, checked in field order, so the exception after the
    // block names the first missing view.
    missingId: {
      id = R.id.amount_label_caf_details_fragment;
      TextView amountLabelCafDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelCafDetailsFragment == null) {
        break missingId;
      }

      id = R.id.details_label_caf_details_fragment;
      TextView detailsLabelCafDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabelCafDetailsFragment == null) {
        break missingId;
      }

      id = R.id.divider_caf_details_fragment;
      // Typed as plain View, so any kind of view under this id passes.
      View dividerCafDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (dividerCafDetailsFragment == null) {
        break missingId;
      }

      id = R.id.item_list_caf_details_fragment;
      // A view under this id that is not a LinearLayoutCompat throws ClassCastException here.
      LinearLayoutCompat itemListCafDetailsFragment = ViewBindings.findChildViewById(rootView, id);
      if (itemListCafDetailsFragment == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new CafDetailsFragmentBinding((ConstraintLayout) rootView,
          amountLabelCafDetailsFragment, detailsLabelCafDetailsFragment,
          dividerCafDetailsFragment, itemListCafDetailsFragment);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
