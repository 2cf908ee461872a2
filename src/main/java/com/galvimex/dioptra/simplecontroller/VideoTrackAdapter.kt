/*
 * Lists video quality tracks in a RecyclerView and marks the selected one. setTracks replaces the
 * list with a full refresh. A tap on a row reports that row's track to the listener without
 * changing the selection. The selection changes only through setSelectedTrack, which rebinds just
 * the old and new rows, so that each row's activated state shows whether its track equals
 * selectedTrack.
 */
package com.galvimex.dioptra.simplecontroller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galvimex.dioptra.core.VideoTrack

class VideoTrackAdapter : RecyclerView.Adapter<VideoTrackAdapter.TrackViewHolder>() {
    private val tracks = ArrayList<VideoTrack>()
    private var selectedTrack: VideoTrack? = null
    private var onTrackSelectedListener: OnTrackSelectedListener? = null

    /**
     * Does not clear selectedTrack, so a selection is still highlighted if an equal track is in
     * the new list.
     */
    fun  setTracks(tracks: List<VideoTrack>) {
        this.tracks.clear()
        this.tracks.addAll(tracks)
        notifyDataSetChanged()
    }

    override fun  onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.dioptra_controller_view_item_video_track, parent, false)
        val holder = TrackViewHolder(view)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun  onClick(v: View) {
                // adapterPosition can be -1 while a layout is pending. The range check drops such
                // clicks, and clicks landing after the list has shrunk.
                val position = holder.adapterPosition
                if (0 <= position && position < tracks.size) {
                    if (null != onTrackSelectedListener) {
                        val track = tracks[position]
                        onTrackSelectedListener!!.onTrackSelected(track)
                    }
                }
            }
        })
        return holder
    }

    override fun  onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks[position]
        // Adaptive tracks, or those with a negative height, show the auto label. A track of height
        // 720 fills the template with "720".
        if (track.isAdaptive || track.height < 0) {
            holder.text.setText(R.string.dioptra_media_controls_quality_auto)
        } else {
            holder.text.text = holder.itemView.context.getString(
                R.string.dioptra_media_controls_quality_template, track.height.toString())
        }
        holder.itemView.isActivated = selectedTrack == track
    }

    override fun  getItemCount(): Int {
        return tracks.size
    }

    fun  setSelectedTrack(track: VideoTrack?) {
        if (selectedTrack != track) {
            // indexOf returns -1 for null or for a track not in the list, and those rows are
            // skipped.
            val previousSelectedIndex = tracks.indexOf(selectedTrack)
            val actualSelectedIndex = tracks.indexOf(track)
            selectedTrack = track
            if (0 <= previousSelectedIndex) {
                notifyItemChanged(previousSelectedIndex)
            }
            if (0 <= actualSelectedIndex) {
                notifyItemChanged(actualSelectedIndex)
            }
        }
    }

    fun  getSelectedTrack(): VideoTrack? {
        return selectedTrack
    }

    fun  getOnTrackSelectedListener(): OnTrackSelectedListener? {
        return onTrackSelectedListener
    }

    fun  setOnTrackSelectedListener(listener: OnTrackSelectedListener?) {
        this.onTrackSelectedListener = listener
    }

    interface OnTrackSelectedListener {

        fun onTrackSelected(track: VideoTrack)
    }

    class TrackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The item layout must contain a TextView with id android.R.id.text1.
         */
        val text: TextView = itemView.findViewById<View>(android.R.id.text1) as TextView

    }
}
