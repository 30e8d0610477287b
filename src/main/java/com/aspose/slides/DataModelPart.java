/*
 * Moves a SmartArt diagram's data model between its package part and a SmartArtContext. Reading
 * stores the model together with the holder's relationships. Writing clears the model's content
 * value, adds a drawing-link extension when a drawing relationship is given, and then serializes
 * the model.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataModel;
import com.aspose.slides.internal.odf.DiagramExtensionHelper;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;

class DataModelPart extends ChartPartBase
{

	public DataModelPart(RelatedPart part, MathReadContext context) {
		super(part, context);
	}
	
	public DataModelPart(RelatedPart part, PptxSerializationContext context) {
		super(part, context);
	}
	
	/**
	 * Each dataModel element replaces the context's model and stores the holder's current
	 * relationships with it; the holder is cast to MathReadContext, so this method only works on a
	 * part built with the read constructor.
	 */
	void readDataModel(SmartArtContext context) 
    {
		beginRead();

        while (getReader().read()) {
            // 1 is an element node
            if (getReader().getNodeType() == 1) {
                if (getReader().getLocalName().equals("dataModel")) {
                	context.setDataModel(new com.aspose.slides.internal.odf.DataModel(getReader()));
                	context.setRelationships(((MathReadContext) getHolder()).getRelationships());
                }
            }
        }

        endRead();
	}
	
	 void writeDataModel(SmartArtContext  context, Relationship drawingRel)
	 {
		 beginWrite();
		 
		 DataModel dataModel = context.getDataModel();
		 dataModel.getContent().setValue(null);
		 
		 // With no drawing relationship no extension is added, so the written model refers to no
		 // drawing part.
		 if (drawingRel != null) 
		 {
			 DiagramExtensionHelper.addDataModelExt(dataModel.getOrCreateExtensionList(), drawingRel.getId());
		 }
		 
		 dataModel.write(null, getWriter(), "dataModel");
		 
	     endWrite();
	 }
}
