package com.aspose.slides;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.maps.ValueMap;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.OptionalValue;

/**
 * Converts legacy shape adjustment values (21600-unit values and 16.16 fixed-point angles)
 * to and from geometry adjust values.
 */
class AngleConverter
{
	  private static final SortedList<Integer, Integer> rowIndexByKey = new SortedList<>();
	  private static final Object[] cultureFormats;
	  private static final ValueMap<Byte, Integer> byteToCode;
	  private static final ValueMap<Byte, Integer> byteToCodeSecondary;
	  private static final ValueMap<Byte, Integer> byteToCodeMap;
	  private static final ValueMap<Byte, Integer> byteToCodeWide;
	  private static final ValueMap<Byte, Integer> byteToCodeNarrow;
	  static final ValueMap<Byte, Integer> byteCodeMap;
	  static ValueMap<Byte, Integer> codeByByte;
	  private static ValueMap<Integer, Byte> byteByCode;
	  private static ValueMap<Integer, Byte> byteBySecondaryCode;
	  
	  // Angles arrive as 16.16 fixed-point degrees and are corrected for the shape's aspect ratio.
	  private static void setAnglesFromFixed(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Converts 16.16 fixed-point degrees to radians, then stretches sine by h and cosine by w
	    // so the angle follows the shape's aspect ratio. With w == h, f[0] = 45 * 65536 gives 45;
	    // with h = 2w it gives atan(2), about 63.43, rounded to 63.
	    v[0].setAngle(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(MathUtil.sin(f[0] / 65536.0F / 180.0F * 3.141592653589793) * h, MathUtil.cos(f[0] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    // atan2 returns -180..180 degrees, so negative results are moved into 0..360. For example,
	    // -90 becomes 270.
	    if (v[0].getAngle() < 0.0F) {
	      v[0].setAngle(v[0].getAngle() + 360.0F);
	    }
	    v[1].setAngle(TypeChecker.castToLong(MathUtil.round(MathUtil.atan2(h * MathUtil.sin(f[1] / 65536.0F / 180.0F * 3.141592653589793), MathUtil.cos(f[1] / 65536.0F / 180.0F * 3.141592653589793) * w) / 3.141592653589793 * 180.0D), 14));
	    if (v[1].getAngle() < 0.0F) {
	      v[1].setAngle(v[1].getAngle() + 360.0F);
	    }
	    // Scales 21600-unit values to 100000 units, so 21600 gives 100000. This value is read from
	    // f[1], the same slot the second angle uses.
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFixedAngles(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Reverses the aspect correction and scales the angle back to 16.16 fixed point. The
	    // second element returns v[2] to 21600 units: 100000 * 216 / 1000 = 21600.
	    return new int[] { TypeChecker.castToInt(MathUtil.round(MathUtil.atan(MathUtil.tan(v[0].getAngle() / 180.0F * 3.141592653589793) / h * w) * 65536.0D * 180.0D / 3.141592653589793), 14), TypeChecker.castToInt(MathUtil.round(v[2].getValue() * 216L / 1000.0F), 14) };
	  }
	  
	  private static void setFourTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // The order is reversed, so f[3] feeds v[0]. toFourTimes reverses it again, so a round
	    // trip keeps the positions.
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[3].setValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[4];
	    for (int i = 0; i < 4; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(3 - i)].getValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setSixTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[3].setValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[4].setValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[5].setValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toSixTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[6];
	    for (int i = 0; i < 6; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(5 - i)].getValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setEightTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round(f[7] * 1000.0D / 216.0D), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round(f[6] * 1000.0D / 216.0D), 14));
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[5] * 1000.0D / 216.0D), 14));
	    v[3].setValue(TypeChecker.castToLong(MathUtil.round(f[4] * 1000.0D / 216.0D), 14));
	    v[4].setValue(TypeChecker.castToLong(MathUtil.round(f[3] * 1000.0D / 216.0D), 14));
	    v[5].setValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D), 14));
	    v[6].setValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	    v[7].setValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toEightTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    int[] result = new int[8];
	    for (int i = 0; i < 8; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[(7 - i)].getValue() / 1000.0F * 216.0F), 14);
	    }
	    return result;
	  }
	  
	  private static void setFourPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Distances are measured from the centre (10800). They are doubled so that centre-to-edge
	    // maps to 100000, then scaled against the shorter side. With f[3] = 0 and w == h this
	    // gives 100000; with h = 2w it gives 200000. Because min(h, w) is a divisor, w and h are
	    // expected to be non-zero.
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    // This value is the only one here that is not scaled by the aspect ratio.
	    v[3].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setFourPositions. The output order is built from v[3], v[1], v[2], v[0].
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getValue() / 2000.0F * 216.0F / h * MathUtil.min(h, w)), 14) };
	  }
	  
	  private static void setFourPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Same as setFourPositions, but with the roles of w and h swapped.
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[3]) * 2000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	    v[2].setValue(TypeChecker.castToLong(MathUtil.round(f[2] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[3].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[0]) * 2000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toFourPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { 10800 - TypeChecker.castToInt(MathUtil.round(v[3].getValue() / 2000.0F * 216.0F), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[1].getValue() / 1000.0F * 216.0F / w * MathUtil.min(w, h)), 14), TypeChecker.castToInt(MathUtil.round(v[2].getValue() / 1000.0F * 216.0F / h * MathUtil.min(w, h)), 14), 10800 - TypeChecker.castToInt(MathUtil.round(v[0].getValue() / 2000.0F * 216.0F / w * MathUtil.min(w, h)), 14) };
	  }
	  
	  private static void setTwoTimes(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Only the first value is scaled against the shorter side.
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * h / MathUtil.min(h, w)), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round(f[1] * 1000.0D / 216.0D), 14));
	  }
	  
	  private static int[] toTwoTimes(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[0].getValue() / 1000.0F * 216.0F / h * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(v[1].getValue() * 216L / 1000.0F), 14) };
	  }
	  
	  static byte mapToByte(int i)
	  {
	    // The int is truncated to its low 8 bits before lookup, so 300 looks up 44.
	    return codeByByte.get((byte) i).byteValue();
	  }
	  
	  static int mapToInt(byte b)
	  {
	    return codeByByte.get(b).intValue();
	  }
	  
	  private static void setTwoPositions(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    // Measured from the far edge, so f[0] = 21600 gives 0.
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round((21600 - f[0]) * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }
	  
	  private static int[] toTwoPositions(float w, float h, GeometryAdjustValue[] v)
	  {
	    // Undoes setTwoPositions. The output order is f[0] from v[1], then f[1] from v[0].
	    return new int[] { TypeChecker.castToInt(MathUtil.round(21600.0F - v[1].getValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getValue() / 2000.0F * 216.0F), 14) };
	  }
	  
	  static byte codeToByte(int i)
	  {
	    return byteByCode.get(i).byteValue();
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
	    return byteBySecondaryCode.get(i).byteValue();
	  }
	  
	  private static void setTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    v[0].setValue(TypeChecker.castToLong(MathUtil.round((10800 - f[1]) * 2000.0D / 216.0D), 14));
	    v[1].setValue(TypeChecker.castToLong(MathUtil.round(f[0] * 1000.0D / 216.0D * w / MathUtil.min(h, w)), 14));
	  }
	  
	  private static int[] toTwoPositionsAlt(float w, float h, GeometryAdjustValue[] v)
	  {
	    return new int[] { TypeChecker.castToInt(MathUtil.round(v[1].getValue() / 1000.0F * 216.0F / w * MathUtil.min(h, w)), 14), TypeChecker.castToInt(MathUtil.round(10800.0F - v[0].getValue() / 2000.0F * 216.0F), 14) };
	  }
	  
	  private static void setTimesN(float w, float h, GeometryAdjustValue[] v, int[] f)
	  {
	    // Extra entries in the longer array are ignored. Unlike the fixed-size forms, this one
	    // applies no reversal.
	    int len = MathUtil.min(v.length, f.length);
	    for (int i = 0; i < len; i++) {
	      v[i].setValue(TypeChecker.castToLong(MathUtil.round(f[i] * 1000.0D / 216.0D), 14));
	    }
	  }
	  
	  private static int[] toTimesN(float w, float h, GeometryAdjustValue[] v)
	  {
	    // At most eight values are produced, whatever the length of v.
	    int len = MathUtil.min(v.length, 8);
	    int[] result = new int[len];
	    for (int i = 0; i < len; i++) {
	      result[i] = TypeChecker.castToInt(MathUtil.round(v[i].getValue() * 216L / 1000.0F), 14);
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
	  static byte findIndex(String s, OptionalValue<Integer> key)
	  {
	    // An absent key, or one not in rowIndexByKey, falls back to row 0.
	    int row = key.hasValue() && rowIndexByKey.containsKey(key.getValue()) ? rowIndexByKey.get_Item(key.getValue()).intValue() : 0;
	    int nameCode = getNameCode(s);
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
}
