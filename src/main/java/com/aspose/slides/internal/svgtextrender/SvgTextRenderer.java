/*
 * Lays out the characters of SVG text nodes and draws text decorations, keeping the pen position
 * (currentX, currentY) and glyph rotation as state that carries from one renderText call to the
 * next. renderText normalizes a node's white space, applies the styles of its parent and the
 * anchor, tspan and textPath elements above it to a fresh LayoutContext, resolves a font, places
 * the glyphs, and for a decoration emits one rect under the span it covered. applyAttributes and
 * collectText set the start position and store each x-positioned group's text and anchor code;
 * applyTextAnchor later reads that text once to shift the pen.
 */
package com.aspose.slides.internal.svgtextrender;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Diagnostics;
import com.aspose.slides.internal.svgdom.SvgAttributes;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.dom.ElementFactory;
import com.aspose.slides.internal.elements.AnchorElement;
import com.aspose.slides.internal.elements.TextPathElement;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontFileReader;
import com.aspose.slides.internal.fonts.FontManager;
import com.aspose.slides.internal.fonts.GlyphSubsetBuilder;
import com.aspose.slides.internal.graphics.GenericFontFamily;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.shapes.RectElement;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.svg.FontMetrics;
import com.aspose.slides.internal.svg.FontProvider;
import com.aspose.slides.internal.svg.FontResources;
import com.aspose.slides.internal.svg.TextMeasurer;
import com.aspose.slides.internal.svgtext.SvgTextBase;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.svgtext.TextStyle;
import com.aspose.slides.internal.svgtext.SvgTspan;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.values.FloatList;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.internal.values.NumberList;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public abstract class SvgTextRenderer
{
    /**
     * Generic family keywords; their indexes 0, 1 and 2 are the cases of the switch in
     * resolveFont.
     */
    private static final FormatNameTable FONT_FAMILIES = new FormatNameTable(
            "serif",
            "sans-serif",
            "monospace");

    /**
     * Pen position, set by applyAttributes, moved by each placed glyph and by dx and dy, and left
     * in place between calls.
     */
    protected float currentX = 0f;
    protected float currentY = 0f;
    /**
     * Angle handed to each glyph; a tspan resets it to 0 and the rotate list replaces it glyph by
     * glyph.
     */
    protected float rotation = 0f;

    /**
     * Texts of the groups found by the last applyAttributes on a tspan, one entry per x-positioned
     * group, in document order.
     */
    protected List<String> collectedText = new List<String>();

    protected final TextMeasurer textMeasurer;

    protected final FontResources fontResources;
    protected final FontMetrics fontMetrics;
    protected final FontProvider fontProvider;

    protected SvgTextRenderer(FontResources fontResources, TextMeasurer textMeasurer, FontProvider fontProvider, FontMetrics fontMetrics)
    {
        this.textMeasurer = textMeasurer;
        this.fontResources = fontResources;
        this.fontMetrics = fontMetrics;
        this.fontProvider = fontProvider;
    }

    /**
     * Tries the family list entries in order and returns for the first that matches an embedded
     * font, a system face (after generic keywords are mapped) or an external font rule that
     * survives narrowing; otherwise falls back to Times-Roman at the same size and weight.
     */
    private SvgFont resolveFont(TextStyle text, LayoutContext layout)
    {
        String fontFamily = layout.fontFamily;
        String familyList = fontFamily == null ? "" : fontFamily;
        List<String> fontFamilies = new List<String>(ArrayUtil.asList(StringUtil.split(familyList, new String[] { ",", "\r", "\n", "\t" }, 1)));

        int weight = layout.getFontWeight();
        float size = layout.fontSize;

        Iterator familyIterator = fontFamilies.iterator();
        try
        {
            while (familyIterator.hasNext())
            {
                String entry = (String) familyIterator.next();
                // Each entry is trimmed and its double quotes become single quotes; every lookup
                // below uses this form of the name.
                String name = StringUtil.replaceChar(StringUtil.trim(entry), '\"', '\'');

                // embedded fonts
                if (layout.getEmbeddedFonts().containsKey(name))
                {
                    // The embedded bytes are read and a subset name built from them, and the font
                    // is made from that name.
                    byte[] data = (byte[]) layout.getEmbeddedFonts().get_Item(name);
                    FontFileReader fontFile = new FontFileReader(data);

                    GlyphSubsetBuilder builder = new GlyphSubsetBuilder();
                    return createGlyphRun(layout, new Font(size, weight, builder.buildSubsetName(fontFile, name)));
                }

                // A generic keyword is replaced by the platform's generic family name before the
                // system lookup; other names pass through unchanged.
                switch (FONT_FAMILIES.indexOf(name))
                {
                    case 0: // serif
                        name = GenericFontFamily.serif().getName();
                        break;
                    case 1: // sans-serif
                        name = GenericFontFamily.sansSerif().getName();
                        break;
                    case 2: // monospace
                        name = GenericFontFamily.monospace().getName();
                        break;
                }

                // system fonts
                FontFace face = FontManager.getInstance().findFace(name, weight);
                if (face != null)
                {
                    // The found name is written back, so later readers of layout.fontFamily see it
                    // instead of the listed keyword.
                    layout.fontFamily = name;
                    return createGlyphRun(layout, new Font(size, weight, face));
                }

                // external references
                if (fontResources.getFonts().containsKey(name))
                {
                    // Rules registered under this name are selected with the layout's measurer,
                    // filtered by the element path and resolved through the font provider; the
                    // first rule left wins.
                    List<FontRule> fonts = (List) fontResources.getFonts().get_Item(name);
                    fonts = FontRule.select(fonts, layout.textMeasurer);
                    fonts = FontRule.filter(fonts, layout.elementPath);
                    fonts = FontRule.resolve(fonts, layout.fontProvider);

                    if (fonts.size() > 0)
                    {
                        return createTextPath(layout, fonts.get_Item(0));
                    }
                }
            }
        }
        finally
        {
            // Runs on every exit, including the early returns above.
            if (TypeChecker.isAssignableTo(familyIterator, IDisposable.class))
            {
                ((IDisposable) familyIterator).dispose();
            }
        }

        return createGlyphRun(layout, FontManager.getInstance().createFont("Times-Roman", size, weight));
    }

    protected abstract GlyphRun createGlyphRun(LayoutContext layout, Font font);

    protected abstract TextPath createTextPath(LayoutContext layout, FontRule font);

    /**
     * Handles white space by the parent's xml:space attribute, so the node must have a parent.
     * With preserve, each tab, CR LF pair, lone CR and lone LF becomes one space and nothing is
     * trimmed or merged: "a\r\nb" gives "a b".
     */
    protected final String getNormalizedText(TextNode text)
    {
        String result = text.getText();

        // preserved whitespace
        if ("preserve".equals(text.getParent().attributes.getAttribute("xml:space")))
        {
            result = StringUtil.replaceChars(result, '\t', ' ');
            result = StringUtil.replaceString(result, "\r\n", " ");
            result = StringUtil.replaceChars(result, '\r', ' ');
            result = StringUtil.replaceChars(result, '\n', ' ');
        }
        // normalized whitespace
        else
        {
            // Only the parent's first child loses leading spaces and only its last loses trailing
            // ones, so a middle run like " x " keeps one space each side to separate it from its
            // neighbours.
            boolean first = text.parent.getChildren().get(0) == text;
            boolean last = text.parent.getChildren().get(text.parent.getChildren().size() - 1) == text;

            TextBuilder sb = new TextBuilder();

            // substitute special characters for spaces
            result = StringUtil.replaceChars(StringUtil.replaceLineEndings(result, '\r', '\n'), '\t', ' ');
            result = StringUtil.replaceString(result, "\r", " ");
            result = StringUtil.replaceString(result, "\n", " ");

            // only trim the first or last to handle leading/trailing spaces in inline elements (like <tspan>)
            if (first)
            {
                result = StringUtil.trimStart(result, ' ');
            }
            if (last)
            {
                result = StringUtil.trimEnd(result, ' ');
            }

            // compress multiple spaces
            char c = 0;
            // A character is dropped only when it and the one before it are both spaces, so "a
            // b" becomes "a b"; starting both at 0 keeps the first character.
            char prev = 0;
            for (int i = 0; i < result.length(); i++)
            {
                prev = c;
                c = result.charAt(i);

                // skip unnecessary spaces
                if (!(prev == ' ' && c == ' '))
                {
                    sb.append(c);
                }
            }

            result = sb.toString();
        }

        return result;
    }

    /**
     * Adds the dx and dy entries at index, resolved by the measurer against the view box; an index
     * past a list's end adds nothing on that axis.
     */
    protected final void accumulateOffset(int index, SvgElement element, NumberList dx, NumberList dy, SizeF viewBox)
    {
        if (index < dx.size())
        {
            currentX += textMeasurer.computeOffset(dx.get_Item(index).toString(), "dx", element, viewBox.copy());
        }
        if (index < dy.size())
        {
            currentY += textMeasurer.computeOffset(dy.get_Item(index).toString(), "dy", element, viewBox.copy());
        }
    }

    protected abstract void emitElement(RectElement element, SizeF viewBox);

    /**
     * Lays out one text node from the current pen position and leaves the pen after its last
     * glyph, so the next node continues from there.
     */
    public void renderText(TextNode textElement, SizeF viewportSize)
    {
        try
        {
            String text = getNormalizedText(textElement);
            if (StringUtil.isNullOrEmpty(text))
            {
                return;
            }

            // apply the text styles from the inside to the out, applying a style boundary at elements that use positioning
            List<SvgElement> styles = new List<>();
            // The direct parent is always taken; above it only anchor, tspan and textPath elements
            // are kept, and insertItem(0) puts each higher one first, so the list runs outermost
            // to innermost.
            SvgElement style = textElement.getParent();
            styles.insertItem(0, style);

            while (style.getParent() != null)
            {
                style = style.getParent();
                if (TypeChecker.isInstance(style, AnchorElement.class) //
                        || TypeChecker.isInstance(style, SvgTspan.class) //
                        || TypeChecker.isInstance(style, TextPathElement.class))
                {
                    styles.insertItem(0, style);
                }
            }

            // create a font only when we have normalized text to work with
            LayoutContext layout = new LayoutContext(textMeasurer, fontProvider, fontMetrics, fontResources);
            java.util.Iterator styleIterator = styles.iterator();
            try
            {
                while (styleIterator.hasNext())
                {
                    // The direct parent's style is applied last; each call gets its own copy of
                    // the viewport size.
                    layout.applyStyle((SvgElement) styleIterator.next(), viewportSize.copy());
                }
            }
            finally
            {
                if (TypeChecker.isAssignableTo(styleIterator, IDisposable.class))
                    ((IDisposable) styleIterator).dispose();
            }

            layout.text = text;

            // Start of this run, the left edge of any decoration rect.
            float beginX = currentX;

            SvgFont font = resolveFont((TextStyle) textElement.parent, layout);

            layoutGlyphs(textElement, layout.text, viewportSize.copy(), layout, font);

            // draw text decorations
            if (layout.hasOverline || layout.hasUnderline || layout.hasStrikeThrough)
            {
                // Geometry is scaled by TextMeasurer.getScale when written; the bar thickness is
                // fontSize / 14, so a 14-unit font gives a 1-unit bar.
                float unitsPerPixel = TextMeasurer.getScale();

                RectElement line = (RectElement) ElementFactory.create("rect");
                float offset = layout.fontSize / 14.0f;

                // paint using the style of the parent decoration element, rather than the current span
                if (layout.decorationElement.attributes.hasAttribute("stroke"))
                {
                    line.attributes.setAttribute("stroke", layout.decorationElement.attributes.getAttribute("stroke"));
                }
                if (layout.decorationElement.attributes.hasAttribute("stroke-width"))
                {
                    line.attributes.setAttribute("stroke-width", layout.decorationElement.attributes.getAttribute("stroke-width"));
                }
                if (layout.decorationElement.attributes.hasAttribute("fill"))
                {
                    line.attributes.setAttribute("fill", layout.decorationElement.attributes.getAttribute("fill"));
                }

                // The rect spans from beginX to the pen after layout: with scale 1, beginX 10 and
                // currentX 70 give x 10 and width 60.
                line.attributes.setAttribute("x", NumberFormatter.format(beginX * unitsPerPixel));

                line.attributes.setAttribute("width", NumberFormatter.format((currentX - beginX) * unitsPerPixel));
                line.attributes.setAttribute("height", NumberFormatter.format(offset * unitsPerPixel));

                // Only one bar is drawn: overline wins over underline, which wins over
                // line-through. With fontSize 14, currentY 100 and scale 1, the overline top is
                // 84.8 with height 1.2 added, the underline top 88.8, the line-through top about
                // 96.33.
                if (layout.hasOverline)
                {
                    line.attributes.setAttribute("y", NumberFormatter.format((currentY - layout.fontSize - 1.2f * offset) * unitsPerPixel));
                    line.attributes.addAttribute("height", NumberFormatter.format((1.2f * offset) * unitsPerPixel));
                }
                else if (layout.hasUnderline)
                {
                    line.attributes.setAttribute("y", NumberFormatter.format((currentY - layout.fontSize * 0.8f) * unitsPerPixel));
                }
                else if (layout.hasStrikeThrough)
                {
                    line.attributes.setAttribute("y", NumberFormatter.format((currentY - layout.fontSize / 3.0f + offset) * unitsPerPixel));
                }

                if (textElement.attributes.hasAttribute("transform"))
                {
                    line.attributes.setAttribute("transform", textElement.attributes.getAttribute("transform").toString());
                }

                emitElement(line, viewportSize.copy());
            }
        }
        catch (RuntimeException e)
        {
            // With Diagnostics.ignoreErrors set, a failing node is skipped and any pen changes
            // made before the failure stay.
            if (!Diagnostics.ignoreErrors)
            {
                throw e;
            }
        }
    }

    /**
     * Sets the pen from the first entry of the x, y and rotate lists; later entries are read per
     * glyph in layoutGlyphs. Only a tspan starts from 0, 0 with no rotation and has its text
     * grouped by collectText; other elements keep the pen unless they give x or y.
     */
    public final void applyAttributes(TextStyle text, SizeF viewBox)
    {
        SvgAttributes attributes = text.attributes;

        // reset the current position
        if (TypeChecker.isInstance(text, SvgTspan.class))
        {
            rotation = 0f;
            currentY = 0f;
            currentX = 0f;
        }

        if (attributes.hasAttribute("x"))
        {
            currentX = textMeasurer.computeOffset(text.getX().get_Item(0).toString(), "x", text, viewBox.copy());
        }
        if (attributes.hasAttribute("y"))
        {
            currentY = textMeasurer.computeOffset(text.getY().get_Item(0).toString(), "y", text, viewBox.copy());
        }

        if (attributes.hasAttribute("rotate"))
        {
            rotation = text.getRotate().get_Item(0).floatValue();
        }

        if (TypeChecker.isInstance(text, SvgTspan.class))
        {
            // The tspan's own text-anchor becomes its index, the code applyTextAnchor reads.
            if (text.attributes.hasAttribute("text-anchor"))
            {
                int anchor = TextAnchor.parse(text.attributes.getAttribute("text-anchor"));
                text.setIndex(anchor);
            }

            String result = StringUtil.EMPTY;
            // The holder arrays act as in-out arguments: collectText appends to the text and may
            // move the style to a later x-positioned child.
            collectedText.clear();

            // collect the maximal set of children that can be layed out
            String[] textHolder = new String[] { result };
            TextStyle[] styleHolder = new TextStyle[] { text };
            collectText(text, textHolder, styleHolder);
            result = textHolder[0];
            text = styleHolder[0];

            // The last group's text goes to the style current when collection ends, the tspan
            // itself when no child had x.
            collectedText.addItem(result);
            text.setText(result);
        }
    }

    /**
     * find the maximal set of <code>SvgTextBase</code> children grouped by x coordinate
     */
    protected final void collectText(TextStyle text, String[] result, TextStyle[] style)
    {
        // Walks children in document order, appending normalized text and descending into nested
        // text elements, so several levels can join one group.
        for (int i = 0; i < text.getChildren().size(); i++)
        {
            SvgElement child = text.getChildren().get(i);
            if (TypeChecker.isInstance(child, TextNode.class))
            {
                TextNode charData = (TextNode) child;
                result[0] = StringUtil.concat(result[0], getNormalizedText(charData));
            }
            else if (TypeChecker.isInstance(child, SvgTextBase.class))
            {
                SvgTextBase childText = TypeChecker.cast(child, SvgTextBase.class);

                // A child with x closes the current group: the text so far is stored on the
                // current style and in collectedText, and the child starts a new group. A tspan
                // holding "ab" then a tspan with x holding "cd" gives the outer "ab" and the inner
                // "cd".
                if (child.attributes.hasAttribute("x"))
                {
                    collectedText.addItem(result[0]);
                    style[0].setText(result[0]);
                    result[0] = StringUtil.EMPTY;
                    style[0] = TypeChecker.cast(child, TextStyle.class);
                }

                // The nearest text-anchor on the child or an ancestor sets the child's index; with
                // none the index stays as it was.
                SvgElement parent = child;
                do
                {
                    if (parent.attributes.hasAttribute("text-anchor"))
                    {
                        int anchor = TextAnchor.parse(parent.attributes.getAttribute("text-anchor"));
                        childText.setIndex(anchor);
                        break;
                    }
                    parent = parent.getParent();
                }
                while (parent != null);

                // This assumes every SvgTextBase child is also a TextStyle. Children that are
                // neither nodes nor elements are ignored.
                collectText((TextStyle) text.getChildren().get(i), result, style);
            }
        }
    }

    /**
     * Finds the nearest ancestor of text that is a TextStyle with stored text, measures that whole
     * group with font and moves the pen left by half the length for middle or all of it for end; a
     * 40-unit group under middle moves 20. Clearing the text afterwards means only the first node
     * of a group shifts the pen, and with no such ancestor nothing moves.
     */
    protected final void applyTextAnchor(SvgElement text, SvgFont font)
    {
        // find the nearest ancestor that still holds collected text
        SvgElement child = text;
        TextStyle parent;
        do
        {
            child = child.getParent();
            if (child == null)
            {
                return;
            }
            parent = TypeChecker.cast(child, TextStyle.class);
        }
        while (parent == null || parent.getText() == null);

        float length = font.measureText(parent.getText());

        int anchor = parent.getIndex();
        if (anchor == 1 /* middle */)
        {
            currentX -= length / 2.0f;
        }
        else if (anchor == 2 /* end */)
        {
            currentX -= length;
        }
        parent.setText(null);
    }

    /**
     * Places each character of text for element, whose parent must be a TextStyle, moving the pen
     * by each advance; the anchor shift and index 0 of dx and dy come before the first glyph,
     * while index 0 of x and y is not read here.
     */
    protected void layoutGlyphs(SvgElement element, final String text, SizeF viewBox, LayoutContext layout, SvgFont font)
    {
        TextStyle parent = (TextStyle) element.getParent();

        // Absent lists become empty, so the index checks below fall through to kerning and current
        // values.
        final NumberList x = parent.getX() != null ? parent.getX() : new NumberList();
        final NumberList dx = parent.getDx() != null ? parent.getDx() : new NumberList();
        final NumberList y = parent.getY() != null ? parent.getY() : new NumberList();
        final NumberList dy = parent.getDy() != null ? parent.getDy() : new NumberList();
        final FloatList rotate = parent.getRotate() != null ? parent.getRotate() : new FloatList();

        // decide how much to adjust the x-hint if textLength is present on this element and the text is longer than a single character
        float adjust = !FloatChecks.isEqual(layout.textLength, 0.0f) && text.length() > 1 ? (font.measureText(text) - layout.textLength) / (text.length() - 1) : 0.0f;

        // compute letter/word spacing
        float spacing = FloatChecks.isEqual(layout.extraSpacing, 0.0f) || text.length() <= 1 ? 0.0f : layout.extraSpacing;

        // update the offset based on text-anchor
        applyTextAnchor(element, font);

        // offset the first character
        accumulateOffset(0, element, dx, dy, viewBox.copy());

        // place all glyphs
        for (int current = 0; current < text.length(); ++current)
        {
            char glyph = text.charAt(current);

            // apply offset
            if (current > 0)
            {
                // From the second glyph on, an x entry sets the pen absolutely; otherwise it stays
                // after the previous advance less the kerning of the previous glyph and this one.
                currentX = current < x.size() //
                        ? textMeasurer.computeOffset(x.get_Item(current).toString(), "x", element, viewBox.copy()) //
                        : currentX - font.getKerning(text.charAt(current - 1), glyph); // kern

                if (current < y.size())
                {
                    currentY = textMeasurer.computeOffset(y.get_Item(current).toString(), "y", element, viewBox.copy());
                }
                // dx and dy apply after the absolute values, so x resolving to 10 with dx 2 puts
                // the glyph at 12.
                accumulateOffset(current, element, dx, dy, viewBox.copy());
            }

            // paint the glyph
            float advance = font.getAdvance(element, glyph, currentX, currentY, rotation, viewBox.copy());

            // use the rotation value of the next glyph
            if (current + 1 < rotate.size())
            {
                // The glyph just painted used the current rotation; once the rotate list runs out
                // the last value stays for the remaining glyphs.
                rotation = rotate.get_Item(current + 1).floatValue();
            }

            // adjust is (measured width - textLength) / (length - 1) when textLength is set and
            // there are several characters, and spacing is extraSpacing under the same length
            // rule; both act on every advance, the last included. Measured 110, textLength 100 and
            // six characters give adjust 2, so the pen ends 12 short.
            currentX += advance - adjust + spacing;
        }
    }
}
