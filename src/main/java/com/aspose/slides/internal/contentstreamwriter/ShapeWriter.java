/*
 * Writes stroke and fill settings and images into a content stream. Paint and pen attributes go
 * through the WriterContext's GraphicsStateWriter, which skips unchanged values, while pattern and
 * image resources come from the ResourceRegistry. paintShape sets every stroke attribute from a
 * pen, and setPaint selects either a solid color or a pattern. drawImage places an image inside
 * its own q/Q block.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing.Fill;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfStreamWriter;
import com.aspose.slides.internal.pdfwriter.ResourceRegistry;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.util.IndexParity;
import com.aspose.slides.internal.imagexobject.ImageXObject;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.SystemArray;

public class ShapeWriter
{
	/**
	 * Dash patterns are in units of pen width, alternating dash, gap, dash, gap.
	 */
	private static final float[] emptyDash = new float[] {  };
	private static final float[] dashDashed = new float[] {  3F, 1F };
	private static final float[] dashDotted = new float[] {  1.0f, 1.0f };
	private static final float[] dashDot = new float[] {  3.0f, 1.0f, 1.0f, 1.0f };
	private static final float[] dashDotDot = new float[] {  3.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f };

	private final WriterContext resources;
	private final ResourceRegistry scale;
	private final ContentWriter writer;

	public ShapeWriter(WriterContext resources, ResourceRegistry scale, ContentWriter writer)
	{
		this.resources = resources;
		this.scale = scale;
		this.writer = writer;
	}

	/**
	 * Even entries are dashes and odd entries are gaps. Widths below 1 count as 1. For example,
	 * {3,1} at width 2 gives {6,2}, or {4,4} when close is set: a round or square cap reaches
	 * half the width past each dash's ends, so each dash is drawn one width shorter and each gap
	 * one width longer (a dot {1,1} becomes {0,2}, a round dot one width across).
	 */
	private static void scaleDashArray(Pen pen, float[] array, boolean close)
	{
		float penWidth = MathUtil.max(pen.getThickness(), 1f);
		for (int i = 0; i < array.length; i++)
		{
			if (IndexParity.isEven(i))
			{
				array[i] = (array[i] - (close ? 1 : 0)) * penWidth;
			}
			else
			{
				array[i] = (array[i] + (close ? 1 : 0)) * penWidth;
			}

		}
	}

	private void setPaintColor(SolidBrush brush, boolean stroke)
	{
		Color color = brush.getColor().toColor();
		// Compliant output writes every alpha as 1.0, so a translucent color is flattened over
		// white here instead. The opaque result also keeps setColor from creating a graphics
		// state.
		if (resources.isCompliant() && color.getAlpha() < 255)
		{
			color = overWhite(color);
		}

		resources.getObjectRegistry().setColor(color, stroke, writer);
	}

	/** The opaque color that the translucent color gives when laid over white. */
	private static Color overWhite(Color color)
	{
		int a = color.getAlpha();
		// Blends each channel over white with rounding; for example, red (255, 0, 0) at alpha 128
		// gives (255, 127, 127).
		int r = (color.getRed() * a + 255 * (255 - a) + 127) / 255;
		int g = (color.getGreen() * a + 255 * (255 - a) + 127) / 255;
		int b = (color.getBlue() * a + 255 * (255 - a) + 127) / 255;
		return Color.fromArgb(0xFF000000 | (r << 16) | (g << 8) | b);
	}

	private static void writeDash(float[] array, float dashOffset, ContentWriter writer)
	{
		// The array, the phase and d together form the set-dash operator.
		writer.writeNumbers(array);
		writer.writeText(" ");
		writer.writeText(PdfStreamWriter.formatFloat(dashOffset));
		writer.writeText(" d ");
	}

	private static float[] getDashArray(Pen pen, boolean close)
	{
		float[] pattern;
		switch (pen.getDashStyle())
		{
			case 0:
			{
				pattern = emptyDash;
				break;
			}

			case 1:
			{
				pattern = dashDashed;
				break;
			}

			case 2:
			{
				pattern = dashDotted;
				break;
			}

			case 3:
			{
				pattern = dashDot;
				break;
			}

			case 4:
			{
				pattern = dashDotDot;
				break;
			}

			case 5:
			{
				pattern = pen.getDashArray();
				break;
			}

			default:
			{
				throw new InvalidOperationException("Unknown dash style.");
			}

		}
		// scaleDashArray writes into the array it is given, which is why it receives a clone
		// rather than the pattern itself.
		float[] array = TypeChecker.cast(SystemArray.fromJava(pattern).deepClone(), float[].class);
		scaleDashArray(pen, array, close);
		return array;
	}

	// Maps the pen's line join to the PDF line join code.
	private static int getJoinCode(Pen pen)
	{
		// PDF join codes are 0 for miter, 1 for round and 2 for bevel; pen values other than 1 and
		// 2 give miter.
		switch (pen.getLineJoin())
		{
			case 1:
			{
				return 2;
			}

			case 2:
			{
				return 1;
			}

			default:
			{
				return 0;
			}

		}
	}

	// Maps the pen's start cap, or else its end cap, to the PDF line cap code.
	private static int getCapCode(Pen pen)
	{
		// PDF cap codes are 0 for butt, 1 for round and 2 for projecting square.
		switch (pen.getStartCap())
		{
			case 1:
			{
				return 2;
			}

			case 2:
			{
				return 1;
			}

			default:
			{
				switch (pen.getEndCap())
				{
					case 1:
					{
						return 2;
					}

					case 2:
					{
						return 1;
					}

					default:
					{
						return 0;
					}

				}

			}

		}
	}

	private static int getDashCapCode(Pen pen)
	{
		// Only dash cap 2 maps to a round cap (1); every other value gives butt (0).
		switch (pen.getDashCap())
		{
			case 2:
			{
				return 1;
			}

			default:
			{
				return 0;
			}

		}
	}

	public final void paintShape(Pen pen)
	{
		setPaint(pen.getBrush(), true);
		resources.getObjectRegistry().writeLineWidth(pen.getThickness(), writer);

		int lineCap = getCapCode(pen);
		resources.getObjectRegistry().writeLineCap(lineCap, writer);

		int lineJoin = getJoinCode(pen);
		resources.getObjectRegistry().writeLineJoin(lineJoin, writer);

		if (pen.getLineJoin() == 3)
		{
			resources.getObjectRegistry().writeMiterLimit(pen.getMiterLimit(), writer);
		}

		if (pen.getDashStyle() != 0)
		{
			int dashCap = 0;
			// The dash cap replaces only a butt line cap; a pen with its own start or end cap
			// keeps that cap for its dashes.
			if (lineCap == 0)
			{
				dashCap = getDashCapCode(pen);
				resources.getObjectRegistry().writeLineCap(dashCap, writer);
			}

			// Any cap other than butt sets close, which shortens dashes by one width; for example,
			// dotted {1,1} at width 3 with round caps becomes {0,6}.
			float[] dashArray = getDashArray(pen, lineCap != 0 || dashCap != 0);
			// The pen keeps no dash phase, so the pattern starts at the start of the path.
			writeDash(dashArray, 0f, writer);
		}
	}

	public final void setPaint(Brush brush, boolean stroke)
	{
		// Brush type 0 is solid and is cast to SolidBrush; any other type becomes a pattern
		// painted through the Pattern color space.
		if (brush.getBrushType() != 0)
		{
			// The pattern is built from the transform tracked at this point in the stream.
			AbstractPattern pattern = scale.getPatternResource(brush, resources.getObjectRegistry().getState().
					getTextMatrix().copy());
			resources.getObjectRegistry().setColorSpace(PdfColorSpace.getPattern(), stroke, writer);
			// Writes the pattern's resource name followed by scn for fill or SCN for stroke.
			writer.writeFormatted("/{0} {1}", pattern.getResourceName(), stroke ? "SCN" : "scn");
		}
		else
		{
			setPaintColor((SolidBrush)brush, stroke);
		}
	}

	public final void drawImage(byte[] header, Matrix rgbTransform, RectangleF rectangle, Fill fill,
								boolean verticalFlip)
	{
		// The q/Q pair limits the image's cm to this image.
		resources.getObjectRegistry().saveState(writer);

		// PDF draws an image into the unit square, so the matrix scales it to the rectangle. With
		// verticalFlip, y is negated and shifted by the height: for x 10, y 20, width 100 and
		// height 50, unit y 0 maps to 70 and unit y 1 maps to 20.
		AffineMatrix matrix = verticalFlip
				? new AffineMatrix(rectangle.getWidth(), 0, 0, -rectangle.getHeight(), rectangle.getX(),
				rectangle.getHeight() + rectangle.getY())
				: new AffineMatrix(rectangle.getWidth(), 0, 0, rectangle.getHeight(), rectangle.getX(),
				rectangle.getY());

		// writeCurve also multiplies into the tracked matrix, and the restoreState below undoes
		// that change together with the Q.
		resources.getObjectRegistry().writeCurve(matrix, writer);
		ImageXObject image = scale.getImageResource(header, rgbTransform, fill);

		writer.writeFormatted("/{0} Do", image.getResourceName());
		resources.getObjectRegistry().restoreState(writer);
	}
}
