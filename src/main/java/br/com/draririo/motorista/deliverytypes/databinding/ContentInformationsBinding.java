package br.com.draririo.motorista.deliverytypes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.deliverytypes.R;

/**
 * Root LinearLayout plus six required TextViews; the root is exposed both through getRoot and
 * contentTextsInfos.
 */
public final class ContentInformationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentTextsInfos;

  @NonNull
  public final TextView deliveryTypesBoard;

  @NonNull
  public final TextView infosAndroidSdk;

  @NonNull
  public final TextView infosGPS;

  @NonNull
  public final TextView infosInternet;

  @NonNull
  public final TextView infosModel;

  @NonNull
  public final TextView infosVersion;

  private ContentInformationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentTextsInfos, @NonNull TextView deliveryTypesBoard,
      @NonNull TextView infosAndroidSdk, @NonNull TextView infosGPS,
      @NonNull TextView infosInternet, @NonNull TextView infosModel,
      @NonNull TextView infosVersion) {
    this.rootView = rootView;
    this.contentTextsInfos = contentTextsInfos;
    this.deliveryTypesBoard = deliveryTypesBoard;
    this.infosAndroidSdk = infosAndroidSdk;
    this.infosGPS = infosGPS;
    this.infosInternet = infosInternet;
    this.infosModel = infosModel;
    this.infosVersion = infosVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps the layout root as the return value; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.content_informations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInformationsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view, so only the first missing one in this
    // order is reported.
    missingId: {
      // Cast without an id check; a root of another type throws ClassCastException instead of the
      // missing-view message.
      LinearLayout contentTextsInfos = (LinearLayout) rootView;

      id = R.id.delivery_types_board;
      TextView deliveryTypesBoard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTypesBoard == null) {
        break missingId;
      }

      id = R.id.infos_android_sdk;
      TextView infosAndroidSdk = ViewBindings.findChildViewById(rootView, id);
      if (infosAndroidSdk == null) {
        break missingId;
      }

      id = R.id.infos_GPS;
      TextView infosGPS = ViewBindings.findChildViewById(rootView, id);
      if (infosGPS == null) {
        break missingId;
      }

      id = R.id.infos_internet;
      TextView infosInternet = ViewBindings.findChildViewById(rootView, id);
      if (infosInternet == null) {
        break missingId;
      }

      id = R.id.infos_model;
      TextView infosModel = ViewBindings.findChildViewById(rootView, id);
      if (infosModel == null) {
        break missingId;
      }

      id = R.id.infos_version;
      TextView infosVersion = ViewBindings.findChildViewById(rootView, id);
      if (infosVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, which keeps the @NonNull fields true.
      return new ContentInformationsBinding((LinearLayout) rootView, contentTextsInfos,
          deliveryTypesBoard, infosAndroidSdk, infosGPS, infosInternet, infosModel, infosVersion);
    }
    // id is left at the failed lookup; getResourceName expands it to a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
