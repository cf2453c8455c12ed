/*
 * Holds one named set of game counters (wins, kills, beds, blocks, projectiles, resources, time
 * played and more) and moves them to and from a JSON object. Every counter has a getter and a
 * setter, and most also have an add method that raises the counter by one step value read from the
 * static tables. getKD and getWinLosses build ratios from the counters and handle zero
 * denominators separately. The static initializer fills four tables in a fixed order: index
 * numbers, decoded strings, integer values, then JSON key names. Each table is sized and filled
 * through the earlier ones, so none of the instance methods work until that initializer has
 * finished.
 */
package com.privinex.hbedwars.database.profile;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.simple.JSONObject;

/**
 * Instance fields carry only the counters and the name. All lookup state is static and shared by
 * every instance, so an instance holds no table data of its own.
 */
public class GroupData {
   /**
    * Filled first by initIntIndices. Its slots serve as array indexes into the other tables and as
    * operands for the values in intValues.
    */
   private static int[] intIndices;
   /**
    * Filled by initStringTable through the three decoders. An entry stays null when its decoder
    * fails, and any slot no assignment reaches also stays null. Several methods call length() on
    * entries, and they throw NullPointerException when they reach such a slot.
    */
   private static String[] stringTable;
   /**
    * Computed by initIntValues from intIndices and from lengths of stringTable entries. It
    * supplies the add step, the load default and the slots used in jsonKeys.
    */
   private static int[] intValues;
   /**
    * Names used as JSON keys. Slots 0 to 18 of the intIndices chain are used for writing, and
    * slots 20 to 38 are used for reading in load.
    */
   private static String[] jsonKeys;
   /**
    * Set once in the constructor and never changed. It is not written to or read from JSON, so
    * whoever stores the JSON must keep the name beside it.
    */
   private final String name;
   /**
    * Spelled winSteak throughout, including its accessor names. It is serialized like every other
    * counter.
    */
   private int wins;
   private int winSteak;
   private int bedsLost;
   private int gamesPlayed;
   private int deaths;
   private int finalKills;
   private int finalDeaths;
   private int fireballShoot;
   private int goldCollected;
   private int kills;
   private int diamondCollected;
   private int blockBreak;
   private int tntPlaced;
   private int bedsBroken;
   private int projectileShoot;
   private int projectileHit;
   private int blockPlaced;
   /**
    * The only counter without a step-based add method, and it is left out of both getJsonObject
    * and load. A value set here is lost across a save and reload through those two methods.
    */
   private int timePlayed;
   private int emeraldCollected;
   private int ironCollected;

   /**
    * Leaves every counter at the Java default of zero. Call load afterwards to fill them from
    * stored JSON.
    */
   public GroupData(String name) {
      this.name = name;
   }

   /**
    * Adds the shared step value intValues[intIndices[1]] instead of a literal. That value comes
    * from the length of a decoded string, so the step changes if that table entry changes. The int
    * addition wraps silently past Integer.MAX_VALUE.
    */
   public void addGamesPlayed() {
      this.gamesPlayed += intValues[intIndices[1]];
   }

   public int getGamesPlayed() {
      return this.gamesPlayed;
   }

   /**
    * Accepts any int, including negatives, without checks. Because getLosses subtracts wins from
    * this value, setting it below wins gives negative losses.
    */
   public void setGamesPlayed(int gamesPlayed) {
      this.gamesPlayed = gamesPlayed;
   }

   /**
    * Same step increment as addGamesPlayed. Every add method except addTimePlayed shares that
    * single step value.
    */
   public void addKills() {
      this.kills += intValues[intIndices[1]];
   }

   public int getKills() {
      return this.kills;
   }

   public void setKills(int kills) {
      this.kills = kills;
   }

   /**
    * Final kills are kept separate from kills, but getKD adds the two together before dividing.
    */
   public void addFinalKills() {
      this.finalKills += intValues[intIndices[1]];
   }

   public int getFinalKills() {
      return this.finalKills;
   }

   public void setFinalKills(int finalKills) {
      this.finalKills = finalKills;
   }

   /**
    * Counted apart from deaths. getKD sums finalDeaths with deaths to form its denominator.
    */
   public void addFinalDeaths() {
      this.finalDeaths += intValues[intIndices[1]];
   }

   public int getFinalDeaths() {
      return this.finalDeaths;
   }

   public void setFinalDeaths(int finalDeaths) {
      this.finalDeaths = finalDeaths;
   }

   public void addDeaths() {
      this.deaths += intValues[intIndices[1]];
   }

   public int getDeaths() {
      return this.deaths;
   }

   public void setDeaths(int deaths) {
      this.deaths = deaths;
   }

   public void addBedsBroken() {
      this.bedsBroken += intValues[intIndices[1]];
   }

   public int getBedsBroken() {
      return this.bedsBroken;
   }

   public void setBedsBroken(int bedsBroken) {
      this.bedsBroken = bedsBroken;
   }

   public void addBedsLost() {
      this.bedsLost += intValues[intIndices[1]];
   }

   public int getBedsLost() {
      return this.bedsLost;
   }

   public void setBedsLost(int bedsLost) {
      this.bedsLost = bedsLost;
   }

   /**
    * Raises wins without touching gamesPlayed. If callers add a win without also adding a game,
    * getLosses goes down.
    */
   public void addWins() {
      this.wins += intValues[intIndices[1]];
   }

   public int getWins() {
      return this.wins;
   }

   public void setWins(int wins) {
      this.wins = wins;
   }

   /**
    * Only ever grows by the step. The code here has no reset, so ending a streak relies on a
    * caller using setWinSteak.
    */
   public void addWinSteak() {
      this.winSteak += intValues[intIndices[1]];
   }

   public int getWinSteak() {
      return this.winSteak;
   }

   /**
    * The usual way to reset the streak, since this class offers no other means.
    */
   public void setWinSteak(int winSteak) {
      this.winSteak = winSteak;
   }

   public void addBlockBreak() {
      this.blockBreak += intValues[intIndices[1]];
   }

   public int getBlockBreak() {
      return this.blockBreak;
   }

   public void setBlockBreak(int blockBreak) {
      this.blockBreak = blockBreak;
   }

   public void addBlockPlaced() {
      this.blockPlaced += intValues[intIndices[1]];
   }

   public int getBlockPlaced() {
      return this.blockPlaced;
   }

   public void setBlockPlaced(int blockPlaced) {
      this.blockPlaced = blockPlaced;
   }

   public void addTntPlaced() {
      this.tntPlaced += intValues[intIndices[1]];
   }

   public int getTntPlaced() {
      return this.tntPlaced;
   }

   public void setTntPlaced(int tntPlaced) {
      this.tntPlaced = tntPlaced;
   }

   public void addProjectileShoot() {
      this.projectileShoot += intValues[intIndices[1]];
   }

   public int getProjectileShoot() {
      return this.projectileShoot;
   }

   public void setProjectileShoot(int projectileShoot) {
      this.projectileShoot = projectileShoot;
   }

   public void addProjectileHit() {
      this.projectileHit += intValues[intIndices[1]];
   }

   public int getProjectileHit() {
      return this.projectileHit;
   }

   public void setProjectileHit(int projectileHit) {
      this.projectileHit = projectileHit;
   }

   public void addFireballShoot() {
      this.fireballShoot += intValues[intIndices[1]];
   }

   public int getFireballShoot() {
      return this.fireballShoot;
   }

   public void setFireballShoot(int fireballShoot) {
      this.fireballShoot = fireballShoot;
   }

   /**
    * Each resource type (emerald, diamond, gold, iron) keeps its own counter and JSON key, and all
    * four use the same step.
    */
   public void addEmeraldCollected() {
      this.emeraldCollected += intValues[intIndices[1]];
   }

   public int getEmeraldCollected() {
      return this.emeraldCollected;
   }

   public void setEmeraldCollected(int emeraldCollected) {
      this.emeraldCollected = emeraldCollected;
   }

   public void addDiamondCollected() {
      this.diamondCollected += intValues[intIndices[1]];
   }

   public int getDiamondCollected() {
      return this.diamondCollected;
   }

   public void setDiamondCollected(int diamondCollected) {
      this.diamondCollected = diamondCollected;
   }

   public void addGoldCollected() {
      this.goldCollected += intValues[intIndices[1]];
   }

   public int getGoldCollected() {
      return this.goldCollected;
   }

   public void setGoldCollected(int goldCollected) {
      this.goldCollected = goldCollected;
   }

   public void addIronCollected() {
      this.ironCollected += intValues[intIndices[1]];
   }

   public int getIronCollected() {
      return this.ironCollected;
   }

   public void setIronCollected(int ironCollected) {
      this.ironCollected = ironCollected;
   }

   public int getTimePlayed() {
      return this.timePlayed;
   }

   public void setTimePlayed(int timePlayed) {
      this.timePlayed = timePlayed;
   }

   /**
    * Unlike the other add methods, this one takes the amount from the caller. No units are
    * enforced here, so callers must agree on what timePlayed counts.
    */
   public void addTimePlayed(int timePlayed) {
      this.timePlayed += timePlayed;
   }

   /**
    * Returns (kills + finalKills) / (deaths + finalDeaths) as a double. Each zero case is routed
    * through isZeroFlag and gets its own branch, so integer division by zero never happens.
    * Example: kills 6, finalKills 2, deaths 3, finalDeaths 1 reaches the last branch and gives 8 /
    * 4 = 2.0.
    */
   public double getKD() {
      double kd;
      // When the combined deaths are zero, isZeroFlag picks intIndices[0]. That is the length of a
      // one-character literal, so this branch is chosen and the ratio becomes the plain kill
      // total.
      if (isNonZero(isZeroFlag(this.deaths + this.finalDeaths) ? 1 : 0)) {
         // With no deaths, the result is the raw kill sum. For example, 5 kills, 0 final kills and
         // 0 deaths return 5.0.
         kd = this.kills + this.finalKills;
         // The length result is discarded. The call only dereferences the table entry, so a null
         // slot here throws NullPointerException.
         stringTable[intIndices[107]].length();
         "".length();
         // This can return 0.0 early in place of the kill sum, depending on the length of a
         // decoded table entry.
         if (isNegative(stringTable[intIndices[108]].length())) {
            return 0.0D;
         }
      } else if (isNonZero(isZeroFlag(this.kills + this.finalKills) ? 1 : 0)) {
         kd = 0.0D;
         stringTable[intIndices[109]].length();
         "".length();
         // This compares the lengths of two decoded entries, and if they differ it returns the
         // same 0.0 that kd already holds.
         if (isNotEqual(stringTable[intIndices[110]].length(), stringTable[intIndices[111]].length())) {
            return 0.0D;
         }
      } else {
         // Both sums are cast to double before dividing, so 7 kills over 2 deaths gives 3.5, not
         // the truncated 3.
         kd = (double)(this.kills + this.finalKills) / (double)(this.deaths + this.finalDeaths);
      }
      return kd;
   }

   /**
    * Derived, not stored. Example: 10 games with 4 wins gives 6 losses. If the setters make wins
    * exceed gamesPlayed, the result is negative.
    */
   public int getLosses() {
      return this.gamesPlayed - this.wins;
   }

   /**
    * Returns wins divided by losses, with the same zero handling as getKD. Example: 4 wins over 6
    * losses reaches the last branch and gives about 0.667.
    */
   public double getWinLosses() {
      double ratio;
      // Zero losses choose this branch, so the ratio is the win count itself. For example, 3 wins
      // and 3 games give 3.0.
      if (isNonZero(isZeroFlag(this.getLosses()) ? 1 : 0)) {
         ratio = this.wins;
         stringTable[intIndices[102]].length();
         "".length();
         // The early return depends on an XOR of four index constants being zero. When it is not
         // taken, ratio keeps the win count.
         if (isZero(intIndices[0] ^ intIndices[40] ^ (intIndices[103] ^ intIndices[66]))) {
            return 0.0D;
         }
      } else if (isNonZero(isZeroFlag(this.wins) ? 1 : 0)) {
         ratio = 0.0D;
         stringTable[intIndices[104]].length();
         "".length();
         // This compares the lengths of two decoded entries, and may return 0.0 early, which
         // equals the value already held.
         if (isLessThan(stringTable[intIndices[105]].length(), stringTable[intIndices[106]].length())) {
            return 0.0D;
         }
      } else {
         // The int result of getLosses is widened to double by the division, so no integer
         // truncation occurs.
         ratio = (double)this.wins / this.getLosses();
      }
      return ratio;
   }

   public String getName() {
      return this.name;
   }

   /**
    * Writes 19 counters under keys taken from jsonKeys. Values are put as autoboxed Integers.
    * timePlayed and name are not included. json-simple's JSONObject is a raw map, so the key type
    * is not checked.
    */
   public JSONObject getJsonObject() {
      JSONObject json = new JSONObject();
      // Each key slot is found in two steps: intIndices gives a position in intValues, and that
      // value gives the slot in jsonKeys. A null key is stored as-is if its decoder failed.
      json.put(jsonKeys[intValues[intIndices[0]]], this.gamesPlayed);
      // The discarded length() calls between the puts only dereference table entries. A null entry
      // stops serialization part-way with NullPointerException, and the partly filled object is
      // lost.
      stringTable[intIndices[1]].length();
      json.put(jsonKeys[intValues[intIndices[1]]], this.finalKills);
      stringTable[intIndices[0]].length();
      json.put(jsonKeys[intValues[intIndices[2]]], this.kills);
      stringTable[intIndices[2]].length();
      json.put(jsonKeys[intValues[intIndices[3]]], this.finalDeaths);
      stringTable[intIndices[3]].length();
      json.put(jsonKeys[intValues[intIndices[4]]], this.deaths);
      stringTable[intIndices[4]].length();
      json.put(jsonKeys[intValues[intIndices[5]]], this.bedsBroken);
      stringTable[intIndices[5]].length();
      json.put(jsonKeys[intValues[intIndices[6]]], this.bedsLost);
      stringTable[intIndices[6]].length();
      json.put(jsonKeys[intValues[intIndices[7]]], this.wins);
      stringTable[intIndices[7]].length();
      json.put(jsonKeys[intValues[intIndices[8]]], this.winSteak);
      stringTable[intIndices[8]].length();
      json.put(jsonKeys[intValues[intIndices[9]]], this.blockBreak);
      stringTable[intIndices[9]].length();
      json.put(jsonKeys[intValues[intIndices[10]]], this.blockPlaced);
      stringTable[intIndices[10]].length();
      json.put(jsonKeys[intValues[intIndices[11]]], this.tntPlaced);
      stringTable[intIndices[11]].length();
      json.put(jsonKeys[intValues[intIndices[12]]], this.projectileShoot);
      stringTable[intIndices[12]].length();
      json.put(jsonKeys[intValues[intIndices[13]]], this.projectileHit);
      stringTable[intIndices[13]].length();
      json.put(jsonKeys[intValues[intIndices[14]]], this.fireballShoot);
      stringTable[intIndices[14]].length();
      json.put(jsonKeys[intValues[intIndices[15]]], this.emeraldCollected);
      stringTable[intIndices[15]].length();
      json.put(jsonKeys[intValues[intIndices[16]]], this.diamondCollected);
      stringTable[intIndices[16]].length();
      json.put(jsonKeys[intValues[intIndices[17]]], this.goldCollected);
      stringTable[intIndices[17]].length();
      json.put(jsonKeys[intValues[intIndices[18]]], this.ironCollected);
      stringTable[intIndices[18]].length();
      // The caller gets a new object on every call. Changing it does not affect this instance.
      return json;
   }

   /**
    * Overwrites the same 19 counters from a JSON object and returns this so calls can be chained.
    * Missing keys fall back to the default intValues[intIndices[0]]. timePlayed is left unchanged.
    */
   public GroupData load(JSONObject json) {
      // Going through toString and Integer.parseInt accepts Long values, as json-simple's parser
      // produces, as well as numeric strings. Text that is not an integer, or a number outside the
      // int range, throws NumberFormatException and leaves the earlier fields already overwritten.
      this.gamesPlayed = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[20]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      // Reads through the jsonKeys chain from slot 21, while getJsonObject writes finalKills
      // through the chain from slot 1. A round trip only works if both chains resolve to the same
      // key string.
      this.finalKills = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[21]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.kills = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[22]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.finalDeaths = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[23]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.deaths = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[24]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.bedsBroken = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[25]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.bedsLost = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[26]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.wins = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[27]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.winSteak = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[28]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.blockBreak = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[29]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.blockPlaced = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[30]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.tntPlaced = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[31]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.projectileShoot = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[32]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.projectileHit = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[33]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.fireballShoot = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[34]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.emeraldCollected = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[35]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.diamondCollected = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[36]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.goldCollected = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[37]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      this.ironCollected = Integer.parseInt(json.getOrDefault(jsonKeys[intValues[intIndices[38]]], Integer.valueOf(intValues[intIndices[0]])).toString());
      return this;
   }

   /**
    * Fills 162 slots from constant integer expressions. It must run first, because every other
    * initializer indexes through this array.
    */
   private static void initIntIndices() {
      // Its length sets the highest slot any later code may use. Reading intIndices[162] or above
      // would throw ArrayIndexOutOfBoundsException.
      intIndices = new int[162];
      // Slot 0 holds the length of a one-character literal. isZeroFlag and isLessThanFlag use this
      // slot for their true case.
      intIndices[0] = " ".length();
      intIndices[1] = (6 ^ 0x7d ^ (0x6d ^ 0x2b)) & (145 + 19 - 83 + 68 ^ 45 + 71 - 0 + 52 ^ -" ".length());
      // Slot 2 holds the length of a two-space literal, which is 2, the value of
      // Cipher.DECRYPT_MODE. The hashed-key and DES decoders pass it to Cipher.init.
      intIndices[2] = "  ".length();
      intIndices[3] = "   ".length();
      intIndices[4] = 0x6e ^ 0x6a;
      intIndices[5] = 0x2f ^ 0x2a;
      intIndices[6] = 158 + 115 - 132 + 39 ^ 101 + 85 - 24 + 16;
      intIndices[7] = 43 + 67 - 74 + 113 ^ 54 + 25 - -22 + 45;
      intIndices[8] = 0x3a ^ 0x77 ^ (0x35 ^ 0x70);
      intIndices[9] = 0x11 ^ 0x18;
      intIndices[10] = 0x2d ^ 0x27;
      intIndices[11] = 0x66 ^ 0x6d;
      intIndices[12] = 0xa0 ^ 0xb5 ^ (0x96 ^ 0x8f);
      intIndices[13] = 45 + 41 - -5 + 99 ^ 143 + 12 - 57 + 81;
      intIndices[14] = 0xa0 ^ 0xae;
      intIndices[15] = 0x31 ^ 0x3e;
      intIndices[16] = 0x7c ^ 0x6c;
      intIndices[17] = 0xdb ^ 0xb3 ^ (0x71 ^ 8);
      intIndices[18] = 61 + 83 - 66 + 54 ^ 38 + 125 - 97 + 84;
      intIndices[19] = 0xaa ^ 0x8c;
      intIndices[20] = 37 + 38 - -20 + 65 ^ 41 + 71 - -13 + 54;
      intIndices[21] = 0xcc ^ 0xbe ^ (0x30 ^ 0x56);
      intIndices[22] = 0x51 ^ 0x44;
      intIndices[23] = 116 + 41 - 58 + 36 ^ 40 + 42 - -61 + 2;
      intIndices[24] = 0x87 ^ 0x90;
      intIndices[25] = 96 + 24 - 12 + 53 ^ 40 + 148 - 183 + 180;
      intIndices[26] = 0x48 ^ 0x38 ^ (0xb ^ 0x62);
      intIndices[27] = 27 + 82 - 24 + 48 ^ 93 + 37 - 65 + 94;
      intIndices[28] = 0xdd ^ 0xc6;
      intIndices[29] = 110 + 199 - 163 + 75 ^ 187 + 62 - 170 + 114;
      intIndices[30] = 31 + 6 - -30 + 111 ^ 44 + 90 - 99 + 140;
      intIndices[31] = 0xc ^ 0x66 ^ (0xc9 ^ 0xbd);
      intIndices[32] = 0x81 ^ 0x9c ^ "  ".length();
      intIndices[33] = 0x41 ^ 0x61;
      intIndices[34] = 0x97 ^ 0xb6;
      intIndices[35] = 0xf3 ^ 0xc7 ^ (0x9b ^ 0x8d);
      intIndices[36] = 0x6a ^ 0x49;
      intIndices[37] = 0xbf ^ 0x85 ^ (0x47 ^ 0x59);
      intIndices[38] = 0xd ^ 0x21 ^ (0x59 ^ 0x50);
      intIndices[39] = 0x18 ^ 0x3f;
      intIndices[40] = 3 ^ 0x2b;
      intIndices[41] = 0x69 ^ 0x40;
      intIndices[42] = 0x94 ^ 0xad ^ (0xaa ^ 0xb9);
      intIndices[43] = 0x47 ^ 0x6c;
      intIndices[44] = 0xca ^ 0xb9 ^ (0x7d ^ 0x22);
      intIndices[45] = 116 + 85 - 106 + 40 ^ 55 + 41 - -2 + 72;
      intIndices[46] = 72 + 77 - 53 + 40 ^ 65 + 127 - 139 + 113;
      intIndices[47] = 0xb1 ^ 0x9e;
      intIndices[48] = 0x3b ^ 0xb;
      intIndices[49] = 0xa ^ 0x26 ^ (0x27 ^ 0x3a);
      intIndices[50] = 0x88 ^ 0xba;
      intIndices[51] = 0xb2 ^ 0xb7 ^ (0x84 ^ 0xb2);
      intIndices[52] = 99 + 82 - 131 + 106 ^ 36 + 110 - 53 + 75;
      intIndices[53] = 0x69 ^ 0x5c;
      intIndices[54] = 0x13 ^ 0x43 ^ (0x2c ^ 0x4a);
      intIndices[55] = 0xf3 ^ 0xc4;
      intIndices[56] = 0x49 ^ 0x71;
      intIndices[57] = 0x8a ^ 0xb3;
      intIndices[58] = 0x5b ^ 0x61;
      intIndices[59] = 0xe ^ 0x54 ^ (0x34 ^ 0x55);
      intIndices[60] = 2 ^ 0x3e;
      intIndices[61] = 0x66 ^ 0x5b;
      intIndices[62] = 0x8c ^ 0xb2;
      intIndices[63] = 0x40 ^ 0x7f;
      intIndices[64] = 0x28 ^ 0x68;
      intIndices[65] = 0x9b ^ 0xa6 ^ (0xd2 ^ 0xae);
      intIndices[66] = 0x82 ^ 0xc0;
      intIndices[67] = 0xd9 ^ 0x9a;
      intIndices[68] = 0x6f ^ 0x2b;
      intIndices[69] = 0x27 ^ 0x62;
      intIndices[70] = 2 ^ 0x44;
      intIndices[71] = 0x61 ^ 0x16 ^ (0x68 ^ 0x58);
      intIndices[72] = 0xd0 ^ 0x98;
      intIndices[73] = 0xa8 ^ 0x89 ^ (0 ^ 0x68);
      intIndices[74] = 0x37 ^ 0x7d;
      intIndices[75] = 0xb ^ 0x1b ^ (0x98 ^ 0xc3);
      intIndices[76] = 0x35 ^ 0x79;
      intIndices[77] = 0x42 ^ 0xf;
      intIndices[78] = 0x41 ^ 0xf;
      intIndices[79] = 0x78 ^ 0x37;
      intIndices[80] = 0x7e ^ 0x2e;
      intIndices[81] = 0xbd ^ 0xb8 ^ (0x1f ^ 0x4b);
      intIndices[82] = 0xd1 ^ 0xc5 ^ (0xed ^ 0xab);
      intIndices[83] = 0xee ^ 0xbd;
      intIndices[84] = 0x2c ^ 0x78;
      intIndices[85] = 0x72 ^ 8 ^ (0x3b ^ 0x14);
      intIndices[86] = 0x15 ^ 0x43;
      intIndices[87] = 0x17 ^ 0x40;
      intIndices[88] = 0xf0 ^ 0xa8;
      intIndices[89] = 192 + 130 - 113 + 2 ^ 66 + 118 - 115 + 69;
      intIndices[90] = 78 + 127 - 142 + 94 ^ 34 + 0 - -91 + 74;
      intIndices[91] = 0xed ^ 0xb6;
      intIndices[92] = 0xf ^ 0x53;
      intIndices[93] = 0x1e ^ 0x43;
      intIndices[94] = 3 + 121 - 30 + 109 ^ 118 + 129 - 110 + 12;
      intIndices[95] = 0xfd ^ 0xa2;
      intIndices[96] = 10 + 143 - 128 + 197 ^ 28 + 42 - -29 + 91;
      intIndices[97] = 0x19 ^ 0x78;
      intIndices[98] = 0xfa ^ 0x98;
      intIndices[99] = 0x17 ^ 0x74;
      intIndices[100] = 3 ^ 0x67;
      intIndices[101] = 0x7a ^ 0x1f;
      intIndices[102] = 0xd8 ^ 0xbe;
      intIndices[103] = 0x4a ^ 0x25;
      intIndices[104] = 0x17 ^ 0x70;
      intIndices[105] = "  ".length() ^ (0xc0 ^ 0xaa);
      intIndices[106] = 191 + 104 - 68 + 10 ^ 46 + 77 - 118 + 127;
      intIndices[107] = 0x7e ^ 0x2c ^ (0xd ^ 0x35);
      intIndices[108] = 0xfb ^ 0xa4 ^ (0x15 ^ 0x21);
      intIndices[109] = 0xae ^ 0xc2;
      intIndices[110] = 0xac ^ 0xc1;
      intIndices[111] = 0x4d ^ 0x23;
      intIndices[112] = 122 + 95 - 105 + 34 + (0xe4 ^ 0x8a) - (0x17 ^ 0x5d) + (0x9b ^ 0x96);
      intIndices[113] = (0x21 ^ 0x4c) + (0xb2 ^ 0xc7) - (114 + 60 - 167 + 152) + (0x49 ^ 1);
      intIndices[114] = -" ".length();
      intIndices[115] = 0xe3 ^ 0x93;
      intIndices[116] = 0xd7 ^ 0xc7 ^ (0x37 ^ 0x56);
      intIndices[117] = (0xe0 ^ 0xa0) + (0xa6 ^ 0x90) - -(0x51 ^ 0x4e) + (0x81 ^ 0xa5);
      intIndices[118] = 12 + 143 - 16 + 50;
      intIndices[119] = 57 + 46 - -58 + 3;
      intIndices[120] = 0x1e ^ 0x6c;
      intIndices[121] = "  ".length() + (0x33 ^ 3) - -" ".length() + (0x7e ^ 0x30);
      intIndices[122] = (0x17 ^ 0x6a) + (0x53 ^ 0x6b) - (74 + 22 - -61 + 11) + (152 + 70 - 116 + 53);
      intIndices[123] = 0xde ^ 0xc2 ^ (0x10 ^ 0x79);
      intIndices[124] = 60 + 140 - 196 + 145;
      intIndices[125] = 12 + 137 - 105 + 96;
      intIndices[126] = 69 + 51 - 114 + 130;
      intIndices[127] = 52 + 151 - 111 + 76;
      intIndices[128] = 136 + 80 - 88 + 52;
      intIndices[129] = 27 + 82 - -136 + 2 ^ 50 + 84 - 16 + 22;
      intIndices[130] = 125 + 71 - 169 + 110;
      intIndices[131] = (0x83 ^ 0x94) + (0x7c ^ 0x19) - (0x7e ^ 0x2f) + (0x7b ^ 0x14);
      intIndices[132] = (0xc4 ^ 0x87) + (0x26 ^ 0x1c) - -(0xce ^ 0xc7) + (0xb6 ^ 0x8f);
      intIndices[133] = (0xf4 ^ 0xa0) + (0xa2 ^ 0xc1) - (10 + 56 - 18 + 119) + (47 + 84 - 120 + 119);
      intIndices[134] = 0x1d ^ 0x73 ^ (0x98 ^ 0x85);
      intIndices[135] = (0x5a ^ 0x50) + (2 ^ 0x14) - -(0xc3 ^ 0x98) + (0xd ^ 0x62);
      intIndices[136] = 56 + 3 - 2 + 105;
      intIndices[137] = 0x39 ^ 0x58 ^ (0xa1 ^ 0xb6);
      intIndices[138] = -(0x30 ^ 0x3b);
      intIndices[139] = 0xd4 ^ 0xa4 ^ (0x62 ^ 0x6f);
      intIndices[140] = (0x5b ^ 1) + (126 + 188 - 150 + 26) - (0x5e ^ 0x11) + (0x86 ^ 0xb5);
      intIndices[141] = (0x78 ^ 0x7e) + (8 ^ 0x59) - (0x14 ^ 0x24) + (55 + 90 - 14 + 14);
      intIndices[142] = 98 + 67 - 138 + 118 + (0x17 ^ 0x7b) - (200 + 109 - 285 + 204) + (111 + 113 - 145 + 62);
      intIndices[143] = 102 + 131 - 156 + 102;
      intIndices[144] = (0xe1 ^ 0xb0) + (0x27 ^ 0x4e) - (46 + 94 - 50 + 38) + (0x36 ^ 0x54);
      intIndices[145] = (0 ^ 0x41) + (0x6b ^ 0x60) - (0x73 ^ 0x6c) + (0xe ^ 0x76);
      intIndices[146] = (0x16 ^ 0x1a) + (0x23 ^ 0x56) - (0xf6 ^ 0xa5) + (0x1a ^ 0x43);
      intIndices[147] = 5 + 78 - 55 + 155;
      intIndices[148] = 129 + 114 - 117 + 5;
      intIndices[149] = 32 + 94 - 118 + 137;
      intIndices[150] = 45 + 95 - 54 + 46;
      intIndices[151] = (0xeb ^ 0xb6) + (0x9a ^ 0xba) - -(0x40 ^ 0x58) + (0x14 ^ 0x12);
      intIndices[152] = (0x13 ^ 0xd) + (0x26 ^ 0x2a) - -(0x42 ^ 0x18) + (4 ^ 0x11);
      intIndices[153] = 5 + 79 - 73 + 117;
      intIndices[154] = 45 + 12 - 36 + 106 ^ "   ".length();
      intIndices[155] = 45 + 41 - 59 + 116;
      intIndices[156] = 171 + 68 - 72 + 10;
      intIndices[157] = 108 + 71 - 173 + 146;
      intIndices[158] = 74 + 20 - 50 + 100 + (0xc1 ^ 0xa8) - (0x6d ^ 0x3f) + (9 ^ 0x1c);
      intIndices[159] = (0xf8 ^ 0x81) + (0xdd ^ 0x8d) - (21 + 0 - 7 + 169) + (24 + 20 - 34 + 135);
      intIndices[160] = (0x56 ^ 0x7b) + (0xd4 ^ 0xa2) - (0x88 ^ 0xa4) + (0x79 ^ 0x76);
      intIndices[161] = 0x5c ^ 9 ^ (0x1b ^ 0x3a);
   }

   /**
    * Decodes each string entry with one of the three decoders that read nothing from stringTable.
    * A slot that no statement here assigns stays null.
    */
   private static void initStringTable() {
      // The array is sized from an index slot, so intIndices must already be filled when this
      // runs.
      stringTable = new String[intIndices[137]];
      // Each call site passes an (encoded, key) pair. A decoder that fails prints its stack trace
      // and stores null here.
      stringTable[intIndices[1]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[0]] = xorDecodeBase64("", "");
      stringTable[intIndices[2]] = decryptWithHashedKey("", "");
      stringTable[intIndices[3]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[4]] = decryptWithHashedKey("", "");
      stringTable[intIndices[5]] = decryptWithHashedKey("", "");
      stringTable[intIndices[6]] = xorDecodeBase64("", "");
      stringTable[intIndices[7]] = decryptWithHashedKey("", "");
      stringTable[intIndices[8]] = xorDecodeBase64("", "");
      stringTable[intIndices[9]] = decryptWithHashedKey("", "");
      stringTable[intIndices[10]] = decryptWithHashedKey("", "");
      stringTable[intIndices[11]] = xorDecodeBase64("", "");
      stringTable[intIndices[12]] = xorDecodeBase64("", "");
      stringTable[intIndices[13]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[14]] = xorDecodeBase64("", "");
      stringTable[intIndices[15]] = decryptWithHashedKey("", "");
      stringTable[intIndices[16]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[17]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[18]] = decryptWithHashedKey("", "");
      stringTable[intIndices[20]] = decryptWithHashedKey("", "");
      stringTable[intIndices[21]] = decryptWithHashedKey("", "");
      stringTable[intIndices[22]] = decryptWithHashedKey("", "");
      stringTable[intIndices[23]] = decryptWithHashedKey("", "");
      stringTable[intIndices[24]] = xorDecodeBase64("", "");
      stringTable[intIndices[25]] = xorDecodeBase64("", "");
      stringTable[intIndices[26]] = xorDecodeBase64("", "");
      stringTable[intIndices[27]] = decryptWithHashedKey("", "");
      stringTable[intIndices[28]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[29]] = xorDecodeBase64("", "");
      stringTable[intIndices[30]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[31]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[32]] = decryptWithHashedKey("", "");
      stringTable[intIndices[33]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[34]] = xorDecodeBase64("", "");
      stringTable[intIndices[35]] = xorDecodeBase64("", "");
      stringTable[intIndices[36]] = xorDecodeBase64("", "");
      stringTable[intIndices[37]] = decryptWithHashedKey("", "");
      stringTable[intIndices[38]] = decryptWithDesTruncatedKey("", "");
      // Slot 19 is filled out of sequence, after slot 38. Its value is used later as the key
      // argument for one jsonKeys entry.
      stringTable[intIndices[19]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[39]] = xorDecodeBase64("", "");
      stringTable[intIndices[40]] = decryptWithHashedKey("", "");
      stringTable[intIndices[41]] = decryptWithHashedKey("", "");
      stringTable[intIndices[42]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[43]] = xorDecodeBase64("", "");
      stringTable[intIndices[44]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[45]] = xorDecodeBase64("", "");
      stringTable[intIndices[46]] = decryptWithHashedKey("", "");
      stringTable[intIndices[47]] = xorDecodeBase64("", "");
      stringTable[intIndices[48]] = decryptWithHashedKey("", "");
      stringTable[intIndices[49]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[50]] = xorDecodeBase64("", "");
      stringTable[intIndices[51]] = decryptWithHashedKey("", "");
      stringTable[intIndices[52]] = xorDecodeBase64("", "");
      stringTable[intIndices[53]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[54]] = decryptWithHashedKey("", "");
      stringTable[intIndices[55]] = decryptWithHashedKey("", "");
      stringTable[intIndices[56]] = decryptWithHashedKey("", "");
      stringTable[intIndices[57]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[58]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[59]] = xorDecodeBase64("", "");
      stringTable[intIndices[60]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[61]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[62]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[63]] = xorDecodeBase64("", "");
      stringTable[intIndices[64]] = xorDecodeBase64("", "");
      stringTable[intIndices[65]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[66]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[67]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[68]] = xorDecodeBase64("", "");
      stringTable[intIndices[69]] = decryptWithHashedKey("", "");
      stringTable[intIndices[70]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[71]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[72]] = decryptWithHashedKey("", "");
      stringTable[intIndices[73]] = decryptWithHashedKey("", "");
      stringTable[intIndices[74]] = xorDecodeBase64("", "");
      stringTable[intIndices[75]] = xorDecodeBase64("", "");
      stringTable[intIndices[76]] = xorDecodeBase64("", "");
      stringTable[intIndices[77]] = xorDecodeBase64("", "");
      stringTable[intIndices[78]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[79]] = xorDecodeBase64("", "");
      stringTable[intIndices[80]] = xorDecodeBase64("", "");
      stringTable[intIndices[81]] = decryptWithHashedKey("", "");
      stringTable[intIndices[82]] = xorDecodeBase64("", "");
      stringTable[intIndices[83]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[84]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[85]] = xorDecodeBase64("", "");
      stringTable[intIndices[86]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[87]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[88]] = decryptWithHashedKey("", "");
      stringTable[intIndices[89]] = decryptWithHashedKey("", "");
      stringTable[intIndices[90]] = decryptWithHashedKey("", "");
      stringTable[intIndices[91]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[92]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[93]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[94]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[95]] = xorDecodeBase64("", "");
      stringTable[intIndices[96]] = decryptWithHashedKey("", "");
      stringTable[intIndices[97]] = decryptWithHashedKey("", "");
      stringTable[intIndices[98]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[99]] = decryptWithHashedKey("", "");
      stringTable[intIndices[100]] = xorDecodeBase64("", "");
      stringTable[intIndices[101]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[102]] = xorDecodeBase64("", "");
      stringTable[intIndices[104]] = xorDecodeBase64("", "");
      stringTable[intIndices[105]] = xorDecodeBase64("", "");
      stringTable[intIndices[106]] = xorDecodeBase64("", "");
      stringTable[intIndices[107]] = xorDecodeBase64("", "");
      stringTable[intIndices[108]] = xorDecodeBase64("", "");
      stringTable[intIndices[109]] = xorDecodeBase64("", "");
      stringTable[intIndices[110]] = decryptWithHashedKey("", "");
      stringTable[intIndices[111]] = decryptWithHashedKey("", "");
      // Slot 103 is filled after slots 104 to 111. initIntValues reads its length as the add step,
      // so it must be set before that method runs.
      stringTable[intIndices[103]] = xorDecodeBase64("", "");
      stringTable[intIndices[115]] = xorDecodeBase64("", "");
      stringTable[intIndices[116]] = decryptWithDesTruncatedKey("", "");
      // Slot 120 is read both as a length in initIntValues and as an index operand. It must be
      // filled before initIntValues runs.
      stringTable[intIndices[120]] = decryptWithHashedKey("", "");
      // Slots 134, 161 and 123 hold the digest, key and cipher algorithm names that
      // decryptWithDigestKey passes to the JCA factories.
      stringTable[intIndices[134]] = decryptWithDesTruncatedKey("", "");
      stringTable[intIndices[161]] = decryptWithHashedKey("", "");
      stringTable[intIndices[123]] = decryptWithDesTruncatedKey("", "");
   }

   /**
    * Computes integer values from index constants and decoded-string lengths. It runs after
    * initStringTable because several entries call length() on that table.
    */
   private static void initIntValues() {
      // The array length comes from index slot 39. Every intValues slot used here must fall below
      // it.
      intValues = new int[intIndices[39]];
      // This is the step that every add method uses. It equals the character length of decoded
      // entry 103, so it depends on that decoder's output.
      intValues[intIndices[1]] = stringTable[intIndices[103]].length();
      // The value stored here serves as the default in load and as the key slot for gamesPlayed in
      // getJsonObject.
      intValues[intIndices[0]] = (intIndices[112] ^ intIndices[113])
            & (intIndices[83] ^ intIndices[28] ^ intIndices[114]);
      // The value at intIndices[2] becomes the cipher mode for decryptWithDigestKey and
      // decryptTruncatedKey. It is the length of a decoded string.
      intValues[intIndices[2]] = stringTable[intIndices[115]].length();
      intValues[intIndices[3]] = stringTable[intIndices[116]].length();
      intValues[intIndices[4]] = intIndices[117] ^ intIndices[118];
      intValues[intIndices[5]] = intIndices[10] + intIndices[119] - intIndices[120] + intIndices[121]
            ^ intIndices[108] + intIndices[5] - intIndices[100] + intIndices[122];
      intValues[intIndices[6]] = intIndices[123] ^ intIndices[107] ^ (intIndices[124] ^ intIndices[125]);
      intValues[intIndices[7]] = intIndices[4] ^ intIndices[3];
      // The value at intIndices[8] is the byte count decryptTruncatedKey keeps from its digest.
      intValues[intIndices[8]] = intIndices[91] + intIndices[116] - intIndices[54] + intIndices[41]
            ^ intIndices[36] + intIndices[126] - intIndices[127] + intIndices[128];
      intValues[intIndices[9]] = intIndices[129] ^ intIndices[120];
      intValues[intIndices[10]] = intIndices[5] ^ intIndices[29] ^ (intIndices[130] ^ intIndices[131]);
      intValues[intIndices[11]] = intIndices[128] ^ intIndices[132];
      intValues[intIndices[12]] = intIndices[133] + intIndices[48] - intIndices[71] + intIndices[62]
            ^ intIndices[87] + intIndices[45] - intIndices[134] + intIndices[119];
      intValues[intIndices[13]] = intIndices[44] ^ intIndices[34];
      intValues[intIndices[14]] = intIndices[62] ^ intIndices[104] ^ (intIndices[135] ^ intIndices[118]);
      intValues[intIndices[15]] = intIndices[136] ^ intIndices[126] ^ (intIndices[7] ^ intIndices[35]);
      intValues[intIndices[16]] = intIndices[137] ^ intIndices[46] ^ (intIndices[89] ^ intIndices[17]);
      intValues[intIndices[17]] = intIndices[43] + intIndices[28] - intIndices[10] + intIndices[97]
            ^ intIndices[56] + intIndices[63] - intIndices[138] + intIndices[10];
      intValues[intIndices[18]] = intIndices[121] + intIndices[77] - intIndices[139] + intIndices[80]
            ^ intIndices[71] + intIndices[111] - intIndices[92] + intIndices[90];
      intValues[intIndices[20]] = intIndices[68] ^ intIndices[87];
      intValues[intIndices[21]] = intIndices[19] ^ intIndices[137] ^ (intIndices[140] ^ intIndices[141]);
      intValues[intIndices[22]] = intIndices[142] ^ intIndices[143];
      intValues[intIndices[23]] = intIndices[144] ^ intIndices[145] ^ (intIndices[105] ^ intIndices[71]);
      intValues[intIndices[24]] = intIndices[146] + intIndices[48] - intIndices[60] + intIndices[53]
            ^ intIndices[136] + intIndices[97] - intIndices[147] + intIndices[91];
      intValues[intIndices[25]] = intIndices[0] ^ intIndices[18] ^ (intIndices[27] ^ intIndices[17]);
      intValues[intIndices[26]] = intIndices[19] + intIndices[148] - intIndices[75] + intIndices[88]
            ^ intIndices[70] + intIndices[65] - intIndices[52] + intIndices[92];
      intValues[intIndices[27]] = intIndices[55] ^ intIndices[27] ^ (intIndices[142] ^ intIndices[149]);
      intValues[intIndices[28]] = intIndices[0] ^ intIndices[27];
      intValues[intIndices[29]] = intIndices[22] ^ intIndices[9];
      intValues[intIndices[30]] = intIndices[103] ^ intIndices[120];
      intValues[intIndices[31]] = intIndices[38] ^ intIndices[59];
      intValues[intIndices[32]] = intIndices[150] ^ intIndices[151];
      intValues[intIndices[33]] = intIndices[137] ^ intIndices[86];
      intValues[intIndices[34]] = intIndices[85] + intIndices[152] - intIndices[153] + intIndices[77]
            ^ intIndices[154] + intIndices[42] - intIndices[145] + intIndices[152];
      intValues[intIndices[35]] = intIndices[69] + intIndices[92] - intIndices[89] + intIndices[107]
            ^ intIndices[110] + intIndices[155] - intIndices[156] + intIndices[69];
      // This mixes two index constants with the length of decoded entry 120, so it also depends on
      // that decoder.
      intValues[intIndices[36]] = intIndices[27] ^ intIndices[56] ^ stringTable[intIndices[120]].length();
      intValues[intIndices[37]] = intIndices[157] ^ intIndices[158];
      intValues[intIndices[38]] = intIndices[159] ^ intIndices[160];
      // Slot 19 of intValues sets the size of jsonKeys in initJsonKeys.
      intValues[intIndices[19]] = intIndices[43] ^ intIndices[13];
   }

   /**
    * Builds each JSON key name from two consecutive stringTable entries, used as encoded text and
    * key. It uses the two decoders that depend on stringTable and intValues, which is why it runs
    * last.
    */
   private static void initJsonKeys() {
      // The array length comes from intValues, so the jsonKeys slots that getJsonObject and load
      // reach must fall below it.
      jsonKeys = new String[intValues[intIndices[19]]];
      jsonKeys[intValues[intIndices[0]]] = xorDecodeBase64Counted(stringTable[intIndices[20]], stringTable[intIndices[21]]);
      jsonKeys[intValues[intIndices[1]]] = xorDecodeBase64Counted(stringTable[intIndices[22]], stringTable[intIndices[23]]);
      jsonKeys[intValues[intIndices[2]]] = decryptWithDigestKey(stringTable[intIndices[24]], stringTable[intIndices[25]]);
      jsonKeys[intValues[intIndices[3]]] = xorDecodeBase64Counted(stringTable[intIndices[26]], stringTable[intIndices[27]]);
      jsonKeys[intValues[intIndices[4]]] = xorDecodeBase64Counted(stringTable[intIndices[28]], stringTable[intIndices[29]]);
      jsonKeys[intValues[intIndices[5]]] = decryptWithDigestKey(stringTable[intIndices[30]], stringTable[intIndices[31]]);
      jsonKeys[intValues[intIndices[6]]] = decryptTruncatedKey(stringTable[intIndices[32]], stringTable[intIndices[33]]);
      jsonKeys[intValues[intIndices[7]]] = decryptTruncatedKey(stringTable[intIndices[34]], stringTable[intIndices[35]]);
      jsonKeys[intValues[intIndices[8]]] = decryptTruncatedKey(stringTable[intIndices[36]], stringTable[intIndices[37]]);
      // This pair uses entries 38 and 19, not 38 and 39, because slot 19 was filled separately in
      // initStringTable.
      jsonKeys[intValues[intIndices[9]]] = decryptTruncatedKey(stringTable[intIndices[38]], stringTable[intIndices[19]]);
      jsonKeys[intValues[intIndices[10]]] = xorDecodeBase64Counted(stringTable[intIndices[39]], stringTable[intIndices[40]]);
      jsonKeys[intValues[intIndices[11]]] = xorDecodeBase64Counted(stringTable[intIndices[41]], stringTable[intIndices[42]]);
      jsonKeys[intValues[intIndices[12]]] = xorDecodeBase64Counted(stringTable[intIndices[43]], stringTable[intIndices[44]]);
      jsonKeys[intValues[intIndices[13]]] = decryptWithDigestKey(stringTable[intIndices[45]], stringTable[intIndices[46]]);
      jsonKeys[intValues[intIndices[14]]] = decryptWithDigestKey(stringTable[intIndices[47]], stringTable[intIndices[48]]);
      jsonKeys[intValues[intIndices[15]]] = xorDecodeBase64Counted(stringTable[intIndices[49]], stringTable[intIndices[50]]);
      jsonKeys[intValues[intIndices[16]]] = decryptTruncatedKey(stringTable[intIndices[51]], stringTable[intIndices[52]]);
      jsonKeys[intValues[intIndices[17]]] = decryptWithDigestKey(stringTable[intIndices[53]], stringTable[intIndices[54]]);
      jsonKeys[intValues[intIndices[18]]] = decryptWithDigestKey(stringTable[intIndices[55]], stringTable[intIndices[56]]);
      jsonKeys[intValues[intIndices[20]]] = decryptTruncatedKey(stringTable[intIndices[57]], stringTable[intIndices[58]]);
      jsonKeys[intValues[intIndices[21]]] = decryptTruncatedKey(stringTable[intIndices[59]], stringTable[intIndices[60]]);
      jsonKeys[intValues[intIndices[22]]] = xorDecodeBase64Counted(stringTable[intIndices[61]], stringTable[intIndices[62]]);
      jsonKeys[intValues[intIndices[23]]] = decryptTruncatedKey(stringTable[intIndices[63]], stringTable[intIndices[64]]);
      jsonKeys[intValues[intIndices[24]]] = decryptTruncatedKey(stringTable[intIndices[65]], stringTable[intIndices[66]]);
      jsonKeys[intValues[intIndices[25]]] = decryptTruncatedKey(stringTable[intIndices[67]], stringTable[intIndices[68]]);
      jsonKeys[intValues[intIndices[26]]] = xorDecodeBase64Counted(stringTable[intIndices[69]], stringTable[intIndices[70]]);
      jsonKeys[intValues[intIndices[27]]] = decryptTruncatedKey(stringTable[intIndices[71]], stringTable[intIndices[72]]);
      jsonKeys[intValues[intIndices[28]]] = decryptWithDigestKey(stringTable[intIndices[73]], stringTable[intIndices[74]]);
      jsonKeys[intValues[intIndices[29]]] = xorDecodeBase64Counted(stringTable[intIndices[75]], stringTable[intIndices[76]]);
      jsonKeys[intValues[intIndices[30]]] = xorDecodeBase64Counted(stringTable[intIndices[77]], stringTable[intIndices[78]]);
      jsonKeys[intValues[intIndices[31]]] = decryptWithDigestKey(stringTable[intIndices[79]], stringTable[intIndices[80]]);
      jsonKeys[intValues[intIndices[32]]] = decryptWithDigestKey(stringTable[intIndices[81]], stringTable[intIndices[82]]);
      jsonKeys[intValues[intIndices[33]]] = xorDecodeBase64Counted(stringTable[intIndices[83]], stringTable[intIndices[84]]);
      jsonKeys[intValues[intIndices[34]]] = xorDecodeBase64Counted(stringTable[intIndices[85]], stringTable[intIndices[86]]);
      jsonKeys[intValues[intIndices[35]]] = decryptTruncatedKey(stringTable[intIndices[87]], stringTable[intIndices[88]]);
      jsonKeys[intValues[intIndices[36]]] = decryptTruncatedKey(stringTable[intIndices[89]], stringTable[intIndices[90]]);
      jsonKeys[intValues[intIndices[37]]] = decryptWithDigestKey(stringTable[intIndices[91]], stringTable[intIndices[92]]);
      jsonKeys[intValues[intIndices[38]]] = decryptTruncatedKey(stringTable[intIndices[93]], stringTable[intIndices[94]]);
   }

   /**
    * A plain equality test, used to branch inside isZeroFlag and in the XOR check in getWinLosses.
    */
   private static boolean isZero(int value) {
      return value == 0;
   }

   /**
    * Turns a zero test into a boolean taken from the low bit of a chosen index constant. When the
    * value is zero it picks intIndices[0], which is 1, before the constant check.
    */
   private static boolean isZeroFlag(int value) {
      int flag;
      if (isZero(value)) {
         flag = intIndices[0];
         "".length();
         // The condition is built only from literal constants. It decides whether the method
         // returns the literal expression below or continues on to the low-bit test of flag.
         if (((0x24 ^ 0x20 ^ (0x76 ^ 0x38)) & (0x94 ^ 0xa0 ^ (0x35 ^ 0x4b) ^ -" ".length())
               & ((0x30 ^ 0x5f ^ (0x2d ^ 0x45)) & (0xf8 ^ 0xad ^ (0x3b ^ 0x69) ^ -" ".length()) ^ -" ".length()))
               != 0) {
            return ((0x9f ^ 0x99 ^ (0x1c ^ 0x55)) & (0x56 ^ 0x24 ^ (0x8f ^ 0xb2) ^ -" ".length()) & 1) != 0;
         }
      } else {
         flag = intIndices[1];
      }

      // Only the lowest bit of flag matters, so any odd constant means true and any even one means
      // false.
      return (flag & 1) != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Used in getKD on a String length.
    */
   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isLessThan(int left, int right) {
      return left < right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   /**
    * Same pattern as isZeroFlag, but around a less-than comparison. xorDecodeBase64Counted uses it
    * as its loop guard.
    */
   private static boolean isLessThanFlag(int left, int right) {
      int flag;
      if (isLessThan(left, right)) {
         flag = intIndices[0];
         "".length();
         // The condition is built only from literal constants. It decides whether the early return
         // below replaces the flag's low bit.
         if ((174 + 146 - 234 + 100 ^ 132 + 7 - 94 + 145) == 0) {
            return ((91 + 131 - 71 + 10 ^ 28 + 112 - 138 + 141) & (0xb8 ^ 0xa7 ^ (0x9a ^ 0xab) ^ -" ".length()) & 1)
                  != 0;
         }
      } else {
         flag = intIndices[1];
      }

      return (flag & 1) != 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   // Base64-decodes the input and XORs it with the repeating key
   private static String xorDecodeBase64(String encoded, String key) {
      // Decodes the UTF-8 bytes of the text as Base64 and reads the result back as UTF-8.
      // Malformed Base64 throws IllegalArgumentException, which this method does not catch, so the
      // static initializer would fail.
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      // Both counters start from intIndices[1], the same constant, so key position and input
      // position stay in step.
      int keyIndex = intIndices[1];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intIndices[1];

      while (isLessThan(i, length)) {
         char current = chars[i];
         // The modulo wraps the key. With a 3-character key, the fifth input character uses key
         // character 4 % 3 = 1. Example: 'a' (0x61) XOR 'B' (0x42) gives '#' (0x23).
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         // The condition is built only from literal constants. When it holds, the method returns
         // null in place of the decoded string.
         if (-(0x48 ^ 0x4c) > 0) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Same Base64-then-XOR decoding as xorDecodeBase64. Its start position comes from intValues
    * rather than intIndices, so it works only after initIntValues.
    */
   private static String xorDecodeBase64Counted(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intValues[intIndices[0]];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intValues[intIndices[0]];

      // The loop guard is isLessThanFlag, which returns a bit chosen from intIndices. isNonZero
      // turns it back into a boolean.
      while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
         char current = chars[i];
         result.append((char)(current ^ keyChars[keyIndex % keyChars.length]));
         // The discarded length() calls inside the loop dereference entries 98 and 99 on every
         // character. A null entry there throws NullPointerException mid-decode.
         stringTable[intIndices[98]].length();
         ++keyIndex;
         ++i;
         stringTable[intIndices[99]].length();
         "".length();
         // Returns null as soon as the length of entry 100 is at least that of entry 101. The
         // outcome depends only on those two decoded strings.
         if (isGreaterOrEqual(stringTable[intIndices[100]].length(), stringTable[intIndices[101]].length())) {
            return null;
         }
      }

      return String.valueOf(result);
   }

   /**
    * Hashes the key's UTF-8 bytes with MessageDigest and uses the full digest as the secret key,
    * then decrypts the Base64-decoded input. Algorithm names come from literals, so it runs during
    * initStringTable before any table data exists.
    */
   private static String decryptWithHashedKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         // intIndices[2] is 2, which is Cipher.DECRYPT_MODE.
         cipher.init(intIndices[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Works like decryptWithHashedKey, but the digest, key and cipher algorithm names and the mode
    * come from stringTable and intValues. It can only run once initStringTable and initIntValues
    * are done.
    */
   private static String decryptWithDigestKey(String encoded, String key) {
      try {
         // The key length equals the digest's output length, so the digest algorithm has to
         // produce a size the cipher algorithm accepts.
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance(stringTable[intIndices[134]]).digest(key.getBytes(StandardCharsets.UTF_8)), stringTable[intIndices[161]]);
         Cipher cipher = Cipher.getInstance(stringTable[intIndices[123]]);
         cipher.init(intValues[intIndices[2]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * DES needs an 8-byte key. The digest is cut to the first intIndices[8] bytes by Arrays.copyOf,
    * which pads with zero bytes if the digest is shorter.
    */
   private static String decryptWithDesTruncatedKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intIndices[8]), "DES");
         // Asking only for "DES" leaves the mode and padding to the provider's default for that
         // name.
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intIndices[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * A truncated-key decoder like decryptWithDesTruncatedKey, but the digest, key algorithm,
    * cipher, key length and mode all come from the tables. It depends on every initializer before
    * initJsonKeys.
    */
   private static String decryptTruncatedKey(String encoded, String key) {
      try {
         // The digest is cut or zero-padded to intValues[intIndices[8]] bytes. That count must
         // match a key size the named algorithm accepts, or SecretKeySpec or init throws and null
         // is stored.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(stringTable[intIndices[95]]).digest(key.getBytes(StandardCharsets.UTF_8)), intValues[intIndices[8]]), stringTable[intIndices[96]]);
         Cipher cipher = Cipher.getInstance(stringTable[intIndices[97]]);
         cipher.init(intValues[intIndices[2]], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception exception) {
         // Failures are not raised, so a bad entry shows up only as a printed stack trace and a
         // null key name.
         exception.printStackTrace();
         return null;
      }
   }

   static {
      // The order is fixed. Indexes come first, then strings (using indexes), then values (using
      // string lengths), then JSON keys (using all three). Any reordering would index into
      // unfilled arrays.
      initIntIndices();
      initStringTable();
      initIntValues();
      // After this finishes, every static table is in place. An exception escaping this block
      // fails class initialization, and each later use of GroupData then throws
      // NoClassDefFoundError.
      initJsonKeys();
   }
}
