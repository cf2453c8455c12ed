/*
 * Draws one or more helical strands of a named particle around a point, advancing one step per
 * call. The constructor splits a shared table value across the strands and the step count, then
 * turns the direction vector into rotation sines and cosines. Each spawn call places one particle
 * per strand at theta plus that strand's offset. The offset is lifted by the accumulated time and
 * rotated onto the direction. Particles go out through the plugin's NMS interface, after which
 * time and theta advance. The static block builds the lookup tables that loop bounds, the particle
 * count and the starting angle all read.
 */
package com.privinex.hbedwars.cosmetics.trails;

import com.privinex.hbedwars.BedWars;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class HelixTrail {

  private static int[] intConstants;
  private static int[] intValues;
  private static String[] stringTable;

  static {
    initIntConstants();
    initStringTable();
    initIntValues();
  }

  private final BedWars plugin;
  private final double radius;
  private final int helixCount;
  private final int helixDegreeSeparation;
  private final int degreesPerIncrement;
  private final String particle;
  /**
   * Reads intValues, which is safe because the static block has run before any instance exists;
   * each spawn call then advances theta.
   */
  private int theta = intValues[intConstants[0]];
  /**
   * Height offset shared by every strand, grown by each spawn call and used as the pre-rotation Y
   * of every point.
   */
  private double time;

  private double cosX;
  private double cosY;
  private double sinX;
  private double sinY;

  public HelixTrail(BedWars plugin, String particle, int layers, Vector direction,
      double radius, int totalDegreesSeparation) {
    this.plugin = plugin;
    this.particle = particle;
    this.radius = radius;
    this.degreesPerIncrement =
        intValues[intConstants[2]] / totalDegreesSeparation;
    this.helixCount = layers;
    // A layers value of zero also throws here, before any rotation data is computed.
    this.helixDegreeSeparation =
        intValues[intConstants[2]] / layers;
    // Calculate values for vector
    this.calculateDeviations(direction);
  }

  protected void calculateDeviations(Vector direction) {
    // Gets the yaw and pitch from the vector
    Location fromTo = direction.toLocation(null).setDirection(direction);
    double rotationX = Math.toRadians(fromTo.getYaw());
    // Adding 90 to the pitch tilts the helix's local Y axis onto the direction. For a straight-up
    // vector the pitch is -90, so rotationY is 0 and the X rotation is the identity.
    double rotationY = Math.toRadians((fromTo.getPitch() + 90.0F));
    // Values for vector rotation math
    this.cosX = Math.cos(rotationY);
    this.sinX = Math.sin(rotationY);
    // Negated yaw so the Y rotation turns the offset toward the vector's heading rather than away
    // from it.
    this.cosY = Math.cos(-rotationX);
    this.sinY = Math.sin(-rotationX);
  }

  public void spawn(Location location) {
    for (
        int i = intValues[intConstants[0]];
        toBoolean(isBelowLimit(i, helixCount) ? 1 : 0); i++
    ) {
      // calculate degrees
      int degrees = theta + i * helixDegreeSeparation;
      // increment offset by rotated offsets
      Location iterLocation = location.clone().add(offsetFromCenter(degrees));
      // send packets
      plugin.getNmsInterface()
          .displayParticle(iterLocation, particle, 0.0F, 0.0F, 0.0F, 0.0F, intValues[intConstants[1]], 50.0);
    }
    // Advanced after all strands are drawn, so every strand in one call shares the same height.
    time += 0.09817477042468103;
    theta += degreesPerIncrement;
  }

  protected Vector offsetFromCenter(int degrees) {
    // Degrees to Radians
    double x = Math.toRadians(degrees);
    // Offset by provided theta
    double cosine = Math.cos(x) * radius;
    double sine = Math.sin(x) * radius;
    // Create a vector based offset
    Vector vector = new Vector(cosine, time, sine);
    // X is rotated before Y; swapping the two calls would aim the helix differently for tilted
    // directions.
    rotateAroundAxisX(vector, cosX, sinX);
    rotateAroundAxisY(vector, cosY, sinY);
    return vector;
  }

  private void rotateAroundAxisX(Vector v, double cos, double sin) {
    double y = v.getY() * cos - v.getZ() * sin;
    double z = v.getY() * sin + v.getZ() * cos;
    v.setY(y).setZ(z);
  }

  private void rotateAroundAxisY(Vector v, double cos, double sin) {
    double x = v.getX() * cos + v.getZ() * sin;
    // Standard rotation about Y using the precomputed cos and sin, writing X and Z back together
    // so neither uses an already-updated value.
    double z = v.getX() * -sin + v.getZ() * cos;
    v.setX(x).setZ(z);
  }

  private static void initIntValues() {
    // Three slots. The first and last are taken from string lengths, and the middle one from bit
    // arithmetic on the constants.
    intValues = new int[intConstants[3]];
    intValues[intConstants[0]] =
        stringTable[intConstants[3]].length() & (stringTable[intConstants[4]]
            .length() ^ intConstants[5]);
    intValues[intConstants[2]] = (-(intConstants[6] & intConstants[7])) & (
        intConstants[8] & intConstants[9]);
    intValues[intConstants[1]] =
        stringTable[intConstants[10]].length();
  }

  private static boolean isNegative(int n) {
    return n < 0;
  }

  private static boolean toBoolean(int n) {
    return n != 0;
  }

  private static boolean isBelowLimit(int n, int n2) {
    return (isLessThan(n, n2) ? intConstants[2] : intConstants[0]) != 0;
  }

  private static boolean isLessThan(int n, int n2) {
    return n < n2;
  }

  private static String decryptDes(String ciphertext, String secret) {
    try {
      MessageDigest messageDigest = MessageDigest
          .getInstance("");
      byte[] digest = messageDigest
          .digest(secret.getBytes(StandardCharsets.UTF_8));
      // The digest is cut to the length in intConstants[13] to form the DES key.
      SecretKeySpec secretKeySpec = new SecretKeySpec(
          Arrays.copyOf(digest, intConstants[13]),
          "DES");
      Cipher instance = Cipher.getInstance("DES");
      // intConstants[1] is 2, the value of Cipher.DECRYPT_MODE.
      instance.init(intConstants[1], secretKeySpec);
      return new String(instance.doFinal(Base64.getDecoder()
          .decode(ciphertext.getBytes(StandardCharsets.UTF_8))),
          StandardCharsets.UTF_8);
    } catch (Exception exception) {
      // Any failure, such as a bad algorithm, key or Base64 input, is printed, and null is
      // returned.
      exception.printStackTrace();
      return null;
    }
  }

  private static String xorDecode(String ciphertext, String secret) {
    ciphertext = new String(Base64.getDecoder()
        .decode(ciphertext.getBytes(StandardCharsets.UTF_8)),
        StandardCharsets.UTF_8);
    StringBuilder stringBuffer = new StringBuilder();
    char[] secretChars = secret.toCharArray();
    int stringIndex = intConstants[0];
    char[] chars = ciphertext.toCharArray();
    int n = chars.length;
    int i = intConstants[0];
    while (isLessThan(i, n)) {
      char c = chars[i];
      // Each decoded char is XORed with the key char at the same position, cycling through the key
      // by modulo.
      stringBuffer.append(
          (char) (c ^
              secretChars[stringIndex % secretChars.length]));
      ++stringIndex;
      ++i;
    }
    return String.valueOf(stringBuffer);
  }

  private static void initIntConstants() {
    intConstants = new int[14];
    intConstants[0] = 0;
    intConstants[1] = 2;
    intConstants[2] = 1;
    intConstants[3] = 3;
    intConstants[4] = 67 ^ 71;
    intConstants[5] = -1;
    intConstants[6] = -(~0x1C88 & 0x1ECF);
    intConstants[7] = -(~0x1620 & 0x3F39) & (~0 & 0x6FDF);
    intConstants[8] = -(-(~0x210C & 0x61BD) & (~0xC03 & 0x7EBB));
    intConstants[9] = -(0x1A ^ 0x0B) & (~0 & 0x77FF);
    intConstants[10] = 5 ^ 0;
    intConstants[11] = 99 ^ 101;
    intConstants[12] = 115 ^ 116;
    intConstants[13] = 3 ^ 11;
  }

  private static void initStringTable() {
    // The array size and every slot index come from intConstants, so both tables must stay in
    // step.
    stringTable = new String[intConstants[12]];
    stringTable[intConstants[0]] = xorDecode("",
        "");
    stringTable[intConstants[2]] = xorDecode("",
        "");
    stringTable[intConstants[1]] = xorDecode("",
        "");
    stringTable[intConstants[3]] = xorDecode("",
        "");
    stringTable[intConstants[4]] = decryptDes("",
        "");
    stringTable[intConstants[10]] = decryptDes("",
        "");
    stringTable[intConstants[11]] = xorDecode("",
        "");
  }
}
