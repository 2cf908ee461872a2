// Stand-in for the Google Maps SDK (play-services-maps), whose MapView draws tiles from the Google
// Play services app, absent here: a plain placeholder that shows the camera's position as text.
// The map is handed out after onCreate, on the next turn of the main loop, as the real one does.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import java.util.Locale

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val map = GoogleMap(this)
    private var created = false
    private val label = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    init {
        setBackgroundColor(Color.rgb(0x3A, 0x7D, 0x3A))
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun onCreate(savedInstanceState: Bundle?) {
        created = true
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {
        created = false
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        post { if (created) callback.onMapReady(map) }
    }

    internal fun showPosition(update: CameraUpdate) {
        label.text = String.format(Locale.ROOT, "● %.5f, %.5f", update.target.latitude, update.target.longitude)
    }
}
