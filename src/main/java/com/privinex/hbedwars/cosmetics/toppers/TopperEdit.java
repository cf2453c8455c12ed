/*
 * Immutable holder for a topper's name, price, permission flag and the cuboid region it covers,
 * filled once by the constructor and read through getters.
 */
package com.privinex.hbedwars.cosmetics.toppers;

import com.privinex.hbedwars.util.cuboid.CuboidBetweenLocations;

public class TopperEdit {

  private final String name;
  private final int price;
  private final boolean permission;
  private final CuboidBetweenLocations cuboidBetweenLocations;

  public TopperEdit(String name, int price, boolean permission, CuboidBetweenLocations cuboidBetweenLocations) {
    this.name = name;
    this.price = price;
    this.permission = permission;
    this.cuboidBetweenLocations = cuboidBetweenLocations;
  }

  public boolean isPermission() {
    return permission;
  }

  public CuboidBetweenLocations getCuboidBetweenLocations() {
    return cuboidBetweenLocations;
  }

  public int getPrice() {
    return price;
  }

  public String getName() {
    return name;
  }
}
