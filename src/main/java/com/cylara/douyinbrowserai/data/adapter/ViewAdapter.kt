/*
 * Binding adapters that layout XML attributes call to push bound values into views: visibility,
 * scale and rotation animations, a bottom-rounded outline, Glide image loading, text colour and
 * formatting, and QMUI or ShapeView backgrounds. Each function keeps no state and acts only on the
 * view it is given, so data binding may call it again with new values. Several attribute names
 * have overloads, such as Int or Drawable and String or Int, and data binding picks one by the
 * bound expression's type. The QMUI adapters cast the view's background to
 * QMUIRoundButtonDrawable, so that view must already have such a background, or the cast throws.
 */
package com.cylara.douyinbrowserai.data.adapter

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnticipateOvershootInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import com.hjq.shape.view.ShapeView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.cylara.douyinbrowserai.R
import com.cylara.douyinbrowserai.util.GlideApp

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 设置View的背景图片
 * @param view View
 * @param drawable Int
 */
@BindingAdapter("bindBackgroundDrawableToView")
fun bindBackgroundDrawableToView(view: View, drawable: Int) {
    // The drawable is looked up from the resource id on every binding, with no caching.
    view.background = view.context.getDrawable(drawable)
}
/**
 * 显示隐藏View
 * @param view View
 * @param isShow Boolean
 */
@BindingAdapter("isShow")
fun isShow(view: View, isShow: Boolean) {
    // GONE also frees the view's layout space, unlike isVisible below.
    view.visibility = if (isShow) View.VISIBLE else View.GONE
}

/**
 * View可见不可见
 * @param view View
 * @param isVisible Boolean
 */
@BindingAdapter("isVisible")
fun isVisible(view: View, isVisible: Boolean) {
    // INVISIBLE hides the view but keeps its space in the layout.
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/**
 * 闪动View
 * @param view View
 * @param start Float
 * @param end Float
 * @param time Long
 */
@BindingAdapter("bindFlickerStart","bindFlickerEnd","bindFlickerTime")
fun bindFlicker(view: View, start: Float, end: Float, time: Long) {
    // The animated value is used directly as the scale factor, so start 1.0 and end 1.2 pulse the
    // view between normal and 120% size; the whole run lasts 3 × time.
    val valueAnimator = ValueAnimator.ofFloat(start, end).apply {
        duration = time
        // This interpolator briefly overshoots both ends, so the scale dips a little below start
        // and rises a little above end.
        setInterpolator(AnticipateOvershootInterpolator()) // 添加插值器
        // Two reverse repeats go to the end, back to the start and to the end again, where the
        // view rests.
        repeatCount = 2
        repeatMode = ValueAnimator.REVERSE // 往返闪动
    }
    val onAnimationUpdateListener = ValueAnimator.AnimatorUpdateListener { animator ->
        view.scaleX = animator.animatedValue as Float
        view.scaleY = animator.animatedValue as Float
    }
    valueAnimator.addUpdateListener(onAnimationUpdateListener)
    // Each binding creates and starts its own animator and keeps no reference to it.
    valueAnimator.start()
}
/**
 * 旋转View
 * @param view View
 * @param time Long
 */
@BindingAdapter("bindRotate")
fun bindRotate(view: View, time: Long) {
    // The pivot is the view's centre, and duration is the time for one full turn, so time 1000
    // gives one turn per second.
    val rotateAnimation = RotateAnimation(
        0f, 360f,  // 从 0 度旋转到 360 度
        Animation.RELATIVE_TO_SELF, 0.5f,  // X 轴中心点
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        duration = time  // 动画持续时间
        repeatCount = Animation.INFINITE  // 无限旋转
        setInterpolator(LinearInterpolator())  // 线性插值器（匀速旋转）
    }
    // Stops any rotation from an earlier binding before the new one starts.
    view.clearAnimation()
    view.startAnimation(rotateAnimation)  // 启动动画
}
/**
 * 绘制View的圆角
 * @param radius Float
 */
@BindingAdapter("bottomRadius")
fun View.bottomRadius(radius: Float) {
    this.outlineProvider = object : ViewOutlineProvider() {
        // The framework calls this whenever the outline is invalidated, so it always uses the
        // view's current width and height.
        override fun getOutline(view: View, outline: Outline) {
            // 将 dp 或 sp 单位的固定值转换为 px 单位的值
            val cornerRadiusPx: Float =
                radius * Resources.getSystem().displayMetrics.density + 0.5f
            // The top edge sits cornerRadiusPx above the view, which pushes the top corners out of
            // bounds so only the bottom corners look rounded; radius 8 at density 3 gives 24.5 px
            // and a top of -24.
            outline.setRoundRect(
                0,
                -cornerRadiusPx.toInt(),
                view.width,
                view.height,
                cornerRadiusPx
            )
        }
    }
    // Without clipping, the outline would only shape the shadow, not the drawn content.
    this.clipToOutline = true
}

@SuppressLint("ClickableViewAccessibility")
@BindingAdapter("bindClickScale") // 绑定一个自定义属性，用于设置点击按钮时的缩放比例
fun bindClickScale(view: View, scale: Float) {
    // Only ACTION_DOWN starts the animation; it plays out whether or not the finger lifts.
    view.setOnTouchListener { v, event ->
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                // Cancels an unfinished press animation so rapid taps restart from full size.
                v.clearAnimation()
                val scaleAnimation = ScaleAnimation(
                    1.0f, scale, // X轴缩放比例变化
                    1.0f, scale, // Y轴缩放比例变化
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // X轴中心点位置
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f // Y轴中心点位置
                )
                // Scale 0.9 shrinks to 90% over 200 ms, then the single reverse repeat grows back
                // over another 200 ms.
                scaleAnimation.duration = 200 // 动画持续时间（毫秒）
                scaleAnimation.repeatCount = 1 // 重复次数
                scaleAnimation.repeatMode = ScaleAnimation.REVERSE // 循环播放方式
                v.startAnimation(scaleAnimation) // 开始播放动画
            }
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        false
    }
}

/**
 * 同步drawable给图片
 * @param imageView ImageView
 * @param drawable Int
 */
@BindingAdapter("bindDrawableToImage")
fun bindDrawableToImage(imageView: ImageView, drawable: Int){
    // The Int must be a drawable resource id; Glide resolves and loads it.
    Glide.with(imageView).load(drawable).into(imageView)
}
/**
 * Overload for expressions that give a Drawable instead of a resource id.
 */
@BindingAdapter("bindDrawableToImage")
fun bindDrawableToImage(imageView: ImageView, drawable: Drawable){
    Glide.with(imageView).load(drawable).into(imageView)
}
/**
 * 同步文件路径或Uri给图片
 * @param imageView ImageView
 * @param filePath String?
 */
@BindingAdapter("bindFilePathOrUriToImage")
fun bindFilePathOrUriToImage(imageView: ImageView, filePath: String?) {
    // A null path leaves the image view unchanged.
    filePath?.let {
        // Any string containing ".svg" anywhere is decoded as a PictureDrawable through GlideApp
        // and fades in over 300 ms.
        if (filePath.contains(".svg")) {
            GlideApp.with(imageView)
                .`as`(PictureDrawable::class.java)
                .load(filePath)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(imageView)
        } else {
            // 检查输入是文件路径还是Uri
            val uri = if (filePath.contains("://")) {
                // 如果包含"://"，则假设是Uri
                Uri.parse(filePath)
            } else {
                // 否则，作为文件路径处理
                Uri.fromFile(File(filePath))
            }
            Glide.with(imageView)
                .load(uri)
                .into(imageView)
        }
    }
}
/**
 * 加载gif动图
 * @param imageView ImageView
 * @param imgRs Int
 */
@BindingAdapter("bindGif")
fun bindGif(imageView: ImageView, imgRs: Int) {
    // The same FitCenter applies to static images and, through the GIF transformation, to each
    // animated frame.
    val transformation = FitCenter()
    Glide.with(imageView)
        .load(imgRs)
        .optionalTransform(transformation)
        // 动图的每一帧也应用同样的变换
        .optionalTransform(GifDrawable::class.java, GifDrawableTransformation(transformation))
        .into(imageView)
}
/**
 * With requireAll = false either attribute may be set alone; the missing one arrives as null.
 */
@BindingAdapter("bindSrcToImage","bindSrcDefaultToImage", requireAll = false)
fun bindSrcToImage(imageView: ImageView, url: String?, defaultDrawable: Drawable?) {
    // 链接为null时直接显示默认图片
    url?.let {
        // The default drawable shows while loading; if url is null it is set directly, and a null
        // default clears the image.
        Glide.with(imageView)
            .load(it)
            .placeholder(defaultDrawable)
            .into(imageView)
    } ?: imageView.setImageDrawable(defaultDrawable)
}

/**
 * 根据索引动态改变字体颜色资源
 * @param textView TextView
 * @param index Int
 */
@BindingAdapter("bindTextColorBasedOnIndex")
fun bindTextColorBasedOnIndex(textView: TextView, index: Int) {
    // Index 3 and 2 get level colours, 1 gets c_295EC7, and every other value, including 0 and
    // negatives, gets color_level_1.
    when (index) {
        3 ->  textView.setTextColor(textView.context.getColor(R.color.color_level_3))
        2 -> textView.setTextColor(textView.context.getColor(R.color.color_level_2))
        1 -> textView.setTextColor(textView.context.getColor(R.color.c_295EC7))
        else -> textView.setTextColor(textView.context.getColor(R.color.color_level_1))
    }
}
/**
 * 根据时间戳获取本地年月日时分进行显示
 * @param textView TextView
 * @param timestamp Long
 */
@SuppressLint("SimpleDateFormat")
@BindingAdapter("bindTimestamp")
fun bindTimestamp(textView: TextView, timestamp: Long) {
    // A new formatter is made per call; it uses the device's default time zone, and the timestamp
    // is in milliseconds, so 0 shows as 1970-01-01 00:00 only in UTC.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    // 创建Date对象
    val date = Date(timestamp)
    // 使用SimpleDateFormat格式化日期
    val formattedDate = dateFormat.format(date)
    textView.text = formattedDate
}
/**
 * 根据index索引判断是否显示控件
 * @param imageView ImageView
 * @param index Int
 */
@BindingAdapter("bindVisibilityBasedOnIndex")
fun bindVisibilityBasedOnIndex(imageView: ImageView, index: Int) {
    // Only index 1 and 2 show the image; all others remove it from layout.
    imageView.visibility = when (index) {
        2,1 -> View.VISIBLE
        else -> View.GONE
    }
}
/**
 * 设置文本字体样式（中间线 下划线）
 * @param textView TextView
 * @param flags Int
 */
@BindingAdapter("bindTextPaintFlags")
fun bindTextPaintFlags(textView: TextView, flags: Int) {
    // This replaces the whole flag set, so callers must include flags they want kept, such as
    // ANTI_ALIAS, alongside STRIKE_THRU or UNDERLINE.
    textView.paint.flags = flags
}

/**
 * 设置QMUIDrawable的颜色值
 * @param bgColor String
 */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(viewGroup: ViewGroup, bgColor: String) {
    (viewGroup.background as QMUIRoundButtonDrawable).setColor(ColorStateList.valueOf(Color.parseColor(bgColor)))
}
/**
 * 设置QMUIDrawable的颜色值
 * @param bgColor Int
 */
@BindingAdapter("bindQMUIDrawableBgColor")
fun bindQMUIDrawableBgColor(viewGroup: ViewGroup, bgColor: Int) {
    (viewGroup.background as QMUIRoundButtonDrawable).setColor(ColorStateList.valueOf(bgColor))
}

/**
 * 设置QMUI描边颜色
 * @param strokeColor String
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(viewGroup: ViewGroup, strokeColor: String) {
    (viewGroup.background as QMUIRoundButtonDrawable).let 	{
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        val stColor = ColorStateList.valueOf(Color.parseColor(strokeColor))
        // The current stroke width is kept; only the colour changes.
        it.setStrokeData(it.strokeWidth, stColor)
    }

}
/**
 * 设置QMUI描边颜色
 * @param strokeColor Int
 */
@BindingAdapter("bindQMUIDrawableStrokeColor")
fun bindQMUIDrawableStrokeColor(viewGroup: ViewGroup, strokeColor: Int) {
    (viewGroup.background as QMUIRoundButtonDrawable).let 	{
        // Same as the String overload, but the Int is already a colour value.
        val stColor = ColorStateList.valueOf(strokeColor)
        it.setStrokeData(it.strokeWidth, stColor)
    }

}
/**
 * 显示排名序号，前3名使用不同颜色
 * @param textView TextView
 * @param index Int
 */
@SuppressLint("SetTextI18n")
@BindingAdapter("setHotSearchIndex")
fun setHotSearchIndex(textView: TextView, index: Int) {
    // The index is zero-based and shown one-based, so index 0 displays "1".
    textView.text = (index + 1).toString()
    when (index) {
        0 -> { textView.setTextColor(Color.parseColor("#f53131")) }
        1 -> { textView.setTextColor(Color.parseColor("#FF8D1A")) }
        2 -> { textView.setTextColor(Color.parseColor("#FFC300")) }
        else -> { textView.setTextColor(Color.parseColor("#BFBFBF"))}
    }
}
@SuppressLint("SetTextI18n")
@BindingAdapter("setHotSearchIndex2")
fun setHotSearchIndex2(textView: TextView, index: Int) {
    textView.text = (index + 1).toString()
    // Index 2 and every later index share the same colour.
    when (index) {
        0 -> {textView.setTextColor(Color.parseColor("#FFE6474D"))}
        1 -> {textView.setTextColor(Color.parseColor("#FFE7722A"))}
        2 -> {textView.setTextColor(Color.parseColor("#FFEBAF3A"))}
        else -> {textView.setTextColor(Color.parseColor("#FFEBAF3A"))}
    }
}
/**
 * 设置选中tab
 * @param textView TextView
 * @param isSelect Boolean
 */
@BindingAdapter("setHotSearchTab")
fun setHotSearchTab(textView: TextView, isSelect: Boolean){
    // The Kotlin textSize setter calls setTextSize(float), so 20f and 16f are in sp.
    if (isSelect){
        textView.textSize = 20f
        textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView.setTextColor(Color.parseColor("#383838"))
    }else{
        textView.textSize = 16f
        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textView.setTextColor(Color.parseColor("#A6A6A6"))
    }
}
/**
 * 设置热搜icon
 * @param imageView ImageView
 * @param platformType Int
 */
@BindingAdapter("setHotSearchPlatformIcon")
fun setHotSearchPlatformIcon(imageView: ImageView, platformType:Int){
    // Types 1 to 4 each have their own icon; any other value, including 0, gets svg_logo.
    when(platformType){
        1 ->{ imageView.setImageResource(R.drawable.svg_logo_dy)}
        2 ->{ imageView.setImageResource(R.drawable.svg_logo_ks)}
        3 ->{ imageView.setImageResource(R.drawable.svg_logo_xhs)}
        4 ->{ imageView.setImageResource(R.drawable.svg_logo_sph)}
        else->{ imageView.setImageResource(R.drawable.svg_logo)}
    }
}
/**
 * 设置选中指示器
 * @param linearLayout LinearLayout
 * @param platformType Int
 */
@BindingAdapter("setHotSearchIndicator")
fun setHotSearchIndicator(linearLayout: LinearLayout, platformType:Int){

    // 清除之前的子视图
    linearLayout.removeAllViews()
    // 创建指示器视图并添加到容器中
    for (i in 0 until 4) {
        // The layout is cleared first so rebinding does not stack indicators; the loop builds
        // four, and the one at position platformType - 1 is a 40×14 px pill while the rest are
        // 14×14, so platformType 2 widens the second one and a value outside 1 to 4 leaves all
        // small.
        val shapeView = ShapeView(linearLayout.context)
        if (platformType == i + 1) {
            shapeView.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#2A82E4"))
                setRadius(40f)
            }.intoBackground()
            linearLayout.addView(shapeView, 40, 14)
        } else {
            shapeView.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#E5E5E5"))
                setRadius(40f)
            }.intoBackground()
            linearLayout.addView(shapeView, 14, 14)
        }
        // A 10×10 px spacer follows every indicator, including the last.
        linearLayout.addView(View(linearLayout.context), 10, 10)
    }
}
