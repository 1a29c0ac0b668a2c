package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the views of R.layout.user_profile, whose root is a NestedScrollView.
 * Each field is set once in the private constructor and is never null, because bind throws rather
 * than build an instance when any of these views is absent.
 */
public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView addNewVehicle;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final EditText addressValue;

  @NonNull
  public final ConstraintLayout aliasLayout;

  @NonNull
  public final EditText aliasValue;

  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final EditText birthdayValue;

  @NonNull
  public final ImageView blueBox;

  @NonNull
  public final ConstraintLayout cellphoneLayout;

  @NonNull
  public final ConstraintLayout contactEmailLayoutProfile;

  @NonNull
  public final EditText contactEmailValue;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final ImageView editCellphone;

  @NonNull
  public final ImageView editContactEmail;

  @NonNull
  public final ImageView editEmail;

  @NonNull
  public final ImageView editEmergencyContactName;

  @NonNull
  public final ImageView editEmergencyContactPhone;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final ImageView editProfilePicture;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final EditText emailValue;

  @NonNull
  public final ConstraintLayout emergencyContactName;

  @NonNull
  public final EditText emergencyContactNameValue;

  @NonNull
  public final ConstraintLayout emergencyContactPhone;

  @NonNull
  public final EditText emergencyContactPhoneValue;

  @NonNull
  public final CircleImageView imageProfileEdit;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final EditText nameValue;

  @NonNull
  public final EditText phonenumberValue;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final ImageView userProfileGoBack;

  @NonNull
  public final LinearLayout userVehicles;

  @NonNull
  public final TextView userVehiclesText;

  private UserProfileBinding(@NonNull NestedScrollView rootView, @NonNull ImageView addNewVehicle,
      @NonNull ConstraintLayout addressLayout, @NonNull EditText addressValue,
      @NonNull ConstraintLayout aliasLayout, @NonNull EditText aliasValue,
      @NonNull ConstraintLayout birthdayLayout, @NonNull EditText birthdayValue,
      @NonNull ImageView blueBox, @NonNull ConstraintLayout cellphoneLayout,
      @NonNull ConstraintLayout contactEmailLayoutProfile, @NonNull EditText contactEmailValue,
      @NonNull ImageView editAddress, @NonNull ImageView editCellphone,
      @NonNull ImageView editContactEmail, @NonNull ImageView editEmail,
      @NonNull ImageView editEmergencyContactName, @NonNull ImageView editEmergencyContactPhone,
      @NonNull ImageView editName, @NonNull ImageView editProfilePicture,
      @NonNull ConstraintLayout emailLayout, @NonNull EditText emailValue,
      @NonNull ConstraintLayout emergencyContactName,
      @NonNull EditText emergencyContactNameValue, @NonNull ConstraintLayout emergencyContactPhone,
      @NonNull EditText emergencyContactPhoneValue, @NonNull CircleImageView imageProfileEdit,
      @NonNull ConstraintLayout nameLayout, @NonNull EditText nameValue,
      @NonNull EditText phonenumberValue, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView textView24, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull ImageView userProfileGoBack,
      @NonNull LinearLayout userVehicles, @NonNull TextView userVehiclesText) {
    // bind is the only caller of this private constructor, so bind alone upholds the non-null
    // contract of every argument.
    this.rootView = rootView;
    this.addNewVehicle = addNewVehicle;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.aliasLayout = aliasLayout;
    this.aliasValue = aliasValue;
    this.birthdayLayout = birthdayLayout;
    this.birthdayValue = birthdayValue;
    this.blueBox = blueBox;
    this.cellphoneLayout = cellphoneLayout;
    this.contactEmailLayoutProfile = contactEmailLayoutProfile;
    this.contactEmailValue = contactEmailValue;
    this.editAddress = editAddress;
    this.editCellphone = editCellphone;
    this.editContactEmail = editContactEmail;
    this.editEmail = editEmail;
    this.editEmergencyContactName = editEmergencyContactName;
    this.editEmergencyContactPhone = editEmergencyContactPhone;
    this.editName = editName;
    this.editProfilePicture = editProfilePicture;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.emergencyContactName = emergencyContactName;
    this.emergencyContactNameValue = emergencyContactNameValue;
    this.emergencyContactPhone = emergencyContactPhone;
    this.emergencyContactPhoneValue = emergencyContactPhoneValue;
    this.imageProfileEdit = imageProfileEdit;
    this.nameLayout = nameLayout;
    this.nameValue = nameValue;
    this.phonenumberValue = phonenumberValue;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.userProfileGoBack = userProfileGoBack;
    this.userVehicles = userVehicles;
    this.userVehiclesText = userVehiclesText;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    // This is the same scroll view that bind received, so it is what callers must add to or remove
    // from a hierarchy.
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes of the root element are not resolved against any
    // container, and the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still turns the root's layout attributes into LayoutParams for that parent, and the addView
    // below keeps root, not parent, as the view that is bound.
    View root = inflater.inflate(R.layout.user_profile, parent, false);
    // attachToParent set to true with a null parent fails here with a NullPointerException. A null
    // parent is only usable when no attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported only after root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its resource id to id before searching, and every break comes after such
    // a write. After a break, id names the first view in this sequence that was not found, and
    // only that one is reported even if later views are also missing. When adding views, keep the
    // assignment ahead of each lookup, or id would be unassigned on the error path.
    missingId: {
      id = R.id.add_new_vehicle;
      // A null result takes the break. A view with this id but of another type is not treated as
      // missing: it fails at this assignment with a ClassCastException.
      ImageView addNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (addNewVehicle == null) {
        break missingId;
      }

      id = R.id.address_layout;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_value;
      EditText addressValue = ViewBindings.findChildViewById(rootView, id);
      if (addressValue == null) {
        break missingId;
      }

      id = R.id.alias_layout;
      ConstraintLayout aliasLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliasLayout == null) {
        break missingId;
      }

      id = R.id.alias_value;
      EditText aliasValue = ViewBindings.findChildViewById(rootView, id);
      if (aliasValue == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      ConstraintLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_value;
      EditText birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.blue_box;
      ImageView blueBox = ViewBindings.findChildViewById(rootView, id);
      if (blueBox == null) {
        break missingId;
      }

      id = R.id.cellphone_layout;
      ConstraintLayout cellphoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellphoneLayout == null) {
        break missingId;
      }

      id = R.id.contact_email_layout_profile;
      ConstraintLayout contactEmailLayoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayoutProfile == null) {
        break missingId;
      }

      id = R.id.contact_email_value;
      EditText contactEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailValue == null) {
        break missingId;
      }

      id = R.id.edit_address;
      ImageView editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.edit_cellphone;
      ImageView editCellphone = ViewBindings.findChildViewById(rootView, id);
      if (editCellphone == null) {
        break missingId;
      }

      id = R.id.edit_contact_email;
      ImageView editContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (editContactEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      ImageView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_emergency_contact_name;
      ImageView editEmergencyContactName = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyContactName == null) {
        break missingId;
      }

      id = R.id.edit_emergency_contact_phone;
      ImageView editEmergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (editEmergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editProfilePicture;
      ImageView editProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (editProfilePicture == null) {
        break missingId;
      }

      id = R.id.email_layout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_value;
      EditText emailValue = ViewBindings.findChildViewById(rootView, id);
      if (emailValue == null) {
        break missingId;
      }

      id = R.id.emergency_contact_name;
      ConstraintLayout emergencyContactName = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactName == null) {
        break missingId;
      }

      id = R.id.emergency_contact_name_value;
      EditText emergencyContactNameValue = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactNameValue == null) {
        break missingId;
      }

      id = R.id.emergency_contact_phone;
      ConstraintLayout emergencyContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhone == null) {
        break missingId;
      }

      id = R.id.emergency_contact_phone_value;
      EditText emergencyContactPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (emergencyContactPhoneValue == null) {
        break missingId;
      }

      id = R.id.image_profile_edit;
      CircleImageView imageProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageProfileEdit == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_value;
      EditText nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.phonenumber_value;
      EditText phonenumberValue = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberValue == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.user_profile_go_back;
      ImageView userProfileGoBack = ViewBindings.findChildViewById(rootView, id);
      if (userProfileGoBack == null) {
        break missingId;
      }

      id = R.id.user_vehicles;
      LinearLayout userVehicles = ViewBindings.findChildViewById(rootView, id);
      if (userVehicles == null) {
        break missingId;
      }

      id = R.id.user_vehicles_text;
      TextView userVehiclesText = ViewBindings.findChildViewById(rootView, id);
      if (userVehiclesText == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A root that is not a
      // NestedScrollView therefore fails here with a ClassCastException, not with the missing-view
      // message.
      return new UserProfileBinding((NestedScrollView) rootView, addNewVehicle, addressLayout,
          addressValue, aliasLayout, aliasValue, birthdayLayout, birthdayValue, blueBox,
          cellphoneLayout, contactEmailLayoutProfile, contactEmailValue, editAddress, editCellphone,
          editContactEmail, editEmail, editEmergencyContactName, editEmergencyContactPhone,
          editName, editProfilePicture, emailLayout, emailValue, emergencyContactName,
          emergencyContactNameValue, emergencyContactPhone, emergencyContactPhoneValue,
          imageProfileEdit, nameLayout, nameValue, phonenumberValue, textView15, textView16,
          textView21, textView22, textView23, textView24, textView26, textView27, textView28,
          userProfileGoBack, userVehicles, userVehiclesText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the view by its layout id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A partly filled binding is never returned. Any absent view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
