/*
 * Reads and writes a number-style element that holds a style value and a decimal-places count;
 * NumberStyleConverter converts the style to and from text. readAttributes fills the two fields,
 * and readContent skips any child elements up to the element's own end tag. writeContent leaves
 * out each field that still equals what reset gives it: DEFAULT_STYLE for the style and 0 for
 * decimal places.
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

public class NumberStyleElement extends ElementBase
{		
    /** 
     Style value that is not written out.
    */
    public static final int DEFAULT_STYLE = NumberStyleConverter.parse("short");

    /**
     * Positions matter: both readAttributes switches treat 0 as number:style and 1 as
     * number:decimal-places.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable(
        "number:style", 
        "number:decimal-places");

    /** 
     Initializes new instance of this class. 
    */
    public NumberStyleElement()
    {
        initialize();
    }

    /** 
     Initializes new instance of this class. 
    */
    public NumberStyleElement(XmlReader reader)
    {
        load(reader);
    }

    /**
     * styleType holds a NumberStyleConverter code, not text; reset sets it to DEFAULT_STYLE.
     */
    private int styleType;
    private int decimalPlaces;

    /**
     * Each attribute is tried by attrLocalName() and then by getQualifiedName(). Anything else is
     * ignored, and a repeated attribute keeps the last value.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.nextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations and are never stored.
            if ("xmlns".equals(reader.attrPrefix()))
                continue;
			
            String name = reader.attrLocalName();
            int attributeId = attributeNames.indexOf(name);				
            boolean success = false;				

            switch (attributeId)
            {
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
                    String styleType = reader.attrValue();
                    // The attribute text goes through NumberStyleConverter.parse, so an element
                    // read with style "short" ends up equal to DEFAULT_STYLE, and writeContent
                    // will then omit it.
                    this.styleType = NumberStyleConverter.parse(styleType);
                    break;							

                }
				
            }					

            // retry with the resolved attribute name when the qualified one is not recognised
            if (success == false)
            {
		
                String attrLocalName = getQualifiedName(reader);
                attributeId = attributeNames.indexOf(attrLocalName);					
                // Mirrors the first switch; both must change together.
                switch (attributeId)
                {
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
					
                        String styleType = reader.attrValue();
                        this.styleType = NumberStyleConverter.parse(styleType);
                        break;	
		
                    }					
                }				
            }
        }

        reader.returnToElement();
    }

    @Override
    protected void reset()
    {
        // These reset values are exactly the ones writeContent skips, so a reset element writes an
        // empty start and end pair.
        this.styleType = DEFAULT_STYLE;
        this.decimalPlaces = 0;
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String name = reader.currentLocalName();

        readAttributes(reader);

        // For a self-closing element only the attributes carry data, so nothing more is read.
        if (reader.isSelfClosing())
        {
            return;
        }

        // main loop; child elements are skipped
        boolean skipReading = false;
        // && binds tighter than ||, so right after a skip the loop does not call nextNode() while
        // hasReachedEnd() is false.
        while (skipReading && !reader.hasReachedEnd() || reader.nextNode())
        {

            // Every child element is consumed by skipSubtree, so a matching end tag here closes
            // this element itself; running out of nodes also ends the loop.
            if ((reader.currentNodeType() == XmlReaderCore.END_ELEMENT)
                && StringOps.textEquals(reader.currentLocalName(), name))
            {
                break;
            }
		
            skipReading = false;
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT)
            {
                attributeNames.indexOf(reader.currentLocalName());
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
        writer.writeStartElement(nsPrefix, nsUri, null);

        int currentValue = this.styleType;

        // Example: a styleType parsed from "short" equals DEFAULT_STYLE and writes nothing. Any
        // other code is turned back into text by NumberStyleConverter.format and written as
        // number:style.
        if (currentValue != DEFAULT_STYLE)
        {
            String formattedValue = NumberStyleConverter.format(currentValue);
            // Unlike decimal-places, number:style is written without first checking for a prefix
            // on the text namespace.
            writer.writeAttribute("number:style", formattedValue);
        }
        currentValue = this.decimalPlaces;

        if (currentValue != 0)
        {
            // The text namespace is declared as odftext only when lookupPrefix finds no prefix for
            // it.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null)
            {
                writer.writeAttributeString("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
            }
            String formattedValue = XmlConvertOps.numberText(currentValue);
            writer.writeAttribute("number:decimal-places", formattedValue);
        }
        writer.writeEndElement();
    }

    /**
     * There is nothing to create or wire up for this element.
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
