/*
 * Shows a player's biography screen: the name, shirt number, stat rows and HTML biography text
 * from a BiographyUI. The player id and squad type travel in the fragment arguments. A custom
 * factory reads them back and passes them to PlayerBiographyViewModel, whose state then drives
 * onDataChanged. Pull-to-refresh is turned off.
 */
package com.cylario.squad.players.details.biography

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.cylario.core.SquadType
import com.cylario.media.news.details.item.DMWebVideoView
import com.cylario.squad.R
import com.galvimex.components.views2.base.content.IContentView
import com.galvimex.coreui.fragments.BaseContentFragment
import com.galvimex.coreui.views.SimpleContentView
import com.galvimex.kotlin.extensions.withArguments

class PlayerBiographyFragment : BaseContentFragment<BiographyUI>() {

  companion object {
    /**
     * Use this instead of the constructor, so that the arguments the view model factory reads are
     * present.
     */
    fun newInstance(playerId: String, squadType: SquadType) = PlayerBiographyFragment().withArguments {
      putString(EXTRA_PLAYER_ID, playerId)
      putSerializable(EXTRA_SQUAD_TYPE, squadType)
    }

    private const val EXTRA_PLAYER_ID = "player_id"
    private const val EXTRA_SQUAD_TYPE = "squad_type"
  }

  override val viewModel get() = super.viewModel as PlayerBiographyViewModel

  private fun getSquadType() = arguments!!.getSerializable(EXTRA_SQUAD_TYPE) as SquadType

  private fun getPlayerId() = arguments!!.getString(EXTRA_PLAYER_ID, "")

  /**
   * The factory ignores modelClass and builds only this view model. ViewModelProviders calls it
   * only when no instance is stored for this fragment, so a recreated fragment keeps its loaded
   * state.
   */
  override fun createViewModel() : PlayerBiographyViewModel = ViewModelProviders.of(
    this,
    object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlayerBiographyViewModel(getPlayerId(), getSquadType()) as T
      }

    }
  ).get(PlayerBiographyViewModel::class.java)

  override fun createContentView(context: Context): IContentView {
    return SimpleContentView(context, R.layout.player_biography_fragment).apply {
      contentRefreshLayout?.isEnabled = false
    }
  }

  override fun onDataChanged(data: BiographyUI) {
    addBiographyStats(data?.stats?: emptyList())
    requireView().findViewById<TextView>(R.id.number).text = "#${data?.number ?: ""}"
    // Hides the number view when there is no number, so no bare "#" is shown.
    requireView().findViewById<TextView>(R.id.number).isVisible = data?.number.isNullOrEmpty().not()
    requireView().findViewById<TextView>(R.id.name).text = data?.name ?: ""
    // The biography text goes to the web view as HTML, and is an empty string when absent.
    requireView().findViewById<DMWebVideoView>(R.id.webView).loadHtmlFeed(data?.biography ?: "")
  }

  private fun addBiographyStats(values: List<BiographtyStat>) {
    // Each refresh redraws the rows, so the previous ones go first.
    requireView().findViewById<LinearLayout>(R.id.biographyStatsContainer).removeAllViews()
    values.forEach {
      requireView().findViewById<LinearLayout>(R.id.biographyStatsContainer).addView(createView(it))
    }
  }

  /**
   * Each row appends a colon to its title, so "Height" becomes "Height:".
   */
  private fun createView(biographyStat: BiographtyStat): View {
    val rootView = layoutInflater.inflate(R.layout.biography_stat_item, null)
    rootView.findViewById<TextView>(R.id.title).text = "${biographyStat.title}:"
    rootView.findViewById<TextView>(R.id.value).text = biographyStat.value

    return rootView
  }
}
