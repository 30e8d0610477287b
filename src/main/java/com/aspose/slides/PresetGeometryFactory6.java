/*
 * Builds one fixed preset geometry from hard-coded tables and passes them all to the
 * Geometry2DPPTXUnsupportedProps constructor. The tables are a single path, 34 named guides, no
 * adjust values and two connection sites. Every call allocates new arrays and objects.
 */
package com.aspose.slides;

class PresetGeometryFactory6 {
    public static Geometry2DPPTXUnsupportedProps createPresetGeometry() {
        PathSegmentData[] segmentData = new PathSegmentData[1];
        // Entries 4 and 7 are never assigned, so they keep the byte default of 0.
        byte[] segmentType = new byte[8];
        segmentType[0] = 1;
        segmentType[1] = 3;
        segmentType[2] = 2;
        segmentType[3] = 3;
        segmentType[5] = 1;
        segmentType[6] = 3;
        // Eighteen path arguments. Several constants recur elsewhere: the one in aSet[2] is also
        // an operand of guides rw2, t1, rw3, st1, n1 and x2, and the one in aSet[3] and aSet[13]
        // appears in rh2, t2, rh3, ct1, n1 and y1. Changing one occurrence changes only that use.
        long[] aSet = new long[18];
        aSet[0] = -27273042329630L;
        aSet[1] = -27273042329631L;
        aSet[2] = -27273042329643L;
        aSet[3] = -27273042329644L;
        aSet[4] = -27273042329619L;
        aSet[5] = -27273042329620L;
        aSet[6] = -27273042329638L;
        aSet[7] = -27273042329640L;
        aSet[8] = -27273042329622L;
        aSet[9] = -27273042329623L;
        aSet[10] = -27273042329617L;
        aSet[11] = -27273042329621L;
        aSet[12] = -27273042329641L;
        aSet[13] = -27273042329644L;
        aSet[14] = -27273042329613L;
        aSet[15] = -27273042329614L;
        aSet[16] = -27273042329645L;
        // The last argument is a plain value, unlike the large negative constants before it.
        aSet[17] = -21600000L;
        segmentData[0] = new PathSegmentData(segmentType, aSet, 0L, 0L, (byte) 1, true, true);

        // An empty array, not null, is passed for the adjust values, while two other constructor
        // slots receive null.
        GeometryAdjustValue[] adjustValueList = new GeometryAdjustValue[0];
        // Each guide takes a name, a byte code, three long operands and a boolean. The byte codes
        // used here are 0, 1, 5, 7, 10 and 13.
        GeometryGuide[] guideList = new GeometryGuide[34];
        guideList[0] = new GeometryGuide("d", (byte) 0, -27273042329604L, 1L, 20L, false);
        guideList[1] = new GeometryGuide("rw2", (byte) 1, -27273042329643L, 0L, -27273042329612L, false);
        guideList[2] = new GeometryGuide("rh2", (byte) 1, -27273042329644L, 0L, -27273042329612L, false);
        // Code 7 and code 13 appear in pairs that share the second operand: t1/t2, ct1/st1,
        // dx1/dy1, ct3/st3 and dx3/dy3.
        guideList[3] = new GeometryGuide("t1", (byte) 7, -27273042329643L, 480000L, 0L, false);
        guideList[4] = new GeometryGuide("t2", (byte) 13, -27273042329644L, 480000L, 0L, false);
        guideList[5] = new GeometryGuide("da", (byte) 5, -27273042329615L, -27273042329616L, 0L, false);
        guideList[6] = new GeometryGuide("2da", (byte) 0, -27273042329617L, 2L, 1L, false);
        guideList[7] = new GeometryGuide("stAng1", (byte) 1, -27273042329645L, 0L, -27273042329617L, false);
        guideList[8] = new GeometryGuide("swAng1", (byte) 1, -27273042329645L, -27273042329618L, 0L, false);
        guideList[9] = new GeometryGuide("swAng3", (byte) 1, -27273042329645L, 0L, -27273042329618L, false);
        guideList[10] = new GeometryGuide("rw3", (byte) 0, -27273042329643L, 1L, 4L, false);
        guideList[11] = new GeometryGuide("rh3", (byte) 0, -27273042329644L, 1L, 4L, false);
        guideList[12] = new GeometryGuide("ct1", (byte) 7, -27273042329644L, -27273042329619L, 0L, false);
        guideList[13] = new GeometryGuide("st1", (byte) 13, -27273042329643L, -27273042329619L, 0L, false);
        guideList[14] = new GeometryGuide("m1", (byte) 10, -27273042329624L, -27273042329625L, 0L, false);
        guideList[15] = new GeometryGuide("n1", (byte) 0, -27273042329643L, -27273042329644L, -27273042329626L, false);
        guideList[16] = new GeometryGuide("dx1", (byte) 7, -27273042329627L, -27273042329619L, 0L, false);
        guideList[17] = new GeometryGuide("dy1", (byte) 13, -27273042329627L, -27273042329619L, 0L, false);
        guideList[18] = new GeometryGuide("x1", (byte) 1, -27273042329606L, -27273042329628L, 0L, false);
        guideList[19] = new GeometryGuide("y1", (byte) 1, -27273042329644L, -27273042329629L, 0L, false);
        guideList[20] = new GeometryGuide("ct3", (byte) 7, -27273042329623L, -27273042329617L, 0L, false);
        guideList[21] = new GeometryGuide("st3", (byte) 13, -27273042329622L, -27273042329617L, 0L, false);
        guideList[22] = new GeometryGuide("m3", (byte) 10, -27273042329632L, -27273042329633L, 0L, false);
        guideList[23] = new GeometryGuide("n3", (byte) 0, -27273042329622L, -27273042329623L, -27273042329634L, false);
        guideList[24] = new GeometryGuide("dx3", (byte) 7, -27273042329635L, -27273042329617L, 0L, false);
        guideList[25] = new GeometryGuide("dy3", (byte) 13, -27273042329635L, -27273042329617L, 0L, false);
        guideList[26] = new GeometryGuide("x3", (byte) 1, -27273042329606L, -27273042329636L, 0L, false);
        guideList[27] = new GeometryGuide("vc3", (byte) 1, -27273042329611L, 0L, -27273042329623L, false);
        guideList[28] = new GeometryGuide("y2", (byte) 1, -27273042329639L, -27273042329637L, 0L, false);
        guideList[29] = new GeometryGuide("x2", (byte) 1, -27273042329643L, 0L, -27273042329613L, false);
        guideList[30] = new GeometryGuide("cd", (byte) 0, -27273042329645L, 2L, 1L, false);
        // Only the last three guides pass true as the final flag; all the others pass false.
        guideList[31] = new GeometryGuide("wd2", (byte) 0, -27273042329602L, 1L, 2L, true);
        guideList[32] = new GeometryGuide("hd4", (byte) 0, -27273042329603L, 1L, 4L, true);
        guideList[33] = new GeometryGuide("cd2", (byte) 0, -27273042329601L, 1L, 2L, true);

        // Two connection sites, each built from a pair of constants, filling the last two
        // constructor arguments.
        ConnectionSite cxn1 = new ConnectionSite(-27273042329608L, -27273042329609L);
        ConnectionSite cxn2 = new ConnectionSite(-27273042329610L, -27273042329611L);

        return new Geometry2DPPTXUnsupportedProps(
                adjustValueList,
                guideList,
                null,
                null,
                segmentData,
                cxn1,
                cxn2);
    }
}
