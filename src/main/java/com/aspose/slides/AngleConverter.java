package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.lookup.LookupTable;
import com.aspose.slides.internal.records.NormalViewSetBarStates;
import com.aspose.slides.internal.textmaster.PageSetup;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Strings;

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

	  
	  // Angles arrive as 16.16 fixed-point degrees and are corrected for the shape's aspect ratio.
	  private static void setAnglesFromFixed(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Converts 16.16 fixed-point degrees to radians, then stretches sine by h and cosine by w
	    // so the angle follows the shape's aspect ratio. With w == h, f[0] = 45 * 65536 gives 45;
	    // with h = 2w it gives atan(2), about 63.43, rounded to 63.
	    v[0].setAngleValue(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(MathUtil.sin(f[0] / 65536.0F / 180.0F * 3.141592653589793) * h, MathUtil.cos(f[0] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    // atan2 returns -180..180 degrees, so negative results are moved into 0..360. For example,
	    // -90 becomes 270.
	    if (v[0].getAngleValue() < 0.0F) {
	      v[0].setAngleValue(v[0].getAngleValue() + 360.0F);
	    }
	    v[1].setAngleValue(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(h * MathUtil.sin(f[1] / 65536.0F / 180.0F * 3.141592653589793), MathUtil.cos(f[1] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    if (v[1].getAngleValue() < 0.0F) {
	      v[1].setAngleValue(v[1].getAngleValue() + 360.0F);
	    }
	    // Scales 21600-unit values to 100000 units, so 21600 gives 100000. This value is read from
	    // f[1], the same slot the second angle uses.
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFixedAngles(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Reverses the aspect correction and scales the angle back to 16.16 fixed point. The
	    // second element returns v[2] to 21600 units: 100000 * 216 / 1000 = 21600.
	    return new int[] { TypeChecker.castToInt(MathUtil.round(MathUtil.atan(MathUtil.tan(v[0].getAngleValue() / 180.0F * 3.141592653589793) / h * w) * 65536.0D * 180.0D / 3.141592653589793), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() * 216L / 1000.0F), 14) };
	  }
	  
	  private static void setFourTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // The order is reversed, so f[3] feeds v[0]. toFourTimes reverses it again, so a round
	    // trip keeps the positions.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[4];
	    for (int i = 0; i < 4; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(3 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setSixTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[4].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[5].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toSixTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[6];
	    for (int i = 0; i < 6; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(5 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setEightTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[7] * 1000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[6] * 1000.0D / 216.0D), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[4].setRawValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[5].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[6].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[7].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toEightTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[8];
	    for (int i = 0; i < 8; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(7 - i)].getRawValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setFourPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Distances are measured from the centre (10800). They are doubled so that centre-to-edge
	    // maps to 100000, then scaled against the shorter side. With f[3] = 0 and w == h this
	    // gives 100000; with h = 2w it gives 200000. Because min(h, w) is a divisor, w and h are
	    // expected to be non-zero.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    // This value is the only one here that is not scaled by the aspect ratio.
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setFourPositions. The output order is built from v[3], v[1], v[2], v[0].
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getRawValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 2000.0F * 216.0F / h * MathUtil.min(h, w)), 14) };
	  }
	  
	  private static void setFourPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Same as setFourPositions, but with the roles of w and h swapped.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[2].setRawValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[3].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getRawValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 2000.0F * 216.0F / w * MathUtil.min(w, h)), 14) };
	  }
	  
	  private static void setTwoTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Only the first value is scaled against the shorter side.
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toTwoTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[0].getRawValue() / 1000.0F * 216.0F / h * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() * 216L / 1000.0F), 14) };
	  }
	  
	  static byte mapToByte(int i)
	  {
	    // The int is truncated to its low 8 bits before lookup, so 300 looks up 44.
	    return byteToIntD.get((byte) i).byteValue();
	  }
	  
	  static int mapToInt(byte b)
	  {
	    return byteToIntD.get(b).intValue();
	  }
	  
	  private static void setTwoPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    // Measured from the far edge, so f[0] = 21600 gives 0.
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round((21600 - f[0]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }
	  
	  private static int[] toTwoPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setTwoPositions. The output order is f[0] from v[1], then f[1] from v[0].
	    return new int[] { TypeChecker.castToInt(MathUtil.round(21600.0F - v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getRawValue() / 2000.0F * 216.0F), 14) };
	  }
	  
	  static byte codeToByte(int i)
	  {
	    return intToByteA.get(i).byteValue();
	  }
	  
	  static long getLevelCode(byte b)
	  {
	    // byte is signed, so zero and the values 128..255 (read as negative) give 2.
	    if (b >= 1) {
	      return 1L;
	    }
	    return 2L;
	  }
	  
	  static byte secondaryCodeToByte(int i)
	  {
	    return intToByte.get(i).byteValue();
	  }
	  
	  private static void setTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    v[1].setRawValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }
	  
	  private static int[] toTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[1].getRawValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getRawValue() / 2000.0F * 216.0F), 14) };
	  }
	  
	  private static void setTimesN(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Extra entries in the longer array are ignored. Unlike the fixed-size forms, this one
	    // applies no reversal.
	    int len = MathUtil.min(v.length, f.length);
	    for (int i = 0; i < len; i++) {
	      v[i].setRawValue(TypeChecker.castToLong(MathUtil.round(f[i] * 1000.0D / 216.0D), 14));
	    }
	  }
	  
	  private static int[] toTimesN(float w, float h, GeometryAdjustValue[] v)
	  {
	    // At most eight values are produced, whatever the length of v.
	    int len = MathUtil.min(v.length, 8);
	    int[] result = new int[len];
	    for (int i = 0; i < len; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[i].getRawValue() * 216L / 1000.0F), 14);
	    }
	    return result;
	  }
	  
	  // 1 when any low flag is set but bit 2 is clear, else 0.
	  static byte flagsToByte(long l)
	  {
	    // Only the low 32 bits count. For example, l = 1 gives 1, l = 3 gives 0, and l = 1L << 32
	    // gives 0.
	    if ((l & 0xffffffffL) != 0L && (l & 2L & 0xffffffffL) == 0L) {
	      return 1;
	    }
	    return 0;
	  }
	  
	  // Searches the 13 entries of the row chosen by the key for the code of the name;
	  // returns the entry's position, or 0 when it is not found.
	  static byte findIndex(String s, Nullable<Integer> key)
	  {
	    // An absent key, or one not in indexMap2, falls back to row 0.
	    int row = key.hasValue() && indexMap2.containsKey(key.getValue()) ? indexMap2.get_Item(key.getValue()).intValue() : 0;
	    int nameCode = getDateTimeFormatIndex(s);
	    // Rows are 14 slots wide and the first slot of each row is skipped. Row 2, for instance,
	    // starts at slot 29.
	    int rowStart = row * 14 + 1;
	    int index = 0;
	    while (true) {
	      int position = index & 0xff;
	      if (position >= 13) {
	        return 0;
	      }
	      Object entry = cultureFormats[position + rowStart];
	      // A String entry ends the row early. A match at position 0 also returns 0, so the two
	      // cases look the same to the caller.
	      if (TypeChecker.isInstanceOf(entry, String.class)) {
	        return 0;
	      }
	      if (nameCode == TypeChecker.castTo(entry, int.class).intValue()) {
	        return (byte) index;
	      }
	      index++;
	      index = (byte) index;
	    }
	  }
	  
	  static int getCode(byte b)
	  {
	    // A byte with no mapping gives code 0.
	    return byteToCode.getOrDefault(b, 0).intValue();
	  }
	  
	  static int getVariantCode(byte b, byte variant)
	  {
	    Integer defaultCode = 0;
	    // Variant 0 selects the wide map and any other value the narrow one. A missing byte gives
	    // 0.
	    return (variant == 0 ? byteToCodeWide : byteToCodeNarrow).getOrDefault(b, defaultCode).intValue();
	  }

	
	
    

	static int lookupIndex(int toIndex)
	{
		// the binary shape types as ShapeType numbers: BinaryShapeTypes holds the table
		return BinaryShapeTypes.lookupIndex(toIndex);
	}

	/**
	 * This is the inverse of getDateTimeString, and the two must stay in step. Indices 6 to 8 are
	 * never produced, and an unknown string falls back to 4, the plain date-time.
	 */
	static int getDateTimeFormatIndex(String D)
	{
		if (Strings.areEqual(FieldType.getDateTime().getInternalString(), D))
		{
			return 4;
		}
		if (Strings.areEqual(FieldType.getDateTime1().getInternalString(), D))
		{
			return 0;
		}
		if (Strings.areEqual(FieldType.getDateTime2().getInternalString(), D))
		{
			return 1;
		}
		if (Strings.areEqual(FieldType.getDateTime3().getInternalString(), D))
		{
			return 2;
		}
		if (Strings.areEqual(FieldType.getDateTime4().getInternalString(), D))
		{
			return 3;
		}
		if (Strings.areEqual(FieldType.getDateTime5().getInternalString(), D))
		{
			return 5;
		}
		if (Strings.areEqual(FieldType.getDateTime6().getInternalString(), D))
		{
			return 9;
		}
		if (Strings.areEqual(FieldType.getDateTime7().getInternalString(), D))
		{
			return 10;
		}
		if (Strings.areEqual(FieldType.getDateTime8().getInternalString(), D))
		{
			return 11;
		}
		if (Strings.areEqual(FieldType.getDateTime9().getInternalString(), D))
		{
			return 12;
		}
		if (Strings.areEqual(FieldType.getDateTime10().getInternalString(), D))
		{
			return 15;
		}
		if (Strings.areEqual(FieldType.getDateTime11().getInternalString(), D))
		{
			return 16;
		}
		if (Strings.areEqual(FieldType.getDateTime12().getInternalString(), D))
		{
			return 13;
		}
		if (Strings.areEqual(FieldType.getDateTime13().getInternalString(), D))
		{
			return 14;
		}

		return 4;
	}

	static String getDateTimeFormatString(int hc, Nullable<Integer> style)
	{
		int index = style.hasValueFlag() && indexMap2.containsKey(style.getValue())
			? indexMap2.get_Item(style.getValue())
			: 0;

		// Entries are read in rows of 14 per style, offset by 1. For example, style row 2 with hc
		// 3 reads slot 2*14+1+3 = 32. A missing or unmapped style uses row 0. An entry is either a
		// ready format string or an index that getDateTimeString resolves.
		Object result = cultureFormats[(index * 14) + 1 + hc];

		if (TypeChecker.isInstanceOf(result, String.class))
		{
			return (String)result;
		}

		return getDateTimeString(TypeChecker.castTo(result, int.class));
	}

	static void fillTypeAndFlag(int pptInstance, byte[] animateBuWaveType, byte[] animateBuSimpleClockNumberFlag)
	{
		animateBuWaveType[0] = intToByteMap.get(pptInstance).byteValue();

		// The flag is set only for instances 17 and 18. Both output arrays need at least one
		// element.
		if (pptInstance == 17 || pptInstance == 18)
		{
			animateBuSimpleClockNumberFlag[0] = 1;
		}
		else
		{
			animateBuSimpleClockNumberFlag[0] = 0;
		}
	}

	static void writeNotesSize(NotesSize sh, PageSetup ps)
	{
		// EMU to master units: there are 12700 EMU per point and 8 units per point. For example, a
		// width of 9144000 EMU gives 720 points, which is 5760 units.
		ps.setNotesSize(new FrameSize(
			TypeChecker.convertToInt(
				Double.valueOf(MathUtil.round(sh.width * 8.0f / 12700.0f)),
				14),
			TypeChecker.convertToInt(
			    Double.valueOf(MathUtil.round(sh.height * 8.0f / 12700.0f)),
			    14)
		));
	}

	static void writeSlideSize(SlideSize sh, PageSetup ps)
	{
		ps.setSlideSizeType(intToIntB.get(sh.type).intValue());
		ps.setSlideSize(new FrameSize(
			TypeChecker.convertToInt(
				Double.valueOf(MathUtil.round(sh.width * 8.0f / 12700.0f)),
				14),
			TypeChecker.convertToInt(
				Double.valueOf(MathUtil.round(sh.height * 8.0f / 12700.0f)),
			    14)
		));
	}

	static void readNotesSize(PageSetup ps, NotesSize sh)
	{	
		FrameSize value = ps.getNotesSize().getSize();
		// This is the inverse of writeNotesSize. For example, 5760 units times 12700 / 8 gives
		// 9144000 EMU. Values that were not whole units round-trip only to the nearest unit.
		sh.width = TypeChecker.castToLong(MathUtil.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(MathUtil.round(
			value.getHeight() * 12700L / 8.0f), 
			14);
	}

	static void readSlideSize(PageSetup ps, SlideSize sh)
	{		
		// The size-type mapping here must pair with the one used in writeSlideSize.
		sh.type = anchorIndexMap.get(ps.getSlideSizeType()).intValue();
		
		FrameSize value = ps.getSlideSize().getSize();
		sh.width = TypeChecker.castToLong(MathUtil.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(MathUtil.round(
			value.getHeight() * 12700L / 8.0f),
			14);
	}

	static void applyAdjustments(GeometryAdjustValue[] adjValues, int ptAdjustCount, int[] angleA, float width, float height)
	{
		// Shapes without a dedicated writer fall back to setTimesN.
		AngleWriter applier = applierByIndex.containsKey(ptAdjustCount) ? applierByIndex.get_Item(ptAdjustCount) : null;
		if (applier != null)
		{
			applier.apply(width, height, adjValues, angleA);
		}
		else
		{
			setTimesN(width, height, adjValues, angleA);
		}

		// Names are copied by position, so adjValues must be at least as long as the
		// unsupported-props list.
		Geometry2DPPTXUnsupportedProps props = ShapeUtil.getUnsupportedProps(ptAdjustCount);
		if (props != null && props.getAdjustValues() != null)
		{
			for (int i = 0; i < props.getAdjustValues().length; i++)
			{
				adjValues[i].setName(props.getAdjustValues()[i].getName());
			}
		}
	}
	
	static int[] computeAdjustments(GeometryAdjustValue[] adValues, int ptAdjustCount, float width, float height)
	{
		// Shapes without a dedicated reader fall back to toTimesN.
		AngleReader converter = dom2PptConverters.containsKey(ptAdjustCount) ? dom2PptConverters.get_Item(ptAdjustCount) : null;
		if (converter != null)
		{
			return converter.convert(width, height, adValues);
		}
		else
		{
			return toTimesN(width, height, adValues);
		}
	}
	
	private static void setPathAdjustA(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		// Both values use a 21600-unit span that maps to 100000. For example, aval[1] = 0 gives
		// (10800-0)*2000/216 = 100000, and aval[0] = 21600 gives 0. The second value is scaled by
		// height/min(height, width), so width and height must be nonzero.
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((21600 - aval[0]) * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustA(float width, float height, GeometryAdjustValue[] adValues)
	{
		// This is the inverse of setPathAdjustA, and the outputs come back in the same order:
		// index 0 from raw value 1, and index 1 from raw value 0.
		return new int[] {
			TypeChecker.castToInt(MathUtil.round(21600.0f - adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)),
							14), 
			TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f),
										   14) 
		};
	}
	
	static String getDateTimeString(int index)
	{
		FieldType toFieldType;

		// Any index without a case, including 4 and 6 to 8, yields the plain date-time field.
		switch (index)
		{
			case 0:
				toFieldType = FieldType.getDateTime1();
				break;
			case 1:
				toFieldType = FieldType.getDateTime2();
				break;
			case 2:
				toFieldType = FieldType.getDateTime3();
				break;
			case 3:
				toFieldType = FieldType.getDateTime4();
				break;
			case 5:
				toFieldType = FieldType.getDateTime5();
				break;
			case 9:
				toFieldType = FieldType.getDateTime6();
				break;
			case 10:
				toFieldType = FieldType.getDateTime7();
				break;
			case 11:
				toFieldType = FieldType.getDateTime8();
				break;
			case 12:
				toFieldType = FieldType.getDateTime9();
				break;
			case 13:
				toFieldType = FieldType.getDateTime12();
				break;
			case 14:
				toFieldType = FieldType.getDateTime13();
				break;
			case 15:
				toFieldType = FieldType.getDateTime10();
				break;
			case 16:
				toFieldType = FieldType.getDateTime11();
				break;
			default:
				toFieldType = FieldType.getDateTime();
				break;
		}

		return toFieldType.getInternalString();
	}
	
	private static void setPathAdjustB(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		// Unlike variant A, aval[0] is used directly and is not measured from 21600.
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[0] * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustB(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(MathUtil.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)), 14), 
							TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14) 
						};
	}

	static byte getByteForInt(int val)
	{
		// Unmapped values default to 11.
		return barStateToByteMap.getOrDefault(val, (byte)11).byteValue();
	}

	static int getIntForByte(byte val)
	{
		return byteToCodeMap.getOrDefault(val, 0).intValue();
	}	
	
	private static void setPathAdjustC(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[0] * 1000.0 / 216.0 * width / MathUtil.minFloat(height, width)), 14));
		// The second value is always written as this constant, which is why computePathAdjustC
		// returns only one angle.
		adValues[1].setRawValue(115470L);
	}
	
	private static int[] computePathAdjustC(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(MathUtil.round(adValues[0].getRawValue() / 1000.0f * 216.0f / width * MathUtil.minFloat(height, width)), 14) };
	}
	
	static int getViewTypeValue(int viewType)
	{
		switch (viewType)
		{
			// View types 0 and 1 both map to 1, and output 6 is never produced. Any other input
			// throws.
			case 0:
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 7;
			case 7:
				return 8;
			case 8:
				return 15;
			default:
				throw new PptEditException(Strings.concat("Unknown view type: ", Enums.getName(ViewType.class, viewType)));
		}
	}
	
	private static void setPathAdjustD(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{		
		// Both values are fixed. No input is read, and the reader returns an empty array.
		adValues[0].setRawValue(105146L);
		adValues[1].setRawValue(110557L); 
	}
	
	private static int[] computePathAdjustD(float width, float height, GeometryAdjustValue[] adValues)
	{		
		return new int[] {};
	}
	
	private static void setPathAdjustE(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{		
		adValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((10800 - aval[0]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[1] * 1000.0 / 216.0 * height / MathUtil.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustE(float width, float height, GeometryAdjustValue[] adValues)
	{		
		return new int[] { TypeChecker.castToInt(MathUtil.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14), 
							TypeChecker.castToInt(MathUtil.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * MathUtil.minFloat(height, width)), 14) };
	}
	
	static int getByteCount(byte bar)
	{
		// Unmapped bytes default to 16.
		return byteToCountMap.getOrDefault(bar, 16).intValue();
	}

	static byte getCharFlag(int charset)
	{
		// Only the listed charsets get flag 0. Every other charset, including unknown ones, gets
		// 2.
		switch (charset)
		{
			case 0:
			case 82:
			case 92:
			case 93:
			case 95:
			case 122:
			case 123:
			case 124:
			case 125:
			case 129:
			case 130:
				return 0;
			default:
				return 2;
		}
	}

	static int getByteIndex(byte val)
	{
		return byteToCodeSecondary.getOrDefault(val, 0).intValue();
	}

	static int getTextAnchorValue(byte textAnchorType, byte anchorCenter)
	{
		LookupTable<Byte, Integer> mapper;
		// With the centered flag, a type missing from the centered map throws rather than falling
		// back to the plain map. Any flag value other than 1 uses the plain map.
		if (anchorCenter == 1)
		{
			if (byteToCenterAnchorMap.containsKey(textAnchorType))
			{
				mapper = byteToCenterAnchorMap;
				return mapper.get(textAnchorType).intValue();
			}
		}
		else if (byteToAnchorMap.containsKey(textAnchorType))
		{
			mapper = byteToAnchorMap;
			return mapper.get(textAnchorType).intValue();
		}

		throw new PptException(Strings.concat(
			"Wrong TextAnchorType, AnchorCenter values: ",
			Enums.getName(TextAnchorType.class, textAnchorType),
			", ",
			Enums.getName(NullableBool.class, anchorCenter)));
	}	

	private static void normalizeAngles(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		// Copies the angles in reverse order, wrapped into [0, 360).
		for (int i = 0, j = MathUtil.minInt(adValues.length, aval.length) - 1; j >= 0; j--)
		{
			// Java's % keeps the sign of the dividend. For example, -90 % 360 is -90, and adding
			// 360 gives 270.
			adValues[i].setAngleValue(aval[j] % 360);
			if (adValues[i].getAngleValue() < 0)
			{
				adValues[i].setAngleValue(adValues[i].getAngleValue() + 360);
			}

			i++;
		}
	}
	
	private static int[] toAngleArray(float width, float height, GeometryAdjustValue[] adValues)
	{
		// At most 8 angles are read, in reverse order, to match normalizeAngles.
		int[] aval = new int[MathUtil.minInt(adValues.length, 8)];
		for (int i = 0, j = aval.length - 1; j >= 0; j--)
		{
		  aval[i] = TypeChecker.castToInt(MathUtil.round(adValues[j].getAngleValue()), 14);
			i++;
		}

		return aval;
	}
	
	private static void setSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = MathUtil.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{		
			// The value is centred on 15510. For example, 15510 gives 0, and 21600 gives
			// 6090*500/216 ≈ 14097.
			adValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round((aval[i] - 15510) * 500.0 / 216.0), 14));
		}		
	}
	
	private static int[] getSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues)
	{		
		// At most 8 values are read. This is the inverse of setSpacingAdjust.
		int[] aval = new int[MathUtil.minInt(adValues.length, 8)];		
		for (int i = 0; i < aval.length; i++)
		{
		  aval[i] = TypeChecker.castToInt(MathUtil.round(adValues[i].getRawValue() / 500.0f * 216.0f + 15510.0f), 14);
		}

		return aval;
	}
	
	private static void setScaledAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = MathUtil.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{			
		  // The value is scaled by width/min(height, width), so a wide shape gets raw values
		  // larger than aval*1000/216.
		  adValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round(aval[i] * 1000.0 / 216.0 * width / MathUtil.minFloat(height, width)), 14));
		}

	}
		
	public static int clampIndex(int index)
	{
		// Out-of-range indices are clamped before the table lookup. For example, 9 becomes 7 and
		// yields 11, and -3 becomes 0 and yields 0.
		if (index < 0)
		{
			index = 0;
		}
		else if (index > 7)
		{
			index = 7;
		}

		return clampTable[index];
	}

    private static int[] convertToIntArray(float width, float height, GeometryAdjustValue[] adjustValues) {
        // At most 8 values are converted; any further entries are ignored.
        int count = MathUtil.min(adjustValues.length, 8);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Each value is scaled by 216 / 1000 onto the 21600 grid and then by max / width. With
            // width 100, height 200 and value 25000, 5400 becomes 10800. A zero width gives an
            // infinite or NaN float before the cast.
            result[i] = TypeChecker.castToInt(MathUtil.round(adjustValues[i].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(height, width)), 14);
        }

        return result;
    }

    private static void writeDoublesFromInts(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        // This must run after adjustValues[0] is set, because it is stored as the difference from
        // that value. Together the two values hold 2 * (intAngles[1] - intAngles[0]) in
        // 100000-based units.
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getRawValue());
        // 4.6656E08 is 21600 squared
        double handleOffset = intAngles[2];
        // For |handleOffset| up to 21600, sqrt(1 - xFactor * xFactor) on the next line equals
        // |handleOffset| / 21600. A handle of 10800 gives xFactor of about 0.866 and an adjust
        // value of 50000 times width / scalingFactor. A handle beyond 21600 either way makes the
        // root NaN.
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    private static int[] readIntsFromDoubles(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = depth;
        // Undoing the depth / scalingFactor scaling and halving (adj0 + adj1) gives back
        // intAngles[1] - intAngles[0] from writeDoublesFromInts.
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        // This uses the already rounded result[1], so result[1] must be computed first.
        // Subtracting the handle gap then restores both handles up to rounding.
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This inverts the root in writeDoublesFromInts, so the result is |adj2| * scalingFactor /
        // width * 0.216. An adj2 above 100000 * width / scalingFactor makes the inner root NaN.
        result[2] = TypeChecker.castToInt(MathUtil.round(MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    private static void writeDoublesFromIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getRawValue());
        // The handle is measured from the far edge, so an intAngles[2] of 21600 gives an adjust
        // value of 0.
        double handleOffset = 21600.0 - intAngles[2];
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = depth;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This matches readIntsFromDoubles except that the handle is measured back from 21600, as
        // writeDoublesFromIntsAlt expects.
        result[2] = TypeChecker.castToInt(MathUtil.round(21600.0 - MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    private static void writeDoublesFromIntsAltF2(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        // The F2 and F3 variants swap the roles of width and depth: the first two values scale by
        // width and the third by depth.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getRawValue());
        double handleOffset = intAngles[2];
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAltF2(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = TypeChecker.castToInt(MathUtil.round(MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * Codes 1 to 5 keep their value, and 7, 8 and 0xf map to 6, 7 and 8. Any other code, including
     * 0 and 6, falls back to 1.
     */
    static int mapCode(int fLimoStencilCode) {
        switch (fLimoStencilCode) {
            case 0x5: return 0x5;
            case 0x4: return 0x4;
            case 0x3: return 0x3;
            case 0x2: return 0x2;
            case 0x1: return 0x1;
            case 0x7: return 0x6;
            case 0x8: return 0x7;
            case 0xf: return 0x8;
        }

        return 1;
    }

    private static void writeDoublesFromIntsAltF3(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = MathUtil.max(width, depth);
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getRawValue());
        double handleOffset = 21600.0 - intAngles[2];
        double xFactor = MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAltF3(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getRawValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getRawValue() + adjustValues[1].getRawValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = TypeChecker.castToInt(MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = TypeChecker.castToInt(MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = MathUtil.sqrt(1.0 - MathUtil.pow(adjustValues[2].getRawValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = TypeChecker.castToInt(MathUtil.round(21600.0 - MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * Width and depth are not used here; the signature matches the other converters. Handle 1 is
     * stored relative to 10800, so a handle of 10800 gives 0 and 21600 gives 50000.
     */
    private static void writeHalfDayDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round(intAngles[0] * 1000.0 / 216.0), 14));
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((intAngles[1] - 10800) * 1000.0 / 216.0), 14));
    }

    private static int[] readHalfDayInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 1000.0F * 216.0F), 14);
        // This inverts writeHalfDayDoubles, so an adjust value of 0 gives a handle of 10800.
        int angle2 = TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F + 10800.0F), 14);
        return new int[] { angle1, angle2 };
    }

    static byte intToByte(int val) {
        return intToByteB.get(val).byteValue();
    }

    static int byteToInt(byte val) {
        return byteCodeMap.get(val).intValue();
    }

    private static void writeQuadDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // Handles and adjust values cross here: value 0 comes from handle 3, and value 3 comes
        // from handle 0.
        double upperRightRatioXIn60th = 10800 - intAngles[3];
        // The factor 2 here pairs with the division by 2000 in readQuadInts. With depth as the
        // larger side, intAngles[3] = 5400 gives 50000, and reading it back gives 10800 - 5400 =
        // 5400.
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        double bottomLeftRatioYIn60th = 21600 - intAngles[2];
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round((bottomLeftRatioYIn60th * 1000 / 216.0) * width / MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = intAngles[0];
        // Unlike the other three values, this one is not scaled by the shape size, and
        // readQuadInts reads it back without size factors.
        adjustValues[3].setRawValue(TypeChecker.castToLong(MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    private static int[] readQuadInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = TypeChecker.castToInt(MathUtil.round(adjustValues[3].getRawValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        int angle3 = 21600 - TypeChecker.castToInt(MathUtil.round(adjustValues[2].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 2000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    private static void writeQuadDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double upperRightRatioXIn60th = 10800 - intAngles[3];
        adjustValues[0].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setRawValue(TypeChecker.castToLong(MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / MathUtil.max(depth, width)), 14));
        // Unlike writeQuadDoubles, value 2 is taken from handle 2 directly and value 3 from 21600
        // minus handle 0. readQuadIntsAlt mirrors this.
        adjustValues[2].setRawValue(TypeChecker.castToLong(MathUtil.round(intAngles[2] * 1000.0 / 216.0 * width / MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = 21600 - intAngles[0];
        adjustValues[3].setRawValue(TypeChecker.castToLong(MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    private static int[] readQuadIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = 21600 - TypeChecker.castToInt(MathUtil.round(adjustValues[3].getRawValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[1].getRawValue() / 1000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        int angle3 = TypeChecker.castToInt(MathUtil.round(adjustValues[2].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - TypeChecker.castToInt(MathUtil.round(adjustValues[0].getRawValue() / 2000.0F * 216.0F / depth * MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    private static void writeScaledDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // Only as many entries as both arrays hold are converted.
        int adjCount = MathUtil.min(adjustValues.length, intAngles.length);
        for ( int i = 0; i < adjCount; i++ ) {
            // Each value is measured back from 21600 and scaled by width / max. Width 100, depth
            // 200 and a handle of 10800 give 50000 * 0.5 = 25000.
            adjustValues[i].setRawValue(TypeChecker.castToLong(MathUtil.round(((21600 - intAngles[i]) * 1000.0 / 216.0) * width / MathUtil.max(depth, width)), 14));
        }
    }

    private static int[] readScaledInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        // This is capped at 8 entries, like convertToIntArray.
        int adjCount = MathUtil.min(adjustValues.length, 8);
        int[] result = new int[adjCount];
        for ( int i = 0; i < adjCount; i++ ) {
            // This inverts writeScaledDoubles. A value of 25000 with width 100 and depth 200 gives
            // 21600 - 10800 = 10800.
            int angle = TypeChecker.castToInt(MathUtil.round(21600.0F - adjustValues[i].getRawValue() / 1000.0F * 216.0F / width * MathUtil.max(depth, width)), 14);
            result[i] = angle;
        }

        return result;
    }

    /**
     * One 21600-based unit is 1000/216 raw units, so 21600 stores 100000 and 10800 stores 50000.
     * The second value uses 2000/216, so 10800 already stores 100000. The third is stored as its
     * distance from 21600.
     */
    private static void setAnglesSteps(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * v[1] / 216), 14)); // AdjustValue
                                                                                          // 2
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[2]) / 216), 14)); // AdjustValue
                                                                                               // 3
    }

    /**
     * Inverse of setAnglesSteps, using the same slots and factors.
     */
    private static int[] getAnglesSteps(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesSteps, but the second value, not the third, is stored as its distance from
     * 21600.
     */
    private static void setAnglesAlternate(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (21600 - v[1]) / 216), 14)); // AdjustValue
                                                                                               // 2
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[2] / 216), 14)); // AdjustValue
                                                                                          // 3
    }

    private static int[] getAnglesAlternate(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesOffset(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Values are centred on 10800: 10800 stores 0, 0 stores -50000 and 21600 stores 50000.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
    }

    private static int[] getAnglesOffset(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }
    /**
     * Same as setAnglesOffset, but it also writes a fixed third adjustment that
     * getAnglesOffsetFixed never reads back.
     */
    private static void setAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
        adj[2].setRawValue(16667L);
    }

    private static int[] getAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesScaled(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Writes only as many slots as both arrays have, so the shorter array decides.
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            // Scales by h over the smaller side, so the value is relative to the short edge. For v
            // = 10800, a 200 by 100 shape stores 50000 and a 100 by 200 shape stores 100000.
            adj[i].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[i] / 216 * h / MathUtil.min(h, w)), 14));
        }
    }

    private static int[] getAnglesScaled(float w, float h, GeometryAdjustValue[] adj) {
        // Reads at most eight adjustments; later entries in adj are ignored.
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = TypeChecker.castToInt(MathUtil.round(adj[i].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(h, w)), 14);
        }
        return ret;
    }

    private static void setAnglesNormalized(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            // Java's float remainder keeps the dividend's sign, so -90 degrees (-5898240) stays
            // -90 here and is raised to 270 below. Rounding to whole degrees happens before the
            // wrap.
            adj[i].setAngleValue(TypeChecker.castToLong(MathUtil.round(v[i] / 65536.0f % 360.0f), 14));
            if (adj[i].getAngleValue() < 0) {
                adj[i].setAngleValue(adj[i].getAngleValue() + 360);
            }
        }
    }

    private static int[] getAnglesNormalized(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = TypeChecker.castToInt(MathUtil.round(adj[i].getAngleValue() * 65536.0f), 14);
        }
        return ret;
    }

    /**
     * Writes crosswise: adj[0] takes v[1], and adj[1] takes v[0] measured from 10800 on the
     * doubled scale, so v[0] = 0 stores 100000.
     */
    private static void setAnglesMirrored(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[1] / 216), 14));
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    /**
     * Returns the values in v's order again, undoing the crossed slots.
     */
    private static int[] getAnglesMirrored(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesMirrored, but v[1] is also stored as its distance from 21600.
     */
    private static void setAnglesSwapped(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[1]) / 216), 14));
        adj[1].setRawValue(TypeChecker.castToLong(MathUtil.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    private static int[] getAnglesSwapped(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - TypeChecker.castToInt(MathUtil.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600 - TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesReversed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Each value is stored as its distance from 21600, so 0 stores 100000 and 21600 stores 0.
        for (int i = 0; i < MathUtil.min(adj.length, v.length); i++) {
            adj[i].setRawValue(
                    TypeChecker.castToLong(MathUtil.round(1000.0d * (21600 - v[i]) / 216), 14));
        }
    }

    private static int[] getAnglesReversed(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MathUtil.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] =
                    TypeChecker.castToInt(
                            MathUtil.round(21600.0f - adj[i].getRawValue() * 216.0f / 1000.0f), 14);
        }
        return ret;
    }

    // The first value is a 16.16 fixed-point angle in degrees, corrected for the shape's aspect ratio.
    private static void setAnglesFromRotation(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        double angle = v[0] / 65536.0f / 180.0f * 3.141592653589793;
        // Stretches the angle to the shape's aspect: atan2 of (sin·h, cos·w) turns 45 degrees on a
        // 200 by 100 shape into atan(0.5), about 26.57, stored as 27. Equal width and height leave
        // the angle unchanged.
        adj[0].setAngleValue(
                TypeChecker.castToLong(
                        MathUtil.round(MathUtil.atan2(MathUtil.sin(angle) * h, MathUtil.cos(angle) * w)
                                / 3.141592653589793 * 180.0),
                        14));
        // atan2 yields -180 to 180 degrees, so negative results are shifted into 0 to 360.
        if (adj[0].getAngleValue() < 0.0f) {
            adj[0].setAngleValue(adj[0].getAngleValue() + 360.0f);
        }
        // The second adjustment mirrors the first about 180 degrees; with the 27 above it becomes
        // 153.
        adj[1].setAngleValue(180.0f - adj[0].getAngleValue());
        if (adj[1].getAngleValue() < 0.0f) {
            adj[1].setAngleValue(adj[1].getAngleValue() + 360.0f);
        }
        adj[2].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[1] / 216), 14));
    }

    private static int[] getRotationFromAngles(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes the aspect stretch through the tangent. atan returns -90 to 90 degrees, so the
        // first value always falls in that half-turn before it is scaled by 65536. adj[1] is not
        // read back.
        return new int[] {
                TypeChecker.castToInt(
                        MathUtil.round(MathUtil.atan(MathUtil.tan(adj[0].getAngleValue() / 180.0f * 3.141592653589793) / h * w)
                                * 65536.0 * 180.0 / 3.141592653589793),
                        14),
                TypeChecker.castToInt(MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Ignores w, h and v and always writes the same three raw values.
     */
    private static void setDefaultAngles(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(19098L);
        adj[1].setRawValue(105146L);
        adj[2].setRawValue(110557L);
    }

    private static int[] getEmptyAngles(float w, float h, GeometryAdjustValue[] adj) {
        // Returns no values, so nothing written by setDefaultAngles is read back.
        return new int[0];
    }

    /**
     * Writes four adjustments in reverse order of v. adj[3] takes v[0] unscaled. The others are
     * measured from 10800 or 21600 and scaled by w or h over the smaller side, with adj[0] on the
     * doubled scale.
     */
    private static void setAnglesXyz(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(2000.0d * (10800 - v[3]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (10800 - v[1]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (21600 - v[2]) / 216 * h / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 3
        adj[3].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 4
    }

    private static int[] getAnglesXyz(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes setAnglesXyz and returns the values in v's order.
        return new int[] {
                TypeChecker.castToInt(MathUtil.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - TypeChecker.castToInt(
                                MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MathUtil.min(w, h)), 14),
                21600 - TypeChecker.castToInt(
                                MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(w, h)), 14),
                10800 - TypeChecker.castToInt(
                                MathUtil.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MathUtil.min(w, h)), 14) };
    }

    /**
     * Same as setAnglesXyz, except that v[0] is stored as its distance from 21600 and v[2] is
     * stored directly.
     */
    private static void setAnglesXzy(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(2000.0d * (10800 - v[3]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (10800 - v[1]) / 216 * w / MathUtil.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * v[2] / 216 * h / MathUtil.min(h, w)), 14)); // AdjustValue
        // 3
        adj[3].setRawValue(
                TypeChecker.castToLong(
                        MathUtil.round(1000.0d * (21600 - v[0]) / 216), 14)); // AdjustValue
        // 4
    }

    private static int[] getAnglesXzy(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                21600
                        - TypeChecker.castToInt(MathUtil.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - TypeChecker.castToInt(
                                MathUtil.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MathUtil.min(w, h)), 14),
                TypeChecker.castToInt(
                        MathUtil.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MathUtil.min(w, h)), 14),
                10800 - TypeChecker.castToInt(
                                MathUtil.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MathUtil.min(w, h)), 14) };
    }
    private static void setAngleX(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // 10800 stores 0, and values above 10800 store negative raw values.
        adj[0].setRawValue(TypeChecker.castToLong(MathUtil.round(1000.0d * (10800 - v[0]) / 216), 14)); // AdjustValue
                                                                                                // 1
    }
    private static int[] getAngleX(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }




    /**
     * Only 0, 1 and 2 are accepted, and each maps to itself; any other value throws
     * PptEditException.
     */
    static int viewTypeToIndex(int t) {
        switch (t) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default: {
                throw new PptEditException(Strings.concat("Unknown view type: ",
                        Enums.getName(SplitterBarStateType.class, t)));
            }
        }
    }

    /**
     * Same identity mapping for bar states; any value outside 0 to 2 throws.
     */
    static int barStateToIndex(int barState) {
        switch (barState) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default: {
                throw new PptEditException(Strings.concat("Unknown NormalViewSetBarStates enum item: ",
                        Enums.getName(NormalViewSetBarStates.class, barState)));
            }
        }
    }

    static byte indexToByte(int v) {
        return byteToIndexMap.getKey(v);
    }

    static int byteToIndex2(byte b) {
        return indexToByteMap.getKey(b);
    }

    /**
     * The inverse of codeToByte: gives the code that intToByteA maps to the byte.
     */
    static int codeToInt(byte b) {
        return intToByteA.getKey(b);
    }
}
