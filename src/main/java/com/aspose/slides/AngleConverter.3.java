package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.collections.LookupMap;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.textmaster.PageSetup;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Enums;
import com.aspose.slides.ms.System.Maths;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Strings;

/**
 * Converts between presentation-model values and their record-level codes: date-time formats,
 * slide and notes sizes in EMU, text anchors, view types, and shape adjust values. The conversions
 * are kept in matched read/write pairs.
 */
class AngleConverter
{
	private static final int[] indexMap = new int[203];
	private static final int[] clampTable = new int[] { 0, 1, 2, 3, 4, 5, 10, 11 };
	
    private static final SortedList<Integer, Integer> indexMap2 = new SortedList<>();
	
    private static final Object[] cultureFormats;
    
    static final LookupMap<Integer, Byte> indexToByteMap;
    static final LookupMap<Byte, Integer> byteToIndexMap;
	private static final LookupMap<Integer, Byte> intToByteMap;
	private static final LookupMap<Integer, Byte> barStateToByteMap;
	private static final LookupMap<Byte, Integer> byteToCodeMap;
    private static final LookupMap<Byte, Integer> byteToCodeSecondary;
	static final LookupMap<Integer, Byte> intToByteB;
	private static final LookupMap<Byte, Integer> byteToCountMap;
	private static final LookupMap<Integer, Integer> anchorIndexMap;
	private static final LookupMap<Byte, Integer> byteToAnchorMap;
	private static final LookupMap<Byte, Integer> byteToCenterAnchorMap;
	private static final LookupMap<Integer, Integer> intToIntB;
	private static final LookupMap<Byte, Integer> byteToCodeWide;
	private static final LookupMap<Byte, Integer> byteToCodeNarrow;
	private static final Dictionary<Integer, AngleReader> dom2PptConverters;
	private static final Dictionary<Integer, AngleWriter> applierByIndex;

	static int lookupIndex(int toIndex)
	{
		// Out-of-range input returns -1 instead of throwing.
		if (toIndex < 0 || toIndex >= indexMap.length)
		{
			return -1;
		}

		return indexMap[toIndex];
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
				Double.valueOf(Maths.round(sh.width * 8.0f / 12700.0f)),
				14),
			TypeChecker.convertToInt(
			    Double.valueOf(Maths.round(sh.height * 8.0f / 12700.0f)),
			    14)
		));
	}

	static void writeSlideSize(SlideSize sh, PageSetup ps)
	{
		ps.setSlideSizeType(intToIntB.lookup(sh.type).intValue());
		ps.setSlideSize(new FrameSize(
			TypeChecker.convertToInt(
				Double.valueOf(Maths.round(sh.width * 8.0f / 12700.0f)),
				14),
			TypeChecker.convertToInt(
				Double.valueOf(Maths.round(sh.height * 8.0f / 12700.0f)),
			    14)
		));
	}

	static void readNotesSize(PageSetup ps, NotesSize sh)
	{	
		FrameSize value = ps.getNotesSize().getSize();
		// This is the inverse of writeNotesSize. For example, 5760 units times 12700 / 8 gives
		// 9144000 EMU. Values that were not whole units round-trip only to the nearest unit.
		sh.width = TypeChecker.castToLong(Maths.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(Maths.round(
			value.getHeight() * 12700L / 8.0f), 
			14);
	}

	static void readSlideSize(PageSetup ps, SlideSize sh)
	{		
		// The size-type mapping here must pair with the one used in writeSlideSize.
		sh.type = anchorIndexMap.get(ps.getSlideSizeType()).intValue();
		
		FrameSize value = ps.getSlideSize().getSize();
		sh.width = TypeChecker.castToLong(Maths.round(
			value.getWidth() * 12700L / 8.0f),
			14);
		sh.height = TypeChecker.castToLong(Maths.round(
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
		adValues[0].setRawValue(TypeChecker.castToLong(Maths.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(Maths.round((21600 - aval[0]) * 1000.0 / 216.0 * height / Maths.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustA(float width, float height, GeometryAdjustValue[] adValues)
	{
		// This is the inverse of setPathAdjustA, and the outputs come back in the same order:
		// index 0 from raw value 1, and index 1 from raw value 0.
		return new int[] {
			TypeChecker.castToInt(Maths.round(21600.0f - adValues[1].getRawValue() / 1000.0f * 216.0f / height * Maths.minFloat(height, width)),
							14), 
			TypeChecker.castToInt(Maths.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f),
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
		adValues[0].setRawValue(TypeChecker.castToLong(Maths.round((10800 - aval[1]) * 2000.0 / 216.0), 14));
		// Unlike variant A, aval[0] is used directly and is not measured from 21600.
		adValues[1].setRawValue(TypeChecker.castToLong(Maths.round(aval[0] * 1000.0 / 216.0 * height / Maths.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustB(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(Maths.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * Maths.minFloat(height, width)), 14), 
							TypeChecker.castToInt(Maths.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14) 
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
		adValues[0].setRawValue(TypeChecker.castToLong(Maths.round(aval[0] * 1000.0 / 216.0 * width / Maths.minFloat(height, width)), 14));
		// The second value is always written as this constant, which is why computePathAdjustC
		// returns only one angle.
		adValues[1].setRawValue(115470L);
	}
	
	private static int[] computePathAdjustC(float width, float height, GeometryAdjustValue[] adValues)
	{
		return new int[] { TypeChecker.castToInt(Maths.round(adValues[0].getRawValue() / 1000.0f * 216.0f / width * Maths.minFloat(height, width)), 14) };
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
		adValues[0].setRawValue(TypeChecker.castToLong(Maths.round((10800 - aval[0]) * 2000.0 / 216.0), 14));
		adValues[1].setRawValue(TypeChecker.castToLong(Maths.round(aval[1] * 1000.0 / 216.0 * height / Maths.minFloat(height, width)), 14));
	}
	
	private static int[] computePathAdjustE(float width, float height, GeometryAdjustValue[] adValues)
	{		
		return new int[] { TypeChecker.castToInt(Maths.round(10800.0f - adValues[0].getRawValue() / 2000.0f * 216.0f), 14), 
							TypeChecker.castToInt(Maths.round(adValues[1].getRawValue() / 1000.0f * 216.0f / height * Maths.minFloat(height, width)), 14) };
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
		LookupMap<Byte, Integer> mapper;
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
		for (int i = 0, j = Maths.minInt(adValues.length, aval.length) - 1; j >= 0; j--)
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
		int[] aval = new int[Maths.minInt(adValues.length, 8)];
		for (int i = 0, j = aval.length - 1; j >= 0; j--)
		{
		  aval[i] = TypeChecker.castToInt(Maths.round(adValues[j].getAngleValue()), 14);
			i++;
		}

		return aval;
	}
	
	private static void setSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = Maths.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{		
			// The value is centred on 15510. For example, 15510 gives 0, and 21600 gives
			// 6090*500/216 ≈ 14097.
			adValues[i].setRawValue(TypeChecker.castToLong(Maths.round((aval[i] - 15510) * 500.0 / 216.0), 14));
		}		
	}
	
	private static int[] getSpacingAdjust(float width, float height, GeometryAdjustValue[] adValues)
	{		
		// At most 8 values are read. This is the inverse of setSpacingAdjust.
		int[] aval = new int[Maths.minInt(adValues.length, 8)];		
		for (int i = 0; i < aval.length; i++)
		{
		  aval[i] = TypeChecker.castToInt(Maths.round(adValues[i].getRawValue() / 500.0f * 216.0f + 15510.0f), 14);
		}

		return aval;
	}
	
	private static void setScaledAdjust(float width, float height, GeometryAdjustValue[] adValues, int[] aval)
	{
		int length = Maths.minInt(adValues.length, aval.length);
		for (int i = 0; i < length; i++)
		{			
		  // The value is scaled by width/min(height, width), so a wide shape gets raw values
		  // larger than aval*1000/216.
		  adValues[i].setRawValue(TypeChecker.castToLong(Maths.round(aval[i] * 1000.0 / 216.0 * width / Maths.minFloat(height, width)), 14));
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
	
	/**
	 * Reads a shape's adjust values into an int array. Readers are chosen by adjust count.
	 */
	private abstract static class AngleReader extends Delegate
	{
		public abstract int[] convert(float width, float height, GeometryAdjustValue[] adValues);
	}

	/**
	 * Writes an int array back into a shape's adjust values. Writers are chosen by adjust count.
	 */
	private abstract static class AngleWriter extends Delegate
	{
		public abstract void apply(float width, float height, GeometryAdjustValue[] adValues, int[] aval);
	}
}
