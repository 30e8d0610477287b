package com.aspose.slides;

/**
 * Copies the four color and index pairs (line, fill, effect, font) between a shape style and a
 * style reference.
 */
class ShapeStyleReferences
{
	public static void applyStyleReferences(IGeometryShape shape, com.aspose.slides.internal.odf.ShapeStyle styleReference)
	{
		// A null reference leaves the shape style unchanged.
		if (styleReference == null)
		{
			return;
		}
		// The shape gets a style of its own first when it has none.
		if (shape.getShapeStyle() == null)
		{
			((GeometryShape)shape).setShapeStyle(new ShapeStyle((GeometryShape)shape));
		}
		IShapeStyle dst = shape.getShapeStyle();
		ColorConverter.readColorElement(dst.getLineColor(), styleReference.getLnRef().getColor());
		// The index is stored unsigned; its low 32 bits are taken, so 4294967295 becomes -1.
		dst.setLineStyleIndex((int)(styleReference.getLnRef().getIndex() & 0xffffffffL));

		ColorConverter.readColorElement(dst.getFillColor(), styleReference.getFillRef().getColor());
		// The cast keeps only the low 16 bits, so 65541 becomes 5.
		dst.setFillStyleIndex((short)(int)(styleReference.getFillRef().getIndex() & 0xffffffffL));

		ColorConverter.readColorElement(dst.getEffectColor(), styleReference.getEffectRef().getColor());
		dst.setEffectStyleIndex((int)styleReference.getEffectRef().getIndex());

		ColorConverter.readColorElement(dst.getFontColor(), styleReference.getFontRef().getColor());
		dst.setFontCollectionIndex(styleReference.getFontRef().getIdx());
	}

	/**
	 * Mirrors applyStyleReferences field by field. The style element is the one the caller has
	 * just created (its four references are there); a null style leaves it as created.
	 */
	public static void saveStyleReferences(IShapeStyle style, com.aspose.slides.internal.odf.ShapeStyle styleReference)
	{
		if (style == null)
		{
			return;
		}
		ColorConverter.writeColorElement(style.getLineColor(), styleReference.getLnRef().getColorFactory().toNamedValueFactory());
		styleReference.getLnRef().setIndex(style.getLineStyleIndex() & 0xffffffffL);

		ColorConverter.writeColorElement(style.getFillColor(), styleReference.getFillRef().getColorFactory().toNamedValueFactory());
		styleReference.getFillRef().setIndex(style.getFillStyleIndex() & 0xffffffffL);

		ColorConverter.writeColorElement(style.getEffectColor(), styleReference.getEffectRef().getColorFactory().toNamedValueFactory());
		styleReference.getEffectRef().setIndex(style.getEffectStyleIndex() & 0xffffffffL);

		ColorConverter.writeColorElement(style.getFontColor(), styleReference.getFontRef().getColorFactory().toNamedValueFactory());
		styleReference.getFontRef().setIdx(style.getFontCollectionIndex());
	}
}
