/*
 * Holds eight extension-list references for style parts (effect, 3D effect, style, text, shape
 * properties, line, fill, font) on top of AxisFormatBase; each is stored by its own setter, and
 * this class reads none of them back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionListData;

class StyleReferences extends AxisFormatBase
{
	/**
	 * Every field stays null until its setter is called; a setter replaces any earlier value.
	 */
	private ExtensionListData effect3DRef;
	private ExtensionListData styleRef;
	private ExtensionListData textRef;
	private ExtensionListData shapeProps;
	private ExtensionListData lineRef;
	private ExtensionListData fillRef;
	private ExtensionListData effectRef;
	private ExtensionListData fontRef;

	public void setEffect3DRef(ExtensionListData effect3DRef)
	{
		this.effect3DRef = effect3DRef;
	}

	public void setStyleRef(ExtensionListData styleRef)
	{
		this.styleRef = styleRef;
	}

	public void setTextRef(ExtensionListData textRef)
	{
		this.textRef = textRef;
	}

	public void setShapeProps(ExtensionListData shapeProps)
	{
		this.shapeProps = shapeProps;
	}

	public void setLineRef(ExtensionListData lineRef)
	{
		this.lineRef = lineRef;
	}

	public void setFillRef(ExtensionListData fillRef)
	{
		this.fillRef = fillRef;
	}

	public void setEffectRef(ExtensionListData effectRef)
	{
		this.effectRef = effectRef;
	}

	public void setFontRef(ExtensionListData fontRef)
	{
		this.fontRef = fontRef;
	}
}
