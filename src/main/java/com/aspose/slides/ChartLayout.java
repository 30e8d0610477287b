/*
 * Builds the layout state a chart needs before it is drawn. The constructor wraps each series and
 * sorts it into a primary or secondary group, creates the legend, data table, title, axes and 3D
 * walls, and turns the chart's categories into a tree of CategoryNode objects. That tree is then
 * split into per-level groups and a flat list of leaves. The axes chosen depend on the composition
 * type of the first series in each group, and a category axis of type 1 can be switched to type 0
 * when its labels hold non-numeric text. The drawing helpers outline or fill the chart rectangle,
 * and initRenderer must run before getRenderer3D or dispose2 is used.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class ChartLayout
{
    /**
     * Axis built from the secondary series group; createAxes can also set it while handling the
     * primary group, and a later secondary call replaces it.
     */
    private AxisLayout secondaryAxis;

    /**
     * Axis that crosses primaryAxis; it is built with kind 2, while primaryAxis uses kind 0.
     */
    private AxisLayout primaryCrossAxis;

    /**
     * Holds the full category tree until the constructor replaces it with the flat list of leaf
     * nodes from getLeafCategories.
     */
    private List<CategoryNode> primaryCategories;

    private AxisLayout secondaryCrossAxis;

    /**
     * When the chart data does not use secondary categories, this first points at the same tree as
     * primaryCategories; after the leaf step each field gets its own list holding the same leaf
     * nodes.
     */
    private List<CategoryNode> secondaryCategories;

    /**
     * Set to an empty list by the constructor and never filled in this class.
     */
    private List<CategoryNode> primaryLabels;

    /**
     * Object which draws the side wall of a 3D chart.
     */
    private ChartWallRenderContext sideWall;

    /**
     * One list per non-leaf grouping level, outermost first, as returned by splitByLevel; it is
     * null when the categories have one level or none.
     */
    private List<CategoryNode>[] primaryGroups;

    private List<CategoryNode>[] secondaryGroups;

    private ChartWallRenderContext backWall;

    private ChartWallRenderContext baseWall;

    private ChartWallRenderContext floor;

    /**
     * Exposed through hasCrossAxes; nothing in this class sets it apart from setUseCrossAxes.
     */
    private boolean useCrossAxes;


    /**
     * Written and read only through setDepth and getDepth; the constructor leaves it at 0.
     */
    private float depth;

    private RenderGraphics renderContext;
    
    private AxisLayout primaryAxis;


     /**
      * Created by initRenderer and set back to null by dispose2; getRenderer3D throws while it is
      * null.
      */
     private SlideShapeRenderer renderer3D;


    private FormatContext formatContext;

    /**
     * Every series wrapper in the order of the chart's series groups, both primary and secondary.
     */
    private List<ChartSeriesAdapter2> seriesWrappers;

    private List<ChartSeriesAdapter2> primarySeries;

    private List<ChartSeriesAdapter2> secondarySeries;

    /**
     * Starts as true in the constructor and is changed only through setEnabled.
     */
    private boolean enabled;

    private Chart chart;

    private LegendEntryCollector legend;

    private DataTableLayout dataTable;

    private ChartTitleRenderer title;

    private AxisLayout seriesAxis;

    /**
     * Formatter for the plot area, built once in the constructor and read directly by other code
     * in the package.
     */
    ChartElementFormatter plotAreaElement;

    /**
     * Builds the whole layout in a fixed order: wrap the series, create the legend, data table,
     * title, axes and walls, then build and pad the categories, and finally sync the axes and fix
     * the category axis types. When the chart has no series it returns early, leaving the axes,
     * legend, title, walls and category lists null.
     */
    ChartLayout(Chart chart, RenderGraphics renderContext, FormatContext formatContext)
    {
        this.seriesWrappers = new List<ChartSeriesAdapter2>();
        this.primarySeries = new List<ChartSeriesAdapter2>();
        this.secondarySeries = new List<ChartSeriesAdapter2>();

        this.enabled = true;

        this.chart = chart;
        setRenderContext(renderContext);
        setFormatContext(formatContext);

        // Series are visited group by group, so seriesWrappers keeps the chart's group order, and
        // each wrapper also lands in exactly one of primarySeries or secondarySeries.
        Iterator groupIterator = getChart().getChartData().getSeriesGroups().iterator();
        try
        {
            while (groupIterator.hasNext())
            {
                Iterator seriesIterator = ((ChartSeriesGroup) groupIterator.next()).getSeries().iterator();
                try
                {
                    while (seriesIterator.hasNext())
                    {
                        ChartSeries ser = (ChartSeries) seriesIterator.next();
                        ChartSeriesAdapter2 wrappedSeries = new ChartSeriesAdapter2(ser, this);

                        this.seriesWrappers.addItem(wrappedSeries);

                        (wrappedSeries.getSeries().getPlotOnSecondAxis() ? this.secondarySeries : this.primarySeries).addItem(wrappedSeries);
                    }
                }
                finally
                {
                    // The iterator is disposed only when it implements IDisposable; the finally
                    // block makes this happen even when wrapping a series throws.
                    if (TypeChecker.isInstance(seriesIterator, IDisposable.class))
                    {
                        ((IDisposable) seriesIterator).dispose();
                    }
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstance(groupIterator, IDisposable.class))
            {
                ((IDisposable) groupIterator).dispose();
            }
        }

        // With no series there is nothing to lay out, so every later step is skipped.
        if (this.primarySeries.size() == 0 && this.secondarySeries.size() == 0)
        {
            return;
        }

        // A 3D chart always gets a legend collector, even when the chart has no legend, as the
        // data table and title below do too.
        if (this.chart.hasLegend() || ChartTypeCharacterizer.is3DChart(this.chart.getType()))
        {
            this.legend = new LegendEntryCollector((Legend) this.chart.getLegend(), this);
        }

        if (this.chart.hasDataTable() || ChartTypeCharacterizer.is3DChart(this.chart.getType()))
        {
            this.dataTable = new DataTableLayout((DataTable) this.chart.getChartDataTable(), this);
        }

        if (this.chart.hasTitle() || ChartTypeCharacterizer.is3DChart(this.chart.getType()))
        {
            this.title = new ChartTitleRenderer((ChartTitle) this.chart.getChartTitle(), this, true);
        }

        // init axes
        createAxes(chart, this.primarySeries, false);
        // The secondary call runs second and with secondary set, so it keeps the primary axes from
        // the first call and replaces only the secondary ones; it returns at once when there are
        // no secondary series.
        createAxes(chart, this.secondarySeries, true);

        // The series axis is always created, with kind 4, whatever the chart type.
        this.seriesAxis = new AxisLayout((Axis) chart.getAxes().getSeriesAxis(), this, 4);

        if(ChartTypeCharacterizer.is3DChart(getChart().getType()))
        {
            // The base wall has no wall format behind it; getChartRectangle uses its bounds for
            // right-angle 3D charts.
            setBaseWall(new ChartWallRenderContext(this, null));
            setFloor(new Wall3DFaceRenderer(this, this.chart.getFloor()));

            setSideWall(new Wall3DRenderer(this, this.chart.getSideWall()));

            setBackWall(new Wall3DBorderRenderer(this, this.chart.getBackWall()));
        }

        // Fresh lists are needed because fillCategories appends to the list it is given.
        setPrimaryCategories(new List<CategoryNode>());

        setSecondaryCategories(new List<CategoryNode>());

        setPrimaryLabels(new List<CategoryNode>());

        this.plotAreaElement = new ChartElementFormatter((Format) getChart().getPlotArea().getFormat(), this, getChart().getPlotArea());

        // fill categories
        ChartLayout.fillCategories(this.chart.getChartData().getCategories(), getPrimaryCategories(), getChart());

        // Without secondary categories both fields refer to the same list, so filling it once
        // serves both axes.
        if (!this.chart.getChartData().getUseSecondaryCategories())
        {
            setSecondaryCategories(getPrimaryCategories());
        }
        else
        {
            ChartLayout.fillCategories(this.chart.getChartData().getSecondaryCategories(), getSecondaryCategories2(), getChart());
        }

        // The groups must be taken while the fields still hold the full trees; the next two lines
        // replace the trees with their leaf nodes.
        setPrimaryGroups(splitByLevel(getPrimaryCategories()));
        setSecondaryGroups(splitByLevel(getSecondaryCategories2()));

        setPrimaryCategories(ChartLayout.getLeafCategories(getPrimaryCategories()));
        setSecondaryCategories(ChartLayout.getLeafCategories(getSecondaryCategories2()));

        // For an axis whose category type is not 1, empty category nodes are appended until there
        // are at least as many categories as the longest series has points. For example, 3
        // categories and a series of 5 points gain 2 empty nodes. No padding happens when the
        // category list is empty.
        if (this.primaryAxis != null && this.primaryAxis.getAxis() != null)
        {
            if (this.primaryAxis.getAxis().getCategoryAxisType() != 1
                    && getPrimaryCategories().size() > 0)
            {
                Iterator seriesIterator = getPrimarySeriesList().iterator();
                try
                {
                    while (seriesIterator.hasNext())
                    {
                        ChartSeriesAdapter2 series = (ChartSeriesAdapter2) seriesIterator.next();
                        while (series.getPoints().size() > getPrimaryCategories().size() )
                        {
                            getPrimaryCategories().addItem(new CategoryNode(null, ""));
                        }
                    }
                }
                finally
                {
                    if (TypeChecker.isInstance(seriesIterator, IDisposable.class))
                    {
                        ((IDisposable) seriesIterator).dispose();
                    }
                }
            }
        }

        // The same padding for the secondary axis and its series; when the secondary categories
        // alias the primary ones, this pads a list that is already separate after the leaf step.
        if (this.secondaryAxis != null)
        {
            if (this.secondaryAxis.getAxis() != null)
            {
                if (this.secondaryAxis.getAxis().getCategoryAxisType() != 1
                        && getSecondaryCategories2().size() > 0)
                {
                    Iterator seriesIterator = getSecondarySeries().iterator();
                    try
                    {
                        while (seriesIterator.hasNext())
                        {
                            ChartSeriesAdapter2 series = (ChartSeriesAdapter2) seriesIterator.next();
                            while (series.getPoints().size() > getSecondaryCategories2().size())
                            {
                                getSecondaryCategories2().addItem(new CategoryNode(null, ""));
                            }
                        }
                    }
                    finally
                    {
                        if (TypeChecker.isInstance(seriesIterator, IDisposable.class))
                        {
                            ((IDisposable) seriesIterator).dispose();
                        }
                    }
                }
            }
        }

        // Each group is synced with its own first series and its own axis pair, and this step runs
        // only when isAxisSyncEnabled returns false.
        if (!getChart().isAxisSyncEnabled())
        {
            AxisGroupSync.syncAxisGroup(getPrimarySeriesList(), getFirstPrimarySeries(), this.primaryAxis, this.primaryCrossAxis);
            AxisGroupSync.syncAxisGroup(getSecondarySeries(), getFirstSecondarySeries(), this.secondaryAxis, this.secondaryCrossAxis);
        }
        // Runs last so that the check sees the final, padded leaf lists; a null axis or an axis
        // with no model is skipped.
        updateCategoryAxisType(getPrimaryAxis());
        updateCategoryAxisType(this.secondaryAxis);
        updateCategoryAxisType(getPrimaryCrossAxis());
        updateCategoryAxisType(getSecondaryCrossAxis());
    }

    /**
     * Depth is found by following only the first child of the first root at each level, so the
     * code assumes every branch has the same depth. Example: root A with child A1, which has child
     * A1x, gives 3; an empty list gives 0.
     */
    private static int getGroupingDepth(List<CategoryNode> rootNodes)
    {
        if (rootNodes.size() == 0)
        {
            return 0;
        }

        int res = 1;
        CategoryNode node = rootNodes.get_Item(0);

        while (node.getChildren().size() > 0)
        {
            res++;
            node = node.getChildren().get_Item(0);
        }

        return res;
    }

    /**
     * Chooses which chart axes each AxisLayout wraps from the composition type of the first series
     * in the list; kinds 0 and 2 are the primary pair and kinds 1 and 3 the secondary pair. An
     * empty list leaves every axis unchanged.
     */
    private void createAxes(Chart chart, List<ChartSeriesAdapter2> seriesList, boolean secondary)
    {

        if (seriesList.size() == 0)
        {
            return;
        }

        // composition type of the first series decides which axes are used
        switch (ChartTypeCharacterizer.getCompositionType(seriesList.get_Item(0).getSeries().getType()))
        {
            // Type 0 builds axis layouts with no axis model; updateCategoryAxisType and the
            // padding step skip such axes.
            case 0:
                if (!secondary)
                {
                    this.primaryAxis = new AxisLayout(null, this, 0);
                    this.primaryCrossAxis = new AxisLayout(null, this, 2);
                }
                this.secondaryAxis = new AxisLayout(null, this, 1);
                this.secondaryCrossAxis = new AxisLayout(null, this, 3);
                break;
            // Types 1 and 7 set only the primary pair, and only on the primary call, so the
            // secondary axes stay null for these types.
            case 1:
                if (!secondary)
                {
                    this.primaryAxis = new AxisLayout((Axis)chart.getAxes().getVerticalAxis(), this, 0);
                    this.primaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getHorizontalAxis(), this,
                            2);
                }
                break;
            // These types put the horizontal axis first; type 4 below swaps vertical and
            // horizontal for both pairs.
            case 2:
            case 3:
            case 5:
            case 6:
                if (!secondary)
                {

                    this.primaryAxis = new AxisLayout((Axis)chart.getAxes().getHorizontalAxis(), this,
                            0);
                    this.primaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getVerticalAxis(), this,
                            2);
                }
                this.secondaryAxis = new AxisLayout((Axis)chart.getAxes().getSecondaryHorizontalAxis(), this,
                        1);
                this.secondaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getSecondaryVerticalAxis(), this,
                        3);
                break;
            case 4:
                if (!secondary)
                {
                    this.primaryAxis = new AxisLayout((Axis)chart.getAxes().getVerticalAxis(), this, 0);
                    this.primaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getHorizontalAxis(), this,
                            2);
                }
                this.secondaryAxis = new AxisLayout((Axis)chart.getAxes().getSecondaryVerticalAxis(), this,
                        1);
                this.secondaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getSecondaryHorizontalAxis(), this,
                        3);

                break;
            case 7:
                if (!secondary)
                {
                    this.primaryAxis = new AxisLayout((Axis)chart.getAxes().getHorizontalAxis(), this, 0);
                    this.primaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getVerticalAxis(), this,
                            2);
                }
                break;
            // Type 8 sets primaryAxis even on the secondary call and never sets primaryCrossAxis
            // or secondaryAxis here.
            case 8:
                this.primaryAxis = new AxisLayout((Axis)chart.getAxes().getHorizontalAxis(), this,
                        0);
                this.secondaryCrossAxis = new AxisLayout((Axis)chart.getAxes().getSecondaryVerticalAxis(), this,
                        3);
                break;
            // Any other composition type aborts the constructor with an exception.
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Turns cell-backed categories into top-level nodes. With no levels, each category becomes one
     * node, and a null label gives an empty, expanded node. With levels, only the outermost level
     * (levelsCount - 1) is scanned and a node is added each time its value changes.
     */
    private static void collectCategoryCells(ChartCategoryCollection cats, List<CategoryNode> destination)
    {
        if (cats.size() == 0)
        {
            return;
        }

        // The level count of the first category is used for the whole collection.
        int levelsCount = ((ChartCategory) cats.get_Item(0)).getLevels().getCount();
        if (levelsCount == 0)
        {
            for (int i = 0; i < cats.size(); i++)
            {

                if (((ChartCategory) cats.get_Item(i)).getLabel() == null)
                {
                    CategoryNode node = new CategoryNode(null, "");
                    destination.addItem(node);
                    node.setExpanded(true);
                }
                else
                {
                    destination.addItem(new CategoryNode(null, ((ChartCategory) cats.get_Item(i)).getLabel()));
                }
            }
        }
        else
        {
            Object prevVal;

            int levelIdx = levelsCount - 1;
            int lastChildLevelIdx = 0;
            // Starting from the first category's own value means index 0 never opens a node by
            // itself; the first node is added at the first change or by the final add after the
            // loop.
            prevVal = ((ChartCategory) cats.get_Item(0)).getLevels().getValueAt(levelIdx);

            for (int i = 0; i < cats.size(); i++)
            {
                Object val = ((ChartCategory) cats.get_Item(i)).getLevels().getValueAt(levelIdx);

                // A new boundary is taken only for a non-null, non-empty value whose text differs
                // from the last one. For example, outer values A, A, B, B, B add a node with
                // (levelIdx - 1, 0, 2) here and then a final node with (levelIdx - 1, 2, 5). Empty
                // or null values extend the current run.
                if (val != null && (prevVal == null || !StringUtil.areEqual(prevVal.toString(), val.toString())) && !"".equals(val.toString()))
                {
                    destination.addItem(new CategoryNode(cats, null, levelIdx - 1, lastChildLevelIdx, i));

                    prevVal = val;
                    lastChildLevelIdx = i;
                }
            }

            // Always adds the last run, from the last boundary to the size of the collection, so a
            // non-empty collection with levels yields at least one node.
            destination.addItem(new CategoryNode(cats, null, levelIdx - 1, lastChildLevelIdx, cats.size()));

        }

    }

    /**
     * Descends the tree nLevels levels below src and appends the nodes found at that depth to dest
     * in left-to-right order; nLevels equal to level copies src itself. Branches that end before
     * that depth add nothing.
     */
    private static void collectLeaves(List<CategoryNode> src, int nLevels, int level, List<CategoryNode> dest)
    {
        if (nLevels == level)
        {
            for (int i = 0; i < src.size(); i++)
            {
                dest.addItem(src.get_Item(i));
            }
        }
        else
        {
            for (int i = 0; i < src.size(); i++)
            {
                collectLeaves(src.get_Item(i).getChildren(), nLevels, level + 1, dest);
            }
        }
    }

    /**
     * Appends the top-level nodes for cats to destination and does nothing for a null collection.
     * The cell-based path runs only when the categories use cells and the workbook state is not 2;
     * otherwise the tree is built from the category values.
     */
    static void fillCategories(IChartCategoryCollection cats, List<CategoryNode> destination, Chart chart)
    {
        if (cats == null)
        {
            return;
        }

        if (cats.getUseCells() && ((ChartData) chart.getChartData()).getWorkbookState().getState() != 2)
        {
            collectCategoryCells((ChartCategoryCollection) cats, destination);
        }
        else
        {
            buildCategoryTree(cats, destination, chart);
        }
    }

    /**
     * Switches an axis of category type 1 to type 0 when its categories start with text that is
     * not numeric. Orientations 0 and 2 read the primary categories and the others read the
     * secondary categories.
     */
    private void updateCategoryAxisType(AxisLayout axis)
    {
        if (axis == null) return;
        if (axis.getAxis() == null) return;
        if (axis.getAxis() == null) return;
        if (axis.getAxis().getCategoryAxisType() != 1) return;

        List<CategoryNode> categories = null;
        if (axis.getAxisOrientation() == 0
                || axis.getAxisOrientation() == 2)
        {
            categories = getPrimaryCategories();
        }
        else
        {
            categories = getSecondaryCategories2();
        }

        // The scan stops at the first Double value, leaving the type as it is, or at the first
        // non-numeric string. For example, "1", "2", "Q3" sets type 0 at "Q3", while 2.0 followed
        // by "x" keeps type 1. Values that are neither kind are passed over.
        for (int i = 0; i < categories.size(); i++)
        {
            if (TypeChecker.isOfType(categories.get_Item(i).getValue(), Double.class)) break;

            if (TypeChecker.isOfType(categories.get_Item(i).getValue(), String.class)
                    && !StringUtil.isNumericText((String) categories.get_Item(i).getValue()))
            {
                axis.getAxis().setCategoryAxisType(0);
                break;
            }
        }
    }

    /**
     * Builds the category tree level by level. nodeMap holds the most recent node at each level,
     * with level 0 the outermost, so a new node attaches to the latest node one level up.
     */
    private static void buildCategoryTree(IChartCategoryCollection cats, List<CategoryNode> destination, Chart chart)
    {
        CategoryNode[] nodeMap = new CategoryNode[cats.getGroupingLevelCount()];

        for (int i = 0; i < cats.size(); i++)
        {
            // Grouping levels are read from the highest index down: index count-1 becomes tree
            // level 0, and index 0 becomes the leaf level.
            for (int j = cats.getGroupingLevelCount() - 1; j >= 0; j--)
            {
                int level = cats.getGroupingLevelCount() - 1 - j;
                IChartCategoryLevelsManager levels = cats.get_Item(i).getGroupingLevels();

                Object curVal = null;
                String fmtVal = null;
                // A category without grouping levels uses its own value, and its display text when
                // it is backed by a cell.
                if (levels == null)
                {
                    ChartCategory catObj = (ChartCategory) cats.get_Item(i);
                    curVal = catObj.getValue();
                    if (catObj.getUseCell())
                    {
                        ChartDataCell cell = (ChartDataCell) catObj.getAsCell();
                        fmtVal = cell.getDisplayText(true);
                    }
                }
                else
                {
                    ChartDataCell cell = (ChartDataCell) ((ChartCategory) cats.get_Item(i)).getGroupingLevels().get_Item(j);
                    // A missing cell at a level leaves that level's current node in place, so
                    // deeper nodes keep attaching to it.
                    if (cell == null)
                    {
                        continue;
                    }
                    curVal = cell.getValue();
                    fmtVal = cell.getDisplayText(true);
                }


                // For series types 74 and 75, a non-leaf value identical (same reference) to the
                // current node's value is not repeated, so consecutive categories share the
                // parent.
                if ((chart.getChartData().getSeries().get_Item(0).getType() == 74
                        || chart.getChartData().getSeries().get_Item(0).getType() == 75)
                        && nodeMap[level] != null && nodeMap[level].getValue() == curVal
                        && level != cats.getGroupingLevelCount() - 1)
                {
                    continue;
                }

                // A new node is made when the level has no node yet, when the value is non-null,
                // or at the leaf level. A null outer value otherwise keeps the previous parent:
                // outer cells East, null with leaves a, b give one root East with children a and
                // b.
                if (nodeMap[level] == null || curVal != null || level == cats.getGroupingLevelCount() - 1)
                {
                    CategoryNode newNode;
                    if (level == 0)
                    {
                        Object nodeVal = curVal == null ? "" : curVal;
                        newNode = new CategoryNode(null, nodeVal);
                        destination.addItem(newNode);
                    }
                    else
                    {
                        // A child level with no parent node above it cannot be placed, so building
                        // stops with an InvalidOperationException.
                        if (nodeMap[level - 1] == null)
                            throw new InvalidOperationException(StringUtil.concat("Possibly the grouping level value has been used in place of category value: ",
                                    curVal != null ? curVal.toString() : null, "."));

                        newNode = new CategoryNode(nodeMap[level - 1], curVal);
                        nodeMap[level - 1].getChildren().addItem(newNode);
                    }


                    newNode.setLabel(fmtVal);

                    // Nodes with no value are marked expanded, as the empty nodes in
                    // collectCategoryCells are.
                    if (curVal == null)
                    {
                        newNode.setExpanded(true);
                    }


                    // Clearing this level and all deeper ones makes the following lower-level
                    // values attach under the new node instead of an older branch.
                    for (int k = level; k < cats.getGroupingLevelCount(); k++)
                    {
                        nodeMap[k] = null;
                    }

                    nodeMap[level] = newNode;
                }
            }
        }
    }

    /**
     * Returns the largest point count among the series, or 0 for an empty list.
     */
    static int getMaxLevelCount(List<ChartSeriesAdapter2> seriesList)
    {
        Iterator seriesIterator = seriesList.iterator();
        int maxCount = 0;
        try
        {
            while (seriesIterator.hasNext())
            {
                ChartSeriesAdapter2 currentSeries = (ChartSeriesAdapter2) seriesIterator.next();
                if (currentSeries.getPoints().size() > maxCount)
                {
                    maxCount = currentSeries.getPoints().size();
                }
            }
        }
        finally
        {
            if (TypeChecker.isInstance(seriesIterator, IDisposable.class))
            {
                ((IDisposable) seriesIterator).dispose();
            }
        }

        return maxCount;
    }

    /**
     * Returns an empty color unless style + 1 falls in 33 to 40, which uses chart color 1, or in
     * 41 to 48, which uses chart color 0. The chart color is copied into a new value, so the
     * caller gets its own instance.
     */
    private com.aspose.slides.internal.graphics.ArgbColor getStyleBackground()
    {
        ArgbColor argbColor = com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy();

        boolean secondaryColor;
        if (this.chart.getStyle() + 1 >= 33 && this.chart.getStyle() + 1 <= 40)
        {
            secondaryColor = false;
        }
        else if (this.chart.getStyle() + 1 >= 41 && this.chart.getStyle() + 1 <= 48)
        {
            secondaryColor = true;

        }
        else
        {
            return argbColor;
        }

        this.chart.getColorAt((byte) (secondaryColor ? 0 : 1))
                .copyTo(argbColor);

        return argbColor;
    }

    /**
     * Returns the nodes at the deepest level as measured along the first branch; for an empty root
     * the depth is 0, and the loop over the empty list adds nothing.
     */
    static List<CategoryNode> getLeafCategories(final List<CategoryNode> root)
    {
        List<CategoryNode> result = new List<CategoryNode>();
        collectLeaves(root, getGroupingDepth(root) - 1, 0, result);

        return result;
    }

    /**
     * Right-angle axes use the bounds of the base wall, which the constructor creates only for 3D
     * charts; otherwise the whole chart rectangle is used.
     */
    final RectangleF getChartRectangle()
    {
        return getChart().getRotation3D().getRightAngleAxes()
                ? getBaseWall().getBounds()
                : new com.aspose.slides.internal.graphics.RectangleF(getChart().getX(), getChart().getY(),getChart().getWidth(), getChart().getHeight());
    }

    /**
     * Returns 0 when rotation is locked. Bar charts are limited to 0 to 44, so an X rotation of 60
     * gives 44, and other types return the stored value.
     */
    final int getClampedRotationX()
    {
        if (!ChartStateChecker.isRotationLocked(this.chart))
        {
            if (ChartTypeCharacterizer.isChartTypeBar(this.chart.getType()))
            {
                if (this.chart.getRotation3D().getRotationX() < 0)
                {
                    return 0;
                }
                if (this.chart.getRotation3D().getRotationX() > 44)
                {
                    return 44;
                }
            }
            return this.chart.getRotation3D().getRotationX();
        }
        return 0;
    }

    final List<ChartSeriesAdapter2> getSecondarySeries()
    {
        return this.secondarySeries;
    }

    /**
     * Must follow initRenderer, because renderer3D is read before its null check. A renderer
     * drawing to a bitmap flushes the bitmap first, and the field is cleared so getRenderer3D
     * throws afterwards.
     */
    public final void dispose2()
    {
        if (this.renderer3D.isRenderToBitmap())
        {
            this.renderer3D.drawBitmap();
        }

        SlideShapeRenderer rendererTemp = this.renderer3D;
        if (rendererTemp != null)
        {
            rendererTemp.dispose();
        }
        this.renderer3D = null;
    }

    final SlideShapeRenderer getRenderer3D()
    {
        if (this.renderer3D == null)
        {
            throw new InvalidOperationException("3D Renderer for Charts is not initialized");
        }
        return this.renderer3D;
    }

    final ChartSeriesAdapter2 getFirstPrimarySeries()
    {
        return this.primarySeries.size() > 0 ? this.primarySeries.get_Item(0) : null;
    }

    final LegendEntryCollector getLegend()
    {
        return this.legend;
    }

    final ChartSeriesAdapter2 getFirstSecondarySeries()
    {
        return this.secondarySeries.size() > 0 ? this.secondarySeries.get_Item(0) : null;
    }

    final AxisLayout getPrimaryAxis()
    {
        return this.primaryAxis;
    }

    final void redraw()
    {
        drawShape();
    }

    /**
     * The Y rotation is masked to its low 16 bits, then limited to 44 for bar charts. For example,
     * 270 gives 44 for a bar chart and 270 for other types; a locked rotation gives 0.
     */
    final int getClampedRotationY()
    {
        if (!ChartStateChecker.isRotationLocked(this.chart))
        {
            if (ChartTypeCharacterizer.isChartTypeBar(this.chart.getType()))
            {
                if ((this.chart.getRotation3D().getRotationY() & 65535) < 0)
                {
                    return 0;
                }
                if ((this.chart.getRotation3D().getRotationY() & 65535) > 44)
                {
                    return 44;
                }
            }
            return this.chart.getRotation3D().getRotationY() & 65535;
        }
        return 0;
    }

    /**
     * The same as getClampedRotationY: the angle the chart is viewed from around its vertical
     * axis; past 180 the categories are drawn in reverse order.
     */
    final int getViewAngle()
    {
        return getClampedRotationY();
    }

    final void setDepth(float value)
    {
        this.depth = value;
    }

    public final void setPrimaryCategories(List<CategoryNode> primaryCategories)
    {
        this.primaryCategories = primaryCategories;
    }

    public final void setFormatContext(FormatContext formatContext)
    {
        this.formatContext = formatContext;
    }

    public final void setRenderContext(RenderGraphics renderContext)
    {
        this.renderContext = renderContext;
    }

    final void setSideWall(ChartWallRenderContext sideWall)
    {
        this.sideWall = sideWall;
    }

    final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    final void setPrimaryGroups(List<CategoryNode>[] primaryGroups)
    {
        this.primaryGroups = primaryGroups;
    }

    /**
     * Moves the rectangle in slot 0 of the array, in place, so that it lies inside the chart
     * bounds. Left and top are fixed before right and bottom, so a rectangle wider than the chart
     * ends up flush with the right edge. Example: chart x 0 and width 100, rectangle x 90 and
     * width 30, gives x 70.
     */
    final void clampToBounds(RectangleF[] rectangleFs)
    {
        if (rectangleFs[0].getX() < getX3())
        {
            rectangleFs[0].setX(getX3());
        }
        if (rectangleFs[0].getY() < getY3())
        {
            rectangleFs[0].setY(getY3());
        }
        if (rectangleFs[0].getRight() > getX3() + this.getChartWidth())
        {
            rectangleFs[0].setX(getX3() + this.getChartWidth() - rectangleFs[0].getWidth());
        }
        if (rectangleFs[0].getBottom() > getY3() + this.getChartHeight())
        {
            rectangleFs[0].setY(getY3() + this.getChartHeight() - rectangleFs[0].getHeight());
        }
    }

    final boolean isEnabled()
    {
        return this.enabled;
    }

    /**
     * A constant 100, like getBaseScale.
     */
    public final int getFullScale()
    {
        return 100;
    }

    final DataTableLayout getDataTable()
    {
        return dataTable;
    }

    final ChartWallRenderContext getSideWall()
    {
        return sideWall;
    }

    final AxisLayout getSecondaryAxis()
    {
        return this.secondaryAxis;
    }

    final ChartWallRenderContext getBackWall()
    {
        return this.backWall;
    }

    final AxisLayout getPrimaryCrossAxis()
    {
        return primaryCrossAxis;
    }

    /**
     * The same as getPrimaryAxis: the category axis of the chart.
     */
    final AxisLayout getCategoryAxisLayout()
    {
        return getPrimaryAxis();
    }

    /**
     * The same as getPrimaryCrossAxis: the value axis of the chart.
     */
    final AxisLayout getValueAxisLayout()
    {
        return getPrimaryCrossAxis();
    }

    public final List<CategoryNode> getSecondaryCategories2()
    {
        return this.secondaryCategories;
    }

    public final void setPrimaryLabels(List<CategoryNode> primaryLabels)
    {
        this.primaryLabels = primaryLabels;
    }

    final void setBaseWall(ChartWallRenderContext baseWall)
    {
        this.baseWall = baseWall;
    }

    final ChartTitleRenderer getTitle()
    {
        return this.title;
    }

    public final List<CategoryNode> getPrimaryCategories()
    {
        return this.primaryCategories;
    }

    public final void setSecondaryCategories(List<CategoryNode> secondaryCategories)
    {
        this.secondaryCategories = secondaryCategories;
    }

    final void setBackWall(ChartWallRenderContext backWall)
    {
        this.backWall = backWall;
    }

    final void setUseCrossAxes(boolean useCrossAxes)
    {
        this.useCrossAxes = useCrossAxes;
    }

    final void setSecondaryGroups(List<CategoryNode>[] secondaryGroups)
    {
        this.secondaryGroups = secondaryGroups;
    }

    final float getDepth()
    {
        return depth;
    }

    final void setFloor(ChartWallRenderContext floor)
    {
        this.floor = floor;
    }

    final List<CategoryNode>[] getPrimaryGroups()
    {
        return this.primaryGroups;
    }

    /**
     * Traces the chart bounds clockwise as a rounded rectangle whose corner arcs sit in 26 by 26
     * boxes. The arcs start at 270, 0, 90 and 180 degrees for the top-right, bottom-right,
     * bottom-left and top-left corners, and each sweeps 90 degrees.
     */
    final LineGeometry createRoundedPath()
    {
        float x = getChart().getX();
        float y = getChart().getY();
        float width = getChart().getWidth();
        float height = getChart().getHeight();

        LineGeometry roundedRectPath = new LineGeometry();

        roundedRectPath.addLine(x + 13, y, x + width - 26, y);
        roundedRectPath.addArc(x + width - 26, y, 26, 26, 270, 90);

        roundedRectPath.addLine(x + width, y + 13, x + width, y + height - 26);
        roundedRectPath.addArc(x + width - 26, y + height - 26, 26, 26, 0, 90);

        roundedRectPath.addLine(x + width - 26, y + height, x + 13, y + height);
        roundedRectPath.addArc(x, y + height - 26, 26, 26, 90, 90);

        roundedRectPath.addLine(x, y + height - 26, x, y + 13);
        roundedRectPath.addArc(x, y, 26, 26, 180, 90);
        roundedRectPath.close();

        return roundedRectPath;
    }

     final Chart getChart()
     {
      return this.chart;
     }    

    /**
     * The same layout, under the name the trendlines use for the layout they are drawn in and
     * whose size their label offsets refer to.
     */
    final ChartLayout getFormat()
    {
        return this;
    }



    public final float getChartWidth()
    {
        return getChart().getWidth();
    }

    /**
     * The same as getChartWidth.
     */
    final float getWidth()
    {
        return getChartWidth();
    }

    /**
     * The same as getChartHeight.
     */
    final float getHeight()
    {
        return getChartHeight();
    }

    /**
     * The width of the plot area as the layout last placed it.
     */
    final float getPlotWidth()
    {
        return getChart().getPlotArea().getActualWidth();
    }

    /**
     * The height of the plot area as the layout last placed it.
     */
    final float getPlotHeight()
    {
        return getChart().getPlotArea().getActualHeight();
    }

    final List<CategoryNode>[] getSecondaryGroups()
    {
        return this.secondaryGroups;
    }

    /**
     * Returns one list per level above the leaves: entry i holds the nodes at depth i, so a
     * three-level tree gives the roots and the middle nodes. Depth 0 or 1 returns null, so callers
     * must handle a missing group array.
     */
    final List<CategoryNode>[] splitByLevel(List<CategoryNode> root)
    {
        int levelsCount = getGroupingDepth(root);
        if (levelsCount <= 1)
        {
            return null;
        }
        List<CategoryNode>[] res = new List[levelsCount - 1];

        for (int i = 0; i < levelsCount - 1; i++)
        {
            res[i] = new List<CategoryNode>();
            collectLeaves(root, i, 0, res[i]);
        }

        return res;
    }

    final ChartWallRenderContext getBaseWall()
    {
        return baseWall;
    }

    final ChartWallRenderContext getFloor()
    {
        return this.floor;
    }

    public final float getChartHeight()
    {
        return this.getChart().getHeight();
    }

    public final float getX3()
    {
        return chart.getX();
    }

    final AxisLayout getSecondaryCrossAxis()
    {
        return this.secondaryCrossAxis;
    }

    public final float getY3()
    {
        return chart.getY();
    }

    /**
     * Draws only the chart's outline and effects: both colors are empty and no fill format is
     * passed, so nothing inside is filled.
     */
    final void drawBorder()
    {
        RectangleF rect = new com.aspose.slides.internal.graphics.RectangleF(chart.getX(), chart.getY(
        ), chart.getWidth(), chart.getHeight());

        if (getChart().hasRoundedCorners())
        {
            FormatApplier.drawRoundedShape(com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy(), com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy(), this, createRoundedPath(), (LineFormat) chart.getLineFormat(), null, chart.getEffectFormat());
        }
        else
        {
            FormatApplier.drawRectShape(com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy(), com.aspose.slides.internal.graphics.ArgbColor.EMPTY.copy(), this, rect.getBounds(), (LineFormat) chart.getLineFormat(), null, chart.getEffectFormat());
        }
    }

    final AxisLayout getSeriesAxis2()
    {
        return this.seriesAxis;
    }

    public final RenderGraphics getRenderContext()
    {
      return renderContext;
    }

    /**
     * The same as getRenderContext: the surface the chart is drawn on.
     */
    final RenderGraphics getCanvas()
    {
        return getRenderContext();
    }

    /**
     * The same as getRenderContext.
     */
    final RenderGraphics getRenderedImage()
    {
        return getRenderContext();
    }

    /**
     * Returns every series wrapper, primary and secondary together, in the chart's group order.
     */
    final List<ChartSeriesAdapter2> getSecondarySeriesList()
    {
        return this.seriesWrappers;
    }

    final boolean hasCrossAxes()
    {
        return useCrossAxes;
    }


    public final FormatContext getFormatContext()
    {
        return this.formatContext;
    }

    /**
     * Uses scale 2 for small charts and 1 when both sides exceed the limit: 500 for right-angle
     * axes and 300 otherwise. For example, a 400 by 400 chart gets 2 with right-angle axes and 1
     * without. Optimization is off only when the render context is a TextShapeRenderer.
     */
    final void initRenderer()
    {
        boolean optimize = !TypeChecker.isOfType(getRenderContext(), TextShapeRenderer.class);

        float scale = 2;

        if (!(getChart().getWidth() <= 500) && !(getChart().getHeight() <= 500))
        {
            scale = 1;
        }

        if (!getChart().getRotation3D().getRightAngleAxes())
        {
            scale = !(getChart().getWidth() <= 300) && !(getChart().getHeight() <= 300) ? 1 : 2;
        }

        renderer3D = new SlideShapeRenderer(this, scale, optimize);
    }

    final List<ChartSeriesAdapter2> getPrimarySeriesList()
    {
        return this.primarySeries;
    }

    /**
     * Fills the chart area and draws its border with the chart's line, fill and effect formats,
     * using the style background as the default color. The rectangular case fills first and then
     * draws the rectangle, so the border is drawn over the fill.
     */
    final void drawShape()
    {
        if (getChart().hasRoundedCorners())
        {
            FormatApplier.drawRoundedShape(ArgbColor.EMPTY.copy(), getStyleBackground().copy(), this, createRoundedPath(), (LineFormat) chart.getLineFormat(), (FillFormat) chart.getFillFormat(), chart.getEffectFormat());
        }
        else
        {
            RectangleF rect = new RectangleF(chart.getX(), chart.getY(), chart.getWidth(), chart.getHeight());

            FormatApplier.drawFillShape(ArgbColor.EMPTY.copy(), getStyleBackground().copy(), this, rect.getBounds(), (LineFormat) chart.getLineFormat(), (FillFormat) chart.getFillFormat(), chart.getEffectFormat());
            FormatApplier.drawRectShape(ArgbColor.EMPTY.copy(), getStyleBackground().copy(), this, rect.getBounds(), (LineFormat) chart.getLineFormat(), (FillFormat) chart.getFillFormat(), chart.getEffectFormat());
        }
    }

    /**
     * A constant 100, like getFullScale.
     */
    public final int getBaseScale()
    {
        return 100;
    }
    
}
