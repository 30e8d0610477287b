/*
 * Models an element holding four edge offsets, l, t, r and b, which are read from integer
 * attributes and kept as doubles equal to the attribute value divided by 12700. Writing reverses
 * this: each value is multiplied by 12700 and rounded. An offset that was never set stays NaN.
 * Child elements are skipped on read and are never written.
 */
package com.aspose.slides.internal.odf;

public class EffectExtentElement extends ElementBase {

    /**
     * The positions 0 to 3 (l, t, r, b) are the case numbers used by parseAttributes.
     */
    private static final com.aspose.slides.internal.parsing.FormatNameTable attributeNames = new com.aspose.slides.internal.parsing.FormatNameTable("l", "t", "r", "b");

    /**
     * NaN, set by reset, marks an offset that has not been set. writeContent asserts that all four
     * have been set.
     */
    private double right;
    private double bottom;
    private double top;
    private double left;

    /**
     * Builds the element through the inherited initialize method instead of reading XML.
     */
    public EffectExtentElement() {
        super();
        initialize();
    }

    /**
     * Fills the element by passing the reader, positioned on the element, to the inherited load
     * method.
     */
    public EffectExtentElement(com.aspose.slides.ms.System.Xml.XmlReader documentReader) {
        super();
        load(documentReader);
    }

    /**
     * Reads l, t, r and b into left, top, right and bottom. Other attributes are ignored, and a
     * repeated attribute keeps its last value.
     */
    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr) {
        while (rdr.moveToNextAttribute()) {
            // Namespace declarations are not attributes of the element.
            if ("xmlns".equals(rdr.getPrefix())) {
                continue;
            }
            boolean hasMatched = true;
            switch (attributeNames.indexOf(rdr.getName())) {
                case 1: {
                    // Example: t="25400" gives top = 25400 / 12700.0 = 2.0. Negative values pass
                    // through, so t="-12700" gives -1.0.
                    top = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr.getValue()) / 12700.0;
                    break;
                }

                case 0: {
                    left = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr.getValue()) / 12700.0;
                    break;
                }

                case 3: {
                    bottom = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                        .getValue()) / 12700.0;
                    break;
                }

                case 2: {
                    right = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                        .getValue()) / 12700.0;
                    break;
                }

        
                default: {
                    hasMatched = false;
                    break;
                }
        
            }
        
            
            if (!hasMatched) {
                // When the plain name finds no entry, the lookup is retried with the name from
                // getQualifiedName, using the same mapping.
                switch (attributeNames.indexOf(getQualifiedName(rdr))) {
                    default: {
                        break;
                    }
        
                    case 1: {
                        top = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                            .getValue()) / 12700.0;
                        continue;
                    }
        
        
                    case 0: {
                        left = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                            .getValue()) / 12700.0;
                        continue;
                    }
        
        
                    case 3: {
                        bottom = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                            .getValue()) / 12700.0;
                        continue;
                    }
        
        
                    case 2: {
                        right = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(rdr
                            .getValue()) / 12700.0;
                        continue;
                    }
        
                }
        
            }
        }

        // Moves the reader back from the last attribute to the element node, so readContent can
        // test isEmptyElement and read on the element.
        rdr.moveToElement();
    }

    @Override
    protected void reset() {
        // All four offsets start as NaN, meaning unset, until parseAttributes overwrites them.
        left = Double.NaN;
        top = Double.NaN;
        right = Double.NaN;
        bottom = Double.NaN;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader documentReader) {
        String elementName = documentReader.getLocalName();
        parseAttributes(documentReader);
        if (documentReader.isEmptyElement()) {
            return;
        }
        boolean alreadyRead = false;
        while (alreadyRead && !documentReader.isEof() || documentReader.read()) {
            alreadyRead = false;
            switch (documentReader.getNodeType()) {
                case 15: {
                    if (com.aspose.slides.ms.System.StringUtil.areEqual(documentReader
                        .getLocalName(), elementName)) {
                        return;
                    }
                    break;
                }

                case 1: {
                    attributeNames.indexOf(documentReader.getLocalName());
                    // After skip the reader stands on the next node, so the loop does not call
                    // read again unless the end of input has been reached.
                    documentReader.skip();
                    // Skipping already moves the reader to the next node.
                    alreadyRead = true;
                    break;
                }

            }

        }

    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.xml.XmlWriter writer, String ns) {
        // Writes all four attributes in the order l, t, r, b. The assert reports an unset offset,
        // but the attribute write that follows it is still reached.
        writer.writeStartElement(prefix, ns, null);
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(left), "Required property \"L\" is uninitialized.");
        // Example: left = 2.0 gives round(25400.0) = 25400, so l="25400". A value read as "1" is
        // stored as about 0.0000787 and rounds back to 1.
        writer.writeAttribute("l", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(com.aspose.slides.internal.runtime.TypeChecker.validate(
                                com.aspose.slides.ms.System.MathUtil.round(left * 12700.0), 14)));
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(top), "Required property \"T\" is uninitialized.");
        writer.writeAttribute("t", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(com.aspose.slides.internal.runtime.TypeChecker.validate(
                                com.aspose.slides.ms.System.MathUtil.round(top * 12700.0), 14)));
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(right), "Required property \"R\" is uninitialized.");
        writer.writeAttribute("r", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(com.aspose.slides.internal.runtime.TypeChecker.validate(
                                com.aspose.slides.ms.System.MathUtil.round(right * 12700.0), 14)));
        com.aspose.slides.internal.diagnostics.Debug.assertTrue(!com.aspose.slides.ms.System.FloatingPointChecks.isNaN(bottom), "Required property \"B\" is uninitialized.");
        writer.writeAttribute("b", com.aspose.slides.ms.System.Xml.XmlConvert.formatLong(com.aspose.slides.internal.runtime.TypeChecker.validate(
                                com.aspose.slides.ms.System.MathUtil.round(bottom * 12700.0), 14)));
        writer.writeEndElement();
    }

    /**
     * There are no child objects to create.
     */
    @Override
    protected void createChildren() {
    }

    /**
     * Delegate types that AnchorElement implements only with getDelegateId.
     */
    public abstract static class EffectExtentAdder extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class EffectExtentSetter extends com.aspose.slides.ms.System.DelegateBase {
        public abstract String getDelegateId();
    }

    /**
     * No delegates are needed here.
     */
    @Override
    protected void initDelegates() {
    }
}
