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
 * Binds R.layout.select_candidate_type_fragment: three buttons, one image and five text views. All
 * of them are non-null once an instance exists.
 */
public final class SelectCandidateTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOutsourced;

  @NonNull
  public final Button btnSelfEmployed;

  @NonNull
  public final Button btnWorkOnTheBooks;

  @NonNull
  public final ImageView imageSelectCandidateType;

  @NonNull
  public final TextView inputDescription;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final TextView txtOutsourcedDescription;

  @NonNull
  public final TextView txtSelfEmplyedDescription;

  @NonNull
  public final TextView txtWorkOnTheBooks;

  /**
   * The ten arguments follow the field order. They come only from bind, after each has been
   * checked for null.
   */
  private SelectCandidateTypeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOutsourced, @NonNull Button btnSelfEmployed,
      @NonNull Button btnWorkOnTheBooks, @NonNull ImageView imageSelectCandidateType,
      @NonNull TextView inputDescription, @NonNull TextView textView38,
      @NonNull TextView txtOutsourcedDescription, @NonNull TextView txtSelfEmplyedDescription,
      @NonNull TextView txtWorkOnTheBooks) {
    this.rootView = rootView;
    this.btnOutsourced = btnOutsourced;
    this.btnSelfEmployed = btnSelfEmployed;
    this.btnWorkOnTheBooks = btnWorkOnTheBooks;
    this.imageSelectCandidateType = imageSelectCandidateType;
    this.inputDescription = inputDescription;
    this.textView38 = textView38;
    this.txtOutsourcedDescription = txtOutsourcedDescription;
    this.txtSelfEmplyedDescription = txtSelfEmplyedDescription;
    this.txtWorkOnTheBooks = txtWorkOnTheBooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCandidateTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): the root is not attached, and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCandidateTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams but not for attachment. A caller whose container
    // attaches views itself can pass false and avoid adding the root twice, which would throw
    // IllegalStateException.
    View root = inflater.inflate(R.layout.select_candidate_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCandidateTypeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order. The first null ends the block, so later ids are never
    // looked up and only that one is reported.
    missingId: {
      id = R.id.btn_outsourced;
      Button btnOutsourced = ViewBindings.findChildViewById(rootView, id);
      if (btnOutsourced == null) {
        break missingId;
      }

      id = R.id.btn_self_employed;
      Button btnSelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (btnSelfEmployed == null) {
        break missingId;
      }

      id = R.id.btn_work_on_the_books;
      Button btnWorkOnTheBooks = ViewBindings.findChildViewById(rootView, id);
      if (btnWorkOnTheBooks == null) {
        break missingId;
      }

      id = R.id.image_select_candidate_type;
      ImageView imageSelectCandidateType = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectCandidateType == null) {
        break missingId;
      }

      id = R.id.input_description;
      TextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.txt_outsourced_description;
      TextView txtOutsourcedDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtOutsourcedDescription == null) {
        break missingId;
      }

      // R.id.txt_self_emplyed_description must match the id in the layout file exactly. Renaming
      // it there removes this constant, and this line stops compiling.
      id = R.id.txt_self_emplyed_description;
      TextView txtSelfEmplyedDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfEmplyedDescription == null) {
        break missingId;
      }

      id = R.id.txt_work_on_the_books;
      TextView txtWorkOnTheBooks = ViewBindings.findChildViewById(rootView, id);
      if (txtWorkOnTheBooks == null) {
        break missingId;
      }

      return new SelectCandidateTypeFragmentBinding((ConstraintLayout) rootView, btnOutsourced,
          btnSelfEmployed, btnWorkOnTheBooks, imageSelectCandidateType, inputDescription, textView38,
          txtOutsourcedDescription, txtSelfEmplyedDescription, txtWorkOnTheBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
