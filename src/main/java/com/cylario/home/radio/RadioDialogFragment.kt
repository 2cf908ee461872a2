/*
 * Shows a modal radio control with play/pause, stop, a volume bar and the current track's
 * description, all driven by the shared RadioManager. onCreateDialog builds the views and wires
 * them to manager commands. onActivityCreated then binds them to the manager's live data, with the
 * fragment as lifecycle owner so the observers end with it. The dialog closes when the user
 * presses stop, and also when the player reaches STATE_NONE or STATE_STOPPED from anywhere.
 */
package com.cylario.home.radio

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.cylario.core.radio.PlayerState
import com.cylario.core.radio.RadioManager
import com.cylario.home.R
import org.koin.android.ext.android.inject

class RadioDialogFragment : DialogFragment() {
    private val radioManager: RadioManager by inject()
    private lateinit var fabAnimation: AnimationDrawable
    private lateinit var playPauseButton: ImageView
    private lateinit var icon: ImageView
    private lateinit var description: TextView
    private lateinit var volume: SeekBar

    /**
     * Every progress change goes to the manager regardless of fromUser, so programmatic updates
     * must detach this listener first.
     */
    private val seekBarObserver = object : OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            radioManager.setVolume(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootView = LayoutInflater.from(requireContext()).inflate(R.layout.radio_dialog_fragment, null)
        // The player-state observer starts and stops this same animated drawable, which icon
        // displays.
        fabAnimation = ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_fab) as AnimationDrawable
        playPauseButton = rootView.findViewById(R.id.playPauseButton)
        icon = rootView.findViewById(R.id.imageView10)
        icon.setImageDrawable(fabAnimation)
        playPauseButton.setOnClickListener {
            radioManager.togglePlay()
        }
        // Stop dismisses at once rather than waiting for the player state to reach STATE_STOPPED.
        rootView.findViewById<View>(R.id.stopButton).setOnClickListener {
            radioManager.stop()
            dismiss()
        }
        description = rootView.findViewById(R.id.description)
        volume = rootView.findViewById(R.id.volume)
        return AlertDialog.Builder(requireContext())
            .setView(rootView)
            .create()
    }

    /**
     * This method relies on the lateinit views assigned in onCreateDialog, which the dialog
     * fragment lifecycle runs first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        radioManager.playerState.observe(this, Observer {
            @DrawableRes
            val icon = when (it) {
                PlayerState.STATE_PLAYING,
                PlayerState.STATE_BUFFERING -> R.drawable.ic_pause
                else -> R.drawable.ic_play
            }
            if (it == PlayerState.STATE_PLAYING) {
                fabAnimation.start()
            } else {
                fabAnimation.stop()
            }
            playPauseButton.setImageResource(icon)
            if (it == PlayerState.STATE_NONE || it == PlayerState.STATE_STOPPED) {
                dismiss()
            }
        })
        radioManager.volume.observe(this, Observer {
            // Detaching the listener keeps this manager-driven update from calling setVolume back
            // with the value it just received.
            volume.setOnSeekBarChangeListener(null)
            volume.progress = it
            volume.setOnSeekBarChangeListener(seekBarObserver)
        })

        // Newlines become spaces so the description fits one line, and a null track clears the
        // text.
        radioManager.currentTrack.observe(this, Observer { track ->
            description.text = track?.description?.replace("\n", " ")
        })
        // max is set before progress because SeekBar clamps progress to its range, so a volume
        // above the default maximum of 100 would otherwise be cut. The listener is attached last
        // so this initial sync is not sent back as a volume change.
        volume.max = radioManager.maxVolume
        volume.progress = radioManager.getVolume()
        volume.setOnSeekBarChangeListener(seekBarObserver)
    }
}
