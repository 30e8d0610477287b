/*
 * Turns laid-out pages into in-memory drawing trees, one GroupNode per page, made of LayoutNode
 * segments that each carry a transform, a stack level and an optional clip, with text lines,
 * shapes and images as their leaves. addPage builds the page group and its root node, then passes
 * the page to the base renderer, whose calls into the render and drawing hooks below fill that
 * tree. beginNode/endNode keep nodeStack balanced, and pushState/popState keep stateStack and
 * keyStack balanced; attachState counts every new element against the innermost state and names it
 * after the innermost structure key. Link areas are gathered while a page renders and become
 * rectangles at the end of addPage. flushPages then rebuilds and sorts every page and runs the
 * optional filter and link passes. Area values are millipoints and are divided by 1000 to get
 * points.
 */
package com.aspose.slides.internal.areageometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Queue;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.actions.Action;
import com.aspose.slides.internal.actions.ActionArea;
import com.aspose.slides.internal.actions.ActionRegistry;
import com.aspose.slides.internal.actions.AddressAction;
import com.aspose.slides.internal.area.Area;
import com.aspose.slides.internal.area.AreaMatrix;
import com.aspose.slides.internal.area.AreaTraits;
import com.aspose.slides.internal.area.BlockArea;
import com.aspose.slides.internal.area.RegionArea;
import com.aspose.slides.internal.border.BorderInfo;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.context.RenderingException;
import com.aspose.slides.internal.convert.TypeConverter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.embedded.EmbeddedContent;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.FontCollection;
import com.aspose.slides.internal.fonts.FontInfo;
import com.aspose.slides.internal.fonts.FontPostTable;
import com.aspose.slides.internal.fonts.GlyphMapping;
import com.aspose.slides.internal.fonts.Typeface;
import com.aspose.slides.internal.fontsetup.DefaultFontCollection;
import com.aspose.slides.internal.geometry.ContainerNode;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GeometryItem;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.LabeledPoint;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.inline.ForeignArea;
import com.aspose.slides.internal.inline.InlineBlock;
import com.aspose.slides.internal.inline.InlineItem;
import com.aspose.slides.internal.inline.RuleArea;
import com.aspose.slides.internal.inline.Space;
import com.aspose.slides.internal.inline.TextArea;
import com.aspose.slides.internal.inline.Viewport;
import com.aspose.slides.internal.inline.Word;
import com.aspose.slides.internal.markup.AttributeName;
import com.aspose.slides.internal.pagemodel.Page;
import com.aspose.slides.internal.properties.BorderCorners;
import com.aspose.slides.internal.properties.EnumProperty;
import com.aspose.slides.internal.properties.StackLevelParser;
import com.aspose.slides.internal.render.AbstractRenderer;
import com.aspose.slides.internal.render.PageArea;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.support.Enumerator;
import com.aspose.slides.internal.support.ListEnumerator;
import com.aspose.slides.internal.support.ResourceContext;
import com.aspose.slides.internal.support.ResourceEntry;
import com.aspose.slides.internal.support.ResourceLoader;
import com.aspose.slides.internal.targets.TargetOptions;
import com.aspose.slides.internal.text.FontResource;
import com.aspose.slides.internal.text.Palette;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.util.CharClassifier;
import com.aspose.slides.internal.util.ColorUtil;
import com.aspose.slides.internal.values.StackLevel;
import com.aspose.slides.internal.values.UrlUtil;
import com.aspose.slides.ms.System.CharUtil;
import com.aspose.slides.ms.System.Console;
import com.aspose.slides.ms.System.Decimal;
import com.aspose.slides.ms.System.IntUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Comparator;

/**
 * Many hooks attach to currentNode() and assume a node is open, so every beginNode must be matched
 * by an endNode and every pushState by a popState. Otherwise later elements land under the wrong
 * parent or take the wrong name.
 */
public class MetafileRenderer extends AbstractRenderer
{
    /**
     * Set at the end of flushPages, before the zero-page check, so it is true even when that call
     * throws.
     */
    private boolean rendered;

    /**
     * The stream last given to setResources; it is also passed on to the base class.
     */
    private ImageStream resources;

    protected double scale = 1.0D;

    protected int nestingLevel = 0;

    protected int level = 0;

    protected List<Page> pendingItems = new List<Page>();

    /**
     * Counts completed addPage calls. While a page is being added it is that page's index, which
     * pushNode uses to attach the page's root node, and flushPages throws while it is still 0.
     */
    private int pageCount = 0;

    protected boolean clipEnabled = true;
    protected boolean strokeEnabled = true;

    /// <summary> 
    /// Whether the page background is transparent.
    /// </summary> 
    protected boolean transparentBackground = false;

    /**
     * A non-null pageList replaces the internal page list and is marked as not owned; null keeps
     * the new empty list.
     */
    public MetafileRenderer(RenderContext context, List<GroupNode> pageList, boolean applyFilter)
    {
        super(context);

        if (pageList != null)
        {
            this.pages = pageList;
            this.ownsPages = false;
        }
        this.applyFilter = applyFilter;

        // The context is pointed back at this renderer before any page is added.
        context.setRenderer(this);

        // The option must hold a Boolean when present; any other type makes the cast throw.
        if (context.getOptions().containsKey(transparentPageBackgroundKey))
        {
            transparentBackground = (Boolean) context.getOptions().get_Item(transparentPageBackgroundKey);
        }
    }

    /**
     * Maps mode 2 to 2 and any other mode to 0. createDecorationGlyph uses this to choose the
     * start cap of dashed pens from the code it also uses as end cap, so only code 2 gives a
     * dashed pen equal start and end caps.
     */
    public static int toFillRule(int mode)
    {
        switch (mode)
        {
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Builds a pen of the given colour and thickness. The third argument sets both alignment and
     * end cap, the fourth the dash cap and the fifth the miter limit. A dash array makes the pen
     * dashed and also sets its start cap.
     */
    private static Pen createDecorationGlyph(ArgbColor color, float fieldMidline,
        int rotationDegrees, int x, float metrics, float[] markRadius)
    {
        Pen pen = new Pen(TypeConverter.toWrapper(color.copy()));
        pen.setThickness(fieldMidline);
        pen.setAlignment(rotationDegrees);
        pen.setEndCap(rotationDegrees);
        pen.setDashCap(x);
        pen.setMiterLimit(metrics);
        if (markRadius != null)
        {
            pen.setDashArray(markRadius);
            pen.setStartCap(toFillRule(rotationDegrees));
        }
        return pen;
    }

    /**
     * Area transforms keep a to d as scale and shear factors but their translation in millipoints.
     * Only e and f are divided by 1000, so (1,0,0,1,5000,2000) becomes a shift of 5 by 2 points. A
     * null matrix throws.
     */
    public static TransformMatrix toMatrix(AreaMatrix matrix)
    {
        if (matrix == null)
        {
            throw new NullReferenceException("Matrix must not be null");
        }
        double[] elements = matrix.getElements();
        return new TransformMatrix((float)elements[0],
            (float)elements[1], (float)elements[2], (float)elements[3],
            (float)elements[4] / 1000.0F, (float)elements[5] / 1000.0F);
    }

    /**
     * The pen is set on the whole shape, so a later call with another pen replaces it for the
     * lines already added. Each call adds one straight segment and counts it against the current
     * state.
     */
    private void addDecorationLine(TextShape text, Pen pen, PointF2 start,
        PointF2 end)
    {
        text.setPen(pen);
        SegmentPath path = new SegmentPath();
        attachState(path);
        path.addLine(start.copy(), end.copy());
        text.add(path);
    }

    /**
     * The points become a closed polygon in a shape of its own, chained as the next shape of text.
     * applyDecorations uses it for the trapezoid or triangle that fills out each border side
     * between the inner and outer box.
     */
    private static void addPolyline(TextShape text, PointF2[] points)
    {
        TextShape curveText = new TextShape();
        SegmentPath curvePath = new SegmentPath();
        curvePath.addPolyline(points);
        curvePath.setClosed(true);
        curveText.add(curvePath);
        text.setNextShape(curveText);
    }

    /**
     * Children are wrapped with their original index, sorted by ItemComparer, and re-added after
     * the page is cleared. Equal stack levels keep document order because ties fall back to that
     * index. A null page is ignored.
     */
    private static void sortPageItems(GroupNode page)
    {
        if (page == null)
        {
            return;
        }

        List<OrderedItem> items = new List<OrderedItem>();
        for (int i = 0; i < page.getCount(); i++)
        {
            items.addItem(new OrderedItem(page.get(i), i));
        }

        items.sort(new ItemComparer());

        page.clear();

        for (OrderedItem item : items)
        {
            page.add(item.getItem());
        }
    }

    private void pushNode(LayoutNode node)
    {
        // Every node gets the stack level in force when it opens; PathBuilder and ItemComparer
        // later read it to order page children.
        node.setPathData(currentStackLevel);

        // An identity transform is given when none is set, because buildCurrentTransform and
        // setFillColor read the node's transform directly.
        if (node.getParagraph() == null)
        {
            node.setParagraph(new AffineMatrix());
        }

        // With an open node the new one becomes its child. With no open node, as just after
        // addPage clears the stack, it becomes a direct child of the page group at index
        // pageCount.
        if (nodeStack.size() > 0)
        {
            currentNode().add(node);
        }
        else
        {
            pages.get_Item(pageCount).add(node);
        }

        // The node becomes current until endNode pops it.
        nodeStack.push(node);
    }

    /** The advance of a code in thousandths of a point at the font's size; 0 for no glyph. */
    private static int glyphAdvance(Font font, int code)
    {
        FontPostTable charMap = font.getFace().getCharMap();
        GlyphMapping glyph = charMap == null ? null : charMap.getGlyphMetrics(code);
        // toScaledWidth gives points at this size; multiplying by 1000 and rounding gives
        // thousandths, so 0.5556 points becomes 556.
        return glyph == null ? 0
            : Math.round(font.getFace().toScaledWidth(glyph.getAdvanceWidth(), font.getSize()) * 1000f);
    }

    /**
     * Returns one advance per char index, in thousandths of a point. Each is the glyph width, plus
     * the next adjustment from offsetDx, plus letter spacing for every char but the last, plus word
     * spacing for space glyphs. Example: "ab" with widths 500 and 600, letter spacing 100 and
     * offsetDx {0, 20} gives {620, 600}.
     */
    private static int[] computeCharOffsets(String text, Font fontFile,
        TextArea run, int[] offsetDx)
    {
        int textLength = text.length();
        // There is one slot per char index. For a surrogate pair the combined advance is stored at
        // the low surrogate's index, and the high surrogate's slot stays 0.
        int[] glyphWidths = new int[textLength];
        for (int i = 0; i < textLength; i++)
        {
            int characterCode = text.charAt(i);
            // A surrogate pair is combined into one code point.
            if (CharUtil.isHighSurrogate(text.charAt(i)))
            {
                // Text must not end with a lone high surrogate, since reading the following char
                // would then go past the end of the string.
                char highSurrogate = text.charAt(i);
                i++;
                char lowSurrogate = text.charAt(i);

                characterCode = CharUtil.toCodePoint(highSurrogate, lowSurrogate);
            }

            // The faces map Unicode directly, so the code in the font's encoding is the
            // character code itself.
            int glyphIndex = characterCode;

            // Word spacing is added only to chars that CharClassifier counts as space glyphs;
            // letters get just their width and letter spacing.
            int characterSpacing = CharClassifier.isSpaceGlyph(glyphIndex)
                ? run.getWordSpacing() : 0;

            // offsetDx[i + 1] is the adjustment before the next char, so it widens this char's
            // advance. When offsetDx is given it needs at least textLength entries. The last char
            // gets neither that adjustment nor letter spacing.
            glyphWidths[i] = glyphAdvance(fontFile, glyphIndex) + 
                ((offsetDx != null) && (i < (textLength - 1)) ? offsetDx[i + 1] : 0)
                + ((i < (textLength - 1)) ? run.getLetterSpacing() : 0) + characterSpacing;
        }
        return glyphWidths;
    }

    /**
     * When true, flushPages runs LineLayout over all pages after they are rebuilt.
     */
    private boolean applyFilter = false;
    /**
     * Holds one TaggedValue per open pushState, plus the root state pushed by the first addPage.
     * The payload is an int count of elements attached under that state.
     */
    private Stack<TaggedValue> stateStack = new Stack<TaggedValue>();
    /**
     * The chain of open LayoutNodes of the current page; its top is where new elements go.
     */
    private Stack<LayoutNode> nodeStack = new Stack<LayoutNode>();
    /**
     * Holds only the non-empty keys of open states, kept in step with stateStack by pushState and
     * popState. Its top is the name attachState gives to new elements.
     */
    protected Stack<String> keyStack = new Stack<String>();

    // The nearest area with a visibility set decides; 57 hides the content.
    private static boolean isVisibleContent(Area selector)
    {
        // Walks from the area up through its parents until one has a non-zero visibility. Text
        // with 0 inside a block with 57 is hidden; if no area on the path sets a visibility, the
        // text is shown.
        do
        {
            int visibility = selector.getVisibility();
            if (visibility != 0)
            {
                return selector.getVisibility() != 57;
            }
        } while ((selector = selector.getParent()) != null);
        return true;
    }

    @Override
    public RenderContext getContext()
    {
        return context;
    }

    @Override
    public String getMimeType()
    {
        return apsMimeType;
    }

    public static String apsMimeType = "application/X-fop-aps";
    /**
     * Key in the context options; its Boolean value sets transparentBackground in the constructor.
     */
    public static String transparentPageBackgroundKey =
        "transparent-page-background";

    protected final TaggedValue popState()
    {
        TaggedValue stateValue = stateStack.pop();
        // A state with a name had its key pushed onto keyStack, so that key is popped with it.
        if (stateValue.getName().length() > 0)
        {
            keyStack.pop();
        }
        // A state counts as empty when its payload plus its child count is 0, meaning nothing was
        // attached under it and no states were nested in it. Such a state is kept by adding it to
        // the current node.
        if ((stateValue != null) && (TypeChecker.unbox(stateValue.getPayload(), int.class).intValue() +
            stateValue.getCount()) == 0)
        {
            currentNode().add(stateValue);
        }
        return stateValue;
    }

    /**
     * Maps each distinct address and window flag to one AddressAction for the whole document.
     * Every link to the same address shares that action object, and with it the TargetOptions last
     * set on it.
     */
    private ActionRegistry fontRegistry = new ActionRegistry();

    /**
     * Link areas recorded while the current page renders. addPage turns them into link rectangles
     * after the content and then clears the list.
     */
    private List<ActionArea> deferredItems = new List<ActionArea>();

    /**
     * Set once any page has produced links; flushPages then runs PageFiller over every page.
     */
    private boolean hasDeferred = false;

    /**
     * One GroupNode per page, in order. flushPages replaces each entry with the tree rebuilt by
     * PathBuilder.
     */
    private List<GroupNode> pages = new List<GroupNode>();
    private boolean ownsPages = true;

    /**
     * The region block of the first page that has one, in points; it stays empty until then.
     * flushPages uses it as the LineLayout clip.
     */
    private RectangleF clipBounds = RectangleF.EMPTY.copy();

    /**
     * Post-processes all pages once rendering is done. Each page is rebuilt and sorted, then the
     * optional LineLayout pass and the link filler run, and finally the call fails if no page was
     * ever completed.
     */
    @Override
    public void flushPages()
    {
        for (int pg = 0; pg < pages.size(); pg++)
        {
            // A fresh builder per page, because its stacks, queue and root belong to one walk.
            PathBuilder builder = new PathBuilder();
            builder.visit(pages.get_Item(pg));
            // Sorting happens on the rebuilt root, so the flattened top-level nodes are ordered by
            // their stack levels.
            sortPageItems(builder.getRootNode());
            pages.set_Item(pg, builder.getRootNode());
        }
        if (applyFilter)
        {
            LineLayout processor = new LineLayout(imageBoxes);
            // With no region seen, the clip is the whole first page from the origin; a first page
            // of 612 by 792 points gives (0, 0, 612, 792). That fallback needs at least one page.
            RectangleF clipRegion = (!clipBounds.isEmpty()
                ? clipBounds
                : new RectangleF(0.0F, 0.0F, pages.get_Item(0).getWidth(), pages.get_Item(0).getHeight())).copy();
            processor.layoutParagraph(pages, clipRegion.copy());
        }
        if (hasDeferred)
        {
            PageFiller filler = new PageFiller();
            for (GroupNode page : pages)
            {
                filler.fill(page);
            }
        }

        rendered = true;
        // The rebuilt pages stay stored even though the call then throws.
        if (pageCount == 0)
        {
            throw new RenderingException("No page could be rendered");
        }
    }

    /**
     * The top of nodeStack. drawBorderedRect, setFillColor, the render methods and popState all
     * need a node opened by addPage or beginNode before they run.
     */
    public final LayoutNode currentNode()
    {
        return nodeStack.peek();
    }

    @Override
    protected List<Object> createExtensionItems()
    {
        // No extension items are produced, and processExtensionItems ignores whatever list it is
        // given.
        return new List<Object>();
    }

    @Override
    protected PageArea createPageArea(int width, int height, int position, int xPosition,
        Dictionary<AttributeName, String> metadata)
    {
        return super.createPageArea(width, height, position, xPosition, metadata);
    }

    /// <summary> 
    /// Moves to point.
    /// </summary> 
    /// <param name="x">X coordinate.</param> 
    /// <param name="y">Y coordinate.</param> 
    @Override
    protected void moveToPoint(float x, float y)
    {
        // The shared path shape is created lazily on the first move or line.
        if (this.currentPath == null)
        {
            this.currentPath = new TextShape();
            attachState(this.currentPath);
        }
        // The move point becomes the start of the next lineToPoint.
        currentPoint = new PointF2(x, y);

        // A new empty segment is opened only when the last segment already has content, so
        // repeated moves do not pile up empty segments.
        if (this.currentPath.getCount() != 0)
        {
            TextShape textShape1 = this.currentPath;
            SegmentPath segment1 =
                (SegmentPath)textShape1.get(
                    textShape1.getCount() - 1);

            if (segment1.getCount() != 0)
            {
                SegmentPath segment = new SegmentPath();
                attachState(segment);
                this.currentPath.add(segment);
            }
        }
    }

    /// <summary> 
    ///     Adds rectangle to clipping area.
    /// </summary> 
    /// <param name="x">X coordinate.</param> 
    /// <param name="y">Y coordinate.</param> 
    /// <param name="width">Rectangle width.</param> 
    /// <param name="height"> Rectangle height.</param> 
    @Override
    protected void addRectangleClip(float x, float y, float width,
        float height)
    {
        // The rectangle is built as a closed path in its own shape and stored as the current
        // node's origin. clip() fills that same slot, and PathBuilder turns it into the clip of
        // the rebuilt node. A second call on the same node replaces the first.
        SegmentPath segment = new SegmentPath();
        attachState(segment);
        TextShape text = new TextShape();
        attachState(text);
        segment.addRectangle(new RectangleF(x, y, width, height));
        segment.setClosed(true);
        text.add(segment);
        currentNode().setOrigin(text);
    }

    /**
     * Fills with a solid brush of the current node's end-point colour when one is set, and with no
     * fill otherwise. The pen colour is left for drawBorderedRect to choose.
     */
    @Override
    protected void drawBorderedRectAuto(float x, float y, float width,
        float height, BorderInfo top, BorderInfo right, BorderInfo bottom,
        BorderInfo left)
    {
        if (currentNode() != null)
        {
            this.drawBorderedRect(x, y, width, height, top, right,
                bottom, left,
                (ArgbColor.notEqual(currentNode().getEndPoint(),
                    ArgbColor.EMPTY) ? new SolidBrush(TypeConverter.toWrapper(currentNode().getEndPoint().copy()))
                    : null));
        }
    }

    @Override
    protected void drawBorderedRect(float x, float y, float width,
        float height, BorderInfo top, BorderInfo right, BorderInfo bottom,
        BorderInfo left, Brush paintBrush)
    {
        if (currentNode() != null)
        {
            // The mitred outline is used only when all four borders carry corner points; if any
            // one is missing, the plain rectangle below is drawn.
            if ((top != null && top.corners != null) && (right != null && right.corners != null)
                && (bottom != null && bottom.corners != null) && (left != null && left.corners != null))
            {
                TextShape text = new TextShape();
                if (ArgbColor.notEqual(currentNode().getStartPoint(),
                    ArgbColor.EMPTY))
                {
                    // The pen comes from the node's start-point colour; with none set, the outline
                    // is drawn without a pen.
                    text.setPen(new Pen(TypeConverter.toWrapper(currentNode().getStartPoint()
                        .copy())));
                }
                if (paintBrush != null)
                {
                    text.setBrush(paintBrush);
                }
                // Each side is clipped to this box in points, so corner points outside it are
                // pulled onto its edges.
                RectangleF toClipBounds = new RectangleF(x, y, width, height);
                SegmentPath borderPath = new SegmentPath();

                // Sides are taken from consecutive corner points 1 to 2, 2 to 3, 3 to 4 and 4 to
                // 1, and appended top, right, bottom, left, so the path returns to point 1 where
                // it is closed.
                SegmentPath topClip = clipper.clipTop(toClipBounds.copy(),
                    new PointF2(top.corners.x1, top.corners.y1),
                    new PointF2(top.corners.x2, top.corners.y2));

                for (int i = 0; i < topClip.getCount(); i++)
                {
                    borderPath.add(topClip.get(i));
                }

                SegmentPath rightClip =
                    clipper.clipRight(toClipBounds.copy(),
                        new PointF2(left.corners.x2, left.corners.y2),
                        new PointF2(left.corners.x3, left.corners.y3));
                for (int i = 0; i < rightClip.getCount(); i++)
                {
                    borderPath.add(rightClip.get(i));
                }

                SegmentPath bottomClip = clipper.clipBottom(toClipBounds.copy(),
                    new PointF2(right.corners.x3, right.corners.y3),
                    new PointF2(right.corners.x4, right.corners.y4));

                for (int i = 0; i < bottomClip.getCount(); i++)
                {
                    borderPath.add(bottomClip.get(i));
                }

                SegmentPath leftClip = clipper.clipLeft(toClipBounds.copy(),
                    new PointF2(bottom.corners.x4, bottom.corners.y4),
                    new PointF2(bottom.corners.x1, bottom.corners.y1));

                for (int i = 0; i < leftClip.getCount(); i++)
                {
                    borderPath.add(leftClip.get(i));
                }

                borderPath.setClosed(true);
                text.add(borderPath);
                // The two branches tag their shape with different indexes, 1 for the cornered
                // outline and 0 for the plain rectangle.
                text.setIndex(1);
                currentNode().add(text);
            }
            else
            {
                TextShape text = new TextShape();
                attachState(text);
                if (ArgbColor.notEqual(currentNode().getStartPoint(),
                    ArgbColor.EMPTY))
                {
                    text.setPen(new Pen(TypeConverter.toWrapper(currentNode().getStartPoint()
                        .copy())));
                }
                if (paintBrush != null)
                {
                    text.setBrush(paintBrush);
                }

                SegmentPath segment = new SegmentPath();
                attachState(segment);
                segment.addRectangle(new RectangleF(x, y, width, height));
                segment.setClosed(true);
                text.add(segment);
                text.setIndex(0);
                currentNode().add(text);
            }
        }
    }

    @Override
    public void renderText(Viewport value,
        RectangleF toClipBounds)
    {
        // The clip rectangle is relative to the current position and in millipoints. With
        // horizontalPosition 72000 and x 1000 the left edge is 73 points, then mapped through the
        // open node transforms.
        RectangleF bounds = combineTransform(
            new RectangleF(
                (horizontalPosition + toClipBounds.getX()) / 1000f,
                (verticalPosition.intValue() + toClipBounds.getY()) / 1000f,
                toClipBounds.getWidth() / 1000f,
                toClipBounds.getHeight() / 1000f)).copy();

        String tag = readStringAttribute(value);
        // Only a viewport with a structure key opens a named state, so elements drawn inside it
        // take that name.
        if (tag.length() > 0)
        {
            pushState(tag, bounds.copy());
        }
        try
        {
            renderContent(value.getContent(), toClipBounds.copy(),
                false);

            // Links on the viewport are recorded after its content, with the transformed bounds as
            // their clickable area.
            applyFontSettings(value, bounds.copy());
        }
        finally
        {
            // The finally pops the state even when content rendering throws, so stateStack and
            // keyStack stay balanced.
            if (tag.length() > 0)
            {
                popState();
            }
        }
    }

    @Override
    protected void renderGroup(InlineBlock value)
    {
        // The box sits at the current position, shifted down by the block's own y offset, in
        // points.
        RectangleF bounds = new RectangleF(horizontalPosition / 1000f,
            verticalPosition.intValue() / 1000f +
            value.getYOffset() / 1000f,
            value.getWidth() / 1000f,
            value.getHeight() / 1000f);

        // The box is mapped through the open transforms before the base class renders the
        // children, so the link area recorded after them is in page space.
        combineTransform(bounds.copy()).copyTo(bounds);
        super.renderGroup(value);
        this.applyFontSettings(value, bounds.copy());
    }

    @Override
    protected void renderLine(RuleArea value)
    {
        this.prepareArea(value);
        // The thickness becomes both the pen width and, halved, the drop from the rule's top to
        // the line's centre.
        float fontSize = value.getThickness() / 1000f;
        float startX = (horizontalPosition + value.getXOffset()) / 1000f;
        // With vertical position 0, y offset 10000 and thickness 2000, the line sits at y = 11
        // points and is 2 points thick.
        float startY = (verticalPosition.intValue() +
            value.getYOffset() + value.getThickness() / 2f) / 1000f;
        float endX = (horizontalPosition +
            value.getXOffset() + value.getWidth()) / 1000f;
        // The COLOR trait must hold an ArgbColor.
        ArgbColor decorationColor = TypeChecker.unbox(value.getTrait(AreaTraits.COLOR), ArgbColor.class).copy();

        PointF2 left = new PointF2(startX, startY);
        PointF2 right = new PointF2(endX, startY);

        TextShape lineShape = new TextShape();
        // These are the same pen settings as the solid single-line case of buildDecorationShapes.
        addDecorationLine(lineShape, createDecorationGlyph(decorationColor
            .copy(), fontSize, 1, 0, 10,
            null), left.copy(), right.copy());
        currentNode().add(lineShape);
        super.renderLine(value);
    }

    @Override
    public void renderNativeElement(ForeignArea current, RectangleF rect)
    {
        this.flushText();
        // Only embedded content gets drawn; any other foreign content is ignored.
        EmbeddedContent content = TypeChecker.as(current.content, EmbeddedContent.class);
        if (content != null)
        {
            int dX = this.horizontalPosition;
            int dY = this.verticalPosition.intValue();

            AffineMatrix matrix = new AffineMatrix();
            // The content is shifted to the current position, converted from millipoints to
            // points.
            matrix.translate((float)dX / 1000f, (float)dY / 1000f);

            LayoutNode mcLayout = new LayoutNode();
            mcLayout.setParagraph(matrix);
            // The wrapper takes the current stack level so sorting places it with its
            // surroundings.
            mcLayout.setPathData(currentStackLevel);
            for (int i = 0; i < content.elements.getCount(); i++)
            {
                mcLayout.add(content.elements.get(i));
            }
            // The wrapper is added as a child, not pushed, so later elements keep going to the
            // current node.
            currentNode().add(mcLayout);
        }
    }

    /**
     * Records a link for an area. An area with a page reference, or with neither reference, queues
     * nothing here. An address reference with a non-empty address on an area without a page
     * reference queues a shared action together with the given bounds.
     */
    protected final void applyFontSettings(Area node,
        RectangleF bounds)
    {
        AreaTraits.PageReference ff =
            (AreaTraits.PageReference)node.getTrait(AreaTraits.PAGE_REFERENCE);

        boolean applied = false;
        if (ff != null)
        {
            String name = ff.getPageKey();
            if (name != null)
            {
                name.length();
            }
            String reference = ff.getTargetId();
            if (reference != null)
            {
                reference.length();
            }

            applied = true;
        }

        Action font = null;
        if (!applied)
        {
            AreaTraits.AddressReference fd =
                (AreaTraits.AddressReference)node.getTrait(AreaTraits.ADDRESS_REFERENCE);

            if ((fd != null) && (fd.getAddress() != null) &&
                (fd.getAddress().length() > 0))
            {
                // The address and window flag form the registry key, so equal links share one
                // action object.
                AddressAction fKey = new AddressAction(fd.getAddress(), fd.getOption());

                font = fontRegistry.getOrCreate(fKey);
                applied = true;
            }
        }

        if (applied && (font != null))
        {
            // TARGET_OPTIONS must hold a TargetOptions or null, since the cast fails on any other
            // type.
            font.setTarget((TargetOptions)node.getTrait(AreaTraits.TARGET_OPTIONS));

            ActionArea fn = new ActionArea(font, bounds.copy());

            deferredItems.addItem(fn);
        }
    }

    /// <summary> 
    /// Renders a block area.
    /// </summary> 
    /// <param name="node">Content node.</param> 
    @Override
    protected void renderTextNode(BlockArea node)
    {
        // An empty key still pushes a state, but no keyStack entry, so popState in the finally
        // always has a state to take off.
        String tag = readStringAttribute(node);
        RectangleF bounds = new RectangleF(horizontalPosition / 1000f,
            verticalPosition.intValue() / 1000f, node.getWidth() / 1000f,
            node.getHeight() / 1000f);

        // The block's x and y offsets and then its top offset are applied as translations. Offsets
        // 5000, 3000 and 2000 move the box by 5 and 5 points.
        AffineMatrix paragraph = new AffineMatrix();
        paragraph.translate(node.getXOffset() / 1000f,
            node.getYOffset() / 1000f);
        paragraph.translate(0f, node.getTopOffset() / 1000f);

        RectangleF transformedBounds = paragraph.transformRect(bounds.copy()).copy();
        // pushState maps these bounds through the node transforms itself, so it gets them before
        // combineTransform is applied here.
        pushState(tag, transformedBounds.copy());

        combineTransform(transformedBounds.copy()).copyTo(transformedBounds);

        try
        {
            super.renderTextNode(node);

            // The link area is the block's box after its offsets and the node transforms.
            applyFontSettings(node, transformedBounds.copy());
        }
        finally
        {
            popState();
        }
    }

    /**
     * Glyph runs are added to the current node as soon as they are built, so nothing is buffered
     * to flush.
     */
    @Override
    protected void flushText()
    {
    }

    /**
     * Counts one more element under the innermost state and names the element after the innermost
     * non-empty key. Inside the states root, then fig, then one with an empty key, the element is
     * named fig and the empty-key state's count goes up. Under root alone it gets no name.
     */
    protected final void attachState(Node2 text)
    {
        if (stateStack.size() > 0)
        {
            TaggedValue state = TypeChecker.as(stateStack.peek(), TaggedValue.class);
            if (state != null)
            {
                state.setPayload(
                    TypeChecker.unbox(state.getPayload(),
                        int.class).intValue() + 1);
                if (keyStack.size() > 0)
                {
                    text.setName(keyStack.peek());
                }
            }
        }
    }

    /**
     * Opens a state for a structure key. A non-empty key goes onto keyStack, and, when the context
     * collects named areas, is recorded there with its bounds mapped through the current
     * transforms.
     */
    protected final void pushState(String key, RectangleF bounds)
    {
        TaggedValue state = new TaggedValue();
        state.setName(key);

        if (state.getName().length() > 0)
        {
            keyStack.push(key);
        }

        if ((context.namedAreas != null) && (key.length() > 0))
        {
            context.namedAreas.set_Item(state.getName(),
                buildCurrentTransform().transformRect(bounds.copy()).copy());
        }

        // The count starts at 0; attachState raises it and popState checks it.
        state.setPayload(0);
        // The new state is added under the enclosing one, so states form a tree below the root
        // state of the first page.
        if (stateStack.size() > 0)
        {
            stateStack.peek().add(state);
        }
        stateStack.push(state);
    }

    /**
     * The STRUCTURE_KEY trait must be a String; an unset trait gives the empty string, which means
     * no named state.
     */
    protected final String readStringAttribute(Area slide)
    {
        if (slide.getTrait(AreaTraits.STRUCTURE_KEY) != null)
        {
            return (String)slide.getTrait(AreaTraits.STRUCTURE_KEY);
        }
        else
        {
            return StringUtil.EMPTY;
        }
    }

    /**
     * The end of the last move or line, which is where the next line starts.
     */
    private PointF2 currentPoint = PointF2.EMPTY.copy();
    /**
     * The path being built by moveToPoint, lineToPoint and closePath. clip() hands it to the
     * current node and resets it, so the next path starts fresh.
     */
    private TextShape currentPath = null;

    private void popNode()
    {
        nodeStack.pop();
    }

    /**
     * Combines the current node's transform with those of each LayoutNode ancestor, stopping at
     * the first ancestor that is not one, then adds the page shift. With no node open it returns
     * the identity without any page shift.
     */
    private AffineMatrix buildCurrentTransform()
    {
        if (nodeStack.size() == 0)
        {
            return new AffineMatrix();
        }
        AffineMatrix result;
        if (currentNode().getParagraph() != null)
        {
            result = currentNode().getParagraph().copy();
        }
        else
        {
            result = new AffineMatrix();
        }
        LayoutNode parent = currentNode();
        while ((parent = TypeChecker.as(parent.getParent(), LayoutNode.class)) != null)
        {
            if (parent.getParagraph() != null)
            {
                result.multiplyPrepend(parent.getParagraph().copy(), 1);
            }
        }
        // Pages are stacked vertically, so later pages are shifted down by the page height.
        float pageOffset = (pages.size() - 1) * pages.get_Item(0).getHeight();
        // On the third page, with a first page 792 points high, the shift is 1584 points; on the
        // first page it is 0, so nothing is added.
        if (pageOffset > 0)
        {
            result.multiplyPrepend(
                new AffineMatrix(1.0f, 0f, 0f, 1.0f, 0f, pageOffset),
                1);
        }
        return result;
    }

    /**
     * Collects the transforms from the current node up through every Segment ancestor, reverses
     * them to go from the root down, and multiplies them in that order. Unlike
     * buildCurrentTransform it adds no page shift and also counts ancestors that are not
     * LayoutNodes.
     */
    protected final RectangleF combineTransform(RectangleF bounds)
    {
        Segment node = currentNode();
        List<AffineMatrix> stack = new List<AffineMatrix>();
        do
        {
            if (node.getParagraph() != null)
            {
                stack.addItem(node.getParagraph());
            }
            node = TypeChecker.as(node.getParent(), Segment.class);
        } while (node != null);
        AffineMatrix from = new AffineMatrix();
        stack.reverse();
        for (AffineMatrix value : stack)
        {
            from.multiply(value);
        }
        return from.transformRect(bounds.copy());
    }

    @Override
    protected void recordDecorations(float left, float top, float width,
        float height, boolean horizontal, boolean dashed, int rotationDegrees, ArgbColor color,
        int placement)
    {
        // Builds the pens for one border side. buildDecorationShapes draws them at once only when
        // no corners are captured.
        RectangleF bounds = RectangleF.create(left, top, width, height)
            .copy();
        Pen[] shapes = buildDecorationShapes(bounds.copy(), horizontal,
            dashed, rotationDegrees, color.copy());
        // With captured corners, the pens are kept in the side's slot instead, 0 to 3 for top,
        // right, bottom and left as applyDecorations reads them. A placement outside 0 to 3 fails
        // on the array.
        if (pendingBrush != null)
        {
            pendingDecorations[placement] = shapes;
        }
    }

    @Override
    protected void processExtensionItems(List<Object> items)
    {
    }

    /**
     * Rebuilds one page. Visiting it gives a new GroupNode of the same size whose top-level
     * children are flattened LayoutNode chains, one per segment entered, each holding the
     * accumulated transforms, clips and stack level. Leaves go into the node built for the
     * innermost open segment, and chains left without children are dropped.
     */
    public static class PathBuilder extends NodeVisitor
    {
        private GroupNode rootNode;

        /**
         * The source segments now open, outermost at the bottom.
         */
        private Stack<Segment> segmentStack = new Stack<Segment>();
        /**
         * The rebuilt node that receives the leaves of the matching open segment.
         */
        private Stack<Segment> nodeStack = new Stack<Segment>();
        /**
         * The top of each chain built, in the order the segments were entered; leaveSegment moves
         * them to the root.
         */
        private Queue<Segment> pendingNodes = new Queue<Segment>();

        /**
         * Follows parent links to the topmost node and returns it; that node must be a LayoutNode
         * or the cast fails.
         */
        private LayoutNode findLeafNode(Node2 node)
        {
            if (node.getParent() == null)
            {
                return (LayoutNode)node;
            }
            else
            {
                return findLeafNode(node.getParent());
            }
        }

        /**
         * Folds the open segments into a chain of new nodes. A segment with a clip starts a new
         * node with copies of its clip and transform, wrapped in an extra node when transforms
         * from clip-less segments have built up in f1. A clip-less segment only adds its transform
         * to f1. Any leftover f1 goes into a final child, and the node returned is the last one
         * made.
         */
        private LayoutNode buildNodeTree()
        {
            AffineMatrix f1 = new AffineMatrix();
            StackLevel path = MetafileRenderer.defaultStackLevel;
            Segment[] segments = segmentStack.toArray(new Segment[0]);
            LayoutNode result = null;
            GlyphKey key = null;
            for (int i = segments.length - 1; i >= 0; i--)
            {
                Segment segment = TypeChecker.as(segments[i], LayoutNode.class);
                if (segment != null && segment.getBounds() != null)
                {
                    key = segment.getBounds();
                }

                LayoutNode inode1;
                // Levels of kind 9, the kind addPage uses for its AUTO level, do not replace the
                // level found so far.
                if (segment != null && (inode1 = (LayoutNode)segment).getPathData().getKind() != 9)
                {
                    path = inode1.getPathData();
                }
                else if (segment == null)
                {
                    segment = TypeChecker.as(segments[i], Segment.class);
                }
                // Only segments with a clip start a new node, so plain transform segments are
                // merged into their neighbours.
                if (segment.getOrigin() != null)
                {
                    LayoutNode layout = new LayoutNode();
                    if (segment.getOrigin() != null)
                    {
                        layout.setOrigin(segment.getOrigin().copy());
                    }
                    if (segment.getParagraph() != null)
                    {
                        layout.setParagraph(segment.getParagraph().copy());
                    }
                    if (!f1.isIdentity())
                    {
                        LayoutNode mat = new LayoutNode();
                        mat.setParagraph(f1);
                        f1 = new AffineMatrix();
                        mat.add(layout);
                        if (result != null)
                        {
                            result.add(mat);
                        }
                    }
                    else if (result != null)
                    {
                        result.add(layout);
                    }
                    result = layout;
                }
                else if (segment.getParagraph() != null)
                {
                    f1.multiplyPrepend(segment.getParagraph().copy(), 0);
                }
            }
            // With no clipped segment at all, one node holds every accumulated transform.
            if (result == null)
            {
                result = new LayoutNode();
                result.setParagraph(f1);
            }
            else if (!f1.isIdentity())
            {
                LayoutNode layout2 = new LayoutNode();
                layout2.setParagraph(f1);
                result.add(layout2);
                result = layout2;
            }
            // The returned node gets the last stack level and bounds found in the walk.
            result.setPathData(path);
            if (key != null)
            {
                result.setBounds(key);
            }
            return result;
        }

        private ContainerNode currentStackTop()
        {
            return nodeStack.peek();
        }

        public final GroupNode getRootNode()
        {
            return rootNode;
        }

        /**
         * Every leaf visit moves the element under the node of the innermost open segment; a
         * segment must be open when one is visited.
         */
        @Override
        public void visitTextLine(TextLine line)
        {
            currentStackTop().add(line);
        }

        @Override
        public void visitGeometryItem(GeometryItem item)
        {
            currentStackTop().add(item);
        }

        @Override
        public void enterSegment(Segment seg)
        {
            segmentStack.push(seg);

            // The chain is built from all segments open so far, this one included.
            LayoutNode tree = buildNodeTree();

            nodeStack.push(tree);
            // The chain's top takes over the stack level, because that is the node queued for the
            // page root and later sorted by level.
            if (tree.getParent() != null)
            {
                StackLevel path = tree.getPathData();
                tree = findLeafNode(tree.getParent());
                tree.setPathData(path);
            }

            pendingNodes.enqueue(tree);
        }

        @Override
        public void visitTextShape(TextShape t)
        {
            currentStackTop().add(t);
        }

        @Override
        public void visitTextRun(TextRun run)
        {
            currentStackTop().add(run);
        }

        @Override
        public void visitImage(PathGeometry t)
        {
            currentStackTop().add(t);
        }

        @Override
        public void visitTextLabel(TextLabel label)
        {
            currentStackTop().add(label);
        }

        @Override
        public void visitLabeledPoint(LabeledPoint point)
        {
            currentStackTop().add(point);
        }

        @Override
        public void visitLabelNode(LabelNode label)
        {
            currentStackTop().add(label);
        }

        @Override
        public void visitFormattedText(FormattedText text)
        {
            currentStackTop().add(text);
        }

        @Override
        public void visitNamedNode(NamedNode shape)
        {
            currentStackTop().add(shape);
        }

        /**
         * The root is created when the page is visited and must exist before the outermost segment
         * closes.
         */
        @Override
        public void visitPage(GroupNode p)
        {
            rootNode = new GroupNode(p.getWidth(), p.getHeight());
        }

        @Override
        public boolean visitTaggedValue(TaggedValue tag)
        {
            currentStackTop().add(tag);
            return true;
        }

        @Override
        public void leaveSegment(Segment seg)
        {
            segmentStack.pop();
            nodeStack.pop();
            // Only when the outermost segment closes are the queued chain tops moved to the root,
            // in queue order, skipping any top without children.
            if (segmentStack.size() == 0)
            {
                for (; pendingNodes.size() != 0; )
                {
                    LayoutNode node = (LayoutNode)pendingNodes.dequeue();
                    if (node.getCount() > 0)
                    {
                        rootNode.add(node);
                    }
                }
            }
        }
    }

    /**
     * Orders by stack level when both items are LayoutNodes and by original index otherwise. Ties
     * fall back to the index, so levels 2 and 1 put the second item first, while a LayoutNode next
     * to a plain item keeps its document position.
     */
    public static class ItemComparer implements Comparator<OrderedItem>
    {
        @Override
        public int compare(OrderedItem l, OrderedItem r)
        {
            return compareOrderedItems(l, r);
        }

        public final int compareOrderedItems(OrderedItem l, OrderedItem r)
        {
            LayoutNode leftNode = TypeChecker.as(l.getItem(), LayoutNode.class);
            LayoutNode rightNode = TypeChecker.as(r.getItem(), LayoutNode.class);

            int level1 = leftNode != null && rightNode != null
                ? TypeChecker.castToInt(leftNode.getPathData().getValue(), 14)
                : l.getOrder();

            int level2 = leftNode != null && rightNode != null
                ? TypeChecker.castToInt(rightNode.getPathData().getValue(), 14)
                : r.getOrder();

            if (level1 == level2)
            {
                level1 = l.getOrder();
                level2 = r.getOrder();
            }

            return IntUtil.compare(level1, level2);
        }
    }

    /**
     * Pairs a page child with its original index, so sorting can keep document order among equal
     * levels.
     */
    public static class OrderedItem
    {
        private Node2 item;
        private int order;

        public OrderedItem(Node2 item, int order)
        {
            this.item = item;
            this.order = order;
        }

        public final int getOrder()
        {
            return order;
        }

        public final Node2 getItem()
        {
            return item;
        }
    }

    /**
     * A Segment carrying a stack level, a cursor segment and two colours that setFillOrStroke
     * writes and the border drawing methods read.
     */
    public static class LayoutNode extends Segment
    {
        private StackLevel pathData;

        /** The segment that elements created from here on are placed in; null for this node itself. */
        private Segment cursor;

        public final Segment getCursor()
        {
            return cursor;
        }

        public final void setCursor(Segment value)
        {
            cursor = value;
        }

        public final StackLevel getPathData()
        {
            return pathData;
        }

        public final void setPathData(StackLevel value)
        {
            pathData = value;
        }

        private ArgbColor endPoint = ArgbColor.EMPTY.copy();

        private ArgbColor startPoint = ArgbColor.EMPTY.copy();

        public final void applyClipTo(ArgbColor value)
        {
            value.copyTo(endPoint);
        }

        public final ArgbColor getStartPoint()
        {
            return startPoint;
        }

        public final ArgbColor getEndPoint()
        {
            return endPoint;
        }

        public final void setEndPoint(ArgbColor value)
        {
            value.copyTo(startPoint);
        }
    }

    /**
     * Shared by drawBorderedRect and applyDecorations to clamp side lines to their boxes.
     */
    private BorderClipper clipper = new BorderClipper();

    /**
     * With clip true the colour becomes the one getEndPoint returns, used as the fill brush by
     * drawBorderedRectAuto. Otherwise it becomes the one getStartPoint returns, used as the pen by
     * drawBorderedRect.
     */
    @Override
    protected void setFillOrStroke(ArgbColor value, boolean clip)
    {
        if (clip)
        {
            currentNode().applyClipTo(value.copy());
        }
        else
        {
            currentNode().setEndPoint(value.copy());
        }
    }

    @Override
    protected void setFillColor(TransformMatrix value)
    {
        // The matrix is multiplied into the current node's own transform, which pushNode always
        // sets, so it affects content that takes its transform from this node.
        currentNode().getParagraph().multiply(MatrixConverter.toMatrix(value));
    }

    @Override
    public void setResources(ImageStream resources)
    {
        // The stream is kept here and also passed to the base class.
        this.resources = resources;
        super.setResources(resources);
    }

    @Override
    public void initialize(FontInfo fontInfo)
    {
        this.fontInfo = fontInfo;
        // Fonts are set up from one default collection over the user agent's resolver, sharing the
        // context's font cache.
        DefaultFontCollection collection = new DefaultFontCollection(
            context.getUserAgent().getFontManager().getResolver());
        collection.setCache(context.getFontCache());
        FontCollection[] collections = { collection };
        context.getUserAgent().getFontManager().setup(getFontInfo(), collections);
    }

    /**
     * Images whose geometry is to be serialised, marked true; flushPages passes them to
     * LineLayout.
     */
    private Dictionary<Node2, Boolean> imageBoxes = new Dictionary<Node2, Boolean>();

    @Override
    protected void renderImageResource(String geometryIdentifier,
        RectangleF toClipBounds,
        IGenericDictionary<AttributeName, String> metadata, boolean serializeGeometry)
    {
        // The identifier is normalised before lookup, so different spellings of one address find
        // the same resource.
        String key = UrlUtil.normalize(geometryIdentifier);
        ResourceLoader ts = getContext().getUserAgent().getResourceLoader();

        try
        {
            ResourceContext resourceContext = getContext().getResourceContext();
            ResourceEntry tick = ts.find(key, resourceContext);

            // An unknown resource is skipped without drawing anything.
            if (tick == null)
            {
                return;
            }

            ImageSource animation = ts.load(tick, resourceContext);

            MemoryStream image = new MemoryStream();
            // Loading and re-encoding happen before beginNode, so a failing read leaves the node
            // stack as it was.
            animation.save(image, animation.getRawFormat());
            byte[] current = image.toArray();

            beginNode();
            // Bounds above the page top are moved down one page height: pageHeight 792000 and y
            // -5000 give y 787000.
            if (pageHeight != 0 && toClipBounds.getY() < 0)
            {
                toClipBounds.setY(toClipBounds.getY() + pageHeight);
            }

            PathGeometry path = new PathGeometry(new PointF2((horizontalPosition +
                toClipBounds.getX()) / 1000f,
                (verticalPosition.intValue() +
                    toClipBounds.getY()) / 1000f),
                new SizeF(toClipBounds.getWidth() / 1000f,
                    toClipBounds.getHeight() / 1000f),
                current);

            if (serializeGeometry)
            {
                imageBoxes.addItem(path, true);
            }

            // The image gets its own Segment inside the new node, so PathBuilder treats it as a
            // segment of its own.
            Segment imageSegment = new Segment();
            imageSegment.add(path);
            currentNode().add(imageSegment);
            this.attachState(path);
            endNode();
        }
        catch (IOException e)
        {
            Console.getOut().writeLine("Error: Image loading");
        }
    }

    /**
     * One pen array per border side, in slots 0 to 3 for top, right, bottom and left; an empty
     * slot means that side has no deferred border.
     */
    private Pen[][] pendingDecorations = new Pen[4][];

    /**
     * The corner points of the border being drawn, set by captureBrush. While set,
     * recordDecorations defers sides, and buildDecorationShapes skips its own lines for the styles
     * that return pens.
     */
    private BorderCorners pendingBrush = null;

    @Override
    protected void captureBrush(BorderInfo top, BorderInfo right,
        BorderInfo bottom, BorderInfo left)
    {
        BorderCorners fill;

        // Takes the corners of the first border that has them, checking top, right, bottom and
        // left in that order. If none has corners, the previous value is kept.
        if (top != null && top.corners != null)
        {
            fill = top.corners;
        }
        else if (right != null && right.corners != null)
        {
            fill = right.corners;
        }
        else if (bottom != null && bottom.corners != null)
        {
            fill = bottom.corners;
        }
        else if (left != null && left.corners != null)
        {
            fill = left.corners;
        }
        else
        {
            return;
        }

        this.pendingBrush = fill;
    }

    /**
     * The same color fills and outlines the text; the line is sized by the ink width of the exact
     * text given and the font height.
     */
    protected void addGlyphRun(FontResource fontFile,
        ArgbColor color, PointF2 currentPoint, String normalizedText,
        AffineMatrix matrix)
    {
        // The box is measured on the exact string, so runs built one char at a time get one box
        // per glyph.
        TextLine textLine = new TextLine(fontFile, TypeConverter.toWrapper(color.copy()),
            TypeConverter.toWrapper(color.copy()), currentPoint.copy(),
            normalizedText,
            new SizeF(fontFile.measure(normalizedText).getInkWidth(), fontFile.getHeight()), 0.0F);
        textLine.setTransform(matrix);
        // The line is added to the current node before being counted against the current state.
        currentNode().add(textLine);
        this.attachState(textLine);
    }

    @Override
    protected void beginTransformedViewport(AreaMatrix matrix, RectangleF clipRect)
    {
        beginNode();
        // An empty rectangle adds no clip; otherwise it is converted from millipoints to points.
        if (!clipRect.isEmpty())
        {
            addRectangleClip(clipRect.getX() / 1000.0F, clipRect.getY() / 1000.0F,
                clipRect.getWidth() / 1000.0F, clipRect.getHeight() / 1000.0F);
        }
        // The area transform goes into the new node; endTransformedViewport closes that node.
        currentNode().getParagraph().multiply(MatrixConverter.toMatrix(toMatrix(matrix)));
    }

    @Override
    protected void renderTextArea(TextArea text)
    {
        // The horizontal position is saved because prepareArea and the drawing may move it, while
        // the next area must start exactly one allocated width further on.
        int savedPosition = this.horizontalPosition;
        if (isVisibleContent(text))
        {
            prepareArea(text);
            int x = this.horizontalPosition + text.getXOffset();
            // The baseline in millipoints: vertical position 100000, y offset 2000 and baseline
            // offset 9000 give 111 points once divided.
            int y = verticalPosition.intValue() + text.getYOffset() + text.getBaselineOffset();
            Font font = getFontFor(text);
            // Glyphs go into their own node translated to the baseline start.
            beginNode();
            AffineMatrix matrix = new AffineMatrix();
            matrix.translate(x / 1000.0F, y / 1000.0F);
            renderTextChildren(text, matrix, font);
            endNode();
            // Decorations are drawn after the node is closed, so they are added with absolute x
            // and y in the enclosing node.
            renderTextDecorations(new Typeface(font.getFontFace()),
                text.getTrait(AreaTraits.DECORATION), text, y, x);
        }
        // The position advances even for hidden text, so later areas keep their places.
        this.horizontalPosition = savedPosition + text.getAllocatedWidth();
    }

    /**
     * The trait under which an area carries the Font its text is set in. AreaTraits has no key
     * for it, so it takes the number after the last of those.
     */
    public static final int FONT_TRAIT = AreaTraits.STRUCTURE_KEY + 1;

    /**
     * The font a text area is drawn with: its own font trait, else that of the nearest enclosing
     * area that has one, as fonts are inherited down the area tree.
     */
    protected Font getFontFor(TextArea text)
    {
        Area area = text;
        do
        {
            Object font = area.getTrait(FONT_TRAIT);
            if (font != null)
            {
                return (Font)font;
            }
        } while ((area = area.getParent()) != null);
        // Reached only when no area from the text up to the root carries a font.
        throw new InvalidOperationException("No font is set for the text area.");
    }

    /** Text decoration flags, as an Integer under AreaTraits.DECORATION: a line under the text. */
    public static final int UNDERLINE = 1;
    /** A line over the text, at the ascent. */
    public static final int OVERLINE = 2;
    /** A line through the text, at half the x-height. */
    public static final int LINE_THROUGH = 4;

    /**
     * Draws the decoration lines of a text area across its allocated width, in its colour. The
     * face gives no underline metrics, so the usual typographic ones are taken from the em: the
     * lines are an em/20 thick, an underline lies an em/10 below the baseline. baseline and
     * startX are in thousandths of a point; an area without decoration draws nothing.
     */
    protected void renderTextDecorations(Typeface typeface, Object decoration, TextArea text,
        int baseline, int startX)
    {
        if (!(decoration instanceof Integer) || typeface == null)
        {
            return;
        }
        int flags = ((Integer)decoration).intValue();
        if ((flags & (UNDERLINE | OVERLINE | LINE_THROUGH)) == 0)
        {
            return;
        }
        float size = getFontFor(text).getSize();
        // The FontResource here only supplies metrics for the overline and line-through positions.
        FontResource.Metrics metrics = new FontResource(size, 0, typeface.getFontFace(), 0).getMetrics();
        float thickness = size / 20f;
        float left = startX / 1000f;
        float right = (startX + text.getAllocatedWidth()) / 1000f;
        float y = baseline / 1000f;
        ArgbColor color = TypeChecker.unbox(text.getTrait(AreaTraits.COLOR), ArgbColor.class).copy();
        // Negative offsets move up from the baseline. NaN marks a flag that is not set, so the
        // loop skips it.
        float[] offsets = {
            (flags & UNDERLINE) != 0 ? size / 10f : Float.NaN,
            (flags & OVERLINE) != 0 ? -metrics.toPoints(typeface.getFontFace().getAscent(), size) : Float.NaN,
            (flags & LINE_THROUGH) != 0 ? -metrics.toPoints(metrics.getXHeight(), size) / 2f : Float.NaN };
        for (float offset : offsets)
        {
            if (Float.isNaN(offset))
            {
                continue;
            }
            TextShape lineShape = new TextShape();
            addDecorationLine(lineShape, createDecorationGlyph(color.copy(), thickness, 1, 0, 10, null),
                new PointF2(left, y + offset), new PointF2(right, y + offset));
            currentNode().add(lineShape);
        }
    }

    /**
     * Lays out words and spaces along the baseline. position is the running x offset in points
     * inside the text node's matrix, and each word or space advances it by its own width.
     */
    public final void renderTextChildren(TextArea text, AffineMatrix matrix, Font font)
    {
        ArgbColor color = TypeChecker.unbox(text.getTrait(AreaTraits.COLOR), ArgbColor.class).copy();
        FontResource resource = new FontResource(font);
        // A Decimal is used for the running offset, so that adding many small advances does not
        // build up float error.
        Decimal position = TypeChecker.toDecimal(0, 9).copy();
        Enumerator children = new ListEnumerator<>(text.getChildren());
        while (children.moveNext())
        {
            InlineItem child = (InlineItem)children.getCurrent();
            if (TypeChecker.isType(child, Word.class))
            {
                Word word = (Word)child;
                String s = word.getText();
                int[] adjustments = word.getLetterAdjustments();
                if (adjustments != null || text.getLetterSpacing() != 0 || text.getWordSpacing() != 0)
                {
                    int[] offsets = computeCharOffsets(s, font, text, adjustments);
                    for (int i = 0; i < offsets.length; i++)
                    {
                        int offset = offsets[i];
                    }
                }
                float extra;
                if (font.getCapsMode() == 2)
                {
                    // Lower-case letters are drawn as scaled upper-case glyphs.
                    float capHeight = resource.getMetrics().toPoints(resource.getMetrics().getCapHeight(),
                        resource.getSize());
                    float xHeight = resource.getMetrics().toPoints(resource.getMetrics().getXHeight(),
                        resource.getSize());
                    // Caps mode 2 always draws one glyph per char, starting from the word's
                    // offset.
                    double x = TypeChecker.toDouble(position, 15);
                    for (int i = 0; i < s.length(); i++)
                    {
                        char ch = s.charAt(i);
                        float width = font.getCharWidth(ch);
                        ArgbColor glyphColor;
                        PointF2 point;
                        String glyph;
                        AffineMatrix glyphMatrix;
                        if (CharUtil.isLower(ch))
                        {
                            char upper = CharUtil.toUpper(ch);
                            float upperWidth = font.getCharWidth(upper);
                            glyphMatrix = matrix.copy();
                            // The upper-case glyph is shrunk horizontally to the lower-case width
                            // and vertically by x-height over cap height. Widths 500 and 700, with
                            // heights 0.5 and 0.7 points, give 0.714 on both axes.
                            glyphMatrix.scale(width / upperWidth, xHeight / capHeight);
                            // Because the glyph matrix is scaled, x is divided by the same
                            // horizontal factor. With x = 10 points and widths 500 and 700 the
                            // point is 14, which the 500/700 scale maps back to 10.
                            double scaledX = TypeChecker.castToInt(upperWidth / width * (x * 1000.0), 14)
                                / 1000.0;
                            glyphColor = color.copy();
                            point = new PointF2((float)scaledX, 0.0F);
                            glyph = StringUtil.fromChar(upper, 1);
                        }
                        else
                        {
                            glyphColor = color.copy();
                            point = new PointF2((float)x, 0.0F);
                            glyph = StringUtil.fromChar(ch, 1);
                            glyphMatrix = matrix;
                        }
                        addGlyphRun(resource, glyphColor, point, glyph, glyphMatrix);
                        // Char widths are in thousandths of a point, so each glyph adds width /
                        // 1000 points to x.
                        x += (double)(width / 1000.0F);
                    }
                    extra = 0.0F;
                }
                else
                {
                    extra = 0.0F;
                    if (text.getLetterSpacing() != 0)
                    {
                        double x = TypeChecker.toDouble(position, 15);
                        // extra is the word's total letter spacing in points, added to its
                        // measured advance below; spacing 200 on a five-char word gives 1.0.
                        extra = text.getLetterSpacing() * s.length() / 1000.0F + 0.0F;
                        for (int i = 0; i < s.length(); i++)
                        {
                            char ch = s.charAt(i);
                            float width = font.getCharWidth(ch);
                            addGlyphRun(resource, color.copy(), new PointF2((float)x, 0.0F),
                                StringUtil.fromChar(ch, 1), matrix);
                            // Each glyph advances by its width plus the letter spacing.
                            x += (double)((width + text.getLetterSpacing()) / 1000.0F);
                        }
                    }
                    else
                    {
                        // Without letter spacing the whole word is one run at the current offset.
                        addGlyphRun(resource, color.copy(),
                            new PointF2(TypeChecker.toFloat(position, 15), 0.0F), s, matrix);
                    }
                }
                // The advance is turned into an int number of thousandths before it is added, so
                // the offset moves in steps of 0.001 points.
                Decimal.add(position,
                    TypeChecker.toDecimal(TypeChecker.castToInt((resource.measure(s)
                        .getAdvanceWidth() + extra) * 1000.0F, 13) / 1000.0F, 13)).copyTo(position);
            }
            else
            {
                // Children must be Words or Spaces; anything else throws.
                if (!TypeChecker.isType(child, Space.class))
                {
                    throw new InvalidOperationException("Unsupported child element: " + child);
                }
                Space space = (Space)child;
                // Only the first char of the space's text is measured.
                char ch = space.getText().charAt(0);
                // Adjustable spaces also take the word and letter spacing: a 250-wide space with
                // word spacing 500 and letter spacing 100 advances 0.85 points.
                int extraSpace = space.isAdjustable() ? text.getWordSpacing() + text.getLetterSpacing() : 0;
                Decimal.add(position,
                    TypeChecker.toDecimal((font.getCharWidth(ch) + extraSpace) / 1000.0F, 13))
                    .copyTo(position);
            }
        }
    }

    /**
     * Draws the deferred border sides once a bordered rectangle's bounds are known. Nothing
     * happens unless captureBrush stored corners.
     */
    @Override
    protected void applyDecorations(RectangleF toClipBounds)
    {
        // rect becomes the outer box; toClipBounds itself is shrunk in place to the inner box.
        // Each present side moves them apart by half its pen thickness.
        RectangleF rect = toClipBounds.copy();
        if (pendingBrush != null)
        {
            if (pendingDecorations[0] != null)
            {
                // A top pen 2 thick moves the inner top down by 1 and the outer top up by 1, so
                // the pen's centre line lies on the original edge.
                float underlineHalf = (pendingDecorations[0][0]
                    .getThickness() / 2);
                toClipBounds.setY(toClipBounds
                    .getY() + underlineHalf);
                toClipBounds.setHeight(toClipBounds
                    .getHeight() - underlineHalf);
                rect.setY(rect.getY()
                    - underlineHalf);
                rect.setHeight(rect.getHeight() + underlineHalf);
            }
            if (pendingDecorations[1] != null)
            {
                float overlineHalf = (pendingDecorations[1][0]
                    .getThickness() / 2);
                toClipBounds.setWidth(toClipBounds
                    .getWidth() - overlineHalf);
                rect.setWidth(rect.getWidth()
                    + overlineHalf);
            }
            if (pendingDecorations[2] != null)
            {
                float strikeHalf = (pendingDecorations[2][0]
                    .getThickness() / 2);
                toClipBounds.setHeight(toClipBounds
                    .getHeight() - strikeHalf);
                rect.setHeight(rect.getHeight() + strikeHalf);
            }
            if (pendingDecorations[3] != null)
            {
                float borderHalf = (pendingDecorations[3][0]
                    .getThickness() / 2);
                toClipBounds.setX(toClipBounds
                    .getX() + borderHalf);
                toClipBounds.setWidth(toClipBounds
                    .getWidth() - borderHalf);
                rect.setX(rect.getX()
                    - borderHalf);
                rect.setWidth(rect.getWidth() + borderHalf);
            }
            // leftCenter sits half the inner height in from the inner left edge, on the vertical
            // middle. For an inner box (0, 0, 100, 20) the side pieces meet at (10, 10) and (90,
            // 10).
            PointF2 leftCenter = new PointF2((toClipBounds.getX()
                + (toClipBounds.getHeight() / 2)), (toClipBounds
                    .getY() + (toClipBounds.getHeight() / 2)));
            PointF2 rightCenter = new PointF2((toClipBounds.getRight()
                - (toClipBounds.getHeight() / 2)), (toClipBounds
                    .getY() + (toClipBounds.getHeight() / 2)));
            // Each present side gets its clipped corner line plus a polygon from the centre points
            // out to the outer corners.
            if (pendingDecorations[0] != null)
            {
                TextShape text = new TextShape(pendingDecorations[0][0]);
                SegmentPath clip = clipper.clipTop(toClipBounds.copy(),
                    new PointF2(pendingBrush.x1, pendingBrush.y1),
                    new PointF2(pendingBrush.x2, pendingBrush.y2));

                text.add(clip);
                addPolyline(text, new PointF2[] {
                    leftCenter, new PointF2(
                        rect.getLeft(), rect.getTop()),
                    new PointF2(rect.getRight(), rect.getTop()),
                    rightCenter });
                currentNode().add(text);
            }
            if (pendingDecorations[1] != null)
            {
                TextShape text2 = new TextShape(pendingDecorations[1][0]);
                SegmentPath path2 = clipper.clipRight(toClipBounds.copy(),
                    new PointF2(pendingBrush.x2, pendingBrush.y2),
                    new PointF2(pendingBrush.x3, pendingBrush.y3));

                text2.add(path2);
                addPolyline(text2, new PointF2[] {
                    rightCenter, new PointF2(
                        rect.getRight(), rect.getTop()),
                    new PointF2(rect.getRight(), rect.getBottom()) });
                currentNode().add(text2);
            }
            if (pendingDecorations[2] != null)
            {
                TextShape text3 = new TextShape(pendingDecorations[2][0]);
                SegmentPath path3 = clipper.clipBottom(toClipBounds.copy(),
                    new PointF2(pendingBrush.x3, pendingBrush.y3),
                    new PointF2(pendingBrush.x4, pendingBrush.y4));

                text3.add(path3);
                addPolyline(text3, new PointF2[] {
                    rightCenter, new PointF2(
                        rect.getRight(), rect.getBottom()),
                    new PointF2(rect.getLeft(), rect.getBottom()),
                    leftCenter });
                currentNode().add(text3);
            }
            if (pendingDecorations[3] != null)
            {
                TextShape text4 = new TextShape(pendingDecorations[3][0]);
                SegmentPath path4 = clipper.clipLeft(toClipBounds.copy(),
                    new PointF2(pendingBrush.x4, pendingBrush.y4),
                    new PointF2(pendingBrush.x1, pendingBrush.y1));

                text4.add(path4);
                addPolyline(text4, new PointF2[] {
                    leftCenter, new PointF2(
                        rect.getLeft(), rect.getBottom()),
                    new PointF2(rect.getLeft(), rect.getTop()) });
                currentNode().add(text4);
            }
            // Pens and corners are cleared, so each bordered rectangle uses them only once.
            pendingDecorations = new Pen[4][];
            pendingBrush = null;
        }
    }

    // Style codes: 31 dashed, 36 dotted, 37 two lines, 55 and 119 three shaded lines,
    // 57 nothing, 67 and 101 one shaded line, others one solid line.
    public final Pen[] buildDecorationShapes(RectangleF toClipBounds,
        boolean horizontal, boolean dashed, int rotationDegrees,
        ArgbColor color)
    {
        // The slot is in points. A horizontal slot is drawn along its vertical middle and a
        // vertical one along its horizontal middle, with a line as thick as the slot's height or
        // width.
        float slotLeft = toClipBounds.getX();
        float slotTop = toClipBounds.getY();
        float slotRight = (slotLeft + toClipBounds.getWidth());
        float slotBottom = (slotTop + toClipBounds.getHeight());
        float wrappedWidth = toClipBounds.getWidth();
        float wrappedHeight = toClipBounds.getHeight();
        // Stays empty for negative sizes and for styles 37, 55, 119 and 57, which draw directly
        // without returning pens.
        Pen[] shapes = new Pen[0];
        if (wrappedWidth < 0 || wrappedHeight < 0)
        {
            return shapes;
        }
        // All lines go into this one shape, which is added to the current node at the end even
        // when nothing was drawn into it.
        TextShape text = new TextShape();
        attachState(text);
        switch (rotationDegrees)
        {
            case 31:
            {
                if (!horizontal)
                {
                    int number = TypeChecker.castToInt(
                        wrappedHeight / MathUtil.abs(wrappedWidth * 2), 13) % 2;
                    float center = slotLeft + wrappedWidth / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedWidth, 0, 0,
                        10, new float[] {3, 2 }) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(center,
                            slotTop), new PointF2(center, slotBottom));
                    }
                }
                else
                {
                    int odd = TypeChecker.castToInt(
                        (wrappedWidth / MathUtil.abs(wrappedHeight
                            * 2)), 13) % 2;
                    float mid = slotTop + wrappedHeight / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedHeight, 0, 0,
                        10, new float[] {3, 2 }) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(slotLeft,
                            mid), new PointF2(slotRight, mid));
                    }
                }
            }
            break;

            case 36:
            {
                if (!horizontal)
                {
                    int number = TypeChecker.castToInt(
                        (wrappedHeight / MathUtil.abs(wrappedWidth
                            * 2)), 13) % 2;
                    float center = slotLeft + wrappedWidth / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedWidth, 2, 0,
                        10, new float[] {0, 2 }) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(center,
                            slotTop), new PointF2(center, slotBottom));
                    }
                }
                else
                {
                    int number = TypeChecker.castToInt(
                        (wrappedWidth / MathUtil.abs(wrappedHeight
                            * 2)), 13) % 2;
                    float mid = slotTop + wrappedHeight / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedHeight, 2, 0,
                        10, new float[] {0, 2 }) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(slotLeft,
                            mid), new PointF2(slotRight, mid));
                    }
                }
            }
            break;

            case 37:
            {
                if (horizontal)
                {
                    float shift = wrappedHeight / 3;
                    float mid = slotTop + shift / 2;
                    float bottom = mid + shift + shift;
                    Pen[] lines = { createDecorationGlyph(
                        color.copy(), shift, 1, 0,
                        10, null) };
                    addDecorationLine(text, lines[0], new PointF2(slotLeft,
                        mid), new PointF2(slotRight, mid));
                    addDecorationLine(text, lines[0], new PointF2(slotLeft,
                        bottom),
                        new PointF2(slotRight, bottom));
                }
                else
                {
                    float shift = wrappedWidth / 3;
                    float mid = slotLeft + shift / 2;
                    float bottom = mid + shift + shift;
                    Pen[] lines = { createDecorationGlyph(
                        color.copy(), shift, 1, 0, 10, null) };
                    addDecorationLine(text, lines[0], new PointF2(mid,
                        slotTop), new PointF2(mid, slotBottom));
                    addDecorationLine(text, lines[0],
                        new PointF2(bottom, slotTop), new PointF2(bottom, slotBottom));
                }
            }
            break;

            case 55:
            case 119:
            {
                // Code 55 darkens the first band and lightens the last; 119 swaps them, with the
                // middle band in the given colour.
                float angle = rotationDegrees == 55
                    ? 0.4F : -0.4F;

                if (horizontal)
                {
                    ArgbColor mirror = ColorUtil.adjustBrightness(
                        color.copy(), -angle).copy();
                    ArgbColor gradientColor =
                        ColorUtil.adjustBrightness(
                            color.copy(), angle).copy();
                    // Each of the three lines is a third of the slot thick, centred in its band.
                    float part = wrappedHeight / 3;
                    float mid = slotTop + part / 2;
                    Pen[] lines = new Pen[] {
                        createDecorationGlyph(mirror.copy(),
                            part, 1, 0, 10, null),
                        createDecorationGlyph(color.copy(),
                            part, 1, 0, 10, null),
                        createDecorationGlyph(
                            gradientColor.copy(), part, 1, 0, 10, null) };
                    addDecorationLine(text, lines[0],
                        new PointF2(slotLeft, mid), new PointF2(slotRight, mid));
                    addDecorationLine(text, lines[1],
                        new PointF2(slotLeft, (mid + part)),
                        new PointF2(slotRight, (mid + part)));
                    addDecorationLine(text, lines[2],
                        new PointF2(slotLeft, ((mid + part) + part)),
                        new PointF2(slotRight, ((mid + part) + part)));
                }
                else
                {
                    ArgbColor mirror = ColorUtil.adjustBrightness(
                        color.copy(), -angle).copy();
                    ArgbColor gradientColor =
                        ColorUtil.adjustBrightness(
                            color.copy(), angle).copy();
                    float part = wrappedWidth / 3;
                    float mid = slotLeft + part / 2;
                    Pen[] lines = new Pen[] {
                        createDecorationGlyph(mirror.copy(),
                            part, 1, 0, 10, null),
                        createDecorationGlyph(color.copy(),
                            part, 1, 0, 10, null),
                        createDecorationGlyph(gradientColor
                            .copy(), part, 1, 0, 10, null) };
                    addDecorationLine(text, lines[0],
                        new PointF2(mid, slotTop), new PointF2(mid, slotBottom));
                    addDecorationLine(text, lines[1],
                        new PointF2((mid + part), slotTop),
                        new PointF2((mid + part), slotBottom));
                    addDecorationLine(text, lines[2],
                        new PointF2(((mid + part) + part), slotTop),
                        new PointF2(((mid + part) + part), slotBottom));
                }
            }
            break;

            case 57:
                break;

            case 67:
            case 101:
            {
                float angle = rotationDegrees == 101
                    ? 0.4F : -0.4F;

                if (horizontal)
                {
                    // dashed flips the sign of the brightness change, so with code 101 and dashed
                    // false the line is darkened by 0.4. The new colour is written back into
                    // color.
                    ColorUtil.adjustBrightness(color.copy(), (dashed ? 1 : -1) * angle).copyTo(color);
                    float mid = slotTop + wrappedHeight / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedHeight, 1, 0,
                        10, null) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(slotLeft,
                            mid), new PointF2(slotRight, mid));
                    }
                }
                else
                {
                    ColorUtil.adjustBrightness(color.copy(), (dashed ? 1 : -1) * angle).copyTo(color);
                    float center = slotLeft + wrappedWidth / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedWidth, 1, 0,
                        10, null) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(center,
                            slotTop), new PointF2(center, slotBottom));
                    }
                }
            }
            break;

            default:
            {
                if (horizontal)
                {
                    float mid = slotTop + wrappedHeight / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedHeight, 1, 0,
                        10, null) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(slotLeft,
                            mid), new PointF2(slotRight, mid));
                    }
                }
                else
                {
                    float center = slotLeft + wrappedWidth / 2;
                    shapes = new Pen[] { createDecorationGlyph(
                        color.copy(), wrappedWidth, 1, 0,
                        10, null) };
                    if (!(pendingBrush != null))
                    {
                        addDecorationLine(text, shapes[0], new PointF2(center,
                            slotTop), new PointF2(center, slotBottom));
                    }
                }
            }
            break;
        }
        currentNode().add(text);
        return shapes;
    }

    @Override
    protected void beginNode()
    {
        // Opens a new node under the current one; endNode pops it.
        pushNode(new LayoutNode());
    }

    /**
     * Sorts link areas so that one lying inside another comes after it. It returns 1 when x lies
     * within y, equal areas included, -1 when only y lies within x, and 0 for disjoint or partly
     * overlapping areas.
     */
    private static class ExtentComparer implements Comparator<ActionArea>
    {
        @Override
        public int compare(ActionArea x, ActionArea y)
        {
            return compareExtents(x, y);
        }

        public final int compareExtents(ActionArea x, ActionArea y)
        {
            RectangleF combined = RectangleF.intersect(
                x.getArea().copy(),
                y.getArea().copy()).copy();
            if (combined.isEmpty())
            {
                return 0;
            }
            else if (RectangleF.areEqual(combined, x.getArea()))
            {
                return 1;
            }
            else if (RectangleF.areEqual(combined, y.getArea()))
            {
                return -1;
            }
            return 0;
        }
    }

    @Override
    protected void lineToPoint(float x, float y)
    {
        // A line with no open path starts the shared path, as moveToPoint does.
        if (this.currentPath == null)
        {
            this.currentPath = new TextShape();
            attachState(this.currentPath);
        }
        PointF2 from = currentPoint.copy();
        currentPoint = new PointF2(x, y);

        // The first line of an empty path creates its first segment, holding one point path from
        // the previous point to this one.
        if (this.currentPath.getCount() == 0)
        {
            SegmentPath line1 = new SegmentPath();
            attachState(line1);
            this.currentPath.add(line1);

            PointPath line = new PointPath(from.copy(),
                currentPoint
                    .copy());

            attachState(line);
            TextShape textShape1 = this.currentPath;
            SegmentPath segment1 =
                (SegmentPath)textShape1.get(
                    textShape1.getCount() - 1);
            segment1.add(line);
        }
        else
        {
            // Later lines only append their end point to the last point path of the last segment,
            // so a run of lineToPoint calls forms one polyline.
            TextShape textShape2 = this.currentPath;
            SegmentPath segment2 =
                (SegmentPath)textShape2.get(
                    textShape2.getCount() - 1);

            TypeChecker.as(
                segment2
                    .get(segment2.getCount() -
                        1),
                PointPath.class)
                .getPoints().addItem(currentPoint.copy());
        }
    }

    @Override
    public void addPage(Page page)
    {
        // Only the first page with a region block sets the clip; later pages keep it.
        if (clipBounds.isEmpty())
        {
            RegionArea txtWrap = page.getRegionArea();
            if (txtWrap != null && txtWrap.getRegion() != null)
            {
                // The view area is the region block's own box, in thousandths of a point.
                BlockArea region = txtWrap.getRegion();
                // The region box in millipoints, from its own offsets and size, before being
                // converted to points.
                RectangleF bounds = new RectangleF(region.getXOffset(), region.getYOffset(),
                    region.getWidth(), region.getHeight());

                clipBounds = new RectangleF(bounds.getX() / 1000f,
                    bounds.getY() / 1000f,
                    bounds.getWidth() / 1000f,
                    bounds.getHeight() / 1000f);
            }
        }

        // The page group is sized in points from the page bounds.
        SizeF pageSize = new SizeF(page.getBounds().getWidth() / 1000f,
            page.getBounds().getHeight() / 1000f);

        GroupNode gr = new GroupNode(pageSize.getWidth(), pageSize.getHeight());
        pages.addItem(gr);

        // The root state is pushed only on the first page. Its name goes to no keyStack entry, so
        // top-level elements get no name.
        if (pages.size() == 1)
        {
            TaggedValue stateValue = new TaggedValue();
            stateValue.setPayload(0);
            stateValue.setName("root");
            stateStack.push(stateValue);
        }
        // Clearing drops any node left open by the previous page, so the new root attaches to this
        // page's group.
        nodeStack.clear();
        this.pushNode(new LayoutNode());

        super.addPage(page);

        LayoutNode autoLayout = new LayoutNode();
        // Link rectangles go into a node at the AUTO stack level, which ItemComparer sorts like
        // any other level.
        autoLayout.setPathData(
            StackLevelParser.parse(
                EnumProperty.create(9, "AUTO")));

        if (deferredItems.size() > 0)
        {
            hasDeferred = true;

            // Sorting places areas that lie inside other link areas after those areas.
            deferredItems.sort(new ExtentComparer());

            for (ActionArea dp : deferredItems)
            {
                // Only address actions become rectangles; any other action is skipped.
                AddressAction key = TypeChecker.as(dp.getAction(), AddressAction.class);

                if (key == null)
                {
                    continue;
                }

                TextShape text =
                    new TextShape(new Pen(Palette.DEFAULT));

                // The rectangle carries the link's area, address and window flag in its style and
                // is drawn with the default palette pen.
                text.setStyle(new GlyphKey(dp.getArea().copy(), key.getTarget(),
                    key.getOption()));

                SegmentPath path = new SegmentPath();
                path.addRectangle(dp.getArea().copy());
                path.setClosed(true);
                text.add(path);
                autoLayout.add(text);
            }

            // The list is cleared so links never carry over to the next page; the node is kept
            // only if it holds a rectangle.
            deferredItems.clear();
            if (autoLayout.getCount() > 0)
            {
                gr.add(autoLayout);
            }
        }

        // Counted only after the page fully renders, so a failing page leaves the count unchanged.
        pageCount++;
    }

    @Override
    protected void endNode()
    {
        popNode();
    }

    @Override
    protected void endTransformedViewport()
    {
        // Closes the node opened by beginTransformedViewport.
        endNode();
    }

    @Override
    protected void clip()
    {
        // clip() needs a path built by moveToPoint or lineToPoint.
        if (currentPath == null)
        {
            throw new InvalidOperationException("No current path available!");
        }
        // The path becomes the current node's clip, replacing any rectangle clip, and the next
        // path starts fresh.
        currentNode().setOrigin(currentPath);
        currentPath = null;
    }

    @Override
    protected void closePath()
    {
        // Needs a current path. Only a last segment with content is marked closed, so closing
        // right after a move changes nothing.
        if (this.currentPath.getCount() != 0)
        {
            TextShape textShape1 = this.currentPath;
            SegmentPath segment1 =
                (SegmentPath)textShape1.get(
                    textShape1.getCount() - 1);
            if (segment1.getCount() != 0)
            {
                ((SegmentPath)this.currentPath.get(
                    this.currentPath.getCount()
                        - 1)).setClosed(true);
            }
        }
    }
}
