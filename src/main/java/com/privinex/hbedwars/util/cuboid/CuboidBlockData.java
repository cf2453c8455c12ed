/*
 * Immutable record of a single block: its coordinates, its material and an extra data byte, all
 * fixed at construction.
 */
package com.privinex.hbedwars.util.cuboid;

import org.bukkit.Material;

public class CuboidBlockData {

	private final double x;
	private final double y;
	private final double z;
	private final Material material;
	/**
	 * Extra per-block value carried unchanged alongside the material.
	 */
	private final byte data;

	public Material getMaterial() {
		return this.material;
	}

	public double getY() {
		return this.y;
	}

	public double getZ() {
		return this.z;
	}

	public double getX() {
		return this.x;
	}

	public byte getData() {
		return this.data;
	}

	public CuboidBlockData(double x, double y, double z, Material material, byte data) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.material = material;
		this.data = data;
	}

}
