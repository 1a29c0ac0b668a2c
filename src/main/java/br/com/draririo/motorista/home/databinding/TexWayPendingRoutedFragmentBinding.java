package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Typed handles to the views of tex_way_pending_routed_fragment. bind sets every field or throws,
 * so none is null once the binding exists.
 */
public final class TexWayPendingRoutedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ImageView imgLoadFlowPending;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView pathInfoText;

  @NonNull
  public final Button pendingAddressButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView savingText;

  private TexWayPendingRoutedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button editButton, @NonNull ImageView imgLoadFlowPending,
      @NonNull LinearLayout linearLayout12, @NonNull TextView pathInfoText,
      @NonNull Button pendingAddressButton, @NonNull RecyclerView recyclerview,
      @NonNull TextView savingText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.imgLoadFlowPending = imgLoadFlowPending;
    this.linearLayout12 = linearLayout12;
    this.pathInfoText = pathInfoText;
    this.pendingAddressButton = pendingAddressButton;
    this.recyclerview = recyclerview;
    this.savingText = savingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexWayPendingRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexWayPendingRoutedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params but keeps the inflated
    // view as the binding's root.
    View root = inflater.inflate(R.layout.tex_way_pending_routed_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexWayPendingRoutedFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error below can name the absent view.
    int id;
    // The first missing view breaks out of this block, and the views after it are not searched.
    missingId: {
      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.img_load_flow_pending;
      ImageView imgLoadFlowPending = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadFlowPending == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.path_info_text;
      TextView pathInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pathInfoText == null) {
        break missingId;
      }

      id = R.id.pending_address_button;
      Button pendingAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (pendingAddressButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.savingText;
      TextView savingText = ViewBindings.findChildViewById(rootView, id);
      if (savingText == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new TexWayPendingRoutedFragmentBinding((ConstraintLayout) rootView, editButton,
          imgLoadFlowPending, linearLayout12, pathInfoText, pendingAddressButton, recyclerview,
          savingText);
    }
    // Turns the numeric id into its resource name, so the message reads as a layout id rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
