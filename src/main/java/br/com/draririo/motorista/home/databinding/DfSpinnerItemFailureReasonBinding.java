package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.draririo.motorista.home.R;

/**
 * A view binding class for the layout "df_spinner_item_failure_reason.xml".
 */
public final class DfSpinnerItemFailureReasonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * The layout is a single TextView, so rootView and textView are the same object.
   */
  private DfSpinnerItemFailureReasonBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DfSpinnerItemFailureReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DfSpinnerItemFailureReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent's layout params still apply, then attaches
    // explicitly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_spinner_item_failure_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfSpinnerItemFailureReasonBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is checked explicitly and reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException.
    TextView textView = (TextView) rootView;

    return new DfSpinnerItemFailureReasonBinding((TextView) rootView, textView);
  }
}
