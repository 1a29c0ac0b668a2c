package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds direct references to every view with an ID in the edit_crlv_fragment_old layout, so
 * callers avoid repeated findViewById calls. Instances come only from inflate or bind, and every
 * field is non-null once built.
 */
public final class EditCrlvFragmentOldBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputLayout chassisInput;

  @NonNull
  public final TextInputEditText chassisText;

  @NonNull
  public final TextInputLayout colorInput;

  @NonNull
  public final TextInputEditText colorText;

  @NonNull
  public final Button crlvNext;

  @NonNull
  public final ConstraintLayout ctlEditCrlv;

  @NonNull
  public final ImageView editCrlvGoBack;

  @NonNull
  public final TextView editCrlvTitle;

  @NonNull
  public final FieldsHelpDialogBinding helpCrlvFieldDialog;

  @NonNull
  public final TextInputLayout licensePlateInput;

  @NonNull
  public final TextInputEditText licensePlateText;

  @NonNull
  public final TextInputLayout nameOwnerInput;

  @NonNull
  public final ImageView removeCrlv;

  @NonNull
  public final TextInputLayout renavamInput;

  @NonNull
  public final TextInputEditText renavamText;

  @NonNull
  public final Spinner spinnerVehicleCategory;

  @NonNull
  public final TextView textView666;

  @NonNull
  public final TextInputLayout vehicleBrandInput;

  @NonNull
  public final TextInputEditText vehicleBrandText;

  @NonNull
  public final TextView vehicleCategoryLabelOld;

  @NonNull
  public final TextInputLayout vehicleModelInput;

  @NonNull
  public final TextInputEditText vehicleModelText;

  @NonNull
  public final TextInputEditText vehicleNameOwnerText;

  @NonNull
  public final TextInputEditText vehicleYearModelText;

  @NonNull
  public final TextInputEditText vehicleYearText;

  @NonNull
  public final TextInputLayout yearInput;

  @NonNull
  public final TextInputLayout yearModelInput;

  /**
   * Private, so an instance never exists unless bind has first checked each view. Arguments arrive
   * in the same order as the fields.
   */
  private EditCrlvFragmentOldBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout chassisInput, @NonNull TextInputEditText chassisText,
      @NonNull TextInputLayout colorInput, @NonNull TextInputEditText colorText,
      @NonNull Button crlvNext, @NonNull ConstraintLayout ctlEditCrlv,
      @NonNull ImageView editCrlvGoBack, @NonNull TextView editCrlvTitle,
      @NonNull FieldsHelpDialogBinding helpCrlvFieldDialog,
      @NonNull TextInputLayout licensePlateInput, @NonNull TextInputEditText licensePlateText,
      @NonNull TextInputLayout nameOwnerInput, @NonNull ImageView removeCrlv,
      @NonNull TextInputLayout renavamInput, @NonNull TextInputEditText renavamText,
      @NonNull Spinner spinnerVehicleCategory, @NonNull TextView textView666,
      @NonNull TextInputLayout vehicleBrandInput, @NonNull TextInputEditText vehicleBrandText,
      @NonNull TextView vehicleCategoryLabelOld, @NonNull TextInputLayout vehicleModelInput,
      @NonNull TextInputEditText vehicleModelText,
      @NonNull TextInputEditText vehicleNameOwnerText,
      @NonNull TextInputEditText vehicleYearModelText,
      @NonNull TextInputEditText vehicleYearText, @NonNull TextInputLayout yearInput,
      @NonNull TextInputLayout yearModelInput) {
    this.rootView = rootView;
    this.chassisInput = chassisInput;
    this.chassisText = chassisText;
    this.colorInput = colorInput;
    this.colorText = colorText;
    this.crlvNext = crlvNext;
    this.ctlEditCrlv = ctlEditCrlv;
    this.editCrlvGoBack = editCrlvGoBack;
    this.editCrlvTitle = editCrlvTitle;
    this.helpCrlvFieldDialog = helpCrlvFieldDialog;
    this.licensePlateInput = licensePlateInput;
    this.licensePlateText = licensePlateText;
    this.nameOwnerInput = nameOwnerInput;
    this.removeCrlv = removeCrlv;
    this.renavamInput = renavamInput;
    this.renavamText = renavamText;
    this.spinnerVehicleCategory = spinnerVehicleCategory;
    this.textView666 = textView666;
    this.vehicleBrandInput = vehicleBrandInput;
    this.vehicleBrandText = vehicleBrandText;
    this.vehicleCategoryLabelOld = vehicleCategoryLabelOld;
    this.vehicleModelInput = vehicleModelInput;
    this.vehicleModelText = vehicleModelText;
    this.vehicleNameOwnerText = vehicleNameOwnerText;
    this.vehicleYearModelText = vehicleYearModelText;
    this.vehicleYearText = vehicleYearText;
    this.yearInput = yearInput;
    this.yearModelInput = yearModelInput;
  }

  /**
   * This is the layout's top-level NestedScrollView; hand it to setContentView or return it from
   * onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root element are not applied
   * until the view is added to a container.
   */
  @NonNull
  public static EditCrlvFragmentOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static EditCrlvFragmentOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below. The parent still builds matching layout
    // parameters, and bind gets the inflated root instead of the parent that inflate returns when
    // it attaches.
    View root = inflater.inflate(R.layout.edit_crlv_fragment_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView and throws if any is absent. rootView must be a
   * NestedScrollView, or the cast in the return throws ClassCastException after all lookups have
   * passed.
   */
  @NonNull
  public static EditCrlvFragmentOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block so that after any break it still holds the ID that
    // was not found. Lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.chassis_input;
      TextInputLayout chassisInput = ViewBindings.findChildViewById(rootView, id);
      if (chassisInput == null) {
        break missingId;
      }

      id = R.id.chassis_text;
      TextInputEditText chassisText = ViewBindings.findChildViewById(rootView, id);
      if (chassisText == null) {
        break missingId;
      }

      id = R.id.color_input;
      TextInputLayout colorInput = ViewBindings.findChildViewById(rootView, id);
      if (colorInput == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextInputEditText colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.crlv_next;
      Button crlvNext = ViewBindings.findChildViewById(rootView, id);
      if (crlvNext == null) {
        break missingId;
      }

      id = R.id.ctl_edit_crlv;
      ConstraintLayout ctlEditCrlv = ViewBindings.findChildViewById(rootView, id);
      if (ctlEditCrlv == null) {
        break missingId;
      }

      id = R.id.edit_crlv_go_back;
      ImageView editCrlvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (editCrlvGoBack == null) {
        break missingId;
      }

      id = R.id.edit_crlv_title;
      TextView editCrlvTitle = ViewBindings.findChildViewById(rootView, id);
      if (editCrlvTitle == null) {
        break missingId;
      }

      // This ID marks an included layout, and the view found here is the root of that include.
      id = R.id.help_crlv_field_dialog;
      View helpCrlvFieldDialog = ViewBindings.findChildViewById(rootView, id);
      if (helpCrlvFieldDialog == null) {
        break missingId;
      }
      // The field keeps this nested binding rather than the raw view, so the dialog's own children
      // are reached through helpCrlvFieldDialog.
      FieldsHelpDialogBinding binding_helpCrlvFieldDialog = FieldsHelpDialogBinding.bind(helpCrlvFieldDialog);

      id = R.id.license_plate_input;
      TextInputLayout licensePlateInput = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateInput == null) {
        break missingId;
      }

      id = R.id.license_plate_text;
      TextInputEditText licensePlateText = ViewBindings.findChildViewById(rootView, id);
      if (licensePlateText == null) {
        break missingId;
      }

      id = R.id.name_owner_input;
      TextInputLayout nameOwnerInput = ViewBindings.findChildViewById(rootView, id);
      if (nameOwnerInput == null) {
        break missingId;
      }

      id = R.id.remove_crlv;
      ImageView removeCrlv = ViewBindings.findChildViewById(rootView, id);
      if (removeCrlv == null) {
        break missingId;
      }

      id = R.id.renavam_input;
      TextInputLayout renavamInput = ViewBindings.findChildViewById(rootView, id);
      if (renavamInput == null) {
        break missingId;
      }

      id = R.id.renavam_text;
      TextInputEditText renavamText = ViewBindings.findChildViewById(rootView, id);
      if (renavamText == null) {
        break missingId;
      }

      id = R.id.spinner_vehicle_category;
      Spinner spinnerVehicleCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVehicleCategory == null) {
        break missingId;
      }

      id = R.id.textView666;
      TextView textView666 = ViewBindings.findChildViewById(rootView, id);
      if (textView666 == null) {
        break missingId;
      }

      id = R.id.vehicle_brand_input;
      TextInputLayout vehicleBrandInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrandInput == null) {
        break missingId;
      }

      id = R.id.vehicle_brand_text;
      TextInputEditText vehicleBrandText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBrandText == null) {
        break missingId;
      }

      id = R.id.vehicle_category_label_old;
      TextView vehicleCategoryLabelOld = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCategoryLabelOld == null) {
        break missingId;
      }

      id = R.id.vehicle_model_input;
      TextInputLayout vehicleModelInput = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelInput == null) {
        break missingId;
      }

      id = R.id.vehicle_model_text;
      TextInputEditText vehicleModelText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleModelText == null) {
        break missingId;
      }

      id = R.id.vehicle_name_owner_text;
      TextInputEditText vehicleNameOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameOwnerText == null) {
        break missingId;
      }

      id = R.id.vehicle_year_model_text;
      TextInputEditText vehicleYearModelText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearModelText == null) {
        break missingId;
      }

      id = R.id.vehicle_year_text;
      TextInputEditText vehicleYearText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleYearText == null) {
        break missingId;
      }

      id = R.id.year_input;
      TextInputLayout yearInput = ViewBindings.findChildViewById(rootView, id);
      if (yearInput == null) {
        break missingId;
      }

      id = R.id.year_model_input;
      TextInputLayout yearModelInput = ViewBindings.findChildViewById(rootView, id);
      if (yearModelInput == null) {
        break missingId;
      }

      // Every lookup has passed by this point. The cast fails only if the layout's root element is
      // no longer a NestedScrollView.
      return new EditCrlvFragmentOldBinding((NestedScrollView) rootView, chassisInput, chassisText,
          colorInput, colorText, crlvNext, ctlEditCrlv, editCrlvGoBack, editCrlvTitle,
          binding_helpCrlvFieldDialog, licensePlateInput, licensePlateText, nameOwnerInput,
          removeCrlv, renavamInput, renavamText, spinnerVehicleCategory, textView666,
          vehicleBrandInput, vehicleBrandText, vehicleCategoryLabelOld, vehicleModelInput,
          vehicleModelText, vehicleNameOwnerText, vehicleYearModelText, vehicleYearText, yearInput,
          yearModelInput);
    }
    // Turns the numeric ID into its "package:type/name" form so the message names the view as
    // written in XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a null field, when the layout and this class
    // disagree, for example after an ID is renamed in the XML alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
