// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FireworkEffect {

    public enum Type {
        BALL,
        BALL_LARGE,
        STAR,
        BURST,
        CREEPER
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        boolean flicker = false;
        boolean trail = false;
        final List<Color> colors = new ArrayList<Color>();
        final List<Color> fadeColors = new ArrayList<Color>();
        Type type = Type.BALL;

        Builder() {
        }

        public Builder with(Type type) {
            if (type == null) {
                throw new IllegalArgumentException("Cannot have null type");
            }
            this.type = type;
            return this;
        }

        public Builder withFlicker() {
            flicker = true;
            return this;
        }

        public Builder flicker(boolean flicker) {
            this.flicker = flicker;
            return this;
        }

        public Builder withTrail() {
            trail = true;
            return this;
        }

        public Builder trail(boolean trail) {
            this.trail = trail;
            return this;
        }

        public Builder withColor(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("Cannot have null color");
            }
            colors.add(color);
            return this;
        }

        public Builder withColor(Color... colors) {
            for (Color color : colors) {
                withColor(color);
            }
            return this;
        }

        public Builder withFade(Color color) {
            if (color == null) {
                throw new IllegalArgumentException("Cannot have null color");
            }
            fadeColors.add(color);
            return this;
        }

        public Builder withFade(Color... colors) {
            for (Color color : colors) {
                withFade(color);
            }
            return this;
        }

        public FireworkEffect build() {
            if (colors.isEmpty()) {
                throw new IllegalStateException("Must have at least one color");
            }
            return new FireworkEffect(flicker, trail, colors, fadeColors, type);
        }
    }

    private final boolean flicker;
    private final boolean trail;
    private final List<Color> colors;
    private final List<Color> fadeColors;
    private final Type type;

    FireworkEffect(boolean flicker, boolean trail, List<Color> colors, List<Color> fadeColors, Type type) {
        this.flicker = flicker;
        this.trail = trail;
        this.colors = Collections.unmodifiableList(new ArrayList<Color>(colors));
        this.fadeColors = Collections.unmodifiableList(new ArrayList<Color>(fadeColors));
        this.type = type;
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public boolean hasTrail() {
        return trail;
    }

    public List<Color> getColors() {
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public Type getType() {
        return type;
    }
}
