package com.privinex.hbedwars.arena.generator;

public enum GeneratorType {
    DIAMOND,
    EMERALD;

    /**
     * The part of the generator config path that belongs to this type.
     */
    public String getSection() {
        return name().toLowerCase();
    }
}
