// Local stand-in for the androidx data binding runtime (not Google's code).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** The text adapter that the bindings call for android:text. */
public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text only when it differs, so a rebind keeps the cursor and spans of equal text. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && !(text instanceof android.text.Spanned) && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }
}
