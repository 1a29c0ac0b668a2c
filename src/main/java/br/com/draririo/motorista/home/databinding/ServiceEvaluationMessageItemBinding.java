package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binds one item row, R.layout.service_evaluation_message_item: a LinearLayout root holding a
 * single TextView.
 */
public final class ServiceEvaluationMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evalutionMessageItem;

  private ServiceEvaluationMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evalutionMessageItem) {
    this.rootView = rootView;
    this.evalutionMessageItem = evalutionMessageItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEvaluationMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEvaluationMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a container attaches rows itself, pass it as parent with attachToParent false. The row
    // then gets that container's LayoutParams without being added twice.
    View root = inflater.inflate(R.layout.service_evaluation_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEvaluationMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only possible failure is a missing evalution_message_item, which
    // is reported by resource name.
    missingId: {
      id = R.id.evalution_message_item;
      TextView evalutionMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (evalutionMessageItem == null) {
        break missingId;
      }

      return new ServiceEvaluationMessageItemBinding((LinearLayout) rootView, evalutionMessageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
