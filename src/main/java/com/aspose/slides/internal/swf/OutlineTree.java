/*
 * Builds the outline from a flat sequence of level, title and url calls and writes it as one
 * outlines element. A hidden root at level -1 sits above every item and is never written.
 * lastOutline tracks the most recent item so that each new item can be placed relative to it.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.util.StringUtils;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class OutlineTree
{
    private OutlineItem rootOutline;
    private OutlineItem lastOutline;
    private int expandedLevels;

    public OutlineTree(int level)
    {
        rootOutline = new OutlineItem(-1, "root", StringExtensions.EMPTY);
        lastOutline = rootOutline;
        expandedLevels = level;
    }

    /**
     * A negative level, or a name or url that fails StringUtils.hasText, is ignored and leaves
     * lastOutline unchanged.
     */
    public final void addOutline(int level, String name, String url)
    {
        if (level < 0)
            return;
        if (!StringUtils.hasText(name))
            return;
        if (!StringUtils.hasText(url))
            return;

        OutlineItem outline = new OutlineItem(level, name, url);
        OutlineItem parent;
        // An item deeper than the last one becomes its child even when levels are skipped, for
        // example 0 followed by 3. An item at the same level becomes a sibling.
        if (outline.getLevel() > lastOutline.getLevel())
        {
            parent = lastOutline;
        }
        else if (outline.getLevel() < lastOutline.getLevel())
        {
            // Walk up until an item with a lower level is found
            parent = lastOutline;
            // Example: after levels 0, 1 and 2, a new level-1 item climbs from the level-2 item
            // past the level-1 item to the level-0 item and becomes its child. The climb ends at
            // the root at the latest, because accepted levels are never below 0.
            while (parent.getLevel() >= outline.getLevel())
                parent = parent.getParent();
        }
        else
        {
            parent = lastOutline.getParent();
        }

        parent.addChild(outline);
        lastOutline = outline;
    }

    public final void writeOutlines(XmlWriter writer)
    {
        writer.writeStartElement("outlines");
        writer.writeAttribute("expandedOutlineLevels", XmlConvert.toString(expandedLevels));
        rootOutline.writeChildren(writer);
        writer.writeEndElement();
    }

    /** Writes the outline entries as annotations; same as writeOutlines. */
    public final void writeAnnotations(XmlWriter writer)
    {
        writeOutlines(writer);
    }
}
