/*
 * Loads a SmartArt drawing part into the context's group shape and writes the group shape back out
 * as a drawing. Reading parses the drawing element, clears repeated shape ids, and then hands the
 * shape tree to GroupShapeSerializer. Writing builds a new Drawing from the group shape instead of
 * reusing the drawing that was read.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.Drawing;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.runtime.TypeChecker;

class DrawingPart extends ChartPartBase {

	public DrawingPart(RelatedPart part, MathReadContext context) {
		super(part, context);
	}
	
	public DrawingPart(RelatedPart part, PptxSerializationContext context) {
		super(part, context);
	}
	
	void readDrawing(SmartArtContext context, LayoutRenderer renderer) {
		beginRead();

        while (getReader().read()) {
            // 1 is an element node
            if (getReader().getNodeType() == 1) {
                if ("drawing".equals(getReader().getLocalName())) {
                	context.setDrawing( new com.aspose.slides.internal.odf.Drawing(getReader()));
                	// Reset repeated non-zero shape ids
                	List<Long> shapeIds = new List<Long>();
                	// Only children named sp are checked: the first shape with a given non-zero id
                	// keeps it, and each later shape with that id is set to 0, so ids 5, 5, 7
                	// become 5, 0, 7.
                	for (NamedValue it : context.getDrawing().getShapeTree().getChildren()) {
	               		 if ("sp".equals(it.getName())) {
	               			 com.aspose.slides.internal.odf.ShapeBase shape = (com.aspose.slides.internal.odf.ShapeBase)(it.getValueAsParsableElement());
	               			 long id = shape.getNonVisualProperties().getDrawingProperties().getId();
	               			 // Zero ids are never recorded, so any number of shapes may share 0
	               			 // without being changed.
	               			 if (TypeChecker.toLong(Long.valueOf(id), 10) != 0L) {
	               				 if (shapeIds.containsItem(id)) {
	               					 shape.getNonVisualProperties().getDrawingProperties().setId(0L);
	               				 }
	               				 else {
	               					 shapeIds.addItem(id);	               					 
	               				 }
	               			 }
	               		 }
                	 }
                	
                	// Runs after the id pass, so the group shape is built from the corrected ids.
                	GroupShapeSerializer.read(context.getGroupShape(), context.getDrawing().getShapeTree(), renderer);
                }
            }
        }

        endRead();
	}
	
	void writeDrawing(SmartArtContext context, ThemeContext theme)
	{
		beginWrite();
		 
		Drawing drawing =  new com.aspose.slides.internal.odf.Drawing();
		// Built from context.getGroupShape(), so any changes made to its shapes after reading are
		// written out; context.getDrawing() is not read here.
		GroupShapeSerializer.write(context.getGroupShape(), drawing.getShapeTree(), theme, null);
		 
		drawing.write(null, getWriter(), "drawing");
		 
		endWrite();
	}
}
