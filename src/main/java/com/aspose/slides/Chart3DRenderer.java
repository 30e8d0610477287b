/*
 * Renders a 3D chart whose layout is held in the ChartLayout passed to every method. render runs
 * the layout engine, then renderChartElements draws in a fixed sequence: walls and floor, grid
 * lines, series, labels, axis titles, data table, chart title and legend. drawSeries picks a bar
 * or column renderer from the chart type code, and drawLegend uses listsPoints to choose a
 * per-point or per-series legend. createLabelShape and placeLabel turn text into an AutoShape that
 * the layout's 3D renderer draws; drawOutline hands it a cloned line geometry. layoutWalls briefly
 * changes the chart's right-angle-axes flag and restores it before returning.
 */
package com.aspose.slides;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class Chart3DRenderer {
    /**
     * Draws the titles of the primary cross axis, the primary axis and the secondary series axis.
     * Each title is pushed back by an offset taken from the scaled wall depth and the first series
     * group's gap depth. Each title is drawn only when its axis exists, has a title and is
     * visible. Every branch reads series 0, so the chart needs at least one series.
     */
    static void layoutWalls(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        IRotation3D rotation3D = chartLayout.getChart().getRotation3D();
        // The caller's flag is saved before it is forced to true. It is used to zero the offsets
        // when the axes were not right-angled, and it is written back at the end.
        boolean rightAngleAxes = rotation3D.getRightAngleAxes();
        rotation3D.setRightAngleAxes(true);
        // Masking with 0xffff reads the percentage as an unsigned 16-bit value. A base wall depth
        // of 200 with depthPercents 100 gives depth 200.
        float depth = chartLayout.getBaseWall().getDepth() * ((rotation3D.getDepthPercents() & 0xffff) / 100.0f);
        if (chartLayout.getPrimaryCrossAxis().getAxis() != null && chartLayout.getPrimaryCrossAxis().getAxis().hasTitle() && chartLayout.getPrimaryCrossAxis().getAxis().isVisible()) {
            // The offset is the depth plus the gap depth as a fraction of it. With depth 200 and
            // gapDepth 150: 1.5 × 200 + 200 = 500.
            float offset = ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f) * depth + depth;
            // Axis position code 3 places the cross-axis title at offset 0. So does a chart that
            // did not have right-angle axes.
            offset = (chartLayout.getPrimaryCrossAxis().getAxis().getPosition() == 3)?0.0f:offset;
            offset = (rightAngleAxes == false)?0.0f:offset;
            chartLayout.getPrimaryCrossAxis().getTitleLayout().drawTitleScaled(chartLayout, offset);
        }
        if (chartLayout.getPrimaryAxis().getAxis() != null && chartLayout.getPrimaryAxis().getAxis().hasTitle() && chartLayout.getPrimaryAxis().getAxis().isVisible()) {
            float offset = ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f) * depth + depth;
            chartLayout.getPrimaryAxis().getTitleLayout().drawTitleScaled(chartLayout, offset);
        }
        if (chartLayout.getSeriesAxis2().getAxis() != null && chartLayout.getSeriesAxis2().getAxis().hasTitle() && chartLayout.getSeriesAxis2().getAxis().isVisible()) {
            // Only half the gap is added here, and the result is halved again when passed on. With
            // depth 200 and gapDepth 150: 200 + 300 / 2 = 350, and the title receives 175.
            float offset = depth + (depth * ((chartLayout.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xffff) / 100.0f)) / 2.0f;
            offset = (rightAngleAxes == false)?0.0f:offset;
            chartLayout.getSeriesAxis2().getTitleLayout().drawTitleScaled(chartLayout, offset / 2.0f);
        }
        rotation3D.setRightAngleAxes(rightAngleAxes);
    }

    static void drawDataTable(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        if (chartLayout.getChart().hasDataTable()) {
            DataTableRenderer.drawDataTable(ChartTypeCharacterizer.isChartTypeBar(chartLayout.getChart().getType()), chartLayout);
        }
    }

    /**
     * Builds a standalone text shape for a chart label. Its parent is the chart's shape parent,
     * and it has a single paragraph formatted from fontInfo and color. The horizontal alignment i
     * and the font alignment i2 are applied as given.
     */
    public static AutoShape createLabelShape(String str, FontInfo fontInfo, ArgbColor color, int i, int i2, ChartLayout chartLayout) {
        AutoShape autoShape = new AutoShape(chartLayout.getChart().getShapeParent());
        autoShape.setShapeType(5);
        autoShape.addTextFrame(str);
        // Text that split into several paragraphs is merged into the first one. Paragraphs 1
        // onward are concatenated, then combined with paragraph 0's text.
        if (autoShape.getTextFrame().getParagraphs().getCount() > 1) {
            String str2 = "";
            for (int i3 = 1; i3 < autoShape.getTextFrame().getParagraphs().getCount(); i3++) {
                str2 = com.aspose.slides.ms.System.StringUtil.concat(str2, autoShape.getTextFrame().getParagraphs().get_Item(i3).getText());
            }
            autoShape.getTextFrame().getParagraphs().get_Item(0).setText(com.aspose.slides.ms.System.StringUtil.combine(autoShape.getTextFrame().getParagraphs().get_Item(0).getText(), str2));
            // Paragraphs are removed from the end, so each removal index stays valid until only
            // paragraph 0 is left.
            while (autoShape.getTextFrame().getParagraphs().getCount() > 1) {
                autoShape.getTextFrame().getParagraphs().removeAt(autoShape.getTextFrame().getParagraphs().getCount() - 1);
            }
        }
        // After the merge only one paragraph remains. Its default portion format carries all of
        // the label's colour and font settings.
        Iterator iterator = autoShape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                IParagraph iParagraph = (IParagraph) iterator.next();
                iParagraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat().setFillType((byte) 1);
                ((ColorFormat) iParagraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat().getSolidFillColor()).setColorFromValue(color.copy());
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setLatinFont(new FontData(fontInfo.getFamily().getName()));
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setEastAsianFont(new FontData(fontInfo.getFamily().getName()));
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setFontHeight(fontInfo.getSize());
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setFontBold(fontInfo.isBold() ? (byte) 1 : (byte) 0);
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setFontItalic(fontInfo.isItalic() ? (byte) 1 : (byte) 0);
                // Underline is set only when bit 4 of the font style is present; otherwise it is
                // cleared.
                iParagraph.getParagraphFormat().getDefaultPortionFormat().setFontUnderline((fontInfo.getStyle() & 4) != 0 ? (byte) 2 : (byte) 0);
                iParagraph.getParagraphFormat().setAlignment(i);
                iParagraph.getParagraphFormat().setFontAlignment(i2);
            }
        } finally {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if formatting throws.
            if (com.aspose.slides.internal.runtime.TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        // Zero margins let the text use the whole bounds that placeLabel assigns to the shape.
        autoShape.getTextFrame().getTextFrameFormat().setMarginBottom(0.0d);
        autoShape.getTextFrame().getTextFrameFormat().setMarginTop(0.0d);
        autoShape.getTextFrame().getTextFrameFormat().setMarginLeft(0.0d);
        autoShape.getTextFrame().getTextFrameFormat().setMarginRight(0.0d);
        autoShape.getFillFormat().setFillType((byte) 0);
        autoShape.getLineFormat().getFillFormat().setFillType((byte) 0);
        return autoShape;
    }

    /**
     * Any RuntimeException from layout or drawing is written to the debug output with its class
     * name and message instead of propagating. A failure can therefore leave the chart partly
     * drawn.
     */
    static void render(ChartLayout obj) {
        try {
            renderSurfaces(obj);
            renderChartElements(obj);
        } catch (RuntimeException ex) {
            Debug.writeIndented(com.aspose.slides.ms.System.StringUtil.format("Chart3D: {0}: {1}", ex.getClass().getName(), ex.getMessage()));
        }
    }

    /**
     * Places a label shape in rectangleF rotated by -i degrees, then draws it through the 3D
     * renderer. The renderer gets the chart bounds, the depth f and the base wall depth.
     */
    static void placeLabel(RectangleF rectangleF, String str, int i, FontInfo fontInfo, ArgbColor argbColor, int i2, int i3, ChartLayout chartLayout, float f) {
        // Width and height are clamped to at least 1, so an empty or negative rectangle still
        // yields a drawable shape. The clamp changes the caller's rectangle in place.
        if (rectangleF.getWidth() < 1.0f) {
            rectangleF.setWidth(1.0f);
        }
        if (rectangleF.getHeight() < 1.0f) {
            rectangleF.setHeight(1.0f);
        }
        AutoShape createLabelShape = createLabelShape(str, fontInfo, argbColor.copy(), i2, i3, chartLayout);
        // Taking the absolute value sends both 90 and -90 to the quarter-turn branch. Any other
        // non-zero angle uses the rectangle unrotated as the shape box.
        switch (com.aspose.slides.ms.System.MathUtil.abs(i)) {
            case 0:
                createLabelShape.setX(rectangleF.getX());
                createLabelShape.setY(rectangleF.getY());
                createLabelShape.setWidth(rectangleF.getWidth());
                createLabelShape.setHeight(rectangleF.getHeight());
                break;
            case 90:
                createLabelShape.setRotation(-i);
                // Quarter turn: swap width and height around the centre of the rectangle
                PointF2 pointF2 = new PointF2(rectangleF.getX() + (rectangleF.getWidth() / 2.0f), rectangleF.getY() + (rectangleF.getHeight() / 2.0f));
                // The box is swapped around its centre. For x=10, y=20, w=40, h=10: centre
                // (30,25), new box x=25, y=5, w=10, h=40.
                RectangleF rectangleF2 = new RectangleF(pointF2.getX() - (rectangleF.getHeight() / 2.0f), pointF2.getY() - (rectangleF.getWidth() / 2.0f), rectangleF.getHeight(), rectangleF.getWidth());
                createLabelShape.setX(rectangleF2.getX());
                createLabelShape.setY(rectangleF2.getY());
                // Both sides become the larger dimension, so the shape is square. In the example
                // it is 40×40 at (25,5), and the turned text has room either way.
                createLabelShape.setWidth(com.aspose.slides.ms.System.MathUtil.max(rectangleF2.getHeight(), rectangleF2.getWidth()));
                createLabelShape.setHeight(com.aspose.slides.ms.System.MathUtil.max(rectangleF2.getHeight(), rectangleF2.getWidth()));
                break;
            default:
                createLabelShape.setX(rectangleF.getX());
                createLabelShape.setY(rectangleF.getY());
                createLabelShape.setWidth(rectangleF.getWidth());
                createLabelShape.setHeight(rectangleF.getHeight());
                createLabelShape.setRotation(-i);
                break;
        }
        chartLayout.getRenderer3D().renderAutoShape(chartLayout, chartLayout.getChartRectangle().getBounds().toRectangle(), createLabelShape, f, chartLayout.getBaseWall().getDepth());
    }

    /**
     * Draws lineGeometry with an outline built from argbColor and lineFormat, and a fill built
     * from argbColor2 and fillFormat. It is drawn through the 3D renderer at depth f2.
     */
    static void drawOutline(ArgbColor argbColor, ArgbColor argbColor2, ChartLayout obj, LineGeometry lineGeometry, LineFormat lineFormat, FillFormat fillFormat, float f, float f2) {
        LineFormatState lineState = FormatApplier.createLineState(argbColor.copy(), lineFormat, obj, (float) lineFormat.getEffective().getWidth());
        // The line fill built from the geometry replaces the fill that createLineState put on the
        // line state.
        lineState.fillFormat = FormatApplier.createLineFill(argbColor.copy(), (LineFillFormat) lineFormat.getFillFormat(), obj, f, lineGeometry);
        ShapeRenderable fillRenderable = FormatApplier.createFill(argbColor2.copy(), fillFormat, obj, f, lineGeometry);
        // The drawing box starts at the base wall's left edge and top (bottom minus height). It
        // takes the full chart width and height.
        RectangleF rectangleF = new RectangleF(obj.getBaseWall().getX(), obj.getBaseWall().getBottom() - obj.getBaseWall().getHeight(), obj.getChartWidth(), obj.getChartHeight());
        // A deep clone goes to drawGeometry and is disposed in the finally block, so the caller's
        // geometry is neither consumed nor disposed.
        LineGeometry lineGeometry2 = lineGeometry.deepClone();
        try {
            obj.getRenderer3D().drawGeometry(rectangleF.toRectangle(), fillRenderable, lineState, lineGeometry2, 0.0f, f2);
        } finally {
            if (lineGeometry2 != null) {
                lineGeometry2.dispose();
            }
        }
    }

    /**
     * Draws nothing beyond redraw unless the secondary series list is non-empty and has a non-zero
     * maximum level count. This guard also ensures that drawLegend's get_Item(0) finds an entry.
     */
    static void renderChartElements(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        chartLayout.redraw();
        if (chartLayout.getSecondarySeriesList().size() != 0 && ChartLayout.getMaxLevelCount(chartLayout.getSecondarySeriesList()) != 0) {
            chartLayout.plotAreaElement.applyStyles();
            chartLayout.initRenderer();
            // All three surfaces are calculated before any is rendered, then rendered in the order
            // side wall, floor, back wall.
            chartLayout.getSideWall().calculate();
            chartLayout.getFloor().calculate();
            chartLayout.getBackWall().calculate();
            chartLayout.getSideWall().render();
            chartLayout.getFloor().render();
            chartLayout.getBackWall().render();
            ChartGridLineRenderer.renderGridLines(chartLayout);
            drawSeries(chartLayout);
            ChartSeriesLabeler.labelSeries(chartLayout);
            layoutWalls(chartLayout);
            drawDataTable(chartLayout);
            // dispose2 runs after the data table and before the title and legend, so those two are
            // drawn last.
            chartLayout.dispose2();
            drawTitle(chartLayout);
            drawLegend(chartLayout);
        }
    }

    static void renderSurfaces(ChartLayout obj) {
        ChartLayoutEngine.layoutChartElements(obj);
    }

    static void drawTitle(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        if (chartLayout.getChart().hasTitle()) {
            chartLayout.getTitle().drawTitle(chartLayout);
        }
    }

    /**
     * Type codes 30 and 27, or a chart whose points vary in colour, list the legend by points. All
     * other cases list it by series.
     * A pie chart (drawing its first series only) lists its points too, as LegendEntryCollector.buildEntries and
     * LegendEntryCollection.getCount make its entries (listed by series, its point entries
     * were all dropped by orderLegendEntries: nothing drawn).
     */
    static boolean listsPoints(ChartLayout chartLayout) {
        // The size check comes before get_Item(0), so a chart with no series skips the pie test
        // instead of indexing an empty collection.
        return chartLayout.getChart().getType() == 30 || chartLayout.getChart().getType() == 27 || chartLayout.getLegend().isSpecialChart()
                || (chartLayout.getChart().getChartData().getSeries().size() >= 1
                    && ChartTypeCharacterizer.isChartTypePie(chartLayout.getChart().getChartData().getSeries().get_Item(0).getType()));
    }

    static void drawLegend(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        if (chartLayout.getChart().hasLegend()) {
            boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartLayout.getChart().getType());
            // The first secondary series drives the legend in both branches. The per-point branch
            // receives it twice, once as the adapter and once as the series.
            ChartSeriesAdapter2 adapter2 = chartLayout.getSecondarySeriesList().get_Item(0);
            if (listsPoints(chartLayout)) {
                LegendLayoutHelper.drawLegendEntries(adapter2, obj, (Legend) chartLayout.getChart().getLegend(), chartLayout.getSecondarySeriesList().get_Item(0));
            } else {
                LegendLayoutHelper.layoutLegendEntries(chartTypeBar, adapter2, obj, (Legend) chartLayout.getChart().getLegend());
            }
        }
    }

    /**
     * Computes the axis cross positions and the cross-axis scale, then hands off to one renderer
     * chosen by the chart type code. Codes outside the listed groups of four draw no series.
     */
    static void drawSeries(ChartLayout obj) {
        ChartLayout chartLayout = obj;
        boolean chartTypeBar = ChartTypeCharacterizer.isChartTypeBar(chartLayout.getChart().getType());
        int maxLevelCount = ChartLayout.getMaxLevelCount(chartLayout.getSecondarySeriesList());
        // 13 is the target type code for the conversions below
        float horizontalScale = AxisScaleCalculator.computeCrossPosition(com.aspose.slides.internal.runtime.TypeChecker.convert(chartLayout.getBaseWall().getX(), 13), com.aspose.slides.internal.runtime.TypeChecker.convert(chartLayout.getBaseWall().getWidth(), 13), chartTypeBar, chartLayout.getPrimaryCrossAxis());
        double scale = chartLayout.getPrimaryCrossAxis().getScale();
        // The vertical cross position uses the base wall's top (bottom minus height) and its
        // height. The bar group (3, 7, 11, 15) and the column group (6, 10, 14, 18) use it.
        float verticalScale = AxisScaleCalculator.computeCrossPosition(com.aspose.slides.internal.runtime.TypeChecker.convert(chartLayout.getBaseWall().getBottom() - chartLayout.getBaseWall().getHeight(), 13), com.aspose.slides.internal.runtime.TypeChecker.convert(chartLayout.getBaseWall().getHeight(), 13), chartTypeBar, chartLayout.getPrimaryCrossAxis());
        switch (chartLayout.getChart().getType()) {
            case 3:
            case 7:
            case 11:
            case 15:
                Bar3DChartRenderer.renderBars(verticalScale, scale, maxLevelCount, obj);
                return;
            case 4:
            case 8:
            case 12:
            case 16:
                StackedColumn3DRenderer.renderStackedColumns(scale, maxLevelCount, obj);
                return;
            case 5:
            case 9:
            case 13:
            case 17:
                StackedColumn3DRenderer.renderPercentStackedColumns(scale, maxLevelCount, obj);
                return;
            case 6:
            case 10:
            case 14:
            case 18:
                Column3DChartRenderer.renderColumns(verticalScale, scale, maxLevelCount, obj);
                return;
            case 33:
            case 38:
            case 41:
            case 44:
                Bar3DRenderer.layoutClusteredBar(chartLayout, horizontalScale, scale, maxLevelCount);
                return;
            case 36:
            case 39:
            case 42:
            case 45:
                // Stacked and percent-stacked bars get only the layout and level count. They take
                // no cross position or scale.
                Bar3DRenderer.layoutStackedBar(chartLayout, maxLevelCount);
                return;
            case 37:
            case 40:
            case 43:
            case 46:
                Bar3DRenderer.layoutPercentStackedBar(chartLayout, maxLevelCount);
                return;
            default:
                return;
        }
    }
}
