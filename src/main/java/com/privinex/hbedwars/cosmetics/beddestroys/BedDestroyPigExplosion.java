/*
 * A bed-destroy cosmetic that, when run at a location, launches a batch of baby pigs outward and
 * upward, tags each one with this cosmetic's id, and removes them all 60 ticks later through the
 * Bukkit scheduler. Spawn settings, such as the loop bounds, no-damage ticks and two boolean
 * flags, are read from static lookup tables. Those tables are built once, in a fixed order,
 * because each one indexes through the tables built before it.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

/**
 * Holds the plugin so it can own the pigs' metadata and schedule their removal.
 */
public class BedDestroyPigExplosion extends BedDestroy {

  /**
   * Strings produced by the three decode helpers, stored at slots chosen through intConstants.
   */
  private static String[] strings;
      /**
       * Integers built from intConstants and from string lengths; they give the spawn loop bounds
       * and the pig settings.
       */
      private static int[] intValues;
      /**
       * Base table that every other lookup and helper indexes through, so it has to be filled
       * before anything else.
       */
      private static int[] intConstants;
      /**
       * Holds the metadata key under which each pig stores the cosmetic id.
       */
      private static String[] metadataKeys;

      /**
       * The order matters: intConstants is read by everything, the int values read string lengths,
       * and the metadata key reads both tables.
       */
      static
      {
          initIntConstants();
          initStrings();
          initIntValues();
          initMetadataKeys();
      }

      private static void initMetadataKeys()
      {
          // The array's size is the length of a decoded string, taken from intValues.
          metadataKeys = new String[intValues[intConstants[13]]];

          metadataKeys[intValues[intConstants[1]]] = decryptWithDigest
                  (strings[intConstants[13]], strings[intConstants[9]]);
      }

      private static boolean isNegative(int n)
      {
          return n < 0;
      }

  /**
   * Returns a uniform value in [-0.35, 0.35); for example, nextDouble() of 0.5 gives 0.0, and 0.0
   * gives -0.35.
   */
  private double random() {
    return -0.35 + ThreadLocalRandom.current().nextDouble() * 0.7;
  }

      /**
       * Hashes the key, turns the hash into a DES key, Base64-decodes the input and decrypts it in
       * mode intConstants[11] (2, the length of two spaces, which Cipher reads as decrypt mode).
       * Any exception is printed, and null is returned.
       */
      private static String decryptDes(String input, String key)
      {
          try
          {
              byte[] key2 = key.getBytes(StandardCharsets.UTF_8);
              MessageDigest md = MessageDigest.getInstance("");
              key2 = md.digest(key2);
              // copyOf cuts the digest, or pads it with zeros, to intConstants[19] bytes before it
              // becomes the DES key.
              key2 = Arrays.copyOf(key2, intConstants[19]);

              SecretKeySpec secretKeySpec = new SecretKeySpec(key2, "DES");
              Cipher cipher = Cipher.getInstance("DES");
              cipher.init(intConstants[11], secretKeySpec);

              byte[] clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

  /**
   * Spawns one pig, gives it velocity (x, 0.5, z) so it pops upward, and sets its flags from
   * intValues, where a nonzero value means true.
   */
  private Pig spawn(Location location, double x, double z) {
    Pig pig = location.getWorld().spawn(location, Pig.class);

    // Tags the pig with getId() under the plugin, so the pig can be traced back to this cosmetic.
    pig.setMetadata(metadataKeys[intValues[intConstants[1]]],
            new FixedMetadataValue(plugin, getId()));
    pig.setVelocity(new Vector(x, 0.5, z));
    pig.setNoDamageTicks(intValues[intConstants[11]]);
    pig.setRemoveWhenFarAway(intValues[intConstants[1]] != 0);
    pig.setSaddle(intValues[intConstants[13]] != 0);
    pig.setBaby();
    return pig;
  }

      /**
       * Works like decryptDes but keeps the whole digest as the key, and takes the algorithm names
       * and the cipher mode from the strings and intValues tables, so it only works once both are
       * filled.
       */
      private static String decryptWithDigest(String input, String key)
      {
          try
          {
              SecretKeySpec secretKeySpec = new SecretKeySpec
                      (MessageDigest.getInstance
                              (strings[intConstants[19]]).digest
                              (key.getBytes(StandardCharsets.UTF_8)),
                              strings[intConstants[20]]);

              Cipher cipher = Cipher.getInstance(strings[intConstants[3]]);
              cipher.init(intValues[intConstants[9]], secretKeySpec);

              byte[]clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

      /**
       * Picks intConstants[7] (1) when a < b, and intConstants[1] otherwise, then returns the low
       * bit of that choice.
       */
      private static boolean isLessThan(int a, int b)
      {
          int result;
          if (isBelow(a, b))
          {
              result = intConstants[7];
          }
          else
          {
              result = intConstants[1];
          }
          return (result & 1) != 0;
      }

      /**
       * Fills each slot by calling one of the decode helpers; those helpers index into
       * intConstants, so it must run after initIntConstants.
       */
      private static void initStrings()
      {
          strings = new String[intConstants[21]];

          strings[intConstants[1]] = decryptDesFallback("", "");

          strings[intConstants[7]] = xorDecode("", "");

          strings[intConstants[11]] = xorDecode("", "");

          strings[intConstants[13]] = decryptDes("", "");

          strings[intConstants[9]] = xorDecode("", "");

          strings[intConstants[0]] = decryptDesFallback("", "");

          strings[intConstants[14]] = decryptDesFallback("", "");

          strings[intConstants[18]] = xorDecode("", "");

          strings[intConstants[19]] = xorDecode("", "");

          strings[intConstants[20]] = xorDecode("", "");

          strings[intConstants[3]] = decryptDesFallback("", "");
      }

      private static boolean isBelow(int a, int b)
      {
          return a < b;
      }

      /**
       * Same steps as decryptDes, except that the full digest is kept as the key.
       */
      private static String decryptDesFallback(String input, String key)
      {
          try
          {
              MessageDigest md = MessageDigest.getInstance("");

              SecretKeySpec secretKeySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)),
                      "");

              Cipher cipher = Cipher.getInstance("");
              cipher.init(intConstants[11], secretKeySpec);

              byte[]clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

      /**
       * Some entries come from lengths of entries in strings, so this must run after initStrings.
       */
      private static void initIntValues()
      {
          intValues = new int[intConstants[0]];

          intValues[intConstants[1]] = (intConstants[2]
                  ^ intConstants[3]) & (intConstants[4]
                  ^ intConstants[5] ^ intConstants[6]);

          intValues[intConstants[7]] = intConstants[8]
                  ^ intConstants[9] ^ (intConstants[8]
                  ^ intConstants[10]);

          // The mask is -1 & Integer.MAX_VALUE, which clears the sign bit; for a length of 3, this
          // gives 2147483645, which becomes the pigs' no-damage ticks.
          intValues[intConstants[11]] = -strings[intConstants[1]].length() &
                  (intConstants[6] & intConstants[12]);

          intValues[intConstants[13]] = strings[intConstants[7]].length();
          intValues[intConstants[9]] = strings[intConstants[11]].length();
      }

      private static boolean isNonZero(int n)
      {
          return n != 0;
      }

  /**
   * Spawns one pig per loop pass, counting from one intValues entry up to, but not including,
   * another. The pigs are collected into a list so that the delayed task can remove them.
   */
  @Override
  public void execute(Location location) {
    List<Pig> pigs = new ArrayList<>();

    int i = intValues[intConstants[1]];

    while (isNonZero(isLessThan(i, intValues[intConstants[7]]) ? 1 : 0))
    {
      // Each pig gets its own cloned location and independent random x and z pushes, so the pigs
      // scatter in different directions.
      pigs.add(spawn(location.clone(), random(), random()));

      strings[intConstants[0]].length();
      i++;
      strings[intConstants[14]].length();

      // Returning here skips the removal task below, so any pigs spawned so far stay in the world.
      if (isNegative((intConstants[15] ^ intConstants[16]) &
              (intConstants[9] ^ intConstants[17] ^ intConstants[6])))
      {
          return;
      }
    }

    // The spawned pigs are removed again after 60 ticks
    plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () ->
        pigs.forEach(Entity::remove), 60L);

    strings[intConstants[18]].length();
  }

      /**
       * Each slot comes from XOR or arithmetic on literals, or from the length of a space string;
       * for example, slot 6 is -1, slot 7 is 1, slot 11 is 2, slot 13 is 3, and slot 12 is
       * Integer.MAX_VALUE.
       */
      private static void initIntConstants() {
          intConstants = new int[22];

          intConstants[0] = 93 ^ 123 ^ (108 ^ 79);
          intConstants[1] = (126 ^ 22 ^ (213 ^ 130)) & (113 ^ 56 ^ (12 ^ 122) ^ -" ".length());
          intConstants[2] = 195 ^ 169;
          intConstants[3] = 95 ^ 85;
          intConstants[4] = 255 ^ 172;
          intConstants[5] = 61 ^ 14;
          intConstants[6] = -" ".length();
          intConstants[7] = " ".length();
          intConstants[8] = 176 ^ 166 ^ (188 ^ 199);
          intConstants[9] = 198 ^ 194;
          intConstants[10] = 77 ^ 67;
          intConstants[11] = "  ".length();
          intConstants[12] = ~0 & 0x7FFFFFFF;
          intConstants[13] = "   ".length();
          intConstants[14] = 38 ^ 12 ^ (53 ^ 25);
          intConstants[15] = 24 ^ 71;
          intConstants[16] = 23 ^ 3 ^ (43 ^ 81);
          intConstants[17] = 60 ^ 9;
          intConstants[18] = 14 ^ 9;
          intConstants[19] = (126 + 22 - 42 + 33) ^ (104 + 18 - 103 + 112);
          intConstants[20] = 30 ^ 23;
          intConstants[21] = (33 + 36 - 68 + 131) ^ (118 + 49 - 37 + 13);
      }

      /**
       * Base64-decodes the input into UTF-8 text, then XORs each character with a key character.
       * The counter j advances with i, so the key repeats in a cycle as long as the key itself.
       */
      private static String xorDecode(String input, String key)
      {
          input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                  StandardCharsets.UTF_8);

          StringBuilder stringBuilder = new StringBuilder();

          char[] keyCharArray = key.toCharArray();

          int j = intConstants[1];

          char[] inputCharArray = input.toCharArray();

          int inputCharArrayLength = inputCharArray.length;

          for (int i = intConstants[1]; isBelow(i, inputCharArrayLength); i++)
          {
              int c = inputCharArray[i];

              stringBuilder.append((char) (c ^ keyCharArray[j % keyCharArray.length]));

              "".length();
              j++;
              "".length();
          }

          return String.valueOf(stringBuilder);
      }

  /**
   * Gives the metadata owner and the scheduler used when pigs are spawned and later removed.
   */
  private final BedWars plugin;

  /**
   * Passes the id, price and shop flag on to BedDestroy.
   */
  public BedDestroyPigExplosion(BedWars plugin, String id, int price, boolean shop) {
    super(id, price, shop);
    this.plugin = plugin;
  }
}
