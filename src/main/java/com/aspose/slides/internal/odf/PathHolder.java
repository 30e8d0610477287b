package com.aspose.slides.internal.odf;

/**
 * What a path writer adds the paths of a custom geometry to: the path list (a:pathLst, see
 * {@link PathList}), which is its own holder.
 */
public interface PathHolder
{
    /** The path list the paths are added to. */
    PathList getPathList();
}
