package com.privinex.hbedwars.bungeemode;

/**
 * How the server runs: all arenas on one server (MULTIARENA), a lobby server that sends players to
 * arena servers (BUNGEELOBBY), or an arena server behind such a lobby (BUNGEEARENA).
 */
public enum BungeeType {
    MULTIARENA,
    BUNGEELOBBY,
    BUNGEEARENA
}
