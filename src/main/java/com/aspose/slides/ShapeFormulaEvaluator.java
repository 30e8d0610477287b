package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Evaluates the formulas of a shape geometry for one size: the built-in names first (c, w, h, ss, ls, hc,
 * vc, l, t, r, b, as ShapeGeometryConverter.guideNames orders them), then each guide in order, into the
 * value and mask arrays that Geometry2DPPTXUnsupportedProps reads, one slot a formula.
 */
class ShapeFormulaEvaluator {
    static final String[] BUILT_IN_NAMES = new String[] { "c", "w", "h", "ss", "ls", "hc", "vc", "l", "t", "r", "b" };
    private static final long FIRST_SLOT;

    static {
        Dictionary<String, Integer> circle = new Dictionary<String, Integer>();
        circle.set_Item(BUILT_IN_NAMES[0], -1);
        FIRST_SLOT = Geometry2DPPTXUnsupportedProps.evaluateCoordinate(BUILT_IN_NAMES[0], circle, null);
    }

    private final Geometry2DPPTXUnsupportedProps unsupportedProps;

    ShapeFormulaEvaluator(Geometry2DPPTXUnsupportedProps unsupportedProps) {
        this.unsupportedProps = unsupportedProps;
    }

    final Geometry2DPPTXUnsupportedProps getUnsupportedProps() {
        return unsupportedProps;
    }

    /**
     * The name of each slot: the built-in names, then the guides'.
     */
    final String[] getFormulas() {
        GeometryGuide[] guides = guides();
        String[] names = new String[BUILT_IN_NAMES.length + guides.length];
        System.arraycopy(BUILT_IN_NAMES, 0, names, 0, BUILT_IN_NAMES.length);
        for (int i = 0; i < guides.length; i++) {
            names[BUILT_IN_NAMES.length + i] = guides[i].getName();
        }
        return names;
    }

    /**
     * Sets the built-in values for a shape of width by height and evaluates every guide; each slot set is
     * marked 1 in masks.
     */
    final void evaluate(long width, long height, byte[][] masksRef, double[][] valuesRef) {
        double[] values = valuesRef[0];
        byte[] masks = masksRef[0];
        double[] builtIns = {width, height, Math.min(width, height), Math.max(width, height), width / 2.0,
                height / 2.0, 0, 0, width, height};
        for (int i = 0; i < builtIns.length; i++) {
            values[i + 1] = builtIns[i];
            masks[i + 1] = 1;
        }
        for (int slot = 0; slot < values.length; slot++) {
            unsupportedProps.computeValue(values, masks, FIRST_SLOT - slot);
        }
    }

    private GeometryGuide[] guides() {
        GeometryGuide[] guides = unsupportedProps.getGuides();
        return guides == null ? new GeometryGuide[0] : guides;
    }
}
