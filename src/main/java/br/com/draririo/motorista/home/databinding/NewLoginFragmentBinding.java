package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * View binding for new_login_fragment with a NestedScrollView root. Both include fields wrap
 * data-binding classes.
 */
public final class NewLoginFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final NewLoginProgressBinding loginAfterLoginProgressInclude;

  @NonNull
  public final NewLoginContentBinding loginInclude;

  private NewLoginFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull NewLoginProgressBinding loginAfterLoginProgressInclude,
      @NonNull NewLoginContentBinding loginInclude) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.loginAfterLoginProgressInclude = loginAfterLoginProgressInclude;
    this.loginInclude = loginInclude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.new_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_after_login_progress_include;
      // The include is found as a plain View, because its own binding class binds the included
      // layout.
      View loginAfterLoginProgressInclude = ViewBindings.findChildViewById(rootView, id);
      if (loginAfterLoginProgressInclude == null) {
        break missingId;
      }
      // No variable such as the view model is set here; callers set it through
      // loginAfterLoginProgressInclude.
      NewLoginProgressBinding binding_loginAfterLoginProgressInclude = NewLoginProgressBinding.bind(loginAfterLoginProgressInclude);

      id = R.id.login_include;
      View loginInclude = ViewBindings.findChildViewById(rootView, id);
      if (loginInclude == null) {
        break missingId;
      }
      // Failures inside this bind propagate as thrown; they are not reported through missingId.
      NewLoginContentBinding binding_loginInclude = NewLoginContentBinding.bind(loginInclude);

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new NewLoginFragmentBinding((NestedScrollView) rootView, imageView,
          binding_loginAfterLoginProgressInclude, binding_loginInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
