package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for has_more_dialog. Every public field is non-null once bind returns.
 */
public final class HasMoreDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnToContinue;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView txtMensagem;

  private HasMoreDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFilter,
      @NonNull Button btnToContinue, @NonNull ImageView imageView2, @NonNull TextView textView40,
      @NonNull TextView txtMensagem) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnToContinue = btnToContinue;
    this.imageView2 = imageView2;
    this.textView40 = textView40;
    this.txtMensagem = txtMensagem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.has_more_dialog, parent, false);
    // The root is added before bind runs. If a required view is missing, the exception is thrown
    // with the root already attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in field order and stops at the first absent one. If several are
   * missing, only that first one is reported.
   */
  @NonNull
  public static HasMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_filter;
      Button btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btn_to_continue;
      Button btnToContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnToContinue == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.txt_mensagem;
      TextView txtMensagem = ViewBindings.findChildViewById(rootView, id);
      if (txtMensagem == null) {
        break missingId;
      }

      // If the passed view is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      return new HasMoreDialogBinding((ConstraintLayout) rootView, btnFilter, btnToContinue,
          imageView2, textView40, txtMensagem);
    }
    // getResourceName gives the full "package:id/name" form, and the message carries that form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
