package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Typed handles to R.layout.information_toolbar_row. The root LinearLayout is also
 * informationToolbarRowId.
 */
public final class InformationToolbarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgReturnDelList;

  @NonNull
  public final LinearLayout informationToolbarRowId;

  @NonNull
  public final TextView toolbarCountText;

  @NonNull
  public final TextView toolbarTitle;

  private InformationToolbarRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgReturnDelList, @NonNull LinearLayout informationToolbarRowId,
      @NonNull TextView toolbarCountText, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.imgReturnDelList = imgReturnDelList;
    this.informationToolbarRowId = informationToolbarRowId;
    this.toolbarCountText = toolbarCountText;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationToolbarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.information_toolbar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationToolbarRowBinding bind(@NonNull View rootView) {
    int id;
    // Required children are checked in the order return button, count text, title. The first
    // missing one ends the block and is named in the exception.
    missingId: {
      id = R.id.img_return_del_list;
      ImageButton imgReturnDelList = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnDelList == null) {
        break missingId;
      }

      // The root is cast after the return button is found. A non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout informationToolbarRowId = (LinearLayout) rootView;

      id = R.id.toolbar_count_text;
      TextView toolbarCountText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountText == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new InformationToolbarRowBinding((LinearLayout) rootView, imgReturnDelList,
          informationToolbarRowId, toolbarCountText, toolbarTitle);
    }
    // id holds the ID of the first missing child, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
