package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.allocation_awb_info, each looked up once at bind time. All three are
 * required.
 */
public final class AllocationAwbInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awbNumber;

  @NonNull
  public final TextView awbPosition;

  @NonNull
  public final ImageView iconTuck;

  private AllocationAwbInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView awbNumber,
      @NonNull TextView awbPosition, @NonNull ImageView iconTuck) {
    this.rootView = rootView;
    this.awbNumber = awbNumber;
    this.awbPosition = awbPosition;
    this.iconTuck = iconTuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllocationAwbInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllocationAwbInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the inflated root rather than the parent, while the parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.allocation_awb_info, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllocationAwbInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view, so the message names the first
    // one missing.
    missingId: {
      id = R.id.awb_number;
      TextView awbNumber = ViewBindings.findChildViewById(rootView, id);
      if (awbNumber == null) {
        break missingId;
      }

      id = R.id.awb_position;
      TextView awbPosition = ViewBindings.findChildViewById(rootView, id);
      if (awbPosition == null) {
        break missingId;
      }

      id = R.id.icon_tuck;
      ImageView iconTuck = ViewBindings.findChildViewById(rootView, id);
      if (iconTuck == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AllocationAwbInfoBinding((LinearLayout) rootView, awbNumber, awbPosition,
          iconTuck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
