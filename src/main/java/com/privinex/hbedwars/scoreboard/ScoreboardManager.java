/*
 * Keeps one sidebar scoreboard per online player and rebuilds it on a repeating asynchronous timer
 * from the player's language templates and the state of their arena. Join events create and title
 * a board, while kick and quit events remove and delete it. Every three ticks the timer picks
 * lobby, waiting or in-game lines and a title chosen from a manual override, the current animation
 * frame or the language default. A separate main-thread task grows an animation string every ten
 * ticks. Settings keys, placeholders and cipher parameters come from static tables that the class
 * initializer fills in a fixed order, and the instance fields and constructor rely on that having
 * finished.
 */
package com.privinex.hbedwars.scoreboard;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.arena.ArenaTeam;
import com.privinex.hbedwars.arena.api.Arena;
import com.privinex.hbedwars.arena.api.ArenaEvent;
import com.privinex.hbedwars.arena.api.GameState;
import com.privinex.hbedwars.arena.generator.Generator;
import com.privinex.hbedwars.arena.generator.GeneratorType;
import com.privinex.hbedwars.database.profile.HData;
import com.privinex.hbedwars.languague.Language;
import com.privinex.hbedwars.languague.LanguageProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Registered as a Bukkit listener for join, kick and quit events. The constructor schedules both
 * repeating tasks itself, so each instance created starts its own pair of timers over its own map.
 */
public class ScoreboardManager implements Listener {

    // Lookup tables for numbers and texts, filled once when the class is loaded.
    private static int[] _raw;
    /**
     * Strings produced by the helper calls in initEncoded. Some act as digest, key and cipher
     * parameters, some form the data and key pairs that initTexts turns into _texts, and the
     * lengths of four of them feed into initIndices.
     */
    private static String[] _encoded;
    /**
     * Index table built by initIndices from _raw and from string lengths in _encoded. Runtime
     * lookups take the form _texts[_ix[_raw[n]]], so _ix must be filled before any text is read.
     */
    private static int[] _ix;
    /**
     * Texts used at run time as settings keys, placeholders searched in template lines, and pieces
     * of the animation string. Nothing shown writes to them after initTexts.
     */
    private static String[] _texts;

    /**
     * Player to board map. It is read and written from the join handler, from asynchronous removal
     * tasks and from the asynchronous timer, which is why a ConcurrentHashMap is used and why the
     * timer iterates over a copy.
     */
    private final Map<Player, NScoreboardUtil> scoreboards;
    /**
     * When true, the game board's team list leaves out teams whose player count is below the
     * minimum used throughout start(). When false, every arena team is a candidate for a line.
     */
    private final boolean deleteTeams;
    /**
     * Worlds in which players outside an arena get the lobby lines. A player outside an arena in
     * any other world gets an empty line list from the timer, and their title is left as it was.
     */
    private final List<String> worlds;
    private final BedWars plugin;
    /**
     * Manual title override. When non-null it wins over both the animation frame and the language
     * default, at join and on every timer run.
     */
    private String title;
    /**
     * Instance initializers run after the static block, so _texts is already filled when this
     * value and currentFrame are read.
     */
    private String animation = _texts[_ix[_raw[1]]];
    /**
     * Index into frames of the frame last shown. It is package-private and is advanced only by
     * updateTitle.
     */
    int currentFrame = _ix[_raw[1]];
    /**
     * Frame chosen by the last updateTitle call. It stays null while frames is empty, which lets
     * the language title show through.
     */
    private String currentTitle;
    /**
     * Title animation frames taken from settings; an empty list disables the animation.
     */
    private final List<String> frames;

    static {
        // Order matters. initEncoded indexes by _raw, initIndices reads lengths of _encoded
        // entries, and initTexts sizes its array and reads cipher parameters through _ix. Any
        // other order would read null arrays during class initialization.
        initConstants();
        initEncoded();
        initIndices();
        initTexts();
    }

    /**
     * Reads every setting once, so later changes to the settings have no effect on this instance.
     * It then starts the animation task and the board timer.
     */
    public ScoreboardManager(BedWars plugin) {
        this.plugin = plugin;
        this.scoreboards = new ConcurrentHashMap<>();
        // Settings keys are looked up in _texts. Copying into a new ArrayList gives the manager
        // its own modifiable list, which the clear() below relies on.
        this.frames = new ArrayList<>(plugin.getSettings().getStringList(_texts[_ix[_raw[7]]]));
        this.worlds = new ArrayList<>(plugin.getSettings().getStringList(_texts[_ix[_raw[8]]]));
        this.deleteTeams = plugin.getSettings().getBoolean(_texts[_ix[_raw[9]]]);
        // When this flag is false the frame list is emptied, which turns off title animation. The
        // timer only calls updateTitle while frames is non-empty, so currentTitle then stays null.
        if (!plugin.getSettings().getBoolean(_texts[_ix[_raw[10]]])) {
            this.frames.clear();
        }
        // The animation task runs on the main thread and the board timer runs asynchronously. Both
        // are owned by the plugin, so the scheduler stops them when the plugin is disabled.
        this.startAnimation();
        this.start();
    }

    /**
     * Hashes the key text with the digest named in _encoded and uses the whole digest as a
     * SecretKeySpec for the algorithm named there. It then runs the cipher named in _encoded over
     * the Base64-decoded data, in the mode held at that _ix slot, and reads the result as UTF-8.
     * Any exception is printed and null is returned.
     */
    private static String decryptDigestKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(_encoded[_raw[117]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), _encoded[_raw[118]]);
            Cipher cipher = Cipher.getInstance(_encoded[_raw[119]]);
            // The cipher mode is taken from the index table rather than a Cipher constant, so it
            // relies on initIndices having run. This holds because only initTexts calls this
            // method.
            cipher.init(_ix[_raw[8]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDigestKey, but the key is a DES SecretKeySpec built from the digest
     * passed through Arrays.copyOf to _raw[30] bytes, which truncates or zero-pads it to that
     * length. It reads only _raw, so it can run in initEncoded before _ix exists.
     */
    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                            .digest(key.getBytes(StandardCharsets.UTF_8)), _raw[30]),
                    "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(_raw[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like decryptDigestKey, except the digest is cut or padded to _ix[_raw[30]] bytes before it
     * becomes the key. The digest, key algorithm and cipher names are read from _encoded slots, so
     * this needs both initEncoded and initIndices to have run. Failures print a trace and yield
     * null.
     */
    private static String decryptTruncatedKey(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(_encoded[_raw[15]])
                    .digest(key.getBytes(StandardCharsets.UTF_8)), _ix[_raw[30]]), _encoded[_raw[17]]);
            Cipher cipher = Cipher.getInstance(_encoded[_raw[21]]);
            cipher.init(_ix[_raw[8]], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDigestKey, except the digest, key algorithm and cipher names are given
     * as literals instead of being read from _encoded. The mode comes from _raw, so like
     * decryptDes it needs only initConstants.
     */
    private static String decryptBlock(String data, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(_raw[8], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the data, reads it as UTF-8, then XORs each character with the key character
     * at a cycling position. Since XOR undoes itself, the same routine maps text both ways. Unlike
     * the cipher helpers it catches nothing: bad Base64 throws IllegalArgumentException. A
     * non-empty result with an empty key would divide by zero in the modulo and throw
     * ArithmeticException.
     */
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))
                , StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        int i = _raw[1];
        // With a two-character key and i starting at s, the characters use key positions s%2,
        // (s+1)%2, (s+2)%2 and so on, so the key repeats every two characters.
        for (char c : data.toCharArray()) sb.append((char) (c ^ chars[i++ % chars.length]));
        return String.valueOf(sb);
    }

    /**
     * Same XOR routine as xorDecode, but the starting key position comes from _ix instead of _raw.
     * It can only be used after initIndices, which is why initTexts uses it and initEncoded does
     * not.
     */
    private static String xorDecodeText(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))
                , StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] chars = key.toCharArray();
        int i = _ix[_raw[1]];
        for (char c : data.toCharArray()) sb.append((char) (c ^ chars[i++ % chars.length]));
        return String.valueOf(sb);
    }

    /**
     * Creates the player's board as soon as they join and sets only its title; the lines are
     * filled by the next timer run. The HData and language lookups assume the game manager already
     * holds data for this player.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        HData data = this.plugin.getGameManager()
                .getData(player.getUniqueId());
        Language language = this.plugin.getLanguageManager()
                .getLanguage(data.getLanguage());
        NScoreboardUtil scoreboard = new NScoreboardUtil(player);
        String scoreboardTitle;
        // Unlike the timer, this choice skips currentTitle. A joining player sees the override or
        // the lobby title until the next run, at most three ticks later, replaces it.
        if (this.title != null) scoreboardTitle = this.title;
        else scoreboardTitle = language.getString(LanguageProvider.SCOREBOARD_LOBBY_TITLE);
        scoreboard.updateTitle(this.plugin.text(player, scoreboardTitle));
        // A board already stored for this player object is simply replaced; the old one is not
        // deleted here.
        this.scoreboards.put(player, scoreboard);
    }

    /**
     * Drops and deletes the board of a kicked player. Kick and quit share the same removal, so if
     * both fire for one player the second removal finds nothing and the null check skips delete.
     */
    @EventHandler
    public void onKick(PlayerKickEvent e) {
        Player player = e.getPlayer();
        // Removal runs on an asynchronous task, so the board can stay in the map for a short time
        // after the event. The timer's isOnline check covers that gap.
        this.plugin.getServer().getScheduler().runTaskAsynchronously(this.plugin, () -> {
            NScoreboardUtil scoreboard = this.scoreboards.remove(player);
            if (scoreboard != null) scoreboard.delete();
        });
    }

    /**
     * Schedules the repeating board refresh. Each run rebuilds every stored board from scratch and
     * then advances the title animation by one frame.
     */
    private void start() {
        // Runs asynchronously every 3 ticks after a 3-tick delay, so a frame change and line
        // change happen at most about 0.15 seconds apart at 20 ticks per second.
        this.plugin.getServer().getScheduler().runTaskTimerAsynchronously(this.plugin, () -> {
            // Iterating over a HashSet copy of the entries keeps concurrent puts and removals from
            // the event handlers from affecting this pass.
            for (Map.Entry<Player, NScoreboardUtil> entry : new HashSet<>(this.scoreboards.entrySet())) {
                Player player = entry.getKey();
                NScoreboardUtil scoreboard = entry.getValue();
                // Boards of players who have left, or boards already deleted, are skipped but not
                // removed here; the quit and kick handlers own removal.
                if (player.isOnline() && !scoreboard.isDeleted()) {
                    HData data = this.plugin.getGameManager().getData(player.getUniqueId());
                    Language language = this.plugin.getLanguageManager().getLanguage(data.getLanguage());
                    List<String> lines = new ArrayList<>();
                    // Players outside an arena see lobby lines only in configured worlds. In other
                    // worlds lines stays empty, and an empty list is still pushed to the board
                    // below.
                    if (data.getArena() == null) {
                        String worldName = player.getWorld().getName();
                        if (worlds.contains(worldName)) {
                            for (String line : language.getList(LanguageProvider.SCOREBOARD_LOBBY)) {
                                lines.add(this.plugin.text(player, line));
                            }
                            String scoreboardTitle;
                            // The title is picked in this order: manual override, current
                            // animation frame, then the language's lobby title. The same order is
                            // used in the game and waiting branches with their own default.
                            if (this.title != null) scoreboardTitle = this.title;
                            else if (this.currentTitle != null) scoreboardTitle = this.currentTitle;
                            else scoreboardTitle = language.getString(LanguageProvider.SCOREBOARD_LOBBY_TITLE);
                            scoreboard.updateTitle(this.plugin.text(player, scoreboardTitle));
                        }
                    } else {
                        Arena arena = data.getArena();
                        // WAITING, STARTING and FULL use the waiting template; every other state,
                        // including END, uses the game template.
                        if (!arena.isGameState(GameState.WAITING)
                                && !arena.isGameState(GameState.STARTING) && !arena.isGameState(GameState.FULL)) {
                            for (String line : language.getList(LanguageProvider.SCOREBOARD_GAME)) {
                                // A line holding the event placeholder is replaced by one
                                // formatted event line instead of being copied. Other template
                                // lines are checked for the team placeholder or copied as they
                                // are.
                                if (line.contains(_texts[_ix[_raw[39]]])) {
                                    // In END the event line counts down to restart using the
                                    // task's end seconds, whatever event is active.
                                    if (arena.isGameState(GameState.END)) {
                                        lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_RESTART)
                                                .replace(_texts[_ix[_raw[22]]], this.plugin.getUtil()
                                                        .secondFormat(arena.getArenaTask().getEndSeconds(), _ix[_raw[1]] != 0))));
                                    } else if (!arena.isArenaEvent(ArenaEvent.DIAMOND)
                                            && !arena.isArenaEvent(ArenaEvent.EMERALD)) {
                                        // For events other than DIAMOND and EMERALD, the line
                                        // shows the time left until the next timed event. Bed
                                        // destruction and final game also need their task flag
                                        // set; otherwise the checks fall through to the next case.
                                        if (arena.isArenaEvent(ArenaEvent.BED_DESTRUCTION)
                                                && arena.getArenaTask().isBedDestruction()) {
                                            // The remaining time is the event's scheduled second
                                            // minus the seconds elapsed. For example, a bed
                                            // destruction time of 360 with 300 event seconds
                                            // formats 60 seconds.
                                            lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_BED)
                                                    .replace(_texts[_ix[_raw[13]]], this.plugin.getUtil()
                                                            .secondFormat(arena.getArenaTask().getBedDestructionTime()
                                                                    - arena.getArenaTask().getEventSeconds(), _ix[_raw[1]] != 0))));
                                        } else if (arena.isArenaEvent(ArenaEvent.SUDDEN_DEATH)) {
                                            // Sudden death uses the same subtraction, measured
                                            // from its own scheduled second.
                                            lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_SUDDEN)
                                                    .replace(_texts[_ix[_raw[52]]], this.plugin.getUtil()
                                                            .secondFormat(arena.getArenaTask().getSuddenDeath()
                                                                    - arena.getArenaTask().getEventSeconds(), _ix[_raw[1]] != 0))));
                                        } else if (arena.isArenaEvent(ArenaEvent.FINAL_GAME)
                                                && arena.getArenaTask().isEndGame()) {
                                            // Final game needs both the event and the end-game
                                            // flag; without the flag this falls through to the
                                            // default line.
                                            lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_END)
                                                    .replace(_texts[_ix[_raw[56]]], this.plugin.getUtil()
                                                            .secondFormat(arena.getArenaTask().getEndGameTime()
                                                                    - arena.getArenaTask().getEventSeconds(), _ix[_raw[1]] != 0))));
                                        } else {
                                            // The default event line shows the elapsed game
                                            // seconds rather than a countdown.
                                            lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_DEFAULT)
                                                    .replace(_texts[_ix[_raw[58]]], this.plugin.getUtil()
                                                            .secondFormat(arena.getArenaTask().getGameSeconds(), _ix[_raw[1]] != 0))));
                                        }
                                    } else if (!((HashMap) arena.getGenerators()
                                            .get(GeneratorType.valueOf(arena.getArenaEvent().name()))).isEmpty()) {
                                        // For DIAMOND and EMERALD events, the generator map is
                                        // chosen by the GeneratorType whose constant name equals
                                        // the event's name, so both enums must keep matching names
                                        // or valueOf throws IllegalArgumentException. The first
                                        // value of that HashMap is used, and its order is not
                                        // defined. When the map is empty, the event line is left
                                        // out of the board.
                                        Generator generator = (Generator) ((HashMap) arena.getGenerators()
                                                .get(GeneratorType.valueOf(arena.getArenaEvent().name()))).values().toArray()[_ix[_raw[1]]];
                                        // The line names the generator's next level, the localized
                                        // material name, and the time until that level's upgrade
                                        // interval, counted from the current event seconds.
                                        lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_EVENT_GENERATOR)
                                                .replace(_texts[_ix[_raw[16]]], generator.getLevel(generator.getNextLevel()).getName())
                                                .replace(_texts[_ix[_raw[43]]], this.plugin.getUtil()
                                                        .getMaterialName(language.getName(), generator.getMaterial(), _ix[_raw[7]]))
                                                .replace(_texts[_ix[_raw[48]]], this.plugin.getUtil()
                                                        .secondFormat(generator.getLevel(generator.getNextLevel()).getUpgradeInterval()
                                                                - arena.getArenaTask().getEventSeconds(), _ix[_raw[1]] != 0))));
                                    }
                                } else if (line.contains(_texts[_ix[_raw[61]]])) {
                                    // A line holding the team placeholder expands into one line
                                    // per listed team, up to the cap below. The player's own team
                                    // is listed first when it has at least the minimum number of
                                    // players.
                                    List<ArenaTeam> enabledTeams = new ArrayList<>();
                                    if (data.getArenaTeam() != null
                                            && data.getArenaTeam().getPlayers().size() >= _ix[_raw[7]]) {
                                        // The own team is fetched from the arena's team map by its
                                        // color, so the same ArenaTeam object is skipped by the
                                        // contains check in the loop that follows.
                                        enabledTeams.add(arena.getArenaTeams().get(data.getArenaTeam().getArenaColor()));
                                    }
                                    for (ArenaTeam team : arena.getArenaTeams().values()) {
                                        if (enabledTeams.contains(team)) {
                                            continue;
                                        }
                                        // With deleteTeams set, teams below the minimum player
                                        // count are dropped. Without it, empty teams still get a
                                        // line and fall into the eliminated or alive status below.
                                        if (deleteTeams && team.getPlayers().size() < _ix[_raw[7]]) {
                                            continue;
                                        }
                                        enabledTeams.add(team);
                                    }
                                    // lineCount is the number of lines built before this
                                    // placeholder. The template size minus lineCount is therefore
                                    // the number of template lines from this placeholder onward.
                                    int lineCount = lines.size();
                                    for (ArenaTeam next : enabledTeams) {
                                        // Team lines are added only while the board stays under a
                                        // cap that reserves room for the template lines still to
                                        // come. With cap C, template size T and L lines before the
                                        // placeholder, a team is added while lines.size() minus
                                        // the step stays below C minus (T minus L). Extra teams
                                        // are dropped silently.
                                        if (lines.size() - _ix[_raw[7]]
                                                < _ix[_raw[13]] - (language.getList(LanguageProvider.SCOREBOARD_GAME).size() - lineCount)) {
                                            String teamLine = language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_TEAM_LINE)
                                                    .replace(_texts[_ix[_raw[66]]], this.plugin.getUtil()
                                                            .getTeamName(next.getArenaColor(), data.getLanguage()))
                                                    .replace(_texts[_ix[_raw[71]]], next.getArenaColor().getChatColor().toString());
                                            String statusPlaceholder = _texts[_ix[_raw[73]]];
                                            String status;
                                            // A team with its bed still standing is alive. Once
                                            // the bed is gone, a team below the minimum count is
                                            // eliminated, and otherwise the status shows its
                                            // remaining player count.
                                            if (!next.isBedDestroy()) {
                                                status = language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_TEAM_ALIVE);
                                            } else if (next.getPlayers().size() < _ix[_raw[7]]) {
                                                status = language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_TEAM_ELIMINATED);
                                            } else {
                                                status = language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_TEAM_BED)
                                                        .replace(_texts[_ix[_raw[76]]], String.valueOf(next.getPlayers().size()));
                                            }
                                            String withStatus = teamLine.replace(statusPlaceholder, status);
                                            String youPlaceholder = _texts[_ix[_raw[78]]];
                                            String you;
                                            // The "you" marker is chosen by membership in the
                                            // team's cached player collection, not by the player's
                                            // HData team.
                                            if (next.getCached().contains(player)) {
                                                you = language.getString(LanguageProvider.SCOREBOARD_GAME_FORMAT_TEAM_YOU);
                                            } else {
                                                you = _texts[_ix[_raw[14]]];
                                            }
                                            // After the name, color, status and marker are
                                            // replaced, the team initial is filled in using the
                                            // language name, and the whole line goes through the
                                            // plugin's per-player text processing.
                                            lines.add(this.plugin.text(player, withStatus.replace(youPlaceholder, you)
                                                    .replace(_texts[_ix[_raw[83]]], this.plugin.getUtil()
                                                            .getTeamInitial(next.getArenaColor(), language.getName()))));
                                        }
                                    }
                                } else {
                                    // Template lines without either placeholder are copied after
                                    // per-player text processing.
                                    lines.add(this.plugin.text(player, line));
                                }
                                String scoreboardTitle;
                                if (this.title != null) scoreboardTitle = this.title;
                                else if (this.currentTitle != null) scoreboardTitle = this.currentTitle;
                                else scoreboardTitle = language.getString(LanguageProvider.SCOREBOARD_GAME_TITLE);
                                scoreboard.updateTitle(this.plugin.text(player, scoreboardTitle));
                            }
                        } else {
                            // Before the game, the waiting template is used and its status
                            // placeholder line depends on whether the arena is still WAITING.
                            // STARTING and FULL both show the countdown.
                            for (String line : language.getList(LanguageProvider.SCOREBOARD_WAITING)) {
                                if (line.contains(_texts[_ix[_raw[21]]])) {
                                    if (arena.isGameState(GameState.WAITING)) {
                                        lines.add(this.plugin.text(player,
                                                language.getString(LanguageProvider.SCOREBOARD_WAITING_STATUS_WAITING)));
                                    } else {
                                        // The countdown seconds fill two placeholders: one
                                        // formatted with timeFormat, which also receives the
                                        // player's data, and one with secondFormat.
                                        lines.add(this.plugin.text(player, language.getString(LanguageProvider.SCOREBOARD_WAITING_STATUS_STARTING)
                                                .replace(_texts[_ix[_raw[30]]], this.plugin.getUtil()
                                                        .timeFormat(arena.getArenaTask().getWaitingSeconds(), data))
                                                .replace(_texts[_ix[_raw[11]]], this.plugin.getUtil()
                                                        .secondFormat(arena.getArenaTask().getWaitingSeconds()))));
                                    }
                                } else {
                                    lines.add(this.plugin.text(player, line));
                                }
                            }
                            String scoreboardTitle;
                            if (this.title != null) scoreboardTitle = this.title;
                            else if (this.currentTitle != null) scoreboardTitle = this.currentTitle;
                            else scoreboardTitle = language.getString(LanguageProvider.SCOREBOARD_WAITING_TITLE);
                            scoreboard.updateTitle(this.plugin.text(player, scoreboardTitle));
                        }
                    }
                    // Processed lines shorter than the length bound are passed through unchanged,
                    // so charAt is only reached for lines that meet it. The first character is
                    // compared with a character code taken from _ix.
                    List<String> coloredLines = new ArrayList<>();
                    for (String line : lines) {
                        // Lines that do not start with the expected character get a white color prefix.
                        if (line.length() >= _ix[_raw[7]] && line.charAt(_ix[_raw[1]]) != _ix[_raw[12]]) {
                            coloredLines.add(ChatColor.WHITE + line);
                        } else {
                            coloredLines.add(line);
                        }
                    }
                    // The full line list is rebuilt and pushed on every run, including the empty
                    // list for players in unlisted lobby worlds.
                    scoreboard.updateLines(coloredLines);
                }
            }
            // The frame advances once per timer run, after all boards are drawn, so each frame is
            // shown for one 3-tick period and the new frame appears on the next run.
            if (!this.frames.isEmpty()) this.updateTitle();
        }, 3L, 3L);
    }

    /**
     * Repeats on the main thread every 10 ticks after a 10-tick delay. It only changes the string
     * returned by getAnimation; nothing in this class puts it on a board.
     */
    private void startAnimation() {
        this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, () -> {
            // The reset happens before the append, so right after a reset the value is the reset
            // text plus one suffix rather than the reset text alone.
            if (animation.length() >= _ix[_raw[9]])
                animation = _texts[_ix[_raw[15]]];
            animation = animation + _texts[_ix[_raw[17]]];
        }, 10L, 10L);
    }

    /**
     * Same removal as onKick, also on an asynchronous task, so a board deleted by one handler is
     * not deleted again by the other.
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        this.plugin.getServer().getScheduler().runTaskAsynchronously(this.plugin, () -> {
            NScoreboardUtil scoreboard = this.scoreboards.remove(player);
            if (scoreboard != null) scoreboard.delete();
        });
    }

    /**
     * Advances the animation frame and stores it in currentTitle. When currentFrame equals the
     * list size minus the step it resets to the start value; otherwise it moves forward by the
     * step. It is only called while frames is non-empty, so get never runs on an empty list.
     */
    private void updateTitle() {
        if (this.currentFrame == this.frames.size() - _ix[_raw[7]]) {
            this.currentFrame = _ix[_raw[1]];
        } else {
            this.currentFrame += _ix[_raw[7]];
        }
        // currentTitle holds the raw frame; the per-player text processing happens later, when the
        // timer builds each title.
        this.currentTitle = this.frames.get(this.currentFrame);
    }

    /**
     * Returns the manual override, or null when none is set.
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Passing a non-null title overrides the animation and language titles from the next timer run
     * and for later joins. Passing null restores the normal choice.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the string that startAnimation grows on the main thread.
     */
    public String getAnimation() {
        return this.animation;
    }

    /**
     * Builds _ix from _raw using XOR, addition and subtraction, plus the lengths of four _encoded
     * strings. Changing any of those strings therefore changes the indices derived from them and
     * every _texts lookup that uses those slots. It must run after initEncoded, or length() is
     * called on a null entry and class initialization fails.
     */
    private static void initIndices() {
        _ix = new int[_raw[0]];
        _ix[_raw[1]] = (_raw[2] ^ _raw[3])
                & (_raw[4] ^ _raw[5] ^ _raw[6]);
        // These slots take the length of decoded strings. If decryptDes or decryptBlock returned
        // null for one of these entries, the NullPointerException here would stop the class from
        // loading.
        _ix[_raw[7]] = _encoded[_raw[1]].length();
        _ix[_raw[8]] = _encoded[_raw[7]].length();
        _ix[_raw[9]] = _encoded[_raw[8]].length();
        _ix[_raw[10]] = _raw[11] ^ _raw[12] ^ (_raw[13] ^ _raw[14]);
        _ix[_raw[15]] = _raw[16] ^ _raw[11];
        _ix[_raw[17]] = _raw[16] ^ _raw[18] ^ (_raw[19] ^ _raw[20]);
        // Java binds + and - tighter than ^, so each of these two-part expressions is the first
        // sum XORed with the second sum.
        _ix[_raw[21]] = _raw[22] + _raw[23] - _raw[24] + _raw[25]
                ^ _raw[26] + _raw[27] - _raw[28] + _raw[29];
        _ix[_raw[30]] = _raw[31] + _raw[10] - _raw[32] + _raw[22]
                ^ _raw[33] + _raw[34] - _raw[35] + _raw[36];
        _ix[_raw[11]] = _raw[37] ^ _raw[38];
        _ix[_raw[39]] = _raw[40] ^ _raw[36] ^ (_raw[41] ^ _raw[42]);
        _ix[_raw[22]] = _raw[43] ^ _raw[15] ^ _encoded[_raw[9]].length();
        _ix[_raw[16]] = _raw[44] ^ _raw[45];
        _ix[_raw[43]] = _raw[46] ^ _raw[20] ^ (_raw[47] ^ _raw[40]);
        _ix[_raw[48]] = _raw[49] ^ _raw[50];
        _ix[_raw[13]] = _raw[51] ^ _raw[44];
        _ix[_raw[52]] = _raw[47] ^ _raw[53] ^ (_raw[54] ^ _raw[55]);
        _ix[_raw[56]] = _raw[45] ^ _raw[57];
        _ix[_raw[58]] = _raw[59] ^ _raw[60];
        _ix[_raw[61]] = _raw[62] ^ _raw[63] ^ (_raw[64] ^ _raw[65]);
        _ix[_raw[66]] = _raw[67] + _raw[62] - _raw[68] + _raw[49]
                ^ _raw[69] + _raw[68] - _raw[70] + _raw[61];
        _ix[_raw[71]] = _raw[72] ^ _raw[39];
        _ix[_raw[73]] = _raw[74] ^ _raw[67] ^ (_raw[75] ^ _raw[54]);
        _ix[_raw[76]] = _raw[68] ^ _raw[77];
        _ix[_raw[78]] = _raw[79] ^ _raw[80];
        _ix[_raw[14]] = _raw[81] ^ _raw[82];
        _ix[_raw[83]] = _raw[78] ^ _raw[84] ^ (_raw[21] ^ _raw[85]);
        // This slot combines a sum, two XOR terms in parentheses and a subtraction. It becomes the
        // character code that start() compares with each line's first character.
        _ix[_raw[12]] = _raw[86] + _raw[87] - _raw[88] + _raw[89]
                + (_raw[90] ^ _raw[71]) - (_raw[77] ^ _raw[22])
                + (_raw[91] ^ _raw[92]);
        _ix[_raw[55]] = _raw[93] ^ _raw[20];
    }

    /**
     * Fills _encoded by applying one of three helpers to a literal data and key pair per slot.
     * Only helpers that read _raw alone are used, because _ix does not exist yet. Slots filled by
     * decryptDes or decryptBlock hold null if those calls fail, and xorDecode calls propagate
     * their exceptions out of the class initializer.
     */
    private static void initEncoded() {
        // The array size comes from _raw[139], so every _raw value used as an index below must be
        // smaller than it.
        _encoded = new String[_raw[139]];
        _encoded[_raw[1]] = decryptDes("", "");
        _encoded[_raw[7]] = decryptBlock("", "");
        _encoded[_raw[8]] = xorDecode("", "");
        _encoded[_raw[9]] = xorDecode("", "");
        _encoded[_raw[10]] = xorDecode("", "");
        _encoded[_raw[15]] = decryptDes("", "");
        _encoded[_raw[17]] = xorDecode("", "");
        _encoded[_raw[21]] = xorDecode("", "");
        _encoded[_raw[30]] = decryptDes("", "");
        _encoded[_raw[11]] = xorDecode("", "");
        _encoded[_raw[39]] = decryptDes("", "");
        _encoded[_raw[22]] = decryptBlock("", "");
        _encoded[_raw[16]] = decryptBlock("",
                "");
        _encoded[_raw[43]] = xorDecode("", "");
        _encoded[_raw[48]] = decryptDes("", "");
        _encoded[_raw[13]] = decryptBlock("", "");
        _encoded[_raw[52]] = decryptBlock("",
                "");
        _encoded[_raw[56]] = decryptDes("", "");
        _encoded[_raw[58]] = decryptDes("",
                "");
        _encoded[_raw[61]] = decryptBlock("", "");
        _encoded[_raw[66]] = xorDecode("", "");
        _encoded[_raw[71]] = decryptDes("", "");
        _encoded[_raw[73]] = decryptBlock("", "");
        _encoded[_raw[76]] = decryptDes("", "");
        _encoded[_raw[78]] = decryptBlock("", "");
        _encoded[_raw[14]] = decryptDes("", "");
        _encoded[_raw[83]] = decryptBlock("", "");
        _encoded[_raw[12]] = decryptDes("", "");
        _encoded[_raw[55]] = decryptBlock("", "");
        _encoded[_raw[0]] = xorDecode("", "");
        _encoded[_raw[94]] = decryptBlock("", "");
        _encoded[_raw[72]] = decryptDes("", "");
        _encoded[_raw[95]] = xorDecode("", "");
        _encoded[_raw[70]] = decryptDes("", "");
        _encoded[_raw[75]] = xorDecode("", "");
        _encoded[_raw[96]] = decryptDes("", "");
        _encoded[_raw[97]] = decryptDes("", "");
        _encoded[_raw[98]] = decryptBlock("", "");
        _encoded[_raw[99]] = decryptDes("", "");
        _encoded[_raw[100]] = decryptDes("", "");
        _encoded[_raw[42]] = decryptDes("", "");
        _encoded[_raw[101]] = decryptDes("", "");
        _encoded[_raw[102]] = decryptBlock("", "");
        _encoded[_raw[103]] = decryptBlock("", "");
        _encoded[_raw[104]] = decryptBlock("", "");
        _encoded[_raw[105]] = decryptDes("", "");
        _encoded[_raw[106]] = decryptDes("", "");
        _encoded[_raw[82]] = decryptDes("", "");
        _encoded[_raw[69]] = decryptDes("", "");
        _encoded[_raw[41]] = decryptDes("", "");
        _encoded[_raw[107]] = xorDecode("", "");
        _encoded[_raw[54]] = decryptDes("", "");
        _encoded[_raw[108]] = decryptDes("", "");
        _encoded[_raw[109]] = decryptDes("", "");
        _encoded[_raw[81]] = xorDecode("", "");
        _encoded[_raw[110]] = decryptBlock("", "");
        _encoded[_raw[67]] = decryptDes("", "");
        _encoded[_raw[111]] = xorDecode("", "");
        _encoded[_raw[63]] = decryptBlock("", "");
        _encoded[_raw[112]] = xorDecode("", "");
        _encoded[_raw[113]] = decryptBlock("", "");
        _encoded[_raw[114]] = xorDecode("", "");
        _encoded[_raw[90]] = decryptDes("", "");
        _encoded[_raw[74]] = decryptBlock("", "");
        _encoded[_raw[5]] = decryptBlock("", "");
        _encoded[_raw[115]] = xorDecode("", "");
        _encoded[_raw[59]] = decryptBlock("", "");
        _encoded[_raw[116]] = xorDecode("", "");
        _encoded[_raw[62]] = decryptBlock("", "");
        _encoded[_raw[117]] = xorDecode("", "");
        _encoded[_raw[118]] = xorDecode("", "");
        _encoded[_raw[119]] = decryptBlock("", "");
        _encoded[_raw[29]] = decryptDes("", "");
        _encoded[_raw[122]] = xorDecode("", "");
        _encoded[_raw[123]] = xorDecode("", "");
        _encoded[_raw[86]] = decryptBlock("", "");
        _encoded[_raw[79]] = xorDecode("", "");
        _encoded[_raw[24]] = decryptBlock("", "");
        _encoded[_raw[124]] = xorDecode("", "");
        _encoded[_raw[126]] = decryptDes("", "");
        _encoded[_raw[60]] = xorDecode("", "");
        _encoded[_raw[128]] = decryptBlock("", "");
        _encoded[_raw[129]] = decryptBlock("", "");
        _encoded[_raw[31]] = decryptDes("", "");
        _encoded[_raw[80]] = xorDecode("", "");
        _encoded[_raw[130]] = decryptBlock("", "");
        _encoded[_raw[131]] = decryptBlock("", "");
        _encoded[_raw[133]] = xorDecode("", "");
        _encoded[_raw[18]] = decryptBlock("", "");
        _encoded[_raw[25]] = xorDecode("", "");
        _encoded[_raw[26]] = decryptDes("", "");
        _encoded[_raw[137]] = xorDecode("", "");
        _encoded[_raw[143]] = decryptDes("", "");
        _encoded[_raw[33]] = xorDecode("", "");
        _encoded[_raw[3]] = xorDecode("", "");
        _encoded[_raw[147]] = decryptBlock("", "");
        _encoded[_raw[148]] = xorDecode("", "");
        _encoded[_raw[77]] = decryptDes("", "");
        _encoded[_raw[149]] = decryptDes("", "");
        _encoded[_raw[84]] = decryptDes("", "");
        _encoded[_raw[136]] = decryptBlock("", "");
        _encoded[_raw[27]] = decryptDes("", "");
        _encoded[_raw[85]] = decryptDes("", "");
        _encoded[_raw[44]] = xorDecode("", "");
        _encoded[_raw[51]] = decryptDes("", "");
        _encoded[_raw[145]] = decryptDes("", "");
        _encoded[_raw[4]] = decryptBlock("", "");
        _encoded[_raw[45]] = decryptDes("", "");
        _encoded[_raw[150]] = xorDecode("", "");
        _encoded[_raw[151]] = decryptDes("", "");
        _encoded[_raw[152]] = decryptDes("", "");
        _encoded[_raw[153]] = decryptBlock("", "");
        _encoded[_raw[120]] = decryptBlock("", "");
        _encoded[_raw[154]] = xorDecode("", "");
        _encoded[_raw[121]] = decryptBlock("", "");
        _encoded[_raw[155]] = decryptDes("", "");
        _encoded[_raw[2]] = xorDecode("", "");
        _encoded[_raw[144]] = xorDecode("", "");
        _encoded[_raw[68]] = decryptBlock("", "");
        _encoded[_raw[28]] = decryptDes("", "");
        _encoded[_raw[132]] = xorDecode("", "");
        _encoded[_raw[156]] = xorDecode("", "");
        _encoded[_raw[57]] = decryptBlock("", "");
        _encoded[_raw[157]] = decryptBlock("", "");
        _encoded[_raw[158]] = decryptBlock("", "");
        _encoded[_raw[159]] = xorDecode("", "");
        _encoded[_raw[160]] = xorDecode("", "");
        _encoded[_raw[161]] = decryptDes("", "");
        _encoded[_raw[23]] = decryptBlock("", "");
        _encoded[_raw[34]] = decryptBlock("", "");
        _encoded[_raw[38]] = decryptBlock("", "");
        _encoded[_raw[162]] = decryptDes("", "");
        _encoded[_raw[163]] = decryptDes("", "");
        _encoded[_raw[87]] = decryptBlock("", "");
        _encoded[_raw[49]] = decryptBlock("", "");
        _encoded[_raw[40]] = decryptDes("", "");
        _encoded[_raw[50]] = decryptBlock("", "");
        _encoded[_raw[65]] = decryptDes("", "");
        _encoded[_raw[168]] = decryptDes("", "");
        _encoded[_raw[37]] = decryptBlock("", "");
        _encoded[_raw[125]] = xorDecode("", "");
        _encoded[_raw[169]] = xorDecode("", "");
        _encoded[_raw[89]] = decryptBlock("", "");
        _encoded[_raw[135]] = xorDecode("", "");
        _encoded[_raw[170]] = xorDecode("", "");
        _encoded[_raw[171]] = decryptBlock("", "");
        _encoded[_raw[142]] = decryptDes("", "");
        _encoded[_raw[166]] = decryptBlock("", "");
        _encoded[_raw[36]] = decryptDes("", "");
        _encoded[_raw[172]] = decryptDes("", "");
    }

    /**
     * Decodes each runtime text from a pair of _encoded entries, the first used as data and the
     * second as key, with one of three helpers. This needs _ix for array positions, for cipher
     * modes and for the truncated key length, so it runs last. An entry whose helper fails stays
     * null.
     */
    private static void initTexts() {
        // The number of texts is itself a derived index, so it depends on both initConstants and
        // initIndices.
        _texts = new String[_ix[_raw[55]]];
        // The slot written here is the one the animation field initializer reads at construction.
        _texts[_ix[_raw[1]]] = decryptTruncatedKey(_encoded[_raw[39]], _encoded[_raw[22]]);
        _texts[_ix[_raw[7]]] = decryptTruncatedKey(_encoded[_raw[16]], _encoded[_raw[43]]);
        _texts[_ix[_raw[8]]] = xorDecodeText(_encoded[_raw[48]], _encoded[_raw[13]]);
        _texts[_ix[_raw[9]]] = decryptTruncatedKey(_encoded[_raw[52]], _encoded[_raw[56]]);
        _texts[_ix[_raw[10]]] = decryptDigestKey(_encoded[_raw[58]], _encoded[_raw[61]]);
        _texts[_ix[_raw[15]]] = decryptTruncatedKey(_encoded[_raw[66]], _encoded[_raw[71]]);
        _texts[_ix[_raw[17]]] = decryptDigestKey(_encoded[_raw[73]], _encoded[_raw[76]]);
        _texts[_ix[_raw[21]]] = xorDecodeText(_encoded[_raw[78]], _encoded[_raw[14]]);
        _texts[_ix[_raw[30]]] = decryptDigestKey(_encoded[_raw[83]], _encoded[_raw[12]]);
        _texts[_ix[_raw[11]]] = decryptDigestKey(_encoded[_raw[55]], _encoded[_raw[0]]);
        _texts[_ix[_raw[39]]] = decryptDigestKey(_encoded[_raw[94]], _encoded[_raw[72]]);
        _texts[_ix[_raw[22]]] = decryptTruncatedKey(_encoded[_raw[95]], _encoded[_raw[70]]);
        _texts[_ix[_raw[16]]] = decryptDigestKey(_encoded[_raw[75]], _encoded[_raw[96]]);
        _texts[_ix[_raw[43]]] = xorDecodeText(_encoded[_raw[97]], _encoded[_raw[98]]);
        _texts[_ix[_raw[48]]] = decryptTruncatedKey(_encoded[_raw[99]], _encoded[_raw[100]]);
        _texts[_ix[_raw[13]]] = decryptDigestKey(_encoded[_raw[42]], _encoded[_raw[101]]);
        _texts[_ix[_raw[52]]] = xorDecodeText(_encoded[_raw[102]], _encoded[_raw[103]]);
        _texts[_ix[_raw[56]]] = decryptTruncatedKey(_encoded[_raw[104]], _encoded[_raw[105]]);
        _texts[_ix[_raw[58]]] = xorDecodeText(_encoded[_raw[106]], _encoded[_raw[82]]);
        _texts[_ix[_raw[61]]] = decryptTruncatedKey(_encoded[_raw[69]], _encoded[_raw[41]]);
        _texts[_ix[_raw[66]]] = decryptDigestKey(_encoded[_raw[107]], _encoded[_raw[54]]);
        _texts[_ix[_raw[71]]] = decryptTruncatedKey(_encoded[_raw[108]], _encoded[_raw[109]]);
        _texts[_ix[_raw[73]]] = decryptTruncatedKey(_encoded[_raw[81]], _encoded[_raw[110]]);
        _texts[_ix[_raw[76]]] = decryptDigestKey(_encoded[_raw[67]], _encoded[_raw[111]]);
        _texts[_ix[_raw[78]]] = xorDecodeText(_encoded[_raw[63]], _encoded[_raw[112]]);
        _texts[_ix[_raw[14]]] = decryptTruncatedKey(_encoded[_raw[113]], _encoded[_raw[114]]);
        _texts[_ix[_raw[83]]] = xorDecodeText(_encoded[_raw[90]], _encoded[_raw[74]]);
    }

    /**
     * Fills the 175-entry integer table with constant expressions built from literals, XOR,
     * addition, subtraction, bitwise complement and string lengths. Nothing depends on run-time
     * input, so the table is identical on every load. It must run first because all other
     * initializers index into it.
     */
    private static void initConstants() {
        // Every _raw index used by the other initializers and by start() must be below this
        // length.
        _raw = new int[175];
        _raw[0] = 0x8c ^ 0x91;
        _raw[1] = (0x6f ^ 0x7f) & ~(0x25 ^ 0x35);
        _raw[2] = 0x7b ^ 0xf;
        _raw[3] = 0x6e ^ 0x30;
        _raw[4] = 0xcd ^ 0xa1 ^ (0x82 ^ 0x84);
        _raw[5] = 0xc5 ^ 0xa2 ^ (0xa9 ^ 0x8e);
        // Unary minus on a string length gives a negative entry; it is used only as an operand in
        // initIndices, never as an index.
        _raw[6] = -" ".length();
        _raw[7] = " ".length();
        _raw[8] = "  ".length();
        _raw[9] = "   ".length();
        _raw[10] = 0x6e ^ 0x6a;
        _raw[11] = 0x95 ^ 0x9c;
        _raw[12] = 0x39 ^ 0x5b ^ (0x67 ^ 0x1e);
        _raw[13] = 0x79 ^ 4 ^ (0x46 ^ 0x34);
        _raw[14] = 0xbc ^ 0xa5;
        _raw[15] = " ".length() ^ (0xc7 ^ 0xc3);
        // As in initIndices, + and - group before ^, so this is the left sum XORed with the right
        // sum. The "- -29" subtracts a negative literal, which adds 29.
        _raw[16] = 84 + 14 - 3 + 45 ^ 9 + 31 - -29 + 59;
        _raw[17] = 0x77 ^ 0x71;
        _raw[18] = 0x76 ^ 0x68 ^ (0xd1 ^ 0x97);
        _raw[19] = 215 + 65 - 245 + 187 + (0x2d ^ 0x12) - (67 + 126 - 192 + 131) + (0x51 ^ 9);
        _raw[20] = (0x47 ^ 0x72) + (0xe9 ^ 0x95) - (0x11 ^ 0x39) + (7 ^ 0x1d);
        _raw[21] = 111 + 100 - 142 + 71 ^ 44 + 9 - -75 + 11;
        _raw[22] = 44 + 57 - -17 + 44 ^ 69 + 1 - 18 + 117;
        _raw[23] = 26 + 97 - 1 + 6;
        _raw[24] = 0x57 ^ 0x1a;
        _raw[25] = 0x60 ^ 0x39;
        _raw[26] = 0xee ^ 0xb4;
        _raw[27] = 0x38 ^ 0x5d;
        _raw[28] = 73 + 166 - 68 + 28 ^ 128 + 33 - 72 + 87;
        _raw[29] = 0xab ^ 0x96 ^ (0x3b ^ 0x4e);
        _raw[30] = 9 ^ 1;
        _raw[31] = 0xb8 ^ 0x8d ^ (0x28 ^ 0x4e);
        _raw[32] = -(0x99 ^ 0xab);
        _raw[33] = 0x22 ^ 0x7e ^ " ".length();
        _raw[34] = (0x65 ^ 0x5f) + (0x35 ^ 0x25) - -(0x69 ^ 0x7a) + (0xd ^ 0x29);
        // The complement is applied to the literal before the & with the second literal, and the
        // parentheses keep that result a single term of the sum.
        _raw[35] = 32 + 26 - 20 + 173 + (54 + 152 - 146 + 153) - (~0x6ee8 & 0x6feb) + (0x12 ^ 0x23);
        _raw[36] = (0x3a ^ 0x60) + (0xf5 ^ 0x88) - (82 + 196 - 156 + 75) + (114 + 12 - 82 + 86);
        _raw[37] = (0xbd ^ 0x97) + (0x3d ^ 0xc) - (0x5d ^ 0x79) + (0xe3 ^ 0xb7);
        _raw[38] = (3 ^ 0x37) + (46 + 33 - 12 + 61) - (0x47 ^ 0x19) + (0x14 ^ 0x38);
        _raw[39] = 0x19 ^ 0x13;
        _raw[40] = 18 + 25 - -86 + 6;
        _raw[41] = 31 + 107 - 108 + 147 ^ 55 + 69 - 6 + 10;
        _raw[42] = 0x2c ^ 4;
        _raw[43] = 0x3a ^ 0x37;
        _raw[44] = 0xde ^ 0xb9;
        _raw[45] = 0x73 ^ 0x50 ^ (0x67 ^ 0x2f);
        _raw[46] = (0x4b ^ 0x72) + (0xe1 ^ 0x91) - (80 + 112 - 116 + 67) + (73 + 90 - 96 + 90);
        _raw[47] = (0xd1 ^ 0xc7) + (1 ^ 0x2a) - "   ".length() + (0xd0 ^ 0xb0);
        _raw[48] = 158 + 186 - 308 + 155 ^ 79 + 32 - 87 + 153;
        _raw[49] = 86 + 64 - 72 + 56;
        _raw[50] = (0xa9 ^ 0xa2) + (0x36 ^ 0x4c) - (0xaf ^ 0xb8) + (0xab ^ 0xb1);
        _raw[51] = 0xef ^ 0xb7 ^ (0x51 ^ 0x61);
        _raw[52] = 0x2b ^ 0x3b;
        _raw[53] = (0x2c ^ 0x40) + (37 + 89 - 84 + 94) - (30 + 89 - 44 + 106) + (0x55 ^ 0x37);
        _raw[54] = 0x16 ^ 0x39 ^ (0x13 ^ 0xf);
        _raw[55] = 0x1c ^ 0;
        _raw[56] = 0x13 ^ 0x54 ^ (8 ^ 0x5e);
        _raw[57] = 66 + 200 - 175 + 125 ^ 37 + 57 - -16 + 52;
        _raw[58] = 9 ^ 0x36 ^ (0x24 ^ 9);
        _raw[59] = 0x16 ^ 0x3e ^ (4 ^ 0x6e);
        _raw[60] = 0xff ^ 0xae ^ " ".length();
        _raw[61] = 103 + 33 - 84 + 90 ^ 40 + 7 - -84 + 26;
        _raw[62] = 0xc5 ^ 0x81;
        _raw[63] = 0x72 ^ 0x48;
        _raw[64] = (0xd4 ^ 0x90) + (0xb0 ^ 0x83) - (0x83 ^ 0x9d) + (57 + 10 - 1 + 73);
        _raw[65] = (0x21 ^ 0x4a) + (0x3d ^ 0x49) - (8 + 48 - -26 + 111) + (0xca ^ 0xa1);
        _raw[66] = 0x2e ^ 0x3a;
        _raw[67] = 0x10 ^ 0x28;
        _raw[68] = 0x10 ^ 0x30 ^ (0xf9 ^ 0xaf);
        _raw[69] = 0xbc ^ 0x8c;
        _raw[70] = 0xb2 ^ 0x93;
        _raw[71] = 0x8c ^ 0x99;
        _raw[72] = 0x67 ^ 0x78;
        _raw[73] = 0x47 ^ 0x51;
        _raw[74] = 0x45 ^ 0 ^ (8 ^ 0x72);
        _raw[75] = 105 + 88 - 90 + 49 ^ 105 + 16 - -27 + 38;
        _raw[76] = 0x3e ^ 0x29;
        _raw[77] = 0x1b ^ 0x7a;
        _raw[78] = 0x5c ^ 0x1c ^ (0x2a ^ 0x72);
        _raw[79] = 0x2e ^ 0x5d ^ (0xa5 ^ 0x9a);
        _raw[80] = 0x6c ^ 0x38;
        _raw[81] = 127 + 20 - 1 + 38 ^ 43 + 85 - 29 + 43;
        _raw[82] = 0x9d ^ 0xb2;
        _raw[83] = 0x14 ^ 0xe;
        _raw[84] = 0xfe ^ 0x9d;
        _raw[85] = 0x78 ^ 0x1e;
        _raw[86] = 0x64 ^ 0x2f;
        _raw[87] = 64 + 28 - 52 + 93;
        _raw[88] = 136 + 0 - 112 + 131 + (0xf4 ^ 0x97) - (164 + 93 - 99 + 86) + (151 + 170 - 236 + 93);
        _raw[89] = 12 + 116 - 53 + 67;
        _raw[90] = 0x5d ^ 0x63;
        _raw[91] = (0x3c ^ 0xb) + (0x53 ^ 0x67) - (0x49 ^ 6) + (2 + 106 - -64 + 24);
        _raw[92] = (0x60 ^ 0x55) + (0xcb ^ 0xa5) - (25 + 115 - 56 + 54) + (7 + 18 - -98 + 16);
        _raw[93] = (0x56 ^ 0xa) + (0x4b ^ 0x76) - (0xf ^ 0x5d) + (0x67 ^ 0x16);
        _raw[94] = 0x4f ^ 0x51;
        _raw[95] = 0xb0 ^ 0x90;
        _raw[96] = 0x3d ^ 0x37 ^ (0xbc ^ 0x95);
        _raw[97] = 0x16 ^ 0x32;
        _raw[98] = 0x5b ^ 0x69 ^ (0x86 ^ 0x91);
        _raw[99] = 0xab ^ 0x8d;
        _raw[100] = 0x73 ^ 0x57 ^ "   ".length();
        _raw[101] = 153 + 96 - 195 + 130 ^ 85 + 114 - 136 + 82;
        _raw[102] = 0xd ^ 0x27;
        _raw[103] = 0x17 ^ 0x6c ^ (0xd7 ^ 0x87);
        _raw[104] = 0x56 ^ 0x25 ^ (0xc5 ^ 0x9a);
        _raw[105] = 0x14 ^ 0x39;
        _raw[106] = 116 + 13 - 11 + 65 ^ 130 + 89 - 96 + 30;
        _raw[107] = 0x54 ^ 0x66;
        _raw[108] = 0xf3 ^ 0xb4 ^ (0x55 ^ 0x26);
        _raw[109] = 0x18 ^ 0x2d;
        _raw[110] = 0x59 ^ 0x32 ^ (0x6c ^ 0x30);
        _raw[111] = 0xac ^ 0x95;
        _raw[112] = 0x62 ^ 0x59;
        _raw[113] = 0x21 ^ 0x1d;
        _raw[114] = 0xb ^ 0x2a ^ (0x9d ^ 0x81);
        _raw[115] = 0x7e ^ 0x48 ^ (0 ^ 0x77);
        _raw[116] = 7 ^ 0x44;
        _raw[117] = 0xec ^ 0x9b ^ (0x66 ^ 0x54);
        _raw[118] = 0x1b ^ 0x5d;
        _raw[119] = 0xca ^ 0x8d;
        _raw[120] = 0x5a ^ 0x19 ^ (0x43 ^ 0x70);
        _raw[121] = 0x43 ^ 0x31;
        _raw[122] = 0x10 ^ 0x59;
        _raw[123] = 0xbb ^ 0xa0 ^ (0xed ^ 0xbc);
        _raw[124] = 52 + 218 - 76 + 40 ^ 11 + 107 - 5 + 51;
        _raw[125] = 117 + 56 - 63 + 30;
        _raw[126] = 109 + 84 - 159 + 93 ^ (0x9f ^ 0xaf);
        _raw[127] = 2 + 122 - -35 + 6;
        _raw[128] = 0x17 ^ 0x55 ^ (0x1d ^ 0xe);
        _raw[129] = 0xd0 ^ 0x82;
        _raw[130] = 212 + 40 - 122 + 104 ^ 93 + 3 - -71 + 24;
        _raw[131] = 21 + 22 - -99 + 7 ^ 115 + 116 - 172 + 136;
        _raw[132] = 0x72 ^ 0x40 ^ (0x38 ^ 0x72);
        _raw[133] = 24 + 4 - 8 + 124 ^ 17 + 182 - 156 + 156;
        _raw[134] = 205 + 199 - 371 + 180 + (0x47 ^ 0x6f) - (30 + 65 - 50 + 113) + (43 + 60 - 68 + 109);
        _raw[135] = (0x47 ^ 0x10) + (0x6f ^ 0x77) - (3 ^ 0x4c) + (0xeb ^ 0x84);
        _raw[136] = 0xf9 ^ 0x9d;
        _raw[137] = 0x57 ^ 0x45 ^ (3 ^ 0x4a);
        _raw[138] = (0x34 ^ 0x5a) + (130 + 146 - 212 + 91) - (2 + 6 - -80 + 93) + (0xde ^ 0xa7);
        _raw[139] = 86 + 33 - 34 + 65;
        _raw[140] = 35 + 125 - 52 + 59 + (197 + 19 - 180 + 169) - (3 + 87 - -52 + 83) + (0x81 ^ 0xba);
        _raw[141] = (0x7c ^ 0x4c) + (0x28 ^ 0x32) - -(0x26 ^ 0x3d) + (0xc ^ 0x4e);
        _raw[142] = (0x2a ^ 0x33) + (0x56 ^ 0x5a) - -(0x9e ^ 0xc6) + (0x5a ^ 0x4f);
        _raw[143] = 0x4a ^ 0x7e ^ (0x5b ^ 0x33);
        _raw[144] = 0x92 ^ 0xbe ^ (0xf6 ^ 0xaf);
        _raw[145] = 0xf0 ^ 0x99;
        _raw[146] = -(0xdb ^ 0xc4 ^ (0x91 ^ 0x9f));
        _raw[147] = 3 ^ 0x18 ^ (0x78 ^ 0x3c);
        _raw[148] = 0xa5 ^ 0xc5;
        _raw[149] = 125 + 135 - 107 + 50 ^ 8 + 102 - 21 + 80;
        _raw[150] = 0x95 ^ 0xb3 ^ (0x38 ^ 0x72);
        _raw[151] = 0x26 ^ 0x4b;
        _raw[152] = 0xdb ^ 0xc3 ^ (0xda ^ 0xac);
        _raw[153] = 0x29 ^ 0x61 ^ (1 ^ 0x26);
        _raw[154] = 0xce ^ 0xbf;
        _raw[155] = 0x76 ^ 5;
        _raw[156] = 0x12 ^ 6 ^ (0xad ^ 0xc0);
        _raw[157] = 0x78 ^ 3;
        _raw[158] = 0xd6 ^ 0xa7 ^ (0x61 ^ 0x6c);
        _raw[159] = 0xd3 ^ 0xae;
        _raw[160] = 0x55 ^ 0xb ^ (0x44 ^ 0x64);
        _raw[161] = (0x2d ^ 0x58) + (0x64 ^ 0x33) - (0 + 52 - 14 + 119) + (0xdc ^ 0x8c);
        _raw[162] = 43 + 100 - 132 + 120;
        _raw[163] = 72 + 83 - 107 + 84;
        _raw[164] = -(0x28 ^ 0x15 ^ (0xa ^ 0x65));
        _raw[165] = 1 + 34 - -103 + 55;
        _raw[166] = (0x72 ^ 0x5c) + (0x1c ^ 0x24) - (0x1e ^ 0) + (0xf7 ^ 0xbc);
        _raw[167] = 136 + 36 - 145 + 126;
        _raw[168] = 125 + 30 - 50 + 33;
        _raw[169] = (0x73 ^ 0x4a) + (60 + 9 - 6 + 64) - (0xfa ^ 0x97) + (0x6f ^ 0x2d);
        _raw[170] = 88 + 78 - 33 + 11;
        _raw[171] = (0x15 ^ 0x70) + (0x49 ^ 0x74) - (53 + 100 - 69 + 46) + (0x2d ^ 0x5c);
        _raw[172] = (0xcd ^ 0x8e) + (0xb ^ 0x1e) - (0xb9 ^ 0xb4) + (0x75 ^ 0x3f);
        _raw[173] = 112 + 85 - 45 + 2;
        _raw[174] = 126 + 15 - 59 + 91;
    }
}
