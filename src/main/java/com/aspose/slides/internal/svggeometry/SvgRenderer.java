/*
 * Turns SVG markup into a GroupNode holding a tree of Segment objects. render parses the text,
 * gathers styles, id references, inherited attributes and stylesheets, then walks the element tree
 * through renderChildren, which hands each renderable child to renderElement. renderElement picks
 * a drawing routine from the tag's position in knownElementNames and hands the work to
 * SvgRenderer2, ShapeRenderer or the image and use routines here. One LengthConverter, one
 * ExtLstHolder of elements by id, and the filter results map are shared by all of these for the
 * life of the instance, so the collection steps in render must run before any element is drawn.
 */
package com.aspose.slides.internal.svggeometry;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.geometry.BoundsCalculator;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.svgdoc.DocumentParser;
import com.aspose.slides.internal.svgdoc.ErrorOptions;
import com.aspose.slides.internal.svgdoc.ResourceUrl;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.svgtext.TextStyle;
import com.aspose.slides.internal.svg.DefaultResourceLoader;
import com.aspose.slides.internal.svg.ExtLstHolder;
import com.aspose.slides.internal.svg.LengthConverter;
import com.aspose.slides.internal.svg.RenderContext;
import com.aspose.slides.internal.svg.ResourceLoader;
import com.aspose.slides.internal.svg.SvgProcessor;
import com.aspose.slides.internal.svg.TransformParser;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class SvgRenderer
{
    /**
     * Static, so a change applies to every renderer instance at once.
     */
    public static float defaultFontSize = 10.0f;
    /**
     * Each name's position in this table is the case label used by the switch statements below.
     * For example, tag "rect" is at 9, "feBlend" at 15, and attribute "xlink:href" at 20.
     * Reordering or inserting entries silently reroutes every switch.
     */
    private static final FormatNameTable knownElementNames = new FormatNameTable(
        "a",
        "circle",
        "ellipse",
        "image",
        "line",
        "foreignObject",
        "path",
        "polygon",
        "polyline",
        "rect",
        "rawText",
        "text",
        "tspan",
        "use",
        "symbol",
        "feBlend",
        "x",
        "y",
        "width",
        "height",
        "xlink:href"
    );
    /**
     * Maps a filter primitive's "result" name to its element. processFilterChildren fills it and
     * resolveFilterInputs reads it. It is never cleared, so names persist across filters and
     * across render calls on one instance.
     */
    private Dictionary<String, SvgElement> results;
    /**
     * Running count of feBlend inputs rendered. It is never reset by the shown code. Its
     * pre-increment value is stored as an "in2" element's inputIndex.
     */
    private int inputCounter;
    private Dictionary<String, IGenericDictionary<String, String>> definitions;
    private ResourceLoader resourceLoader;
    private ExtLstHolder elementsById;
    private RenderContext renderContext;
    private LengthConverter lengthConverter;
    private TransformParser viewBoxTransformer;
    private TransformHandler filterProcessor;
    private SvgRenderer2 elementRenderer;
    private ShapeRenderer shapeRenderer;


    /**
     * Uses a DefaultResourceLoader for images and external stylesheets.
     */
    public SvgRenderer()
    {
        this(new DefaultResourceLoader());
    }


    /**
     * Builds the helper graph once and shares the same LengthConverter, ExtLstHolder and
     * TransformHandler instances among all helpers. The viewBox size set on the converter in
     * renderChildren is therefore the one the element and shape renderers hold. SvgRenderer2
     * receives this instance so it can call back into the renderer.
     */
    public SvgRenderer(ResourceLoader resourceLoader)
    {
        results = new Dictionary<String, SvgElement>();
        inputCounter = 0;
        definitions = new Dictionary<String, IGenericDictionary<String, String>>();
        this.resourceLoader = resourceLoader;
        this.elementsById = new ExtLstHolder();
        this.renderContext = new RenderContext();
        this.lengthConverter = new LengthConverter();
        this.viewBoxTransformer = new TransformParser(this.lengthConverter);
        this.filterProcessor = new TransformHandler(viewBoxTransformer);
        this.elementRenderer = new SvgRenderer2(this, this.elementsById, this.lengthConverter, this.filterProcessor);
        this.shapeRenderer = new ShapeRenderer(
            this.elementRenderer,
            this.filterProcessor,
            this.elementsById,
            this.lengthConverter,
            this.renderContext,
            this.resourceLoader
        );
    }


    /**
     * Expands a use element by deep-copying the element its href names, appending the copy to the
     * use element's children and returning it. It returns null when the id is not found, and
     * callers then skip the child. The use element's own attributes are edited before they are
     * copied, so the copy inherits the added translate and bounding-box values.
     */
    public static SvgElement resolveUse(
        SvgElement result, SvgElement useElement, SizeF size,
        ExtLstHolder elementsById, LengthConverter lenConv,
        Dictionary<String, IGenericDictionary<String, String>> definitions, boolean fix
    )
    {
        SvgElement el = elementsById.findById(((UseElement) useElement).getHref());
        if (el != null)
        {
            // The copy keeps the shared definition unchanged, so each use gets its own attributes.
            SvgElement clone = el.copy();
            // A referenced rect with no x or y is pinned at 0. This keeps the use element's x and
            // y from being copied onto it below, since those are skipped and turned into a
            // translation instead.
            if ("rect".equals(clone.tagName) && !clone.attributes.hasAttribute("x"))
                clone.attributes.setAttribute("x", "0");
            if ("rect".equals(clone.tagName) && !clone.attributes.hasAttribute("y"))
                clone.attributes.setAttribute("y", "0");
            useElement.getChildren().setChild(useElement.getChildren().count(), clone);

            // Existing bounding-box values win; width and height only fill them when they are
            // absent.
            if (useElement.attributes.hasAttribute("width") &&
                !useElement.attributes.hasAttribute("bounding-box-width"))
                useElement.attributes.setAttribute("bounding-box-width", useElement.attributes.getAttribute("width"));
            if (useElement.attributes.hasAttribute("height") &&
                !useElement.attributes.hasAttribute("bounding-box-height"))
                useElement.attributes.setAttribute("bounding-box-height", useElement.attributes.getAttribute("height"));

            float x = useElement.attributes.hasAttribute("x") ?
                lenConv.parse(useElement.attributes.getAttribute("x"), StringUtil.EMPTY, result) : 0;
            float y = useElement.attributes.hasAttribute("y") ?
                lenConv.parse(useElement.attributes.getAttribute("y"), StringUtil.EMPTY, result) : 0;

            // x and y become a translate appended after any existing transform. For example, x=10,
            // y=5 with transform "scale(2)" gives "scale(2) translate(10 5)". When both are 0,
            // nothing is added.
            if (x != 0 || y != 0)
            {
                String translation = StringUtil.concat(
                    " translate(",
                    FloatChecks.format(x, StringUtils.invariantFormat()),
                    " ",
                    FloatChecks.format(y, StringUtils.invariantFormat()),
                    ")"
                );
                if (useElement.attributes.hasAttribute("transform"))
                {
                    useElement.attributes.updateAttribute(
                        "transform", useElement.attributes.getAttribute("transform") + translation
                    );
                }
                else
                {
                    useElement.attributes.setAttribute("transform", translation);
                }
            }

            // Copy other attributes
            Iterator<KeyValuePair<String, String>> attrEnumerator = useElement.attributes.iterator();
            try
            {
                while (attrEnumerator.hasNext())
                {
                    KeyValuePair<String, String> pair = attrEnumerator.next();
                    if (!"x".equals(pair.getKey()) && !"y".equals(pair.getKey()))
                    {
                        if ("fill".equals(pair.getKey()) && clone.attributes.hasAttribute(pair.getKey()))
                        {
                            clone.attributes.removeAttribute(pair.getKey());
                        }

                        if ("stroke".equals(pair.getKey()) && clone.attributes.hasAttribute(pair.getKey()))
                        {
                            clone.attributes.removeAttribute(pair.getKey());
                        }

                        if (!clone.attributes.hasAttribute(pair.getKey()))
                        {
                            clone.attributes.setAttribute(pair.getKey(), pair.getValue());
                        }
                    }
                }
            }
            finally
            {
                // Disposal is type-checked because the iterator may or may not implement
                // IDisposable.
                if (TypeChecker.isInstance(attrEnumerator, IDisposable.class))
                    ((IDisposable) attrEnumerator).dispose();
            }

            // Run after the attribute merge so the inherited values see the use element's
            // overrides.
            SvgProcessor.resolveInheritedAttributes(clone, true, definitions);

            return clone;
        }
        return null;
    }


    /**
     * Draws each renderable child, then recurses into it with the same target segment. size is a
     * one-slot array so that adjustSize on an svg element can replace the size that the caller and
     * later siblings see. Any RuntimeException ends the walk of this element's remaining children.
     * It is swallowed when ErrorOptions.ignoreErrors is set and rethrown otherwise.
     */
    private void renderChildren(SvgElement element, Segment segment, SizeF[] size)
    {
        Segment s = segment;
        try
        {
            String[] viewBox = null;

            if ("svg".equals(element.tagName))
            {
                if (element.attributes.hasAttribute("viewBox"))
                {
                    // viewBox values may be separated by spaces or commas. viewBox stays null
                    // without the attribute, which the second hasAttribute check below guards
                    // against.
                    viewBox = StringUtil.split(
                        element.attributes.getAttribute("viewBox"),
                        new String [] { " ", "," }, 1
                    );
                }

                // Called for every svg element, with or without a viewBox, so the viewport size is
                // settled before the viewBox mapping uses size[0].
                SvgProcessor.adjustSize(
                    element, this.lengthConverter, size,
                    ((SvgRootElement) element).getViewport()
                );

                if (element.attributes.hasAttribute("viewBox"))
                {
                    String aspect = "xMidYMid";
                    if (element.attributes.hasAttribute("preserveAspectRatio"))
                    {
                        aspect = element.attributes.getAttribute("preserveAspectRatio");
                    }
                    // Only a four-value viewBox builds a transform; any other count is ignored.
                    // For example, "0 0 100 50" sets the converter's viewBox width to 100 and
                    // height to 50. It then maps that box onto the viewport using
                    // preserveAspectRatio, which defaults to xMidYMid.
                    if (viewBox.length == 4)
                    {
                        float minX = TypeChecker.round(this.lengthConverter.parse(viewBox[0], StringUtil.EMPTY, element), 13);
                        float minY = TypeChecker.round(this.lengthConverter.parse(viewBox[1], StringUtil.EMPTY, element), 13);
                        this.lengthConverter.setViewBoxWidth(this.lengthConverter.parse(viewBox[2], "viewBox", element));
                        this.lengthConverter.setViewBoxHeight(this.lengthConverter.parse(viewBox[3], "viewBox", element));
                        float[] viewBoxValues = new float[] { minX, minY, this.lengthConverter.getViewBoxWidth(), this.lengthConverter.getViewBoxHeight() };
                        AffineMatrix nm = this.viewBoxTransformer.computeViewBoxTransform(
                            viewBoxValues, size[0].getWidth(), size[0].getHeight(), aspect
                        );
                        // The segment's matrix is created lazily, so the viewBox mapping is
                        // prepended to an identity matrix when none exists yet.
                        if (segment.getParagraph() == null)
                        {
                            segment.setParagraph(new AffineMatrix());
                        }
                        segment.getParagraph().multiplyPrepend(nm, 1);
                    }
                }
            }

            for (int i = 0; i < element.getChildren().count(); i++)
            {
                SvgElement child = element.getChildren().get(i);
                if (SvgProcessor.isRenderable(child))
                {
                    // A use child is replaced by its resolved copy, so the drawing and the
                    // recursion below act on the referenced content.
                    if (TypeChecker.isInstanceOf(child, UseElement.class))
                    {
                        child = resolveUse(element, child, size[0].copy(), this.elementsById, this.lengthConverter, definitions, true);
                        if (child == null)
                            continue;
                    }

                    Segment target;
                    // Only a g element with clip-path gets its own child segment, whose origin is
                    // the built clip path. Its transform is parsed into that segment's matrix when
                    // both a transform slot and a transform attribute exist. Everything else,
                    // including the g's descendants, is drawn into the current target.
                    if (child.attributes.hasAttribute("clip-path") && "g".equals(child.tagName))
                    {
                        Segment s1 = new Segment();
                        s1.setOrigin(this.elementRenderer.buildClipPath(size[0].copy(), child));
                        segment.add(s1);
                        if (s1.getTransform() != null && child.attributes.hasAttribute("transform"))
                        {
                            s1.getTransform().setMatrix(MatrixConverter.toMatrix(
                                this.viewBoxTransformer.parseTransform(
                                    child.attributes.getAttribute("transform").toString(), size[0].copy()
                                )
                            ));
                        }
                        target = s1;
                    }
                    else
                    {
                        target = s;
                    }

                    // An element that renderElement declines to draw, for example one with display
                    // none, still has its children visited by the next call.
                    renderElement(child, target, size[0].copy(), true);
                    renderChildren(child, target, size);
                }
            }
        }
        catch (RuntimeException ignore)
        {
            if (!ErrorOptions.ignoreErrors)
                throw ignore;
        }
    }


    /**
     * Copies each named attribute only where the target lacks it, so the target's own values
     * always win.
     */
    private void copyAttributes(SvgElement source, SvgElement target, String[] names)
    {
        for (String name : names)
        {
            if (source.attributes.hasAttribute(name) && !target.attributes.hasAttribute(name))
            {
                target.attributes.setAttribute(name, source.attributes.getAttribute(name));
            }
        }
    }


    /**
     * Decodes the bytes as a bitmap only to read its pixel width and height. The bitmap is
     * disposed even if reading a size throws. Results come back through one-slot arrays.
     */
    private static void readImageSize(byte[] data, float[] width, float[] height)
    {
        MemoryStream ms = new MemoryStream(data);
        Bitmap2 bitmap = new Bitmap2(ms);
        try
        {
            width[0] = bitmap.getWidth();
            height[0] = bitmap.getHeight();
        }
        finally
        {
            bitmap.dispose();
        }
    }


    /**
     * Renders the elements named by a feBlend's "in" and "in2" as images into the segment. An
     * input whose name is not in results is skipped. The blend's mode, when present, is written
     * onto each source element. For example, with the counter at 0, "in" moves it to 1 and "in2"
     * gets inputIndex 1 and moves it to 2.
     */
    private void resolveFilterInputs(SvgElement element, Segment segment, SizeF size)
    {
        if (element.attributes.hasAttribute("in") &&
            results.containsKey(element.attributes.getAttribute("in")))
        {
            SvgElement source = results.get_Item(element.attributes.getAttribute("in").toString());
            if (element.attributes.hasAttribute("mode"))
            {
                source.attributes.setAttribute("mode", element.attributes.getAttribute("mode").toString());
            }
            inputCounter++;
            renderImage(source, segment, size.copy());
        }

        if (element.attributes.hasAttribute("in2") &&
            results.containsKey(element.attributes.getAttribute("in2")))
        {
            SvgElement source2 = results.get_Item(element.attributes.getAttribute("in2").toString());
            if (element.attributes.hasAttribute("mode"))
            {
                source2.attributes.setAttribute("mode", element.attributes.getAttribute("mode").toString());
            }
            source2.inputIndex = inputCounter++;
            renderImage(source2, segment, size.copy());
        }
    }


    /**
     * Runs in two passes. The first pass registers every child with a "result" name, replacing an
     * earlier entry of the same name. Doing this before any blend runs means a feBlend can use a
     * result declared after it. feImage children also take x, y, width and height from the filter
     * element where they lack them.
     */
    private void processFilterChildren(SvgElement element, Segment segment, SizeF size)
    {
        int i;
        for (i = 0; i < element.getChildren().count(); i++)
        {
            SvgElement child = element.getChildren().get(i);
            if (child.attributes.hasAttribute("result"))
            {
                if ("feImage".equals(child.tagName))
                {
                    copyAttributes(element, child, new String[] { "x", "y", "width", "height" });
                }
                if (results.containsKey(child.attributes.getAttribute("result")))
                    results.removeItemByKey(child.attributes.getAttribute("result"));
                results.addItem(child.attributes.getAttribute("result"), child);
            }
        }

        for (i = 0; i < element.getChildren().count(); i++)
        {
            SvgElement child = element.getChildren().get(i);
            // Only feBlend, table position 15, is acted on in the second pass; other primitives
            // are only registered.
            int idx = knownElementNames.indexOf(child.tagName);
            switch (idx)
            {
                case 15:
                    resolveFilterInputs(child, segment, size.copy());
                    break;
            }
        }
    }


    /**
     * The four collection steps must run before renderChildren, because use resolution, image
     * loading and inherited styles depend on what they gather.
     */
    public final GroupNode render(String content)
    {
        final SvgElement documentRoot = DocumentParser.parse(content).root;
        SvgProcessor.collectStyles(documentRoot, false);
        SvgProcessor.collectReferences(documentRoot, this.elementsById, this.resourceLoader);
        SvgProcessor.resolveInheritedAttributes(documentRoot, false, definitions);
        SvgProcessor.embedStylesheets(documentRoot, this.resourceLoader, this.renderContext);

        SizeF documentSize = new SizeF(0, 0);
        Segment documentSegment = new Segment();
        // The root svg element may replace the size held in the array
        SizeF[] sizes = new SizeF[] { documentSize };
        renderChildren(documentRoot, documentSegment, sizes);
        sizes[0].copyTo(documentSize);

        // A missing document width or height falls back to the bounds of what was drawn. For
        // example, a root with no width whose content spans 80 units across gets width 80. Each
        // dimension is filled separately.
        if (documentSize.getWidth() == 0 || documentSize.getHeight() == 0)
        {
            RectangleF bbox = new BoundsCalculator().computeBounds(documentSegment).getBounds();

            if (documentSize.getWidth() == 0)
                documentSize.setWidth(bbox.getWidth());

            if (documentSize.getHeight() == 0)
                documentSize.setHeight(bbox.getHeight());
        }

        GroupNode group = new GroupNode(documentSize.getWidth(), documentSize.getHeight());
        // Ensures the returned segment always carries a matrix, an identity one when no viewBox
        // set it.
        if (documentSegment.getParagraph() == null)
        {
            documentSegment.setParagraph(new AffineMatrix());
        }
        group.setSegment(documentSegment);
        return group;
    }


    /**
     * Draws nothing for an "a" element; its children are still drawn by renderChildren.
     */
    public final void renderEmpty(SvgElement element) { }


    /**
     * Reads x, y, width, height and xlink:href in whatever order the attributes appear, using
     * their table positions 16 to 20, and loads the image bytes through the resource loader. With
     * no href or empty data, nothing is added. Otherwise the image's pixel size serves as the
     * viewBox, mapped into the viewport with preserveAspectRatio. The resulting rectangle is
     * offset by x and y and added as its own segment.
     */
    public final void renderImage(SvgElement element, Segment segment, SizeF size)
    {
        try
        {
            byte[] imageData = new byte[0];
            float x = 0, y = 0, width = 0, height = 0;

            Iterator<KeyValuePair<String, String>> enumerator = element.attributes.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    KeyValuePair<String, String> pair = enumerator.next();
                    int idx = knownElementNames.indexOf(pair.getKey());
                    switch (idx)
                    {
                        case 16:
                            x = this.lengthConverter.parse(
                                element.attributes.getAttribute("x").toString(), "x", element
                            );
                            break;
                        case 17:
                            y = this.lengthConverter.parse(
                                element.attributes.getAttribute("y").toString(), "y", element
                            );
                            break;
                        case 18:
                            width = this.lengthConverter.parse(
                                element.attributes.getAttribute("width").toString(), "width", element
                            );
                            break;
                        case 19:
                            height = this.lengthConverter.parse(
                                element.attributes.getAttribute("height").toString(), "height", element
                            );
                            break;
                        case 20:
                            ResourceUrl imageUrl = new ResourceUrl(
                                element.attributes.getAttribute("xlink:href").toString()
                            );
                            imageData = this.resourceLoader.load(this, imageUrl).getBytes();
                            break;
                    }
                }
            }
            finally
            {
                if (TypeChecker.isInstance(enumerator, IDisposable.class))
                    ((IDisposable) enumerator).dispose();
            }

            // Empty image data means no href or nothing loaded, so nothing is drawn.
            if (imageData.length > 0)
            {
                Segment imgSegment = new Segment();
                imgSegment.setParagraph(new AffineMatrix());

                float[] imgWidth = new float[] { 0f };
                float[] imgHeight = new float[] { 0f };
                readImageSize(imageData, imgWidth, imgHeight);

                SizeF imgSize = new SizeF(imgWidth[0], imgHeight[0]);
                float[] vbox = new float[] { 0, 0, imgWidth[0], imgHeight[0] };

                // MathUtil.orDefault combines each explicit image size with the inherited size to
                // give the viewport.
                float vpWidth = MathUtil.orDefault(width, size.getWidth());
                float vpHeight = MathUtil.orDefault(height, size.getHeight());
                String align = "xMidYMid";
                if (element.attributes.hasAttribute("preserveAspectRatio"))
                {
                    align = element.attributes.getAttribute("preserveAspectRatio");
                }

                AffineMatrix m = this.viewBoxTransformer.computeViewBoxTransform(vbox, vpWidth, vpHeight, align);
                RectangleF rect = new RectangleF(0, 0, imgSize.getWidth(), imgSize.getHeight());
                m.transformRect(rect.getBounds()).assignFrom(rect);

                imgSegment.add(new PathGeometry(
                    new PointF2(x + rect.getX(), y + rect.getY()), rect.getSize().copy(), imageData
                ));

                segment.add(imgSegment);
            }
        }
        catch (RuntimeException ignore)
        {
            if (!ErrorOptions.ignoreErrors)
                throw ignore;
        }
    }


    /**
     * Skips an element whose visibility is hidden or collapse, whose display is none, or whose
     * media check fails. Such a skip covers only this element's own drawing. Otherwise it calls
     * the shape renderer's beginElement on the segment and dispatches by the tag's position in
     * knownElementNames. Unlisted tags fall through and draw nothing.
     */
    public final void renderElement(SvgElement element, Segment segment, SizeF size, boolean fromUse)
    {
        String visibility = element.attributes.getAttribute("visibility");
        if (StringUtil.equalsIgnoreCase("hidden", visibility, (short)3) ||
            StringUtil.equalsIgnoreCase("collapse", visibility, (short)3))
        {
            return;
        }

        if (StringUtil.equalsIgnoreCase("none", element.attributes.getAttribute("display"), (short)3))
        {
            return;
        }

        if (!SvgProcessor.isMediaAllowed(element))
        {
            return;
        }

        this.shapeRenderer.beginElement(segment);
        try
        {
            int idx = knownElementNames.indexOf(element.tagName);
            switch (idx)
            {
                case 0:
                    renderEmpty(element);
                    break;
                case 1:
                    elementRenderer.renderCircle(element, segment, size.copy());
                    break;
                case 2:
                    elementRenderer.renderPath(element, segment, size.copy());
                    break;
                case 3:
                    renderImage(element, segment, size.copy());
                    break;
                case 4:
                    // applyStyles runs before these two renderers but not before the other cases.
                    element.applyStyles();
                    elementRenderer.renderLine(element, segment, size.copy());
                    break;
                case 5:
                    renderForeignObject(element);
                    break;
                case 6:
                    element.applyStyles();
                    elementRenderer.renderWithFilter(element, segment, size.copy());
                    break;
                case 7:
                    elementRenderer.renderShape(element, segment, size.copy(), true);
                    break;
                case 8:
                    elementRenderer.renderShape(element, segment, size.copy(), false);
                    break;
                case 9:
                    // A stroke-width of "-1" in the rect's styles is rewritten to "1" before
                    // drawing; any other value is left alone.
                    IGenericDictionary<String, String> rectStyles = element.styles;
                    if (rectStyles.containsKey("stroke-width") && "-1".equals(rectStyles.get_Item("stroke-width")))
                    {
                        rectStyles.removeItemByKey("stroke-width");
                        rectStyles.addItem("stroke-width", "1");
                    }
                    elementRenderer.renderSymbol(element, segment, size.copy(), fromUse);
                    break;
                case 10:
                    // Raw text is drawn only inside text, altGlyph or tspan; elsewhere it is
                    // dropped.
                    if (!"text".equals(element.parent.tagName) &&
                        !"altGlyph".equals(element.parent.tagName) &&
                        !"tspan".equals(element.parent.tagName))
                    {
                        break;
                    }
                    this.shapeRenderer.renderText((TextNode) element, size.copy());
                    break;
                case 11:
                    // The shape renderer's offset is reset to 0 for each text element, while tspan
                    // keeps the offset already reached.
                    this.shapeRenderer.resetOffset(0);
                    this.shapeRenderer.renderTextNode((TextStyle) element, size.copy());
                    break;
                case 12:
                    this.shapeRenderer.renderTextNode((TextStyle) element, size.copy());
                    break;
                case 13:
                    renderUse(element, segment, size.copy(), true);
                    break;
                // Each child of a symbol is drawn directly into the same segment with the caller's
                // fromUse flag.
                case 14:
                    {
                        Iterator<SvgElement> enumerator = element.getChildren().iterator();
                        try
                        {
                            while (enumerator.hasNext())
                            {
                                SvgElement child = enumerator.next();
                                renderElement(child, segment, size.copy(), fromUse);
                            }
                        }
                        finally
                        {
                            if (TypeChecker.isInstance(enumerator, IDisposable.class))
                                ((IDisposable) enumerator).dispose();
                        }
                    }
                    break;
            }
        }
        catch (RuntimeException ignore)
        {
            if (!ErrorOptions.ignoreErrors)
                throw ignore;
        }
    }


    public final void renderForeignObject(SvgElement element)
    {
        try
        {
            String extensions = StringUtil.EMPTY;
            String required = element.attributes.hasAttribute("requiredExtensions")
                ? element.attributes.getAttribute("requiredExtensions").toString()
                : extensions;
            knownElementNames.indexOf(required);
        }
        catch (RuntimeException ignore)
        {
            if (!ErrorOptions.ignoreErrors)
                throw ignore;
        }
    }


    /**
     * Removes every '#' from xlink:href and draws the element with that id, marked as coming from
     * a use. When the element has a filter attribute, it then runs that filter's children on the
     * same segment. An unknown id draws nothing. Errors follow the ErrorOptions.ignoreErrors rule
     * used throughout.
     */
    public final void renderUse(SvgElement element, Segment segment, SizeF size, boolean fromUse)
    {
        try
        {
            String href = StringUtil.EMPTY;
            if (element.attributes.hasAttribute("xlink:href"))
            {
                href = StringUtil.replace(element.attributes.getAttribute("xlink:href").toString(), "#", StringUtil.EMPTY);
            }
            if (this.elementsById.getElements().containsKey(href))
            {
                renderElement(this.elementsById.getElements().get_Item(href), segment, size.copy(), true);
            }

            if (element.attributes.hasAttribute("filter"))
            {
                String id = SvgProcessor.extractUrlId(element.attributes.getAttribute("filter").toString());
                processFilterChildren(this.elementsById.getElements().get_Item(id), segment, size.copy());
            }
        }
        catch (RuntimeException ignore)
        {
            if (!ErrorOptions.ignoreErrors)
                throw ignore;
        }
    }
}
