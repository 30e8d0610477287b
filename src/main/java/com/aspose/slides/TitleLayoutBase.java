package com.aspose.slides;

import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FontInfo;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.graphics.TextStyle;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

/**
 * A text element of the chart layout tree shown as an auto shape: the chart title, an axis title,
 * the display units label of an axis, the text of a legend entry. The passes of ChartElement run
 * the hooks in turn: measure runs layoutText, which sizes the element with measureText (the last
 * text measured there is the text the shape shows); arrange runs beforeArrange, makes the shape at
 * the element's place and size, then runs formatShape, prepareFormat and afterArrange; draw
 * renders the shape on the chart's surface. The subclass gives the font (getTextFormat), the text
 * colour (getTextColor) and the rotation in degrees (calculateRotation; NaN counts as 0).
 */
abstract class TitleLayoutBase extends ChartElement {
    /**
     * The shape that shows the text; made anew in each arrange pass, null before the first.
     */
    protected AutoShape titleShape;
    private String text = "";
    private SizeF textSize = new SizeF();
    private boolean measuring;

    protected TitleLayoutBase() {
    }

    // ---- hooks ----

    /**
     * Sizes the element within the available width and height (x and y of the point), with
     * measureText, setWidth and setHeight.
     */
    protected abstract void layoutText(LayoutPoint available);

    /**
     * Copies the element's own text, fill and line formatting onto the new shape.
     */
    protected abstract void formatShape(AutoShape shape);

    /**
     * The font the text is measured and drawn with.
     */
    protected abstract TextStyle getTextFormat();

    /**
     * The colour the text is drawn in.
     */
    protected abstract ArgbColor getTextColor();

    /**
     * The rotation of the text in degrees; NaN counts as 0.
     */
    protected abstract float calculateRotation();

    /**
     * The GraphicsUnit the text is measured in: by default 1, the pixels of the measuring bitmap
     * (96 per inch); an element laid out in points, as the chart is, gives 3.
     */
    protected int getMeasureUnit() {
        return 1;
    }

    /**
     * Runs first in the arrange pass. By default the element is moved the least so that it lies
     * within the bounds (a larger element keeps to their left or top edge); an element its parent
     * places exactly overrides this.
     */
    protected void beforeArrange(LayoutPoint bounds) {
        setX(MathUtil.max(0, MathUtil.min(getX(), bounds.getX() - getWidth())));
        setY(MathUtil.max(0, MathUtil.min(getY(), bounds.getY() - getHeight())));
    }

    /**
     * Runs last in the arrange pass. By default the children are arranged, as ChartElement does.
     */
    protected void afterArrange(LayoutPoint bounds) {
        super.arrange(bounds);
    }

    /**
     * Gives every paragraph of the shape the element's font and text colour, after formatShape.
     */
    protected void prepareFormat() {
        TextStyle font = getTextFormat();
        ArgbColor color = getTextColor();
        Iterator iterator = titleShape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                IPortionFormat portionFormat = ((IParagraph) iterator.next()).getParagraphFormat().getDefaultPortionFormat();
                portionFormat.getFillFormat().setFillType((byte) 1);
                ((ColorFormat) portionFormat.getFillFormat().getSolidFillColor()).setColorFromValue(color.copy());
                portionFormat.setLatinFont(new FontData(font.getFamilyName()));
                portionFormat.setEastAsianFont(new FontData(font.getFamilyName()));
                portionFormat.setFontHeight(font.getSize());
                portionFormat.setFontBold(font.isBold() ? (byte) 1 : (byte) 0);
                portionFormat.setFontItalic(font.isItalic() ? (byte) 1 : (byte) 0);
            }
        } finally {
            if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Whether the element shows anything: by default whether it has text. Nothing is drawn
     * otherwise.
     */
    public boolean hasTitle2() {
        return text != null && text.length() > 0;
    }

    // ---- tree ----

    /**
     * The element this one is a child of; the same as getParent.
     */
    final ChartElement getParentElement() {
        return getParent();
    }

    /**
     * The chart layout of the tree this element belongs to: that of the first chart layout
     * element up the parent chain, or null while the element is not in such a tree.
     */
    final ChartLayout getParentLayout() {
        for (ChartElement current = getParent(); current != null; current = current.getParent()) {
            if (current instanceof AbstractChartLayout) {
                return ((AbstractChartLayout) current).getChartLayout();
            }
        }
        return null;
    }

    /**
     * The shape made in the last arrange pass.
     */
    final AutoShape getTitleShape() {
        return titleShape;
    }

    /**
     * The text the shape shows: the last text measured in layoutText.
     */
    final String getText() {
        return text;
    }

    // ---- text ----

    /**
     * Copies the chart text format onto the shape's text frame; formatShape calls it first.
     */
    final void applyTextFormat(IChartTextFormat format) {
        ((ChartTextFormat) format).copyTo(titleShape.getOwnTextFrame());
    }

    /**
     * The size of the text in the element's font, wrapped at spaces to the available width (the
     * available height when the text is turned by a quarter), then turned by the rotation. In
     * layoutText the text and its unturned size are kept for the shape.
     */
    final SizeF measureText(String value, float maxWidth, float maxHeight) {
        float angle = getAngle();
        float wrapWidth = MathUtil.abs(angle) == 90 ? maxHeight : maxWidth;
        SizeF size = measureLines(value, wrapWidth, getTextFormat(), getMeasureUnit());
        if (measuring) {
            text = value;
            textSize = size;
        }
        return rotateBounds(size, angle);
    }

    /**
     * The text cut at the end and followed by an ellipsis so that it fits the available width and
     * height; the whole text when it fits already, the ellipsis alone when nothing else does.
     */
    final String fitText(float maxWidth, float maxHeight) {
        String value = text;
        if (value == null || fits(value, maxWidth, maxHeight)) {
            return value;
        }
        for (int length = value.length() - 1; length > 0; length--) {
            String candidate = value.substring(0, length) + '\u2026';
            if (fits(candidate, maxWidth, maxHeight)) {
                return candidate;
            }
        }
        return "\u2026";
    }

    private boolean fits(String value, float maxWidth, float maxHeight) {
        float angle = getAngle();
        SizeF size = rotateBounds(measureLines(value, MathUtil.abs(angle) == 90 ? maxHeight : maxWidth, getTextFormat(), getMeasureUnit()), angle);
        return size.getWidth() <= maxWidth && size.getHeight() <= maxHeight;
    }

    private float getAngle() {
        float angle = calculateRotation();
        return FloatChecks.isNaN(angle) ? 0 : angle;
    }

    // ---- passes ----

    @Override
    protected void measure(LayoutPoint available) {
        measuring = true;
        try {
            layoutText(available);
        } finally {
            measuring = false;
        }
    }

    @Override
    protected void arrange(LayoutPoint bounds) {
        beforeArrange(bounds);
        titleShape = createShape();
        formatShape(titleShape);
        prepareFormat();
        afterArrange(bounds);
    }

    @Override
    protected void draw() {
        ChartLayout layout = getParentLayout();
        if (titleShape != null && layout != null && hasTitle2()) {
            titleShape.renderTo(layout.getRenderContext(), layout.getFormatContext(), InterruptionToken.getNone());
        }
    }

    /**
     * A rectangle without fill or outline holding the text in one text frame, centred on the
     * element's box in chart space. A turned text keeps its unturned size and the shape is turned
     * instead (the rotation is stored with the opposite sign, as the title renderer stores it).
     */
    private AutoShape createShape() {
        AutoShape shape = new AutoShape(getParentLayout().getChart().getShapeParent());
        shape.setShapeType(5);
        shape.addTextFrame(text == null ? "" : text);
        shape.getFillFormat().setFillType((byte) 0);
        shape.getLineFormat().getFillFormat().setFillType((byte) 0);
        float angle = getAngle();
        float centerX = getAbsoluteX() + getWidth() / 2F;
        float centerY = getAbsoluteY() + getHeight() / 2F;
        float width = angle == 0 ? getWidth() : textSize.getWidth();
        float height = angle == 0 ? getHeight() : textSize.getHeight();
        shape.setX(centerX - width / 2F);
        shape.setY(centerY - height / 2F);
        shape.setWidth(width);
        shape.setHeight(height);
        if (angle != 0) {
            shape.setRotation(-angle);
        }
        return shape;
    }

    // ---- measuring, shared with the axis labels ----

    /**
     * The size of the text in the font, wrapped at spaces to the width (a single word wider than
     * that stays whole) and broken at each line feed. An empty or null text measures 0 x 0.
     */
    static SizeF measureLines(String value, float maxWidth, FontInfo font) {
        // in points, as the chart is laid out and its tick and data labels are drawn
        return measureLines(value, maxWidth, font, 3);
    }

    /**
     * As measureLines, in the given GraphicsUnit (see getMeasureUnit).
     */
    static SizeF measureLines(String value, float maxWidth, FontInfo font, int pageUnit) {
        float width = 0;
        float height = 0;
        if (value == null || value.length() == 0) {
            return new SizeF(0, 0);
        }
        for (String paragraph : value.split("\n", -1)) {
            String line = null;
            for (String word : paragraph.split(" ", -1)) {
                String candidate = line == null ? word : line + " " + word;
                if (line != null && measureString(candidate, font, pageUnit).getWidth() > maxWidth) {
                    SizeF size = measureString(line, font, pageUnit);
                    width = MathUtil.max(width, size.getWidth());
                    height += size.getHeight();
                    line = word;
                } else {
                    line = candidate;
                }
            }
            SizeF size = measureString(line.length() == 0 ? " " : line, font, pageUnit);
            width = MathUtil.max(width, line.length() == 0 ? 0 : size.getWidth());
            height += size.getHeight();
        }
        return new SizeF(width, height);
    }

    /**
     * The bounding box of a w x h box turned by the angle in degrees: w|cos| + h|sin| by
     * w|sin| + h|cos|. Example: 40 x 10 turned by 90 degrees gives 10 x 40.
     */
    static SizeF rotateBounds(SizeF size, float angle) {
        if (angle == 0) {
            return size;
        }
        double radians = angle * Math.PI / 180.0;
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        return new SizeF(size.getWidth() * cos + size.getHeight() * sin,
                size.getWidth() * sin + size.getHeight() * cos);
    }

    /**
     * One line in the font, in points, on a 1 by 1 bitmap that serves only as a measuring surface.
     */
    static SizeF measureString(String value, FontInfo font) {
        return measureString(value, font, 3);
    }

    /**
     * As measureString, in the given GraphicsUnit (see getMeasureUnit).
     */
    static SizeF measureString(String value, FontInfo font, int pageUnit) {
        Bitmap2 bitmap = new Bitmap2(1, 1);
        ImageWrapper graphics = ImageWrapper.create(bitmap);
        try {
            graphics.setPageUnit(pageUnit);
            return graphics.measureString(value, font, new PointF2(0, 0), null);
        } finally {
            graphics.dispose();
            bitmap.dispose();
        }
    }
}
