/*
 * Lets the user set a 0..1 value by dragging on a vertical pill, and reports each change through
 * onValueChange. Styled attributes read in init pick the optional tinted icon and an optional
 * narrower track width, which also sets the corner radius. onSizeChanged must run before drawing
 * is meaningful, because it computes bounds and the rounded clip path that onDraw paints the track
 * and fill into. Touch down and move map the finger's y position to value, and while a drag is
 * active the parent is kept from intercepting the gesture.
 */
package cyvodor.mobile.`in`.view.livetv

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import cyvodor.mobile.`in`.R

/**
 * Vertical pill-shaped slider that fills **upwards** from the bottom.
 * The track and the fill are clipped to a single rounded-rectangle [Path],
 * and an optional icon is drawn near the bottom on top of it.
 */
class VerticalPillSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // ---- Exposed attributes -------------------------------------------------
    var value: Float = 0f // 0..1
        set(newValue) {
            // Out-of-range input is clamped, so 1.4 becomes 1 and -0.2 becomes 0; any assignment
            // triggers a redraw.
            field = newValue.coerceIn(0f, 1f)
            invalidate()
        }

    /*track and fill paints*/
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF666666.toInt() }
    private val fillPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }



    /**
     * Converts dp constants to pixels, for example 24dp at density 2.0 gives an icon of 48px.
     */
    private val density = context.resources.displayMetrics.density
    private var iconSize : Int = (24 * density).toInt()

    /*rounded corner radius*/
    private var cornerRadius : Float = (18 *  density)

    private var clipPath: Path = Path()

    private var bounds:RectF = RectF()

    private var icon: Drawable? = null

    private var iconBottomMargin = (20 * density).toInt()

    /**
     * Fired only from touch handling, and only when the value actually changes; setting value in
     * code does not call it.
     */
    var onValueChange: ((Float) -> Unit)? = null

    /**
     * Zero means the track spans the full view width.
     */
    private var trackWidth = 0f


    init {
        context.obtainStyledAttributes(attrs, R.styleable.VerticalPillSlider).apply {
            //get icon res id if available
            val iconMain = getResourceId(R.styleable.VerticalPillSlider_icon, 0)
            // A resource id of 0 means no icon attribute was given; mutate keeps the tint from
            // altering other users of the same drawable.
            val tempIcon = if (iconMain != 0) {
                //if available get drawable
                ContextCompat.getDrawable(context, iconMain)?.mutate()?.apply {
                    //if tint color, then apply tint
                    if (hasValue(R.styleable.VerticalPillSlider_iconTint)) {
                        setTint(getColor(R.styleable.VerticalPillSlider_iconTint, Color.TRANSPARENT))
                    }
                }
            } else null
            icon = tempIcon
            val customWidth = getDimension(R.styleable.VerticalPillSlider_trackWidth,0f)
            // A custom width narrows the track and sets the radius to half of it, so the ends
            // become fully rounded; the track colour also changes.
            if(customWidth > 0f){
                trackWidth = customWidth
                cornerRadius = customWidth / 2
                trackPaint.color = 0x66FFFFFF
            }
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val saveCount = canvas.save()
        canvas.clipPath(clipPath)

        /*original track*/
        canvas.drawRect(bounds, trackPaint)
        // With height 200 and value 0.25, fillTop is 150, so the fill covers the lowest quarter,
        // from 150 to 200.
        val fillTop: Float = height.toFloat() * (1f - value)
        canvas.drawRect(bounds.left,fillTop,bounds.right,height.toFloat(),fillPaint)
        canvas.restoreToCount(saveCount)


        // ---- Draw the Icon independently (not clipped) -------------------------
        icon?.let {
            val size = iconSize
            // The icon is centred horizontally and sits iconBottomMargin above the bottom: with
            // width 100 and size 48, left is 26.
            val left = (width - size) / 2
            val bottom = height - iconBottomMargin
            val top = bottom - size
            it.setBounds(left, top, left + size, bottom)
            it.draw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        //determine the rectangle
        if(trackWidth > 0f){
            val cx = w.toFloat()
            // Centres the narrower track: with w 60 and trackWidth 20, the track spans x 20 to 40
            // over the full height.
            val leftBound = (cx-trackWidth)/2
            bounds.set(leftBound,0f ,leftBound + (trackWidth),h.toFloat())
        }else{
            bounds.set(0f,0f,w.toFloat(),h.toFloat())
        }

        /*clip the path*/
        clipPath.reset()
        // The path is rebuilt on every size change so clipping follows the new bounds.
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking over the drag once it has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                if (height > 0) {
                    // Flips y, since the top is 1: y 50 of height 200 gives 0.75, and touches
                    // above or below the view clamp to 1 or 0.
                    val newVal = (1f - (event.y / height)).coerceIn(0f, 1f)
                    if (newVal != value) {
                        value = newVal
                        onValueChange?.invoke(value)
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Hands gesture interception back to the parent once the drag ends or is
                // cancelled.
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
