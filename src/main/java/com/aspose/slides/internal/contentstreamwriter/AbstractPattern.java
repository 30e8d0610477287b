/*
 * Turns a drawing brush into a PDF pattern object. create checks the brush type: gradient and
 * color-blend brushes are drawn into a raster image, which the context's pattern provider wraps as
 * a pattern; hatch and image brushes become a TilingPattern. Subclasses supply the pattern type
 * and matrix, and writeEntries and writeMatrix write the /Type, /PatternType and /Matrix entries
 * they share. Each instance has its own resource registry and a ShapeWriter bound to it, so
 * content drawn into the pattern registers its resources there. The current page's transform is
 * captured at construction and later folded into the written matrix.
 */
package com.aspose.slides.internal.contentstreamwriter;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.compression.ScopedStream;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.ColorBlend;
import com.aspose.slides.internal.drawing.GradientBrush;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.errors.BrushException;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.paint.LinearGradientFill;
import com.aspose.slides.internal.paint.PathGradientFill;
import com.aspose.slides.internal.context.RenderContext;
import com.aspose.slides.internal.pdfwriter.ContentWriter;
import com.aspose.slides.internal.pdfwriter.PdfObjectWriter;
import com.aspose.slides.internal.pdfwriter.ResourceRegistry;
import com.aspose.slides.internal.pdfwriter.WriterContext;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

import java.util.Iterator;

public abstract class AbstractPattern extends ContentWriter
{
	protected ResourceRegistry resources;
	protected ShapeWriter painter;
	/**
	 * Copy of the current page's transform, taken when the pattern is built, so later changes to
	 * the page transform do not reach this pattern.
	 */
	private final AffineMatrix baseMatrix;
	public AbstractPattern(WriterContext ctx)
	{
		super(ctx);
		resources = new ResourceRegistry(ctx);
		painter = new ShapeWriter(document, resources, this);
		// The page that is current at construction decides the base matrix, so a pattern should be
		// built while its target page is current.
		baseMatrix = document.getObjectRegistry().getCurrentPage().getTransform().copy();
	}
	/**
	 * Euclidean distance, used to compare an edge's length before and after the gradient
	 * transform.
	 */
	private static double distance(PointF2 p1, PointF2 p2)
	{
		double dx = p1.getX() - p2.getX();
		double dy = p1.getY() - p2.getY();
		return MathUtil.sqrt(dx * dx + dy * dy);
	}

	/**
	 * Picks the conversion by brush type, and each branch casts the brush to its class: 3 to
	 * GradientBrush, 1 to HatchBrush, 4 to ColorBlend, 2 to Image2; any other type throws
	 * NotSupportedException.
	 */
	public static AbstractPattern create(Brush source, WriterContext ctx)
	{
		if (source.getBrushType() == 3)
		{
			GradientBrush gradientBrush = (GradientBrush)source;
			RectangleF rrf = gradientBrush.getRectangle().getBounds();
			RectangleF dr = new RectangleF();
			AffineMatrix ggm = gradientBrush.getMatrix();
			// sx and sy are the raster-to-brush scale factors; they stay 1 unless the area cap or
			// the stretched-edge check below changes them.
			float sx = 1, sy = 1;

			// Keep the rasterized gradient at no more than 256K pixels.
			if ((rrf.getWidth() * rrf.getHeight() > 256 * 1024))
			{
				// The same factor on both axes brings the area to about 256K. For a 1024 by 512
				// rectangle (524288 pixels), scale = sqrt(0.5) ≈ 0.707, so the raster is 725 by
				// 363.
				float scale = (float)MathUtil.sqrt(256 * 1024 / rrf.getWidth() / rrf.getHeight());
				sx = scale;
				sy = scale;
				dr = new RectangleF(
					(float)MathUtil.floor(rrf.getX() * sx),
					(float)MathUtil.floor(rrf.getY() * sy),
					(float)(MathUtil.ceiling(rrf.getWidth() * sx)),
					(float)(MathUtil.ceiling(rrf.getHeight() * sy)));
			}
			else
			{
				dr = new RectangleF(
					(float)MathUtil.floor(rrf.getX()),
					(float)MathUtil.floor(rrf.getY()),
					(float)MathUtil.ceiling(rrf.getWidth()),
					(float)(MathUtil.ceiling(rrf.getHeight())));

				// Only when the area is small: with any angle other than a multiple of 90 set to
				// 0, the code measures how far the brush transform stretches the top edge; the
				// angle is put back afterwards.
				double angle = gradientBrush.getAngle();
				if (gradientBrush.getAngle() % 90 != 0)
					gradientBrush.setAngle(0);

				LinearGradientFill br = (LinearGradientFill)BrushConverter.createBrush(gradientBrush);
				try
				{
					PointF2[] points = {new PointF2(dr.getLeft(),dr.getTop()),new PointF2(dr.getRight(),dr.getTop())};
					double eDist = distance(points[0].getPoint(), points[1].getPoint());
					br.getTransform().transformPoints(points);
					double fDist = distance(points[0].getPoint(), points[1].getPoint());
					// If the transformed top edge is longer than the raster width, the raster is
					// widened to that length and sx shrinks to match. For example, a 100 wide
					// rectangle whose edge becomes 150 gives a 150 wide raster and sx = 100/150 ≈
					// 0.667.
					if (eDist < fDist)
					{
						dr = new RectangleF(
							(float)MathUtil.floor(rrf.getX()),
							(float)MathUtil.floor(rrf.getY()),
							(float)(MathUtil.ceiling(fDist)),
							(float)(MathUtil.ceiling(rrf.getHeight())));

						sx = rrf.getWidth() / dr.getWidth();
					}
					else
					{
						sx = 1;
					}
				}
				finally 
				{
					if (br != null)
						br.dispose();
				}
				gradientBrush.setAngle(angle);
			}
			// The brush is pointed at the raster rectangle so the fill below covers it, and its
			// rectangle and matrix are set back to the saved values before returning.
			gradientBrush.setRectangle(dr.getBounds());

			RasterImage d = new RasterImage(TypeChecker.toInt(Float.valueOf(dr.getWidth()), 13), TypeChecker.toInt(Float.valueOf(dr.getHeight()), 13));
			try
			{
				ScopedStream scopedStream = new ScopedStream(d);
				try
				{
					LinearGradientFill br = (LinearGradientFill)BrushConverter.createBrush(gradientBrush);
					try
					{
						MemoryStream memoryStream = new MemoryStream();
						try
						{
							AffineMatrix rm = MatrixConverter.toMatrix(br.getTransform());
							br.setContext(new RenderContext());
							// Shifts the gradient so the brush rectangle's corner falls on the
							// raster's origin.
							br.translate(-gradientBrush.getRectangle().getX(), -gradientBrush.getRectangle().getY());
							// A 1 by 1 raster is saved without being filled.
							if (d.getWidth() != 1 || d.getHeight() != 1)
							{
								scopedStream.getStream().fillPath(br, rectanglePath(d.getWidth(), d.getHeight()));
							}
							d.saveAsFormat(memoryStream, 5);
							Image2 ti = new Image2(memoryStream.toArray());

							// These prepends combine the brush transform with dr's offset, the
							// inverse of the sx, sy scale, and the shift between the original
							// rectangle's origin and the brush rectangle's origin, so the raster
							// lands where the gradient was drawn.
							rm.translatePrepend(dr.getX(), dr.getY(), 1);
							rm.scalePrepend(1 / sx, 1 / sy, 1);
							rm.translatePrepend(-rrf.getX(), -rrf.getY(), 1);
							rm.translatePrepend(gradientBrush.getRectangle().getX(), gradientBrush.getRectangle().getY(), 0);

							ti.setTransform(rm);
							gradientBrush.setMatrix(ggm);
							gradientBrush.setRectangle(rrf.getBounds());
							// The pattern gets a copy of rm, so its matrix and the image's
							// transform are separate objects.
							return ctx.getPatternProvider().createPattern(ti, rm.copy());
						}
						finally
						{
							memoryStream.dispose();
						}
					}
					finally 
					{
						if (br != null)
							br.dispose();
					}
				}
				finally 
				{
					scopedStream.dispose();
				}
			}
			finally 
			{
				d.dispose();
			}
		}
		else if (source.getBrushType() == 1)
		{
			TilingPattern pattern = new TilingPattern(ctx, (HatchBrush)source);
			return pattern;
		}
		else if (source.getBrushType() == 4)
		{
			ColorBlend colorBlend = (ColorBlend)source;
			// Bounds of every point in the blend's path; only PointPath children of SegmentPath
			// entries are scanned, and other entries are skipped.
			float l = Float.MAX_VALUE, t = Float.MAX_VALUE, r = 0, b = 0;

			for (int i = 0; i < colorBlend.getGradient().getCount(); i++)
			{
				SegmentPath seg = TypeChecker.castTo(colorBlend.getGradient().get(i), SegmentPath.class);

				if (seg != null)
				{
					for (int j = 0; j < seg.getChildCount(); j++)
					{
						PointPath ppp = TypeChecker.castTo(seg.getChild(j), PointPath.class);

						if (ppp != null)
						{
							Iterator iterator = ppp.getPoints().iterator();
							try
							{
								while (iterator.hasNext())
								{
									PointF2 p = (PointF2)iterator.next();
									if (p.getX() < l)
										l = p.getX();
									if (p.getX() > r)
										r = p.getX();
									if (p.getY() < t)
										t = p.getY();
									if (p.getY() > b)
										b = p.getY();
								}
							}
							finally
							{
								// Disposes the iterator only when it implements IDisposable.
								if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
									((IDisposable)iterator).dispose();
							}
						}
					}
				}
			}

			// A blend whose points span no width or no height cannot give a raster, so a
			// BrushException is thrown.
			if (r == l || b == t)
				throw new BrushException(source);


			RasterImage d = new RasterImage(TypeChecker.toInt(Float.valueOf(r - l), 13), TypeChecker.toInt(Float.valueOf(b - t), 13));
			try
			{
				ScopedStream scopedStream = new ScopedStream(d);
				try
				{
					PathGradientFill br = (PathGradientFill)BrushConverter.createBrush(colorBlend);
					try
					{
						MemoryStream memoryStream = new MemoryStream();
						try
						{
							AffineMatrix source2 = MatrixConverter.toMatrix(br.getTransform());
							br.setContext(new RenderContext());
							// The raster holds the blend's bounds (l, t to r, b) untransformed:
							// the blend is drawn moved by -l, -t, and the image placed back at
							// l, t before the brush's transform (without these it held the
							// rectangle from 0, 0, where the blend of a shape away from the
							// page's corner is not).
							br.setMatrix(new com.aspose.slides.internal.drawing2d.Matrix());
							br.translate(-l, -t);
							source2.translate(l, t);
							// Fills the whole raster, sized r - l by b - t, with the shifted
							// blend.
							scopedStream.getStream().fillPath(br, rectanglePath(d.getWidth(), d.getHeight()));
							d.saveAsFormat(memoryStream, 5);
							Image2 ti = new Image2(memoryStream.toArray());
							ti.setTransform(source2);
							return ctx.getPatternProvider().createPattern(ti, source2);
						}
						finally
						{
							memoryStream.dispose();
						}
					}
					finally 
					{
						if (br != null)
							br.dispose();
					}
				}
				finally 
				{
					scopedStream.dispose();
				}
			}
			finally 
			{
				d.dispose();
			}
		}

		// Reached only for types other than 3, 1 and 4, because those branches have all returned
		// by here.
		if (source.getBrushType() == 2)
		{
			TilingPattern pattern = new TilingPattern(ctx, (Image2)source);
			return pattern;
		}

		throw new NotSupportedException("Unsupported brush type.");
	}
	/**
	 * With no subclass matrix, the pattern is scaled by Units.pixelsAt96ToPoints(1) on both axes.
	 * Otherwise a copy of the subclass matrix, so the subclass's own matrix stays unchanged, is
	 * combined with the page transform captured at construction.
	 */
	protected final void writeMatrix(PdfObjectWriter writer)
	{
		AffineMatrix matrix;
		if (getMatrix() == null)
		{
			float deviceUnits = (float)Units.pixelsAt96ToPoints(1);
			matrix = new AffineMatrix(
				deviceUnits, 0,
				0, deviceUnits,
				0, 0);
		}
		else
		{
			matrix = getMatrix().copy();
			matrix.multiplyPrepend(baseMatrix, 1);

		}
		writer.writeNamedMatrix("/Matrix", matrix);
	}

	@Override
	public void writeEntries(PdfObjectWriter writer)
	{
		writer.writeNamedRaw("/Type", "/Pattern");
		writer.writeNamedInt("/PatternType", getPatternType());
	}
	@Override
	public int getObjectType()
	{
		return 2;
	}

	protected abstract int getPatternType();

	protected abstract AffineMatrix getMatrix();

	/** A closed path around the rectangle (0, 0, width, height). */
	private static LineGeometry rectanglePath(int width, int height)
	{
		LineGeometry path = new LineGeometry();
		path.addRectangle(RectangleF.create(0, 0, width, height));
		return path;
	}
}
