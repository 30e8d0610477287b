/*
 * Models a spacing element whose single child is either spcPct (SpacingPercent) or spcPts
 * (SpacingPoints), held in a NamedValue together with that element name. readContent keeps a
 * recognised child and skips any others. writeContent wraps whatever child is held in the outer
 * element and writes it under the a prefix. Code that builds spacing in memory obtains the child
 * through the factory from getFactory, which creates the right type from the name and allows only
 * one child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextSpacing extends ElementBase2 {
    /**
     * The positions 0 and 1 are what every switch in this class tests, so the order must not
     * change.
     */
    private static final FormatNameTable keys =
            new FormatNameTable("spcPct", "spcPts");
    /**
     * Null until a child is read or added; its stored name decides the cast in writeContent.
     */
    private NamedValue spacing;
    private NamedValue.CreateNamedValueDelegate factory;

    public TextSpacing() {
        initialize();
    }
    public TextSpacing(XmlReader xr) {
        load(xr);
    }
    
    /**
     * addSpacing("spcPts") stores and returns a new SpacingPoints under spcPts, which the caller
     * then fills through the NamedValue's value. Any other name throws, as does a call once
     * spacing is already set.
     */
    private NamedValue addSpacing(String name) {
        if (spacing != null) {
            throw new Exception("TextSpacing already is initialized.");
        }
        NamedValue v;
        switch (keys.indexOf(name)) {
            case 0:
                v = new NamedValue("spcPct", new SpacingPercent());
                break;
            case 1:
                v = new NamedValue("spcPts", new SpacingPoints());
                break;
            default:
                throw new Exception(StringUtil.concat("Wrong element: ", name));
        }
        spacing = v;
        return spacing;
    }
    
    private void parseAttributes(XmlReader xr) {
    }
    
    @Override
    protected void reset() {
    }
    
    @Override
    protected void readContent(XmlReader xr) {
        String outer_name[] = new String[1];
        outer_name[0] = xr.getLocalName();
        parseAttributes(xr);
        if (xr.isEmptyElement())
            return;
        // Node type 1 is an element, 15 the end element that closes this one.
        outer:
        while (true) {
            boolean optional = false;
            // optional is set after xr.skip(), which has already advanced the reader, so the next
            // test examines the current node instead of reading past it.
            while ((optional && !xr.isEof() || xr.read())
                    && (xr.getNodeType() != 15 || !StringUtil.areEqual(xr.getLocalName(),
                                                                       outer_name[0]))) {
                if (xr.getNodeType() != 1)
                    continue outer;
                NamedValue v;
                switch (keys.indexOf(xr.getLocalName())) {
                    case 0:
                        v = new NamedValue("spcPct",
                                           new SpacingPercent(xr));
                        break;
                    case 1:
                        v = new NamedValue("spcPts",
                                           new SpacingPoints(xr));
                        break;
                    default:
                        xr.skip();
                        optional = true;
                        continue;
                }
                // A second recognised child overwrites the first here, whereas addSpacing would
                // throw.
                spacing = v;
                continue outer;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        wr.writeStartElement(ns, n, null);
        // With no child the output is an empty element; otherwise the child is written as a:spcPct
        // or a:spcPts, regardless of ns.
        if (spacing != null) {
            switch (keys.indexOf(spacing.getName())) {
                case 0:
                    ((SpacingPercent) spacing.getValue()).writeContent(
                            "a", wr, spacing.getName());
                    break;
                case 1:
                    ((SpacingPoints) spacing.getValue()).writeContent(
                            "a", wr, spacing.getName());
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
        // Routes creation through addSpacing, so callers of this delegate get the name check and
        // the one-child rule.
        factory = new NamedValue.CreateNamedValueDelegate() {
            @Override
            public NamedValue invoke(String arg) {
                return addSpacing(arg);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser." +
                        "a_CT_TextSpacingElementData.AddTextSpacingInternal(S" +
                        "ystem.String)";
            }
        };
    }
    
    public final NamedValue.CreateNamedValueDelegate getFactory() {
        return factory;
    }
    
    /**
     * May be null; the NamedValue's name tells which type its value holds.
     */
    public final NamedValue getSpacing() {
        return spacing;
    }
    
    public abstract static class Delegate extends DelegateBase {
        public abstract String getDelegateId();
    }
    
    public abstract static class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract TextSpacing create();
    }
}
