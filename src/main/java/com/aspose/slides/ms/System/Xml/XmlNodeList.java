package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered list of nodes (a snapshot of the children when it was made). */
public class XmlNodeList implements Iterable<XmlNode> {
    private final ArrayList<XmlNode> nodes;

    XmlNodeList(List<XmlNode> nodes) {
        this.nodes = new ArrayList<XmlNode>(nodes);
    }

    /** The node at a position, or null past the end. */
    public XmlNode item(int index) {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public XmlNode get_Item(int index) {
        return item(index);
    }

    public int getCount() {
        return nodes.size();
    }

    public int size() {
        return nodes.size();
    }

    public Iterator<XmlNode> iterator() {
        return nodes.iterator();
    }
}
