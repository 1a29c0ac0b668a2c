package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.floating_guide_card. The FrameLayout root is also exposed as cardFrame, and every
 * other field must exist in the layout or bind throws.
 */
public final class FloatingGuideCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  /**
   * This is the root view itself, not a nested frame.
   */
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ConstraintLayout constraintLayoutItem;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final LinearLayout expandableArea;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverAwb;

  @NonNull
  public final TextView receiverDeliveryCount;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverVolume;

  @NonNull
  public final TextView specialMessage;

  private FloatingGuideCardBinding(@NonNull FrameLayout rootView, @NonNull Button button4,
      @NonNull Button button5, @NonNull FrameLayout cardFrame, @NonNull CardView cardViewItem,
      @NonNull ConstraintLayout constraintLayoutItem, @NonNull ImageView deliveryTypeIcon,
      @NonNull LinearLayout expandableArea, @NonNull TextView receiverAddress,
      @NonNull TextView receiverAwb, @NonNull TextView receiverDeliveryCount,
      @NonNull TextView receiverName, @NonNull TextView receiverVolume,
      @NonNull TextView specialMessage) {
    this.rootView = rootView;
    this.button4 = button4;
    this.button5 = button5;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
    this.constraintLayoutItem = constraintLayoutItem;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.expandableArea = expandableArea;
    this.receiverAddress = receiverAddress;
    this.receiverAwb = receiverAwb;
    this.receiverDeliveryCount = receiverDeliveryCount;
    this.receiverName = receiverName;
    this.receiverVolume = receiverVolume;
    this.specialMessage = specialMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingGuideCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped. Set layout params before
    // adding the result to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below so that bind receives the
    // card root, and a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.floating_guide_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingGuideCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      // findChildViewById searches descendants only, so the root's own id is bound by cast. A root
      // that is not a FrameLayout throws ClassCastException.
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.constraint_layout_item;
      ConstraintLayout constraintLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutItem == null) {
        break missingId;
      }

      id = R.id.delivery_type_icon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.expandable_area;
      // If a view with this id has another class, the assignment throws ClassCastException rather
      // than the missing-id error.
      LinearLayout expandableArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableArea == null) {
        break missingId;
      }

      id = R.id.receiver_address;
      TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiver_awb;
      TextView receiverAwb = ViewBindings.findChildViewById(rootView, id);
      if (receiverAwb == null) {
        break missingId;
      }

      id = R.id.receiver_delivery_count;
      TextView receiverDeliveryCount = ViewBindings.findChildViewById(rootView, id);
      if (receiverDeliveryCount == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_volume;
      TextView receiverVolume = ViewBindings.findChildViewById(rootView, id);
      if (receiverVolume == null) {
        break missingId;
      }

      id = R.id.special_message;
      TextView specialMessage = ViewBindings.findChildViewById(rootView, id);
      if (specialMessage == null) {
        break missingId;
      }

      // All fourteen references are fixed here in final fields; they are not looked up again if
      // views are later replaced.
      return new FloatingGuideCardBinding((FrameLayout) rootView, button4, button5, cardFrame,
          cardViewItem, constraintLayoutItem, deliveryTypeIcon, expandableArea, receiverAddress,
          receiverAwb, receiverDeliveryCount, receiverName, receiverVolume, specialMessage);
    }
    // Reports the first absent id in lookup order. For example, with both receiver_awb and
    // special_message missing, receiver_awb is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
