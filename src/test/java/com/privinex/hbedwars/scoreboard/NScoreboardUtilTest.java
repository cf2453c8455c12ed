package com.privinex.hbedwars.scoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.privinex.hbedwars.TestServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The sidebar as the player sees it: lines read back from the player's scoreboard, top first. */
class NScoreboardUtilTest {

    private CraftPlayer player;
    private NScoreboardUtil board;

    @BeforeEach
    void setUp() throws Exception {
        TestServer.server();
        player = TestServer.player("Alex");
        board = new NScoreboardUtil(player);
    }

    private List<String> sidebar() {
        Objective objective = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        List<Team> teams = new ArrayList<>(player.getScoreboard().getTeams());
        teams.sort(Comparator.comparingInt((Team t) -> objective.getScore(t.getEntries().iterator().next()).getScore()).reversed());
        List<String> lines = new ArrayList<>();
        for (Team team : teams) {
            lines.add(team.getPrefix() + team.getSuffix());
        }
        return lines;
    }

    @Test
    void titleAndLinesAreShownInOrder() {
        board.updateTitle("BED WARS");
        board.updateLines(Arrays.asList("Map: Lighthouse", "", "Red: 3"));
        assertEquals("BED WARS", player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
        assertEquals(Arrays.asList("Map: Lighthouse", "", "Red: 3"), sidebar());
    }

    @Test
    void fewerLinesReplaceTheOldOnes() {
        board.updateLines(Arrays.asList("one", "two", "three"));
        board.updateLines(Arrays.asList("four"));
        assertEquals(Collections.singletonList("four"), sidebar());
    }

    @Test
    void longTextIsCutToWhatTheClientTakes() {
        board.updateTitle("A title that is far longer than thirty-two characters");
        assertEquals(32, player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName().length());

        String colouredAtCut = ChatColor.GREEN + "Diamond II in" + ChatColor.YELLOW + "1:30"; // a code across the 16th char
        String longLine = ChatColor.RED + "Red Bed destroyed";
        board.updateLines(Arrays.asList(colouredAtCut, longLine));
        List<String> shown = sidebar();
        assertEquals(ChatColor.stripColor(colouredAtCut), ChatColor.stripColor(shown.get(0)));
        assertEquals(ChatColor.stripColor(longLine), ChatColor.stripColor(shown.get(1)));
        Team second = player.getScoreboard().getTeams().stream().filter(t -> t.getPrefix().startsWith(ChatColor.RED.toString())) // the host caps parts at 16
                .findFirst().get();
        assertTrue(second.getSuffix().startsWith(ChatColor.RED.toString()), "the colour goes on past the cut");
    }

    @Test
    void deleteGivesTheMainScoreboardBackAndIgnoresLaterUpdates() {
        board.updateLines(Arrays.asList("line"));
        board.delete();
        assertTrue(board.isDeleted());
        assertSame(Bukkit.getScoreboardManager().getMainScoreboard(), player.getScoreboard());
        board.updateTitle("again");
        board.updateLines(Arrays.asList("again"));
        board.delete();
    }
}
