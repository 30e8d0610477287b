/*
 * Keeps the layout state of one chart axis and draws its axis line and grid lines. The constructor
 * copies the scale, unit, text-rotation and label settings from an Axis into fields. The scale
 * helpers then read those fields: on a logarithmic axis they convert the minimum, maximum and
 * crossing values to log units, and clampToRange keeps a value inside that scaled range. Category
 * and date-unit counts come from DateAxisHelper and change with whether points sit between
 * categories or a data table is shown. The drawing methods build a line state from a darkened
 * theme colour plus the axis or grid-line format, and pass the geometry to the chart's 2-D render
 * context or its 3-D renderer.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.PointF;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.MathUtil;

class AxisLayout {
    private double minorUnit;
    private double majorUnit;
    private double minValue;
    private double maxValue;
    private int majorUnitScale;
    private int minorUnitScale;
    /**
     * Crossing value in raw axis units; getScaledMinorUnit and its aliases turn it into log units
     * when the axis is logarithmic.
     */
    private float crossAt;
    /**
     * Set by the constructor to the negated text rotation angle; when the text uses vertical type
     * 2, 270 is added on top.
     */
    private int rotation;
    /**
     * Starts true and is cleared by the constructor when the axis text has an explicit rotation
     * angle or a vertical text type from 1 to 5.
     */
    private boolean horizontal = true;
    private boolean textRotated;
    /**
     * Stays true unless the constructor reads a manual major unit that it accepts; setMajorUnit
     * clears it only for a positive unit.
     */
    private boolean autoMajorUnit = true;
    private boolean autoMinorUnit = true;
    /**
     * Starts at 1 and stays positive, because setTickLabelSpacing ignores zero and negative
     * values.
     */
    private int tickLabelSpacing = 1;
    private boolean automaticTickLabelSpacing = true;
    private int tickMarkPosition;
    private int labelOffset;
    private int tickMarkSkip = 1;
    float labelWidth = 0;
    float labelHeight = 0;
    float maxLabelWidth = 0;
    float maxLabelHeight = 0;
    float labelOffsetX = 0;
    float labelOffsetY = 0;
    private FrameSize bounds = new FrameSize();
    private final ChartLayout chartContext;
    List<Object> items = new List<Object>();
    private ChartTitleRenderer titleLayout;
    int scaleStyle = 0;
    boolean visible = true;
    private int axisOrientation;
    private Axis axis;

    /**
     * True when the axis number format is empty or "General", or when it is linked to the source
     * data.
     */
    private boolean numberFormatLinked;
    private DisplayUnitsFormatter tickLabels;
    private FontInfo labelText;

    final DisplayUnitsFormatter getTickLabels() {
        return tickLabels;
    }

    final boolean isHorizontal() {
        return horizontal;
    }

    final void setHorizontal(boolean value) {
        horizontal = value;
    }

    /**
     * The size of the labels as the label layout measured them.
     */
    final SizeF getLabelSize() {
        return new SizeF(labelWidth, labelHeight);
    }

    final float getLabelHeight() {
        return labelHeight;
    }

    /**
     * The same as getAxis: the chart axis this layout is made from.
     */
    final Axis getSourceAxis() {
        return getAxis();
    }

    /** The same as getAxis. */
    final Axis getFormat() {
        return getAxis();
    }

    /** The same as getAxis. */
    final Axis getAxisProperties() {
        return getAxis();
    }

    /** The same as getAxis. */
    final Axis getScaling() {
        return getAxis();
    }

    /** The same as isBetweenCategories. */
    final boolean isAxisBetweenCategories() {
        return isBetweenCategories();
    }

    /** The same as isBetweenCategories. */
    final boolean isBetweenTickMarks() {
        return isBetweenCategories();
    }

    final Axis getAxis() {
        return axis;
    }

    final ChartTitleRenderer getTitleLayout() {
        return titleLayout;
    }

    public final ChartLayout getChartContext() {
        return chartContext;
    }

    /**
     * An axis of null makes the constructor return right after storing the chart context, so every
     * other field keeps its default and axis stays null. The scale and drawing methods call
     * getAxis() without a check, so they need a layout built from a real axis.
     */
    AxisLayout(Axis axis0, ChartLayout chartContext0, int axisOrientation0) {
        chartContext = chartContext0;

        if (axis0 == null) {
            return;
        }

        axisOrientation = axisOrientation0;
        axis = axis0;

        // The title renderer is created only when the axis has a title; without one,
        // getTitleLayout returns null.
        if (axis.hasTitle()) {
            titleLayout = new ChartTitleRenderer(axis.getTitle(), chartContext0, false);
        }

        // NaN and -1000 both mean no explicit angle, so rotation stays 0 and horizontal stays
        // true. Any other angle is stored negated: an angle of 45 gives a rotation of -45.
        float textRotationAngle = ((TextFrameFormat)axis0.getTextFormat().getTextBlockFormat()).getRotationAngle();
        if (!(FloatChecks.isNaN(textRotationAngle) || textRotationAngle == -1000.0F)) {
            horizontal = false;
            setRotation(TypeChecker.toInt(((TextFrameFormat)axis0.getTextFormat().getTextBlockFormat()).getRotationAngle(), 13) * -1);
        }

        // This check runs after the rotation angle has been read, so case 2 adds to that angle and
        // does not replace it. With an angle of 45, rotation becomes -45 + 270 = 225.
        byte textVerticalType = ((TextFrameFormat) axis0.getTextFormat().getTextBlockFormat()).getVerticalTypeCode();
        switch (textVerticalType) {
            case 1:
                horizontal = false;
                setTextRotated(true);
                break;
            case 2:
                horizontal = false;
                setTextRotated(true);
                setRotation(getRotation() + 270);
                break;
            case 3:
            case 4:
            case 5:
                horizontal = false;
                setTextRotated(true);
                break;
            default:
                break;
        }

        // Only the low 16 bits of the label offset are kept, so a negative value becomes a large
        // positive one: -1 becomes 65535.
        setLabelOffset(axis0.getLabelOffset() & 0xFFFF);

        // An empty or "General" format counts the same as an explicit link to the source.
        if ("".equals(axis0.getNumberFormat()) || "General".equals(axis0.getNumberFormat()) ||
                axis0.isNumberFormatLinkedToSource()) {
            numberFormatLinked = true;
        }

        setCrossAt(axis0.getCrossAt());
        setMinValue(axis0.getMinValue());
        setMaxValue(axis0.getMaxValue());
        setMajorUnitScale(axis0.getMajorUnitScale());
        setMinorUnitScale(axis0.getMinorUnitScale());

        if (!axis0.isAutomaticMajorUnit()) {
            // A manual major unit smaller than the log base is dropped and the unit stays
            // automatic. With log base 10, a unit of 5 is ignored and a unit of 20 is kept. When
            // the axis says the major unit is automatic, autoMajorUnit keeps its default of true.
            if (axis0.isLogarithmic() && axis0.getMajorUnit() < axis0.getLogBase()) {
                // if major unit is less than log base in logarithmic axis
                // force major unit auto computing
                setAutoMajorUnit(true);
            } else {
                setAutoMajorUnit(false);
                setMajorUnit(axis0.getMajorUnit());
            }
        }

        if (!axis0.isAutomaticMinorUnit()) {
            // setMinorUnit clears the flag as well, so the explicit false here repeats what that
            // call does.
            setAutoMinorUnit(false);
            setMinorUnit(axis0.getMinorUnit());
        }

        // setTickLabelSpacing ignores a value of zero or less, so spacing stays at 1 in that case
        // while the automatic flag is still copied.
        setTickLabelSpacing(axis0.getTickLabelSpacing());
        setAutomaticTickLabelSpacing(axis0.isAutomaticTickLabelSpacing());

        // The formatter is handed this layout after all the scale fields above have been filled
        // in.
        tickLabels = new DisplayUnitsFormatter(this);

        labelText = chartContext.getChart().getTextFont(axis.getTextFormat());
    }

    static int adjustCount(AxisLayout axisLayout, int count) {
        // The decrement runs only when the points sit on the tick marks and no data table is
        // shown, because && stops evaluating early. A count of 5 becomes 4, and a count of 1 drops
        // to 0 and is raised back to 1, so the result is never 0 when it starts at 1.
        if (!axisLayout.isBetweenCategories() && !axisLayout.getChartContext().getChart().hasDataTable() && --count == 0) {
            count = 1;
        }
        return count;
    }

    final double getDisplayUnitFactor() {
        // Scale factor for the values shown in the selected display units
        int displayUnit = getAxis().getDisplayUnit();
        // Display unit 0 gives a power of 0 and a factor of 1; any other code n gives 10^-(n+1),
        // so code 2 gives 0.001.
        int power = (displayUnit == 0) ? 0 : displayUnit + 1;
        return MathUtil.pow(10.0, -power);
    }

    final double getScaledMinValue() {
        double scaledMinValue = getMinValue();
        if (getAxis().isLogarithmic()) {
            scaledMinValue = toLogValue(scaledMinValue);
        }
        return scaledMinValue;
    }

    final int computeScaleFactor(int scaleFactor) {
        int tickUnitCount = 1;
        boolean betweenCategories = isBetweenCategories();
        // Between categories, or with a data table, both ends of the min-to-max span count, so 1
        // is added: a span of 3 units gives 4. Otherwise the bare span is used, and a span of 0 is
        // raised to 1.
        if (betweenCategories || chartContext.getChart().hasDataTable()) {
            tickUnitCount = 1 + DateAxisHelper.getUnitsBetween(scaleFactor,
                    TypeChecker.toInt(getMaxValue(), 14),
                    TypeChecker.toInt(getMinValue(), 14),
                    false);
        } else {
            int tmpTickUnitCount = DateAxisHelper.getUnitsBetween(scaleFactor,
                    TypeChecker.toInt(getMaxValue(), 14),
                    TypeChecker.toInt(getMinValue(), 14),
                    false);
            tickUnitCount = tmpTickUnitCount != 0 ? tmpTickUnitCount : 1;
        }

        return tickUnitCount;
    }

    public final boolean isBetweenCategories() {
        boolean result = true;
        // A first-orientation axis whose categories have more than one grouping level always
        // counts as between categories, whatever the axis setting says.
        boolean multiCategoryLevel =
                getAxisOrientation() == 0
                        && chartContext.getChart().getChartData().getCategories() != null
                        && chartContext.getChart().getChartData().getCategories().getGroupingLevelCount() > 1;
        // With no axis, or with multi-level categories, the default of true is returned.
        if (getAxis() != null && !multiCategoryLevel) {
            result = getAxis().getAxisBetweenCategories();
        }
        return result;
    }

    public final void setMajorUnit(double majorUnit0) {
        majorUnit = majorUnit0;

        // A unit of zero or less is still stored, but the automatic flag is left as it was.
        if (majorUnit > 0) {
            autoMajorUnit = false;
        }
    }

    final int getMajorUnitScale() {
        return majorUnitScale;
    }

    public final boolean isAutoMajorUnit() {
        return autoMajorUnit;
    }

    public final void setAutoMajorUnit(boolean value) {
        autoMajorUnit = value;
    }

    final int getTickMarkPosition() {
        return tickMarkPosition;
    }

    final double getScaledMinorUnit() {
        // The crossing value is what gets scaled here, not the minor unit.
        double scaledMinorUnit = getCrossAt();
        if (getAxis().isLogarithmic()) {
            scaledMinorUnit = toLogValue(scaledMinorUnit);
        }
        return scaledMinorUnit;
    }

    /**
     * The same as getScaledMinorUnit: the value where the crossing axis meets this one, in the
     * units of the scale (log units on a logarithmic axis).
     */
    final double getCrossValue() {
        return getScaledMinorUnit();
    }

    /**
     * The same as getScaledMinorUnit: the crossing value the 3-D series start from.
     */
    final double getScale() {
        return getScaledMinorUnit();
    }

    /**
     * The same as getMajorUnit.
     */
    final double getActualMajorUnit() {
        return getMajorUnit();
    }

    final int getMinorUnitScale() {
        return minorUnitScale;
    }

    public final boolean isAutoMinorUnit() {
        return autoMinorUnit;
    }

    public final int getTickLabelSpacing() {
        return tickLabelSpacing;
    }

    public final boolean isAutomaticTickLabelSpacing() {
        return automaticTickLabelSpacing;
    }

    public final int getTickMarkSkip() {
        return tickMarkSkip;
    }

    public final boolean isNumberFormatLinked() {
        return numberFormatLinked;
    }

    final int getTickUnitCount() {
        return computeScaleFactor(getAxis().getBaseUnitScale());
    }

    /**
     * The number of category slots of a date axis: one per base-unit step from its minimum to its
     * maximum, both ends included, as the date-axis bar layouts count them.
     */
    final int getCategoryCount() {
        // Both ends of the range count. A minimum and maximum three base units apart give 4 slots.
        return DateAxisHelper.getUnitsBetween(getAxis().getBaseUnitScale(),
                com.aspose.slides.internal.runtime.Operators.castToInt32(getMaxValue(), 14),
                com.aspose.slides.internal.runtime.Operators.castToInt32(getMinValue(), 14), false) + 1;
    }

    final float getCrossAt() {
        return crossAt;
    }

    final void setCrossAt(float value) {
        crossAt = value;
    }

    public final boolean isTextRotated() {
        return textRotated;
    }

    public final void setTextRotated(boolean value) {
        textRotated = value;
    }

    final double getLogScaledValue(double value) {
        // Inverse of toLogValue: with log base 10, a value of 2 gives 100.
        return MathUtil.pow(getAxis().getLogBase(), value);
    }

    final double getScaledMaxValue() {
        double scaledMaxValue = getMaxValue();
        if (getAxis().isLogarithmic()) {
            scaledMaxValue = toLogValue(scaledMaxValue);
        }
        return scaledMaxValue;
    }

    final double clampToRange(double valueToClamp) {
        // Both bounds are in scaled units, so on a log axis the value must already be in log
        // units. With log base 10 and a range of 1 to 100 the bounds are 0 and 2, and 3 is clamped
        // to 2.
        double maxValue = getScaledMaxValue();
        double minValue = getScaledMinValue();

        if (valueToClamp > maxValue) {
            valueToClamp = maxValue;
        }

        // The minimum is checked last, so if the minimum is above the maximum, every value that
        // exceeds the maximum ends up at the minimum.
        if (valueToClamp < minValue) {
            valueToClamp = minValue;
        }

        return valueToClamp;
    }

    final double getMaxValue() {
        return maxValue;
    }

    final double getMinValue() {
        return minValue;
    }

    public final FontInfo getLabelTextBounds() {
        FontInfo cs = getLabelText();
        // The point size is multiplied by 0.75 and divided by the point scale: with a 16-point
        // font and a point scale of 1 the new size is 12.
        float gdiHt = cs.getSize() * .75f / FormatApplier.getPointScale();
        return FontInfo.create(cs.getFamily(),
            gdiHt, cs.getStyle());
    }

    public final double getMajorUnit() {
        return majorUnit;
    }

    public final double getMinorUnit() {
        return minorUnit;
    }

    public final void setMinorUnit(double value) {
        minorUnit = value;
        // Unlike setMajorUnit, any value switches the minor unit to manual, including zero and
        // negative values.
        setAutoMinorUnit(false);
    }

    // Rotation angle of text in axis
    public final int getRotation() {
        return rotation;
    }

    public final void setRotation(int value) {
        rotation = value;
    }

    public final void setTickLabelSpacing(int value) {
        // Zero and negative spacings are ignored, so the last positive value, or the default of 1,
        // stays.
        if (value > 0) {
            tickLabelSpacing = value;
        }
    }

    public final void setAutomaticTickLabelSpacing(boolean value) {
        automaticTickLabelSpacing = value;
    }

    public final FrameSize getBounds() {
        // A copy is returned, so callers that change the result do not change this layout's
        // bounds.
        return bounds.copy();
    }

    final void setMaxValue(double value) {
        maxValue = value;
    }

    final void setTickMarkPosition(int value) {
        tickMarkPosition = value;
    }

    final void setMinValue(double value) {
        minValue = value;
    }

    public final int getLabelOffset() {
        return labelOffset;
    }

    public final void setLabelOffset(int value) {
        labelOffset = value;
    }

    /**
     * The same as getAxisOrientation: 0 the primary category axis, 1 the secondary one, 2 the
     * primary value axis, 3 the secondary one, 4 the series axis.
     */
    final int getAxisType() {
        return getAxisOrientation();
    }

    /**
     * 0 for the axes of the primary group (and the series axis), 1 for the secondary ones.
     */
    final int getAxisGroup() {
        // Orientations 1 and 3 give group 1; all other orientations, including 4, give 0.
        return getAxisOrientation() == 1 || getAxisOrientation() == 3 ? 1 : 0;
    }

    /**
     * The same as getMajorUnitScale.
     */
    final int getFloatUnitScale() {
        return getMajorUnitScale();
    }

    /**
     * The colour of the label text, as measureLabelText gives it.
     */
    final ArgbColor getDefaultColor() {
        return measureLabelText();
    }

    public final int getAxisOrientation() {
        return axisOrientation;
    }

    final void setMajorUnitScale(int value) {
        majorUnitScale = value;
    }

    final void setMinorUnitScale(int value) {
        minorUnitScale = value;
    }

    public final void setAutoMinorUnit(boolean value) {
        autoMinorUnit = value;
    }

    public final FontInfo getLabelText() {
        return labelText;
    }

    public final void setBounds(FrameSize value) {
        // value.copy() is stored, so later changes to the caller's object do not affect this
        // layout.
        bounds = value.copy();
    }

    public final void drawAxisLine(float x1, float y1, float x2, float y2) {
        // The default colour is theme colour 0, adjusted by FormatApplier.adjustBrightness with
        // 0.75 and made fully opaque. It goes to createLineState together with the axis line
        // format.
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);
        FormatApplier.adjustBrightness(clr.copy(), 0.75).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);

        LineFormatState state = FormatApplier.createLineState(clr.copy(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1.0F);

        // For orientations 0 and 1 the format's begin and end arrowheads are swapped on the drawn
        // line; all other orientations keep them as they are.
        switch (axisOrientation) {
            case 0:
            case 1:
                state.setBeginArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
                state.setEndArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
                break;
            default:
                state.setBeginArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
                state.setEndArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());

                break;
        }

        LineGeometry lineG = new LineGeometry();
        // A clone of the geometry is drawn, and the original is disposed in finally even if
        // drawing throws.
        try {
            lineG.addLine(x1, y1, x2, y2);
            LineGeometry geometry = lineG.deepClone();
            chartContext.getRenderContext().drawPath(geometry, state, new ShapeRenderable(ArgbColor.empty.copy()));
        } finally {
            lineG.dispose();
        }
    }

    public final void drawAxisPath(LineGeometry geometry, float posx, float len) {
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);
        FormatApplier.adjustBrightness(clr.copy(), 0.75).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);

        LineFormatState state = FormatApplier.createLineState(clr.copy(), (LineFormat) getAxis().getFormat().getLine(), chartContext, 1.0F);

        switch (axisOrientation) {
            case 0:
            case 1:
                state.setBeginArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
                state.setEndArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
                break;
            default:
                state.setBeginArrowheadStyle(getAxis().getFormat().getLine().getBeginArrowheadStyle());
                state.setEndArrowheadStyle(getAxis().getFormat().getLine().getEndArrowheadStyle());
                break;
        }

        // The chart rectangle's bounds serve as the target rectangle for the 3-D render, and as
        // the fitting box when the axes are at right angles.
        RectangleF rcf = chartContext.getChartRectangle().getBounds();
        LineGeometry geometry2 = geometry.deepClone();
        try {
            if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
                GeometryFit.fitTo(geometry, rcf);
            }
            chartContext.getRenderer3D().renderShape(rcf.toRectangle(), null, state, geometry2, posx, len);
        } finally {
            if (geometry2 != null) {
                geometry2.dispose();
            }
        }
    }

    public final void drawMajorGridLines(float x1, float y1, float x2, float y2) {
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);
        FormatApplier.adjustBrightness(clr.copy(), 0.75).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);

        // Built the same way as the axis line state, from the darkened theme colour, but from the
        // major grid-line format, with cap style 2 set after.
        LineFormatState state = FormatApplier.createLineState(clr.copy(), (LineFormat) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1.0F);
        state.setCapStyle((byte) 2);

        LineGeometry geometry = new LineGeometry();
        try {
            geometry.addLine(x1, y1, x2, y2);
            LineGeometry geometry2 = geometry.deepClone();
            chartContext.getRenderContext().drawPath(geometry2, state, new ShapeRenderable(ArgbColor.empty.copy()));
        } finally {
            geometry.dispose();
        }
    }

    public final void drawMajorGridLinesPath(LineGeometry geometry, float posx, float len) {
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);
        FormatApplier.adjustBrightness(clr.copy(), 0.75).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);

        LineFormatState state = FormatApplier.createLineState(clr.copy(), (LineFormat) getAxis().getMajorGridLinesFormat().getLine(), chartContext, 1.0F);
        state.setCapStyle((byte) 2);

        // Unlike drawAxisPath, the geometry passed in is rendered directly and is not cloned or
        // disposed here.
        SlideShapeRenderer renderer = chartContext.getRenderer3D();

        RectangleF rcf = chartContext.getChartRectangle().getBounds();

        if (chartContext.getChart().getRotation3D().getRightAngleAxes()) {
            GeometryFit.fitTo(geometry, rcf);
        }
        renderer.renderShape(rcf.toRectangle(), null, state, geometry, posx, len);
    }

    public final void drawMinorGridLines(float x1, float y1, float x2, float y2) {
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);

        // The local named rotation only chooses the brightness. A chart style of 39 gives 40,
        // which is 40 or less, so the factor is 0.5; a style of 40 gives 41, so the factor is 0.9.
        int rotation = chartContext.getChart().getStyle() + 1 <= 40 ? 1 : 2;
        FormatApplier.adjustBrightness(clr.copy(), rotation == 1 ? 0.5 : 0.9).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);
        FormatApplier.drawLine(new PointF(x1, y1), new PointF(x2, y2), clr.copy(), (LineFormat) getAxis().getMinorGridLinesFormat().getLine(), chartContext);
    }

    public final void drawMinorGridLinesPath(LineGeometry geometry, float posx, float len) {
        ArgbColor clr = ArgbColor.empty.copy();
        chartContext.getChart().getThemeColor((byte) 0).copyTo(clr);

        int rotation = chartContext.getChart().getStyle() + 1 <= 40 ? 1 : 2;
        FormatApplier.adjustBrightness(clr.copy(), rotation == 1 ? 0.5 : 0.9).copyTo(clr);
        ArgbColor.withAlpha(255, clr.copy()).copyTo(clr);
        LineFormatState state = FormatApplier.createLineState(clr.copy(), (LineFormat) getAxis().getMinorGridLinesFormat().getLine(), chartContext, 1.0F);

        SlideShapeRenderer renderer = chartContext.getRenderer3D();

        // The rectangle given to the 3-D renderer comes from the base wall bounds, not from the
        // chart rectangle used by the other path methods.
        RectangleF chartRect = chartContext.getBaseWall().getBounds();
        renderer.renderShape(chartRect.toRectangle(), null, state, geometry, posx, len);
    }

    public final ArgbColor measureLabelText() {
        Chart chart = chartContext.getChart();

        // Uses the same style threshold as the minor grid lines: styles up to 39 pick theme colour
        // 0, higher styles pick theme colour 1. The colour is passed to getTextColor along with
        // the axis text format.
        byte lines = (chart.getStyle() + 1) <= 40 ? (byte) 0 : (byte) 1;
        ArgbColor clr = chart.getThemeColor(lines).copy();

        return chart.getTextColor(getAxis().getTextFormat(), clr.copy());
    }

    final double toLogValue(double value) {
        // Logarithm of the value in the axis log base: with base 10, a value of 100 gives 2.
        return MathUtil.log(value, getAxis().getLogBase());
    }

    /**
     * The same as toLogValue.
     */
    final double logValue(double value) {
        return toLogValue(value);
    }

    /**
     * The same as isBetweenCategories: the points sit in the middle of their categories.
     */
    final boolean isStaticValue() {
        return isBetweenCategories();
    }
}
