package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_support_msg_failure_reason.xml".
 */
public final class DfSupportMsgFailureReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dfBtnSupportWpp;

  @NonNull
  public final TextView dfTextviewWhatsapp;

  @NonNull
  public final LinearLayout infosWhatsapp;

  /**
   * infosWhatsapp is the same object as rootView; the button and text view are required children.
   */
  private DfSupportMsgFailureReasonBinding(@NonNull LinearLayout rootView,
      @NonNull Button dfBtnSupportWpp, @NonNull TextView dfTextviewWhatsapp,
      @NonNull LinearLayout infosWhatsapp) {
    this.rootView = rootView;
    this.dfBtnSupportWpp = dfBtnSupportWpp;
    this.dfTextviewWhatsapp = dfTextviewWhatsapp;
    this.infosWhatsapp = infosWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfSupportMsgFailureReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfSupportMsgFailureReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_support_msg_failure_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfSupportMsgFailureReasonBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is checked before the text view, so when both are absent only the button is
      // reported.
      Button dfBtnSupportWpp = ViewBindings.findChildViewById(rootView, id = R.id.df_btn_support_wpp);
      if (dfBtnSupportWpp == null) {
        break missingId;
      }

      TextView dfTextviewWhatsapp = ViewBindings.findChildViewById(rootView, id = R.id.df_textview_whatsapp);
      if (dfTextviewWhatsapp == null) {
        break missingId;
      }

      // The root itself, so it cannot be missing. A non-LinearLayout root throws
      // ClassCastException.
      LinearLayout infosWhatsapp = (LinearLayout) rootView;

      return new DfSupportMsgFailureReasonBinding((LinearLayout) rootView, dfBtnSupportWpp,
          dfTextviewWhatsapp, infosWhatsapp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing view by its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
