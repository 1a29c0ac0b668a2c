package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.draririo.motorista.home.R;

/**
 * Abstract: the concrete instance comes from the data binding lookup for
 * R.layout.activity_documents_from_menu.
 */
public abstract class ActivityDocumentsFromMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout documentsHomeLayout;

  /**
   * _localFieldCount is the number of observed fields. The implementation passes 0.
   */
  protected ActivityDocumentsFromMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout documentsHomeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentsHomeLayout = documentsHomeLayout;
  }

  @NonNull
  public static ActivityDocumentsFromMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The deprecated component overloads are kept. The non-deprecated ones pass the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsFromMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, attaching and binding lookup for this layout are left to inflateInternal.
    return ViewDataBinding.<ActivityDocumentsFromMenuBinding>inflateInternal(inflater, R.layout.activity_documents_from_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentsFromMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDocumentsFromMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentsFromMenuBinding>inflateInternal(inflater, R.layout.activity_documents_from_menu, null, false, component);
  }

  public static ActivityDocumentsFromMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentsFromMenuBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing an
    // ActivityDocumentsFromMenuBinding.
    return (ActivityDocumentsFromMenuBinding)bind(component, view, R.layout.activity_documents_from_menu);
  }
}
