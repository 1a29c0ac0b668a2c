package br.com.draririo.motorista.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.home.R;

/**
 * Binding for privacy_policy_terms_activity. bind checks all four id'd views before construction,
 * so every field is non-null.
 */
public final class PrivacyPolicyTermsActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout buttonsLayout;

    @NonNull
    public final CheckBox chkAcceptLgpd;

    @NonNull
    public final TextView descriptionAgreeLgpdTerms;

    @NonNull
    public final ImageView lgpdImage;

    private PrivacyPolicyTermsActivityBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout buttonsLayout,
                                              @NonNull CheckBox chkAcceptLgpd,
                                              @NonNull TextView descriptionAgreeLgpdTerms,
                                              @NonNull ImageView lgpdImage) {
        this.rootView = rootView;
        this.buttonsLayout = buttonsLayout;
        this.chkAcceptLgpd = chkAcceptLgpd;
        this.descriptionAgreeLgpdTerms = descriptionAgreeLgpdTerms;
        this.lgpdImage = lgpdImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacyPolicyTermsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyPolicyTermsActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root. parent only supplies
        // LayoutParams.
        View root = inflater.inflate(R.layout.privacy_policy_terms_activity, parent, false);
        // attachToParent true requires a non-null parent, or this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent view, in the order below. Both rootView
     * and buttons_layout must be ConstraintLayouts, or a ClassCastException occurs instead.
     */
    @NonNull
    public static PrivacyPolicyTermsActivityBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.buttons_layout;
            ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.chk_accept_lgpd;
            CheckBox chkAcceptLgpd = ViewBindings.findChildViewById(rootView, id);
            if (chkAcceptLgpd == null) {
                break missingId;
            }

            id = R.id.description_agree_lgpd_terms;
            TextView descriptionAgreeLgpdTerms = ViewBindings.findChildViewById(rootView, id);
            if (descriptionAgreeLgpdTerms == null) {
                break missingId;
            }

            id = R.id.lgpd_image;
            ImageView lgpdImage = ViewBindings.findChildViewById(rootView, id);
            if (lgpdImage == null) {
                break missingId;
            }

            return new PrivacyPolicyTermsActivityBinding((ConstraintLayout) rootView, buttonsLayout,
                    chkAcceptLgpd, descriptionAgreeLgpdTerms, lgpdImage);
        }
        // id is the view whose lookup failed, because this line is reachable only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
