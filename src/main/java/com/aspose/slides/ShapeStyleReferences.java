package com.aspose.slides;

/**
 * Copies the four color and index pairs (line, fill, effect, font) between a shape style and a
 * style reference.
 */
class ShapeStyleReferences
{
	public static void applyStyleReferences(IGeometryShape shape, com.aspose.slides.internal.mk.g5 styleReference)
	{
		// A null reference leaves the shape style unchanged.
		if (styleReference == null)
		{
			return;
		}
		((GeometryShape)shape).const__2();
		IShapeStyle dst = shape.getShapeStyle();
		g7.do__7(dst.getLineColor(), styleReference.int__4().try__3());
		// The mask reads the stored int as unsigned, so -1 becomes 4294967295.
		dst.setLineStyleIndex(com.aspose.slides.internal.ml.boolean_.if__3(styleReference.int__4().new__2() & 0xffffffffL));

		g7.do__7(dst.getFillColor(), styleReference.new__2().try__3());
		// The cast keeps only the low 16 bits, so 65541 becomes 5.
		dst.setFillStyleIndex((short)(int)(styleReference.new__2().new__2() & 0xffffffffL));

		g7.do__7(dst.getEffectColor(), styleReference.try__3().try__3());
		dst.setEffectStyleIndex(styleReference.try__3().new__2());

		g7.do__7(dst.getFontColor(), styleReference.byte__3().try__3());
		dst.setFontCollectionIndex(styleReference.byte__3().new__2());
	}

	/**
	 * Mirrors applyStyleReferences field by field. A null style means no reference is requested
	 * from fct.
	 */
	public static void saveStyleReferences(IShapeStyle style, com.aspose.slides.internal.mk.g5.do_ fct)
	{
		if (style == null)
		{
			return;
		}
		com.aspose.slides.internal.mk.g5 styleReference = fct.do__4();
		g7.do__6(style.getLineColor(), styleReference.int__4().int__4());
		styleReference.int__4().do__11(style.getLineStyleIndex());

		g7.do__6(style.getFillColor(), styleReference.new__2().int__4());
		styleReference.new__2().do__11(style.getFillStyleIndex());

		g7.do__6(style.getEffectColor(), styleReference.try__3().int__4());
		styleReference.try__3().do__11(style.getEffectStyleIndex());

		g7.do__6(style.getFontColor(), styleReference.byte__3().int__4());
		styleReference.byte__3().do__11(style.getFontCollectionIndex());
	}
}
