/*
 * Wraps a ProtocolLib packet container for the server's player-info packet and exposes its action
 * and its list of PlayerInfoData entries through typed getters and setters. Every accessor reads
 * or writes the structure field at position dataIndex[constants[0]]. The static block must fill
 * constants before initStrings and initIndices run, because both index into it. The no-argument
 * constructor builds a fresh packet of TYPE instead of wrapping an existing one.
 */
package com.privinex.hbedwars.custom.npc.protocollib.wrapper;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.comphenix.protocol.wrappers.PlayerInfoData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WrapperPlayServerPlayerInfo extends AbstractPacket {
	/**
	 * Assigned last in the static block, after the lookup tables; both constructors pass it to the
	 * base class.
	 */
	public static final PacketType TYPE;
	/**
	 * Small integers used as array sizes, indices, a cipher mode and a key length; filled first
	 * because every other initializer indexes into it.
	 */
	private static int[] constants;
	/**
	 * Holds the field position shared by all four accessors, so action and data are read and
	 * written at the same index.
	 */
	private static int[] dataIndex;
	private static String[] stringTable;

	public WrapperPlayServerPlayerInfo(PacketContainer packet) {
		// Wraps an existing container and passes TYPE to the base class along with it.
		super(packet, TYPE);
	}

	public EnumWrappers.PlayerInfoAction getAction() {
		return (EnumWrappers.PlayerInfoAction) this.handle.getPlayerInfoAction()
				.read(dataIndex[constants[0]]);
	}

	public List<PlayerInfoData> getData() {
		// The raw List cast is an unchecked conversion to List<PlayerInfoData>.
		return (List) this.handle.getPlayerInfoDataLists().read(dataIndex[constants[0]]);
	}

	public void setAction(EnumWrappers.PlayerInfoAction value) {
		this.handle.getPlayerInfoAction().write(dataIndex[constants[0]], value);
		stringTable[constants[0]].length();
	}

	public WrapperPlayServerPlayerInfo() {
		super(new PacketContainer(TYPE), TYPE);
		// Fills every field of the new packet with ProtocolLib defaults, so fields not set later
		// are not left null.
		this.handle.getModifier().writeDefaults();
		stringTable[constants[7]].length();
	}

	public void setData(List<PlayerInfoData> value) {
		this.handle.getPlayerInfoDataLists().write(dataIndex[constants[0]], value);
		stringTable[constants[1]].length();
	}

	static {
		// initConstants must come first, since initStrings and initIndices both read constants.
		initConstants();
		initStrings();
		initIndices();
		TYPE = PacketType.Play.Server.PLAYER_INFO;
	}

	private static boolean isLessThan(int i, int j) {
		return i < j;
	}

	// Base64-decodes the input and XORs it with the repeating key
	private static String xorDecode(String str, String str2) {
		str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),
				StandardCharsets.UTF_8);
		StringBuilder stringBuilder = new StringBuilder();
		char[] chars = str2.toCharArray();
		// Both counters start from the same table value and advance together, keeping the key
		// position in step with the input position.
		int j = constants[0];
		char[] chars2 = str.toCharArray();
		int length = chars2.length;
		int i2 = constants[0];
		while (isLessThan(i2, length)) {
			char c = chars2[i2];
			// The modulo wraps the key: with a three-character key, the fourth input character
			// uses key character zero again.
			stringBuilder.append((char) (c ^ chars[j % chars.length]));
			"".length();
			j++;
			i2++;
			"".length();
			if (null != null) {
				return null;
			}
		}
		return String.valueOf(stringBuilder);
	}

	// The decoded entries are only read for their length
	private static void initStrings() {
		// The table is sized by constants[8] and only three slots are filled.
		stringTable = new String[constants[8]];
		stringTable[constants[0]] = xorDecode("", "");
		stringTable[constants[1]] = decryptDes("", "");
		stringTable[constants[7]] = decryptDes("", "");
	}

	private static String decryptDes(String str, String str2) {
		try {
			// Arrays.copyOf trims or zero-pads the digest to constants[9] bytes, the length the
			// DES key spec gets.
			SecretKeySpec secretKeySpec = new SecretKeySpec(
					Arrays.copyOf(MessageDigest.getInstance("").digest(str2.getBytes(StandardCharsets.UTF_8)),
							constants[9]),
					"DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[7], secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))),
					StandardCharsets.UTF_8);
		} catch (Exception exception) {
			// Any failure, such as an unknown algorithm or bad padding, is printed and becomes a
			// null result.
			exception.printStackTrace();
			return null;
		}
	}

	private static void initIndices() {
		dataIndex = new int[constants[1]];
		// The index comes from XOR and AND of table values, so changing any of constants[2] to
		// constants[6] moves the field every accessor uses.
		dataIndex[constants[0]] = (constants[2] ^ constants[3])
				& (constants[4] ^ constants[5] ^ constants[6]);
	}

	private static void initConstants() {
		constants = new int[10];
		constants[0] = (0x19 ^ 0x47) & ~(0xc8 ^ 0x96);
		constants[1] = " ".length();
		constants[2] = 0xbf ^ 0x96 ^ (0x61 ^ 0x66);
		constants[3]
				= 84 + 47 - 16 + 20 ^ 183 + 116 - 296 + 183;
		constants[4] = 0x56 ^ 0x46 ^ (0x19 ^ 2);
		constants[5]
				= 105 + 18 - 105 + 159 ^ 159 + 68 - 118 + 60;
		constants[6] = -" ".length();
		constants[7] = "  ".length();
		constants[8] = "   ".length();
		constants[9] = 0x9e ^ 0x96;
	}
}
