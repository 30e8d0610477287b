/*
 * Holds eight fixed lookup tables of small integer codes, which are filled once in the static
 * initializer when the class is first used and then read through public static fields. Five tables
 * map Integer keys to Byte values, two map Byte keys to Integer values, and symbolRemap maps
 * Integer to Integer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class CodeTables
{
    /**
     * final fixes only the reference; entries stay writable through set_Item, so every reader
     * shares any change made to a table.
     */
    public static final Dictionary<Integer, Byte> primaryCodes;
    public static final Dictionary<Integer, Byte> secondaryCodes;
    public static final Dictionary<Integer, Byte> extraBitsCodes;
    public static final Dictionary<Integer, Byte> distanceCodes;
    public static final Dictionary<Integer, Byte> lengthCodes;
    /**
     * Keyed by Byte, so callers pass byte-typed keys, as the (byte) casts below do.
     */
    public static final Dictionary<Byte, Integer> reverseCodes;
    public static final Dictionary<Byte, Integer> reverseLookup;
    public static final Dictionary<Integer, Integer> symbolRemap;

    /**
     * Runs once at class initialization and creates every table before filling it; keys are not
     * inserted in numeric order (primaryCodes receives key 1 last).
     */
    static
    {
        primaryCodes = new Dictionary<>();
        secondaryCodes = new Dictionary<>();
        extraBitsCodes = new Dictionary<>();
        distanceCodes = new Dictionary<>();
        lengthCodes = new Dictionary<>();
        reverseCodes = new Dictionary<>();
        reverseLookup = new Dictionary<>();
        symbolRemap = new Dictionary<>();

        // Key 0 maps to (byte) -1 here and in secondaryCodes, extraBitsCodes and distanceCodes;
        // keys 1 to 11 here all get 0 or 1.
        primaryCodes.set_Item(0, (byte) -1);
        primaryCodes.set_Item(2, (byte) 1);
        primaryCodes.set_Item(3, (byte) 0);
        primaryCodes.set_Item(4, (byte) 0);
        primaryCodes.set_Item(5, (byte) 0);
        primaryCodes.set_Item(6, (byte) 0);
        primaryCodes.set_Item(7, (byte) 0);
        primaryCodes.set_Item(8, (byte) 1);
        primaryCodes.set_Item(9, (byte) 1);
        primaryCodes.set_Item(10, (byte) 1);
        primaryCodes.set_Item(11, (byte) 1);
        primaryCodes.set_Item(1, (byte) 0);
        // Only keys 0 to 3, and keys 0 and 3 both give -1.
        secondaryCodes.set_Item(0, (byte) -1);
        secondaryCodes.set_Item(2, (byte) 1);
        secondaryCodes.set_Item(1, (byte) 0);
        secondaryCodes.set_Item(3, (byte) -1);
        // Keys 0 to 8; from key 2 upward each value is 2 * key - 1 (key 4 gives 7, key 8 gives
        // 15), while key 1 gives 0.
        extraBitsCodes.set_Item(0, (byte) -1);
        extraBitsCodes.set_Item(4, (byte) 7);
        extraBitsCodes.set_Item(6, (byte) 11);
        extraBitsCodes.set_Item(7, (byte) 13);
        extraBitsCodes.set_Item(3, (byte) 5);
        extraBitsCodes.set_Item(5, (byte) 9);
        extraBitsCodes.set_Item(1, (byte) 0);
        extraBitsCodes.set_Item(2, (byte) 3);
        extraBitsCodes.set_Item(8, (byte) 15);
        distanceCodes.set_Item(0, (byte) -1);
        distanceCodes.set_Item(1, (byte) 0);
        distanceCodes.set_Item(2, (byte) 0);
        distanceCodes.set_Item(3, (byte) 2);
        distanceCodes.set_Item(4, (byte) 2);
        distanceCodes.set_Item(5, (byte) 1);
        distanceCodes.set_Item(6, (byte) 3);
        // Keys 1 to 16 except 12; several keys share a value (2, 4 and 10 all give 1; 7 and 9 both
        // give 9), so this table has no one-to-one inverse.
        lengthCodes.set_Item(7, (byte) 9);
        lengthCodes.set_Item(15, (byte) 4);
        lengthCodes.set_Item(14, (byte) 6);
        lengthCodes.set_Item(5, (byte) 15);
        lengthCodes.set_Item(13, (byte) 7);
        lengthCodes.set_Item(11, (byte) 14);
        lengthCodes.set_Item(6, (byte) 8);
        lengthCodes.set_Item(9, (byte) 9);
        lengthCodes.set_Item(2, (byte) 1);
        lengthCodes.set_Item(10, (byte) 1);
        lengthCodes.set_Item(16, (byte) 5);
        lengthCodes.set_Item(3, (byte) 3);
        lengthCodes.set_Item(8, (byte) 10);
        lengthCodes.set_Item(4, (byte) 1);
        lengthCodes.set_Item(1, (byte) 0);
        // Each byte key b from -1 to 8 maps to b + 1, so (byte) -1 gives 0 and (byte) 8 gives 9.
        reverseCodes.set_Item((byte) -1, 0);
        reverseCodes.set_Item((byte) 7, 8);
        reverseCodes.set_Item((byte) 6, 7);
        reverseCodes.set_Item((byte) 8, 9);
        reverseCodes.set_Item((byte) 4, 5);
        reverseCodes.set_Item((byte) 3, 4);
        reverseCodes.set_Item((byte) 5, 6);
        reverseCodes.set_Item((byte) 1, 2);
        reverseCodes.set_Item((byte) 0, 1);
        reverseCodes.set_Item((byte) 2, 3);
        // Byte keys 0 to 15; for keys 0, 1, 3 to 7, 9, 10, 14 and 15 the value is a lengthCodes
        // key that maps back here (lengthCodes 16 gives 5, and here 5 gives 16), while keys 2, 8
        // and 11 to 13 do not round-trip.
        reverseLookup.set_Item((byte) 1, 2);
        reverseLookup.set_Item((byte) 2, 1);
        reverseLookup.set_Item((byte) 9, 7);
        reverseLookup.set_Item((byte) 11, 2);
        reverseLookup.set_Item((byte) 4, 15);
        reverseLookup.set_Item((byte) 12, 2);
        reverseLookup.set_Item((byte) 6, 14);
        reverseLookup.set_Item((byte) 7, 13);
        reverseLookup.set_Item((byte) 13, 2);
        reverseLookup.set_Item((byte) 8, 2);
        reverseLookup.set_Item((byte) 15, 5);
        reverseLookup.set_Item((byte) 14, 11);
        reverseLookup.set_Item((byte) 5, 16);
        reverseLookup.set_Item((byte) 3, 3);
        reverseLookup.set_Item((byte) 10, 8);
        reverseLookup.set_Item((byte) 0, 1);
        // Integer keys -1 to 4; keys 3 and 4 share the value 6.
        symbolRemap.set_Item(1, 5);
        symbolRemap.set_Item(3, 6);
        symbolRemap.set_Item(4, 6);
        symbolRemap.set_Item(0, 3);
        symbolRemap.set_Item(-1, 0);
        symbolRemap.set_Item(2, 4);
    }
}
