/*
 * Base for a decoded image held as a collection of frames, where the current frame answers size,
 * resolution, pixel format and file format queries. Static create, load and fromStream sniff the
 * data and build a MetafileImage for a metafile or a Bitmap2 for anything else. Saving runs
 * through setEncoder, which creates a codec, hands it to the subclass's writeEncoded and then
 * either disposes it or, when the parameters hold flag value 18, keeps codec and stream open.
 * Later writeImage calls add frames to that open sequence until one carries value 20, which ends
 * the sequence and releases both.
 */
package com.aspose.slides.internal.graphics;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.codecs.Frame;
import com.aspose.slides.internal.codecs.FrameCollection;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.imagecodecs.ImagePic;
import com.aspose.slides.internal.imageio.ArgbImageFrame;
import com.aspose.slides.internal.codecs.MetafileDetector;
import com.aspose.slides.internal.display.DisplayInfo;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.BufferHandle;
import com.aspose.slides.internal.imaging3.ColorPalette;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.imaging3.FormatId;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging3.MetafileImage;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.FileSystem;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.ms.System.ElementBase;
import com.aspose.slides.ms.System.ICloneable;
import com.aspose.slides.ms.System.IDisposable;

public abstract class ImageSource implements IDisposable, ICloneable {
    protected ImageSource() {

    }

    public void setSize(float newPpcWidth, float newPpcHeight) {
        // NaN fails neither comparison, so it is tested on its own; infinity passes both checks
        // and is stored.
        if (newPpcWidth <= 0.0f || newPpcHeight <= 0.0f || Float.isNaN(newPpcWidth) || Float.isNaN(newPpcHeight)) {
            throw new ArgumentException("Parameter is not valid");
        } else {
            this.getCurrentFrame().setDpiX(newPpcWidth);
            this.getCurrentFrame().setDpiY(newPpcHeight);
            // Sets bit 4096 (0x1000) of flags once both resolutions are stored.
            this.flags |= 4096;
        }
    }

    // Checks whether the file holds a metafile.
    private static boolean isImageFile(String path) {
        // Declared outside try so both catch blocks can close it; it stays null if the FileStream
        // constructor throws.
        FileStream stream = null;
        boolean is;
        try {
            stream = new FileStream(path, 3, 1);
            is = MetafileDetector.isMetafile(stream);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException yields false instead of propagating, so create then hands
            // the path to Bitmap2.
            if (stream != null) {
                stream.close();
            }
            return false;
        } catch (Throwable e) {
            if (stream != null) {
                stream.close();
            }
            // Any other failure closes the stream and rethrows unchanged.
            throw e;
        }
        stream.close();
        return is;
    }

    // Whether the parameters hold a flag entry with the given value.
    private boolean hasParam(EncoderParameters encParams, int guidVal) {
        // Null parameters or a null array give false; otherwise every entry is scanned without
        // stopping at a match, so a null entry anywhere throws.
        boolean result = false;
        if (encParams != null && encParams.getParameters() != null) {
            BufferHandle[] params = encParams.getParameters();

            for (BufferHandle aParam : params) {
                if (aParam == null) {
                    throw new ArgumentNullException("param can't be null");
                }

                // A match needs the entry's format to equal FormatId.knownFormat7 and its length
                // to equal guidVal; e.g. hasParam(p, 20) is true for an entry of that format with
                // length 20.
                if (aParam.getFormat().equals(FormatId.knownFormat7) && aParam.getLength() == guidVal) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Decides whether a frame may join a running sequence: TIFF needs value 23, GIF 21, icon 22,
     * and every other codec format is refused.
     */
    private boolean isParameterSupported(ImageCodec codec, EncoderParameters params) {
        if (codec.getFormat().equals(ExtLstHolder.getTiff())) {
            return hasParam23(params);
        }
        if (codec.getFormat().equals(ExtLstHolder.getGif())) {
            return hasParam21(params);
        }
        if (codec.getFormat().equals(ExtLstHolder.getIcon())) {
            return hasParam22(params);
        }
        return false;
    }

    private boolean hasParam21(EncoderParameters encParams) {
        return hasParam(encParams, 21);
    }

    private boolean hasParam20(EncoderParameters encParams) {
        return hasParam(encParams, 20);
    }

    private boolean hasParam18(EncoderParameters encParams) {
        return hasParam(encParams, 18);
    }

    private boolean hasParam23(EncoderParameters encParams) {
        return hasParam(encParams, 23);
    }

    private boolean hasParam22(EncoderParameters encParams) {
        return hasParam(encParams, 22);
    }

    public int getHeight() {
        return this.getCurrentFrame().getImage().getHeight();
    }

    public static boolean hasBit16(int flags) {
        return (flags & 65536) != 0;
    }

    public static boolean hasBit18(int flags) {
        return (flags & 262144) != 0;
    }

    public float getDpiX() {
        // A stored dpi of 1 or less counts as unset and is replaced by the display default.
        return this.getCurrentFrame().getDpiX() <= 1.0F ? DisplayInfo.getDefaultDpi() : this.getCurrentFrame().getDpiX();
    }

    public ColorPalette getPalette() {
        // Returns a fresh empty palette on each call.
        return ColorPalette.createEmpty();
    }

    @Override
    public abstract Object deepClone();

    @Override
    public void dispose() {
        // Clears the frame list only; the codec and stream kept by a running sequence are released
        // by writeImage.
        this.frameSet.clear();
    }

    /**
     * Matches by GUID against the dimensions that getSupportedFormats allows for the current
     * format; no match throws ExternalException.
     */
    private void ensureSupported(FrameDimension type) {
        FrameDimension[] formats = this.getSupportedFormats();

        for (FrameDimension format : formats) {
            if (ElementBase.areEqual(type.getGuid(), format.getGuid())) {
                return;
            }
        }

        throw new ExternalException("A generic error occurred in GDI+.");
    }

    /**
     * TIFF allows only the page dimension, GIF only time, icon page, time and resolution, and any
     * other format page.
     */
    private FrameDimension[] getSupportedFormats() {
        ExtLstHolder fid = this.getFormat();
        FrameDimension[] formats;
        if (fid.equals(ExtLstHolder.getTiff())) {
            formats = new FrameDimension[1];
            formats[0] = FrameDimension.getPage();
            return formats;
        } else if (fid.equals(ExtLstHolder.getGif())) {
            formats = new FrameDimension[1];
            formats[0] = FrameDimension.getTime();
            return formats;
        } else {
            if (fid.equals(ExtLstHolder.getIcon())) {
                formats = new FrameDimension[3];
                formats[0] = FrameDimension.getPage();
                formats[1] = FrameDimension.getTime();
                formats[2] = FrameDimension.getResolution();
            } else {
                formats = new FrameDimension[1];
                formats[0] = FrameDimension.getPage();
            }

            return formats;
        }
    }

    public int getCount(FrameDimension type) {
        this.ensureSupported(type);
        // The count is the size of the whole frame set, the same for every supported dimension.
        return this.getFrameSet().size();
    }

    public RectangleF getBounds(int[] unit) {
        // unit is an out parameter: it must have at least one element and receives the code 2.
        unit[0] = 2;
        return new RectangleF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
    }

    public void writeImage(ImageSource imgSrc, EncoderParameters params) {
        // Checks run in order: null image, null parameters, no running sequence, then parameters
        // that the codec's format does not accept.
        if (imgSrc == null) {
            throw new ArgumentNullException("image");
        } else if (params == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        } else if (!this.started) {
            throw new InvalidOperationException("Save method should be called before");
        } else if (!this.isParameterSupported(this.codec, params)) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        } else {
            FrameCollection frames = imgSrc.getFrameSet();
            // An image with no frames writes nothing and raises no error.
            if (frames != null && frames.size() > 0){
                Frame frame = frames.getCurrent();
                // The properties are stored on the frame before toPic wraps it for the codec.
                this.fillEncoderParameters(params, frame);
                this.codec.writeImage(this.toPic(frame));
            }
        }
    }

    public void writeImage(EncoderParameters params) {
        if (params == null) {
            throw new ArgumentException("Parameter is not valid.", "encoderParams");
        } else if (!this.started) {
            throw new InvalidOperationException("Save method should be called before");
        } else {
            // Value 20 ends the sequence instead of adding a frame, so the format check below is
            // skipped for it.
            boolean needEndSequence = hasParam20(params);

            try {
                if (needEndSequence) {
                    this.codec.endSequence();
                } else {
                    if (!this.isParameterSupported(this.codec, params)) {
                        throw new ArgumentException("Parameter is not valid.", "encoderParams");
                    }

                    Frame frame = this.getCurrentFrame();
                    this.fillEncoderParameters(params, frame);
                    this.codec.writeImage(this.toPic(frame));
                }
            } finally {
                // Runs even when endSequence throws, so the codec is disposed and started is
                // cleared; a later writeImage then fails with InvalidOperationException until
                // setEncoder starts a new sequence.
                if (needEndSequence) {
                    this.codec.setStarted(false);
                    this.codec.dispose();
                    this.codec = null;
                    this.started = false;
                    try {
                        this.stream.flush();
                        this.stream = null;
                    } catch (IOException e) {
                    }
                }

            }

        }
    }

    /**
     * Records on the frame the pixel format, its bit depth and both resolutions, then, when params
     * is given, one four-element array per parameter: format value, length, element size and
     * dimensions.
     */
    protected void fillEncoderParameters(EncoderParameters params, Frame frame) {
        int pf = this.getPixelFormat();
        frame.setProperty("pixelFormat", pf);
        frame.setProperty("bitspPixel", bitsPerPixel(pf));
        frame.setProperty("dpiX", this.getDpiX());
        frame.setProperty("dpiY", this.getDpiY());
        if (params != null) {
            BufferHandle[] encParams = params.getParameters();
            Object[] eparams = new Object[encParams.length];
            int i = 0;

            for (BufferHandle e : encParams) {
                Object[] eprs = new Object[]{e.getFormat().getValue(), e.getLength(), e.getElementSize(), e.getDimensions()};
                eparams[i] = eprs;
                ++i;
            }

            frame.setProperty("encoderParameters", eparams);
        }

    }

    public int getPixelFormat() {
        return this.getCurrentFrame().getPixelFormat();
    }

    public void setPalette(ColorPalette palette) {
    }

    public static int bitsPerPixel(int fid) {
        // Bits 8 to 15 of the id hold the depth: 0x1800 gives 0x18 = 24, and an id with those bits
        // all zero gives 0.
        return (65280 & fid) > 0 ? fid >> 8 & 255 : 0;
    }

    public void setEncoder(ImageStream outStream, ImageCodecInfo encInfo, EncoderParameters params) {
        if (encInfo == null) {
            throw new ArgumentNullException("encoder", "Value cannot be null.");
        } else {
            // Only parameters holding value 18 start a sequence; null parameters, as
            // configureCodec passes, never do.
            this.started = hasParam18(params);

            ImageCodec codec = ImageCodec.createEncoder(encInfo.getId());
            codec.setStarted(this.started);

            // The subclass writes the image through the codec before the stream is flushed.
            this.writeEncoded(outStream, codec, params);
            outStream.flush();
            // A started sequence keeps codec and stream for writeImage; otherwise the codec is
            // disposed at once.
            if (this.started) {
                this.stream = outStream;
                this.codec = codec;
            } else {
                codec.dispose();
            }

        }
    }

    private void setupCodec(ImageStream stream, ExtLstHolder fid) {
        this.configureCodec(stream, fid, false);
    }

    public void configureCodec(ImageStream stream, ExtLstHolder fid) {
        this.configureCodec(stream, fid, true);
    }

    /** Writes the image with the encoder of the format and the encoder's parameters (as a JPEG quality). */
    public void save(ImageStream stream, com.aspose.slides.internal.imaging.ImageFormat format, EncoderParameters params) {
        setEncoder(stream, ImageCodec.findCodec(format.toHolder()), params);
    }

    /** Writes the image to the stream in the format, as configureCodec. */
    public void save(ImageStream stream, ExtLstHolder format) {
        this.configureCodec(stream, format, true);
    }

    private void configureCodec(ImageStream stream, ExtLstHolder fid, boolean dimfailrwexc) {
        // An icon target is written as another format unless the source is an icon itself.
        if (!this.getFormat().getGuid().equals(ExtLstHolder.getIcon().getGuid()) && ExtLstHolder.getIcon().getGuid().equals(fid.getGuid())) {
            fid = ExtLstHolder.getPng();
        }

        ImageCodecInfo info = ImageCodec.getEncoderInfo(ImageCodec.findCodec(fid).getId());
        // With the flag true, an encoder whose id differs from the codec found for fid throws;
        // setupCodec passes false and skips this check.
        if (dimfailrwexc && info != null && !info.getId().equals(ImageCodec.findCodec(fid).getId())) {
            throw new ArgumentNullException("codec not found (" + fid.getGuid().toString() + ") codec=" + info.getName() + ":" + info.getDescription());
        } else {
            // Null parameters make setEncoder write a single image and dispose the codec.
            this.setEncoder(stream, info, (EncoderParameters)null);
        }
    }

    /** Encodes the image to stream in the format the options name. */
    public void save(ImageStream stream, com.aspose.slides.internal.codecs.DecodeOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }
        this.configureCodec(stream, options.getFormat());
    }

    public ExtLstHolder getFormat() {
        return this.getCurrentFrame().getFormat();
    }

    public void save(String filename, ExtLstHolder format) {
        ImageStream stream = null;
        try {
            // The file stream is closed in finally even when encoding throws.
            stream = new FileStream(filename, 2);
            this.setupCodec(stream, format);
        } finally {
            if (stream != null)
                stream.close();
        }
    }

    public void save(String filename) {
        // Saves in the format the image was read from.
        this.save(filename, this.getFormat());
    }

    protected abstract void writeEncoded(ImageStream stream, ImageCodec codec, EncoderParameters params);

    /**
     * With newframe false all earlier frames are dropped first, so the image then holds just this
     * one.
     */
    protected void addFrame(Frame frame, boolean newframe) {
        if (!newframe) {
            this.frameSet.clear();
        }

        this.frameSet.add(frame);
    }

    public FrameCollection getFrameSet() {
        return this.frameSet;
    }

    public void rotateFlip(int mfType) {
        Matrix trans = null;
        // The raster check comes before mfType is validated, so a non-raster image throws
        // NotImplementedException even for an out-of-range type.
        if (!this.getCurrentFrame().isRaster()) {
            throw new NotImplementedException("Only raster formats are supported");
        } else {
            // Each case builds a matrix for transform: 1 and 3 rotate a quarter turn in opposite
            // directions, 2 scales both axes by -1, 4 mirrors x, 6 mirrors y, and 5 and 7 combine
            // a quarter turn with a mirror. The translations only shift the result, because
            // transform re-anchors the output to its bounding box.
            switch(mfType) {
                case 0:
                    // Type 0 leaves the image untouched and allocates nothing.
                    return;
                case 1:
                    trans = Matrix.createRotation(1.5707963267948966D);
                    trans.translate(0.0F, (float)(-this.getHeight()));
                    break;
                case 2:
                    trans = Matrix.createScale(-1.0F, -1.0F);
                    trans.translate((float)(-this.getWidth()), (float)(-this.getHeight()));
                    break;
                case 3:
                    trans = Matrix.createRotation(-1.5707963267948966D);
                    trans.translate((float)(-this.getWidth()), 0.0F);
                    break;
                case 4:
                    trans = Matrix.createScale(-1.0F, 1.0F);
                    trans.translate((float)(-this.getWidth()), 0.0F);
                    break;
                case 5:
                    trans = Matrix.createRotation(1.5707963267948966D);
                    trans.scale(1.0F, -1.0F);
                    break;
                case 6:
                    trans = Matrix.createScale(1.0F, -1.0F);
                    trans.translate(0.0F, (float)(-this.getHeight()));
                    break;
                case 7:
                    trans = Matrix.createRotation(1.5707963267948966D);
                    trans.scale(-1.0F, 1.0F);
                    trans.translate((float)(-this.getWidth()), (float)(-this.getHeight()));
                    break;
                default:
                    // Any type outside 0 to 7 throws ArgumentException.
                    throw new ArgumentException();
            }

            // Replaces the current frame's pixels with the transformed copy; getWidth and
            // getHeight then report the new size.
            this.getCurrentFrame().setImage(transform(this.getCurrentFrame().getImage(), trans));
        }
    }

    public FrameSize getSize() {
        return new FrameSize(this.getWidth(), this.getHeight());
    }

    public Frame getCurrentFrame() {
        return this.frameSet.getCurrent();
    }

    public float getDpiY() {
        // Unlike getDpiX, an unset value (1 or less) falls back to a fixed 96 rather than the
        // display default.
        return this.getCurrentFrame().getDpiY() <= 1.0F ? 96.0F : this.getCurrentFrame().getDpiY();
    }

    public ElementBase[] getElements() {
        // Only the current frame's dimension GUID is returned, as a one-element array.
        return new ElementBase[] { this.getCurrentFrame().getDimension().getGuid() };
    }

    public int getWidth() {
        return this.getCurrentFrame().getImage().getWidth();
    }

    public static ImageSource create(ImageStream stream) {
        return create(stream, false);
    }

    public static ImageSource create(ImageStream stream, boolean emf) {
        return create(stream, emf, true);
    }

    public static ImageSource create(ImageStream stream, boolean emf, boolean interpolation) {
        // The choice rests only on MetafileDetector's test of the stream, and emf is passed only
        // to Bitmap2.
        return (MetafileDetector.isMetafile(stream) ? new MetafileImage(stream) : new Bitmap2(stream, emf));
    }

    /** Decodes image data: a metafile becomes a MetafileImage, anything else a Bitmap2. */
    public static ImageSource fromStream(ImageStream stream) {
        return create(stream);
    }

    public static ImageSource load(ImageStream stream) {
        return create(stream);
    }

    public static ImageSource load(byte[] data) {
        // The bytes are read through a MemoryStream and sniffed like any other stream.
        return create(new com.aspose.slides.internal.io.MemoryStream(data, false));
    }

    /** True for the GDI+ pixel format ids with an alpha channel (bit 18 set). */
    public static boolean isAlphaFormat(int pixelFormat) {
        return hasBit18(pixelFormat);
    }

    /** The file format the image was read from. */
    public com.aspose.slides.internal.imaging.ImageFormat getRawFormat() {
        // Compares the format's toString with each known ImageFormat name, ignoring case; a name
        // with no match returns MemoryBmp.
        String name = getFormat().toString();
        for (com.aspose.slides.internal.imaging.ImageFormat f : new com.aspose.slides.internal.imaging.ImageFormat[] {
            com.aspose.slides.internal.imaging.ImageFormat.getPng(), com.aspose.slides.internal.imaging.ImageFormat.getJpeg(),
            com.aspose.slides.internal.imaging.ImageFormat.getGif(), com.aspose.slides.internal.imaging.ImageFormat.getBmp(),
            com.aspose.slides.internal.imaging.ImageFormat.getTiff(), com.aspose.slides.internal.imaging.ImageFormat.getEmf(),
            com.aspose.slides.internal.imaging.ImageFormat.getWmf(), com.aspose.slides.internal.imaging.ImageFormat.getIcon(),
            com.aspose.slides.internal.imaging.ImageFormat.getMemoryBmp()}) {
            if (f.getName().equalsIgnoreCase(name)) {
                return f;
            }
        }
        return com.aspose.slides.internal.imaging.ImageFormat.getMemoryBmp();
    }

    public float getHorizontalResolution() {
        return getDpiX();
    }

    public float getVerticalResolution() {
        return getDpiY();
    }

    /** The GUIDs of the frame dimensions the image has. */
    public com.aspose.slides.ms.System.Guid[] getFrameDimensionsList() {
        return getElements();
    }

    public int getFrameCount(FrameDimension dimension) {
        return getCount(dimension);
    }

    public static ImageSource create(String filename) {
        return create(filename, false);
    }

    public static ImageSource create(String filename, boolean emf) {
        // Checks run in order: null, empty, then missing file; only after that is the file opened
        // and sniffed.
        if (filename == null) {
            throw new ArgumentNullException();
        } else if (filename.length() == 0) {
            throw new ArgumentException();
        } else if (!FileSystem.exists(filename)) {
            throw new FileNotFoundException(filename);
        } else {
            return (isImageFile(filename) ? new MetafileImage(filename) : new Bitmap2(filename, emf));
        }
    }

    protected ImageSource(ArgbImageFrame image, ExtLstHolder format) {
        // Starts with a single page-dimension frame built from the decoded image.
        Frame frame = new Frame(image, format, null, FrameDimension.getPage());
        this.addFrame(frame, false);
    }

    /** The frame as the codec writes it, owned by this image. */
    private ImagePic toPic(Frame frame) {
        ArgbImageFrame image = frame.getImage();
        return new ImagePic(image, this, frame.getFormat(), image.getWidth(), image.getHeight(),
                isAlphaFormat(frame.getPixelFormat()) ? com.aspose.slides.internal.imaging.PixelFormat.argb()
                        : com.aspose.slides.internal.imaging.PixelFormat.rgb());
    }

    /**
     * Maps the pixels through trans (source pixel centres to target positions). The target is the
     * bounding box of the mapped image; each target pixel takes the nearest source pixel, and
     * target pixels outside the source stay transparent.
     */
    private static ArgbImageFrame transform(ArgbImageFrame src, Matrix trans) {
        float[] m = trans.getElements();
        // Elements come in the order m11, m12, m21, m22, dx, dy, so a point maps to (a x + c y +
        // dx, b x + d y + dy).
        double a = m[0], b = m[1], c = m[2], d = m[3], dx = m[4], dy = m[5];
        int w = src.getWidth();
        int h = src.getHeight();
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        // The two low bits of i pick the corners (0,0), (w,0), (0,h) and (w,h).
        for (int i = 0; i < 4; i++) {
            double x = (i & 1) == 0 ? 0 : w;
            double y = (i & 2) == 0 ? 0 : h;
            double tx = a * x + c * y + dx;
            double ty = b * x + d * y + dy;
            minX = Math.min(minX, tx);
            minY = Math.min(minY, ty);
            maxX = Math.max(maxX, tx);
            maxY = Math.max(maxY, ty);
        }
        double det = a * d - b * c;
        // A zero or NaN determinant would make the inverse below divide by zero.
        if (det == 0 || Double.isNaN(det)) {
            throw new ArgumentException("The matrix is not invertible.");
        }
        // Sizes are rounded; a quarter turn of a 4×2 image gives a 2×4 result.
        int tw = (int) Math.round(maxX - minX);
        int th = (int) Math.round(maxY - minY);
        ArgbImageFrame result = new ArgbImageFrame(tw, th);
        result.setDpiX(src.getDpiX());
        result.setDpiY(src.getDpiY());
        for (int ty = 0; ty < th; ty++) {
            for (int tx = 0; tx < tw; tx++) {
                // Maps each target pixel centre back through the inverse, with dx and dy
                // cancelling the translation already inside minX and minY. For a quarter turn
                // (a=0, b=1, c=-1, d=0) of a 4×2 image, minX=-2 and minY=0, so target (0,0) has
                // px=-1.5 and py=0.5, giving sx=floor(0.5)=0 and sy=floor(1.5)=1, which takes
                // source pixel (0,1).
                double px = tx + 0.5 + minX - dx;
                double py = ty + 0.5 + minY - dy;
                int sx = (int) Math.floor((d * px - c * py) / det);
                int sy = (int) Math.floor((a * py - b * px) / det);
                if (sx >= 0 && sx < w && sy >= 0 && sy < h) {
                    result.setPixel(tx, ty, src.getPixel(sx, sy));
                }
            }
        }
        return result;
    }

    /**
     * Bit field that setSize sets bit 4096 in; getFlags computes its value afresh without reading
     * this field.
     */
    protected int flags = 0;
    private final FrameCollection frameSet = new FrameCollection();
    /**
     * Set only while a sequence started by setEncoder is running; writeImage with value 20 clears
     * it together with codec.
     */
    private ImageStream stream = null;
    private ImageCodec codec = null;
    /**
     * True between a setEncoder whose parameters hold value 18 and the writeImage that ends the
     * sequence; both writeImage overloads check it before writing.
     */
    protected boolean started = false;

    /** The bits per pixel of a GDI+ pixel format id (see {@link #bitsPerPixel(int)}). */
    public static int getPixelFormatSize(int pixelFormat) {
        return bitsPerPixel(pixelFormat);
    }

    /** Whether pixels of the format can be transparent: it has an alpha channel or a palette. */
    public static boolean isSupported(int pixelFormat) {
        return hasBit18(pixelFormat) || hasBit16(pixelFormat);
    }

    /**
     * Whether an image of the format can be drawn as it is: the 32-bit formats a rendered page or
     * metafile comes in (ARGB, premultiplied ARGB, RGB). Other formats are rendered into a 32-bit
     * ARGB bitmap first.
     */
    public static boolean isMetafileFormat(int pixelFormat) {
        return pixelFormat == Bitmap2.FORMAT_32BPP_ARGB || pixelFormat == Bitmap2.FORMAT_32BPP_PARGB
                || pixelFormat == Bitmap2.FORMAT_32BPP_RGB;
    }

    /** Writes the image to stream in format. */
    public abstract void save(ImageStream stream, com.aspose.slides.internal.imaging.ImageFormat format);

    /**
     * The GDI+ image flags of the image: 0x1 scalable, 0x2 has alpha, 0x4 has translucent
     * pixels, 0x8 partially scalable, 0x10 RGB colour space, 0x1000 has a real resolution,
     * 0x2000 has a real pixel size. Here: alpha by the pixel format, RGB colour space.
     */
    public int getFlags() {
        return (isAlphaFormat(getPixelFormat()) ? 0x2 : 0) | 0x10;
    }

    /**
     * The bitmap to draw for this image. Relative references would be resolved against context;
     * an image held in memory has none, so context may be null.
     */
    public abstract Bitmap2 resolve(com.aspose.slides.internal.support.ResourceContext context);

    /**
     * Whether images of the file format can be decoded into pixels here: the raster formats
     * (memory bitmap, BMP, PNG, GIF, JPEG, TIFF, Exif, icon). Metafiles and unknown formats
     * cannot.
     */
    public static boolean isSupportedFormat(ExtLstHolder format) {
        if (format == null) {
            return false;
        }
        ExtLstHolder[] raster = {ExtLstHolder.memoryBmp(), ExtLstHolder.bmp(), ExtLstHolder.png(), ExtLstHolder.gif(),
            ExtLstHolder.jpeg(), ExtLstHolder.tiff(), ExtLstHolder.exif(), ExtLstHolder.icon()};
        for (ExtLstHolder f : raster) {
            if (f.equals(format)) {
                return true;
            }
        }
        return false;
    }
}
