/*
 * Reads an element that has an optional text:fixed attribute and text content, and writes it back
 * in the same shape. readContent calls readFixedAttributes to turn the attribute into a tri-state
 * byte, then concatenates the text nodes while skipping any child elements. writeContent writes
 * the attribute only if the byte is not -1, and the text only if it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;

public class FixedTextVariantParser extends ElementBase2
{	
	/**
	 * The only key, so index 0 stands for text:fixed and any other attribute reaches the default
	 * branch.
	 */
	private static final com.aspose.slides.internal.util.FormatNameTable attributeKeys = new com.aspose.slides.internal.util.FormatNameTable("text:fixed");
	
	/**
	 * reset sets this to -1 for "not given"; on output 1 becomes "true" and any other value
	 * becomes "false".
	 */
	private byte fixedValue;
	
	private String textValue;

    public FixedTextVariantParser()
    {
    	initialize();
    }

    public FixedTextVariantParser(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    	load(reader);
    }

    private void readFixedAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over so they never match as data attributes.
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

            // A miss on the plain name is retried with getQualifiedName's form; a second miss
            // leaves the attribute unused.
            if (!errorValue) continue;
            switch (attributeKeys.indexOf(getQualifiedName(reader)))
            {
                case 0:
                    fixedValue = parseTriState(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element, so the isEmptyElement test that follows
        // applies to the element itself.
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
            // With the double negation removed, the read ends on a type-15 node whose local name
            // matches the saved name.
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
                // Types 3, 13 and 14 are appended and all other node kinds are ignored. Because
                // pieces accumulate in order, text on both sides of a skipped child becomes a
                // single string.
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
