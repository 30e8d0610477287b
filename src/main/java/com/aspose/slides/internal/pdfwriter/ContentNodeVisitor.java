/*
 * Walks a content node tree and writes each node into the PDF through one DocumentWriter, mostly
 * onto its current page and some text nodes through its xref object. Group nodes open and close
 * pages, and most node kinds come as a visit/after pair that starts and ends the matching page
 * output. The emitting flag is state shared across calls: beforeDouble clears it for a text shape
 * that should not be painted, which suppresses that shape's path and curve children and its
 * closing call until visitDouble sets it back. In compliant output, shapes and raster geometry are
 * first passed through a ShapeRenderer, and text lines with non-solid paint are rebuilt as shapes
 * and visited in place.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.errors.NodeVisitException;
import com.aspose.slides.internal.geometry.ContentNode;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.FormattedText;
import com.aspose.slides.internal.geometry.GroupNode;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.geometry.TextLabel;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextRun;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.metafilegeometry.GlyphCache;
import com.aspose.slides.internal.graphics.ImageSource;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.traversal.NodeContext;

public class ContentNodeVisitor extends NodeVisitor
{
	/**
	 * Handed to every PathGeometry.transform call in visitFloat, so one cache serves the whole
	 * visit.
	 */
	private final GlyphCache glyphCache = new GlyphCache();
	private final DocumentWriter writer;
	/**
	 * While false, segment paths, point paths, curve nodes and the end of the current text shape
	 * are not written; beforeDouble clears it and visitDouble sets it back to true.
	 */
	private boolean emitting = true;
	public ContentNodeVisitor(DocumentWriter writer)
	{
		this.writer = writer;
	}
	/**
	 * The visitor builds and holds its own DocumentWriter over the stream, which close then
	 * closes.
	 */
	public ContentNodeVisitor(ImageStream stream, PdfSaveOptions options)
	{
		this(new DocumentWriter(stream, options));
	}
	/**
	 * A shape can be rejected only when the context is compliant and the document info option
	 * value is 1, and then only a shape with a pen and no brush whose pen is 0 thick or solid with
	 * ARGB 0. For example, a stroke-only shape with pen thickness 0.0 gives false, while any shape
	 * with a brush gives true.
	 */
	private boolean isRenderable(TextShape shape)
	{
		if (writer.getContext().isCompliant() && writer.getContext().getSettings().getDocumentInfoOptions().getValue() == 1)
		{
			if (shape.getPen() != null && shape.getBrush() == null)
			{
				Pen pen = shape.getPen();
				if (pen.getThickness() == 0.0F)
				{
					return false;
				}
				if (pen.getBrush().getBrushType() == 0 && ((SolidBrush)pen.getBrush()).getColor().getArgb() == 0)
				{
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * Decodes the geometry data as a raster image and answers false if its format is unsupported
	 * or its pixel data is invalid; the image is disposed on every path out, including when a
	 * check throws.
	 */
	private static boolean canRasterize(PathGeometry geometry)
	{
		RasterImage rasterImage = new RasterImage(geometry.getData());
		try
		{
			if (!ImageSource.isSupportedFormat(rasterImage.getImage().getFormat()))
			{
				return false;
			}
			if (!RasterImage.toPixelData(rasterImage.getImage(), false, false).isValid())
			{
				return false;
			}
		}
		finally
		{
			rasterImage.dispose();
		}
		return true;
	}
	public final void close()
	{
		writer.close();
	}
	@Override
	public void visitBreak(TextLine line)
	{
		// Text is written with solid colours only: a line filled or outlined with a non-solid brush
		// (type other than 0) is turned into glyph outlines. Any other line is written directly.
		if ((line.getSource() != null && line.getSource().getType() != 0) || (line.getShape() != null && line.getShape().getBrush() != null && line.getShape().getBrush().getType() != 0))
		{
			writer.getSignatureLength().flush();
			// The replacement shape takes the line's position, a matrix that translates by the
			// line metrics' X and Y and then multiplies in the line's own transform when it has
			// one, the line's bounds as its style and the line's brush.
			TextShape shape = TextShape.fromRecord(line);
			shape.setNextShape(line.getPosition());
			shape.setPaint(new AffineMatrix());
			shape.getPaint().translatePrepend(line.getMetrics().getX(), line.getMetrics().getY(), 1);
			if (line.getTransform() != null)
			{
				shape.getPaint().multiply(line.getTransform(), 1);
			}
			shape.setStyle(line.getBounds());
			shape.setBrush(line.getBrush());
			emitShape(shape);
		}
		else
		{
			writer.getCurrentPage().writeTextLine(line);
		}
	}
	@Override
	public void visitChar(Segment segment)
	{
		writer.getCurrentPage().writeChar(segment);
	}
	/**
	 * Writes the shape's end only if beforeDouble wrote its start, then re-enables output for
	 * whatever follows.
	 */
	@Override
	public void visitDouble(TextShape shape)
	{
		if (emitting)
		{
			writer.getCurrentPage().endTextShape(shape);
		}
		emitting = true;
	}
	@Override
	public void visitElse(TextRun run)
	{
		writer.getXref().writeTextRun(run, writer.getCurrentPage());
	}
	@Override
	public void visitFloat(PathGeometry geometry)
	{
		// In compliant output, raster geometry is passed through the shape renderer first.
		if (writer.getContext().isCompliant() && (geometry.getType() != 1 && geometry.getType() != 2 || writer.getContext().getSettings().isEncrypted()) && canRasterize(geometry))
		{
			// For instance, type 1 geometry in an unencrypted compliant document skips the
			// renderer, while the same geometry in an encrypted one goes through it if
			// canRasterize accepts it.
			geometry = new ShapeRenderer(writer.getContext()).applyTransform(geometry);
		}
		// transform can return null, in which case nothing is filled for this geometry.
		geometry = geometry.transform(this, glyphCache, false, getWriter().getContext().getSettings().isEncrypted());
		if (geometry != null)
		{
			writer.getCurrentPage().fillPath(geometry);
		}
	}
	@Override
	public void visitGoto(TextLabel label)
	{
		writer.getXref().writeTextLabel(label, writer.getCurrentPage());
	}
	@Override
	public void visitImport(SegmentPath path)
	{
		// This and the two visits below write only while emitting, so these children vanish along
		// with a skipped text shape.
		if (emitting)
		{
			writer.getCurrentPage().writeSegmentPath(path);
		}
	}
	@Override
	public void visitNative(PointPath path)
	{
		if (emitting)
		{
			writer.getCurrentPage().writePointPath(path);
		}
	}
	@Override
	public void visitNew(CurveNode node)
	{
		if (emitting)
		{
			writer.getCurrentPage().writeCurveNode(node);
		}
	}
	@Override
	public void visitThrow(LabelNode node)
	{
		writer.getCurrentPage().writeLabel(node);
	}
	@Override
	public void visitThrows(FormattedText text)
	{
		writer.getXref().writeFormattedText(text, writer.getCurrentPage());
	}
	@Override
	public void visitTry(NamedNode node)
	{
		writer.getCurrentPage().writeNamedNode(node);
	}
	/**
	 * Each group node opens a page sized by its bounds; afterWhile ends it, so all page writes
	 * between the two land on that page.
	 */
	@Override
	public void visitWhile(GroupNode node)
	{
		writer.beginPageWithBox(node.getBounds());
	}
	/**
	 * Writes the tagged value's start and always returns true; afterConst writes the matching end.
	 */
	@Override
	public boolean shouldVisit(TaggedValue value)
	{
		writer.getCurrentPage().writeTaggedValue(value);
		return true;
	}
	public final DocumentWriter getWriter()
	{
		return writer;
	}
	@Override
	public void afterChar(Segment segment)
	{
		writer.getCurrentPage().endSegment(segment);
	}
	@Override
	public void afterConst(TaggedValue value)
	{
		writer.getCurrentPage().endTaggedValue(value);
	}
	@Override
	public void beforeDouble(TextShape shape)
	{
		// Inside a shape that is already being skipped, a nested shape is skipped too without
		// being checked.
		if (!emitting)
		{
			return;
		}
		emitting = isRenderable(shape);
		if (emitting)
		{
			if (writer.getContext().isCompliant())
			{
				// A fully transparent solid pen is dropped.
				Pen pen = shape.getPen();
				if (pen != null && pen.getBrush().getBrushType() == 0 && ((SolidBrush)pen.getBrush()).getColor().getArgb() == 0)
				{
					shape.setPen(null);
				}
				// Without a pen, a fully transparent solid brush is dropped as well.
				Brush brush = shape.getBrush();
				// This check reads the pen after the step above, so a shape whose pen was just
				// dropped can lose its brush too; a transparent solid pen together with a
				// transparent solid brush leaves neither.
				if (shape.getPen() == null && brush != null && brush.getBrushType() == 0 && ((SolidBrush)brush).getColor().getArgb() == 0)
				{
					shape.setBrush(null);
				}
				// If nothing is left to paint after rendering, only the bounds are written.
				new ShapeRenderer(getWriter().getContext()).render(shape);
				if (shape.getBrush() == null && shape.getPen() == null)
				{
					if (shape.getStyle() != null)
					{
						writer.getCurrentPage().writeBounds(shape.getStyle());
					}
					// Because writeTextShape is skipped here, keeping emitting false also stops
					// visitDouble from writing an end for this shape.
					emitting = false;
					return;
				}
			}
			// Reached for every renderable shape, compliant or not; visitDouble later writes its
			// end.
			writer.getCurrentPage().writeTextShape(shape);
		}
	}
	@Override
	public void afterImport(SegmentPath path)
	{
		if (emitting)
		{
			writer.getCurrentPage().endSegmentPath(path);
		}
	}
	/** Writes a shape built while visiting, as if it stood in the tree: hooks, children and all. */
	private void emitShape(TextShape shape)
	{
		visit(shape);
	}
	/**
	 * Runs visitNode and discards any NodeVisitException, so the visit stops at the failing node
	 * while output already written stays.
	 */
	public final void visitNodeSafely(ContentNode node, NodeContext context)
	{
		try
		{
			visitNode(node, context);
		}
		catch (NodeVisitException e)
		{
			// Ignored.
		}
	}
	@Override
	public void afterWhile(GroupNode node)
	{
		writer.endPage();
	}
}
