// Stand-in for the CraftBukkit server (host): written from the plug-in's callers.
package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/** A scoreboard: objectives with their scores and display slots, and teams with prefix, suffix and entries (1.8 limits). */
public final class CraftScoreboard implements Scoreboard {
    private final Map<String, CraftObjective> objectives = new LinkedHashMap<String, CraftObjective>();
    private final Map<DisplaySlot, CraftObjective> slots = new EnumMap<DisplaySlot, CraftObjective>(DisplaySlot.class);
    private final Map<String, CraftTeam> teams = new LinkedHashMap<String, CraftTeam>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        if (name == null || criteria == null) {
            throw new IllegalArgumentException("Objective name and criteria cannot be null");
        }
        if (name.length() > 16) {
            throw new IllegalArgumentException("The name '" + name + "' is longer than the limit of 16 characters");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        CraftObjective objective = new CraftObjective(name, criteria);
        objectives.put(name, objective);
        return objective;
    }

    @Override
    public Objective getObjective(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return objectives.get(name);
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        if (slot == null) {
            throw new IllegalArgumentException("Display slot cannot be null");
        }
        return slots.get(slot);
    }

    @Override
    public Set<Objective> getObjectives() {
        return Collections.<Objective>unmodifiableSet(new LinkedHashSet<Objective>(objectives.values()));
    }

    @Override
    public Team getTeam(String teamName) {
        if (teamName == null) {
            throw new IllegalArgumentException("Team name cannot be null");
        }
        return teams.get(teamName);
    }

    @Override
    public Team registerNewTeam(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Team name cannot be null");
        }
        if (name.length() > 16) {
            throw new IllegalArgumentException("Team name '" + name + "' is longer than the limit of 16 characters");
        }
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        CraftTeam team = new CraftTeam(name);
        teams.put(name, team);
        return team;
    }

    @Override
    public Set<Team> getTeams() {
        return Collections.<Team>unmodifiableSet(new LinkedHashSet<Team>(teams.values()));
    }

    @Override
    public void resetScores(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Entry cannot be null");
        }
        for (CraftObjective objective : objectives.values()) {
            objective.scores.remove(entry);
        }
    }

    private final class CraftObjective implements Objective {
        private final String name;
        private final String criteria;
        private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
        private String displayName;
        private boolean registered = true;

        CraftObjective(String name, String criteria) {
            this.name = name;
            this.criteria = criteria;
            this.displayName = name;
        }

        private void check() {
            if (!registered) {
                throw new IllegalStateException("Unregistered scoreboard component");
            }
        }

        @Override
        public String getName() {
            check();
            return name;
        }

        @Override
        public String getDisplayName() {
            check();
            return displayName;
        }

        @Override
        public void setDisplayName(String displayName) {
            if (displayName == null) {
                throw new IllegalArgumentException("Display name cannot be null");
            }
            if (displayName.length() > 32) {
                throw new IllegalArgumentException("Display name '" + displayName + "' is longer than the limit of 32 characters");
            }
            check();
            this.displayName = displayName;
        }

        @Override
        public String getCriteria() {
            check();
            return criteria;
        }

        @Override
        public Scoreboard getScoreboard() {
            return registered ? CraftScoreboard.this : null;
        }

        @Override
        public void unregister() {
            check();
            registered = false;
            objectives.remove(name);
            slots.values().remove(this);
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            check();
            slots.values().remove(this);
            if (slot != null) {
                slots.put(slot, this);
            }
        }

        @Override
        public DisplaySlot getDisplaySlot() {
            check();
            for (Map.Entry<DisplaySlot, CraftObjective> entry : slots.entrySet()) {
                if (entry.getValue() == this) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public Score getScore(final String entry) {
            if (entry == null) {
                throw new IllegalArgumentException("Entry cannot be null");
            }
            if (entry.length() > 40) {
                throw new IllegalArgumentException("Score '" + entry + "' is longer than the limit of 40 characters");
            }
            check();
            return new Score() {
                @Override
                public String getEntry() {
                    return entry;
                }

                @Override
                public Objective getObjective() {
                    return CraftObjective.this;
                }

                @Override
                public int getScore() {
                    check();
                    Integer score = scores.get(entry);
                    return score == null ? 0 : score;
                }

                @Override
                public void setScore(int score) {
                    check();
                    scores.put(entry, score);
                }
            };
        }
    }

    private final class CraftTeam implements Team {
        private final String name;
        private final Set<String> entries = new LinkedHashSet<String>();
        private String prefix = "";
        private String suffix = "";
        private boolean registered = true;

        CraftTeam(String name) {
            this.name = name;
        }

        private void check() {
            if (!registered) {
                throw new IllegalStateException("Unregistered scoreboard component");
            }
        }

        @Override
        public String getName() {
            check();
            return name;
        }

        @Override
        public String getPrefix() {
            check();
            return prefix;
        }

        @Override
        public void setPrefix(String prefix) {
            if (prefix == null) {
                throw new IllegalArgumentException("Prefix cannot be null");
            }
            if (prefix.length() > 16) {
                throw new IllegalArgumentException("Prefix '" + prefix + "' is longer than the limit of 16 characters");
            }
            check();
            this.prefix = prefix;
        }

        @Override
        public String getSuffix() {
            check();
            return suffix;
        }

        @Override
        public void setSuffix(String suffix) {
            if (suffix == null) {
                throw new IllegalArgumentException("Suffix cannot be null");
            }
            if (suffix.length() > 16) {
                throw new IllegalArgumentException("Suffix '" + suffix + "' is longer than the limit of 16 characters");
            }
            check();
            this.suffix = suffix;
        }

        @Override
        public Set<String> getEntries() {
            check();
            return Collections.unmodifiableSet(new LinkedHashSet<String>(entries));
        }

        @Override
        public void addEntry(String entry) {
            if (entry == null) {
                throw new IllegalArgumentException("Entry cannot be null");
            }
            check();
            for (CraftTeam other : teams.values()) {
                other.entries.remove(entry);
            }
            entries.add(entry);
        }

        @Override
        public boolean removeEntry(String entry) {
            if (entry == null) {
                throw new IllegalArgumentException("Entry cannot be null");
            }
            check();
            return entries.remove(entry);
        }

        @Override
        public boolean hasEntry(String entry) {
            if (entry == null) {
                throw new IllegalArgumentException("Entry cannot be null");
            }
            check();
            return entries.contains(entry);
        }

        @Override
        public Scoreboard getScoreboard() {
            return registered ? CraftScoreboard.this : null;
        }

        @Override
        public void unregister() {
            check();
            registered = false;
            teams.remove(name);
        }
    }
}
