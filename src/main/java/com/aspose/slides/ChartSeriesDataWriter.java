/*
 * Moves chart series values between a series' data points and number literal elements.
 * fillDataPointCells writes the non-blank points into a literal that comes from the element's
 * value factory. applyDataRange reads a literal back and parses each stored string into the
 * matching point. Both pick each point's cell through getDataPointValue with the caller's index,
 * and both accept only CategoryDataSourceParser or NumDataSource elements.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.odf.CategoryDataSourceParser;
import com.aspose.slides.internal.odf.ChartSerElementData;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumberLiteral;
import com.aspose.slides.internal.odf.NumericValue2;
import com.aspose.slides.internal.odf.SeriesElementBase;
import com.aspose.slides.ms.System.Convert;

class ChartSeriesDataWriter extends SeriesDataApplier {

  /**
   * Appends one literal point for each non-blank data point, tagged with its position in the
   * collection, so blanks leave gaps in the indexes. For example, values at 0 and 2 with 1 blank
   * give points 0 and 2 and a count of 3. Values at 0 and 1 followed by a trailing blank give a
   * count of 2. An empty collection writes no points and a count of 0.
   */
  private void fillDataPointCells(IChartDataPointCollection dataPoints, NumberLiteral dataElement,
      int index)
  {
    dataElement.setFormatCode("General");

    int pointCount = 0;

    for (int i = 0; i < dataPoints.size(); i++)
    {
      IChartDataPoint dp = dataPoints.get_Item(i);
      NumericValue2 pt;

      ISingleCellChartValue dataPointValue = getDataPointValue(dp, index);

      String value;

      // Each cell kind is checked for blanks and formatted by its own static helper. Any cell that
      // is not a DoubleChartValue is cast to StringOrDoubleChartValue.
      if (TypeChecker.isInstance(dataPointValue, DoubleChartValue.class))
      {
        DoubleChartValue v = (DoubleChartValue)dataPointValue;

        if (DoubleChartValue.isBlankOrEmpty(v, false))
          continue;

        pt = dataElement.getPointList().addPoint();
        // The mask widens the non-negative loop index to an unsigned 32-bit value held in a long,
        // so the stored index equals i.
        pt.setIndex(0xFFFFFFFFL & i);

        value = DoubleChartValue.formatAsString(v);
      }
      else
      {
        StringOrDoubleChartValue v = (StringOrDoubleChartValue)dataPointValue;

        if (StringOrDoubleChartValue.isBlankOrEmpty(v, false))
          continue;

        pt = dataElement.getPointList().addPoint();
        pt.setIndex(0xFFFFFFFFL & i);

        value = StringOrDoubleChartValue.formatAsString(v);
      }
      pt.setValue(value);
      // Blank points before this one count too: the count is the highest written index plus one.
      pointCount = i + 1;
    }

    dataElement.setPointCount(pointCount & 0xFFFFFFFFL);
  }

  @Override void applySeries(IChartSeries series, ChartSerElementData element)
  {
    throw new com.aspose.slides.exceptions.NotImplementedException();
  }

  /**
   * Both accepted element kinds read from series.getDataPoints() and differ only in how the
   * NamedValue factory is obtained; any other element type throws.
   */
  @Override void applyDataSource(IChartSeries series, SeriesElementBase element, int index)
  {
    IChartDataPointCollection dataPoints;
    NamedValue.CreateNamedValueDelegate dataSourceDelegate;

    if (TypeChecker.isInstance(element, CategoryDataSourceParser.class))
    {
      CategoryDataSourceParser category = (CategoryDataSourceParser)element;
      dataPoints = series.getDataPoints();

      dataSourceDelegate = category.factory;
    }
    else if (TypeChecker.isInstance(element, NumDataSource.class))
    {
      NumDataSource num = (NumDataSource)element;
      dataPoints = series.getDataPoints();

      dataSourceDelegate = num.dataSourceDelegate.toNamedValueFactory();
    }
    else
      throw new com.aspose.slides.exceptions.Exception();

    NamedValue dataElementValue = dataSourceDelegate.invoke("");

    // The factory result must hold a NumberLiteral, or the cast throws ClassCastException.
    fillDataPointCells(dataPoints, (NumberLiteral)dataElementValue.getValueAsParsableElement(), index);
  }

  @Override
  void applyDataRange(IChartSeries series, SeriesElementBase element, int index, MathReadContext readContext, boolean validateResolution)
  {
    // setDataSourceValues runs first, and the literal values below are written after it.
    setDataSourceValues(series, element, index);

    NamedValue numericDataSource = null;

    NumberLiteral dataElement = null;

    if (TypeChecker.isInstance(element, CategoryDataSourceParser.class))
    {
      numericDataSource = ((CategoryDataSourceParser)element).getAxisDataSource();

      dataElement = (NumberLiteral)numericDataSource.getValueAsParsableElement();
    }
    else if (TypeChecker.isInstance(element, NumDataSource.class))
    {
      numericDataSource = ((NumDataSource)element).getDataSource();

      dataElement = (NumberLiteral)numericDataSource.getValueAsParsableElement();
    }

    // Reached when the element is neither accepted type, or when the source yields no literal.
    if (dataElement == null)
    {
      throw new NullReferenceException("DataElement couldn't be empty.");
    }

    for (NumericValue2 part : dataElement.getPoints())
    {
      // The point is fetched or created before the empty-value check, so an empty string still
      // leaves a point at that index.
      IChartDataPoint dp = series.getDataPoints().getOrCreateDataPointByIdx(part.getIndex());

      ISingleCellChartValue dataPointValue = getDataPointValue(dp, index);

      if ("".equals(part.getValue()))
        continue;

      // Parsing uses the invariant provider whatever the current locale is. A cell of any other
      // kind is left unchanged.
      if (TypeChecker.isInstance(dataPointValue, IDoubleChartValue.class))
      {
        ((IDoubleChartValue)dataPointValue).setAsLiteralDouble(Convert.stringToDoubleWithProvider(part.getValue(), StringUtils.getInvariantProvider()));
      }
      else if (TypeChecker.isInstance(dataPointValue, IStringOrDoubleChartValue.class))
      {
        ((IStringOrDoubleChartValue)dataPointValue).setAsLiteralDouble(Convert.stringToDoubleWithProvider(part.getValue(), StringUtils.getInvariantProvider()));
      }
    }
  }
}
