package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for reverse_collect_checklist_layout with seventeen public view fields. The root is
 * exposed both through getRoot and as deliveryFlowSignScreen.
 */
public final class ReverseCollectChecklistLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checklistSignatureButton;

  @NonNull
  public final Button checklistUnsuccessfulButton;

  @NonNull
  public final ConstraintLayout deliveryFlowContent;

  @NonNull
  public final TextView deliveryFlowGPSTextReverse;

  @NonNull
  public final ConstraintLayout deliveryFlowReceiverGPS;

  @NonNull
  public final ConstraintLayout deliveryFlowSignScreen;

  @NonNull
  public final ConstraintLayout deliveryFlowTitle;

  @NonNull
  public final ImageView deliveryFlowTitleIconBackReverseCollect;

  @NonNull
  public final TextView deliveryFlowTitleText;

  @NonNull
  public final ImageView gpsSignalChecklistLayout;

  /**
   * nsvReceiverInfoFragment is a child scroll view found by id. The root of this layout is a
   * ConstraintLayout, not this view.
   */
  @NonNull
  public final NestedScrollView nsvReceiverInfoFragment;

  @NonNull
  public final TextView reverseCollectionChecklistItems;

  @NonNull
  public final ConstraintLayout reverseCollectionChecklistItemsCl;

  /**
   * Typed only as View, so callers get View methods alone unless they cast.
   */
  @NonNull
  public final View reverseCollectionChecklistLine;

  @NonNull
  public final ConstraintLayout reverseCollectionDocumentPhotoButton;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  private ReverseCollectChecklistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checklistSignatureButton, @NonNull Button checklistUnsuccessfulButton,
      @NonNull ConstraintLayout deliveryFlowContent,
      @NonNull TextView deliveryFlowGPSTextReverse,
      @NonNull ConstraintLayout deliveryFlowReceiverGPS,
      @NonNull ConstraintLayout deliveryFlowSignScreen, @NonNull ConstraintLayout deliveryFlowTitle,
      @NonNull ImageView deliveryFlowTitleIconBackReverseCollect,
      @NonNull TextView deliveryFlowTitleText, @NonNull ImageView gpsSignalChecklistLayout,
      @NonNull NestedScrollView nsvReceiverInfoFragment,
      @NonNull TextView reverseCollectionChecklistItems,
      @NonNull ConstraintLayout reverseCollectionChecklistItemsCl,
      @NonNull View reverseCollectionChecklistLine,
      @NonNull ConstraintLayout reverseCollectionDocumentPhotoButton, @NonNull TextView textView35,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.checklistSignatureButton = checklistSignatureButton;
    this.checklistUnsuccessfulButton = checklistUnsuccessfulButton;
    this.deliveryFlowContent = deliveryFlowContent;
    this.deliveryFlowGPSTextReverse = deliveryFlowGPSTextReverse;
    this.deliveryFlowReceiverGPS = deliveryFlowReceiverGPS;
    this.deliveryFlowSignScreen = deliveryFlowSignScreen;
    this.deliveryFlowTitle = deliveryFlowTitle;
    this.deliveryFlowTitleIconBackReverseCollect = deliveryFlowTitleIconBackReverseCollect;
    this.deliveryFlowTitleText = deliveryFlowTitleText;
    this.gpsSignalChecklistLayout = gpsSignalChecklistLayout;
    this.nsvReceiverInfoFragment = nsvReceiverInfoFragment;
    this.reverseCollectionChecklistItems = reverseCollectionChecklistItems;
    this.reverseCollectionChecklistItemsCl = reverseCollectionChecklistItemsCl;
    this.reverseCollectionChecklistLine = reverseCollectionChecklistLine;
    this.reverseCollectionDocumentPhotoButton = reverseCollectionDocumentPhotoButton;
    this.textView35 = textView35;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReverseCollectChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReverseCollectChecklistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root, not the parent. bind casts that
    // root to ConstraintLayout and would fail on a parent of another type.
    View root = inflater.inflate(R.layout.reverse_collect_checklist_layout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReverseCollectChecklistLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Sixteen lookups run in this order, and the first one returning null ends the block. Adding a
    // view means adding its lookup here and its argument in the constructor call in matching
    // position.
    missingId: {
      id = R.id.checklist_signature_button;
      Button checklistSignatureButton = ViewBindings.findChildViewById(rootView, id);
      if (checklistSignatureButton == null) {
        break missingId;
      }

      id = R.id.checklist_unsuccessful_button;
      Button checklistUnsuccessfulButton = ViewBindings.findChildViewById(rootView, id);
      if (checklistUnsuccessfulButton == null) {
        break missingId;
      }

      id = R.id.deliveryFlow_Content;
      ConstraintLayout deliveryFlowContent = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowContent == null) {
        break missingId;
      }

      id = R.id.deliveryFlow_GPS_text_reverse;
      TextView deliveryFlowGPSTextReverse = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowGPSTextReverse == null) {
        break missingId;
      }

      id = R.id.deliveryFlow_receiver_GPS;
      ConstraintLayout deliveryFlowReceiverGPS = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowReceiverGPS == null) {
        break missingId;
      }

      // deliveryFlowSignScreen is the root itself, so id is not updated. This cast runs only after
      // the first five lookups succeed. A missing view among those five is reported before a wrong
      // root type.
      ConstraintLayout deliveryFlowSignScreen = (ConstraintLayout) rootView;

      // R.id names are case-sensitive: deliveryFlow_Title and deliveryFlow_title_text are separate
      // ids and must stay so.
      id = R.id.deliveryFlow_Title;
      ConstraintLayout deliveryFlowTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowTitle == null) {
        break missingId;
      }

      id = R.id.deliveryFlow_title_icon_back_reverse_collect;
      ImageView deliveryFlowTitleIconBackReverseCollect = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowTitleIconBackReverseCollect == null) {
        break missingId;
      }

      id = R.id.deliveryFlow_title_text;
      TextView deliveryFlowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFlowTitleText == null) {
        break missingId;
      }

      id = R.id.gps_signal_checklist_layout;
      ImageView gpsSignalChecklistLayout = ViewBindings.findChildViewById(rootView, id);
      if (gpsSignalChecklistLayout == null) {
        break missingId;
      }

      id = R.id.nsv_receiver_info_fragment;
      NestedScrollView nsvReceiverInfoFragment = ViewBindings.findChildViewById(rootView, id);
      if (nsvReceiverInfoFragment == null) {
        break missingId;
      }

      id = R.id.reverse_collection_checklist_items;
      TextView reverseCollectionChecklistItems = ViewBindings.findChildViewById(rootView, id);
      if (reverseCollectionChecklistItems == null) {
        break missingId;
      }

      id = R.id.reverse_collection_checklist_items_cl;
      ConstraintLayout reverseCollectionChecklistItemsCl = ViewBindings.findChildViewById(rootView, id);
      if (reverseCollectionChecklistItemsCl == null) {
        break missingId;
      }

      id = R.id.reverse_collection_checklist_line;
      // Looked up as plain View, so any view type with this id satisfies the lookup.
      View reverseCollectionChecklistLine = ViewBindings.findChildViewById(rootView, id);
      if (reverseCollectionChecklistLine == null) {
        break missingId;
      }

      id = R.id.reverse_collection_document_photo_button;
      ConstraintLayout reverseCollectionDocumentPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (reverseCollectionDocumentPhotoButton == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      // rootView appears twice, as the private root and as deliveryFlowSignScreen. Both fields
      // point to the same view.
      return new ReverseCollectChecklistLayoutBinding((ConstraintLayout) rootView,
          checklistSignatureButton, checklistUnsuccessfulButton, deliveryFlowContent,
          deliveryFlowGPSTextReverse, deliveryFlowReceiverGPS, deliveryFlowSignScreen,
          deliveryFlowTitle, deliveryFlowTitleIconBackReverseCollect, deliveryFlowTitleText,
          gpsSignalChecklistLayout, nsvReceiverInfoFragment, reverseCollectionChecklistItems,
          reverseCollectionChecklistItemsCl, reverseCollectionChecklistLine,
          reverseCollectionDocumentPhotoButton, textView35, textView36);
    }
    // id still holds the last id assigned, which belongs to the lookup that returned null. For
    // example, a missing textView36 gives a message ending in id/textView36. getResourceName
    // throws Resources.NotFoundException if id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
