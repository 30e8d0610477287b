/*
 * Copies chart data in both directions between a parsed chart space element tree and an IChart.
 * writeChart fills the chart from the elements in a fixed order: attributes, external data
 * reference, graphic frame, formatting, plot-area content, then title, walls and display settings.
 * writeChartPart goes the other way: attributes (which also create the embedded or linked workbook
 * relationship), graphic frame, formatting, content, then settings. resolveElementId and
 * normalizeState turn plot-area chart elements into integer chart states. A shared table of 3D bar
 * descriptors is built lazily under a lock by getChartTypeMap and searched by resolveElementId.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

// Transfers chart space elements of a chart part into IChart objects and back.
class ChartPptxSerializer {

    // Chart type name lookup table
    final private static com.aspose.slides.internal.util.FormatNameTable chartTypeNames = new com.aspose.slides.internal.util.FormatNameTable("areaChart", "area3DChart", "lineChart", "line3DChart", "stockChart", "radarChart", "scatterChart", "pieChart", "pie3DChart", "doughnutChart", "barChart", "bar3DChart", "ofPieChart", "surfaceChart", "surface3DChart", "bubbleChart");

    // Bar direction, grouping and shape that identify a bar3DChart state
    static class ChartTypeDescriptor {
        /**
         * Takes its arguments in the order chartType, grouping, shape, which differs from the
         * field order below; getChartTypeMap passes them this way, e.g. (2, 4, 3) for state 8.
         */
        public ChartTypeDescriptor(int chartType, int grouping, int shape) {
            this.chartType = chartType;
            this.grouping = grouping;
            this.shape = shape;
        }

        /**
         * Compared with the bar direction value of a bar3DChart element; map entries only hold 1
         * or 2 here.
         */
        private final int chartType;

        public final int getChartType() {
            return chartType;
        }

        /**
         * Compared with the element's shape, which resolveElementId replaces with
         * BoxValueElement.BOX when the element has none; map entries use 0, 1, 3 and 4.
         */
        private final int shape;

        public final int getShape() {
            return shape;
        }

        /**
         * Compared with the element's grouping, which resolveElementId treats as 3 when the
         * element has none.
         */
        private final int grouping;

        public final int getGrouping() {
            return grouping;
        }
    }


    /**
     * Guards the lazy creation of chartTypeCache, so that concurrent first calls to
     * getChartTypeMap build the table only once.
     */
    private static final java.lang.Object chartTypeCacheLock = new java.lang.Object();
    /**
     * Stays null until the first getChartTypeMap call; after that one instance is shared by all
     * callers and is never rebuilt.
     */
    private static Dictionary<Integer, ChartPptxSerializer.ChartTypeDescriptor> chartTypeCache;

    // Collapses chart states that share one serialized form into a representative state
    static int normalizeState(int state, com.aspose.slides.internal.odf.ChartSerElementData ser) {
        // Each state from 0 to 72 either passes through or is replaced by the first member of its
        // group. For example, 11 becomes 3, 40 becomes 37 and 55 becomes 57.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 25:
            case 28:
            case 31:
            case 32:
            case 34:
            case 35:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
                // These states have no equivalents in this switch and are returned unchanged.
                break;
            case 3:
            case 7:
            case 11:
            case 15:
                // States 3, 7, 11 and 15 are the 3D bar entries with direction 2 and grouping 2
                // that differ only in shape (0, 3, 1, 4) in getChartTypeMap, so shape is dropped;
                // the next three groups do the same for groupings 4, 1 and 3.
                state = 3;
                break;
            case 4:
            case 8:
            case 12:
            case 16:
                state = 4;
                break;
            case 5:
            case 9:
            case 13:
            case 17:
                state = 5;
                break;
            case 6:
            case 10:
            case 14:
            case 18:
                state = 6;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // Pairs 22 with 19, 23 with 20 and 24 with 21: in resolveElementId each pair is a
                // line-chart grouping with and without markers. The outer case labels already
                // limit the value to 19..24.
                if (state == 19 || state == 22) {
                    state = 19;
                } else if (state == 20 || state == 23) {
                    state = 20;
                } else if (state == 21 || state == 24) {
                    state = 21;
                } else
                    throw new com.aspose.slides.exceptions.Exception();
                break;
            case 26:
            case 29:
                // Pie states 26 and 29 differ only in whether some series has data points, so both
                // become 26; 27 and 30 do the same for the 3D pie.
                state = 26;
                break;
            case 27:
            case 30:
                state = 27;
                break;
            case 33:
            case 38:
            case 41:
            case 44:
                // The direction-1 3D bar states with grouping 2 collapse across shapes, e.g. 41
                // (shape 1) becomes 33; the next two groups do this for groupings 4 and 1.
                state = 33;
                break;
            case 36:
            case 39:
            case 42:
            case 45:
                state = 36;
                break;
            case 37:
            case 40:
            case 43:
            case 46:
                state = 37;
                break;
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // All five scatter variants chosen in resolveElementId collapse to 57.
                state = 57;
                break;
            case 66:
            case 67:
                state = 66;
                break;
            case 68:
            case 69:
                {
                    // Unlike the other groups, the result here is re-derived from the series: with
                    // no bubble3D value the state is kept as given, otherwise true yields 69 and
                    // false yields 68. For example, 68 with bubble3D true becomes 69.
                    if (ser.getBubble3D() == null)
                        break;
                    if (ser.getBubble3D().getValue())
                        state = 69;
                    else
                        state = 68;
                }
                break;
            case 70:
            case 71:
            case 72:
                // Radar states 70 and 71 become 70, while 72 stays distinct.
                if (state != 72)
                    state = 70;
                break;
            default:
                // Every value from 0 to 72 has a case above, so only states outside that range
                // reach this throw.
                throw new com.aspose.slides.exceptions.Exception();
        }
        return state;
    }

    // Picks the chart state for the chart element at the given index of the plot area
    static int resolveElementId(com.aspose.slides.internal.odf.PlotAreaElementData elem, int index) {
        // Only the chart element at index is examined. Its name picks a branch through
        // chartTypeNames, whose argument order fixes the case numbers, from 0 for areaChart to 15
        // for bubbleChart.
        com.aspose.slides.internal.odf.NamedValue p = elem.getCharts()[index];
        // Kept when a line chart's grouping matches none of the tested values, or when a
        // grouping-2 line chart has no markers.
        int eid = 19;
        switch (ChartPptxSerializer.chartTypeNames.getIndex(p.getName())) {
            case 0: {
                com.aspose.slides.internal.odf.AreaChartData pp = (com.aspose.slides.internal.odf.AreaChartData) p.getValueAsParsableElement();
                // Grouping 3 gives 48 and grouping 1 gives 49; a missing grouping or any other
                // value gives 47.
                eid = pp.getGrouping() != null && pp.getGrouping().getValue() == 3 ? 48 :
                        pp.getGrouping() != null && pp.getGrouping().getValue() == 1 ? 49 : 47;
            }
            break;
            case 1: {
                com.aspose.slides.internal.odf.Area3DChartData pp = (com.aspose.slides.internal.odf.Area3DChartData) p.getValueAsParsableElement();
                // Same rule as the 2D area chart: 51 for grouping 3, 52 for grouping 1, otherwise
                // 50.
                eid = pp.getGrouping() != null && pp.getGrouping().getValue() == 3 ? 51 :
                        pp.getGrouping() != null && pp.getGrouping().getValue() == 1 ? 52 : 50;
            }
            break;
            case 2: {
                com.aspose.slides.internal.odf.LineChartElementData pp = (com.aspose.slides.internal.odf.LineChartElementData) p.getValueAsParsableElement();
                // A series counts as having markers when it has no marker element at all, or when
                // its symbol is present and is not 4; one such series is enough to stop the loop.
                boolean hasMarkerSymbol = false;
                for (com.aspose.slides.internal.odf.ChartSerElementData ser : pp.getSers()) {
                    if (ser.getMarker() == null || ser.getMarker() != null && ser.getMarker().getSymbol() != null && ser.getMarker().getSymbol().getValue() != 4) {
                        hasMarkerSymbol = true;
                        break;
                    }
                }

                // Grouping 2 moves to 22 only when a series has markers or the chart-level marker
                // flag is true, and otherwise keeps 19. For example, all series with symbol 4 and
                // no chart flag stay at 19.
                if (pp.getGrouping().getValue() == 2) {
                    if (hasMarkerSymbol || pp.getMarker() != null && pp.getMarker().getValue())
                        eid = 22;
                } else if (pp.getGrouping().getValue() == 3)
                    eid = hasMarkerSymbol ? 23 : 20;
                else if (pp.getGrouping().getValue() == 1) {
                    // Grouping 3 gives 23 or 20 and grouping 1 gives 24 or 21, depending on
                    // markers; these are the pairs normalizeState merges.
                    eid = hasMarkerSymbol ? 24 : 21;
                }
            }
            break;
            case 3: {
                com.aspose.slides.internal.odf.Line3DChartData pp = (com.aspose.slides.internal.odf.Line3DChartData) p.getValueAsParsableElement();
                // Only grouping 2 is handled for 3D line charts; any other grouping throws
                // NotImplementedException.
                if (pp.getGrouping().getValue() == 2)
                    eid = 25;
                else
                    throw new NotImplementedException();
            }
            break;
            case 4: {
                // Stock charts always map to 58, whatever their content.
                eid = 58;
            }
            break;
            case 5: {
                com.aspose.slides.internal.odf.RadarChartElement pp = (com.aspose.slides.internal.odf.RadarChartElement) p.getValueAsParsableElement();
                // Radar style 3 gives 72 and style 2 gives 71; every other style gives 70.
                eid = pp.getRadarStyle().getValue() == 3 ? 72 : pp.getRadarStyle().getValue() == 2 ? 71 : 70;
            }
            break;
            case 6: {
                com.aspose.slides.internal.odf.ScatterChartElementData pp = (com.aspose.slides.internal.odf.ScatterChartElementData) p.getValueAsParsableElement();
                // Only the first series is consulted. It counts as marker-less when its marker
                // symbol is present and equals 4; an empty series list gives false.
                boolean firstSeriesWithoutMarker = pp.getSers().length > 0 && pp.getSers()[0].getMarker() != null && pp.getSers()[0].getMarker().getSymbol() != null && pp.getSers()[0].getMarker().getSymbol().getValue() == 4;
                // Scatter styles other than 2, 3 and 4 give 55 without markers or 54 with them.
                // Styles 2, 3 and 4 give 57 without markers, 53 when the first series' line fill
                // is named "noFill", and 56 otherwise. For example, style 3 with a first-series
                // symbol of 4 gives 57.
                if (pp.getScatterStyle().getValue() != 3 && pp.getScatterStyle().getValue() != 2 && pp.getScatterStyle().getValue() != 4)
                    eid = firstSeriesWithoutMarker ? 55 : 54;
                else if (firstSeriesWithoutMarker)
                    eid = 57;
                else if (pp.getSers().length > 0 && pp.getSers()[0].getSpPr() != null && pp.getSers()[0].getSpPr().getLn() != null && pp.getSers()[0].getSpPr().getLn().getFill() != null && "noFill".equals(pp.getSers()[0].getSpPr().getLn().getFill().getName()))
                    eid = 53;
                else
                    eid = 56;
            }
            break;
            case 7: {
                com.aspose.slides.internal.odf.PieChartElementData pp = (com.aspose.slides.internal.odf.PieChartElementData) p.getValueAsParsableElement();
                com.aspose.slides.internal.odf.ChartSerElementData[] sers = pp.getSers();
                // The first series carrying data points returns 29 at once; if none does, the pie
                // chart gets 26.
                for (com.aspose.slides.internal.odf.ChartSerElementData ser : sers) {
                    if (ser.getDataPoints() != null) {
                        eid = 29;
                        return eid;
                    }
                }
                eid = 26;
            }
            break;
            case 8: {
                com.aspose.slides.internal.odf.Pie3DChartElement pp = (com.aspose.slides.internal.odf.Pie3DChartElement) p.getValueAsParsableElement();
                com.aspose.slides.internal.odf.ChartSerElementData[] sers = pp.getSers();
                // Same test for the 3D pie: 30 as soon as a series has data points, otherwise 27.
                for (com.aspose.slides.internal.odf.ChartSerElementData ser : sers) {
                    if (ser.getDataPoints() != null) {
                        eid = 30;
                        return eid;
                    }
                }
                eid = 27;
            }
            break;
            case 9: {
                com.aspose.slides.internal.odf.DoughnutChartElementData pp = (com.aspose.slides.internal.odf.DoughnutChartElementData) p.getValueAsParsableElement();
                // Only the first series is checked: data points give 67, and no data points or no
                // series give 66.
                eid = pp.getSers().length > 0 && pp.getSers()[0].getDataPoints() != null ? 67 : 66;
            }
            break;
            case 10: {
                com.aspose.slides.internal.odf.BarChartElementData pp = (com.aspose.slides.internal.odf.BarChartElementData) p.getValueAsParsableElement();
                // 34 is the fallback. Direction 1 with a grouping other than 2 changes it only for
                // grouping 4 (35) or grouping 1 (32). Direction 2 gives 0 for a missing grouping
                // or grouping 2, 1 for grouping 4 and 2 for grouping 1. For example, direction 2
                // with grouping 3 matches nothing and stays 34.
                eid = 34;
                if (pp.getBarDir().getValue() == 1 && (pp.getGrouping() == null || pp.getGrouping().getValue() != 2)) {
                    if (pp.getGrouping() != null && pp.getGrouping().getValue() == 4) {
                        eid = 35;
                    } else if (pp.getGrouping() != null && pp.getGrouping().getValue() == 1) {
                        eid = 32;
                    }
                }
                if (pp.getBarDir().getValue() == 2) {
                    if (pp.getGrouping() == null || pp.getGrouping().getValue() == 2)
                        eid = 0;
                    else if (pp.getGrouping() != null && pp.getGrouping().getValue() == 4)
                        eid = 1;
                    else if (pp.getGrouping() != null && pp.getGrouping().getValue() == 1)
                        eid = 2;
                }
            }
            break;
            case 11: {
                com.aspose.slides.internal.odf.ChartBar3DElement pp = (com.aspose.slides.internal.odf.ChartBar3DElement) p.getValueAsParsableElement();
                // A missing grouping is treated as 3. The map is searched for the entry whose
                // direction, grouping and shape all match, and its key becomes the state.
                int grouping = pp.getGrouping() == null ? 3 : pp.getGrouping().getValue();
                boolean found = false;
                Iterator iterator = getChartTypeMap().iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair entry = (KeyValuePair) iterator.next();
                        // Recomputed on every pass but has the same value each time; a missing
                        // shape is compared as BoxValueElement.BOX.
                        int shape = pp.getShape() != null ? pp.getShape().getValue() : com.aspose.slides.internal.odf.BoxValueElement.BOX;
                        ChartPptxSerializer.ChartTypeDescriptor descriptor = (ChartPptxSerializer.ChartTypeDescriptor) entry.getValue();
                        if (pp.getBarDir().getValue() == descriptor.getChartType() && grouping == descriptor.getGrouping() && shape == descriptor.getShape()) {
                            found = true;
                            eid = (Integer) entry.getKey();
                            break;
                        }
                    }
                } finally {
                    // Sits in finally, so the iterator is disposed whether the loop breaks on a
                    // match, ends, or throws.
                    if (com.aspose.slides.internal.util.TypeHelper.isInstanceOf(iterator, IDisposable.class)) {
                        ((IDisposable) iterator).dispose();
                    }
                }
                // With no matching entry the state falls back to 3. For example, direction 1 with
                // grouping 3 has no map entry, since direction-1 entries only use groupings 1, 2
                // and 4.
                if (!found)
                    eid = 3;
            }
            break;
            case 12: {
                com.aspose.slides.internal.odf.OfPieChartElementData pp = (com.aspose.slides.internal.odf.OfPieChartElementData) p.getValueAsParsableElement();
                // ofPie type 1 gives 28; any other type gives 31.
                eid = pp.getOfPieType().getValue() == 1 ? 28 : 31;
            }
            break;
            case 13: {
                com.aspose.slides.internal.odf.SurfaceChartElementData pp = (com.aspose.slides.internal.odf.SurfaceChartElementData) p.getValueAsParsableElement();
                // A wireframe flag that is present and true gives 65; a missing or false flag
                // gives 64.
                eid = pp.getWireframe() != null && pp.getWireframe().getValue() ? 65 : 64;
            }
            break;
            case 14: {
                com.aspose.slides.internal.odf.Surface3DChartElementData pp = (com.aspose.slides.internal.odf.Surface3DChartElementData) p.getValueAsParsableElement();
                // Same rule for the 3D surface: 63 for wireframe, otherwise 62.
                eid = pp.getWireframe() != null && pp.getWireframe().getValue() ? 63 : 62;
            }
            break;
            case 15: {
                com.aspose.slides.internal.odf.BubbleChartElementData pp = (com.aspose.slides.internal.odf.BubbleChartElementData) p.getValueAsParsableElement();
                // The chart-level bubble3D flag wins when present. Otherwise the first series'
                // flag is used, and having no series counts as false. True gives 69 and false
                // gives 68.
                boolean flag = pp.getBubble3D() != null ? pp.getBubble3D().getValue() : pp.getSerArray().length > 0 && pp.getSerArray()[0].getBubble3D() != null && pp.getSerArray()[0].getBubble3D().getValue();
                eid = flag ? 69 : 68;
            }
            break;
            default:
                throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", p.getName(), "\""));
        }
        return eid;
    }

    // Takes worksheet numbers until one has no embedded part yet
    private static int findFreeWorksheetIndex(final String extension, final com.aspose.slides.PptxSerializationContext pptx) {
        // Each attempt draws a new number from nextPictureId rather than reusing k.
        int k = pptx.nextPictureId();
        // The anonymous predicate reads the candidate path through this final one-element array.
        final String[] path = new String[1];
        // The path joins the fixed embeddings prefix, the number and the extension; for example, k
        // = 3 with ".xlsx" ends in "Worksheet3.xlsx".
        path[0] = com.aspose.slides.ms.System.StringHelper.concat("/ppt/embeddings/Microsoft_Excel_Worksheet", com.aspose.slides.ms.System.IntHelper.toString(k), extension);
        int idx = com.aspose.slides.ms.System.ArrayHelper.findIndex(pptx.getContext().getEntries(), new com.aspose.slides.ms.System.Predicate() {
            public boolean matches(com.aspose.slides.internal.packaging.RelatedPart obj) {
                return com.aspose.slides.ms.System.StringHelper.eq(obj.getName(), path[0]);
            }

            @Override
            public boolean invoke(Object o) {
                // The generic predicate interface passes Object, so invoke casts each entry and
                // delegates to matches.
                return matches((com.aspose.slides.internal.packaging.RelatedPart) o);
            }
        });
        // When a package entry already has that name, the method recurses with the next number, so
        // the recursion depth grows with the number of consecutive taken names.
        if (idx != -1)
            return findFreeWorksheetIndex(extension, pptx);
        return k;
    }

    // Maps 3D bar states to their bar direction, grouping and shape
    static Dictionary<Integer, ChartPptxSerializer.ChartTypeDescriptor> getChartTypeMap() {
        // Creation and filling both happen inside the lock, so no caller can observe a partly
        // filled table.
        synchronized (chartTypeCacheLock) {
            if (chartTypeCache == null) {
                chartTypeCache = new Dictionary<Integer, ChartPptxSerializer.ChartTypeDescriptor>();
                // The key is the chart state and the value is (direction, grouping, shape). Keys 3
                // to 18 use direction 2 with groupings 1 to 4 and shapes 0, 1, 3 and 4. Keys 33 to
                // 46 use direction 1 with groupings 1, 2 and 4 only. Keys 34 and 35 are absent
                // because resolveElementId assigns them to 2D bar charts.
                chartTypeCache.addItem(3, new ChartPptxSerializer.ChartTypeDescriptor(2, 2, 0));
                chartTypeCache.addItem(4, new ChartPptxSerializer.ChartTypeDescriptor(2, 4, 0));
                chartTypeCache.addItem(5, new ChartPptxSerializer.ChartTypeDescriptor(2, 1, 0));
                chartTypeCache.addItem(6, new ChartPptxSerializer.ChartTypeDescriptor(2, 3, 0));
                chartTypeCache.addItem(7, new ChartPptxSerializer.ChartTypeDescriptor(2, 2, 3));
                chartTypeCache.addItem(8, new ChartPptxSerializer.ChartTypeDescriptor(2, 4, 3));
                chartTypeCache.addItem(9, new ChartPptxSerializer.ChartTypeDescriptor(2, 1, 3));
                chartTypeCache.addItem(10, new ChartPptxSerializer.ChartTypeDescriptor(2, 3, 3));
                chartTypeCache.addItem(11, new ChartPptxSerializer.ChartTypeDescriptor(2, 2, 1));
                chartTypeCache.addItem(12, new ChartPptxSerializer.ChartTypeDescriptor(2, 4, 1));
                chartTypeCache.addItem(13, new ChartPptxSerializer.ChartTypeDescriptor(2, 1, 1));
                chartTypeCache.addItem(14, new ChartPptxSerializer.ChartTypeDescriptor(2, 3, 1));
                chartTypeCache.addItem(15, new ChartPptxSerializer.ChartTypeDescriptor(2, 2, 4));
                chartTypeCache.addItem(16, new ChartPptxSerializer.ChartTypeDescriptor(2, 4, 4));
                chartTypeCache.addItem(17, new ChartPptxSerializer.ChartTypeDescriptor(2, 1, 4));
                chartTypeCache.addItem(18, new ChartPptxSerializer.ChartTypeDescriptor(2, 3, 4));
                chartTypeCache.addItem(33, new ChartPptxSerializer.ChartTypeDescriptor(1, 2, 0));
                chartTypeCache.addItem(36, new ChartPptxSerializer.ChartTypeDescriptor(1, 4, 0));
                chartTypeCache.addItem(37, new ChartPptxSerializer.ChartTypeDescriptor(1, 1, 0));
                chartTypeCache.addItem(38, new ChartPptxSerializer.ChartTypeDescriptor(1, 2, 3));
                chartTypeCache.addItem(39, new ChartPptxSerializer.ChartTypeDescriptor(1, 4, 3));
                chartTypeCache.addItem(40, new ChartPptxSerializer.ChartTypeDescriptor(1, 1, 3));
                chartTypeCache.addItem(41, new ChartPptxSerializer.ChartTypeDescriptor(1, 2, 1));
                chartTypeCache.addItem(42, new ChartPptxSerializer.ChartTypeDescriptor(1, 4, 1));
                chartTypeCache.addItem(44, new ChartPptxSerializer.ChartTypeDescriptor(1, 2, 4));
                chartTypeCache.addItem(45, new ChartPptxSerializer.ChartTypeDescriptor(1, 4, 4));
                chartTypeCache.addItem(46, new ChartPptxSerializer.ChartTypeDescriptor(1, 1, 4));
                // Every key has a distinct triple, so at most one entry can match in
                // resolveElementId and insertion order does not change the result.
                chartTypeCache.addItem(43, new ChartPptxSerializer.ChartTypeDescriptor(1, 1, 1));
            }
        }
        return chartTypeCache;
    }

    static void writeChartDataSource(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.GraphicFrameElement gfe, com.aspose.slides.LayoutRenderer context) {
        // The read context's relationships are temporarily swapped for context.getParts(), so
        // GraphicFrameSerializer.read resolves ids against them; the previous collection is put
        // back afterwards.
        com.aspose.slides.MathReadContext mrc = context.getReadContext();
        com.aspose.slides.internal.packaging.RelationshipCollection oldParts = mrc.getRelationships();
        mrc.setRelationships(context.getParts());
        com.aspose.slides.GraphicFrameSerializer.read((GraphicalObject) ach, gfe, context);
        mrc.setRelationships(oldParts);
    }

    public static void writeChartSeriesSource(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.GraphicFrameElement gfe, com.aspose.slides.ThemeContext context) {
        // Mirrors writeChartDataSource for writing: the serialization context's related parts are
        // swapped for context.getParts() around GraphicFrameSerializer.write and then restored.
        com.aspose.slides.PptxSerializationContext ctx = context.getPptxContext();
        com.aspose.slides.internal.packaging.RelationshipCollection oldParts = ctx.getRelatedParts();
        ctx.setRelatedParts(context.getParts());
        com.aspose.slides.GraphicFrameSerializer.write((GraphicalObject) ach, gfe, context.getPptxContext());
        ctx.setRelatedParts(oldParts);
    }

    public static void writeChart(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.GraphicFrameElement gfe, com.aspose.slides.internal.odf.ChartSpaceElementData cse, ChartPartContext context) {
        // A null chart space leaves the chart untouched.
        if (cse == null)
            return;

        // Attributes must come first: readChartAttributes stores the external data element as the
        // value format, whose relationship id applyExternalDataRef then looks up.
        readChartAttributes(ach, cse, context.getContext().getReadContext());
        applyExternalDataRef(ach, cse, context.getContext().getReadContext());
        writeChartDataSource(ach, gfe, context.getContext());
        writeChartFormatting(ach, cse, context.getContext());
        writeChartContent(ach, cse.getChart().getPlotArea(), context);
        // Settings run after content, so the automatic-title rule sees the series count and names
        // that exist once content has been read.
        writeChartSettings(ach, cse.getChart(), context.getContext().getReadContext());
    }


    private static void writeChartSettings(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartElementData ce, com.aspose.slides.MathReadContext context) {
        // With no title element in the chart, the title stays off unless the automatic-title rule
        // below applies.
        ChartTitleSerializer.readTitle(ach.getChartTitle(), ce.getTitle(), context);
        if (ce.getTitle() == null) {
            String sn = null;
            // Finds the first series' name; a workbook in state 2 reads it through
            // getName().toString(), any other state through getNameValue(). With no series the
            // name stays null, and no automatic title follows.
            if (ach.getChartData().getSeries().size() > 0) {
                if (((ChartData) ach.getChartData()).getWorkbookState().getState() != 2)
                    sn = ((ChartSeries) ach.getChartData().getSeries().get_Item(0)).getNameValue();
                else
                    sn = ach.getChartData().getSeries().get_Item(0).getName().toString();
            }

            // A single named series gets an automatic title unless it was deleted
            if (ce.getAutoTitleDeleted() != null && !ce.getAutoTitleDeleted().getValue()
                    && ach.getChartData().getSeries().size() == 1 && !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(sn))
                ach.setTitle(true);
        } else
            ach.setTitle(true);

        // Floor, back wall and side wall are each read from their own element; View3D settings
        // follow.
        ChartWallSerializer.readWall(ach.getFloor(), ce.getFloor(), context);
        ChartWallSerializer.readWall(ach.getBackWall(), ce.getBackWall(), context);
        ChartWallSerializer.readWall(ach.getSideWall(), ce.getSideWall(), context);
        View3DSerializer.writeView3D(ach, ce.getView3D(), context);

        // Each of these three values is applied only when its element is present; otherwise the
        // chart keeps its current value.
        if (ce.getPlotVisOnly() != null)
            ach.setPlotVisibleCellsOnly(ce.getPlotVisOnly().getValue());
        if (ce.getDispBlanksAs() != null)
            ach.setDisplayBlanksAs(ce.getDispBlanksAs().getValue());
        if (ce.getShowDLblsOverMax() != null)
            ach.setShowDataLabelsOverMaximum(ce.getShowDLblsOverMax().getValue());
    }

    private static void readChartSettings(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartElementData ce, com.aspose.slides.PptxSerializationContext context) {
        // autoTitleDeleted is written as the inverse of hasTitle. An untitled chart therefore
        // writes true, which writeChartSettings will not treat as a request for an automatic title
        // when the file is read back.
        if (ach.hasTitle()) {
            ChartTitleSerializer.writeTitle(ach.getChartTitle(), ce.getTitleDefinition(), context);
            ce.getAutoTitleDeletedAdder().getOrCreate().setValue(false);
        } else {
            ce.getAutoTitleDeletedAdder().getOrCreate().setValue(true);
        }

        ChartWallSerializer.writeWall(ach.getFloor(), ce.getFloorAdder(), context);
        ChartWallSerializer.writeWall(ach.getBackWall(), ce.getBackWallAdder(), context);
        ChartWallSerializer.writeWall(ach.getSideWall(), ce.getSideWallAdder(), context);
        View3DSerializer.readView3D(ach, ce.getView3DAdder(), context);

        // Unlike the reading side, which skips absent elements, these three values are always
        // written.
        ce.getPlotVisOnlyAdder().getOrCreate().setValue(ach.getPlotVisibleCellsOnly());
        ce.getDispBlanksAsAdder().getOrCreate().setValue(ach.getDisplayBlanksAs());
        ce.getShowDLblsOverMaxAdder().getOrCreate().setValue(ach.getShowDataLabelsOverMaximum());
    }

    private static void writeChartContent(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.PlotAreaElementData pae, ChartPartContext context) {
        com.aspose.slides.MathReadContext ctx = context.getContext().getReadContext();

        // Loading order is data table, plot area, workbook refresh from series, chart data
        // content, then axes. The axes come last, after the plot area has been read.
        DataTableSerializer.writeDataTable(ach, pae.getDTable(), ctx);
        com.aspose.slides.PlotAreaConverter.toPlotArea(ach.getPlotArea(), pae, ctx);
        ChartDataPopulator.updateWorkbookFromSeries(ach, ctx, pae);
        ChartDataUpdater.writeChartDataContent(ach.getChartData(), pae, context);
        // a chart made by ShapeCollection.addChart has no axes yet: it takes those the plot area holds
        if (ach.getAxes() == null)
            ((Chart) ach).setAxes(AxesSerializer.createAxes((Chart) ach, pae));
        AxesSerializer.writeAxes(ach.getAxes(), pae, context);
    }

    private static void readChartContent(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.PlotAreaElementData pae, IdContext context) {

        com.aspose.slides.PptxSerializationContext ctx = context.getContext().getPptxContext();
        // A workbook in state 2 is marked dirty while the content is written; the finally block
        // clears the flag even when a step throws.
        if (((ChartData) ach.getChartData()).getWorkbookState().getState() == 2)
            ((ChartDataWorkbook) ach.getChartData().getChartDataWorkbook()).setDirty(true);
        try {
            DataTableSerializer.readDataTable(ach, pae.getDTableFactory(), ctx);
            com.aspose.slides.PlotAreaConverter.fromPlotArea(ach.getPlotArea(), pae, ctx);
            AxesSerializer.readAxes(ach, pae, ctx);
            ChartDataUpdater.readChartDataContent(ach, pae, context);
        } finally {
            if (((ChartData) ach.getChartData()).getWorkbookState().getState() == 2)
                ((ChartDataWorkbook) ach.getChartData().getChartDataWorkbook()).setDirty(false);
        }
    }

    private static void readChartAttributes(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, com.aspose.slides.MathReadContext context) {
        com.aspose.slides.Chart chartInt = (com.aspose.slides.Chart) ach;
        com.aspose.slides.ChartElementSettings settings = chartInt.getSettings();
        // A missing date1904 element counts as false, and a missing lang element leaves the name
        // null.
        settings.setEnabled(cse.getDate1904() != null && cse.getDate1904().getValue());
        settings.setName(cse.getLang() == null ? null : cse.getLang().getValue());
        settings.setPivotSource(cse.getPivotSource());
        settings.setProtection(cse.getProtection());
        settings.setPrintSettings(cse.getPrintSettings());

        com.aspose.slides.internal.odf.ChartElementData ce = cse.getChart();
        // The axis element and the chart space's extension list are kept in settings so that
        // writeChartAttributes can write them back.
        settings.setAxis(ce.getAxis());
        settings.setDataLabels(cse.getExtLst());

        settings.setLineFormat(ce.getLineFormat());

        // The line format element is wrapped to read a data display option, which is applied to
        // settings only when present.
        com.aspose.slides.internal.odf.DataDisplayOptionsExtension text = new com.aspose.slides.internal.odf.DataDisplayOptionsExtension(ce.getLineFormat());
        if (text.getDataDisplayOptions() != null)
            settings.setVisible(text.getDataDisplayOptions().getValue());

        com.aspose.slides.ClrMapOverrideSerializer.readClrMapOverride(chartInt, cse.getClrMapOvr());

        com.aspose.slides.AlternateSerializer.readMisc(ach, ce.getChartMisc());

        // The external data element is kept as the value format; applyExternalDataRef later
        // resolves its relationship id, and writeChartAttributes reuses it when writing.
        if (cse.getExternalData() != null)
            settings.setValueFormat(cse.getExternalData());
    }

    private static void writeChartAttributes(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, com.aspose.slides.PptxSerializationContext context) {
        com.aspose.slides.Chart chartInt = (com.aspose.slides.Chart) ach;
        com.aspose.slides.ChartElementSettings settings = chartInt.getSettings();
        // date1904 is always written, while lang is written only when the name is not null.
        cse.getDate1904Adder().getOrCreate().setValue(settings.isEnabled());

        if (settings.getName() != null)
            cse.getLangAdder().getOrCreate().setValue(settings.getName());

        // The pivot source, protection, print settings, axis, extension list and line format held
        // in settings are written back to their elements.
        cse.getPivotSourceSetter().getOrCreate(settings.getPivotSource());
        cse.getProtectionSetter().getOrCreate(settings.getProtection());
        cse.getPrintSettingsSetter().getOrCreate(settings.getPrintSettings());

        com.aspose.slides.internal.odf.ChartElementData ce = cse.getChart();
        ce.getAxisSetter().getOrCreate(settings.getAxis());
        cse.getExtLstSetter().getOrCreate(settings.getDataLabels());
        ce.getLineFormatSetter().getOrCreate(settings.getLineFormat());

        com.aspose.slides.ClrMapOverrideSerializer.writeClrMapOverride(chartInt, cse.getClrMapOvrAdder());

        com.aspose.slides.AlternateSerializer.writeRotation3D(ach.getRotation3D(), ce.getRotation3D());

        com.aspose.slides.ChartData cd = (com.aspose.slides.ChartData) ach.getChartData();
        // True only when the workbook state is 2. The flag selects the file extension source,
        // which bytes are embedded, and whether a linked local file is rewritten.
        boolean fixApostropheInRelationLink;
        if (cd.getWorkbookState().getState() == 2)
            fixApostropheInRelationLink = true;
        else
            fixApostropheInRelationLink = false;

        com.aspose.slides.internal.packaging.BinaryPartBase wbPart;
        // Effective mode 1 gets a macro-enabled sheet part and mode 4 a binary sheet part; every
        // other mode gets a plain workbook part. The extension switch below uses the same modes.
        switch (cd.getWorkbookState().getEffectiveMode()) {
            case 1:
                wbPart = new com.aspose.slides.internal.packaging.MacroEnabledSheetPart();
                break;
            case 4:
                wbPart = new com.aspose.slides.internal.packaging.BinarySheetPart();
                break;
            default:
                wbPart = new com.aspose.slides.internal.packaging.WorkbookPart();
                break;
        }
        com.aspose.slides.internal.packaging.PackageRelationship pi;

        // The stored value format is written as the external data element. When that leaves none,
        // an empty one is added, so the relationship id can be set on it below.
        cse.getExternalDataSetter().getOrCreate(settings.getValueFormat());
        if (cse.getExternalData() == null)
            cse.getExternalDataAdder().getOrCreate();

        // The position comes from the relationship target mode stored by applyExternalDataRef; any
        // value other than 1 embeds the workbook as a package part.
        if (settings.getPosition() != 1) {
            // Embedded workbook
            String ext;
            if (fixApostropheInRelationLink)
                ext = ((ChartDataWorkbook) cd.getChartDataWorkbook()).getExtension();
            else {
                switch (cd.getWorkbookState().getEffectiveMode()) {
                    case 1:
                        ext = ".xlsm";
                        break;
                    case 4:
                        ext = ".xlsb";
                        break;
                    default:
                        ext = ".xlsx";
                        break;
                }
            }

            // The free number is found first, and then the part is created under the same path
            // formula, so its name is one no existing entry uses.
            int pid = findFreeWorksheetIndex(ext, context);
            com.aspose.slides.internal.packaging.RelatedPart part = context.getContext().createPart(com.aspose.slides.ms.System.StringHelper.concat("/ppt/embeddings/Microsoft_Excel_Worksheet", com.aspose.slides.ms.System.IntHelper.toString(pid), ext), null, wbPart);

            com.aspose.slides.ChartWorkbookState cws = cd.getWorkbookState();

            // State 2 embeds the workbook bytes; other states embed the stored embedded data.
            if (fixApostropheInRelationLink)
                part.setContent(cws.getWorkbookBytes().toArray());
            else
                part.setContent(cws.getEmbeddedData().toArray());

            pi = context.getRelatedParts().addRelatedPart(part);
        } else {
            // Linked workbook
            if (settings.getTitle() == null)
                settings.setTitle(com.aspose.slides.internal.packaging.ChartTitleDefaults.DEFAULT_TITLE.getText());

            String link = com.aspose.slides.ChartUriHelper.normalizeUri(cd.getWorkbookState().getExternalPath());
            pi = context.getRelatedParts().addExternalRelationship(settings.getTitle(), com.aspose.slides.ms.System.StringHelper.startsWith(link, "file:///") ? com.aspose.slides.ms.System.StringHelper.replace(link, " ", "%20") : link, (byte) 1);

            // For state 2 with a local link, the current workbook stream is written over the
            // linked file, but only when that file already exists. The path is the link without
            // its scheme prefix, with spaces not encoded.
            if (fixApostropheInRelationLink && com.aspose.slides.ms.System.StringHelper.startsWith(link, "file:///")) {
                com.aspose.slides.internal.io.LocalFile fileHandle = new com.aspose.slides.internal.io.LocalFile(com.aspose.slides.ms.System.StringHelper.replace(link, "file:///", com.aspose.slides.ms.System.StringHelper.EMPTY));

                if (fileHandle.exists()) {
                    byte[] bytes = ((com.aspose.slides.ChartData) ach.getChartData()).getWorkbookStream().toArray();
                    fileHandle.createDirectory();

                    com.aspose.slides.internal.io.FileStream fs = new com.aspose.slides.internal.io.FileStream(fileHandle.getPath(), 1);
                    try {
                        fs.write(bytes, 0, bytes.length);
                    } finally {
                        // Disposal is in finally, so the stream is released even if the write
                        // throws.
                        fs.dispose();
                    }
                }
            }
        }

        // pi is the relationship of either the embedded part or the external link, whichever
        // branch ran.
        if (cse.getExternalData() != null)
            cse.getExternalData().setRelationshipId(pi.getRelationshipId());

        // Target mode 1, as passed for linked workbooks, requires an autoUpdate element. Its value
        // comes from the stored value format, or is false when there is none. For example, a
        // linked workbook with no stored format writes autoUpdate false.
        if (pi.getTargetMode() == 1) {
            boolean autoUpdate = false;

            if (settings.getValueFormat() != null) {
                if (settings.getValueFormat().getAutoUpdate() != null) {
                    autoUpdate = settings.getValueFormat().getAutoUpdate().getValue();
                }

                if (cse.getExternalData().getAutoUpdate() == null) {
                    cse.getExternalData().getAutoUpdateAdder().getOrCreate();
                }
            } else {
                if (cse.getExternalData().getAutoUpdate() == null)
                    cse.getExternalData().getAutoUpdateAdder().getOrCreate();
            }

            cse.getExternalData().getAutoUpdate().setValue(autoUpdate);
        }
    }

    private static void writeChartFormatting(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, com.aspose.slides.LayoutRenderer context) {
        // A missing roundedCorners element counts as false.
        ach.setRoundedCorners(cse.getRoundedCorners() == null ? false : cse.getRoundedCorners().getValue());
        MathReadContext mrc = context.getReadContext();
        com.aspose.slides.ChartStyleSerializer.writeChartStyle(ach, cse.getStyle());
        com.aspose.slides.ShapeSerializer.applyShapeFormat((IShape) ach, cse.getSpPr(), mrc);
        com.aspose.slides.TxPrSerializer.read(ach.getTextFormat(), cse.getTxPr(), mrc);

        // The override theme is initialized after style, shape and text properties have been read.
        com.aspose.slides.ThemeOverrideHelper.initializeOverrideTheme(ach.getThemeManager(), mrc);

        if (cse.getUserShapes() != null) {
            // The rendering flag stays true only while user shapes load from the drawing part,
            // which is found through the chart's relationship id.
            context.setRendering(true);
            ChartUserShapes userShapes = new ChartUserShapes(mrc.getRelationships().getRelationshipById(cse.getUserShapes().getValue()).getTargetPart(), mrc);
            userShapes.loadUserShapes(ach, context);
            context.setRendering(false);
        }
    }

    private static void writeChartFormat(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, IdContext context) {
        com.aspose.slides.PptxSerializationContext ctx = context.getContext().getPptxContext();
        // roundedCorners is always written, even when false.
        cse.getRoundedCornersAdder().getOrCreate().setValue(ach.hasRoundedCorners());

        com.aspose.slides.ChartStyleSerializer.readChartStyle(ach, cse.getStyleAdder().getOrCreate());

        // spPr is created only when the chart has a fill type other than -1, a defined line
        // format, effects, or a defined 3D format. A chart with none of these writes no spPr
        // element.
        if (ach.getFillFormat().getFillType() != -1 || !ach.getLineFormat().isFormatNotDefined() || !ach.getEffectFormat().isNoEffects() || ThreeDFormatPPTXSerialization.isDefined(ach.getThreeDFormat(), true)) {
            com.aspose.slides.internal.odf.ShapeProperties spp = cse.getSpPrAdder().getOrCreate();

            com.aspose.slides.FillFormatXml.writeFill(ach.getFillFormat(), spp.getFillPropertiesFactory(), ctx);
            com.aspose.slides.LineFormatPPTXSerialization.write(ach.getLineFormat(), spp.getLnFactory());
            com.aspose.slides.EffectFormatPPTXSerialization.write(ach.getEffectFormat(), spp.getEffectPropertiesFactory(), ctx);
            com.aspose.slides.ThreeDFormatPPTXSerialization.write(ach.getThreeDFormat(), spp.getScene3dFactory(), spp.getSp3dFactory(), null);
        }

        // Text properties and the override theme are written whether or not spPr was created.
        com.aspose.slides.TxPrSerializer.write(ach.getTextFormat(), cse.getTxPrAdder(), ctx);

        com.aspose.slides.ThemeOverrideHelper.applyOverrideTheme(ach.getThemeManager(), ctx.getRelatedParts(), ctx);

        // A drawing part is created only when there is at least one user shape.
        if (ach.getUserShapes() != null && ach.getUserShapes().getShapes().size() > 0) {
            // The {0} in the name pattern is filled with a key from ctx.nextTagId(). The delegate
            // id combines ctx's identity hash with a fixed string, so it differs between context
            // instances.
            com.aspose.slides.internal.packaging.RelatedPart part = ctx.getContext().createPart("/ppt/drawings/drawing{0}.xml", new com.aspose.slides.internal.packaging.FileFormatLoader.Context2() {
                @Override
                public int getKey() {
                    return ctx.nextTagId();
                }

                @Override
                public String getDelegateId() {
                    return System.identityHashCode(ctx) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextDrawingFileNumber()";
                }
            },
                    new com.aspose.slides.internal.packaging.ChartShapesPart());
            ChartUserShapes userShape = new ChartUserShapes(part, ctx);
            userShape.saveUserShapes(ach, context);

            // The shapes are saved into the new part before it is related to the chart, and the
            // resulting relationship id is stored in the userShapes element.
            cse.getUserShapesAdder().getOrCreate().setValue(ctx.getRelatedParts().addRelatedPart(part).getRelationshipId());
        }
    }

    public static void writeChartPart(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, com.aspose.slides.internal.odf.GraphicFrameElement gfe, IdContext context) {

        // Attributes come first because they create the workbook part or link and set the external
        // data relationship id; format, content and settings follow.
        writeChartAttributes(ach, cse, context.getContext().getPptxContext());
        writeChartSeriesSource(ach, gfe, context.getContext());
        writeChartFormat(ach, cse, context);
        readChartContent(ach, cse.getChart().getPlotArea(), context);
        readChartSettings(ach, cse.getChart(), context.getContext().getPptxContext());
    }

    private static void applyExternalDataRef(com.aspose.slides.IChart ach, com.aspose.slides.internal.odf.ChartSpaceElementData cse, com.aspose.slides.MathReadContext context) {
        com.aspose.slides.Chart chart = (com.aspose.slides.Chart) ach;
        com.aspose.slides.ChartElementSettings settings = chart.getSettings();

        // Nothing happens without an external data element. An id that resolves to no relationship
        // also leaves position, description and title unchanged.
        if (cse.getExternalData() != null) {
            // The relationship's target mode, target and type are what writing the external data
            // reference stores as position, description and title.
            com.aspose.slides.internal.packaging.Relationship pi = context.getRelationships().getRelationshipById(settings.getValueFormat().getRelationshipId());
            if (pi != null) {
                // The target mode is narrowed to a byte. writeChartAttributes treats position 1 as
                // a linked workbook and any other value as embedded, so a mode of 1 round-trips as
                // a link.
                settings.setPosition((byte) pi.getTargetMode());
                settings.setDescription(pi.getTarget());
                settings.setTitle(pi.getType().getUri());
            }
        }
    }
}
