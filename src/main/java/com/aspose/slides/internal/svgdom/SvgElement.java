package com.aspose.slides.internal.svgdom;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgLengthList;

import java.util.Iterator;
import java.util.Locale;

/**
 * A node of an SVG document: its tag, attributes, children and parent. Style properties given in
 * the "style" attribute are read into {@link #styles} by {@link #resolveStyles()}.
 */
public class SvgElement {
    public String tagName;
    public SvgElement parent;
    /** The attributes; a renderer may replace the whole map (e.g. with scaled lengths). */
    public SvgAttributes attributes = new SvgAttributes();
    /** CSS properties from the style attribute, by name. */
    public IGenericDictionary<String, String> styles = new Dictionary<String, String>();
    /** The position of this element among the inputs of a filter, set by the renderer. */
    public int inputIndex;
    private final SvgElementList children = new SvgElementList(this);

    public SvgElement() {
    }

    public SvgElement(String tagName) {
        this.tagName = tagName;
    }

    /** The element this one is a child of; null for the root and for detached copies. */
    public SvgElement getParent() {
        return parent;
    }

    public SvgElementList getChildren() {
        return children;
    }

    /** Adds element as the last child; this element becomes its parent. */
    public void appendChild(SvgElement element) {
        children.add(element);
    }

    /** Adds element as the last child, as appendChild. */
    public void add(SvgElement element) {
        appendChild(element);
    }

    /**
     * A deep copy: tag, attributes, styles and copies of all children. The copy has no parent;
     * subclasses that hold more state copy it in their own override.
     */
    public SvgElement copy() {
        SvgElement result = newInstance();
        copyInto(result);
        return result;
    }

    /** A new empty element of the same class, through its no-argument constructor. */
    protected SvgElement newInstance() {
        try {
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + getClass().getName(), e);
        }
    }

    protected void copyInto(SvgElement target) {
        target.tagName = tagName;
        target.inputIndex = inputIndex;
        for (Iterator<com.aspose.slides.Collections.Generic.KeyValuePair<String, String>> it = attributes.iterator(); it.hasNext();) {
            com.aspose.slides.Collections.Generic.KeyValuePair<String, String> pair = it.next();
            target.attributes.setAttribute(pair.getKey(), pair.getValue());
        }
        for (Iterator<com.aspose.slides.Collections.Generic.KeyValuePair<String, String>> it = styles.iterator(); it.hasNext();) {
            com.aspose.slides.Collections.Generic.KeyValuePair<String, String> pair = it.next();
            target.styles.set_Item(pair.getKey(), pair.getValue());
        }
        for (SvgElement child : children) {
            target.appendChild(child.copy());
        }
    }

    /**
     * Reads the declarations of the style attribute ("fill: red; stroke-width: 2") into styles;
     * a property given twice keeps its last value. Property names are lower-cased.
     */
    public void resolveStyles() {
        String style = attributes.getAttribute("style");
        if (style == null) {
            return;
        }
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = declaration.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String value = declaration.substring(colon + 1).trim();
            if (name.length() > 0 && value.length() > 0) {
                styles.set_Item(name, value);
            }
        }
    }

    /**
     * Resolves the style attribute and writes each property over the attribute of the same name,
     * since style declarations take precedence over presentation attributes.
     */
    public void applyStyles() {
        resolveStyles();
        for (Iterator<com.aspose.slides.Collections.Generic.KeyValuePair<String, String>> it = styles.iterator(); it.hasNext();) {
            com.aspose.slides.Collections.Generic.KeyValuePair<String, String> pair = it.next();
            attributes.setAttribute(pair.getKey(), pair.getValue());
        }
    }

    public String getId() {
        return attributes.getAttribute("id");
    }

    public void setId(String value) {
        attributes.setAttribute("id", value);
    }

    public void setFill(String value) {
        attributes.setAttribute("fill", value);
    }

    public void setStroke(String value) {
        attributes.setAttribute("stroke", value);
    }

    public void setFillOpacity(float value) {
        attributes.setAttribute("fill-opacity", SvgLength.of(value).toString());
    }

    public void setStrokeOpacity(float value) {
        attributes.setAttribute("stroke-opacity", SvgLength.of(value).toString());
    }

    public void setStrokeWidth(SvgLength value) {
        attributes.setAttribute("stroke-width", value.toString());
    }

    public void setStrokeDashArray(SvgLengthList value) {
        attributes.setAttribute("stroke-dasharray", value.toString());
    }

    /** 0 butt, 1 round, 2 square. */
    public void setStrokeLineCap(int value) {
        String[] caps = {"butt", "round", "square"};
        attributes.setAttribute("stroke-linecap", value >= 0 && value < caps.length ? caps[value] : null);
    }

    /** 0 miter, 1 round, 2 bevel. */
    public void setStrokeLineJoin(int value) {
        String[] joins = {"miter", "round", "bevel"};
        attributes.setAttribute("stroke-linejoin", value >= 0 && value < joins.length ? joins[value] : null);
    }

    public void setMarkerStart(String value) {
        attributes.setAttribute("marker-start", value);
    }

    public void setMarkerEnd(String value) {
        attributes.setAttribute("marker-end", value);
    }

    public void setClipPath(String value) {
        attributes.setAttribute("clip-path", value);
    }
}
