package com.aspose.slides.internal.xml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.svgdom.SvgElement;

/** A markup element as renderers read it (see {@link SvgElement}), with its children by key. */
public class XmlElement extends SvgElement {
    public XmlElement() {
    }

    public XmlElement(String tagName) {
        super(tagName);
    }

    /**
     * The child elements in document order, keyed by their id; a child without an id (or with
     * the id of an earlier child) is keyed by its position ("#0", "#1", ...).
     */
    public Dictionary<String, SvgElement> getEntries() {
        Dictionary<String, SvgElement> entries = new Dictionary<String, SvgElement>();
        int i = 0;
        for (SvgElement child : getChildren()) {
            String id = child.getId();
            String key = id == null || id.length() == 0 || entries.containsKey(id) ? "#" + i : id;
            entries.set_Item(key, child);
            i++;
        }
        return entries;
    }

    /**
     * Completes the element before it is drawn: the declarations of its style attribute are
     * written over its attributes (see {@link #applyStyles()}).
     */
    public void finalize2() {
        applyStyles();
    }
}
