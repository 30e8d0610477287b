package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The point count of chart data (c:ptCount): the number of points, its val attribute (see
 * {@link UnsignedValueElement}).
 */
public class PointCountElement extends UnsignedValueElement
{
    public PointCountElement()
    {
        initialize();
    }

    public PointCountElement(XmlReader reader)
    {
        load(reader);
    }

    /** Makes a new point count in its parent, replacing the one it had, and returns it. */
    public abstract static class Factory extends DelegateBase
    {
        public abstract PointCountElement create();

        public abstract String getDelegateId();
    }
}
