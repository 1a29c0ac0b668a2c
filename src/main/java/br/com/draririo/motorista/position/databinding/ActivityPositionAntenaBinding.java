package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.position.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references to the views in activity_position_antena. include2, include3 and includeToolbar
 * are bindings of nested layouts, not plain views.
 */
public final class ActivityPositionAntenaBinding implements ViewBinding {
    public final LinearLayout acessLinkPositionAntena;
    public final FloatingActionButton bntMoreInformationAntena;
    public final Button bntPositionAntena;
    public final ContentPositionInformatioinBinding include2;
    public final PositionHasteBinding include3;
    public final PositionToolbarBinding includeToolbar;
    private final ConstraintLayout rootView;
    public final TextView tipText;

    private ActivityPositionAntenaBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, FloatingActionButton floatingActionButton, Button button, ContentPositionInformatioinBinding contentPositionInformatioinBinding, PositionHasteBinding positionHasteBinding, PositionToolbarBinding positionToolbarBinding, TextView textView) {
        this.rootView = constraintLayout;
        this.acessLinkPositionAntena = linearLayout;
        this.bntMoreInformationAntena = floatingActionButton;
        this.bntPositionAntena = button;
        this.include2 = contentPositionInformatioinBinding;
        this.include3 = positionHasteBinding;
        this.includeToolbar = positionToolbarBinding;
        this.tipText = textView;
    }

    public static ActivityPositionAntenaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPositionAntenaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so bind always gets the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_position_antena, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each required child in a fixed order. The first one that is absent stops the search
     * and is named in the exception.
     */
    public static ActivityPositionAntenaBinding bind(View rootView) {
        // id is reassigned before every lookup, so the final message reports exactly the view that
        // was missing.
        int id = R.id.acess_link_position_antena;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.acess_link_position_antena);
        if (linearLayout != null) {
            id = R.id.bnt_more_information_antena;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.bnt_more_information_antena);
            if (floatingActionButton != null) {
                id = R.id.bnt_position_antena;
                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.bnt_position_antena);
                if (button != null) {
                    id = R.id.include2;
                    View findViewById = ViewBindings.findChildViewById(rootView, R.id.include2);
                    if (findViewById != null) {
                        // The nested binding runs as soon as its root is found. A failure inside
                        // include2 therefore surfaces before include3 is even looked up.
                        ContentPositionInformatioinBinding bind = ContentPositionInformatioinBinding.bind(findViewById);
                        id = R.id.include3;
                        View findViewById2 = ViewBindings.findChildViewById(rootView, R.id.include3);
                        if (findViewById2 != null) {
                            PositionHasteBinding bind2 = PositionHasteBinding.bind(findViewById2);
                            id = R.id.include_toolbar;
                            View findViewById3 = ViewBindings.findChildViewById(rootView, R.id.include_toolbar);
                            if (findViewById3 != null) {
                                PositionToolbarBinding bind3 = PositionToolbarBinding.bind(findViewById3);
                                id = R.id.tip_text;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tip_text);
                                if (textView != null) {
                                    // rootView is cast to ConstraintLayout. A layout whose root
                                    // has another type fails here with ClassCastException.
                                    return new ActivityPositionAntenaBinding((ConstraintLayout) rootView, linearLayout, floatingActionButton, button, bind, bind2, bind3, textView);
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
