package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for profile_action_bar. All eight view fields are checked in bind before the constructor
 * runs, so users can dereference them without null checks.
 */
public final class ProfileActionBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgProfileBack;

    @NonNull
    public final ImageView imgProfileMedal;

    @NonNull
    public final CircleImageView imgProfilePicture;

    @NonNull
    public final RatingBar rbProfile;

    @NonNull
    public final TextView txtProfileDescription;

    @NonNull
    public final TextView txtProfileName;

    @NonNull
    public final TextView txtProfilePosition;

    @NonNull
    public final TextView txtProfileScore;

    /**
     * Only bind calls this, after every lookup succeeded.
     */
    private ProfileActionBarBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView imgProfileBack,
                                    @NonNull ImageView imgProfileMedal,
                                    @NonNull CircleImageView imgProfilePicture,
                                    @NonNull RatingBar rbProfile,
                                    @NonNull TextView txtProfileDescription,
                                    @NonNull TextView txtProfileName,
                                    @NonNull TextView txtProfilePosition,
                                    @NonNull TextView txtProfileScore) {
        this.rootView = rootView;
        this.imgProfileBack = imgProfileBack;
        this.imgProfileMedal = imgProfileMedal;
        this.imgProfilePicture = imgProfilePicture;
        this.rbProfile = rbProfile;
        this.txtProfileDescription = txtProfileDescription;
        this.txtProfileName = txtProfileName;
        this.txtProfilePosition = txtProfilePosition;
        this.txtProfileScore = txtProfileScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching the result.
     */
    @NonNull
    public static ProfileActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileActionBarBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflates detached so that the layout root comes back. Attaching happens below,
        // and only on request.
        View root = inflater.inflate(R.layout.profile_action_bar, parent, false);
        // A null parent combined with attachToParent true fails here with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id is reported. If img_profile_back and txt_profile_score are
     * both absent, only img_profile_back is named. The root must be a ConstraintLayout.
     */
    @NonNull
    public static ProfileActionBarBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.img_profile_back;
            ImageView imgProfileBack = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBack == null) {
                break missingId;
            }

            id = R.id.img_profile_medal;
            ImageView imgProfileMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileMedal == null) {
                break missingId;
            }

            id = R.id.img_profile_picture;
            // img_profile_picture must be declared as a CircleImageView in the layout; any other
            // view type throws ClassCastException on this assignment.
            CircleImageView imgProfilePicture = ViewBindings.findChildViewById(rootView, id);
            if (imgProfilePicture == null) {
                break missingId;
            }

            id = R.id.rb_profile;
            RatingBar rbProfile = ViewBindings.findChildViewById(rootView, id);
            if (rbProfile == null) {
                break missingId;
            }

            id = R.id.txt_profile_description;
            TextView txtProfileDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileDescription == null) {
                break missingId;
            }

            id = R.id.txt_profile_name;
            TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileName == null) {
                break missingId;
            }

            id = R.id.txt_profile_position;
            TextView txtProfilePosition = ViewBindings.findChildViewById(rootView, id);
            if (txtProfilePosition == null) {
                break missingId;
            }

            id = R.id.txt_profile_score;
            TextView txtProfileScore = ViewBindings.findChildViewById(rootView, id);
            if (txtProfileScore == null) {
                break missingId;
            }

            return new ProfileActionBarBinding((ConstraintLayout) rootView, imgProfileBack,
                    imgProfileMedal, imgProfilePicture, rbProfile, txtProfileDescription,
                    txtProfileName, txtProfilePosition, txtProfileScore);
        }
        // Reachable only through a break, so id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
