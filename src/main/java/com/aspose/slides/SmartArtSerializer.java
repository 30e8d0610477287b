/*
 * Reads a SmartArt graphic frame and its diagram parts into a new SmartArt, and writes a SmartArt
 * back out as newly created diagram parts. Reading finds the colors, data, layout and quick-style
 * parts through the relationship ids on the frame, follows the data model's extension to an
 * optional drawing part, applies the background and whole-shape formatting, and then calls
 * relayout. In both directions the shared context's relationship collection is swapped for the
 * data part's while data-part work runs and is restored afterwards, so ids resolve against the
 * right part.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DiagramExtensionHelper;
import com.aspose.slides.internal.odf.DiagramPart;
import com.aspose.slides.internal.odf.GraphicFrameElement;
import com.aspose.slides.internal.odf.RelIdsElement;
import com.aspose.slides.internal.packaging.DiagramColorsPart;
import com.aspose.slides.internal.packaging.DiagramDataPart;
import com.aspose.slides.internal.packaging.DiagramDrawingPart;
import com.aspose.slides.internal.packaging.DiagramLayoutPart;
import com.aspose.slides.internal.packaging.DiagramStylePart;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.packaging.RelationshipCollection;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IntFormatter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlElement;

class SmartArtSerializer {
	
	public static SmartArt readSmartArt(IShapeCollection slide, GraphicFrameElement parent, LayoutRenderer renderer) {
		XmlElement dataModelExt = null;
		// A null frame returns null before any shape is created or added to the collection.
		if (parent == null) return null;
		
		// A one-element array, so the anonymous format callbacks below can reach the new SmartArt
		// through a final local; the shape joins the collection before its parts are read.
		final SmartArt[] smartArt = new SmartArt[] {new SmartArt((ShapeCollection)slide)};
		((ShapeCollection)slide).addShape(smartArt[0]);
		SmartArtContext context = smartArt[0].getSmartArtImpl();
		// Frame-level properties are read first, then the diagram parts.
		GraphicFrameSerializer.read(smartArt[0], parent, renderer);
		
		MathReadContext mathReadContext = renderer.getReadContext();
		
		RelIdsElement lstRelId = parent.getGraphic().getGraphicData().getRelIds();
		String colorRelId = lstRelId.getColorsRelId();
		// Each part is found by id in the frame-level relationships: colors first, then data,
		// layout and quick style, with each read filling one field of the SmartArt's context.
		RelatedPart part = mathReadContext.getRelationships().getById(colorRelId).getTargetPart();
		new ColorsDefinitionPart(part, mathReadContext).readColorsDefinition(context);
		
		String dataRelId = lstRelId.getDataRelId();
		part = mathReadContext.getRelationships().getById(dataRelId).getTargetPart();
		(new DataModelPart(part, mathReadContext)).readDataModel(context);
		
		// The data part's own relationships are kept, so the fill, effect, line and relayout steps
		// below can resolve ids against them.
		RelationshipCollection dataSourceBrf = part.getSourcePart();
		
		String layoutRelId = lstRelId.getLayoutRelId();
		part = mathReadContext.getRelationships().getById(layoutRelId).getTargetPart();
		(new LayoutDefinitionPart(part, mathReadContext)).readLayoutDefinition(context);
		
		String quickStyle = lstRelId.getQuickStyleRelId();
		part = mathReadContext.getRelationships().getById(quickStyle).getTargetPart();
		(new QuickStyleDefinitionPart(part, mathReadContext)).readQuickStyleDefinition(context);
		
		// Reading extensions
		
		DiagramPart drawingPart = DiagramExtensionHelper.getDataModelPart(context.getDataModel().getExtensions());
		
		// The drawing is optional: without a dataModelExt element no drawing is read and the group
		// shape's list is not linked to the SmartArt.
		if (drawingPart != null) {
			dataModelExt = 
					(XmlElement) XmlHelper.findChildElement(drawingPart.getDocument().getDocumentElement(), "dataModelExt", "http://schemas.microsoft.com/office/drawing/2008/diagram");
		}
		
		if (dataModelExt != null) {
			String drsRelId = dataModelExt.getAttribute("relId");
			
			// relId is looked up in the frame-level relationships, which are still active at this
			// point.
			Relationship drawingRel = mathReadContext.getRelationships().getById(drsRelId);
			
			if (drawingRel != null) {
				part = drawingRel.getTargetPart();
				
				// Only a target whose data is a DiagramDrawingPart is read; a relationship to any
				// other kind of part is skipped.
				if (part != null && TypeChecker.isInstanceOf(part.ensureData(), DiagramDrawingPart.class)) {
					(new DrawingPart(part, mathReadContext)).readDrawing(context,	renderer);
				}
			}
			
			((GroupShape)context.getGroupShape()).shapeList.setSmartArt(smartArt[0]);
		}
		
		// From here until relayout finishes, the read context resolves ids through the data part's
		// relationships; the frame-level collection is restored at the end.
		RelationshipCollection tempRelationships = mathReadContext.getRelationships();
		mathReadContext.setRelationships(dataSourceBrf);
		
		
		// Background fill and effect are each optional and read separately; a missing background
		// skips both.
		if (context.getDataModel().getBackground() != null) {
			if (context.getDataModel().getBackground().getFill() != null) {
				FillFormatXml.readFill(smartArt[0].getFillFormat(), context.getDataModel().getBackground().getFill(), mathReadContext);
			}
			
			if (context.getDataModel().getBackground().getEffect() != null) {
				EffectFormatPPTXSerialization.read(new EffectFormatPPTXSerialization.GetEffectFormat() {
					@Override
					public IEffectFormat invoke() {
						return smartArt[0].getEffectFormatLazy();
					}
				}, 
				context.getDataModel().getBackground().getEffect(), 
				mathReadContext);
			}
		}
		
		if (context.getDataModel().getWhole() != null) {
			if (context.getDataModel().getWhole().getLine() != null) {
				LineFormatPPTXSerialization.read(new LineFormatPPTXSerialization.GetLineFormat() {
					@Override
					public ILineFormat invoke() {
						return smartArt[0].getLineFormatLazy();
					}
				}, context.getDataModel().getWhole().getLine());
			}
		}
		
		// Relayout runs last, after all parts and formatting are in place, while the data part's
		// relationships are still active.
		smartArt[0].relayout(mathReadContext);
		
		mathReadContext.setRelationships(tempRelationships);
		
		return smartArt[0];
	}
	
	public static void writeSmartArt(SmartArt smartArt, GraphicFrameElement parent, ThemeContext theme) {
		SmartArtContext context = smartArt.getSmartArtImpl();
		PptxSerializationContext serializationContext = theme.getSerializationContext();
		MathReadContext mathReadContext = new MathReadContext(smartArt.getPresentation(), InterruptionToken.getNone());
		mathReadContext.setRelationships(context.getRelationships());
		
		GraphicFrameSerializer.write(smartArt, parent, serializationContext);
		
		// Parts go under /ppt/diagrams, or under /drs/diagrams when the serialization cache is
		// enabled.
		String path = "ppt";
		if(theme.getSerializationContext().isCacheEnabled())
			path = "drs";
		
		String rPath;
        String rPath1;
        String rPath2;
        String rPath3;
        String rPath4;
        // Pick an index not used by any of the diagram parts yet
        do
        {
            // Each try takes a number from nextNoteId and builds all five part names with it, and
            // the loop repeats until none of them exists yet; for example, if
            // /ppt/diagrams/data3.xml is taken, index 3 is dropped and the next number is tried.
            int index = serializationContext.nextNoteId();
            rPath = StringUtil.concat("/",path,"/diagrams/drawing", IntFormatter.format(index), ".xml");
            rPath1 = StringUtil.concat("/", path,"/diagrams/data", IntFormatter.format(index), ".xml");
            rPath2 = StringUtil.concat("/", path, "/diagrams/layout", IntFormatter.format(index), ".xml");
            rPath3 = StringUtil.concat("/", path, "/diagrams/quickStyle", IntFormatter.format(index), ".xml");
            rPath4 = StringUtil.concat("/", path, "/diagrams/colors", IntFormatter.format(index), ".xml");
        } while (serializationContext.getContext().getPart(rPath) != null || serializationContext.getContext().getPart(rPath1) != null ||
            serializationContext.getContext().getPart(rPath2) != null || serializationContext.getContext().getPart(rPath3) != null ||
            serializationContext.getContext().getPart(rPath4) != null);
        
        // The drawing part is written before the data part because writeDataModel needs
        // drawingRel's id to link to it; it stays null when the context holds no drawing.
        Relationship drawingRel = null;
        RelatedPart part;
        if (context.getDrawing() != null) {
        	// The drawing written here comes from the group shape, and its relationship is added
        	// to the frame-level collection.
        	part = serializationContext.getContext().createPart(rPath, null, new DiagramDrawingPart());
        	(new DrawingPart(part, serializationContext)).writeDrawing(context, theme);
        	drawingRel = serializationContext.getRelationships().addPart(part);
        }
        
        RelIdsElement lstRelId = 
        		parent.getGraphic().getGraphicData().getRelIds();
        
		part = serializationContext.getContext().createPart(rPath1, null, new DiagramDataPart());
		// While the SmartArt serializes itself, the data part's relationships are active, so any
		// relationships it adds land on that part; the frame-level collection is restored before
		// the data model is written and its id recorded.
		RelationshipCollection tempRelationships = serializationContext.getRelationships();
		serializationContext.setRelationships(part.getSourcePart());
		smartArt.serialize(serializationContext);
		serializationContext.setRelationships(tempRelationships);
		(new DataModelPart(part, serializationContext)).writeDataModel(context, drawingRel);
		// The data, layout, quick-style and colors relationship ids are stored on the frame's
		// relIds element, which readSmartArt later follows to find these parts.
		lstRelId.setDataRelId(serializationContext.getRelationships().addPart(part).getId());
		
		part = serializationContext.getContext().createPart(rPath2, null, new DiagramLayoutPart());
		(new LayoutDefinitionPart(part, serializationContext)).writeLayoutDefinition(context);
		lstRelId.setLayoutRelId(serializationContext.getRelationships().addPart(part).getId());
		
		part = serializationContext.getContext().createPart(rPath3, null, new DiagramStylePart());
		(new QuickStyleDefinitionPart(part, serializationContext)).writeQuickStyleDefinition(context);
		lstRelId.setQuickStyleRelId(serializationContext.getRelationships().addPart(part).getId());
		
		part = serializationContext.getContext().createPart(rPath4, null, new DiagramColorsPart());
		(new ColorsDefinitionPart(part, serializationContext)).writeColorsDefinition(context);
		lstRelId.setColorsRelId(serializationContext.getRelationships().addPart(part).getId());

	}
}
