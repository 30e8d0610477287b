package com.aspose.slides.internal.codecs;

import com.aspose.slides.internal.imageio.ArgbImageFrame;
import com.aspose.slides.internal.imaging.ExtLstHolder;
import com.aspose.slides.internal.imaging.FrameDimension;

import java.util.HashMap;
import java.util.Map;

/**
 * One image of a (possibly multi-frame) image source: its decoded pixels, the file format it came
 * from, the frame dimension it belongs to (page, time or resolution), its resolution and the
 * properties an encoder reads when the frame is written.
 */
public class Frame {
    /** GDI+ ids of the pixel formats a decoded frame is reported in. */
    private static final int FORMAT_32BPP_ARGB = 2498570;
    private static final int FORMAT_24BPP_RGB = 137224;

    private ArgbImageFrame image;
    private final ExtLstHolder format;
    private final Map<String, Object> properties;
    private final FrameDimension dimension;
    private float dpiX;
    private float dpiY;

    /** properties may be null; the map given is copied. The resolution starts as the image's own. */
    public Frame(ArgbImageFrame image, ExtLstHolder format, Map<String, Object> properties, FrameDimension dimension) {
        if (image == null) {
            throw new IllegalArgumentException("image");
        }
        this.image = image;
        this.format = format;
        this.properties = properties == null ? new HashMap<String, Object>() : new HashMap<String, Object>(properties);
        this.dimension = dimension;
        this.dpiX = image.getDpiX();
        this.dpiY = image.getDpiY();
    }

    public ArgbImageFrame getImage() {
        return image;
    }

    /** Replaces the pixels, e.g. after a rotation; the resolution and properties stay. */
    public void setImage(ArgbImageFrame value) {
        if (value == null) {
            throw new IllegalArgumentException("value");
        }
        image = value;
    }

    public ExtLstHolder getFormat() {
        return format;
    }

    public FrameDimension getDimension() {
        return dimension;
    }

    /** The horizontal resolution in dots per inch; 0 when the file gave none. */
    public float getDpiX() {
        return dpiX;
    }

    public void setDpiX(float value) {
        dpiX = value;
    }

    public float getDpiY() {
        return dpiY;
    }

    public void setDpiY(float value) {
        dpiY = value;
    }

    /** A frame of a WMF or EMF file is vector data, every other format is raster. */
    public boolean isRaster() {
        return format == null
                || !(format.getId().equals(ExtLstHolder.emf().getId()) || format.getId().equals(ExtLstHolder.wmf().getId()));
    }

    /**
     * The GDI+ pixel format id: the "pixelFormat" property once set, else 32-bit ARGB when some
     * pixel is not opaque and 24-bit RGB otherwise.
     */
    public int getPixelFormat() {
        Object value = properties.get("pixelFormat");
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return image.hasTransparency() ? FORMAT_32BPP_ARGB : FORMAT_24BPP_RGB;
    }

    public Object getProperty(String name) {
        return properties.get(name);
    }

    /** Sets (or with null, removes) a property read by the encoder. */
    public void setProperty(String name, Object value) {
        if (value == null) {
            properties.remove(name);
        } else {
            properties.put(name, value);
        }
    }
}
