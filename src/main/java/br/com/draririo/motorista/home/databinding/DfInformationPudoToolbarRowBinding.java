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
 * A view binding class for the layout "df_information_pudo_toolbar_row.xml".
 */
public final class DfInformationPudoToolbarRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dfImgReturnDelList;

  @NonNull
  public final TextView dfToolbarCountText;

  @NonNull
  public final TextView dfToolbarTitle;

  /**
   * Every child view is required; bind fails rather than passing null here.
   */
  private DfInformationPudoToolbarRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dfImgReturnDelList, @NonNull TextView dfToolbarCountText,
      @NonNull TextView dfToolbarTitle) {
    this.rootView = rootView;
    this.dfImgReturnDelList = dfImgReturnDelList;
    this.dfToolbarCountText = dfToolbarCountText;
    this.dfToolbarTitle = dfToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfInformationPudoToolbarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfInformationPudoToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.df_information_pudo_toolbar_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfInformationPudoToolbarRowBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Each lookup stores its id in id first, so a failed lookup reports exactly that view.
      ImageButton dfImgReturnDelList = ViewBindings.findChildViewById(rootView, id = R.id.df_img_return_del_list);
      if (dfImgReturnDelList == null) {
        break missingId;
      }

      TextView dfToolbarCountText = ViewBindings.findChildViewById(rootView, id = R.id.df_toolbar_count_text);
      if (dfToolbarCountText == null) {
        break missingId;
      }

      TextView dfToolbarTitle = ViewBindings.findChildViewById(rootView, id = R.id.df_toolbar_title);
      if (dfToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a LinearLayout.
      return new DfInformationPudoToolbarRowBinding((LinearLayout) rootView, dfImgReturnDelList,
          dfToolbarCountText, dfToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; later ones are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
