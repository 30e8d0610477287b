package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * The whole of a shape geometry as PPTX writes it: adjust values, guides, connection sites, adjust
 * handles, the text rectangle and the paths. Coordinates are stored as encoded operands (longs):
 * <ul>
 * <li>below -27273042329600: a reference; -27273042329601 - operand is its slot, 0 to 10 for the
 * built-in names of ShapeGeometryConverter.guideNames and 11 on for the guides in order;</li>
 * <li>up to 27273042316900: a literal number;</li>
 * <li>Long.MAX_VALUE: no value;</li>
 * <li>above 27273042316900: adjust value number operand - 27273042316900, counted from 1.</li>
 * </ul>
 * Evaluated values are kept by slot in a double array, with a byte array beside it marking the
 * slots already evaluated.
 */
class Geometry2DPPTXUnsupportedProps {
    private static final long REFERENCE_BASE = -27273042329600L;
    private static final long ADJUST_BASE = 27273042316900L;
    // A full circle in 60000ths of a degree: the built-in "c", from which cd2, cd4 and the like
    // are taken.
    private static final double FULL_CIRCLE = 21600000.0;

    private GeometryAdjustValue[] adjustValues;
    private GeometryGuide[] guides;
    private GeometryPoint[] connectionSites;
    private AdjustHandle[] adjustHandles;
    private PathSegmentData[] pathSegments;
    // The text rectangle, left/top and right/bottom, each as a one-element array.
    private ConnectionSite[] rectFirst;
    private ConnectionSite[] rectSecond;
    private int preset;
    private int presetType;

    /**
     * A null text rectangle corner leaves that corner unset.
     */
    Geometry2DPPTXUnsupportedProps(GeometryAdjustValue[] adjustValues, GeometryGuide[] guides, GeometryPoint[] connectionSites, AdjustHandle[] adjustHandles, PathSegmentData[] pathSegments, ConnectionSite rectFirst, ConnectionSite rectSecond) {
        this.adjustValues = adjustValues;
        this.guides = guides;
        this.connectionSites = connectionSites;
        this.adjustHandles = adjustHandles;
        this.pathSegments = pathSegments;
        this.rectFirst = rectFirst == null ? null : new ConnectionSite[] {rectFirst};
        this.rectSecond = rectSecond == null ? null : new ConnectionSite[] {rectSecond};
    }

    final GeometryAdjustValue[] getAdjustValues() {
        return adjustValues;
    }

    final void setAdjustValues(GeometryAdjustValue[] value) {
        adjustValues = value;
    }

    final GeometryGuide[] getGuides() {
        return guides;
    }

    final void setGuides(GeometryGuide[] value) {
        guides = value;
    }

    final GeometryPoint[] getConnectionSites() {
        return connectionSites;
    }

    final void setConnectionSites(GeometryPoint[] value) {
        connectionSites = value;
    }

    final AdjustHandle[] getAdjustHandles() {
        return adjustHandles;
    }

    final void setAdjustHandles(AdjustHandle[] value) {
        adjustHandles = value;
    }

    final PathSegmentData[] getPathSegments() {
        return pathSegments;
    }

    final void setPathSegments(PathSegmentData[] value) {
        pathSegments = value;
    }

    final ConnectionSite[] getRectFirst() {
        return rectFirst;
    }

    final void setRectFirst(ConnectionSite[] value) {
        rectFirst = value;
    }

    final ConnectionSite[] getRectSecond() {
        return rectSecond;
    }

    final void setRectSecond(ConnectionSite[] value) {
        rectSecond = value;
    }

    /**
     * The preset shape number; 0 is a custom geometry.
     */
    final int getPreset() {
        return preset;
    }

    final void setPreset(int value) {
        preset = value;
    }

    /**
     * Sets the preset shape number, under the name the binary PPT picture readers and writers use
     * (5, the rectangle, for a picture frame).
     */
    final void setMode(int value) {
        setPreset(value);
    }

    /** The preset shape number, under the name the binary PPT picture reader uses. */
    final int getStyleCode() {
        return getPreset();
    }

    /**
     * The definition of this geometry's preset: its default adjust values, guides, connection
     * sites and paths; null when the tree holds no definition for the preset. Preset numbers are
     * those of ShapeType. The definitions are the tree's preset tables (each builds one preset's
     * adjust values, guides, connection sites, handles, text rectangle and paths, as the preset
     * shape definitions of the file format give them), matched to their presets by their guides
     * and paths. The rectangle (preset 5) is the one GeometryPresets builds: its one path runs
     * l,t, r,t, r,b, l,b. The ellipse (preset 35) takes the guides and connection sites of
     * UnsupportedGeometryPresets1 (idx, idy, il, ir, it, ib, wd2, hd2, 3cd4, cd2, cd4), which hold
     * no path, with its one path: from l,vc four quarter arcs of radii wd2, hd2 starting at cd2,
     * 3cd4, 0 and cd4, closed. Presets whose table holds guides but no path (roundRect, diamond,
     * chevron, can, donut, flowChartDecision), and common presets the tree holds no table for, come
     * from PresetPathDefinitions.
     */
    final Geometry2DPPTXUnsupportedProps getPresetProps() {
        if (preset == 5) {
            return GeometryPresets.create();
        }
        if (preset == ShapeType.Ellipse) {
            Geometry2DPPTXUnsupportedProps ellipse = UnsupportedGeometryPresets1.createPresetGeometry();
            ellipse.setPathSegments(new PathSegmentData[] {
                    new PathSegmentData(
                            new byte[] {1, 3, 3, 3, 3, 0},
                            new long[] {
                                    -27273042329608L, -27273042329607L,
                                    -27273042329618L, -27273042329619L, -27273042329621L, -27273042329622L,
                                    -27273042329618L, -27273042329619L, -27273042329620L, -27273042329622L,
                                    -27273042329618L, -27273042329619L, 0L, -27273042329622L,
                                    -27273042329618L, -27273042329619L, -27273042329622L, -27273042329622L},
                            0L, 0L, (byte) 1, true, true)
            });
            return ellipse;
        }
        switch (preset) {
            case ShapeType.RtTriangle:
                return Geometry2DUnsupportedPropsFactory.createUnsupportedProps();
            case ShapeType.NonIsoscelesTrapezoid:
                return PresetGeometryFactory.create();
            case ShapeType.SnipRoundRect:
                return PresetGeometryDefinitionB.createAlternateGeometryDefinition();
            case ShapeType.Teardrop:
                return PresetGeometries.createGeometry();
            case ShapeType.HomePlate:
                return GeometryPresetFactory4.createPresetGeometry();
            case ShapeType.Pie:
                return ArcPresetGeometry.createGeometry();
            case ShapeType.NoSmoking:
                return BlockArcGeometry.Create();
            case ShapeType.DownArrow:
                return PresetGeometryTwoAdjust.create();
            case ShapeType.StripedRightArrow:
                return PresetGeometryDefinitionA.createGeometryDefinition();
            case ShapeType.NotchedRightArrow:
                return AlternatePresetGeometryFactory.create();
            case ShapeType.LeftRightArrow:
                return PresetGeometry2AdjFactory.createGeometry();
            case ShapeType.DownArrowCallout:
                return PresetGeometryFourAdjust.create();
            case ShapeType.LeftRightArrowCallout:
                return PresetGeometry4AdjFactory.createGeometry();
            case ShapeType.LightningBolt:
                return PresetGeometryData.getPresetGeometry();
            case ShapeType.IrregularSeal1:
                return PresetGeometryPathFactoryA.createGeometry();
            case ShapeType.IrregularSeal2:
                return PresetGeometryPathFactoryB.createGeometry();
            case ShapeType.Frame:
                return FractionPresets.createFractionPreset();
            case ShapeType.Corner:
                return PresetGeometryFactory4.getPresetGeometry();
            case ShapeType.DiagStripe:
                return PresetGeometryFactory5.createPresetGeometry();
            case ShapeType.Funnel:
                return PresetGeometryFactory6.createPresetGeometry();
            case ShapeType.MathPlus:
                return PresetGeometryC.getGeometry();
            case ShapeType.MathMultiply:
                return PresetGeometryA.getGeometry();
            case ShapeType.MathDivide:
                return GeometryPresetFactory.createGeometryProps();
            case ShapeType.MathNotEqual:
                return PresetGeometryB.getGeometry();
            default:
                return PresetPathDefinitions.create(preset);
        }
    }

    final int getPresetType() {
        return presetType;
    }

    final void setPresetType(int value) {
        presetType = value;
    }

    /**
     * Encodes one formula operand: null gives Long.MAX_VALUE, a name found in guideMap gives the
     * reference or adjust value it maps to (negative map values are slots counted from -1,
     * positive ones adjust values counted from 1), a name found among guides gives that guide,
     * and anything else is read as a whole number.
     */
    static long evaluateCoordinate(String coordinate, Dictionary<String, Integer> guideMap, List<GeometryGuide> guides) {
        if (coordinate == null) {
            return Long.MAX_VALUE;
        }

        if (guideMap != null && guideMap.containsKey(coordinate)) {
            int mapped = guideMap.get_Item(coordinate);
            return mapped > 0 ? ADJUST_BASE + mapped : REFERENCE_BASE + mapped;
        }

        if (guides != null) {
            for (int i = 0; i < guides.size(); i++) {
                if (coordinate.equals(guides.get_Item(i).getName())) {
                    return REFERENCE_BASE - 12 - i;
                }
            }
        }

        return Long.parseLong(coordinate.trim());
    }

    /**
     * Writes one operand back as formula path text: a literal as its number, a built-in slot by
     * its name in names, a guide slot by the guide's name (a literal guide, never written as a
     * formula, by its value from guideValues), an adjust value by the name of its entry in
     * guideValues, or its value where that entry has no name. A missing value writes 0.
     */
    static String formatCoordinate(long operand, GeometryGuide[] guides, GuideValue[] guideValues, String[] names) {
        if (operand < REFERENCE_BASE) {
            int slot = (int) (REFERENCE_BASE - 1 - operand);
            if (slot <= 10) {
                return names[slot];
            }
            GeometryGuide guide = guides[slot - 11];
            if (guide.isLiteral() && guideValues != null && slot - 11 < guideValues.length && guideValues[slot - 11] != null) {
                return XmlConvert.toXmlString(guideValues[slot - 11].getValue());
            }
            return guide.getName();
        }

        if (operand <= ADJUST_BASE) {
            return XmlConvert.toXmlString(operand);
        }

        if (operand == Long.MAX_VALUE) {
            return "0";
        }

        GuideValue adjust = guideValues[(int) (operand - ADJUST_BASE - 1)];
        return adjust.getName() != null ? adjust.getName() : XmlConvert.toXmlString(adjust.getValue());
    }

    /**
     * Returns the value of an operand. A guide slot not yet evaluated is evaluated from this
     * geometry's guides and stored in values, marked in masks. Missing values count as 0.
     */
    final double computeValue(double[] values, byte[] masks, long operand) {
        if (operand < REFERENCE_BASE) {
            int slot = (int) (REFERENCE_BASE - 1 - operand);
            if (masks[slot] == 0) {
                if (slot == 0) {
                    values[slot] = FULL_CIRCLE;
                    masks[slot] = 1;
                } else if (slot > 10) {
                    GeometryGuide guide = guides[slot - 11];
                    values[slot] = guide.compute(
                            computeValue(values, masks, guide.getOperand1()),
                            computeValue(values, masks, guide.getOperand2()),
                            computeValue(values, masks, guide.getOperand3()));
                    masks[slot] = 1;
                }
            }
            return values[slot];
        }

        if (operand <= ADJUST_BASE) {
            return operand;
        }

        if (operand == Long.MAX_VALUE) {
            return 0;
        }

        return adjustValues[(int) (operand - ADJUST_BASE - 1)].getRawValue();
    }

    final float resolveValue(double[] values, byte[] masks, long operand) {
        return (float) computeValue(values, masks, operand);
    }

    /**
     * Angles are stored in 60000ths of a degree; this returns degrees.
     */
    final float resolveAngle(double[] values, byte[] masks, long operand) {
        return (float) (computeValue(values, masks, operand) / 60000.0);
    }
}
