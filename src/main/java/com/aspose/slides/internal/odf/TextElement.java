/*
 * Reads and writes an element that keeps no attributes and no content. readContent skips every
 * child element until its own end tag, and writeContent emits only an empty start and end tag, so
 * anything inside the element is dropped on a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Xml.ParserXmlReader;
import com.aspose.slides.ms.System.StringOps;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class TextElement extends ElementBase
{		
    /** Child element names; this element has none. */		
    private static final FormatNameTable emptyNames = new FormatNameTable("");

    /** 
     Initializes new instance of this class. 
    */
    public TextElement()
    {
        initialize();
    }

    /** 
     Initializes new instance of this class. 
    */
    public TextElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        load(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.currentLocalName();

        readAttributes(reader);

        if (reader.isSelfClosing())
        {
            return;
        }

        // main loop; child elements are skipped
        boolean skipReading = false;
        // && binds tighter than ||, so right after skipSubtree the loop examines the node it
        // landed on instead of calling nextNode(); otherwise nextNode() decides whether there is
        // more to read.
        while (skipReading && !reader.hasReachedEnd() || reader.nextNode())
        {

            // A child with the same local name is consumed by skipSubtree before it reaches here,
            // so a match is this element's own end tag.
            if ((reader.currentNodeType() == XmlReaderCore.END_ELEMENT)
                && StringOps.textEquals(reader.currentLocalName(), name))
            {
                break;
            }
		
            skipReading = false;
            if (reader.currentNodeType() == XmlReaderCore.ELEMENT)
            {
                int elementId = emptyNames.indexOf(reader.currentLocalName());
                // The switch has only a default branch, so whatever indexOf returns, every child
                // element is skipped whole.
                switch (elementId)
                {						
                    default:
                    {
                        reader.skipSubtree();
                        skipReading = true;
                        break;
                    }						
                }
            }
        }
    }

    /** 
     Writes XML data using specified writer. 
    */
    @Override
    public void writeContent(String nsPrefix, com.aspose.slides.internal.xml.XmlWriter writer, String nsUri)
    {					

        writer.writeStartElement(nsPrefix, nsUri, null);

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

}
