package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Holds the root plus 32 required views of R.layout.awb_list_item. 31 are looked up by id, and
 * cardFrame is the root itself.
 */
public final class AwbListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView alertDidntRead;

  /**
   * Same object as rootView, so changes made through either reference affect the one view.
   */
  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final CardView cardViewItem;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout constrLayoutSpecialMessage;

  @NonNull
  public final ImageView deliveryStatus;

  @NonNull
  public final ImageView deliveryTypeIcon;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final LinearLayout expandableArea;

  @NonNull
  public final LinearLayout expandableAreaWithTicket;

  @NonNull
  public final ConstraintLayout icons;

  @NonNull
  public final ImageView imgChatBalloon;

  @NonNull
  public final ImageView imgPostalAuthorization;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageButton mapsButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView packageLocation;

  @NonNull
  public final TextView receiverAddress;

  @NonNull
  public final TextView receiverAwb;

  @NonNull
  public final TextView receiverCep;

  @NonNull
  public final TextView receiverDeliveryCount;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverProduct;

  @NonNull
  public final TextView receiverSender;

  @NonNull
  public final TextView receiverVolume;

  @NonNull
  public final TextView receiverWeight;

  @NonNull
  public final TextView specialMessage;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView ticketButton;

  @NonNull
  public final ImageView vehicleAllocationIconImage;

  @NonNull
  public final ConstraintLayout vehicleLocationIcon;

  /**
   * Many parameters share a type. Swapping two TextViews here or in the call in bind still
   * compiles but binds the wrong text, so keep both lists in field order.
   */
  private AwbListItemBinding(@NonNull FrameLayout rootView, @NonNull TextView alertDidntRead,
      @NonNull FrameLayout cardFrame, @NonNull CardView cardViewItem,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout constrLayoutSpecialMessage,
      @NonNull ImageView deliveryStatus, @NonNull ImageView deliveryTypeIcon,
      @NonNull ImageButton expandButton, @NonNull LinearLayout expandableArea,
      @NonNull LinearLayout expandableAreaWithTicket, @NonNull ConstraintLayout icons,
      @NonNull ImageView imgChatBalloon, @NonNull ImageView imgPostalAuthorization,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageButton mapsButton,
      @NonNull TextView orderNumber, @NonNull TextView orderText, @NonNull TextView packageLocation,
      @NonNull TextView receiverAddress, @NonNull TextView receiverAwb,
      @NonNull TextView receiverCep, @NonNull TextView receiverDeliveryCount,
      @NonNull TextView receiverName, @NonNull TextView receiverProduct,
      @NonNull TextView receiverSender, @NonNull TextView receiverVolume,
      @NonNull TextView receiverWeight, @NonNull TextView specialMessage,
      @NonNull ConstraintLayout statusLayout, @NonNull TextView ticketButton,
      @NonNull ImageView vehicleAllocationIconImage,
      @NonNull ConstraintLayout vehicleLocationIcon) {
    this.rootView = rootView;
    this.alertDidntRead = alertDidntRead;
    this.cardFrame = cardFrame;
    this.cardViewItem = cardViewItem;
    this.clItem = clItem;
    this.constrLayoutSpecialMessage = constrLayoutSpecialMessage;
    this.deliveryStatus = deliveryStatus;
    this.deliveryTypeIcon = deliveryTypeIcon;
    this.expandButton = expandButton;
    this.expandableArea = expandableArea;
    this.expandableAreaWithTicket = expandableAreaWithTicket;
    this.icons = icons;
    this.imgChatBalloon = imgChatBalloon;
    this.imgPostalAuthorization = imgPostalAuthorization;
    this.leftLayout = leftLayout;
    this.mapsButton = mapsButton;
    this.orderNumber = orderNumber;
    this.orderText = orderText;
    this.packageLocation = packageLocation;
    this.receiverAddress = receiverAddress;
    this.receiverAwb = receiverAwb;
    this.receiverCep = receiverCep;
    this.receiverDeliveryCount = receiverDeliveryCount;
    this.receiverName = receiverName;
    this.receiverProduct = receiverProduct;
    this.receiverSender = receiverSender;
    this.receiverVolume = receiverVolume;
    this.receiverWeight = receiverWeight;
    this.specialMessage = specialMessage;
    this.statusLayout = statusLayout;
    this.ticketButton = ticketButton;
    this.vehicleAllocationIconImage = vehicleAllocationIconImage;
    this.vehicleLocationIcon = vehicleLocationIcon;
  }

  /**
   * Returns the same FrameLayout that cardFrame holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root are dropped until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated row rather than parent, which bind relies on.
    View root = inflater.inflate(R.layout.awb_list_item, parent, false);
    // A true flag needs a non-null parent. With a RecyclerView parent, attaching here makes
    // RecyclerView's own add fail, because the row already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwbListItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. After a break it names the first missing view in the order
    // below.
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView and never returns rootView
      // itself.
      id = R.id.alert_didnt_read;
      // The generic result is fixed by the variable's type, so a view of a different class under
      // this id throws ClassCastException at assignment.
      TextView alertDidntRead = ViewBindings.findChildViewById(rootView, id);
      if (alertDidntRead == null) {
        break missingId;
      }

      // Taken from the root directly, because a child search would never return rootView. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout cardFrame = (FrameLayout) rootView;

      id = R.id.card_view_item;
      CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
      if (cardViewItem == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.constr_layout_special_message;
      ConstraintLayout constrLayoutSpecialMessage = ViewBindings.findChildViewById(rootView, id);
      if (constrLayoutSpecialMessage == null) {
        break missingId;
      }

      id = R.id.delivery_status;
      ImageView deliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStatus == null) {
        break missingId;
      }

      id = R.id.delivery_type_icon;
      ImageView deliveryTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypeIcon == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandable_area;
      LinearLayout expandableArea = ViewBindings.findChildViewById(rootView, id);
      if (expandableArea == null) {
        break missingId;
      }

      // Both expandable areas are required. Losing either one from the layout makes bind throw.
      id = R.id.expandable_area_with_ticket;
      LinearLayout expandableAreaWithTicket = ViewBindings.findChildViewById(rootView, id);
      if (expandableAreaWithTicket == null) {
        break missingId;
      }

      // icons, statusLayout and vehicleLocationIcon are containers typed as ConstraintLayout, so
      // their layout elements must be that class.
      id = R.id.icons;
      ConstraintLayout icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.img_chat_balloon;
      ImageView imgChatBalloon = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBalloon == null) {
        break missingId;
      }

      id = R.id.img_postal_authorization;
      ImageView imgPostalAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (imgPostalAuthorization == null) {
        break missingId;
      }

      id = R.id.left_layout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.maps_button;
      ImageButton mapsButton = ViewBindings.findChildViewById(rootView, id);
      if (mapsButton == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.package_location;
      TextView packageLocation = ViewBindings.findChildViewById(rootView, id);
      if (packageLocation == null) {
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

      id = R.id.receiver_cep;
      TextView receiverCep = ViewBindings.findChildViewById(rootView, id);
      if (receiverCep == null) {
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

      id = R.id.receiver_product;
      TextView receiverProduct = ViewBindings.findChildViewById(rootView, id);
      if (receiverProduct == null) {
        break missingId;
      }

      id = R.id.receiver_sender;
      TextView receiverSender = ViewBindings.findChildViewById(rootView, id);
      if (receiverSender == null) {
        break missingId;
      }

      id = R.id.receiver_volume;
      TextView receiverVolume = ViewBindings.findChildViewById(rootView, id);
      if (receiverVolume == null) {
        break missingId;
      }

      id = R.id.receiver_weight;
      TextView receiverWeight = ViewBindings.findChildViewById(rootView, id);
      if (receiverWeight == null) {
        break missingId;
      }

      id = R.id.special_message;
      TextView specialMessage = ViewBindings.findChildViewById(rootView, id);
      if (specialMessage == null) {
        break missingId;
      }

      id = R.id.status_layout;
      ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // ticketButton is typed as TextView, so a Button or other non-TextView element under this id
      // fails the assignment.
      id = R.id.ticket_button;
      TextView ticketButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketButton == null) {
        break missingId;
      }

      id = R.id.vehicle_allocation_icon_image;
      ImageView vehicleAllocationIconImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleAllocationIconImage == null) {
        break missingId;
      }

      id = R.id.vehicle_location_icon;
      ConstraintLayout vehicleLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLocationIcon == null) {
        break missingId;
      }

      // Argument order must match the constructor. cardFrame and the cast rootView are the same
      // view.
      return new AwbListItemBinding((FrameLayout) rootView, alertDidntRead, cardFrame, cardViewItem,
          clItem, constrLayoutSpecialMessage, deliveryStatus, deliveryTypeIcon, expandButton,
          expandableArea, expandableAreaWithTicket, icons, imgChatBalloon, imgPostalAuthorization,
          leftLayout, mapsButton, orderNumber, orderText, packageLocation, receiverAddress,
          receiverAwb, receiverCep, receiverDeliveryCount, receiverName, receiverProduct,
          receiverSender, receiverVolume, receiverWeight, specialMessage, statusLayout, ticketButton,
          vehicleAllocationIconImage, vehicleLocationIcon);
    }
    // The message carries the resource name in package:id/name form, so the absent view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
