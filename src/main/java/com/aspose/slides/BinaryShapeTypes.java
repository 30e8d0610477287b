/*
 * Translates shape-record type numbers of the binary format into the model's shape-type numbers
 * through a fixed table. The static initializer first fills a dictionary with the pairs, then
 * copies them into a 203-slot int array in which every slot without a pair holds -1. lookupIndex
 * is the only non-private member and the only reader of that array. It answers -1 both for numbers
 * outside 0 to 202 and for numbers with no pair, so callers can tell an unknown number from one
 * whose stored result is 0. The tables are complete once class initialisation ends and never
 * change afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * The shape types of the binary format's shape records (the header instance of a shape record,
 * 0 to 202) as the model's ShapeType numbers: 1 (rectangle) and 202 (text box) give Rect, 3
 * gives Ellipse, 20 and 32 (line, straight connector) give Line, 0 a shape without a preset.
 * AngleConverter.lookupIndex hands on to this table.
 */
final class BinaryShapeTypes {
    /**
     * Dense table indexed by record type number. Its length of 203 fixes the accepted range to 0
     * to 202, and lookupIndex checks bounds against this length, so a wider range means changing
     * this size.
     */
    private static final int[] indexMap = new int[203];
    /**
     * Holds the pairs as written below; within this class it is read only by the static
     * initializer, to fill indexMap.
     */
    private static final Dictionary<Integer, Integer> typeMap;

    static {
        // Boxed values reused for keys and results that occur more than once; zero alone is the
        // result of fourteen keys.
        Integer zero = 0;
        Integer one = 1;
        Integer two = 2;
        Integer five = 5;
        Integer nine = 9;
        Integer ten = 10;
        Integer eleven = 11;
        // Each key is added once. The ascending order of the keys does not matter, since each pair
        // writes only its own array slot.
        typeMap = new Dictionary<>();
        // Key 0 maps to 0, which is a real entry: lookupIndex(0) returns 0, not the -1 of a
        // missing key.
        typeMap.addItem(zero, zero);
        // Example: lookupIndex(1) reads slot 1, which this pair sets to 5. Key 202 below gets the
        // same 5, so the table is many-to-one and a result does not identify a single key.
        typeMap.addItem(one, five);
        typeMap.addItem(two, Integer.valueOf(26));
        typeMap.addItem(Integer.valueOf(3), Integer.valueOf(35));
        typeMap.addItem(Integer.valueOf(4), Integer.valueOf(6));
        typeMap.addItem(five, Integer.valueOf(3));
        typeMap.addItem(Integer.valueOf(6), Integer.valueOf(4));
        typeMap.addItem(Integer.valueOf(7), Integer.valueOf(7));
        // Key 8 and the other keys mapped to zero give 0, unlike keys that have no pair here, such
        // as 14, 17 and 18, which give -1.
        typeMap.addItem(Integer.valueOf(8), zero);
        typeMap.addItem(nine, eleven);
        typeMap.addItem(ten, Integer.valueOf(13));
        typeMap.addItem(eleven, Integer.valueOf(131));
        typeMap.addItem(Integer.valueOf(12), Integer.valueOf(17));
        typeMap.addItem(Integer.valueOf(13), Integer.valueOf(44));
        typeMap.addItem(Integer.valueOf(15), Integer.valueOf(37));
        typeMap.addItem(Integer.valueOf(16), Integer.valueOf(73));
        typeMap.addItem(Integer.valueOf(19), zero);
        // Key 20 and key 32 below both give 1.
        typeMap.addItem(Integer.valueOf(20), one);
        typeMap.addItem(Integer.valueOf(21), Integer.valueOf(34));
        typeMap.addItem(Integer.valueOf(22), Integer.valueOf(74));
        typeMap.addItem(Integer.valueOf(23), Integer.valueOf(42));
        typeMap.addItem(Integer.valueOf(32), one);
        // 33 to 36 are the bent connectors (2 to 5) and 37 to 40 the curved ones, as the model
        // numbers them 101 to 104 and 97 to 100 (ShapeType, Connector)
        typeMap.addItem(Integer.valueOf(33), Integer.valueOf(101));
        typeMap.addItem(Integer.valueOf(34), Integer.valueOf(102));
        typeMap.addItem(Integer.valueOf(35), Integer.valueOf(103));
        typeMap.addItem(Integer.valueOf(36), Integer.valueOf(104));
        typeMap.addItem(Integer.valueOf(37), Integer.valueOf(97));
        typeMap.addItem(Integer.valueOf(38), Integer.valueOf(98));
        typeMap.addItem(Integer.valueOf(39), Integer.valueOf(99));
        typeMap.addItem(Integer.valueOf(40), Integer.valueOf(100));
        // Key 41 gives 105, as do 178 and 179 further down. Likewise 47, 180 and 181 all give 111.
        typeMap.addItem(Integer.valueOf(41), Integer.valueOf(105));
        typeMap.addItem(Integer.valueOf(42), Integer.valueOf(106));
        typeMap.addItem(Integer.valueOf(43), Integer.valueOf(107));
        typeMap.addItem(Integer.valueOf(44), Integer.valueOf(108));
        typeMap.addItem(Integer.valueOf(45), Integer.valueOf(109));
        typeMap.addItem(Integer.valueOf(46), Integer.valueOf(110));
        typeMap.addItem(Integer.valueOf(47), Integer.valueOf(111));
        typeMap.addItem(Integer.valueOf(48), Integer.valueOf(112));
        typeMap.addItem(Integer.valueOf(49), Integer.valueOf(113));
        typeMap.addItem(Integer.valueOf(50), Integer.valueOf(114));
        typeMap.addItem(Integer.valueOf(51), Integer.valueOf(115));
        typeMap.addItem(Integer.valueOf(52), Integer.valueOf(116));
        // The results jump here: 52 gives 116 but 53 gives 122. Neighbouring keys do not imply
        // neighbouring results, so each pair must be read as written.
        typeMap.addItem(Integer.valueOf(53), Integer.valueOf(122));
        typeMap.addItem(Integer.valueOf(54), Integer.valueOf(123));
        typeMap.addItem(Integer.valueOf(55), Integer.valueOf(38));
        typeMap.addItem(Integer.valueOf(56), ten);
        typeMap.addItem(Integer.valueOf(57), Integer.valueOf(43));
        typeMap.addItem(Integer.valueOf(58), Integer.valueOf(20));
        typeMap.addItem(Integer.valueOf(59), Integer.valueOf(23));
        typeMap.addItem(Integer.valueOf(60), Integer.valueOf(25));
        typeMap.addItem(Integer.valueOf(61), Integer.valueOf(117));
        typeMap.addItem(Integer.valueOf(62), Integer.valueOf(118));
        typeMap.addItem(Integer.valueOf(63), Integer.valueOf(119));
        typeMap.addItem(Integer.valueOf(64), Integer.valueOf(129));
        typeMap.addItem(Integer.valueOf(65), Integer.valueOf(82));
        typeMap.addItem(Integer.valueOf(66), Integer.valueOf(45));
        typeMap.addItem(Integer.valueOf(67), Integer.valueOf(47));
        typeMap.addItem(Integer.valueOf(68), Integer.valueOf(46));
        typeMap.addItem(Integer.valueOf(69), Integer.valueOf(51));
        typeMap.addItem(Integer.valueOf(70), Integer.valueOf(52));
        typeMap.addItem(Integer.valueOf(71), Integer.valueOf(80));
        typeMap.addItem(Integer.valueOf(72), Integer.valueOf(81));
        typeMap.addItem(Integer.valueOf(73), Integer.valueOf(75));
        typeMap.addItem(Integer.valueOf(74), zero);
        typeMap.addItem(Integer.valueOf(76), zero);
        typeMap.addItem(Integer.valueOf(77), Integer.valueOf(56));
        typeMap.addItem(Integer.valueOf(78), Integer.valueOf(57));
        typeMap.addItem(Integer.valueOf(79), Integer.valueOf(58));
        typeMap.addItem(Integer.valueOf(80), Integer.valueOf(59));
        typeMap.addItem(Integer.valueOf(81), Integer.valueOf(60));
        typeMap.addItem(Integer.valueOf(82), Integer.valueOf(61));
        typeMap.addItem(Integer.valueOf(83), zero);
        typeMap.addItem(Integer.valueOf(84), Integer.valueOf(83));
        typeMap.addItem(Integer.valueOf(85), Integer.valueOf(90));
        typeMap.addItem(Integer.valueOf(86), Integer.valueOf(91));
        typeMap.addItem(Integer.valueOf(87), Integer.valueOf(92));
        typeMap.addItem(Integer.valueOf(88), Integer.valueOf(93));
        typeMap.addItem(Integer.valueOf(89), zero);
        typeMap.addItem(Integer.valueOf(90), zero);
        typeMap.addItem(Integer.valueOf(91), zero);
        typeMap.addItem(Integer.valueOf(92), Integer.valueOf(24));
        typeMap.addItem(Integer.valueOf(93), zero);
        typeMap.addItem(Integer.valueOf(94), Integer.valueOf(49));
        typeMap.addItem(Integer.valueOf(95), Integer.valueOf(41));
        typeMap.addItem(Integer.valueOf(96), Integer.valueOf(79));
        typeMap.addItem(Integer.valueOf(97), Integer.valueOf(127));
        typeMap.addItem(Integer.valueOf(98), Integer.valueOf(128));
        typeMap.addItem(Integer.valueOf(99), zero);
        typeMap.addItem(Integer.valueOf(100), zero);
        typeMap.addItem(Integer.valueOf(101), zero);
        typeMap.addItem(Integer.valueOf(102), Integer.valueOf(68));
        typeMap.addItem(Integer.valueOf(103), Integer.valueOf(69));
        typeMap.addItem(Integer.valueOf(104), Integer.valueOf(70));
        typeMap.addItem(Integer.valueOf(105), Integer.valueOf(71));
        typeMap.addItem(Integer.valueOf(106), Integer.valueOf(120));
        typeMap.addItem(Integer.valueOf(107), Integer.valueOf(124));
        typeMap.addItem(Integer.valueOf(108), Integer.valueOf(125));
        typeMap.addItem(Integer.valueOf(109), Integer.valueOf(132));
        typeMap.addItem(Integer.valueOf(110), Integer.valueOf(133));
        typeMap.addItem(Integer.valueOf(111), Integer.valueOf(134));
        typeMap.addItem(Integer.valueOf(112), Integer.valueOf(135));
        typeMap.addItem(Integer.valueOf(113), Integer.valueOf(136));
        typeMap.addItem(Integer.valueOf(114), Integer.valueOf(137));
        typeMap.addItem(Integer.valueOf(115), Integer.valueOf(138));
        typeMap.addItem(Integer.valueOf(116), Integer.valueOf(139));
        typeMap.addItem(Integer.valueOf(117), Integer.valueOf(140));
        typeMap.addItem(Integer.valueOf(118), Integer.valueOf(141));
        typeMap.addItem(Integer.valueOf(119), Integer.valueOf(142));
        typeMap.addItem(Integer.valueOf(120), Integer.valueOf(143));
        typeMap.addItem(Integer.valueOf(121), Integer.valueOf(144));
        typeMap.addItem(Integer.valueOf(122), Integer.valueOf(145));
        typeMap.addItem(Integer.valueOf(123), Integer.valueOf(146));
        typeMap.addItem(Integer.valueOf(124), Integer.valueOf(147));
        typeMap.addItem(Integer.valueOf(125), Integer.valueOf(148));
        typeMap.addItem(Integer.valueOf(126), Integer.valueOf(149));
        typeMap.addItem(Integer.valueOf(127), Integer.valueOf(150));
        typeMap.addItem(Integer.valueOf(128), Integer.valueOf(151));
        // Key 129 has no pair, so slot 129 keeps -1. The same holds for the whole run from 136 to
        // 175, between this block and the next.
        typeMap.addItem(Integer.valueOf(130), Integer.valueOf(153));
        typeMap.addItem(Integer.valueOf(131), Integer.valueOf(154));
        typeMap.addItem(Integer.valueOf(132), Integer.valueOf(155));
        typeMap.addItem(Integer.valueOf(133), Integer.valueOf(156));
        typeMap.addItem(Integer.valueOf(134), Integer.valueOf(157));
        typeMap.addItem(Integer.valueOf(135), Integer.valueOf(158));
        typeMap.addItem(Integer.valueOf(176), Integer.valueOf(159));
        typeMap.addItem(Integer.valueOf(177), Integer.valueOf(160));
        typeMap.addItem(Integer.valueOf(178), Integer.valueOf(105));
        typeMap.addItem(Integer.valueOf(179), Integer.valueOf(105));
        typeMap.addItem(Integer.valueOf(180), Integer.valueOf(111));
        typeMap.addItem(Integer.valueOf(181), Integer.valueOf(111));
        // Key 182 maps to 0.
        typeMap.addItem(Integer.valueOf(182), zero);
        typeMap.addItem(Integer.valueOf(183), Integer.valueOf(77));
        typeMap.addItem(Integer.valueOf(184), Integer.valueOf(78));
        typeMap.addItem(Integer.valueOf(185), Integer.valueOf(94));
        typeMap.addItem(Integer.valueOf(186), Integer.valueOf(95));
        typeMap.addItem(Integer.valueOf(187), Integer.valueOf(16));
        typeMap.addItem(Integer.valueOf(188), Integer.valueOf(130));
        typeMap.addItem(Integer.valueOf(189), Integer.valueOf(161));
        typeMap.addItem(Integer.valueOf(190), Integer.valueOf(162));
        typeMap.addItem(Integer.valueOf(191), Integer.valueOf(163));
        typeMap.addItem(Integer.valueOf(192), Integer.valueOf(164));
        typeMap.addItem(Integer.valueOf(193), Integer.valueOf(165));
        typeMap.addItem(Integer.valueOf(194), Integer.valueOf(166));
        typeMap.addItem(Integer.valueOf(195), Integer.valueOf(167));
        typeMap.addItem(Integer.valueOf(196), Integer.valueOf(168));
        typeMap.addItem(Integer.valueOf(197), Integer.valueOf(169));
        typeMap.addItem(Integer.valueOf(198), Integer.valueOf(170));
        typeMap.addItem(Integer.valueOf(199), Integer.valueOf(171));
        typeMap.addItem(Integer.valueOf(200), Integer.valueOf(172));
        // Key 201 has no pair, so lookupIndex(201) returns -1 while lookupIndex(202) returns 5.
        typeMap.addItem(Integer.valueOf(202), five);
        // Every slot is set to -1 before the copy below. Run after the copy, this loop would wipe
        // out the pairs. Without it, slots with no pair would read 0, the same as the keys mapped
        // to zero.
        for (int index = 0; index < indexMap.length; ++index) {
            indexMap[index] = -1;
        }

        // Copy every key/value pair of typeMap into the flat lookup array.
        Iterator iterator = typeMap.iterator();
        // The finally block disposes of the iterator even if the copy throws.
        try {
            while (iterator.hasNext()) {
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // The key is used directly as the array index, so any key added above must lie
                // between 0 and 202, or class initialisation fails with an out-of-bounds
                // exception. The value is unboxed into the int slot.
                indexMap[((Integer) entry.getKey()).intValue()] = (Integer) entry.getValue();
            }
        } finally {
            // Disposal happens only when the dictionary's iterator implements IDisposable.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

    }

    /**
     * The class is never instantiated; all access is through static members.
     */
    private BinaryShapeTypes() {
    }

	/**
	 * Returns the model's number for a record type number, or -1. Trace: lookupIndex(37) passes
	 * the range check and returns 97, while lookupIndex(-3) and lookupIndex(250) both stop at the
	 * check.
	 */
	static int lookupIndex(int toIndex)
	{
		// This guard makes out-of-range numbers, negative ones included, answer -1 instead of
		// throwing from the array access.
		if (toIndex < 0 || toIndex >= indexMap.length)
		{
			return -1;
		}

		// For an in-range number this returns whatever the table holds, which is -1 for numbers
		// without a pair, so callers need to check for -1 here too.
		return indexMap[toIndex];
	}
}
