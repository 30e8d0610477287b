/*
 * Builds and refreshes the spreadsheet behind a chart. updateWorkbookFromSeries and
 * updateWorkbookFromCache either adopt the workbook part linked from the chart's package part, or
 * build a new ChartDataWorkbook and save it as the chart's embedded data. To build it they copy
 * cached points from the parsed chart XML into the cells named by each range formula, generating a
 * Sheet1 reference where a formula yields no ranges. writeChartDataToWorkbook works the other way,
 * pushing the chart's in-memory series, label and category values into their referenced cells.
 * applyChartDataSource loads a stream together with the sorted, de-duplicated list of referenced
 * ranges.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.Path;
import com.aspose.slides.internal.odf.CategoryDataSourceParser;
import com.aspose.slides.internal.odf.ChartSerElementData;
import com.aspose.slides.internal.odf.ChartSpaceElement;
import com.aspose.slides.internal.odf.ChartTypeElement;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.ErrorBars;
import com.aspose.slides.internal.odf.MultiLevelStringCache;
import com.aspose.slides.internal.odf.MultiLevelStringReference;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumericCache;
import com.aspose.slides.internal.odf.NumericCachePoint;
import com.aspose.slides.internal.odf.NumericDimension;
import com.aspose.slides.internal.odf.NumericDimensionLevel;
import com.aspose.slides.internal.odf.NumericDimensionPoint;
import com.aspose.slides.internal.odf.NumericReference;
import com.aspose.slides.internal.odf.PlotArea;
import com.aspose.slides.internal.odf.SeriesEntry;
import com.aspose.slides.internal.odf.SeriesText;
import com.aspose.slides.internal.odf.StringCacheLevel;
import com.aspose.slides.internal.odf.StringDimension;
import com.aspose.slides.internal.odf.StringDimensionLevel;
import com.aspose.slides.internal.odf.StringDimensionPoint;
import com.aspose.slides.internal.odf.StringLiteral;
import com.aspose.slides.internal.odf.StringPoint;
import com.aspose.slides.internal.odf.StrRefElement;
import com.aspose.slides.internal.odf.StringReference;
import com.aspose.slides.internal.odf.TextData;
import com.aspose.slides.internal.odf.TextSource;
import com.aspose.slides.internal.packaging.PackageRelationship;
import com.aspose.slides.internal.packaging.RelationshipTypes;
import com.aspose.slides.internal.spreadsheet.WorkbookCryptoKey;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Holds only static routines. Its two static tables are never written after initialisation, so
 * calls share no state beyond the workbook and chart objects passed in.
 */
class ChartDataPopulator {
    // Excel error literals; cached values equal to one of them are not written to cells
    static final String[] errorValues = new String[]{"#DIV/0!", "#NAME?", "#VALUE!", "#NULL!", "#NUM!", "#REF!", "#N/A", "#GETTING_DATA"};

    /**
     * Tag names in the order the switch statements rely on: indexOf gives 0 for "strRef", 1 for
     * "v", 2 for "multiLvlStrRef", 3 for "numRef", 4 for "numLit" and 5 for "strLit". Reordering
     * these arguments silently changes which writer each case calls.
     */
    private static final com.aspose.slides.internal.util.FormatNameTable referenceTags =
            new com.aspose.slides.internal.util.FormatNameTable("strRef", "v", "multiLvlStrRef", "numRef", "numLit", "strLit");

    /**
     * Gathers the reference formulas that applyChartDataSource passes to tryLoadWorkbook. It
     * collects the series name, X, Y, bubble, high, low, open, close, secondary and data-label
     * references of every series, then the primary and secondary category references. Empty or
     * null references are skipped. The result is sorted and holds each distinct string once.
     */
    private static List<String> collectLabels(ChartData data) {
        List<String> LabelCollection = new List<String>();

        for (IChartSeries seriesItem : data.getSeries()) {
            // Each series must be a ChartSeries, and its point collection below a
            // ChartDataPointCollection, because the reference getters are read from those classes.
            ChartSeries series = (ChartSeries) seriesItem;
            if (!StringExtensions.isNullOrEmpty(series.getNameReference()))
                LabelCollection.addItem(series.getNameReference());

            ChartDataPointCollection pointCollection = (ChartDataPointCollection) series.getDataPoints();
            if (!StringExtensions.isNullOrEmpty(pointCollection.getXValuesReference()))
                LabelCollection.addItem(pointCollection.getXValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getYValuesReference()))
                LabelCollection.addItem(pointCollection.getYValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getBubbleSizesReference()))
                LabelCollection.addItem(pointCollection.getBubbleSizesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getHighValuesReference()))
                LabelCollection.addItem(pointCollection.getHighValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getLowValuesReference()))
                LabelCollection.addItem(pointCollection.getLowValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getOpenValuesReference()))
                LabelCollection.addItem(pointCollection.getOpenValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getCloseValuesReference()))
                LabelCollection.addItem(pointCollection.getCloseValuesReference());
            if (!StringExtensions.isNullOrEmpty(pointCollection.getSecondaryValuesReference()))
                LabelCollection.addItem(pointCollection.getSecondaryValuesReference());
            // The labels collection is read as a DataLabelCollection, because that type exposes
            // the label range reference.
            if (!StringExtensions.isNullOrEmpty(TypeChecker.asType(series.getLabels(), DataLabelCollection.class).getReference()))
                LabelCollection.addItem(TypeChecker.asType(series.getLabels(), DataLabelCollection.class).getReference());

        }

        // Categories can be absent, so they are null-checked before their reference is read. The
        // same holds for the secondary categories below.
        if (data.getCategories() != null && !StringExtensions.isNullOrEmpty(TypeChecker.asType(data.getCategories(), ChartCategoryCollection.class).getReference()))
            LabelCollection.addItem(TypeChecker.asType(data.getCategories(), ChartCategoryCollection.class).getReference());
        if (data.getSecondaryCategories() != null && !StringExtensions.isNullOrEmpty(TypeChecker.asType(data.getSecondaryCategories(), ChartCategoryCollection.class).getReference()))
            LabelCollection.addItem(TypeChecker.asType(data.getSecondaryCategories(), ChartCategoryCollection.class).getReference());

        // Sorting puts equal strings next to each other, which is what lets the following loop
        // remove duplicates by comparing neighbours only.
        LabelCollection.sort();

        // Because the size is re-read on each pass and i steps back after a removal, a run of
        // equal entries shrinks until one is left. Example: [A, A, A, B] becomes [A, A, B] at i =
        // 0, then [A, B] at i = 0 again. A and B differ, so the loop ends.
        for (int i = 0; i < LabelCollection.size() - 1; i++) {
            if (StringExtensions.areEqual(LabelCollection.get_Item(i), LabelCollection.get_Item(i + 1))) {
                LabelCollection.removeAt(i);
                i--;
            }
        }

        return LabelCollection;
    }

    /**
     * Linear search by point index, because cached point arrays can be sparse, so array position
     * and point index may differ. The stored index is masked to treat it as an unsigned 32-bit
     * value. A missing index returns null, and callers then leave that cell unwritten.
     */
    private static NumericDimensionPoint findNumberPoint(NumericDimensionPoint[] numPoints, int pointIndex) {
        for (NumericDimensionPoint item : numPoints) {
            if ((item.getIndex() & 0xFFFFFFFFL) == pointIndex)
                return item;
        }
        return null;
    }

    /**
     * Like findNumberPoint, but it passes over points whose value is one of the errorValues
     * literals and keeps scanning. A later point with the same index and a normal value can still
     * be returned. Null means there is nothing to write for that index.
     */
    private static NumericCachePoint findErrorEntry(NumericCachePoint[] ptArray, int pointIndex) {
        for (NumericCachePoint item : ptArray) {
            if ((item.getIndex() & 0xFFFFFFFFL) == pointIndex)
                if (ArrayExtensions.indexOf(errorValues, item.getValue()) < 0)
                    return item;
        }
        return null;
    }

    /**
     * First string point whose unsigned index equals pointIndex, or null when the cache has no
     * point at that index.
     */
    private static StringPoint findStringPoint(StringPoint[] stringPoints, int pointIndex) {
        for (StringPoint item : stringPoints) {
            if ((item.getIndex() & 0xFFFFFFFFL) == pointIndex)
                return item;
        }
        return null;
    }

    /**
     * Returns a Double when the text parses as a number and the unchanged string otherwise. So
     * "12.5" becomes 12.5, while "Q1" stays "Q1".
     */
    private static Object parseCategoryValue(String value) {
        double[] number = new double[1];
        return FloatingPointChecks.tryParse(value, number) ? (Object) number[0] : value;
    }

    /**
     * First category point with the given unsigned index, or null when none matches.
     */
    private static StringDimensionPoint findDatePoint(StringDimensionPoint[] dtPt, int pIndex) {
        for (StringDimensionPoint item : dtPt) {
            if ((item.getIndex() & 0xFFFFFFFFL) == pIndex)
                return item;
        }
        return null;
    }

    /**
     * Makes a fallback range for a numeric dimension whose formula gives no ranges. The range has
     * one cell per point index, starting at first argument 1 of getCellName, with the series id
     * plus one as the second argument. An empty string is returned when there is no level or no
     * point.
     */
    private static String buildSeriesReference(DataElement ser, NumericDimension ChartPoints, ChartDataWorkbook workbook) {
        if (ChartPoints.getLevels().length == 0) return "";

        if (ChartPoints.getLevels()[0].getPoints().length == 0) return "";
        NumericDimensionPoint[] ptArray = ChartPoints.getLevels()[0].getPoints();
        // The cell count comes from the last point's index plus one, so it assumes the points are
        // in ascending index order. It also counts gaps in a sparse cache. Example: points with
        // indexes 0, 1 and 4 give count 5.
        int count = (int) ptArray[ptArray.length - 1].getIndex() + 1;
        // Offsets the series by one so that id 0 does not share the coordinate used for category
        // cells.
        int seriesIndex = (int) ser.getId() + 1;

        // With a single point the result is one absolute cell, "Sheet1!" followed by it, rather
        // than a two-cell range.
        if (count == 1) {
            String l = CellAddressFormatter.getCellName(1, seriesIndex);
            l = StringExtensions.toUpper(l);
            // make the reference absolute, e.g. A1 -> $A$1
            for (int i = 0; i < l.length(); i++) {
                if (CharExtensions.isDigit(l.charAt(i))) {
                    l = StringExtensions.insert(l, i, "$");
                    break;
                }
            }
            return StringExtensions.format("Sheet1!{0}", StringExtensions.insert(l, 0, "$"));
        }
        // First cell of the range, made absolute the same way: "$" is inserted before the first
        // digit and then at the start.
        String l2 = CellAddressFormatter.getCellName(1, seriesIndex);
        l2 = StringExtensions.toUpper(l2);
        for (int i = 0; i < l2.length(); i++) {
            if (CharExtensions.isDigit(l2.charAt(i))) {
                l2 = StringExtensions.insert(l2, i, "$");
                break;
            }
        }
        // The last cell uses count as its first argument, since count + 1 - 1 equals count.
        // Example: id 2 and last index 4 give cells from getCellName(1, 3) to getCellName(5, 3).
        String c2 = CellAddressFormatter.getCellName(count + 1 - 1, seriesIndex);
        c2 = StringExtensions.toUpper(c2);
        for (int i = 0; i < c2.length(); i++) {
            if (CharExtensions.isDigit(c2.charAt(i))) {
                c2 = StringExtensions.insert(c2, i, "$");
                break;
            }
        }
        // Both ends are absolute, giving "Sheet1!$X$n:$Y$n" style text that parseRangeList can
        // read back.
        return StringExtensions.format("Sheet1!{0}:{1}", StringExtensions.insert(l2, 0, "$"), StringExtensions.insert(c2, 0, "$"));
    }

    /**
     * Same construction as buildSeriesReference, but every cell uses second argument 0 instead of
     * the series id plus one. An empty string is returned when there are no levels or points.
     */
    private static String buildCategoryReference(DataElement ser, StringDimension CatElement, ChartDataWorkbook workbook) {
        if (CatElement.getLevels().length == 0) return "";
        if (CatElement.getLevels()[0].getPoints().length == 0) return "";
        StringDimensionPoint[] pt = CatElement.getLevels()[0].getPoints();
        // The categories take row 0, above the series' rows (buildSeriesReference puts series id 0
        // in row 1 and series id 2 in row 3, beside the name writeTextData puts in column A).
        int rowIndex = 0;
        // Count is the last point's index plus one, so a sparse cache still reserves a cell for
        // each skipped index.
        int count = (int) pt[pt.length - 1].getIndex() + 1;

        // A single category gives a single absolute cell rather than a range.
        if (count == 1) {
            String l = CellAddressFormatter.getCellName(1, rowIndex);
            l = StringExtensions.toUpper(l);
            // make the reference absolute, e.g. A1 -> $A$1
            for (int i = 0; i < l.length(); i++) {
                if (CharExtensions.isDigit(l.charAt(i))) {
                    l = StringExtensions.insert(l, i, "$");
                    break;
                }
            }
            return StringExtensions.format("Sheet1!{0}", StringExtensions.insert(l, 0, "$"));
        }
        // Start cell of the multi-cell category range, made absolute.
        String l2 = CellAddressFormatter.getCellName(1, rowIndex);
        l2 = StringExtensions.toUpper(l2);
        for (int i = 0; i < l2.length(); i++) {
            if (CharExtensions.isDigit(l2.charAt(i))) {
                l2 = StringExtensions.insert(l2, i, "$");
                break;
            }
        }
        // End cell at first argument count. Example: indexes 0 to 3 give count 4, so the range
        // runs from getCellName(1, 0) to getCellName(4, 0).
        String c2 = CellAddressFormatter.getCellName(count + 1 - 1, rowIndex);
        c2 = StringExtensions.toUpper(c2);
        for (int i = 0; i < c2.length(); i++) {
            if (CharExtensions.isDigit(c2.charAt(i))) {
                c2 = StringExtensions.insert(c2, i, "$");
                break;
            }
        }
        return StringExtensions.format("Sheet1!{0}:{1}", StringExtensions.insert(l2, 0, "$"), StringExtensions.insert(c2, 0, "$"));
    }

    /**
     * Copies values held in the chart model into the cells their references name. It handles
     * series names, each kind of point value, data labels, then primary and secondary categories.
     * Each copy is bounded by the smaller of the cell count and the item count, except the
     * multi-level category paths. Series must be ChartSeries and points ChartDataPoint.
     */
    static void writeChartDataToWorkbook(ChartDataWorkbook workbook, IChartData data) {

        for (IChartSeries seriesItem : data.getSeries()) {
            ChartSeries item = (ChartSeries) seriesItem;

            ChartDataPointCollection pointCollection = (ChartDataPointCollection) item.getDataPoints();
            // Names are written only when both the name type and its data source type are 0 and a
            // reference exists.
            if (item.getNameType() == 0 && item.getName().getDataSourceType() == 0 && !StringExtensions.isNullOrEmpty(item.getNameReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(item.getNameReference(), false);
                // An empty cell collection means nothing is written.
                if (cellCollection.getCount() > 0) {
                    // When the range has exactly as many cells as the series' values list, each
                    // value goes to its cell. Otherwise only the first cell gets the name value.
                    if (cellCollection.getCount() == item.values.size()) {
                        for (int i = 0; i < cellCollection.getCount(); i++)
                            cellCollection.get_Item(i).setValue(item.values.get_Item(i));
                    } else {
                        // A range whose size differs from the values list, for example two cells
                        // against one value, receives the plain name in its first cell only.
                        cellCollection.get_Item(0).setValue(item.getNameValue());
                    }
                }
            }
            // Point values are copied only when their data source type is 0. Example: a range of 5
            // cells with 3 points writes cells 0 to 2 and leaves cells 3 and 4 untouched.
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getXValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getXValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getXValueData().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getYValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getYValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getYValueData().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getBubbleSizesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getBubbleSizesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getBubbleSizeData().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getHighValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getHighValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getHighValue().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getLowValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getLowValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getLowValue().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getOpenValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getOpenValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getOpenValue().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getCloseValuesReference())) {
                // This getCellCollection call passes true as its second argument, while the other
                // value kinds pass false.
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getCloseValuesReference(), true);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getCloseValue().getValue());
                }
            }
            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getSecondaryValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getSecondaryValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getSecondaryValue().getValue());
                }
            }

            if (item.getDataPoints().getDataSourceTypeForValues() == 0 && !StringExtensions.isNullOrEmpty(pointCollection.getExtraValuesReference())) {
                IChartCellCollection cellCollection = workbook.getCellCollection(pointCollection.getExtraValuesReference(), false);
                int count = MathUtil.min(cellCollection.getCount(), item.getDataPoints().size());
                for (int i = 0; i < count; i++) {
                    cellCollection.get_Item(i).setValue(TypeChecker.asType(item.getDataPoints().get_Item(i), ChartDataPoint.class).getExtraValue().getValue());
                }
            }
            // Label texts are written through getCellsInRange rather than getCellCollection, using
            // each label's value from its cell.
            if (!StringExtensions.isNullOrEmpty(TypeChecker.asType(item.getLabels(), DataLabelCollection.class).getReference())) {
                List<ChartDataCell> cellList = workbook.getCellsInRange(TypeChecker.asType(item.getLabels(), DataLabelCollection.class).getReference(), true, true);
                // Cells beyond the number of labels, or labels beyond the number of cells, are
                // skipped.
                int count = MathUtil.min(cellList.size(), item.getLabels().getCount());
                for (int i = 0; i < count; i++) {
                    cellList.get_Item(i).setValue(item.getLabels().get_Item(i).getValueFromCell().getValue());
                }
            }


        }

        // Primary categories are written only when present and non-empty.
        if (data.getCategories() != null && data.getCategories().size() > 0) {
            ChartCategoryCollection categories = (ChartCategoryCollection) data.getCategories();
            String referenceFormula = categories.getReference();
            int levelCount = categories.getGroupingLevelCount();
            // The cell collection is fetched once and shared by both the multi-level and the
            // single-level branch.
            IChartCellCollection cells = workbook.getCellCollection(referenceFormula, true);

            // Multi-level categories fill consecutive cells with no check against the cell count,
            // so the range must hold at least size times levelCount cells.
            if (levelCount > 1) {
                int idx = 0;
                for (int i = 0; i < data.getCategories().size(); i++) {
                    // Grouping items go from the deepest level down to level 0. Example: 2
                    // categories with 3 levels fill cells 0 to 2 with category 0's levels 2, 1 and
                    // 0, then cells 3 to 5 with category 1's levels.
                    for (int l = levelCount - 1; l >= 0; l--) {
                        ChartCategory category = TypeChecker.asType(data.getCategories().get_Item(i), ChartCategory.class);
                        cells.get_Item(idx).setValue(category.getGroupingItem(l));
                        idx++;
                    }
                }
            } else {
                // Single-level categories write their raw values, bounded by the smaller of cell
                // count and category count.
                int count = MathUtil.min(cells.getCount(), data.getCategories().size());
                for (int i = 0; i < count; i++) {
                    cells.get_Item(i).setValue(TypeChecker.asType(data.getCategories().get_Item(i), ChartCategory.class).getRawValue());
                }
            }
        }

        // Secondary categories are handled only when present, non-empty and flagged to use cells.
        if (data.getSecondaryCategories() != null && data.getSecondaryCategories().size() > 0 && data.getSecondaryCategories().getUseCells()) {
            String referenceFormula = ((ChartCategoryCollection) data.getSecondaryCategories()).getReference();
            int levelCount = data.getSecondaryCategories().getGroupingLevelCount();
            IChartCellCollection cells = workbook.getCellCollection(referenceFormula, true);


            // For several levels the cells are not written. Each cell is attached as a grouping
            // item of its category, level 0 first, so later cell changes show through the
            // category.
            if (levelCount > 1) {
                int idx = 0;
                for (int i = 0; i < data.getSecondaryCategories().size(); i++) {
                    for (int l = 0; l < levelCount; l++) {
                        // The index runs across all categories. Example: with 2 levels, category
                        // 1's level 0 binds cell 2. The range must hold size times levelCount
                        // cells.
                        data.getSecondaryCategories().get_Item(i).getGroupingLevels().setGroupingItem(l, cells.get_Item(idx));
                        idx++;
                    }
                }
            } else {
                // Single-level secondary categories are written to their cells and then bound to
                // them with setAsCell. The count is bounded by the smaller collection.
                int count = MathUtil.min(cells.getCount(), data.getSecondaryCategories().size());
                for (int i = 0; i < count; i++) {
                    cells.get_Item(i).setValue(TypeChecker.asType(data.getSecondaryCategories().get_Item(i), ChartCategory.class).getRawValue());
                    // Binding comes after the write, so the category is attached to a cell that
                    // already holds its raw value.
                    data.getSecondaryCategories().get_Item(i).setAsCell(cells.get_Item(i));
                }
            }
        }
    }

    /**
     * Walks every chart type in the plot area and writes the cached data of its series elements
     * into the workbook.
     */
    static void writeSeriesData(ChartDataWorkbook workbook, PlotArea plotArea) {
        for (NamedValue e : plotArea.getCharts()) {
            // Each chart entry's parsed element must be a ChartTypeElement. The cast fails
            // otherwise.
            writeSeriesElements(((ChartTypeElement) e.getValueAsParsableElement()).getSeriesElements(), workbook);

        }
    }

    /**
     * Fills the workbook from the chart-space data section. Each data element's string dimensions
     * go to category cells and its numeric dimensions to value cells. After all values, every
     * series entry's name text is written.
     */
    private static void writeCacheData(ChartDataWorkbook workbook, ChartSpaceElement SeriesElements) {
        DataElement[] serElements = SeriesElements.getDataSection().getDataElements();
        // Elements are handled one by one. Generated references depend on each element's id, so
        // elements without formulas land in separate cells.
        for (DataElement item : serElements) {

            // A dimension that is neither a StringDimension nor a NumericDimension is ignored. The
            // two checks are separate, so both run for every dimension.
            for (NamedValue e : item.getDimensions()) {
                if (TypeChecker.isType(e.getValueAsParsableElement(), StringDimension.class)) {
                    writeCategoryValues(item, workbook, TypeChecker.asType(e.getValueAsParsableElement(), StringDimension.class));
                }
                if (TypeChecker.isType(e.getValueAsParsableElement(), NumericDimension.class)) {
                    writeSeriesValues(item, workbook, TypeChecker.asType(e.getValueAsParsableElement(), NumericDimension.class));
                }
            }
        }
        // Names are written after the values. If a name cell coincides with a value cell, the name
        // wins.
        SeriesEntry[] txPArray = SeriesElements.getChart().getPlotArea().getPlotAreaRegion().getSeries();
        for (SeriesEntry item : txPArray) {
            writeTextData(item, workbook);
        }
    }

    /**
     * Prepares embedded workbook data for a chart whose data source type is not 1. It adopts the
     * first workbook part related to the context part if there is one. Otherwise it builds a
     * workbook from the plot area's series caches. With data source type 1, nothing is changed.
     */
    public static void updateWorkbookFromSeries(IChart chart, MathReadContext context, PlotArea plotArea) {
        PackageRelationship[] oleLinkParts = null;
        // Without a package part there are no relationships, so the method falls through to
        // building a workbook from the caches.
        if (context.getPart() != null) {
            oleLinkParts = context.getPart().getRelationshipsByType(RelationshipTypes.WORKBOOK_RELATIONSHIP_TYPE);
        }
        ChartData currentLinkedData = (ChartData) chart.getChartData();

        if (chart.getChartData().getDataSourceType() != 1) {
            // Only the first workbook relationship is used. Its bytes become the embedded data,
            // and the part is marked as used.
            if (oleLinkParts != null && oleLinkParts.length > 0) {
                currentLinkedData.getWorkbookState().setEmbeddedData(new MemoryStream(oleLinkParts[0].getTargetPart().getData()));
                oleLinkParts[0].getTargetPart().setUsed(true);

                // The target part's file extension decides the workbook format code.
                String linkExt = Path.getExtension(oleLinkParts[0].getTargetPart().getName());

                // The comparison is exact and case-sensitive: ".xlsm" gives 1, ".xlsb" gives 4,
                // and any other extension, including upper-case variants, gives 0.
                if (".xlsm".equals(linkExt))
                    currentLinkedData.setWorkbookFormat(1);
                else if (".xlsb".equals(linkExt))
                    currentLinkedData.setWorkbookFormat(4);
                else
                    currentLinkedData.setWorkbookFormat(0);
            } else {

                // The new workbook is tied to this chart's data, then filled from the series
                // elements of every chart type in the plot area.
                ChartDataWorkbook workbook = new ChartDataWorkbook((ChartData) chart.getChartData());
                ChartDataPopulator.writeSeriesData(workbook, plotArea);
                // A fresh empty stream is installed before saving, so saveTo writes into the
                // stream that the workbook state then holds.
                currentLinkedData.getWorkbookState().setEmbeddedData(new MemoryStream());
                workbook.saveTo(currentLinkedData.getWorkbookState().getEmbeddedData());
            }
        }
    }

    /**
     * Same decision as updateWorkbookFromSeries: data source type 1 is left untouched, a linked
     * workbook part is adopted, and the workbook format is chosen by extension. The difference is
     * that a missing part leads to a workbook built from the chart-space data section and series
     * names.
     */
    public static void updateWorkbookFromCache(IChart chart, MathReadContext context, ChartSpaceElement SeriesElements) {
        PackageRelationship[] oleLinkParts = null;
        if (context.getPart() != null) {
            oleLinkParts = context.getPart().getRelationshipsByType(RelationshipTypes.WORKBOOK_RELATIONSHIP_TYPE);
        }
        ChartData currentLinkedData = (ChartData) chart.getChartData();

        if (chart.getChartData().getDataSourceType() != 1) {
            // The first related workbook part is taken as is and marked as used.
            if (oleLinkParts != null && oleLinkParts.length > 0) {
                currentLinkedData.getWorkbookState().setEmbeddedData(new MemoryStream(oleLinkParts[0].getTargetPart().getData()));
                oleLinkParts[0].getTargetPart().setUsed(true);

                String linkExt = Path.getExtension(oleLinkParts[0].getTargetPart().getName());

                if (".xlsm".equals(linkExt))
                    currentLinkedData.setWorkbookFormat(1);
                else if (".xlsb".equals(linkExt))
                    currentLinkedData.setWorkbookFormat(4);
                else
                    currentLinkedData.setWorkbookFormat(0);
            } else {
                // Building from the cache can also write generated reference formulas back into
                // the parsed dimensions that had none.
                ChartDataWorkbook workbook = new ChartDataWorkbook((ChartData) chart.getChartData());
                ChartDataPopulator.writeCacheData(workbook, SeriesElements);
                currentLinkedData.getWorkbookState().setEmbeddedData(new MemoryStream());
                workbook.saveTo(currentLinkedData.getWorkbookState().getEmbeddedData());
            }
        }
    }

    /**
     * Loads embedded workbook data into the chart. A null stream does nothing.
     */
    public static void applyChartDataSource(IChart chart, MemoryStream oleMemory) {
        if (oleMemory != null) {
            // References are collected before loading, and the load gets them alongside the
            // stream. The load uses no crypto key and no interruption token.
            List<String> labelCollection = collectLabels((ChartData) chart.getChartData());
            ((ChartData) chart.getChartData()).getWorkbookState().tryLoadWorkbook(oleMemory, labelCollection, WorkbookCryptoKey.NONE, InterruptionToken.getNone());
        }
    }

    /**
     * Dispatches a category or X-value source by its tag. "strRef" goes to the string-cache
     * writer, "multiLvlStrRef" to the multi-level writer, and "numRef" to the numeric-cache
     * writer. "numLit" and "strLit" are skipped. "v" and any unknown tag throw
     * ArgumentOutOfRangeException. A null element is ignored.
     */
    private static void writeElement(CategoryDataSourceParser element, ChartDataWorkbook workbook) {
        if (element == null)
            return;
        // case labels are indices into referenceTags
        switch (referenceTags.indexOf(element.getAxisDataSource().getName())) {
            case 0:
                writeNumberCache((StringReference) element.getAxisDataSource().getValueAsParsableElement(), workbook);
                break;
            case 2:
                writeMultiLevelStrings((MultiLevelStringReference) element.getAxisDataSource().getValueAsParsableElement(), workbook);
                break;
            case 3:
                writeStringRefCells((NumericReference) element.getAxisDataSource().getValueAsParsableElement(), workbook);
                break;
            case 4:
            case 5:
                break;
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.concat("Unknown element \"", element.getAxisDataSource().getName(), "\""));
        }
    }

    /**
     * Writes a multi-level string cache into its ranges. Each range must have as many rows or as
     * many columns as there are levels, and each category index takes one line across the levels.
     * Nothing is written without a cache, a point count above zero, or at least one level.
     */
    private static void writeMultiLevelStrings(MultiLevelStringReference multiLevelStr, ChartDataWorkbook workbook) {
        if (multiLevelStr == null)
            return;

        MultiLevelStringCache cache = multiLevelStr.getCache();
        if (cache == null || cache.getPointCount() == null)
            return;

        StringCacheLevel[] lvls = cache.getLevels();
        // The point count is read as unsigned, so only a count of exactly zero stops here.
        if ((cache.getPointCount().getValue() & 0xFFFFFFFFL) <= 0 || lvls.length <= 0)
            return;
        // Points are grouped per level so that each level can be searched separately by category
        // index.
        StringPoint[][] pt = new StringPoint[lvls.length][];
        for (int i = 0; i < pt.length; i++) {
            pt[i] = lvls[i].getPoints();
        }

        String refStr = multiLevelStr.getFormula();
        // A formula can name several ranges. They are filled in order, and the category index
        // continues from one range to the next.
        List<CellRange2> cellRanges = workbook.parseRangeList(refStr);

        int idx = 0;
        for (CellRange2 cellrange : cellRanges) {
            // A range that matches the level count in neither width nor height is skipped without
            // advancing the index.
            if (cellrange.getWidth() != lvls.length && cellrange.getHeight() != lvls.length)
                continue;

            // The range label selects the worksheet.
            ChartDataWorksheet worksheet = workbook.getWorksheetByName((cellrange.getLabel()));

            // When the height equals the level count, categories run along columns. When both
            // dimensions match, this column layout is chosen.
            boolean hasColumnsLayout = cellrange.getHeight() == lvls.length;
            // idx1 walks the category axis of the range: columns in column layout, rows otherwise.
            int idx1 = hasColumnsLayout ? cellrange.getStartCol() : cellrange.getStartRow();
            int idx2 = hasColumnsLayout ? cellrange.getEndCol() : cellrange.getEndRow();
            // The category index advances once per line of the range, not once per cell.
            for (; idx1 <= idx2; idx1++, idx++) {
                // Levels are written bottom-up: level i goes to the row, or column, i steps before
                // the range's end. Example: 2 levels in rows 0 to 1 put level 0 in row 1 and level
                // 1 in row 0.
                for (int i = 0; i < pt.length; i++) {
                    StringPoint point = findStringPoint(pt[i], idx);
                    if (point != null) {
                        ChartDataCell cell = hasColumnsLayout
                                ? worksheet.getSheetDataWriter().getCell(idx1, cellrange.getEndRow() - i)
                                : worksheet.getSheetDataWriter().getCell(cellrange.getEndCol() - i, idx1);

                        cell.setValue(point.getText());
                    }
                }
            }
        }
    }

    /**
     * Dispatches a numeric source. "numRef" writes its numeric cache, and "numLit" is skipped. Any
     * other tag throws, including "strRef". A null node is ignored.
     */
    private static void writeReference(NumDataSource referenceNode, ChartDataWorkbook workbook) {
        if (referenceNode == null)
            return;

        switch (referenceTags.indexOf(referenceNode.getDataSource().getName())) {
            case 3:
                writeStringRefCells((NumericReference) referenceNode.getDataSource().getValueAsParsableElement(), workbook);
                break;
            case 4:
                break;
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.concat("Unknown element \"", referenceNode.getDataSource().getName(), "\""));
        }
    }

    /**
     * Writes a numeric cache into its linked ranges. Nothing is written without a cache, a point
     * count, or points.
     */
    private static void writeStringRefCells(NumericReference strRef, ChartDataWorkbook workbook) {
        NumericCache cache = strRef.getNumCache();
        if (cache == null || cache.getPointCount() == null)
            return;

        NumericCachePoint[] numbers =
                cache.getPoints();
        // The count is read as unsigned, so only zero stops here.
        long count = cache.getPointCount().getValue() & 0xFFFFFFFFL;
        if (count <= 0 || numbers.length <= 0)
            return;

        // A point carries its own number format only when it differs from this cache-wide default.
        String defaultFormat = cache.getFormatCode();
        // The ranges come from the workbook's link resolution for this numeric reference.
        List<CellRange2> formulas = workbook.getRangesForLink((NumRef) strRef);

        // The index runs across all ranges, so the second range continues where the first stopped.
        int idx = 0;
        for (CellRange2 cellrange : formulas) {
            ChartDataWorksheet worksheet = workbook.getWorksheetByName((cellrange.getLabel()));
            // Cells are visited column by column, top to bottom within each column. Example: a
            // 2-by-2 range is visited as (c0,r0), (c0,r1), (c1,r0), (c1,r1).
            for (int i = cellrange.getStartCol(); i <= cellrange.getEndCol(); i++) {
                for (int j = cellrange.getStartRow(); j <= cellrange.getEndRow(); j++) {
                    // Cells past the cached point count are left untouched. The index still
                    // advances, but it only grows past count.
                    if (idx >= count) {
                        idx++;
                        continue;
                    }
                    // Missing indexes and error literals yield null, and their cells stay
                    // unwritten.
                    NumericCachePoint orinNe = findErrorEntry(numbers, idx);
                    if (orinNe != null && !StringExtensions.isNullOrEmpty(orinNe.getValue())) {
                        ChartDataCell cell = worksheet.getSheetDataWriter().getCell(i, j);
                        // Cached numbers are text and are parsed with the invariant culture, so
                        // "1.5" always reads as one and a half.
                        cell.setValue(FloatingPointChecks.parse(orinNe.getValue(), StringUtils.getInvariantCulture()));

                        // A custom format is set only when the point has its own non-empty format
                        // that differs from the cache default.
                        if (!StringExtensions.isNullOrEmpty(orinNe.getFormatCode())
                                && !StringExtensions.areEqual(orinNe.getFormatCode(), defaultFormat))
                            cell.setCustomNumberFormat(orinNe.getFormatCode());
                    }
                    idx++;
                }
            }
        }
    }

    /**
     * Writes a series name source. "strRef" sends its string cache to cells, and the literal "v"
     * is skipped. Any other tag throws. A null text is ignored.
     */
    private static void writeNumberRef(SeriesText serText, ChartDataWorkbook workbook) {
        if (serText == null)
            return;

        // The switch works on the tag name of the series text.
        switch (referenceTags.indexOf(serText.getText().getName())) {
            case 0:
                writeNumberCache((StringReference) serText.getText().getValueAsParsableElement(), workbook);
                break;
            case 1:
                break;
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.concat("Unknown element \"", serText.getText().getName(), "\""));
        }
    }

    /**
     * Writes a string cache into the cells of its ranges as plain text. It uses the same
     * column-by-column order and the same running index as the numeric writer.
     */
    private static void writeNumberCache(StringReference strRef, ChartDataWorkbook workbook) {
        StringLiteral cache = strRef.getStringCache();
        if (cache == null || cache.getPointCount() == null)
            return;

        StringPoint[] strings = cache.getPoints();

        // The count is treated as unsigned, so only zero stops early.
        long count = cache.getPointCount().getValue() & 0xFFFFFFFFL;
        if (count <= 0 || strings.length <= 0)
            return;

        // The ranges are resolved through getRangesForTable for this string reference.
        List<CellRange2> formulas = workbook.getRangesForTable((StrRefElement) strRef);

        // The index is shared across ranges, so a split formula continues numbering.
        int idx = 0;
        for (CellRange2 cellrange : formulas) {
            ChartDataWorksheet worksheet = workbook.getWorksheetByName((cellrange.getLabel()));
            // Visits columns in the outer loop and rows in the inner loop.
            for (int i = cellrange.getStartCol(); i <= cellrange.getEndCol(); i++) {
                for (int j = cellrange.getStartRow(); j <= cellrange.getEndRow(); j++) {
                    // Cells beyond the cached count are skipped.
                    if (idx >= count) {
                        idx++;
                        continue;
                    }
                    // Indexes with no cached point leave their cell unchanged.
                    StringPoint orinNe = findStringPoint(strings, idx);
                    if (orinNe != null) {
                        ChartDataCell cell = worksheet.getSheetDataWriter().getCell(i, j);
                        cell.setValue(orinNe.getText());
                    }
                    idx++;
                }
            }
        }
    }

    /**
     * Writes a numeric dimension's cached points into the cells of its formula. If the formula
     * yields no ranges, it first stores a generated Sheet1 reference in the element itself. One
     * level is written cell by cell; several levels are laid out like multi-level strings.
     */
    private static void writeSeriesValues(DataElement Series, ChartDataWorkbook workbook, NumericDimension element) {
        // A null dimension, or one with no levels, writes nothing.
        if (element == null || element.getLevels().length == 0)
            return;

        // A missing formula is created with empty text, so the parse below has text to read and
        // yields no ranges.
        if (element.getFormula() == null && element.getLevels().length > 0) {
            element.getFormulaBuilder().create();
            element.getFormula().setText(StringExtensions.EMPTY);
        }
        // The existing formula is tried first.
        List<CellRange2> referenceFormulas = workbook.parseRangeList(element.getFormula().getText());
        // Only when the formula gives no ranges is it replaced. The change to the element persists
        // beyond this call.
        if (referenceFormulas.size() == 0) {
            element.getFormula().setText(buildSeriesReference(Series, element, workbook));
            referenceFormulas = workbook.parseRangeList(element.getFormula().getText());
        }

        // Single-level data uses the simple cell walk.
        if (element.getLevels().length <= 1) {
            // Only level 0 exists on this path.
            NumericDimensionPoint[] orinNe = element.getLevels()[0].getPoints();
            // The level's own point count bounds how many cells are filled. It is compared as
            // unsigned below.
            long count = element.getLevels()[0].getPointCount();
            int idx = 0;
            for (CellRange2 cellrange : referenceFormulas) {
                ChartDataWorksheet worksheet = workbook.getWorksheetByName((cellrange.getLabel()));
                for (int i = cellrange.getStartCol(); i <= cellrange.getEndCol(); i++) {
                    for (int j = cellrange.getStartRow(); j <= cellrange.getEndRow(); j++) {
                        // Cells past the point count keep whatever they held.
                        if (idx >= (count & 0xFFFFFFFFL)) {
                            idx++;
                            continue;
                        }

                        // Sparse indexes leave their cell unwritten.
                        NumericDimensionPoint orinNe1 = findNumberPoint(orinNe, idx);
                        if (orinNe1 != null) {
                            ChartDataCell cell = worksheet.getSheetDataWriter().getCell(i, j);
                            cell.setValue(orinNe1.getValue());
                        }
                        idx++;
                    }
                }
            }

            return;
        }

        // Several levels: points are grouped per level, and each category index fills one line
        // across them.
        NumericDimensionLevel[] ptArray = element.getLevels();
        NumericDimensionPoint[][] ptArray1 = new NumericDimensionPoint[ptArray.length][];
        for (int i = 0; i < ptArray1.length; i++) {
            ptArray1[i] = ptArray[i].getPoints();
        }
        // Unlike writeMultiLevelStrings, ranges are not filtered by size here.
        int idx = 0;
        for (CellRange2 cellrange : referenceFormulas) {
            ChartDataWorksheet worksheet = workbook.getWorksheetByName(cellrange.getLabel());
            // Column layout only when the height equals the level count. Any other range is walked
            // by rows, with levels placed in columns counted back from the end column.
            boolean hasColumnsLayout = cellrange.getHeight() == ptArray.length;
            int idx1 = hasColumnsLayout ? cellrange.getStartCol() : cellrange.getStartRow();
            int idx2 = hasColumnsLayout ? cellrange.getEndCol() : cellrange.getEndRow();
            // The index advances once per line, so a range with 4 lines covers indexes 0 to 3
            // before the next range starts at 4.
            for (; idx1 <= idx2; idx1++, idx++) {
                for (int i = 0; i < ptArray1.length; i++) {
                    NumericDimensionPoint point = (findNumberPoint(ptArray1[i], idx));
                    if (point != null) {
                        // Level i goes i steps before the end row, or end column, so level 0 sits
                        // last.
                        ChartDataCell cell = hasColumnsLayout
                                ? worksheet.getSheetDataWriter().getCell(idx1, cellrange.getEndRow() - i)
                                : worksheet.getSheetDataWriter().getCell(cellrange.getEndCol() - i, idx1);
                        cell.setValue(point.getValue());
                    }
                }
            }
        }
    }

    /**
     * Writes level 0 of a category dimension into its cells, generating and storing a Sheet1
     * reference when the formula gives no ranges. Numeric-looking text is written as a number.
     */
    private static void writeCategoryValues(DataElement Series, ChartDataWorkbook workbook, StringDimension catValues) {
        // A null dimension or one without levels writes nothing.
        if (catValues == null || catValues.getLevels().length == 0)
            return;

        // A missing formula is created with empty text before parsing.
        if (catValues.getFormula() == null) {
            catValues.getFormulaBuilder().create().setText(StringExtensions.EMPTY);
        }
        // The stored formula is tried first.
        List<CellRange2> referenceFormulas = workbook.parseRangeList(catValues.getFormula().getText());
        // An unparsable or empty formula is replaced by the generated category reference. The
        // replacement stays on the element.
        if (referenceFormulas.size() == 0) {
            catValues.getFormula().setText(buildCategoryReference(Series, catValues, workbook));
            referenceFormulas = workbook.parseRangeList(catValues.getFormula().getText());
        }

        // Only the first level's count and points are used. Deeper levels are not written here.
        StringDimensionLevel numLit = catValues.getLevels()[0];
        // The count is compared as unsigned in the loop.
        long count = numLit.getPointCount();

        StringDimensionPoint[] ptArray = catValues.getLevels()[0].getPoints();

        int idx = 0;
        for (CellRange2 cellrange : referenceFormulas) {
            ChartDataWorksheet worksheet = workbook.getWorksheetByName((cellrange.getLabel()));
            for (int i = cellrange.getStartCol(); i <= cellrange.getEndCol(); i++) {
                for (int j = cellrange.getStartRow(); j <= cellrange.getEndRow(); j++) {
                    if (idx >= (count & 0xFFFFFFFFL)) {
                        idx++;
                        continue;
                    }

                    // Missing indexes leave cells as they were.
                    StringDimensionPoint point = findDatePoint(ptArray, idx);
                    if (point != null) {
                        ChartDataCell cell = worksheet.getSheetDataWriter().getCell(i, j);
                        // Category points that parse with the invariant culture are written as
                        // numbers, other text as is. Only level 0 is written.
                        cell.setValue(parseCategoryValue(point.getValue()));
                    }
                    idx++;
                }
            }
        }
    }

    /**
     * Writes a series name into one cell. Its formula range is used when it parses; otherwise a
     * reference is built from the entry's data index plus one. A null text source does nothing.
     */
    private static void writeTextData(SeriesEntry textData, ChartDataWorkbook workbook) {
        TextSource txEle = textData.getText();
        if (txEle == null)
            return;

        // Only "txData" content is accepted. Anything else throws, with the element name in the
        // message.
        if (!"txData".equals((txEle.getContent().getName()))) {
            throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Unknown element \"", txEle.getContent().getName(), "\""));
        }

        // The content must be TextData, since both the formula and the value are read from it.
        String refence = TypeChecker.asType(txEle.getContent().getValueAsParsableElement(), TextData.class).getFormula().getText();
        // The formula's ranges decide the target cell.
        List<CellRange2> cellRanges = workbook.parseRangeList(refence);

        // With no usable ranges, the name cell is built from first argument 0 and the data index
        // plus one, then made absolute.
        if (cellRanges.size() == 0) {
            // The data index is offset by one in the same way buildSeriesReference offsets the
            // series id.
            String l = CellAddressFormatter.getCellName(0, (int) textData.getDataIndex().getValue() + 1);
            l = StringExtensions.toUpper(l);
            // make the reference absolute, e.g. A1 -> $A$1
            for (int i = 0; i < l.length(); i++) {
                if (CharExtensions.isDigit(l.charAt(i))) {
                    l = StringExtensions.insert(l, i, "$");
                    break;
                }
            }
            // The fallback reference is always on Sheet1.
            refence = StringExtensions.format("Sheet1!{0}", StringExtensions.insert(l, 0, "$"));
            cellRanges = workbook.parseRangeList(refence);
        }

        // The literal text of the name is what gets written.
        String link = TypeChecker.asType(txEle.getContent().getValueAsParsableElement(), TextData.class).getValue();

        // Only the first range is used. Its first row and column cell receives the whole name,
        // even if the range is larger.
        ChartDataWorksheet workSheet = workbook.getWorksheetByName(cellRanges.get_Item(0).getLabel());
        ChartDataCell cell = workSheet.getSheetDataWriter().getCell(cellRanges.get_Item(0).getStartCol(), cellRanges.get_Item(0).getStartRow());
        cell.setValue(link);
    }

    /**
     * Writes both value sources of each error bar set. A null array does nothing.
     */
    private static void writeKeyReferences(ErrorBars[] ranges, ChartDataWorkbook workbook) {
        if (ranges == null)
            return;

        // Plus values are written before minus values, so if both point at the same cell, the
        // minus value remains.
        for (ErrorBars item : ranges) {
            writeReference(item.getPlusValues(), workbook);
            writeReference(item.getMinusValues(), workbook);
        }
    }

    /**
     * Writes every cached source of each series in a fixed order: name, categories, X values,
     * values, Y values, bubble sizes, then error bars. If two sources name the same cell, the
     * later write wins.
     */
    private static void writeSeriesElements(ChartSerElementData[] serElements, ChartDataWorkbook workbook) {
        for (ChartSerElementData element : serElements) {
            // Each writer ignores a null source, so optional parts of a series can be absent.
            writeNumberRef(element.getSeriesText(), workbook);
            writeElement(element.getCategoryData(), workbook);
            writeElement(element.getXValueData(), workbook);
            writeReference(element.getValueData(), workbook);
            writeReference(element.getYValueData(), workbook);
            writeReference(element.getBubbleSizeData(), workbook);


            // The error bar list takes precedence. The single error bar is used only when there is
            // no list.
            if (element.getErrorBarsList() != null) {
                writeKeyReferences(element.getErrorBarsList(), workbook);
            } else if (element.getErrorBars() != null) {
                // A single error bar is wrapped in a one-element array so the same loop handles
                // it.
                writeKeyReferences(new ErrorBars[]{element.getErrorBars()}, workbook);
            }
        }
    }
}
