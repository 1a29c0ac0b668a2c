package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * The root is the parent given to inflate, or whatever view bind receives. That is why it is typed
 * only as View.
 */
public final class ViewUfBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner inputSpinner;

  @NonNull
  public final TextView textInput;

  private ViewUfBinding(@NonNull View rootView, @NonNull Spinner inputSpinner,
      @NonNull TextView textInput) {
    this.rootView = rootView;
    this.inputSpinner = inputSpinner;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUfBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Unlike the other bindings, this class has no detached form. The layout is always inflated
    // into parent, so a null parent is rejected before inflation with an exception that names it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_uf, parent);
    // parent is bound instead of the inflated view, so the lookups search everything under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewUfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.input_spinner;
      Spinner inputSpinner = ViewBindings.findChildViewById(rootView, id);
      if (inputSpinner == null) {
        break missingId;
      }

      id = R.id.text_input;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new ViewUfBinding(rootView, inputSpinner, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
