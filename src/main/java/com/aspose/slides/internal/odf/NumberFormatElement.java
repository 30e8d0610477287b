/*
 * Reads and writes an element carrying four number-format settings: minimum exponent digits,
 * decimal places, minimum integer digits and grouping. readContent captures the element name,
 * hands the attributes to readAttributes, which parses each recognised one into its field, and
 * then skips every child element up to the matching end tag. reset puts the fields back to 0 and
 * false. writeContent writes only the settings that differ from those values, so a setting left at
 * its default is absent from the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class NumberFormatElement extends ElementBase
{		
    /** 
     Attribute names recognised on this element.
    */
    private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable(
        "number:min-exponent-digits", 
        "number:decimal-places", 
        "number:min-integer-digits", 
        "number:grouping");

    /** 
     Initializes new instance of this class. 
    */
    public NumberFormatElement()
    {
        initialize();
    }

    /** 
     Initializes new instance of this class. 
    */
    public NumberFormatElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * The four fields hold the parsed settings; 0 and false are both the values reset assigns and
     * the values writeContent treats as absent.
     */
    private int minExponentDigits;
    private int minIntegerDigits;	
    private int decimalPlaces;
    private boolean grouping;

    /**
     * Each attribute is looked up first by attrLocalName(), then by getQualifiedName().
     * Unrecognised attributes are ignored without error, and a setting that appears twice keeps
     * the last value read.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are passed over, so they are never
            // matched against the setting names.
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
			
            String name = reader.attrLocalName();
            int attributeId = ATTRIBUTE_NAMES.indexOf(name);				
            // success only gates the second lookup; an attribute that neither lookup matches
            // leaves every field unchanged.
            boolean success = false;				

            // Case labels follow the order of names in ATTRIBUTE_NAMES: 0 is min-exponent-digits,
            // 1 decimal-places, 2 min-integer-digits, 3 grouping. Reordering the table without
            // renumbering the cases would store values in the wrong fields.
            switch (attributeId)
            {
                case 3:
                {
                    success = true;						
                    String grouping = reader.attrValue();
                    this.grouping = (XmlConvertOps.readBoolean(grouping));
                    break;							

                }
				
                case 2:
                {
                    success = true;						
                    String minIntegerDigits = reader.attrValue();
                    this.minIntegerDigits = (XmlConvertOps.readInt32(minIntegerDigits));
                    break;							

                }
				
                case 1:
                {
                    success = true;						
                    String decimalPlaces = reader.attrValue();
                    this.decimalPlaces = (XmlConvertOps.readInt32(decimalPlaces));
                    break;							

                }
				
                case 0:
                {
                    success = true;						
                    String minExponentDigits = reader.attrValue();
                    this.minExponentDigits = (XmlConvertOps.readInt32(minExponentDigits));
                    break;							

                }
				
            }					

            // retry with the resolved attribute name when the qualified one is not recognised
            if (success == false)
            {
		
                String attrLocalName = getQualifiedName(reader);
                attributeId = ATTRIBUTE_NAMES.indexOf(attrLocalName);					
                // Same case mapping as the first switch; the two blocks must be kept in step
                // whenever a setting is added or renamed.
                switch (attributeId)
                {
                    case 3:
                    {
                        success = true;
					
                        String grouping = reader.attrValue();
                        this.grouping = (XmlConvertOps.readBoolean(grouping));
                        break;	
		
                    }
				
                    case 2:
                    {
                        success = true;
					
                        String minIntegerDigits = reader.attrValue();
                        this.minIntegerDigits = (XmlConvertOps.readInt32(minIntegerDigits));
                        break;	
		
                    }
				
                    case 1:
                    {
                        success = true;
					
                        String decimalPlaces = reader.attrValue();
                        this.decimalPlaces = (XmlConvertOps.readInt32(decimalPlaces));
                        break;	
		
                    }
				
                    case 0:
                    {
                        success = true;
					
                        String minExponentDigits = reader.attrValue();
                        this.minExponentDigits = (XmlConvertOps.readInt32(minExponentDigits));
                        break;	
		
                    }					
                }				
            }
        }

        // The reader is moved back to the element before readContent goes on to isSelfClosing()
        // and the child loop.
        reader.returnToElement();
    }

    @Override
    protected void reset()
    {
        // These are exactly the values writeContent omits, so an element that is reset and then
        // written produces a start and end tag with no setting attributes.
        minExponentDigits = 0;
        decimalPlaces = 0;
        this.minIntegerDigits = 0;
        this.grouping = false;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        // The local name is taken before the attributes are read so that the loop can recognise
        // this element's own end tag.
        String name = reader.currentLocalName();

        readAttributes(reader);

        // A self-closing element has no children or end tag, so reading stops after its
        // attributes.
        if (reader.isSelfClosing())
        {
            return;
        }

        // main loop; child elements are skipped
        boolean skipReading = false;
        // Right after a skip, nextNode() is not called while hasReachedEnd() is false, because && binds
        // tighter than ||.
        while (skipReading && !reader.hasReachedEnd() || reader.nextNode())
        {

            // Relies on every child being consumed whole by skipSubtree, so an end tag reaching
            // this check with the same local name is this element's own and not a nested one's; if
            // nextNode() runs out first, the loop simply ends.
            if ((reader.currentNodeType() == XmlReaderCore.END_ELEMENT)
                && StringOps.textEquals(reader.currentLocalName(), name))
            {
                break;
            }
		
            skipReading = false;
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT)
            {
                ATTRIBUTE_NAMES.indexOf(reader.currentLocalName());
                reader.skipSubtree();
                skipReading = true;
            }
        }
    }

    /** 
     Writes XML data using specified writer. 
    */
    @Override
    public void writeContent(String nsPrefix, XmlWriter writer, String nsUri)
    {			
        // The start tag is built from nsPrefix and nsUri exactly as the caller passes them; when
        // all four settings are at their reset values, no attributes follow.
        writer.writeStartElement(nsPrefix, nsUri, null);

        if (minExponentDigits != 0)
        {
            // When no prefix is bound to the text namespace yet, it is declared as odftext. The
            // same check precedes every setting below, so whichever setting is written first adds
            // the declaration.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            // Example: minExponentDigits 2, decimalPlaces 3 and the rest at 0 and false gives only
            // the min-exponent-digits and decimal-places attributes, written in that order.
            writer.writeAttribute("number:min-exponent-digits", XmlConvertOps.numberText(this.minExponentDigits));

        }
        if (this.decimalPlaces != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeAttribute("number:decimal-places", XmlConvertOps.numberText(this.decimalPlaces));

        }
        if (this.minIntegerDigits != 0)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeAttribute("number:min-integer-digits", XmlConvertOps.numberText(this.minIntegerDigits));

        }
        // grouping is written only when true, so the written value is always "true"; false is
        // expressed by leaving the attribute out.
        if (this.grouping)
        {
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            writer.writeAttribute("number:grouping", this.grouping ? "true" : "false");

        }
        writer.writeEndElement();
    }

    /**
     * No child objects or delegates are kept, so both hooks are empty.
     */
    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

}
