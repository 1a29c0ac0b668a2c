package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.draririo.motorista.home.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Typed handles to the seventeen child views of ticket_activity plus the root. Every field is
 * resolved in bind and is non-null afterwards.
 */
public final class TicketActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awbNtfAddress;

  @NonNull
  public final TextView awbNtfAwb;

  @NonNull
  public final TextView awbNtfClient;

  @NonNull
  public final TextView awbNtfInfo;

  @NonNull
  public final TextView awbNtfStatus;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout ctlNotificationTitle;

  @NonNull
  public final ImageView imageReturnTicket;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final ImageView largeImageReturn;

  @NonNull
  public final ConstraintLayout largeImageTitle;

  @NonNull
  public final ViewPager notificationPager;

  @NonNull
  public final TabLayout tabLayoutNotification;

  @NonNull
  public final ConstraintLayout tabsCl;

  @NonNull
  public final ConstraintLayout ticketImageCl;

  @NonNull
  public final TextView ticketTittleBar;

  private TicketActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awbNtfAddress, @NonNull TextView awbNtfAwb, @NonNull TextView awbNtfClient,
      @NonNull TextView awbNtfInfo, @NonNull TextView awbNtfStatus,
      @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout ctlNotificationTitle,
      @NonNull ImageView imageReturnTicket, @NonNull ImageView imageView13,
      @NonNull ImageView largeImage, @NonNull ImageView largeImageReturn,
      @NonNull ConstraintLayout largeImageTitle, @NonNull ViewPager notificationPager,
      @NonNull TabLayout tabLayoutNotification, @NonNull ConstraintLayout tabsCl,
      @NonNull ConstraintLayout ticketImageCl, @NonNull TextView ticketTittleBar) {
    this.rootView = rootView;
    this.awbNtfAddress = awbNtfAddress;
    this.awbNtfAwb = awbNtfAwb;
    this.awbNtfClient = awbNtfClient;
    this.awbNtfInfo = awbNtfInfo;
    this.awbNtfStatus = awbNtfStatus;
    this.constraintLayout8 = constraintLayout8;
    this.ctlNotificationTitle = ctlNotificationTitle;
    this.imageReturnTicket = imageReturnTicket;
    this.imageView13 = imageView13;
    this.largeImage = largeImage;
    this.largeImageReturn = largeImageReturn;
    this.largeImageTitle = largeImageTitle;
    this.notificationPager = notificationPager;
    this.tabLayoutNotification = tabLayoutNotification;
    this.tabsCl = tabsCl;
    this.ticketImageCl = ticketImageCl;
    this.ticketTittleBar = ticketTittleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching uses its layout params while keeping the inflated
    // view as the root that getRoot returns.
    View root = inflater.inflate(R.layout.ticket_activity, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so a failure can be reported by name after the block.
    int id;
    // This labeled block is the single exit for all seventeen lookups. Any null breaks to the
    // throw, and only a fully resolved set reaches the constructor.
    missingId: {
      // Lookups search below the root and run in field order. If several views are absent, only
      // the first in this sequence is reported.
      id = R.id.awb_ntf_address;
      TextView awbNtfAddress = ViewBindings.findChildViewById(rootView, id);
      if (awbNtfAddress == null) {
        break missingId;
      }

      id = R.id.awb_ntf_awb;
      TextView awbNtfAwb = ViewBindings.findChildViewById(rootView, id);
      if (awbNtfAwb == null) {
        break missingId;
      }

      id = R.id.awb_ntf_client;
      TextView awbNtfClient = ViewBindings.findChildViewById(rootView, id);
      if (awbNtfClient == null) {
        break missingId;
      }

      id = R.id.awb_ntf_info;
      TextView awbNtfInfo = ViewBindings.findChildViewById(rootView, id);
      if (awbNtfInfo == null) {
        break missingId;
      }

      id = R.id.awb_ntf_status;
      TextView awbNtfStatus = ViewBindings.findChildViewById(rootView, id);
      if (awbNtfStatus == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.ctl_notification_title;
      ConstraintLayout ctlNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (ctlNotificationTitle == null) {
        break missingId;
      }

      id = R.id.image_return_ticket;
      ImageView imageReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (imageReturnTicket == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.large_image;
      ImageView largeImage = ViewBindings.findChildViewById(rootView, id);
      if (largeImage == null) {
        break missingId;
      }

      id = R.id.large_image_return;
      ImageView largeImageReturn = ViewBindings.findChildViewById(rootView, id);
      if (largeImageReturn == null) {
        break missingId;
      }

      id = R.id.large_image_title;
      ConstraintLayout largeImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (largeImageTitle == null) {
        break missingId;
      }

      id = R.id.notification_pager;
      ViewPager notificationPager = ViewBindings.findChildViewById(rootView, id);
      if (notificationPager == null) {
        break missingId;
      }

      id = R.id.tab_layout_notification;
      TabLayout tabLayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutNotification == null) {
        break missingId;
      }

      id = R.id.tabs_cl;
      ConstraintLayout tabsCl = ViewBindings.findChildViewById(rootView, id);
      if (tabsCl == null) {
        break missingId;
      }

      id = R.id.ticket_image_cl;
      ConstraintLayout ticketImageCl = ViewBindings.findChildViewById(rootView, id);
      if (ticketImageCl == null) {
        break missingId;
      }

      id = R.id.ticket_tittle_bar;
      TextView ticketTittleBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketTittleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TicketActivityBinding((ConstraintLayout) rootView, awbNtfAddress, awbNtfAwb,
          awbNtfClient, awbNtfInfo, awbNtfStatus, constraintLayout8, ctlNotificationTitle,
          imageReturnTicket, imageView13, largeImage, largeImageReturn, largeImageTitle,
          notificationPager, tabLayoutNotification, tabsCl, ticketImageCl, ticketTittleBar);
    }
    // Maps the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
