/*
 * Moves ActiveX controls between the slide model and the alternate-content markup that holds them.
 * writeActiveXControl reads a parsed Choice or Fallback element into an IControl: its name,
 * visibility, display size, linked control part and substitute picture with its frame.
 * buildActiveXBinary goes the other way. It writes a control part when there is something to store
 * and adds a relationship to it. It then fills a Choice element and a Fallback element that share
 * the same size and relationship id. Display height and width are points in the model and EMU in
 * the markup.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.images.NamespaceSupport;
import com.aspose.slides.internal.odf.AlternateControl;
import com.aspose.slides.internal.odf.BlipFillProperties;
import com.aspose.slides.internal.odf.ControlElement;
import com.aspose.slides.internal.odf.ElementBase;
import com.aspose.slides.internal.odf.PicElement;
import com.aspose.slides.internal.odf.PresetGeometry2D;
import com.aspose.slides.internal.odf.ShapeProperties;
import com.aspose.slides.internal.packaging.ActiveXControlPart;
import com.aspose.slides.internal.packaging.PartNumbering;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.packaging.Relationship;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.GuidValue;
import com.aspose.slides.ms.System.IntegerUtil;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

class ActiveXControlSerializer
{
	public static void writeActiveXControl(IControl activeXControl, AlternateControl
		alternateContent, LayoutRenderer renderContext)
	{
		// The Choice element is used only when the VML namespace is supported and a Choice exists;
		// otherwise the Fallback element supplies every value read below.
		ControlElement controlBinary = (NamespaceSupport.current.isSupported("urn:schemas-microsoft-com:vml")
			&& alternateContent.getChoice() != null) ? alternateContent.getChoice() :
			alternateContent.getFallback();

		ControlDisplayInfo docActiveX = ((com.aspose.slides.Control)activeXControl)
			.getDisplayInfo();
		MathReadContext mathReadContext = renderContext.getReadContext();

		// A non-empty shape id registers the control with the renderer under that key; an empty or
		// missing id skips registration.
		String key = controlBinary.getSpid();
		if (!StringUtil.isNullOrEmpty(key))
		{
			renderContext.registerControl(key, activeXControl);
		}

		activeXControl.setName(controlBinary.getName());
		// The showAsIcon flag of the element is stored as the display visibility flag.
		docActiveX.setVisible(controlBinary.getShowAsIcon());

		String id = controlBinary.getRelationshipId();
		if (!StringUtil.isNullOrEmpty(id))
		{
			// The relationship id is resolved against the reader's relationships to find the
			// control part, whose content is then read into the same control.
			RelatedPart activeXPart = mathReadContext.getRelationships().getById(id).
				getTargetPart();
			ActiveXControlPartHandler partHandler = new ActiveXControlPartHandler(activeXPart,
				mathReadContext);

			try
			{
				partHandler.readControl(activeXControl);
			}
			catch (XmlException ex)
			{
				// A malformed control part does not stop loading: the XmlException becomes a level
				// 1 warning that names the part and carries the parser message.
				renderContext.getReadContext().addWarning(StringUtil.concat(activeXPart.getPartName(), " is not valid ActiveX control: ", ex.getMessage()
					), 1);
			}
		}

		// The substitute picture supplies the image fill and, when it has shape properties, the
		// control's frame position, size, flips and rotation.
		if (controlBinary.getPic() != null)
		{
			PicElement substitutePicture = controlBinary.getPic();
			BlipFillProperties blip = substitutePicture.getBlipFill();
			PictureFormatXml.readPicture(activeXControl.getSubstitutePictureFormat(), blip, mathReadContext);

			ShapeProperties shapeProperties = substitutePicture.getShapeProperties();
			if (shapeProperties != null)
			{
				ShapeBounds shapeBounds = new ShapeBounds();
				Transform2DPPTXSerialization.writeTransform(shapeBounds, shapeProperties.getXfrm());
				// ShapeBounds holds doubles, which are narrowed to float for ShapeFrame.
				activeXControl.setFrame(new ShapeFrame((float) shapeBounds.getLeft(),
					(float) shapeBounds.getTop(), (float) shapeBounds.getWidth(), (float) shapeBounds.getHeight(), shapeBounds.getHorizontalFlip(),
					shapeBounds.getVerticalFlip(), shapeBounds.getRotation()));
			}
		}

		// imgH and imgW are EMU; the display values are points (12700 EMU each), as written back.
		docActiveX.setHeight(controlBinary.getImageHeight() / 12700.0);
		docActiveX.setWidth(controlBinary.getImageWidth() / 12700.0);
	}

	public static void buildActiveXBinary(IControl control, AlternateControl alternateContent,
		ThemeContext themeContext)
	{
		com.aspose.slides.Control activeXControl = (com.aspose.slides.Control)control;

		ControlDisplayInfo docActiveX = activeXControl.getDisplayInfo();
		PptxSerializationContext packSerializationContext = themeContext.getSerializationContext();

		Relationship activeXControlReference;
		// A control part is created only when the control has a binary, at least one property, or
		// a class id other than the empty GUID; otherwise no relationship exists to reference.
		if (activeXControl.getActiveXControlBinary() != null || (control.getProperties
			() != null && control.getProperties().getCount() > 0) || GuidValue.isNotEqual(activeXControl
			.getClassId(), GuidValue.EMPTY))
		{
			final PptxSerializationContext context = packSerializationContext;
			// The part name template takes its number from the context's nextSectionId, and the
			// delegate id combines the context's identity hash with a fixed text, tying the key to
			// this context instance.
			RelatedPart constructedActiveX = context.getPackage().createPart("/ppt/activeX/activeX{0}.xml"
				, new PartNumbering.Context2()
			{
				@Override
				public int getKey()
				{
					return context.nextSectionId();
				}

				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(context) + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextActiveXFileNumber()";
				}
			}, new ActiveXControlPart());

			ActiveXControlPartHandler partHandler = new ActiveXControlPartHandler(constructedActiveX,
				packSerializationContext);
			partHandler.writeControl(control);

			// The id of this relationship is what both the Choice and the Fallback elements point
			// to.
			activeXControlReference = packSerializationContext.getRelationships().
				add(constructedActiveX);
		}
		else
		{
			activeXControlReference = null;
		}

		// isPresentationMode returns true, so a Choice element is built on every call, and a
		// control with no part stops here with NullReferenceException before the Fallback is
		// touched.
		if (isPresentationMode())
		{
			ControlElement cbi = alternateContent.choiceFactory.create();
			cbi.setName(control.getName());
			// Points are converted back to EMU and rounded; for example, a height of 72 points
			// becomes 914400.
			cbi.setImageHeight(TypeChecker.convertTo(MathUtil.round(docActiveX.getHeight() * 12700.0), 14));
			cbi.setImageWidth(TypeChecker.convertTo(MathUtil.round(docActiveX.getWidth() * 12700.0), 14));

			if (activeXControlReference == null)
			{
				throw new NullReferenceException("ActiveX couldn't be empty.");
			}
			cbi.setRelationshipId(activeXControlReference.getId());
			// The shape id is zero-padded to at least four digits, so shape id 5 is written as
			// 0005.
			cbi.setSpid(IntegerUtil.format(themeContext.getShapeId(control), "D4"));
		}

		ControlElement alternateContentBinary = alternateContent.fallbackFactory.create();
		alternateContentBinary.setName(control.getName());
		// The fallback element uses the same EMU height and width as the Choice element.
		alternateContentBinary.setImageHeight(TypeChecker.convertTo(MathUtil.round(docActiveX.getHeight() * 12700.0), 14));
		alternateContentBinary.setImageWidth(TypeChecker.convertTo(MathUtil.round(docActiveX.getWidth() * 12700.0), 14));

		alternateContentBinary.setRelationshipId(activeXControlReference.getId());

		// The Fallback picture gets drawing id 0, the control's name, locked aspect ratio and
		// arrowheads, the control's substitute image, and a transform taken from its frame.
		PicElement substitutePicture = alternateContentBinary.getPicFactory().invoke();
		substitutePicture.getNonVisualProperties().getDrawingProperties().setId(0L);
		substitutePicture.getNonVisualProperties().getDrawingProperties().setName(control.getName());
		substitutePicture.getNonVisualProperties().getPictureDrawingProperties().getPictureLocksFactory().create().setNoChangeAspect(true);
		substitutePicture.getNonVisualProperties().getPictureDrawingProperties().getPictureLocks().setNoChangeArrowheads(true);
		PictureFormatXml.writePicture(control.getSubstitutePictureFormat(), substitutePicture.getBlipFill(), packSerializationContext);

		ShapeProperties shapeProperties = substitutePicture.getShapeProperties();
		Transform2DPPTXSerialization.writeTransform2D(control.getFrame(), shapeProperties.getXfrmFactory().create());

		// The geometry is a preset shape with no fill and an empty line element.
		PresetGeometry2D preset = (PresetGeometry2D)shapeProperties.getGeometryFactory(
			).createByName("prstGeom").getValue();
		preset.setPreset(5);

		shapeProperties.getFillPropertiesFactory().createByName("noFill");

		shapeProperties.getLnFactory().create();
	}

	/**
	 * Returns a constant true, which keeps the Choice branch above unconditional.
	 */
	private static boolean isPresentationMode()
	{
		return true;
	}
}
