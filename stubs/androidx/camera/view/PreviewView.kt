// Stand-in for CameraX's PreviewView (androidx.camera:camera-view is not served here): a plain
// view container that layouts can name; it shows no camera preview.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
