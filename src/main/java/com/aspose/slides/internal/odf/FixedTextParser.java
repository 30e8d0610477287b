/*
 * Parses an element that carries an optional text:fixed attribute plus text, and writes it back
 * out. readContent first reads the attribute through readFixedAttributes into a tri-state byte,
 * then joins the element's text nodes into one string while skipping any nested elements.
 * writeContent emits the attribute only when the byte is not -1, and the text only when some was
 * read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class FixedTextParser extends ElementBase2
{	
	/**
	 * Holds a single key, so index 0 is text:fixed and every other attribute name falls to the
	 * default branch.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeKeys = new com.aspose.slides.internal.util.FormatNameTable("text:fixed");
	
	/**
	 * -1, set by reset, means the attribute was absent; writeContent maps 1 to "true" and any
	 * other value to "false".
	 */
	private byte fixedValue;
	
	private String textValue;

    public FixedTextParser()
    {
    	initialize();
    }

    public FixedTextParser(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    	load(reader);
    }

    private void readFixedAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped so they are never matched as data attributes.
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean errorValue = false;
            switch (attributeKeys.indexOf(reader.getName()))
            {
                case 0:
                    fixedValue = parseTriState(reader.getValue());
                    break;

                default:
                    errorValue = true;
                    break;
            }

            // A name not found as written is retried with the name from getQualifiedName; if that
            // misses too, the attribute is ignored.
            if (!errorValue) continue;
            switch (attributeKeys.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    fixedValue = parseTriState(reader.getValue());
                    break;
            }
        }
        // Returns the reader to the element, so that isEmptyElement in readContent tests the
        // element and not the last attribute visited.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    	fixedValue = -1;
    }

    @Override
    protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String name = reader.getLocalName();
        boolean recursionValue = false;
        readFixedAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // after skip() the reader already stands on the next node, so no read is needed
        while (
        		(recursionValue && !reader.isEof()) || reader.read()
				)
        {
            // The double negation reduces to this: a type-15 node whose local name equals the
            // saved name ends the read.
            if (!(!((reader.getNodeType() == 15) && com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), name))))
                return;
            recursionValue = false;
            if (reader.getNodeType() == 1)
            {
                attributeKeys.indexOf(reader.getLocalName());
                reader.skip();
                recursionValue = true;
            }
            else
            {
                // Only node types 3, 13 and 14 add to the text, and every other kind is passed
                // over. Pieces are appended in document order, so text split by a skipped child
                // comes out as one string.
                if (!((reader.getNodeType() == 3) || reader.getNodeType() == 13) && reader.getNodeType() != 14) continue;
                textValue = com.aspose.slides.ms.System.StringUtil.append(textValue, reader.getValue());
            }

        }

    }
    
	@Override
	public void writeContent(String alias, XmlWriter writer, String name)
	{
		writer.writeStartElement(alias, name, null);
		byte fixed = fixedValue;
		
        if (fixed != -1)
        {
			writer.writeAttributeString("text:fixed", (fixed == 1) ? "true" : "false");
        }
        
        String value = textValue;
        if (value != null)
        {
        	writer.writeString(value);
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
}
