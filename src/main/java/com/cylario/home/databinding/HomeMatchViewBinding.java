/*
 * Wraps a view tree holding one match card and exposes each child as a typed final field: team
 * logos, names, places, score, goal list, date, time, status and stadium. inflate adds the
 * layout's views under a caller-given parent, then hands that parent to bind. bind looks up every
 * child by id in a fixed order. Either all twenty-one children are found and stored, or a
 * NullPointerException naming the first missing id is thrown and no binding is returned.
 */
package com.cylario.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cylario.home.R;
import com.cylario.squad.matchcenter.flow.GoalsContainer;
import com.cylario.squad.views.ScoreView;

public final class HomeMatchViewBinding implements ViewBinding {
  /**
   * The view passed to bind. After inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView awayPlace;

  @NonNull
  public final ImageView awayPositionCircle;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final GoalsContainer goalsContainer;

  @NonNull
  public final ViewSwitcher goalsSwitcher;

  @NonNull
  public final TextView highlightsContainer;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homePlace;

  @NonNull
  public final ImageView homePositionCircle;

  @NonNull
  public final RelativeLayout matchContainer;

  @NonNull
  public final TextView matchDate;

  @NonNull
  public final TextView matchStatusLabel;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView minute;

  @NonNull
  public final Guideline previewGuideline;

  @NonNull
  public final Guideline programGuideline;

  @NonNull
  public final ScoreView scores;

  @NonNull
  public final TextView stadiumName;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeMatchViewBinding(@NonNull View rootView, @NonNull ImageView awayLogo,
      @NonNull TextView awayName, @NonNull TextView awayPlace, @NonNull ImageView awayPositionCircle,
      @NonNull TextView competitionName, @NonNull GoalsContainer goalsContainer,
      @NonNull ViewSwitcher goalsSwitcher, @NonNull TextView highlightsContainer,
      @NonNull ImageView homeLogo, @NonNull TextView homeName, @NonNull TextView homePlace,
      @NonNull ImageView homePositionCircle, @NonNull RelativeLayout matchContainer,
      @NonNull TextView matchDate, @NonNull TextView matchStatusLabel, @NonNull TextView matchTime,
      @NonNull TextView minute, @NonNull Guideline previewGuideline,
      @NonNull Guideline programGuideline, @NonNull ScoreView scores,
      @NonNull TextView stadiumName) {
    this.rootView = rootView;
    this.awayLogo = awayLogo;
    this.awayName = awayName;
    this.awayPlace = awayPlace;
    this.awayPositionCircle = awayPositionCircle;
    this.competitionName = competitionName;
    this.goalsContainer = goalsContainer;
    this.goalsSwitcher = goalsSwitcher;
    this.highlightsContainer = highlightsContainer;
    this.homeLogo = homeLogo;
    this.homeName = homeName;
    this.homePlace = homePlace;
    this.homePositionCircle = homePositionCircle;
    this.matchContainer = matchContainer;
    this.matchDate = matchDate;
    this.matchStatusLabel = matchStatusLabel;
    this.matchTime = matchTime;
    this.minute = minute;
    this.previewGuideline = previewGuideline;
    this.programGuideline = programGuideline;
    this.scores = scores;
    this.stadiumName = stadiumName;
  }

  /**
   * Returns the view bind searched. For a binding built by inflate, that is the parent group,
   * which may also hold views it had before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required: the views are attached to it, and it is the single view bind then
   * searches. Example: an empty FrameLayout passed here gains the layout's views as children and
   * becomes this binding's root.
   */
  @NonNull
  public static HomeMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation does not stop a caller from passing null; the
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null root. So
    // the return value is ignored, and the lookups start from parent.
    inflater.inflate(R.layout.home_match_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeMatchViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any lookup returning null breaks out of this labeled block, skipping the constructor call at
    // its end.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. The lookup order decides which id is reported: if awayLogo is present and awayName
      // is absent, the message names awayName even if later views are also missing.
      id = R.id.awayLogo;
      ImageView awayLogo = rootView.findViewById(id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.awayName;
      TextView awayName = rootView.findViewById(id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.awayPlace;
      TextView awayPlace = rootView.findViewById(id);
      if (awayPlace == null) {
        break missingId;
      }

      id = R.id.awayPositionCircle;
      ImageView awayPositionCircle = rootView.findViewById(id);
      if (awayPositionCircle == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = rootView.findViewById(id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.goalsContainer;
      GoalsContainer goalsContainer = rootView.findViewById(id);
      if (goalsContainer == null) {
        break missingId;
      }

      id = R.id.goalsSwitcher;
      ViewSwitcher goalsSwitcher = rootView.findViewById(id);
      if (goalsSwitcher == null) {
        break missingId;
      }

      id = R.id.highlightsContainer;
      TextView highlightsContainer = rootView.findViewById(id);
      if (highlightsContainer == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = rootView.findViewById(id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.homeName;
      TextView homeName = rootView.findViewById(id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.homePlace;
      TextView homePlace = rootView.findViewById(id);
      if (homePlace == null) {
        break missingId;
      }

      id = R.id.homePositionCircle;
      ImageView homePositionCircle = rootView.findViewById(id);
      if (homePositionCircle == null) {
        break missingId;
      }

      id = R.id.matchContainer;
      RelativeLayout matchContainer = rootView.findViewById(id);
      if (matchContainer == null) {
        break missingId;
      }

      id = R.id.matchDate;
      TextView matchDate = rootView.findViewById(id);
      if (matchDate == null) {
        break missingId;
      }

      id = R.id.matchStatusLabel;
      TextView matchStatusLabel = rootView.findViewById(id);
      if (matchStatusLabel == null) {
        break missingId;
      }

      id = R.id.matchTime;
      TextView matchTime = rootView.findViewById(id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // The guidelines are required like the content views, so a tree without them fails to bind.
      id = R.id.previewGuideline;
      Guideline previewGuideline = rootView.findViewById(id);
      if (previewGuideline == null) {
        break missingId;
      }

      id = R.id.programGuideline;
      Guideline programGuideline = rootView.findViewById(id);
      if (programGuideline == null) {
        break missingId;
      }

      id = R.id.scores;
      ScoreView scores = rootView.findViewById(id);
      if (scores == null) {
        break missingId;
      }

      id = R.id.stadiumName;
      TextView stadiumName = rootView.findViewById(id);
      if (stadiumName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new HomeMatchViewBinding(rootView, awayLogo, awayName, awayPlace, awayPositionCircle,
          competitionName, goalsContainer, goalsSwitcher, highlightsContainer, homeLogo, homeName,
          homePlace, homePositionCircle, matchContainer, matchDate, matchStatusLabel, matchTime,
          minute, previewGuideline, programGuideline, scores, stadiumName);
    }
    // Runs only after a break. It turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
