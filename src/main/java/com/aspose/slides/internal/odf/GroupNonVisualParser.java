/*
 * Holds a group's non-visual properties, a cNvPr child and a cNvGrpSpPr child, reads them from XML
 * and writes them back. Reading dispatches each child element through cNvGrpSpPrNames and skips
 * names not in it. Writing emits cNvPr then cNvGrpSpPr inside the element name the caller gives.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;


public class GroupNonVisualParser extends NonVisualPropsBase {
    private CNvPrElement nvProps;
    private CNvGrpSpPrElement groupProps;

    public GroupNonVisualParser() {
        initialize();
    }

    public GroupNonVisualParser(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {

    }

    @Override
    protected void reset() {

    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // The condition parses as (skip && !finished) || read(): right after reader.skip() no
        // extra read happens, so the following sibling is not lost. Reading stops at the end tag
        // matching this element's name; a repeated child overwrites the earlier one.
        for (boolean skip = false; skip && !reader.isFinished() || reader.read(); ) {
            skip = false;
            if (reader.getNodeType() != 15 /*XmlNodeType.EndElement*/
                    || !com.aspose.slides.ms.System.StringUtil.equalNames(reader.getName(), elementName)) {
                if (reader.getNodeType() == 1 /*XmlNodeType.Element*/) {
                    switch (cNvGrpSpPrNames.indexOf(reader.getLocalName())) {
                        case 0:
                            nvProps = new CNvPrElement(reader);
                            break;
                        case 1:
                            groupProps = new CNvGrpSpPrElement(reader);
                            break;
                        default: {
                            reader.skip();
                            skip = true;
                        }
                    }
                }
            } else {
                return;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String alias, XmlWriter writer, java.lang.String name) {
        // Only the outer element uses alias; both children are written under cdr.
        writer.writeStartElement(alias, name, null);
        nvProps.writeContent("cdr", writer, "cNvPr");
        groupProps.writeContent("cdr", writer, "cNvGrpSpPr");
        writer.writeEndElement();
    }

    /**
     * Builds both children so writeContent has non-null values to write for a group created from
     * scratch.
     */
    @Override
    protected void createChildren() {
        nvProps = new CNvPrElement();
        groupProps = new CNvGrpSpPrElement();
    }

    @Override
    public CNvPrElement getNvProps() {
        return nvProps;
    }

    @Override
    public CNvGrpSpPrElement getGroupProps() {
        return groupProps;
    }

    @Override
    protected void initDelegates() {

    }

    private static final com.aspose.slides.internal.util.FormatNameTable cNvGrpSpPrNames
            = new com.aspose.slides.internal.util.FormatNameTable
            (
                    new java.lang.String[] {
                            "cNvPr",
                            "cNvGrpSpPr"
                    }
            );
}
