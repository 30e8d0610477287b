/*
 * Wraps one image blob held as StreamData and answers questions about it lazily. The format is
 * detected from the first block of bytes and kept in the load state. Position, size and resolution
 * are read from the image header on the first bounds or resolution query, which boundsLoaded
 * guards. replaceImage swaps the stream data, through the presentation's image storage when one is
 * attached, then clears the stored type and rereads the header. A cached content hash backs
 * hashCode, and the change count together with the resource cache version forms the combined
 * version.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.data.StreamData;
import com.aspose.slides.internal.data.StreamDataFactory;
import com.aspose.slides.internal.streaming.StreamUtils;
import com.aspose.slides.internal.graphics.FrameSize;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.TransformHelper;
import com.aspose.slides.internal.hashing.HashHelper;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imagereader.ImageHeaderReader;
import com.aspose.slides.internal.packaging.BmpImagePart;
import com.aspose.slides.internal.packaging.EmfImagePart;
import com.aspose.slides.internal.packaging.GifImagePart;
import com.aspose.slides.internal.packaging.ImageType;
import com.aspose.slides.internal.packaging.JpegImagePart;
import com.aspose.slides.internal.packaging.PictImageType;
import com.aspose.slides.internal.packaging.PngImageType;
import com.aspose.slides.internal.packaging.TiffImagePart;
import com.aspose.slides.internal.packaging.UnknownImagePart;
import com.aspose.slides.internal.packaging.WmfImagePart;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.imaging.TransformInfo;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.PlatformInfo;
import com.aspose.slides.internal.util.ScreenInfo;
import com.aspose.slides.internal.util.ExceptionHandler;
import com.aspose.slides.internal.images.ImageUtils;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;

/// <summary>
/// Represents an image.
/// </summary>
public class PPImage implements IPPImage, IDisposable {
    /**
     * Holds the detected image type, filled lazily on the first format query and kept until the
     * image data is replaced.
     */
    private final ImageLoadState loadState;

    /**
     * Its version is added to changeCount in getCombinedVersion, so resource changes also change
     * the combined version.
     */
    private final ResourceCache resourceCache = new ResourceCache();

    /**
     * A new GUID for each instance, handed out by getSyncLock.
     */
    private final Guid syncLock = Guid.newGuid().copy();

    /**
     * Bounds in pixels returned by getX, getY, getWidth and getHeight; written by readImageInfo
     * and updateBounds.
     */
    private Rectangle readerDim = new Rectangle();
    /**
     * Guards the lazy header read: every bounds or resolution getter calls readImageInfo while
     * this is false, and both branches of readImageInfo set it.
     */
    private boolean boundsLoaded;
    private StreamData streamData;
    /**
     * Zero means not computed yet, so computeHash fills it on demand. A content hash that really
     * is zero is recomputed on every call. Replacing the image keeps it, as hashCode keys this
     * image in hash maps (ImageCollection, the ODP export's handles).
     */
    private long hash;

    /**
     * Resolution returned together as a PointF2 by getDimensions.
     */
    private float dpiX, dpiY;

    private ISvgImage svgImage;

    /**
     * Incremented by updateBounds and setPresentation; read only through getCombinedVersion.
     */
    private long changeCount;
    private IPresentation presentation;


    /**
     * Nothing is read here; format and bounds are loaded on first use.
     */
    PPImage(StreamData streamData) {
        this.loadState = new ImageLoadState();
        this.boundsLoaded = false;
        this.exactBounds = false;
        this.streamData = streamData;
    }


    /**
     * A preset nonzero hash lets computeHash skip hashing the bytes. The rectangle is copied, but
     * boundsLoaded stays false, so the first bounds query still reads the header and overwrites
     * it.
     */
    PPImage(StreamData streamData, Rectangle rectangle, long hashCode) {
        this.loadState = new ImageLoadState();
        this.boundsLoaded = false;
        this.exactBounds = false;
        this.streamData = streamData;
        this.hash = hashCode;
        rectangle.copyTo(readerDim);
    }

    /**
     * The byte array is wrapped through StreamDataFactory rather than through any presentation's
     * image storage.
     */
    PPImage(byte[] streamData) {
        this.loadState = new ImageLoadState();
        this.boundsLoaded = false;
        this.exactBounds = false;
        byte[] data = streamData;
        this.streamData = StreamDataFactory.create(data);
    }

    /**
     * Reads the header from an in-memory copy of all the bytes and fills bounds and resolution; it
     * leaves the detected format untouched.
     */
    private void readImageInfo() {
        MemoryStream ms = new MemoryStream(streamData.getBytes());
        try {
            ImageHeaderReader rpr = new ImageHeaderReader(ms);

            // Type zero takes the decoding path. The header reader has already moved the stream,
            // so the position is reset before the full image is decoded.
            if (rpr.getImageType() == 0) {
                ms.setPosition(0L);
                ImageSource image = ImageSource.fromStream(ms);
                try {
                    int height = image.getHeight();
                    // Bounds from decoding are never marked exact, so hasEmfBounds reports false
                    // for this branch.
                    updateBounds(image.getWidth(), height, PlatformInfo.getDpiX(image), PlatformInfo.getDpiY(image), false);

                } finally {
                    if (image != null)
                        image.dispose();
                }
            } else {
                // Metafile: resolution and bounds are taken from its header
                boundsLoaded = true;
                // Unlike the decoding branch, this path does not go through updateBounds, so
                // changeCount is not incremented.
                dpiX = rpr.getDpiX();
                dpiY = rpr.getDpiY();
                exactBounds = true;
                Rectangle.fromBounds(rpr.getHeader().getBounds()).copyTo(readerDim);
            }
        } finally {
            ms.dispose();
        }
    }

    /**
     * Only the first BLOCK_SIZE bytes (of the blob stream helpers) are inspected. The detected
     * code selects the image part, and any unrecognised code maps to UnknownImagePart.
     */
    private void detectFormat() {
        ImageStream stream = streamData.openStream();
        byte[] img;
        try {
            img = new byte[(int) com.aspose.slides.internal.blobs.StreamUtil.BLOCK_SIZE];
            // The return value of read is not checked; for data shorter than the buffer, the rest
            // of the buffer stays zero.
            stream.read(img, 0, img.length);
        } finally {
            if (stream != null)
                stream.dispose();
        }

        ImageLoadState loadState;

        // Codes 1 to 8 select the EMF, WMF, PICT, JPEG, PNG, BMP, GIF and TIFF parts in that
        // order.
        switch (ImageFormatDetector.getFormatType(img)) {
            case 1:
                loadState = getLoadState();
                loadState.setImageType(new EmfImagePart());
                break;
            case 2:
                loadState = getLoadState();
                loadState.setImageType(new WmfImagePart());
                break;
            case 3:
                loadState = getLoadState();
                loadState.setImageType(new PictImageType());
                break;
            case 4:
                loadState = getLoadState();
                loadState.setImageType(new JpegImagePart());
                break;
            case 5:
                loadState = getLoadState();
                loadState.setImageType(new PngImageType());
                break;
            case 6:
                loadState = getLoadState();
                loadState.setImageType(new BmpImagePart());
                break;
            case 7:
                loadState = getLoadState();
                loadState.setImageType(new GifImagePart());
                break;
            case 8:
                loadState = getLoadState();
                loadState.setImageType(new TiffImagePart());
                break;
            default:
                loadState = getLoadState();
                loadState.setImageType(new UnknownImagePart());
        }
    }

    private void bumpChangeCount() {
        changeCount = changeCount + 1;
    }


    /**
     * A direct view of the stream data; unlike getBinaryData, no stream is opened or copied.
     */
    final byte[] getImageBytes() {
        return this.streamData.getBytes();
    }

    final ImageSource createReader() {
        // Each call decodes the bytes again and returns a new reader.
        return ImageUtils.loadImage(getImageBytes());
    }


    /**
     * Returns the resolution (dpiX, dpiY), not the size, loading the header first if needed.
     */
    final PointF2 getDimensions() {
        if (!boundsLoaded)
            readImageInfo();
        return new PointF2(dpiX, dpiY);
    }


    @Override
    public final void dispose() {
        StreamData streamData = this.streamData;
        if (streamData != null)
            streamData.dispose();
    }


    /**
     * For images that are neither EMF nor WMF, scales a non-empty crop when the image, widened by
     * its horizontal DPI over 96, is wider than the current screen. Example: screen width 1920 and
     * a picture image 3840 wide give xScale 0.5; with crop left 10 and right 20, left becomes 5
     * and right becomes 100 - 5 - 70 * 0.5 = 60, returned as 0.05 and 0.6. In every other case the
     * given crop is returned unchanged.
     */
    final Matrix computePictureFillCrop(PictureFillFormat pictureFillFormat, Matrix crop) {

        // The header reader is used only for the pixel size in the width test below.
        ImageHeaderReader rpr = new ImageHeaderReader(getBinaryData());

        if (!"image/x-emf".equals(getContentType()) && !"image/x-wmf".equals(getContentType()))

        {
            FrameSize screenSizeF = ScreenInfo.getCurrent().getScreenSize();

            if (TypeChecker.castToInt(rpr.getSize().getWidth() * getDimensions().getX() / 96.0F, 13) > screenSizeF.getWidth()) {

                int fx = (screenSizeF.getWidth());

                int fy = (screenSizeF.getHeight());

                pictureFillFormat.getPicture().getImage();

                if (!crop.isEmpty()) {

                    // The scale uses the width and height of the fill's picture image, not this
                    // image's readerDim.
                    double xScale = ((float) (fx)) / pictureFillFormat.getPicture().getImage().getWidth();

                    double yScale = ((float) (fy)) / pictureFillFormat.getPicture().getImage().getHeight();

                    // Unless the width would shrink by more than 2 percent, the crop is kept as it
                    // is.
                    if (xScale < 0.98) {
                        double left = pictureFillFormat.getCropLeft() * xScale;

                        double right = 100.0 - left - (100.0 - pictureFillFormat.getCropLeft() - pictureFillFormat.getCropRight()) * xScale;

                        double top = 0;

                        double bottom = 0;

                        if (yScale < 0.98) {
                            // The vertical scale is reduced by a further 0.98 factor, while the
                            // horizontal one is not; top and bottom stay zero when yScale is at
                            // least 0.98.
                            double verticalScale = yScale * 0.98;

                            top = pictureFillFormat.getCropTop() * verticalScale;

                            bottom = 100.0 - top - (100.0 - pictureFillFormat.getCropTop() - pictureFillFormat.getCropBottom()) * verticalScale;
                        }

                        // The percentages are divided by 100 to become fractions.
                        return new Matrix(left / 100, right / 100, top / 100, bottom / 100);
                    }

                }
            }

        }

        return crop;
    }


    /**
     * Performs the same screen-fit crop scaling as computePictureFillCrop, taking the crop
     * percentages and picture image from effective fill data instead.
     */
    final Matrix computeCropRect(PictureFillEffectiveData pictureFill, Matrix crop) {
        ImageHeaderReader rpr = new ImageHeaderReader(getBinaryData());

        if (!"image/x-emf".equals(getContentType()) && !"image/x-wmf".equals(getContentType())) {
            FrameSize screenSizeF = ScreenInfo.getCurrent().getScreenSize();

            if (TypeChecker.castToInt(rpr.getSize().getWidth() * getDimensions().getX() / 96.0F, 13) > screenSizeF.getWidth()) {

                int fx = (screenSizeF.getWidth());

                int fy = (screenSizeF.getHeight());

                pictureFill.getPicture().getImage();

                if (!crop.isEmpty()) {

                    double xScale = ((float) (fx)) / pictureFill.getPicture().getImage().getWidth();

                    double yScale = ((float) (fy)) / pictureFill.getPicture().getImage().getHeight();

                    if (xScale < 0.98) {
                        double left = pictureFill.getCropLeft() * xScale;

                        double right = 100.0 - left - (100.0 - pictureFill.getCropLeft() - pictureFill.getCropRight()) * xScale;

                        double top = 0;

                        double bottom = 0;

                        if (yScale < 0.98) {
                            double verticalScale = yScale * 0.98;

                            top = pictureFill.getCropTop() * verticalScale;

                            bottom = 100.0 - top - (100.0 - pictureFill.getCropTop() - pictureFill.getCropBottom()) * verticalScale;
                        }

                        return new Matrix(left / 100, right / 100, top / 100, bottom / 100);
                    }
                }
            }
        }
        return crop;
    }


    /**
     * A stream that is already a MemoryStream is used directly and left open, since the returned
     * ImageSource reads from it. Any other stream is copied into memory and then disposed.
     * Decoding starts from position zero.
     */
    ImageSource loadImageStream() {
        MemoryStream mstream = new MemoryStream();
        ImageStream stream = streamData.openStream();
        if (TypeChecker.isInstanceOf(stream, MemoryStream.class))
            mstream = ((MemoryStream) stream);
        else {
            StreamUtils.copy(stream, mstream);
            stream.dispose();
        }
        mstream.setPosition(0L);
        return ImageSource.fromStream(mstream);
    }


    /**
     * Records size and resolution for this image. Exact bounds of an EMF are read from its
     * transform info, including a nonzero origin. If that read fails, the error goes to
     * ExceptionHandler and the bounds fall back to the origin with the given width and height.
     */
    final void updateBounds(int width, int height, float dpiX, float dpiY, boolean isExactBounds) {
        boundsLoaded = true;
        this.dpiX = dpiX;
        this.dpiY = dpiY;
        this.exactBounds = isExactBounds;

        // getContentType may run format detection here if the type is not yet known.
        if (exactBounds && "image/x-emf".equals(getContentType())) {

            try {
                TransformInfo emfInfo = TransformHelper.readEmfInfo(getBinaryData());

                readerDim = new Rectangle(emfInfo.getX(), emfInfo.getY(), emfInfo.getWidth(), emfInfo.getHeight());
            } catch (RuntimeException ex) {
                ExceptionHandler.handle(ex);
                readerDim = new Rectangle(0, 0, width, height);
            }
        } else {
            readerDim = new Rectangle(0, 0, width, height);
        }
        // Bumps the count so getCombinedVersion changes after new bounds.
        bumpChangeCount();
    }

    final void setPresentation(IPresentation presentation) {
        this.presentation = presentation;
        bumpChangeCount();
    }

    /**
     * True only when the bounds came from the metafile branch of readImageInfo or from
     * updateBounds with isExactBounds set.
     */
    final boolean hasEmfBounds() {
        if (!boundsLoaded)
            readImageInfo();

        return this.exactBounds;
    }

    final ImageLoadState getLoadState() {
        return this.loadState;
    }

    /// <summary>
    /// Gets the image data in binary format.
    /// </summary>
    @Override
    public final byte[] getBinaryData() {
        // Each call opens a new stream and returns a fresh array, and both streams are disposed.
        ImageStream rs = streamData.openStream();
        try {
            MemoryStream ls = new MemoryStream();
            try {
                StreamUtils.copy(rs, ls);

                return ls.toArray();
            } finally {
                ls.dispose();
            }
        } finally {
            if (rs != null) {
                rs.dispose();
            }
        }
    }

    /// <summary>
    /// Gets the MIME type of the image.
    /// </summary>
    @Override
    public final String getContentType() {
        // A null type means not yet detected or cleared by replaceImage, so detection runs again.
        if (getLoadState().getImageType() == null) {
            detectFormat();
        }
        return getLoadState().getImageType().getContentType();
    }

    /// <summary>
    /// Gets a <see cref="int"/> that specifies the height in pixels of the image.
    /// </summary>
    @Override
    public final int getHeight() {

        if (!boundsLoaded)
            readImageInfo();
        return readerDim.getHeight();
    }

    /// <summary>
    /// Gets the SVG version of the image.
    /// </summary>
    @Override
    public final ISvgImage getSvgImage() {
        return svgImage;
    }

    /// <summary>
    /// Gets the image as a <see cref="Bitmap"/>.
    /// </summary>
    @Override
    public final Bitmap getSystemImage() {
        // Re-encodes the image in the default format in memory, decodes it as an internal Bitmap
        // and converts that to the platform Bitmap. If the save throws ArgumentException, it is
        // retried once from a newly loaded stream; a second failure propagates.
        MemoryStream stream = new MemoryStream();
        try {
            loadImageStream().save(stream, ImageFormat.getDefaultFormat());
        } catch (ArgumentException ex) {
            loadImageStream().save(stream, ImageFormat.getDefaultFormat());
        }
        stream.setPosition(0L);
        return com.aspose.slides.internal.drawing.Bitmap.toPlatformImage(
                (com.aspose.slides.internal.drawing.Bitmap) ImageSource.fromStream(stream));

    }

    /// <summary>
    /// Gets a <see cref="int"/> that specifies the width in pixels of the image.
    /// </summary>
    @Override
    public final int getWidth() {
        if (!boundsLoaded)
            readImageInfo();
        {
            return readerDim.getWidth();
        }

    }

    /// <summary>
    /// Gets the x-coordinate of the upper-left corner of the image.
    /// </summary>
    @Override
    public final int getX() {
        if (!boundsLoaded)
            readImageInfo();
        return readerDim.getX();
    }

    /// <summary>
    /// Gets the y-coordinate of the upper-left corner of the image.
    /// </summary>
    @Override
    public final int getY() {
        if (!boundsLoaded)
            readImageInfo();
        return readerDim.getY();
    }

    final IPresentation getPresentation() {
        return presentation;
    }

    @Override
    public int hashCode() {
        {
            // Uses the low 32 bits of the cached hash, which replaceImage leaves unchanged.
            return (int) computeHash();
        }
    }

    /// <summary>
    /// Gets the image format.
    /// </summary>
    final ImageType getFormatHandler() {
        // Uses the same lazy detection as getContentType but returns the image part itself.
        if (getLoadState().getImageType() == null) {
            detectFormat();
        }
        return getLoadState().getImageType();
    }


    final ResourceCache getResourceCache() {
        return this.resourceCache;
    }


    final Guid getSyncLock() {
        return this.syncLock;
    }


    final StreamData getStreamData() {
        return this.streamData;
    }

    /// <summary>
    /// Replaces the image with new one.
    /// </summary>
    /// <param name="newImage">The new image instance.</param>
    @Override
    public final void replaceImage(IPPImage newImage) {

        // When attached to a presentation, the old data is released in its image storage and the
        // new bytes are registered there; otherwise new stream data is created directly. The
        // presentation must be a Presentation for the casts to succeed.
        if (newImage == null)
            throw new ArgumentNullException("newImage");

        if (getPresentation() != null) {

            ((Presentation) getPresentation()).getImageStorage().releaseImageData(this.streamData);

            streamData = ((Presentation) getPresentation()).getImageStorage().addImageData(newImage.getBinaryData());
        } else
            streamData = StreamDataFactory.create(newImage.getBinaryData());
        // Clearing the type forces detection again on the next format query. readImageInfo then
        // reloads the bounds at once, so they describe the new image.
        getLoadState().setImageType(null);
        readImageInfo();
    }

    @Override
    public final void replaceImage(byte[] newImageData) {
        // The data is decoded first, so undecodable input throws before the stored image changes.
        // Bytes in either preserved format are stored as given. The converted format is re-saved
        // through a Bitmap in its own raw format. Any other format is stored as the memory
        // stream's contents.
        if (newImageData == null)
            throw new ArgumentNullException("newImageData");


        MemoryStream stream = new MemoryStream(newImageData);
        try {

            byte[] data;
            ImageSource image = ImageSource.fromStream(stream);
            try {
                if (Guid.areEqual(image.getRawFormat().getGuid(), ImageFormat.getPreservedFormat().getGuid()) || Guid.areEqual(image.getRawFormat().getGuid(),
                        ImageFormat.getSecondPreservedFormat().getGuid())) {
                    data = newImageData;
                } else if (Guid.areEqual(image.getRawFormat().getGuid(), ImageFormat.getConvertedFormat().getGuid())) {
                    MemoryStream modifiableStream = new MemoryStream();
                    try {
                        com.aspose.slides.internal.drawing.Bitmap bitmap = new com.aspose.slides.internal.drawing.Bitmap(image);
                        try {
                            bitmap.save(modifiableStream, image.getRawFormat());
                        } finally {
                            bitmap.dispose();
                        }

                        data = modifiableStream.toArray();
                    } finally {
                        modifiableStream.dispose();

                    }
                } else {
                    data = stream.toArray();
                }
            } finally {
                if (image != null)
                    image.dispose();
            }
            // Registers the chosen bytes the same way as the other replaceImage overload.
            if (getPresentation() != null) {
                ((Presentation) getPresentation()).getImageStorage().releaseImageData(this.streamData);

                streamData = ((Presentation) getPresentation()).getImageStorage().addImageData(data);
            } else {
                streamData = StreamDataFactory.create(data);
            }

        } finally {
            if (stream != null)
                stream.dispose();
        }
        getLoadState().setImageType(null);
        readImageInfo();
    }

    /**
     * Set together with boundsLoaded: true for metafile-header bounds or updateBounds with
     * isExactBounds, and read by hasEmfBounds and updateBounds.
     */
    private boolean exactBounds;

    /// <summary>
    /// Sets the SVG version of the image.
    /// </summary>
    @Override
    public final void setSvgImage(ISvgImage value) {
        // Only stores the reference; the binary data, bounds and hash are not affected.
        svgImage = value;
    }


    /**
     * The sum is masked after adding, so it wraps at 2^32. For example, changeCount 0xFFFFFFFF
     * plus version 1 gives 0x100000000, which becomes 0.
     */
    final long getCombinedVersion() {
        // Both counters are treated as unsigned 32-bit values
        return (changeCount & 0xffffffffL) + (resourceCache.getVersion() & 0xffffffffL) & 0xffffffffL;
    }


    /**
     * Only the low 32 bits are tested. A hash whose low half is zero is therefore computed again
     * on every call, and the stored value is replaced each time.
     */
    final long computeHash() {

        if ((hash & 0xffffffffL) == 0L) {

            hash = HashHelper.computeHash(getImageBytes());
        }
        return hash;
    }

}
