/*
 * Reads an element made only of five attributes: an id number, three values parsed and formatted
 * by HistoryValues, and one handled by CombineBracketsValue. readAttributes looks up each
 * attribute first by its prefixed name and, when that fails, by getQualifiedName, and both routes
 * assign the same field. Children are skipped whole. writeContent turns each non-zero field back
 * into its attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EastAsianLayoutData extends ElementBase
{
    /**
     * Positions 0 to 4 map to elementId, combine, combineBrackets, vert and vertCompress, in both
     * switches of readAttributes.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
            new String[] {
                "w_Id", "w_Combine", "w_CombineBrackets", "w_Vert", "w_VertCompress"
            }
    );

    /**
     * All five fields use 0 as the absent value: reset sets them to 0, and writeContent omits any
     * attribute whose field is 0.
     */
    private int elementId;
    private int combine;
    private int combineBrackets;
    private int vert;
    private int vertCompress;


    public EastAsianLayoutData()
    {
        initialize();
    }


    public EastAsianLayoutData(XmlReader reader)
    {
        load(reader);
    }


    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            String localName = reader.getName();
            if ("xmlns".equals(localName)) {
                continue;
            }

            boolean processed = true;
            // A match by prefixed name leaves processed true and ends this attribute's handling,
            // so the second lookup runs only for names the first one missed.
            switch (attributeNames.indexOf(reader.getPrefixedName())) {
                case 0: {
                    elementId = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 1: {
                    combine = HistoryValues.parse(reader.getValue());
                    break;
                }
                case 2: {
                    combineBrackets = CombineBracketsValue.parse(reader.getValue());
                    break;
                }
                case 3: {
                    vert = HistoryValues.parse(reader.getValue());
                    break;
                }
                case 4: {
                    vertCompress = HistoryValues.parse(reader.getValue());
                    break;
                }
                default:
                    processed = false;
                    break;
            }

            if (processed) {
                continue;
            }

            // Fallback lookup; a name matched by neither lookup leaves every field as it was.
            switch (attributeNames.indexOf(getQualifiedName(reader))) {
                case 0: {
                    elementId = XmlConvert.toInt32(reader.getValue());
                    break;
                }
                case 1: {
                    combine = HistoryValues.parse(reader.getValue());
                    break;
                }
                case 2: {
                    combineBrackets = CombineBracketsValue.parse(reader.getValue());
                    break;
                }
                case 3: {
                    vert = HistoryValues.parse(reader.getValue());
                    break;
                }
                case 4: {
                    vertCompress = HistoryValues.parse(reader.getValue());
                    break;
                }
            }
        }
        // Moves back from the last attribute to the element, so readContent's isEmptyElement check
        // refers to the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        elementId = 0;
        combine = 0;
        combineBrackets = 0;
        vert = 0;
        vertCompress = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String nodeName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // after skip() the reader already stands on the next node
        boolean skipped = false;
        // Text and other nodes that are not of type 1 are simply passed over. The loop ends on
        // this element's own node of type 15 or at end of input.
        while (((skipped && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), nodeName))) {
            if (reader.getNodeType() != 1) {
                skipped = false;
                continue;
            }
            attributeNames.indexOf(reader.getLocalName());
            // Each child of type 1 is skipped with its subtree; no child content is kept.
            reader.skip();
            skipped = true;
        }
    }

    @Override
    public void writeContent(String namespace, XmlWriter writer, String elementName)
    {
        writer.writeStartElement(namespace, elementName, null);

        // Example: input with only w:vert leaves the other four fields at 0, so only w:vert is
        // written. An input w:id of 0 is read and then dropped on output.
        if (elementId != 0) {
            writer.writeAttributeString("w:id", XmlConvert.toString(elementId));
        }
        if (combine != 0) {
            writer.writeAttributeString("w:combine", HistoryValues.format(combine));
        }
        if (combineBrackets != 0) {
            writer.writeAttributeString("w:combineBrackets", CombineBracketsValue.format(combineBrackets));
        }
        if (vert != 0) {
            writer.writeAttributeString("w:vert", HistoryValues.format(vert));
        }
        if (vertCompress != 0) {
            writer.writeAttributeString("w:vertCompress", HistoryValues.format(vertCompress));
        }
        writer.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    /**
     * These three types declare only getDelegateId. No instance of them is created here, since
     * initDelegates is empty.
     */
    public abstract static class SetterDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class OptionSetterDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }

    public abstract static class AdderDelegate extends Delegate
    {
        public abstract String getDelegateId();
    }
}
