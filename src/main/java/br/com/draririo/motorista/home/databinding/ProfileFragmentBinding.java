package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for profile_fragment: the root plus seventeen id'd views, all required. Because bind
 * rejects any layout missing one of them, every field is non-null.
 */
public final class ProfileFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvBadges;

    @NonNull
    public final CardView cvHighlights;

    @NonNull
    public final CardView cvPoints;

    @NonNull
    public final CardView cvRanking;

    @NonNull
    public final ImageView imgProfileBadge1;

    @NonNull
    public final ImageView imgProfileBadge2;

    @NonNull
    public final ImageView imgProfileBadge3;

    @NonNull
    public final ImageView imgProfileBadge4;

    @NonNull
    public final ImageView imgProfileRankingBadge;

    @NonNull
    public final ImageView imgProfileRankingMedal;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView txtPosition;

    @NonNull
    public final TextView txtProfilePoints;

    /**
     * Private, so bind is the only way to obtain an instance.
     */
    private ProfileFragmentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull CardView cvBadges, @NonNull CardView cvHighlights,
                                   @NonNull CardView cvPoints, @NonNull CardView cvRanking,
                                   @NonNull ImageView imgProfileBadge1,
                                   @NonNull ImageView imgProfileBadge2,
                                   @NonNull ImageView imgProfileBadge3,
                                   @NonNull ImageView imgProfileBadge4,
                                   @NonNull ImageView imgProfileRankingBadge,
                                   @NonNull ImageView imgProfileRankingMedal,
                                   @NonNull LinearLayout linearLayout4, @NonNull TextView textView10,
                                   @NonNull TextView textView13, @NonNull TextView textView14,
                                   @NonNull TextView textView9, @NonNull TextView txtPosition,
                                   @NonNull TextView txtProfilePoints) {
        this.rootView = rootView;
        this.cvBadges = cvBadges;
        this.cvHighlights = cvHighlights;
        this.cvPoints = cvPoints;
        this.cvRanking = cvRanking;
        this.imgProfileBadge1 = imgProfileBadge1;
        this.imgProfileBadge2 = imgProfileBadge2;
        this.imgProfileBadge3 = imgProfileBadge3;
        this.imgProfileBadge4 = imgProfileBadge4;
        this.imgProfileRankingBadge = imgProfileRankingBadge;
        this.imgProfileRankingMedal = imgProfileRankingMedal;
        this.linearLayout4 = linearLayout4;
        this.textView10 = textView10;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView9 = textView9;
        this.txtPosition = txtPosition;
        this.txtProfilePoints = txtProfilePoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root's layout_ attributes are not applied against any container.
     */
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root that bind expects. parent,
        // if given, only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.profile_fragment, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views in the order below and stops at the first one that is missing, so only that
     * id appears in the error. rootView must be a ConstraintLayout. A view whose id matches but
     * whose type does not fails its assignment with ClassCastException.
     */
    @NonNull
    public static ProfileFragmentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cv_badges;
            CardView cvBadges = ViewBindings.findChildViewById(rootView, id);
            if (cvBadges == null) {
                break missingId;
            }

            id = R.id.cv_highlights;
            CardView cvHighlights = ViewBindings.findChildViewById(rootView, id);
            if (cvHighlights == null) {
                break missingId;
            }

            id = R.id.cv_points;
            CardView cvPoints = ViewBindings.findChildViewById(rootView, id);
            if (cvPoints == null) {
                break missingId;
            }

            id = R.id.cv_ranking;
            CardView cvRanking = ViewBindings.findChildViewById(rootView, id);
            if (cvRanking == null) {
                break missingId;
            }

            id = R.id.img_profile_badge1;
            ImageView imgProfileBadge1 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBadge1 == null) {
                break missingId;
            }

            id = R.id.img_profile_badge2;
            ImageView imgProfileBadge2 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBadge2 == null) {
                break missingId;
            }

            id = R.id.img_profile_badge3;
            ImageView imgProfileBadge3 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBadge3 == null) {
                break missingId;
            }

            id = R.id.img_profile_badge4;
            ImageView imgProfileBadge4 = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileBadge4 == null) {
                break missingId;
            }

            id = R.id.img_profile_ranking_badge;
            ImageView imgProfileRankingBadge = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileRankingBadge == null) {
                break missingId;
            }

            id = R.id.img_profile_ranking_medal;
            ImageView imgProfileRankingMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileRankingMedal == null) {
                break missingId;
            }

            // linear_layout4 must be a LinearLayout or a subclass of it.
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.txt_position;
            TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
            if (txtPosition == null) {
                break missingId;
            }

            id = R.id.txt_profile_points;
            TextView txtProfilePoints = ViewBindings.findChildViewById(rootView, id);
            if (txtProfilePoints == null) {
                break missingId;
            }

            // Arguments must match the constructor's parameter order exactly. The four badge
            // ImageViews and the TextViews textView10, textView13, textView14 and textView9 share
            // types, so a reordering would compile and bind the wrong views.
            return new ProfileFragmentBinding((ConstraintLayout) rootView, cvBadges, cvHighlights,
                    cvPoints, cvRanking, imgProfileBadge1, imgProfileBadge2, imgProfileBadge3,
                    imgProfileBadge4, imgProfileRankingBadge, imgProfileRankingMedal, linearLayout4,
                    textView10, textView13, textView14, textView9, txtPosition, txtProfilePoints);
        }
        // id holds the lookup that failed; getResourceName turns it into the readable name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
