package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.lookup.LookupTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Holds only static tables built once in the static initializer. These are flat arrays and maps of
 * integer codes, per-locale records of format entries, and two dictionaries of paired conversions
 * keyed by the same integers. There is no instance state, so all data is shared by every caller
 * and fixed once initialisation ends, apart from the three non-final tables.
 */
class AngleConverter {

    /**
     * Conversion that turns a width, a height and a set of adjust values into an int array.
     * Instances live in dom2PptConverters, and their delegate ids name Dom2Ppt conversions.
     */
    private abstract static class AngleReader extends Delegate {
        public abstract int[] convert(float width, float height, GeometryAdjustValue[] adjustValues);
    }

    /**
     * The opposite direction: takes an int array and applies it against the adjust values. It
     * returns nothing, so its only effect is through the arguments it receives. Instances live in
     * applierByIndex, and their ids name Ppt2Dom conversions.
     */
    private abstract static class AngleWriter extends Delegate {
        public abstract void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices);
    }
    /**
     * Sized so every key of lcidToCodeMap is a valid index. The largest key is 202, so the array
     * needs 203 slots. A key of 203 or more would make the copy loop throw
     * ArrayIndexOutOfBoundsException inside the static initializer. The JVM then reports
     * ExceptionInInitializerError, and the class cannot be used afterwards. Slots with no key keep
     * -1, so a caller can tell "no mapping" apart from keys that really map to 0, such as 0, 8 and
     * 19.
     */
    private static final int[] indexMap = new int[203];
    private static final int[] clampTable = {0, 1, 2, 3, 4, 5, 10, 11};
    /**
     * Maps each record head of cultureFormats to that record's ordinal, e.g. 1041 to 3. The
     * record's start offset is the ordinal times 14, so 3 * 14 = 42.
     */
    private static final SortedList<Integer, Integer> indexMap2 = new SortedList<>();
    /**
     * Flat array of 17 records of 14 entries each; field f of record r sits at r * 14 + f. Record
     * heads are integers; every other field holds either an Integer or a String.
     */
    private static final Object[] cultureFormats;
    /**
     * Keys run from 0 to 202 with gaps: 14, 17, 18, 24 to 31, 75, 129, 136 to 175 and 201 are
     * absent. Values repeat. For example, 178 and 179 both map to 105, 1 and 202 both map to 5,
     * and many keys map to 0, so the mapping cannot be inverted uniquely. Its contents are copied
     * into indexMap.
     */
    private static final Dictionary<Integer, Integer> lcidToCodeMap;
    private static final LookupTable<Integer, Byte> intToByteMap;
    private static final LookupTable<Byte, Integer> byteToCode;
    private static final LookupTable<Byte, Integer> byteToCodeSecondary;
    private static final LookupTable<Byte, Integer> byteToCodeMap;
    private static final LookupTable<Byte, Integer> byteToCodeWide;
    private static final LookupTable<Byte, Integer> byteToCodeNarrow;
    private static final LookupTable<Integer, Integer> anchorIndexMap;
    private static final LookupTable<Integer, Integer> intToIntB;
    private static final LookupTable<Integer, Byte> barStateToByteMap;
    private static final LookupTable<Byte, Integer> byteToCountMap;
    static final LookupTable<Byte, Integer> byteCodeMap;
    static final LookupTable<Integer, Byte> intToByteB;
    static final LookupTable<Byte, Integer> byteToIndexMap;
    static final LookupTable<Integer, Byte> indexToByteMap;
    /**
     * Unlike the surrounding tables, these three fields are not final, so code with access can
     * replace them after class initialisation. The final ones cannot change once the static block
     * has finished.
     */
    static LookupTable<Byte, Integer> byteToIntD;
    private static LookupTable<Integer, Byte> intToByteA;
    private static LookupTable<Integer, Byte> intToByte;
    private static final LookupTable<Byte, Integer> byteToAnchorMap;
    private static final LookupTable<Byte, Integer> byteToCenterAnchorMap;
    /**
     * Writers keyed by the same integers as dom2PptConverters. Every key registered in the static
     * block appears once in each map, 63 keys in all.
     */
    private static final Dictionary<Integer, AngleWriter> applierByIndex;
    /**
     * Readers paired key for key with applierByIndex.
     */
    private static final Dictionary<Integer, AngleReader> dom2PptConverters;

    static {
        // Records of 14 entries each; the first entry of every record is a locale id.
        Object[] formats = new Object[238];
        // formatIndex starts at 0 here and is not touched again until the loop that fills
        // indexMap2. That loop has no initialiser of its own and relies on this starting value.
        Integer firstLcid = 1033;
        int formatIndex = 0;
        // The boxed locals declared through this block (zero, one, two, five, nine, ten, eleven)
        // are reused for many entries and later as dictionary keys and values. Each holds the
        // value its name states, so replacing one with the matching literal stores the same value.
        // Reassigning one would change every later entry that uses it.
        Integer zero = 0;
        formats[0] = firstLcid;
        // The boxed locals are declared between stores because each only has to exist before its
        // first use. Moving a declaration below that first use would not compile.
        Integer one = 1;
        formats[1] = zero;
        Integer two = 2;
        formats[2] = one;
        // Fields after the head are not all integers. Record 0 holds the integer 8 at this offset,
        // while the next two records hold a pattern string at the same offset. Code reading a
        // field must check its type before casting.
        formats[3] = 8;
        formats[4] = two;
        Integer five = 5;
        formats[5] = five;
        Integer nine = 9;
        formats[6] = nine;
        Integer ten = 10;
        formats[7] = ten;
        Integer eleven = 11;
        formats[8] = eleven;
        formats[9] = 12;
        formats[10] = 15;
        formats[11] = 16;
        formats[12] = 13;
        formats[13] = 14;
        // Start of record 1 at offset 14; indexMap2 maps 2057 to 1.
        formats[14] = 2057;
        formats[15] = zero;
        formats[16] = one;
        // Offset 3 holds a pattern string here, where record 0 holds the integer 8.
        formats[17] = "d MMMM, yyy";
        formats[18] = two;
        formats[19] = five;
        formats[20] = nine;
        formats[21] = ten;
        formats[22] = eleven;
        formats[23] = 12;
        formats[24] = 15;
        formats[25] = 16;
        formats[26] = 13;
        formats[27] = 14;
        // Start of record 2 at offset 28; its 13 fields after the head repeat those of record 1
        // entry for entry.
        formats[28] = 3081;
        formats[29] = zero;
        formats[30] = one;
        formats[31] = "d MMMM, yyy";
        formats[32] = two;
        formats[33] = five;
        formats[34] = nine;
        formats[35] = ten;
        formats[36] = eleven;
        formats[37] = 12;
        formats[38] = 15;
        formats[39] = 16;
        formats[40] = 13;
        formats[41] = 14;
        // Start of record 3 at offset 42; offsets 10 and 11 hold time patterns rather than
        // integers.
        formats[42] = 1041;
        formats[43] = zero;
        formats[44] = 8;
        formats[45] = 7;
        formats[46] = 3;
        formats[47] = zero;
        formats[48] = nine;
        formats[49] = five;
        formats[50] = eleven;
        formats[51] = 12;
        formats[52] = "HH:mm";
        formats[53] = "HH:mm:ss";
        formats[54] = 15;
        formats[55] = 16;
        // Start of record 4 at offset 56; offsets 10 to 13 are pattern strings.
        formats[56] = 1028;
        formats[57] = zero;
        formats[58] = one;
        formats[59] = 3;
        formats[60] = 7;
        formats[61] = 12;
        formats[62] = nine;
        formats[63] = ten;
        formats[64] = 4;
        formats[65] = eleven;
        formats[66] = "HH:mm";
        formats[67] = "HH:mm:ss";
        formats[68] = "H:mm AMPM";
        formats[69] = "H:mm:ss AMPM";
        // Start of record 5 at offset 70. Offsets 8, 9, 12 and 13 hold escaped pattern strings
        // that recur verbatim at the same offsets in records 10, 11 and 12.
        formats[70] = 2052;
        formats[71] = zero;
        formats[72] = one;
        formats[73] = two;
        formats[74] = two;
        formats[75] = 4;
        formats[76] = nine;
        formats[77] = five;
        formats[78] = "yyyy\u5e74M\u6708d\u65e5h\u65f6m\u5206";
        formats[79] = "yyyy\u5e74M\u6708d\u65e5\u661f\u671fWh\u65f6m\u5206s\u79d2";
        formats[80] = "HH:mm";
        formats[81] = "HH:mm:ss";
        formats[82] = "AMPMh\u65f6m\u5206";
        formats[83] = "AMPMh\u65f6m\u5206s\u79d2";
        // Start of record 6 at offset 84.
        formats[84] = 1042;
        formats[85] = zero;
        formats[86] = one;
        formats[87] = 6;
        formats[88] = 3;
        formats[89] = 4;
        formats[90] = ten;
        formats[91] = 7;
        formats[92] = 12;
        formats[93] = eleven;
        formats[94] = "HH:mm";
        formats[95] = "HH:mm:ss";
        formats[96] = 13;
        formats[97] = 14;
        // Start of record 7 at offset 98. This record holds only integers, with 8 at offsets 7 and
        // 9 and 5 at offsets 6 and 13.
        formats[98] = 1025;
        formats[99] = zero;
        formats[100] = one;
        formats[101] = two;
        formats[102] = 3;
        formats[103] = 4;
        formats[104] = five;
        formats[105] = 8;
        formats[106] = 7;
        formats[107] = 8;
        formats[108] = one;
        formats[109] = ten;
        formats[110] = eleven;
        formats[111] = five;
        // Start of record 8 at offset 112.
        formats[112] = 1037;
        formats[113] = zero;
        formats[114] = one;
        formats[115] = two;
        formats[116] = 6;
        formats[117] = eleven;
        formats[118] = five;
        formats[119] = 12;
        formats[120] = 7;
        formats[121] = 8;
        formats[122] = nine;
        formats[123] = one;
        formats[124] = eleven;
        formats[125] = 6;
        // Start of record 9 at offset 126.
        formats[126] = 1053;
        formats[127] = zero;
        formats[128] = one;
        formats[129] = 3;
        formats[130] = two;
        formats[131] = 7;
        formats[132] = nine;
        formats[133] = ten;
        formats[134] = eleven;
        formats[135] = 12;
        formats[136] = 15;
        formats[137] = 16;
        formats[138] = 13;
        formats[139] = 14;
        // Start of record 10 at offset 140; records 10, 11 and 12 have identical fields after
        // their heads.
        formats[140] = 4100;
        formats[141] = zero;
        formats[142] = one;
        formats[143] = 3;
        formats[144] = two;
        formats[145] = 4;
        formats[146] = nine;
        formats[147] = five;
        formats[148] = "yyyy\u5e74M\u6708d\u65e5h\u65f6m\u5206";
        formats[149] = "yyyy\u5e74M\u6708d\u65e5\u661f\u671fWh\u65f6m\u5206s\u79d2";
        formats[150] = "HH:mm";
        formats[151] = "HH:mm:ss";
        formats[152] = "AMPMh\u65f6m\u5206";
        formats[153] = "AMPMh\u65f6m\u5206s\u79d2";
        // Start of record 11 at offset 154.
        formats[154] = 5124;
        formats[155] = zero;
        formats[156] = one;
        formats[157] = 3;
        formats[158] = two;
        formats[159] = 4;
        formats[160] = nine;
        formats[161] = five;
        formats[162] = "yyyy\u5e74M\u6708d\u65e5h\u65f6m\u5206";
        formats[163] = "yyyy\u5e74M\u6708d\u65e5\u661f\u671fWh\u65f6m\u5206s\u79d2";
        formats[164] = "HH:mm";
        formats[165] = "HH:mm:ss";
        formats[166] = "AMPMh\u65f6m\u5206";
        formats[167] = "AMPMh\u65f6m\u5206s\u79d2";
        // Start of record 12 at offset 168.
        formats[168] = 3076;
        formats[169] = zero;
        formats[170] = one;
        formats[171] = 3;
        formats[172] = two;
        formats[173] = 4;
        formats[174] = nine;
        formats[175] = five;
        formats[176] = "yyyy\u5e74M\u6708d\u65e5h\u65f6m\u5206";
        formats[177] = "yyyy\u5e74M\u6708d\u65e5\u661f\u671fWh\u65f6m\u5206s\u79d2";
        formats[178] = "HH:mm";
        formats[179] = "HH:mm:ss";
        formats[180] = "AMPMh\u65f6m\u5206";
        formats[181] = "AMPMh\u65f6m\u5206s\u79d2";
        // Start of record 13 at offset 182.
        formats[182] = 1054;
        formats[183] = zero;
        formats[184] = one;
        formats[185] = two;
        formats[186] = 3;
        formats[187] = five;
        formats[188] = 6;
        formats[189] = 7;
        formats[190] = 8;
        formats[191] = nine;
        formats[192] = ten;
        formats[193] = eleven;
        formats[194] = 13;
        formats[195] = 14;
        // Start of record 14 at offset 196.
        formats[196] = 1066;
        formats[197] = zero;
        formats[198] = one;
        formats[199] = two;
        formats[200] = 3;
        formats[201] = five;
        formats[202] = 6;
        formats[203] = ten;
        formats[204] = eleven;
        formats[205] = 12;
        formats[206] = 13;
        formats[207] = 14;
        formats[208] = 15;
        formats[209] = 16;
        // Start of record 15 at offset 210. Unlike the other records, offset 1 holds 1 rather than
        // 0, and 0 appears at offset 8.
        formats[210] = 1081;
        formats[211] = one;
        formats[212] = two;
        formats[213] = 3;
        formats[214] = five;
        formats[215] = 7;
        formats[216] = eleven;
        formats[217] = 13;
        formats[218] = zero;
        formats[219] = one;
        formats[220] = five;
        formats[221] = ten;
        formats[222] = eleven;
        formats[223] = 14;
        // Start of record 16, the last, at offset 224; 224 + 14 = 238 fills the array exactly.
        formats[224] = 1114;
        formats[225] = zero;
        formats[226] = one;
        formats[227] = two;
        formats[228] = 3;
        formats[229] = 4;
        formats[230] = five;
        formats[231] = 6;
        formats[232] = 7;
        formats[233] = 8;
        formats[234] = nine;
        formats[235] = ten;
        formats[236] = eleven;
        formats[237] = 12;
        // The field refers to the same array that was filled above, not a copy. Final only stops
        // the reference from being reassigned; entries can still be changed through it.
        cultureFormats = formats;
        lcidToCodeMap = new Dictionary<>();
        lcidToCodeMap.addItem(zero, zero);
        lcidToCodeMap.addItem(one, five);
        lcidToCodeMap.addItem(two, Integer.valueOf(26));
        lcidToCodeMap.addItem(Integer.valueOf(3), Integer.valueOf(35));
        lcidToCodeMap.addItem(Integer.valueOf(4), Integer.valueOf(6));
        lcidToCodeMap.addItem(five, Integer.valueOf(3));
        lcidToCodeMap.addItem(Integer.valueOf(6), Integer.valueOf(4));
        lcidToCodeMap.addItem(Integer.valueOf(7), Integer.valueOf(7));
        lcidToCodeMap.addItem(Integer.valueOf(8), zero);
        lcidToCodeMap.addItem(nine, eleven);
        lcidToCodeMap.addItem(ten, Integer.valueOf(13));
        lcidToCodeMap.addItem(eleven, Integer.valueOf(131));
        lcidToCodeMap.addItem(Integer.valueOf(12), Integer.valueOf(17));
        lcidToCodeMap.addItem(Integer.valueOf(13), Integer.valueOf(44));
        lcidToCodeMap.addItem(Integer.valueOf(15), Integer.valueOf(37));
        lcidToCodeMap.addItem(Integer.valueOf(16), Integer.valueOf(73));
        lcidToCodeMap.addItem(Integer.valueOf(19), zero);
        lcidToCodeMap.addItem(Integer.valueOf(20), one);
        lcidToCodeMap.addItem(Integer.valueOf(21), Integer.valueOf(34));
        lcidToCodeMap.addItem(Integer.valueOf(22), Integer.valueOf(74));
        lcidToCodeMap.addItem(Integer.valueOf(23), Integer.valueOf(42));
        lcidToCodeMap.addItem(Integer.valueOf(32), one);
        lcidToCodeMap.addItem(Integer.valueOf(33), Integer.valueOf(97));
        lcidToCodeMap.addItem(Integer.valueOf(34), Integer.valueOf(98));
        lcidToCodeMap.addItem(Integer.valueOf(35), Integer.valueOf(99));
        lcidToCodeMap.addItem(Integer.valueOf(36), Integer.valueOf(100));
        lcidToCodeMap.addItem(Integer.valueOf(37), Integer.valueOf(101));
        lcidToCodeMap.addItem(Integer.valueOf(38), Integer.valueOf(102));
        lcidToCodeMap.addItem(Integer.valueOf(39), Integer.valueOf(103));
        lcidToCodeMap.addItem(Integer.valueOf(40), Integer.valueOf(104));
        lcidToCodeMap.addItem(Integer.valueOf(41), Integer.valueOf(105));
        lcidToCodeMap.addItem(Integer.valueOf(42), Integer.valueOf(106));
        lcidToCodeMap.addItem(Integer.valueOf(43), Integer.valueOf(107));
        lcidToCodeMap.addItem(Integer.valueOf(44), Integer.valueOf(108));
        lcidToCodeMap.addItem(Integer.valueOf(45), Integer.valueOf(109));
        lcidToCodeMap.addItem(Integer.valueOf(46), Integer.valueOf(110));
        lcidToCodeMap.addItem(Integer.valueOf(47), Integer.valueOf(111));
        lcidToCodeMap.addItem(Integer.valueOf(48), Integer.valueOf(112));
        lcidToCodeMap.addItem(Integer.valueOf(49), Integer.valueOf(113));
        lcidToCodeMap.addItem(Integer.valueOf(50), Integer.valueOf(114));
        lcidToCodeMap.addItem(Integer.valueOf(51), Integer.valueOf(115));
        lcidToCodeMap.addItem(Integer.valueOf(52), Integer.valueOf(116));
        lcidToCodeMap.addItem(Integer.valueOf(53), Integer.valueOf(122));
        lcidToCodeMap.addItem(Integer.valueOf(54), Integer.valueOf(123));
        lcidToCodeMap.addItem(Integer.valueOf(55), Integer.valueOf(38));
        lcidToCodeMap.addItem(Integer.valueOf(56), ten);
        lcidToCodeMap.addItem(Integer.valueOf(57), Integer.valueOf(43));
        lcidToCodeMap.addItem(Integer.valueOf(58), Integer.valueOf(20));
        lcidToCodeMap.addItem(Integer.valueOf(59), Integer.valueOf(23));
        lcidToCodeMap.addItem(Integer.valueOf(60), Integer.valueOf(25));
        lcidToCodeMap.addItem(Integer.valueOf(61), Integer.valueOf(117));
        lcidToCodeMap.addItem(Integer.valueOf(62), Integer.valueOf(118));
        lcidToCodeMap.addItem(Integer.valueOf(63), Integer.valueOf(119));
        lcidToCodeMap.addItem(Integer.valueOf(64), Integer.valueOf(129));
        lcidToCodeMap.addItem(Integer.valueOf(65), Integer.valueOf(82));
        lcidToCodeMap.addItem(Integer.valueOf(66), Integer.valueOf(45));
        lcidToCodeMap.addItem(Integer.valueOf(67), Integer.valueOf(47));
        lcidToCodeMap.addItem(Integer.valueOf(68), Integer.valueOf(46));
        lcidToCodeMap.addItem(Integer.valueOf(69), Integer.valueOf(51));
        lcidToCodeMap.addItem(Integer.valueOf(70), Integer.valueOf(52));
        lcidToCodeMap.addItem(Integer.valueOf(71), Integer.valueOf(80));
        lcidToCodeMap.addItem(Integer.valueOf(72), Integer.valueOf(81));
        lcidToCodeMap.addItem(Integer.valueOf(73), Integer.valueOf(75));
        lcidToCodeMap.addItem(Integer.valueOf(74), zero);
        lcidToCodeMap.addItem(Integer.valueOf(76), zero);
        lcidToCodeMap.addItem(Integer.valueOf(77), Integer.valueOf(56));
        lcidToCodeMap.addItem(Integer.valueOf(78), Integer.valueOf(57));
        lcidToCodeMap.addItem(Integer.valueOf(79), Integer.valueOf(58));
        lcidToCodeMap.addItem(Integer.valueOf(80), Integer.valueOf(59));
        lcidToCodeMap.addItem(Integer.valueOf(81), Integer.valueOf(60));
        lcidToCodeMap.addItem(Integer.valueOf(82), Integer.valueOf(61));
        lcidToCodeMap.addItem(Integer.valueOf(83), zero);
        lcidToCodeMap.addItem(Integer.valueOf(84), Integer.valueOf(83));
        lcidToCodeMap.addItem(Integer.valueOf(85), Integer.valueOf(90));
        lcidToCodeMap.addItem(Integer.valueOf(86), Integer.valueOf(91));
        lcidToCodeMap.addItem(Integer.valueOf(87), Integer.valueOf(92));
        lcidToCodeMap.addItem(Integer.valueOf(88), Integer.valueOf(93));
        lcidToCodeMap.addItem(Integer.valueOf(89), zero);
        lcidToCodeMap.addItem(Integer.valueOf(90), zero);
        lcidToCodeMap.addItem(Integer.valueOf(91), zero);
        lcidToCodeMap.addItem(Integer.valueOf(92), Integer.valueOf(24));
        lcidToCodeMap.addItem(Integer.valueOf(93), zero);
        lcidToCodeMap.addItem(Integer.valueOf(94), Integer.valueOf(49));
        lcidToCodeMap.addItem(Integer.valueOf(95), Integer.valueOf(41));
        lcidToCodeMap.addItem(Integer.valueOf(96), Integer.valueOf(79));
        lcidToCodeMap.addItem(Integer.valueOf(97), Integer.valueOf(127));
        lcidToCodeMap.addItem(Integer.valueOf(98), Integer.valueOf(128));
        lcidToCodeMap.addItem(Integer.valueOf(99), zero);
        lcidToCodeMap.addItem(Integer.valueOf(100), zero);
        lcidToCodeMap.addItem(Integer.valueOf(101), zero);
        lcidToCodeMap.addItem(Integer.valueOf(102), Integer.valueOf(68));
        lcidToCodeMap.addItem(Integer.valueOf(103), Integer.valueOf(69));
        lcidToCodeMap.addItem(Integer.valueOf(104), Integer.valueOf(70));
        lcidToCodeMap.addItem(Integer.valueOf(105), Integer.valueOf(71));
        lcidToCodeMap.addItem(Integer.valueOf(106), Integer.valueOf(120));
        lcidToCodeMap.addItem(Integer.valueOf(107), Integer.valueOf(124));
        lcidToCodeMap.addItem(Integer.valueOf(108), Integer.valueOf(125));
        lcidToCodeMap.addItem(Integer.valueOf(109), Integer.valueOf(132));
        lcidToCodeMap.addItem(Integer.valueOf(110), Integer.valueOf(133));
        lcidToCodeMap.addItem(Integer.valueOf(111), Integer.valueOf(134));
        lcidToCodeMap.addItem(Integer.valueOf(112), Integer.valueOf(135));
        lcidToCodeMap.addItem(Integer.valueOf(113), Integer.valueOf(136));
        lcidToCodeMap.addItem(Integer.valueOf(114), Integer.valueOf(137));
        lcidToCodeMap.addItem(Integer.valueOf(115), Integer.valueOf(138));
        lcidToCodeMap.addItem(Integer.valueOf(116), Integer.valueOf(139));
        lcidToCodeMap.addItem(Integer.valueOf(117), Integer.valueOf(140));
        lcidToCodeMap.addItem(Integer.valueOf(118), Integer.valueOf(141));
        lcidToCodeMap.addItem(Integer.valueOf(119), Integer.valueOf(142));
        lcidToCodeMap.addItem(Integer.valueOf(120), Integer.valueOf(143));
        lcidToCodeMap.addItem(Integer.valueOf(121), Integer.valueOf(144));
        lcidToCodeMap.addItem(Integer.valueOf(122), Integer.valueOf(145));
        lcidToCodeMap.addItem(Integer.valueOf(123), Integer.valueOf(146));
        lcidToCodeMap.addItem(Integer.valueOf(124), Integer.valueOf(147));
        lcidToCodeMap.addItem(Integer.valueOf(125), Integer.valueOf(148));
        lcidToCodeMap.addItem(Integer.valueOf(126), Integer.valueOf(149));
        lcidToCodeMap.addItem(Integer.valueOf(127), Integer.valueOf(150));
        lcidToCodeMap.addItem(Integer.valueOf(128), Integer.valueOf(151));
        lcidToCodeMap.addItem(Integer.valueOf(130), Integer.valueOf(153));
        lcidToCodeMap.addItem(Integer.valueOf(131), Integer.valueOf(154));
        lcidToCodeMap.addItem(Integer.valueOf(132), Integer.valueOf(155));
        lcidToCodeMap.addItem(Integer.valueOf(133), Integer.valueOf(156));
        lcidToCodeMap.addItem(Integer.valueOf(134), Integer.valueOf(157));
        lcidToCodeMap.addItem(Integer.valueOf(135), Integer.valueOf(158));
        lcidToCodeMap.addItem(Integer.valueOf(176), Integer.valueOf(159));
        lcidToCodeMap.addItem(Integer.valueOf(177), Integer.valueOf(160));
        lcidToCodeMap.addItem(Integer.valueOf(178), Integer.valueOf(105));
        lcidToCodeMap.addItem(Integer.valueOf(179), Integer.valueOf(105));
        lcidToCodeMap.addItem(Integer.valueOf(180), Integer.valueOf(111));
        lcidToCodeMap.addItem(Integer.valueOf(181), Integer.valueOf(111));
        lcidToCodeMap.addItem(Integer.valueOf(182), zero);
        lcidToCodeMap.addItem(Integer.valueOf(183), Integer.valueOf(77));
        lcidToCodeMap.addItem(Integer.valueOf(184), Integer.valueOf(78));
        lcidToCodeMap.addItem(Integer.valueOf(185), Integer.valueOf(94));
        lcidToCodeMap.addItem(Integer.valueOf(186), Integer.valueOf(95));
        lcidToCodeMap.addItem(Integer.valueOf(187), Integer.valueOf(16));
        lcidToCodeMap.addItem(Integer.valueOf(188), Integer.valueOf(130));
        lcidToCodeMap.addItem(Integer.valueOf(189), Integer.valueOf(161));
        lcidToCodeMap.addItem(Integer.valueOf(190), Integer.valueOf(162));
        lcidToCodeMap.addItem(Integer.valueOf(191), Integer.valueOf(163));
        lcidToCodeMap.addItem(Integer.valueOf(192), Integer.valueOf(164));
        lcidToCodeMap.addItem(Integer.valueOf(193), Integer.valueOf(165));
        lcidToCodeMap.addItem(Integer.valueOf(194), Integer.valueOf(166));
        lcidToCodeMap.addItem(Integer.valueOf(195), Integer.valueOf(167));
        lcidToCodeMap.addItem(Integer.valueOf(196), Integer.valueOf(168));
        lcidToCodeMap.addItem(Integer.valueOf(197), Integer.valueOf(169));
        lcidToCodeMap.addItem(Integer.valueOf(198), Integer.valueOf(170));
        lcidToCodeMap.addItem(Integer.valueOf(199), Integer.valueOf(171));
        lcidToCodeMap.addItem(Integer.valueOf(200), Integer.valueOf(172));
        // 202 is the largest key and fixes the length of indexMap at 203; any larger key needs
        // that array enlarged first.
        lcidToCodeMap.addItem(Integer.valueOf(202), five);
        // The LookupTableFactory tables are built here, after lcidToCodeMap and before indexMap is
        // filled. Nothing else in this block reads them.
        intToByteMap = LookupTableFactory.createIntToByteMap();
        byteToCode = LookupTableFactory.createByteToCode();
        byteToCodeSecondary = LookupTableFactory.createByteToCodeSecondary();
        byteToCodeMap = LookupTableFactory.createByteToCodeMap();
        byteToCodeWide = LookupTableFactory.createByteToCodeWide();
        byteToCodeNarrow = LookupTableFactory.createByteToCodeNarrow();
        anchorIndexMap = LookupTableFactory.createAnchorIndexMap();
        intToIntB = LookupTableFactory.createIntToIntB();
        barStateToByteMap = LookupTableFactory.createBarStateToByteMap();
        byteToCountMap = LookupTableFactory.createByteToCountMap();
        byteCodeMap = LookupTableFactory.createByteCodeMap();
        intToByteB = LookupTableFactory.createIntToByteB();
        byteToIndexMap = LookupTableFactory.createByteToIndexMap();
        indexToByteMap = LookupTableFactory.createIndexToByteMap();
        byteToIntD = LookupTableFactory.createByteToIntD();
        intToByteA = LookupTableFactory.createIntToByteA();
        intToByte = LookupTableFactory.createIntToByte();
        byteToAnchorMap = LookupTableFactory.createByteToAnchorMap();
        byteToCenterAnchorMap = LookupTableFactory.createByteToCenterAnchorMap();
        for (int index = 0; index < indexMap.length; ++index) {
            // This fill must run before the copy loop below. If it ran afterwards, it would
            // overwrite every copied value with -1. After both steps, indexMap[3] is 35,
            // indexMap[8] is 0, and indexMap[14] is -1 because 14 is not a key.
            indexMap[index] = -1;
        }

        // Copy every key/value pair of lcidToCodeMap into the flat lookup array.
        Iterator iterator = lcidToCodeMap.iterator();
        // The finally block disposes the iterator even when the copy throws, for example on a key
        // outside 0 to 202.
        try {
            while (iterator.hasNext()) {
                // The raw iterator yields KeyValuePair objects whose key and value are cast to
                // Integer, so both must be boxed integers for these casts to succeed.
                KeyValuePair entry = (KeyValuePair) iterator.next();
                // Each key writes only its own slot, so the iteration order of the dictionary does
                // not change the result. The value is unboxed into an int slot, so a null value
                // here would throw NullPointerException during class initialisation.
                indexMap[((Integer) entry.getKey()).intValue()] = (Integer) entry.getValue();
            }
        } finally {
            // Dispose is called only when the iterator implements IDisposable; any other iterator
            // is left as it is.
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // Map the locale id heading each record to the record's ordinal.
        for (; formatIndex * 14 < cultureFormats.length; ++formatIndex) {
            // Reads the head of record formatIndex at offset formatIndex * 14 and maps it to
            // formatIndex. With 238 entries the loop runs for 0 to 16: 1033 maps to 0, 2057 to 1,
            // and 1114 (head at 224) to 16. At 17 the product 238 stops the loop. Every head must
            // be an integer value for the cast to int, and heads should stay distinct because each
            // one becomes a key. If the array length stopped being a multiple of 14, the head of a
            // short trailing record would still be registered.
            indexMap2.addItem(TypeChecker.castTo(cultureFormats[formatIndex * 14], int.class), Integer.valueOf(formatIndex));
        }

        // Both dictionaries are filled in writer-then-reader pairs under the same key. When adding
        // a key, register it in both so the two key sets stay equal.
        applierByIndex = new Dictionary<>();
        dom2PptConverters = new Dictionary<>();
        // Every anonymous writer and reader only forwards to a static method of this class, so the
        // behaviour lives in that method. getDelegateId supplies fixed text naming the conversion.
        applierByIndex.addItem(Integer.valueOf(89), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                // Arguments pass straight through; any change to adjustValues is made by the
                // static method.
                AngleConverter.setAnglesNormalized(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                // The id is a fixed signature string. Writer ids list four parameters ending in
                // System.Int32[], and reader ids list three. Keys that share behaviour return
                // identical id text.
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        // The reader returns the static method's array directly, with no copy or check in between.
        dom2PptConverters.addItem(Integer.valueOf(89), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesNormalized(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(40), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.normalizeAngles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(40), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toAngleArray(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPieAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(82), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesReversed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(82), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesReversed(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(74), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(74), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(7), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setScaledAdjust(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(7), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.convertToIntArray(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 90, like 91 next, uses the same pair of methods as key 74 and returns the same id
        // text. Each registration still creates its own anonymous instance, so the three entries
        // are distinct objects with equal behaviour.
        applierByIndex.addItem(Integer.valueOf(90), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(90), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Same pair of methods and id text as keys 74 and 90.
        applierByIndex.addItem(Integer.valueOf(91), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesScaled(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(91), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesScaled(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(79), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setSpacingAdjust(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(79), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getSpacingAdjust(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptSmileyAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(41), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesFromRotation(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(41), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getRotationFromAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBlockArcAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(65), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesFromFixed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(65), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFixedAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCircularArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(92), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(92), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 93 repeats the pair used by key 92.
        applierByIndex.addItem(Integer.valueOf(93), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(93), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptBraceAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(44), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(44), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 49 repeats the pair used by key 44.
        applierByIndex.addItem(Integer.valueOf(49), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(49), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(45), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(45), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(47), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setPathAdjustA(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(47), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.computePathAdjustA(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(46), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setPathAdjustB(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(46), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.computePathAdjustB(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // The boxed local eleven serves as key 11, the same value as Integer.valueOf(11).
        applierByIndex.addItem(eleven, new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setPathAdjustC(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(eleven, new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.computePathAdjustC(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptHexagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 10 is given through the boxed local ten.
        applierByIndex.addItem(ten, new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setPathAdjustD(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(ten, new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.computePathAdjustD(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptPentagonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 51 uses the same pair as key 45.
        applierByIndex.addItem(Integer.valueOf(51), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setTwoPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(51), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toTwoPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(52), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setPathAdjustE(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(52), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.computePathAdjustE(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(37), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeScaledDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(37), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readScaledInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 38 repeats the pair used by key 37.
        applierByIndex.addItem(Integer.valueOf(38), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeScaledDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(38), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readScaledInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptReverseWDivSSAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 68 to 71 each use their own method pair; none of the four is shared.
        applierByIndex.addItem(Integer.valueOf(69), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeDoublesFromInts(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(69), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readIntsFromDoubles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedLeftArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(68), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeDoublesFromIntsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(68), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readIntsFromDoublesAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedRightArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(70), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeDoublesFromIntsAltF2(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(70), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readIntsFromDoublesAltF2(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedUpArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(71), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeDoublesFromIntsAltF3(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(71), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readIntsFromDoublesAltF3(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCurvedDownArrowAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(129), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeHalfDayDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(129), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readHalfDayInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 130 repeats the pair used by key 129.
        applierByIndex.addItem(Integer.valueOf(130), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeHalfDayDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(130), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readHalfDayInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptWaveAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(57), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeQuadDoubles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(57), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readQuadInts(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(56), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.writeQuadDoublesAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(56), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.readQuadIntsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // The methods for keys 59 and 58 differ only in the order of their last letters (Xyz,
        // Xzy), so a swap between the two keys is easy to miss.
        applierByIndex.addItem(Integer.valueOf(59), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesXyz(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(59), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesXyz(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(58), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesXzy(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(58), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesXzy(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(60), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourPositions(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(60), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourPositions(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLeftRightArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(61), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourPositionsAlt(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(61), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourPositionsAlt(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptUpDownArrowCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 16, 18, 20, 22, 23, 24 and 25 all share setAngleX and getAngleX and return the same
        // id text.
        applierByIndex.addItem(Integer.valueOf(16), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(16), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Key 17 sits among those keys but uses setDefaultAngles and getEmptyAngles instead.
        applierByIndex.addItem(Integer.valueOf(17), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setDefaultAngles(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(17), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getEmptyAngles(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStar5AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(18), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(18), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(20), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(20), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(22), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(22), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(23), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(23), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(24), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(24), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(25), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAngleX(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(25), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAngleX(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptStarAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 124, 125, 122 and 123 each have a pair of their own.
        applierByIndex.addItem(Integer.valueOf(124), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesSteps(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(124), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesSteps(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(125), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesAlternate(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(125), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesAlternate(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptEllipseRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(122), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesMirrored(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(122), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesMirrored(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbonAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(123), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesSwapped(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(123), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesSwapped(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptRibbon2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 117, 119 and 120 share setAnglesOffset and getAnglesOffset. Key 118, registered
        // between them, uses the Fixed variants.
        applierByIndex.addItem(Integer.valueOf(119), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(119), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(118), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesOffsetFixed(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(118), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesOffsetFixed(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutRoundRectangleAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(117), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(117), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(120), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setAnglesOffset(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(120), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.getAnglesOffset(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptCalloutWedgeAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 105, 111, 108 and 114 share setFourTimes and toFourTimes.
        applierByIndex.addItem(Integer.valueOf(105), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(105), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(111), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(111), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(108), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(108), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(114), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setFourTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(114), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toFourTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCalloutAdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 106, 112, 109 and 115 share setSixTimes and toSixTimes.
        applierByIndex.addItem(Integer.valueOf(106), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(106), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(112), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(112), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(109), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(109), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(115), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setSixTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(115), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toSixTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout2AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        // Keys 107, 113, 110 and 116 share setEightTimes and toEightTimes.
        applierByIndex.addItem(Integer.valueOf(107), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(107), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(113), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(113), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(110), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(110), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
        applierByIndex.addItem(Integer.valueOf(116), new AngleWriter() {
            @Override
            public void apply(float width, float height, GeometryAdjustValue[] adjustValues, int[] indices) {
                AngleConverter.setEightTimes(width, height, adjustValues, indices);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Ppt2DomLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[],System.Int32[])";
            }
        });
        dom2PptConverters.addItem(Integer.valueOf(116), new AngleReader() {
            @Override
            public int[] convert(float width, float height, GeometryAdjustValue[] adjustValues) {
                return AngleConverter.toEightTimes(width, height, adjustValues);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptSerialization.PptConverter.Dom2PptLineCallout3AdjustmentsConversion(float,float,Aspose.Slides.UnsupportedProps.PPTXUnsupportedProps.AdjustValueUnsupportedProps[])";
            }
        });
    }
}
