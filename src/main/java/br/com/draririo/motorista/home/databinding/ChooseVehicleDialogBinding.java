package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Root ConstraintLayout with ten required children, including the two CheckBoxes cbAuto and
 * cbBike; both are always present in an instance.
 */
public final class ChooseVehicleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyNotice;

  @NonNull
  public final Button btnNextVehicleType;

  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox cbBike;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final TextView paymentWorry;

  @NonNull
  public final TextView preferentiallyDeliver;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every field is set and non-null only through bind().
   */
  private ChooseVehicleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyNotice, @NonNull Button btnNextVehicleType,
      @NonNull CheckBox cbAuto, @NonNull CheckBox cbBike, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout linearLayout5,
      @NonNull TextView paymentWorry, @NonNull TextView preferentiallyDeliver,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.bodyNotice = bodyNotice;
    this.btnNextVehicleType = btnNextVehicleType;
    this.cbAuto = cbAuto;
    this.cbBike = cbBike;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linearLayout5 = linearLayout5;
    this.paymentWorry = paymentWorry;
    this.preferentiallyDeliver = preferentiallyDeliver;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseVehicleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseVehicleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; it is added to the parent below only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_vehicle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseVehicleDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The first null lookup jumps past the return to the throw, so no instance ever has an unset
    // view.
    missingId: {
      id = R.id.body_notice;
      // Matches descendants of rootView only, never rootView itself.
      ConstraintLayout bodyNotice = ViewBindings.findChildViewById(rootView, id);
      if (bodyNotice == null) {
        break missingId;
      }

      id = R.id.btn_next_vehicle_type;
      Button btnNextVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (btnNextVehicleType == null) {
        break missingId;
      }

      id = R.id.cb_auto;
      CheckBox cbAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.cb_bike;
      CheckBox cbBike = ViewBindings.findChildViewById(rootView, id);
      if (cbBike == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.payment_worry;
      TextView paymentWorry = ViewBindings.findChildViewById(rootView, id);
      if (paymentWorry == null) {
        break missingId;
      }

      id = R.id.preferentially_deliver;
      TextView preferentiallyDeliver = ViewBindings.findChildViewById(rootView, id);
      if (preferentiallyDeliver == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The ids are checked in this order, so body_notice is reported before txt_title when both
      // are absent; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ChooseVehicleDialogBinding((ConstraintLayout) rootView, bodyNotice,
          btnNextVehicleType, cbAuto, cbBike, imageView7, imageView8, linearLayout5, paymentWorry,
          preferentiallyDeliver, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "<package>:id/cb_bike", taken from the
    // id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
