package com.privinex.hbedwars.shop;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.bukkit.event.Listener;

public class ShopManager implements Listener {

    private static String[] stringTable;
    private static int[] indexTable;
    private static int[] constantTable;

    // Picks one of the first two constants depending on the comparison and returns its lowest bit.
    private static boolean lookupFlag(final int index, final int slot) {
        int value;
        if (compareInts(index, slot)) {
            value = constantTable[0];
            "".length();
            if (((106 + 136 - 163 + 83 ^ 69 + 91 - 115 + 91) & (0xd8 ^ 0xb3 ^ (0x59 ^ 0x18) ^ -" ".length())) > 0) {
                return ((8 ^ 0x1d ^ (0xe9 ^ 0xb3)) & (159 + 197 - 201 + 60 ^ 72 + 4 - -76 + 0 ^ -" ".length()) & 1) != 0;
            }
        } else {
            value = constantTable[1];
        }
        return (value & 1) != 0;
    }

    // Decodes Base64 text and decrypts it with a key derived by hashing the given key string.
    private static String decrypt(final String encrypted, final String key) {
        try {
            // The key bytes are the digest of the key string's UTF-8 bytes, so the digest length
            // must be a key size the named cipher accepts, or init throws.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[constantTable[25]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[constantTable[26]]);
            final Cipher cipher = Cipher.getInstance(stringTable[constantTable[27]]);
            // The cipher mode is read from the static tables, which must be filled before the
            // first call.
            cipher.init(indexTable[constantTable[20]], secretKeySpec);
            // Any failure, such as malformed Base64, a wrong key, bad padding or tables that are
            // still null, is caught below, so callers get null rather than an exception.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

}
