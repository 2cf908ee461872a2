package com.galvimex.models.opta;

import com.galvimex.models.sport.Match;

import java.util.List;

/**
 * A match as an Opta feed describes it: its {@link MatchInfo}, its stats and its two
 * {@link TeamData} sides. The feeds differ in where they keep the ids, names and the venue.
 */
public abstract class BaseMatchOpta extends Match {

    public abstract String getId();

    /**
     * Kick-off in epoch milliseconds, 0 when the feed gives none that can be read.
     */
    public abstract long getDate();

    public abstract MatchInfo getMatchInfo();

    public abstract List<Stat> getStats();

    protected abstract List<? extends TeamData> getTeamData();

    protected abstract Team findTeam(String teamId);

    public abstract String getCompetitionId();

    public abstract String getCompetitionName();

    public abstract int getGameWeek();

    public abstract String getVenueId();

    public abstract String getVenueName();

    public String getRoundName() {
        return getMatchInfo() == null ? null : getMatchInfo().getRoundType();
    }

    public String getCity() {
        return getStatByName("City").getValue();
    }

    /**
     * The match stat of the given type; a missing one has a null value.
     */
    public Stat getStatByName(String type) {
        return Stat.find(getStats(), type);
    }

    protected TeamData side(String side) {
        if (getTeamData() != null) {
            for (TeamData teamData : getTeamData()) {
                if (side.equals(teamData.getSide())) {
                    return teamData;
                }
            }
        }
        return null;
    }

    public String getHomeTeamId() {
        TeamData home = side("Home");
        return home == null ? null : home.getTeamId();
    }

    public String getAwayTeamId() {
        TeamData away = side("Away");
        return away == null ? null : away.getTeamId();
    }

    public Team getHomeTeam() {
        return findTeam(getHomeTeamId());
    }

    public Team getAwayTeam() {
        return findTeam(getAwayTeamId());
    }

    public String getHomeTeamName() {
        Team team = getHomeTeam();
        return team == null ? null : team.getName();
    }

    public String getAwayTeamName() {
        Team team = getAwayTeam();
        return team == null ? null : team.getName();
    }

    public int getHomeTeamScore() {
        TeamData home = side("Home");
        return home == null ? 0 : home.getScore();
    }

    public int getAwayTeamScore() {
        TeamData away = side("Away");
        return away == null ? 0 : away.getScore();
    }

    public int getHomePenaltyScore() {
        TeamData home = side("Home");
        return home == null ? 0 : home.getShootOutScore();
    }

    public int getAwayPenaltyScore() {
        TeamData away = side("Away");
        return away == null ? 0 : away.getShootOutScore();
    }

    private String getPeriod() {
        return getMatchInfo() == null ? null : getMatchInfo().getPeriod();
    }

    /**
     * Null when the match is not being played nor about to be (Postponed, Abandoned) or the period
     * is unknown.
     */
    public LivePeriod getLivePeriod() {
        String period = getPeriod();
        if (period == null) {
            return null;
        }
        switch (period) {
            case "PreMatch": return LivePeriod.PRE_MATCH;
            case "FirstHalf": return LivePeriod.FIRST_HALF;
            case "HalfTime": return LivePeriod.HALF_TIME;
            case "SecondHalf": return LivePeriod.SECOND_HALF;
            case "FullTime90": return LivePeriod.FULL_TIME90;
            case "ExtraFirstHalf": return LivePeriod.EXTRA_FIRST_HALF;
            case "ExtraHalfTime": return LivePeriod.EXTRA_HALF_TIME;
            case "ExtraSecondHalf": return LivePeriod.EXTRA_SECOND_HALF;
            case "FullTimePens": return LivePeriod.FULL_TIME_PENS;
            case "ShootOut": return LivePeriod.SHOOT_OUT;
            case "FullTime": return LivePeriod.FULL_TIME;
            default: return null;
        }
    }

    /**
     * Every period from the first half to the shoot-out counts as LIVE; a match with no known
     * period yet is PREMATCH.
     */
    public Status getStatus() {
        String period = getPeriod();
        if ("FullTime".equals(period)) {
            return Status.POSTMATCH;
        } else if ("Postponed".equals(period)) {
            return Status.POSTPONED;
        } else if ("Abandoned".equals(period)) {
            return Status.ABANDONED;
        }
        LivePeriod livePeriod = getLivePeriod();
        return livePeriod == null || livePeriod == LivePeriod.PRE_MATCH ? Status.PREMATCH : Status.LIVE;
    }
}
