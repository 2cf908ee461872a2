/*
 * Re-dispatches window insets to the whole layout each time a child is attached, so children added
 * later also get insets applied; removing a child triggers nothing.
 */
package com.galvimex.coreui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

/**
 * Uses {@link ViewCompat.requestApplyInsets} to request window insets again
 * whenever a child view is added to this view.
 */
class WindowInsetsFrameLayout : FrameLayout {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr)

  init {
    setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
      override fun onChildViewAdded(parent: View, child: View) {
        // The request targets this layout rather than the new child, so every descendant gets a
        // fresh inset pass.
        ViewCompat.requestApplyInsets(this@WindowInsetsFrameLayout)
      }

      override fun onChildViewRemoved(parent: View, child: View) {
      }
    })
  }
}
