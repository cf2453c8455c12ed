package com.privinex.hbedwars.custom.multipliers;

public class Multiplier {
}
