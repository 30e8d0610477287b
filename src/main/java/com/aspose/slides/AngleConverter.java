/*
 * Converts values between an in-memory model and stored record codes: date-time field formats per
 * locale, notes and slide sizes, view and splitter-bar states, text anchor types and several byte
 * and int codes. A static initializer builds cultureFormats, fills indexMap2 with each locale id's
 * record ordinal, and gets every other table from LookupTableFactory, so all shared state is
 * static and ready before any method runs. Date-time formats move between field-type strings and
 * small integer codes through getDateTimeFormatIndex and getDateTimeString. findIndex and
 * getDateTimeFormatString use those two to search or read one locale's record. The other methods
 * are independent switches or table lookups, and some come in pairs that read one table in
 * opposite directions.
 */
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

class AngleConverter {

    /**
     * Targets for clampIndex: positions 0 to 5 give themselves, position 6 gives 10 and position 7
     * gives 11.
     */
    private static final int[] clampTable = {0, 1, 2, 3, 4, 5, 10, 11};
    /**
     * Maps each locale id to its record ordinal in cultureFormats and is filled at the end of the
     * static block; findIndex and getDateTimeFormatString use it to pick a record and fall back to
     * ordinal 0 when the id is absent.
     */
    private static final SortedList<Integer, Integer> indexMap2 = new SortedList<>();
    /**
     * Entries 1 to 13 of each record are per-slot formats, each either an integer code resolved
     * through getDateTimeString or a literal format String that is returned unchanged.
     */
    private static final Object[] cultureFormats;
    /**
     * This table and the ones after it come from LookupTableFactory in the static block; the
     * methods below read them by key with get or getOrDefault, or by value with getKey.
     */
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
    static LookupTable<Byte, Integer> byteToIntD;
    private static LookupTable<Integer, Byte> intToByteA;
    private static LookupTable<Integer, Byte> intToByte;
    private static final LookupTable<Byte, Integer> byteToAnchorMap;
    private static final LookupTable<Byte, Integer> byteToCenterAnchorMap;

    static {
        // Records of 14 entries each; the first entry of every record is a locale id.
        Object[] formats = new Object[238];
        // The small boxed values are created once and reused across records; formatIndex is only
        // used later, as the record counter.
        Integer firstLcid = 1033;
        int formatIndex = 0;
        Integer zero = 0;
        // Record 0 holds its locale id at 0 and its slots at 1 to 13; the following records start
        // at 14, 28 and so on.
        formats[0] = firstLcid;
        Integer one = 1;
        formats[1] = zero;
        Integer two = 2;
        formats[2] = one;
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
        formats[14] = 2057;
        formats[15] = zero;
        formats[16] = one;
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
        cultureFormats = formats;
        // The lookup tables are built after cultureFormats, and all of them are set before any
        // static method can run.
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
            // Runs 17 times, for ordinals 0 to 16, because 17 * 14 = 238; the 17 locale ids in the
            // table all differ from one another.
            indexMap2.addItem(TypeChecker.castTo(cultureFormats[formatIndex * 14], int.class), Integer.valueOf(formatIndex));
        }

    }

	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  
	  static byte mapToByte(int i)
	  {
	    // Gives the byte that byteToIntD maps to the int.
	    return byteToIntD.getKey(i);
	  }
	  
	  /**
	   * Forward lookup in the table that mapToByte reads backwards, so mapToInt(mapToByte(i))
	   * gives i back for any i held as a value.
	   */
	  static int mapToInt(byte b)
	  {
	    return byteToIntD.get(b).intValue();
	  }
	  
	  
	  
	  /**
	   * Forward lookup in intToByteA; codeToInt reads the same table from byte to code.
	   */
	  static byte codeToByte(int i)
	  {
	    return intToByteA.get(i).byteValue();
	  }
	  
	  /**
	   * Any byte of 1 or more gives 1. Zero gives 2, and because byte is signed every negative
	   * byte does too, so (byte) 0x80 gives 2.
	   */
	  static long getLevelCode(byte b)
	  {
	    if (b >= 1) {
	      return 1L;
	    }
	    return 2L;
	  }
	  
	  /**
	   * Forward lookup in intToByte, a separate table from the intToByteA that codeToByte uses.
	   */
	  static byte secondaryCodeToByte(int i)
	  {
	    return intToByte.get(i).byteValue();
	  }
	  
	  
	  
	  
	  
	  // 1 when any low flag is set but bit 2 is clear, else 0.
	  static byte flagsToByte(long l)
	  {
	    // Masking with 0xffffffffL keeps only the low 32 bits. 5 gives 1; 6 gives 0 because the
	    // bit of value 2 is set; 0x100000000L gives 0 because its low 32 bits are zero.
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
	    // The name is turned into its integer code first, so only integer entries can match, and
	    // an unrecognised name becomes code 4. With key 1041 (ordinal 3), rowStart is 43, and a
	    // name whose code is 5 meets five at position 6, so 6 is returned.
	    int nameCode = getDateTimeFormatIndex(s);
	    // Skips the record's locale id, so positions 0 to 12 cover exactly the 13 format entries.
	    int rowStart = row * 14 + 1;
	    int index = 0;
	    while (true) {
	      int position = index & 0xff;
	      // The scan stops after position 12, the last entry of the record, so it never reaches
	      // the next record's locale id.
	      if (position >= 13) {
	        return 0;
	      }
	      Object entry = cultureFormats[position + rowStart];
	      // A String entry is skipped. A match at position 0 returns 0, as does no match, so the
	      // two cases look the same to the caller.
	      if (TypeChecker.isInstanceOf(entry, String.class)) {
	        index = (byte) (index + 1);
	        continue;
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
	    // Bytes missing from byteToCode give 0.
	    return byteToCode.getOrDefault(b, 0).intValue();
	  }
	  
	  static int getVariantCode(byte b, byte variant)
	  {
	    Integer defaultCode = 0;
	    // variant 0 selects byteToCodeWide and any other value selects byteToCodeNarrow; a byte
	    // missing from the chosen table gives 0.
	    return (variant == 0 ? byteToCodeWide : byteToCodeNarrow).getOrDefault(b, defaultCode).intValue();
	  }

	
	
    

	static int lookupIndex(int toIndex)
	{
		// the binary shape types as ShapeType numbers: BinaryShapeTypes holds the table
		return BinaryShapeTypes.lookupIndex(toIndex);
	}

	/**
	 * Compares the name with each date-time field type's internal string in turn and returns the
	 * code of the first match; the codes follow getDateTimeString's cases, so DateTime10 gives 15
	 * and DateTime12 gives 13. The plain DateTime string and any unmatched string both give 4.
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

	/**
	 * Reads slot hc of the record chosen by style, and an absent or unknown style falls back to
	 * record 0; hc is expected to be 0 to 12, since 13 would read the next record's locale id.
	 */
	static String getDateTimeFormatString(int hc, Nullable<Integer> style)
	{
		int index = style.hasValueFlag() && indexMap2.containsKey(style.getValue())
			? indexMap2.get_Item(style.getValue())
			: 0;

		// For style 1041 and hc 9 the index is 3 * 14 + 1 + 9 = 52, which holds "HH:mm" and is
		// returned as is; for style 1033 and hc 0 the index is 1, which holds 0 and resolves to
		// DateTime1's string.
		Object result = cultureFormats[(index * 14) + 1 + hc];

		if (TypeChecker.isInstanceOf(result, String.class))
		{
			return (String)result;
		}

		return getDateTimeString(TypeChecker.castTo(result, int.class));
	}

	/**
	 * Writes its results into element 0 of the two caller-supplied arrays, so each must hold at
	 * least one element; the type comes from intToByteMap, and the flag is 1 only for instances 17
	 * and 18.
	 */
	static void fillTypeAndFlag(int pptInstance, byte[] animateBuWaveType, byte[] animateBuSimpleClockNumberFlag)
	{
		animateBuWaveType[0] = intToByteMap.get(pptInstance).byteValue();

		if (pptInstance == 17 || pptInstance == 18)
		{
			animateBuSimpleClockNumberFlag[0] = 1;
		}
		else
		{
			animateBuSimpleClockNumberFlag[0] = 0;
		}
	}

	/**
	 * Scales each dimension by 8 / 12700 and rounds, so a width of 9144000 becomes 9144000 * 8 /
	 * 12700 = 5760; readNotesSize applies the inverse scale.
	 */
	static void writeNotesSize(NotesSize sh, PageSetup ps)
	{
		ps.setNotesSize(new FrameSize(
			TypeChecker.convertToInt(
				Double.valueOf(MathUtil.round(sh.width * 8.0f / 12700.0f)),
				14),
			TypeChecker.convertToInt(
			    Double.valueOf(MathUtil.round(sh.height * 8.0f / 12700.0f)),
			    14)
		));
	}

	/**
	 * Uses the same scaling as writeNotesSize, and the slide size type is translated through
	 * intToIntB before the size is set.
	 */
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

	/**
	 * Multiplies by 12700 / 8 and rounds, so a stored width of 5760 reads back as 5760 * 12700 / 8
	 * = 9144000, the value that writeNotesSize started from.
	 */
	static void readNotesSize(PageSetup ps, NotesSize sh)
	{	
		FrameSize value = ps.getNotesSize().getSize();
		sh.width = TypeChecker.castToLong(MathUtil.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(MathUtil.round(
			value.getHeight() * 12700L / 8.0f), 
			14);
	}

	/**
	 * Translates the stored size type through anchorIndexMap rather than intToIntB, then scales
	 * the size as readNotesSize does.
	 */
	static void readSlideSize(PageSetup ps, SlideSize sh)
	{		
		sh.type = anchorIndexMap.get(ps.getSlideSizeType()).intValue();
		
		FrameSize value = ps.getSlideSize().getSize();
		sh.width = TypeChecker.castToLong(MathUtil.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(MathUtil.round(
			value.getHeight() * 12700L / 8.0f),
			14);
	}

	
	
	
	
	/** Hands on to AdjustValueConversions, which holds the conversions of the adjust values. */
	static void applyAdjustments(GeometryAdjustValue[] adjValues, int ptAdjustCount, int[] angleA, float width, float height)
	{
		AdjustValueConversions.applyAdjustments(adjValues, ptAdjustCount, angleA, width, height);
	}

	/** Hands on to AdjustValueConversions, which holds the conversions of the adjust values. */
	static int[] computeAdjustments(GeometryAdjustValue[] adValues, int ptAdjustCount, float width, float height)
	{
		return AdjustValueConversions.computeAdjustments(adValues, ptAdjustCount, width, height);
	}

	/**
	 * Reverses getDateTimeFormatIndex: each listed code selects one date-time field type. Codes 4,
	 * 6, 7 and 8, which also appear in cultureFormats, fall to the plain DateTime type, as does
	 * any other unlisted code.
	 */
	static String getDateTimeString(int index)
	{
		FieldType toFieldType;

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
	
	

	static byte getByteForInt(int val)
	{
		// Values missing from barStateToByteMap give byte 11.
		return barStateToByteMap.getOrDefault(val, (byte)11).byteValue();
	}

	static int getIntForByte(byte val)
	{
		// Bytes missing from byteToCodeMap give 0.
		return byteToCodeMap.getOrDefault(val, 0).intValue();
	}	
	
	
	
	/**
	 * Both 0 and 1 give 1, and 6, 7 and 8 give 7, 8 and 15; any value outside 0 to 8 throws
	 * PptEditException naming the ViewType.
	 */
	static int getViewTypeValue(int viewType)
	{
		switch (viewType)
		{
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
	
	
	
	
	
	static int getByteCount(byte bar)
	{
		// Bytes missing from byteToCountMap give 16.
		return byteToCountMap.getOrDefault(bar, 16).intValue();
	}

	/**
	 * The eleven listed charsets give 0 and every other charset gives 2.
	 */
	static byte getCharFlag(int charset)
	{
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
		// Bytes missing from byteToCodeSecondary give 0.
		return byteToCodeSecondary.getOrDefault(val, 0).intValue();
	}

	/**
	 * anchorCenter 1 reads byteToCenterAnchorMap and any other value reads byteToAnchorMap. There
	 * is no fallback between the two, so a type missing from the chosen table throws PptException
	 * naming both values.
	 */
	static int getTextAnchorValue(byte textAnchorType, byte anchorCenter)
	{
		LookupTable<Byte, Integer> mapper;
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

	
	
	
	
		
	/**
	 * Out-of-range indexes are pinned to 0 or 7 before the lookup, so the array access stays in
	 * bounds: -3 gives 0, 6 gives 10, and 9 is pinned to 7 and gives 11.
	 */
	public static int clampIndex(int index)
	{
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








    /**
     * Codes 1 to 5 map to themselves, and 7, 8 and 15 map to 6, 7 and 8; every other code,
     * including 0 and 6, gives 1.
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





    static byte intToByte(int val) {
        // Forward lookup in intToByteB using get, with no default.
        return intToByteB.get(val).byteValue();
    }

    static int byteToInt(byte val) {
        // Forward lookup in byteCodeMap using get, with no default.
        return byteCodeMap.get(val).intValue();
    }



































    /**
     * Passes 0, 1 and 2 through unchanged and throws PptEditException for anything else; the
     * message names the value as a SplitterBarStateType.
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
     * Works like viewTypeToIndex, but the message names a NormalViewSetBarStates item.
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

    /**
     * Reverse lookup: the byte key of byteToIndexMap whose value is v.
     */
    static byte indexToByte(int v) {
        return byteToIndexMap.getKey(v);
    }

    /**
     * Reverse lookup: the int key of indexToByteMap whose value is b.
     */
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
