package com.aspose.slides.internal.model;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.graphics.RectangleF;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the text body of one shape: the body collects the paragraphs, takes the laid-out line
 * fragments (glyph outlines with their line boxes) and hands them back with the box they cover.
 * The layout context starts with the text options of the render context.
 */
public class LayoutEngine {
    private final RenderContext renderContext;
    private final ThemeVariables themeVariables;
    private final ShapeGeometry geometry;
    private final LayoutContext layoutContext = new LayoutContext();
    private final TextBody textBody = new TextBody();

    /** themeVariables may be null (no theme overrides); geometry is the shape the text sits in. */
    public LayoutEngine(RenderContext renderContext, ThemeVariables themeVariables, ShapeGeometry geometry) {
        if (renderContext == null) {
            throw new ArgumentNullException("renderContext");
        }
        this.renderContext = renderContext;
        this.themeVariables = themeVariables;
        this.geometry = geometry;
        layoutContext.setTextOptions(renderContext.getTextOptions().copy());
    }

    public RenderContext getRenderContext() {
        return renderContext;
    }

    public ThemeVariables getThemeVariables() {
        return themeVariables;
    }

    public ShapeGeometry getGeometry() {
        return geometry;
    }

    public LayoutContext getLayoutContext() {
        return layoutContext;
    }

    public TextBody getTextBody() {
        return textBody;
    }

    /** The paragraphs of a shape's text and, once laid out, its line fragments. */
    public static final class TextBody implements ITextBodyBuilder {
        private final List<ParagraphBuilder> paragraphs = new ArrayList<ParagraphBuilder>();
        private final List<LineGeometry> fragments = new ArrayList<LineGeometry>();
        private final List<RectangleF> lines = new ArrayList<RectangleF>();
        private final List<ThemeVariables> styles = new ArrayList<ThemeVariables>();

        @Override
        public void addParagraph(ParagraphBuilder paragraph) {
            if (paragraph == null) {
                throw new ArgumentNullException("paragraph");
            }
            paragraphs.add(paragraph);
        }

        @Override
        public List<ThemeVariables> getStyles() {
            return styles;
        }

        public List<ParagraphBuilder> getParagraphs() {
            return paragraphs;
        }

        /**
         * Takes the result of a layout pass: the outline of each fragment and, at the same index,
         * the box of its line. A previous result is replaced.
         */
        public void setLayout(List<LineGeometry> fragments, List<RectangleF> lines) {
            if (fragments == null) {
                throw new ArgumentNullException("fragments");
            }
            if (lines == null) {
                throw new ArgumentNullException("lines");
            }
            if (fragments.size() != lines.size()) {
                throw new ArgumentException("Each fragment needs the box of its line.");
            }
            this.fragments.clear();
            this.fragments.addAll(fragments);
            this.lines.clear();
            for (RectangleF line : lines) {
                this.lines.add(line.copy());
            }
        }

        /**
         * The fragment outlines in layout order; outRect[0] receives the union of the line boxes
         * (an empty box when there are none).
         */
        public LineGeometry[] computeLayout(RectangleF[] outRect) {
            RectangleF box = null;
            for (RectangleF line : lines) {
                box = box == null ? line.copy() : RectangleF.union(box, line);
            }
            if (outRect != null && outRect.length > 0) {
                outRect[0] = box == null ? new RectangleF() : box;
            }
            return fragments.toArray(new LineGeometry[0]);
        }
    }
}
