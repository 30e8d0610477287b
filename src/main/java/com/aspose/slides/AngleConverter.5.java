package com.aspose.slides;

import com.aspose.slides.internal.collections.BidirectionalMap;
import com.aspose.slides.internal.records.NormalViewSetBarStates;
import com.aspose.slides.ms.System.MsEnum;
import com.aspose.slides.ms.System.MsMath;
import com.aspose.slides.ms.System.MsString;

// Converts shape adjustments between 21600-based values and adjust values.
class AngleConverter {
    /**
     * Delegate matching the getAngles* methods: it takes two floats and the adjustments and
     * returns 21600-based values.
     */
    private static abstract class AngleReader extends com.aspose.slides.ms.System.Delegate {
        public abstract int[] convert(float t, float b, GeometryAdjustValue[] adj);
    }

    /**
     * Delegate matching the setAngles* methods, which write the int values into adj in place.
     */
    private static abstract class AngleWriter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(float t, float h, GeometryAdjustValue[] adj, int[] angle);
    }

    /**
     * One 21600-based unit is 1000/216 raw units, so 21600 stores 100000 and 10800 stores 50000.
     * The second value uses 2000/216, so 10800 already stores 100000. The third is stored as its
     * distance from 21600.
     */
    private static void setAnglesSteps(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(2000.0d * v[1] / 216), 14)); // AdjustValue
                                                                                          // 2
        adj[2].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (21600 - v[2]) / 216), 14)); // AdjustValue
                                                                                               // 3
    }

    /**
     * Inverse of setAnglesSteps, using the same slots and factors.
     */
    private static int[] getAnglesSteps(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600
                        - com.aspose.slides.internal.conversion.Convert
                                .toInt32(MsMath.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesSteps, but the second value, not the third, is stored as its distance from
     * 21600.
     */
    private static void setAnglesAlternate(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 1
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(2000.0d * (21600 - v[1]) / 216), 14)); // AdjustValue
                                                                                               // 2
        adj[2].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[2] / 216), 14)); // AdjustValue
                                                                                          // 3
    }

    private static int[] getAnglesAlternate(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                21600
                        - com.aspose.slides.internal.conversion.Convert
                                .toInt32(MsMath.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesOffset(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Values are centred on 10800: 10800 stores 0, 0 stores -50000 and 21600 stores 50000.
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
    }

    private static int[] getAnglesOffset(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + com.aspose.slides.internal.conversion.Convert
                .toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + com.aspose.slides.internal.conversion.Convert
                        .toInt32(MsMath.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }
    /**
     * Same as setAnglesOffset, but it also writes a fixed third adjustment that
     * getAnglesOffsetFixed never reads back.
     */
    private static void setAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (v[0] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 1
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (v[1] - 10800) / 216), 14)); // AdjustValue
                                                                                                // 2
        adj[2].setRawValue(16667L);
    }

    private static int[] getAnglesOffsetFixed(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 + com.aspose.slides.internal.conversion.Convert
                .toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14),
                10800 + com.aspose.slides.internal.conversion.Convert
                        .toInt32(MsMath.round(adj[1].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesScaled(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Writes only as many slots as both arrays have, so the shorter array decides.
        for (int i = 0; i < MsMath.min(adj.length, v.length); i++) {
            // Scales by h over the smaller side, so the value is relative to the short edge. For v
            // = 10800, a 200 by 100 shape stores 50000 and a 100 by 200 shape stores 100000.
            adj[i].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[i] / 216 * h / MsMath.min(h, w)), 14));
        }
    }

    private static int[] getAnglesScaled(float w, float h, GeometryAdjustValue[] adj) {
        // Reads at most eight adjustments; later entries in adj are ignored.
        int[] ret = new int[MsMath.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = com.aspose.slides.internal.conversion.Convert
                    .toInt32(MsMath.round(adj[i].getRawValue() / 1000.0f * 216.0f / h * MsMath.min(h, w)), 14);
        }
        return ret;
    }

    private static void setAnglesNormalized(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        for (int i = 0; i < MsMath.min(adj.length, v.length); i++) {
            // Java's float remainder keeps the dividend's sign, so -90 degrees (-5898240) stays
            // -90 here and is raised to 270 below. Rounding to whole degrees happens before the
            // wrap.
            adj[i].setAngleValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(v[i] / 65536.0f % 360.0f), 14));
            if (adj[i].getAngleValue() < 0) {
                adj[i].setAngleValue(adj[i].getAngleValue() + 360);
            }
        }
    }

    private static int[] getAnglesNormalized(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MsMath.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[i].getAngleValue() * 65536.0f), 14);
        }
        return ret;
    }

    /**
     * Writes crosswise: adj[0] takes v[1], and adj[1] takes v[0] measured from 10800 on the
     * doubled scale, so v[0] = 0 stores 100000.
     */
    private static void setAnglesMirrored(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[1] / 216), 14));
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    /**
     * Returns the values in v's order again, undoing the crossed slots.
     */
    private static int[] getAnglesMirrored(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Like setAnglesMirrored, but v[1] is also stored as its distance from 21600.
     */
    private static void setAnglesSwapped(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (21600 - v[1]) / 216), 14));
        adj[1].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(2000.0d * (10800 - v[0]) / 216), 14));
    }

    private static int[] getAnglesSwapped(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                10800
                        - com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[1].getRawValue() / 2000.0f * 216.0f), 14),
                21600 - com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static void setAnglesReversed(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // Each value is stored as its distance from 21600, so 0 stores 100000 and 21600 stores 0.
        for (int i = 0; i < MsMath.min(adj.length, v.length); i++) {
            adj[i].setRawValue(
                    com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (21600 - v[i]) / 216), 14));
        }
    }

    private static int[] getAnglesReversed(float w, float h, GeometryAdjustValue[] adj) {
        int[] ret = new int[MsMath.min(adj.length, 8)];
        for (int i = 0; i < ret.length; i++) {
            ret[i] =
                    com.aspose.slides.internal.conversion.Convert.toInt32(
                            MsMath.round(21600.0f - adj[i].getRawValue() * 216.0f / 1000.0f), 14);
        }
        return ret;
    }

    // The first value is a 16.16 fixed-point angle in degrees, corrected for the shape's aspect ratio.
    private static void setAnglesAspect(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        double angle = v[0] / 65536.0f / 180.0f * 3.141592653589793;
        // Stretches the angle to the shape's aspect: atan2 of (sin·h, cos·w) turns 45 degrees on a
        // 200 by 100 shape into atan(0.5), about 26.57, stored as 27. Equal width and height leave
        // the angle unchanged.
        adj[0].setAngleValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(MsMath.atan2(MsMath.sin(angle) * h, MsMath.cos(angle) * w)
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
        adj[2].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[1] / 216), 14));
    }

    private static int[] getAnglesAspect(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes the aspect stretch through the tangent. atan returns -90 to 90 degrees, so the
        // first value always falls in that half-turn before it is scaled by 65536. adj[1] is not
        // read back.
        return new int[] {
                com.aspose.slides.internal.conversion.Convert.toInt32(
                        MsMath.round(MsMath.atan(MsMath.tan(adj[0].getAngleValue() / 180.0f * 3.141592653589793) / h * w)
                                * 65536.0 * 180.0 / 3.141592653589793),
                        14),
                com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[2].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    /**
     * Ignores w, h and v and always writes the same three raw values.
     */
    private static void setAnglesConstant(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(19098L);
        adj[1].setRawValue(105146L);
        adj[2].setRawValue(110557L);
    }

    private static int[] getAnglesConstant(float w, float h, GeometryAdjustValue[] adj) {
        // Returns no values, so nothing written by setAnglesConstant is read back.
        return new int[0];
    }

    /**
     * Writes four adjustments in reverse order of v. adj[3] takes v[0] unscaled. The others are
     * measured from 10800 or 21600 and scaled by w or h over the smaller side, with adj[0] on the
     * doubled scale.
     */
    private static void setAnglesXyz(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(2000.0d * (10800 - v[3]) / 216 * w / MsMath.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(1000.0d * (10800 - v[1]) / 216 * w / MsMath.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(1000.0d * (21600 - v[2]) / 216 * h / MsMath.min(h, w)),
                        14)); // AdjustValue
        // 3
        adj[3].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * v[0] / 216), 14)); // AdjustValue
                                                                                          // 4
    }

    private static int[] getAnglesXyz(float w, float h, GeometryAdjustValue[] adj) {
        // Undoes setAnglesXyz and returns the values in v's order.
        return new int[] {
                com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - com.aspose.slides.internal.conversion.Convert.toInt32(
                                MsMath.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MsMath.min(w, h)), 14),
                21600 - com.aspose.slides.internal.conversion.Convert.toInt32(
                                MsMath.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MsMath.min(w, h)), 14),
                10800 - com.aspose.slides.internal.conversion.Convert.toInt32(
                                MsMath.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MsMath.min(w, h)), 14) };
    }

    /**
     * Same as setAnglesXyz, except that v[0] is stored as its distance from 21600 and v[2] is
     * stored directly.
     */
    private static void setAnglesXzy(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        adj[0].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(2000.0d * (10800 - v[3]) / 216 * w / MsMath.min(h, w)),
                        14)); // AdjustValue
        // 1
        adj[1].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(1000.0d * (10800 - v[1]) / 216 * w / MsMath.min(h, w)),
                        14)); // AdjustValue
        // 2
        adj[2].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(1000.0d * v[2] / 216 * h / MsMath.min(h, w)), 14)); // AdjustValue
        // 3
        adj[3].setRawValue(
                com.aspose.slides.internal.conversion.Convert.toInt64(
                        MsMath.round(1000.0d * (21600 - v[0]) / 216), 14)); // AdjustValue
        // 4
    }

    private static int[] getAnglesXzy(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] {
                21600
                        - com.aspose.slides.internal.conversion.Convert.toInt32(MsMath.round(adj[3].getRawValue() / 1000.0f * 216.0f), 14),
                10800
                        - com.aspose.slides.internal.conversion.Convert.toInt32(
                                MsMath.round(adj[1].getRawValue() / 1000.0f * 216.0f / w * MsMath.min(w, h)), 14),
                com.aspose.slides.internal.conversion.Convert.toInt32(
                        MsMath.round(adj[2].getRawValue() / 1000.0f * 216.0f / h * MsMath.min(w, h)), 14),
                10800 - com.aspose.slides.internal.conversion.Convert.toInt32(
                                MsMath.round(adj[0].getRawValue() / 2000.0f * 216.0f / w * MsMath.min(w, h)), 14) };
    }
    private static void setAngleX(float w, float h, GeometryAdjustValue[] adj, int[] v) {
        // 10800 stores 0, and values above 10800 store negative raw values.
        adj[0].setRawValue(com.aspose.slides.internal.conversion.Convert.toInt64(MsMath.round(1000.0d * (10800 - v[0]) / 216), 14)); // AdjustValue
                                                                                                // 1
    }
    private static int[] getAngleX(float w, float h, GeometryAdjustValue[] adj) {
        return new int[] { 10800 - com.aspose.slides.internal.conversion.Convert
                .toInt32(MsMath.round(adj[0].getRawValue() / 1000.0f * 216.0f), 14) };
    }

    private static final BidirectionalMap<Integer, Byte> intToByteMap;
    private static final BidirectionalMap<Integer, Integer> intToIntB;
    private static final BidirectionalMap<Integer, Byte> barStateToByteMap;

    static final BidirectionalMap<Byte, Integer> byteCodeMap;

    static final BidirectionalMap<Byte, Integer> byteToIndexMap;
    static final BidirectionalMap<Integer, Byte> indexToByteMap;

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
                throw new PptEditException(MsString.concat("Unknown view type: ",
                        MsEnum.getName(SplitterBarStateType.class, t)));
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
                throw new PptEditException(MsString.concat("Unknown NormalViewSetBarStates enum item: ",
                        MsEnum.getName(NormalViewSetBarStates.class, barState)));
            }
        }
    }

    static byte indexToByte(int v) {
        return byteToIndexMap.getKey(v);
    }

    static int byteToIndex2(byte b) {
        return indexToByteMap.getKey(b);
    }

}
