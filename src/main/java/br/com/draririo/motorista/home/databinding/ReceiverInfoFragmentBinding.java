package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Progress;
import br.com.draririo.motorista.home.R;

/**
 * This class implements the ViewBinding interface,
 * it's responsible to hold reference to all Receiver Info View components
 */
public final class ReceiverInfoFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReceiverDoc;

    @NonNull
    public final Button btnReceiverSignature;

    @NonNull
    public final ConstraintLayout deliveryFlowContent;

    @NonNull
    public final TextView deliveryFlowGPSText;

    @NonNull
    public final ProgressBar deliveryFlowLoading;

    @NonNull
    public final ConstraintLayout deliveryFlowReceiverGPS;

    @NonNull
    public final ConstraintLayout deliveryFlowSignScreen;

    @NonNull
    public final ConstraintLayout deliveryFlowTitle;

    @NonNull
    public final ImageView deliveryFlowTitleIconBack;

    @NonNull
    public final TextView deliveryFlowTitleText;

    @NonNull
    public final EditText dfCompleteName;

    @NonNull
    public final EditText dfConferenceQuantity;

    @NonNull
    public final Spinner dfNameType;

    @NonNull
    public final Spinner dfNeighborType;

    @NonNull
    public final EditText dfRecDocument;

    @NonNull
    public final Progress dfReceiverProgress;

    @NonNull
    public final Button dfReceiverSwitchKeyboard;

    @NonNull
    public final Spinner dfSpinnerConference;

    @NonNull
    public final Spinner dfSpinnerDocuments;

    @NonNull
    public final ImageView gpsSignalReceiverInfo;

    /**
     * This field holds the binding of an included layout, not a view. Its top view comes from
     * incAwbItem.getRoot().
     */
    @NonNull
    public final AwbListItemBinding incAwbItem;

    @NonNull
    public final NestedScrollView nsvReceiverInfoFragment;

    @NonNull
    public final ConstraintLayout reverseCollectionButton;

    @NonNull
    public final Button reverseCollectionButtonConfirm;

    @NonNull
    public final ConstraintLayout signAndDocumentPictureButtons;

    @NonNull
    public final TextView txtView2;

    /**
     * Only bind calls this. By then 25 child lookups have succeeded and the root was cast, so all
     * 26 view arguments are non-null.
     */
    private ReceiverInfoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReceiverDoc, @NonNull Button btnReceiverSignature, @NonNull ConstraintLayout deliveryFlowContent, @NonNull TextView deliveryFlowGPSText, @NonNull ProgressBar deliveryFlowLoading, @NonNull ConstraintLayout deliveryFlowReceiverGPS, @NonNull ConstraintLayout deliveryFlowSignScreen, @NonNull ConstraintLayout deliveryFlowTitle, @NonNull ImageView deliveryFlowTitleIconBack, @NonNull TextView deliveryFlowTitleText, @NonNull EditText dfCompleteName, @NonNull EditText dfConferenceQuantity, @NonNull Spinner dfNameType, @NonNull Spinner dfNeighborType, @NonNull EditText dfRecDocument, @NonNull Progress dfReceiverProgress, @NonNull Button dfReceiverSwitchKeyboard, @NonNull Spinner dfSpinnerConference, @NonNull Spinner dfSpinnerDocuments, @NonNull ImageView gpsSignalReceiverInfo, @NonNull AwbListItemBinding incAwbItem, @NonNull NestedScrollView nsvReceiverInfoFragment, @NonNull ConstraintLayout reverseCollectionButton, @NonNull Button reverseCollectionButtonConfirm, @NonNull ConstraintLayout signAndDocumentPictureButtons, @NonNull TextView txtView2) {
        this.rootView = rootView;
        this.btnReceiverDoc = btnReceiverDoc;
        this.btnReceiverSignature = btnReceiverSignature;
        this.deliveryFlowContent = deliveryFlowContent;
        this.deliveryFlowGPSText = deliveryFlowGPSText;
        this.deliveryFlowLoading = deliveryFlowLoading;
        this.deliveryFlowReceiverGPS = deliveryFlowReceiverGPS;
        this.deliveryFlowSignScreen = deliveryFlowSignScreen;
        this.deliveryFlowTitle = deliveryFlowTitle;
        this.deliveryFlowTitleIconBack = deliveryFlowTitleIconBack;
        this.deliveryFlowTitleText = deliveryFlowTitleText;
        this.dfCompleteName = dfCompleteName;
        this.dfConferenceQuantity = dfConferenceQuantity;
        this.dfNameType = dfNameType;
        this.dfNeighborType = dfNeighborType;
        this.dfRecDocument = dfRecDocument;
        this.dfReceiverProgress = dfReceiverProgress;
        this.dfReceiverSwitchKeyboard = dfReceiverSwitchKeyboard;
        this.dfSpinnerConference = dfSpinnerConference;
        this.dfSpinnerDocuments = dfSpinnerDocuments;
        this.gpsSignalReceiverInfo = gpsSignalReceiverInfo;
        this.incAwbItem = incAwbItem;
        this.nsvReceiverInfoFragment = nsvReceiverInfoFragment;
        this.reverseCollectionButton = reverseCollectionButton;
        this.reverseCollectionButtonConfirm = reverseCollectionButtonConfirm;
        this.signAndDocumentPictureButtons = signAndDocumentPictureButtons;
        this.txtView2 = txtView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiverInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from one and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiverInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a given parent still
        // supplies its layout params. The binding is built the same way whether or not the root is
        // attached.
        View root = inflater.inflate(R.layout.receiver_info_fragment, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiverInfoFragmentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id before searching, and a null result breaks out of this block. The
        // code after the block then reports the first missing view in this order. Reordering the
        // steps changes which id is reported when several views are missing, but not whether bind
        // succeeds.
        missingId: {
            id = R.id.btn_receiver_doc;
            Button btnReceiverDoc = ViewBindings.findChildViewById(rootView, id);
            if (btnReceiverDoc == null) {
                break missingId;
            }

            id = R.id.btn_receiver_signature;
            Button btnReceiverSignature = ViewBindings.findChildViewById(rootView, id);
            if (btnReceiverSignature == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_Content;
            ConstraintLayout deliveryFlowContent = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowContent == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_GPS_text;
            TextView deliveryFlowGPSText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowGPSText == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_Loading;
            ProgressBar deliveryFlowLoading = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowLoading == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_receiver_GPS;
            ConstraintLayout deliveryFlowReceiverGPS = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowReceiverGPS == null) {
                break missingId;
            }

            // The root view is this layout, so it takes a cast instead of a lookup and leaves id
            // unchanged. After this line, deliveryFlowSignScreen and the root field refer to the
            // same object. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout deliveryFlowSignScreen = (ConstraintLayout) rootView;

            id = R.id.deliveryFlow_Title;
            ConstraintLayout deliveryFlowTitle = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowTitle == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_title_icon_back;
            ImageView deliveryFlowTitleIconBack = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowTitleIconBack == null) {
                break missingId;
            }

            id = R.id.deliveryFlow_title_text;
            TextView deliveryFlowTitleText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFlowTitleText == null) {
                break missingId;
            }

            id = R.id.df_complete_name;
            EditText dfCompleteName = ViewBindings.findChildViewById(rootView, id);
            if (dfCompleteName == null) {
                break missingId;
            }

            id = R.id.df_conference_quantity;
            EditText dfConferenceQuantity = ViewBindings.findChildViewById(rootView, id);
            if (dfConferenceQuantity == null) {
                break missingId;
            }

            id = R.id.df_name_type;
            Spinner dfNameType = ViewBindings.findChildViewById(rootView, id);
            if (dfNameType == null) {
                break missingId;
            }

            id = R.id.df_neighbor_type;
            Spinner dfNeighborType = ViewBindings.findChildViewById(rootView, id);
            if (dfNeighborType == null) {
                break missingId;
            }

            id = R.id.df_rec_document;
            EditText dfRecDocument = ViewBindings.findChildViewById(rootView, id);
            if (dfRecDocument == null) {
                break missingId;
            }

            id = R.id.df_receiver_progress;
            // The lookup is generic, so the cast to Progress is applied at this assignment. A view
            // of another type under this id throws ClassCastException rather than breaking out to
            // the missing-view message.
            Progress dfReceiverProgress = ViewBindings.findChildViewById(rootView, id);
            if (dfReceiverProgress == null) {
                break missingId;
            }

            id = R.id.df_receiver_switch_keyboard;
            Button dfReceiverSwitchKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (dfReceiverSwitchKeyboard == null) {
                break missingId;
            }

            id = R.id.df_spinner_conference;
            Spinner dfSpinnerConference = ViewBindings.findChildViewById(rootView, id);
            if (dfSpinnerConference == null) {
                break missingId;
            }

            id = R.id.df_spinner_documents;
            Spinner dfSpinnerDocuments = ViewBindings.findChildViewById(rootView, id);
            if (dfSpinnerDocuments == null) {
                break missingId;
            }

            id = R.id.gps_signal_receiver_info;
            ImageView gpsSignalReceiverInfo = ViewBindings.findChildViewById(rootView, id);
            if (gpsSignalReceiverInfo == null) {
                break missingId;
            }

            id = R.id.inc_awb_item;
            // An included layout is found as a plain View and then passed to its own binding
            // class. A null check here covers only the include itself.
            View incAwbItem = ViewBindings.findChildViewById(rootView, id);
            if (incAwbItem == null) {
                break missingId;
            }
            // A failure inside the nested bind propagates from here unchanged, and the
            // missing-view message below is not produced for it.
            AwbListItemBinding binding_incAwbItem = AwbListItemBinding.bind(incAwbItem);

            id = R.id.nsv_receiver_info_fragment;
            NestedScrollView nsvReceiverInfoFragment = ViewBindings.findChildViewById(rootView, id);
            if (nsvReceiverInfoFragment == null) {
                break missingId;
            }

            id = R.id.reverse_collection_button;
            ConstraintLayout reverseCollectionButton = ViewBindings.findChildViewById(rootView, id);
            if (reverseCollectionButton == null) {
                break missingId;
            }

            id = R.id.reverse_collection_button_confirm;
            Button reverseCollectionButtonConfirm = ViewBindings.findChildViewById(rootView, id);
            if (reverseCollectionButtonConfirm == null) {
                break missingId;
            }

            id = R.id.sign_and_document_picture_buttons;
            ConstraintLayout signAndDocumentPictureButtons = ViewBindings.findChildViewById(rootView, id);
            if (signAndDocumentPictureButtons == null) {
                break missingId;
            }

            id = R.id.txtView2;
            TextView txtView2 = ViewBindings.findChildViewById(rootView, id);
            if (txtView2 == null) {
                break missingId;
            }

            // The root is cast a second time for the root field. The same object is also passed as
            // deliveryFlowSignScreen.
            return new ReceiverInfoFragmentBinding((ConstraintLayout) rootView, btnReceiverDoc, btnReceiverSignature, deliveryFlowContent, deliveryFlowGPSText, deliveryFlowLoading, deliveryFlowReceiverGPS, deliveryFlowSignScreen, deliveryFlowTitle, deliveryFlowTitleIconBack, deliveryFlowTitleText, dfCompleteName, dfConferenceQuantity, dfNameType, dfNeighborType, dfRecDocument, dfReceiverProgress, dfReceiverSwitchKeyboard, dfSpinnerConference, dfSpinnerDocuments, gpsSignalReceiverInfo, binding_incAwbItem, nsvReceiverInfoFragment, reverseCollectionButton, reverseCollectionButtonConfirm, signAndDocumentPictureButtons, txtView2);
        }
        // This is reached only through a break. id holds the last value assigned before it, which
        // names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
