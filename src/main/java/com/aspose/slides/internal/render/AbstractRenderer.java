package com.aspose.slides.internal.render;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.AreaMatrix;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.area.RegionArea;
import com.aspose.slides.internal.border.BorderInfo;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.inline.ForeignArea;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.inline.InlineItem;
import com.aspose.slides.internal.inline.RuleArea;
import com.aspose.slides.internal.inline.TextArea;
import com.aspose.slides.internal.inline.Viewport;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.markup.AttributeName;
import com.aspose.slides.internal.pagemodel.Page;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.values.StackLevel;

/**
 * Base of the renderers that walk a laid-out area tree page by page. Positions are kept in
 * thousandths of a point: horizontalPosition is the start of the current inline area on its line,
 * verticalPosition the top of the current line or block. The walk itself lives here; the drawing
 * primitives, text output and page handling belong to the subclass.
 */
public abstract class AbstractRenderer {
    /** The stacking level of content without an explicit one: auto. */
    protected static final StackLevel defaultStackLevel = new StackLevel(StackLevel.AUTO, null);

    protected final RenderContext context;
    protected FontInfo fontInfo;
    protected int horizontalPosition;
    protected Integer verticalPosition = Integer.valueOf(0);
    protected StackLevel currentStackLevel = defaultStackLevel;
    /** The height of the current page in thousandths of a point; 0 before the first page. */
    protected int pageHeight;
    private ImageStream resourceStream;

    protected AbstractRenderer(RenderContext context) {
        if (context == null) {
            throw new ArgumentNullException("context");
        }
        this.context = context;
    }

    public RenderContext getContext() {
        return context;
    }

    public abstract String getMimeType();

    /** The fonts set up for this renderer by initialize. */
    public FontInfo getFontInfo() {
        return fontInfo;
    }

    public void initialize(FontInfo fontInfo) {
        this.fontInfo = fontInfo;
    }

    /** The stream that images and other resources of the document are read from. */
    public void setResources(ImageStream resources) {
        this.resourceStream = resources;
    }

    protected final ImageStream getResources() {
        return resourceStream;
    }

    /** Writes out the pages rendered so far. */
    public abstract void flushPages();

    protected abstract List<Object> createExtensionItems();

    protected abstract void processExtensionItems(List<Object> items);

    /**
     * Starts a page of the given size (thousandths of a point): the positions go back to the
     * page origin, the horizontal one to xPosition.
     */
    protected PageArea createPageArea(int width, int height, int position, int xPosition,
            Dictionary<AttributeName, String> metadata) {
        pageHeight = height;
        horizontalPosition = xPosition;
        verticalPosition = Integer.valueOf(0);
        currentStackLevel = defaultStackLevel;
        return new PageArea(width, height, position, xPosition, metadata);
    }

    /**
     * Renders a page: its bounds (in points) give the page area, then the extension items are
     * handled and the body region is walked.
     */
    public void addPage(Page page) {
        if (page == null) {
            throw new ArgumentNullException("page");
        }
        RectangleF bounds = page.getBounds();
        createPageArea(Math.round(bounds.getWidth() * 1000f), Math.round(bounds.getHeight() * 1000f), 0,
                Math.round(bounds.getX() * 1000f), null);
        processExtensionItems(createExtensionItems());
        RegionArea region = page.getRegionArea();
        if (region != null && region.getRegion() != null) {
            renderTextNode(region.getRegion());
        }
        flushText();
    }

    /**
     * A block: it is placed at its top offset below the current position and, once rendered,
     * moves the vertical position past its height. The horizontal position is kept.
     */
    protected void renderTextNode(BlockArea node) {
        int savedX = horizontalPosition;
        horizontalPosition = savedX + node.getXOffset();
        verticalPosition = Integer.valueOf(verticalPosition.intValue() + node.getTopOffset());
        try {
            renderBlockContent(node);
        } finally {
            horizontalPosition = savedX;
        }
        verticalPosition = Integer.valueOf(verticalPosition.intValue() + node.getHeight());
    }

    /** What a block holds besides its box; the subclass draws it, the base has none to walk. */
    protected void renderBlockContent(BlockArea node) {
        prepareArea(node);
    }

    /** An inline group: it takes its width on the line. */
    protected void renderGroup(InlineBlock value) {
        horizontalPosition += value.getWidth();
    }

    /** A rule (leader or line): it takes its width on the line. */
    protected void renderLine(RuleArea value) {
        horizontalPosition += value.getWidth();
    }

    /** Hands one inline area to its renderer; any other inline area only takes its width. */
    protected void renderInline(InlineItem item) {
        if (item instanceof TextArea) {
            renderTextArea((TextArea) item);
        } else if (item instanceof RuleArea) {
            renderLine((RuleArea) item);
        } else if (item instanceof InlineBlock) {
            renderGroup((InlineBlock) item);
        } else if (item instanceof Viewport) {
            int savedX = horizontalPosition;
            renderText((Viewport) item, new RectangleF(item.getXOffset(), item.getYOffset(), item.getWidth(), item.getHeight()));
            horizontalPosition = savedX + item.getWidth();
        } else if (item instanceof ForeignArea) {
            renderNativeElement((ForeignArea) item, new RectangleF(horizontalPosition + item.getXOffset(),
                    verticalPosition.intValue() + item.getYOffset(), item.getWidth(), item.getHeight()));
            horizontalPosition += item.getWidth();
        } else {
            horizontalPosition += item.getWidth();
        }
    }

    /**
     * The content of a viewport at bounds (thousandths of a point, relative to the current
     * position). With clipped set, drawing is limited to the bounds inside a node of its own.
     */
    protected void renderContent(Area content, RectangleF bounds, boolean clipped) {
        if (content == null) {
            return;
        }
        if (clipped) {
            beginNode();
            addRectangleClip((horizontalPosition + bounds.getX()) / 1000f, (verticalPosition.intValue() + bounds.getY()) / 1000f,
                    bounds.getWidth() / 1000f, bounds.getHeight() / 1000f);
        }
        try {
            if (content instanceof ForeignArea) {
                renderNativeElement((ForeignArea) content, new RectangleF(horizontalPosition + bounds.getX(),
                        verticalPosition.intValue() + bounds.getY(), bounds.getWidth(), bounds.getHeight()));
            } else if (content instanceof BlockArea) {
                int savedY = verticalPosition.intValue();
                verticalPosition = Integer.valueOf(savedY + Math.round(bounds.getY()));
                try {
                    renderTextNode((BlockArea) content);
                } finally {
                    verticalPosition = Integer.valueOf(savedY);
                }
            } else if (content instanceof InlineItem) {
                renderInline((InlineItem) content);
            }
        } finally {
            if (clipped) {
                endNode();
            }
        }
    }

    /**
     * Readies an area for drawing: an area that carries a colour trait makes it the current fill
     * of what follows.
     */
    protected void prepareArea(Area area) {
        Object color = area.getTrait(com.aspose.slides.internal.area.AreaTraits.COLOR);
        if (color instanceof ArgbColor) {
            setFillOrStroke((ArgbColor) color, false);
        }
    }

    public abstract void renderText(Viewport value, RectangleF toClipBounds);

    public abstract void renderNativeElement(ForeignArea current, RectangleF rect);

    protected abstract void renderTextArea(TextArea text);

    protected abstract void flushText();

    protected abstract void beginNode();

    protected abstract void endNode();

    protected abstract void moveToPoint(float x, float y);

    protected abstract void lineToPoint(float x, float y);

    protected abstract void closePath();

    protected abstract void clip();

    protected abstract void addRectangleClip(float x, float y, float width, float height);

    protected abstract void drawBorderedRectAuto(float x, float y, float width, float height, BorderInfo top,
            BorderInfo right, BorderInfo bottom, BorderInfo left);

    protected abstract void drawBorderedRect(float x, float y, float width, float height, BorderInfo top,
            BorderInfo right, BorderInfo bottom, BorderInfo left, Brush paintBrush);

    protected abstract void captureBrush(BorderInfo top, BorderInfo right, BorderInfo bottom, BorderInfo left);

    protected abstract void recordDecorations(float left, float top, float width, float height, boolean horizontal,
            boolean dashed, int rotationDegrees, ArgbColor color, int placement);

    protected abstract void applyDecorations(RectangleF toClipBounds);

    protected abstract void setFillOrStroke(ArgbColor value, boolean clip);

    protected abstract void setFillColor(TransformMatrix value);

    protected abstract void renderImageResource(String geometryIdentifier, RectangleF toClipBounds,
            IGenericDictionary<AttributeName, String> metadata, boolean serializeGeometry);

    protected abstract void beginTransformedViewport(AreaMatrix matrix, RectangleF clipRect);

    protected abstract void endTransformedViewport();
}
