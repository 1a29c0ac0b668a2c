package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds R.layout.secondary_transfer_fragment, whose root is a FrameLayout rather than a
 * ConstraintLayout. getRoot returns that narrower type.
 */
public final class SecondaryTransferFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiveCaf;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout ltBtnReceiveCaf;

  @NonNull
  public final RecyclerView secTrfDrivers;

  @NonNull
  public final TextView textView31;

  private SecondaryTransferFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clReceiveCaf, @NonNull ImageView imageView16,
      @NonNull ConstraintLayout ltBtnReceiveCaf, @NonNull RecyclerView secTrfDrivers,
      @NonNull TextView textView31) {
    this.rootView = rootView;
    this.clReceiveCaf = clReceiveCaf;
    this.imageView16 = imageView16;
    this.ltBtnReceiveCaf = ltBtnReceiveCaf;
    this.secTrfDrivers = secTrfDrivers;
    this.textView31 = textView31;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryTransferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryTransferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps the return value the inflated root. With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.secondary_transfer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryTransferFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_receive_caf;
      ConstraintLayout clReceiveCaf = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveCaf == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.lt_btn_receive_caf;
      ConstraintLayout ltBtnReceiveCaf = ViewBindings.findChildViewById(rootView, id);
      if (ltBtnReceiveCaf == null) {
        break missingId;
      }

      id = R.id.sec_trf_drivers;
      // secTrfDrivers is only bound here; no adapter or layout manager is set. Callers must set
      // those before it shows items.
      RecyclerView secTrfDrivers = ViewBindings.findChildViewById(rootView, id);
      if (secTrfDrivers == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Binding a view from another layout fails with
      // ClassCastException if all five ids resolve, and otherwise with the missing-id exception.
      return new SecondaryTransferFragmentBinding((FrameLayout) rootView, clReceiveCaf, imageView16,
          ltBtnReceiveCaf, secTrfDrivers, textView31);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
