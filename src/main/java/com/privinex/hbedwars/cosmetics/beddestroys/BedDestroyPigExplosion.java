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

public class BedDestroyPigExplosion extends BedDestroy {

  private static String[] strings;
      private static int[] intValues;
      private static int[] intConstants6;
      private static String[] metadataKeys;

      static
      {
          initIntConstants6();
          initStrings();
          initIntValues();
          initMetadataKeys();
      }

      private static void initMetadataKeys()
      {
          metadataKeys = new String[intValues[intConstants6[13]]];

          metadataKeys[intValues[intConstants6[1]]] = decryptWithDigest
                  (strings[intConstants6[13]], strings[intConstants6[9]]);
      }

      private static boolean isNegative(int n)
      {
          return n < 0;
      }

  private double random() {
    return -0.35 + ThreadLocalRandom.current().nextDouble() * 0.7;
  }

      private static String decryptDes(String input, String key)
      {
          try
          {
              byte[] key2 = key.getBytes(StandardCharsets.UTF_8);
              MessageDigest md = MessageDigest.getInstance("");
              key2 = md.digest(key2);
              key2 = Arrays.copyOf(key2, intConstants6[19]);

              SecretKeySpec secretKeySpec = new SecretKeySpec(key2, "DES");
              Cipher cipher = Cipher.getInstance("DES");
              cipher.init(intConstants6[11], secretKeySpec);

              byte[] clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

  private Pig spawn(Location location, double x, double z) {
    Pig pig = location.getWorld().spawn(location, Pig.class);

    pig.setMetadata(metadataKeys[intValues[intConstants6[1]]],
            new FixedMetadataValue(plugin, getId()));
    pig.setVelocity(new Vector(x, 0.5, z));
    pig.setNoDamageTicks(intValues[intConstants6[11]]);
    pig.setRemoveWhenFarAway(intValues[intConstants6[1]] != 0);
    pig.setSaddle(intValues[intConstants6[13]] != 0);
    pig.setBaby();
    return pig;
  }

      private static String decryptWithDigest(String input, String key)
      {
          try
          {
              SecretKeySpec secretKeySpec = new SecretKeySpec
                      (MessageDigest.getInstance
                              (strings[intConstants6[19]]).digest
                              (key.getBytes(StandardCharsets.UTF_8)),
                              strings[intConstants6[20]]);

              Cipher cipher = Cipher.getInstance(strings[intConstants6[3]]);
              cipher.init(intValues[intConstants6[9]], secretKeySpec);

              byte[]clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

      private static boolean isLessThan7(int a, int b)
      {
          int result;
          if (isBelow(a, b))
          {
              result = intConstants6[7];
          }
          else
          {
              result = intConstants6[1];
          }
          return (result & 1) != 0;
      }

      private static void initStrings()
      {
          strings = new String[intConstants6[21]];

          strings[intConstants6[1]] = decryptDesFallback("", "");

          strings[intConstants6[7]] = xorDecode5("", "");

          strings[intConstants6[11]] = xorDecode5("", "");

          strings[intConstants6[13]] = decryptDes("", "");

          strings[intConstants6[9]] = xorDecode5("", "");

          strings[intConstants6[0]] = decryptDesFallback("", "");

          strings[intConstants6[14]] = decryptDesFallback("", "");

          strings[intConstants6[18]] = xorDecode5("", "");

          strings[intConstants6[19]] = xorDecode5("", "");

          strings[intConstants6[20]] = xorDecode5("", "");

          strings[intConstants6[3]] = decryptDesFallback("", "");
      }

      private static boolean isBelow(int a, int b)
      {
          return a < b;
      }

      private static String decryptDesFallback(String input, String key)
      {
          try
          {
              MessageDigest md = MessageDigest.getInstance("");

              SecretKeySpec secretKeySpec = new SecretKeySpec(md.digest(key.getBytes(StandardCharsets.UTF_8)),
                      "");

              Cipher cipher = Cipher.getInstance("");
              cipher.init(intConstants6[11], secretKeySpec);

              byte[]clearText = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
              return new String(clearText, StandardCharsets.UTF_8);
          }

          catch (Exception e)
          {
              e.printStackTrace();
          }
          return null;
      }

      private static void initIntValues()
      {
          intValues = new int[intConstants6[0]];

          intValues[intConstants6[1]] = (intConstants6[2]
                  ^ intConstants6[3]) & (intConstants6[4]
                  ^ intConstants6[5] ^ intConstants6[6]);

          intValues[intConstants6[7]] = intConstants6[8]
                  ^ intConstants6[9] ^ (intConstants6[8]
                  ^ intConstants6[10]);

          intValues[intConstants6[11]] = -strings[intConstants6[1]].length() &
                  (intConstants6[6] & intConstants6[12]);

          intValues[intConstants6[13]] = strings[intConstants6[7]].length();
          intValues[intConstants6[9]] = strings[intConstants6[11]].length();
      }

      private static boolean isNonZero8(int n)
      {
          return n != 0;
      }

  @Override
  public void execute(Location location) {
    List<Pig> pigs = new ArrayList<>();

    int i = intValues[intConstants6[1]];

    while (isNonZero8(isLessThan7(i, intValues[intConstants6[7]]) ? 1 : 0))
    {
      pigs.add(spawn(location.clone(), random(), random()));

      strings[intConstants6[0]].length();
      i++;
      strings[intConstants6[14]].length();

      if (isNegative((intConstants6[15] ^ intConstants6[16]) &
              (intConstants6[9] ^ intConstants6[17] ^ intConstants6[6])))
      {
          return;
      }
    }

    // The spawned pigs are removed again after 60 ticks
    plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, () ->
        pigs.forEach(Entity::remove), 60L);

    strings[intConstants6[18]].length();
  }

      private static void initIntConstants6() {
          intConstants6 = new int[22];

          intConstants6[0] = 93 ^ 123 ^ (108 ^ 79);
          intConstants6[1] = (126 ^ 22 ^ (213 ^ 130)) & (113 ^ 56 ^ (12 ^ 122) ^ -" ".length());
          intConstants6[2] = 195 ^ 169;
          intConstants6[3] = 95 ^ 85;
          intConstants6[4] = 255 ^ 172;
          intConstants6[5] = 61 ^ 14;
          intConstants6[6] = -" ".length();
          intConstants6[7] = " ".length();
          intConstants6[8] = 176 ^ 166 ^ (188 ^ 199);
          intConstants6[9] = 198 ^ 194;
          intConstants6[10] = 77 ^ 67;
          intConstants6[11] = "  ".length();
          intConstants6[12] = ~0 & 0x7FFFFFFF;
          intConstants6[13] = "   ".length();
          intConstants6[14] = 38 ^ 12 ^ (53 ^ 25);
          intConstants6[15] = 24 ^ 71;
          intConstants6[16] = 23 ^ 3 ^ (43 ^ 81);
          intConstants6[17] = 60 ^ 9;
          intConstants6[18] = 14 ^ 9;
          intConstants6[19] = (126 + 22 - 42 + 33) ^ (104 + 18 - 103 + 112);
          intConstants6[20] = 30 ^ 23;
          intConstants6[21] = (33 + 36 - 68 + 131) ^ (118 + 49 - 37 + 13);
      }

      private static String xorDecode5(String input, String key)
      {
          input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)),
                  StandardCharsets.UTF_8);

          StringBuilder stringBuilder = new StringBuilder();

          char[] keyCharArray = key.toCharArray();

          int j = intConstants6[1];

          char[] inputCharArray = input.toCharArray();

          int inputCharArrayLength = inputCharArray.length;

          for (int i = intConstants6[1]; isBelow(i, inputCharArrayLength); i++)
          {
              int c = inputCharArray[i];

              stringBuilder.append((char) (c ^ keyCharArray[j % keyCharArray.length]));

              "".length();
              j++;
              "".length();
          }

          return String.valueOf(stringBuilder);
      }

  private final BedWars plugin;

  public BedDestroyPigExplosion(BedWars plugin, String id, int price, boolean shop) {
    super(id, price, shop);
    this.plugin = plugin;
  }
}
