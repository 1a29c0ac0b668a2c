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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * This class implements the ViewBinding interface,
 * it's responsible to hold reference to all Receiver Info Select Client View components
 */
public final class ReceiverInfoDialogSelectClientNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Spinner clientNameSpinner;

    @NonNull
    public final ImageView closeChooseClient;

    @NonNull
    public final Button confirmClientName;

    @NonNull
    public final TextView createCafText;

    @NonNull
    public final ConstraintLayout messageDialog;

    @NonNull
    public final ImageView plateInfoAlertIcon;

    /**
     * The constructor is private, so instances come only from bind. bind null-checks every view
     * first, so the fields are never null.
     */
    private ReceiverInfoDialogSelectClientNameBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner clientNameSpinner, @NonNull ImageView closeChooseClient, @NonNull Button confirmClientName, @NonNull TextView createCafText, @NonNull ConstraintLayout messageDialog, @NonNull ImageView plateInfoAlertIcon) {
        this.rootView = rootView;
        this.clientNameSpinner = clientNameSpinner;
        this.closeChooseClient = closeChooseClient;
        this.confirmClientName = confirmClientName;
        this.createCafText = createCafText;
        this.messageDialog = messageDialog;
        this.plateInfoAlertIcon = plateInfoAlertIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiverInfoDialogSelectClientNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiverInfoDialogSelectClientNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a given parent still
        // supplies its layout params. Attaching, when asked for, happens just below.
        View root = inflater.inflate(R.layout.receiver_info_dialog_select_client_name, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReceiverInfoDialogSelectClientNameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the lookup. A break then leaves id naming the first view
        // not found, in the order written here.
        missingId: {
            id = R.id.client_name_spinner;
            Spinner clientNameSpinner = ViewBindings.findChildViewById(rootView, id);
            if (clientNameSpinner == null) {
                break missingId;
            }

            id = R.id.close_choose_client;
            ImageView closeChooseClient = ViewBindings.findChildViewById(rootView, id);
            if (closeChooseClient == null) {
                break missingId;
            }

            id = R.id.confirm_client_name;
            Button confirmClientName = ViewBindings.findChildViewById(rootView, id);
            if (confirmClientName == null) {
                break missingId;
            }

            id = R.id.create_caf_text;
            TextView createCafText = ViewBindings.findChildViewById(rootView, id);
            if (createCafText == null) {
                break missingId;
            }

            // The root is itself this view, so it is cast rather than looked up. A root of any
            // other type throws ClassCastException.
            ConstraintLayout messageDialog = (ConstraintLayout) rootView;

            id = R.id.plate_info_alert_icon;
            ImageView plateInfoAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (plateInfoAlertIcon == null) {
                break missingId;
            }

            return new ReceiverInfoDialogSelectClientNameBinding((ConstraintLayout) rootView, clientNameSpinner, closeChooseClient, confirmClientName, createCafText, messageDialog, plateInfoAlertIcon);
        }
        // This is reached only through a break, with id set by the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
