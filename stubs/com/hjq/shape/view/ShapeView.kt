// Stand-in for hjq ShapeView (not served): a View whose background is a rounded solid shape.
package com.hjq.shape.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Unlike hjq's ShapeView, this one has no AttributeSet constructor, so a layout file cannot
 * inflate it.
 */
class ShapeView(context: Context) : View(context) {
    val shapeDrawableBuilder = Builder()

    inner class Builder {
        private val drawable = GradientDrawable()

        fun setSolidColor(color: Int) = apply { drawable.setColor(color) }

        fun setRadius(radius: Float) = apply { drawable.cornerRadius = radius }

        fun intoBackground() {
            background = drawable
        }
    }
}
