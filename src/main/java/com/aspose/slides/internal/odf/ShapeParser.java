/*
 * Reads and writes a shape element with four possible children (non-visual properties, shape
 * properties, style, text body) and four attributes (macro, textlink, fLocksText, fPublished).
 * Attributes are parsed first, then child elements are read in order into their fields, and
 * unknown children are skipped whole. On output the attributes come before the children, and the
 * two boolean flags appear only when they differ from the values reset sets. The style and text
 * body can also each be created once through delegate objects built in initDelegates, which call
 * addStyle and addTextBody.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeParser extends ShapeBase {
    
    /**
     * One table serves both kinds of name: indexes 0 to 3 are child elements used by readContent,
     * and 4 to 7 are attributes used by readAttributes. An attribute named like a child, or a
     * child named like an attribute, reaches a default branch.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
    		"nvSpPr",
    		"spPr",
    		"style",
    		"txBody",
    		"macro",
    		"textlink",
    		"fLocksText",
    		"fPublished"
    		);
    
    private NonVisualShapeParser nonVisualProps;
    private ShapeProperties shapeProps;
    private ShapeStyle styleProps;
    private TextBody textBody;
    private ShapeStyle.Factory addStyleFactory;
    private ShapeStyle.Setter setStyleFactory;
    private TextBody.TextBodyAdder addTextBodyFactory;
    private TextBody.TextBodySetter setTextBodyFactory;
    private String macro;
    private String textLink;
    /**
     * Defaults to true through reset; writeContent writes it only when false.
     */
    private boolean locksText;
    private boolean published;

    public ShapeParser() {
        initialize();
    }

    public ShapeParser(XmlReader reader) {
        load(reader);
    }

    private void setTextBody(TextBody textBody) {
        this.textBody = textBody;
    }

    private ShapeStyle addStyle() {
        if (styleProps != null)
            throw new Exception("Only one <style> element can be added.");

        styleProps = new ShapeStyle();

        return styleProps;
    }

    private void readAttributes(XmlReader reader) {
        boolean has = false;
        while (reader.moveToNextAttribute()) {
        	if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            has = true;

            // For example, macro="M1" matches index 4 by its full name and is stored as it stands.
            // An attribute whose full name matches nothing is retried under its qualified name
            // before being ignored.
            switch (attributeNames.indexOf(reader.getName())) {
            case 4:
                macro = reader.getValue();
                break;
            case 5:
                textLink = reader.getValue();
                break;
            case 6:
                locksText = XmlConvert.toBoolean(reader.getValue());
                break;
            case 7:
                published = XmlConvert.toBoolean(reader.getValue());
                break;
            default:
                has = false;
                break;
            }

            if (!has) {
                switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 4:
                    macro = reader.getValue();
                    break;
                case 5:
                    textLink = reader.getValue();
                    break;
                case 6:
                    locksText = XmlConvert.toBoolean(reader.getValue());
                    break;
                case 7:
                    published = XmlConvert.toBoolean(reader.getValue());
                    break;
                }
            }
        }

        // Puts the reader back on the element, so readContent's isEmptyElement check and its
        // end-tag search start from the element itself.
        reader.moveToElement();
    }

    /**
     * Refuses a second body, so a body already read from XML makes the delegate throw; readContent
     * itself assigns textBody without this check.
     */
    private TextBody addTextBody() {
        if (textBody != null)
            throw new Exception("Only one <txBody> element can be added.");

        textBody = new TextBody();

        return textBody;
    }

    public boolean getLocksText() { return locksText; }

    public ShapeStyle.Factory getStyleFactory() {
        return addStyleFactory;
    }

    public TextBody getTextBody() { return textBody; }

    public boolean isPublished() { return published; }

    public TextBody.TextBodyAdder getTextBodyFactory() { return addTextBodyFactory; }

    @Override
    protected void reset() {
        // These are the defaults writeContent compares against when deciding whether to emit
        // fLocksText and fPublished.
        this.locksText = true;
        this.published = false;
    }

    @Override
    protected void readContent(XmlReader reader) {
        String localName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // node type 1 is an element, 15 an end element
        boolean skip = false;
        while (((skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), localName))) {
            skip = false;

            switch (reader.getNodeType()) {
            case 1:
                switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    nonVisualProps = new NonVisualShapeParser(reader);
                    break;
                case 1:
                    shapeProps = new ShapeProperties(reader);
                    break;
                case 2:
                    // Direct assignment: a second style element replaces the first instead of
                    // throwing as addStyle does.
                    styleProps = new ShapeStyle(reader);
                    break;
                case 3:
                    textBody = new TextBody(reader);
                    break;
                default:
                    reader.skip();
                    skip = true;
                }
                break;
            }
        }
    }

    public void setMacro(String value) { macro = value; }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String rootElementName) {
        writer.writeStartElement(prefix, rootElementName, null);
        
        // Attributes are written before any child element, because an attribute cannot follow
        // child content on an open element.
        if (macro != null)
        	writer.writeAttribute("macro", macro);

        if (textLink != null)
        	writer.writeAttribute("textlink", textLink);
        
        // Only a non-default flag is emitted, so this always writes "0": locksText false gives
        // fLocksText="0", while true writes nothing.
        if (!locksText)
        	writer.writeAttribute("fLocksText", locksText ? "1" : "0");
        
        // Likewise, fPublished appears only as "1", and only when published is true.
        if (published)
        	writer.writeAttribute("fPublished", published ? "1" : "0");
                
        // nvSpPr and spPr are required here and must be non-null. style and txBody are written
        // only when present, in that order, after spPr.
        nonVisualProps.writeContent("cdr", writer, "nvSpPr");
        
        shapeProps.writeContent("cdr", writer, "spPr");        
        
        if (styleProps != null)
        	styleProps.writeContent("cdr", writer, "style");        
        
        if (textBody != null)
        	textBody.writeContent("cdr", writer, "txBody");        

        writer.writeEndElement();
    }

    @Override
    protected void createChildren() {
        // Only the two required children get defaults; style and text body stay null until they
        // are read or added through the delegates.
        nonVisualProps = new NonVisualShapeParser();
        shapeProps = new ShapeProperties();
    }

    public void setPublished(boolean value) { published = value; }

    @Override
    protected void initDelegates() {
        addStyleFactory = new ShapeStyle.Factory() {
            @Override
            public ShapeStyle create() {
                return ShapeParser.this.addStyle();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddStyleInternal()";
            }
        };
        
        // This setter delegate defines nothing beyond its identifier, unlike the other three,
        // which forward to a method of this shape.
        setStyleFactory = new ShapeStyle.Setter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };

        addTextBodyFactory = new TextBody.TextBodyAdder() {
            @Override
            public TextBody create() {
                return ShapeParser.this.addTextBody();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.AddTxBodyInternal()";
            }
        };

        // Replaces textBody with whatever body is passed, without the single-body check that
        // addTextBody makes.
        setTextBodyFactory = new TextBody.TextBodySetter() {
            @Override
            public void apply(TextBody body) {
                ShapeParser.this.setTextBody(body);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cdr_CT_ShapeElementData.SetTxBodyInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
            }
        };
    }

    public void setTextLink(String value) { textLink = value; }

    public void setLocksText(boolean value) { locksText = value; }

    @Override
    public ShapeSiblingBase getNonVisualProperties() { return nonVisualProps; }

    @Override
    public ShapeProperties getShapeProperties() { return shapeProps; }

    public String getMacro() { return macro; }

    @Override
    public ShapeStyle getStyle() { return styleProps; }

    public String getTextLink() { return textLink; }

}
