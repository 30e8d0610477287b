/*
 * Collects the pictures, gradients, pattern tiles, picture fills, arrowhead markers, clip ids and
 * font families that page rendering asks for, and later writes them as SVG definitions. Each
 * create or register method derives a key from the content, stores an entry under it in one of the
 * dictionaries and returns the key or an id, so renderers reference the same definition for equal
 * content. Ids come from getOrCreateId and nextUniqueId, which share one counter per prefix held
 * in idCounters. buildDefinitions then walks every dictionary and writes each entry whose key is
 * not yet in emittedKeys, so it can be called again after more registrations and writes only the
 * new entries. reset empties the registries between documents but keeps the id counters and the
 * key-to-id map.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.imaging.RenderedImage;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.FontFaceInfo;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.RenderedCanvas;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.transform.TransformMatrix;
import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.imaging3.ImageEncoding;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.MetafileImage;
import com.aspose.slides.internal.invariantculture.StringUtils;
import com.aspose.slides.internal.io.FileHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.io.LongStream;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.svgstructure.SvgDefs;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgpaths.SvgPath;
import com.aspose.slides.internal.svgshapes.SvgEllipse;
import com.aspose.slides.internal.svgshapes.SvgImage;
import com.aspose.slides.internal.svgshapes.SvgRect;
import com.aspose.slides.internal.svgstructure.SvgGradient;
import com.aspose.slides.internal.svgstructure.SvgGroup;
import com.aspose.slides.internal.svgstructure.SvgLinearGradient;
import com.aspose.slides.internal.svgstructure.SvgMarker;
import com.aspose.slides.internal.svgstructure.SvgPattern;
import com.aspose.slides.internal.svgstructure.SvgRadialGradient;
import com.aspose.slides.internal.svgstructure.SvgStop;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.svgtypes.SvgViewBox;
import com.aspose.slides.internal.svgtext.XmlCDataNode;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.images.ImageStringHelper;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.internal.images.SvgPathWriter;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.ArrayUtil;
import com.aspose.slides.ms.System.ByteUtil;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.FloatChecks;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Util;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Collects the pictures, fonts, gradients, patterns and arrowheads referenced while rendering
 * SVG pages and writes them out as SVG definitions.
 */
final class SvgDocumentBuilder {
    /**
     * The write context
     */
    private final DefaultCanvas context;

    /**
     * Last number handed out for each id prefix. nextUniqueId and getOrCreateId both advance it,
     * so ids with one prefix never repeat, and reset does not clear it.
     */
    private final Dictionary<String, Integer> idCounters;
    /**
     * Maps a content key to the id assigned to it by getOrCreateId. reset does not clear it, so a
     * key seen again in a later document gets its old id back.
     */
    private final Dictionary<String, String> resourceIds;
    /**
     * Used in the "page{n}-pic" and "page{n}-im" id prefixes, so only ids created after
     * setPageIndex carry the new number.
     */
    private int pageIndex;
    /**
     * Advanced on every getClipId call, including calls for a clip that already has an id.
     */
    private int clipCounter;

    /**
     * Raster images registered during page rendering, keyed by their id.
     */
    final Dictionary<String, ImageEntry> pictures;

    /**
     * Arrowhead markers registered during page rendering.
     */
    final Dictionary<String, LineEndEntry> arrowheads;

    /**
     * Clip path ids by clip key.
     */
    final Dictionary<String, String> clipIds;

    /**
     * Linear gradient definitions collected during rendering.
     */
    final Dictionary<String, LinearGradientEntry> linearGradients;

    /**
     * Radial gradient definitions collected during rendering.
     */
    final Dictionary<String, RadialGradientEntry> radialGradients;

    /**
     * Pattern and texture tile definitions collected during rendering.
     */
    final Dictionary<String, PatternEntry> patternFills;

    final Dictionary<String, PatternEntry> auxiliaryPatterns;

    /**
     * Picture fill definitions collected during rendering.
     */
    final Dictionary<String, ShapeEntry> shapes;

    /**
     * Font family names used during rendering.
     */
    final List<String> fontFamilies;

    /**
     * Keys of definitions already written, so that none is written twice.
     */
    final Dictionary<String, Object> emittedKeys;

    /**
     * Font faces searched by family name in tryLoadFont; a family found here is never loaded from
     * a font file. When the array is non-empty, collectFonts with handling 0 writes the font
     * source through writeFontSource instead of writing a file name.
     */
    private FontFaceInfo[] fontFaces;
    private String[] fontNames;

    /**
     * Constructs a builder.
     * 
     * @param context The write context.
     */
    public SvgDocumentBuilder(DefaultCanvas context) {
        // Every dictionary starts empty. The font arrays start as empty arrays rather than null,
        // so the lookups in tryLoadFont and the length check in collectFonts have an array to work
        // on before the setters are called.
        this.idCounters = new Dictionary<String, Integer>();
        this.resourceIds = new Dictionary<String, String>();
        this.fontFamilies = new List<String>();
        this.fontFaces = new FontFaceInfo[0];
        this.fontNames = new String[0];
        this.context = context;
        this.pictures = new Dictionary<String, ImageEntry>();
        this.arrowheads = new Dictionary<String, LineEndEntry>();
        this.clipIds = new Dictionary<String, String>();
        this.linearGradients = new Dictionary<String, LinearGradientEntry>();
        this.radialGradients = new Dictionary<String, RadialGradientEntry>();
        this.patternFills = new Dictionary<String, PatternEntry>();
        this.auxiliaryPatterns = new Dictionary<String, PatternEntry>();
        this.shapes = new Dictionary<String, ShapeEntry>();
        this.emittedKeys = new Dictionary<String, Object>();
    }

    /**
     * jpegEncoder is used for encoding images as JPEG format.
     */
    static final ImageFormat jpegEncoder = findJpegEncoder();

    /**
     * MIME types whose index selects the source image format.
     */
    private static final FormatNameTable imageMimeTypes = new FormatNameTable(
            "image/x-wmf",
            "image/x-emf",
            "image/jpeg");

    /**
     * Scans all registered image formats and returns the first whose MIME type is "image/jpeg", or
     * null when there is none. The result is computed once, when the class loads, and kept in
     * jpegEncoder.
     */
    private static ImageFormat findJpegEncoder() {
        for (final ImageFormat encoder : ImageFormat.getAll()) {
            if ("image/jpeg".equals(encoder.getMimeType())) {
                return encoder;
            }
        }
        return null;
    }

    /**
     * Projects the point (k, b) onto the unit vector at e degrees, giving k cos e + b sin e. For
     * example (10, 5) gives 10 at 0 degrees and 5 at 90 degrees. The gradient code uses it to find
     * how far the corners of a shape reach along the gradient direction.
     */
    private static float rotateX(float k, float b, float e) {
        double angle = e / 180.0F * 3.141592653589793;
        return (float) (k * MathUtil.cos(angle) + b * MathUtil.sin(angle));
    }

    /**
     * Distance between (k, b) and (e, g) with the vertical difference divided by h, so an ellipse
     * whose height is h times its width measures like a circle. Example: from (0, 0) to (3, 8)
     * with h = 2 gives dy = -4 and a distance of sqrt(9 + 16) = 5.
     */
    private static float distance(float k, float b, float e, float g, float h) {
        float dx = k - e;
        float dy = (b - g) / h;
        return (float) MathUtil.sqrt(dx * dx + dy * dy);
    }

    /**
     * Rounds x and y to two decimals and width and height to whole numbers. Because width / 100 is
     * integer division, the test exceeds 0.5 only for results of 100 or more. So a large size that
     * was rounded below its real value is rounded again from value + 0.5, and sizes under 100 keep
     * the plain rounding.
     */
    private static RectangleF roundBounds(RectangleF g) {
        float x = (float) MathUtil.roundDigits(g.getX(), 2);
        float y = (float) MathUtil.roundDigits(g.getY(), 2);
        int width = TypeChecker.round(g.getWidth(), 13);
        if (width < g.getWidth() && width / 100 > 0.5F)
            width = TypeChecker.round(Float.valueOf(g.getWidth() + 0.5F), 13);
        int height = TypeChecker.round(g.getHeight(), 13);
        if (height < g.getHeight() && height / 100 > 0.5F)
            height = TypeChecker.round(Float.valueOf(g.getHeight() + 0.5F), 13);
        return new RectangleF(x, y, width, height);
    }

    /**
     * Gets the id prefix of pictures on the current page.
     */
    final String nextPictureId() {
        // Returns only a prefix; getOrCreateId or nextUniqueId append the counter, so on page 2
        // the first picture id becomes "page2-pic1".
        return StringUtil.format("page{0}-pic", getPageIndex());
    }

    /**
     * Measures the length of the size's axes after the renderer's transform.
     */
    private FrameSize measureImage(SvgTextRenderer g, SizeF h) {
        // Sends the two axis points (width, 0) and (0, height) through the renderer's current
        // graphics state and takes the length of each result, plus 0.5 before rounding, as the
        // pixel size. Under a pure scale of 2, a 100 by 50 size comes out at about 200 by 100. A
        // rotation keeps the lengths unchanged.
        PointF2[] pts = new PointF2[] { new PointF2(h.getWidth(), 0.0F), new PointF2(0.0F, h.getHeight()) };
        g.getGraphicsStateCase().transformPoints(pts);
        PointF2 ext = pts[0].copy();
        int width = TypeChecker.round(MathUtil.sqrt(ext.getX() * ext.getX() + ext.getY() * ext.getY()) + 0.5, 14);
        pts[1].copyTo(ext);
        int height = TypeChecker.round(MathUtil.sqrt(ext.getX() * ext.getX() + ext.getY() * ext.getY()) + 0.5, 14);
        return new FrameSize(width, height);
    }

    /**
     * Gets the size a texture is drawn at for the given resolution.
     */
    private static SizeF resolveSize(ImageSource image, ShapeRenderable fill, int dpi, float width, float height) {
        // At 72 dpi the given width and height are used. At 0 dpi the image's own pixel size is
        // used. Any other value scales the fill bounds through ImageUtils.scaleToDpi.
        if (dpi == 72) {
            return new SizeF(width, height);
        }
        if (dpi == 0) {
            return FrameSize.toSizeF(image.getSize());
        }
        return ImageUtils.scaleToDpi(dpi, fill.getBounds().getSize().copy()).copy();
    }

    /**
     * A missing fill color writes fill "none", while a missing stroke color writes no stroke
     * attribute at all. Opacity attributes are added only when alpha is below 255, so opaque
     * colors give shorter markup.
     */
    private static SvgPath createPathElement(String pathData, Nullable<ArgbColor> fill,
                                                    Nullable<ArgbColor> stroke) {
        SvgPath path = new SvgPath();
        path.setPathData(pathData);
        if (fill.hasValue()) {
            ArgbColor color = fill.getValue().copy();
            path.setFill(new SvgColor(color.copy()).toString());
            if ((color.getAlpha() & 0xff) < 255) {
                path.setFillOpacity(SvgTextRenderer.getOpacityValue(color.copy()));
            }
        } else {
            path.setFill("none");
        }
        if (stroke.hasValue()) {
            ArgbColor color = stroke.getValue().copy();
            path.setStroke(new SvgColor(color.copy()).toString());
            if ((color.getAlpha() & 0xff) < 255) {
                path.setStrokeOpacity(SvgTextRenderer.getOpacityValue(color.copy()));
            }
        }
        return path;
    }

    /**
     * Encodes a gradient stop offset as two base-36 digits.
     */
    private static String encodeOffset(float value) {
        // Maps an offset from 0 to 1 onto codes 0 to 1295 (36 squared), clamps values outside that
        // range and writes the code as two base-36 digits using 0-9 and then A-Z. Example: 0.5
        // gives 648, which is 18 and 0, written as "I0"; 1.0 gives 1296, which is clamped to 1295
        // and written as "ZZ".
        int code = TypeChecker.round(value * 1296.0F, 13);
        if (code < 0) {
            code = 0;
        }
        if (code >= 1296) {
            code = 1295;
        }
        char[] chars = new char[2];
        // Digits below 10 are offset from the character '0' (48), and higher digits from 'A' (65)
        // minus 10.
        int high = code / 36;
        if (high < 10) {
            high += 48;
        } else {
            high += 65;
            high -= 10;
        }
        chars[0] = (char) high;
        int low = code % 36;
        if (low < 10) {
            low += 48;
        } else {
            low += 65;
            low -= 10;
        }
        chars[1] = (char) low;
        return StringUtil.fromChars(chars);
    }

    /**
     * Builds a key text from the gradient stops.
     */
    private static String getColorIndexText(SortedList<Float, ArgbColor> stops) {
        // Builds the colour part of a gradient key. Each stop gives its alpha in hex only when not
        // 255, then rrggbb. Inner stops also carry their encodeOffset code, but the first and last
        // offsets are left out. Example: opaque red at 0, green with alpha 80 at 0.5 and blue at 1
        // give "ff0000_I08000ff00_0000ff". No stops give an empty string.
        int size = stops.size();
        if (size < 1) {
            return "";
        }
        // Initial capacity only, sized for about eleven characters per stop.
        TextBuilder builder = new TextBuilder(size * 11 - 4);
        ArgbColor color = stops.getValues().get_Item(0).copy();
        if ((color.getAlpha() & 0xff) != 255) {
            builder.append(ByteUtil.format(color.getAlpha(), "x2"));
        }
        builder.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
        int last = size - 1;
        for (int i = 1; i < last; i++) {
            builder.appendChar('_');
            stops.getValues().get_Item(i).copyTo(color);
            builder.append(encodeOffset(stops.getKeys().get_Item(i)));
            if ((color.getAlpha() & 0xff) != 255) {
                builder.append(ByteUtil.format(color.getAlpha(), "x2"));
            }
            builder.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
        }
        if (size > 1) {
            builder.appendChar('_');
            stops.getValues().get_Item(last).copyTo(color);
            if ((color.getAlpha() & 0xff) != 255) {
                builder.append(ByteUtil.format(color.getAlpha(), "x2"));
            }
            builder.appendFormat("{0:x2}{1:x2}{2:x2}", color.getRed(), color.getGreen(), color.getBlue());
        }
        return builder.toString();
    }

    /**
     * Gets the reference of an image: an external URL, an inline data URI or "null".
     */
    private String resolveImageUrl(SVGOptions options, byte[] data, String mimeType, String extension, int index) {
        // Asks the link controller first through tryResolveLink and returns its URL when it chose
        // linking. Decision 1 embeds the bytes as a base64 data URI, for example
        // "data:image/png;base64,...". Any other decision returns the literal text "null".
        int[] decision = new int[1];
        String[] url = new String[1];
        if (tryResolveLink(options, data, mimeType, extension, index, "image", decision, url))
            return url[0];
        if (decision[0] == 1) {
            String base64 = Convert.toBase64StringRange(data, 0, data.length);
            return StringUtil.concat("data:", mimeType, ";base64,", base64);
        }
        return "null";
    }

    /**
     * Registers a picture for output and returns its id; a picture with the same id but other
     * data is registered under a new id.
     */
    private String addPicture(SvgTextRenderer g, String s, RenderedImage mb, RenderedImage d, SizeF h,
                              RectangleF q, boolean r, ImageEncoding t) {
        // Measures the pixel size the picture is drawn at, then looks up the id. A new id stores a
        // new entry under it. A known id whose data differs gets a new entry under a fresh id from
        // nextUniqueId. Byte data differs when its array is a different object; source data
        // differs when the object differs and its size differs too. Otherwise the existing entry
        // grows to the larger size on each axis. Example: drawn at 100x80 and then 200x60, it ends
        // at 200x80. The id actually used is returned.
        String id = s;
        FrameSize hi = measureImage(g, h.copy()).copy();
        ImageEntry[] data = new ImageEntry[1];
        boolean contains = pictures.tryGetValue(s, data);
        ImageEntry data2 = data[0];
        if (contains) {
            if (mb.hasBytes() && data2.croppedData.getBytes() != mb.getBytes() ||
                mb.hasSource() && (data2.croppedData.getSource() != mb.getSource()) &&
                    (data2.croppedData.getSource().getWidth() != hi.getWidth() ||
                     data2.croppedData.getSource().getHeight() != hi.getHeight())) {
                data2 =
                    new ImageEntry(mb, d, hi.copy(), q
                        .copy(), r, t);
                // nextUniqueId advances the same per-prefix counter as getOrCreateId, so this id
                // cannot clash with one handed out for a content key.
                id = nextUniqueId(nextPictureId());
                pictures.addItem(id, data2);
            } else {
                data2.sourceBounds.setWidth(MathUtil.max(data2.sourceBounds.getWidth(), hi.getWidth()));
                data2.sourceBounds.setHeight(MathUtil.max(data2.sourceBounds.getHeight(), hi.getHeight()));
            }
        } else {
            ImageEntry flag = new ImageEntry(mb, d, hi.copy(), q.copy(), r, t);
            pictures.set_Item(s, flag);
        }

        return id;
    }

    /**
     * Writes the source of a font: an external URL or the font data inline.
     */
    private void writeFontSource(SVGOptions options, TextBuilder val, byte[] fontBytes, String e, String g) {
        // Writes the controller's URL when it chose linking, and the data prefix e followed by
        // base64 bytes when the decision is 1. Decision 2 writes nothing. Any other decision
        // throws.
        int[] decision = new int[1];
        String[] url = new String[1];
        if (tryResolveLink(options, fontBytes, e, g, 0, "font", decision, url)) {
            String resource = url[0];
            appendText(val, resource);
            return;
        }

        if (decision[0] == 1) {
            appendFontData(val, e, fontBytes);
            return;
        }

        if (decision[0] != 2)
            throw new InvalidOperationException("Unknown decision");
    }

    /**
     * Writes the start of a @font-face rule with local sources.
     */
    private void writeFontFace(SvgTextRenderer graphics, TextBuilder vb, String key) {
        // Opens a @font-face rule. The family name is escaped only when the renderer has a font
        // face for the key. The source list gets two local() entries, the name as given and the
        // name with spaces removed, so "Times New Roman" gives local("Times New Roman") and
        // local("TimesNewRoman"). Callers append the rest of the rule.
        vb.append(StringUtil.concat("@font-face { font-family: \"",
            graphics.hasFontFace(key) ? ImageStringHelper.escape(key) : key, "\"; "));
        vb.append("src: ");

        // font name based URI
        vb.append(StringUtil.concat("local(\"", key, "\"),"));

        // font file name based URI
        vb.append(StringUtil.concat("local(\"", StringUtil.replace(key, " ", ""), "\")"));
    }

    /**
     * Writes the registered pictures as symbols.
     */
    private void collectPictures(SvgTextRenderer g, SvgDefs parent) {

        // A single parameter set carrying the JPEG quality from the options is shared by every
        // picture encoded below.
        EncoderParameters encoderParams = new EncoderParameters(1);
        encoderParams.getParams()[0] = new BufferHandle(FormatId.QUALITY, g.getSVGOptions()
            .getJpegQuality());

        // Keys are marked as emitted before the entry is checked, so a null entry is also never
        // visited again.
        for (KeyValuePair<String, ImageEntry> pic : pictures) {
            if (emittedKeys.containsKey(pic.getKey()))
                continue;

            emittedKeys.addItem(pic.getKey(), pic.getValue());
            final ImageEntry pict = pic.getValue();
            if (pict == null) {
                continue;
            }

            // The cropped data is used when the options delete cropped areas or when no original
            // was kept.
            RenderedImage source =
                !shouldUseCroppedPicture(pict, g.getSVGOptions()) ? pict.originalData : pict
                    .croppedData;
            boolean isBuffer = source.hasBytes();
            String mimeType = "image/png";
            String detectedMimeType;
            byte[] buf;
            String ext;
            // Metafiles are rasterized to PNG. The scale is the metafile rasterization dpi divided
            // by the reference size times the default scale, then doubled. Example: 96 dpi against
            // 72 gives 1.333, doubled to 2.667, so a 300x150 source becomes 800x400.
            if ((isBuffer && (ImageUtils.isEmf(source.getBytes()) || ImageUtils
                .isWmf(source.getBytes())))
                || (!isBuffer && ImageUtils.isMetafile(source.getSource()))) {
                float scale = g.getSVGOptions()
                    .getMetafileRasterizationDpi()
                    / (g.getReferenceSize() * FormatApplier.getDefaultScale());
                scale *= 4;
                scale /= 2;
                RectangleF bounds =
                    new RectangleF(0, 0, pict.sourceBounds.getWidth() * scale,
                        pict.sourceBounds.getHeight() * scale);

                if (isBuffer) {
                    // Only EMF data is rendered with the renderer's graphics as owner; WMF data
                    // gets null.
                    ImageWrapper owner =
                        ImageUtils.isEmf(source.getBytes()) ? g.getGraphics() : null;
                    Bitmap2 image =
                        ImageUtils.renderImage(source.getBytes(), owner, bounds.copy(), new SizeF(1.0F, 1.0F));

                    try {
                        buf = ImageUtils.toByteArray(image);
                    } finally {
                        if (image != null)
                            image.dispose();
                    }
                } else {
                    // Each axis is at least one pixel, so a tiny bound still yields a bitmap.
                    int w0 =
                        bounds.getWidth() < 1 ? 1 : TypeChecker.round(Float
                            .valueOf(bounds.getWidth()), 13);
                    int h0 =
                        bounds.getHeight() < 1 ? 1 : TypeChecker.round(Float
                            .valueOf(bounds.getHeight()), 13);

                    Bitmap2 image = new Bitmap2(w0, h0, 2498570);

                    try {
                        // The drawing surface is disposed before toByteArray reads the bitmap, and
                        // the bitmap itself is disposed in the finally block even if encoding
                        // throws.
                        ImageWrapper gfx = ImageWrapper.of(image);
                        gfx.setSmoothingMode(2);
                        gfx.setTextQuality(7);
                        gfx.setPixelOffsetMode(4);
                        gfx.setInterpolation(1);
                        gfx.drawImage(source.getSource(), bounds.copy());
                        gfx.dispose();
                        buf = ImageUtils.toByteArray(image);
                    } finally {
                        image.dispose();
                    }
                }

                ext = "png";
                detectedMimeType = "image/png";
            }

            else if ((isBuffer && ImageUtils.isGif(source.getBytes()))
                || (!isBuffer && ImageUtils.isGif(source.getSource()))) {
                // GIF bytes are kept as they are; a GIF held as an image source is encoded with
                // the default encoding.
                buf =
                    isBuffer ? source.getBytes() : ImageUtils.toByteArrayAs(source.getSource(),
                        ImageEncoding.getDefault());
                ext = "gif";
                detectedMimeType = "image/gif";
            }

            else if (isBuffer && ImageUtils.isPng(source.getBytes())) {
                buf = source.getBytes();
                ext = "png";
                detectedMimeType = "image/png";
            }

            else if (isBuffer && (ImageUtils.isJpeg(source.getBytes()))) {
                buf = source.getBytes();
                ext = "jpg";
                detectedMimeType = "image/jpeg";
            }

            else {
                // A null MIME type marks the format as undecided; the block below chooses between
                // PNG and JPEG.
                ext = null;
                buf = null;
                detectedMimeType = null;
            }

            SvgGroup elem = new SvgGroup();
            elem.setId(pic.getKey());
            SvgViewBox rect;
            // A cropped entry's viewBox is the target rectangle, each value rounded after adding
            // 0.5; other entries use the full pixel size from the origin.
            if (pict.isCropped) {
                rect =
                    new SvgViewBox(TypeChecker.round(Double.valueOf(pict.targetBounds.getX() + 0.5),
                        14), TypeChecker.round(Double.valueOf(pict.targetBounds.getY() + 0.5), 14),
                        TypeChecker.round(Double.valueOf(pict.targetBounds.getWidth() + 0.5), 14),
                        TypeChecker.round(Double.valueOf(pict.targetBounds.getHeight() + 0.5), 14));
            } else {
                rect =
                    new SvgViewBox(0f, 0f, pict.sourceBounds.getWidth(), pict.sourceBounds.getHeight());
            }
            elem.setBounds(rect);
            elem.setOpacity(new SvgNumber(0));

            if (detectedMimeType == null) {
                ImageSource img;
                if (source.hasSource())
                    img = source.getSource();
                else
                    img = ImageSource.fromStream(new MemoryStream(source.getBytes()));
                // Images whose pixel format has alpha are saved as PNG, since JPEG output would
                // lose the transparency.
                if (needsRasterization(img)) {
                    MemoryStream stream = new MemoryStream();
                    img.save(stream, ImageEncoding.getPng());
                    buf = stream.toArray();
                    ext = "png";
                } else {
                    if (source.hasBytes())
                        buf = source.getBytes();
                    else
                        buf = ImageUtils.toByteArray(img);

                    // the original data only competes when it is already JPEG
                    long originLength = Long.MAX_VALUE;
                    if (Guid.areEqual(img.getRawFormat().getId(), ImageEncoding.getJpeg()
                        .getId())) {
                        originLength = buf.length;
                    }

                    MemoryStream stream1 = new MemoryStream();
                    img.save(stream1, jpegEncoder, encoderParams);
                    ext = "jpg";
                    // The re-encoded JPEG size is inflated by 5 percent, so PNG wins when the two
                    // sizes are close. Example: original JPEG 100 KB, re-encoded 90 KB (94.5 with
                    // the margin), PNG 300 KB: the original is not the smallest, 94.5 is below
                    // 300, so the re-encoded JPEG is written. With an 80 KB original and a 120 KB
                    // PNG, the original bytes are kept.
                    long jpegLength = TypeChecker.roundLong(stream1.getLength() * 1.05, 14);
                    MemoryStream stream2 = new MemoryStream();
                    img.save(stream2, ImageEncoding.getPng());
                    img.dispose();

                    if (originLength < jpegLength) {
                        if (originLength > stream2.getLength()) {
                            buf = stream2.toArray();
                            ext = "png";
                        } else {
                            // Keeps the original JPEG bytes already in buf; ext is already "jpg".
                            mimeType = "image/jpeg";
                        }
                    } else if (jpegLength >= stream2.getLength()) {
                        // mimeType keeps its initial "image/png" on the PNG paths.
                        buf = stream2.toArray();
                        ext = "png";
                    } else {
                        buf = stream1.toArray();
                        mimeType = "image/jpeg";
                    }

                    stream2.close();
                    stream1.close();
                }
            } else {
                mimeType = detectedMimeType;
            }

            // The renderer's element count is passed to the controller as the index of this
            // resource.
            String url = resolveImageUrl(g.getSVGOptions(), buf, mimeType, ext, g.elementCount);

            if (url != null) {

                // The drawn size is the entry's pixel size when the cropped data is used, and
                // otherwise the original image's own size, which requires the original to be held
                // as an image source.
                int tx =
                    shouldUseCroppedPicture(pict, g.getSVGOptions())
                        ? pict.sourceBounds.getWidth()
                        : pict.originalData.getSource().getWidth();
                int ty =
                    shouldUseCroppedPicture(pict, g.getSVGOptions())
                        ? pict.sourceBounds.getHeight()
                        : pict.originalData.getSource().getHeight();

                SvgImage image = new SvgImage();
                image.setWidth(SvgLength.fromFloat(tx));
                image.setHeight(SvgLength.fromFloat(ty));
                image.setOpacity(new SvgNumber(0));
                // For uncropped output the full image is scaled by the ratio of pixel size to
                // target size and shifted by the negative target origin. Example: pixel size
                // 200x100 with target (10, 20, 100, 50) gives "scale(2, 2) translate(-10, -20)".
                if (!shouldUseCroppedPicture(pict, g.getSVGOptions())) {
                    float sx = pict.sourceBounds.getWidth() / pict.targetBounds.getWidth();
                    float sy = pict.sourceBounds.getHeight() / pict.targetBounds.getHeight();
                    float cx = -pict.targetBounds.getX();
                    float cy = -pict.targetBounds.getY();
                    image.setTransform(StringUtil.format("scale({0}, {1}) translate({2}, {3})",
                        XmlConvert.floatToText(sx),
                        XmlConvert.floatToText(sy),
                        XmlConvert.floatToText(cx),
                        XmlConvert.floatToText(cy)));
                }

                image.setHref(url);
                elem.add(image);
            }

            parent.add(elem);
        }
    }

    /**
     * Registers a picture drawn at the given size.
     * 
     * @param g The context.
     * @param id The image file id.
     * @param image The image.
     * @param desiredWidth The width.
     * @param desiredHeight The height.
     */
    private void addPictureAt(SvgTextRenderer g, String id, RenderedImage image, float desiredWidth,
                               float desiredHeight, ImageEncoding format) {
        // The target rectangle starts at the origin with the size rounded to whole pixels, no
        // original is kept and the entry is not cropped, so collectPictures uses a viewBox of the
        // full pixel size.
        SizeF desiredSize = new SizeF(desiredWidth, desiredHeight);

        RectangleConverter srcRectI = new RectangleConverter(0, 0, TypeChecker.round(Float.valueOf(desiredSize
                .getWidth()), 13), TypeChecker.round(Float.valueOf(desiredSize.getHeight()), 13));

        addPicture(g, id, image, null,
            new SizeF(desiredWidth, desiredHeight), RectangleF.of(srcRectI).copy(),
            false, format);
    }

    private void appendText(TextBuilder b, String s) {
        b.append(s);
    }

    /**
     * Writes the data URI prefix directly followed by the base64 font bytes.
     */
    private void appendFontData(TextBuilder b, String n, byte[] bytes) {
        b.append(n);
        b.append(Convert.toBase64String(bytes));
    }

    /**
     * Writes the registered linear gradients.
     * 
     * @param e The DOM parent.
     */
    private void collectLinearGradients(SvgDefs e) {

        for (KeyValuePair<String, LinearGradientEntry> entry : linearGradients) {
            if (emittedKeys.containsKey(entry.getKey()))
                continue;

            emittedKeys.addItem(entry.getKey(), entry.getValue());
            LinearGradientEntry p = entry.getValue();
            // This reverses the encoding of createLinearGradient: w is the doubled span and len the
            // start offset. For scaleX 819200 and scaleY 38, w is 200 and len is 38 * 200 / 256 =
            // 29.6875, so the offset comes back only to within 1/256 of the width.
            float w = p.scaleX / 4096.0F;
            double len = p.scaleY * w / 256.0F;
            // The start point lies len along the gradient direction and the end point half of w
            // further on, both rounded to whole numbers before toSvgCoord. For angle 0, w 200 and
            // len 29.6875 this gives x1 of about 30, y1 0 and x2 about 130.
            int x1 = TypeChecker.round(MathUtil.cos(p.angle / 180.0F * 3.141592653589793) * len, 14);
            int y1 = TypeChecker.round(len * MathUtil.sin(p.angle / 180.0F * 3.141592653589793), 14);
            double half = w / 2.0F;
            int x2 = TypeChecker.round(MathUtil.cos(p.angle / 180.0F * 3.141592653589793) * half, 14) + x1;
            int y2 = TypeChecker.round(half * MathUtil.sin(p.angle / 180.0F * 3.141592653589793), 14) + y1;

            SvgLinearGradient gradient = new SvgLinearGradient();
            gradient.setId(entry.getKey());
            gradient.setX1(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(x1)));
            gradient.setY1(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(y1)));
            gradient.setX2(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(x2)));
            gradient.setY2(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(y2)));
            gradient.setUnits(1);
            gradient.setFlags(0);

            appendGradientStops(gradient, p.stops);

            e.add(gradient);
        }
    }

    /**
     * Adds the gradient stops to a gradient element.
     * 
     * @param el The gradient element.
     * @param x The color stops.
     */
    private static void appendGradientStops(SvgGradient el,
                                            SortedList<Float, ArgbColor> x) {

        // Stops are written in the list's sorted order of offsets; stop opacity is set only for
        // alpha below 255.
        for (int i = 0; i < x.size(); i++) {
            ArgbColor color = x.getValues().get_Item(i).copy();
            SvgStop stop = new SvgStop();
            stop.setOffset(x.getKeys().get_Item(i));
            stop.setColor(new SvgColor(color.copy()));
            if ((color.getAlpha() & 0xff) < 255) {
                stop.setOpacity(SvgTextRenderer.getOpacityValue(color.copy()));
            }
            el.add(stop);
        }
    }

    /**
     * Lets the canvas decide between linking, embedding and skipping. For decision 0 the
     * controller supplies a URL for the id and index, the content is saved externally only when
     * that URL is not null, decision is changed to 2 and true is returned. For any other decision
     * it returns false and leaves the decision for the caller, where 1 means embed. The content
     * array is passed as both data arguments.
     */
    private boolean tryResolveLink(SVGOptions options, byte[] content, String mime, String extension, int index, String type, final int[] decision, final String[] url) {
        url[0] = null;
        ILinkEmbedController controller = options.getLinkEmbedController();
        int uniqueId = getCanvas().decideEmbedding(controller, content, content, type, mime, extension, decision);
        if (decision[0] == 0) {
            url[0] = controller.getUrl(uniqueId, index);

            if (url[0] != null)
                controller.saveExternal(uniqueId, content);

            decision[0] = 2;
            return true;
        } else
            return false;
    }

    /**
     * Checks whether picture should use the cropped image or uncropped image.
     * 
     * @return If {@code true} then cropped picture should be used for this image otherwise false.
     */
    private boolean shouldUseCroppedPicture(ImageEntry picture, SVGOptions opts) {
        return opts.getDeletePicturesCroppedAreas() || picture.originalData == null;
    }

    /**
     * An alpha pixel format sends the picture straight to PNG in collectPictures.
     */
    private boolean needsRasterization(final ImageSource image) {
        return ImageSource.isAlphaFormat(image.getPixelFormat());
    }

    /**
     * Looks the family up by exact name in the font faces and in the font names. Only a family
     * found in neither is passed to FontsLoader, and the result is true only when the loader finds
     * a file and returns font data. The file name found is left in actualNameLocal.
     */
    private boolean tryLoadFont(final String family, final String[] actualNameLocal, final byte[][] embeddedFontData) {

        actualNameLocal[0] = StringUtil.EMPTY;
        embeddedFontData[0] = null;
        // The anonymous predicates cast each element to the array's type in invoke and compare
        // names with StringUtil.areEqual.
        int index2 = ArrayUtil.findIndex(getFontFaces(), new Predicate() {
            public boolean matches(FontFaceInfo f) {
                return StringUtil.areEqual(f.getFamilyName(), family);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((FontFaceInfo) o);
            }
        });
        int index3 = ArrayUtil.findIndex(getFontNames(), new Predicate() {
            public boolean matches(String f) {
                return StringUtil.areEqual(f, family);
            }

            @Override
            public boolean invoke(Object o) {
                return matches((String) o);
            }
        });

        return index2 == -1 && index3 == -1 && FontsLoader.tryGetFontFile(family, actualNameLocal, embeddedFontData)
            && embeddedFontData[0] != null;
    }

    /**
     * Writes a style element with a @font-face rule for each used font that can be found.
     */
    private void collectFonts(SvgTextRenderer g, SvgDefs e) {
        // Nothing is written when text is vectorized or when external fonts handling is 2. Each
        // loadable family gets its own style element with one @font-face rule in CDATA.
        // writtenFonts holds font file names, so two families resolving to the same file produce
        // one rule.
        if (g.getSVGOptions()
            .getVectorizeText())
            return;
        if (g.getSVGOptions().getExternalFontsHandling() == 2)
            return;

        List<String> writtenFonts = new List<String>(fontFamilies.size());

        for (String family : fontFamilies) {

            final String[] actualNameLocal = new String[1];
            final byte[][] embeddedFontData = new byte[1][];

            boolean fontExists = tryLoadFont(family, actualNameLocal, embeddedFontData);
            String fontName = actualNameLocal[0];
            byte[] embedded = embeddedFontData[0];

            if (!fontExists || writtenFonts.containsItem(fontName))
                continue;

            byte[] ttf;
            byte[] woff;
            byte[] eotData;

            try {
                if (g.getSVGOptions().getExternalFontsHandling() == 1) {
                    // Without embedded data, the EOT and WOFF files are looked for beside the TTF
                    // by swapping the extension, so "arial.ttf" also tries "arial.eot" and
                    // "arial.woff"; a missing file yields null. With embedded data, all three hold
                    // the same bytes.
                    ttf = embedded != null ? embedded : loadFontFile(family, fontName);
                    eotData = embedded != null ? embedded : loadFontFile(family, StringUtil.replace(fontName,
                            ".ttf", ".eot"));
                    woff = embedded != null ? embedded : loadFontFile(family, StringUtil.replace(fontName,
                            ".ttf", ".woff"));
                } else {
                    ttf = null;
                    woff = null;
                    eotData = null;
                }
            } catch (IOException ex) {
                ImageStringHelper.handleException(ex);
                g.getSVGOptions().getWarningCallback();
                break;
            }

            TextBuilder builder = new TextBuilder();
            writeFontFace(g, builder, family);

            // With handling 0 the rule ends with a url() source: the embedded data through
            // writeFontSource when font faces were supplied, or just the font's file name
            // otherwise.
            if (g.getSVGOptions().getExternalFontsHandling() == 0) {
                builder.append(", ");
                builder.append("url(\"");
                if (getFontFaces().length > 0)
                    writeFontSource(g.getSVGOptions(), builder, embedded,
                        "data:application/x-font-ttf;charset=utf-8;base64,", "ttf");
                else
                    appendText(builder, PathUtils.getFileName(fontName));
                builder.append("\") format('truetype')}");
            } else {
                boolean isTtf = ttf != null;
                boolean isWoff = woff != null;
                boolean isEot = eotData != null;
                // The first available format wins in the order TTF, WOFF, EOT, and the data URI
                // prefix and extension are chosen to match it.
                String contentType = isTtf ? "data:application/x-font-ttf;charset=utf-8;base64,"
                        : isWoff ? "data:application/x-font-woff;charset=utf-8;base64,"
                                : isEot ? "data:application/vnd.ms-fontobject;charset=utf-8;base64,"
                                        : null;
                byte[] content = isTtf ? ttf
                        : isWoff ? woff : isEot ? eotData : null;
                String extension = isTtf ? "ttf"
                        : isWoff ? "woff" : isEot ? "eot" : null;

                writeFontSource(g.getSVGOptions(), builder, content, contentType, extension);
            }

            writtenFonts.addItem(fontName);

            XmlCDataNode content = new XmlCDataNode(StringUtil.format("<![CDATA[{0}]]>", builder), true);

            SvgElement style = new SvgElement("style");
            style.attributes.add("type", "text/css");
            style.add(content);
            e.add(style);
        }
    }

    /**
     * Writes the registered picture fills as patterns.
     * 
     * @param e The DOM parent.
     */
    private void collectShapes(SvgDefs e) {
        // Each picture fill becomes a pattern placed at the picture rectangle's position with a
        // tile the size of fromBounds. The tile holds a rectangle of the picture's size whose fill
        // references the picture group by id. A rotation, when the entry has one, becomes the
        // pattern transform.
        for (KeyValuePair<String, ShapeEntry> shape : shapes) {
            if (emittedKeys.containsKey(shape.getKey()))
                continue;

            emittedKeys.addItem(shape.getKey(), shape.getValue());
            ShapeEntry itemInfo = shape.getValue();

            SvgPattern pattern = new SvgPattern();
            pattern.setId(shape.getKey());
            pattern.setX(SvgLength.fromFloat(itemInfo.toBounds.getX()));
            pattern.setY(SvgLength.fromFloat(itemInfo.toBounds.getY()));
            pattern.setWidth(SvgLength.fromFloat(itemInfo.fromBounds.getWidth()));
            pattern.setHeight(SvgLength.fromFloat(itemInfo.fromBounds.getHeight()));
            pattern.setFlags(0);

            String updateStyle = PositionTracker.toTransformString(itemInfo.decor);
            if (updateStyle != null) {
                pattern.setPatternTransform(updateStyle);
            }

            SvgRect innerRect;
            innerRect = new SvgRect();
            innerRect.setWidth(SvgLength.fromFloat(itemInfo.toBounds.getWidth()));
            innerRect.setHeight(SvgLength.fromFloat(itemInfo.toBounds.getHeight()));
            innerRect.setFill(StringUtil.format("#{0}", itemInfo.gradientId));
            innerRect.setOpacity(new SvgNumber(0));

            pattern.add(innerRect);

            e.add(pattern);
        }
    }

    /**
     * Explicit gradient stops are returned as the same list. Otherwise two stops are built, the
     * fore color at 0 and the back color at 1. For one-color type 1, the back color is replaced by
     * a shade of the fore color that keeps the back color's alpha. Example with red channel 180:
     * degree 4 gives 180 * 4 / 9 = 80, and degree 14 becomes 5 and gives (75 * 5) / 10 + 180 = 217
     * in integer arithmetic.
     */
    private static SortedList<Float, ArgbColor> splitGradientStops(final ShapeRenderable pic2) {
        SortedList<Float, ArgbColor> x = pic2.getGradientStops();
        if (x == null) {
            ArgbColor color1 = pic2.getForeColor().copy();
            ArgbColor color2 = pic2.getBackColor().copy();
            // a one-color gradient darkens the color (degree below 10) or lightens it towards white
            if (pic2.getGradientColorType() == 1) {
                int degree = pic2.getGradientDegree();
                int red;
                int green;
                int blue;
                if (degree < 10) {
                    red = (color1.getRed() & 0xff) * degree / 9;
                    green = (color1.getGreen() & 0xff) * degree / 9;
                    blue = (color1.getBlue() & 0xff) * degree / 9;
                } else {
                    degree -= 9;
                    red = (255 - (color1.getRed() & 0xff)) * degree / 10 + (color1.getRed() & 0xff);
                    green = (255 - (color1.getGreen() & 0xff)) * degree / 10 + (color1.getGreen() & 0xff);
                    blue = (color1.getBlue() & 0xff) + (255 - (color1.getBlue() & 0xff)) * degree / 10;
                }
                ArgbColor.fromArgb(pic2.getBackColor().getAlpha() & 0xff, red, green, blue).copyTo(color2);
            }

            x = new SortedList<Float, ArgbColor>(2);
            x.set_Item(0f, color1.copy());
            x.set_Item(1f, color2.copy());
        }

        return x;
    }

    /**
     * Writes the registered pattern and texture tiles.
     * 
     * @param g The renderer.
     * @param e The SVG DOM parent.
     */
    private void collectTextures(SvgTextRenderer g, SvgDefs e) {
        for (KeyValuePair<String, PatternEntry> img : patternFills) {
            if (emittedKeys.containsKey(img.getKey()))
                continue;

            emittedKeys.addItem(img.getKey(), img.getValue());
            PatternEntry imgInfo = img.getValue();

            SvgPattern itemElem = new SvgPattern();
            itemElem.setId(img.getKey());
            // The tile size is the stored pixel size times the renderer's scale factor, the size
            // at which createPathGradient registered the picture.
            itemElem.setWidth(SvgLength.fromFloat(imgInfo.widthPx * g.getScaleFactor()));
            itemElem.setHeight(SvgLength.fromFloat(imgInfo.heightPx * g.getScaleFactor()));
            itemElem.setFlags(0);

            // A rotation stored with the entry becomes the pattern's transform; without one the
            // pattern is written untransformed.
            String style = PositionTracker.toTransformString(imgInfo.decoration);
            if (style != null) {
                itemElem.setTransform(style);
            }

            SvgRect protoElem;
            protoElem = new SvgRect();
            protoElem.setWidth(SvgLength.fromFloat(imgInfo.widthPx * g.getScaleFactor()));
            protoElem.setHeight(SvgLength.fromFloat(imgInfo.heightPx * g.getScaleFactor()));
            // fileName holds the id of the picture registered for the tile, so the rectangle is
            // filled with that picture group.
            protoElem.setFill(StringUtil.format("#{0}", imgInfo.fileName));

            itemElem.add(protoElem);
            e.add(itemElem);
        }
    }

    /**
     * Writes the registered radial gradients.
     * 
     * @param e The SVG DOM parent.
     */
    private void collectRadialGradients(SvgDefs e) {
        for (KeyValuePair<String, RadialGradientEntry> g : radialGradients) {
            if (emittedKeys.containsKey(g.getKey()))
                continue;

            emittedKeys.addItem(g.getKey(), g.getValue());
            RadialGradientEntry radGradInfo = g.getValue();
            // steps encodes the height-to-width ratio times 16, so scale is that ratio. The
            // center's y is divided by it and the scale(1, scale) transform stretches it back.
            // Example: steps 32 gives scale 2, so a center at y 100 is written as 50 and drawn at
            // 100. Only radiusX is written as the radius.
            float scale = radGradInfo.steps / 16.0F;
            float originY = radGradInfo.centerY / scale;

            SvgRadialGradient grad;
            grad = new SvgRadialGradient();
            grad.setId(g.getKey());

            grad.setX(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(radGradInfo.centerX)));
            grad.setY(SvgLength.fromFloat(SvgTextRenderer.toSvgCoord(originY)));

            grad.setWidth(SvgLength.fromFloat(SvgTextRenderer
                .toSvgCoord(radGradInfo.radiusX)));
            // A steps value of 16 means equal width and height, so no transform is needed.
            if (radGradInfo.steps != 16)
                grad.setTransform(StringUtil.concatObjects("scale(1, ", XmlConvert
                    .floatToText(scale), ')'));

            grad.setUnits(1);
            grad.setFlags(0);
            appendGradientStops(grad, radGradInfo.stops);
            e.add(grad);
        }
    }

    /**
     * Reads a font file.
     * 
     * @param family The name of font family.
     * @param fontPath The path of the font file.
     * @return The font file data, or {@code null} if there is no such file.
     */
    private byte[] loadFontFile(String family, String fontPath) {
        // Returns null when the file does not exist. Otherwise it reads the whole file with a
        // single read and throws an IOException naming the extension and family when fewer bytes
        // arrive than the file's length. The stream is closed and disposed in every case.
        boolean exists = FileHelper.exists(fontPath);
        LongStream file = null;
        byte[] fontData;

        if (exists) {
            try {
                file = FileHelper.openRead(fontPath);
                fontData = new byte[(int) file.getLength()];
                if (file.read(fontData, 0, fontData.length) != file.getLength())
                    throw new IOException(StringUtil.concat(StringUtil.toUpper(PathUtils
                        .getExtension(fontPath)), " font file content for '", family, "' font wasn't read correctly."));

            } finally {
                if (file != null) {
                    file.close();
                    file.dispose();
                }
            }
        } else {
            fontData = null;
        }

        return fontData;
    }

    /**
     * Writes the registered arrowheads as markers.
     * 
     * @param e The SVG DOM parent.
     */
    private void collectArrowheads(SvgDefs e) {
        for (KeyValuePair<String, LineEndEntry> arrowhead : arrowheads) {
            if (emittedKeys.containsKey(arrowhead.getKey()))
                continue;

            emittedKeys.addItem(arrowhead.getKey(), arrowhead.getValue());
            LineEndEntry info = arrowhead.getValue();
            // Length and width codes become marker units of 2^n + 1, so codes 0, 1 and 2 give 2, 3
            // and 5.
            int lengthUnits = (1 << info.length) + 1;
            int widthUnits = (1 << info.width) + 1;
            float lineWidth;
            // Line widths below 1 are treated as 1, so thin lines still get a visible marker.
            if (info.size > 1.0F) {
                lineWidth = info.size;
            } else {
                lineWidth = 1.0F;
            }

            SvgMarker arrow = new SvgMarker();
            arrow.setId(arrowhead.getKey());
            arrow.setMarkerUnits("userSpaceOnUse");
            // The marker box is 12 by 7 line widths, and the viewBox starts at minus half of each
            // so that the origin sits at its center.
            float markerWidth = 12.0F * lineWidth;
            arrow.setMarkerWidth(SvgLength.fromFloat(markerWidth));
            float markerHeight = 7.0F * lineWidth;
            arrow.setMarkerHeight(SvgLength.fromFloat(markerHeight));
            arrow.setViewBox(new SvgViewBox(-6.0F * lineWidth, -3.5F * lineWidth, markerWidth, markerHeight));
            arrow.setOrient("auto");
            // The crop offset shifts the marker along the line, negated for start markers so that
            // both ends move the same way relative to the line.
            float delta = info.atStart ? -info.cropOffset : info.cropOffset;
            TextBuilder pathData = new TextBuilder();
            byte type = info.type;
            SvgElement shape;
            // Styles 1, 2, 3 and 5 take their outline from LineFormatState.buildArrowPath. The
            // outline is turned a quarter turn, in opposite directions for start and end markers,
            // and shifted by delta.
            if (type == 1 || type == 2 || type == 3 || type == 5) {
                float[] offset = {0.0F};
                LineGeometry path = LineFormatState.buildArrowPath(info.type, info.length, info.width, offset);
                TransformMatrix rotation;
                if (info.atStart) {
                    rotation = new TransformMatrix(0.0F, 1.0F, -1.0F, 0.0F, delta, 0.0F);
                } else {
                    rotation = new TransformMatrix(0.0F, -1.0F, 1.0F, 0.0F, delta, 0.0F);
                }
                path.transform(rotation);
                // Scaling after the transform also multiplies the shift, so a delta of 3 on a line
                // of width 2 ends up 6 units from the origin.
                if (path.getPointCount() > 0 && lineWidth > 1.0F) {
                    PointF2[] points = (PointF2[]) ArrayUtil.unbox(ArrayUtil.createInstance(
                        TypeChecker.typeOf(PointF2.class), path.getPointCount()));
                    for (int i = 0; i < path.getPointCount(); i++) {
                        points[i] = new PointF2(path.getPoints()[i].getX() * lineWidth,
                            path.getPoints()[i].getY() * lineWidth);
                    }
                    path = new LineGeometry(points, path.getTypes(), path.getFillMode());
                }
                SvgPathWriter.writePath(path, pathData, pathData);
                // type 5 is drawn as an outline, the others are filled
                if (info.type == 5) {
                    shape = createPathElement(pathData.toString(), new Nullable<ArgbColor>(),
                        new Nullable<ArgbColor>(info.color.copy()));
                    shape.setStrokeWidth(SvgLength.fromFloat(lineWidth));
                    shape.setStrokeLineJoin(1);
                } else {
                    shape = createPathElement(pathData.toString(), new Nullable<ArgbColor>(info.color.copy()),
                        new Nullable<ArgbColor>());
                }
            } else if (type == 4) {
                // Style 4 is a filled ellipse with radii of half the length and width units times
                // the line width. Example: length 1 and width 2 on a line of width 3 give rx 4.5
                // and ry 7.5. cx is written only when the shift is larger than 0.1.
                SvgEllipse ellipse = new SvgEllipse();
                shape = ellipse;
                if (MathUtil.abs(delta) > 0.1) {
                    ellipse.setCx(SvgLength.fromFloat(delta));
                }
                ellipse.setRx(SvgLength.fromFloat(lengthUnits * lineWidth * 0.5F));
                ellipse.setRy(SvgLength.fromFloat(widthUnits * lineWidth * 0.5F));
                ArgbColor color = info.color.copy();
                ellipse.setFill(new SvgColor(color.copy()).toString());
                if ((color.getAlpha() & 0xff) < 255) {
                    ellipse.setFillOpacity(SvgTextRenderer.getOpacityValue(color.copy()));
                }
            } else {
                // Any other style yields a marker with no content.
                shape = null;
            }

            if (shape != null) {
                arrow.add(shape);
            }
            e.add(arrow);
        }

        for (KeyValuePair<String, LineEndEntry> arrowhead : arrowheads) {
            if (emittedKeys.containsKey(arrowhead.getKey()))
                continue;

            emittedKeys.addItem(arrowhead.getKey(), arrowhead.getValue());
            String text = arrowhead.getValue().toString();
            SvgRect use = new SvgRect();
            use.setFill(StringUtil.format("#{0}", text));
            SvgGroup definition = new SvgGroup();
            definition.setId(arrowhead.getKey());
            definition.add(use);
            e.add(definition);
        }
    }

    /**
     * Writes all registered definitions.
     */
    final SvgDefs buildDefinitions(SvgTextRenderer g) {
        // Each collect method writes only entries whose key is not yet in emittedKeys and then
        // marks them, so a later call after more rendering adds just the new definitions.
        SvgDefs defs = new SvgDefs();
        collectPictures(g, defs);
        collectLinearGradients(defs);
        collectRadialGradients(defs);
        collectTextures(g, defs);
        collectShapes(defs);
        collectArrowheads(defs);
        collectFonts(g, defs);
        return defs;
    }

    /**
     * @return The graphics.
     */
    final DefaultCanvas getCanvas() {
        return context;
    }

    /**
     * Registers a picture of a presentation image and returns its id.
     */
    final String addImage(SvgTextRenderer g, PPImage img, float w, float h, RectangleF r) {
        // The id is tied to the text form of the image's sync lock, so drawing the same image
        // again reuses its id. The content type's position in imageMimeTypes picks WMF, EMF or
        // JPEG; any other type is treated as PNG. The entry is marked as cropped, so its viewBox
        // uses r.
        String picId = getOrCreateId(img.getSyncLock().toString(), nextPictureId());
        int contentTypeIndex = imageMimeTypes.indexOf(img.getContentType());
        ImageEncoding picFormat;
        switch (contentTypeIndex) {
            case 0:
                picFormat = ImageEncoding.getWmf();
                break;
            case 1:
                picFormat = ImageEncoding.getEmf();
                break;
            case 2:
                picFormat = ImageEncoding.getJpeg();
                break;
            default:
                picFormat = ImageEncoding.getPng();
                break;
        }
        RenderedImage pic = new RenderedImage(img.getBinaryData());
        addPicture(g, picId, pic, null, new SizeF(w, h),
            r.copy(), true, picFormat);
        return picId;
    }

    /**
     * Registers a pattern fill and returns its key.
     */
    final String createPathGradient(SvgTextRenderer g, ShapeRenderable pic2) {
        // Only fill type 3 is handled; other fills return an empty key.
        if (pic2.getFillType() != 3)
            return "";

        PositionTracker transform2 = null;
        if (pic2.getRotationDegrees() != 0.0F) {
            transform2 = PositionTracker.create(pic2.getRotationDegrees(), pic2.getCenter().getX(), pic2.getCenter().getY());
        }
        if (pic2.getFillType() == 3) {
            float[] view = g.getTransform().getElements();
            // Only the linear part of the renderer's transform is examined. A skewed, non-identity
            // one is normalized and used when the shape has no rotation of its own.
            TransformMatrix cst = new TransformMatrix(view[0], view[1], view[2], view[3], 0.0F, 0.0F);
            if (!cst.isIdentity() && cst.isSkewed()) {
                cst.normalize();
                if (transform2 == null) {
                    transform2 = new PositionTracker(cst, 4);
                }
            }
        }

        final String key, suffix2;
        String suffix = PositionTracker.suffixOf(transform2);
        // The transform suffix is made safe for an id: "-" becomes "m", ")" is dropped and "."
        // becomes "dot", so a suffix "a-1.5)" becomes "_am1dot5".
        if (suffix.length() != 0) {
            suffix2 = StringUtil.concat("_",
                StringUtil.replace(StringUtil.replace(StringUtil.replace(suffix, "-", "m"), ")",
                    StringUtil.EMPTY), ".", "dot"));
        } else
            suffix2 = suffix;
        // The key combines the pattern style number, the fore and back colors as ARGB hex and the
        // transform suffix, so equal patterns share one tile.
        key =
            StringUtil.concatObjects(String.valueOf(pic2
                .getPatternStyle()), '_', ByteUtil.format(pic2.getForeColor()
                .getAlpha(), "x2"), ByteUtil.format(pic2
                .getForeColor().getRed(), "x2"), ByteUtil.format(pic2
                .getForeColor().getGreen(), "x2"), ByteUtil.format(pic2
                .getForeColor().getBlue(), "x2"), '_', ByteUtil.format(pic2.getBackColor()
                .getAlpha(), "x2"), ByteUtil.format(pic2.getBackColor().getRed(),
                "x2"), ByteUtil.format(pic2.getBackColor().getGreen(), "x2"),
                ByteUtil.format(pic2.getBackColor().getBlue(), "x2"), suffix2);
        // The tile picture is registered once per key, at the pattern bitmap's size times the
        // renderer's scale factor, while the entry keeps the unscaled pixel size.
        String id = getOrCreateId(key, nextPictureId());
        if (!patternFills.containsKey(key)) {
            ImageSource bmp = pic2.getPatternImage();
            addPictureAt(g, id, new RenderedImage(bmp),
                bmp.getWidth() * g.getScaleFactor(), bmp.getHeight()
                    * g.getScaleFactor(), ImageEncoding.getPng());
            patternFills.set_Item(key,
                new PatternEntry(id, bmp.getWidth(), bmp.getHeight(), transform2));
        }
        return key;
    }

    /**
     * Registers a picture fill and returns its key.
     */
    final String createTextureFill(SvgTextRenderer g, ShapeRenderable shadeFormat, LineGeometry plot) {
        // Only picture fills of type 4 are handled; others return an empty string.
        if (shadeFormat.getFillType() != 4)
            return StringUtil.EMPTY;

        String oldId, id;

        oldId = shadeFormat.getSourceName();
        // The picture id is bound to the fill's source name, so the same source shares one id.
        id = getOrCreateId(oldId, nextPictureId());

        RectangleF rect = roundBounds(shadeFormat.getBounds().copy()).copy();
        RectangleF actualRect = roundBounds(shadeFormat.getFillBounds().copy()).copy();
        RenderedImage originalImage = shadeFormat.getRenderedImage();
        ImageSource imageBuffer = originalImage == null ? null : originalImage.getSource();

        RenderedImage croppedImage;
        // When the shape is exactly the size of the fill bounds, a deep copy of the source image
        // is used, or the rendered image itself when it has no source. Otherwise the part of the
        // image inside the fill bounds is redrawn into a new bitmap.
        if (shadeFormat.getShape().getHeight() == shadeFormat.getFillBounds().getHeight()
            && shadeFormat.getShape().getWidth() == shadeFormat.getFillBounds().getWidth()) {
            croppedImage =
                imageBuffer != null ? new RenderedImage((ImageSource) imageBuffer.deepClone())
                    : shadeFormat.getRenderedImage();
        } else {
            if (imageBuffer == null)
                throw new NullReferenceException("Image couldn't be empty.");

            int transparent;

            transparent = imageBuffer.getPixelFormat();
            if (transparent < 2498570)
                transparent = 2498570;

            SizeF toSize =
                resolveSize(imageBuffer, shadeFormat, shadeFormat.getOwner()
                    .textures.getScale(), rect.getWidth(), rect.getHeight()).copy();
            // a small image is not scaled up
            if (imageBuffer.getWidth() <= toSize.getWidth()
                && imageBuffer.getHeight() <= toSize.getHeight())
                FrameSize.toSizeF(imageBuffer.getSize()).copyTo(toSize);

            // Metafile sources are rendered from their bytes at the target size instead of being
            // drawn into a bitmap.
            if (TypeChecker.isTypeOf((Object) imageBuffer, MetafileImage.class)) {
                croppedImage =
                    new RenderedImage(ImageUtils.renderDefault(originalImage.getBytes(), new RectangleF(
                        new PointF2(0.0F, 0.0F), toSize.copy())));
            } else {
                ImageSource bmp =
                    new Bitmap2(TypeChecker.round(Float.valueOf(toSize
                        .getWidth()), 13), TypeChecker.round(Float.valueOf(toSize.getHeight()), 13),
                        transparent);
                ImageWrapper gfx = ImageWrapper.of(bmp);
                try {
                    RectangleF rect2 = new RectangleF(0.0F, 0.0F,
                        TypeChecker.round(Float.valueOf(toSize.getWidth()), 13),
                        TypeChecker.round(Float.valueOf(toSize.getHeight()), 13));
                    gfx.setTextQuality(7);
                    // Draws the fill-bounds part of the source so that it covers the whole new
                    // bitmap.
                    gfx.drawImageBounds(imageBuffer, rect2.copy(), shadeFormat.getFillBounds()
                        .copy(), 2);
                } finally {
                    if (gfx != null)
                        gfx.dispose();
                }

                // A JPEG source whose fill bounds lie inside the image is encoded back to JPEG at
                // the configured quality, and the bitmap is disposed once encoded. Otherwise the
                // bitmap itself becomes the cropped image.
                if (Guid.areEqual(imageBuffer.getRawFormat().getId(), ImageEncoding
                    .getJpeg().getId())
                    && shadeFormat.getFillBounds().getWidth() <= imageBuffer.getWidth()
                    && shadeFormat.getFillBounds().getHeight() <= imageBuffer.getHeight()) {
                    MemoryStream stream = new MemoryStream();
                    try {
                        EncoderParameters encoderParams = new EncoderParameters();
                        encoderParams.getParams()[0] =
                            new BufferHandle(FormatId.QUALITY, g.getSVGOptions()
                                .getJpegQuality());
                        bmp.save(stream, jpegEncoder, encoderParams);
                        croppedImage = new RenderedImage(stream.toArray());
                    } finally {
                        stream.dispose();
                        bmp.dispose();
                    }
                } else {
                    croppedImage = new RenderedImage(bmp);
                }
            }
        }

        // With a fill overlay effect and a path, the shape is rendered onto a bitmap the size of
        // the renderer. Only a RenderedCanvas result replaces the cropped image, and the rendered
        // shape is disposed either way.
        if (shadeFormat.getEffectFormat() != null && shadeFormat.getEffectFormat().getFillOverlayEffect() != null && plot != null) {
            Canvas2 shape = null;
            try {
                shape = new ShapeBuilder(shadeFormat, plot,
                    new TextShapeRenderer(new Bitmap2(g.getWidth(), g.getHeight(), 139273), g.getWidth(),
                        g.getHeight())).createScaledShape();
                if (TypeChecker.isTypeOf(shape, RenderedCanvas.class)) {
                    croppedImage = new RenderedImage(((RenderedCanvas) shape).getOutputImage());
                }
            } finally {
                if (shape != null)
                    shape.dispose();
            }
        }

        // addPicture may hand back a different id than id when that id already holds other data,
        // so the fill references pictId.
        String pictId =
            addPicture(g, id, croppedImage, originalImage, rect.getSize().copy(),
                actualRect.copy(), false, ImageEncoding.getPng());

        String suffix;
        PositionTracker tm = null;
        if (shadeFormat.getRotationDegrees() != 0.0F) {
            tm = PositionTracker.create(shadeFormat.getRotationDegrees(), shadeFormat.getCenter().getX(), shadeFormat.getCenter().getY());
        }
        suffix = PositionTracker.suffixWithFormat(tm, "_{0}");
        // The content key joins the source name, the rounded rectangle and the rotation suffix,
        // for example starting "im_img7_10_20_300_200". It maps to an id with the "page{n}-im"
        // prefix, and that id is what shapes is keyed by and what this method returns.
        String key =
            getOrCreateId(StringUtil.concat("im_", oldId, "_", XmlConvert.floatToText(rect
                .getX()), "_", XmlConvert.floatToText(rect.getY()), "_", XmlConvert
                .floatToText(rect.getWidth()), "_", XmlConvert.floatToText(rect
                .getHeight()), suffix), StringUtil.format("page{0}-im", getPageIndex()));

        if (!shapes.containsKey(key)) {
            if (plot != null) {
                // The path's bounds under the graphics transform set the tile size. When either
                // side exceeds the picture rectangle, both sides are rounded half up before
                // roundBounds.
                RectangleF ge = plot.getBounds(g.getGraphics().getTransform()).copy();
                if (ge.getWidth() > rect.getWidth() || ge.getHeight() > rect.getHeight()) {
                    ge.setWidth((float) MathUtil.floor(ge.getWidth() + 0.5F));
                    ge.setHeight((float) MathUtil.floor(ge.getHeight() + 0.5F));
                }
                shapes.set_Item(
                    key,
                    new ShapeEntry(pictId, roundBounds(ge.copy())
                        .copy(), rect.copy(), tm));
            } else {
                shapes.set_Item(
                    key,
                    new ShapeEntry(pictId, rect
                        .copy(), rect.copy(), tm));
            }
        }

        return key;
    }

    /**
     * Registers an arrowhead marker and returns its key, or "none" for a line end without one.
     * 
     * @param offset Receives the length by which the line is cropped.
     */
    final String createMarker(SvgTextRenderer g, LineFormatState fillFormat,
                               boolean start, float[] offset) {

        // The crop offset defaults to 0, so a line end without an arrowhead is not shortened.
        offset[0] = 0f;

        byte type = start ? fillFormat.getBeginArrowheadStyle() : fillFormat
            .getEndArrowheadStyle();

        if (type == 0)
            return "none";

        byte length =
            start
                ? fillFormat.getBeginArrowheadLength()
                : fillFormat.getEndArrowheadLength();

        byte width =
            start
                ? fillFormat.getBeginArrowheadWidth()
                : fillFormat.getEndArrowheadWidth();

        ArgbColor color = fillFormat.getFillSource().copy();

        // The descriptive key holds the end ("ms_" or "me_"), the style name, length x width, the
        // line width and the ARGB color in hex. It maps to an "ah" id, which keys arrowheads and
        // is returned, so equal arrowheads share one marker.
        String key =
            getOrCreateId(StringUtil.concatObjects(start ? "ms_" : "me_", EnumUtil.getName(
                LineArrowheadStyle.class, type), '_', Int32Util.toText(length), 'x',
                Int32Util.toText(width), '_', FloatChecks.toText((float) fillFormat
                    .getWidth()), '_', ByteUtil.format(color.getAlpha(), "x2"), ByteUtil
                    .format(color.getRed(), "x2"), ByteUtil.format(color.getGreen(),
                    "x2"), ByteUtil.format(color.getBlue(), "x2")), "ah");

        if (arrowheads.containsKey(key)) {
            // A marker seen before reports the crop offset stored when it was first registered.
            offset[0] = arrowheads.get_Item(key).cropOffset;
            return key;
        }

        // buildArrowPath is called here only to fill in the crop offset; when cropping is disabled
        // the offset stays 0, and that 0 is what the marker stores.
        if (!g.getSVGOptions().getDisableLineEndCropping())
            LineFormatState.buildArrowPath(type, length, width, offset);

        arrowheads.set_Item(
            key,
            new LineEndEntry(type, length, width, start, color.copy(), (float) fillFormat
                .getWidth(), offset[0]));
        return key;
    }

    /**
     * The key is "lg_", the stop colors, the angle, and scaleX and scaleY in hex. For angle 45,
     * scaleX 819200 and scaleY 38 it ends "_45_c8000_26". The first entry registered for a key is
     * kept and later equal ones are dropped.
     */
    final String registerLinearGradient(LinearGradientEntry radGradInfo) {
        String key =
            StringUtil.concatObjects("lg_", getColorIndexText(radGradInfo.stops),
                '_', XmlConvert.intToText(radGradInfo.angle), '_', Int32Util
                    .format(radGradInfo.scaleX, "x"),
                    '_', Int32Util.format(radGradInfo.scaleY, "x"));
        if (!linearGradients.containsKey(key))
            linearGradients.set_Item(key, radGradInfo);
        return key;
    }

    /**
     * The key is "rg_", the stop colors, the center, both radii and steps in hex. The first entry
     * for a key is kept, and the key itself is used as the gradient id.
     */
    final String registerRadialGradient(RadialGradientEntry radGradInfo) {
        String key =
            StringUtil.concatObjects("rg_", getColorIndexText(radGradInfo.stops),
                '_', XmlConvert.intToText(radGradInfo.centerX), '_', XmlConvert
                    .intToText(radGradInfo.centerY),
                '_', XmlConvert.intToText(radGradInfo.radiusX), '_', XmlConvert.intToText(
                    radGradInfo.radiusY), '_', Int32Util.format(radGradInfo.steps, "x"));
        if (!radialGradients.containsKey(key))
            radialGradients.set_Item(key, radGradInfo);
        return key;
    }

    /**
     * Registers a gradient fill as a linear or radial gradient and returns its key.
     */
    final String createLinearGradient(ShapeRenderable fillFormat) {
        if (fillFormat.getFillType() != 2)
            throw new InvalidOperationException(
                "saving of gradient for nongradient fill called");

        // The gradient angle is turned by -90 degrees and by the shape's own rotation.
        float angle = fillFormat.getGradientAngle() - 90 + fillFormat.getRotationDegrees();
        SortedList<Float, ArgbColor> x = splitGradientStops(fillFormat);

        if (fillFormat.getGradientShape() == 1) {
            // A direction of 180 degrees or more is folded back by 180 with the stops reversed
            // (offset k becomes 1 - k), so keys only see directions in [0, 180). Example: gradient
            // angle 0 without rotation gives -90, which becomes 270 and then 90 with reversed
            // stops.
            float direction = angle % 360.0F;
            if (direction < 0.0F)
                direction += 360.0F;

            SortedList<Float, ArgbColor> stops;
            if (direction >= 180.0F) {
                direction -= 180.0F;
                int count = x.size();
                stops = new SortedList<Float, ArgbColor>(count);
                for (int i = 0; i < count; i++)
                    stops.addItem(Float.valueOf(1.0F - x.getKeys().get_Item(i).floatValue()),
                        x.getValues().get_Item(i).copy());
            } else {
                stops = x;
            }

            float roundedAngle = TypeChecker.round(direction / 1.0F + 0.5F, 13) * 1.0F;
            RectangleF bounds = fillFormat.getGradientTransform()
                .transformRect(fillFormat.getBounds().copy()).copy();
            float left, width2;
            // With a rotation above 0.1 degree, the four corners are first rotated back around the
            // shape's center. Their projections along the rounded direction then give the smallest
            // (left) and largest (width2) values.
            if (MathUtil.abs(fillFormat.getRotationDegrees()) > 0.1) {
                PointF2[] points =
                    new PointF2[] { new PointF2(bounds.getLeft(), bounds.getTop()),
                        new PointF2(bounds.getRight(), bounds.getTop()),
                        new PointF2(bounds.getRight(), bounds.getBottom()),
                        new PointF2(bounds.getLeft(), bounds.getBottom()) };
                TransformMatrix rm = new TransformMatrix();
                rm.rotateAt(-fillFormat.getRotationDegrees(), fillFormat.getCenter().copy());
                rm.transformPoints(points);
                left = rotateX(points[0].getX(), points[0].getY(), roundedAngle);
                width2 = left;
                for (int i = 1; i < points.length; i++) {
                    float y = rotateX(points[i].getX(), points[i].getY(), roundedAngle);
                    if (left > y)
                        left = y;
                    if (width2 < y)
                        width2 = y;
                }
            } else {
                // The same minimum and maximum over the four corners, unrolled: left keeps the
                // smallest projection and width2 ends with the largest.
                float left2 = rotateX(bounds.getLeft(), bounds.getTop(), roundedAngle);
                float right =
                    rotateX(bounds.getRight(), bounds.getTop(), roundedAngle);
                if (left2 > right)
                    left = right;
                else
                    left = left2;
                if (left2 < right)
                    left2 = right;

                float left3 =
                    rotateX(bounds.getRight(), bounds.getBottom(), roundedAngle);
                if (left > left3)
                    left = left3;
                if (left2 < left3)
                    left2 = left3;

                width2 =
                    rotateX(bounds.getLeft(), bounds.getBottom(), roundedAngle);
                if (left > width2)
                    left = width2;
                if (!(left2 < width2))
                    width2 = left2;
            }

            // The encoded width is twice the projected span, and the start offset is brought into
            // [0, width). Example: a span of 100 starting at 29.7 gives scaleX 4096 * 200 = 819200
            // and scaleY 29.7 / 200 * 256, about 38.
            float width = (width2 - left) * 2.0F;
            float remainder = left % width;
            float slideIndex = remainder < 0.0F ? remainder + width : remainder;

            return registerLinearGradient(new LinearGradientEntry(TypeChecker.round(roundedAngle,
                13), stops, TypeChecker.round(MathUtil.round(4096.0F * width), 14), TypeChecker
                .round(MathUtil.round(slideIndex / width * 256.0F), 14)));
        }
        // Radial and rectangular shapes: a zero or negative width is replaced by 1. steps is the
        // height-to-width ratio times 16, rounded, or 1 when that rounds to 0. For a 200 wide, 100
        // high frame, steps is 8 and scaleX is 0.5.
        RectangleF framePlot = fillFormat.getBounds().copy();
        if (framePlot.getWidth() <= 0.0F)
            framePlot.setWidth(1.0F);

        int steps = 1;
        int ratio = TypeChecker.round(framePlot.getHeight() / framePlot.getWidth() * 16.0F, 13);
        if (ratio != 0)
            steps = ratio;

        float scaleX = steps / 16.0F;
        float beginColor;
        float endColor;
        // Shapes 2 to 5 center the gradient on the top-left, top-right, bottom-left and
        // bottom-right corner; any other shape uses the center of the transformed bounds.
        switch (fillFormat.getGradientShape()) {
            case 2:
                beginColor = framePlot.getLeft();
                endColor = framePlot.getTop();
                break;
            case 3:
                beginColor = framePlot.getRight();
                endColor = framePlot.getTop();
                break;
            case 4:
                beginColor = framePlot.getLeft();
                endColor = framePlot.getBottom();
                break;
            case 5:
                beginColor = framePlot.getRight();
                endColor = framePlot.getBottom();
                break;
            default:
                RectangleF rectColor = fillFormat.getGradientTransform()
                    .transformRect(framePlot.copy()).copy();
                beginColor = (rectColor.getLeft() + rectColor.getRight()) / 2.0F;
                endColor = (rectColor.getTop() + rectColor.getBottom()) / 2.0F;
                break;
        }
        int vertices = 4;
        float k0;
        float k1;
        // A gradient path of at least three points is measured instead of the frame corners, and
        // its point count sets the divisor for the average radius.
        if (fillFormat.getGradientPath() != null
            && fillFormat.getGradientPath().getPointCount() >= 3) {
            PointF2[] points = fillFormat.getGradientPath().getPoints();
            k1 = 0.0F;
            k0 = 0.0F;
            for (int i = 0; i < points.length; i++) {
                float dis = distance(beginColor, endColor, points[i].getX(), points[i].getY(), scaleX);
                if (dis > k0)
                    k0 = dis;
                k1 += dis;
            }
            vertices = points.length;
        } else {
            // The four corner distances give the largest (k0) and their sum (k1). Example: a 200
            // by 100 frame centered at (100, 50) with scaleX 0.5 gives about 141.4 for every
            // corner, so both radii are about 141.
            float g0 =
                distance(beginColor, endColor, framePlot.getLeft(), framePlot.getTop(),
                    scaleX);
            float sum = 0.0F + g0;
            float g1 =
                distance(beginColor, endColor, framePlot.getRight(), framePlot.getTop(),
                    scaleX);
            if (g1 > g0)
                g0 = g1;
            sum += g1;
            g1 = distance(beginColor, endColor, framePlot.getRight(), framePlot
                .getBottom(), scaleX);
            sum += g1;
            if (g1 > g0)
                g0 = g1;
            k0 = distance(beginColor, endColor, framePlot.getLeft(), framePlot
                .getBottom(), scaleX);
            k1 = sum + k0;
            if (!(k0 > g0))
                k0 = g0;
        }

        return registerRadialGradient(new RadialGradientEntry(x, TypeChecker.round(beginColor + 0.5, 14),
            TypeChecker.round(endColor + 0.5, 14), TypeChecker.round(k0 + 0.5, 14),
            TypeChecker.round(k1 / vertices + 0.5, 14), steps));
    }

    /**
     * Registers a path gradient fill as a linear or radial gradient and returns its key.
     */
    final String createTriangleGradient(ShapeRenderable fillFormat,
                                      PointF2 centerColor, PointF2 borderColor, PointF2 evalVector,
                                      RectangleF evalBounds) {

        // (dx, dy) runs from evalVector to the nearest point on the line through borderColor and
        // centerColor, and k is the signed ratio for that step. Example: border (0, 0), center
        // (10, 0) and eval point (5, 5) give k = -0.5 and (dx, dy) = (0, -5).
        float evalX = centerColor.getX() - borderColor.getX();
        float evalY = centerColor.getY() - borderColor.getY();
        float k = ((evalVector.getX() - borderColor.getX()) * evalY - (evalVector
            .getY() - borderColor.getY())
            * evalX)
            / (evalY * evalY + evalX * evalX);
        float dx = -evalY * k;
        float dy = evalX * k;
        // The gradient angle is the direction of (dx, dy), rounded to whole degrees; unlike
        // createLinearGradient it is not folded into [0, 180).
        float angle = TypeChecker.round(MathUtil.round((float) (MathUtil.atan2(dy, dx) * 180.0
            / 3.141592653589793) / 1.0F), 14) * 1.0F;
        float left2 = rotateX(evalVector.getX(), evalVector.getY(), angle);
        float right =
            rotateX(evalVector.getX() + dx, evalVector.getY() + dy, angle);
        float left;
        if (left2 > right)
            left = right;
        else
            left = left2;
        // As in createLinearGradient, the span between the two projections is doubled and the start
        // offset is brought into [0, width).
        float width = ((!(left2 < right) ? left2 : right) - left) * 2.0F;

        // Continuing the example: the angle is -90, the projections are -5 and 0, so width is 10
        // and the offset -5 becomes 5, encoded as scaleX 40960 and scaleY 128.
        float slideIndex = left % width;
        if (slideIndex < 0.0F)
            slideIndex += width;

        // Gradient mode 2 writes a radial gradient centered on evalVector. Its radius is the
        // distance to centerColor, measured with the bounds' height-to-width ratio; a result that
        // is not positive counts as 0. The bounds ratio times 16 gives steps.
        if (fillFormat.getGradientMode() == 2) {
            float endColor = distance(evalVector.getX(), evalVector.getY(), centerColor
                .getX(), centerColor.getY(), evalBounds.getHeight() / evalBounds.getWidth());
            float k0 = !(endColor > 0.0F) ? 0.0F : endColor;

            SortedList<Float, ArgbColor> x = splitGradientStops(fillFormat);
            return registerRadialGradient(new RadialGradientEntry(x, TypeChecker.round(
                evalVector.getX() + 0.5, 14), TypeChecker.round(evalVector.getY() + 0.5, 14),
                TypeChecker.round(k0 + 0.5, 14), 0, TypeChecker.round(evalBounds.getHeight()
                    / evalBounds.getWidth() * 16.0F, 13)));
        }

        SortedList<Float, ArgbColor> x = splitGradientStops(fillFormat);
        return registerLinearGradient(new LinearGradientEntry(TypeChecker.round(angle, 13), x,
            TypeChecker.round(MathUtil.round(4096.0F * width), 14),
            TypeChecker.round(MathUtil.round(slideIndex / width * 256.0F), 14)));
    }

    /**
     * Gets the next unique id with the given prefix.
     */
    final String nextUniqueId(String id) {
        // Always hands out the next number for the prefix without recording a key, so the first
        // two calls with "page0-pic" give "page0-pic1" and "page0-pic2".
        Integer[] num = {0};
        idCounters.tryGetValue(id, num);
        int next = num[0] + 1;
        idCounters.set_Item(id, next);
        return StringUtil.concat(id, Int32Util.toText(next));
    }

    /**
     * Gets the id assigned to the key, assigning a new one with the given prefix if needed.
     */
    final String getOrCreateId(String key, String prefix) {
        // A known key returns its stored id whatever prefix is passed; the prefix only matters
        // when a new id is made. Because the map outlives reset, an id can keep the page number
        // from the document where its key first appeared.
        String[] id = new String[1];
        if (!resourceIds.tryGetValue(key, id)) {
            Integer[] num = {0};
            idCounters.tryGetValue(prefix, num);
            int next = num[0] + 1;
            idCounters.set_Item(prefix, next);
            id[0] = StringUtil.concat(prefix, Int32Util.toText(next));
            resourceIds.set_Item(key, id[0]);
        }

        return id[0];
    }

    /**
     * Sets current page index.
     * 
     * @param value Current page index.
     */
    public final void setPageIndex(int value) {
        pageIndex = value;
    }

    /**
     * Walks the pictures in dictionary order, adding up the byte length of each cropped picture
     * held as bytes; pictures held as sources count as 0. A picture that would bring the running
     * total to maxCacheSize or more is marked and not counted, so later smaller ones can still
     * fit. Example with a limit of 100: sizes 60, 50 and 30 keep 60 and 30 and remove 50. Image
     * sources of removed pictures are disposed.
     */
    public final void evictOldest(long maxCacheSize) {
        List<String> oldKeys = new List<String>();
        long estimatedCacheSize = 0L;

        for (KeyValuePair<String, ImageEntry> kvp : pictures) {
            ImageEntry currentPic = kvp.getValue();
            long currentPicSize = (currentPic.croppedData.hasBytes() && currentPic.croppedData.getBytes() != null ? currentPic.croppedData.getBytes().length : 0) + estimatedCacheSize;

            if (currentPicSize >= maxCacheSize) {
                oldKeys.addItem(kvp.getKey());
                continue;
            }

            estimatedCacheSize = currentPicSize;
        }

        for (String key : oldKeys) {
            if (pictures.get_Item(key).croppedData.hasSource()) {
                pictures.get_Item(key).croppedData.getSource().dispose();
            }

            pictures.removeItemByKey(key);
        }
    }

    public final void setFontFaces(FontFaceInfo[] value) {
        fontFaces = value;
    }

    public final void setFontNames(String[] value) {
        fontNames = value;
    }

    public final FontFaceInfo[] getFontFaces() {
        return fontFaces;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    /**
     * Registers a tiled picture fill as a pattern and returns its key, or an empty string.
     */
    final String createPattern(SvgTextRenderer g, ShapeRenderable shadeFormat) {
        // Only tiled picture fills (fill type 4 with picture fill mode 0) are handled; others
        // return an empty string.
        if (shadeFormat.getFillType() != 4 || shadeFormat.getPictureFillMode() != 0)
            return "";

        String oldId, id;
        oldId = shadeFormat.getSourceName();
        id = getOrCreateId(oldId, nextPictureId());
        RectangleF rect = shadeFormat.getTileRect(g.getReferenceSize()
            * FormatApplier.getDefaultScale()).copy();
        // The tile offset is reduced to one tile with Java's remainder, which keeps the sign.
        // Example: tile (250.4, -30, 100, 60) gives x 50 and y -30, and with rounded right and
        // bottom edges w is 100 and h is 60. Both sides are at least 1.
        rect.setX(rect.getX() % rect.getWidth());
        rect.setY(rect.getY() % rect.getHeight());
        int x = TypeChecker.round(MathUtil.round(rect.getX()), 14);
        int y = TypeChecker.round(MathUtil.round(rect.getY()), 14);
        int w = TypeChecker.round(MathUtil.round(rect.getRight()), 14) - x;
        int h = TypeChecker.round(MathUtil.round(rect.getBottom()), 14) - y;
        if (h < 1)
            h = 1;

        if (w < 1)
            w = 1;

        PositionTracker tm = null;
        if (shadeFormat.getRotationDegrees() != 0.0F) {
            tm = PositionTracker.create(shadeFormat.getRotationDegrees(), shadeFormat.getCenter().getX(), shadeFormat.getCenter().getY());
        }
        String suffix = PositionTracker.suffixOf(tm);
        suffix =
            suffix.length() != 0 ? StringUtil.concatObjects(Character.valueOf('_'), suffix) : suffix;
        // The key "tx_<source>_<x>_<y>_<w>_<h>" plus the rotation suffix maps to a "tx" id, which
        // keys patternFills and is returned.
        String pattern =
            getOrCreateId(StringUtil.format("tx_{0}_{1}_{2}_{3}_{4}{5}", oldId,
                XmlConvert.intToText(x), XmlConvert.intToText(y), XmlConvert.intToText(w),
                XmlConvert.intToText(h), suffix), "tx");
        if (!patternFills.containsKey(pattern)) {
            RenderedImage b = shadeFormat.getRenderedImage();

            // an unscaled image that does not tile evenly is resampled to the tile size
            if (shadeFormat.getTileScaleX() == 1.0F && shadeFormat.getTileScaleY() == 1.0F
                && (shadeFormat.getFillBounds().getHeight() % (float) h > (float) h * 0.3F
                    || shadeFormat.getFillBounds().getWidth() % (float) w > (float) w * 0.3F)) {
                RenderedImage originalImage = b;
                ImageSource imageBuffer =
                    originalImage == null ? null : originalImage.getSource();

                if (imageBuffer == null)
                    throw new NullReferenceException("Image couldn't be empty.");

                int transparent = imageBuffer.getPixelFormat();
                if (transparent < 2498570)
                    transparent = 2498570;

                Bitmap2 bfm = new Bitmap2(w, h, transparent);
                if (TypeChecker.isTypeOf((Object) imageBuffer, MetafileImage.class)) {
                    bfm.dispose();
                    bfm =
                        ImageUtils.renderDefault(originalImage.getBytes(), new RectangleF(0.0F, 0.0F, w, (float) h));
                } else {
                    ImageWrapper gms = ImageWrapper.of(bfm);
                    try {
                        RectangleF rect1 = new RectangleF(0.0F, 0.0F, w, (float) h);
                        gms.setTextQuality(7);
                        gms.drawImageBounds(imageBuffer, rect1.copy(), shadeFormat
                            .getFillBounds().copy(), 2);
                    } finally {
                        if (gms != null)
                            gms.dispose();
                    }
                }
                b = new RenderedImage(bfm);
            }

            addPictureAt(g, id, b, w, h, ImageEncoding.getPng());
            patternFills.set_Item(
                pattern,
                new PatternEntry(id, x, y, w, h, tm));
        }
        return pattern;
    }

    /**
     * The counter moves on even when the clip already has an id, so ids are unique but not
     * consecutive. Example: "a" gives clp_0, "b" gives clp_1, "a" again gives clp_0 and "c" then
     * gives clp_3.
     */
    public final String getClipId(String clip) {
        String id =
            StringUtil.concat("clp_", Int32Util.toCultureText(clipCounter++,
                StringUtils.getInvariantCulture()));
        if (clipIds.containsKey(clip))
            id = clipIds.get_Item(clip);
        else
            clipIds.addItem(clip, id);
        return id;
    }

    public final String[] getFontNames() {
        return fontNames;
    }

    /**
     * Drops the definitions registered for the document just written, so the next document gets
     * only its own; the id counters go on, so ids stay unique. Pictures held as image sources are
     * disposed.
     */
    final void reset() {
        for (KeyValuePair<String, ImageEntry> kvp : pictures) {
            ImageEntry entry = kvp.getValue();
            // Entries and their cropped data are checked for null, so partly filled entries do not
            // stop the cleanup.
            if (entry != null && entry.croppedData != null && entry.croppedData.hasSource()) {
                entry.croppedData.getSource().dispose();
            }
        }
        pictures.clear();
        arrowheads.clear();
        clipIds.clear();
        linearGradients.clear();
        radialGradients.clear();
        patternFills.clear();
        auxiliaryPatterns.clear();
        shapes.clear();
        fontFamilies.clear();
        emittedKeys.clear();
    }

    public final void trimCache() {
        // Keeps about 1 MiB (1024 * 1024 bytes) of picture bytes by calling evictOldest.
        evictOldest(1048576L);
    }

    /**
     * A registered picture.
     */
    static final class ImageEntry implements IDisposable {

        /**
         * sourceBounds is the pixel size, grown by addPicture to the largest size the picture was
         * drawn at. targetBounds is the part of the image that is shown: it gives the viewBox for
         * cropped entries and the scale and translate for uncropped output. croppedData is written
         * by default; originalData is written when cropped areas are kept.
         */
        FrameSize sourceBounds = new FrameSize();
        RectangleF targetBounds = new RectangleF();
        RenderedImage croppedData;
        RenderedImage originalData;
        ImageEncoding format;
        boolean isCropped;

        /**
         * The bounds are written into the entry's own instances through copyTo.
         */
        public ImageEntry(RenderedImage croppedData, RenderedImage originalData, FrameSize sourceBounds, RectangleF targetBounds, boolean isCropped, ImageEncoding format) {
            this.croppedData = croppedData;
            this.originalData = originalData;
            sourceBounds.copyTo(this.sourceBounds);
            targetBounds.copyTo(this.targetBounds);
            this.format = format;
            this.isCropped = isCropped;
        }

        @Override
        public final void dispose() {
            RenderedImage data = this.croppedData;
            if (data != null)
                data.getSource().dispose();
        }
    }

    /**
     * Describes an arrowhead shape.
     */
    static final class LineEndEntry {

        /**
         * type is the arrowhead style, length and width are its size codes, atStart tells a start
         * marker from an end marker, size is the line width and cropOffset is how far the line is
         * shortened.
         */
        final ArgbColor color = new ArgbColor();
        final byte type;
        final byte length;
        final byte width;
        final boolean atStart;
        final float size;
        final float cropOffset;

        public LineEndEntry(byte b, byte l, byte cr, boolean pr, ArgbColor c, float w, float of) {
            type = b;
            length = l;
            width = cr;
            atStart = pr;
            c.copyTo(color);
            size = w;
            cropOffset = of;
        }
    }

    /**
     * A pattern or texture tile.
     */
    static final class PatternEntry {

        /**
         * fileName holds the id of the tile picture; widthPx and heightPx are the tile size in
         * pixels, and decoration is the transform written on the pattern.
         */
        String fileName;
        int offsetX, offsetY, widthPx, heightPx;
        PositionTracker decoration;

        public PatternEntry(String pictureId, int x, int y, int w0, int h0, PositionTracker decor) {
            fileName = pictureId;
            offsetX = x;
            offsetY = y;
            widthPx = w0;
            heightPx = h0;
            decoration = decor;
        }

        public PatternEntry(String id, int w0, int h0, PositionTracker decor) {
            fileName = id;
            offsetY = 0;
            offsetX = 0;
            widthPx = w0;
            heightPx = h0;
            decoration = decor;
        }
    }

    /**
     * A linear gradient.
     */
    static final class LinearGradientEntry {

        /**
         * angle is in whole degrees. scaleX is 4096 times the doubled span. scaleY is the start
         * offset in 1/256 parts of that width.
         */
        int angle;
        SortedList<Float, ArgbColor> stops;
        int scaleX;
        int scaleY;

        public LinearGradientEntry(int angle, SortedList<Float, ArgbColor> x, int scaleX, int scaleY) {
            this.angle = angle;
            stops = x;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }

    /**
     * A radial gradient.
     */
    static final class RadialGradientEntry {

        /**
         * centerX and centerY are the gradient center, radiusX the largest distance and radiusY
         * the average one, and steps is 16 times the height-to-width ratio.
         */
        SortedList<Float, ArgbColor> stops;
        int centerX;
        int centerY;
        int radiusX;
        int radiusY;
        int steps;

        public RadialGradientEntry(SortedList<Float, ArgbColor> x, int cx, int cy, int rx, int ry, int sc) {
            stops = x;
            centerX = cx;
            centerY = cy;
            radiusX = rx;
            radiusY = ry;
            steps = sc;
        }
    }

    /**
     * A picture fill.
     */
    static final class ShapeEntry {

        /**
         * fromBounds gives the pattern tile's size and toBounds the picture rectangle's position
         * and size. gradientId holds the id of the registered picture, and decor is the rotation
         * written as the pattern transform.
         */
        RectangleF fromBounds = new RectangleF();
        RectangleF toBounds = new RectangleF();
        String gradientId;
        PositionTracker decor;

        public ShapeEntry(String sp, RectangleF rect1, RectangleF rect2, PositionTracker decoration) {
            gradientId = sp;
            rect1.copyTo(fromBounds);
            rect2.copyTo(toBounds);
            decor = decoration;
        }
    }

}
