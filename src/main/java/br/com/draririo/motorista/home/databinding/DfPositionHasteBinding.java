package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_position_haste.xml".
 */
public final class DfPositionHasteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView celImage;

  @NonNull
  public final TextView dfAntennaTextSignal;

  @NonNull
  public final ImageView dfBarra0;

  @NonNull
  public final ImageView dfBarra2;

  @NonNull
  public final ImageView dfBarra4;

  @NonNull
  public final ImageView dfBarraCenter;

  @NonNull
  public final ConstraintLayout dfPositionLayoutHaste;

  @NonNull
  public final TextView dfTextView;

  /**
   * dfPositionLayoutHaste is the same object as rootView.
   */
  private DfPositionHasteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView celImage,
      @NonNull TextView dfAntennaTextSignal, @NonNull ImageView dfBarra0,
      @NonNull ImageView dfBarra2, @NonNull ImageView dfBarra4, @NonNull ImageView dfBarraCenter,
      @NonNull ConstraintLayout dfPositionLayoutHaste, @NonNull TextView dfTextView) {
    this.rootView = rootView;
    this.celImage = celImage;
    this.dfAntennaTextSignal = dfAntennaTextSignal;
    this.dfBarra0 = dfBarra0;
    this.dfBarra2 = dfBarra2;
    this.dfBarra4 = dfBarra4;
    this.dfBarraCenter = dfBarraCenter;
    this.dfPositionLayoutHaste = dfPositionLayoutHaste;
    this.dfTextView = dfTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfPositionHasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfPositionHasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_position_haste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfPositionHasteBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Children are checked in declaration order, and the first missing one stops the bind. With
      // both cel_image and df_barra_0 absent, only cel_image is reported.
      ImageView celImage = ViewBindings.findChildViewById(rootView, id = R.id.cel_image);
      if (celImage == null) {
        break missingId;
      }

      TextView dfAntennaTextSignal = ViewBindings.findChildViewById(rootView, id = R.id.df_antenna_text_signal);
      if (dfAntennaTextSignal == null) {
        break missingId;
      }

      ImageView dfBarra0 = ViewBindings.findChildViewById(rootView, id = R.id.df_barra_0);
      if (dfBarra0 == null) {
        break missingId;
      }

      ImageView dfBarra2 = ViewBindings.findChildViewById(rootView, id = R.id.df_barra_2);
      if (dfBarra2 == null) {
        break missingId;
      }

      ImageView dfBarra4 = ViewBindings.findChildViewById(rootView, id = R.id.df_barra_4);
      if (dfBarra4 == null) {
        break missingId;
      }

      ImageView dfBarraCenter = ViewBindings.findChildViewById(rootView, id = R.id.df_barra_center);
      if (dfBarraCenter == null) {
        break missingId;
      }

      // The root itself, not a child lookup, so it cannot be missing. A non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout dfPositionLayoutHaste = (ConstraintLayout) rootView;

      TextView dfTextView = ViewBindings.findChildViewById(rootView, id = R.id.df_textView_);
      if (dfTextView == null) {
        break missingId;
      }

      return new DfPositionHasteBinding((ConstraintLayout) rootView, celImage, dfAntennaTextSignal,
          dfBarra0, dfBarra2, dfBarra4, dfBarraCenter, dfPositionLayoutHaste, dfTextView);
    }
    // Turns the numeric id of the missing view back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
