/*
 * Builds an SVG element tree from canvas drawing calls and serializes it. Shapes, paths, images
 * and clip rectangles are appended right away to the group on top of groupStack. Text is buffered
 * instead: drawText merges adjacent runs into pendingRun, flushTextRun splits them into tspans
 * held in deferredElements, and flushDeferred wraps those into one serialized text element. Shape
 * scopes, transforms and hyperlinks push and pop groups or anchors, so begin and end calls must
 * pair up, and pending text is flushed before a group closes. writeSvgDocument or writeSvgStream
 * flush remaining text, drain the group stack into a scaled layout group and add the definitions
 * gathered by the document builder.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging.ImageOptions;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.RasterSource;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.images.ImageStringHelper;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.images.NameTable;
import com.aspose.slides.internal.images.SvgPathWriter;
import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.svgclip.SvgClipPath;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgpaths.SvgPath;
import com.aspose.slides.internal.svgshapes.SvgRect;
import com.aspose.slides.internal.svgstructure.SvgAnchor;
import com.aspose.slides.internal.svgstructure.SvgDefs;
import com.aspose.slides.internal.svgstructure.SvgGroup;
import com.aspose.slides.internal.svgstructure.SvgRoot;
import com.aspose.slides.internal.svgstructure.SvgUse;
import com.aspose.slides.internal.svgtext.SvgText;
import com.aspose.slides.internal.svgtext.SvgTextBase;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.svgtext.SvgTspan;
import com.aspose.slides.internal.svgtypes.SvgAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgLengthList;
import com.aspose.slides.internal.svgtypes.SvgViewBox;
import com.aspose.slides.internal.svgwriter.SvgSerializer;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.internal.xml.XmlWriter;

import java.util.Iterator;

/**
 * Converts drawing calls into an SVG element tree. Manages group scopes, clip paths, hyperlinks and text runs.
 */
final class SvgTextRenderer extends SizedElement {
    /**
     * Maps an event handler index from a shape's handler list to its SVG attribute name;
     * flushShapes and beginShapeScope look names up by position.
     */
    private static final NameTable eventNames = new NameTable(new String[]{"onfocusin", "onfocusout", "onactivate",
            "onclick", "onmousedown", "onmouseup", "onmouseover", "onmousemove", "onmouseout", "onload", "onunload",
            "onabort", "onerror", "onresize", "onscroll", "onzoom", "onbegin", "onend", "onrepeat"});
    /**
     * Font-name words that set font-style: 0 for regular or normal, 1 for italic, 2 for oblique.
     * parseFontAttributes matches lower-cased words against it.
     */
    private static final Dictionary<String, Integer> fontStyles = new Dictionary<>();
    /**
     * Font-name words mapped to numeric font weights from 100 to 900; a name with none of them
     * keeps weight 400.
     */
    private static final Dictionary<String, Integer> fontWeights;
    /**
     * Font-name words that set font-stretch to 2; names without them keep the default 4.
     */
    private static final Dictionary<String, Integer> fontStretches;
    /**
     * Dash pattern per dash style byte, filled in the static block and read by
     * appendStrokeAttributes.
     */
    private static final Dictionary<Byte, float[]> dashArrays;

    /**
     * Id of the clip path applied to new paths by applyClipPath; "NoClip" means no clip attribute
     * is written. drawRect switches it.
     */
    private String clipId;
    /**
     * Ratio of referenceSize to the geometric mean of the canvas size; stroke widths and arrow
     * shifts are multiplied by it. A 576 by 576 canvas with referenceSize 576 gives 1, and so does
     * 1152 by 288, whose mean is also 576.
     */
    private float scaleFactor;
    private SVGOptions svgOptions;
    /**
     * Font status cached for lastFontName, so hasHeavyText asks the fonts policy only when the
     * font name changes.
     */
    private int cachedFontStatus;
    /**
     * Set by resetTextState. While true, the groups of grouped shapes in shapeStack do not exist
     * in the fresh group stack, so flushShapes rebuilds them on the next output and endShapeScope
     * pops nothing.
     */
    private boolean hasPendingShapes;
    int elementCount;
    /**
     * Holds shared definitions such as gradients, markers, patterns, images, clip ids and font
     * lists; they become a defs element when the document is written.
     */
    private SvgDocumentBuilder documentContext;
    /**
     * Wraps the current transform; openTransformGroup reads it to decide whether a transform group
     * is needed and what its transform attribute says. Replaced on every applyState.
     */
    private PositionTracker positionTracker;
    /**
     * When above -1, createRootGroup gives the root element the id "Slide" followed by this value.
     */
    int slideIndex;
    /**
     * Text hyperlink whose anchor is on linkStack. While set, each text run is flushed at once so
     * it lands inside the anchor, and emitRunAttributes always writes an explicit fill.
     */
    private IHyperlink pendingHyperlink;
    boolean isRightToLeft;
    /**
     * Shape-level hyperlink whose anchor was pushed onto groupStack by onHyperlinkEnd; onDetach
     * pops that anchor and clears it.
     */
    private IHyperlink activeHyperlink;
    /**
     * Parameters of the first run of the open text element, set by beginText. Later runs write
     * only the tspan attributes that differ from it; it is null between text elements.
     */
    private TextParam textParam;
    /**
     * Run still being extended by adjacent drawText calls. It is flushed into tspans when the next
     * run cannot merge, at a line end, before a hyperlink starts, or in onPrepare.
     */
    private PendingTextRun pendingRun;
    /**
     * Counter behind the hexadecimal "tp_" ids for tspans and vectorized text paths.
     */
    private int textIdCounter;
    /**
     * Counter behind the "sp_" names passed to the document builder for gradient clip paths.
     */
    private int spanIdCounter;
    /**
     * True while a transform group opened by openTransformGroup is on groupStack; endGroup pops it
     * only then.
     */
    private boolean isGroupOpen;
    private String lastFontName;
    /**
     * True between beginText and flushDeferred. drawText calls beginText only when false, so
     * consecutive runs share one text element.
     */
    private boolean isTextActive;
    /**
     * When true, the root and layout groups get direction attributes.
     */
    boolean hasCanvasOffset;
    /**
     * Set by drawText when the font name carries style, weight or stretch words. processText then
     * flushes each run by itself and closes the text element after it, and emitRunStart always
     * writes textLength.
     */
    private boolean hasNonDefaultFont;
    /**
     * Set by prepareOutput once output is produced and cleared by resetTextState; read through
     * isInTextBlockFlag.
     */
    private boolean isInTextBlock;
    /**
     * Clip rectangles already defined, mapped to their ids. It is seeded with an empty rectangle
     * mapped to "NoClip", so drawRect with an empty rectangle turns clipping off without emitting
     * anything.
     */
    private Dictionary<RectangleF, String> clipPathIds = new Dictionary<>();
    /**
     * Size the drawing coordinates are measured against. getLayoutGroup scales by width and height
     * over it, and createRootGroup divides by it for the root size and viewBox.
     */
    private float referenceSize = 576.0F;
    /**
     * Gradient fill keys from computeFillKey mapped to the clip id of their triangle split, so an
     * identical gradient fill is split only once.
     */
    private Dictionary<String, String> gradientIds = new Dictionary<>();
    /**
     * clipPath elements by id, so later shapes using the same split gradient join the existing
     * clip path instead of defining the id a second time.
     */
    private Dictionary<String, SvgElement> clipPathElements = new Dictionary<>();
    /**
     * Open text hyperlink anchors; addToGroup puts new text pieces into the top one. flushDeferred
     * clears it.
     */
    private Stack<SvgAnchor> linkStack = new Stack<>();
    /**
     * Element stack whose top receives addElement output. The bottom entry is a root group created
     * at start and by resetTextState, and getLayoutGroup drains the stack.
     */
    private Stack<SvgElement> groupStack = new Stack<>();
    /**
     * Tspans and anchors of the open text element, kept in x order per line by addToGroup and
     * emitted by emitDeferredText.
     */
    private List<SvgElement> deferredElements = new List<>();
    /**
     * Tspans registered through addTspan. The first one lends its id to id-less tspans and
     * "_space" gaps, and each flushTextRun drops it when done.
     */
    private List<SvgTspan> tspans = new List<>();
    /**
     * Position of the open text element, taken at a line start or from its first run;
     * emitDeferredText writes it as the text x and y.
     */
    private Nullable<PointF2> lastPosition = new Nullable<>();
    /**
     * End of the last emitted piece, empty right after beginText; needsSeparateRun compares it
     * with the next run to detect gaps.
     */
    private PointF2 lastCharPosition = PointF2.Empty.copy();
    /**
     * When true, flushTextRun emits each run as one tspan instead of splitting it at whitespace
     * gaps.
     */
    private boolean noWrap = false;
    /**
     * When true, createRootGroup leaves out the root width and height and sets only the viewBox.
     */
    private boolean forceBounds = false;
    /**
     * Shapes whose scopes are open, paired with their SVG settings, in nesting order; grouped
     * shapes and tables each own one group on groupStack.
     */
    private final List<KeyValuePair<Shape, SvgShape>> shapeStack = new List<>();

    static {
        fontStyles.addItem("regular", 0);
        fontStyles.addItem("normal", 0);
        fontStyles.addItem("italic", 1);
        fontStyles.addItem("oblique", 2);

        fontWeights = new Dictionary<>();
        fontWeights.addItem("extralight", 100);
        fontWeights.addItem("light", 200);
        fontWeights.addItem("semilight", 200);
        fontWeights.addItem("book", 300);
        fontWeights.addItem("regular", 400);
        fontWeights.addItem("normal", 400);
        fontWeights.addItem("medium", 500);
        fontWeights.addItem("semibold", 600);
        fontWeights.addItem("demibold", 600);
        fontWeights.addItem("demi", 600);
        fontWeights.addItem("bold", 700);
        fontWeights.addItem("black", 800);
        fontWeights.addItem("extra bold", 800);
        fontWeights.addItem("heavy", 800);
        fontWeights.addItem("extra black", 900);
        fontWeights.addItem("ultra bold", 900);

        fontStretches = new Dictionary<>();
        fontStretches.addItem("cond", 2);
        fontStretches.addItem("condensed", 2);

        // Dash patterns by dash style, in multiples of the stroke width
        dashArrays = new Dictionary<>();
        dashArrays.addItem((byte) 8, new float[]{1f, 1f});
        dashArrays.addItem((byte) 7, new float[]{3f, 1f});
        dashArrays.addItem((byte) 9, new float[]{3f, 1f, 1f, 1f});
        dashArrays.addItem((byte) 10, new float[]{3f, 1f, 1f, 1f, 1f, 1f});
        dashArrays.addItem((byte) 1, new float[]{1f, 3f});
        dashArrays.addItem((byte) 2, new float[]{4f, 3f});
        dashArrays.addItem((byte) 4, new float[]{4f, 3f, 1f, 3f});
        dashArrays.addItem((byte) 3, new float[]{8f, 3f});
        dashArrays.addItem((byte) 5, new float[]{8f, 3f, 1f, 3f});
        dashArrays.addItem((byte) 6, new float[]{8f, 3f, 1f, 3f, 1f, 3f});
    }

    /**
     * The two float sizes go to the base class and into scaleFactor; a null options object or
     * document builder is replaced by a default in initState.
     */
    public SvgTextRenderer(int i, int i1, float v, float v1, float br, SVGOptions cr, SvgDocumentBuilder gs) {
        super(i, i1, v, v1);
        initState(v, v1, br, cr, gs);
    }

    /**
     * Passes null, for which needsSeparateRun returns false.
     */
    private boolean needsTextGroup() {
        return needsSeparateRun(null);
    }

    /**
     * Does nothing unless a text element is open. The buffered pieces are emitted before the
     * deferred list and tspans are cleared and before textParam is dropped, because
     * emitDeferredText reads them.
     */
    private void flushDeferred() {
        if (!isTextActive) {
            return;
        }

        isTextActive = false;
        hasNonDefaultFont = false;
        emitDeferredText(deferredElements);

        linkStack.clear();
        deferredElements.clear();
        tspans.clear();

        textParam = null;
        lastPosition = new Nullable<>();
    }

    /**
     * With a fixed character width the whole run's bounds width is returned, whatever piece of the
     * run is measured; otherwise the piece is laid out with the run's font to get its width.
     */
    private float measureRunWidth(String text, PendingTextRun run) {
        if (!Float.isNaN(run.getTextParam().getCharacterWidth())) {
            return run.getBounds().getWidth();
        }
        return layoutText(text, run.getTextParam().getFontCandidate(), run.getTextParam(), Integer.MIN_VALUE).getSize().getWidth();
    }

    /**
     * Adds 0.5 before converting to an integer coordinate; used for image, clip rectangle, viewBox
     * and triangle path coordinates.
     */
    static int toSvgCoord(float value) {
        return TypeChecker.convert(value + 0.5, 14);
    }

    /**
     * Clones the tspan with its text, gives it the id base id plus "_" plus effectType, for
     * example "tp_3_shadow", moves it to the given point and paints it with the given color.
     */
    private SvgTspan createEffectElement(SvgTspan base, String effectType, float offsetX, float offsetY, ArgbColor colorInfo) {
        SvgTspan textElement = (SvgTspan) base.cloneNode();
        String effectId = StringUtil.concat(base.getId(), "_", effectType);
        textElement.setId(effectId);
        textElement.setX(new SvgLengthList(SvgLength.of(offsetX)));
        textElement.setY(new SvgLengthList(SvgLength.of(offsetY)));
        appendColorFill(textElement, colorInfo.copy());
        return textElement;
    }

    /**
     * Splits the name at spaces and sorts each lower-cased word into style, weight or stretch via
     * the static tables; unmatched words are rejoined as the family name. "Arial Bold Italic"
     * returns "Arial" with weight 700 and style 1, and a later word of the same kind overrides an
     * earlier one. Outputs start at style 0, weight 400 and stretch 4. A null or empty name
     * throws.
     */
    private static String parseFontAttributes(String fontName, int[] style, int[] weight, int[] stretch) {
        if (StringUtil.isNullOrEmpty(fontName)) {
            throw new ArgumentException("value");
        }

        style[0] = 0;
        weight[0] = 400;
        stretch[0] = 4;

        TextBuilder tmpText = new TextBuilder(fontName.length());

        String[] fontArgs = StringUtil.split(fontName, ' ');

        for (int i = 0; i < fontArgs.length; i++) {
            String word = fontArgs[i];
            String key = StringUtil.toLowerInvariant(word);

            if (fontStyles.containsKey(key)) {
                style[0] = fontStyles.get_Item(key).intValue();
            } else if (fontWeights.containsKey(key)) {
                weight[0] = fontWeights.get_Item(key).intValue();
            } else if (fontStretches.containsKey(key)) {
                stretch[0] = fontStretches.get_Item(key).intValue();
            } else {
                tmpText.append(word).appendChar(' ');
            }
        }

        // Trimming removes the space appended after the last kept word; a name made only of style
        // words returns an empty string.
        return StringUtil.trim(tmpText.toString());
    }

    /**
     * Draws an axis-aligned rectangle with the given stroke and fill; nothing is emitted when
     * neither is visible.
     */
    private void renderShapeEffects(float x, float y, float width, float height, LineFormatState strokeParams, ShapeRenderable brushParams) {
        boolean hasBorder = strokeParams != null && strokeParams.isVisible();
        boolean hasFill = brushParams != null && brushParams.getFillType() != 0;

        if (!hasBorder && !hasFill) {
            return;
        }

        // Opens any needed transform group and rebuilds shape groups before the rectangle is
        // appended.
        prepareOutput();

        String clipIdString;
        ShapeRenderable brush;

        // Fill type 2 with angle index 2 to 5, or 6 without a shadow source, is split into
        // triangles by createGradientClip unless splitting is disabled. The rectangle then becomes
        // the clip shape, and brush is set to null so appendStrokeAttributes writes fill none.
        boolean needClip = brushParams != null && brushParams.getFillType() == 2
                && !svgOptions.getDisableGradientSplit() && ((brushParams.getGradientAngleIndex() == 6
                && brushParams.getShadowSourceRef() == null)
                || brushParams.getGradientAngleIndex() == 2
                || brushParams.getGradientAngleIndex() == 3
                || brushParams.getGradientAngleIndex() == 4
                || brushParams.getGradientAngleIndex() == 5);

        if (needClip) {
            String[] clipIdowner = {null};
            createGradientClip(brushParams, clipIdowner);
            clipIdString = clipIdowner[0];
            brush = null;
        } else {
            brush = brushParams;
            clipIdString = null;
        }

        SvgRect resT = new SvgRect();

        // Fill type 4 with shape bounds draws the rectangle over the brush bounds rather than the
        // given ones.
        if (brush != null && brush.getFillType() == 4 && brush.getShapeBounds() != null) {
            resT.setX(SvgLength.of(brush.getShapeBounds().getX()));
            resT.setY(SvgLength.of(brush.getShapeBounds().getY()));
            resT.setWidth(SvgLength.of(brush.getShapeBounds().getWidth()));
            resT.setHeight(SvgLength.of(brush.getShapeBounds().getHeight()));
        } else {
            resT.setX(SvgLength.of(x));
            resT.setY(SvgLength.of(y));
            resT.setWidth(SvgLength.of(width));
            resT.setHeight(SvgLength.of(height));
        }

        // Passes true for fill, so rectangles never get arrow markers.
        appendStrokeAttributes(resT, strokeParams, true, brush, null);

        if (!StringUtil.isNullOrEmpty(clipIdString)) {
            // Transfer shape to clip path
            SvgElement clipTag;

            // Reuses the clipPath element made by an earlier shape with the same gradient, so the
            // id is defined once and the triangles show through the union of all these shapes.
            if (!clipPathElements.containsKey(clipIdString)) {
                clipTag = new SvgPath();
                clipTag.tagName = "clipPath";
                clipTag.setId(clipIdString);
                clipPathElements.addItem(clipIdString, clipTag);
                addElement(clipTag);
            } else {
                clipTag = clipPathElements.get_Item(clipIdString);
            }

            clipTag.appendChild(resT);
        } else {
            addElement(resT);
        }
    }

    /**
     * Runs from the constructor. applyState creates positionTracker from an identity matrix before
     * anything reads it, and the group pushed here is the bottom of groupStack.
     */
    private void initState(float w, float h, float br, SVGOptions cr, SvgDocumentBuilder gs) {
        applyState(new AffineMatrix());

        SVGOptions options = cr == null ? new SVGOptions() : cr;
        documentContext = gs == null ? new SvgDocumentBuilder(new DefaultCanvas()) : gs;

        svgOptions = options;
        hasNonDefaultFont = false;
        isTextActive = false;
        isGroupOpen = false;

        groupStack = new Stack<>();
        groupStack.push(new SvgGroup());

        referenceSize = br;

        // Example: referenceSize 576 on a 960 by 540 canvas gives 576 / 720 = 0.8.
        scaleFactor = (float) (referenceSize / MathUtil.sqrt((double) w * h));
        clipId = "NoClip";

        clipPathIds.addItem(new RectangleF(), clipId);
        // -1 keeps createRootGroup from setting a slide id.
        slideIndex = -1;
    }

    /**
     * Builds one text element from the buffered tspans and the font of textParam, serializes it
     * and appends the markup as a text node, so later changes to those tspans no longer affect the
     * output.
     */
    private void emitDeferredText(List<SvgElement> drawActionElements) {
        if (drawActionElements.size() == 0) {
            return;
        }

        SvgText flowElement = new SvgText();
        // A font with an embedded face keeps its full name, escaped, and takes style and weight
        // only from the italic and bold flags.
        boolean hasFace = hasFontFace(textParam.getFontName());
        int fontweight = 700;
        String fontNameClean;
        int fontstyle;
        int fontstretch;

        if (hasFace) {
            fontNameClean = ImageStringHelper.escape(textParam.getFontName());

            fontstyle = textParam.isItalic() ? 1 : 0;
            if (!textParam.isBold()) {
                fontweight = 400;
            }
            fontstretch = 4;
        } else {
            // Otherwise the style, weight and stretch words are taken out of the name.
            int[] style = {0};
            int[] weight = {0};
            int[] stretch = {0};

            fontNameClean = parseFontAttributes(textParam.getFontName(), style, weight, stretch);

            fontstyle = style[0];
            int parsedWeight = weight[0];
            fontstretch = stretch[0];

            if (StringUtil.isNullOrEmpty(fontNameClean)) {
                throw new InvalidOperationException("Failed to sanitize font name");
            }

            // Bold from a system font becomes weight 400 plus a fill-colored stroke 2% of the font
            // size wide, rounded to two digits (0.48 for size 24); zh-CN text keeps 700 with no
            // stroke. For other fonts a parsed weight of 400 or 500 stays at 700, while other
            // weights go up by 100, so Light (200) becomes 300 and Semibold (600) becomes 700.
            if (textParam.isBold()) {
                FontCandidate font = textParam.getFontCandidate();
                if (font.isFromSystem()) {
                    // Emulate bold with an outline, except for Chinese text
                    PortionFormatEffectiveDataImpl portionFormat = textParam.portionFormat;
                    if (portionFormat == null || !"zh-CN".equals(portionFormat.getLanguageId())) {
                        flowElement.setStroke(new SvgColor(textParam.getFillColor().copy()).toString());
                        if ((textParam.getFillColor().getA() & 0xff) < 255) {
                            flowElement.setStrokeOpacity(getOpacityValue(textParam.getFillColor().copy()));
                        }
                        flowElement.setStrokeWidth(new SvgLength((float) MathUtil.roundDigits(font.getSize() * 0.02F, 2), 9));
                        fontweight = 400;
                    }
                } else if (parsedWeight < 400 || parsedWeight >= 600) {
                    fontweight = parsedWeight + 100;
                }
            } else {
                fontweight = parsedWeight;
            }

            if (textParam.isItalic()) {
                fontstyle = 1;
            }
        }

        flowElement.setFontFamily(fontNameClean);
        flowElement.setFontStyle(fontstyle);
        flowElement.setFontWeight(fontweight);
        flowElement.setFontStretch(fontstretch);
        if (textParam.isUnderline()) {
            flowElement.setTextDecoration(1);
        }

        flowElement.setFontSize(new SvgLength(textParam.getFontSize(), 9));
        appendColorFill(flowElement, textParam.getFillColor().copy());

        // The element takes lastPosition, set by processText, as its x and y; tspans carrying
        // their own positions override it.
        if (!needsTextGroup()) {
            flowElement.setX(new SvgLengthList(SvgLength.of(lastPosition.getValue().getX())));
            flowElement.setY(new SvgLengthList(SvgLength.of(lastPosition.getValue().getY())));
        }

        // The tspans and anchors move into the text element in deferred order, which addToGroup
        // keeps sorted by x within a line.
        Iterator iterator = drawActionElements.iterator();
        try {
            while (iterator.hasNext()) {
                flowElement.appendChild((SvgElement) iterator.next());
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        addElement(new SvgTextNode(SvgSerializer.serialize(flowElement, 0), true));
    }

    /**
     * Adds a shifted, recolored copy of the run for an outer shadow; nothing happens when the run
     * has no text parameters or the effect is not an OuterShadowEffectiveData.
     */
    private void renderOuterShadow(IOuterShadowEffectiveData effectfs, PendingTextRun pendingRun, LineGeometry gp, SvgTspan signature, PointF2 pt, ArgbColor textColor) {
        OuterShadowEffectiveData effect = TypeChecker.castOrNull(effectfs, OuterShadowEffectiveData.class);
        TextParam tp = pendingRun.getTextParam();

        if (!(pendingRun.getTextParam() != null && effect != null)) {
            return;
        }

        ShadowEffectWrapper shadowEffect = new ShadowEffectWrapper(effect);

        // Only a plain offset shadow can be emulated with a shifted copy of the text
        if (effect.hasSkew() || effect.getBlurRadius() > 4.0 || effect.getScaleHorizontal() != 100.0 || effect.getScaleVertical() != 100.0) {
            // Skewed, scaled or strongly blurred shadows are handed to ShadowEffectWrapper, which
            // draws them from the text geometry gp.
            shadowEffect.render(this, gp, pendingRun.getTextParam());
            return;
        }

        // The run position is mapped through the shadow transform built from the shape frame, flip
        // and font size; the outline offset pt is then added.
        com.aspose.slides.internal.drawing2d.Matrix pathCopy = shadowEffect.createShadowPath(pendingRun.getTextParam(), tp.getShapeFrame().getRectangle(), Shape.buildFlipMatrix(tp.getShapeFrame()), tp.getFontSize(), false);

        PointF2[] pt2f = {pendingRun.getPosition()};

        pathCopy.transformPoints(pt2f);

        float dx = pt2f[0].getX() + pt.getX();
        float dy = pt2f[0].getY() + pt.getY();

        // The shadow color is shaded by the text alpha; a blur radius from 3 up to 4 dims it
        // further by 80.
        ArgbColor shadowColor = TextLayoutUtil.applyShade(effect.getArgbShadowColor().copy(), textColor.getA()).copy();

        if (effect.getBlurRadius() >= 3.0) {
            dimColorByAmount(shadowColor.copy(), 80).copyTo(shadowColor);
        }

        SvgTspan box = createEffectElement(signature, "shadow", dx, dy, shadowColor.copy());

        // Matches the stroke that emulates bold on system fonts, so the shadow has the same weight
        // as the text.
        if (tp.isBold() && tp.getFontCandidate().isFromSystem()) {
            box.setStroke(new SvgColor(shadowColor.copy()).toString());
            if ((shadowColor.getA() & 0xff) < 255) {
                box.setStrokeOpacity(getOpacityValue(shadowColor.copy()));
            }
        }

        addToGroup(box);
    }

    /**
     * prepareOutput runs first so the text element goes into the right group. Clearing
     * lastCharPosition keeps needsSeparateRun from comparing the first run with text from an
     * earlier element.
     */
    private void beginText(TextParam textParam) {
        prepareOutput();
        isTextActive = true;
        this.textParam = textParam;
        PointF2.Empty.copyTo(lastCharPosition);
    }

    /**
     * Turns a run into tspans. Words joined by single spaces form one tspan each, while runs of
     * two or more spaces and control characters become separate gap tspans with preserved
     * whitespace; "ab  cd" gives "ab", "  " and "cd". Each piece advances the run position by its
     * measured width, and the first registered tspan id is consumed at the end.
     */
    private void flushTextRun(PendingTextRun pendingRun) {
        String text = pendingRun.getText();
        boolean hasControlChars = false;

        // A double space or control character anywhere in the run makes every word tspan preserve
        // its whitespace too.
        if (!noWrap) {
            for (int ci = 0; ci < text.length(); ci++) {
                if (text.charAt(ci) < 32 || (text.charAt(ci) == ' ' && ci > 0 && text.charAt(ci - 1) == ' ')) {
                    hasControlChars = true;
                    break;
                }
            }
        }

        // Emit words and whitespace gaps as separate tspans
        int textCursor = 0;
        while (textCursor < text.length()) {
            int lineEnd;
            if (noWrap) {
                lineEnd = text.length();
            } else {
                lineEnd = textCursor;
                char prevChar = 'a';
                // A space continues the word only after a non-space, and a control character
                // always stops it; in "ab  cd" the scan stops at the second space, index 3.
                while ((lineEnd < text.length()) && (text.charAt(lineEnd) >= 32) && ((prevChar > 32) || (text.charAt(lineEnd) > 32))) {
                    prevChar = text.charAt(lineEnd);
                    lineEnd++;
                }
            }

            // Trailing spaces are left to the gap tspan, so "ab " ends the word at index 2.
            while (textCursor < lineEnd && text.charAt(lineEnd - 1) == 32) {
                lineEnd--;
            }

            if (textCursor < lineEnd) {
                String subText = StringUtil.substring(text, textCursor, lineEnd - textCursor);
                float subWidth = measureRunWidth(subText, pendingRun);
                ArgbColor color = (isDisable3DText() ? pendingRun.getFlatColor() : pendingRun.getColor()).copy();

                SvgTspan tspharmbo = new SvgTspan();

                // Runs needing their own position get x, y and possibly textLength; others follow
                // the text flow and write only attribute differences.
                if (needsSeparateRun(pendingRun)) {
                    emitRunStart(tspharmbo, pendingRun.getPosition().getX(), pendingRun.getPosition().getY(), subWidth, pendingRun, color.copy(), textParam.getFillColor().copy());
                } else {
                    emitRunAttributes(tspharmbo, pendingRun, color.copy(), textParam.getFillColor().copy());
                }

                // Records where this piece ends, before advance moves the run position past it.
                lastCharPosition = new PointF2(pendingRun.getPosition().getX() + MathUtil.abs(subWidth), pendingRun.getPosition().getY());
                tspharmbo.appendChild(new SvgTextNode(subText));

                if (hasControlChars || StringUtil.contains(subText, " ")) {
                    tspharmbo.setPreserveSpace(true);
                }

                // Effect copies are cloned from tspharmbo and go through addToGroup before the
                // piece itself.
                if (needsGroup(pendingRun)) {
                    renderTextEffects(subText, subWidth, color.copy(), pendingRun, tspharmbo);
                }

                pendingRun.advance(subWidth);
                addToGroup(tspharmbo);
                textCursor = lineEnd;
            }

            // The gap covers whitespace and control characters up to the next word.
            int spaceEnd = lineEnd;
            while (spaceEnd < text.length() && text.charAt(spaceEnd) <= 32) {
                spaceEnd++;
            }

            if (textCursor < spaceEnd) {
                String subText = StringUtil.substring(text, textCursor, spaceEnd - textCursor);
                float subWidth = measureRunWidth(subText, pendingRun);

                SvgTspan tspharmbo = new SvgTspan();
                tspharmbo.setPreserveSpace(true);

                if (tspans.size() > 0) {
                    SvgTspan firstTSpan = tspans.get_Item(0);
                    tspharmbo.setId(StringUtil.concat(firstTSpan.getId(), "_space"));
                }

                if (needsSeparateRun(pendingRun)) {
                    // Gap tspans pass the fill color as both colors, so no fill attribute is
                    // written for them unless a hyperlink is pending or the fill type is above 1.
                    emitRunStart(tspharmbo, pendingRun.getPosition().getX(), pendingRun.getPosition().getY(), subWidth, pendingRun, textParam.getFillColor().copy(), textParam.getFillColor().copy());
                } else {
                    emitRunAttributes(tspharmbo, pendingRun, pendingRun.getColor().copy(), textParam.getFillColor().copy());
                }
                lastCharPosition = new PointF2(pendingRun.getPosition().getX() + MathUtil.abs(subWidth), pendingRun.getPosition().getY());

                tspharmbo.appendChild(new SvgTextNode(subText));

                addToGroup(tspharmbo);
                pendingRun.advance(subWidth);
                textCursor = spaceEnd;
            }
        }

        // Each flushed run uses up the first registered tspan, whose id it lent to its pieces.
        if (tspans.size() > 0) {
            tspans.removeAt(0);
        }
    }

    /**
     * Places a shadow copy shifted against the direction by direction times font size / 60, plus
     * the outline offset; for font size 30 and direction (2, 2) the copy sits 1 unit left and 1
     * unit up before the offset.
     */
    private void renderShadowRun(PendingTextRun pendingRun, PointF2 toff, SvgTspan base, PointF2 offset) {
        addToGroup(createEffectElement(base, "shadow", pendingRun.getPosition().getX() - toff.getX() * pendingRun.getFontSize() / 60.0F + offset.getX(), pendingRun.getPosition().getY() - toff.getY() * pendingRun.getFontSize() / 60.0F + offset.getY(), textParam.getShadowColor().copy().copy()));
    }

    /**
     * Rasterizes a picture or texture fill into a bitmap the size of the fill bounds and places it
     * as an image at the shape bounds; any exception is rethrown unchecked.
     */
    private void renderFilledPicture(LineGeometry gp, ShapeRenderable brushParam, boolean fillEffectsAlreadyProcessed) {
        try {
            RectangleF cr0001 = brushParam.getShapeBounds().copy();
            RectangleF cr0002 = brushParam.getFillBounds().copy();

            RenderedImage rfils = brushParam.getRenderedImage();

            // The shape origin is rounded to one decimal and converted to whole units for the
            // image position.
            int sx = TypeChecker.convert(MathUtil.round(cr0001.getX(), (short) 1), 14);
            int sy = TypeChecker.convert(MathUtil.round(cr0001.getY(), (short) 1), 14);

            // When fill effects are already applied and cropped areas are kept, the picture bytes
            // are drawn directly with the fill bounds as the source rectangle, skipping
            // rasterization.
            if (fillEffectsAlreadyProcessed && !getSvgOptions().getDeletePicturesCroppedAreas() && (rfils.hasBytes() || rfils.hasSource())) {
                byte[] bytes = brushParam.getPictureBytes();

                PPImage bitmapI = new PPImage(bytes);
                try {
                    drawImage(bitmapI, new RectangleF(sx, sy, cr0001.getWidth(), cr0001.getHeight()), cr0002.copy(), new ImageOptions());
                } finally {
                    bitmapI.dispose();
                }
                return;
            }

            // This resets the brush's shape bounds to the fill size at the origin and sets the
            // fill bounds to match. The caller's ShapeRenderable keeps these changes.
            brushParam.copyShapeBounds(new RectangleF(0.0F, 0.0F, brushParam.getFillBounds().getWidth(), brushParam.getFillBounds().getHeight()));
            brushParam.applyFillBounds(brushParam.getShapeBounds().copy());

            TextureBrush gpath = (TextureBrush) new ShapeBuilder(brushParam, gp, this).createScaledShape();

            // Pixel size of the fill bounds, which becomes the size of the layer bitmap.
            FrameSize frameSize = toPixelSize(cr0002.copy()).copy();

            float initialScale;

            // An oversized layer is shrunk by scaleFrameSize, and the same scale is applied to the
            // brush and to the back layer size.
            if (needsLayerFallback(brushParam, frameSize.copy(), new RasterSource(gpath.getImage()))) {
                float[] scale = {1.0F};
                scaleFrameSize(frameSize.copy(), new RasterSource(gpath.getImage()), scale).copyTo(frameSize);
                initialScale = scale[0];
                gpath.scaleAt(initialScale, initialScale);
            } else {
                initialScale = 1.0F;
            }

            // create source layer image
            ImageSource src = brushParam.getPatternFillSource();
            int outPicFormatId = src.getPixelFormat();
            // Marker-coded sources get a fixed pixel format; others keep their own.
            int pixelFormat = ImageUtils.isMarkerCode(src) ? 2498570 : outPicFormatId;

            Bitmap2 lown = new Bitmap2(frameSize.getWidth(), frameSize.getHeight(), pixelFormat);
            byte[] rawArray;
            try {
                lown.clearPixels();
                ImageWrapper g = ImageWrapper.fromImage(lown);
                try {
                    g.setSmoothingMode(3);
                    g.setInterpolationMode(2);
                    LineGeometry gr = new LineGeometry();
                    gr.addRectangle(new RectangleF(cr0002.getX(), cr0002.getY(), frameSize.getWidth(), frameSize.getHeight()));
                    // The brush's x and y scales are inverted; when either differs from 1 the
                    // brush is shifted by twice the fill origin times that inverse before filling.
                    float sx1 = 1.0F / gpath.getTransform().getElements()[0];
                    float sy1 = 1.0F / gpath.getTransform().getElements()[3];
                    if (sx1 != 1.0F || sy1 != 1.0F) {
                        gpath.transform(new com.aspose.slides.internal.drawing2d.Matrix(1.0F, 0.0F, 0.0F, 1.0F, cr0002.getX() * sx1 * 2.0F, cr0002.getY() * sy1 * 2.0F), 0);
                    }
                    g.fillPath(gpath, gr);

                    // The fill origin, floored to whole pixels, is the source offset when copying
                    // from the layer.
                    int dx = TypeChecker.convert(MathUtil.floor(cr0002.getX()), 14);
                    int dy = TypeChecker.convert(MathUtil.floor(cr0002.getY()), 14);

                    // The back layer is the fill size times initialScale, so a layer shrunk for
                    // being oversized keeps its smaller size in the output.
                    Bitmap2 backLayer = new Bitmap2(TypeChecker.convert(Float.valueOf(cr0002.getWidth() * initialScale), 13),
                            TypeChecker.convert(Float.valueOf(cr0002.getHeight() * initialScale), 13));
                    try {
                        backLayer.clearPixels();

                        RectangleConverter rcsf = new RectangleConverter(dx, dy,
                                TypeChecker.convert(Float.valueOf(cr0002.getWidth() * initialScale), 13),
                                TypeChecker.convert(Float.valueOf(cr0002.getHeight() * initialScale), 13));

                        ImageWrapper rg = ImageWrapper.fromImage(backLayer);
                        try {
                            rg.setSmoothingMode(3);
                            rg.setInterpolationMode(2);

                            rg.drawImage(lown, new RectangleConverter(0, 0, backLayer.getWidth(), backLayer.getHeight()), rcsf.copy(), 2);
                        } finally {
                            if (rg != null) {
                                rg.dispose();
                            }
                        }

                        // JPEG sources are re-encoded as JPEG at the configured quality; others
                        // use the default image encoding.
                        if (Guid.opEquality(gpath.getImage().getRawFormat().getGuid(), ImageFormat.getJpeg().getGuid())) {
                            MemoryStream tempPicStream = new MemoryStream();
                            try {
                                EncoderParameters collection = new EncoderParameters();
                                collection.getParams()[0] = new BufferHandle(FormatId.knownFormat5, getSvgOptions().getJpegQuality());
                                backLayer.save(tempPicStream, SvgDocumentBuilder.jpegEncoder, collection);
                                rawArray = tempPicStream.toArray();
                            } finally {
                                tempPicStream.dispose();
                            }
                        } else {
                            rawArray = ImageUtils.toByteArray(backLayer);
                        }
                    } finally {
                        backLayer.dispose();
                    }
                } finally {
                    if (g != null) {
                        g.dispose();
                    }
                }
            } finally {
                lown.dispose();
            }

            // The encoded layer is placed at the rounded shape origin with the shape size.
            PPImage bitmapI = new PPImage(rawArray);
            try {
                drawImageBounds(bitmapI, new RectangleF(sx, sy, cr0001.getWidth(), cr0001.getHeight()), new ImageOptions());
            } finally {
                bitmapI.dispose();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Writes an absolute x and y. textLength is set to the measured width unless the run starts a
     * line, the font has no style words and no fixed length is required, so the user agent fits
     * pieces that break the line flow to the layout width.
     */
    private void emitRunStart(SvgTextBase tspharmbo, float x, float y, float subWidth, PendingTextRun pendingRun, ArgbColor newColor, ArgbColor newFill) {
        tspharmbo.setX(new SvgLengthList(SvgLength.of(x)));
        tspharmbo.setY(new SvgLengthList(SvgLength.of(y)));

        if (Nullable.opInequality(pendingRun.getTextParam().getLineStart(), new Nullable<>(Boolean.valueOf(true))) || hasNonDefaultFont || requiresTextLength(pendingRun)) {
            tspharmbo.setTextLength(SvgLength.of(subWidth));
        }
        emitRunAttributes(tspharmbo, pendingRun, newColor.copy(), newFill.copy());
    }

    /**
     * Writes only attributes that differ from the text element's textParam and lets the rest
     * inherit. A different font family is parsed for style words; the parsed weight and style
     * replace the tspan's only when greater, while stretch is always written.
     */
    private void emitRunAttributes(SvgTextBase tspharmbo, PendingTextRun pendingRun, ArgbColor fc, ArgbColor fb) {
        if (textParam.isBold() != pendingRun.isBold()) {
            tspharmbo.setFontWeight(pendingRun.isBold() ? 700 : 400);
        }

        if (textParam.isItalic() != pendingRun.isItalic()) {
            tspharmbo.setFontStyle(pendingRun.isItalic() ? 1 : 0);
        }

        String refFntName = textParam.getFontName();
        String curFntName = pendingRun.getFontName();
        if (!StringUtil.areEqual(refFntName, curFntName)) {
            tspharmbo.setFontFamily(hasFontFace(curFntName) ? ImageStringHelper.escape(curFntName) : curFntName);

            int[] style = {0};
            int[] weight = {0};
            int[] stretch = {0};

            parseFontAttributes(pendingRun.getFontName(), style, weight, stretch);

            int curFntStyle = style[0];
            int curFntWeight = weight[0];
            int curFntStretch = stretch[0];

            if (curFntWeight > tspharmbo.getFontWeight()) {
                tspharmbo.setFontWeight(curFntWeight);
            }
            if (curFntStyle > tspharmbo.getFontStyle()) {
                tspharmbo.setFontStyle(curFntStyle);
            }
            tspharmbo.setFontStretch(curFntStretch);
        }

        if (textParam.isUnderline() != pendingRun.isUnderline()) {
            tspharmbo.setTextDecoration(pendingRun.isUnderline() ? 1 : 0);
        }
        // Font sizes within 0.001 count as equal.
        if (MathUtil.abs(textParam.getFontSize() - pendingRun.getFontSize()) > 0.001) {
            tspharmbo.setFontSize(new SvgLength(pendingRun.getFontSize(), 9));
        }
        // Fill types above 1 go through appendFillOrGradient, which makes gradients, textures or
        // patterns for types 2 to 4.
        if (pendingRun.getTextParam().getFill().getFillType() > 1) {
            appendFillOrGradient(tspharmbo, pendingRun.getTextParam().getFill(), null);
        } else {
            // Compares RGB only, since alpha is written separately below; a pending hyperlink
            // forces an explicit fill on each piece.
            if ((fc.toArgb() & 0x00ffffff) != (fb.toArgb() & 0x00ffffff) || pendingHyperlink != null) {
                tspharmbo.setFill(new SvgColor(fc.copy()).toString());
            }

            if ((fc.getA() & 0xFF) != (fb.getA() & 0xFF)) {
                tspharmbo.setFillOpacity(getOpacityValue(fc.copy()));
            }
        }

        // With a fixed character width, textLength stretches glyphs as well as spacing.
        if (!Float.isNaN(pendingRun.getTextParam().getCharacterWidth())) {
            tspharmbo.attributes.addAttribute("lengthAdjust", "spacingAndGlyphs");
        }
    }

    /**
     * Alpha below 255 adds fill-opacity in hundredths via getOpacityValue.
     */
    private void appendColorFill(SvgElement element, ArgbColor baseColor) {
        element.setFill(new SvgColor(baseColor.copy()).toString());
        if ((baseColor.getA() & 0xFF) < 0xFF) {
            element.setFillOpacity(getOpacityValue(baseColor.copy()));
        }
    }

    /**
     * Sets the stroke paint from a line's fill format: none when missing or type 0, a gradient
     * reference for types 2 and 3, and otherwise the pattern foreground color as a solid stroke.
     */
    private void appendFillValue(SvgElement element, ShapeRenderable fill) {
        if (fill == null || fill.getFillType() == 0) {
            element.setStroke("none");
            return;
        }

        String fillValue;
        switch (fill.getFillType()) {
            case 2:
                fillValue = toUrlReference(documentContext.createLinearGradient(fill));
                break;
            case 3:
                fillValue = toUrlReference(documentContext.createPathGradient(this, fill));
                break;
            default:
                ArgbColor solidColor = fill.getPatternForeColor().copy();
                element.setStroke(new SvgColor(solidColor.copy()).toString());
                if ((solidColor.getA() & 0xFF) < 0xFF) {
                    element.setStrokeOpacity(getOpacityValue(solidColor.copy()));
                }
                return;
        }

        element.setStroke(fillValue);
    }

    /**
     * Sets the fill paint: none for a null brush or type 0, so callers that cleared brush after a
     * gradient split get no fill. Types 2 and 3 reference gradients; type 4 references a texture
     * fill (picture mode 1 or a fill overlay effect) or a pattern; anything else is the solid
     * pattern foreground color.
     */
    private void appendFillOrGradient(SvgElement element, ShapeRenderable fill, LineGeometry gp) {
        if (fill == null || fill.getFillType() == 0) {
            element.setFill("none");
            return;
        }

        String fillValue;

        switch (fill.getFillType()) {
            case 2:
                fillValue = toUrlReference(documentContext.createLinearGradient(fill));
                break;
            case 3:
                fillValue = toUrlReference(documentContext.createPathGradient(this, fill));
                break;
            case 4:
                if (fill.getPictureMode() == 1
                        || (fill.getEffectFormat() != null && fill.getEffectFormat().getFillOverlayEffect() != null)) {
                    fillValue = toUrlReference(documentContext.createTextureFill(this, fill, gp));
                } else {
                    fillValue = toUrlReference(documentContext.createPattern(this, fill));
                }
                break;
            default:
                appendColorFill(element, fill.getPatternForeColor().copy());
                return;
        }

        element.setFill(fillValue);
    }

    /**
     * Adds stroke width, dashes, caps, markers and stroke paint when the line is visible, then
     * always sets the fill from brush; fill true suppresses arrow markers.
     */
    private void appendStrokeAttributes(SvgElement element, LineFormatState Stroke, boolean fill, ShapeRenderable brush, LineGeometry gp) {
        if (Stroke != null && Stroke.isVisible()) {
            // A width that is zero after scaling is replaced by 0.5 so the stroke stays visible.
            float s = (float) Stroke.getWidth() * scaleFactor;
            if (MathUtil.abs(s) <= Float.MIN_VALUE) {
                s = 0.5f;
            }

            float[][] dab = {null};
            dashArrays.tryGetValue(Stroke.getDashStyle(), dab);
            float[] da = dab[0];

            // Cap style 0 shortens each dash by one stroke width and lengthens each gap by one:
            // style 2 ({4, 3}) at width 2 writes 6 and 8 instead of 8 and 6. Other cap styles
            // scale the pattern unchanged.
            if (Stroke.getCapStyle() == 0) {
                // Compensate the dash lengths for the line caps
                if (da != null && da.length > 0) {
                    SvgLengthList dashCollection = new SvgLengthList();
                    dashCollection.addItem(SvgLength.of((da[0] - 1.0F) * s));
                    int sign = 1;
                    for (int i = 1; i < da.length; i++, sign = -sign) {
                        dashCollection.addItem(SvgLength.of((da[i] + sign) * s));
                    }
                    element.setStrokeDashArray(dashCollection);
                }
                element.setStrokeLineCap(1);
            } else if (da != null && da.length > 0) {
                SvgLengthList dashCollection = new SvgLengthList();
                for (int i = 0; i < da.length; i++) {
                    dashCollection.addItem(SvgLength.of(da[i] * s));
                }
                element.setStrokeDashArray(dashCollection);
            }

            float markerOffset = 0.0F;
            // The value returned for the start marker seeds the end marker call.
            if (!fill && Stroke.getStartArrow() != 0) {
                float[] y = {0.0F};
                String markerId = documentContext.createMarker(this, Stroke, true, y);
                markerOffset = y[0];
                element.setMarkerStart(toUrlReference(markerId));
            }

            if (!fill && Stroke.getEndArrow() != 0) {
                float[] y = {markerOffset};
                String markerId = documentContext.createMarker(this, Stroke, false, y);
                markerOffset = y[0];
                element.setMarkerEnd(toUrlReference(markerId));
            }

            element.setStrokeWidth(SvgLength.of(s));
            // The stroke paint comes from the line's own fill format.
            appendFillValue(element, Stroke.fillFormat);
        }

        appendFillOrGradient(element, brush, gp);
    }

    /**
     * Splits a gradient fill into triangles, each painted by a gradient from documentContext and
     * clipped by the clip path whose id is returned through clipId; callers then put their own
     * shape into that clip path. Results are cached by computeFillKey, so the same fill returns
     * its clip id without emitting new triangles.
     */
    private void createGradientClip(ShapeRenderable brush, String[] clipId) {
        String fillId = computeFillKey(brush);
        if (gradientIds.containsKey(fillId)) {
            clipId[0] = gradientIds.get_Item(fillId);
            return;
        }
        String clipPathName = StringUtil.concat("sp_", IntegerUtil.toString(spanIdCounter++));
        new PointF2();

        RectangleF cr0001 = brush.getBoundsCopy().copy();
        PointF2[] triangles;
        PointF2 n;

        // Corner gradients (angle index 2 to 5) fan two triangles from the corner in n over the
        // other three corners; index 2 uses top-left as n and yields (n, top-right, bottom-right)
        // and (n, bottom-right, bottom-left). Other indices fan from the centre over the shadow
        // source outline or the closed rectangle, which gives four triangles.
        switch (brush.getGradientAngleIndex()) {
            case 2: {
                triangles = new PointF2[]{new PointF2(cr0001.getRight(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getBottom())};
                n = new PointF2(cr0001.getLeft(), cr0001.getTop());
                break;
            }
            case 3: {
                triangles = new PointF2[]{new PointF2(cr0001.getRight(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getTop())};
                n = new PointF2(cr0001.getRight(), cr0001.getTop());
                break;
            }
            case 4: {
                triangles = new PointF2[]{new PointF2(cr0001.getLeft(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getBottom())};
                n = new PointF2(cr0001.getLeft(), cr0001.getBottom());
                break;
            }
            case 5: {
                triangles = new PointF2[]{new PointF2(cr0001.getLeft(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getTop())};
                n = new PointF2(cr0001.getRight(), cr0001.getBottom());
                break;
            }
            default: {
                if (brush.getShadowSourceRef() != null) {
                    triangles = brush.getShadowSourceRef().getPoints();
                } else {
                    triangles = new PointF2[]{new PointF2(cr0001.getLeft(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getTop()), new PointF2(cr0001.getRight(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getBottom()), new PointF2(cr0001.getLeft(), cr0001.getTop())};
                }
                n = new PointF2((cr0001.getLeft() + cr0001.getRight()) / 2.0F, (cr0001.getTop() + cr0001.getBottom()) / 2.0F);
                break;
            }
        }

        // The builder turns the name into the clip id the triangles reference.
        clipId[0] = documentContext.getClipId(clipPathName);
        String clipIdStr = toUrlReference(clipId[0]);

        // One gradient triangle per edge, skipping degenerate ones
        for (int i = 1; i < triangles.length; i++) {
            PointF2 p0 = triangles[i].copy();
            PointF2 p1 = triangles[i - 1].copy();

            if (MathUtil.abs(p0.getX() - p1.getX()) + MathUtil.abs(p0.getY() - p1.getY()) < 1.0F) {
                continue;
            }
            if (MathUtil.abs(p0.getX() - n.getX()) + MathUtil.abs(p0.getY() - n.getY()) < 1.0F) {
                continue;
            }
            if (MathUtil.abs(p1.getX() - n.getX()) + MathUtil.abs(p1.getY() - n.getY()) < 1.0F) {
                continue;
            }

            // Each triangle path runs n, p1, p0; the 0.5 stroke in the same gradient extends each
            // triangle slightly past its edges.
            String grad = documentContext.createTriangleGradient(brush, p0.copy(), p1.copy(), n.copy(), cr0001.copy());
            String pathData = StringUtil.format("M{0},{1} L{2},{3} L{4},{5} z", toSvgCoord(n.getX()), toSvgCoord(n.getY()), toSvgCoord(p1.getX()), toSvgCoord(p1.getY()), toSvgCoord(p0.getX()), toSvgCoord(p0.getY()));

            SvgPath flowPath = new SvgPath();
            flowPath.setPathData(pathData);
            flowPath.setFill(toUrlReference(grad));
            flowPath.setStroke(toUrlReference(grad));
            flowPath.setStrokeWidth(SvgLength.of(0.5F));
            flowPath.setClipPath(clipIdStr);
            addElement(flowPath);
        }
        // The key is stored only after all triangles have been added.
        gradientIds.addItem(fillId, clipId[0]);
    }

    /**
     * Adds glow, shadow, emboss and outline effects for a piece whose run needs a group; gp is the
     * piece laid out as geometry for renderers that draw from outlines.
     */
    private void renderTextEffects(String text, float textWidth, ArgbColor textColor, PendingTextRun pendingRun, SvgTspan signature) {
        if (!needsGroup(pendingRun)) {
            return;
        }

        LineGeometry gp = TextLayoutUtil.layoutText(text, this, pendingRun.getTextParam(), pendingRun.getPosition().copy(), renderHints, textWidth, false);

        TextParam tp = pendingRun.getTextParam();

        if (pendingRun.hasGlow()) {
            if (tp.textGlow != null) {
                new GlowTextRenderer(tp.textGlow).renderGlowText(this, gp, tp);
            }

            if (tp.glowEffect != null) {
                new GlowEffectRenderer(tp.glowEffect).renderGlow(this, gp, tp.getFill(), null, tp.getShapeFrame());
            }
        }

        if (pendingRun.hasShadowEffect()) {
            new ShadowRenderer(tp.reflection).renderShadow(this, gp, tp, pendingRun.getPosition().copy());
        }

        // Effect copies derive their ids from signature, so it needs an id before cloning.
        if (StringUtil.isNullOrEmpty(signature.getId())) {
            signature.setId(nextTextId());
        }

        // An outline shifts effect copies by half the line width toward each direction sign: width
        // 2 and direction (1, -1) give dx 1 and dy -1.
        PointF2 toff = getDirection().copy();

        boolean hasOutline = pendingRun.hasOutline();
        float dy = 0.0F;
        float dx;
        if (hasOutline) {
            if (toff.getX() > 0.0F)
                dx = (float) (pendingRun.getTextParam().getLineFormat().getWidth() / 2.0);
            else if (toff.getX() < 0.0F)
                dx = -(float) (pendingRun.getTextParam().getLineFormat().getWidth() / 2.0);
            else
                dx = 0.0F;

            if (toff.getY() > 0.0F)
                dy = (float) (pendingRun.getTextParam().getLineFormat().getWidth() / 2.0);
            else if (toff.getY() < 0.0F)
                dy = -(float) (pendingRun.getTextParam().getLineFormat().getWidth() / 2.0);
        } else {
            dx = 0.0F;
        }

        // Without an outer or simple shadow, two half-alpha copies give an embossed look: a light
        // one moving each shadow channel 40% toward 255 and a dark one at 60% of each channel, so
        // red 100 becomes about 162 and 60.
        if (!pendingRun.hasOuterShadow() && !pendingRun.hasSimpleShadow()) {
            float x = pendingRun.getPosition().getX() - toff.getX() * pendingRun.getFontSize() / 60.0F + dx;
            float y = pendingRun.getPosition().getY() - toff.getY() * pendingRun.getFontSize() / 60.0F + dy;

            // 3D embossed text effect
            ArgbColor strbrush = pendingRun.getShadowColor().copy();

            ArgbColor e = ArgbColor.fromArgb((strbrush.getA() & 0xff) / 2,
                    TypeChecker.convert((strbrush.getR() & 0xff) * 0.6 + 0.5, 14),
                    TypeChecker.convert((strbrush.getG() & 0xff) * 0.6 + 0.5, 14),
                    TypeChecker.convert((strbrush.getB() & 0xff) * 0.6 + 0.5, 14)).copy();

            addToGroup(createEffectElement(signature, "embosseLight", x, y, ArgbColor.fromArgb((strbrush.getA() & 0xff) / 2,
                    255 - TypeChecker.convert((255 - (strbrush.getR() & 0xff)) * 0.6 + 0.5, 14),
                    255 - TypeChecker.convert((255 - (strbrush.getG() & 0xff)) * 0.6 + 0.5, 14),
                    255 - TypeChecker.convert((255 - (strbrush.getB() & 0xff)) * 0.6 + 0.5, 14)).copy().copy()));

            addToGroup(createEffectElement(signature, "embosseDark", x, y, e.copy()));
        } else {
            PointF2 offset = new PointF2(dx, dy);

            if (pendingRun.hasOuterShadow()) {
                // Both the front and back outer shadows are tried; renderOuterShadow returns when
                // one is missing.
                renderOuterShadow(tp.outerShadow, pendingRun, gp, signature, offset.copy(), textColor.copy());
                renderOuterShadow(tp.backOuterShadow, pendingRun, gp, signature, offset.copy(), textColor.copy());
            }

            if (pendingRun.hasSimpleShadow()) {
                renderShadowRun(pendingRun, toff.copy(), signature, offset.copy());
            }
        }

        // The outline stroke is set after all copies are cloned, so the copies do not inherit it.
        if (pendingRun.hasOutline()) {
            signature.setStroke(new SvgColor(pendingRun.getTextParam().getLineFormat().getFillSource().copy()).toString());
            signature.setStrokeWidth(SvgLength.of((float) pendingRun.getTextParam().getLineFormat().getWidth()));

            if ((pendingRun.getTextParam().getLineFormat().getFillSource().getA() & 0xFF) < 0xFF) {
                signature.setStrokeOpacity(getOpacityValue(pendingRun.getTextParam().getLineFormat().getFillSource().copy()));
            }
        }
    }

    /**
     * Draws text as a vector path built from the font outline instead of a text element; drawText
     * takes this route when hasHeavyText holds.
     */
    private void renderTextAsPath(String text, PointF2 org, TextParam textParam) {
        prepareOutput();

        FontCandidate candidate = textParam.getFontCandidate();
        float fontsize = getAscent(candidate, graphics);

        // The origin drops by the ascent and shifts by escapement: size 20, escapement 30 and
        // ascent 18 move it by -6 + 5.4 - 18 = -18.6.
        PointF2 orig = new PointF2(org.getX(), org.getY() - textParam.getFontSize() * textParam.getEscapement() / 100.0F + (textParam.getEscapement() != 0 ? 0.3F * fontsize : 0.0F) - fontsize);

        // Points become pixels at 96 per 72, so 12 pt becomes 16.
        float ptSize = textParam.getFontSize() * 96.0F / 72.0F;
        LineGeometry gp = new LineGeometry();
        com.aspose.slides.internal.graphics.TextOutline.addString(gp, text, candidate.getFontInfo().getFontFamily(), candidate.getFontInfo().getStyle(), ptSize, orig.copy());

        String id;
        // With a simple shadow the path gets an id, and a use element, added before the path so it
        // lies beneath it, paints a recolored copy translated by direction times font size / 15.
        if (!isDisable3DText() && textParam.hasSimpleShadow()) {
            id = StringUtil.concat("tp_", IntegerUtil.format(textIdCounter++, "x"));

            PointF2 shadOffs = getDirection().copy();

            shadOffs.setX(shadOffs.getX() * textParam.getFontSize());
            shadOffs.setY(shadOffs.getY() * textParam.getFontSize());

            if (textParam.hasSimpleShadow()) {
                SvgUse useShadow = new SvgUse();
                useShadow.setHref(StringUtil.format("#{0}", id));
                appendColorFill(useShadow, textParam.getShadowColor().copy());
                useShadow.setTransform(StringUtil.format("translate({0}, {1})", XmlConvert.toString(shadOffs.getX() / 15.0F), XmlConvert.toString(shadOffs.getY() / 15.0F)));
                addElement(useShadow);
            }
        } else {
            id = null;
        }

        ArgbColor drawing = (isDisable3DText() ? textParam.getFlatColor() : textParam.getFillColor()).copy();

        TextBuilder tmpPath = new TextBuilder();

        SvgPathWriter.writePath(gp, tmpPath, null);

        // With an id the fill sits on a wrapping group, so the path inherits it there while the
        // use copy can supply its own shadow fill.
        if (id != null) {
            SvgPath flowPath = new SvgPath();
            flowPath.setId(id);
            flowPath.setPathData(tmpPath.toString());

            SvgGroup group = new SvgGroup();
            appendColorFill(group, drawing.copy());

            group.appendChild(flowPath);
            addElement(group);
        } else {
            SvgPath flowPath = new SvgPath();
            flowPath.setPathData(tmpPath.toString());
            appendColorFill(flowPath, drawing.copy());
            addElement(flowPath);
        }
    }

    /**
     * Recreates a group with event handlers for each grouped shape still open after
     * resetTextState, so later output nests as before; runs once per reset.
     */
    private void flushShapes() {
        if (hasPendingShapes) {
            hasPendingShapes = false;
            Iterator iterator = shapeStack.iterator();
            try {
                while (iterator.hasNext()) {
                    SvgShape value = (SvgShape) ((KeyValuePair) iterator.next()).getValue();
                    if (value.isGrouped()) {
                        SvgGroup gsd = new SvgGroup();
                        pushGroup(gsd);
                        Iterator handlers = value.getEventHandlers().iterator();
                        try {
                            while (handlers.hasNext()) {
                                KeyValuePair eventListener = (KeyValuePair) handlers.next();
                                int eventIdx = (Integer) eventListener.getKey();
                                gsd.attributes.setAttribute(eventNames.getName(eventIdx), (String) eventListener.getValue());
                            }
                        } finally {
                            if (TypeChecker.isInstance(handlers, IDisposable.class)) {
                                ((IDisposable) handlers).dispose();
                            }
                        }
                    }
                }
            } finally {
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
    }

    private boolean isDisable3DText() {
        return svgOptions.getDisable3DText();
    }

    /**
     * Joins the bounds hash, angle index, gradient mode, both pattern colors and each stop's hash
     * into one string that identifies a gradient fill in gradientIds.
     */
    private String computeFillKey(ShapeRenderable brush) {
        String key = StringUtil.concat(IntegerUtil.toString(brush.getShapeBounds().hashCode()),
                IntegerUtil.toString(brush.getGradientAngleIndex()),
                IntegerUtil.toString(brush.getGradientMode()),
                IntegerUtil.toString(brush.getPatternForeColor().toArgb()),
                IntegerUtil.toString(brush.getPatternBackColor().toArgb()));
        Iterator iterator = brush.getGradientStops().iterator();
        try {
            while (iterator.hasNext()) {
                key = StringUtil.concatStrings(key, IntegerUtil.toString(((KeyValuePair) iterator.next()).hashCode()));
            }
        } finally {
            if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        return key;
    }

    private static String toUrlReference(String id) {
        return StringUtil.concatObjects("url(#", id, ')');
    }

    /**
     * Appends to the group on top of groupStack, bypassing text buffering and link anchors.
     */
    private void addElement(SvgElement element) {
        groupStack.peek().appendChild(element);
    }

    /**
     * Only action types 1, 10 and 11 with a non-empty URL count as external links.
     */
    private static boolean isExternalLink(IHyperlink hyperlink) {
        int actionType = hyperlink.getActionType();
        if (actionType != 1 && actionType != 10 && actionType != 11) {
            return false;
        }
        return !StringUtil.isNullOrEmpty(hyperlink.getExternalUrl());
    }

    /**
     * True when the font name holds a word that moves style, weight or stretch off its default, as
     * in "Arial Bold"; "Arial Regular" parses to the defaults and returns false.
     */
    private boolean needsFontOverride(TextParam param) {
        int[] style = {0};
        int[] weight = {0};
        int[] stretch = {0};
        parseFontAttributes(param.getFontName(), style, weight, stretch);
        return weight[0] != 400 || style[0] != 0 || stretch[0] != 4;
    }

    /**
     * A run needs an explicit textLength when the text element has a fixed character width, when
     * the run's spacing is above 0.005 and differs from the element's, or when its language is
     * zh-CN. Null returns false.
     */
    private boolean requiresTextLength(PendingTextRun run) {
        if (run != null) {
            if (!Float.isNaN(textParam.getCharacterWidth())) {
                return true;
            }
            if (MathUtil.abs(run.getTextParam().getSpacing()) > 0.005
                    && run.getTextParam().getSpacing() != textParam.getSpacing()) {
                return true;
            }
            PortionFormatEffectiveDataImpl portionFormat = run.getTextParam().portionFormat;
            if ("zh-CN".equals(run.getLanguageId()) || portionFormat != null && "zh-CN".equals(portionFormat.getLanguageId())) {
                return true;
            }
        }
        return false;
    }

    /** The options the SVG is written with, as getSvgOptions (the name SvgDocumentBuilder uses). */
    final SVGOptions getSVGOptions() {
        return getSvgOptions();
    }

    /**
     * Alpha as a percentage, offset by 0.5 before integer conversion and divided by 100, so
     * opacity carries at most two decimals.
     */
    static float getOpacityValue(ArgbColor color) {
        return TypeChecker.convert((color.getA() & 0xff) / 255.0 * 100.0 + 0.5, 14) / 100.0F;
    }

    /**
     * Inside an open text hyperlink the element goes into the anchor. Otherwise an id-less tspan
     * borrows the first registered id and is inserted before the first deferred tspan on the same
     * y with a larger x; anything else is appended.
     */
    private void addToGroup(SvgElement element) {
        if (linkStack.size() > 0) {
            linkStack.peek().appendChild(element);
            return;
        }

        SvgTspan tspan = TypeChecker.castOrNull(element, SvgTspan.class);
        if (tspan != null && StringUtil.isNullOrEmpty(tspan.getId()) && tspans.size() > 0) {
            tspan.setId(tspans.get_Item(0).getId());
        }
        // Keep tspans of the same line ordered by their x position
        if (tspan != null && deferredElements.size() > 0) {
            for (int i = 0; i < deferredElements.size(); i++) {
                SvgTspan other = TypeChecker.castOrNull(deferredElements.get_Item(i), SvgTspan.class);
                if (other != null && other.getXList().size() > 0 && tspan.getXList().size() > 0
                        && other.getYList().size() > 0 && tspan.getYList().size() > 0
                        && other.getXList().get_Item(0).getValue() > tspan.getXList().get_Item(0).getValue()
                        && other.getYList().get_Item(0).getValue() == tspan.getYList().get_Item(0).getValue()) {
                    deferredElements.insertItem(i, tspan);
                    return;
                }
            }
        }
        deferredElements.addItem(element);
    }

    /**
     * Draws the picture at the shape bounds from the rendered bytes when they exist, else from the
     * fill picture's own image bytes.
     */
    private void renderFilledPictureFallback(ShapeRenderable brush) {
        RectangleF bounds = brush.getShapeBounds().copy();
        RenderedImage rendered = brush.getRenderedImage();
        byte[] bytes = rendered != null && (rendered.hasBytes() || rendered.hasSource()) ? rendered.getBytes()
                : ((PPImage) brush.getPictureFillFormat().getPicture().getImage()).getImageBytes();
        PPImage image = new PPImage(bytes);
        try {
            drawImageBounds(image, bounds.copy(), new ImageOptions());
        } finally {
            image.dispose();
        }
    }

    /**
     * Merges the run into pendingRun or flushes it, depending on line end, mergeability and font
     * state, and closes the text element at a line end unless the run needs its own position.
     */
    private void processText(String text, RectangleF rect, TextParam param) {
        Paragraph paragraph;
        if (param.portion != null) {
            paragraph = param.portion.getParagraph();
        } else {
            paragraph = null;
        }
        String defaultLanguage = StringUtil.Empty;
        // The language of the paragraph's first portion applies to the whole run.
        String languageId = paragraph != null
                ? paragraph.getPortions().get_Item(0).getPortionFormat().getEffective().getLanguageId() : defaultLanguage;
        PendingTextRun run = new PendingTextRun(text, rect.copy(), param, languageId);
        boolean isLineEnd = Nullable.opEquality(param.getLineEnd(), new Nullable<>(Boolean.valueOf(true)));
        boolean noPending = this.pendingRun == null;

        boolean canMerge = this.pendingRun != null && this.pendingRun.canMerge(run);
        // A gap of more than 0.05 between runs blocks merging even when canMerge agrees.
        if (canMerge && rect.getLeft() - this.pendingRun.getBounds().getRight() > 0.05) {
            canMerge = false;
        }
        boolean appendToPending = false;
        // Runs in right-to-left paragraphs never append, so each keeps its own tspans.
        if (!canMerge || paragraph == null || !paragraph.getParagraphFormat().getEffective().getRightToLeft()) {
            appendToPending = canMerge;
        }

        // The element position is taken at a line start or for the first run of an element.
        if (Nullable.opEquality(param.getLineStart(), new Nullable<>(Boolean.valueOf(true)))
                || Nullable.opEquality(lastPosition, null)) {
            lastPosition = new Nullable<>(new PointF2(run.getPosition().getX(), run.getPosition().getY()));
        }

        // With a non-default font each run is flushed alone and the element closes right after.
        if (hasNonDefaultFont) {
            flushTextRun(run);
        } else {
            if (!isLineEnd) {
                if (!noPending) {
                    if (appendToPending) {
                        this.pendingRun.append(text, rect.getWidth());
                    } else {
                        flushTextRun(this.pendingRun);
                        this.pendingRun = run;
                    }
                } else {
                    this.pendingRun = run;
                }
                // A pending hyperlink needs the text inside its anchor now, so the run is flushed
                // rather than buffered.
                if (pendingHyperlink != null) {
                    flushTextRun(this.pendingRun);
                    this.pendingRun = null;
                }
                return;
            }
            if (noPending) {
                flushTextRun(run);
            } else {
                if (appendToPending) {
                    this.pendingRun.append(text, rect.getWidth());
                    flushTextRun(this.pendingRun);
                } else {
                    flushTextRun(this.pendingRun);
                    flushTextRun(run);
                }
                this.pendingRun = null;
            }
            // The text element stays open after a line end when the run needs its own position.
            if (needsSeparateRun(run)) {
                return;
            }
        }
        flushDeferred();
    }

    /**
     * Chooses vector paths over text for an external font with handling mode 2 that the policy
     * does not report as status 1, for status 2, and for status 0 when vectorizing is enabled.
     */
    private boolean hasHeavyText(TextParam param) {
        String fontName = param.getFontName();
        boolean isExternal = FontsLoader.isExternalFont(fontName);
        if (isExternal && svgOptions.getExternalFontsHandling() == 2 && svgOptions.getFontsPolicy().getFontStatus(fontName) != 1) {
            return true;
        }
        int status;
        if (StringUtil.areEqual(lastFontName, fontName)) {
            status = this.cachedFontStatus;
        } else {
            status = svgOptions.getFontsPolicy().getFontStatus(fontName);
            lastFontName = fontName;
            this.cachedFontStatus = status;
        }
        return status == 2 || (status == 0 && svgOptions.getVectorizeText());
    }

    /**
     * While the element's textParam is at neither a line start nor a line end, a run needs an
     * explicit position if it needs textLength, starts more than 0.4 right of the last piece on
     * the same y, or has effects. At a line start or end it always does. Null returns false.
     */
    private boolean needsSeparateRun(PendingTextRun run) {
        if (run != null) {
            if (!Nullable.opEquality(textParam.getLineStart(), new Nullable<>(Boolean.valueOf(true)))
                    && !Nullable.opEquality(textParam.getLineEnd(), new Nullable<>(Boolean.valueOf(true)))) {
                if (requiresTextLength(run)) {
                    return true;
                }
                if (!lastCharPosition.isEmpty() && run.getBounds().getY() == lastCharPosition.getY()
                        && run.getPosition().getX() - lastCharPosition.getX() > 0.4) {
                    return true;
                }
                if (!needsGroup(run)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The group is appended to the current top before becoming the top, so later output nests
     * inside it.
     */
    private void pushGroup(SvgElement group) {
        addElement(group);
        groupStack.push(group);
    }

    /**
     * Effects are ignored when 3D text is disabled.
     */
    private boolean needsGroup(PendingTextRun run) {
        return !isDisable3DText() && (run.hasOuterShadow() || run.hasSimpleShadow() || run.hasShadowEffect() || run.hasGlow() || run.hasOutline());
    }

    private String nextTextId() {
        return StringUtil.concat("tp_", IntegerUtil.format(textIdCounter++, "x"));
    }

    /**
     * Each output route calls this before appending, so grouped shapes are rebuilt and the current
     * transform applies.
     */
    private void prepareOutput() {
        isInTextBlock = true;
        flushShapes();
        openTransformGroup();
    }

    /**
     * At most one transform group is open at a time; applyState leaves it open, and resetDirection
     * closes it through endGroup.
     */
    private void openTransformGroup() {
        if (!isGroupOpen && !positionTracker.isIdentity()) {
            SvgGroup group = new SvgGroup();
            group.setTransform(positionTracker.toTransformString());
            pushGroup(group);
            isGroupOpen = true;
        }
    }

    /**
     * Buffered text is flushed before the pop so it lands inside the transform group.
     */
    private void endGroup() {
        if (isGroupOpen) {
            flushDeferred();
            groupStack.pop();
        }
        isGroupOpen = false;
    }

    /**
     * Pops the anchor pushed by beginTextHyperlink; when no anchor was made, only the base class
     * runs.
     */
    @Override
    public void endTextHyperlink() {
        super.endTextHyperlink();
        if (pendingHyperlink != null) {
            if (linkStack.size() != 0) {
                linkStack.pop();
            }
            pendingHyperlink = null;
        }
    }

    /**
     * Flushes the pending run first so earlier text stays outside the anchor. The anchor links to
     * the external URL or to "#Slide" plus the one-based target index; other links get no anchor
     * and leave pendingHyperlink unchanged.
     */
    @Override
    public void beginTextHyperlink(IHyperlink hyperlink) {
        PendingTextRun run = this.pendingRun;
        SvgAnchor res = null;
        if (run != null) {
            flushTextRun(run);
            this.pendingRun = null;
        }
        super.beginTextHyperlink(hyperlink);
        if (isExternalLink(hyperlink)) {
            res = new SvgAnchor();
            res.setHref(hyperlink.getExternalUrl());
        } else if (hyperlink.getTargetSlide() != null) {
            res = new SvgAnchor();
            res.setHref(StringUtil.format("#Slide{0}", ((Slide) hyperlink.getTargetSlide()).getSlideIndex() + 1));
        }
        if (res != null) {
            this.pendingHyperlink = hyperlink;
            addToGroup(res);
            linkStack.push(res);
        }
    }

    /**
     * For EMF pictures the source rectangle is clipped to the metafile bounds, the destination
     * shrinks in proportion, and the source becomes relative to those bounds: source
     * (0,0,100,100), bounds (10,0,80,100) and destination (0,0,200,200) give destination
     * (20,0,160,200) and source (0,0,80,100).
     */
    @Override
    public void drawImage(IPPImage Presentation, RectangleF RI, RectangleF RA, ImageOptions o) {
        float sx1 = Presentation.getWidth();
        float sy1 = Presentation.getHeight();
        if ("image/x-emf".equals(Presentation.getContentType())) {
            ImageSource emfImage = ((PPImage) Presentation).loadImageStream();
            int[] format = {2};
            RectangleF rao = emfImage.getBounds(format).copy();
            sx1 = rao.getWidth();
            sy1 = rao.getHeight();

            RectangleF saOld = RA.copy();
            RA.intersect(rao.copy());
            RectangleF sa = new RectangleF(RI.getX() + (RA.getX() - saOld.getX()) / saOld.getWidth() * RI.getWidth(),
                    RI.getY() + (RA.getY() - saOld.getY()) / saOld.getHeight() * RI.getHeight(),
                    RA.getWidth() / saOld.getWidth() * RI.getWidth(),
                    RA.getHeight() / saOld.getHeight() * RI.getHeight());
            RA.setX(RA.getX() - rao.getX());
            RA.setY(RA.getY() - rao.getY());
            RI = sa;
        }

        prepareOutput();
        // An empty source or destination draws nothing, though prepareOutput has already run.
        if (RA.getWidth() <= 0.0F || RA.getHeight() <= 0.0F || RI.getWidth() <= 0.0F || RI.getHeight() <= 0.0F) {
            return;
        }

        // The builder stores the picture and returns the id the use element references;
        // coordinates become integers through toSvgCoord.
        String imgId = documentContext.addImage(this, (PPImage) Presentation, sx1, sy1, RA.copy());

        SvgUse image = new SvgUse();

        image.setX(SvgLength.of(toSvgCoord(RI.getX())));
        image.setY(SvgLength.of(toSvgCoord(RI.getY())));
        image.setWidth(SvgLength.of(toSvgCoord(RI.getWidth())));
        image.setHeight(SvgLength.of(toSvgCoord(RI.getHeight())));
        image.setPreserveAspectRatio(new SvgAspectRatio(0));
        image.setHref(StringUtil.format("#{0}", imgId));
        addElement(image);
    }

    /**
     * Closes the innermost scope of shape, found by reference from the top, together with every
     * scope opened after it; each grouped or table scope pops its group after endGroup flushes
     * text and closes any transform group. While hasPendingShapes those groups do not exist, so
     * nothing is popped. An unknown shape is ignored.
     */
    final void endShapeScope(Shape shape) {
        int idx = shapeStack.size() - 1;
        while (idx >= 0 && shapeStack.get_Item(idx).getKey() != shape) {
            --idx;
        }

        if (idx < 0) {
            return;
        }

        while (shapeStack.size() > idx) {
            if (!hasPendingShapes && (shapeStack.get_Item(idx).getValue().isGrouped()
                    || TypeChecker.isInstanceOf(shapeStack.get_Item(idx).getKey(), Table.class))) {
                endGroup();
                groupStack.pop();
            }

            shapeStack.removeAt(idx);
        }
    }

    /**
     * Grouped shapes and tables first close any transform group and flush text, then open a group
     * with the shape id and event handlers; tables get overflow 2. Every shape is recorded so
     * endShapeScope can match it.
     */
    final void beginShapeScope(Shape shape, SvgShape svgShape) {
        if (svgShape.isGrouped() || TypeChecker.isInstanceOf(shape, Table.class)) {
            endGroup();
            flushShapes();

            SvgGroup gsd = new SvgGroup();
            pushGroup(gsd);
            if (!StringUtil.isNullOrEmpty(svgShape.getId())) {
                gsd.setId(svgShape.getId());
            }

            Iterator iterator = svgShape.getEventHandlers().iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair eventListener = (KeyValuePair) iterator.next();
                    int eventIdx = (Integer) eventListener.getKey();
                    gsd.attributes.setAttribute(eventNames.getName(eventIdx), (String) eventListener.getValue());
                }
            } finally {
                if (TypeChecker.isInstance(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            if (TypeChecker.isInstanceOf(shape, Table.class)) {
                gsd.setOverflow(2);
            }
        }

        shapeStack.addItem(new KeyValuePair<>(shape, svgShape));
    }

    /**
     * Registers a tspan whose id later pieces borrow; flushTextRun consumes one per run.
     */
    final void addTspan(SvgTspan tspan) {
        tspans.addItem(tspan);
    }

    /**
     * Each new state gets its own tracker, so the next openTransformGroup uses the new transform.
     */
    @Override
    protected void applyState(AffineMatrix value) {
        super.applyState(value);
        positionTracker = new PositionTracker(value.copy(), 4);
    }

    @Override
    public void drawShape(RectangleConverter RCV, LineFormatState str, ShapeRenderable brush) {
        renderShapeEffects(RCV.getX(), RCV.getY(), RCV.getWidth(), RCV.getHeight(), str, brush);
    }

    /**
     * Makes RC the clip for later paths. A rectangle seen before reuses its id; a new one gets a
     * GUID-based id and a clip path definition in the current group. An empty rectangle maps to
     * "NoClip".
     */
    @Override
    void drawRect(RectangleF RC) {
        String[] clipIdowner = {clipId};
        boolean changed = !clipPathIds.tryGetValue(RC.copy(), clipIdowner);
        clipId = clipIdowner[0];
        if (changed) {
            clipId = StringUtil.concatObjects("ClipRect_", Guid.newGuid());
            SvgDefs ss = new SvgDefs();
            SvgClipPath cp = new SvgClipPath();
            cp.setId(clipId);
            SvgRect rt = new SvgRect();
            rt.setX(SvgLength.of(toSvgCoord(RC.getX())));
            rt.setY(SvgLength.of(toSvgCoord(RC.getY())));
            rt.setWidth(SvgLength.of(toSvgCoord(RC.getWidth())));
            rt.setHeight(SvgLength.of(toSvgCoord(RC.getHeight())));

            cp.appendChild(rt);
            ss.appendChild(cp);
            addElement(ss);
            clipPathIds.addItem(RC.copy(), clipId);
        }
    }

    @Override
    public void drawRectangle(RectangleF RX, LineFormatState str, ShapeRenderable brush) {
        renderShapeEffects(RX.getX(), RX.getY(), RX.getWidth(), RX.getHeight(), str, brush);
    }

    /**
     * Not supported on this canvas; always throws.
     */
    @Override
    public void drawLine(ImageSource image, int n0, int n1) {
        throw new NotSupportedException();
    }

    /**
     * Encodes the image as PNG and draws it with n0 and n1 as position and n2 and n3 as size.
     */
    @Override
    public void drawQuad(ImageSource image, int n0, int n1, int n2, int n3) {
        MemoryStream stream = new MemoryStream();
        try {
            image.save(stream, ImageFormat.getPng());
            PPImage picture = new PPImage(stream.toArray());
            try {
                drawImageBounds(picture, new RectangleF(n0, n1, n2, n3), new ImageOptions());
            } finally {
                picture.dispose();
            }
        } finally {
            stream.dispose();
        }
    }

    /**
     * Writes a path with stroke and fill. Picture fills may go to the rasterizing helpers,
     * compound strokes are widened and drawn afterwards as a separate filled path, and gradient
     * fills may be split into triangles with this path as the clip shape.
     */
    @Override
    public void renderPath(LineGeometry gp, LineFormatState Stroke, ShapeRenderable brush) {
        LineFormatState strokeCopy = Stroke;
        boolean strokePassed = Stroke != null && Stroke.isVisible();
        boolean hasFill = brush != null && brush.getFillType() != 0;

        if (!strokePassed && !hasFill) {
            return;
        }

        // Picture fills that canUseSimpleFill accepts, with cropped areas kept, skip path output:
        // a compressed image without a crop rectangle is drawn from its bytes, anything else is
        // rasterized by renderFilledPicture.
        if (!getSvgOptions().getDeletePicturesCroppedAreas() && canUseSimpleFill(gp, Stroke, brush)) {
            boolean fillProcessed = isCompressedImage(brush);
            if (fillProcessed && brush.getCropRectInternal().isEmpty()) {
                renderFilledPictureFallback(brush);
                return;
            }
            renderFilledPicture(gp, brush, fillProcessed);
            return;
        }

        prepareOutput();

        // Compound strokes are widened into an outline and drawn as a fill afterwards
        LineGeometry gpStroke;
        if (strokePassed && Stroke.getCompoundStyle() != 0) {
            gpStroke = gp.deepClone();
            com.aspose.slides.internal.drawing.StrokeBuilder pen = Stroke.createLineShape();
            gpStroke.applyStroke(pen);
            pen.dispose();
            strokePassed = false;
        } else {
            gpStroke = null;
        }

        TextBuilder docStroke = new TextBuilder();
        TextBuilder docFill = new TextBuilder();

        // Marker sizes scaled by stroke width are passed to the path writer as start and end
        // shifts.
        float arrowStartShift;
        if (strokePassed && Stroke.getStartArrow() != 0) {
            float[] y = {0.0F};
            documentContext.createMarker(this, Stroke, true, y);
            arrowStartShift = y[0] * (float) (Stroke.getWidth() * scaleFactor);
        } else {
            arrowStartShift = 0.0F;
        }

        float arrowEndShift;
        if (strokePassed && Stroke.getEndArrow() != 0) {
            float[] y = {0.0F};
            documentContext.createMarker(this, Stroke, false, y);
            arrowEndShift = y[0] * (float) (Stroke.getWidth() * scaleFactor);
        } else {
            arrowEndShift = 0.0F;
        }

        if (strokePassed || hasFill) {
            // The writer splits the geometry into stroke data and fill data.
            SvgPathWriter.writeOutlineAndFill(gp, docStroke, docFill, arrowStartShift, arrowEndShift,
                    Stroke != null ? (float) (Stroke.getWidth() * scaleFactor) : 0.0F, true);

            String clipIdGrad;
            if (docStroke.length() > 0) {
                String pathData = docStroke.toString();

                if (brush != null
                        && brush.getFillType() == 2
                        && !svgOptions.getDisableGradientSplit()
                        && ((brush.getGradientAngleIndex() == 6 && brush.getShadowSourceRef() == null) || (brush.getGradientAngleIndex() == 2) || (brush.getGradientAngleIndex() == 3) || (brush.getGradientAngleIndex() == 4) || (brush.getGradientAngleIndex() == 5))) {
                    String[] clipIdowner = {null};
                    createGradientClip(brush, clipIdowner);
                    clipIdGrad = clipIdowner[0];
                    brush = null;
                } else {
                    clipIdGrad = null;
                }

                SvgPath flppath = new SvgPath();
                applyClipPath(flppath);
                // The stroke data passes true, so it gets no markers; the fill data below passes
                // false and gets markers when arrows are set.
                appendStrokeAttributes(flppath, strokePassed ? strokeCopy : null, true, brush, gp);
                flppath.setPathData(pathData);

                if (!StringUtil.isNullOrEmpty(clipIdGrad)) {
                    // Transfer shape to clip path
                    SvgElement clipTag;

                    if (!clipPathElements.containsKey(clipIdGrad)) {
                        clipTag = new SvgPath();
                        clipTag.tagName = "clipPath";
                        clipTag.setId(clipIdGrad);
                        clipPathElements.addItem(clipIdGrad, clipTag);
                        addElement(clipTag);
                    } else {
                        clipTag = clipPathElements.get_Item(clipIdGrad);
                    }

                    clipTag.appendChild(flppath);
                } else {
                    addElement(flppath);
                }
            } else {
                clipIdGrad = null;
            }

            if (docFill.length() > 0) {
                String pathData = docFill.toString();

                if (brush != null
                        && brush.getFillType() == 2
                        && !svgOptions.getDisableGradientSplit()
                        && ((brush.getGradientAngleIndex() == 6 && brush.getShadowSourceRef() == null) || (brush.getGradientAngleIndex() == 2) || (brush.getGradientAngleIndex() == 3) || (brush.getGradientAngleIndex() == 4) || (brush.getGradientAngleIndex() == 5))) {
                    // If the stroke branch already split the gradient, brush is null here and its
                    // clip id is reused.
                    String[] clipIdowner = {clipIdGrad};
                    createGradientClip(brush, clipIdowner);
                    clipIdGrad = clipIdowner[0];
                    brush = null;
                }

                SvgPath flppath = new SvgPath();
                applyClipPath(flppath);
                appendStrokeAttributes(flppath, strokePassed ? strokeCopy : null, false, brush, gp);
                flppath.setPathData(pathData);

                if (!StringUtil.isNullOrEmpty(clipIdGrad)) {
                    // Transfer shape to clip path
                    SvgElement clipTag;

                    if (!clipPathElements.containsKey(clipIdGrad)) {
                        clipTag = new SvgPath();
                        clipTag.tagName = "clipPath";
                        clipTag.setId(clipIdGrad);
                        clipPathElements.addItem(clipIdGrad, clipTag);
                        addElement(clipTag);
                    } else {
                        clipTag = clipPathElements.get_Item(clipIdGrad);
                    }

                    clipTag.appendChild(flppath);
                } else {
                    addElement(flppath);
                }
            }
        }

        if (gpStroke != null) {
            // The widened outline is filled with the line's fill format and no stroke.
            renderPath(gpStroke, null, Stroke.fillFormat);
        }
    }

    /**
     * Flushes text, then writes the XML declaration, doctype and tree in UTF-8. getLayoutGroup
     * leaves groupStack empty; resetTextState refills it.
     */
    public final void writeSvgDocument(ImageStream textWriter, boolean createdUNID) {
        flushDeferred();

        SvgRoot sg = createRootGroup();
        SvgDefs gig = documentContext.buildDefinitions(this);
        if (gig.hasChildren()) {
            sg.appendChild(gig);
        }

        sg.appendChild(getLayoutGroup(createdUNID));

        XmlTextWriter xtw = new XmlTextWriter(textWriter, Encoding.getUtf8());
        xtw.setFormatting(1);

        writeSvgHeader(xtw);
        SvgSerializer.write(sg, xtw);

        xtw.writeEndDocument();
        xtw.close();
    }

    /** Writes the SVG document to the stream, as writeSvgDocument (the name Shape uses). */
    public final void save(ImageStream stream, boolean createdUNID) {
        writeSvgDocument(stream, createdUNID);
    }

    /**
     * Like writeSvgDocument but writes to a text writer without declaration or doctype, and resets
     * the document builder afterwards.
     */
    public final void writeSvgStream(TextWriter textWriter, boolean createdUNID) {
        flushDeferred();

        XmlTextWriter xtw = new XmlTextWriter(textWriter);
        xtw.setFormatting(1);

        SvgRoot sg = createRootGroup();
        SvgDefs gig = documentContext.buildDefinitions(this);
        if (gig.hasChildren()) {
            sg.appendChild(gig);
        }

        sg.appendChild(getLayoutGroup(createdUNID));

        SvgSerializer.write(sg, xtw);

        xtw.close();

        documentContext.reset();
    }

    /**
     * Applies the current clip from drawRect unless it is "NoClip".
     */
    final void applyClipPath(SvgElement element) {
        if (!"NoClip".equals(clipId)) {
            element.setClipPath(StringUtil.format("url(#{0})", clipId));
        }
    }

    /**
     * Writes a standalone declaration and the SVG 1.1 doctype.
     */
    final void writeSvgHeader(XmlWriter writer) {
        writer.writeStartDocument(true);
        writer.writeDocType("svg", "-//W3C//DTD SVG 1.1//EN", "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd", null);
    }

    /**
     * Runs whose font hasHeavyText selects are drawn as paths after any pending run is flushed;
     * others are buffered as text. A font name with style words first closes the open element so a
     * new one starts. Each font name is recorded once in the builder's font families.
     */
    @Override
    public void drawText(String text, RectangleF rect, TextParam param) {
        if (text == null)
            return;

        if (!hasHeavyText(param)) {
            if (needsFontOverride(param)) {
                if (pendingRun != null) {
                    flushTextRun(pendingRun);
                    pendingRun = null;
                }
                flushDeferred();

                hasNonDefaultFont = true;
            }

            if (!isTextActive) {
                beginText(param);
            }

            processText(text, rect.copy(), param);
        } else {
            if (this.pendingRun != null) {
                flushTextRun(pendingRun);
                this.pendingRun = null;
            }
            renderTextAsPath(text, rect.getLocation().copy(), param);
        }

        if (!documentContext.fontFamilies.containsItem(param.getFontName())) {
            documentContext.fontFamilies.addItem(param.getFontName());
        }
    }

    final float getReferenceSize() {
        return referenceSize;
    }

    /**
     * Starts a new group stack and marks shape groups pending, so the next prepareOutput rebuilds
     * them.
     */
    public final void resetTextState() {
        groupStack.clear();
        groupStack.push(new SvgGroup());
        isGroupOpen = false;
        isInTextBlock = false;
        hasPendingShapes = true;
    }

    /**
     * Flushes the pending run and drops the registered tspan ids.
     */
    @Override
    public void onPrepare() {
        if (pendingRun != null) {
            flushTextRun(pendingRun);
            pendingRun = null;
        }
        tspans.clear();
    }

    /**
     * Scales content by width and height over referenceSize, pops every group down to the bottom
     * one and moves its children into the new group.
     */
    final SvgGroup getLayoutGroup(boolean transform) {
        SvgGroup res = new SvgGroup();
        res.setTextRendering(3);
        if (hasCanvasOffset) {
            res.setDirection(1);
        }

        res.setTransform(StringUtil.format("scale({0}, {1})", XmlConvert.toString(getWidth() / referenceSize), XmlConvert.toString(getHeight() / referenceSize)));

        // Move the content of the bottom-most group into the layout group
        SvgElement element;
        do {
            element = groupStack.pop();
        } while (groupStack.size() > 0);

        for (int idx = 0; idx < element.getChildren().count(); idx++) {
            res.appendChild(element.getChildren().get(idx));
        }
        return res;
    }

    /**
     * Root width and height are the scale values over referenceSize unless forceBounds is set; the
     * viewBox spans scale times size over referenceSize.
     */
    final SvgRoot createRootGroup() {
        SvgRoot sg = new SvgRoot();

        if (!isForceBounds()) {
            sg.setWidth(new SvgLength(getScale() / referenceSize, 8));
            sg.setHeight(new SvgLength(getStrokeWidth() / referenceSize, 8));
        }
        sg.setClassName("slides-canvas");
        if (hasCanvasOffset) {
            sg.setDirection(0);
        }

        sg.setViewBox(new SvgViewBox(0.0F, 0.0F, toSvgCoord(getScale() * getWidth() / referenceSize),
                toSvgCoord(getStrokeWidth() * getHeight() / referenceSize)));
        int index = this.slideIndex;
        if (index > -1) {
            sg.setId(StringUtil.concat("Slide", IntegerUtil.toString(index)));
        }
        return sg;
    }

    /**
     * Does nothing while the owner's click hyperlink equals activeHyperlink; otherwise pops the
     * anchor group pushed by onHyperlinkEnd.
     */
    @Override
    public void onDetach() {
        if (getOwner().getHyperlinkClick() != null && Hyperlink.op_Equality((Hyperlink) getOwner().getHyperlinkClick(), (Hyperlink) activeHyperlink)) {
            return;
        }
        super.onDetach();
        if (activeHyperlink != null) {
            activeHyperlink = null;
            groupStack.pop();
        }
    }

    /**
     * Pushes an anchor for a shape hyperlink onto groupStack, so later output stays inside it
     * until onDetach.
     */
    @Override
    public void onHyperlinkEnd(IHyperlink activeHyperlink) {
        if (getOwner().getHyperlinkClick() != null && Hyperlink.op_Equality((Hyperlink) getOwner().getHyperlinkClick(), (Hyperlink) this.activeHyperlink)) {
            return;
        }
        super.onHyperlinkEnd(activeHyperlink);
        SvgAnchor res = null;
        if (isExternalLink(activeHyperlink)) {
            res = new SvgAnchor();
            res.setHref(activeHyperlink.getExternalUrl());
        } else if (activeHyperlink.getTargetSlide() != null) {
            res = new SvgAnchor();
            res.setHref(StringUtil.format("#Slide{0}", ((Slide) activeHyperlink.getTargetSlide()).getSlideIndex() + 1));
        }
        if (res != null) {
            this.activeHyperlink = activeHyperlink;
            pushGroup(res);
        }
    }

    /**
     * True when the builder has a font face whose family name equals fontName exactly.
     */
    public final boolean hasFontFace(String fontName) {
        return ArrayUtil.findIndex(documentContext.getFontFaces(), new Predicate() {
            public boolean matches(com.aspose.slides.internal.graphics.FontFaceInfo entry) {
                return StringUtil.areEqual(entry.getFamilyName(), fontName);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((com.aspose.slides.internal.graphics.FontFaceInfo) o);
            }
        }) != -1;
    }

    final float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Flushes text and closes the transform group before the base reset. A matrix marked
     * non-identity whose components equal identity is replaced by a fresh AffineMatrix.
     */
    @Override
    protected void resetDirection() {
        flushDeferred();

        endGroup();

        if (!primaryStyle.isIdentity() && primaryStyle.getM00() == 1.0F && primaryStyle.getM10() == 0.0F && primaryStyle.getM01() == 0.0F && primaryStyle.getM11() == 1.0F && primaryStyle.getM02() == 0.0F && primaryStyle.getM12() == 0.0F) {
            primaryStyle = new AffineMatrix();
        }
        super.resetDirection();
    }

    final void setForceBounds(boolean value) {
        forceBounds = value;
    }

    /**
     * Always returns an empty rectangle.
     */
    @Override
    RectangleF getBounds() {
        return new RectangleF();
    }

    public final SVGOptions getSvgOptions() {
        return svgOptions;
    }

    public final AffineMatrix getGraphicsStateCase() {
        return primaryStyle;
    }

    final boolean isForceBounds() {
        return forceBounds;
    }

    public final boolean isInTextBlockFlag() {
        return isInTextBlock;
    }

    /**
     * Throws any Throwable unchecked by casting it to the generic type; the return type lets
     * callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
