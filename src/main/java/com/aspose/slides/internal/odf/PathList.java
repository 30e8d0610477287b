package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The path list of a custom geometry (a:pathLst): its paths (a:path) in order.
 */
public class PathList extends RepeatedChildElement<Path2DData> implements PathHolder
{
    public PathList()
    {
        initialize();
    }

    public PathList(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected String getChildName()
    {
        return "path";
    }

    @Override
    protected String getChildPrefix()
    {
        return "a";
    }

    @Override
    protected Path2DData createChild()
    {
        return new Path2DData();
    }

    @Override
    protected Path2DData readChild(XmlReader reader)
    {
        return new Path2DData(reader);
    }

    /** Appends a new, empty path and returns it for the caller to fill. */
    public final Path2DData addPath()
    {
        return addChild();
    }

    public final Path2DData[] getPaths()
    {
        return getChildList().toArray(new Path2DData[0]);
    }

    /** The list itself, as the holder of the paths (see PathHolder). */
    public final PathList getPathList()
    {
        return this;
    }
}
