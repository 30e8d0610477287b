/*
 * Sizes, formats and rotates the title shape of a chart axis. Its text and style come from the
 * axis layout's title renderer, and its settings come from the axis title. layoutText measures the
 * text within a scaled part of the chart area and sets the shape's size. formatShape and
 * prepareFormat copy the vertical type, margins, line, fill and effect onto the shape, and
 * calculateRotation picks the angle. Wherever the title has a text frame for overriding, its
 * values are applied last and take precedence over the title's text format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.FloatingPointChecks;

class ChartTitleShape extends TitleLayoutBase
{
    /**
     * Fraction of the chart's width and height that bounds text measurement in layoutText; for
     * example a 500 by 300 chart limits the title to 400 by 240.
     */
    private float scaleFactor = 0.8f;
    private ChartTitleRenderer source;
    private AxisLayout chart;

    ChartTitleShape(AxisLayout axisLayout)
    {
        source = axisLayout.getTitleLayout();
        chart = axisLayout;
    }

    private void applyTextMargins(AutoShape titleShape)
    {
        ITextFrameFormat frameFormat = titleShape.getTextFrame().getTextFrameFormat();

        ITextFrameFormat userFrameFormat = null;

        if (chart.getAxis().getTitle().getTextFrameForOverriding() != null)
            userFrameFormat = chart.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat();

        // Left and right margins come from the override frame when it exists and its value is not
        // NaN, otherwise they fall back to 3; top and bottom margins are left as they are.
        frameFormat.setMarginLeft(userFrameFormat != null &&
                !FloatingPointChecks.isNaN(userFrameFormat.getMarginLeft()) ? userFrameFormat.getMarginLeft() : 3);

        frameFormat.setMarginRight(userFrameFormat != null &&
                !FloatingPointChecks.isNaN(userFrameFormat.getMarginRight()) ? userFrameFormat.getMarginRight() : 3);

    }

    final int getChartPosition()
    {
        return chart.getAxis().getPosition();
    }

    @Override
    protected void formatShape(AutoShape autoShape)
    {
        applyTextFormat(chart.getAxis().getTitle().getTextFormat());

        // -1 means no vertical type is set, so the frame keeps its own; the override frame's check
        // below runs second and therefore wins when both are set.
        if (chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getTextVerticalType() != -1)
        {
            autoShape.getTextFrame().getTextFrameFormat().setTextVerticalType(
                    chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getTextVerticalType());
        }


        if (chart.getAxis().getTitle().getTextFrameForOverriding() != null && chart.getAxis().getTitle().
                getTextFrameForOverriding().getTextFrameFormat().getTextVerticalType() != -1)
        {
            autoShape.getTextFrame().getTextFrameFormat().setTextVerticalType(
                    chart.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat().getTextVerticalType());
        }

        applyTextMargins(autoShape);
    }

    @Override
    protected void layoutText(LayoutPoint location)
    {
        SizeF lblSize = new SizeF();
        SizeF lblMaxSize;
        ChartLayout chartLayout = source.getChartContext();
        SizeF chartSize = new SizeF(chartLayout.getWidth(), chartLayout.getHeight());
        lblMaxSize = new SizeF(chartSize.getWidth() * scaleFactor, chartSize.getHeight() * scaleFactor);
        // Measurement is capped at the scaled chart size, and the measured size, not the cap,
        // becomes the shape's width and height.
        lblSize = measureText(source.getText(), lblMaxSize.getWidth(), lblMaxSize.getHeight()).getSize();

        setWidth(lblSize.getWidth());
        setHeight(lblSize.getHeight());
    }

    @Override
    protected void beforeArrange(LayoutPoint layoutPoint)
    {

    }

    @Override
    protected void afterArrange(LayoutPoint layoutPoint)
    {

    }


    @Override
    protected void prepareFormat()
    {
        // Line, fill and effect come from the title's own format and are applied to the title
        // shape before the base class preparation runs.
        FormatApplier.applyTitleFormat(getTitleShape(),
                (LineFormat)chart.getAxis().getTitle().getFormat().getLine(),
                (FillFormat)chart.getAxis().getTitle().getFormat().getFill(),
                chart.getAxis().getTitle().getFormat().getEffect());
        super.prepareFormat ();
    }

    @Override
    protected TextStyle getTextFormat()
    {
        return source.getTextStyle();
    }

    @Override
    protected ArgbColor getTextColor() {
        return source.getFontStyle();
    }

    @Override
    protected float calculateRotation()
    {
        // Each later step overwrites the angle, so precedence rises from the axis-position default
        // through the title's vertical type and rotation to the override frame's settings.
        float rotationAngle = 0;
        // Axis positions 1 and 2 start at 90 degrees, any other at 0.
        if (chart.getAxis().getPosition() == 1 ||
                chart.getAxis().getPosition() == 2)
            rotationAngle = 90;

        byte flags = chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getTextVerticalType();

        // Vertical types 0 to 5 are recognised; any other value, such as -1, leaves the angle from
        // the axis position.
        switch (flags)
        {
            case 0:
                rotationAngle = 0;
                break;

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                rotationAngle = 90;
                break;
        }

        // -1000 (a:bodyPr rot -60000000) is no angle set, as AxisLayout takes it
        if (!FloatChecks.isNaN(chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getRotationAngle ())
                && chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getRotationAngle () != -1000F)
        {
            // The stored angle is negated: a stored 30 yields -30.
            rotationAngle = -1 * chart.getAxis().getTitle().getTextFormat().getTextBlockFormat().getRotationAngle ();
        }

        if (chart.getAxis().getTitle().getTextFrameForOverriding() != null)
        {
            byte lblFlags = chart.getAxis().getTitle().getTextFrameForOverriding().getTextFrameFormat().getTextVerticalType();
            switch (lblFlags)
            {
                case 0:
                    rotationAngle = 0;
                    break;

                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    rotationAngle = 90;
                    break;
            }

            // Only NaN is skipped here; any other stored angle on the override frame is negated
            // and replaces everything decided above.
            if (!FloatChecks.isNaN(chart.getAxis().getTitle().getTextFrameForOverriding().
                    getTextFrameFormat().getRotationAngle()))
            {
                rotationAngle = -1 * chart.getAxis().getTitle().getTextFrameForOverriding().
                        getTextFrameFormat().getRotationAngle();
            }
        }

        return rotationAngle;
    }
}
