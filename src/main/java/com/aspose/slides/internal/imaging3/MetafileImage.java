package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.codecs.Frame;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.imaging.EncoderParameters;
import com.aspose.slides.internal.imageio.ArgbImageFrame;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.metafiles.MetafileSource;
import com.aspose.slides.internal.io.ImageStream;

public final class MetafileImage extends ImageSource
{
    private Bitmap2 cache;
    private Frame renderingInfo = null;
    private MetafileSource source;

    /**
     * Types 1 and 2 (WMF, placeable WMF) map to the WMF format, 3 to 5 (EMF, EMF+ only, EMF+ dual)
     * to the EMF format. Any other value throws ArgumentException.
     */
    private ExtLstHolder resolveMetafileType(final int metafileType)
    {
        switch (metafileType)
        {
        case 1:
            return ExtLstHolder.wmf();
        case 2:
            return ExtLstHolder.wmf();
        case 3:
        case 4:
        case 5:
            return ExtLstHolder.emf();
        default:
            throw new ArgumentException("metafileType");
        }
    }

    /**
     * A null stream throws ArgumentException and an empty stream throws ExternalException. Any
     * failure while parsing is rethrown as ExternalException with the cause kept.
     */
    public MetafileImage(final ImageStream stream)
    {

        if (stream == null)
        {
            throw new ArgumentException("stream");
        }

        if (stream.getLength() == 0L)
        {
            throw new ExternalException("stream");
        }

        try
        {
            source = MetafileSource.fromStream(stream);
        }
        catch (final Throwable e)
        {
            throw new ExternalException(e.getMessage(), e);
        }
    }

    /**
     * Used by deepClone, so a clone starts with no cached bitmap or frame and renders again on
     * first use.
     */
    private MetafileImage(final MetafileSource source)
    {
        this.source = source;
    }

    public MetafileImage(final String filename)
    {

        if (filename == null)
        {
            throw new ArgumentException("filename");
        }

        try
        {
            source = MetafileSource.fromFile(filename);
        }
        catch (final Throwable e)
        {
            throw new ExternalException(e.getMessage(), e);
        }
    }

    @Override
    public int getWidth()
    {
        return source.getWidth();
    }

    @Override
    public float getHorizontalResolution()
    {
        return source.getHorizontalResolution();
    }

    /**
     * Always throws, so callers must not expect a palette for a metafile.
     */
    @Override
    public ColorPalette getPalette()
    {
        throw new ExternalException();
    }

    @Override
    public Object deepClone()
    {
        try
        {
            return new MetafileImage((MetafileSource)source.deepCopy());
        }
        catch (final CloneNotSupportedException e)
        {
            throw new NotSupportedException("Can't clone AsposeMetafile", new com.aspose.slides.exceptions.Exception(e));
        }
    }

    @Override
    public RectangleF getBounds(final int[] params)
    {
        return new RectangleF(source.getFrame().getX(), source.getTop(), getWidth(), getHeight());
    }

    public MetafileInfo toDescriptor()
    {
        return new MetafileInfo(source);
    }

    /**
     * Saves that pass any encoder parameter entries are rejected. Otherwise the source is rendered
     * anew on every save, without using the cache.
     */
    @Override
    protected void writeEncoded(final ImageStream stream, final ImageCodec encoder, final EncoderParameters parameters)
    {
        if (parameters != null && parameters.getParameters() != null && parameters.getParameters().length > 0)
        {
            throw new NotImplementedException();
        }

        final Bitmap2 image = source.toBitmap();
        image.save(stream, encoder.getFormat());
    }

    @Override
    public int getPixelFormat()
    {
        return 139273;
    }

    @Override
    public ExtLstHolder getFormat()
    {
        final ExtLstHolder type = resolveMetafileType(source.getMetafileType());
        return new ExtLstHolder(type.getId());
    }


    /**
     * Renders the source at most once. Later calls return the same bitmap, and synchronization
     * keeps two threads from rendering at once.
     */
    public synchronized Bitmap2 getCache()
    {
        if (cache == null)
        {
            final Bitmap2 oldCache = source.toBitmap();
            cache = oldCache;
        }

        return cache;
    }

    @Override
    public int getHeight()
    {
        return source.getHeight();
    }

    @Override
    public float getVerticalResolution()
    {
        return source.getVerticalResolution();
    }

    /**
     * Built on first call from the cached bitmap, so it triggers rendering if none has happened
     * yet. After that the same frame is returned. It is a page frame in the metafile's own format
     * (so not raster) at the metafile's resolution.
     */
    @Override
    public Frame getCurrentFrame()
    {
        if (renderingInfo == null)
        {
            final Bitmap2 image = getCache();
            final ArgbImageFrame pixels = new ArgbImageFrame(image.getWidth(), image.getHeight(), image.getArgbPixels());
            final ExtLstHolder type = resolveMetafileType(source.getMetafileType());
            final Frame frame = new Frame(pixels, type, null, FrameDimension.getPage());
            frame.setDpiX(source.getHorizontalResolution());
            frame.setDpiY(source.getVerticalResolution());
            renderingInfo = frame;
        }

        return renderingInfo;
    }

    /**
     * The file format of the metafile: WMF for types 1 and 2, EMF for the enhanced types 3 to 5.
     */
    @Override
    public ImageFormat getRawFormat()
    {
        return source.getMetafileType() <= 2 ? ImageFormat.getWmf() : ImageFormat.getEmf();
    }

    /**
     * Writes the metafile's own bytes when format is its raw format (WMF or EMF); any other
     * format gets the rendered bitmap, encoded in that format.
     */
    @Override
    public void save(final ImageStream stream, final ImageFormat format)
    {
        if (stream == null)
        {
            throw new ArgumentException("stream");
        }
        if (format == null)
        {
            throw new ArgumentException("format");
        }
        if (format.getGuid().equals(getRawFormat().getGuid()))
        {
            final byte[] data = source.getData();
            stream.write(data, 0, data.length);
        }
        else
        {
            getCache().save(stream, format);
        }
    }

    /**
     * A metafile is scalable and partially scalable (0x1, 0x8), may hold alpha and translucent
     * pixels (0x2, 0x4) and has a real pixel size from its frame (0x2000): 0x200F.
     */
    @Override
    public int getFlags()
    {
        return 0x1 | 0x2 | 0x4 | 0x8 | 0x2000;
    }

    /** The metafile rendered into a bitmap of its frame size (rendered once, then cached). */
    @Override
    public Bitmap2 resolve(final com.aspose.slides.internal.support.ResourceContext context)
    {
        return getCache();
    }
}
