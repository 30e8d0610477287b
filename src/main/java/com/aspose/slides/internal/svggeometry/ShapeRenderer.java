package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.convert.TypeConverter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.parsing.PaintParser;
import com.aspose.slides.internal.svg.ExtLstHolder;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svg.RenderContext;
import com.aspose.slides.internal.svg.ResourceLoader;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.svgtext.TextStyle;

/**
 * Lays out SVG text: text and tspan elements move the pen (x, y, dx, dy), and each run of
 * character data becomes one TextLine at the pen, styled by its element (fill, stroke, font-family,
 * font-size, font-weight, font-style, text-anchor, transform). The pen advances by the run's width,
 * so consecutive runs and tspans continue one another.
 */
public class ShapeRenderer {
    private static final int BOLD = 1;
    private static final int ITALIC = 2;

    private final TransformHandler transformHandler;
    private final LengthConverter lengths;
    private Segment target;
    private float penX;
    private float penY;

    public ShapeRenderer(SvgRenderer2 elementRenderer, TransformHandler transformHandler, ExtLstHolder elementsById,
                         LengthConverter lengths, RenderContext renderContext, ResourceLoader resourceLoader) {
        // the shape renderer, id table, context and loader are those of the SvgRenderer that owns
        // this one; text reads only the lengths and the transforms
        this.transformHandler = transformHandler;
        this.lengths = lengths;
    }

    /** The segment that the text of the element about to be drawn goes into. */
    public final void beginElement(Segment segment) {
        target = segment;
    }

    /** Moves the pen to x on the current line, as a new text element does with 0. */
    public final void resetOffset(float x) {
        penX = x;
    }

    /**
     * Moves the pen for a text or tspan element: the first value of x and y sets it, the first
     * value of dx and dy shifts it.
     */
    public final void renderTextNode(TextStyle element, SizeF size) {
        String x = first(element.attributes.getAttribute("x"));
        String y = first(element.attributes.getAttribute("y"));
        String dx = first(element.attributes.getAttribute("dx"));
        String dy = first(element.attributes.getAttribute("dy"));
        if (x != null) {
            penX = lengths.resolveLength(x, "x", element, size);
        }
        if (y != null) {
            penY = lengths.resolveLength(y, "y", element, size);
        }
        if (dx != null) {
            penX += lengths.resolveLength(dx, "x", element, size);
        }
        if (dy != null) {
            penY += lengths.resolveLength(dy, "y", element, size);
        }
    }

    /**
     * Draws one run of character data at the pen and advances the pen by its width. White space
     * is collapsed as with xml:space="default"; a run that is empty after that draws nothing.
     */
    public final void renderText(TextNode node, SizeF size) {
        SvgElement style = node.parent != null ? node.parent : node;
        String text = node.getText() == null ? "" : node.getText().replace('\t', ' ');
        if (!"preserve".equals(attribute(style, "xml:space"))) {
            text = text.replaceAll("[\\r\\n]", "").replaceAll(" +", " ");
        } else {
            text = text.replaceAll("[\\r\\n]", " ");
        }
        if (text.trim().length() == 0 || target == null) {
            return;
        }
        float fontSize = lengths.resolveLength(orDefault(attribute(style, "font-size"), "16"), "font-size", style, size);
        int flags = 0;
        String weight = attribute(style, "font-weight");
        if (weight != null && ("bold".equals(weight) || "bolder".equals(weight)
                || (weight.matches("\\d+") && Integer.parseInt(weight) >= 600))) {
            flags |= BOLD;
        }
        String fontStyle = attribute(style, "font-style");
        if ("italic".equals(fontStyle) || "oblique".equals(fontStyle)) {
            flags |= ITALIC;
        }
        // points are 3/4 of a CSS pixel
        Font font = createFont(orDefault(attribute(style, "font-family"), "sans-serif"), fontSize * 0.75f, flags);
        if (font == null) {
            return;
        }
        float width = font.measureWidth(text);
        String anchor = attribute(style, "text-anchor");
        float x = penX;
        if ("middle".equals(anchor)) {
            x -= width / 2f;
        } else if ("end".equals(anchor)) {
            x -= width;
        }
        String fill = orDefault(attribute(style, "fill"), "black");
        String stroke = attribute(style, "stroke");
        Color fillColor = "none".equals(fill) ? Color.EMPTY : TypeConverter.toWrapper(PaintParser.parse(fill).getColor());
        Color strokeColor = stroke == null || "none".equals(stroke) ? Color.EMPTY
                : TypeConverter.toWrapper(PaintParser.parse(stroke).getColor());
        TextLine line = new TextLine(font, fillColor, strokeColor, new PointF2(x, penY), text,
                new SizeF(width, font.getHeight()), width);
        SvgElement transformed = transformOwner(style);
        if (transformed != null) {
            AffineMatrix m = MatrixConverter.toMatrix(transformHandler.getTarget().parseTransform(
                    transformed.attributes.getAttribute("transform"), size.copy()));
            if (line.getParagraph() == null) {
                line.setParagraph(new AffineMatrix());
            }
            line.getParagraph().multiplyPrepend(m, 1);
        }
        target.add(line);
        penX = x + width;
    }

    /** The nearest of element and its text ancestors that has a transform attribute. */
    private static SvgElement transformOwner(SvgElement element) {
        for (SvgElement e = element; e != null && (e instanceof TextStyle); e = e.parent) {
            if (e.attributes.hasAttribute("transform")) {
                return e;
            }
        }
        return null;
    }

    private static Font createFont(String families, float size, int flags) {
        FontManager fonts = FontManager.getInstance();
        String[] names = families.split(",");
        for (String n : names) {
            String name = n.trim().replace("\"", "").replace("'", "");
            if ("sans-serif".equals(name)) {
                name = "Arial";
            } else if ("serif".equals(name)) {
                name = "Times New Roman";
            } else if ("monospace".equals(name)) {
                name = "Courier New";
            }
            Font f = fonts.createFont(name, size, flags);
            if (f != null) {
                return f;
            }
        }
        return fonts.createFont("Arial", size, flags);
    }

    /** The element's own value (style first, then attribute), else its nearest ancestor's. */
    private static String attribute(SvgElement element, String name) {
        for (SvgElement e = element; e != null; e = e.parent) {
            e.resolveStyles();
            if (e.styles.containsKey(name)) {
                String s = e.styles.get_Item(name);
                if (s == null || !"inherit".equals(s.trim())) {
                    return s;
                }
                continue;
            }
            String v = e.attributes.getAttribute(name);
            if (v != null && !"inherit".equals(v)) {
                return v.trim();
            }
        }
        return null;
    }

    private static String orDefault(String value, String fallback) {
        return value == null || value.length() == 0 ? fallback : value;
    }

    /** The first entry of a list of lengths such as "10 20 30", or null. */
    private static String first(String list) {
        if (list == null) {
            return null;
        }
        String[] parts = list.trim().split("[\\s,]+");
        return parts.length == 0 || parts[0].length() == 0 ? null : parts[0];
    }
}
