/*
 * Builds a PDF tiling pattern with PaintType 1 and TilingType 3, whose cell paints one raster
 * tile: either an 8 by 8 hatch tile or an image. A constructor prepares the encoded tile bytes,
 * the pixel size, the steps and the flip. writeEntries writes the pattern dictionary from those
 * fields, and writeContent uses the inherited painter to draw the tile into the cell, adding
 * mirrored copies for a flipped tiling.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.util.StreamUtil;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.compression.TiledRasterImage;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;

public class TilingPattern extends AbstractPattern
{
	/**
	 * These are the encoded tile bytes that writeContent draws; they may already have passed
	 * through applyFilter.
	 */
	private byte[] content;
	private int width;
	private int height;
	private int xStep;
	private int yStep;
	private boolean colored;
	private AffineMatrix matrix;
	/** The tile flip of an image (Image2.getWrapMode): 1 mirrors every other tile across, 2 down, 3 both. */
	private int flip;
	/**
	 * A hatch brush renders to an 8 by 8 tile that repeats edge to edge. It has no flip and no
	 * matrix, and colored stays false.
	 */
	public TilingPattern(WriterContext ctx, HatchBrush brush)
	{
		super(ctx);
		content = applyFilter(HatchTile.render(brush));
		width = 8;
		height = 8;
		xStep = 8;
		yStep = 8;
	}
	public TilingPattern(WriterContext ctx, Image2 ti)
	{
		super(ctx);
		Bitmap2[] tile = new Bitmap2[] { null };

		// If the read succeeds, the image is decoded with TiledRasterImage instead of RasterImage.
		boolean isTile = getWriterContext().tryReadObject(ti.getData(), tile);

		Bitmap2 t = tile[0];
		RasterImage d = isTile ? new TiledRasterImage(ti) : new RasterImage(ti);
		try
		{
			// Data already in format 4 or 5 is kept as it is; any other format is re-encoded as
			// format 5.
			if ((d.getFormatCode() != 5) && (d.getFormatCode() != 4))
			{
				MemoryStream ms = new MemoryStream();
				d.saveAsFormat(ms, 5);
				content = StreamUtil.toByteArray(ms);
			}
			else
			{
				content = ti.getData();
			}

			// applyFilter runs only on images that this check finds alpha compatible.
			if (RasterImage.isAlphaCompatible(d.getImage()))
			{
				content = applyFilter(content);
			}

			// The size comes from the decoded image and fixes the cell and the steps below.
			width = d.getWidth();
			height = d.getHeight();

			colored = true;
			matrix = ti.getMatrix();
			// Wrap mode 4 (clamp) gets a step at least twice the page size. Other images repeat edge to
			// edge at their own size.
			if (ti.getState() == 4)
			{
				// Step past the page so the tile is not repeated.
				xStep = TypeChecker.toInt(Float.valueOf(MathUtil.max(ctx.getDocument().getPageTree().getPageWidth(), width) * 2.0F), 13);
				// Example: a 600 by 800 page and a 100 by 100 tile give steps of 1200 and 1600, so
				// only one copy falls on the page. flip stays 0 here.
				yStep = TypeChecker.toInt(Float.valueOf(MathUtil.max(ctx.getDocument().getPageTree().getPageHeight(), height) * 2.0F), 13);
			}
			else
			{
				// a flipped tiling repeats a block of the tile and its mirror images
				flip = ti.getWrapMode();
				// Example: a 10 by 6 tile with flip 3 gets steps of 20 by 12, holding the tile and
				// its three mirror images.
				xStep = flip == 1 || flip == 3 ? 2 * width : width;
				yStep = flip == 2 || flip == 3 ? 2 * height : height;
			}
		}
		finally 
		{
			// The decoded image is released even when encoding throws.
			d.dispose();
		}
	}

	private byte[] applyFilter(byte[] bs)
	{
		// The bytes come back unchanged when transparency is disabled and a transparent colour is
		// set. Otherwise the image is decoded, the transparent colour is keyed out and the result
		// is re-encoded.
		if (!getWriterContext().getSettings().isTransparencyEnabled() && getWriterContext().getSettings().getTransparentColor() != null)
		{
			return bs;
		}

		RasterImage d = new RasterImage(bs);
		try
		{
			d.makeTransparent(getWriterContext().getSettings().getTransparentColor());
			MemoryStream ms = new MemoryStream();
			try
			{
				// Format 4 stays format 4; any other format comes back as format 5.
				if (d.getFormatCode() == 4)
				{
					d.saveAsFormat(ms, 4);
				}
				else
				{
					d.saveAsFormat(ms, 5);
				}
				return ms.toArray();
			}
			finally
			{
				ms.dispose();
			}
		}
		finally 
		{
			d.dispose();
		}
	}

	@Override
	public void writeContent(PdfObjectWriter writer)
	{
		// The tile is drawn at the origin at its pixel size, so the cell's units are pixels.
		painter.drawImage(content, null, new RectangleF(0, 0, width, height), null, colored);
		// the mirror images of a flipped tiling, drawn through a negative width or height
		if (flip == 1 || flip == 3)
			painter.drawImage(content, null, new RectangleF(2 * width, 0, -width, height), null, colored);
		// Example with width 10 and height 6: the rectangle (0, 12, 10, -6) covers y from 6 to 12,
		// placing an upside-down tile under the first one.
		if (flip == 2 || flip == 3)
			painter.drawImage(content, null, new RectangleF(0, 2 * height, width, -height), null, colored);
		if (flip == 3)
			painter.drawImage(content, null, new RectangleF(2 * width, 2 * height, -width, -height), null, colored);
		super.writeContent(writer);
	}

	@Override
	public void writeEntries(PdfObjectWriter writer)
	{
		super.writeEntries(writer);
		writer.writeNamedInt("/PaintType", 1);
		writer.writeNamedInt("/TilingType", 3);
		// The box equals the tile when there is no flip, and the whole mirror block otherwise. A
		// clamped image keeps flip 0, so its box is just the tile while its steps reach past the
		// page.
		writer.writeNamedRectangle("/BBox", new RectangleF(0, 0, flip == 0 ? width : xStep, flip == 0 ? height : yStep));
		writer.writeNamedInt("/XStep", xStep);
		writer.writeNamedInt("/YStep", yStep);

		writer.writeRaw("/Resources");
		writer.beginDict();
		resources.writeAll(writer);
		writer.endDict();
		writeMatrix(writer);
	}

	@Override
	protected int getPatternType()
	{
		// 1 is the PDF pattern type for a tiling pattern.
		return 1;
	}

	/** Places the tile by another matrix than the image's own transform. */
	final void setMatrix(AffineMatrix value)
	{
		matrix = value;
	}

	/**
	 * For a hatch brush this stays null unless setMatrix is called.
	 */
	@Override
	protected AffineMatrix getMatrix()
	{
		return matrix;
	}
}
