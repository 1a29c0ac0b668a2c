package br.com.draririo.motorista.home.databinding;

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

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_position_information_toolbar.xml".
 */
public final class DfPositionInformationToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dvImgReturnDelList;

  @NonNull
  public final TextView dvToolbarCountText;

  @NonNull
  public final TextView dvToolbarTitle;

  /**
   * All three children are required; none of these fields is ever null.
   */
  private DfPositionInformationToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dvImgReturnDelList, @NonNull TextView dvToolbarCountText,
      @NonNull TextView dvToolbarTitle) {
    this.rootView = rootView;
    this.dvImgReturnDelList = dvImgReturnDelList;
    this.dvToolbarCountText = dvToolbarCountText;
    this.dvToolbarTitle = dvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPositionInformationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPositionInformationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.df_position_information_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPositionInformationToolbarBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // id is assigned inside each call, so the error below names whichever lookup failed.
      ImageButton dvImgReturnDelList = ViewBindings.findChildViewById(rootView, id = R.id.dv_img_return_del_list);
      if (dvImgReturnDelList == null) {
        break missingId;
      }

      TextView dvToolbarCountText = ViewBindings.findChildViewById(rootView, id = R.id.dv_toolbar_count_text);
      if (dvToolbarCountText == null) {
        break missingId;
      }

      TextView dvToolbarTitle = ViewBindings.findChildViewById(rootView, id = R.id.dv_toolbar_title);
      if (dvToolbarTitle == null) {
        break missingId;
      }

      return new DfPositionInformationToolbarBinding((LinearLayout) rootView, dvImgReturnDelList,
          dvToolbarCountText, dvToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; the remaining lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
