package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds direct references to every view of the confrontation_item layout so callers avoid repeated
 * lookups. Every field is non-null once an instance exists, because bind refuses to build one when
 * any listed view is absent.
 */
public final class ConfrontationItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView. bind assigns the root itself here rather than looking
     * up a child.
     */
    @NonNull
    public final FrameLayout cardFrame;

    @NonNull
    public final CardView cardViewItem;

    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final TextView clientReceiverName;

    @NonNull
    public final TextView confrontationDescription;

    @NonNull
    public final LinearLayout confrontationExpandableArea;

    @NonNull
    public final ConstraintLayout constrLayoutSpecialMessage;

    @NonNull
    public final TextView deliveryInvoice;

    @NonNull
    public final TextView deliveryOrderNumber;

    @NonNull
    public final TextView driverDeliverName;

    @NonNull
    public final ImageButton expandButton;

    @NonNull
    public final ConstraintLayout icons;

    @NonNull
    public final TextView labelLeftIcon;

    @NonNull
    public final TextView labelRightIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ConstraintLayout leftLayout;

    @NonNull
    public final TextView receivedDate;

    @NonNull
    public final TextView receiverAddress;

    @NonNull
    public final TextView receiverAwb;

    @NonNull
    public final TextView receiverCep;

    @NonNull
    public final TextView receiverName;

    @NonNull
    public final TextView receiverSender;

    @NonNull
    public final TextView receiverVolume;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView specialMessage;

    @NonNull
    public final TextView statusDescriptionCenter;

    @NonNull
    public final TextView statusDescriptionTextStart;

    @NonNull
    public final ConstraintLayout statusLayout;

    /**
     * Arguments are assigned by position. Many of them share the TextView type, so swapping two
     * still compiles but wires the wrong view to a field.
     */
    private ConfrontationItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cardFrame,
            @NonNull CardView cardViewItem, @NonNull ConstraintLayout clItem,
            @NonNull TextView clientReceiverName, @NonNull TextView confrontationDescription,
            @NonNull LinearLayout confrontationExpandableArea,
            @NonNull ConstraintLayout constrLayoutSpecialMessage, @NonNull TextView deliveryInvoice,
            @NonNull TextView deliveryOrderNumber, @NonNull TextView driverDeliverName,
            @NonNull ImageButton expandButton, @NonNull ConstraintLayout icons,
            @NonNull TextView labelLeftIcon, @NonNull TextView labelRightIcon,
            @NonNull ImageView leftIcon, @NonNull ConstraintLayout leftLayout,
            @NonNull TextView receivedDate, @NonNull TextView receiverAddress,
            @NonNull TextView receiverAwb, @NonNull TextView receiverCep,
            @NonNull TextView receiverName, @NonNull TextView receiverSender,
            @NonNull TextView receiverVolume, @NonNull ImageView rightIcon,
            @NonNull TextView specialMessage, @NonNull TextView statusDescriptionCenter,
            @NonNull TextView statusDescriptionTextStart,
            @NonNull ConstraintLayout statusLayout) {
        this.rootView = rootView;
        this.cardFrame = cardFrame;
        this.cardViewItem = cardViewItem;
        this.clItem = clItem;
        this.clientReceiverName = clientReceiverName;
        this.confrontationDescription = confrontationDescription;
        this.confrontationExpandableArea = confrontationExpandableArea;
        this.constrLayoutSpecialMessage = constrLayoutSpecialMessage;
        this.deliveryInvoice = deliveryInvoice;
        this.deliveryOrderNumber = deliveryOrderNumber;
        this.driverDeliverName = driverDeliverName;
        this.expandButton = expandButton;
        this.icons = icons;
        this.labelLeftIcon = labelLeftIcon;
        this.labelRightIcon = labelRightIcon;
        this.leftIcon = leftIcon;
        this.leftLayout = leftLayout;
        this.receivedDate = receivedDate;
        this.receiverAddress = receiverAddress;
        this.receiverAwb = receiverAwb;
        this.receiverCep = receiverCep;
        this.receiverName = receiverName;
        this.receiverSender = receiverSender;
        this.receiverVolume = receiverVolume;
        this.rightIcon = rightIcon;
        this.specialMessage = specialMessage;
        this.statusDescriptionCenter = statusDescriptionCenter;
        this.statusDescriptionTextStart = statusDescriptionTextStart;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout root's layout_* attributes are not resolved against any
     * container, so the caller must attach and size the returned view itself.
     */
    @NonNull
    public static ConfrontationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfrontationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always passed as false so the call returns the layout root, not the
        // parent. The parent only supplies layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.confrontation_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfrontationItemBinding bind(@NonNull View rootView) {
        // id always holds the identifier most recently tried. When a lookup fails, the block exits
        // with the first missing view's identifier still in id, and that name goes into the
        // exception. Lookups run in the order shown, so if several views are missing only the
        // earliest is reported.
        int id;
        missingId: {
            // The root must be a FrameLayout. Any other root type fails here with
            // ClassCastException before any child is checked.
            FrameLayout cardFrame = (FrameLayout) rootView;

            id = R.id.card_view_item;
            CardView cardViewItem = ViewBindings.findChildViewById(rootView, id);
            if (cardViewItem == null) {
                break missingId;
            }

            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.client_receiver_name;
            TextView clientReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (clientReceiverName == null) {
                break missingId;
            }

            id = R.id.confrontation_description;
            TextView confrontationDescription = ViewBindings.findChildViewById(rootView, id);
            if (confrontationDescription == null) {
                break missingId;
            }

            id = R.id.confrontation_expandable_area;
            LinearLayout confrontationExpandableArea = ViewBindings.findChildViewById(rootView, id);
            if (confrontationExpandableArea == null) {
                break missingId;
            }

            id = R.id.constr_layout_special_message;
            ConstraintLayout constrLayoutSpecialMessage = ViewBindings.findChildViewById(rootView, id);
            if (constrLayoutSpecialMessage == null) {
                break missingId;
            }

            id = R.id.delivery_invoice;
            TextView deliveryInvoice = ViewBindings.findChildViewById(rootView, id);
            if (deliveryInvoice == null) {
                break missingId;
            }

            id = R.id.delivery_order_number;
            TextView deliveryOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOrderNumber == null) {
                break missingId;
            }

            id = R.id.driver_deliver_name;
            TextView driverDeliverName = ViewBindings.findChildViewById(rootView, id);
            if (driverDeliverName == null) {
                break missingId;
            }

            id = R.id.expand_button;
            ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }

            id = R.id.icons;
            ConstraintLayout icons = ViewBindings.findChildViewById(rootView, id);
            if (icons == null) {
                break missingId;
            }

            id = R.id.label_left_icon;
            TextView labelLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (labelLeftIcon == null) {
                break missingId;
            }

            id = R.id.label_right_icon;
            TextView labelRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (labelRightIcon == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.left_layout;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.received_date;
            TextView receivedDate = ViewBindings.findChildViewById(rootView, id);
            if (receivedDate == null) {
                break missingId;
            }

            id = R.id.receiver_address;
            TextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (receiverAddress == null) {
                break missingId;
            }

            id = R.id.receiver_awb;
            TextView receiverAwb = ViewBindings.findChildViewById(rootView, id);
            if (receiverAwb == null) {
                break missingId;
            }

            id = R.id.receiver_cep;
            TextView receiverCep = ViewBindings.findChildViewById(rootView, id);
            if (receiverCep == null) {
                break missingId;
            }

            id = R.id.receiver_name;
            TextView receiverName = ViewBindings.findChildViewById(rootView, id);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.receiver_sender;
            TextView receiverSender = ViewBindings.findChildViewById(rootView, id);
            if (receiverSender == null) {
                break missingId;
            }

            id = R.id.receiver_volume;
            TextView receiverVolume = ViewBindings.findChildViewById(rootView, id);
            if (receiverVolume == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.special_message;
            TextView specialMessage = ViewBindings.findChildViewById(rootView, id);
            if (specialMessage == null) {
                break missingId;
            }

            id = R.id.status_description_center;
            TextView statusDescriptionCenter = ViewBindings.findChildViewById(rootView, id);
            if (statusDescriptionCenter == null) {
                break missingId;
            }

            id = R.id.status_description_text_start;
            TextView statusDescriptionTextStart = ViewBindings.findChildViewById(rootView, id);
            if (statusDescriptionTextStart == null) {
                break missingId;
            }

            id = R.id.status_layout;
            ConstraintLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // This is reached only when every lookup above succeeded. The cast repeats the one at
            // the top of the block and cannot fail here.
            return new ConfrontationItemBinding((FrameLayout) rootView, cardFrame, cardViewItem,
                    clItem, clientReceiverName, confrontationDescription,
                    confrontationExpandableArea, constrLayoutSpecialMessage, deliveryInvoice,
                    deliveryOrderNumber, driverDeliverName, expandButton, icons, labelLeftIcon,
                    labelRightIcon, leftIcon, leftLayout, receivedDate, receiverAddress,
                    receiverAwb, receiverCep, receiverName, receiverSender, receiverVolume,
                    rightIcon, specialMessage, statusDescriptionCenter, statusDescriptionTextStart,
                    statusLayout);
        }
        // This is reached only through a break, so id is always one of the identifiers above. It
        // resolves to a name in the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
