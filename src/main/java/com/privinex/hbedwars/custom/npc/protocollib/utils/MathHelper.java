/*
 * Provides static numeric helpers: table-driven sine, cosine and atan2, bit tricks for powers of
 * two, base-2 logarithms and inverse square roots, rounding, clamping, angle wrapping, random
 * values in ranges, random UUIDs and lenient number parsing. The static initializer must run its
 * three init methods in order, indexTable first, then decodedStrings, then derivedInts, because
 * each later array is sized and filled from the earlier ones. The lookup tables built after them
 * take their lengths, start indices and loop bounds from derivedInts. Once class initialization
 * finishes the arrays are only read, so the public methods share them with no further setup. Most
 * branches go through the small comparison and wrap helpers at the end, which turn a -1/0/1
 * comparison into a boolean.
 */
package com.privinex.hbedwars.custom.npc.protocollib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Every field is static and assigned in the static block below, so the class carries no
 * per-instance state; if any step of that block throws, for example a length() read on a null
 * decoded string, the first use of the class fails with ExceptionInInitializerError and later uses
 * fail with NoClassDefFoundError.
 */
public class MathHelper {
    
    // asin and cos of i / 256 for i in [0, 256], used by atan2
    private static final double[] asinTable;
    /**
     * Filled in the same loop as asinTable, so index i in both arrays refers to the same grid
     * angle; atan2 needs that pairing to rotate its input back onto the grid point.
     */
    private static final double[] cosTable;
    /**
     * One full turn sampled at 65536 equal steps: slot n holds sin(n * 2π / 65536). sin and cos
     * index it by angle times 65536 / (2π); the length comes from derivedInts, so the mask those
     * methods apply has to keep every index below it.
     */
    private static final float[] sinTable;
    /**
     * Square root of 2 as a float, computed once through sqrtFloat during class initialization;
     * callers read the field directly instead of recomputing it.
     */
    public static final float sqrt2;
    /**
     * Maps the bit field that log2Lookup extracts from a power of two times its multiplier back to
     * that power's exponent; the slot/value pairs are written one by one in the static block, so a
     * different multiplier, shift or mask there would need every pair rewritten.
     */
    private static final int[] deBruijnTable;
    // Adding this to a value in [0, 1] puts round(value * 256) into the low bits of the double
    private static final double roundMagic;
    /**
     * Integer constants computed in initDerivedInts from indexTable entries and decoded string
     * lengths; table sizes, loop starts, shift counts, masks and step values across the class are
     * read from here.
     */
    private static int[] derivedInts;
    /**
     * Base constants, filled first; its entries serve both as indices into derivedInts and
     * decodedStrings and as plain operands in branch conditions.
     */
    private static int[] indexTable;
    /**
     * Strings produced by three decoders during class initialization; the code reads their
     * lengths, which feed derivedInts and several branch conditions.
     */
    private static String[] decodedStrings;
    
    static {
        // initDecodedStrings sizes its array from indexTable[40] and picks slots through
        // indexTable, and initDerivedInts reads both arrays, so swapping these calls would
        // dereference a null array and throw NullPointerException.
        initIndexTable();
        initDecodedStrings();
        initDerivedInts();
        // sqrtFloat reads no table, so this line only has to run before anything reads sqrt2.
        sqrt2 = sqrtFloat(2.0F);
        // The sine table length comes from derivedInts; sin and cos mask their index with
        // derivedInts[indexTable[0]], so that mask and this length must agree or lookups run past
        // the end of the array.
        sinTable = new float[derivedInts[indexTable[44]]];
        // The fill starts at an index taken from derivedInts rather than a literal; any slot below
        // it would keep its default 0.0F.
        int n = derivedInts[indexTable[11]];
        while (isTrue(isLessThanInt(n, derivedInts[indexTable[44]]) ? 1 : 0)) {
            // Slot n gets the sine of n/65536 of a full turn, computed in double and narrowed to
            // float; for example n = 16384 is a quarter turn and stores 1.0F.
            MathHelper.sinTable[n] = (float) Math.sin(n * 3.141592653589793 * 2.0 / 65536.0);
            n++;
            decodedStrings[indexTable[45]].length();
            "".length();
            if (greaterThan(decodedStrings[indexTable[46]].length(), decodedStrings[indexTable[44]].length())) {
                break;
            }
        }
        // Sized from derivedInts; each following line writes one slot, pairing an index read from
        // derivedInts with a value read from derivedInts.
        final int[] table = new int[derivedInts[indexTable[47]]];
        table[derivedInts[indexTable[11]]] = derivedInts[indexTable[11]];
        table[derivedInts[indexTable[1]]] = derivedInts[indexTable[1]];
        table[derivedInts[indexTable[7]]] = derivedInts[indexTable[48]];
        table[derivedInts[indexTable[49]]] = derivedInts[indexTable[7]];
        table[derivedInts[indexTable[8]]] = derivedInts[indexTable[50]];
        table[derivedInts[indexTable[51]]] = derivedInts[indexTable[21]];
        table[derivedInts[indexTable[52]]] = derivedInts[indexTable[38]];
        table[derivedInts[indexTable[53]]] = derivedInts[indexTable[49]];
        table[derivedInts[indexTable[9]]] = derivedInts[indexTable[54]];
        table[derivedInts[indexTable[55]]] = derivedInts[indexTable[56]];
        table[derivedInts[indexTable[57]]] = derivedInts[indexTable[58]];
        table[derivedInts[indexTable[59]]] = derivedInts[indexTable[60]];
        table[derivedInts[indexTable[61]]] = derivedInts[indexTable[62]];
        table[derivedInts[indexTable[63]]] = derivedInts[indexTable[64]];
        table[derivedInts[indexTable[21]]] = derivedInts[indexTable[8]];
        table[derivedInts[indexTable[60]]] = derivedInts[indexTable[9]];
        table[derivedInts[indexTable[10]]] = derivedInts[indexTable[45]];
        table[derivedInts[indexTable[64]]] = derivedInts[indexTable[43]];
        table[derivedInts[indexTable[65]]] = derivedInts[indexTable[63]];
        table[derivedInts[indexTable[66]]] = derivedInts[indexTable[67]];
        table[derivedInts[indexTable[58]]] = derivedInts[indexTable[68]];
        table[derivedInts[indexTable[68]]] = derivedInts[indexTable[66]];
        table[derivedInts[indexTable[56]]] = derivedInts[indexTable[10]];
        table[derivedInts[indexTable[67]]] = derivedInts[indexTable[53]];
        table[derivedInts[indexTable[38]]] = derivedInts[indexTable[69]];
        table[derivedInts[indexTable[62]]] = derivedInts[indexTable[61]];
        table[derivedInts[indexTable[69]]] = derivedInts[indexTable[65]];
        table[derivedInts[indexTable[43]]] = derivedInts[indexTable[52]];
        table[derivedInts[indexTable[48]]] = derivedInts[indexTable[59]];
        table[derivedInts[indexTable[50]]] = derivedInts[indexTable[51]];
        table[derivedInts[indexTable[54]]] = derivedInts[indexTable[57]];
        table[derivedInts[indexTable[45]]] = derivedInts[indexTable[55]];
        // Assigned to the field only after every pair is written; log2Lookup masks its index with
        // derivedInts[indexTable[45]], which must stay below this array's length.
        deBruijnTable = table;
        // Built from a raw bit pattern so its exact mantissa layout is fixed; atan2 adds a value
        // in [0, 1] to it, reads the low 32 bits of the sum as a table index, then subtracts it
        // again to recover the rounded value itself.
        roundMagic = Double.longBitsToDouble(4805340802404319232L);
        // Both tables share one length from derivedInts, and the loop below fills them side by
        // side.
        asinTable = new double[derivedInts[indexTable[70]]];
        cosTable = new double[derivedInts[indexTable[70]]];
        int i = derivedInts[indexTable[11]];
        do {
            // This length check ends the fill once i reaches the table length; the trailing while
            // condition is built only from indexTable entries and does not depend on i.
            if (!isTrue(isLessThanInt(i, derivedInts[indexTable[70]]) ? 1 : 0)) {
                break;
            }
            // Grid value i/256: for example i = 128 gives 0.5, whose asin is about 0.5236 (π/6)
            // and whose paired cosine is about 0.8660.
            final double d0 = i / 256.0;
            final double d2 = Math.asin(d0);
            MathHelper.cosTable[i] = Math.cos(d2);
            MathHelper.asinTable[i] = d2;
            ++i;
            MathHelper.decodedStrings[indexTable[47]].length();
            "".length();
        } while (!isNonPositive(MathHelper.indexTable[71] ^ MathHelper.indexTable[72] ^ (MathHelper.indexTable[73] ^ MathHelper.indexTable[17])));
    }
    
    /**
     * Approximate atan2 over the full circle. It folds (x, y) into the octant 0 ≤ y ≤ x, recording
     * flags for a negative y, a negative x and a swap, finds the angle there from the 1/256 asin
     * grid plus a series correction, then unfolds the flags in reverse order. NaN in either
     * argument returns NaN, and -0.0 counts as non-negative because the sign tests use < against
     * 0.0. Example: atan2(1, -1) folds to (1, 1), finds about π/4, then π - π/4 gives about 2.356.
     */
    public static double atan2(double y, double x) {
        // The squared length serves twice: a NaN in either input propagates into it and is caught
        // on the next line, and it later supplies the normalization factor.
        final double lengthSquared = x * x + y * y;
        if (isTrue(isNonZeroWrap(Double.isNaN(lengthSquared) ? 1 : 0) ? 1 : 0)) {
            return Double.NaN;
        }
        int flag;
        // compareAtanSign returns -1 only when y is strictly below 0.0, so -0.0 leaves the flag
        // off.
        if (isTrue(isNegativeWrap(compareAtanSign(y, 0.0)) ? 1 : 0)) {
            flag = derivedInts[indexTable[1]];
            decodedStrings[indexTable[70]].length();
            "".length();
            if (isNegative((indexTable[169] ^ indexTable[23]) & (indexTable[137] ^ indexTable[170] ^ indexTable[6]))) {
                return 0.0;
            }
        } else {
            flag = derivedInts[indexTable[11]];
        }
        final int negativeY = flag;
        // Mirrors the point into the upper half-plane; the sign is restored as the very last step.
        if (isTrue(isNonZeroWrap(negativeY) ? 1 : 0)) {
            y = -y;
        }
        int flag2;
        // Same strict test for x, so -0.0 is treated as a positive x.
        if (isTrue(isNegativeWrap(compareAtanSign(x, 0.0)) ? 1 : 0)) {
            flag2 = derivedInts[indexTable[1]];
            decodedStrings[indexTable[79]].length();
            "".length();
            if (isPositive((indexTable[171] ^ indexTable[106]) & (indexTable[168] ^ indexTable[34] ^ indexTable[6]))) {
                return 0.0;
            }
        } else {
            flag2 = derivedInts[indexTable[11]];
        }
        final int negativeX = flag2;
        // Mirrors the point into the right half-plane; undone later by reflecting the angle across
        // the y axis.
        if (isTrue(isNonZeroWrap(negativeX) ? 1 : 0)) {
            x = -x;
        }
        int flag3;
        // compareAtanAxes is positive only when y > x strictly, so on the diagonal y == x no swap
        // happens and the octant angle stays π/4.
        if (isTrue(isPositiveWrap(compareAtanAxes(y, x)) ? 1 : 0)) {
            flag3 = derivedInts[indexTable[1]];
            decodedStrings[indexTable[172]].length();
            "".length();
            if (isZero(indexTable[27] + indexTable[173] - indexTable[67] + indexTable[162] ^ indexTable[174] + indexTable[159] - indexTable[175] + indexTable[96])) {
                return 0.0;
            }
        } else {
            flag3 = derivedInts[indexTable[11]];
        }
        final int swapped = flag3;
        // After the swap y ≤ x, so the octant angle lies in [0, π/4] and y over the length stays
        // at or below about 0.7071, inside the asin grid.
        if (isTrue(isNonZeroWrap(swapped) ? 1 : 0)) {
            final double d2 = x;
            x = y;
            y = d2;
        }
        // Scales the point onto the unit circle with one call instead of a sqrt and a division;
        // afterwards x is the cosine and y the sine of the octant angle, up to the approximation
        // error of fastInvSqrt.
        final double d3 = fastInvSqrt(lengthSquared);
        x *= d3;
        y *= d3;
        // Adding roundMagic rounds y to the nearest multiple of 1/256 and leaves that multiple's
        // index in the low bits; for example y = 0.7071 gives 181.02, so index 181.
        final double d4 = MathHelper.roundMagic + y;
        // Narrowing the raw bits to int keeps only the low 32 bits, which hold the grid index.
        final int i = (int) Double.doubleToRawLongBits(d4);
        final double d5 = MathHelper.asinTable[i];
        final double d6 = MathHelper.cosTable[i];
        // Subtracting roundMagic back yields the rounded grid value i/256, which is the sine of
        // the grid angle asinTable[i].
        final double d7 = d4 - MathHelper.roundMagic;
        // Uses sin(a - b) = sin a cos b - cos a sin b, with a the input angle and b the grid
        // angle; the result is the sine of the small leftover angle, at most about half a grid
        // step.
        final double d8 = y * d6 - x * d7;
        // First two terms of the arcsine series, asin(t) ≈ t + t³/6, written as (6 + t²) * t / 6;
        // two terms suffice because t is small.
        final double d9 = (6.0 + d8 * d8) * d8 * 0.16666666666666666;
        // Grid angle plus leftover angle gives the angle inside the octant.
        double d10 = d5 + d9;
        if (isTrue(isNonZeroWrap(swapped) ? 1 : 0)) {
            // Undoes the swap: reflecting across the diagonal turns an angle a into π/2 - a.
            d10 = 1.5707963267948966 - d10;
        }
        if (isTrue(isNonZeroWrap(negativeX) ? 1 : 0)) {
            // Undoes the x mirror: reflection across the y axis turns a into π - a. The order
            // swap, then x, then y reverses the folding and has to stay that way.
            d10 = 3.141592653589793 - d10;
        }
        if (isTrue(isNonZeroWrap(negativeY) ? 1 : 0)) {
            // Undoes the y mirror last, so the result takes the sign of the original y.
            d10 = -d10;
        }
        return d10;
    }
    
    /**
     * Square root computed in double and narrowed to float; a negative input gives NaN, as
     * Math.sqrt does.
     */
    public static float sqrtFloat(final float value) {
        return (float) Math.sqrt(value);
    }
    
    /**
     * Takes a double but returns float, so the result carries only float precision.
     */
    public static float sqrt(final double value) {
        return (float) Math.sqrt(value);
    }
    
    // Base-2 logarithm of the next power of two, looked up through a De Bruijn sequence
    private static int log2Lookup(int value) {
        int i;
        // Values that are not a power of two are first rounded up with nextPowerOfTwo, so the
        // lookup works on a single set bit; for example 5 becomes 8 and maps to 8's exponent.
        // isPowerOfTwo rejects 0, so 0 goes through nextPowerOfTwo.
        if (isTrue(isNonZeroWrap(isPowerOfTwo(value) ? 1 : 0) ? 1 : 0)) {
            i = value;
            decodedStrings[indexTable[189]].length();
            "".length();
            if (isNegative(decodedStrings[indexTable[190]].length())) {
                return (indexTable[169] ^ indexTable[132]) & (indexTable[43] ^ indexTable[150] ^ indexTable[6]);
            }
        } else {
            i = nextPowerOfTwo(value);
        }
        value = i;
        // The multiply runs in long, is shifted right by derivedInts[indexTable[43]], narrowed to
        // int, and masked with derivedInts[indexTable[45]]; the resulting field has to differ for
        // each power of two, and deBruijnTable maps it back to the exponent.
        return MathHelper.deBruijnTable[(int) (value * 125613361L >> derivedInts[indexTable[43]]) & derivedInts[indexTable[45]]];
    }
    
    /**
     * log2Lookup gives the exponent of the next power of two; when value is not itself a power of
     * two the step derivedInts[indexTable[1]] is taken off, so for 5 the lookup uses 8 and the
     * result drops back below 8's exponent, while for exact powers of two the power-of-two
     * branch's entry is subtracted instead.
     */
    public static int log2(final int value) {
        final int log = log2Lookup(value);
        int i;
        if (isTrue(isNonZeroWrap(isPowerOfTwo(value) ? 1 : 0) ? 1 : 0)) {
            i = derivedInts[indexTable[11]];
            decodedStrings[indexTable[150]].length();
            "".length();
            if (greaterOrEqual((indexTable[96] ^ indexTable[64]) & (indexTable[81] ^ indexTable[27] ^ indexTable[6]), decodedStrings[indexTable[96]].length())) {
                return (indexTable[55] ^ indexTable[58]) & (indexTable[188] ^ indexTable[72] ^ indexTable[6]);
            }
        } else {
            i = derivedInts[indexTable[1]];
        }
        return log - i;
    }
    
    private static boolean isPowerOfTwo(final int value) {
        int i;
        // Checks non-zero first so 0 is rejected, then requires value & (value -
        // derivedInts[indexTable[1]]) to be zero; the boolean returned is bit 0 of whichever
        // derivedInts entry the branch picks.
        if (isTrue(isNonZeroWrap(value) ? 1 : 0) && isTrue(isZeroWrap(value & value - derivedInts[indexTable[1]]) ? 1 : 0)) {
            i = derivedInts[indexTable[1]];
            decodedStrings[indexTable[160]].length();
            "".length();
            if (isNotEqual(decodedStrings[indexTable[170]].length(), decodedStrings[indexTable[173]].length())) {
                return ((indexTable[166] ^ indexTable[169]) & (indexTable[176] ^ indexTable[23] ^ indexTable[6]) & 1) != 0;
            }
        } else {
            i = derivedInts[indexTable[11]];
        }
        return (i & 1) != 0;
    }
    
    /**
     * Subtracts the step first so an exact power of two maps to itself, then ORs in right-shifted
     * copies so ones spread downward from the highest set bit by the five shift amounts held in
     * derivedInts, and adds the step back. The signed >> fills with ones when the value is
     * negative after the subtraction.
     */
    public static int nextPowerOfTwo(int value) {
        int i = value - derivedInts[indexTable[1]];
        i |= i >> derivedInts[indexTable[1]];
        i |= i >> derivedInts[indexTable[7]];
        i |= i >> derivedInts[indexTable[8]];
        i |= i >> derivedInts[indexTable[9]];
        i |= i >> derivedInts[indexTable[10]];
        return i + derivedInts[indexTable[1]];
    }
    
    /**
     * Gives where value sits between start and end as an unclamped fraction: (5, 0, 10) gives 0.5
     * and (15, 0, 10) gives 1.5. With start == end the division by zero yields ±Infinity, or NaN
     * when value also equals start.
     */
    public static double inverseLerp(final double value, final double start, final double end) {
        return (value - start) / (end - start);
    }
    
    /**
     * Returns the larger of the two magnitudes: absMax(-3, 2) gives 3. The sign tests use < 0.0,
     * so a NaN in a is never negated and loses the final comparison, making absMax(NaN, -2) return
     * 2, while a NaN in b comes back as NaN.
     */
    public static double absMax(double a, double b) {
        if (isTrue(isNegativeWrap(compareAbsSign(a, 0.0)) ? 1 : 0)) {
            a = -a;
        }
        if (isTrue(isNegativeWrap(compareAbsSign(b, 0.0)) ? 1 : 0)) {
            b = -b;
        }
        double result;
        // Strict > means that on equal magnitudes b is returned.
        if (isTrue(isPositiveWrap(compareAbsValues(a, b)) ? 1 : 0)) {
            result = a;
            decodedStrings[indexTable[64]].length();
            "".length();
            if (isTrue((indexTable[149] + indexTable[150] - indexTable[151] + indexTable[72]
                    ^ indexTable[45] + indexTable[56] - indexTable[152] + indexTable[153]) & (indexTable[104]
                    + indexTable[108] - indexTable[154] + indexTable[155]
                    ^ indexTable[136] + indexTable[156] - indexTable[138] + indexTable[155]
                    ^ -decodedStrings[indexTable[65]].length()))) {
                return 0.0;
            }
        } else {
            result = b;
        }
        return result;
    }
    
    /**
     * Non-negative values come back unchanged and others are negated; under two's complement
     * -Integer.MIN_VALUE is Integer.MIN_VALUE, so that one input stays negative.
     */
    public static int abs(final int value) {
        int i;
        if (isTrue(isNonNegativeWrap(value) ? 1 : 0)) {
            i = value;
            decodedStrings[indexTable[66]].length();
            "".length();
            if (isNotEqual((indexTable[5] + indexTable[157] - indexTable[158] + indexTable[128]
                    ^ indexTable[60] + indexTable[159] - indexTable[55] + indexTable[160]) & (indexTable[15]
                    ^ indexTable[160] ^ (indexTable[149] ^ indexTable[151])
                    ^ -decodedStrings[indexTable[67]].length()),
                    (indexTable[161] + indexTable[137] - indexTable[54] + indexTable[162]
                    ^ indexTable[82] + indexTable[118] - indexTable[131] + indexTable[9]) & (indexTable[150]
                    + indexTable[163] - indexTable[77] + indexTable[91]
                    ^ indexTable[61] + indexTable[121] - indexTable[164] + indexTable[24]
                    ^ -decodedStrings[indexTable[68]].length()))) {
                return (indexTable[165] + indexTable[166] - indexTable[72] + indexTable[38]
                        ^ indexTable[59] + indexTable[56] - indexTable[167] + indexTable[8])
                        & (indexTable[107] ^ indexTable[168] ^ (indexTable[143] ^ indexTable[97])
                        ^ -decodedStrings[indexTable[69]].length());
            }
        } else {
            i = -value;
        }
        return i;
    }
    
    /**
     * compareAbsFloat yields 0 for value == 0.0F, so both 0.0F and -0.0F are returned as they are
     * (-0.0F keeps its sign), and NaN goes to the negating branch and stays NaN.
     */
    public static float absFloat(final float value) {
        float f;
        if (isTrue(isNonNegativeWrap(compareAbsFloat(value, 0.0F)) ? 1 : 0)) {
            f = value;
            decodedStrings[indexTable[95]].length();
            "".length();
            if (isPositive(-(indexTable[156] ^ indexTable[129]))) {
                return 0.0F;
            }
        } else {
            f = -value;
        }
        return f;
    }
    
    /**
     * The int cast truncates toward zero, which rounds negative non-integers up: -2.5 casts to -2,
     * and because -2.5 < -2 the branch steps down by derivedInts[indexTable[1]]. Exact integers
     * and positive values keep the truncated result; NaN casts to 0 and fails the < test, giving
     * 0, and out-of-range values saturate at the int limits through the cast.
     */
    public static int floor(final double value) {
        final int truncated = (int) value;
        int i;
        if (isTrue(isNegativeWrap(compareFloor(value, truncated)) ? 1 : 0)) {
            i = truncated - derivedInts[indexTable[1]];
            decodedStrings[indexTable[61]].length();
            "".length();
            if (lessThan(decodedStrings[indexTable[62]].length(), decodedStrings[indexTable[63]].length())) {
                return (indexTable[5] ^ indexTable[147]) & (indexTable[116] ^ indexTable[148] ^ indexTable[6]);
            }
        } else {
            i = truncated;
        }
        return i;
    }
    
    /**
     * Mirror of floor: truncation rounds positive non-integers down, so 2.3 casts to 2, and
     * because 2.3 > 2 the step derivedInts[indexTable[1]] is added. Negative values and integers
     * keep the truncated value; NaN gives 0.
     */
    public static int ceil(final double value) {
        final int truncated = (int) value;
        int i;
        if (isTrue(isPositiveWrap(compareCeil(value, truncated)) ? 1 : 0)) {
            i = truncated + derivedInts[indexTable[1]];
            decodedStrings[indexTable[50]].length();
            "".length();
            if (greaterThan(-decodedStrings[indexTable[51]].length(), decodedStrings[indexTable[21]].length())) {
                return (indexTable[74] ^ indexTable[14] ^ (indexTable[75] ^ indexTable[76])) & (indexTable[77]
                        ^ indexTable[39] ^ (indexTable[78] ^ indexTable[30])
                        ^ -decodedStrings[indexTable[52]].length());
            }
        } else {
            i = truncated;
        }
        return i;
    }
    
    /**
     * Same rule as floor in long with a literal step of 1L: -2.5 truncates to -2, is below it, and
     * becomes -3; NaN gives 0L, and the long cast widens the range before saturation.
     */
    public static long floorLong(final double value) {
        final long truncated = (long) value;
        long l;
        if (isTrue(isNegativeWrap(compareLongFloor(value, truncated)) ? 1 : 0)) {
            l = truncated - 1L;
            decodedStrings[indexTable[109]].length();
            "".length();
            if (isPositive(-decodedStrings[indexTable[136]].length())) {
                return 0L;
            }
        } else {
            l = truncated;
        }
        return l;
    }
    
    /**
     * Float version of floor: -0.5F truncates to 0, lies below it, and so steps down by
     * derivedInts[indexTable[1]]; positive values and integers keep the truncation.
     */
    public static int floorFloat(final float value) {
        final int truncated = (int) value;
        int i;
        if (isTrue(isNegativeWrap(compareFloorFloat(value, truncated)) ? 1 : 0)) {
            i = truncated - derivedInts[indexTable[1]];
            decodedStrings[indexTable[58]].length();
            "".length();
            if (isNotNull(null)) {
                return (indexTable[81] ^ indexTable[111]) & (indexTable[69] ^ indexTable[141] ^ indexTable[6]);
            }
        } else {
            i = truncated;
        }
        return i;
    }
    
    /**
     * Float version of ceil: 0.5F truncates to 0, lies above it, and so steps up by
     * derivedInts[indexTable[1]]; negative values and integers keep the truncation.
     */
    public static int ceilFloat(final float value) {
        final int truncated = (int) value;
        int i;
        if (isTrue(isPositiveWrap(compareCeilFloat(value, truncated)) ? 1 : 0)) {
            i = truncated + derivedInts[indexTable[1]];
            decodedStrings[indexTable[9]].length();
            "".length();
            if (isTrue((indexTable[18] ^ indexTable[30] ^ (indexTable[31] ^ indexTable[32]))
                    & (indexTable[33] ^ indexTable[34] ^ (indexTable[35] ^ indexTable[29])
                    ^ -decodedStrings[indexTable[10]].length()))) {
                return (indexTable[36] ^ indexTable[37] ^ (indexTable[38] ^ indexTable[39])) & (indexTable[40]
                        ^ indexTable[41] ^ (indexTable[42] ^ indexTable[30])
                        ^ -decodedStrings[indexTable[43]].length());
            }
        } else {
            i = truncated;
        }
        return i;
    }
    
    /**
     * The min bound is checked first and returns at once, so when min > max a value below min
     * yields min and any value above max yields max.
     */
    public static int clamp(final int value, final int min, final int max) {
        if (isTrue(isLessThanInt(value, min) ? 1 : 0)) {
            return min;
        }
        int i;
        // isGreater is strict, so a value equal to max is returned as value.
        if (isTrue(isGreater(value, max) ? 1 : 0)) {
            i = max;
            decodedStrings[indexTable[59]].length();
            "".length();
            if (isNotNull(null)) {
                return (indexTable[11] + indexTable[142] - indexTable[142] + indexTable[135]
                        ^ indexTable[137] + indexTable[75] - indexTable[83] + indexTable[143])
                        & (indexTable[144] ^ indexTable[138] ^ (indexTable[145] ^ indexTable[146])
                        ^ -decodedStrings[indexTable[60]].length());
            }
        } else {
            i = value;
        }
        return i;
    }
    
    /**
     * Same min-first order as clamp; a NaN value fails both tests, since the min comparison
     * reports it as 1 and the max comparison as -1, so NaN is returned as is.
     */
    public static float clampFloat(final float value, final float min, final float max) {
        if (isTrue(isNegativeWrap(compareClampMinFloat(value, min)) ? 1 : 0)) {
            return min;
        }
        float f;
        if (isTrue(isPositiveWrap(compareClampMaxFloat(value, max)) ? 1 : 0)) {
            f = max;
            decodedStrings[indexTable[48]].length();
            "".length();
            if (isNegative(decodedStrings[indexTable[49]].length())) {
                return 0.0F;
            }
        } else {
            f = value;
        }
        return f;
    }
    
    /**
     * When min ≥ max returns min without touching random; otherwise draws random.nextInt(max - min
     * + derivedInts[indexTable[1]]) and shifts the result by min. The bound is computed in int, so
     * a span that overflows to zero or a negative number makes Random.nextInt throw
     * IllegalArgumentException.
     */
    public static int nextInt(final Random random, final int min, final int max) {
        int i;
        if (isTrue(isAtLeast(min, max) ? 1 : 0)) {
            i = min;
            decodedStrings[indexTable[145]].length();
            "".length();
            if (equalInts(-decodedStrings[indexTable[98]].length(),
                    (indexTable[177] ^ indexTable[159]) & (indexTable[70] ^ indexTable[155] ^ indexTable[6]))) {
                return (indexTable[94] ^ indexTable[178])
                        & (indexTable[159] ^ indexTable[175] ^ indexTable[6]);
            }
        } else {
            i = random.nextInt(max - min + derivedInts[indexTable[1]]) + min;
        }
        return i;
    }
    
    /**
     * When min ≥ max returns min without drawing; otherwise scales nextFloat, which lies in [0,
     * 1), into the range: min 2, max 4 and a draw of 0.25 give 2.5. A NaN bound fails the ≥ test
     * and the result comes out NaN.
     */
    public static float randomFloat(final Random random, final float min, final float max) {
        float f;
        if (isTrue(isNonNegativeWrap(compareFloatRange(min, max)) ? 1 : 0)) {
            f = min;
            decodedStrings[indexTable[137]].length();
            "".length();
            if (lessOrEqual(decodedStrings[indexTable[179]].length(), -decodedStrings[indexTable[180]].length())) {
                return 0.0F;
            }
        } else {
            f = random.nextFloat() * (max - min) + min;
        }
        return f;
    }
    
    /**
     * Double counterpart of randomFloat: min -1, max 1 and a nextDouble of 0.75 give 0.5; min ≥
     * max returns min and consumes no random value.
     */
    public static double randomDouble(final Random random, final double min, final double max) {
        double d;
        if (isTrue(isNonNegativeWrap(compareDoubleRange(min, max)) ? 1 : 0)) {
            d = min;
            decodedStrings[indexTable[0]].length();
            "".length();
            if (equalInts(decodedStrings[indexTable[1]].length(),
                    (indexTable[2] ^ indexTable[3]) & (indexTable[4] ^ indexTable[5] ^ indexTable[6]))) {
                return 0.0;
            }
        } else {
            d = random.nextDouble() * (max - min) + min;
        }
        return d;
    }
    
    /**
     * Sums into a long and divides by values.length as a double. An empty array gives 0.0 / 0,
     * which is NaN; a null array throws NullPointerException; a sum beyond the long range wraps
     * silently. The loop starts at derivedInts[indexTable[11]] while the divisor is the full
     * length.
     */
    public static double averageOf(final long[] values) {
        long i = 0L;
        final long[] array = values;
        final int length = values.length;
        int index = derivedInts[indexTable[11]];
        while (isTrue(isLessThanInt(index, length) ? 1 : 0)) {
            final long k = array[index];
            i += k;
            index++;
            decodedStrings[indexTable[181]].length();
            "".length();
            if (isNotEqual(decodedStrings[indexTable[73]].length(), decodedStrings[indexTable[93]].length())) {
                return 0.0;
            }
        }
        return (double) i / values.length;
    }
    
    /**
     * Falls back to or on any parse failure, then raises the result to at least min: ("abc", 1.0,
     * 2.0) gives 2.0. Math.max returns NaN when either side is NaN, so the text "NaN" passes
     * through unchanged.
     */
    public static double parseDoubleAtLeast(final String str, final double or, final double min) {
        return Math.max(min, parseDoubleOr(str, or));
    }
    
    /**
     * No upper bound is applied: ("3", 5, 10) gives 10 and ("x", 5, 1) gives 5.
     */
    public static int parseIntAtLeast(final String str, final int or, final int min) {
        return Math.max(min, parseIntOr(str, or));
    }
    
    /**
     * Catching Throwable makes null input, which Double.parseDouble rejects with
     * NullPointerException, and malformed text both return or; parseDouble accepts surrounding
     * whitespace, "Infinity" and "NaN", which are returned as parsed.
     */
    public static double parseDoubleOr(final String str, final double or) {
        try {
            return Double.parseDouble(str);
        }
        catch (Throwable e) {
            return or;
        }
    }
    
    /**
     * Integer.parseInt rejects decimals, surrounding whitespace and values outside the int range,
     * each of which yields or, as does null.
     */
    public static int parseIntOr(final String str, final int or) {
        try {
            return Integer.parseInt(str);
        }
        catch (Throwable e) {
            return or;
        }
    }
    
    /**
     * Clamps delta to [0, 1] before interpolating: a delta below 0 returns start and above 1
     * returns end, so (10, 20, 0.25) gives 12.5 and (10, 20, 2) gives 20. A NaN delta passes both
     * tests and yields NaN.
     */
    public static double lerp(final double start, final double end, final double delta) {
        if (isTrue(isNegativeWrap(compareLerpStart(delta, 0.0)) ? 1 : 0)) {
            return start;
        }
        double d;
        if (isTrue(isPositiveWrap(compareLerpEnd(delta, 1.0)) ? 1 : 0)) {
            d = end;
            decodedStrings[indexTable[112]].length();
            "".length();
            if (isNotNull(null)) {
                return 0.0;
            }
        } else {
            d = start + (end - start) * delta;
        }
        return d;
    }
    
    /**
     * Clamps value into [min, max] with no interpolation, the double counterpart of clamp with the
     * same min-first order: (15, 0, 10) gives 10 and (-1, 0, 10) gives 0.
     */
    public static double lerpClamp(final double value, final double min, final double max) {
        if (isTrue(isNegativeWrap(compareClampMin(value, min)) ? 1 : 0)) {
            return min;
        }
        double d;
        if (isTrue(isPositiveWrap(compareClampMax(value, max)) ? 1 : 0)) {
            d = max;
            decodedStrings[indexTable[11]].length();
            "".length();
            if (isNotEqual((indexTable[12] ^ indexTable[13] ^ (indexTable[14] ^ indexTable[15]))
                    & (indexTable[16] ^ indexTable[17] ^ (indexTable[18] ^ indexTable[19])
                    ^ -decodedStrings[indexTable[7]].length()),
                    (indexTable[20] + indexTable[21] - indexTable[16] + indexTable[22]
                    ^ indexTable[23] + indexTable[24] - indexTable[25] + indexTable[26]) & (indexTable[27]
                    ^ indexTable[15] ^ (indexTable[28] ^ indexTable[29]) ^ -decodedStrings[indexTable[8]].length()))) {
                return 0.0;
            }
        } else {
            d = value;
        }
        return d;
    }
    
    /**
     * Brings an angle into [-180, 180): Java's % keeps the dividend's sign, so the first step
     * leaves (-360, 360), then values of 180 and above lose 360 and values below -180 gain 360.
     * Examples: 370 gives 10, 190 gives -170, -190 gives 170, 180 gives -180 and -180 stays.
     */
    public static double wrapDegrees(double value) {
        value %= 360.0;
        if (isTrue(isNonNegativeWrap(compareDegreesUpper(value, 180.0)) ? 1 : 0)) {
            value -= 360.0;
        }
        if (isTrue(isNegativeWrap(compareDegreesLower(value, -180.0)) ? 1 : 0)) {
            value += 360.0;
        }
        return value;
    }
    
    /**
     * Float twin of the double version with the same range and examples, computed in float
     * precision.
     */
    public static float wrapDegrees(float value) {
        value %= 360.0F;
        if (isTrue(isNonNegativeWrap(compareDegreesUpperFloat(value, 180.0F)) ? 1 : 0)) {
            value -= 360.0F;
        }
        if (isTrue(isNegativeWrap(compareDegreesLowerFloat(value, -180.0F)) ? 1 : 0)) {
            value += 360.0F;
        }
        return value;
    }
    
    /**
     * Reads the sine table a quarter turn ahead because cos x = sin(x + π/2): 10430.378 is about
     * 65536 / (2π) table steps per radian and 16384 is a quarter of 65536, so x = 0 reads index
     * 16384, which holds 1.0F. The cast truncates toward zero before the mask, so negative angles
     * rely on the mask's two's-complement wrap.
     */
    public static float cos(final float value) {
        return MathHelper.sinTable[(int) (value * 10430.378F + 16384.0F) & derivedInts[indexTable[0]]];
    }
    
    /**
     * Converts radians to table steps and masks the index into the table; for example π/2 *
     * 10430.378 ≈ 16384, the slot holding 1.0F. Resolution is one 65536th of a turn, and float
     * rounding of large angles adds further error.
     */
    public static float sin(final float value) {
        return MathHelper.sinTable[(int) (value * 10430.378F) & derivedInts[indexTable[0]]];
    }
    
    // Approximate 1 / sqrt(value) with one Newton step
    public static double fastInvSqrt(double value) {
        // Half of the input is taken before value is overwritten with the first guess, because the
        // Newton step below needs the original value.
        final double half = 0.5 * value;
        long bits = Double.doubleToRawLongBits(value);
        // Treats the raw bits as a long and subtracts them, shifted right by
        // derivedInts[indexTable[1]], from the constant; this integer step gives a rough first
        // guess for 1/sqrt(value).
        bits = 6910469410427058090L - (bits >> derivedInts[indexTable[1]]);
        value = Double.longBitsToDouble(bits);
        // One Newton–Raphson step, guess * (1.5 - 0.5 * value * guess²), refines the guess; atan2
        // scales by the result, so its error carries into the computed angle.
        value *= 1.5 - half * value * value;
        return value;
    }
    
    /**
     * Builds a version-4 layout UUID from two nextLong calls: the mask clears the four version
     * bits of the high word and sets them to 4, and the low word gets its top two bits set to the
     * variant pattern 10. The same seeded Random yields the same UUID.
     */
    public static UUID getRandomUUID(final Random random) {
        final long mostBits = random.nextLong() & ~0xf000L | 0x4000L;
        final long leastBits = random.nextLong() & 0x3fffffffffffffffL | 0x8000000000000000L;
        return new UUID(mostBits, leastBits);
    }
    
    /**
     * Rounds value up to a multiple of interval: (7, 5) gives remainder 2 and 7 + 5 - 2 = 10,
     * while (10, 5) returns 10. A zero interval returns derivedInts[indexTable[11]] before any
     * division, so % never sees zero, and a zero value returns interval itself rather than 0.
     */
    public static int roundUp(final int value, int interval) {
        if (isTrue(isZeroWrap(interval) ? 1 : 0)) {
            return derivedInts[indexTable[11]];
        }
        if (isTrue(isZeroWrap(value) ? 1 : 0)) {
            return interval;
        }
        if (isTrue(isNegativeWrap(value) ? 1 : 0)) {
            // For negative values interval is multiplied by derivedInts[indexTable[46]] first;
            // Java's % takes the dividend's sign, so the remainder is then zero or negative.
            interval *= derivedInts[indexTable[46]];
        }
        final int remainder = value % interval;
        int i;
        if (isTrue(isZeroWrap(remainder) ? 1 : 0)) {
            i = value;
            decodedStrings[indexTable[31]].length();
            "".length();
            if (isNegative((indexTable[180] + indexTable[13] - indexTable[182] + indexTable[21]
                    ^ indexTable[32] + indexTable[183] - indexTable[81] + indexTable[170]) & (indexTable[184]
                    + indexTable[181] - indexTable[104] + indexTable[117]
                    ^ indexTable[94] + indexTable[112] - indexTable[77] + indexTable[184]
                    ^ -decodedStrings[indexTable[111]].length()))) {
                return (indexTable[169] ^ indexTable[82] ^ (indexTable[54] ^ indexTable[170]))
                        & (indexTable[185] ^ indexTable[43] ^ (indexTable[186] ^ indexTable[187])
                        ^ -decodedStrings[indexTable[182]].length());
            }
        } else {
            i = value + interval - remainder;
        }
        return i;
    }
    
    /**
     * Fills all 191 slots of the base constant table from constant integer expressions and runs
     * first in the static block, since the other arrays and tables read their indices from it.
     * Entries act both as array indices and as plain operands, so changing one can move a table
     * write, a loop bound and a branch at once.
     */
    private static void initIndexTable() {
        indexTable = new int[191];
        indexTable[0] = (8 ^ 0xf) & ~(0x19 ^ 0x1e);
        indexTable[1] = " ".length();
        indexTable[2] = 0x73 ^ 0x38;
        indexTable[3] = (0x1a ^ 0xe) & ~(0x1e ^ 0xa) ^ (0xed ^ 0x97);
        indexTable[4] = 109 + 87 - 83 + 62;
        indexTable[5] = 107 + 126 - 202 + 127;
        indexTable[6] = -" ".length();
        indexTable[7] = "   ".length();
        indexTable[8] = 36 + 14 - -14 + 83 ^ 36 + 79 - 97 + 133;
        indexTable[9] = 14 + 83 - -25 + 17 ^ 10 + 125 - 125 + 132;
        indexTable[10] = 110 + 97 - 108 + 57 ^ 0 + 124 - -23 + 7;
        indexTable[11] = "  ".length();
        indexTable[12] = 0x3a ^ 0x4c;
        indexTable[13] = 0xdf ^ 0xab ^ (0xb2 ^ 0xbb);
        indexTable[14] = 0x6f ^ 0x4e ^ (0x79 ^ 0x1c);
        indexTable[15] = 0x3b ^ 0x3d ^ (0x38 ^ 0x6c);
        indexTable[16] = 0xd6 ^ 0xbf ^ (0xb4 ^ 0x8a);
        indexTable[17] = 0x5e ^ 0xf ^ (0xa7 ^ 0x8e);
        indexTable[18] = 192 + 32 - 57 + 77;
        indexTable[19] = (0xce ^ 0xc1) + (21 + 82 - 4 + 96) - (98 + 127 - 199 + 105) + (0xd0 ^ 0xa7);
        indexTable[20] = 0x29 ^ 0x50;
        indexTable[21] = 0xff ^ 0xc1 ^ (0x4c ^ 0x62);
        indexTable[22] = 0x98 ^ 0xc2;
        indexTable[23] = 84 + 50 - 42 + 37;
        indexTable[24] = 111 + 124 - 163 + 71;
        indexTable[25] = 116 + 81 - 75 + 130;
        indexTable[26] = 126 + 128 - 185 + 71;
        indexTable[27] = 60 + 122 - 162 + 107 ^ (0xb2 ^ 0x8d);
        indexTable[28] = 35 + 9 - 41 + 166;
        indexTable[29] = 1 + 134 - 58 + 74;
        indexTable[30] = 112 + 138 - 150 + 84;
        indexTable[31] = 0x72 ^ 0x44;
        indexTable[32] = 39 + 45 - -113 + 9 ^ 27 + 112 - 89 + 105;
        indexTable[33] = 66 + 111 - 66 + 52 + (50 + 93 - 47 + 53) - (4 + 32 - 31 + 172) + (0xdc ^ 0xb8);
        indexTable[34] = (0x26 ^ 0x3a) + (0x84 ^ 0xc2) - (0x55 ^ 0x1d) + (113 + 80 - 108 + 49);
        indexTable[35] = (0xa ^ 0xf) + (0x65 ^ 0x3c) - -" ".length() + (60 + 105 - 41 + 24);
        indexTable[36] = (0x2b ^ 7) + (0x53 ^ 0x67) - (0x31 ^ 0x2a) + (0xe1 ^ 0xb5);
        indexTable[37] = 118 + 80 - 95 + 29 + (0x46 ^ 0x12) - (125 + 32 - 81 + 71) + (60 + 26 - 84 + 128);
        indexTable[38] = 113 + 111 - 215 + 179 ^ 23 + 142 - 162 + 171;
        indexTable[39] = 62 + 33 - 30 + 169 ^ 120 + 1 - 78 + 87;
        indexTable[40] = 3 ^ 0x3e;
        indexTable[41] = 0x1f ^ 0x6e;
        indexTable[42] = 9 + 202 - 209 + 206;
        indexTable[43] = 0x58 ^ 0x5f;
        indexTable[44] = 0xa3 ^ 0xaa ^ "   ".length();
        indexTable[45] = 0x25 ^ 0x2d;
        indexTable[46] = 0x8b ^ 0x82;
        indexTable[47] = 21 + 153 - 60 + 48 ^ 25 + 27 - 1 + 118;
        indexTable[48] = 0x8e ^ 0x82;
        indexTable[49] = 0x15 ^ 0x6d ^ (0x68 ^ 0x1d);
        indexTable[50] = 0x7e ^ 0x70;
        indexTable[51] = 0xc0 ^ 0x8e ^ (0xb ^ 0x4a);
        indexTable[52] = 0x58 ^ 0x49;
        indexTable[53] = 0x72 ^ 0x61 ^ (0x4d ^ 0x73) & ~(0x56 ^ 0x68);
        indexTable[54] = 142 + 139 - 247 + 120 ^ 56 + 53 - 96 + 129;
        indexTable[55] = 0xd3 ^ 0xc6;
        indexTable[56] = 0x1d ^ 0xb;
        indexTable[57] = 0x76 ^ 0x53 ^ (0x2a ^ 0x18);
        indexTable[58] = 0x4a ^ 0x52;
        indexTable[59] = 0x1c ^ 5;
        indexTable[60] = 0x8d ^ 0x97;
        indexTable[61] = (0xb0 ^ 0x95) & ~(0x65 ^ 0x40) ^ (0x1f ^ 4);
        indexTable[62] = 49 + 10 - -105 + 16 ^ 15 + 13 - -16 + 124;
        indexTable[63] = 0x3b ^ 0x26;
        indexTable[64] = 0x9c ^ 0x82;
        indexTable[65] = 0xd8 ^ 0xc7;
        indexTable[66] = 0x9e ^ 0xbe;
        indexTable[67] = 0x81 ^ 0xa0;
        indexTable[68] = 0x48 ^ 0x6a;
        indexTable[69] = 0x74 ^ 0x57;
        indexTable[70] = 0xf4 ^ 0xa0 ^ (0x22 ^ 0x52);
        indexTable[71] = "  ".length() + (0x88 ^ 0xc4) - -(1 ^ 0x3e) + (0xf4 ^ 0xa4);
        indexTable[72] = 63 + 78 - -5 + 0;
        indexTable[73] = 0xec ^ 0xa4 ^ (0x70 ^ 0xb);
        indexTable[74] = 0x21 ^ 7 ^ (0xa1 ^ 0xb8);
        indexTable[75] = 0x62 ^ 9;
        indexTable[76] = 0xa1 ^ 0x86 ^ (0xcc ^ 0xac);
        indexTable[77] = 0x11 ^ 0xb ^ (0xd3 ^ 0xbe);
        indexTable[78] = (0x49 ^ 0) + (0xcd ^ 0x8a) - (0x83 ^ 0x89) + (0xff ^ 0x95);
        indexTable[79] = 0xbf ^ 0xc6 ^ (0x60 ^ 0x3c);
        indexTable[80] = -" ".length() & (~0 & 0xffff);
        indexTable[81] = 0x6d ^ 9;
        indexTable[82] = 5 + 125 - 106 + 130;
        indexTable[83] = 0x21 ^ 0x63;
        indexTable[84] = 0x85 ^ 0xc3;
        indexTable[85] = 0x50 ^ 9;
        indexTable[86] = 124 + 34 - 120 + 103;
        indexTable[87] = 110 + 61 - 59 + 23;
        indexTable[88] = 85 + 52 - 77 + 71;
        indexTable[89] = 146 + 245 - 201 + 63;
        indexTable[90] = 0x40 ^ 0x53 ^ (0xc5 ^ 0xad);
        indexTable[91] = 0xf7 ^ 0xb0 ^ (0x6a ^ 0x7c);
        indexTable[92] = 0x83 ^ 0xc6;
        indexTable[93] = 0x41 ^ 0x75;
        indexTable[94] = 0x10 ^ 0x28 ^ (0x6b ^ 0xd);
        indexTable[95] = 0x9e ^ 0xab;
        indexTable[96] = 0x45 ^ 6 ^ (8 ^ 0x71);
        indexTable[97] = 0xf9 ^ 0xb7;
        indexTable[98] = 85 + 155 - 124 + 40 ^ 94 + 55 - 91 + 119;
        indexTable[99] = 0x2a ^ 0x4b;
        indexTable[100] = 63 + 66 - 14 + 12;
        indexTable[101] = 118 + 191 - 188 + 119 ^ 135 + 84 - 173 + 118;
        indexTable[102] = -(-(~0x242 & 0x6377) & (~0xa08 & 0x7f7c));
        indexTable[103] = -(~0x1f0e & 0x5fcf) & (~0x200 & 0x156ff);
        indexTable[104] = 6 ^ 0x5a;
        indexTable[105] = 0xf8 ^ 0x8d;
        indexTable[106] = "   ".length() ^ (0x44 ^ 0xb);
        indexTable[107] = 125 + 80 - 154 + 98;
        indexTable[108] = (0x48 ^ 0x1a) + (0x5a ^ 0x7e) - -" ".length() + (0x80 ^ 0x92);
        indexTable[109] = 0xdb ^ 0xa5 ^ (0xef ^ 0xb6);
        indexTable[110] = (0xdb ^ 0xa3) + (0x74 ^ 0x68) - (0x6d ^ 0x19) + (0x25 ^ 0x55);
        indexTable[111] = 0xa8 ^ 0x9f;
        indexTable[112] = 130 + 140 - 110 + 7 ^ 145 + 74 - 125 + 56;
        indexTable[113] = 50 + 13 - -61 + 7 + (0xbe ^ 0x91) - (0x4b ^ 0x70) + (0x22 ^ 0x3d);
        indexTable[114] = (0x5c ^ 0x74) + (130 + 43 - 111 + 73) - (0x2d ^ 0x6f) + (0x5b ^ 0x7a);
        indexTable[115] = (0x44 ^ 2) + (0x19 ^ 0x70) - (0xe8 ^ 0x82) + (0x1c ^ 0x64);
        indexTable[116] = 72 + 16 - 2 + 100;
        indexTable[117] = 0x13 ^ 0x71;
        indexTable[118] = 185 + 33 - 66 + 88 ^ 80 + 11 - 82 + 144;
        indexTable[119] = 71 + 36 - -80 + 4;
        indexTable[120] = 0xd7 ^ 0xb1;
        indexTable[121] = 197 + 52 - 121 + 105 ^ 124 + 95 - 159 + 73;
        indexTable[122] = 166 + 76 - 185 + 190;
        indexTable[123] = 180 + 155 - 202 + 59;
        indexTable[124] = (0xda ^ 0xb6) + (92 + 29 - 83 + 107) - (165 + 142 - 165 + 59) + (37 + 137 - 103 + 102);
        indexTable[125] = 0x38 ^ 0x68;
        indexTable[126] = 68 + 180 - 207 + 177 ^ 28 + 163 - 138 + 116;
        indexTable[127] = 0x20 ^ 0x4e ^ (0x89 ^ 0xbf);
        indexTable[128] = 42 + 156 - 32 + 46;
        indexTable[129] = (0x44 ^ 0x5d) + (0x1d ^ 0x7a) - (0xeb ^ 0xa9) + (0x36 ^ 0x41);
        indexTable[130] = 0x42 ^ 0x7c ^ (6 ^ 0x4a);
        indexTable[131] = 0xc0 ^ 0x83;
        indexTable[132] = (7 ^ 0x6c) + (113 + 4 - 66 + 126) - (121 + 82 - 123 + 73) + (0xb9 ^ 0x81);
        indexTable[133] = (0x45 ^ 0x42) + (" ".length() & ~" ".length()) - -(0x1e ^ 0x52) + (0x4d ^ 0x14);
        indexTable[134] = (0x63 ^ 0x3f) + (0x5e ^ 0x22) - (105 + 118 - 151 + 64) + (0xd5 ^ 0x8d);
        indexTable[135] = (0x99 ^ 0xaa) + (0x1c ^ 0x67) - (0x51 ^ 0x2d) + (0x13 ^ 0x6d);
        indexTable[136] = 0xea ^ 0xb8 ^ (0xdb ^ 0xa1);
        indexTable[137] = 156 + 10 - 28 + 34 ^ 15 + 99 - 39 + 55;
        indexTable[138] = (0x3b ^ 0x76) + (0xd5 ^ 0xa9) - (0x1d ^ 0x79) + (7 ^ 0x3b);
        indexTable[139] = -(-(~0x190a & 0x3b9b) & (~0 & 0x2eff));
        indexTable[140] = ~0x7280 & 0x7fef;
        indexTable[141] = 0xcd ^ 0xbd;
        indexTable[142] = 21 + 16 - -118 + 2;
        indexTable[143] = 0x31 ^ 0x56;
        indexTable[144] = (0x17 ^ 0x47) + (0x6d ^ 0x44) - -(0x44 ^ 0x26) + " ".length();
        indexTable[145] = 0xe8 ^ 0xc4;
        indexTable[146] = 0x58 ^ 5;
        indexTable[147] = 9 + 17 - -63 + 42 + (0x4c ^ 0x45) - (9 ^ 0x4d) + (0x10 ^ 0x4c);
        indexTable[148] = 99 + 118 - 178 + 89;
        indexTable[149] = 114 + 24 - 37 + 35;
        indexTable[150] = 0x98 ^ 0x8b ^ (0x6c ^ 0x46);
        indexTable[151] = 64 + 52 - 25 + 83;
        indexTable[152] = -(0xe0 ^ 0x91 ^ (0x34 ^ 0x48));
        indexTable[153] = 0xe8 ^ 0x87;
        indexTable[154] = 147 + 78 - 28 + 17;
        indexTable[155] = 0xd4 ^ 0xa8;
        indexTable[156] = 2 + 148 - 36 + 63;
        indexTable[157] = 0xef ^ 0x8a;
        indexTable[158] = 26 + 62 - 29 + 79 + (80 + 148 - 85 + 75) - (~0x1ea0 & 0x1fb1) + (37 + 144 - 83 + 57);
        indexTable[159] = 107 + 76 - 123 + 74;
        indexTable[160] = 0x7a ^ 0x53;
        indexTable[161] = 0xce ^ 0x95;
        indexTable[162] = 0xf1 ^ 0xa2;
        indexTable[163] = 143 + 168 - 259 + 119;
        indexTable[164] = 0xe9 ^ 0x8a;
        indexTable[165] = 50 + 89 - 74 + 65;
        indexTable[166] = (0x53 ^ 0x69) + (58 + 65 - 85 + 107) - (0x29 ^ 0x55) + (3 ^ 0x67);
        indexTable[167] = -(0xdf ^ 0x81 ^ (0x79 ^ 0x54) & ~(0x5f ^ 0x72));
        indexTable[168] = (6 ^ 0x5d) + (0x3d ^ 0x62) - (0x24 ^ 0x15) + (0x71 ^ 0x7e);
        indexTable[169] = 1 + 44 - -57 + 31;
        indexTable[170] = 0x50 ^ 0x24 ^ (0xd8 ^ 0x86);
        indexTable[171] = 145 + 142 - 178 + 116 ^ 15 + 57 - -54 + 23;
        indexTable[172] = 0xc ^ 0x2a;
        indexTable[173] = 0x97 ^ 0xbc;
        indexTable[174] = (0xa6 ^ 0xc5) + (0xae ^ 0x95) - (0x66 ^ 0x4e) + (0x1c ^ 9);
        indexTable[175] = (0x4d ^ 0x5e) + (0xa2 ^ 0xc5) - (0x4b ^ 0) + (79 + 8 - -1 + 43);
        indexTable[176] = 151 + 154 - 230 + 108;
        indexTable[177] = 13 + 65 - 24 + 168;
        indexTable[178] = 4 ^ 0x6e;
        indexTable[179] = 0x81 ^ 0x9b ^ (0x22 ^ 0x17);
        indexTable[180] = 0xef ^ 0xb1 ^ (0x20 ^ 0x4e);
        indexTable[181] = 0x3d ^ 0x1c ^ (0x7e ^ 0x6d);
        indexTable[182] = 0x3c ^ 4;
        indexTable[183] = 76 + 13 - 86 + 135;
        indexTable[184] = 0xe4 ^ 0x89;
        indexTable[185] = 0x6b ^ 0xb;
        indexTable[186] = 184 + 88 - 38 + 14;
        indexTable[187] = (0x3d ^ 0x7d) + (53 + 1 - -106 + 20) - (165 + 104 - 233 + 152) + (117 + 27 - 115 + 105);
        indexTable[188] = 55 + 64 - 61 + 101;
        indexTable[189] = 0x26 ^ 0x7b ^ (0xca ^ 0xac);
        indexTable[190] = 0x24 ^ 0x18;
    }
    
    /**
     * Sizes the string array from indexTable[40] and fills the listed slots through three
     * decoders; any slot not named here stays null. A decoder that fails leaves null in its slot,
     * and a later length() read on that slot throws NullPointerException during class
     * initialization.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[indexTable[40]];
        decodedStrings[indexTable[0]] = decryptDesAlt("", "");
        decodedStrings[indexTable[1]] = decryptDesAlt("", "");
        decodedStrings[indexTable[11]] = decryptDesAlt("", "");
        decodedStrings[indexTable[7]] = xorDecode("", "");
        decodedStrings[indexTable[8]] = xorDecode("", "");
        decodedStrings[indexTable[9]] = xorDecode("", "");
        decodedStrings[indexTable[10]] = decryptDes("", "");
        decodedStrings[indexTable[43]] = xorDecode("", "");
        decodedStrings[indexTable[45]] = decryptDes("", "");
        decodedStrings[indexTable[46]] = decryptDesAlt("", "");
        decodedStrings[indexTable[44]] = decryptDes("", "");
        decodedStrings[indexTable[47]] = xorDecode("", "");
        decodedStrings[indexTable[48]] = xorDecode("", "");
        decodedStrings[indexTable[49]] = decryptDes("", "");
        decodedStrings[indexTable[50]] = decryptDes("", "");
        decodedStrings[indexTable[51]] = decryptDesAlt("", "");
        decodedStrings[indexTable[21]] = decryptDesAlt("", "");
        decodedStrings[indexTable[52]] = decryptDesAlt("", "");
        decodedStrings[indexTable[38]] = xorDecode("", "");
        decodedStrings[indexTable[53]] = decryptDesAlt("", "");
        decodedStrings[indexTable[54]] = xorDecode("", "");
        decodedStrings[indexTable[55]] = xorDecode("", "");
        decodedStrings[indexTable[56]] = decryptDes("", "");
        decodedStrings[indexTable[57]] = xorDecode("", "");
        decodedStrings[indexTable[58]] = decryptDesAlt("", "");
        decodedStrings[indexTable[59]] = decryptDes("", "");
        decodedStrings[indexTable[60]] = xorDecode("", "");
        decodedStrings[indexTable[61]] = xorDecode("", "");
        decodedStrings[indexTable[62]] = xorDecode("", "");
        decodedStrings[indexTable[63]] = decryptDes("", "");
        decodedStrings[indexTable[64]] = decryptDesAlt("", "");
        decodedStrings[indexTable[65]] = xorDecode("", "");
        decodedStrings[indexTable[66]] = xorDecode("", "");
        decodedStrings[indexTable[67]] = decryptDesAlt("", "");
        decodedStrings[indexTable[68]] = decryptDes("", "");
        decodedStrings[indexTable[69]] = decryptDesAlt("", "");
        decodedStrings[indexTable[70]] = xorDecode("", "");
        decodedStrings[indexTable[79]] = decryptDes("", "");
        decodedStrings[indexTable[172]] = decryptDesAlt("", "");
        decodedStrings[indexTable[109]] = decryptDes("", "");
        decodedStrings[indexTable[136]] = decryptDesAlt("", "");
        decodedStrings[indexTable[160]] = decryptDesAlt("", "");
        decodedStrings[indexTable[170]] = decryptDesAlt("", "");
        decodedStrings[indexTable[173]] = decryptDes("", "");
        decodedStrings[indexTable[145]] = decryptDesAlt("", "");
        decodedStrings[indexTable[98]] = xorDecode("", "");
        decodedStrings[indexTable[137]] = decryptDes("", "");
        decodedStrings[indexTable[179]] = xorDecode("", "");
        decodedStrings[indexTable[180]] = decryptDesAlt("", "");
        decodedStrings[indexTable[112]] = xorDecode("", "");
        decodedStrings[indexTable[181]] = xorDecode("", "");
        decodedStrings[indexTable[73]] = decryptDes("", "");
        decodedStrings[indexTable[93]] = decryptDesAlt("", "");
        decodedStrings[indexTable[95]] = decryptDes("", "");
        decodedStrings[indexTable[31]] = decryptDesAlt("", "");
        decodedStrings[indexTable[111]] = xorDecode("", "");
        decodedStrings[indexTable[182]] = xorDecode("", "");
        decodedStrings[indexTable[150]] = decryptDes("", "");
        decodedStrings[indexTable[96]] = decryptDesAlt("", "");
        decodedStrings[indexTable[189]] = decryptDesAlt("", "");
        decodedStrings[indexTable[190]] = decryptDesAlt("", "");
    }
    
    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key,
     * cycling through it: character j uses key character j mod key length, so with a
     * three-character key the fifth character reuses key character 1. Both counters start at
     * indexTable[0] and advance together.
     */
    private static String xorDecode(String encoded, final String param) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder stringBuilder = new StringBuilder();
        final char[] arr = param.toCharArray();
        int j = indexTable[0];
        final char[] charArray = encoded.toCharArray();
        final int length = charArray.length;
        int i = indexTable[0];
        while (lessThan(i, length)) {
            final char c = charArray[i];
            stringBuilder.append((char) (c ^ arr[j % arr.length]));
            "".length();
            j++;
            i++;
            "".length();
            if (-" ".length() >= ((0x49 ^ 0x74 ^ (0x7f ^ 7)) & (0x75 ^ 0x36 ^ (0x56 ^ 0x50) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
    
    /**
     * Hashes param with MessageDigest, keeps the first indexTable[45] bytes as DES key material,
     * opens a DES cipher in the mode held in indexTable[11], runs the Base64-decoded data through
     * it and reads the output as UTF-8. Any exception is printed and null is returned.
     */
    private static String decryptDes(final String data, final String param) {
        String s = null;
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(param.getBytes(StandardCharsets.UTF_8)), indexTable[45]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indexTable[11], key);
            s = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    
    /**
     * Same flow as decryptDes, except that the whole digest becomes the key with no truncation and
     * the key and cipher algorithm names are given separately; exceptions are printed and yield
     * null.
     */
    private static String decryptDesAlt(final String data, final String param) {
        String s = null;
        try {
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(param.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(indexTable[11], key);
            s = new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
    
    /**
     * Plain int comparisons used by the branch conditions and the wrap helpers; each returns the
     * Java operator's result directly.
     */
    private static boolean greaterOrEqual(final int param, final int index) {
        return param >= index;
    }
    
    private static boolean greaterThan(final int param, final int index) {
        return param > index;
    }
    
    private static boolean lessOrEqual(final int param, final int index) {
        return param <= index;
    }
    
    private static boolean equalInts(final int length, final int length2) {
        return length == length2;
    }
    
    private static boolean lessThan(final int param, final int index) {
        return param < index;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNegative(final int i) {
        return i < 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    private static boolean isNonPositive(final int i) {
        return i <= 0;
    }
    
    /**
     * Treats any non-zero int as true, matching the 0/1 flags the other helpers produce.
     */
    private static boolean isTrue(final int i) {
        return i != 0;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    /**
     * Returns bit 0 of indexTable[1] when param < index and bit 0 of indexTable[0] otherwise, so
     * the boolean meaning rests on those two entries; the same pattern is used by isAtLeast,
     * isGreater and the wrap helpers below.
     */
    private static boolean isLessThanInt(final int param, final int index) {
        int n;
        if (lessThan(param, index)) {
            n = indexTable[1];
            "".length();
            if (-(63 + 53 - 68 + 130 ^ 117 + 55 - 28 + 38) >= 0) {
                return ((0x63 ^ 0x1d ^ (0xd6 ^ 0xa2)) & (25 + 33 - -8 + 118 ^ 164 + 86 - 130 + 58 ^ -" ".length()) & 1)
                        != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * Used by nextInt to skip the random draw when min ≥ max.
     */
    private static boolean isAtLeast(final int n, final int n2) {
        int n3;
        if (greaterOrEqual(n, n2)) {
            n3 = indexTable[1];
            "".length();
            if (null != null) {
                return ((0x9e ^ 0x8a ^ (0x3f ^ 0x79)) & (0x3d ^ 0x66 ^ (0x90 ^ 0x99) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n3 = indexTable[0];
        }
        return (n3 & 1) != 0;
    }
    
    /**
     * Strict test used by clamp for the upper bound, so value == max is not replaced.
     */
    private static boolean isGreater(final int n, final int n2) {
        int n3;
        if (greaterThan(n, n2)) {
            n3 = indexTable[1];
            "".length();
            if (-"  ".length() > 0) {
                return ((0x6e ^ 0x14 ^ (0x35 ^ 0x67)) & ("   ".length() ^ (0x50 ^ 0x7b) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n3 = indexTable[0];
        }
        return (n3 & 1) != 0;
    }
    
    /**
     * Turns the 0/1 flags that callers build from booleans or read from derivedInts back into a
     * boolean.
     */
    private static boolean isNonZeroWrap(final int i) {
        int n;
        if (isTrue(i)) {
            n = indexTable[1];
            "".length();
            if (-" ".length() > 0) {
                return ((0x8f ^ 0x85) & ~(0x54 ^ 0x5e) & 1) != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * Used by roundUp for its zero checks and by isPowerOfTwo for the cleared-bit test.
     */
    private static boolean isZeroWrap(final int i) {
        int n;
        if (isZero(i)) {
            n = indexTable[1];
            "".length();
            if ((0x4d ^ 0x49) == -" ".length()) {
                return ((6 ^ 0x15) & ~(0x86 ^ 0x95) & 1) != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * Takes a three-way comparison result; a result ≥ 0 means "not below", which wrapDegrees,
     * absFloat and the random range checks rely on.
     */
    private static boolean isNonNegativeWrap(final int i) {
        int n;
        if (isNonNegative(i)) {
            n = indexTable[1];
            "".length();
            if ((8 ^ 0x5a ^ (0x74 ^ 0x22))
                    == ((62 + 126 - 81 + 92 ^ 47 + 8 - 12 + 100) & (0x5a ^ 0x15 ^ (0xc ^ 0xb) ^ -" ".length()))) {
                return ((0x89 ^ 0x8f ^ (0xc7 ^ 0x91)) & (0x96 ^ 0x8a ^ (0 ^ 0x4c) ^ -" ".length()) & 1) != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * True only for a -1 comparison result, which the < first comparisons give only when the left
     * side is strictly smaller.
     */
    private static boolean isNegativeWrap(final int i) {
        int n;
        if (isNegative(i)) {
            n = indexTable[1];
            "".length();
            if (null != null) {
                return ((0xf7 ^ 0xbe) & ~(0xea ^ 0xa3) & 1) != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * True only for a 1 comparison result, which the > first comparisons give only when the left
     * side is strictly larger.
     */
    private static boolean isPositiveWrap(final int i) {
        int n;
        if (isPositive(i)) {
            n = indexTable[1];
            "".length();
            if (null != null) {
                return ((0x27 ^ 0x67) & ~(0x31 ^ 0x71) & 1) != 0;
            }
        }
        else {
            n = indexTable[0];
        }
        return (n & 1) != 0;
    }
    
    /**
     * Lower-bound test for lerpClamp; a NaN value is never reported as below min.
     */
    private static int compareClampMin(final double n, final double n2) {
        return compareClampMinRaw(n, n2);
    }
    
    /**
     * Three-way comparison with < tested first: NaN fails both < and == and comes out as 1, so a
     * NaN never counts as below, and -0.0 == 0.0 gives 0.
     */
    private static int compareClampMinRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Upper-bound test for lerpClamp; a NaN value is never reported as above max.
     */
    private static int compareClampMax(final double n, final double n2) {
        return compareClampMaxRaw(n, n2);
    }
    
    /**
     * Three-way comparison with > tested first: NaN comes out as -1, so a NaN never counts as
     * above.
     */
    private static int compareClampMaxRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Checks delta against 0.0 in lerp; only a strictly negative delta returns start.
     */
    private static int compareLerpStart(final double n, final double n2) {
        return compareLerpStartRaw(n, n2);
    }
    
    private static int compareLerpStartRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Checks delta against 1.0 in lerp; only a delta strictly above 1 returns end.
     */
    private static int compareLerpEnd(final double n, final double n2) {
        return compareLerpEndRaw(n, n2);
    }
    
    private static int compareLerpEndRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Upper wrap test in the double wrapDegrees; 180.0 itself compares as 0 and is still shifted
     * down.
     */
    private static int compareDegreesUpper(final double n, final double n2) {
        return compareDegreesUpperRaw(n, n2);
    }
    
    private static int compareDegreesUpperRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Lower wrap test in the double wrapDegrees; -180.0 compares as 0 and is kept.
     */
    private static int compareDegreesLower(final double n, final double n2) {
        return compareDegreesLowerRaw(n, n2);
    }
    
    private static int compareDegreesLowerRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Float upper wrap test; same boundary handling as the double version.
     */
    private static int compareDegreesUpperFloat(final float n, final float n2) {
        return compareDegreesUpperFloatRaw(n, n2);
    }
    
    private static int compareDegreesUpperFloatRaw(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Float lower wrap test; same boundary handling as the double version.
     */
    private static int compareDegreesLowerFloat(final float n, final float n2) {
        return compareDegreesLowerFloatRaw(n, n2);
    }
    
    private static int compareDegreesLowerFloatRaw(final float n, final float n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Orders min against max in randomFloat; equal bounds give 0 and return min without drawing.
     */
    private static int compareFloatRange(final float n, final float n2) {
        return compareFloatRangeRaw(n, n2);
    }
    
    private static int compareFloatRangeRaw(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Orders min against max in randomDouble; equal bounds give 0 and return min without drawing.
     */
    private static int compareDoubleRange(final double n, final double n2) {
        return compareDoubleRangeRaw(n, n2);
    }
    
    private static int compareDoubleRangeRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Sign test in absMax; -0.0 compares equal to 0.0 and is not negated.
     */
    private static int compareAbsSign(final double n, final double n2) {
        return compareAbsSignRaw(n, n2);
    }
    
    private static int compareAbsSignRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Magnitude comparison in absMax after both inputs are made non-negative.
     */
    private static int compareAbsValues(final double n, final double n2) {
        return compareAbsValuesRaw(n, n2);
    }
    
    private static int compareAbsValuesRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Sign test for x and y in atan2; only strictly negative inputs set a mirror flag.
     */
    private static int compareAtanSign(final double n, final double n2) {
        return compareAtanSignRaw(n, n2);
    }
    
    private static int compareAtanSignRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Compares y against x in atan2 to decide the swap; equality gives 0, so no swap on the
     * diagonal.
     */
    private static int compareAtanAxes(final double n, final double n2) {
        return compareAtanAxesRaw(n, n2);
    }
    
    private static int compareAtanAxesRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Compares the input with its long truncation in floorLong; only a strictly smaller input
     * steps down.
     */
    private static int compareLongFloor(final double n, final double n2) {
        return compareLongFloorRaw(n, n2);
    }
    
    private static int compareLongFloorRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Compares the input with its int truncation in floor; only a strictly smaller input steps
     * down.
     */
    private static int compareFloor(final double n, final double n2) {
        return compareFloorRaw(n, n2);
    }
    
    private static int compareFloorRaw(final double n, final double n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Compares the input with its int truncation in ceil; only a strictly larger input steps up.
     */
    private static int compareCeil(final double n, final double n2) {
        return compareCeilRaw(n, n2);
    }
    
    private static int compareCeilRaw(final double n, final double n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Float comparison for ceilFloat against the truncated int widened to float.
     */
    private static int compareCeilFloat(final float n, final float n2) {
        return compareCeilFloatRaw(n, n2);
    }
    
    private static int compareCeilFloatRaw(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Float comparison for floorFloat against the truncated int widened to float.
     */
    private static int compareFloorFloat(final float n, final float n2) {
        return compareFloorFloatRaw(n, n2);
    }
    
    private static int compareFloorFloatRaw(final float n, final float n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Lower-bound test for clampFloat; a NaN value is never reported as below min.
     */
    private static int compareClampMinFloat(final float n, final float n2) {
        return compareClampMinFloatRaw(n, n2);
    }
    
    private static int compareClampMinFloatRaw(final float n, final float n2) {
        return n < n2 ? -1 : n == n2 ? 0 : 1;
    }
    
    /**
     * Upper-bound test for clampFloat; a NaN value is never reported as above max.
     */
    private static int compareClampMaxFloat(final float n, final float n2) {
        return compareClampMaxFloatRaw(n, n2);
    }
    
    private static int compareClampMaxFloatRaw(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Compares against 0.0F in absFloat; a result of 0 for either zero keeps the input unchanged.
     */
    private static int compareAbsFloat(final float n, final float n2) {
        return compareAbsFloatRaw(n, n2);
    }
    
    private static int compareAbsFloatRaw(final float n, final float n2) {
        return n > n2 ? 1 : n == n2 ? 0 : -1;
    }
    
    /**
     * Sizes the array from indexTable[79] and fills each slot either from a decoded string's
     * length or from indexTable entries combined with ^, &, + and -; it reads both earlier arrays,
     * so it has to run last of the three init steps.
     */
    private static void initDerivedInts() {
        derivedInts = new int[indexTable[79]];
        // Becomes the index mask applied by sin and cos, so the length of the decoded string read
        // here decides how the sine table is indexed.
        derivedInts[indexTable[0]] = -decodedStrings[indexTable[38]].length() & (indexTable[6] & indexTable[80]);
        // Becomes the step used by floor, ceil, log2, nextInt, nextPowerOfTwo and the shift in
        // fastInvSqrt, taken from a decoded string's length.
        derivedInts[indexTable[1]] = decodedStrings[indexTable[53]].length();
        // Becomes the start index of the table fills and averageOf's loop, and the result roundUp
        // gives for a zero interval.
        derivedInts[indexTable[11]] = (indexTable[81] + indexTable[82] - indexTable[83] + indexTable[7]
                ^ indexTable[31] + indexTable[84] - indexTable[85] + indexTable[86]) & (indexTable[87]
                + indexTable[88] - indexTable[89] + indexTable[90]
                ^ indexTable[91] + indexTable[92] - indexTable[93] + indexTable[79]
                ^ -decodedStrings[indexTable[54]].length());
        // First of the shift amounts read by nextPowerOfTwo; the next three slots supply the rest.
        derivedInts[indexTable[7]] = decodedStrings[indexTable[55]].length();
        derivedInts[indexTable[8]] = indexTable[94] ^ indexTable[22];
        derivedInts[indexTable[9]] = indexTable[56] ^ indexTable[64];
        derivedInts[indexTable[10]] = indexTable[79] ^ indexTable[95];
        // Becomes the right shift applied to the product in log2Lookup.
        derivedInts[indexTable[43]] = indexTable[90] + indexTable[96] - indexTable[97] + indexTable[98]
                ^ indexTable[99] + indexTable[100] - indexTable[101] + indexTable[7];
        // Becomes the mask that limits log2Lookup's index into deBruijnTable.
        derivedInts[indexTable[45]] = indexTable[44] ^ indexTable[99] ^ (indexTable[32] ^ indexTable[67]);
        // Becomes the negated length of a decoded string; roundUp multiplies interval by it for
        // negative values.
        derivedInts[indexTable[46]] = -decodedStrings[indexTable[56]].length();
        // Becomes the sine table length and the fill loop's end.
        derivedInts[indexTable[44]] = indexTable[102] & indexTable[103];
        // Becomes the length of deBruijnTable; the pair slots written in the static block have to
        // fit within it.
        derivedInts[indexTable[47]] = indexTable[92] ^ indexTable[104] ^ (indexTable[105] ^ indexTable[106]);
        derivedInts[indexTable[48]] = indexTable[107] ^ indexTable[108];
        derivedInts[indexTable[49]] = decodedStrings[indexTable[57]].length();
        derivedInts[indexTable[50]] = indexTable[68] ^ indexTable[74];
        derivedInts[indexTable[51]] = indexTable[109] ^ indexTable[68];
        derivedInts[indexTable[21]] = indexTable[110] ^ indexTable[5];
        derivedInts[indexTable[52]] = indexTable[111] ^ indexTable[112];
        derivedInts[indexTable[38]] = indexTable[113] ^ indexTable[114];
        derivedInts[indexTable[53]] = indexTable[115] ^ indexTable[116];
        derivedInts[indexTable[54]] = indexTable[14] ^ indexTable[91] ^ (indexTable[117] ^ indexTable[118]);
        derivedInts[indexTable[55]] = indexTable[48] ^ indexTable[9];
        derivedInts[indexTable[56]] = indexTable[119] ^ indexTable[28];
        derivedInts[indexTable[57]] = indexTable[120] ^ indexTable[121];
        derivedInts[indexTable[58]] = indexTable[53] ^ indexTable[43];
        derivedInts[indexTable[59]] = (indexTable[122] ^ indexTable[123])
                & (indexTable[109] ^ indexTable[21] ^ indexTable[6]) ^ (indexTable[107] ^ indexTable[5]);
        derivedInts[indexTable[60]] = indexTable[22] ^ indexTable[98] ^ (indexTable[124] ^ indexTable[36]);
        derivedInts[indexTable[61]] = indexTable[104] ^ indexTable[125];
        derivedInts[indexTable[62]] = indexTable[29] ^ indexTable[114];
        derivedInts[indexTable[63]] = indexTable[3] ^ indexTable[106] ^ (indexTable[112] ^ indexTable[44]);
        derivedInts[indexTable[64]] = indexTable[126] ^ indexTable[65] ^ (indexTable[127] ^ indexTable[79]);
        derivedInts[indexTable[65]] = indexTable[94] ^ indexTable[98] ^ (indexTable[128] ^ indexTable[129]);
        derivedInts[indexTable[66]] = indexTable[81] ^ indexTable[130] ^ (indexTable[131] ^ indexTable[84]);
        derivedInts[indexTable[67]] = indexTable[132] ^ indexTable[133];
        derivedInts[indexTable[68]] = indexTable[50] ^ indexTable[7] ^ (indexTable[134] ^ indexTable[135]);
        derivedInts[indexTable[69]] = indexTable[136] ^ indexTable[137] ^ (indexTable[115] ^ indexTable[138]);
        // Becomes the shared length of asinTable and cosTable and the end of their fill loop.
        derivedInts[indexTable[70]] = indexTable[139] & indexTable[140];
    }
}
