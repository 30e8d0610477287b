package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.ElementBase;
import com.aspose.slides.ms.System.Guid;

/**
 * How the frames of an image are told apart, identified by its GDI+ GUID: pages (TIFF), time
 * (GIF animation) or resolution (icons).
 */
public class FrameDimension {
    private static final FrameDimension PAGE = new FrameDimension(new ElementBase("7462dc86-6180-4c7e-8e3f-ee7333a7a483"));
    private static final FrameDimension TIME = new FrameDimension(new ElementBase("6aedbd6d-3fb5-418a-83a6-7f45229dc872"));
    private static final FrameDimension RESOLUTION = new FrameDimension(new ElementBase("84236f7b-3bd3-428f-8dab-4ea1439ca315"));

    private final ElementBase guid;

    public FrameDimension(ElementBase guid) {
        this.guid = guid;
    }

    /** A dimension named by a plain GUID value, as an image's frame dimension list gives it. */
    public FrameDimension(Guid guid) {
        this(guid instanceof ElementBase ? (ElementBase) guid : new ElementBase(guid.toByteArray()));
    }

    public static FrameDimension getPage() {
        return PAGE;
    }

    public static FrameDimension getTime() {
        return TIME;
    }

    public static FrameDimension getResolution() {
        return RESOLUTION;
    }

    public ElementBase getGuid() {
        return guid;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FrameDimension && ((FrameDimension) obj).guid.equals(guid);
    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    @Override
    public String toString() {
        if (equals(PAGE)) {
            return "Page";
        }
        if (equals(TIME)) {
            return "Time";
        }
        if (equals(RESOLUTION)) {
            return "Resolution";
        }
        return "[FrameDimension: " + guid + "]";
    }
}
