package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.MathUtil;

/**
 * The geometry of a geometry shape: its shape type (the preset number of its data, -1 for none
 * and 0 for a custom geometry) with the adjust values, guides, connection sites, handles, text
 * rectangle and paths, plus the sketch state. It also evaluates guides at a given size (measure).
 * The data object stays the same for the life of the geometry; apply copies into it, so adjust
 * value collections built on it stay live.
 */
class GeometryMeasurer {
    // Operand of built-in slot 0 ("c"); slot n is this value minus n.
    private static final long FIRST_SLOT_OPERAND = -27273042329601L;
    // The built-in names of ShapeGeometryConverter.guideNames take the slots 0 to 10; guides follow.
    private static final int BUILT_IN_SLOTS = 11;

    private final Geometry2DPPTXUnsupportedProps props;
    // 0 while the paths hold a generated sketch, -1 otherwise.
    private int state = -1;

    GeometryMeasurer() {
        this.props = new Geometry2DPPTXUnsupportedProps(new GeometryAdjustValue[0], new GeometryGuide[0], null, null, null, null, null);
        this.props.setPreset(-1);
    }

    /**
     * A copy that shares nothing changeable with the source: the adjust values are copied one by
     * one, the other arrays are copied as arrays.
     */
    static GeometryMeasurer copy(GeometryMeasurer source) {
        GeometryMeasurer result = new GeometryMeasurer();
        result.apply(source.props);
        result.state = source.state;
        return result;
    }

    final int getType() {
        return props.getPreset();
    }

    final void setType(int value) {
        props.setPreset(value);
    }

    final int getState() {
        return state;
    }

    final void setState(int value) {
        state = value;
    }

    /**
     * The geometry data itself (not a copy).
     */
    final Geometry2DPPTXUnsupportedProps getProps() {
        return props;
    }

    /**
     * The geometry data, to hand to apply on another geometry.
     */
    final Geometry2DPPTXUnsupportedProps toPathData() {
        return props;
    }

    /**
     * Takes over the whole of the given data: preset, adjust values (copied one by one), guides,
     * connection sites, handles, text rectangle and paths.
     */
    final void apply(Geometry2DPPTXUnsupportedProps data) {
        props.setPreset(data.getPreset());
        props.setPresetType(data.getPresetType());
        GeometryAdjustValue[] adjustValues = data.getAdjustValues();
        if (adjustValues != null) {
            GeometryAdjustValue[] copies = new GeometryAdjustValue[adjustValues.length];
            for (int i = 0; i < adjustValues.length; i++) {
                copies[i] = adjustValues[i] == null ? null : new GeometryAdjustValue(adjustValues[i]);
            }
            adjustValues = copies;
        }
        props.setAdjustValues(adjustValues);
        props.setGuides(data.getGuides() == null ? null : data.getGuides().clone());
        props.setConnectionSites(data.getConnectionSites() == null ? null : data.getConnectionSites().clone());
        props.setAdjustHandles(data.getAdjustHandles() == null ? null : data.getAdjustHandles().clone());
        props.setRectFirst(data.getRectFirst() == null ? null : data.getRectFirst().clone());
        props.setRectSecond(data.getRectSecond() == null ? null : data.getRectSecond().clone());
        props.setPathSegments(data.getPathSegments() == null ? null : data.getPathSegments().clone());
    }

    /**
     * Replaces the paths, e.g. with a generated sketch of them.
     */
    final void setPath(PathSegmentData[] paths) {
        props.setPathSegments(paths);
    }

    /**
     * The paths of the geometry laid out in a frame (in points) as drawable elements, one per path,
     * in path order, for the given shape (its frame is passed, so the shape itself is not read).
     * A geometry without paths of its own draws its preset's paths, with its own adjust values
     * where it has any. The guides are evaluated at the frame's size in EMU, as the path
     * coordinates are read.
     */
    final ShapeElement[] createElements(IShape shape, float x, float y, float width, float height) {
        Geometry2DPPTXUnsupportedProps geometry = props;
        if (props.getPathSegments() == null || props.getPathSegments().length == 0) {
            Geometry2DPPTXUnsupportedProps preset = props.getPresetProps();
            if (preset != null) {
                GeometryAdjustValue[] adjustValues = props.getAdjustValues() != null && props.getAdjustValues().length > 0 ? props.getAdjustValues() : preset.getAdjustValues();
                geometry = new Geometry2DPPTXUnsupportedProps(adjustValues, preset.getGuides(), preset.getConnectionSites(), preset.getAdjustHandles(), preset.getPathSegments(), null, null);
            }
        }
        PathSegmentData[] paths = geometry.getPathSegments();
        if (paths == null) {
            return new ShapeElement[0];
        }
        float emuWidth = width * 12700.0F;
        float emuHeight = height * 12700.0F;
        byte[][] masks = new byte[][] { null };
        double[][] values = new double[][] { null };
        evaluate(geometry.getAdjustValues(), emuWidth, emuHeight, geometry.getGuides() == null ? new GeometryGuide[0] : geometry.getGuides(), masks, values);
        ShapeElement[] elements = new ShapeElement[paths.length];
        for (int i = 0; i < paths.length; i++) {
            LineGeometry outline = LineGeometry.fromPath(paths[i].toGraphicsPath(geometry, values[0], masks[0], x * 12700.0F, y * 12700.0F, emuWidth, emuHeight));
            elements[i] = new ShapeElement((byte) 0, outline, paths[i].getFillMode(), paths[i].isStroke() ? (byte) 1 : (byte) 0);
        }
        return elements;
    }

    /**
     * The text rectangle of the geometry in a frame of the given size (points), from the frame's
     * top left; null when the geometry holds none (the text takes the whole frame). A geometry
     * without paths of its own takes its preset's, with its own adjust values where it has any,
     * as createElements does; the guides are evaluated at the size in EMU.
     */
    final com.aspose.slides.internal.graphics.RectangleF getTextRectangle(float width, float height) {
        Geometry2DPPTXUnsupportedProps geometry = props;
        if (props.getPathSegments() == null || props.getPathSegments().length == 0) {
            Geometry2DPPTXUnsupportedProps preset = props.getPresetProps();
            if (preset != null) {
                GeometryAdjustValue[] adjustValues = props.getAdjustValues() != null && props.getAdjustValues().length > 0 ? props.getAdjustValues() : preset.getAdjustValues();
                geometry = new Geometry2DPPTXUnsupportedProps(adjustValues, preset.getGuides(), null, null, null,
                        preset.getRectFirst() == null ? null : preset.getRectFirst()[0], preset.getRectSecond() == null ? null : preset.getRectSecond()[0]);
            }
        }
        if (geometry.getRectFirst() == null || geometry.getRectSecond() == null) {
            return null;
        }
        byte[][] masks = new byte[][] { null };
        double[][] values = new double[][] { null };
        evaluate(geometry.getAdjustValues(), width * 12700.0F, height * 12700.0F, geometry.getGuides() == null ? new GeometryGuide[0] : geometry.getGuides(), masks, values);
        float left = geometry.resolveValue(values[0], masks[0], geometry.getRectFirst()[0].getX()) / 12700.0F;
        float top = geometry.resolveValue(values[0], masks[0], geometry.getRectFirst()[0].getY()) / 12700.0F;
        float right = geometry.resolveValue(values[0], masks[0], geometry.getRectSecond()[0].getX()) / 12700.0F;
        float bottom = geometry.resolveValue(values[0], masks[0], geometry.getRectSecond()[0].getY()) / 12700.0F;
        return new com.aspose.slides.internal.graphics.RectangleF(left, top, right - left, bottom - top);
    }

    /**
     * Evaluates the given guides for a shape of the given size, with this geometry's adjust
     * values. The values come back by slot: 0 to 10 the built-in names c, w, h, ss, ls, hc, vc, l,
     * t, r, b, then one slot per guide; the mask array marks the slots evaluated (all of them).
     */
    final void measure(float width, float height, GeometryGuide[] guides, byte[][] masksOut, double[][] valuesOut) {
        evaluate(props.getAdjustValues(), width, height, guides, masksOut, valuesOut);
    }

    private static void evaluate(GeometryAdjustValue[] adjustValues, float width, float height, GeometryGuide[] guides, byte[][] masksOut, double[][] valuesOut) {
        int count = BUILT_IN_SLOTS + guides.length;
        double[] values = new double[count];
        byte[] masks = new byte[count];
        // Slot 0 (the full circle) is filled by computeValue itself.
        values[1] = width;
        values[2] = height;
        values[3] = MathUtil.min(width, height);
        values[4] = MathUtil.max(width, height);
        values[5] = width / 2.0;
        values[6] = height / 2.0;
        values[7] = 0;
        values[8] = 0;
        values[9] = width;
        values[10] = height;
        for (int slot = 1; slot < BUILT_IN_SLOTS; slot++) {
            masks[slot] = 1;
        }

        Geometry2DPPTXUnsupportedProps evaluator = new Geometry2DPPTXUnsupportedProps(adjustValues, guides, null, null, null, null, null);
        for (int slot = 0; slot < count; slot++) {
            evaluator.computeValue(values, masks, FIRST_SLOT_OPERAND - slot);
        }

        masksOut[0] = masks;
        valuesOut[0] = values;
    }
}
