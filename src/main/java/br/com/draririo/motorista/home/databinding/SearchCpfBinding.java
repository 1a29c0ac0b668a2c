package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds the views of R.layout.search_cpf. All eight fields, including the EditTexts txtCpfSearch
 * and txtCpfPassword, are non-null once an instance exists.
 */
public final class SearchCpfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyNotice;

  @NonNull
  public final Button btnCancelCpfSearch;

  @NonNull
  public final Button btnSearchCpf;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final EditText txtCpfPassword;

  @NonNull
  public final EditText txtCpfSearch;

  @NonNull
  public final TextView txtInfoSearch;

  private SearchCpfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bodyNotice, @NonNull Button btnCancelCpfSearch,
      @NonNull Button btnSearchCpf, @NonNull TextView textView7, @NonNull EditText txtCpfPassword,
      @NonNull EditText txtCpfSearch, @NonNull TextView txtInfoSearch) {
    this.rootView = rootView;
    this.bodyNotice = bodyNotice;
    this.btnCancelCpfSearch = btnCancelCpfSearch;
    this.btnSearchCpf = btnSearchCpf;
    this.textView7 = textView7;
    this.txtCpfPassword = txtCpfPassword;
    this.txtCpfSearch = txtCpfSearch;
    this.txtInfoSearch = txtInfoSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCpfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCpfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.body_notice;
      // ViewBindings.findChildViewById searches below rootView and skips rootView itself, so
      // bodyNotice must be a descendant, not the root.
      ConstraintLayout bodyNotice = ViewBindings.findChildViewById(rootView, id);
      if (bodyNotice == null) {
        break missingId;
      }

      id = R.id.btn_cancel_cpf_search;
      Button btnCancelCpfSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelCpfSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_cpf;
      Button btnSearchCpf = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchCpf == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.txt_cpf_password;
      EditText txtCpfPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtCpfPassword == null) {
        break missingId;
      }

      id = R.id.txt_cpf_search;
      EditText txtCpfSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtCpfSearch == null) {
        break missingId;
      }

      id = R.id.txt_info_search;
      TextView txtInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoSearch == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping two views of the same type, such as the two
      // EditTexts, would still compile but bind the wrong widget.
      return new SearchCpfBinding((ConstraintLayout) rootView, bodyNotice, btnCancelCpfSearch,
          btnSearchCpf, textView7, txtCpfPassword, txtCpfSearch, txtInfoSearch);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. It throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
