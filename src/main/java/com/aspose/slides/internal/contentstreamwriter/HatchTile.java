/*
 * Builds the tile pixel by pixel: isFore maps a style and a pixel to true or false, render picks
 * the fore or back colour from that and saves the bitmap as PNG. Styles 6 to 17 are percent fills
 * made by ordered dithering against BAYER. The other styles are line or shape patterns computed
 * from the coordinates and wrapped with & 7, so they join up across neighbouring tiles. A style
 * outside 0..52 gives a tile entirely in the back colour.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.graphics.ArgbColor;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.io.MemoryStream;

/**
 * The 8 x 8 tile of a hatch brush as PNG bytes: the hatch style (0..52, the GDI+ numbering) marks
 * the pixels drawn in the fore colour; the others get the back colour.
 */
public final class HatchTile
{
	/**
	 * The & 7 masks in isFore and the 64 BAYER entries both assume this is 8; any other size
	 * breaks the patterns.
	 */
	static final int SIZE = 8;

	/** Ordered-dither thresholds (0..63) of an 8 x 8 Bayer matrix, for the percent styles. */
	private static final int[] BAYER = {
		0, 32, 8, 40, 2, 34, 10, 42, 48, 16, 56, 24, 50, 18, 58, 26,
		12, 44, 4, 36, 14, 46, 6, 38, 60, 28, 52, 20, 62, 30, 54, 22,
		3, 35, 11, 43, 1, 33, 9, 41, 51, 19, 59, 27, 49, 17, 57, 25,
		15, 47, 7, 39, 13, 45, 5, 37, 63, 31, 55, 23, 61, 29, 53, 21 };

	/**
	 * Indexed by style - 6, so style 6 is 5 percent and style 17 is 90 percent.
	 */
	private static final int[] PERCENTS = { 5, 10, 20, 25, 30, 40, 50, 60, 70, 75, 80, 90 };

	private HatchTile()
	{
	}

	static byte[] render(HatchBrush brush)
	{
		ArgbColor fore = ArgbColor.fromArgb(brush.getForeColor().toArgb());
		ArgbColor back = ArgbColor.fromArgb(brush.getBackColor().toArgb());
		// The bitmap is disposed in finally, so it is released even if saving throws.
		Bitmap2 tile = new Bitmap2(SIZE, SIZE);
		try
		{
			for (int y = 0; y < SIZE; y++)
			{
				for (int x = 0; x < SIZE; x++)
				{
					tile.setPixel(x, y, isFore(brush.getHatchStyle(), x, y) ? fore : back);
				}
			}
			MemoryStream stream = new MemoryStream();
			tile.save(stream, ImageFormat.getPng());
			return stream.toArray();
		}
		finally
		{
			tile.dispose();
		}
	}

	/** Whether the pixel (x, y) of the tile belongs to the hatch lines of the style. */
	public static boolean isFore(int style, int x, int y)
	{
		// The mask keeps negative differences in range: x = 0, y = 1 gives -1 & 7 = 7.
		int d = (x - y) & 7;  // constant along downward (top-left to bottom-right) diagonals
		int u = (x + y) & 7;  // constant along upward diagonals
		switch (style)
		{
			case 0: return y == 0;
			case 1: return x == 0;
			case 2: return d == 0;
			// u is 7 on the diagonal from (7, 0) to (0, 7).
			case 3: return u == 7;
			case 4: return x == 0 || y == 0;
			case 5: return d == 0 || u == 7;
			case 18: return (d & 3) == 0;
			case 19: return (u & 3) == 3;
			case 20: return (d & 3) <= 1;
			case 21: return (u & 3) >= 2;
			case 22: return d <= 2;
			case 23: return u >= 5;
			case 24: return (x & 3) == 0;
			case 25: return (y & 3) == 0;
			case 26: return (x & 1) == 0;
			case 27: return (y & 1) == 0;
			case 28: return (x & 3) <= 1;
			case 29: return (y & 3) <= 1;
			case 30: return y < 4 && d == 0;
			case 31: return y < 4 && u == 7;
			case 32: return (y == 0 && x < 4) || (y == 4 && x >= 4);
			case 33: return (x == 0 && y < 4) || (x == 4 && y >= 4);
			case 34: return ((x * 5 + y * 3) & 7) == 0;
			case 35: return ((x >> 1) * 3 + (y >> 1) * 5 & 3) == 0;
			case 36: return y == (x < 4 ? x : 7 - x);
			// One sine period over the tile width: x = 2 gives round(3.5) = 4, x = 6 gives
			// round(0.5) = 1.
			case 37: return y == (int) Math.round(2 + 1.5 * Math.sin(x * Math.PI / 4));
			case 38: return (y >= 4 && u == 7) || (y == 7 && x >= 4);
			case 39: return y == 0 || y == 4 || (y < 4 ? x == 0 : x == 4);
			case 40: return (x & 4) == 0 ? ((x + y) & 3) == 0 : ((x - y) & 3) == 0;
			case 41: return y < 4 ? ((x + y) & 1) == 0 : x < 4;
			case 42: return (y == 1 && x >= 2 && x <= 4) || (y == 5 && (x == 6 || x == 7 || x == 0));
			case 43: return (x == 0 && (y & 1) == 0) || (y == 0 && (x & 1) == 0);
			case 44: return (x == 0 && y == 0) || (x == 4 && y == 4) || (x == 2 && y == 6) || (x == 6 && y == 2);
			case 45: return y == 0 ? x >= 4 : (y < 4 ? u == 7 : d == 3);
			case 46: return (y & 1) == 0 && ((x + y) & 3) < 2;
			case 47: return (x - 3) * (x - 3) + (y - 3) * (y - 3) >= 10 || (x == 2 && y == 2);
			case 48: return (x & 3) == 0 || (y & 3) == 0;
			case 49: return ((x + y) & 1) == 0;
			case 50: return ((x >> 2) + (y >> 2) & 1) == 0;
			case 51: return Math.abs(x - 4) + Math.abs(y - 4) == 4;
			case 52: return Math.abs(x - 3) + Math.abs(y - 3) <= 3 && y < 7;
			default:
				if (style >= 6 && style <= 17)
				{
					// The integer threshold sets the pixel count: style 6 gives 5 * 64 / 100 = 3,
					// so the 3 cells with thresholds 0 to 2 are fore; style 12 gives 32 of 64.
					return BAYER[y * SIZE + x] < PERCENTS[style - 6] * 64 / 100;
				}
				return false;
		}
	}
}
