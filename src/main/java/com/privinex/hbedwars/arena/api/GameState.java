package com.privinex.hbedwars.arena.api;

public enum GameState {
    LOADING,
    WAITING,
    STARTING,
    FULL,
    GAME,
    END
}
