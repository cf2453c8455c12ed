/*
 * Shows a lightning effect to players near a bed by building server-internal objects through
 * reflection and sending them as a packet to each player. execute picks the nearby players,
 * sendLightning builds the lightning object and its packet, and sendPacket hands the packet to the
 * player's connection; class names come from getNMSClass, which inserts the running server's
 * version segment. Every reflective name, array size and array slot is read from four static
 * tables that the static initializer fills in a fixed order. The decode helpers turn Base64 text
 * into strings with a cycling XOR or with a Cipher keyed from a MessageDigest hash.
 */
package com.privinex.hbedwars.cosmetics.beddestroys;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The effect is delivered only as per-player packets sent by reflection; nothing in this class
 * adds an entity to the world.
 */
public class BedDestroyLightning extends BedDestroy {
   // Reflection names, decoded at class load from the tables below.
   private static String[] lookupNames;
   /**
    * Holds array sizes and slot positions for the reflective calls. It is sized by
    * constantTable[17] and computed from constantTable arithmetic and decodedStrings lengths.
    */
   private static int[] indexTable;
   /**
    * Eighty ints that every other table lookup passes through, so it has to be filled before any
    * other member runs.
    */
   private static int[] constantTable;
   /**
    * Intermediate strings that serve as digest, cipher and key names and as encoded input for
    * lookupNames. It is sized by constantTable[79].
    */
   private static String[] decodedStrings;

   static {
      // The four init calls must keep this order. Constants come first because every other table
      // indexes through constantTable. Strings come next because initIndexTable reads
      // decodedStrings lengths. Lookup names come last because they read all three tables. An
      // exception here surfaces as ExceptionInInitializerError and leaves the class unusable.
      initConstantTable();
      initStringTable();
      initIndexTable();
      initLookupNames();
   }

   /**
    * Passes all three values unchanged to the BedDestroy constructor.
    */
   public BedDestroyLightning(final String name, final int value, final boolean value2) {
      super(name, value, value2);
   }

   /**
    * Runs once per bed destroy and sends a separate lightning packet to each qualifying player
    * near the given location.
    */
   @Override
   public void execute(final Location location) {
      // getNearbyEntities takes half-extents, so 50.0 on each axis searches a 100-block cube
      // centred on the location.
      location.getWorld()
              .getNearbyEntities(location, 50.0, 50.0, 50.0)
              .forEach(entity -> {
                 // The Player test is passed as 1 or 0 through isNonZeroFlag and then isNonZero,
                 // so the cast below runs only when that chain yields true.
                 if (isNonZero(isNonZeroFlag((entity instanceof Player) ? 1 : 0) ? 1 : 0)) {
                    this.sendLightning((Player) entity, location);
                 }
                 return;
              });
      return;
   }

   /**
    * Delivers a prepared packet to one player in three reflective steps. A method on the Bukkit
    * player yields a handle, and a public field on that handle yields a connection. A
    * one-parameter method on the connection, whose parameter type is resolved through getNMSClass,
    * is then invoked with the packet. Any exception is printed and swallowed, so callers cannot
    * tell whether the send happened.
    */
   public static void sendPacket(final Player player, final Object packet) {
      try {
         // The Class array and the Object array are sized from the same index entry, so the lookup
         // and the invoke describe one arity and must be changed together.
         final Object handle = player.getClass().getMethod(lookupNames[indexTable[constantTable[1]]], new Class[indexTable[constantTable[0]]]).invoke(player, new Object[indexTable[constantTable[0]]]);
         // getField finds only public fields, including inherited ones, on the handle's runtime
         // class.
         final Object connection = handle.getClass().getField(lookupNames[indexTable[constantTable[5]]]).get(handle);
         final Class<?> connectionClass = connection.getClass();
         final String methodName = lookupNames[indexTable[constantTable[6]]];
         // parameterTypes and arguments are sized and filled with the same index expressions, so
         // the slot that holds the resolved class matches the slot that holds the packet.
         final Class<?>[] parameterTypes = new Class<?>[indexTable[constantTable[3]]];
         parameterTypes[indexTable[constantTable[0]]] = getNMSClass(lookupNames[indexTable[constantTable[7]]]);
         // getMethod needs the exact declared parameter type. That is why the type comes from
         // getNMSClass rather than packet.getClass(), since a subclass would not match.
         final Method method = connectionClass.getMethod(methodName, parameterTypes);
         final Object[] arguments = new Object[indexTable[constantTable[3]]];
         arguments[indexTable[constantTable[0]]] = packet;
         method.invoke(connection, arguments);
         decodedStrings[constantTable[4]].length();
      }
      catch (Exception e) {
         e.printStackTrace();
         return;
      }
      decodedStrings[constantTable[8]].length();
      "".length();
      if (isPositive(-decodedStrings[constantTable[9]].length())) {
         return;
      }
   }

   // Builds an NMS lightning entity at the location and sends its spawn packet to the player.
   private void sendLightning(final Player player, final Location location) {
      // The entity class is resolved outside the try; a ClassNotFoundException is already handled
      // inside getNMSClass, which then returns null here.
      final Class<?> entityLightningClass = getNMSClass(lookupNames[indexTable[constantTable[0]]]);
      try {
         // Six positions are filled: one resolved class, three doubles for the coordinates and two
         // booleans. Each position uses the same index expression as in arguments below, so types
         // and values must be edited in pairs.
         final Class<?>[] parameterTypes = new Class<?>[indexTable[constantTable[2]]];
         parameterTypes[indexTable[constantTable[0]]] = getNMSClass(lookupNames[indexTable[constantTable[3]]]);
         parameterTypes[indexTable[constantTable[3]]] = double.class;
         parameterTypes[indexTable[constantTable[4]]] = double.class;
         parameterTypes[indexTable[constantTable[8]]] = double.class;
         parameterTypes[indexTable[constantTable[9]]] = boolean.class;
         parameterTypes[indexTable[constantTable[10]]] = boolean.class;
         // getConstructor matches only public constructors with exactly these types. The
         // double.class entries match because newInstance unboxes the Double arguments.
         final Constructor<?> lightningCtor = entityLightningClass.getConstructor(parameterTypes);
         // The world handle comes from a reflective call on the player's Bukkit world, with arity
         // arrays sized like the handle lookup in sendPacket. It becomes the constructor's first
         // argument.
         final Object worldHandle = player.getWorld().getClass().getMethod(lookupNames[indexTable[constantTable[4]]], new Class[indexTable[constantTable[0]]]).invoke(player.getWorld(), new Object[indexTable[constantTable[0]]]);
         final Object[] arguments = new Object[indexTable[constantTable[2]]];
         arguments[indexTable[constantTable[0]]] = worldHandle;
         arguments[indexTable[constantTable[3]]] = location.getX();
         arguments[indexTable[constantTable[4]]] = location.getY();
         arguments[indexTable[constantTable[8]]] = location.getZ();
         // Both boolean arguments come from the same index-table entry compared with zero, so they
         // are always equal.
         arguments[indexTable[constantTable[9]]] = indexTable[constantTable[0]] != 0;
         arguments[indexTable[constantTable[10]]] = indexTable[constantTable[0]] != 0;
         // The new lightning object is only passed to the packet constructor below; this code
         // never adds it to the world.
         final Object lightning = lightningCtor.newInstance(arguments);
         // The packet class is found by its public one-argument constructor, whose parameter type
         // is another resolved class; the lightning object fills that slot.
         final Class<?> nmsClass = getNMSClass(lookupNames[indexTable[constantTable[8]]]);
         final Class<?>[] packetParameterTypes = new Class<?>[indexTable[constantTable[3]]];
         packetParameterTypes[indexTable[constantTable[0]]] = getNMSClass(lookupNames[indexTable[constantTable[9]]]);
         final Constructor<?> packetCtor = nmsClass.getConstructor(packetParameterTypes);
         final Object[] packetArguments = new Object[indexTable[constantTable[3]]];
         packetArguments[indexTable[constantTable[0]]] = lightning;
         final Object packet = packetCtor.newInstance(packetArguments);
         sendPacket(player, packet);
      }
      catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | InstantiationException e) {
         e.printStackTrace();
         return;
      }
      decodedStrings[constantTable[19]].length();
      "".length();
      if (isLessThan(decodedStrings[constantTable[50]].length(), (constantTable[74] ^ constantTable[75]) & (constantTable[76] ^ constantTable[27] ^ constantTable[16]))) {
         return;
      }
   }

   /**
    * Builds a fully qualified class name from four parts: a prefix, the version segment of the
    * running server class's package name, a separator, and the requested name. All parts except
    * the requested name are read from lookupNames. String.split treats the lookup entry as a
    * regular expression, and one element is picked by index. A package name with fewer parts than
    * that index throws ArrayIndexOutOfBoundsException.
    */
   public static Class<?> getNMSClass(final String name) {
      final String version = Bukkit.getServer().getClass().getPackage().getName().split(lookupNames[indexTable[constantTable[10]]])[indexTable[constantTable[8]]];
      try {
         return Class.forName(new StringBuilder().append(lookupNames[indexTable[constantTable[2]]]).append(version).append(lookupNames[indexTable[constantTable[11]]]).append(name).toString());
      } catch (ClassNotFoundException e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isPositive(final int value) {
      return value > 0;
   }

   private static boolean isLessThan(final int a, final int b) {
      return a < b;
   }

   /**
    * Turns the comparison into a boolean through the low bit of one of two constant-table entries.
    * The entry picked when a < b decides the true case and the other decides the false case.
    */
   private static boolean isLessThanFlag(final int a, final int b) {
      int flag;
      if (isLessThan(a, b)) {
         flag = constantTable[2];
         "".length();
         if (-" ".length() != -" ".length()) {
            return ((0xed ^ 0xaf) & ~(3 ^ 0x41) & 1) != 0;
         }
      } else {
         flag = constantTable[0];
      }
      return (flag & 1) != 0;
   }

   private static boolean isNonZero(final int value) {
      return value != 0;
   }

   /**
    * Same pattern as isLessThanFlag, keyed on value != 0 instead of a comparison.
    */
   private static boolean isNonZeroFlag(final int value) {
      int flag;
      if (isNonZero(value)) {
         flag = constantTable[2];
         "".length();
         if (-" ".length() >= "   ".length()) {
            return ((0xba ^ 0xbc) & ~(0xb9 ^ 0xbf) & 1) != 0;
         }
      } else {
         flag = constantTable[0];
      }
      return (flag & 1) != 0;
   }

   /**
    * Pairs decodedStrings entries as encoded text and key and runs each pair through one of three
    * decoders. A cipher decoder that fails stores null, which later surfaces as a reflection
    * exception or a NullPointerException wherever that name is used.
    */
   private static void initLookupNames() {
      // The array length and every slot go through indexTable, so adding a name also means
      // extending initIndexTable and initConstantTable.
      lookupNames = new String[indexTable[constantTable[57]]];
      lookupNames[indexTable[constantTable[0]]] = decryptDesDirect(decodedStrings[constantTable[57]], decodedStrings[constantTable[17]]);
      lookupNames[indexTable[constantTable[3]]] = xorDecodeChecked(decodedStrings[constantTable[64]], decodedStrings[constantTable[65]]);
      lookupNames[indexTable[constantTable[4]]] = xorDecodeChecked(decodedStrings[constantTable[56]], decodedStrings[constantTable[66]]);
      lookupNames[indexTable[constantTable[8]]] = xorDecodeChecked(decodedStrings[constantTable[67]], decodedStrings[constantTable[30]]);
      lookupNames[indexTable[constantTable[9]]] = decryptDesTruncated(decodedStrings[constantTable[48]], decodedStrings[constantTable[68]]);
      lookupNames[indexTable[constantTable[10]]] = decryptDesTruncated(decodedStrings[constantTable[69]], decodedStrings[constantTable[70]]);
      lookupNames[indexTable[constantTable[2]]] = decryptDesDirect(decodedStrings[constantTable[52]], decodedStrings[constantTable[42]]);
      lookupNames[indexTable[constantTable[11]]] = xorDecodeChecked(decodedStrings[constantTable[71]], decodedStrings[constantTable[53]]);
      lookupNames[indexTable[constantTable[1]]] = xorDecodeChecked(decodedStrings[constantTable[22]], decodedStrings[constantTable[49]]);
      lookupNames[indexTable[constantTable[5]]] = decryptDesDirect(decodedStrings[constantTable[72]], decodedStrings[constantTable[41]]);
      lookupNames[indexTable[constantTable[6]]] = xorDecodeChecked(decodedStrings[constantTable[73]], decodedStrings[constantTable[55]]);
      lookupNames[indexTable[constantTable[7]]] = decryptDesDirect(decodedStrings[constantTable[21]], decodedStrings[constantTable[51]]);
   }

   /**
    * Base64-decodes the text as UTF-8, then XORs each character with the key character at the same
    * position modulo the key length, cycling the key. For example, with key "ab" the third
    * character is XORed with 'a' again, and 'A' (0x41) XOR 'b' (0x62) gives '#' (0x23). An empty
    * key makes the modulo throw ArithmeticException as soon as there is text to decode.
    */
   private static String xorDecodeChecked(String encoded, final String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder result = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      // index and i start from the same entry and rise together, so the key position is always i
      // modulo the key length.
      int index = indexTable[constantTable[0]];
      final char[] chars = encoded.toCharArray();
      final int length = chars.length;
      int i = indexTable[constantTable[0]];
      while (isNonZero(isLessThanFlag(i, length) ? 1 : 0)) {
         final char c = chars[i];
         result.append((char) (c ^ keyChars[index % keyChars.length]));
         decodedStrings[constantTable[10]].length();
         ++index;
         ++i;
         decodedStrings[constantTable[11]].length();
         "".length();
         if (isNonZero((constantTable[12] ^ constantTable[13]) & (constantTable[14] ^ constantTable[15] ^ constantTable[16]))) {
            return null;
         }
      }
      return String.valueOf(result);
   }

   /**
    * Does the same Base64-then-cycling-XOR decoding as xorDecodeChecked but indexes straight into
    * constantTable. That matters because initStringTable calls it before indexTable exists. Unlike
    * the cipher decoders it catches nothing, so a Base64 error aborts class loading.
    */
   private static String xorDecode(String encoded, final String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder sb = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      int index = constantTable[0];
      final char[] chars = encoded.toCharArray();
      final int length = chars.length;
      int i = constantTable[0];
      while (isLessThan(i, length)) {
         final char c = chars[i];
         sb.append((char) (c ^ keyChars[index % keyChars.length]));
         "".length();
         ++index;
         ++i;
         "".length();
         if (((0x35 ^ 0x3e) & ~(0x20 ^ 0x2b)) > (0x69 ^ 0x6d)) {
            return null;
         }
      }
      return String.valueOf(sb);
   }

   /**
    * Hashes the key's UTF-8 bytes with a digest named in decodedStrings and uses the whole hash as
    * key material. It then runs a cipher, also named there, over the Base64-decoded text, with the
    * init mode taken from indexTable. Because it reads decodedStrings and indexTable it works only
    * after initIndexTable, so only initLookupNames calls it. Failures print and return null.
    */
   private static String decryptDesDirect(final String encoded, final String key) {
      try {
         final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance(decodedStrings[constantTable[46]]).digest(key.getBytes(StandardCharsets.UTF_8)), decodedStrings[constantTable[77]]);
         final Cipher cipher = Cipher.getInstance(decodedStrings[constantTable[78]]);
         cipher.init(indexTable[constantTable[4]], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Uses only literals and constantTable, so initStringTable can call it before decodedStrings
    * and indexTable are filled. Arrays.copyOf cuts or zero-pads the digest to constantTable[1]
    * bytes before it becomes the DES key.
    */
   private static String decryptDesKeyed(final String encoded, final String key) {
      try {
         final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constantTable[1]), "DES");
         final Cipher cipher = Cipher.getInstance("DES");
         cipher.init(constantTable[3], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Works like decryptDesKeyed, but the digest name, key algorithm, cipher name, key length and
    * mode all come from decodedStrings and indexTable. It is therefore usable only once those
    * tables are filled, as in initLookupNames.
    */
   private static String decryptDesTruncated(final String encoded, final String key) {
      try {
         final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance(decodedStrings[constantTable[0]]).digest(key.getBytes(StandardCharsets.UTF_8)), indexTable[constantTable[1]]), decodedStrings[constantTable[2]]);
         final Cipher cipher = Cipher.getInstance(decodedStrings[constantTable[3]]);
         cipher.init(indexTable[constantTable[4]], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Uses the whole digest as key material, like decryptDesDirect. It is built from literals and
    * constantTable only, so it can run while initStringTable is still filling decodedStrings.
    */
   private static String decryptDesPlain(final String encoded, final String key) {
      try {
         final SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         cipher.init(constantTable[3], secretKey);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Computes indexTable from constantTable arithmetic and from the lengths of some decodedStrings
    * entries, so it must run after initStringTable; a null entry there throws NullPointerException
    * during class loading. In the mixed expressions + and - bind tighter than ^, so a+b-c+d ^
    * e+f-g+h means (a+b-c+d) ^ (e+f-g+h). For example, 1+2-0+1 ^ 0+0-0+1 gives 4 ^ 1 = 5.
    */
   private static void initIndexTable() {
      indexTable = new int[constantTable[17]];
      indexTable[constantTable[0]] = ((constantTable[18] ^ constantTable[19] ^ (constantTable[20] ^ constantTable[21])) & (constantTable[22] ^ constantTable[23] ^ (constantTable[24] ^ constantTable[25]) ^ -decodedStrings[constantTable[1]].length()));
      indexTable[constantTable[2]] = (constantTable[26] + constantTable[27] - constantTable[28] + constantTable[29] ^ constantTable[30] + constantTable[31] - constantTable[32] + constantTable[33]);
      indexTable[constantTable[3]] = decodedStrings[constantTable[5]].length();
      indexTable[constantTable[4]] = decodedStrings[constantTable[6]].length();
      indexTable[constantTable[8]] = decodedStrings[constantTable[7]].length();
      indexTable[constantTable[9]] = (constantTable[34] ^ constantTable[35]);
      indexTable[constantTable[10]] = (constantTable[36] ^ constantTable[37]);
      indexTable[constantTable[11]] = (constantTable[38] + constantTable[39] - constantTable[40] + constantTable[41] ^ constantTable[42] + constantTable[43] - constantTable[44] + constantTable[45]);
      indexTable[constantTable[1]] = (constantTable[46] ^ constantTable[0] ^ (constantTable[38] ^ constantTable[47]));
      indexTable[constantTable[5]] = (constantTable[48] ^ constantTable[49]);
      indexTable[constantTable[6]] = (constantTable[50] + constantTable[20] - constantTable[30] + constantTable[51] ^ constantTable[52] + constantTable[53] - constantTable[54] + constantTable[55]);
      indexTable[constantTable[7]] = (constantTable[53] ^ constantTable[56]);
      indexTable[constantTable[57]] = (constantTable[58] + constantTable[59] - constantTable[60] + constantTable[30] ^ constantTable[11] + constantTable[61] - constantTable[62] + constantTable[63]);
   }

   /**
    * Fills each entry with one of the three decoders that need only constantTable. None of them
    * reads decodedStrings, so the fill order within this method does not matter.
    */
   private static void initStringTable() {
      // Every index assigned below must stay under the length taken from constantTable[79].
      decodedStrings = new String[constantTable[79]];
      decodedStrings[constantTable[0]] = decryptDesPlain("", "");
      decodedStrings[constantTable[2]] = decryptDesPlain("", "");
      decodedStrings[constantTable[3]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[4]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[8]] = xorDecode("", "");
      decodedStrings[constantTable[9]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[10]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[11]] = xorDecode("", "");
      decodedStrings[constantTable[1]] = xorDecode("", "");
      decodedStrings[constantTable[5]] = xorDecode("", "");
      decodedStrings[constantTable[6]] = xorDecode("", "");
      decodedStrings[constantTable[7]] = decryptDesPlain("", "");
      decodedStrings[constantTable[57]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[17]] = xorDecode("", "");
      decodedStrings[constantTable[64]] = xorDecode("", "");
      decodedStrings[constantTable[65]] = xorDecode("", "");
      decodedStrings[constantTable[56]] = decryptDesPlain("", "");
      decodedStrings[constantTable[66]] = decryptDesPlain("", "");
      decodedStrings[constantTable[67]] = decryptDesPlain("", "");
      decodedStrings[constantTable[30]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[48]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[68]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[69]] = xorDecode("", "");
      decodedStrings[constantTable[70]] = decryptDesPlain("", "");
      decodedStrings[constantTable[52]] = decryptDesPlain("", "");
      decodedStrings[constantTable[42]] = xorDecode("", "");
      decodedStrings[constantTable[71]] = xorDecode("", "");
      decodedStrings[constantTable[53]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[22]] = xorDecode("", "");
      decodedStrings[constantTable[49]] = xorDecode("", "");
      decodedStrings[constantTable[72]] = xorDecode("", "");
      decodedStrings[constantTable[41]] = decryptDesPlain("", "");
      decodedStrings[constantTable[73]] = decryptDesPlain("", "");
      decodedStrings[constantTable[55]] = xorDecode("", "");
      decodedStrings[constantTable[21]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[51]] = xorDecode("", "");
      decodedStrings[constantTable[19]] = xorDecode("", "");
      decodedStrings[constantTable[50]] = xorDecode("", "");
      decodedStrings[constantTable[46]] = decryptDesPlain("", "");
      decodedStrings[constantTable[77]] = decryptDesKeyed("", "");
      decodedStrings[constantTable[78]] = xorDecode("", "");
   }

   /**
    * Builds the constants from literal arithmetic and string lengths. " ".length() counts the
    * spaces in the literal, and x - -y is x + y.
    */
   private static void initConstantTable() {
      // The highest index read anywhere in the class is 79, so the array must keep at least 80
      // entries.
      constantTable = new int[80];
      constantTable[0] = "  ".length() & ~"  ".length();
      constantTable[1] = 0x19 ^ 0x1d ^ (0x25 ^ 0x29);
      constantTable[2] = " ".length();
      constantTable[3] = "  ".length();
      constantTable[4] = "   ".length();
      constantTable[5] = 0x1c ^ 0x15;
      constantTable[6] = 0x5b ^ 0x51;
      constantTable[7] = 0x8e ^ 0xb7 ^ (0x8f ^ 0xbd);
      constantTable[8] = 0x55 ^ 1 ^ (7 ^ 0x57);
      constantTable[9] = 3 ^ 6;
      constantTable[10] = 0x4d ^ 0x4b;
      constantTable[11] = 0x25 ^ 0x22;
      constantTable[12] = 0xe2 ^ 0xaf ^ (0xf9 ^ 0x98);
      constantTable[13] = 0x95 ^ 0xc3 ^ (0x8b ^ 0xb8);
      constantTable[14] = 85 + 97 - 120 + 130;
      constantTable[15] = (0xa6 ^ 0x87) + (0xab ^ 0x8a) - -(0x2d ^ 0x69) + "   ".length();
      constantTable[16] = -" ".length();
      constantTable[17] = 0x98 ^ 0xb4 ^ (0x6b ^ 0x4a);
      constantTable[18] = 0x7d ^ 0x2b;
      constantTable[19] = 0x79 ^ 0x5d;
      constantTable[20] = 215 + 158 - 284 + 151 ^ 60 + 56 - -16 + 6;
      constantTable[21] = 0x66 ^ 0x44;
      constantTable[22] = 33 + 94 - -75 + 16 ^ 45 + 173 - 30 + 10;
      constantTable[23] = 0x2a ^ 0x4d;
      constantTable[24] = 67 + 166 - 85 + 87 + (84 + 123 - 42 + 22) - (137 + 58 - 171 + 160) + (0xaa ^ 0xa6);
      constantTable[25] = (0xf8 ^ 0xb0) + (0xd9 ^ 0xc0) - (8 ^ 0x48) + (86 + 119 - 99 + 32);
      constantTable[26] = 157 + 73 - 99 + 71 ^ 9 + 3 - -31 + 120;
      constantTable[27] = 24 + 121 - 132 + 129;
      constantTable[28] = (0x14 ^ 0x66) + "   ".length() - (0x11 ^ 0x30) + (0x53 ^ 0x18);
      constantTable[29] = 0xcf ^ 0xa8 ^ (0x1d ^ 0x32);
      constantTable[30] = 0x38 ^ 0x2b;
      constantTable[31] = 0x30 ^ 0x60;
      constantTable[32] = -(0x51 ^ 0x5f);
      constantTable[33] = 0x38 ^ 0xd;
      constantTable[34] = 0x68 ^ 0x56;
      constantTable[35] = 18 + 150 - 163 + 178 ^ 131 + 52 - 57 + 15;
      constantTable[36] = 25 + 28 - -39 + 45 ^ 7 + 110 - 83 + 157;
      constantTable[37] = 0x72 ^ 0x41;
      constantTable[38] = 0xd0 ^ 0xab;
      constantTable[39] = (0x9d ^ 0x96) + (3 ^ 0x37) - (0x6e ^ 0x45) + (0xb ^ 0x60);
      constantTable[40] = (0x89 ^ 0x9e) + (0x5e ^ 7) - (0x9c ^ 0xaa) + (0xda ^ 0x87);
      constantTable[41] = 0x27 ^ 0x53 ^ (0x23 ^ 0x48);
      constantTable[42] = 2 + 59 - -30 + 80 ^ 132 + 74 - 75 + 47;
      constantTable[43] = 0x18 ^ 0x79;
      constantTable[44] = 0xb ^ 0x5f;
      constantTable[45] = 0xde ^ 0x81;
      constantTable[46] = 61 + 8 - 13 + 90 ^ 39 + 139 - 174 + 176;
      constantTable[47] = 0xe1 ^ 0xb4;
      constantTable[48] = 0xcf ^ 0xb9 ^ (0x55 ^ 0x37);
      constantTable[49] = 0x25 ^ 0xf ^ (0xbc ^ 0x8b);
      constantTable[50] = 0xaa ^ 0x9e ^ (0xa3 ^ 0xb2);
      constantTable[51] = 0x54 ^ 0x64 ^ (0xbc ^ 0xaf);
      constantTable[52] = 0x45 ^ 0x4e ^ (0x13 ^ 0);
      constantTable[53] = 0xa7 ^ 0xbc;
      constantTable[54] = -(0xb5 ^ 0xa5 ^ (0x85 ^ 0xc4));
      constantTable[55] = 0x3e ^ 0x1f;
      constantTable[56] = 0x21 ^ 0x15 ^ (0x2f ^ 0xb);
      constantTable[57] = 0xd ^ 0x70 ^ (0xf ^ 0x7e);
      constantTable[58] = 67 + 119 - 95 + 66;
      constantTable[59] = 75 + 9 - -34 + 81 ^ 30 + 123 - 10 + 12;
      constantTable[60] = 0x49 ^ 0x14;
      constantTable[61] = 0x2c ^ 0x67 ^ (0xed ^ 0xc4);
      constantTable[62] = -(84 + 140 - 171 + 106 ^ 43 + 39 - 52 + 116);
      constantTable[63] = 129 + 48 - 142 + 116 ^ 166 + 35 - 188 + 173;
      constantTable[64] = 0x36 ^ 0x38;
      constantTable[65] = 39 + 98 - -9 + 44 ^ 30 + 137 - 33 + 43;
      constantTable[66] = 0x30 ^ 0x76 ^ (0x47 ^ 0x10);
      constantTable[67] = 0x52 ^ 0x25 ^ (0xec ^ 0x89);
      constantTable[68] = 0xd5 ^ 0x9e ^ (0x1b ^ 0x45);
      constantTable[69] = 0x58 ^ 0x4e;
      constantTable[70] = 0x72 ^ 0x65;
      constantTable[71] = 6 ^ 0x1c;
      constantTable[72] = 0xce ^ 0xb0 ^ (0xc ^ 0x6c);
      constantTable[73] = 0x93 ^ 0xb3;
      constantTable[74] = (0x68 ^ 0x49) + (0x5c ^ 0x73) - (0x24 ^ 0x2e) + (76 + 155 - 175 + 102);
      constantTable[75] = (0x49 ^ 0x6e) + (0xf ^ 0x24) - (0xec ^ 0xad) + (39 + 60 - 61 + 141);
      constantTable[76] = 46 + 146 - 165 + 147;
      constantTable[77] = 157 + 148 - 147 + 17 ^ 83 + 69 - 83 + 67;
      constantTable[78] = 0x8b ^ 0x85 ^ (0x24 ^ 2);
      constantTable[79] = 0x3c ^ 0x50 ^ (0xc2 ^ 0x87);
   }
}
