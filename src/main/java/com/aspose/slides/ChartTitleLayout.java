package com.aspose.slides;

import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/**
 * Lays out the chart title as an auto shape. It measures the title text, fits it to the space
 * available and copies the title's text, fill and line formatting onto the shape.
 */
class ChartTitleLayout extends TitleLayoutBase {
    public ChartTitleLayout(ChartLayout owner) {
        super();
        this.owner = owner;
    }

    private final ChartLayout owner;

    /**
     * Exactly one secondary series on a non-extended chart type gives that series' name. Zero
     * series, several series or an extended chart type all give the fixed text "Chart Title".
     */
    private String getChartTitleText()
    {
        if (owner.getSecondarySeriesList().size() == 1)
        {
            if (ChartTypeCharacterizer.isExtendedChartType(owner.getSecondarySeriesList().get_Item(0).getSeries().getType()))
                return "Chart Title";
            else
                return owner.getSecondarySeriesList().get_Item(0).getName();
        }
        else
        {
            return "Chart Title";
        }
    }

    private ChartTitle getChartTitle2() {
        return (((ChartTitle) owner.getChart().getChartTitle()));
    }

    public int getLayoutType() {
        return 10;
    }

    @Override public boolean hasTitle2() {
        return owner.getChart().hasTitle();
    }

    public final boolean isOverlay() {
        return (((IChartTitle) getChartTitle2())).getOverlay();
    }

    @Override protected void formatShape(AutoShape autoShape) {
        applyTextFormat(getChartTitle2().getTextFormat());
        ITextFrame customFormat = getChartTitle2().getTextFrameForOverriding();
        // Custom text replaces the generated text only when the overriding frame exists and holds
        // text. A null or empty frame keeps the default.
        if (customFormat != null && StringHelper.isNullOrEmpty(((IBaseTextFrame) customFormat).getText()) == false)
            autoShape.getOwnTextFrame().copyFrom(customFormat);

        // Extended chart types get no inner margin. Others get 0.72 (0.06 * 12) top and bottom,
        // and four times that, 2.88, left and right.
        float marginLeft = getInnerMargin();

        ITextFrameFormat textFrameFormat = autoShape.getOwnTextFrame().getTextFrameFormat();
        textFrameFormat.setCenterText((byte) 1);
        textFrameFormat.setMarginLeft(4 *marginLeft);
        textFrameFormat.setMarginRight(4 * marginLeft);
        textFrameFormat.setMarginTop(marginLeft);
        textFrameFormat.setMarginBottom(marginLeft);

        // Line height scales the font size by line spacing over em height. A size of 10 with em
        // height 2048 and line spacing 2355 gives 10 * 2355 / 2048, about 11.5.
        int hLines = getTextFormat().getFontFamily().getEmHeight(getTextFormat().getStyle());
        int wLines = getTextFormat().getFontFamily().getLineSpacing(getTextFormat().getStyle());
        // line height of the font in points
        float fontHeight = getTextFormat().getSize() * wLines / hLines;

        textFrameFormat.setAnchoringType((byte) 1);
        // Every paragraph of the title shape gets the same spacing, the font line height rounded
        // and negated. A paragraph whose alignment is not set (-1) is centred (1), the default of
        // a chart title; else the shape's paragraphs fall back to left and the lines of a title
        // that takes several lines sit flush left in its box. The iterator is disposed only if it
        // implements IDisposable.
        Iterator paragraphIterator = titleShape.getTextFrame().getParagraphs().iterator(); try { while (paragraphIterator.hasNext()) {
        IParagraph p = (IParagraph) paragraphIterator.next();
        p.getParagraphFormat().setSpaceWithin((float) - (MathUtil.round(fontHeight,0)));
        if (p.getParagraphFormat().getAlignment() == -1)
            p.getParagraphFormat().setAlignment(1);
        }} finally { if (TypeChecker.isInstanceOf(paragraphIterator, IDisposable.class)) ((IDisposable) paragraphIterator).dispose(); }

        ((FillFormat) autoShape.getFillFormat()).copyChartFormat(((FillFormat) getChartTitle2().getFormat().getFill()));
        ((LineFormat) autoShape.getLineFormat()).copyChartFormat(((LineFormat) getChartTitle2().getFormat().getLine()));
    }

    @Override protected void prepareFormat() {
        // Title-specific line, fill and effect settings are applied before the base class adds its
        // own style effects.
        FormatApplier.applyTitleFormat(getTitleShape(),(((LineFormat) owner.getChart().getChartTitle().getFormat().getLine())),(((FillFormat) owner.getChart().getChartTitle().getFormat().getFill())),owner.getChart().getChartTitle().getFormat().getEffect());
        super.prepareFormat();
    }

    @Override protected TextStyle getTextFormat() {
        return owner.getTitle().getTextStyle();
    }

    /**
     * The inner margin of the title shape, top and bottom (left and right take four times it):
     * none on extended chart types, 0.72 (0.06 * 12) on others.
     */
    private float getInnerMargin() {
        if (ChartTypeCharacterizer.isExtendedChartType(getChartTitle2().getChart().getType()))
            return 0;
        return (float) (0.06 * 12);
    }

    /**
     * The text the title shape shows: the overriding frame's text when it holds text (formatShape
     * copies that frame onto the shape), its paragraphs one a line; else getChartTitleText.
     */
    private String getShownText() {
        ITextFrame customFormat = getChartTitle2().getTextFrameForOverriding();
        if (customFormat != null && StringHelper.isNullOrEmpty(((IBaseTextFrame) customFormat).getText()) == false)
            return ((IBaseTextFrame) customFormat).getText().replace('\r', '\n').replace('\u000b', '\n');
        return getChartTitleText();
    }

    @Override protected void layoutText(LayoutPoint textWrapPoint) {
        // The text is measured within the wrap point less the shape's inner margins, which the
        // element's size then includes (a box of the bare text size wraps the text inside it).
        float marginX = 8 * getInnerMargin();
        float marginY = 2 * getInnerMargin();
        float wrapX = MathUtil.max(0, textWrapPoint.getX() - marginX);
        float wrapY = MathUtil.max(0, textWrapPoint.getY() - marginY);
        // A NaN measurement becomes 0, so a title that cannot be measured takes no space.
        SizeF textSize = measureText(getShownText(),wrapX,wrapY).getSize();
        setWidth(FloatChecks.isNaN(textSize.getWidth()) ? 0 : textSize.getWidth() + marginX);
        setHeight(FloatChecks.isNaN(textSize.getHeight()) ? 0 : textSize.getHeight() + marginY);

        owner.getSecondarySeriesList().get_Item(0).getName();

        // If the full text overflows the wrap point in either dimension, fitted text is measured
        // instead, and fillSize writes the new size into textSize.
        if (getWidth() > textWrapPoint.getX() || getHeight() > textWrapPoint.getY()) {
            measureText(fitText(wrapX,wrapY),wrapX,wrapY).copyTo(textSize);
            setWidth(textSize.getWidth() + marginX);
            setHeight(textSize.getHeight() + marginY);
        }
    }

    /**
     * The chart's layout manager places the title exactly (centred, or at its manual place, pulled
     * left to fit the chart), so it is not moved into its measuring bounds: those are as wide as
     * the title's wrap width from the chart's left edge.
     */
    @Override protected void beforeArrange(LayoutPoint bounds) {
    }

    /**
     * The chart is laid out in points, so the title is measured in points.
     */
    @Override protected int getMeasureUnit() {
        return 3;
    }

    @Override protected ArgbColor getTextColor() {
        return owner.getTitle().getFontStyle();
    }

    @Override protected float calculateRotation() {
        return owner.getTitle().getRotationAngle2();
    }

}
