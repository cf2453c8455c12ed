package com.privinex.hbedwars.arena.api;

public enum ArenaEvent {
    NONE,
    DIAMOND,
    EMERALD,
    BED_DESTRUCTION,
    SUDDEN_DEATH,
    FINAL_GAME
}
