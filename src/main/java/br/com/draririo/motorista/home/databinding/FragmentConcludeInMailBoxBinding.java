package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds fragment_conclude_in_mail_box, including a nested AwbListItemBinding. All ten fields are
 * set once in the constructor and are never null.
 */
public final class FragmentConcludeInMailBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dfConcludeMailBoxGPSText;

  @NonNull
  public final ConstraintLayout dfConcludeMailBoxTitle;

  @NonNull
  public final ImageView dfConcludeMailBoxTitleIconBack;

  @NonNull
  public final TextView dfConcludeMailBoxTitleText;

  @NonNull
  public final ConstraintLayout dfRefusedReceiverGPS;

  @NonNull
  public final TextView dfRetryReasonSuccessMailBox;

  @NonNull
  public final Button dfSuccessMailBoxButton;

  @NonNull
  public final ImageView gpsSignalConcludeMailBox;

  /**
   * Holds a binding rather than a View, so callers reach the included layout's views through it.
   */
  @NonNull
  public final AwbListItemBinding incSuccessMailBoxAwbItem;

  private FragmentConcludeInMailBoxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dfConcludeMailBoxGPSText,
      @NonNull ConstraintLayout dfConcludeMailBoxTitle,
      @NonNull ImageView dfConcludeMailBoxTitleIconBack,
      @NonNull TextView dfConcludeMailBoxTitleText,
      @NonNull ConstraintLayout dfRefusedReceiverGPS,
      @NonNull TextView dfRetryReasonSuccessMailBox, @NonNull Button dfSuccessMailBoxButton,
      @NonNull ImageView gpsSignalConcludeMailBox,
      @NonNull AwbListItemBinding incSuccessMailBoxAwbItem) {
    this.rootView = rootView;
    this.dfConcludeMailBoxGPSText = dfConcludeMailBoxGPSText;
    this.dfConcludeMailBoxTitle = dfConcludeMailBoxTitle;
    this.dfConcludeMailBoxTitleIconBack = dfConcludeMailBoxTitleIconBack;
    this.dfConcludeMailBoxTitleText = dfConcludeMailBoxTitleText;
    this.dfRefusedReceiverGPS = dfRefusedReceiverGPS;
    this.dfRetryReasonSuccessMailBox = dfRetryReasonSuccessMailBox;
    this.dfSuccessMailBoxButton = dfSuccessMailBoxButton;
    this.gpsSignalConcludeMailBox = gpsSignalConcludeMailBox;
    this.incSuccessMailBoxAwbItem = incSuccessMailBoxAwbItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConcludeInMailBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcludeInMailBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets fitting layout params. Adding to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.fragment_conclude_in_mail_box, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcludeInMailBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order. When several views are missing, only the first in this
    // order is named.
    missingId: {
      TextView dfConcludeMailBoxGPSText = ViewBindings.findChildViewById(rootView, R.id.df_conclude_mail_box_GPS_text);
      if (dfConcludeMailBoxGPSText == null) {
        id = R.id.df_conclude_mail_box_GPS_text;
        break missingId;
      }

      ConstraintLayout dfConcludeMailBoxTitle = ViewBindings.findChildViewById(rootView, R.id.df_conclude_mail_box_Title);
      if (dfConcludeMailBoxTitle == null) {
        id = R.id.df_conclude_mail_box_Title;
        break missingId;
      }

      ImageView dfConcludeMailBoxTitleIconBack = ViewBindings.findChildViewById(rootView, R.id.df_conclude_mail_box_title_icon_back);
      if (dfConcludeMailBoxTitleIconBack == null) {
        id = R.id.df_conclude_mail_box_title_icon_back;
        break missingId;
      }

      TextView dfConcludeMailBoxTitleText = ViewBindings.findChildViewById(rootView, R.id.df_conclude_mail_box_title_text);
      if (dfConcludeMailBoxTitleText == null) {
        id = R.id.df_conclude_mail_box_title_text;
        break missingId;
      }

      ConstraintLayout dfRefusedReceiverGPS = ViewBindings.findChildViewById(rootView, R.id.df_refused_receiver_GPS);
      if (dfRefusedReceiverGPS == null) {
        id = R.id.df_refused_receiver_GPS;
        break missingId;
      }

      TextView dfRetryReasonSuccessMailBox = ViewBindings.findChildViewById(rootView, R.id.df_retry_reason_success_mail_box);
      if (dfRetryReasonSuccessMailBox == null) {
        id = R.id.df_retry_reason_success_mail_box;
        break missingId;
      }

      Button dfSuccessMailBoxButton = ViewBindings.findChildViewById(rootView, R.id.df_success_mail_box_button);
      if (dfSuccessMailBoxButton == null) {
        id = R.id.df_success_mail_box_button;
        break missingId;
      }

      ImageView gpsSignalConcludeMailBox = ViewBindings.findChildViewById(rootView, R.id.gps_signal_conclude_mail_box);
      if (gpsSignalConcludeMailBox == null) {
        id = R.id.gps_signal_conclude_mail_box;
        break missingId;
      }

      // Only the include's root is looked up here; its inner views are left to AwbListItemBinding.
      View incSuccessMailBoxAwbItem = ViewBindings.findChildViewById(rootView, R.id.inc_success_mail_box_awb_item);
      if (incSuccessMailBoxAwbItem == null) {
        id = R.id.inc_success_mail_box_awb_item;
        break missingId;
      }
      // Runs only after all eight direct views were found, so any failure from this call comes
      // after those checks pass.
      AwbListItemBinding binding_incSuccessMailBoxAwbItem = AwbListItemBinding.bind(incSuccessMailBoxAwbItem);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentConcludeInMailBoxBinding((LinearLayout) rootView,
          dfConcludeMailBoxGPSText, dfConcludeMailBoxTitle, dfConcludeMailBoxTitleIconBack,
          dfConcludeMailBoxTitleText, dfRefusedReceiverGPS, dfRetryReasonSuccessMailBox,
          dfSuccessMailBoxButton, gpsSignalConcludeMailBox, binding_incSuccessMailBoxAwbItem);
    }
    // The name is built from whichever id was set just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
