package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.StringEnumMap;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart part of a graphic element build: which series and category (-1 for none) and the build
 * step. Child elements are skipped.
 */
public class ChartAnimation extends ElementBase
{
    private static final FormatNameTable attributeNames = new FormatNameTable("seriesIdx", "categoryIdx", "bldStep");

    /**
     * Build step names by build type: 0 animates the whole chart, 1 and 2 one point in a series or
     * category, 3 and 4 a whole series or category, 5 the grid and legend.
     */
    private static final StringEnumMap buildSteps = new StringEnumMap(0, new String[]
    {
        "allPts", "ptInSeries", "ptInCategory", "series", "category", "gridLegend"
    });

    private int seriesIndex;
    private int categoryIndex;
    private byte buildType;

    public ChartAnimation()
    {
        initialize();
    }

    public ChartAnimation(XmlReader reader)
    {
        load(reader);
    }

    private void readAttribute(int index, String value)
    {
        switch (index)
        {
            case 0:
                seriesIndex = XmlConvert.toInt32(value);
                break;
            case 1:
                categoryIndex = XmlConvert.toInt32(value);
                break;
            case 2:
                // An unknown step reads as the whole chart.
                buildType = (byte) (buildSteps.contains(value) ? buildSteps.indexOf(value) : 0);
                break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            // Matched by the name as written, then under the standard prefix of its namespace.
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
                index = attributeNames.indexOf(getQualifiedName(reader));
            readAttribute(index, reader.getValue());
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        seriesIndex = -1;
        categoryIndex = -1;
        buildType = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        readAttributes(reader);
        skipContent(reader);
    }

    @Override
    public void writeContent(String prefix, XmlWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The indices are left out when -1; the build step is always written.
        if (seriesIndex != -1)
            writer.writeAttribute("seriesIdx", XmlConvert.toString(seriesIndex));
        if (categoryIndex != -1)
            writer.writeAttribute("categoryIdx", XmlConvert.toString(categoryIndex));
        writer.writeAttribute("bldStep", buildSteps.nameOf(buildType));
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public final void setSeriesIndex(int value)
    {
        seriesIndex = value;
    }

    public final void setCategoryIndex(int value)
    {
        categoryIndex = value;
    }

    public final void setBuildType(byte value)
    {
        buildType = value;
    }
}
