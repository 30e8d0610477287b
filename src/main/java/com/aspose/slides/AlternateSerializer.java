package com.aspose.slides;

import com.aspose.slides.internal.odf.ChartElementData;
import com.aspose.slides.internal.odf.VerbatimElement;

/**
 * Moves a chart's markup-compatibility content (the mc:AlternateContent of its c:chart element)
 * between the chart XML and the state its 3-D rotation keeps (Rotation3D.getRotationState): the
 * content is kept as read and written back unchanged. As in ChartPptxSerializer, readMisc fills the
 * chart from the element and writeRotation3D fills the element from the chart.
 */
class AlternateSerializer
{
	static void readMisc(IChart chart, VerbatimElement alternateContent)
	{
		((Rotation3D) chart.getRotation3D()).getRotationState().setAlternateContent(alternateContent);
	}

	static void writeRotation3D(IRotation3D rotation, ChartElementData.AlternateContentSetter setter)
	{
		VerbatimElement alternateContent = ((Rotation3D) rotation).getRotationState().getAlternateContent();
		if (alternateContent != null)
		{
			setter.set(alternateContent);
		}
	}
}
