package com.aspose.slides.internal.odf;

/**
 * Element with one optional text:style-name attribute; child elements are skipped.
 */
public class StyleNameElement extends com.aspose.slides.internal.odf.ElementBase
{
    private static final com.aspose.slides.internal.util.FormatNameTable styleNameKey
                                     = new com.aspose.slides.internal.util.FormatNameTable(

                "text:style-name"
        );

    private String styleName;

    /// <summary>
    /// Initializes a new instance of the <see cref="StyleNameElement"/> class.
    /// </summary>
    public StyleNameElement(){
        this.initialize();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="StyleNameElement"/> class.
    /// </summary>
    /// <param name="reader">An XML reader used to initialize this instance.</param>
    public StyleNameElement(com.aspose.slides.ms.System.Xml.XmlReader reader){
        this.load(reader);
    }

        /**
         * Either name form matches. A later text:style-name replaces an earlier one, and other
         * attributes are ignored.
         */
        private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.aG_()) {
            if ("xmlns".equals(reader.void__2())) {
                continue;
            }
            boolean isParsed = true;
            String attributeName = reader.goto__2();
            switch (styleNameKey.indexOf(attributeName)) {
                case 0:
                    this.styleName = reader.catch__2();
                    break;

                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                attributeName = getQualifiedName(reader);
                switch (styleNameKey.indexOf(attributeName)) {
                    case 0:
                        this.styleName = reader.catch__2();
                        break;
                }
            }
        }
        reader.aH_();
    }

    /**
     * There are no defaults, so styleName stays null unless the attribute is read, and
     * writeElement then omits it.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String topElement = reader.long__2();
        this.readAttributes(reader);
        if (reader.float__2()) {
            return;
        }
        // Set after a skip, which has already moved the reader to the next node.
        boolean hasKeyName = false;
        while ((hasKeyName && !reader.while__2()) || reader.aI_()) {
            hasKeyName = false;
            // 15: end element, 1: element
            if (reader.else__2() == 15 && com.aspose.slides.ms.System.StringOps.new__5(reader.long__2(), topElement)) {
                break;
            }
            if (reader.else__2() == 1) {
                String elementName = reader.long__2();
                // Only an attribute name is listed, so every child element falls to the skip
                // branch.
                switch (styleNameKey.indexOf(elementName)) {
                    default:
                        reader.import__2();
                        hasKeyName = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String elementName, com.aspose.slides.internal.xml.XmlWriter writer, String elementNamespace) {
        String attributeValue = null;
        writer.writeStartElement(elementName, elementNamespace, null);

        // Written only when set, so an element read without the attribute is written back without
        // it.
        attributeValue = this.styleName;
        if (attributeValue != null) {
            writer.writeAttribute("text:style-name", attributeValue);
        }

        writer.writeEndElement();
    }

    @Override
    protected void createChildren(){
    }

    @Override
    protected void initDelegates(){
    }
}
