package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A numeric dimension of chart data (cx:numDim): what it gives (type: "val", "x", "y", "size" or
 * "colorVal"), the formula of its cells (cx:f), the formula of its number format (cx:nf), its
 * levels (cx:lvl) in order and an optional extension list, written in that order (see
 * {@link ChartDimensionElement}). Other children are skipped.
 */
public class NumericDimParser extends ChartDimensionElement<NumericDimensionLevel> implements NumericDimension {
    public NumericDimParser() {
        initialize();
    }

    public NumericDimParser(XmlReader reader) {
        load(reader);
    }

    @Override
    protected NumericDimensionLevel readLevel(XmlReader reader) {
        return new NumericDimensionLevel(reader);
    }

    public final NumericDimensionLevel[] getLevels() {
        return getLevels(new NumericDimensionLevel[0]);
    }
}
