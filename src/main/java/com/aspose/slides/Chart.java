package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.TextStyle;

/**
 * A chart on a slide: a graphic frame holding the chart's data, its plot area, title, legend,
 * axes, walls and data table, its 3-D view and text format, and its style, which picks the
 * automatic colours of its series from the slide's theme.
 */
public class Chart extends GraphicalObject implements IChart, IChartComponent
{
    Chart(IParentComponent parent, int type)
    {
        super(parent);
        this.type = type;
        this.chartData = new ChartData(this);
        this.plotArea = new ChartPlotArea(this);
        this.chartTitle = new ChartTitle(this);
        this.legend = new Legend(this);
        this.rotation3D = new Rotation3D(this);
        this.floor = new ChartWall(this);
        this.backWall = new ChartWall(this);
        this.sideWall = new ChartWall(this);
        this.dataTable = new DataTable(this);
        this.externalWorkbookInfo = new ExternalWorkbookInfo();
        this.settings = new ChartElementSettings();
        this.styleBuilder = new ChartStyleBuilder(this);
    }

    /**
     * The chart type code (see ChartTypeCharacterizer).
     */
    public final int getType()
    {
        return this.type;
    }

    final void setType(int value)
    {
        this.type = value;
    }

    public final IChartData getChartData()
    {
        return this.chartData;
    }

    public final IChartPlotArea getPlotArea()
    {
        return this.plotArea;
    }

    public final IChartTitle getChartTitle()
    {
        return this.chartTitle;
    }

    public final boolean hasTitle()
    {
        return this.hasTitle;
    }

    public final void setTitle(boolean value)
    {
        this.hasTitle = value;
    }

    public final ILegend getLegend()
    {
        return this.legend;
    }

    public final boolean hasLegend()
    {
        return this.hasLegend;
    }

    final void setLegend(boolean value)
    {
        this.hasLegend = value;
    }

    /**
     * The axes as the chart part gives them; null for a chart without axes.
     */
    public final IAxesManager getAxes()
    {
        return this.axes;
    }

    final void setAxes(IAxesManager value)
    {
        this.axes = value;
    }

    /**
     * The chart's own theme; null when it uses its slide's.
     */
    public final IOverrideThemeManager getThemeManager()
    {
        return this.themeManager;
    }

    final void setThemeManager(IOverrideThemeManager value)
    {
        this.themeManager = value;
    }

    public final IGroupShape getUserShapes()
    {
        return this.userShapes;
    }

    final void setUserShapes(IGroupShape value)
    {
        this.userShapes = value;
    }

    public final IChartTextFormat getTextFormat()
    {
        if (this.textFormat == null)
        {
            this.textFormat = new ChartTextFormat(this);
        }
        return this.textFormat;
    }

    public final IRotation3D getRotation3D()
    {
        return this.rotation3D;
    }

    public final IChartWall getFloor()
    {
        return this.floor;
    }

    public final IChartWall getBackWall()
    {
        return this.backWall;
    }

    public final IChartWall getSideWall()
    {
        return this.sideWall;
    }

    public final boolean getPlotVisibleCellsOnly()
    {
        return this.plotVisibleCellsOnly;
    }

    public final void setPlotVisibleCellsOnly(boolean value)
    {
        this.plotVisibleCellsOnly = value;
    }

    public final int getDisplayBlanksAs()
    {
        return this.displayBlanksAs;
    }

    public final void setDisplayBlanksAs(int value)
    {
        this.displayBlanksAs = value;
    }

    public final boolean getShowDataLabelsOverMaximum()
    {
        return this.showDataLabelsOverMaximum;
    }

    public final void setShowDataLabelsOverMaximum(boolean value)
    {
        this.showDataLabelsOverMaximum = value;
    }

    public final boolean hasRoundedCorners()
    {
        return this.roundedCorners;
    }

    public final void setRoundedCorners(boolean value)
    {
        this.roundedCorners = value;
    }

    /**
     * The chart style, counted from 0 (style number 1 reads 0).
     */
    public final int getStyle()
    {
        return this.style;
    }

    final void setStyle(int value)
    {
        this.style = value;
    }

    /**
     * Whether the chart shows its data table.
     */
    final boolean hasDataTable()
    {
        return this.hasDataTable;
    }

    final void setDataTable(boolean value)
    {
        this.hasDataTable = value;
    }

    final IDataTable getChartDataTable()
    {
        return this.dataTable;
    }

    final ExternalWorkbookInfo getExternalWorkbookInfo()
    {
        return this.externalWorkbookInfo;
    }

    final ChartElementSettings getSettings()
    {
        return this.settings;
    }

    final ChartStyleBuilder getStyleBuilder()
    {
        return this.styleBuilder;
    }

    /**
     * The per-element formats of the chart's style (the style builder's entries).
     */
    final ChartStyleBuilder getElementFormats()
    {
        return this.styleBuilder;
    }

    /**
     * The font the chart draws a text in: the effective latin font, height, bold and italic of
     * the text format's characters (theme fonts resolved through the chart's theme).
     */
    final FontInfo getTextFont(IChartTextFormat textFormat)
    {
        ChartPortionEffectiveData text = ((ChartPortionFormat) textFormat.getPortionFormat()).getOrCreateFormat();
        text.resolveFontDatas(getSlide());
        int style = (text.getFontBold() ? 1 : 0) | (text.getFontItalic() ? 2 : 0);
        // The named family, or the default family when it is not installed.
        FontInfo named = new FontInfo(text.getLatinFont().getFontName(), text.getFontHeight(), null);
        return FontInfo.create(named.getFamily(), text.getFontHeight(), style);
    }

    /**
     * The font a title is drawn in: getTextFont of its text format, as a text style.
     */
    final TextStyle getTitleTextStyle(IChartTextFormat textFormat)
    {
        FontInfo font = getTextFont(textFormat);
        return new TextStyle(font.getFamily(), font.getSize(), font.getStyle());
    }

    /**
     * Whether the axes of the chart's series groups are kept as they are read; while it is false
     * (the default) the layout syncs each axis group to its first series. Set by the readers.
     */
    final boolean isAxisSyncEnabled()
    {
        return this.axisSyncEnabled;
    }

    final void setAxisSyncEnabled(boolean value)
    {
        this.axisSyncEnabled = value;
    }

    /**
     * Whether title texts keep their paragraph breaks ("\r") as they are; while it is false (the
     * default) they become the platform line separator. Set by the readers.
     */
    final boolean usesRawTitleText()
    {
        return this.rawTitleText;
    }

    final void setRawTitleText(boolean value)
    {
        this.rawTitleText = value;
    }

    /**
     * The component the chart's frame stands in (its shape collection or group).
     */
    final IParentComponent getShapeParent()
    {
        return getParent_Immediate();
    }

    /**
     * The theme the chart is drawn with: its own when it overrides its slide's, else its slide's.
     */
    final IThemeEffectiveData createThemeEffective()
    {
        if (this.themeManager != null && this.themeManager.isOverrideThemeEnabled())
        {
            return this.themeManager.createThemeEffective();
        }
        return getSlide().createThemeEffective();
    }

    /**
     * The theme colour at a colour scheme index: 0 dark 1, 1 light 1, 2 dark 2, 3 light 2, 4 to 9
     * accents 1 to 6, 10 hyperlink, 11 followed hyperlink.
     */
    final ArgbColor getColorAt(byte schemeIndex)
    {
        return ArgbColor.fromInteger(createThemeEffective().getColorScheme(null).getByColorSchemeIndex(schemeIndex));
    }

    /**
     * The same as getColorAt, under the name the axis layouts use.
     */
    final ArgbColor getThemeColor(byte schemeIndex)
    {
        return getColorAt(schemeIndex);
    }

    /**
     * The same as getColorAt, under the name the wall renderers use.
     */
    final ArgbColor getAccentColor(byte schemeIndex)
    {
        return getColorAt(schemeIndex);
    }

    /**
     * The same as getColorAt, under the name the legend and data table use for the text colour of
     * the style (0 dark 1 for light styles, 1 light 1 for the dark ones).
     */
    final ArgbColor getStyleTextColor(byte schemeIndex)
    {
        return getColorAt(schemeIndex);
    }

    /**
     * The colour of a text format's characters: their solid fill colour when they have one; else,
     * for a title with a text of its own (its rich text), the fill of that text's first
     * paragraph's default run format, or of its first run (as ChartPortionEffectiveData takes its
     * font from them);
     * else, for an element whose text inherits the chart's text format (the titles, axes and
     * their tick labels, legend, data table, trendlines and the series' data labels, as
     * ChartPortionEffectiveData resolves them), the colour of the chart's text format; else the
     * given default.
     */
    final ArgbColor getTextColor(IChartTextFormat textFormat, ArgbColor defaultColor)
    {
        IFillFormat fill = textFormat.getPortionFormat().getFillFormat();
        if (fill != null && fill.getFillType() == 1 && fill.getSolidFillColor().getColor() != null)
        {
            return ArgbColor.fromInteger(fill.getSolidFillColor().getColor());
        }
        IChartComponent component = ((ChartPortionFormat) textFormat.getPortionFormat()).getChartComponent();
        ITextFrame frame = component instanceof IOverridableText ? ((IOverridableText) component).getTextFrameForOverriding() : null;
        if (frame != null && frame.getParagraphs().getCount() > 0)
        {
            IParagraph paragraph = frame.getParagraphs().get_Item(0);
            fill = paragraph.getParagraphFormat().getDefaultPortionFormat().getFillFormat();
            if ((fill == null || fill.getFillType() != 1 || fill.getSolidFillColor().getColor() == null)
                && paragraph.getPortions().getCount() > 0)
            {
                fill = paragraph.getPortions().get_Item(0).getPortionFormat().getFillFormat();
            }
            if (fill != null && fill.getFillType() == 1 && fill.getSolidFillColor().getColor() != null)
            {
                return ArgbColor.fromInteger(fill.getSolidFillColor().getColor());
            }
        }
        if (textFormat != getTextFormat() && (component instanceof Legend || component instanceof DataTable
            || component instanceof Axis || component instanceof AxisLayoutable || component instanceof ChartTitle
            || component instanceof Trendline || component instanceof DataLabelFormat && ((DataLabelFormat) component).getOwner() instanceof DataLabelCollection))
        {
            return getTextColor(getTextFormat(), defaultColor);
        }
        return defaultColor;
    }

    /**
     * The automatic colours of the series, one a series index, from the chart's style and theme
     * (see ChartPaletteUtil).
     */
    final ArgbColor[] getSeriesColors()
    {
        return ChartPaletteUtil.buildPalette(this, this.style + 1);
    }

    private int type;
    private final ChartData chartData;
    private final ChartPlotArea plotArea;
    private final ChartTitle chartTitle;
    private boolean hasTitle;
    private final Legend legend;
    private boolean hasLegend;
    private IAxesManager axes;
    private IOverrideThemeManager themeManager;
    private IGroupShape userShapes;
    private ChartTextFormat textFormat;
    private final Rotation3D rotation3D;
    private final ChartWall floor;
    private final ChartWall backWall;
    private final ChartWall sideWall;
    private boolean plotVisibleCellsOnly = true;
    private int displayBlanksAs;
    private boolean showDataLabelsOverMaximum;
    private boolean roundedCorners;
    private int style;
    private boolean hasDataTable;
    private final DataTable dataTable;
    private final ExternalWorkbookInfo externalWorkbookInfo;
    private final ChartElementSettings settings;
    private final ChartStyleBuilder styleBuilder;
    private boolean axisSyncEnabled;
    private boolean rawTitleText;
    /** The chart's bounds from its manual layout, as the readers set them; null when none were stored. */
    private com.aspose.slides.internal.graphics.RectangleF storedBounds;

    /** Whether the readers stored the chart's bounds from its manual layout. */
    final boolean hasStoredBounds()
    {
        return storedBounds != null;
    }

    final void setStoredBounds(com.aspose.slides.internal.graphics.RectangleF value)
    {
        storedBounds = value;
    }

    /**
     * The chart itself, as the chart component its own parts (its text format, fill, line)
     * belong to; ChartPortionEffectiveData takes a Chart component's text as the defaults.
     */
    public final IChart getChart()
    {
        return this;
    }

    /**
     * Draws the chart: its layout source (series, axes, legend, title of this chart on the surface)
     * is laid out and rendered by the chart's layout manager (title, legend, plot area, the series'
     * layouts of ChartLayoutBuilder).
     */
    @Override
    void renderTo(RenderGraphics renderer, FormatContext context, InterruptionToken token)
    {
        super.renderTo(renderer, context, token);
        if (getHidden())
            return;
        ChartLayout layout = new ChartLayout(this, renderer, context);
        new ChartLayoutManager2(layout).applyLayout();
    }
}
