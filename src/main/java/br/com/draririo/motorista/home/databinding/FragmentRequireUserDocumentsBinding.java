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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Holds the views of R.layout.fragment_require_user_documents. All five are required, and bind
 * throws rather than return an instance with a view missing.
 */
public final class FragmentRequireUserDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView documentsRv;

  @NonNull
  public final Button documentsRvButtonConfirm;

  @NonNull
  public final ImageView greenCheck;

  @NonNull
  public final TextView parabNsVo;

  @NonNull
  public final TextView subheader;

  private FragmentRequireUserDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView documentsRv, @NonNull Button documentsRvButtonConfirm,
      @NonNull ImageView greenCheck, @NonNull TextView parabNsVo, @NonNull TextView subheader) {
    this.rootView = rootView;
    this.documentsRv = documentsRv;
    this.documentsRvButtonConfirm = documentsRvButtonConfirm;
    this.greenCheck = greenCheck;
    this.parabNsVo = parabNsVo;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequireUserDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequireUserDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies only layout params. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_require_user_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequireUserDocumentsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and id keeps the last attempted one. A missing documents_rv
    // is therefore reported even if the button is missing as well.
    missingId: {
      id = R.id.documents_rv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.documents_rv_button_confirm;
      Button documentsRvButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (documentsRvButtonConfirm == null) {
        break missingId;
      }

      id = R.id.green_check;
      ImageView greenCheck = ViewBindings.findChildViewById(rootView, id);
      if (greenCheck == null) {
        break missingId;
      }

      id = R.id.parab_ns_vo;
      TextView parabNsVo = ViewBindings.findChildViewById(rootView, id);
      if (parabNsVo == null) {
        break missingId;
      }

      id = R.id.subheader;
      TextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRequireUserDocumentsBinding((ConstraintLayout) rootView, documentsRv,
          documentsRvButtonConfirm, greenCheck, parabNsVo, subheader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
