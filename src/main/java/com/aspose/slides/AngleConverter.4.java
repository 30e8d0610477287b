package com.aspose.slides;

// Converts between shape adjustment values and handle positions in the 21600-based coordinate space.
class AngleConverter {

    private static final com.aspose.slides.internal.images.Dictionary<Integer, Integer> anchorIndexMap;
    static final com.aspose.slides.internal.images.Dictionary<Byte, Integer> byteCodeMap;
    static final com.aspose.slides.internal.images.Dictionary<Integer, Byte> intToByteB;

    static com.aspose.slides.internal.images.Dictionary<Byte, Integer> byteToIntD;
    private static int[] convertToIntArray(float width, float height, GeometryAdjustValue[] adjustValues) {
        // At most 8 values are converted; any further entries are ignored.
        int count = com.aspose.slides.ms.System.MathUtil.min(adjustValues.length, 8);
        int[] result = new int[count];
        for (int i = 0; i < count; i++) {
            // Each value is scaled by 216 / 1000 onto the 21600 grid and then by max / width. With
            // width 100, height 200 and value 25000, 5400 becomes 10800. A zero width gives an
            // infinite or NaN float before the cast.
            result[i] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[i].getValue() / 1000.0F * 216.0F / width * com.aspose.slides.ms.System.MathUtil.max(height, width)), 14);
        }

        return result;
    }

    private static void writeDoublesFromInts(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        // This must run after adjustValues[0] is set, because it is stored as the difference from
        // that value. Together the two values hold 2 * (intAngles[1] - intAngles[0]) in
        // 100000-based units.
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getValue());
        // 4.6656E08 is 21600 squared
        double handleOffset = intAngles[2];
        // For |handleOffset| up to 21600, sqrt(1 - xFactor * xFactor) on the next line equals
        // |handleOffset| / 21600. A handle of 10800 gives xFactor of about 0.866 and an adjust
        // value of 50000 times width / scalingFactor. A handle beyond 21600 either way makes the
        // root NaN.
        double xFactor = com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    private static int[] readIntsFromDoubles(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getValue() * scalingFactor;
        double scaledDepth = depth;
        // Undoing the depth / scalingFactor scaling and halving (adj0 + adj1) gives back
        // intAngles[1] - intAngles[0] from writeDoublesFromInts.
        double scaledHeight = (adjustValues[0].getValue() + adjustValues[1].getValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        // This uses the already rounded result[1], so result[1] must be computed first.
        // Subtracting the handle gap then restores both handles up to rounding.
        result[0] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - com.aspose.slides.ms.System.MathUtil.pow(adjustValues[2].getValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This inverts the root in writeDoublesFromInts, so the result is |adj2| * scalingFactor /
        // width * 0.216. An adj2 above 100000 * width / scalingFactor makes the inner root NaN.
        result[2] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    private static void writeDoublesFromIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * depth / scalingFactor), 14));
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * depth / scalingFactor), 14) - adjustValues[0].getValue());
        // The handle is measured from the far edge, so an intAngles[2] of 21600 gives an adjust
        // value of 0.
        double handleOffset = 21600.0 - intAngles[2];
        double xFactor = com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * width / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getValue() * scalingFactor;
        double scaledDepth = depth;
        double scaledHeight = (adjustValues[0].getValue() + adjustValues[1].getValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - com.aspose.slides.ms.System.MathUtil.pow(adjustValues[2].getValue() * scalingFactor / width / 100000.0, 2.0)) * 21600.0;
        // This matches readIntsFromDoubles except that the handle is measured back from 21600, as
        // writeDoublesFromIntsAlt expects.
        result[2] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(21600.0 - com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    private static void writeDoublesFromIntsAltF2(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        // The F2 and F3 variants swap the roles of width and depth: the first two values scale by
        // width and the third by depth.
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getValue());
        double handleOffset = intAngles[2];
        double xFactor = com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAltF2(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getValue() + adjustValues[1].getValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - com.aspose.slides.ms.System.MathUtil.pow(adjustValues[2].getValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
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
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(((intAngles[1] * 2 - intAngles[0] - 21600) * 1000.0 / 216.0) * width / scalingFactor), 14));
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((intAngles[1] - intAngles[0]) * 2 * 1000.0 / 216.0 * width / scalingFactor), 14) - adjustValues[0].getValue());
        double handleOffset = 21600.0 - intAngles[2];
        double xFactor = com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - handleOffset * handleOffset) / 21600.0;
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - xFactor * xFactor) * 100000.0 * depth / scalingFactor), 14));
    }

    private static int[] readIntsFromDoublesAltF3(float width, float depth, GeometryAdjustValue[] adjustValues) {
        double scalingFactor = com.aspose.slides.ms.System.MathUtil.max(width, depth);
        double scaledWidth = adjustValues[0].getValue() * scalingFactor;
        double scaledDepth = width;
        double scaledHeight = (adjustValues[0].getValue() + adjustValues[1].getValue()) * scalingFactor / scaledDepth * 216.0 / 1000.0 / 2.0;
        int[] result = new int[3];
        result[1] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(scaledWidth / scaledDepth * 216.0 / 1000.0 + 21600.0 - scaledHeight), 14);
        result[0] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(result[1] - scaledHeight), 14);
        double edgeDistance = com.aspose.slides.ms.System.MathUtil.sqrt(1.0 - com.aspose.slides.ms.System.MathUtil.pow(adjustValues[2].getValue() * scalingFactor / depth / 100000.0, 2.0)) * 21600.0;
        result[2] = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(21600.0 - com.aspose.slides.ms.System.MathUtil.sqrt(4.6656E08 - edgeDistance * edgeDistance)), 14);
        return result;
    }

    /**
     * Width and depth are not used here; the signature matches the other converters. Handle 1 is
     * stored relative to 10800, so a handle of 10800 gives 0 and 21600 gives 50000.
     */
    private static void writeHalfDayDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(intAngles[0] * 1000.0 / 216.0), 14));
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((intAngles[1] - 10800) * 1000.0 / 216.0), 14));
    }

    private static int[] readHalfDayInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[0].getValue() / 1000.0F * 216.0F), 14);
        // This inverts writeHalfDayDoubles, so an adjust value of 0 gives a handle of 10800.
        int angle2 = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[1].getValue() / 1000.0F * 216.0F + 10800.0F), 14);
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
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        double bottomLeftRatioYIn60th = 21600 - intAngles[2];
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((bottomLeftRatioYIn60th * 1000 / 216.0) * width / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = intAngles[0];
        // Unlike the other three values, this one is not scaled by the shape size, and
        // readQuadInts reads it back without size factors.
        adjustValues[3].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    private static int[] readQuadInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[3].getValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[1].getValue() / 1000.0F * 216.0F / depth * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        int angle3 = 21600 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[2].getValue() / 1000.0F * 216.0F / width * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[0].getValue() / 2000.0F * 216.0F / depth * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    private static void writeQuadDoublesAlt(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        double upperRightRatioXIn60th = 10800 - intAngles[3];
        adjustValues[0].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((upperRightRatioXIn60th * 2 * 1000 / 216.0) * depth / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        double upperRightRatioYIn60th = 10800 - intAngles[1];
        adjustValues[1].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round((upperRightRatioYIn60th * 1000 / 216.0) * depth / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        // Unlike writeQuadDoubles, value 2 is taken from handle 2 directly and value 3 from 21600
        // minus handle 0. readQuadIntsAlt mirrors this.
        adjustValues[2].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(intAngles[2] * 1000.0 / 216.0 * width / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        double bottomLeftRatioXIn60th = 21600 - intAngles[0];
        adjustValues[3].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(bottomLeftRatioXIn60th * 1000 / 216.0), 14));
    }

    private static int[] readQuadIntsAlt(float width, float depth, GeometryAdjustValue[] adjustValues) {
        int angle1 = 21600 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[3].getValue() / 1000.0F * 216.0F), 14);
        int angle2 = 10800 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[1].getValue() / 1000.0F * 216.0F / depth * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        int angle3 = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[2].getValue() / 1000.0F * 216.0F / width * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        int angle4 = 10800 - com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(adjustValues[0].getValue() / 2000.0F * 216.0F / depth * com.aspose.slides.ms.System.MathUtil.max(width, depth)), 14);
        return new int[] { angle1, angle2, angle3, angle4 };
    }

    private static void writeScaledDoubles(float width, float depth, GeometryAdjustValue[] adjustValues, int[] intAngles) {
        // Only as many entries as both arrays hold are converted.
        int adjCount = com.aspose.slides.ms.System.MathUtil.min(adjustValues.length, intAngles.length);
        for ( int i = 0; i < adjCount; i++ ) {
            // Each value is measured back from 21600 and scaled by width / max. Width 100, depth
            // 200 and a handle of 10800 give 50000 * 0.5 = 25000.
            adjustValues[i].setValue(com.aspose.slides.internal.conversion.TypeChecker.castToValue(com.aspose.slides.ms.System.MathUtil.round(((21600 - intAngles[i]) * 1000.0 / 216.0) * width / com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14));
        }
    }

    private static int[] readScaledInts(float width, float depth, GeometryAdjustValue[] adjustValues) {
        // This is capped at 8 entries, like convertToIntArray.
        int adjCount = com.aspose.slides.ms.System.MathUtil.min(adjustValues.length, 8);
        int[] result = new int[adjCount];
        for ( int i = 0; i < adjCount; i++ ) {
            // This inverts writeScaledDoubles. A value of 25000 with width 100 and depth 200 gives
            // 21600 - 10800 = 10800.
            int angle = com.aspose.slides.internal.conversion.TypeChecker.castToInt(com.aspose.slides.ms.System.MathUtil.round(21600.0F - adjustValues[i].getValue() / 1000.0F * 216.0F / width * com.aspose.slides.ms.System.MathUtil.max(depth, width)), 14);
            result[i] = angle;
        }

        return result;
    }

}
