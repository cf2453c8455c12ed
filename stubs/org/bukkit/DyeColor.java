// Stand-in for the Bukkit API (host): written from the plug-in's callers.
package org.bukkit;

public enum DyeColor {
    WHITE(0x0, 0xF, Color.fromRGB(0xFFFFFF)),
    ORANGE(0x1, 0xE, Color.fromRGB(0xD87F33)),
    MAGENTA(0x2, 0xD, Color.fromRGB(0xB24CD8)),
    LIGHT_BLUE(0x3, 0xC, Color.fromRGB(0x6699D8)),
    YELLOW(0x4, 0xB, Color.fromRGB(0xE5E533)),
    LIME(0x5, 0xA, Color.fromRGB(0x7FCC19)),
    PINK(0x6, 0x9, Color.fromRGB(0xF27FA5)),
    GRAY(0x7, 0x8, Color.fromRGB(0x4C4C4C)),
    SILVER(0x8, 0x7, Color.fromRGB(0x999999)),
    CYAN(0x9, 0x6, Color.fromRGB(0x4C7F99)),
    PURPLE(0xA, 0x5, Color.fromRGB(0x7F3FB2)),
    BLUE(0xB, 0x4, Color.fromRGB(0x334CB2)),
    BROWN(0xC, 0x3, Color.fromRGB(0x664C33)),
    GREEN(0xD, 0x2, Color.fromRGB(0x667F33)),
    RED(0xE, 0x1, Color.fromRGB(0x993333)),
    BLACK(0xF, 0x0, Color.fromRGB(0x191919));

    private final byte woolData;
    private final byte dyeData;
    private final Color color;

    DyeColor(final int woolData, final int dyeData, Color color) {
        this.woolData = (byte) woolData;
        this.dyeData = (byte) dyeData;
        this.color = color;
    }

    public byte getWoolData() {
        return woolData;
    }

    public byte getDyeData() {
        return dyeData;
    }

    public Color getColor() {
        return color;
    }

    public static DyeColor getByColor(Color color) {
        for (DyeColor dye : values()) {
            if (dye.color.equals(color)) {
                return dye;
            }
        }
        return null;
    }
}
