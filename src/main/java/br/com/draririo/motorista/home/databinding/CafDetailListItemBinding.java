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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for caf_detail_list_item. cardCafDetailsFrame and rootView refer to the same
 * FrameLayout.
 */
public final class CafDetailListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView amountCafDetails;

  @NonNull
  public final CardView cardCafDetails;

  @NonNull
  public final FrameLayout cardCafDetailsFrame;

  @NonNull
  public final Guideline deliveryFlowGuidelineSign;

  @NonNull
  public final TextView detailCafDetails;

  @NonNull
  public final ImageView imageView19;

  private CafDetailListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView amountCafDetails, @NonNull CardView cardCafDetails,
      @NonNull FrameLayout cardCafDetailsFrame, @NonNull Guideline deliveryFlowGuidelineSign,
      @NonNull TextView detailCafDetails, @NonNull ImageView imageView19) {
    this.rootView = rootView;
    this.amountCafDetails = amountCafDetails;
    this.cardCafDetails = cardCafDetails;
    this.cardCafDetailsFrame = cardCafDetailsFrame;
    this.deliveryFlowGuidelineSign = deliveryFlowGuidelineSign;
    this.detailCafDetails = detailCafDetails;
    this.imageView19 = imageView19;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the layout root. Attaching is done below by hand so bind
    // always receives the root.
    View root = inflater.inflate(R.layout.caf_detail_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafDetailListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null. id is set before each lookup so the
    // exception names that view.
    missingId: {
      id = R.id.amount_caf_details;
      TextView amountCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (amountCafDetails == null) {
        break missingId;
      }

      id = R.id.card_caf_details;
      CardView cardCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardCafDetails == null) {
        break missingId;
      }

      // The root cast comes after two lookups. A wrong root type surfaces as ClassCastException
      // only when both earlier views exist; otherwise the missing-view exception comes first.
      FrameLayout cardCafDetailsFrame = (FrameLayout) rootView;

      // The guideline is required like any other view, so removing it from the layout makes bind
      // throw.
      id = R.id.deliveryFlow_guideline_sign;
      Guideline deliveryFlowGuidelineSign = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowGuidelineSign == null) {
        break missingId;
      }

      id = R.id.detail_caf_details;
      TextView detailCafDetails = ViewBindings.findChildViewById(rootView, id);
      if (detailCafDetails == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      return new CafDetailListItemBinding((FrameLayout) rootView, amountCafDetails, cardCafDetails,
          cardCafDetailsFrame, deliveryFlowGuidelineSign, detailCafDetails, imageView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
