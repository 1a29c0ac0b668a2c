package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to the views of confrontation_report_info_fragment. Every field is set
 * once, in bind, and never changes.
 */
public final class ConfrontationReportInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContinue;

  @NonNull
  public final TextInputLayout confrontationReceiverTypeInput;

  @NonNull
  public final MaterialAutoCompleteTextView confrontationReceiverTypeText;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView icon;

  /**
   * This is an included layout, so its views are reached through this nested binding rather than
   * as fields here.
   */
  @NonNull
  public final ConfrontationItemBinding incConfrontationItem;

  @NonNull
  public final GpsInfoDefaultBinding incGpsInfo;

  @NonNull
  public final NestedScrollView nsvRefusedFragment;

  @NonNull
  public final ConstraintLayout reportInfoScreen;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView titleIconBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout titleToolbar;

  /**
   * Only bind creates instances, and it does so only after every required view was found.
   */
  private ConfrontationReportInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContinue,
      @NonNull TextInputLayout confrontationReceiverTypeInput,
      @NonNull MaterialAutoCompleteTextView confrontationReceiverTypeText,
      @NonNull ConstraintLayout content, @NonNull ImageView icon,
      @NonNull ConfrontationItemBinding incConfrontationItem,
      @NonNull GpsInfoDefaultBinding incGpsInfo, @NonNull NestedScrollView nsvRefusedFragment,
      @NonNull ConstraintLayout reportInfoScreen, @NonNull TextView text,
      @NonNull ImageView titleIconBack, @NonNull TextView titleText,
      @NonNull ConstraintLayout titleToolbar) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.confrontationReceiverTypeInput = confrontationReceiverTypeInput;
    this.confrontationReceiverTypeText = confrontationReceiverTypeText;
    this.content = content;
    this.icon = icon;
    this.incConfrontationItem = incConfrontationItem;
    this.incGpsInfo = incGpsInfo;
    this.nsvRefusedFragment = nsvRefusedFragment;
    this.reportInfoScreen = reportInfoScreen;
    this.text = text;
    this.titleIconBack = titleIconBack;
    this.titleText = titleText;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfrontationReportInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfrontationReportInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so the parent's layout parameters
    // still apply. Adding it to the parent happens below, and only when asked.
    View root = inflater.inflate(R.layout.confrontation_report_info_fragment, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfrontationReportInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a break can leave this block without returning, so the code after it runs only when a
    // view is missing.
    missingId: {
      id = R.id.button_continue;
      ConstraintLayout buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.confrontation_receiver_type_input;
      TextInputLayout confrontationReceiverTypeInput = ViewBindings.findChildViewById(rootView, id);
      if (confrontationReceiverTypeInput == null) {
        break missingId;
      }

      id = R.id.confrontation_receiver_type_text;
      MaterialAutoCompleteTextView confrontationReceiverTypeText = ViewBindings.findChildViewById(rootView, id);
      if (confrontationReceiverTypeText == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.inc_confrontation_item;
      View incConfrontationItem = ViewBindings.findChildViewById(rootView, id);
      if (incConfrontationItem == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own views and throws its own exception. That
      // happens before the remaining ids here are checked.
      ConfrontationItemBinding binding_incConfrontationItem = ConfrontationItemBinding.bind(incConfrontationItem);

      id = R.id.inc_gps_info;
      View incGpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (incGpsInfo == null) {
        break missingId;
      }
      GpsInfoDefaultBinding binding_incGpsInfo = GpsInfoDefaultBinding.bind(incGpsInfo);

      id = R.id.nsv_refused_fragment;
      NestedScrollView nsvRefusedFragment = ViewBindings.findChildViewById(rootView, id);
      if (nsvRefusedFragment == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only below
      // rootView. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout reportInfoScreen = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title_icon_back;
      ImageView titleIconBack = ViewBindings.findChildViewById(rootView, id);
      if (titleIconBack == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      ConstraintLayout titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      // reportInfoScreen and the first argument are the same object.
      return new ConfrontationReportInfoFragmentBinding((ConstraintLayout) rootView, buttonContinue,
          confrontationReceiverTypeInput, confrontationReceiverTypeText, content, icon,
          binding_incConfrontationItem, binding_incGpsInfo, nsvRefusedFragment, reportInfoScreen,
          text, titleIconBack, titleText, titleToolbar);
    }
    // The numeric id becomes its resource name, in package:id/entry form, so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
