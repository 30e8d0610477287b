package com.aspose.slides;

import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.ms.System.MathUtil;

/**
 * One tick label of an axis: the value it stands for and the text shown for it, laid out as a
 * child element of its axis element. measureText sizes the text in the axis label font, wrapped to the
 * given width and turned by the axis rotation, and stores that size as the element size.
 *
 * The axis layouts place a label by its left (along a horizontal axis, across a vertical one) and
 * its top: setPosition and setAxisPosition set the left, setOffset and setCrossOffset the top.
 * The width is read as its span, length, axis extent or label width, the height as its thickness
 * or total extent.
 */
class AxisLabel extends ChartElement {
    private final AxisElementBase owner;
    private Object value;
    private String text;
    private LayoutPoint maxSize = new LayoutPoint(1000, 1000);
    private boolean truncated;
    private boolean rotationSet;
    private int rotationAngle;
    /**
     * The number of category slots the label spans; a label of a multi-level category axis may
     * span several.
     */
    private float spacingFactor = 1f;

    /**
     * The text starts as the value's string form, or null for a null value.
     */
    AxisLabel(Object value, AxisElementBase owner) {
        this.owner = owner;
        this.value = value;
        this.text = value == null ? null : value.toString();
    }

    final AxisElementBase getOwner() {
        return owner;
    }

    // ---- value and text ----

    final Object getValue() {
        return value;
    }

    /**
     * Sets the value; the text stays as it was formatted (ValueAxisScaling turns the values of
     * ticks made down from the maximum to doubles after addTickValue formatted their texts).
     */
    final void setValue(Object value) {
        this.value = value;
    }

    /**
     * The value as it enters the scale.
     */
    final Object getScaleValue() {
        return value;
    }

    final String getText() {
        return text;
    }

    final void setText(String value) {
        text = value;
    }

    final void setText(Object value) {
        text = value == null ? null : value.toString();
    }

    /**
     * The text shown in place of the full text, as when it was shortened to fit.
     */
    final void setDisplayText(String value) {
        text = value;
    }

    final boolean isTruncated() {
        return truncated;
    }

    final void setTruncated(boolean value) {
        truncated = value;
    }

    final void setTrimmed(boolean value) {
        truncated = value;
    }

    final float getSpacingFactor() {
        return spacingFactor;
    }

    /**
     * Sets the number of category slots the label spans.
     */
    final void setSkipCount(int value) {
        spacingFactor = value;
    }

    // ---- rotation ----

    /**
     * The label's own angle once set, else the axis rotation.
     */
    final int getRotationAngle() {
        return rotationSet ? rotationAngle : owner.getAxis().getRotation();
    }

    final void setRotationAngle(int value) {
        rotationAngle = value;
        rotationSet = true;
    }

    final boolean isRotated() {
        return getRotationAngle() != 0;
    }

    // ---- size ----

    final LayoutPoint getMaxSize() {
        return maxSize;
    }

    /**
     * The space layout measures the label in.
     */
    final void setMaxSize(LayoutPoint value) {
        maxSize = value;
    }

    final float getSpan() {
        return getWidth();
    }

    final float getLength() {
        return getWidth();
    }

    final float getAxisExtent() {
        return getWidth();
    }

    final float getLabelWidth() {
        return getWidth();
    }

    final float getThickness() {
        return getHeight();
    }

    final float getTotalExtent() {
        return getHeight();
    }

    // ---- place ----

    final float getPosition() {
        return getX();
    }

    final void setPosition(float value) {
        setX(value);
    }

    final void setPosition(LayoutPoint value) {
        setLocation(value);
    }

    final void setAxisPosition(float value) {
        setX(value);
    }

    final void setOffset(float value) {
        setY(value);
    }

    final void setCrossOffset(float value) {
        setY(value);
    }

    // ---- measuring ----

    /**
     * Sizes the label in the space set by setMaxSize.
     */
    final SizeF layout(LayoutPoint available) {
        return measureText(new LayoutPoint(MathUtil.min(available.getX(), maxSize.getX()),
                MathUtil.min(available.getY(), maxSize.getY())));
    }

    /**
     * The layout pass: the label is sized in the available space, as layout does.
     */
    @Override
    protected void measure(LayoutPoint available) {
        layout(available);
    }

    /**
     * Draws the text in the axis label font and colour (as the axis renderers draw tick labels), centred
     * in the label's box at its absolute place (the element tree keeps places relative to the
     * parent) and turned by the label's rotation, as the axis renderers draw tick labels through
     * TextMeasurer2.
     */
    @Override
    protected void draw() {
        AxisLayout axis = owner.getAxis();
        TextMeasurer2.drawText(new RectangleF(getAbsoluteX(), getAbsoluteY(), getWidth(), getHeight()), text,
                getRotationAngle(), axis.getLabelText(), axis.getDefaultColor().copy(), 1, 1,
                axis.getChartContext());
    }

    /**
     * Measures the text wrapped at spaces to the available width (a single word wider than that
     * stays whole), turns the box by the rotation and stores the result as the element size. An
     * empty or null text measures 0 x 0.
     */
    final SizeF measureText(LayoutPoint available) {
        SizeF size = rotate(measureLines(text, available.getX()));
        setWidth(size.getWidth());
        setHeight(size.getHeight());
        return size;
    }

    /**
     * The size of the widest single word of the text, unrotated; the narrowest width the label
     * can wrap to. The element size is left as it is.
     */
    final SizeF measureWithin(LayoutPoint available) {
        SizeF widest = new SizeF(0, 0);
        if (text == null) {
            return widest;
        }
        for (String word : text.split("[ \n]")) {
            SizeF size = measureString(word);
            if (size.getWidth() > widest.getWidth()) {
                widest = size;
            }
        }
        return widest;
    }

    /**
     * The text cut at the end and followed by an ellipsis so that it fits the available width on
     * one line; the whole text when it fits already, the ellipsis alone when nothing else does.
     */
    final String getTruncatedText(LayoutPoint available) {
        if (text == null || measureString(text).getWidth() <= available.getX()) {
            return text;
        }
        for (int length = text.length() - 1; length > 0; length--) {
            String candidate = text.substring(0, length) + '\u2026';
            if (measureString(candidate).getWidth() <= available.getX()) {
                return candidate;
            }
        }
        return "\u2026";
    }

    private SizeF measureLines(String value, float maxWidth) {
        return TitleLayoutBase.measureLines(value, maxWidth, owner.getAxis().getLabelTextBounds());
    }

    /**
     * The bounding box of a w x h box turned by the rotation: w|cos| + h|sin| by w|sin| + h|cos|.
     * Example: 40 x 10 turned by 90 degrees gives 10 x 40.
     */
    private SizeF rotate(SizeF size) {
        return TitleLayoutBase.rotateBounds(size, getRotationAngle());
    }

    /**
     * One line in the axis label font, on a 1 by 1 bitmap that serves only as a measuring surface.
     */
    private SizeF measureString(String value) {
        return TitleLayoutBase.measureString(value, owner.getAxis().getLabelTextBounds());
    }
}
