/*
 * Loads the squad's player list, picks the player with the matching id and maps it to BiographyUI,
 * publishing a loading, content or error state.
 */
package com.cylario.squad.players.details.biography

import com.cylario.core.SquadType
import com.cylario.core.repositories.kentico.KenticoContentRepository
import com.galvimex.coreui.viewmodel.BaseStateViewModel
import org.koin.core.KoinComponent
import org.koin.core.inject

class PlayerBiographyViewModel(
  private val playerId: String,
  private val squadType: SquadType
) : BaseStateViewModel<BiographyUI>(), KoinComponent {

  private val kenticoContentRepository by inject<KenticoContentRepository>()

  private val biographyUiMapper by inject<BiographyUiMapper>()

  init {
    baseDataState.showLoadingScene()
    loadData(false)
  }

  /**
   * force is negated before it goes to the repository call. If no player matches, first throws,
   * and the error callback shows the error scene.
   */
  override fun subscribeData(force: Boolean) =
    kenticoContentRepository.getPlayersList(squadType, !force)
      .map { it.first { player -> player.playerId == playerId } }
      .map { biographyUiMapper.map(it) }
      .observeOnMain()
      .subscribe(
        { baseDataState.showContentScene(it) },
        { baseDataState.showErrorScene() }
      )
}
