package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The a:xfrm element of a group's shape properties: the 2D transform that {@link Transform2D2}
 * reads and writes (rotation, flips, offset and extent), then the offset and extent of the
 * group's child space (chOff, chExt; null when absent), with the delegates its owner hands out.
 */
public class Transform2D extends Transform2D2
{
    private CommentPos childOffset;
    private ExtentElement childExtent;

    public Transform2D()
    {
    }

    public Transform2D(XmlReader reader)
    {
        super(reader);
    }

    @Override
    protected boolean readOtherChild(String localName, XmlReader reader)
    {
        // A repeated chOff or chExt replaces the earlier one, as off and ext do.
        if ("chOff".equals(localName))
        {
            childOffset = new CommentPos(reader);
            return true;
        }
        if ("chExt".equals(localName))
        {
            childExtent = new ExtentElement(reader);
            return true;
        }
        return false;
    }

    @Override
    protected void writeOtherChildren(XmlWriter writer)
    {
        if (childOffset != null)
            childOffset.writeContent("a", writer, "chOff");
        if (childExtent != null)
            childExtent.writeContent("a", writer, "chExt");
    }

    /** The offset of the child space (chOff), null when absent. */
    public final CommentPos getChildOffset()
    {
        return childOffset;
    }

    public final void setChildOffset(CommentPos value)
    {
        childOffset = value;
    }

    /** The extent of the child space (chExt), null when absent. */
    public final ExtentElement getChildExtent()
    {
        return childExtent;
    }

    public final void setChildExtent(ExtentElement value)
    {
        childExtent = value;
    }

    public abstract static class Transform2DFactory extends DelegateBase
    {
        public abstract Transform2D create();

        public abstract String getDelegateId();
    }

    public abstract static class Transform2DSetter extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
