package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartPart;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.SeriesElement;
import com.aspose.slides.internal.odf.SeriesEntry;
import com.aspose.slides.internal.odf.StringDimParser;
import com.aspose.slides.internal.odf.StringDimensionPoint;

/**
 * Reads the categories of a chartEx chart from a series (cx:series): the cached points of the
 * string dimension (cat) of the data the series takes, its first level, as literal categories in
 * the order of their indexes (a gap in the indexes gives an empty category), with the dimension's
 * formula as the categories' reference.
 */
class CategoryXmlReader
{
    static void readCategories(ChartCategoryCollection categories, SeriesElement series, ChartPart context)
    {
        DataElement data = SeriesXmlConverter.findData((SeriesEntry) series, context);
        if (data == null)
            return;
        for (NamedValue dimension : data.getDimensions())
        {
            if (!(dimension.getValue() instanceof StringDimParser))
                continue;
            StringDimParser names = (StringDimParser) dimension.getValue();
            if (names.getType() != null && !"cat".equals(names.getType()))
                continue;
            if (names.getLevels().length == 0)
                continue;
            java.util.List<String> values = new java.util.ArrayList<String>();
            for (StringDimensionPoint point : names.getLevels()[0].getPoints())
            {
                int index = (int) point.getIndex();
                while (values.size() <= index)
                    values.add("");
                values.set(index, point.getValue());
            }
            // the categories are the cached literal values, not cells of the chart's workbook
            categories.setUseCells(false);
            for (String value : values)
                categories.addLiteral(value);
            if (names.getFormula() != null)
                categories.setReference(names.getFormula().getText());
            return;
        }
    }
}
