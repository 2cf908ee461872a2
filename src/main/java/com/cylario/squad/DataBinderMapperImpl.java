/*
 * Turns a layout resource id and an inflated view into this package's matching binding object, and
 * turns a root view tag back into a layout id. getDataBinder maps the global R.layout id to a
 * dense local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the
 * one string that layout's root carries before building the binding class. getLayoutId goes the
 * other way through InnerLayoutIdLookup, and convertBrIdToString names variable ids through
 * InnerBrLookup.
 */
package com.cylario.squad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.databinding.MatchLastResultListItemBindingImpl;
import com.cylario.squad.databinding.MatchLiveListItemBindingImpl;
import com.cylario.squad.databinding.MatchNextListItemBindingImpl;
import com.cylario.squad.databinding.MatchResultListItemBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsAttackShortStatBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsAttackStatBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsCardsStatListItemBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsCommonStatListItemBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsDefenceShortStatBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsDefenceStatBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsFragmentContentBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsGoalkeeperStatBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsHeaderListItemBindingImpl;
import com.cylario.squad.databinding.PlayerDetailsPassesStatBindingImpl;
import com.cylario.squad.databinding.PlayerListItemBindingImpl;
import com.cylario.squad.databinding.PlayerStatsBigListItemBindingImpl;
import com.cylario.squad.databinding.PlayerStatsListItemBindingImpl;
import com.cylario.squad.databinding.PlayersPositionListItemBindingImpl;
import com.cylario.squad.databinding.StandingHeaderListItemBindingImpl;
import com.cylario.squad.databinding.StandingListItemBindingImpl;
import com.cylario.squad.databinding.ListItemMatchEventBindingImpl;
import com.cylario.squad.databinding.ManOfMatchPlayerListItemBindingImpl;
import com.cylario.squad.databinding.ManOfMatchPlayerVotedListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsBaseEventItemLeftBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsBaseEventItemRightBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsSubItemLeftBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsSubItemRightBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsTitleItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterInfoItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterLineupsFieldListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterLineupsPlayersListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterLineupsTitleListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterMapItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterNewsListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterResultsListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterResultsTitleItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterStatCardsListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterStatCommonListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterStatPassesListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterStatShootingListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterStatTacklesListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this package's bound layouts to their binding classes, and binding tags back to layout ids.
 * A layout takes four entries that must agree: a LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP
 * entry, a case in getDataBinder and an InnerLayoutIdLookup tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 41 with no gaps and no repeats. They matter only as lookup values
   * and switch labels, so a new layout would take 42.
   */
  private static final int LAYOUT_MATCHLASTRESULTLISTITEM = 1;

  private static final int LAYOUT_MATCHLIVELISTITEM = 2;

  private static final int LAYOUT_MATCHNEXTLISTITEM = 3;

  private static final int LAYOUT_MATCHRESULTLISTITEM = 4;

  /**
   * A code is only a label, and its numeric order is unrelated to the layout names. Two constants
   * with the same value would not compile as case labels in the switch.
   */
  private static final int LAYOUT_PLAYERDETAILSATTACKSHORTSTAT = 5;

  private static final int LAYOUT_PLAYERDETAILSATTACKSTAT = 6;

  private static final int LAYOUT_PLAYERDETAILSCARDSSTATLISTITEM = 7;

  private static final int LAYOUT_PLAYERDETAILSCOMMONSTATLISTITEM = 8;

  private static final int LAYOUT_PLAYERDETAILSDEFENCESHORTSTAT = 9;

  private static final int LAYOUT_PLAYERDETAILSDEFENCESTAT = 10;

  private static final int LAYOUT_PLAYERDETAILSFRAGMENTCONTENT = 11;

  private static final int LAYOUT_PLAYERDETAILSGOALKEEPERSTAT = 12;

  /**
   * Code 13 belongs to the one player details layout named as a header; the other player details
   * codes around it are stat layouts.
   */
  private static final int LAYOUT_PLAYERDETAILSHEADERLISTITEM = 13;

  private static final int LAYOUT_PLAYERDETAILSPASSESSTAT = 14;

  private static final int LAYOUT_PLAYERLISTITEM = 15;

  private static final int LAYOUT_PLAYERSTATSBIGLISTITEM = 16;

  private static final int LAYOUT_PLAYERSTATSLISTITEM = 17;

  private static final int LAYOUT_PLAYERSPOSITIONLISTITEM = 18;

  private static final int LAYOUT_STANDINGHEADERLISTITEM = 19;

  private static final int LAYOUT_STANDINGLISTITEM = 20;

  private static final int LAYOUT_LISTITEMMATCHEVENT = 21;

  private static final int LAYOUT_MANOFMATCHPLAYERLISTITEM = 22;

  private static final int LAYOUT_MANOFMATCHPLAYERVOTEDLISTITEM = 23;

  private static final int LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMLEFT = 24;

  private static final int LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMRIGHT = 25;

  private static final int LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMLEFT = 26;

  private static final int LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMRIGHT = 27;

  private static final int LAYOUT_MATCHCENTERHIGLIGHTSTITLEITEM = 28;

  private static final int LAYOUT_MATCHCENTERINFOITEM = 29;

  private static final int LAYOUT_MATCHCENTERLINEUPSFIELDLISTITEM = 30;

  private static final int LAYOUT_MATCHCENTERLINEUPSPLAYERSLISTITEM = 31;

  private static final int LAYOUT_MATCHCENTERLINEUPSTITLELISTITEM = 32;

  private static final int LAYOUT_MATCHCENTERMAPITEM = 33;

  private static final int LAYOUT_MATCHCENTERNEWSLISTITEM = 34;

  private static final int LAYOUT_MATCHCENTERRESULTSLISTITEM = 35;

  private static final int LAYOUT_MATCHCENTERRESULTSTITLEITEM = 36;

  private static final int LAYOUT_MATCHCENTERSTATCARDSLISTITEM = 37;

  private static final int LAYOUT_MATCHCENTERSTATCOMMONLISTITEM = 38;

  private static final int LAYOUT_MATCHCENTERSTATPASSESLISTITEM = 39;

  private static final int LAYOUT_MATCHCENTERSTATSHOOTINGLISTITEM = 40;

  /**
   * 41 is also the initial capacity of INTERNAL_LAYOUT_ID_LOOKUP and of the tag map. Capacities
   * only size the storage, so going past them grows it rather than failing.
   */
  private static final int LAYOUT_MATCHCENTERSTATTACKLESLISTITEM = 41;

  /**
   * Local codes start at 1: SparseIntArray.get gives 0 for a layout of another package.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // The key is the R.layout id and the value is the local code. For example, looking up
    // R.layout.match_last_result_list_item gives 1, which selects the first case of the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_last_result_list_item, LAYOUT_MATCHLASTRESULTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_live_list_item, LAYOUT_MATCHLIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_next_list_item, LAYOUT_MATCHNEXTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_result_list_item, LAYOUT_MATCHRESULTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_attack_short_stat, LAYOUT_PLAYERDETAILSATTACKSHORTSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_attack_stat, LAYOUT_PLAYERDETAILSATTACKSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_cards_stat_list_item, LAYOUT_PLAYERDETAILSCARDSSTATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_common_stat_list_item, LAYOUT_PLAYERDETAILSCOMMONSTATLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_defence_short_stat, LAYOUT_PLAYERDETAILSDEFENCESHORTSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_defence_stat, LAYOUT_PLAYERDETAILSDEFENCESTAT);
    // Each layout id appears once as a key. A second put with the same key would replace the
    // earlier code rather than add an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_fragment_content, LAYOUT_PLAYERDETAILSFRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_goalkeeper_stat, LAYOUT_PLAYERDETAILSGOALKEEPERSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_header_list_item, LAYOUT_PLAYERDETAILSHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_details_passes_stat, LAYOUT_PLAYERDETAILSPASSESSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_list_item, LAYOUT_PLAYERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_stats_big_list_item, LAYOUT_PLAYERSTATSBIGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.player_stats_list_item, LAYOUT_PLAYERSTATSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.players_position_list_item, LAYOUT_PLAYERSPOSITIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.standing_header_list_item, LAYOUT_STANDINGHEADERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.standing_list_item, LAYOUT_STANDINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.list_item_match_event, LAYOUT_LISTITEMMATCHEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.man_of_match_player_list_item, LAYOUT_MANOFMATCHPLAYERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.man_of_match_player_voted_list_item, LAYOUT_MANOFMATCHPLAYERVOTEDLISTITEM);
    // These resource names are spelled higlights and must match the tag strings in the switch and
    // in InnerLayoutIdLookup letter for letter. Renaming only the layout file changes its R name,
    // and these references stop compiling.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_higlights_base_event_item_left, LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_higlights_base_event_item_right, LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_higlights_sub_item_left, LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_higlights_sub_item_right, LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_higlights_title_item, LAYOUT_MATCHCENTERHIGLIGHTSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_info_item, LAYOUT_MATCHCENTERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_lineups_field_list_item, LAYOUT_MATCHCENTERLINEUPSFIELDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_lineups_players_list_item, LAYOUT_MATCHCENTERLINEUPSPLAYERSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_lineups_title_list_item, LAYOUT_MATCHCENTERLINEUPSTITLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_map_item, LAYOUT_MATCHCENTERMAPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_news_list_item, LAYOUT_MATCHCENTERNEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_results_list_item, LAYOUT_MATCHCENTERRESULTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_results_title_item, LAYOUT_MATCHCENTERRESULTSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_stat_cards_list_item, LAYOUT_MATCHCENTERSTATCARDSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_stat_common_list_item, LAYOUT_MATCHCENTERSTATCOMMONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_stat_passes_list_item, LAYOUT_MATCHCENTERSTATPASSESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_stat_shooting_list_item, LAYOUT_MATCHCENTERSTATSHOOTINGLISTITEM);
    // This is the last of the 41 puts. The static block runs once when the class is first
    // initialized, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cylario.squad.R.layout.match_center_stat_tackles_list_item, LAYOUT_MATCHCENTERSTATTACKLESLISTITEM);
  }

  /**
   * Builds the binding for one inflated root. The layout id picks a case, and the root's tag must
   * equal that case's single expected string. Only then is the binding constructed with the given
   * component. Layout ids that are not in this package's table skip all of this and yield null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get uses a binary search over its sorted keys, so each call costs about log2
    // of 41, roughly six comparisons, rather than a full scan.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in this table, so a foreign view without a tag still gets
      // null instead of an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException before any case is tried. This is distinct from
        // the IllegalArgumentException thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case ends in a return or a throw, so control never falls from one case into the
      // next. A code with no case would drop out of the switch to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_MATCHLASTRESULTLISTITEM: {
          // Only the tag ending in _0 under the plain layout folder is accepted. A root carrying
          // any other string, such as one naming a configuration-specific folder, reaches the
          // throw below. Calling equals on the literal also keeps the test null-safe.
          if ("layout/match_last_result_list_item_0".equals(tag)) {
            return new MatchLastResultListItemBindingImpl(component, view);
          }
          // The message names the expected layout and echoes the received tag. This shows when a
          // view from another layout was passed with this layout's id.
          throw new IllegalArgumentException("The tag for match_last_result_list_item is invalid. Received: " + tag);
        }
        // Cases 1 to 4 cover the four match row layouts. Their tags differ only in one word, so a
        // view from the wrong one of them lands on that case's throw.
        case  LAYOUT_MATCHLIVELISTITEM: {
          if ("layout/match_live_list_item_0".equals(tag)) {
            return new MatchLiveListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_live_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHNEXTLISTITEM: {
          if ("layout/match_next_list_item_0".equals(tag)) {
            return new MatchNextListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_next_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHRESULTLISTITEM: {
          if ("layout/match_result_list_item_0".equals(tag)) {
            return new MatchResultListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_result_list_item is invalid. Received: " + tag);
        }
        // The short and full attack stat layouts are separate entries with codes 5 and 6. A view
        // tagged for one never yields the other's binding.
        case  LAYOUT_PLAYERDETAILSATTACKSHORTSTAT: {
          if ("layout/player_details_attack_short_stat_0".equals(tag)) {
            return new PlayerDetailsAttackShortStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_attack_short_stat is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive. A tag differing only in letter case or in
        // the trailing number is rejected.
        case  LAYOUT_PLAYERDETAILSATTACKSTAT: {
          if ("layout/player_details_attack_stat_0".equals(tag)) {
            return new PlayerDetailsAttackStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_attack_stat is invalid. Received: " + tag);
        }
        // A new binding object is returned on every call. The mapper keeps no cache, so mapping
        // the same root twice gives two objects.
        case  LAYOUT_PLAYERDETAILSCARDSSTATLISTITEM: {
          if ("layout/player_details_cards_stat_list_item_0".equals(tag)) {
            return new PlayerDetailsCardsStatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_cards_stat_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSCOMMONSTATLISTITEM: {
          if ("layout/player_details_common_stat_list_item_0".equals(tag)) {
            return new PlayerDetailsCommonStatListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_common_stat_list_item is invalid. Received: " + tag);
        }
        // The defence layouts follow the same split: code 9 is the short layout and 10 the full
        // one, each checked against its own tag.
        case  LAYOUT_PLAYERDETAILSDEFENCESHORTSTAT: {
          if ("layout/player_details_defence_short_stat_0".equals(tag)) {
            return new PlayerDetailsDefenceShortStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_defence_short_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSDEFENCESTAT: {
          if ("layout/player_details_defence_stat_0".equals(tag)) {
            return new PlayerDetailsDefenceStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_defence_stat is invalid. Received: " + tag);
        }
        // The fragment content layout goes through the same path as the list rows. No case here
        // treats one kind of layout differently from another.
        case  LAYOUT_PLAYERDETAILSFRAGMENTCONTENT: {
          if ("layout/player_details_fragment_content_0".equals(tag)) {
            return new PlayerDetailsFragmentContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_fragment_content is invalid. Received: " + tag);
        }
        // The component argument is passed straight to the binding constructor. The mapper neither
        // reads nor checks it, and null is passed through too.
        case  LAYOUT_PLAYERDETAILSGOALKEEPERSTAT: {
          if ("layout/player_details_goalkeeper_stat_0".equals(tag)) {
            return new PlayerDetailsGoalkeeperStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_goalkeeper_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSHEADERLISTITEM: {
          if ("layout/player_details_header_list_item_0".equals(tag)) {
            return new PlayerDetailsHeaderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_header_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERDETAILSPASSESSTAT: {
          if ("layout/player_details_passes_stat_0".equals(tag)) {
            return new PlayerDetailsPassesStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_details_passes_stat is invalid. Received: " + tag);
        }
        // player_list_item and the two player_stats layouts share a prefix but have separate codes
        // 15, 16 and 17, and their full tags keep them apart.
        case  LAYOUT_PLAYERLISTITEM: {
          if ("layout/player_list_item_0".equals(tag)) {
            return new PlayerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSTATSBIGLISTITEM: {
          if ("layout/player_stats_big_list_item_0".equals(tag)) {
            return new PlayerStatsBigListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_stats_big_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSTATSLISTITEM: {
          if ("layout/player_stats_list_item_0".equals(tag)) {
            return new PlayerStatsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_stats_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERSPOSITIONLISTITEM: {
          if ("layout/players_position_list_item_0".equals(tag)) {
            return new PlayersPositionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for players_position_list_item is invalid. Received: " + tag);
        }
        // The standing header and standing row use codes 19 and 20. A header root offered with the
        // row's layout id fails the row's tag test.
        case  LAYOUT_STANDINGHEADERLISTITEM: {
          if ("layout/standing_header_list_item_0".equals(tag)) {
            return new StandingHeaderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_header_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STANDINGLISTITEM: {
          if ("layout/standing_list_item_0".equals(tag)) {
            return new StandingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standing_list_item is invalid. Received: " + tag);
        }
        // This layout name starts with list_item, unlike its neighbours, so its tag is
        // "layout/list_item_match_event_0" and not a string built from the constant's name.
        case  LAYOUT_LISTITEMMATCHEVENT: {
          if ("layout/list_item_match_event_0".equals(tag)) {
            return new ListItemMatchEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_match_event is invalid. Received: " + tag);
        }
        case  LAYOUT_MANOFMATCHPLAYERLISTITEM: {
          if ("layout/man_of_match_player_list_item_0".equals(tag)) {
            return new ManOfMatchPlayerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for man_of_match_player_list_item is invalid. Received: " + tag);
        }
        // Voted and unvoted rows are distinct layouts with codes 22 and 23. The extra word in the
        // tag keeps a voted root from passing the unvoted case.
        case  LAYOUT_MANOFMATCHPLAYERVOTEDLISTITEM: {
          if ("layout/man_of_match_player_voted_list_item_0".equals(tag)) {
            return new ManOfMatchPlayerVotedListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for man_of_match_player_voted_list_item is invalid. Received: " + tag);
        }
        // The left and right event layouts are mirrored pairs with adjacent codes 24 and 25, as
        // are 26 and 27 for the sub items. Each side is matched only by its own tag.
        case  LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMLEFT: {
          if ("layout/match_center_higlights_base_event_item_left_0".equals(tag)) {
            return new MatchCenterHiglightsBaseEventItemLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_higlights_base_event_item_left is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERHIGLIGHTSBASEEVENTITEMRIGHT: {
          if ("layout/match_center_higlights_base_event_item_right_0".equals(tag)) {
            return new MatchCenterHiglightsBaseEventItemRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_higlights_base_event_item_right is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMLEFT: {
          if ("layout/match_center_higlights_sub_item_left_0".equals(tag)) {
            return new MatchCenterHiglightsSubItemLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_higlights_sub_item_left is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERHIGLIGHTSSUBITEMRIGHT: {
          if ("layout/match_center_higlights_sub_item_right_0".equals(tag)) {
            return new MatchCenterHiglightsSubItemRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_higlights_sub_item_right is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERHIGLIGHTSTITLEITEM: {
          if ("layout/match_center_higlights_title_item_0".equals(tag)) {
            return new MatchCenterHiglightsTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_higlights_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERINFOITEM: {
          if ("layout/match_center_info_item_0".equals(tag)) {
            return new MatchCenterInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_info_item is invalid. Received: " + tag);
        }
        // The three lineups layouts take consecutive codes 30 to 32. Each expects its own tag, so
        // swapping a field root for a players root throws.
        case  LAYOUT_MATCHCENTERLINEUPSFIELDLISTITEM: {
          if ("layout/match_center_lineups_field_list_item_0".equals(tag)) {
            return new MatchCenterLineupsFieldListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_lineups_field_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERLINEUPSPLAYERSLISTITEM: {
          if ("layout/match_center_lineups_players_list_item_0".equals(tag)) {
            return new MatchCenterLineupsPlayersListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_lineups_players_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERLINEUPSTITLELISTITEM: {
          if ("layout/match_center_lineups_title_list_item_0".equals(tag)) {
            return new MatchCenterLineupsTitleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_lineups_title_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERMAPITEM: {
          if ("layout/match_center_map_item_0".equals(tag)) {
            return new MatchCenterMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERNEWSLISTITEM: {
          if ("layout/match_center_news_list_item_0".equals(tag)) {
            return new MatchCenterNewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_news_list_item is invalid. Received: " + tag);
        }
        // The results row and results title use codes 35 and 36. Each builds only its own binding
        // class.
        case  LAYOUT_MATCHCENTERRESULTSLISTITEM: {
          if ("layout/match_center_results_list_item_0".equals(tag)) {
            return new MatchCenterResultsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_results_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERRESULTSTITLEITEM: {
          if ("layout/match_center_results_title_item_0".equals(tag)) {
            return new MatchCenterResultsTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_results_title_item is invalid. Received: " + tag);
        }
        // Codes 37 to 41 are the five match stat rows, each with its own tag and binding class.
        case  LAYOUT_MATCHCENTERSTATCARDSLISTITEM: {
          if ("layout/match_center_stat_cards_list_item_0".equals(tag)) {
            return new MatchCenterStatCardsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_stat_cards_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERSTATCOMMONLISTITEM: {
          if ("layout/match_center_stat_common_list_item_0".equals(tag)) {
            return new MatchCenterStatCommonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_stat_common_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERSTATPASSESLISTITEM: {
          if ("layout/match_center_stat_passes_list_item_0".equals(tag)) {
            return new MatchCenterStatPassesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_stat_passes_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHCENTERSTATSHOOTINGLISTITEM: {
          if ("layout/match_center_stat_shooting_list_item_0".equals(tag)) {
            return new MatchCenterStatShootingListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_stat_shooting_list_item is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to the lookup table without a case here would pass
        // the tag check and then fall out of the switch to the null return.
        case  LAYOUT_MATCHCENTERSTATTACKLESLISTITEM: {
          if ("layout/match_center_stat_tackles_list_item_0".equals(tag)) {
            return new MatchCenterStatTacklesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_center_stat_tackles_list_item is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Handles layouts whose root is more than one view. It answers a null or empty array with null
   * and requires a tag on the first view of a layout in the table. It returns null in every case,
   * so no layout here is built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning on an empty array before the lookup means index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag back into a layout id. "layout/player_list_item_0" gives
   * R.layout.player_list_item, while null, an unknown tag or the same name with another suffix
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is touched.
      return 0;
    }
    // The first use of InnerLayoutIdLookup runs its static initializer. The tag map is therefore
    // filled on the first call here, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a variable id; for example, 1 gives "item". SparseArray.get returns null for an id with
   * no entry, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the library modules this package depends on, in a fixed order. The
   * capacity of 4 matches the four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the base adapters mapper that ships with androidx data binding.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galvimex.bindingextensions.DataBinderMapperImpl());
    result.add(new com.galvimex.components.adapter.DataBinderMapperImpl());
    result.add(new com.galvimex.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * The reverse of BR. Each index here must equal the value of the same-named BR constant, or
   * convertBrIdToString reports the wrong name.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the three ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // 0 names _all, the id that data binding uses to signal that every bindable property
      // changed.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "playerDetailsHeader");
    }
  }

  /**
   * Maps each root tag string to its layout id. It holds the same 41 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With capacity 41, HashMap rounds its table to 64 buckets. At the default load factor of 0.75
     * it resizes only past 48 entries, so these 41 puts never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Tag strings here must equal the ones compared in getDataBinder.
      // "layout/match_last_result_list_item_0" and R.layout.match_last_result_list_item lead to
      // each other in both directions.
      sKeys.put("layout/match_last_result_list_item_0", com.cylario.squad.R.layout.match_last_result_list_item);
      sKeys.put("layout/match_live_list_item_0", com.cylario.squad.R.layout.match_live_list_item);
      sKeys.put("layout/match_next_list_item_0", com.cylario.squad.R.layout.match_next_list_item);
      sKeys.put("layout/match_result_list_item_0", com.cylario.squad.R.layout.match_result_list_item);
      sKeys.put("layout/player_details_attack_short_stat_0", com.cylario.squad.R.layout.player_details_attack_short_stat);
      sKeys.put("layout/player_details_attack_stat_0", com.cylario.squad.R.layout.player_details_attack_stat);
      sKeys.put("layout/player_details_cards_stat_list_item_0", com.cylario.squad.R.layout.player_details_cards_stat_list_item);
      sKeys.put("layout/player_details_common_stat_list_item_0", com.cylario.squad.R.layout.player_details_common_stat_list_item);
      sKeys.put("layout/player_details_defence_short_stat_0", com.cylario.squad.R.layout.player_details_defence_short_stat);
      sKeys.put("layout/player_details_defence_stat_0", com.cylario.squad.R.layout.player_details_defence_stat);
      sKeys.put("layout/player_details_fragment_content_0", com.cylario.squad.R.layout.player_details_fragment_content);
      sKeys.put("layout/player_details_goalkeeper_stat_0", com.cylario.squad.R.layout.player_details_goalkeeper_stat);
      sKeys.put("layout/player_details_header_list_item_0", com.cylario.squad.R.layout.player_details_header_list_item);
      sKeys.put("layout/player_details_passes_stat_0", com.cylario.squad.R.layout.player_details_passes_stat);
      sKeys.put("layout/player_list_item_0", com.cylario.squad.R.layout.player_list_item);
      sKeys.put("layout/player_stats_big_list_item_0", com.cylario.squad.R.layout.player_stats_big_list_item);
      sKeys.put("layout/player_stats_list_item_0", com.cylario.squad.R.layout.player_stats_list_item);
      sKeys.put("layout/players_position_list_item_0", com.cylario.squad.R.layout.players_position_list_item);
      sKeys.put("layout/standing_header_list_item_0", com.cylario.squad.R.layout.standing_header_list_item);
      sKeys.put("layout/standing_list_item_0", com.cylario.squad.R.layout.standing_list_item);
      sKeys.put("layout/list_item_match_event_0", com.cylario.squad.R.layout.list_item_match_event);
      sKeys.put("layout/man_of_match_player_list_item_0", com.cylario.squad.R.layout.man_of_match_player_list_item);
      sKeys.put("layout/man_of_match_player_voted_list_item_0", com.cylario.squad.R.layout.man_of_match_player_voted_list_item);
      // The higlights spelling is part of the key. A tag spelled highlights would find nothing,
      // and getLayoutId would return 0.
      sKeys.put("layout/match_center_higlights_base_event_item_left_0", com.cylario.squad.R.layout.match_center_higlights_base_event_item_left);
      sKeys.put("layout/match_center_higlights_base_event_item_right_0", com.cylario.squad.R.layout.match_center_higlights_base_event_item_right);
      sKeys.put("layout/match_center_higlights_sub_item_left_0", com.cylario.squad.R.layout.match_center_higlights_sub_item_left);
      sKeys.put("layout/match_center_higlights_sub_item_right_0", com.cylario.squad.R.layout.match_center_higlights_sub_item_right);
      sKeys.put("layout/match_center_higlights_title_item_0", com.cylario.squad.R.layout.match_center_higlights_title_item);
      sKeys.put("layout/match_center_info_item_0", com.cylario.squad.R.layout.match_center_info_item);
      sKeys.put("layout/match_center_lineups_field_list_item_0", com.cylario.squad.R.layout.match_center_lineups_field_list_item);
      sKeys.put("layout/match_center_lineups_players_list_item_0", com.cylario.squad.R.layout.match_center_lineups_players_list_item);
      sKeys.put("layout/match_center_lineups_title_list_item_0", com.cylario.squad.R.layout.match_center_lineups_title_list_item);
      sKeys.put("layout/match_center_map_item_0", com.cylario.squad.R.layout.match_center_map_item);
      sKeys.put("layout/match_center_news_list_item_0", com.cylario.squad.R.layout.match_center_news_list_item);
      sKeys.put("layout/match_center_results_list_item_0", com.cylario.squad.R.layout.match_center_results_list_item);
      sKeys.put("layout/match_center_results_title_item_0", com.cylario.squad.R.layout.match_center_results_title_item);
      sKeys.put("layout/match_center_stat_cards_list_item_0", com.cylario.squad.R.layout.match_center_stat_cards_list_item);
      sKeys.put("layout/match_center_stat_common_list_item_0", com.cylario.squad.R.layout.match_center_stat_common_list_item);
      sKeys.put("layout/match_center_stat_passes_list_item_0", com.cylario.squad.R.layout.match_center_stat_passes_list_item);
      sKeys.put("layout/match_center_stat_shooting_list_item_0", com.cylario.squad.R.layout.match_center_stat_shooting_list_item);
      // This is the final entry; its tag and id match case 41 of getDataBinder.
      sKeys.put("layout/match_center_stat_tackles_list_item_0", com.cylario.squad.R.layout.match_center_stat_tackles_list_item);
    }
  }
}
