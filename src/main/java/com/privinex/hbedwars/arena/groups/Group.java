/*
 * Immutable settings for one group: its name, team size, and separate point and experience amounts
 * for a kill, a final kill and a win. All values are fixed in the constructor and read only
 * through getters.
 */
package com.privinex.hbedwars.arena.groups;

public class Group {

    private final String name;
    private final int teamSize;
    /**
     * Rewards are doubles, so fractional amounts such as 0.5 are kept as given.
     */
    private final double pointsKill;
    private final double pointsFinalKill;
    private final double pointsWin;
    private final double experienceKill;
    private final double experienceFinalKill;
    private final double experienceWin;

    public int getTeamSize() {
        return teamSize;
    }

    public double getExperienceFinalKill() {
        return experienceFinalKill;
    }

    public double getPointsFinalKill() {
        return pointsFinalKill;
    }

    public double getPointsKill() {
        return pointsKill;
    }

    public String getName() {
        return name;
    }

    public double getExperienceWin() {
        return experienceWin;
    }

    public double getExperienceKill() {
        return experienceKill;
    }

    /**
     * Argument order is name and team size, then three point values (kill, final kill, win), then
     * three experience values in that same order. Swapping two doubles still compiles but mixes up
     * the rewards.
     */
    public Group(String name, int teamSize, double pointsKill, double pointsFinalKill,
                 double pointsWin, double experienceKill, double experienceFinalKill, double experienceWin) {
        this.name = name;
        this.teamSize = teamSize;
        this.pointsKill = pointsKill;
        this.pointsFinalKill = pointsFinalKill;
        this.pointsWin = pointsWin;
        this.experienceKill = experienceKill;
        this.experienceFinalKill = experienceFinalKill;
        this.experienceWin = experienceWin;
    }

    public double getPointsWin() {
        return pointsWin;
    }
}
