package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the root and every view of the preferences_activity layout that has an id. An instance
 * exists only after bind found all of them, so no field is ever null.
 */
public final class PreferencesActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blueBox;

    @NonNull
    public final TextView clearAwbSearch;

    @NonNull
    public final TextView clearAwbSearchDescription;

    @NonNull
    public final ToggleComponentBinding clearAwbSearchToggle;

    @NonNull
    public final ImageView editProfilePicturePreferences;

    @NonNull
    public final ImageView preferencesGoBack;

    @NonNull
    public final CircleImageView profileImagePreferences;

    @NonNull
    public final TextView routeSortedBy;

    @NonNull
    public final ToggleComponentBinding showDestDoc;

    @NonNull
    public final Spinner spnRouteOrderOptions;

    @NonNull
    public final TextView textView45;

    @NonNull
    public final TextView textView46;

    @NonNull
    public final View view;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    /**
     * Private so that bind is the only caller, which guarantees every argument passed its null
     * check.
     */
    private PreferencesActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View blueBox,
                                       @NonNull TextView clearAwbSearch,
                                       @NonNull TextView clearAwbSearchDescription,
                                       @NonNull ToggleComponentBinding clearAwbSearchToggle,
                                       @NonNull ImageView editProfilePicturePreferences,
                                       @NonNull ImageView preferencesGoBack,
                                       @NonNull CircleImageView profileImagePreferences,
                                       @NonNull TextView routeSortedBy,
                                       @NonNull ToggleComponentBinding showDestDoc,
                                       @NonNull Spinner spnRouteOrderOptions,
                                       @NonNull TextView textView45, @NonNull TextView textView46,
                                       @NonNull View view, @NonNull View view2,
                                       @NonNull View view3) {
        this.rootView = rootView;
        this.blueBox = blueBox;
        this.clearAwbSearch = clearAwbSearch;
        this.clearAwbSearchDescription = clearAwbSearchDescription;
        this.clearAwbSearchToggle = clearAwbSearchToggle;
        this.editProfilePicturePreferences = editProfilePicturePreferences;
        this.preferencesGoBack = preferencesGoBack;
        this.profileImagePreferences = profileImagePreferences;
        this.routeSortedBy = routeSortedBy;
        this.showDestDoc = showDestDoc;
        this.spnRouteOrderOptions = spnRouteOrderOptions;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The root's layout_ attributes then have no parent
     * to resolve against, and the caller decides where the view goes.
     */
    @NonNull
    public static PreferencesActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreferencesActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs, rather than parent. Passing parent still lets it generate matching LayoutParams.
        View root = inflater.inflate(R.layout.preferences_activity, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in the order below, and the first one not found is reported; later ones
     * are not searched. rootView must be a ConstraintLayout or the final cast throws
     * ClassCastException. A view that has the right id but an incompatible type fails its
     * assignment with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static PreferencesActivityBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.blue_box;
            View blueBox = ViewBindings.findChildViewById(rootView, id);
            if (blueBox == null) {
                break missingId;
            }

            id = R.id.clear_awb_search;
            TextView clearAwbSearch = ViewBindings.findChildViewById(rootView, id);
            if (clearAwbSearch == null) {
                break missingId;
            }

            id = R.id.clear_awb_search_description;
            TextView clearAwbSearchDescription = ViewBindings.findChildViewById(rootView, id);
            if (clearAwbSearchDescription == null) {
                break missingId;
            }

            id = R.id.clear_awb_search_toggle;
            View clearAwbSearchToggle = ViewBindings.findChildViewById(rootView, id);
            if (clearAwbSearchToggle == null) {
                break missingId;
            }
            // The included toggle layout is exposed as a ToggleComponentBinding, so callers reach
            // its inner views through that binding instead of the bare View found above.
            ToggleComponentBinding binding_clearAwbSearchToggle = ToggleComponentBinding.bind(clearAwbSearchToggle);

            id = R.id.editProfilePicturePreferences;
            ImageView editProfilePicturePreferences = ViewBindings.findChildViewById(rootView, id);
            if (editProfilePicturePreferences == null) {
                break missingId;
            }

            id = R.id.preferences_go_back;
            ImageView preferencesGoBack = ViewBindings.findChildViewById(rootView, id);
            if (preferencesGoBack == null) {
                break missingId;
            }

            id = R.id.profile_image_preferences;
            CircleImageView profileImagePreferences = ViewBindings.findChildViewById(rootView, id);
            if (profileImagePreferences == null) {
                break missingId;
            }

            id = R.id.route_sorted_by;
            TextView routeSortedBy = ViewBindings.findChildViewById(rootView, id);
            if (routeSortedBy == null) {
                break missingId;
            }

            id = R.id.show_dest_doc;
            View showDestDoc = ViewBindings.findChildViewById(rootView, id);
            if (showDestDoc == null) {
                break missingId;
            }
            // Same as for clear_awb_search_toggle: the field holds the included layout's binding,
            // not this View.
            ToggleComponentBinding binding_showDestDoc = ToggleComponentBinding.bind(showDestDoc);

            id = R.id.spn_route_order_options;
            Spinner spnRouteOrderOptions = ViewBindings.findChildViewById(rootView, id);
            if (spnRouteOrderOptions == null) {
                break missingId;
            }

            id = R.id.textView45;
            TextView textView45 = ViewBindings.findChildViewById(rootView, id);
            if (textView45 == null) {
                break missingId;
            }

            id = R.id.textView46;
            TextView textView46 = ViewBindings.findChildViewById(rootView, id);
            if (textView46 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. textView45/textView46 and
            // view/view2/view3 share types, so swapping them would compile and silently bind the
            // wrong views.
            return new PreferencesActivityBinding((ConstraintLayout) rootView, blueBox,
                    clearAwbSearch, clearAwbSearchDescription, binding_clearAwbSearchToggle,
                    editProfilePicturePreferences, preferencesGoBack, profileImagePreferences,
                    routeSortedBy, binding_showDestDoc, spnRouteOrderOptions, textView45, textView46,
                    view, view2, view3);
        }
        // Reached only through a break, so id still holds the view that was not found.
        // getResourceName turns that number into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
