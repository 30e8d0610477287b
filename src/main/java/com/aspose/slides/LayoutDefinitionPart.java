/*
 * Moves a SmartArt layout definition between its package part and a SmartArtContext.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LayoutDefinition;
import com.aspose.slides.internal.packaging.RelatedPart;

class LayoutDefinitionPart extends ChartPartBase {

	public LayoutDefinitionPart(RelatedPart part, MathReadContext context) {
		super(part, context);
	}
	
	public LayoutDefinitionPart(RelatedPart part, PptxSerializationContext context) {
		super(part, context);
	}
	
	/**
	 * Each layoutDef element found while scanning the whole part replaces the context's layout, so
	 * the last one wins.
	 */
	void readLayoutDefinition(SmartArtContext context)
	{
		 beginRead();

	     while (getReader().read()) {
	         // 1 is an element node
	         if (getReader().getNodeType() == 1) {
	             if (getReader().getLocalName().equals("layoutDef")) {
	            	context.setLayout(new LayoutDefinition(getReader()));
	             }
	         }
	     }

	     endRead();
	}
	
	void writeLayoutDefinition(SmartArtContext context)
	{
		beginWrite();
		 
		// Writes through writeContent under the root name layoutDef; the context's layout must be
		// set, or this call throws NullPointerException.
		context.getLayout().writeContent(null, getWriter(), "layoutDef");
		 
		endWrite();
	}

}
