/*
 * Writes a chart series' name and data-point cells into chart XML series elements: the name goes
 * into a string reference with a cached copy, and each data dimension goes into either a string
 * reference or a numeric reference with its cache. applyDataSource collects the cells the points
 * hold for one dimension. It writes a string cache only when a category source has a value that
 * tryParseNumber rejects, and otherwise fills a numeric cache with format codes. isApplicable
 * reports whether any point has a cell for the dimension, and applyDataRange always throws.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.odf.CategoryDataSourceParser;
import com.aspose.slides.internal.odf.ChartSerElementData;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.NumberLiteral;
import com.aspose.slides.internal.odf.NumericValue2;
import com.aspose.slides.internal.odf.SeriesElementBase;
import com.aspose.slides.internal.odf.StrRefElement;
import com.aspose.slides.internal.odf.StringLiteral;
import com.aspose.slides.internal.odf.StringPoint;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class ChartSeriesWriter extends SeriesDataApplier {
    /**
     * Sets the reference formula to the collection's cell address, then adds one string point per
     * non-null cell, keeping the cell's position in the collection as the point index.
     */
    private void writeCellValues(IChartCellCollection collection, StrRefElement strRef) {
        strRef.setFormula(collection.getCellsAddress());
        StringLiteral sl = strRef.getStrCacheFactory().create();
        long count = 0;
        for (int i = 0; i < collection.getCount(); i++) {
            // Empty cells are skipped, not written as nulls.
            if (collection.get_Item(i).getValue() != null) {
                StringPoint val = sl.getPointList().create();
                // The 0xFFFFFFFFL masks treat indexes and counts as unsigned 32-bit values.
                val.setIndex(i & 0xFFFFFFFFL);
                val.setValue(com.aspose.slides.ms.System.Convert.objectToString(collection.get_Item(i).getValue(), StringUtils.getInvariantCulture()));
                // ptCount becomes the highest written index plus one. Values at positions 0 and 2
                // with a null at 1 give points 0 and 2 and a count of 3. Three cells with a value
                // only at 0 give a count of 1, so trailing empty cells are not counted.
                if (((val.getIndex() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) > (count & 0xFFFFFFFFL))
                    count = ((val.getIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
            }
        }
        // An empty collection, or one with only null cells, writes a ptCount of 0.
        sl.getPtCount().create().setValue(count);
    }

    private void writeNumericValues(IChartSeries series, IChartCellCollection collection, NumRef numRef, int dimension) {
        numRef.setFormula(collection.getCellsAddress());
        NumberLiteral nl = numRef.getNumCacheDelegate().create();
        // The format code is picked in two steps. First comes the series format for the dimension
        // (0 uses the X format, 1 the Y format, 3 the values format, and any other dimension sets
        // none), used only when it is not blank after trimming. Then the first cell's custom
        // format, if not blank, replaces it.
        if (series.getNumberFormatOfValues() != null) {
            switch (dimension) {
                case 0:
                    if (!"".equals(StringExtensions.trim(series.getNumberFormatOfXValues()))) {
                        nl.setFormatCode(series.getNumberFormatOfXValues());
                    }
                    break;
                case 1:
                    if (!"".equals(StringExtensions.trim(series.getNumberFormatOfYValues()))) {
                        nl.setFormatCode(series.getNumberFormatOfYValues());
                    }
                    break;
                case 3:
                    if (!"".equals(StringExtensions.trim(series.getNumberFormatOfValues()))) {
                        nl.setFormatCode(series.getNumberFormatOfValues());
                    }
                    break;
            }
        }

        // The guard keeps get_Item(0) from being called on an empty collection.
        if (collection.getCount() > 0) {
            if (!"".equals(StringExtensions.trim(collection.get_Item(0).getCustomNumberFormat()))) {
                nl.setFormatCode(collection.get_Item(0).getCustomNumberFormat());
            }
        }

        // Count starts at the number of cells, and every index i is below that, so the check below
        // never raises it. ptCount therefore equals the cell count, empty cells included.
        long count = collection.getCount() & 0xFFFFFFFFL;
        for (int i = 0; i < collection.getCount(); i++) {
            ChartDataCell cell = (ChartDataCell)collection.get_Item(i);
            // A cell whose formula value is null gets no point, but it still counts toward
            // ptCount.
            if (cell.getCellData().getFormulaValue().value == null)
                continue;

            // Empty cells are skipped as well.

            NumericValue2 val = nl.getPointList().create();
            val.setIndex(i & 0xFFFFFFFFL);
            if (((val.getIndex() & 0xFFFFFFFFL) + 1 & 0xFFFFFFFFL) > (count & 0xFFFFFFFFL))
                count = ((val.getIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;

            String value = com.aspose.slides.ms.System.Convert.objectToString(cell.getCellData().getFormulaValue().value, StringUtils.getInvariantCulture());
            double result[] = {0};
            // Text that tryParseNumber rejects is written as "0", so a cell holding "abc" is
            // cached as 0.
            if (!tryParseNumber(value, result)){
                value = "0";
            }
            val.setValue(value);
            // A point gets its own format code only when the default data labels are linked to the
            // source and the cell is not in general format. The code comes from
            // getDisplayText(false) and is left off when it equals the cache-wide code.
            if (series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource() && !cell.isGeneralNumberFormat()) {
                String display = cell.getDisplayText(false);
                if (!StringExtensions.areEqual(nl.getFormatCode(), display)) {
                    val.setFormatCode(display);
                }
            }
        }

        nl.getPtCount().create().setValue(count);
    }

    /**
     * Returns true only when every point value for the dimension that neither blank check flags
     * parses as a number. A series with no points, or with only blank values, gives true, and a
     * single unparsable value makes it false.
     */
    private boolean allValuesNumeric(IChartSeries series, int dimension) {
        boolean allNumeric = true;
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            ISingleCellChartValue dataPointValue = getDataPointValue(series.getDataPoints().get_Item(i), dimension);
            if (!DoubleChartValue.isBlank(dataPointValue) && !StringOrDoubleChartValue.isBlank(dataPointValue)) {
                double[] r = {0};
                allNumeric &= tryParseNumber(com.aspose.slides.ms.System.Convert.objectToString(dataPointValue.getAsCell().getValue(), StringUtils.getInvariantCulture()), r);
            }
        }

        return allNumeric;
    }

    @Override
    void applySeries(IChartSeries series, ChartSerElementData serData) {
        // A series whose name has no cells gets no tx element at all.
        if (series.getName().getAsCells().getCount() == 0)
            return;

        // Creates the tx element with its text as a strRef, pointing at the name's address in the
        // workbook.
        StrRefElement sref = (StrRefElement)serData.getTxFactory().create().getTextFactory().invoke("strRef").getValueAsParsableElement();
        sref.setFormula(series.getName().getCellsAddressInWorkbook());

        StringLiteral sl = sref.getStrCacheFactory().create();

        IChartCellCollection values = series.getName().getAsCells();
        // ptCount is the full number of name cells, even though null cells get no point. Two cells
        // with the second one null give ptCount 2 and a single point at index 0.
        sl.getPtCount().create().setValue(values.getCount() & 0xFFFFFFFFL);

        for (int i = 0; i < values.getCount(); i++) {
            {
                if (values.get_Item(i).getValue()== null)
                    continue;

                StringPoint pt = sl.getPointList().create();
                pt.setIndex(i & 0xFFFFFFFFL);
                pt.setValue(com.aspose.slides.ms.System.Convert.objectToString(values.get_Item(i).getValue(), StringUtils.getInvariantCulture()));
            }
        }
    }

    @Override
    void applyDataSource(IChartSeries series, SeriesElementBase seElement, int dimension) {
        // The collection from the workbook is filled with each point's cell for this dimension.
        // Points without a cell are skipped, so positions in the collection can differ from point
        // positions in the series.
        IChartCellCollection cellCollection = series.getChart().getChartData().getChartDataWorkbook().getCellCollection("", true);

        Iterator<IChartDataPoint> points = series.getDataPoints().iterator();
        try {
            while (points.hasNext()) {
                IChartDataPoint dp = points.next();
                ISingleCellChartValue dataPointValue = getDataPointValue(dp, dimension);
                if (dataPointValue.getAsCell() != null) {
                    cellCollection.add(dataPointValue.getAsCell());
                }
            }
        } finally {
            // The iterator is disposed when it implements IDisposable, even if adding a cell
            // throws.
            if (TypeChecker.canCast(points, IDisposable.class)) {
                ((IDisposable) points).dispose();
            }
        }

        NumRef numRef;
        // A category source becomes a strRef and returns early when any value is non-numeric, and
        // a numRef otherwise. A NumDataSource always becomes a numRef, and any other element type
        // throws.
        if (TypeChecker.isInstanceOf(seElement, CategoryDataSourceParser.class)) {
            boolean allNumeric = allValuesNumeric(series, dimension);
            CategoryDataSourceParser categoryDataSourceParser = (CategoryDataSourceParser)seElement;
            if (!allNumeric) {
                StrRefElement strRef = (StrRefElement)categoryDataSourceParser.factory.invoke("strRef").getValueAsParsableElement();
                writeCellValues(cellCollection, strRef);
                return;
            } else {
                numRef = (NumRef)categoryDataSourceParser.factory.invoke("numRef").getValueAsParsableElement();
            }
        } else if (TypeChecker.isInstanceOf(seElement, NumDataSource.class)) {
            numRef = (NumRef)((NumDataSource)seElement).dataSourceDelegate.invoke("numRef").getValueAsParsableElement();
        } else {
            throw new com.aspose.slides.exceptions.Exception();
        }

        writeNumericValues(series, cellCollection, numRef, dimension);
    }

    @Override
    void applyDataRange(IChartSeries series, SeriesElementBase seElement, int dimension, MathReadContext modelCache, boolean ignoreHidden) {
        throw new NotImplementedException();
    }

    @Override
    boolean isApplicable(IChartSeries series, int dimension) {
        // Stops at the first point whose value for the dimension has a cell. Returns false when no
        // point has one or the series has no points.
        Iterator<IChartDataPoint> points = series.getDataPoints().iterator();
        try {
            while (points.hasNext()) {
                IChartDataPoint point = points.next();
                ISingleCellChartValue value = getDataPointValue(point, dimension);
                if (value.getAsCell() != null) {
                    return true;
                }
            }
        } finally {
            if (TypeChecker.canCast(points, IDisposable.class)) {
                ((IDisposable) points).dispose();
            }
        }

        return false;
    }
}
