package com.aspose.slides;

class BackgroundEffectState extends SerializationContext
{
	BackgroundEffectState(Background background, GroupShapeConverter converter)
	{
		super(converter);
		state = background;
		effectFormat = background.getEffectFormat();
	}

	@Override
	void createContainer()
	{
		// A new shape container, built as a shape's is (buildContent), open to edits
		buildContent();
		container = record;
		registered = true;
		container.setWritable(true);
		// Shape record of the background: instance 1, only the background and shape type flags set
		com.aspose.slides.internal.textmaster.ShapeRecord shapeRecord = ((com.aspose.slides.internal.textmaster.ElementNode)container).getShapeRecord();
		shapeRecord.getHeader().setInstance((short)1);
		shapeRecord.setGroup(false);
		shapeRecord.setChild(false);
		shapeRecord.setPatriarch(false);
		shapeRecord.setDeleted(false);
		shapeRecord.setOleShape(false);
		shapeRecord.setHaveMaster(false);
		shapeRecord.setFlipH(false);
		shapeRecord.setFlipV(false);
		shapeRecord.setConnector(false);
		shapeRecord.setHaveAnchor(false);
		shapeRecord.setBackground(true);
		shapeRecord.setHaveShapeType(true);
	}
}
