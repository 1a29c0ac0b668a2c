package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.candidateRegistration.editRegistration.ViewUf;
import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a reference to every view with an id in the edit_crlv_fragment layout. All fields are
 * final and non-null once built, so removing or renaming one of these ids in the layout makes bind
 * throw instead of leaving a null field.
 */
public final class EditCrlvFragmentBinding implements ViewBinding {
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
    public final RadioButton radioOwn;
    @NonNull
    public final RadioButton radioThird;
    @NonNull
    public final ImageView removeCrlv;
    @NonNull
    public final TextInputLayout renavamInput;
    @NonNull
    public final TextInputEditText renavamText;
    @NonNull
    public final TextView textView666;
    @NonNull
    public final RadioGroup thirdPartyVehicleAuthorizationOptions;
    @NonNull
    public final TextView thirdPartyVehicleText;
    @NonNull
    public final TextInputLayout vehicleBrandInput;
    @NonNull
    public final TextInputEditText vehicleBrandText;
    @NonNull
    public final TextView vehicleCategoryLabel;
    @NonNull
    public final Spinner vehicleCategoryValue;
    @NonNull
    public final TextInputLayout vehicleCpfCnpjInput;
    @NonNull
    public final TextInputEditText vehicleCpfCnpjText;
    @NonNull
    public final TextInputLayout vehicleModelInput;
    @NonNull
    public final TextInputEditText vehicleModelText;
    @NonNull
    public final TextInputEditText vehicleNameOwnerText;
    @NonNull
    public final TextView vehicleTypeLabel;
    @NonNull
    public final View vehicleTypeLine;
    @NonNull
    public final TextView vehicleTypeValue;
    @NonNull
    public final TextInputEditText vehicleYearExerciseText;
    @NonNull
    public final TextInputEditText vehicleYearModelText;
    @NonNull
    public final TextInputEditText vehicleYearText;
    @NonNull
    public final View viewChassis;
    @NonNull
    public final ViewUf viewUfCrlv;
    @NonNull
    public final TextInputLayout yearExerciseInput;
    @NonNull
    public final TextInputLayout yearInput;
    @NonNull
    public final TextInputLayout yearModelInput;

    /**
     * Private so that bind is the only way to get an instance. That is what backs the non-null
     * promise on every field.
     */
    private EditCrlvFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextInputLayout chassisInput,
            @NonNull TextInputEditText chassisText, @NonNull TextInputLayout colorInput,
            @NonNull TextInputEditText colorText, @NonNull Button crlvNext, @NonNull ConstraintLayout ctlEditCrlv,
            @NonNull ImageView editCrlvGoBack, @NonNull TextView editCrlvTitle,
            @NonNull FieldsHelpDialogBinding helpCrlvFieldDialog, @NonNull TextInputLayout licensePlateInput,
            @NonNull TextInputEditText licensePlateText, @NonNull TextInputLayout nameOwnerInput,
            @NonNull RadioButton radioOwn, @NonNull RadioButton radioThird, @NonNull ImageView removeCrlv,
            @NonNull TextInputLayout renavamInput, @NonNull TextInputEditText renavamText, @NonNull TextView textView666,
            @NonNull RadioGroup thirdPartyVehicleAuthorizationOptions, @NonNull TextView thirdPartyVehicleText,
            @NonNull TextInputLayout vehicleBrandInput, @NonNull TextInputEditText vehicleBrandText,
            @NonNull TextView vehicleCategoryLabel, @NonNull Spinner vehicleCategoryValue,
            @NonNull TextInputLayout vehicleCpfCnpjInput, @NonNull TextInputEditText vehicleCpfCnpjText,
            @NonNull TextInputLayout vehicleModelInput, @NonNull TextInputEditText vehicleModelText,
            @NonNull TextInputEditText vehicleNameOwnerText, @NonNull TextView vehicleTypeLabel,
            @NonNull View vehicleTypeLine, @NonNull TextView vehicleTypeValue,
            @NonNull TextInputEditText vehicleYearExerciseText, @NonNull TextInputEditText vehicleYearModelText,
            @NonNull TextInputEditText vehicleYearText, @NonNull View viewChassis, @NonNull ViewUf viewUfCrlv,
            @NonNull TextInputLayout yearExerciseInput, @NonNull TextInputLayout yearInput,
            @NonNull TextInputLayout yearModelInput) {
        // Stores the references with no checks of its own; every null check happens in bind before
        // this is called.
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
        this.radioOwn = radioOwn;
        this.radioThird = radioThird;
        this.removeCrlv = removeCrlv;
        this.renavamInput = renavamInput;
        this.renavamText = renavamText;
        this.textView666 = textView666;
        this.thirdPartyVehicleAuthorizationOptions = thirdPartyVehicleAuthorizationOptions;
        this.thirdPartyVehicleText = thirdPartyVehicleText;
        this.vehicleBrandInput = vehicleBrandInput;
        this.vehicleBrandText = vehicleBrandText;
        this.vehicleCategoryLabel = vehicleCategoryLabel;
        this.vehicleCategoryValue = vehicleCategoryValue;
        this.vehicleCpfCnpjInput = vehicleCpfCnpjInput;
        this.vehicleCpfCnpjText = vehicleCpfCnpjText;
        this.vehicleModelInput = vehicleModelInput;
        this.vehicleModelText = vehicleModelText;
        this.vehicleNameOwnerText = vehicleNameOwnerText;
        this.vehicleTypeLabel = vehicleTypeLabel;
        this.vehicleTypeLine = vehicleTypeLine;
        this.vehicleTypeValue = vehicleTypeValue;
        this.vehicleYearExerciseText = vehicleYearExerciseText;
        this.vehicleYearModelText = vehicleYearModelText;
        this.vehicleYearText = vehicleYearText;
        this.viewChassis = viewChassis;
        this.viewUfCrlv = viewUfCrlv;
        this.yearExerciseInput = yearExerciseInput;
        this.yearInput = yearInput;
        this.yearModelInput = yearModelInput;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // The NestedScrollView at the top of the layout. This is the view a fragment should return
        // as its content.
        return rootView;
    }

    @NonNull
    public static EditCrlvFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout_* attributes
        // against, so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditCrlvFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and adds the view by hand below. Inflating
        // with true would return the parent instead of the layout root, and bind would then look
        // for the ids in the wrong view.
        View root = inflater.inflate(R.layout.edit_crlv_fragment, parent, false);
        // A null parent with attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Precondition: rootView must be the NestedScrollView root of edit_crlv_fragment, and every
     * required id must be among its descendants. findChildViewById skips rootView itself, so an id
     * on the root view would never match.
     */
    @NonNull
    public static EditCrlvFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any lookup that returns null breaks out of this labeled block at once. id still holds
        // the id just tried, so the error below names the first missing view in this order.
        // Reordering the lookups changes which id gets reported when several are missing.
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

            id = R.id.help_crlv_field_dialog;
            // Typed as plain View because only the root of the included layout is needed here. Its
            // own children are looked up by the nested binding.
            View helpCrlvFieldDialog = ViewBindings.findChildViewById(rootView, id);
            if (helpCrlvFieldDialog == null) {
                break missingId;
            }
            // The included view is passed to the nested binding before the remaining lookups run,
            // so a problem inside the include shows up before any later missing id does.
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

            id = R.id.radio_own;
            RadioButton radioOwn = ViewBindings.findChildViewById(rootView, id);
            if (radioOwn == null) {
                break missingId;
            }

            id = R.id.radio_third;
            RadioButton radioThird = ViewBindings.findChildViewById(rootView, id);
            if (radioThird == null) {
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

            // Looked up and required like every other id, so this view cannot be deleted from the
            // layout without removing it here too.
            id = R.id.textView666;
            TextView textView666 = ViewBindings.findChildViewById(rootView, id);
            if (textView666 == null) {
                break missingId;
            }

            id = R.id.third_party_vehicle_authorization_options;
            RadioGroup thirdPartyVehicleAuthorizationOptions = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyVehicleAuthorizationOptions == null) {
                break missingId;
            }

            id = R.id.third_party_vehicle_text;
            TextView thirdPartyVehicleText = ViewBindings.findChildViewById(rootView, id);
            if (thirdPartyVehicleText == null) {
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

            id = R.id.vehicle_category_label;
            TextView vehicleCategoryLabel = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCategoryLabel == null) {
                break missingId;
            }

            id = R.id.vehicle_category_value;
            Spinner vehicleCategoryValue = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCategoryValue == null) {
                break missingId;
            }

            id = R.id.vehicle_cpf_cnpj_input;
            TextInputLayout vehicleCpfCnpjInput = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCpfCnpjInput == null) {
                break missingId;
            }

            id = R.id.vehicle_cpf_cnpj_text;
            TextInputEditText vehicleCpfCnpjText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleCpfCnpjText == null) {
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

            id = R.id.vehicle_type_label;
            TextView vehicleTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTypeLabel == null) {
                break missingId;
            }

            id = R.id.vehicle_type_line;
            View vehicleTypeLine = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTypeLine == null) {
                break missingId;
            }

            id = R.id.vehicle_type_value;
            TextView vehicleTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (vehicleTypeValue == null) {
                break missingId;
            }

            id = R.id.vehicle_year_exercise_text;
            TextInputEditText vehicleYearExerciseText = ViewBindings.findChildViewById(rootView, id);
            if (vehicleYearExerciseText == null) {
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

            id = R.id.view_chassis;
            View viewChassis = ViewBindings.findChildViewById(rootView, id);
            if (viewChassis == null) {
                break missingId;
            }

            id = R.id.view_uf_crlv;
            // Found by id like the standard widgets. The layout must declare this id on a ViewUf,
            // because the generic lookup assigns the result to that type.
            ViewUf viewUfCrlv = ViewBindings.findChildViewById(rootView, id);
            if (viewUfCrlv == null) {
                break missingId;
            }

            id = R.id.year_exercise_input;
            TextInputLayout yearExerciseInput = ViewBindings.findChildViewById(rootView, id);
            if (yearExerciseInput == null) {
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

            // Reached only when all lookups succeeded. The cast throws ClassCastException if the
            // root is not a NestedScrollView, for example when bind is given some other view that
            // happens to contain the same ids.
            return new EditCrlvFragmentBinding((NestedScrollView) rootView, chassisInput, chassisText, colorInput,
                    colorText, crlvNext, ctlEditCrlv, editCrlvGoBack, editCrlvTitle, binding_helpCrlvFieldDialog,
                    licensePlateInput, licensePlateText, nameOwnerInput, radioOwn, radioThird, removeCrlv, renavamInput,
                    renavamText, textView666, thirdPartyVehicleAuthorizationOptions, thirdPartyVehicleText,
                    vehicleBrandInput, vehicleBrandText, vehicleCategoryLabel, vehicleCategoryValue,
                    vehicleCpfCnpjInput, vehicleCpfCnpjText, vehicleModelInput, vehicleModelText,
                    vehicleNameOwnerText, vehicleTypeLabel, vehicleTypeLine, vehicleTypeValue, vehicleYearExerciseText,
                    vehicleYearModelText, vehicleYearText, viewChassis, viewUfCrlv, yearExerciseInput, yearInput,
                    yearModelInput);
        }
        // Turns the numeric id into its package:type/name form, such as something ending in
        // id/chassis_input, so the message shows the layout name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails with NullPointerException rather than returning null. The caller gets either a
        // fully populated binding or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
