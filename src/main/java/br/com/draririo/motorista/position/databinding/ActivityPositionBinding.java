package br.com.draririo.motorista.position.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.draririo.motorista.core_ui.Button;
import br.com.draririo.motorista.position.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Typed references to the views in activity_position. Unlike the antenna screen, it has no nested
 * bindings, and its root is a LinearLayout.
 */
public final class ActivityPositionBinding implements ViewBinding {
    public final LinearLayout acessLinkPosition;
    public final FloatingActionButton bntMoreInformation;
    public final Button bntPosition;
    private final LinearLayout rootView;
    public final TextView textSignal;

    private ActivityPositionBinding(LinearLayout linearLayout, LinearLayout linearLayout2, FloatingActionButton floatingActionButton, Button button, TextView textView) {
        this.rootView = linearLayout;
        this.acessLinkPosition = linearLayout2;
        this.bntMoreInformation = floatingActionButton;
        this.bntPosition = button;
        this.textSignal = textView;
    }

    public static ActivityPositionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand afterwards, so bind always gets the
        // inflated layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four children are required and are checked in order. The first missing one aborts
     * binding and is reported by resource name.
     */
    public static ActivityPositionBinding bind(View rootView) {
        int id = R.id.acess_link_position;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.acess_link_position);
        if (linearLayout != null) {
            id = R.id.bnt_more_information;
            FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.bnt_more_information);
            if (floatingActionButton != null) {
                id = R.id.bnt_position;
                Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.bnt_position);
                if (button != null) {
                    id = R.id.text_signal;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_signal);
                    if (textView != null) {
                        // The root is cast to LinearLayout. Any other root type throws
                        // ClassCastException rather than the missing-view exception.
                        return new ActivityPositionBinding((LinearLayout) rootView, linearLayout, floatingActionButton, button, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
