package com.aspose.slides;

import com.aspose.slides.internal.odf.View3DElement;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Moves a chart's 3-D view (c:view3D) between the chart XML and the chart's Rotation3D. As in
 * ChartPptxSerializer, writeView3D fills the chart from the element and readView3D fills a new
 * element from the chart.
 */
class View3DSerializer
{
	static void writeView3D(IChart chart, View3DElement view3D, MathReadContext context)
	{
		if (view3D == null)
		{
			return;
		}

		Rotation3D rotation = (Rotation3D)chart.getRotation3D();
		// The angles go into the fields, past the setters' range checks, so a file's values are
		// kept as written.
		if (view3D.getRotX() != null && view3D.getRotX().getValue() != null)
		{
			rotation.rotationX = XmlConvert.toSByte(view3D.getRotX().getValue());
		}
		if (view3D.getRotY() != null && view3D.getRotY().getValue() != null)
		{
			rotation.rotationY = XmlConvert.toUInt16(view3D.getRotY().getValue());
		}
		if (view3D.getHPercent() != null && view3D.getHPercent().getValue() != null)
		{
			rotation.setHeightPercents(percentValue(view3D.getHPercent().getValue()));
		}
		if (view3D.getDepthPercent() != null)
		{
			rotation.setDepthPercents(view3D.getDepthPercent().getValue());
		}
		if (view3D.getRAngAx() != null)
		{
			rotation.setRightAngleAxes(view3D.getRAngAx().getValue());
		}
		if (view3D.getPerspective() != null && view3D.getPerspective().getValue() != null)
		{
			// The perspective is unsigned (0 to 240) and kept in a byte.
			rotation.setPerspective(XmlConvert.toByte(view3D.getPerspective().getValue()));
		}
	}

	static void readView3D(IChart chart, View3DElement.View3DAdder view3DAdder, PptxSerializationContext context)
	{
		IRotation3D rotation = chart.getRotation3D();
		View3DElement view3D = view3DAdder.create();

		view3D.getRotXAdder().create().setValue(XmlConvert.toString((int)rotation.getRotationX()));
		view3D.getHPercentAdder().create().setValue(XmlConvert.toString(rotation.getHeightPercents()));
		view3D.getRotYAdder().create().setValue(XmlConvert.toString(rotation.getRotationY()));
		view3D.getDepthPercentAdder().create().setValue(rotation.getDepthPercents());
		view3D.getRAngAxAdder().create().setValue(rotation.getRightAngleAxes());
		view3D.getPerspectiveAdder().create().setValue(XmlConvert.toString(rotation.getPerspective() & 0xFF));
	}

	/** A percentage written with or without its trailing percent sign. */
	private static int percentValue(String value)
	{
		String text = value.trim();
		if (text.endsWith("%"))
		{
			text = text.substring(0, text.length() - 1);
		}
		return XmlConvert.toInt32(text);
	}
}
