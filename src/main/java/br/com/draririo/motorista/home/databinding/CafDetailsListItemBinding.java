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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for caf_details_list_item. cardCafDetailsListFrame is the root itself, not a child.
 */
public final class CafDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCafDetails;

  @NonNull
  public final FrameLayout cardCafDetailsListFrame;

  @NonNull
  public final ImageView informationCafDetails;

  @NonNull
  public final TextView labelCafDetails;

  private CafDetailsListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardCafDetails, @NonNull FrameLayout cardCafDetailsListFrame,
      @NonNull ImageView informationCafDetails, @NonNull TextView labelCafDetails) {
    this.rootView = rootView;
    this.cardCafDetails = cardCafDetails;
    this.cardCafDetailsListFrame = cardCafDetailsListFrame;
    this.informationCafDetails = informationCafDetails;
    this.labelCafDetails = labelCafDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. If attachToParent is true with
    // a null parent, addView throws.
    View root = inflater.inflate(R.layout.caf_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafDetailsListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so the first missing view in field order is the one reported.
    missingId: {
      // The same id is also bound in caf_detail_list_item. Each binding looks it up only under its
      // own root.
      id = R.id.card_caf_details;
      CardView cardCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardCafDetails == null) {
        break missingId;
      }

      // This cast runs only after the card is found. A root that is not a FrameLayout then throws
      // ClassCastException.
      FrameLayout cardCafDetailsListFrame = (FrameLayout) rootView;

      id = R.id.information_caf_details;
      ImageView informationCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (informationCafDetails == null) {
        break missingId;
      }

      id = R.id.label_caf_details;
      TextView labelCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelCafDetails == null) {
        break missingId;
      }

      return new CafDetailsListItemBinding((FrameLayout) rootView, cardCafDetails,
          cardCafDetailsListFrame, informationCafDetails, labelCafDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
