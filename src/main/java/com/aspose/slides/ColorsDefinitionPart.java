/*
 * Moves the colors definition of a SmartArt diagram between its package part and a
 * SmartArtContext. Reading parses the XML into the context, and writing serializes the context's
 * colors.
 */
package com.aspose.slides;

import com.aspose.slides.internal.packaging.RelatedPart;

class ColorsDefinitionPart extends ChartPartBase
{
	public ColorsDefinitionPart(RelatedPart part, MathReadContext context) 
    {
		super(part, context);
	}
	
	public ColorsDefinitionPart(RelatedPart part, PptxSerializationContext context) 
    {
		super(part, context);
	}
	
	/**
	 * Scans every node in the part, and each colorsDef element replaces the context's colors, so
	 * if several appear the last one wins.
	 */
	void readColorsDefinition(SmartArtContext context)
	{
		beginRead();

        while (getReader().read()) {
            // 1 is an element node
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("colorsDef")) {
                    context.setColors(new com.aspose.slides.internal.odf.ColorsDefinition(getReader()));
                }
            }
        }

        endRead();
	}
	
	void writeColorsDefinition(SmartArtContext context) 
    {
        beginWrite();

        // The context's colors must already be set by readColorsDefinition or setColors, or this
        // call throws NullPointerException.
        context.getColors().write(null, getWriter(), "colorsDef");

        endWrite();
	}

}
