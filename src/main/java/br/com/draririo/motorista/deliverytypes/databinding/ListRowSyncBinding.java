package br.com.draririo.motorista.deliverytypes.databinding;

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

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Binds list_row_sync. listRowLayout and the private root are the same LinearLayout object.
 */
public final class ListRowSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView filenameTxt;

  @NonNull
  public final LinearLayout listRowLayout;

  @NonNull
  public final TextView percentageText;

  private ListRowSyncBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull TextView filenameTxt, @NonNull LinearLayout listRowLayout,
      @NonNull TextView percentageText) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.filenameTxt = filenameTxt;
    this.listRowLayout = listRowLayout;
    this.percentageText = percentageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_row_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowSyncBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.filenameTxt;
      TextView filenameTxt = ViewBindings.findChildViewById(rootView, id);
      if (filenameTxt == null) {
        break missingId;
      }

      // listRowLayout is the root itself. It is cast rather than looked up because
      // findChildViewById only searches children. A root of another type throws ClassCastException
      // here, after error_icon and filenameTxt are found.
      LinearLayout listRowLayout = (LinearLayout) rootView;

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      return new ListRowSyncBinding((LinearLayout) rootView, errorIcon, filenameTxt, listRowLayout,
          percentageText);
    }
    // id names the last lookup tried, so the message reports the first missing view in order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
