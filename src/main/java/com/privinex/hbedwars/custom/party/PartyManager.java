/*
 * Keeps an in-memory registry of parties keyed by the UUID of the player who created each one, and
 * answers lookups about leaders, members and pending invites. Creating a party stores it and then
 * fires a creation event. Every lookup scans all stored parties, so its cost grows with the number
 * of parties.
 */
package com.privinex.hbedwars.custom.party;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.api.events.party.BedWarsPartyCreateEvent;

import java.util.HashMap;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Party Manager that contains all parties and party methods.
 */
public class PartyManager {

	private final BedWars plugin;

	@Getter
	private final HashMap<UUID, Party> parties;

	public PartyManager(BedWars plugin) {
		this.plugin = plugin;

		this.parties = new HashMap<>();
	}

	public void create(Player player) {
		// This replaces any party already stored under the same UUID. The event fires only after
		// the map is updated, so listeners can already look up the new party.
		this.parties.put(player.getUniqueId(), new Party(plugin, player));

		Bukkit.getPluginManager().callEvent(new BedWarsPartyCreateEvent(player));
	}

	/**
	 * This removes only the party keyed by this player's UUID, so passing a member who is not that
	 * key player removes nothing.
	 */
	public void delete(Player player) {
		if (this.parties.containsKey(player.getUniqueId())) {
			this.parties.remove(player.getUniqueId());
		}
	}

	/**
	 * Leader names are compared ignoring case, and invites are matched by the Player object used
	 * as a key in the invited map.
	 */
	public boolean hasInvitedFrom(Player player, String leaderName) {
		for (Party party : this.parties.values())
			if (party.getLeader().getName().equalsIgnoreCase(leaderName) && party.getInvited().containsKey(player))
				return true;

		return false;
	}

	public boolean hasParty(Player player) {
		for (Party party : this.parties.values())
			if (party.hasLeader(player) || party.hasMember(player))
				return true;

		return false;
	}

	/**
	 * Returns the first match in HashMap iteration order, or null when the player is neither a
	 * leader nor a member of any party.
	 */
	public Party getParty(Player player) {
		for (Party party : this.parties.values())
			if (party.hasLeader(player) || party.hasMember(player))
				return party;

		return null;
	}

	/**
	 * Uses the same match as hasInvitedFrom but returns the party, or null when no invite matches.
	 */
	public Party getPartyInvited(Player player, String leaderName) {
		for (Party party : this.parties.values())
			if (party.getLeader().getName().equalsIgnoreCase(leaderName) && party.getInvited().containsKey(player))
				return party;

		return null;
	}
}
