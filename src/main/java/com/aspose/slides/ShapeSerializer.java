/*
 * Moves shape data between the shape object model and its PPTX XML elements through paired load
 * and save methods: non-visual extras (placeholder, custom data, flags), cNvPr non-visual
 * properties, and spPr formatting. The load methods take a LayoutRenderer or MathReadContext, and
 * each returns early when its XML input is null. The save methods write into factories and setters
 * of newly built elements. Data that the model does not interpret is kept in the shape's
 * ShapeState and copied back on save, with each extension list going to its own slot.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.globalization.Cultures;
import com.aspose.slides.internal.odf.ApplicationNonVisualDrawingProps;
import com.aspose.slides.internal.odf.CNvPrElement;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.ms.System.Xml.XmlConvertOps;
import com.aspose.slides.ms.System.Int64Formatter;

/*
 Contains some serialization logic for shapes.
*/
class ShapeSerializer {
	public static void initShape(Shape shape) {
	}

	/**
	 * Returns without writing when props is null; the AS_UNIQUEID tag is added only for the
	 * custom-data write and removed right after, so the shape's own tags end as they began, and
	 * loadShapeExtras reads and drops the same tag.
	 */
	public static void saveShapeExtras(IShape shapeBase, ApplicationNonVisualDrawingProps props, PptxSerializationContext writeContext) {
		if (props == null) {
			return;
		}

		PlaceholderSerializer.writePlaceholder(shapeBase, props.getPhAdder());
		ShapeState state = ((Shape) shapeBase).getIdAllocator();

		if (((Presentation) shapeBase.getPresentation()).shouldWriteUniqueIdTag()) {
			// The id is formatted with the invariant culture, so the text does not depend on the
			// machine's locale.
			shapeBase.getCustomData().getTags().add("AS_UNIQUEID", Int64Formatter.toCultureText(shapeBase.getUniqueId(), Cultures.getInvariantCulture()));
		}

		CustomDataSerializer.writeCustomData(shapeBase.getCustomData(), props.getCustDataLstAdder(), writeContext);
		if (((Presentation) shapeBase.getPresentation()).shouldWriteUniqueIdTag()) {
			shapeBase.getCustomData().getTags().remove("AS_UNIQUEID");
		}

		// photo, userDrawn and extLst are written back from the state slots that loadShapeExtras
		// fills.
		props.setPhoto(state.getBlackWhiteMode());
		props.setUserDrawn(state.getPreserve());
		props.getExtLstSetter().setValue(state.getEffectData());
	}

	/**
	 * Mirror of saveShapeExtras; it returns early when props is null.
	 */
	public static void loadShapeExtras(IShape shapeBase, ApplicationNonVisualDrawingProps props, LayoutRenderer renderer) {
		if (props == null) {
			return;
		}

		PlaceholderSerializer.readPlaceholder(shapeBase, props.getPh(), renderer);
		Shape shape = (Shape) shapeBase;
		ShapeState state = shape.getIdAllocator();
		CustomDataSerializer.readCustomData(shapeBase.getCustomData(), props.getCustDataLst(), renderer.getContext());
		// An AS_UNIQUEID tag from the file sets the shape's unique id and is then removed, so it
		// never appears among the shape's tags.
		if (shapeBase.getCustomData().getTags().contains("AS_UNIQUEID")) {
			shape.parseUniqueId(shapeBase.getCustomData().getTags().get_Item("AS_UNIQUEID"));
			shapeBase.getCustomData().getTags().remove("AS_UNIQUEID");
		}

		state.setBlackWhiteMode(props.isPhoto());
		state.setPreserve(props.isUserDrawn());
		state.setEffectData(props.getExtLst());
	}

	/**
	 * Unlike applyShapeNonVisual, this method has no null check, so nonProperties must not be
	 * null.
	 */
	public static void extractShapeNonVisual(IShape shape, CNvPrElement nonProperties, PptxSerializationContext writeContext) {
		// Hyperlinks only: the id written is the shape's own, set below.
		SlideResolver.resolveNonVisual(shape, nonProperties.getHyperlinks(), writeContext);
		nonProperties.setHidden(shape.getHidden());
		nonProperties.setAltText(shape.getAlternativeText());
		nonProperties.setAltTextTitle(shape.getAlternativeTextTitle());
		nonProperties.setName(shape.getName());

		ShapeState state = ((Shape) shape).getIdAllocator();

		// The cNvPr extension list comes from threeDData, the slot that applyShapeNonVisual fills.
		nonProperties.setUniqueId(state.getUniqueId());
		nonProperties.getExtLstSetter().setValue(state.getThreeDData());
	}

	/**
	 * Copies the hidden flag, alternative text and name, registers the shape id for the current
	 * read stage, then adds the shape to the context's shape list; returns early when
	 * nonProperties is null.
	 */
	public static void applyShapeNonVisual(IShape shape, CNvPrElement nonProperties, LayoutRenderer renderer) {
		if (nonProperties == null) {
			return;
		}

		// cNvPr holds no locks (they stand in the kind's own cNvSpPr, cNvPicPr ...): the shape's
		// kind reads them, as PictureFrameStyles does with PictureLockConverter.
		SlideResolver.applyNonVisual(shape, nonProperties.getHyperlinkRefs(), renderer.getContext());

		shape.setHidden(nonProperties.getHidden());

		shape.setAlternativeText(nonProperties.getAltText());
		shape.setAlternativeTextTitle(nonProperties.getAltTextTitle());

		shape.setName(nonProperties.getName());

		Shape shapeInternal = (Shape) shape;
		ShapeState state = shapeInternal.getIdAllocator();

		// Stages 0, 1 and 3 register the file's shape id when the renderer accepts it and 0
		// otherwise, so an id that the renderer rejects for this shape is registered as 0; stage 2
		// registers nothing, and any other stage throws.
		switch (renderer.getContext().getStage()) {
			case 0:
			case 1:
				shapeInternal.registerShapeId(renderer.isShapeIdValid(nonProperties.getShapeId(), shape) ? nonProperties.getShapeId() : 0);
				break;
			case 2:
				break;
			case 3:
				shapeInternal.registerShapeId(renderer.isShapeIdValid(nonProperties.getShapeId(), shape) ? nonProperties.getShapeId() : 0);
				break;
			default:
				throw new ArgumentOutOfRangeException();
		}

		// Every stage that gets past the switch adds the shape here.
		renderer.getContext().getShapes().addItem(shape);
		state.setThreeDData(nonProperties.getExtLst());
	}

	/**
	 * Reads spPr into the shape: fill, line, effect and 3-D formats, black-and-white mode,
	 * transform and the extension list; returns early when props is null.
	 */
	public static void applyShapeFormat(final IShape shape, ShapeProperties props, final MathReadContext readContext) {
		if (props == null) {
			return;
		}

		FillFormatXml.readFill(shape.getFillFormat(), props.getFillProperties(), readContext);
		// A one-element array lets the callback below hand back the LineFormat it creates; the
		// value stays null unless readLineFormat calls the callback.
		final ILineFormat[] lineFormat = {null};

		LineFormatPPTXSerialization.readLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
			@Override
			public ILineFormat invoke() {
				lineFormat[0] = new LineFormat((Shape) shape);
				return lineFormat[0];
			}
		}, props.getLn());

		// Only a newly created line format is added to the style table's line styles and set as
		// the shape's line format reference.
		if (lineFormat[0] != null) {
			readContext.getPresentation().getStyleTable().getLineStyles().addFormats(lineFormat);
			((Shape) shape).setLineFormatRef((LineFormat) lineFormat[0]);
		}

		EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
			@Override
			public IEffectFormat invoke() {
				return shape.getEffectFormat();
			}
		}, props.getEffectProperties(), readContext);
		ThreeDFormatPPTXSerialization.readThreeDFormat(new ThreeDFormatPPTXSerialization.GetThreeDFormat() {
			@Override
			public IThreeDFormat invoke() {
				return shape.getThreeDFormat();
			}
		}, props.getScene3d(), props.getSp3d(), null);
		ShapeState state = ((Shape) shape).getIdAllocator();
		shape.setBlackWhiteMode(props.getBwMode());
		// The transform is applied to the shape's ShapeBounds geometry.
		Transform2DPPTXSerialization.applyTransformInfo(new Transform2DPPTXSerialization.GetTransform2D() {
			@Override
			public ShapeBounds invoke() {
				return ((Shape) shape).getGeometry();
			}
		}, props.getXfrm());
		state.setLineData(props.getExtLst());
	}

	/**
	 * Writes the same spPr parts that applyShapeFormat reads; props must not be null, and the
	 * transform is written using the context's cache flag.
	 */
	public static void extractShapeFormat(IShape shapeBase, ShapeProperties props, PptxSerializationContext writeContext) {
		FillFormatXml.writeFill(shapeBase.getFillFormat(), props.getFillPropertiesFactory(), writeContext);
		LineFormatPPTXSerialization.writeLineFormat(shapeBase.getLineFormat(), props.getLnFactory());
		EffectFormatPPTXSerialization.writeEffectFormat(shapeBase.getEffectFormat(), props.getEffectPropertiesFactory(), writeContext);
		ThreeDFormatPPTXSerialization.writeThreeDFormat(shapeBase.getThreeDFormat(), props.getScene3dFactory(), props.getSp3dFactory(), null);
		props.setBwMode(shapeBase.getBlackWhiteMode());

		Shape shape = (Shape) shapeBase;
		ShapeState state = shape.getIdAllocator();

		Transform2DPPTXSerialization.writeShapeTransformProvider(shape, props.getXfrmFactory(), writeContext.isCacheEnabled());
		// The spPr extension list is restored from lineData.
		props.getExtLstSetter().setValue(state.getLineData());
	}
}
