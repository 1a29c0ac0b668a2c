package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * DataBinding for df_content_position_information
 */
public final class DfContentPositionInformationBinding implements ViewBinding {
  /**
   * The same LinearLayout is held here and in dvContentPudoTextsInfos.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dvContentPudoTextsInfos;

  @NonNull
  public final ProgressBar dvProgressLocation;

  @NonNull
  public final TextView dvStatusPosition;

  private DfContentPositionInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dvContentPudoTextsInfos, @NonNull ProgressBar dvProgressLocation,
      @NonNull TextView dvStatusPosition) {
    this.rootView = rootView;
    this.dvContentPudoTextsInfos = dvContentPudoTextsInfos;
    this.dvProgressLocation = dvProgressLocation;
    this.dvStatusPosition = dvStatusPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfContentPositionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfContentPositionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_content_position_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfContentPositionInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container is the root itself, so no lookup is needed and it cannot be missing.
      // Every break below comes after `id` is assigned, so the error always has an id to name.
      LinearLayout dvContentPudoTextsInfos = (LinearLayout) rootView;

      id = R.id.dv_progress_location;
      ProgressBar dvProgressLocation = ViewBindings.findChildViewById(rootView, id);
      if (dvProgressLocation == null) {
        break missingId;
      }

      id = R.id.dv_status_position;
      TextView dvStatusPosition = ViewBindings.findChildViewById(rootView, id);
      if (dvStatusPosition == null) {
        break missingId;
      }

      // Both LinearLayout casts act on the same object; a root of any other type fails with
      // ClassCastException.
      return new DfContentPositionInformationBinding((LinearLayout) rootView,
          dvContentPudoTextsInfos, dvProgressLocation, dvStatusPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
