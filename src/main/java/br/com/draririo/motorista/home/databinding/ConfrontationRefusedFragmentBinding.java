package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds references to the views of confrontation_refused_fragment, including nested bindings for
 * two included layouts. Instances exist only when every view was found here and inside those
 * includes.
 */
public final class ConfrontationRefusedFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final TextInputLayout confrontationReceiverTypeInput;

    @NonNull
    public final MaterialAutoCompleteTextView confrontationReceiverTypeText;

    @NonNull
    public final TextInputLayout confrontationRefusedTypeInput;

    @NonNull
    public final MaterialAutoCompleteTextView confrontationRefusedTypeText;

    @NonNull
    public final ConstraintLayout content;

    /**
     * This is a nested binding, not a view. Its getRoot returns the included FrameLayout.
     */
    @NonNull
    public final ConfrontationItemBinding incConfrontationItem;

    @NonNull
    public final GpsInfoDefaultBinding incGpsInfo;

    @NonNull
    public final NestedScrollView nsvRefusedFragment;

    @NonNull
    public final ProgressBar pbProgressAddress;

    @NonNull
    public final TextInputLayout refusedReportDescription;

    @NonNull
    public final TextInputEditText refusedReportInputText;

    /**
     * This is the same object as rootView. bind assigns the root itself rather than searching for
     * it.
     */
    @NonNull
    public final ConstraintLayout reportInfoScreen;

    @NonNull
    public final ImageView titleIconBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout titleToolbar;

    private ConfrontationRefusedFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonContinue,
            @NonNull TextInputLayout confrontationReceiverTypeInput,
            @NonNull MaterialAutoCompleteTextView confrontationReceiverTypeText,
            @NonNull TextInputLayout confrontationRefusedTypeInput,
            @NonNull MaterialAutoCompleteTextView confrontationRefusedTypeText,
            @NonNull ConstraintLayout content,
            @NonNull ConfrontationItemBinding incConfrontationItem,
            @NonNull GpsInfoDefaultBinding incGpsInfo,
            @NonNull NestedScrollView nsvRefusedFragment, @NonNull ProgressBar pbProgressAddress,
            @NonNull TextInputLayout refusedReportDescription,
            @NonNull TextInputEditText refusedReportInputText,
            @NonNull ConstraintLayout reportInfoScreen, @NonNull ImageView titleIconBack,
            @NonNull TextView titleText, @NonNull ConstraintLayout titleToolbar) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.confrontationReceiverTypeInput = confrontationReceiverTypeInput;
        this.confrontationReceiverTypeText = confrontationReceiverTypeText;
        this.confrontationRefusedTypeInput = confrontationRefusedTypeInput;
        this.confrontationRefusedTypeText = confrontationRefusedTypeText;
        this.content = content;
        this.incConfrontationItem = incConfrontationItem;
        this.incGpsInfo = incGpsInfo;
        this.nsvRefusedFragment = nsvRefusedFragment;
        this.pbProgressAddress = pbProgressAddress;
        this.refusedReportDescription = refusedReportDescription;
        this.refusedReportInputText = refusedReportInputText;
        this.reportInfoScreen = reportInfoScreen;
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
    public static ConfrontationRefusedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfrontationRefusedFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always passed as false so the layout root is returned. When requested, it
        // is attached by hand afterwards.
        View root = inflater.inflate(R.layout.confrontation_refused_fragment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfrontationRefusedFragmentBinding bind(@NonNull View rootView) {
        // id tracks the identifier most recently tried, so the exception names the first view
        // found missing in the order below.
        int id;
        missingId: {
            id = R.id.button_continue;
            Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.confrontation_refused_type_input;
            TextInputLayout confrontationRefusedTypeInput = ViewBindings.findChildViewById(rootView, id);
            if (confrontationRefusedTypeInput == null) {
                break missingId;
            }

            id = R.id.confrontation_refused_type_text;
            MaterialAutoCompleteTextView confrontationRefusedTypeText = ViewBindings.findChildViewById(rootView, id);
            if (confrontationRefusedTypeText == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.inc_confrontation_item;
            // The include is first found as a plain View, so its absence is reported with this
            // layout's identifier before it is handed to the nested bind.
            View incConfrontationItem = ViewBindings.findChildViewById(rootView, id);
            if (incConfrontationItem == null) {
                break missingId;
            }
            // A failure inside the nested bind propagates from there with the inner layout's
            // identifier or a ClassCastException. None of the lookups after this point are
            // attempted.
            ConfrontationItemBinding binding_incConfrontationItem = ConfrontationItemBinding.bind(incConfrontationItem);

            id = R.id.inc_gps_info;
            View incGpsInfo = ViewBindings.findChildViewById(rootView, id);
            if (incGpsInfo == null) {
                break missingId;
            }
            // Exceptions from this nested bind also propagate unchanged and skip the remaining
            // lookups.
            GpsInfoDefaultBinding binding_incGpsInfo = GpsInfoDefaultBinding.bind(incGpsInfo);

            id = R.id.nsv_refused_fragment;
            NestedScrollView nsvRefusedFragment = ViewBindings.findChildViewById(rootView, id);
            if (nsvRefusedFragment == null) {
                break missingId;
            }

            id = R.id.pb_progress_address;
            ProgressBar pbProgressAddress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgressAddress == null) {
                break missingId;
            }

            id = R.id.refused_report_description;
            TextInputLayout refusedReportDescription = ViewBindings.findChildViewById(rootView, id);
            if (refusedReportDescription == null) {
                break missingId;
            }

            id = R.id.refused_report_input_text;
            TextInputEditText refusedReportInputText = ViewBindings.findChildViewById(rootView, id);
            if (refusedReportInputText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Because this cast sits midway, a missing view
            // from the lookups above is reported before a wrong root type would be.
            ConstraintLayout reportInfoScreen = (ConstraintLayout) rootView;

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

            // The root cast repeats the one made for reportInfoScreen and cannot fail here.
            return new ConfrontationRefusedFragmentBinding((ConstraintLayout) rootView, buttonContinue,
                    confrontationReceiverTypeInput, confrontationReceiverTypeText,
                    confrontationRefusedTypeInput, confrontationRefusedTypeText, content,
                    binding_incConfrontationItem, binding_incGpsInfo, nsvRefusedFragment,
                    pbProgressAddress, refusedReportDescription, refusedReportInputText,
                    reportInfoScreen, titleIconBack, titleText, titleToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
