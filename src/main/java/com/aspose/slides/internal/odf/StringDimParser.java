package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text dimension of chart data (cx:strDim): what it gives (type: "cat", "colorStr" or
 * "entityId"), the formula of its cells (cx:f), the formula of its number format (cx:nf), its
 * levels (cx:lvl) in order and an optional extension list, written in that order (see
 * {@link ChartDimensionElement}). Other children are skipped.
 */
public class StringDimParser extends ChartDimensionElement<StringDimensionLevel> implements StringDimension
{
    public StringDimParser()
    {
        initialize();
    }

    public StringDimParser(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected StringDimensionLevel readLevel(XmlReader reader)
    {
        return new StringDimensionLevel(reader);
    }

    public final StringDimensionLevel[] getLevels()
    {
        return getLevels(new StringDimensionLevel[0]);
    }
}
