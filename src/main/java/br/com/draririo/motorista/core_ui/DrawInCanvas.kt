package br.com.draririo.motorista.core_ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

class DrawInCanvas(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paths = ArrayList<FingerPath>()

    private var currentColor = DEFAULT_COLOR
    private var strokeWidth: Float = BRUSH_SIZE
    @set:JvmName("setDrawingListener")
    var setDrawingListener: () -> Unit = {}
    fun setSetDrawingListener(listener: () -> Unit) { setDrawingListener = listener }


    /**
     * Requires a non-null context; null throws here.
     */
    private val metrics: DisplayMetrics = context!!.resources.displayMetrics

    /**
     * Sized to the whole display rather than to this view.
     */
    var mBitmap: Bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.RGB_565)
    private var mCanvas: Canvas = Canvas(mBitmap)

    private val mBitmapPaint: Paint = Paint(Paint.DITHER_FLAG)
    private val mPaint: Paint
    private var mPath: Path? = null

    @get:JvmName("image")
    val image: Bitmap get() = mBitmap
    fun getImage() = image

    init {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.color = DEFAULT_COLOR
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.xfermode = null
        mPaint.alpha = 0xff
    }


    fun clear() {
        drawBackgroundColor = DEFAULT_BG_COLOR
        mCanvas.drawColor(drawBackgroundColor, PorterDuff.Mode.CLEAR)
        paths.clear()
        setDrawingListener()
        invalidate()
    }

    fun isPathClear(): Boolean = paths.isEmpty()


    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Each frame repaints the background and replays every stored stroke, so the cost grows
        // with the number of strokes.
        mCanvas.drawColor(drawBackgroundColor)
        paths.forEach { fp ->
            mPaint.color = fp.color
            mPaint.strokeWidth = fp.strokeWidth
            mPaint.maskFilter = null
            mCanvas.drawPath(fp.path, mPaint)
        }
        canvas.drawBitmap(mBitmap, 0f, 0f, mBitmapPaint)
        canvas.restore()
    }

    private fun touchStart(x: Float, y: Float) {
        mPath = Path()
        // The stored FingerPath holds this same Path, so later moves extend the recorded stroke.
        FingerPath(currentColor, strokeWidth, mPath!!).apply {
            paths.add(this)
        }
        mPath!!.reset()
        mPath!!.moveTo(x, y)
        mX = x
        mY = y
    }

    // Smooths the stroke with a quadratic curve once the finger has moved far enough.
    private fun touchMove(x: Float, y: Float) {
        val dx = abs(x - mX)
        val dy = abs(y - mY)
        // Moves under 4 px on both axes are ignored.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // Curves toward the midpoint with the previous point as control, e.g. from (0,0) to
            // (10,0) it ends at (5,0).
            mPath!!.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
            mX = x
            mY = y
        }
    }

    private fun touchUp() {
        mPath!!.lineTo(mX, mY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchMove(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                touchUp()
                invalidate()
            }
        }
        // Runs after every touch event, including actions not handled above.
        setDrawingListener()
        return true
    }

    private var mX: Float = 0f
    private var mY: Float = 0f

    companion object {
        const val DEFAULT_BG_COLOR = Color.WHITE
        const val DEFAULT_COLOR = Color.BLACK
        /**
         * Read only when a view is constructed; later changes do not affect existing views.
         */
        var BRUSH_SIZE = 2F
        private const val TOUCH_TOLERANCE = 4F
    }

    private var drawBackgroundColor = DEFAULT_BG_COLOR
}
