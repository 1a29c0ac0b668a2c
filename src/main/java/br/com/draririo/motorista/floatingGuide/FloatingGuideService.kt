package br.com.draririo.motorista.floatingGuide

import android.app.Service
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.PixelFormat
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.BounceInterpolator
import br.com.draririo.motorista.home.MainActivity
import br.com.draririo.motorista.home.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.roundToInt

/**
 * Service class for the Floating Guide Service
 *
 */
class FloatingGuideService : Service() {

    /**
     * Filled in onStartCommand, which runs after onCreate, and read only when the button is
     * tapped.
     */
    private var awbNumber: String? = null
    private var texwayGuide: Boolean? = null

    private var floatingView: View? = null

    /** Service cannot be bound, pass */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Adds one draggable mini button as a system overlay; a tap reopens MainActivity, removes the
     * button and stops this service.
     */
    override fun onCreate() {
        // Set before super.onCreate so the FloatingActionButton built on this context can resolve
        // its Material attributes.
        setTheme(R.style.FloatingGuideTheme)
        super.onCreate()

        // If the floating view is already being shown in screen
        if (floatingView != null) {
            return
        }

        // FLAG_NOT_FOCUSABLE leaves key input and focus to the app underneath while the button
        // floats above it.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (VERSION.SDK_INT < VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_PHONE
            } else {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            },
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner, so the button
        // starts 100 px down on the left edge.
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.x = 0
        params.y = 100

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager

        // Start scaled down, since it is going to be animated when added to the Window
        val fab = FloatingActionButton(this).apply {
            size = FloatingActionButton.SIZE_MINI
            compatElevation = 0f
            setImageResource(R.drawable.ic_floating_icon)
            setOnTouchListener(
                DragTouchListener(wm, params) {
                    it.performClick()

                    // Open MainActivity.
                    val mapIntent = if (texwayGuide == true) {
                        Intent(
                            this@FloatingGuideService,
                            MainActivity::class.java
                        )
                    } else {
                        Intent(
                            this@FloatingGuideService,
                            MainActivity::class.java
                        )
                    }
                    Log.d("FloatingGuide", "Guide tocado !")
                    // NEW_TASK is needed because the activity is started from a Service context,
                    // which has no task.
                    mapIntent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                    mapIntent.putExtra(START_FROM_FLOATING_GUIDE,true)
                    mapIntent.putExtra(AWB_NUMBER,awbNumber)

                    this@FloatingGuideService.startActivity(mapIntent)

                    // Remove your Floating button from screen
                    animate().setDuration(500L).scaleX(0f).scaleY(0f)
                        .setInterpolator(AccelerateInterpolator()).withEndAction {
                            // Removal waits for the 500 ms shrink to end, and only then is the
                            // service stopped.
                            wm.removeView(it)
                            this@FloatingGuideService.stopService(
                                Intent(
                                    this@FloatingGuideService,
                                    FloatingGuideService::class.java
                                )
                            )
                        }.start()
                }
            )
            // Starts at zero scale; the attach listener below grows it to full size once the view
            // is in the window.
            scaleY=0f
            scaleX=0f
        }

        fab.apply {
            // The button was just created and is only added at the end of onCreate, so the
            // listener branch is the one that runs here.
            if (isAttachedToWindow) {
                animate().setDuration(500L).scaleX(1f).scaleY(1f)
                    .setInterpolator(BounceInterpolator()).start()
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // Removed first so the grow animation runs only on the first attach.
                        removeOnAttachStateChangeListener(this)
                        view.animate().setDuration(500L).scaleX(1f).scaleY(1f)
                            .setInterpolator(BounceInterpolator()).start()
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
        }

        floatingView = fab
        wm.addView(fab, params)
    }

    /**
     * Runs after onCreate on every startService call, so the extras from the latest start replace
     * earlier values.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        awbNumber = intent?.getStringExtra(AWB_NUMBER)
        texwayGuide = intent?.getBooleanExtra(TEX_WAY_GUIDE,false)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Moves the overlay with the finger and treats a press released within the tap timeout as a
     * click.
     */
    private class DragTouchListener(
        val wm: WindowManager,
        val params: WindowManager.LayoutParams,
        val performClick: (View) -> Any
    ) : View.OnTouchListener {

        var initialTouchX = 0f
        var initialTouchY = 0f
        var initialTime = 0L

        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialTouchX = motionEvent.rawX
                    initialTouchY = motionEvent.rawY
                    initialTime = motionEvent.eventTime
                }
                MotionEvent.ACTION_UP -> {
                    // Only elapsed time decides a tap, so a quick press still counts as a tap even
                    // if the finger moved.
                    if (motionEvent.eventTime - initialTime < ViewConfiguration.getTapTimeout()) {
                        performClick(view)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Centres the button horizontally on the finger with its bottom edge at the
                    // finger; rawX 500 and width 80 give x 460.
                    params.x = (motionEvent.rawX - view.width / 2).roundToInt()
                    params.y = (motionEvent.rawY - view.height).roundToInt()

                    wm.updateViewLayout(view, params)
                }
            }

            // False passes each event on to the button's own touch handling as well.
            return false
        }
    }
}
