/*
 * A node of the outline tree, keeping its level, title, url, its children in insertion order and a
 * parent link set by addChild. writeItem emits an outline element with title and url attributes
 * and recurses through writeChildren. writeChildren alone writes only the children, which lets a
 * root node stay out of the XML.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.XmlWriter;

public class OutlineItem
{
    private int level;
    private String title;
    private String url;
    private List<OutlineItem> children;
    private OutlineItem parent;

    public OutlineItem(int level, String title, String url)
    {
        this.level = level;
        this.title = title;
        this.url = url;
        children = new List<OutlineItem>();
    }

    private void writeItem(XmlWriter writer)
    {
        writer.writeStartElement("outline");
        writer.writeAttribute("title", title);
        writer.writeAttribute("url", url);
        writeChildren(writer);
        writer.writeEndElement();
    }

    public final int getLevel()
    {
        return level;
    }

    public final void writeChildren(XmlWriter writer)
    {
        for (int i = 0; i < children.size(); i++)
            children.get_Item(i).writeItem(writer);
    }

    public final void addChild(OutlineItem child)
    {
        // OutlineTree climbs this parent link when a shallower item arrives.
        child.setParent(this);
        children.addItem(child);
    }

    public final OutlineItem getParent()
    {
        return parent;
    }

    public final void setParent(OutlineItem value)
    {
        parent = value;
    }
}
