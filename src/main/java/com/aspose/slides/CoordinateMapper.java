package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * Takes path coordinates from the path's own units (its width by its height) to the shape's: a literal x
 * becomes a new guide "x * w / width", a literal y "y * h / height", a radius likewise. Operands that
 * already name a guide, a built-in or an adjust value are relative to the shape and pass through, and so
 * does every operand of a path with no size. Each new guide is appended to guides and the operand that
 * refers to it is returned; xPoints, where given, holds 1 at the new guide's slot for a horizontal and 2
 * for a vertical one.
 */
class CoordinateMapper {
    private static final Dictionary<String, Integer> BUILT_INS = new Dictionary<String, Integer>();
    private static final Dictionary<String, Integer> FIRST_ADJUST = new Dictionary<String, Integer>();

    static {
        BUILT_INS.set_Item("c", -1);
        BUILT_INS.set_Item("w", -2);
        BUILT_INS.set_Item("h", -3);
        FIRST_ADJUST.set_Item("adj", 1);
    }

    private static final long CIRCLE = operand("c");
    private static final long WIDTH = operand("w");
    private static final long HEIGHT = operand("h");
    private static final long ADJUST_1 = Geometry2DPPTXUnsupportedProps.evaluateCoordinate("adj", FIRST_ADJUST, null);

    private final long width;
    private final long height;

    CoordinateMapper(long width, long height) {
        this.width = width;
        this.height = height;
    }

    private static long operand(String builtIn) {
        return Geometry2DPPTXUnsupportedProps.evaluateCoordinate(builtIn, BUILT_INS, null);
    }

    final long mapX(List<GeometryGuide> guides, long coordinate, byte[] xPoints) {
        return scale(guides, coordinate, WIDTH, width, xPoints, (byte) 1);
    }

    final long mapY(List<GeometryGuide> guides, long coordinate, byte[] xPoints) {
        return scale(guides, coordinate, HEIGHT, height, xPoints, (byte) 2);
    }

    final long mapRadiusX(List<GeometryGuide> guides, long coordinate, byte[] xPoints) {
        return mapX(guides, coordinate, xPoints);
    }

    final long mapRadiusY(List<GeometryGuide> guides, long coordinate, byte[] xPoints) {
        return mapY(guides, coordinate, xPoints);
    }

    private static long scale(List<GeometryGuide> guides, long coordinate, long shapeSize, long pathSize,
                              byte[] xPoints, byte axis) {
        boolean literal = coordinate > CIRCLE && coordinate < ADJUST_1;
        if (!literal || pathSize == 0) {
            return coordinate;
        }
        int index = guides.size();
        String name = "pathCoord" + index;
        guides.addItem(new GeometryGuide(name, (byte) 0, shapeSize, coordinate, pathSize, false));
        int slot = ShapeFormulaEvaluator.BUILT_IN_NAMES.length + index;
        if (xPoints != null && slot < xPoints.length) {
            xPoints[slot] = axis;
        }
        return Geometry2DPPTXUnsupportedProps.evaluateCoordinate(name, null, guides);
    }
}
