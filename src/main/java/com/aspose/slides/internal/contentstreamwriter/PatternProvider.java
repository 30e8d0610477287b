package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.pdfwriter.WriterContext;

/** Builds image tiling patterns for fills that were rasterized (gradients, texture brushes). */
public class PatternProvider
{
	private final WriterContext context;

	public PatternProvider(WriterContext context)
	{
		this.context = context;
	}

	/**
	 * A tiling pattern of the tile image placed by matrix; a null matrix keeps the image's own
	 * transform. The caller registers the pattern as a resource.
	 */
	public final AbstractPattern createPattern(Image2 tile, AffineMatrix matrix)
	{
		TilingPattern pattern = new TilingPattern(context, tile);
		if (matrix != null)
		{
			pattern.setMatrix(matrix.copy());
		}
		return pattern;
	}
}
