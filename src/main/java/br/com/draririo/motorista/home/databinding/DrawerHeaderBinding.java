/*
 * Binds the drawer_header layout and exposes thirteen views. These are the CircleImageView
 * profileImage, the TextViews driverName, driverPhone, driverScore and txtSeeProfile, the
 * ImageViews driverMedal, imgChangeImage and imgCloseMenu, and five star images. inflate produces
 * the view tree, and bind resolves each view below the root in a fixed order. bind constructs the
 * binding only when all thirteen exist; otherwise a NullPointerException names the first missing
 * id. The fields are final and set once, so callers can read them straight after inflation.
 */
package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import br.com.draririo.motorista.home.R;

/**
 * The drawer's header: the driver's photo, name, phone, score, medal and stars.
 */
public final class DrawerHeaderBinding implements ViewBinding {
  /**
   * Not exposed as a field; getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView driverMedal;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverPhone;

  @NonNull
  public final TextView driverScore;

  @NonNull
  public final ImageView imgChangeImage;

  @NonNull
  public final ImageView imgCloseMenu;

  /**
   * CircleImageView from the hdodenhof library is an ImageView subclass. The view under
   * profile_image must be of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * The five stars are separate fields with no array, so code that shows a rating must address
   * star1 to star5 one by one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView txtSeeProfile;

  /**
   * Arguments follow the field order, alphabetical by field name, and bind passes them in that
   * same order; several share a type, so a swap would still compile.
   */
  private DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView driverMedal, @NonNull TextView driverName, @NonNull TextView driverPhone, @NonNull TextView driverScore, @NonNull ImageView imgChangeImage, @NonNull ImageView imgCloseMenu, @NonNull CircleImageView profileImage, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView txtSeeProfile) {
    this.rootView = rootView;
    this.driverMedal = driverMedal;
    this.driverName = driverName;
    this.driverPhone = driverPhone;
    this.driverScore = driverScore;
    this.imgChangeImage = imgChangeImage;
    this.imgCloseMenu = imgCloseMenu;
    this.profileImage = profileImage;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.txtSeeProfile = txtSeeProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachment is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in alphabetical order of the ids. Each assigns id first, so a break
    // leaves id naming the view that failed.
    missingId: {
      id = R.id.driver_medal;
      ImageView driverMedal = ViewBindings.findChildViewById(rootView, id);
      if (driverMedal == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driver_phone;
      TextView driverPhone = ViewBindings.findChildViewById(rootView, id);
      if (driverPhone == null) {
        break missingId;
      }

      id = R.id.driver_score;
      TextView driverScore = ViewBindings.findChildViewById(rootView, id);
      if (driverScore == null) {
        break missingId;
      }

      id = R.id.img_change_image;
      ImageView imgChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeImage == null) {
        break missingId;
      }

      id = R.id.img_close_menu;
      ImageView imgCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseMenu == null) {
        break missingId;
      }

      id = R.id.profile_image;
      // The generic lookup is cast to CircleImageView here, so a plain ImageView under
      // profile_image throws ClassCastException.
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Example: if star3 is missing, star1 and star2 are found, the break leaves id at
      // R.id.star3, and star4 onward are never searched.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.txt_see_profile;
      TextView txtSeeProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeProfile == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or this cast throws ClassCastException.
      return new DrawerHeaderBinding((ConstraintLayout) rootView, driverMedal, driverName, driverPhone, driverScore, imgChangeImage, imgCloseMenu, profileImage, star1, star2, star3, star4, star5, txtSeeProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this NullPointerException, with the resource name appended to
    // the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
