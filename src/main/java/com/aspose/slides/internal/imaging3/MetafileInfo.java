/*
 * Captures a metafile's raw bytes and header values in one of two shapes. A BasicMetafile source
 * fills header; any other source is cast to ExtendedMetafile and fills rasterHeader, so a source
 * of neither kind throws ClassCastException. isValid, getRectangle and getVersion then read
 * whichever header was set. The byte[] constructor first parses the data through
 * MetafileSource.create.
 */
package com.aspose.slides.internal.imaging3;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.basicmetafile.BasicMetafile;
import com.aspose.slides.internal.extendedheader.ExtendedHeader;
import com.aspose.slides.internal.extendedmetafile.ExtendedMetafile;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.metafiles.MetafileSource;

public final class MetafileInfo
{

    public MetafileInfo(byte[] data)
    {
        this(MetafileSource.create(data));
    }

    MetafileInfo(MetafileSource source)
    {
        this.bytes = source.getData();
        if (source instanceof BasicMetafile)
        {
            final BasicMetafile metafiles = (BasicMetafile)source;

            header = new BasicMetafileHeader();

            header.width = metafiles.getWidth();
            header.height = metafiles.getHeight();
            header.left = metafiles.getLeft();
            header.top = metafiles.getTop();
            header.type = source.getMetafileType();

            header.size = (int) metafiles.getHeader().getWidth() * 2;
            header.dpiX = metafiles.getHorizontalResolution();
            header.dpiY = metafiles.getVerticalResolution();
            header.extraFlags = 0;
            header.auxiliarySize = 0;
            header.version = metafiles.getHeader().getTop();
            // The sum is taken before the cast and the doubling; for example, width 9 and right
            // 100 give 218.
            header.totalSize = (int) (metafiles.getHeader().getWidth() + metafiles.getHeader().getRight()) * 2;
            // BoundsData keeps its own copy of seven values from the same header.
            header.bounds = new BoundsData(metafiles.getHeader());

        }
        else
        {
            rasterHeader = new ExtendedMetafileHeader();
            final ExtendedMetafile metafile = (ExtendedMetafile)source;
            final ExtendedHeader bitmap = metafile.getHeader();

            // Round the coordinates to the nearest integer
            rasterHeader.left = (int)(metafile.getLeft() + 0.5);
            // The cast truncates toward zero after adding 0.5, so 2.5 gives 3 but -1.7 gives -1.
            rasterHeader.top = (int)(metafile.getTop() + 0.5);
            rasterHeader.height = (int)(metafile.getHeight() + 0.5);
            rasterHeader.width = (int)(metafile.getWidth() + 0.5);

            rasterHeader.dpiX = metafile.getHorizontalResolution();
            rasterHeader.dpiY = metafile.getVerticalResolution();
            rasterHeader.type = source.getMetafileType();
            rasterHeader.size = bitmap.getHeaderSize();
            rasterHeader.version = 1;
            // 80 more than the header size; for example, 108 gives 188.
            rasterHeader.extendedSize = bitmap.getHeaderSize() + 80;

            rasterHeader.totalSize = 0;
            rasterHeader.extraFlags = 0;
        }
    }

    /**
     * Takes the basic header when isValid is true and rasterHeader otherwise. Both branches pass
     * width before height.
     */
    public RectangleConverter getRectangle()
    {
        if (!isValid())
        {
            return new RectangleConverter(rasterHeader.left, rasterHeader.top, rasterHeader.width, rasterHeader.height);
        }

        return new RectangleConverter(header.left, header.top, header.width, header.height);
    }

    /**
     * True only when header is set and its type is 1 or 2; it is false whenever rasterHeader was
     * filled instead.
     */
    public boolean isValid()
    {
        // The constructor always sets one of the two, so this case arises only if package code has
        // cleared both fields.
        if (header == null && rasterHeader == null)
        {
            throw new ArgumentException("Invalid state");
        }

        return header != null && (header.type == 1 || header.type == 2);
    }

    /**
     * The metafile type: 1 WMF, 2 placeable WMF, 3 EMF, 4 EMF+ only, 5 EMF+ dual.
     */
    public int getVersion()
    {
        // header takes precedence when set; an extended source returns rasterHeader.type.
        return header != null ? header.type : rasterHeader.type;
    }

    /**
     * The metafile's bytes, as read.
     */
    public byte[] getBytes()
    {
        return bytes;
    }

    private final byte[] bytes;
    /**
     * Exactly one of rasterHeader and header is non-null after construction; both are
     * package-visible.
     */
    ExtendedMetafileHeader rasterHeader;
    BasicMetafileHeader header;

}
