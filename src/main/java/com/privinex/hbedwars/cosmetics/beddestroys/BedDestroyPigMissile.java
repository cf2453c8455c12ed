/*
 * Spawns a saddled pig at a given location and lifts it by a growing step on a repeating scheduler
 * task until a counter passes its limit, then bursts a firework of random colors under it and
 * removes it. execute starts that task and stores the task id in a map keyed by the location, and
 * the task reads the same map to cancel itself and drop the entry. The numbers and strings that
 * the pig setup and the task read come from static tables built at class load, each filled from
 * the one before it. So the order of the init calls in both static blocks matters.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import com.privinex.hbedwars.BedWars;
import com.privinex.hbedwars.util.Util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.Pig;
import org.bukkit.metadata.FixedMetadataValue;

public class BedDestroyPigMissile
  extends BedDestroy
{
  /**
   * Owner of the pig's metadata value and of the repeating task, and the source of the scheduler,
   * Util and NMS interface used by the task.
   */
  private final BedWars plugin;
  /**
   * Maps a spawn location to the scheduler id of its running task; put replaces the id of an equal
   * Location, so each entry holds the most recently started task there.
   */
  private final HashMap<Location, Integer> task;
  /**
   * Supplies the random components of the three firework colors.
   */
  private final Random random;
  /**
   * Index table of small literal ints; almost every other table access goes through it.
   */
  private static int[] intConstants;
  /**
   * Values derived from intConstants and from lengths of decoded strings; slot 0 works out to 0.
   */
  private static int[] intValues;
  /**
   * Strings produced at load by the three decode helpers; later tables read their lengths.
   */
  private static String[] encodedStrings;
  private static String[] metadataKeys;
  
  /**
   * intConstants must come first because every other init indexes it; encodedStrings must precede
   * intValues, which reads string lengths; metadataKeys must come last because it reads intValues
   * and decodes through decodeXorString.
   */
  static
  {
    initIntConstants();
    initEncodedStrings();
    initIntValues();
    initMetadataKeys();
  }
  
  /**
   * Sized by intValues[2]; the key goes in slot intValues[0], which is 0, and is decoded from
   * encodedStrings[6] with encodedStrings[7] as the key (intConstants[12] is 6, intConstants[13]
   * is 7).
   */
  private static void initMetadataKeys()
  {
    metadataKeys = new String[intValues[intConstants[2]]];
    metadataKeys[intValues[intConstants[0]]] = decodeXorString(encodedStrings[intConstants[12]], encodedStrings[intConstants[13]]);
  }
  
  /**
   * The map and Random belong to each instance, so tasks of separate instances never see each
   * other's ids.
   */
  public BedDestroyPigMissile(BedWars paramBedWars, String paramString, int paramInt, boolean paramBoolean)
  {
    super(paramString, paramInt, paramBoolean);
    this.plugin = paramBedWars;
    this.task = new HashMap();
    this.random = new Random();
  }
  
  /**
   * Entries 1 to 3 are the lengths of one to three spaces, entry 8 is -1, and entry 12 is
   * 0x27E4D53A ^ 0x27E4D53C = 0x3A ^ 0x3C = 6, since only the low byte differs.
   */
  private static void initIntConstants()
  {
    intConstants = new int[15];
    intConstants[0] = 0;
    intConstants[1] = " ".length();
    intConstants[2] = "  ".length();
    intConstants[3] = "   ".length();
    intConstants[4] = 120;
    intConstants[5] = 114;
    intConstants[6] = 77;
    intConstants[7] = 71;
    intConstants[8] = -" ".length();
    intConstants[9] = 0x7fffffff;
    intConstants[10] = 4;
    intConstants[11] = 5;
    intConstants[12] = 0x27E4D53A ^ 0x27E4D53C;
    intConstants[13] = 7;
    intConstants[14] = 8;
  }
  
  private static void initIntValues()
  {
    intValues = new int[intConstants[3]];
    // (120 ^ 114) is 10 and (77 ^ 71 ^ -1) is ~10, so 10 & ~10 gives 0.
    intValues[intConstants[0]] = (intConstants[4] ^ intConstants[5]) & (intConstants[6] ^ intConstants[7] ^ -" ".length());
    // -1 & 0x7fffffff is 0x7fffffff, so this clears the sign bit of the negated length: a length n
    // > 0 gives 2^31 - n, and 0 gives 0.
    intValues[intConstants[1]] = -encodedStrings[intConstants[3]].length() & (intConstants[8] & intConstants[9]);
    intValues[intConstants[2]] = encodedStrings[intConstants[10]].length();
  }
  
  private static void initEncodedStrings()
  {
    // Eight slots, and the calls below fill each index 0 to 7 once (intConstants[10] to [13] are
    // 4, 5, 6, 7).
    encodedStrings = new String[intConstants[14]];
    encodedStrings[intConstants[0]] = decodeXorBase64("", "");
    encodedStrings[intConstants[1]] = decryptCipher("", "");
    encodedStrings[intConstants[2]] = decryptCipher("", "");
    encodedStrings[intConstants[3]] = decryptDes("", "");
    encodedStrings[intConstants[10]] = decryptDes("", "");
    encodedStrings[intConstants[11]] = decodeXorBase64("", "");
    encodedStrings[intConstants[12]] = decodeXorBase64("", "");
    encodedStrings[intConstants[13]] = decryptDes("", "");
  }
  
  /**
   * Hashes the key string with MessageDigest and uses the whole digest as the secret key. It then
   * Base64-decodes the input and decrypts it in mode 2, which is Cipher.DECRYPT_MODE, and reads
   * the result as UTF-8. Any exception is printed and null is returned in place of the string.
   */
  private static String decryptCipher(String paramString1, String paramString2)
  {
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), 
        "");
      
      Cipher localCipher = Cipher.getInstance("");
      
      localCipher.init(intConstants[2], localSecretKeySpec);
      
      return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))), 
        StandardCharsets.UTF_8);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  /**
   * Base64-decodes the input, then XORs each char with the key char at the running index modulo
   * the key length, so the key repeats. With a 5-char key, char 7 uses key char 2.
   */
  private static String decodeXorBase64(String paramString1, String paramString2)
  {
    paramString1 = new String(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    
    StringBuilder localStringBuilder = new StringBuilder();
    
    char[] arrayOfChar = paramString2.toCharArray();
    int i = intConstants[0];
    char[] chars = paramString1.toCharArray();
    int k = chars.length;
    for (int j = intConstants[0]; j < k; j++)
    {
      char c = chars[j];
      localStringBuilder.append((char)(c ^ arrayOfChar[(i++ % arrayOfChar.length)]));
    }
    return String.valueOf(localStringBuilder);
  }
  
  /**
   * Same flow as decryptCipher, but the digest is cut to intConstants[14] = 8 bytes, the key size
   * DES takes.
   */
  private static String decryptDes(String paramString1, String paramString2)
  {
    try
    {
      SecretKeySpec localSecretKeySpec = new SecretKeySpec(
        Arrays.copyOf(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), intConstants[14]), 
        "DES");
      
      Cipher localCipher = Cipher.getInstance("DES");
      
      localCipher.init(intConstants[2], localSecretKeySpec);
      
      return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))), 
        StandardCharsets.UTF_8);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return null;
  }
  
  /**
   * Same repeating XOR as decodeXorBase64, but both counters start at intValues[0], which is 0,
   * and each step reads encodedStrings. It can therefore run only after both tables exist, which
   * is why initMetadataKeys is called last.
   */
  private static String decodeXorString(String paramString1, String paramString2)
  {
    paramString1 = new String(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    
    StringBuilder localStringBuilder = new StringBuilder();
    char[] arrayOfChar = paramString2.toCharArray();
    int i = intValues[intConstants[0]];
    char[] chars = paramString1.toCharArray();
    int k = chars.length;
    for (int m = intValues[intConstants[0]]; m < k; m++)
    {
      char c = chars[m];
      localStringBuilder.append((char)(c ^ arrayOfChar[(i++ % arrayOfChar.length)]));
      encodedStrings[intConstants[0]].length();
      encodedStrings[intConstants[1]].length();
      // an empty third table entry aborts decoding
      if (-encodedStrings[intConstants[2]].length() >= 0) {
        return null;
      }
    }
    return String.valueOf(localStringBuilder);
  }
  
  /**
   * Called with the location to play the effect at; each call spawns its own pig and task.
   */
  @Override
  public void execute(final Location paramLocation)
  {
    final Pig localPig = (Pig)paramLocation.getWorld().spawn(paramLocation, Pig.class);
    // Tags the pig with this cosmetic's getId() under the decoded metadata key, with plugin as the
    // value's owner.
    localPig.setMetadata(metadataKeys[intValues[intConstants[0]]], new FixedMetadataValue(this.plugin, 
      getId()));
    
    // intValues[1] is the non-negative value derived from the masked length above.
    localPig.setNoDamageTicks(intValues[intConstants[1]]);
    
    // intValues[0] is 0, so this passes false and the pig is not despawned for distance while the
    // task moves it.
    localPig.setRemoveWhenFarAway(intValues[intConstants[0]] != 0);
    localPig.getLocation().setYaw(0.0F);
    // The saddle is set only when intValues[2], the length of encodedStrings[4], is nonzero.
    localPig.setSaddle(intValues[intConstants[2]] != 0);
    
    // Runs every 2 ticks with no initial delay; the returned id is stored under the location so
    // run can later look it up and cancel itself.
    this.task.put(paramLocation, Integer.valueOf(this.plugin.getServer().getScheduler().scheduleSyncRepeatingTask(this.plugin, new Runnable()
    {
      // Per-task counter; it sets the size of each lift and is compared with the limit on every
      // run.
      int amount = MissileTaskTables.taskValues[MissileTaskTables.taskConstants[0]];
      
      @Override
      public void run()
      {
        // The limit is taskValues[1], which is (24+170-143+123) ^ (36+129-163+184) = 174 ^ 186 =
        // 20.
        if (this.amount > MissileTaskTables.taskValues[MissileTaskTables.taskConstants[2]])
        {
          // Reads the id that execute stored for this location, then removes the entry so the map
          // does not keep finished tasks.
          BedDestroyPigMissile.this.plugin.getServer().getScheduler().cancelTask(((Integer)BedDestroyPigMissile.this.task.get(paramLocation)).intValue());
          
          BedDestroyPigMissile.this.task.remove(paramLocation);
          MissileTaskTables.taskEncodedStrings[MissileTaskTables.taskConstants[37]].length();
          Util localUtil = BedDestroyPigMissile.this.plugin.getUtil();
          
          // The burst is placed one block below the pig's current position.
          Location fireworkLocation = localPig.getLocation().clone().add(0.0D, -1.0D, 0.0D);
          FireworkEffect.Builder builder = FireworkEffect.builder().flicker(MissileTaskTables.taskValues[MissileTaskTables.taskConstants[3]] != 0)
            .with(FireworkEffect.Type.BALL);
          // bound is 82+222-221+172 = 255, so each color component falls in 0 to 254.
          int bound = MissileTaskTables.taskValues[MissileTaskTables.taskConstants[5]];
          // The array length comes from a decoded string's length; only the slots at taskValues[0]
          // and taskValues[2] are set.
          Color[] colors = new Color[MissileTaskTables.taskValues[MissileTaskTables.taskConstants[4]]];
          colors[MissileTaskTables.taskValues[MissileTaskTables.taskConstants[0]]] = Color.fromBGR(BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound));
          colors[MissileTaskTables.taskValues[MissileTaskTables.taskConstants[3]]] = Color.fromBGR(BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound));
          
          localUtil.instantFirework(fireworkLocation, builder.withColor(colors)
            .withFade(Color.fromBGR(BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound), BedDestroyPigMissile.this.random.nextInt(bound))).build());
          
          localPig.remove();
        }
        // The offset is taken from the pig's current spot, so the lifts add up and the climb
        // speeds up: an amount of 4 adds 1.2 blocks in that run, 5 adds 1.5.
        Location localLocation = localPig.getLocation().clone().add(0.0D, 0.3D * this.amount, 0.0D);
        localPig.teleport(localLocation);
        MissileTaskTables.taskEncodedStrings[MissileTaskTables.taskConstants[38]].length();
        // Shows the decoded particle at the pig with zero offsets and speed, a count of
        // taskValues[0] and a range of 50.0.
        BedDestroyPigMissile.this.plugin.getNmsInterface().displayParticle(localPig.getLocation(), 
          MissileTaskTables.particleNames[MissileTaskTables.taskValues[MissileTaskTables.taskConstants[0]]], 0.0F, 0.0F, 0.0F, 0.0F, MissileTaskTables.taskValues[MissileTaskTables.taskConstants[0]], 50.0D);
        // The counter grows by taskValues[2], the length of a decoded string, on each run.
        this.amount += MissileTaskTables.taskValues[MissileTaskTables.taskConstants[3]];
      }
    }, 0L, 2L)));
    encodedStrings[intConstants[11]].length();
  }
  
  // Tables used by the missile task; loaded when the first task is created.
  private static final class MissileTaskTables
  {
    /**
     * Index table of literal ints; entry 39 (10) sizes taskEncodedStrings and entries 7 to 36 feed
     * the sums in initTaskValues.
     */
    private static int[] taskConstants;
    /**
     * Six values derived from taskConstants and from string lengths; the task reads the counter
     * start, step, limit, color count and color bound here.
     */
    private static int[] taskValues;
    /**
     * Holds the particle name shown on each run.
     */
    private static String[] particleNames;
    /**
     * Decoded strings; slots 0 to 2 name the digest, key and cipher algorithms for
     * decryptTaskString, and the lengths of others feed taskValues.
     */
    private static String[] taskEncodedStrings;
    
    /**
     * Constants first, then strings, then values that read string lengths, and particle names
     * last, since decryptTaskString reads both taskEncodedStrings and taskValues.
     */
    static
    {
      initTaskConstants();
      initTaskEncodedStrings();
      initTaskValues();
      initParticleNames();
    }
    
    private static void initTaskConstants()
    {
      taskConstants = new int[40];
      taskConstants[0] = 0;
      taskConstants[1] = 5;
      taskConstants[2] = 1;
      taskConstants[3] = 2;
      taskConstants[4] = 3;
      taskConstants[5] = 4;
      taskConstants[6] = 6;
      taskConstants[7] = 139;
      taskConstants[8] = 154;
      taskConstants[9] = 276;
      taskConstants[10] = 213;
      taskConstants[11] = 163;
      taskConstants[12] = 275;
      taskConstants[13] = 137;
      taskConstants[14] = 136;
      taskConstants[15] = 71;
      taskConstants[16] = 83;
      taskConstants[17] = 108;
      taskConstants[18] = 30;
      taskConstants[19] = 50;
      taskConstants[20] = 29;
      taskConstants[21] = 127;
      taskConstants[22] = 24;
      taskConstants[23] = 170;
      taskConstants[24] = 143;
      taskConstants[25] = 123;
      taskConstants[26] = 36;
      taskConstants[27] = 129;
      taskConstants[28] = 184;
      taskConstants[29] = 7;
      taskConstants[30] = 82;
      taskConstants[31] = 222;
      taskConstants[32] = 221;
      taskConstants[33] = 172;
      taskConstants[34] = 46;
      taskConstants[35] = 114;
      taskConstants[36] = 112;
      taskConstants[37] = 8;
      taskConstants[38] = 9;
      taskConstants[39] = 10;
    }
    
    private static void initTaskEncodedStrings()
    {
      // Ten slots, and the calls below fill each index 0 to 9 once through taskConstants.
      taskEncodedStrings = new String[taskConstants[39]];
      taskEncodedStrings[taskConstants[0]] = decryptTaskCipher("", "");
      taskEncodedStrings[taskConstants[2]] = decryptTaskCipher("", "");
      taskEncodedStrings[taskConstants[3]] = decryptTaskCipher("", "");
      taskEncodedStrings[taskConstants[4]] = decryptTaskCipher("", "");
      taskEncodedStrings[taskConstants[5]] = decodeTaskXor("", "");
      taskEncodedStrings[taskConstants[1]] = decryptTaskDes("", "");
      taskEncodedStrings[taskConstants[6]] = decryptTaskCipher("", "");
      taskEncodedStrings[taskConstants[29]] = decodeTaskXor("", "");
      taskEncodedStrings[taskConstants[37]] = decryptTaskDes("", "");
      taskEncodedStrings[taskConstants[38]] = decryptTaskDes("", "");
    }
    
    private static void initTaskValues()
    {
      taskValues = new int[taskConstants[6]];
      // Each side is a pair of sums XORed: (139+154-276+213) ^ (163+163-275+137) = 230 ^ 188 = 90,
      // and (136+71-83+108) ^ (30+50-29+127) = 232 ^ 178 = 90. The result is 90 & (90 ^ -n), where
      // n is the length of slot 5.
      taskValues[taskConstants[0]] = (taskConstants[7] + taskConstants[8] - taskConstants[9] + taskConstants[10]
        ^ taskConstants[11] + taskConstants[11] - taskConstants[12] + taskConstants[13]) & (taskConstants[14]
        + taskConstants[15] - taskConstants[16] + taskConstants[17]
        ^ taskConstants[18] + taskConstants[19] - taskConstants[20] + taskConstants[21]
        ^ -taskEncodedStrings[taskConstants[1]].length());
      taskValues[taskConstants[2]] = taskConstants[22] + taskConstants[23] - taskConstants[24] + taskConstants[25]
        ^ taskConstants[26] + taskConstants[27] - taskConstants[11] + taskConstants[28];
      taskValues[taskConstants[3]] = taskEncodedStrings[taskConstants[6]].length();
      taskValues[taskConstants[4]] = taskEncodedStrings[taskConstants[29]].length();
      taskValues[taskConstants[5]] = taskConstants[30] + taskConstants[31] - taskConstants[32] + taskConstants[33];
      // 46 ^ 114 is 92 and 112 ^ 36 is 84, so this slot holds 92 ^ 84 = 8, later used as a key
      // length.
      taskValues[taskConstants[1]] = taskConstants[34] ^ taskConstants[35] ^ (taskConstants[36] ^ taskConstants[26]);
    }
    
    private static void initParticleNames()
    {
      // Sized by taskValues[2]; the name is decrypted from slot 3 with slot 4 as the key.
      particleNames = new String[taskValues[taskConstants[3]]];
      particleNames[taskValues[taskConstants[0]]] = decryptTaskString(taskEncodedStrings[taskConstants[4]], taskEncodedStrings[taskConstants[5]]);
    }
    
    /**
     * Same flow as decryptCipher, with taskConstants[3] = 2 as the cipher mode.
     */
    private static String decryptTaskCipher(String paramString1, String paramString2)
    {
      try
      {
        SecretKeySpec localSecretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), 
          "");
        
        Cipher localCipher = Cipher.getInstance("");
        
        localCipher.init(taskConstants[3], localSecretKeySpec);
        
        return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))), 
          StandardCharsets.UTF_8);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return null;
    }
    
    /**
     * Same repeating-key XOR as decodeXorBase64, with counters starting at taskConstants[0], which
     * is 0.
     */
    private static String decodeTaskXor(String paramString1, String paramString2)
    {
      paramString1 = new String(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      
      StringBuilder localStringBuilder = new StringBuilder();
      
      char[] arrayOfChar = paramString2.toCharArray();
      int i = taskConstants[0];
      char[] chars = paramString1.toCharArray();
      int k = chars.length;
      for (int j = taskConstants[0]; j < k; j++)
      {
        char c = chars[j];
        localStringBuilder.append((char)(c ^ arrayOfChar[(i++ % arrayOfChar.length)]));
      }
      return String.valueOf(localStringBuilder);
    }
    
    /**
     * Same flow as decryptDes; taskConstants[37] is 8, so the digest is cut to an 8-byte DES key.
     */
    private static String decryptTaskDes(String paramString1, String paramString2)
    {
      try
      {
        SecretKeySpec localSecretKeySpec = new SecretKeySpec(
          Arrays.copyOf(MessageDigest.getInstance("").digest(paramString2.getBytes(StandardCharsets.UTF_8)), taskConstants[37]), 
          "DES");
        
        Cipher localCipher = Cipher.getInstance("DES");
        
        localCipher.init(taskConstants[3], localSecretKeySpec);
        
        return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))), 
          StandardCharsets.UTF_8);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return null;
    }
    
    /**
     * Unlike the other helpers, it reads the digest algorithm, key algorithm and cipher
     * transformation from taskEncodedStrings slots 0 to 2. It cuts the key to taskValues[5] = 8
     * bytes and takes the cipher mode from taskValues[3], so it needs both tables built first.
     */
    private static String decryptTaskString(String paramString1, String paramString2)
    {
      try
      {
        SecretKeySpec localSecretKeySpec = new SecretKeySpec(
          Arrays.copyOf(MessageDigest.getInstance(taskEncodedStrings[taskConstants[0]]).digest(paramString2.getBytes(StandardCharsets.UTF_8)), taskValues[taskConstants[1]]), 
          taskEncodedStrings[taskConstants[2]]);
        
        Cipher localCipher = Cipher.getInstance(taskEncodedStrings[taskConstants[3]]);
        
        localCipher.init(taskValues[taskConstants[4]], localSecretKeySpec);
        
        return new String(localCipher.doFinal(Base64.getDecoder().decode(paramString1.getBytes(StandardCharsets.UTF_8))), 
          StandardCharsets.UTF_8);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return null;
    }
  }
}
