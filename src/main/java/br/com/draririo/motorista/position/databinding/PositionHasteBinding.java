package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.position.R;

/**
 * Binding for position_haste. The two text views and all five image views are required children of
 * a ConstraintLayout root.
 */
public final class PositionHasteBinding implements ViewBinding {
    public final TextView antennaTextSignal;
    public final ImageView barra0;
    public final ImageView barra2;
    public final ImageView barra4;
    public final ImageView barraCenter;
    public final ImageView celImage;
    private final ConstraintLayout rootView;
    public final TextView textView;

    private PositionHasteBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, TextView textView2) {
        this.rootView = constraintLayout;
        this.antennaTextSignal = textView;
        this.barra0 = imageView;
        this.barra2 = imageView2;
        this.barra4 = imageView3;
        this.barraCenter = imageView4;
        this.celImage = imageView5;
        this.textView = textView2;
    }

    public static PositionHasteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PositionHasteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so bind always gets the
        // inflated layout root.
        View root = inflater.inflate(R.layout.position_haste, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the seven children in field order. A missing one ends the chain, and its id becomes
     * the exception message.
     */
    public static PositionHasteBinding bind(View rootView) {
        // id tracks the lookup currently running, so the NullPointerException names the first
        // absent view.
        int id = R.id.antenna_text_signal;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.antenna_text_signal);
        if (textView != null) {
            id = R.id.barra_0;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_0);
            if (imageView != null) {
                id = R.id.barra_2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_2);
                if (imageView2 != null) {
                    id = R.id.barra_4;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_4);
                    if (imageView3 != null) {
                        id = R.id.barra_center;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.barra_center);
                        if (imageView4 != null) {
                            id = R.id.cel_image;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cel_image);
                            if (imageView5 != null) {
                                id = R.id.textView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
                                if (textView2 != null) {
                                    // rootView is cast to ConstraintLayout. A root of another type
                                    // fails with ClassCastException.
                                    return new PositionHasteBinding((ConstraintLayout) rootView, textView, imageView, imageView2, imageView3, imageView4, imageView5, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
