/*
 * Models an element with ax:name and ax:value attributes plus at most one child, which is either a
 * font (OcxFont) or a picture (RelationshipIdElement2). The child is stored together with its
 * element name in a NamedValue. readContent fills the attributes through parseAttributes and then
 * scans the children; writeContent emits the attributes followed by the child under the ax prefix.
 * The keys table is shared by all of these: indexes 0 and 1 pick the child kind, and 2 and 3 pick
 * the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;

public class OcxPr extends ElementBase2 {
    /**
     * The switch cases below depend on these positions, so inserting a name here shifts every
     * case.
     */
    private static final FormatNameTable keys =
            new FormatNameTable("font", "picture", "ax:name", "ax:value");
    private String name;
    /**
     * The NamedValue name, font or picture, is what writeContent switches on to cast the value
     * back to its type.
     */
    private NamedValue fontOrPicture;
    private String value;
    private NamedValue.CreateNamedValueDelegate fontOrPictureFactory;

    public OcxPr() {
        initialize();
    }
    public OcxPr(XmlReader xr) {
        load(xr);
    }
    
    /**
     * Accepts only font or picture: addFontOrPicture("picture") stores a fresh
     * RelationshipIdElement2 under picture, while any other name, or any call once a child exists,
     * throws.
     */
    private NamedValue addFontOrPicture(String name0) {
        if (fontOrPicture != null) {
            throw new Exception("FontOrPicture already is initialized.");
        }
        NamedValue v;
        switch (keys.indexOf(name0)) {
            case 0:
                v = new NamedValue("font", new OcxFont());
                break;
            case 1:
                v = new NamedValue("picture", new RelationshipIdElement2());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name0));
        }
        fontOrPicture = v;
        return fontOrPicture;
    }
    
    private void parseAttributes(XmlReader xr) {
        boolean handled;
        while (xr.moveToNextAttribute()) {
            // Namespace declarations are not data attributes, so they are skipped.
            if ("xmlns".equals(xr.getPrefix()))
                continue;
            handled = true;
            // First matches the name as written, such as ax:name; if that misses, the lookup is
            // retried with the name getQualifiedName builds for the attribute.
            switch (keys.indexOf(xr.getName())) {
                case 2:
                    name = xr.getValue();
                    break;
                case 3:
                    value = xr.getValue();
                    break;
                default:
                    handled = false;
            }
            if (handled)
                continue;
    
            switch (keys.indexOf(getQualifiedName(xr))) {
                case 2:
                    name = xr.getValue();
                    break;
                case 3:
                    value = xr.getValue();
                    break;
            }
        }
        // Returns the reader from the last attribute to the element, so readContent's
        // isEmptyElement check and its child reads start from the element node.
        xr.moveToElement();
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void readContent(XmlReader xr) {
        // The local name is captured before the attributes are read, because the loop stops at the
        // end element carrying this same name.
        String outer_name[] = new String[1];
        outer_name[0] = xr.getLocalName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // Node type 1 is an element, 15 the end element that closes this one.
        outer:
        while (true) {
            boolean optional = false;
            // optional is set after xr.skip(), which has already moved the reader on, so the next
            // test looks at the current node instead of calling read again and losing a node.
            while ((optional && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(),
                                                                       outer_name[0]))) {
                if (xr.getNodeType() != 1)
                    continue outer;
                NamedValue v;
                switch (keys.indexOf(xr.getLocalName())) {
                    case 0:
                        v = new NamedValue("font", new OcxFont(xr));
                        break;
                    case 1:
                        v = new NamedValue("picture",
                                           new RelationshipIdElement2(xr));
                        break;
                    default:
                        xr.skip();
                        optional = true;
                        continue;
                }
                // A later font or picture child replaces an earlier one here; only
                // addFontOrPicture rejects a second child.
                fontOrPicture = v;
                continue outer;
            }
            return;
        }
    }
    
    public final void setName(String value) {
        name = value;
    }
    
    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        // ax:name is written every time, while ax:value appears only when it is non-null; a child,
        // if any, follows under the ax prefix with its stored name.
        wr.writeStartElement(ns, n, null);
        wr.writeAttribute("ax:name", name);
        if (value != null)
            wr.writeAttribute("ax:value", value);
        if (fontOrPicture != null) {
            switch (keys.indexOf(fontOrPicture.getName())) {
                case 0:
                    ((OcxFont) fontOrPicture.getValue()).writeContent("ax", wr, fontOrPicture.getName());
                    break;
                case 1:
                    ((RelationshipIdElement2) fontOrPicture.getValue()).
                            writeContent("ax", wr, fontOrPicture.getName());
                    break;
            }
        }
        wr.writeEndElement();
    }
    
    @Override
    protected void createChildren() {
    }
    
    @Override
    protected void initDelegates() {
        // Wraps addFontOrPicture, so a child created through this callback obeys the same
        // one-child and font-or-picture rules.
        fontOrPictureFactory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String arg) {
                return addFontOrPicture(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "ax_CT_OcxPrElementData.AddFontOrPictureInternal(Syst" +
                        "em.String)";
            }
        };
    }
    
    public final void setValue(String value) {
        this.value = value;
    }
    
    public final String getName() {
        return name;
    }
    
    public final String getValue() {
        return value;
    }
    
    public abstract static class Delegate extends DelegateBase {
        public abstract String getDelegateId();
    }
    
    public abstract static class Factory extends DelegateBase {
        public abstract OcxPr create();
        public abstract String getDelegateId();
    }
}
