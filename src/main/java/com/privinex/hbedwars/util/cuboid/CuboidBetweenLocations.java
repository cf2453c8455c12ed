/*
 * Holds two corner locations that describe a cuboid; either corner can be supplied at construction
 * or set later.
 */
package com.privinex.hbedwars.util.cuboid;

import org.bukkit.Location;

public class CuboidBetweenLocations {

	private Location first;
	private Location second;

	/**
	 * Leaves second null until setSecond or the two-argument constructor supplies it.
	 */
	public CuboidBetweenLocations(Location first) {
		this.first = first;
	}

	public Location getFirst() {
		return this.first;
	}

	public Location getSecond() {
		return this.second;
	}

	public void setFirst(Location first) {
		this.first = first;
	}

	public CuboidBetweenLocations(Location first, Location second) {
		this(first);
		this.second = second;
	}

	public void setSecond(Location second) {
		this.second = second;
	}

	public CuboidBetweenLocations() {
	}

}
