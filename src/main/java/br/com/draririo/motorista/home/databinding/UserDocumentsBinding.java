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
 * Holds a reference to each view in the user_documents layout that the code reads, plus the
 * NestedScrollView root. Every field is final and non-null, because bind() throws before
 * construction if any one of them is missing.
 */
public final class UserDocumentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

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
  public final ConstraintLayout contactEmailLayoutDocuments;

  @NonNull
  public final EditText contactEmailValue;

  @NonNull
  public final ImageView editAddress;

  @NonNull
  public final ImageView editCellphone;

  @NonNull
  public final ImageView editContactEmail;

  @NonNull
  public final ImageView editDocumentsPicture;

  @NonNull
  public final ImageView editEmail;

  @NonNull
  public final ImageView editName;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final EditText emailValue;

  @NonNull
  public final CircleImageView imageDocumentsEdit;

  @NonNull
  public final TextView labelDocuments;

  @NonNull
  public final ConstraintLayout labelDocumentsLayout;

  @NonNull
  public final TextView labelDocumentsProfile;

  @NonNull
  public final TextView labelFinancial;

  @NonNull
  public final ConstraintLayout labelFinancialLayout;

  @NonNull
  public final LinearLayout listFinancial;

  @NonNull
  public final EditText phonenumberValue;

  @NonNull
  public final ConstraintLayout profileLabelLayout;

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
  public final ImageView userDocumentsGoBack;

  @NonNull
  public final LayoutDocumentRequirementBinding userDocumentsList;

  @NonNull
  public final LayoutDocumentRequirementBinding userFinancialDocumentsList;

  /**
   * The constructor is private, so instances come only from bind() or inflate(). Those are the
   * paths that check every reference for null first.
   */
  private UserDocumentsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addressLayout, @NonNull EditText addressValue,
      @NonNull ConstraintLayout aliasLayout, @NonNull EditText aliasValue,
      @NonNull ConstraintLayout birthdayLayout, @NonNull EditText birthdayValue,
      @NonNull ImageView blueBox, @NonNull ConstraintLayout cellphoneLayout,
      @NonNull ConstraintLayout contactEmailLayoutDocuments,
      @NonNull EditText contactEmailValue, @NonNull ImageView editAddress,
      @NonNull ImageView editCellphone, @NonNull ImageView editContactEmail,
      @NonNull ImageView editDocumentsPicture, @NonNull ImageView editEmail,
      @NonNull ImageView editName, @NonNull ConstraintLayout emailLayout,
      @NonNull EditText emailValue, @NonNull CircleImageView imageDocumentsEdit,
      @NonNull TextView labelDocuments, @NonNull ConstraintLayout labelDocumentsLayout,
      @NonNull TextView labelDocumentsProfile, @NonNull TextView labelFinancial,
      @NonNull ConstraintLayout labelFinancialLayout, @NonNull LinearLayout listFinancial,
      @NonNull EditText phonenumberValue, @NonNull ConstraintLayout profileLabelLayout,
      @NonNull TextView textView16, @NonNull TextView textView21, @NonNull TextView textView22,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView26,
      @NonNull ImageView userDocumentsGoBack,
      @NonNull LayoutDocumentRequirementBinding userDocumentsList,
      @NonNull LayoutDocumentRequirementBinding userFinancialDocumentsList) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressValue = addressValue;
    this.aliasLayout = aliasLayout;
    this.aliasValue = aliasValue;
    this.birthdayLayout = birthdayLayout;
    this.birthdayValue = birthdayValue;
    this.blueBox = blueBox;
    this.cellphoneLayout = cellphoneLayout;
    this.contactEmailLayoutDocuments = contactEmailLayoutDocuments;
    this.contactEmailValue = contactEmailValue;
    this.editAddress = editAddress;
    this.editCellphone = editCellphone;
    this.editContactEmail = editContactEmail;
    this.editDocumentsPicture = editDocumentsPicture;
    this.editEmail = editEmail;
    this.editName = editName;
    this.emailLayout = emailLayout;
    this.emailValue = emailValue;
    this.imageDocumentsEdit = imageDocumentsEdit;
    this.labelDocuments = labelDocuments;
    this.labelDocumentsLayout = labelDocumentsLayout;
    this.labelDocumentsProfile = labelDocumentsProfile;
    this.labelFinancial = labelFinancial;
    this.labelFinancialLayout = labelFinancialLayout;
    this.listFinancial = listFinancial;
    this.phonenumberValue = phonenumberValue;
    this.profileLabelLayout = profileLabelLayout;
    this.textView16 = textView16;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView26 = textView26;
    this.userDocumentsGoBack = userDocumentsGoBack;
    this.userDocumentsList = userDocumentsList;
    this.userFinancialDocumentsList = userFinancialDocumentsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view that was passed to bind(), or the one inflated in inflate(). It is
    // cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static UserDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach. The root gets no layout params from a
    // parent, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards. This
    // makes the returned root the inflated NestedScrollView rather than the parent, which is what
    // bind() expects. The parent is still passed so the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.user_documents, parent, false);
    // If attachToParent is true, the caller must also supply a non-null parent. Otherwise
    // parent.addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDocumentsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The order of the lookups below decides which id is reported. When several views are missing,
    // only the first one in this sequence appears in the exception. The ids of the views found
    // after it are never checked.
    missingId: {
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

      id = R.id.contact_email_layout_documents;
      ConstraintLayout contactEmailLayoutDocuments = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLayoutDocuments == null) {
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

      id = R.id.edit_documents_picture;
      ImageView editDocumentsPicture = ViewBindings.findChildViewById(rootView, id);
      if (editDocumentsPicture == null) {
        break missingId;
      }

      id = R.id.edit_email;
      ImageView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_name;
      ImageView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      id = R.id.image_documents_edit;
      CircleImageView imageDocumentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageDocumentsEdit == null) {
        break missingId;
      }

      id = R.id.label_documents;
      TextView labelDocuments = ViewBindings.findChildViewById(rootView, id);
      if (labelDocuments == null) {
        break missingId;
      }

      id = R.id.label_documents_layout;
      ConstraintLayout labelDocumentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentsLayout == null) {
        break missingId;
      }

      id = R.id.label_documents_profile;
      TextView labelDocumentsProfile = ViewBindings.findChildViewById(rootView, id);
      if (labelDocumentsProfile == null) {
        break missingId;
      }

      id = R.id.label_financial;
      TextView labelFinancial = ViewBindings.findChildViewById(rootView, id);
      if (labelFinancial == null) {
        break missingId;
      }

      id = R.id.label_financial_layout;
      ConstraintLayout labelFinancialLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelFinancialLayout == null) {
        break missingId;
      }

      id = R.id.list_financial;
      LinearLayout listFinancial = ViewBindings.findChildViewById(rootView, id);
      if (listFinancial == null) {
        break missingId;
      }

      id = R.id.phonenumber_value;
      EditText phonenumberValue = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberValue == null) {
        break missingId;
      }

      id = R.id.profile_label_layout;
      ConstraintLayout profileLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLabelLayout == null) {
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

      id = R.id.user_documents_go_back;
      ImageView userDocumentsGoBack = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentsGoBack == null) {
        break missingId;
      }

      id = R.id.user_documents_list;
      // The include is looked up as a plain View because its type is set by the included layout.
      // It is checked for null like any other required view before being wrapped.
      View userDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (userDocumentsList == null) {
        break missingId;
      }
      // This is the first of two separate LayoutDocumentRequirementBinding instances, each over
      // its own include subtree. Code that needs a view from one list must use the matching field.
      // The two are not interchangeable.
      LayoutDocumentRequirementBinding binduserDocumentsList = LayoutDocumentRequirementBinding.bind(userDocumentsList);

      id = R.id.user_financial_documents_list;
      View userFinancialDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (userFinancialDocumentsList == null) {
        break missingId;
      }
      // Same pattern as the documents list, but bound to the financial include. It is looked up by
      // its own id, so a missing financial include is reported under that id.
      LayoutDocumentRequirementBinding binduserFinancialDocumentsList = LayoutDocumentRequirementBinding.bind(userFinancialDocumentsList);

      // The cast makes bind() accept only a view whose own type is NestedScrollView. Passing any
      // other root fails here with a ClassCastException, after all the child lookups have already
      // succeeded.
      return new UserDocumentsBinding((NestedScrollView) rootView, addressLayout, addressValue,
          aliasLayout, aliasValue, birthdayLayout, birthdayValue, blueBox, cellphoneLayout,
          contactEmailLayoutDocuments, contactEmailValue, editAddress, editCellphone,
          editContactEmail, editDocumentsPicture, editEmail, editName, emailLayout, emailValue,
          imageDocumentsEdit, labelDocuments, labelDocumentsLayout, labelDocumentsProfile,
          labelFinancial, labelFinancialLayout, listFinancial, phonenumberValue, profileLabelLayout,
          textView16, textView21, textView22, textView23, textView24, textView26, userDocumentsGoBack,
          binduserDocumentsList, binduserFinancialDocumentsList);
    }
    // The id still holds the value set just before the failing break. The message therefore names
    // that resource, in the package:type/entry form, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a checked exception. Callers that
    // inflate this screen get an unchecked failure at bind time, not a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
