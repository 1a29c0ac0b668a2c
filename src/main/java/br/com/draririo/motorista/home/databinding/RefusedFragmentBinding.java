package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Progress;
import br.com.draririo.motorista.home.R;

/**
 * This class implements the ViewBinding interface,
 * it's responsible to hold reference to all Refused View components
 */
public final class RefusedFragmentBinding implements ViewBinding {
    /**
     * The root of this layout is a LinearLayout, so getRoot returns that type rather than a
     * ConstraintLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Progress dfProgressRefused;

    @NonNull
    public final TextView dfRefusedActionDescription;

    @NonNull
    public final Button dfRefusedButton;

    @NonNull
    public final TextView dfRefusedGPSText;

    @NonNull
    public final ConstraintLayout dfRefusedReceiverGPS;

    @NonNull
    public final ConstraintLayout dfRefusedTitle;

    @NonNull
    public final ImageView dfRefusedTitleIconBack;

    @NonNull
    public final TextView dfRefusedTitleText;

    @NonNull
    public final Spinner dfSpinnerRefused;

    /**
     * This field holds the binding of an included layout, not a view, and is reached through its
     * own fields or getRoot.
     */
    @NonNull
    public final DfSupportMsgFailureReasonBinding dfSupportMsgFailure;

    @NonNull
    public final ImageView gpsSignalUnsuccessfulInfo;

    /**
     * Only bind calls this, after ten child lookups and one nested bind have succeeded. All eleven
     * arguments after the root are therefore non-null.
     */
    private RefusedFragmentBinding(@NonNull LinearLayout rootView, @NonNull Progress dfProgressRefused, @NonNull TextView dfRefusedActionDescription, @NonNull Button dfRefusedButton, @NonNull TextView dfRefusedGPSText, @NonNull ConstraintLayout dfRefusedReceiverGPS, @NonNull ConstraintLayout dfRefusedTitle, @NonNull ImageView dfRefusedTitleIconBack, @NonNull TextView dfRefusedTitleText, @NonNull Spinner dfSpinnerRefused, @NonNull DfSupportMsgFailureReasonBinding dfSupportMsgFailure, @NonNull ImageView gpsSignalUnsuccessfulInfo) {
        this.rootView = rootView;
        this.dfProgressRefused = dfProgressRefused;
        this.dfRefusedActionDescription = dfRefusedActionDescription;
        this.dfRefusedButton = dfRefusedButton;
        this.dfRefusedGPSText = dfRefusedGPSText;
        this.dfRefusedReceiverGPS = dfRefusedReceiverGPS;
        this.dfRefusedTitle = dfRefusedTitle;
        this.dfRefusedTitleIconBack = dfRefusedTitleIconBack;
        this.dfRefusedTitleText = dfRefusedTitleText;
        this.dfSpinnerRefused = dfSpinnerRefused;
        this.dfSupportMsgFailure = dfSupportMsgFailure;
        this.gpsSignalUnsuccessfulInfo = gpsSignalUnsuccessfulInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefusedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefusedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a given parent still
        // supplies its layout params. Attaching is done separately below.
        View root = inflater.inflate(R.layout.refused_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefusedFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every view bound here is a child of the root, so each one is looked up and nothing
        // besides the root itself is taken from a cast. id is set before each search so that a
        // break reports the first missing view.
        missingId: {
            id = R.id.df_progress_refused;
            Progress dfProgressRefused = ViewBindings.findChildViewById(rootView, id);
            if (dfProgressRefused == null) {
                break missingId;
            }

            id = R.id.df_refused_action_description;
            TextView dfRefusedActionDescription = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedActionDescription == null) {
                break missingId;
            }

            id = R.id.df_refused_button;
            Button dfRefusedButton = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedButton == null) {
                break missingId;
            }

            id = R.id.df_refused_GPS_text;
            TextView dfRefusedGPSText = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedGPSText == null) {
                break missingId;
            }

            id = R.id.df_refused_receiver_GPS;
            ConstraintLayout dfRefusedReceiverGPS = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedReceiverGPS == null) {
                break missingId;
            }

            id = R.id.df_refused_Title;
            ConstraintLayout dfRefusedTitle = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedTitle == null) {
                break missingId;
            }

            id = R.id.df_refused_title_icon_back;
            ImageView dfRefusedTitleIconBack = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedTitleIconBack == null) {
                break missingId;
            }

            id = R.id.df_refused_title_text;
            TextView dfRefusedTitleText = ViewBindings.findChildViewById(rootView, id);
            if (dfRefusedTitleText == null) {
                break missingId;
            }

            id = R.id.df_spinner_refused;
            Spinner dfSpinnerRefused = ViewBindings.findChildViewById(rootView, id);
            if (dfSpinnerRefused == null) {
                break missingId;
            }

            id = R.id.df_support_msg_failure;
            // The include is found as a plain View first, and only its presence is checked here.
            View dfSupportMsgFailure = ViewBindings.findChildViewById(rootView, id);
            if (dfSupportMsgFailure == null) {
                break missingId;
            }
            // Any error from the nested bind propagates from here as is, without the message
            // below.
            DfSupportMsgFailureReasonBinding binding_dfSupportMsgFailure = DfSupportMsgFailureReasonBinding.bind(dfSupportMsgFailure);

            id = R.id.gps_signal_unsuccessful_info;
            ImageView gpsSignalUnsuccessfulInfo = ViewBindings.findChildViewById(rootView, id);
            if (gpsSignalUnsuccessfulInfo == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens only here, after every lookup has
            // passed. A root of another type throws ClassCastException at this point.
            return new RefusedFragmentBinding((LinearLayout) rootView, dfProgressRefused, dfRefusedActionDescription, dfRefusedButton, dfRefusedGPSText, dfRefusedReceiverGPS, dfRefusedTitle, dfRefusedTitleIconBack, dfRefusedTitleText, dfSpinnerRefused, binding_dfSupportMsgFailure, gpsSignalUnsuccessfulInfo);
        }
        // This is reached only through a break, with id naming the view whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
