package com.privinex.hbedwars.scoreboard;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * The sidebar of one player: a scoreboard of its own with a title and up to 15 lines. Each line is a
 * team whose entry is a unique colour code; the text goes into the team's prefix and suffix (16
 * characters each on 1.8), and the score orders the lines from the top.
 */
public class NScoreboardUtil {

    private static final int MAX_LINES = 15;
    private static final int TITLE_LENGTH = 32;
    private static final int PART_LENGTH = 16;

    private final Player player;
    private final Scoreboard scoreboard;
    private final Objective objective;
    private final List<String> lines;
    private String title;
    private boolean deleted;

    public NScoreboardUtil(Player player) {
        this.player = player;
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        this.objective = scoreboard.registerNewObjective("sidebar", "dummy");
        this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        this.lines = new ArrayList<>();
        this.title = "";
        player.setScoreboard(scoreboard);
    }

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }

    public Player getPlayer() {
        return player;
    }

    public void updateTitle(String title) {
        if (deleted || title == null) {
            return;
        }
        this.title = title;
        objective.setDisplayName(title.length() > TITLE_LENGTH ? title.substring(0, TITLE_LENGTH) : title);
    }

    public void updateLines(List<String> newLines) {
        if (deleted) {
            return;
        }
        int size = Math.min(newLines.size(), MAX_LINES);
        for (int i = size; i < lines.size(); i++) {
            String entry = entry(i);
            scoreboard.resetScores(entry);
            Team team = scoreboard.getTeam(entry);
            if (team != null) {
                team.unregister();
            }
        }
        lines.clear();
        for (int i = 0; i < size; i++) {
            String line = newLines.get(i) == null ? "" : newLines.get(i);
            lines.add(line);
            String entry = entry(i);
            Team team = scoreboard.getTeam(entry);
            if (team == null) {
                team = scoreboard.registerNewTeam(entry);
                team.addEntry(entry);
            }
            String prefix = line.length() > PART_LENGTH ? line.substring(0, PART_LENGTH) : line;
            String suffix = "";
            if (line.length() > PART_LENGTH) {
                if (prefix.endsWith(String.valueOf(ChatColor.COLOR_CHAR))) {
                    prefix = prefix.substring(0, PART_LENGTH - 1);
                }
                suffix = ChatColor.getLastColors(prefix) + line.substring(prefix.length());
                if (suffix.length() > PART_LENGTH) {
                    suffix = suffix.substring(0, PART_LENGTH);
                }
            }
            team.setPrefix(prefix);
            team.setSuffix(suffix);
            objective.getScore(entry).setScore(size - i);
        }
    }

    /** A unique invisible entry for the line: a colour code and a reset. */
    private static String entry(int line) {
        return ChatColor.values()[line].toString() + ChatColor.RESET;
    }

    /** Removes the sidebar; the player gets the server's main scoreboard back. */
    public void delete() {
        if (deleted) {
            return;
        }
        deleted = true;
        objective.unregister();
        if (player.isOnline()) {
            player.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
        }
    }

    public boolean isDeleted() {
        return deleted;
    }
}
