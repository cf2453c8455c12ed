/*
 * Plays a bed-destroy cosmetic by setting off a ball-shaped firework at the given location, with
 * randomly picked colors and a random fade color. A static initializer fills three tables in a
 * fixed order. The first is an int table built from arithmetic expressions. The second is a string
 * table decoded with Base64 and a repeating XOR key. The third is a value table derived from the
 * other two. execute reads the flicker flag, the color array size and slots, and the random bound
 * from these tables.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.util.Util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;

public class BedDestroyFirework extends BedDestroy {
	
	private final BedWars plugin;
	private final Random random;
	
	private static String[] lookupStrings;
	private static int[] fireworkValues;
	private static int[] constants;
	
	static {
		// This order is required because initLookupStrings indexes into constants, and
		// initFireworkValues reads both arrays; running either earlier would hit a null array
		// while the class loads.
		initConstants();
		initLookupStrings();
		initFireworkValues();
	}
	
	public BedDestroyFirework(BedWars plugin, String name, int metadata, boolean available) {
		super(name, metadata, available);
		this.plugin = plugin;
		// One Random per cosmetic instance, reused by every execute call.
		this.random = new Random();
	}
	
	@Override
	public void execute(Location location) {
		Util util = plugin.getUtil();
		// Flicker is switched on whenever the table entry is nonzero.
		FireworkEffect.Builder builder = FireworkEffect.builder()
				.flicker(fireworkValues[constants[1]] != 0)
                .with(FireworkEffect.Type.BALL);
		// The array length and both color slot indices come from the value table, not from
		// literals.
		Color[] colors = new Color[fireworkValues[constants[2]]];
		// Color.fromBGR takes blue, green and red in that order; nextInt(bound) yields 0 to bound
		// minus one and throws if the bound is not positive.
		colors[fireworkValues[constants[3]]] = Color.fromBGR(
                random.nextInt(fireworkValues[constants[12]]), random.nextInt(fireworkValues[constants[12]]), random.nextInt(fireworkValues[constants[12]])
		);
		colors[fireworkValues[constants[1]]] = Color.fromBGR(
                random.nextInt(fireworkValues[constants[12]]), random.nextInt(fireworkValues[constants[12]]), random.nextInt(fireworkValues[constants[12]])
		);
        // The fade color is drawn from the same random bound, and the finished effect is handed to
        // the plugin's utility to fire at the location.
        util.instantFirework(location, builder
                .withColor(colors)
                .withFade(Color.fromBGR(
                        random.nextInt(fireworkValues[constants[12]]),
                        random.nextInt(fireworkValues[constants[12]]),
                        random.nextInt(fireworkValues[constants[12]])
                )).build()
		);
	}

    private static void initLookupStrings(){
        // The table has three slots, because constants[12] is the length of a three-space string.
        lookupStrings = new String[constants[12]];
        lookupStrings[constants[1]] = decodeXor("","");
        lookupStrings[constants[2]] = decodeXor("", "");
        lookupStrings[constants[3]] = decodeXor("", "");
    }

    private static void initConstants(){
        // Entries 2, 3 and 12 come from string lengths, giving 1, 2 and 3; the others come from
        // mixed XOR and arithmetic.
        constants = new int[26];
        constants[0] = 0x1e ^ 0x1a ^ " ".length() & ~" ".length();
        constants[1] = (0x5f ^ 2) & ~(0xe2 ^ 0xbf);
        constants[2] = " ".length();
        constants[3] = "  ".length();
        constants[4] = 154 + 145 - 79 + 31;
        constants[5] = 147 + 52 - 134 + 89 + (8 ^ 0x4e) - (100 + 25 - -4 + 5) + (0x76 ^ 0x3e);
        constants[6] = (0x23 ^ 0x14) + (0x73 ^ 0x55) - -(0xa6 ^ 0x9b) + (0x67 ^ 0x4d);
        constants[7] = 171 + 18 - 28 + 19;
        constants[8] = 0x64 ^ 2;
        constants[9] = 207 + 53 - 246 + 212 ^ 165 + 175 - 175 + 34;
        constants[10] = 0x3b ^ 2;
        constants[11] = 35 + 130 - -10 + 70 ^ 74 + 14 - -33 + 45;
        constants[12] = "   ".length();
        constants[13] = 31 + 126 - 80 + 78 + (0x5e ^ 0x3c) - (0xaa ^ 0xc3) + (0x8c ^ 0x80);
        constants[14] = 128 + 43 - 131 + 152;
        constants[15] = (3 ^ 0x1d) + (0xc4 ^ 0x89) - -(0x97 ^ 0x9c) + (0x71 ^ 0x11);
        constants[16] = 0xf1 ^ 0xbe;
        constants[17] = 0xdc ^ 0x90;
        constants[18] = 125 + 22 - 77 + 88 ^ 112 + 1 - 23 + 56;
        constants[19] = (0x18 ^ 0x38) + (0x65 ^ 0x1f) - (0x2c ^ 0x49) + (0xfc ^ 0xa7);
        constants[20] = 0xca ^ 0xab;
        constants[21] = (0xd7 ^ 0xad) + (70 + 35 - 20 + 69) - (75 + 49 - -3 + 75) + (0x6c ^ 0x32);
        constants[22] = 5 ^ 0x31;
        constants[23] = 0x9c ^ 0xc4;
        constants[24] = -(0x6f ^ 0xd ^ (0xda ^ 0xb1));
        constants[25] = 0x44 ^ 0x65 ^ (0xac ^ 0x9c);
    }

    // Base64-decodes the string, then XORs each char with the repeating key
    private static String decodeXor(String string, String key){
        // The input is read as Base64 over its UTF-8 bytes, and the decoded bytes are turned back
        // into text as UTF-8; malformed Base64 makes the decoder throw IllegalArgumentException.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)),StandardCharsets.UTF_8);
        StringBuilder chars = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position and the text position start at the same constant and advance together,
        // one step per character.
        int keyIndex = constants[1];
        char[] charStr = string.toCharArray();
        int length = charStr.length;
        int i = constants[1];
        while(lessThan(i, length)){
            char value = charStr[i];
            // The modulo wraps the key, so with a three-character key the fourth character reuses
            // key character 0.
            chars.append((char)(value ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }

        return String.valueOf(chars);
    }

    private static void initFireworkValues(){
        // Entries 0 and 1 hold decoded string lengths, entry 2 mixes constants with a negated
        // length, and entry 3, used as the color random bound, is pure arithmetic on constants.
        fireworkValues = new int[constants[0]];
        fireworkValues[constants[1]] = lookupStrings[constants[1]].length();
        fireworkValues[constants[2]] = lookupStrings[constants[2]].length();
        fireworkValues[constants[3]] = (constants[4] ^ constants[5] ^ (constants[6] ^ constants[7])) & (constants[8] ^ constants[9] ^ (constants[10] ^ constants[11]) ^ -lookupStrings[constants[3]].length());
        fireworkValues[constants[12]] = (constants[13] ^ constants[14]) + (constants[15] + constants[16] - constants[17] + constants[12]) - (constants[18] + constants[19] - constants[20] + constants[21]) + (constants[22] + constants[23] - constants[24] + constants[25]);
    }

    /**
     * Strict comparison, so the decode loop stops once i reaches the text length.
     */
    private static boolean lessThan(int left, int right){
        return left < right;
    }
}
