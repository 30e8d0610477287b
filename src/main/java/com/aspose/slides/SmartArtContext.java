package com.aspose.slides;

import com.aspose.slides.internal.odf.ColorsDefinition;
import com.aspose.slides.internal.odf.DataModel;
import com.aspose.slides.internal.odf.Drawing;
import com.aspose.slides.internal.odf.LayoutDefinition;
import com.aspose.slides.internal.odf.ModelTypeCodes;
import com.aspose.slides.internal.odf.PtElement;
import com.aspose.slides.internal.odf.QuickStyleDefinition;
import com.aspose.slides.internal.odf.StyleDefinition;
import com.aspose.slides.internal.packaging.RelationshipCollection;

/**
 * Holds the parsed diagram definitions of one SmartArt, together with its group shape and
 * relationships. Setters keep the given reference, and any field may be null until it is read or
 * set.
 */
class SmartArtContext extends GraphicalObjectState {
	private IGroupShape groupShape;
	private StyleDefinition styleDefinition;
	private ColorsDefinition colors;
	
	/**
	 * Set from the read context while the data model is read.
	 */
	private RelationshipCollection relationships;	
	private DataModel dataModel;
	private LayoutDefinition layout;
	private QuickStyleDefinition quickStyle;
	/**
	 * Stays null when no drawing part was read. writeSmartArt then writes no drawing part and adds
	 * no extension.
	 */
	private Drawing drawing;
	
	public IGroupShape getGroupShape() {
		return groupShape;
	}
	
	public StyleDefinition getStyleDefinition() {
		return styleDefinition;
	}
	
	public ColorsDefinition getColors() {
		return colors;
	}
	
	/**
	 * The colors part of the diagram: the same definition that getColors() holds.
	 */
	public ColorsDefinition getColorsPart() {
		return colors;
	}
	
	/**
	 * The quick style part of the diagram: the same definition that getStyleDefinition() holds.
	 */
	public StyleDefinition getStylesPart() {
		return styleDefinition;
	}
	
	/**
	 * The data model's root point: its first point of type doc, whose property set names the
	 * layout, quick style and color style. Null when the data model has no such point.
	 */
	public PtElement getDataRoot() {
		int docType = ModelTypeCodes.parse("doc");
		for (PtElement point : dataModel.getPoints().getPtArray()) {
			if (point.getType() == docType)
				return point;
		}
		
		return null;
	}
	
	public void setGroupShape(IGroupShape groupShape) {
		this.groupShape = groupShape;
	}
	
	public void setRelationships(RelationshipCollection relationships) {
		this.relationships = relationships;
	}
	
	public void setQuickStyle(QuickStyleDefinition quickStyle) {
		this.quickStyle = quickStyle;
	}
	
	public void setDataModel(DataModel dataModel) {
		this.dataModel = dataModel;
	}
	
	public void setDrawing(Drawing drawing) {
		this.drawing = drawing;
	}
	
	public void setColors(ColorsDefinition colors) {
		this.colors = colors;
	}
	
	public void setStyleDefinition(StyleDefinition styleDefinition) {
		this.styleDefinition = styleDefinition;
	}
	
	public void setLayout(LayoutDefinition layout) {
		this.layout = layout;
	}
	
	public RelationshipCollection getRelationships() {
		return relationships;
	}
	
	public DataModel getDataModel() {
		return dataModel;
	}
	
	public LayoutDefinition getLayout() {
		return layout;
	}
	
	public QuickStyleDefinition getQuickStyle() {
		return quickStyle;
	}
	
	public Drawing getDrawing() {
		return drawing;
	}
}
