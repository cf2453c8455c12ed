package com.privinex.hbedwars.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class CardinalDirectionTest {

    private static CardinalDirection at(float yaw) {
        return CardinalDirection.getDirection(new Location(null, 0, 0, 0, yaw, 0));
    }

    @Test
    void eachYawQuarterHasItsDirection() {
        assertEquals(CardinalDirection.SOUTH, at(0.0F));
        assertEquals(CardinalDirection.EAST, at(314.9F));
        assertEquals(CardinalDirection.SOUTH, at(315.0F));
        assertEquals(CardinalDirection.WEST, at(45.0F));
        assertEquals(CardinalDirection.NORTH, at(180.0F));
        assertEquals(CardinalDirection.EAST, at(270.0F));
        assertEquals(CardinalDirection.EAST, at(-90.0F));
        assertEquals(CardinalDirection.WEST, at(450.0F));
    }
}
