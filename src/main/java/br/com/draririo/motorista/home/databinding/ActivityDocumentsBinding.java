package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

public final class ActivityDocumentsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ActivityDocumentsFromMenuBinding documentsFromMenu;

  @NonNull
  public final DrawerLayout mainDocumentsFromMenuLayout;

  private ActivityDocumentsBinding(@NonNull DrawerLayout rootView,
      @NonNull ActivityDocumentsFromMenuBinding documentsFromMenu,
      @NonNull DrawerLayout mainDocumentsFromMenuLayout) {
    this.rootView = rootView;
    this.documentsFromMenu = documentsFromMenu;
    this.mainDocumentsFromMenuLayout = mainDocumentsFromMenuLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the DrawerLayout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // documents_from_menu is the only required view here. The second field reuses the root.
      id = R.id.documents_from_menu;
      View documentsFromMenu = ViewBindings.findChildViewById(rootView, id);
      if (documentsFromMenu == null) {
        break missingId;
      }
      // The included view is checked by its own bind(), so it must also be the root of
      // activity_documents_from_menu.
      ActivityDocumentsFromMenuBinding binding_documentsFromMenu = ActivityDocumentsFromMenuBinding.bind(documentsFromMenu);

      // The root is passed twice. getRoot() and mainDocumentsFromMenuLayout return the same
      // DrawerLayout instance.
      return new ActivityDocumentsBinding((DrawerLayout) rootView, binding_documentsFromMenu,
          (DrawerLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the id to its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
