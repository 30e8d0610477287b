/*
 * Draws a tree of layout nodes onto an ImageWrapper surface, walking it as a NodeVisitor.
 * renderWithMode sets the page unit and scale, stores the surface and a new font cache in fields,
 * and starts the walk; the callbacks then draw text lines, images and filled or stroked paths as
 * they are met. Path-building callbacks are forwarded to pathVisitor, whose target path
 * visitDouble fills and strokes. pushState and popState bracket each element, saving and restoring
 * transform, clip and smoothing mode on three stacks. When the target bitmap carries tag 2498570,
 * shapes with flags 7 are XOR-merged into it, with fills batched across shapes.
 */
package com.aspose.slides.internal.nodedrawing;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.compression.BrushConverter;
import com.aspose.slides.internal.compression.FontCache;
import com.aspose.slides.internal.compression.FontResolver;
import com.aspose.slides.internal.compression.MatrixConverter;
import com.aspose.slides.internal.compression.OptionsConverter;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing2d.LineGeometry;
import com.aspose.slides.internal.geometry.ClipElement;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.LayoutChecks;
import com.aspose.slides.internal.geometry.Node2;
import com.aspose.slides.internal.geometry.NodeVisitor;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.graphics.Bitmap2;
import com.aspose.slides.internal.graphics.Canvas2;
import com.aspose.slides.internal.graphics.FontHandle;
import com.aspose.slides.internal.graphics.ImageWrapper;
import com.aspose.slides.internal.graphics.Paint;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleConverter;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.drawing.NativePen;
import com.aspose.slides.internal.imagesource.ColorRange;
import com.aspose.slides.internal.imaging.ChannelPair;
import com.aspose.slides.internal.imaging.PixelBuffer;
import com.aspose.slides.ms.System.BufferUtil;
import com.aspose.slides.internal.util.GraphicsHelper;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.IDisposable;

public class NodeRenderer extends NodeVisitor
{
	/**
	 * Fills drawn into the batch bitmap since its last merge; the field is static, so every
	 * renderer instance shares one count.
	 */
	private static int batchCount;
	/**
	 * Builds the path of the current shape from the forwarded callbacks; getTarget is what
	 * visitDouble fills and strokes.
	 */
	private final PathTargetVisitor pathVisitor = new PathTargetVisitor();
	private static final Paint defaultPaint = new Paint(Paint.getDefaultFlags());

	static
	{
		// Adds flag bit 2048 once, at class load; every text draw and text path in visitBreak uses
		// this paint.
		defaultPaint.setFlags(defaultPaint.getFlags() | 2048);
	}

	/**
	 * Filled by pushState and emptied by popState; the LayoutChecks tests must answer the same for
	 * an element at push and pop, or a later pop restores another element's transform or clip.
	 */
	private final Stack<Matrix> transformStack = new Stack<Matrix>();
	private final Stack<Region> clipStack = new Stack<Region>();
	private final Stack<Integer> depthStack = new Stack<Integer>();
	private ImageWrapper graphics;
	/**
	 * Holds batched XOR fills until they are merged into targetBitmap; null when none are pending.
	 */
	private Bitmap2 batchBitmap;
	private FontCache fontCache;
	private Bitmap2 targetBitmap;
	private ImageWrapper batchGraphics;

	/**
	 * The transform is saved only for elements that hasUnlockedNode accepts; the element's matrix
	 * is converted to native form, passed to the surface and then disposed, even if that call
	 * throws.
	 */
	private void pushState(ClipElement element)
	{
		if (LayoutChecks.hasUnlockedNode(element))
		{
			this.transformStack.push(this.graphics.getTransform());
			Matrix matrix = MatrixConverter.toNativeMatrix(element.getMatrix());
			try
			{
				GraphicsHelper.drawVoidWithIndex(this.graphics, matrix, 0);
			}
			finally
			{
				if (matrix != null)
				{
					matrix.dispose();
				}
			}
		}
		// For elements with spacing, the current clip is saved before a ClipStateVisitor builds
		// the new clip from the element's node.
		if (LayoutChecks.hasSpacing(element))
		{
			this.clipStack.push(this.graphics.getClip());
			ClipStateVisitor clipVisitor = new ClipStateVisitor();
			clipVisitor.visit(element.getNode());
			GraphicsHelper.drawFloatWithState(this.graphics, clipVisitor.getRegion(), clipVisitor.getTarget(), 1);
		}
		// The smoothing mode is kept as well, so a change made while drawing the element does not
		// reach its siblings.
		this.depthStack.push(this.graphics.getSmoothingMode());
	}

	// XORs the colour channels of every non-transparent source pixel into the target bitmap
	private void mergeXor(Bitmap2 source)
	{
		PixelBuffer sourceBits = source.lockBits(new RectangleConverter(0, 0, source.getWidth(), source.getHeight()), 1, 2498570);
		int sourceSize = sourceBits.getStride() * source.getHeight();
		byte[] sourceBytes = new byte[sourceSize];
		BufferUtil.readFrom(sourceBits.getData(), sourceBytes, 0, sourceSize);
		source.unlockBits(sourceBits);
		Bitmap2 target = this.targetBitmap;
		// The target is read into its own array, changed there and written back; since the loop
		// indexes the source at the target's offsets, both bitmaps need the same size and stride,
		// which the batch and stroke bitmaps get by being made from the target's size and format.
		PixelBuffer targetBits = target.lockBits(new RectangleConverter(0, 0, target.getWidth(), target.getHeight()), 3, 2498570);
		int targetSize = targetBits.getStride() * target.getHeight();
		byte[] targetBytes = new byte[targetSize];
		BufferUtil.readFrom(targetBits.getData(), targetBytes, 0, targetSize);
		for (int k = 0; k < targetBytes.length; k += 4)
		{
			// Byte k + 3 of each 4-byte pixel gates the change; the three bytes before it are
			// XORed and the target's fourth byte is kept. For example, target 0x0F and source 0xF0
			// give 0xFF, and XORing the same source again restores 0x0F.
			if ((0xFF & sourceBytes[(k + 3)]) != 0)
			{
				targetBytes[k] = ((byte)((0xFF & targetBytes[k]) ^ 0xFF & sourceBytes[k]));
				targetBytes[(k + 1)] = ((byte)((0xFF & targetBytes[(k + 1)]) ^ 0xFF & sourceBytes[(k + 1)]));
				targetBytes[(k + 2)] = ((byte)((0xFF & targetBytes[(k + 2)]) ^ 0xFF & sourceBytes[(k + 2)]));
			}
		}
		BufferUtil.writeTo(targetBytes, 0, targetBits.getData(), targetSize);
		target.unlockBits(targetBits);
	}

	/**
	 * Undoes pushState in reverse order: clip, then transform, then smoothing mode, with the same
	 * two checks choosing which stacks to pop.
	 */
	private void popState(ClipElement element)
	{
		if (LayoutChecks.hasSpacing(element))
		{
			this.graphics.setClipRegion(this.clipStack.pop());
		}
		if (LayoutChecks.hasUnlockedNode(element))
		{
			this.graphics.setTransform(this.transformStack.pop());
		}
		this.graphics.setSmoothingMode(this.depthStack.pop());
	}

	private void drawPathGeometry(PathGeometry geometry)
	{
		// The image is decoded from the geometry's bytes into a bitmap that is disposed however
		// drawing ends.
		Bitmap2 bitmap = new Bitmap2(new MemoryStream(geometry.getData()));
		try
		{
			if (geometry.getMode() == 1)
			{
				bitmap.clearPixels();
			}
			Matrix transform = geometry.getTransform();
			ChannelPair channels = null;
			// A colour-key range on the image node makes its pixels between low and high
			// transparent; other fills carry no key.
			Object colorKey = geometry.getFill();
			if (colorKey instanceof ColorRange)
			{
				channels = new ChannelPair();
				channels.setValues(((ColorRange)colorKey).getLow().toArgb(), ((ColorRange)colorKey).getHigh().toArgb());
			}
			// getBoundsAndCount writes a unit into this one-element holder, which starts at 2;
			// that unit is passed on with the bounds.
			int[] unitHolder = { 2 };
			RectangleF bounds = bitmap.getBoundsAndCount(unitHolder).copy();
			int unit = unitHolder[0];
			RectangleF rect = geometry.getRect().copy();
			// Three points give upper-left, upper-right and lower-left of the target; a rect at
			// (10, 20) sized 100 by 50 gives (10, 20), (110, 20) and (10, 70).
			PointF2[] corners = { rect.getLocation(), new PointF2(rect.getX() + rect.getWidth(), rect.getY()), new PointF2(rect.getX(), rect.getY() + rect.getHeight()) };
			// A null or identity transform leaves the image bounds as read.
			if ((transform != null) && !transform.isIdentity())
			{
				transform.mapRectangle(bounds.copy()).copyTo(bounds);
			}
			GraphicsHelper.drawClasses(bitmap, corners, bounds.copy(), unit, channels, this.graphics);
		}
		finally
		{
			bitmap.dispose();
		}
	}

	@Override
	public void visitBreak(TextLine line)
	{
		pushState(line);
		// The draw origin takes getAscent as x and getFreeSpace as y.
		PointF2 origin = new PointF2(line.getAscent(), line.getFreeSpace());
		// Text is drawn with any brush but a fully transparent solid one.
		if ((line.getSource() != null) && ((line.getSource().getType() != 0) || !Brush.matches(((SolidBrush)line.getSource()).getColor(), Brush.transparent)))
		{
			Canvas2 brush = BrushConverter.createBrush(line.getSource());
			try
			{
				FontHandle font = FontResolver.resolveFont(line.getFont(), this.fontCache);
				try
				{
					this.graphics.drawText(line.getContent(), font, brush, origin.toPointF(), defaultPaint);
				}
				finally
				{
					if (font != null)
					{
						font.dispose();
					}
				}
			}
			finally
			{
				if (brush != null)
				{
					brush.dispose();
				}
			}
		}
		// A visible shape fill outlines the text as a path and draws that path with a descriptor
		// built from the shape.
		if ((line.getShape() != null) && (line.getShape().getFill() != null) && ((line.getShape().getFill().getType() != 0) || !Brush.matches(((SolidBrush)line.getShape().getFill()).getColor(), Brush.transparent)))
		{
			LineGeometry textPath = new LineGeometry();
			FontHandle font = FontResolver.resolveFont(line.getFont(), this.fontCache);
			try
			{
				textPath.addPath(this.graphics.getTextPath(line.getContent(), font, origin.toPointF(), defaultPaint), false);
			}
			finally
			{
				if (font != null)
				{
					font.dispose();
				}
			}
			NativePen shapeDescriptor = OptionsConverter.buildDescriptor(line.getShape());
			try
			{
				this.graphics.drawShape(shapeDescriptor, textPath);
			}
			finally
			{
				// Only the descriptor's brush is disposed.
				if (shapeDescriptor != null)
				{
					shapeDescriptor.getBrush().dispose();
				}
			}
		}
		popState(line);
	}

	@Override
	public void visitChar(Segment segment)
	{
		if (segment.getAnchor() != null)
		{
			// A segment with a background colour clears the surface with it before its content.
			this.graphics.clear(segment.getAnchor().toArgb());
		}
		// Balanced by popState in afterChar.
		pushState(segment);
	}

	@Override
	public void visitDouble(TextShape shape)
	{
		// The path is completed before filling or stroking, which both use pathVisitor's target.
		this.pathVisitor.visitDouble(shape);
		if (shape.getBrush() != null)
		{
			Canvas2 brush = BrushConverter.createBrush(shape.getBrush());
			try
			{
				// XOR mode needs flags 7 and a target bitmap with tag 2498570; otherwise the fill
				// goes straight to the surface.
				if ((shape.getFlags() == 7) && (this.targetBitmap != null) && (this.targetBitmap.getTag() == 2498570))
				{
					// Fills are collected in a batch bitmap that is merged once more than 90 were drawn
					batchCount += 1;
					// The batch bitmap is made lazily at the target's size, with the surface's
					// page unit and transform, so batched paths land where direct ones would.
					if (this.batchBitmap == null)
					{
						this.batchBitmap = new Bitmap2(this.targetBitmap.getWidth(), this.targetBitmap.getHeight(), 2498570);
						this.batchGraphics = ImageWrapper.forBitmap(this.batchBitmap);
						this.batchGraphics.setPageUnit(this.graphics.getPageUnit());
						this.batchGraphics.setTransform(this.graphics.getTransform());
					}
					this.batchGraphics.drawPath(brush, this.pathVisitor.getTarget());
					// Counting from 0, fills 1 to 90 stay in the batch; the 91st raises the count
					// to 91 and triggers the merge and reset.
					if (batchCount > 90)
					{
						mergeXor(this.batchBitmap);
						this.batchBitmap = null;
						batchCount = 0;
					}
				}
				else
				{
					// Pending batched fills are merged before any direct draw, so they appear
					// under it in drawing order.
					if (this.batchBitmap != null)
					{
						mergeXor(this.batchBitmap);
						this.batchBitmap = null;
						batchCount = 0;
					}
					this.graphics.drawPath(brush, this.pathVisitor.getTarget());
				}
			}
			finally
			{
				if (brush != null)
				{
					brush.dispose();
				}
			}
		}
		if (shape.getPen() != null)
		{
			NativePen shapeDescriptor = OptionsConverter.buildDescriptor(shape.getPen());
			try
			{
				// Each XOR stroke gets its own bitmap, merged at once; pending batched fills need
				// no flush first, as XOR merges give the same result in any order.
				if ((shape.getFlags() == 7) && (this.targetBitmap != null) && (this.targetBitmap.getTag() == 2498570))
				{
					Bitmap2 strokeBitmap = new Bitmap2(this.targetBitmap.getWidth(), this.targetBitmap.getHeight(), this.targetBitmap.getTag());
					try
					{
						ImageWrapper strokeGraphics = ImageWrapper.forBitmap(strokeBitmap);
						strokeGraphics.setPageUnit(this.graphics.getPageUnit());
						strokeGraphics.setTransform(this.graphics.getTransform());
						strokeGraphics.drawShape(shapeDescriptor, this.pathVisitor.getTarget());
						mergeXor(strokeBitmap);
					}
					finally
					{
						strokeBitmap.dispose();
					}
				}
				else
				{
					if (this.batchBitmap != null)
					{
						mergeXor(this.batchBitmap);
						this.batchBitmap = null;
						batchCount = 0;
					}
					this.graphics.drawShape(shapeDescriptor, this.pathVisitor.getTarget());
				}
			}
			finally
			{
				if (shapeDescriptor != null)
				{
					shapeDescriptor.getBrush().dispose();
				}
			}
		}
		// Balances the pushState in beforeDouble.
		popState(shape);
	}

	@Override
	public void visitFloat(PathGeometry geometry)
	{
		// On a RuntimeException the geometry is drawn once more from cloneReset; a second failure
		// propagates.
		try
		{
			drawPathGeometry(geometry);
		}
		catch (RuntimeException e)
		{
			drawPathGeometry(PathGeometry.cloneReset(geometry));
		}
	}

	@Override
	public void visitImport(SegmentPath path)
	{
		// visitImport, visitNative, visitNew and afterImport only feed the path being built.
		this.pathVisitor.visitImport(path);
	}

	@Override
	public void visitNative(PointPath path)
	{
		this.pathVisitor.visitNative(path);
	}

	@Override
	public void visitNew(CurveNode node)
	{
		this.pathVisitor.visitNew(node);
	}

	public final void render(Node2 node, ImageWrapper graphics)
	{
		// Draws in page unit 3 at scale 1.
		renderWithMode(node, graphics, 3);
	}

	/** Draws one shape with its children, as render does for any node. */
	public final void renderShape(TextShape shape, ImageWrapper graphics)
	{
		render(shape, graphics);
	}

	/**
	 * Throws ArgumentNullException for a null node or surface before any state changes.
	 */
	public final void renderWithMode(Node2 node, ImageWrapper graphics, int mode)
	{
		if (node == null)
		{
			throw new ArgumentNullException("node");
		}
		if (graphics == null)
		{
			throw new ArgumentNullException("graphics");
		}
		// Page unit and scale are restored only when visit returns normally. The font cache is disposed
		// in either case.
		// mode is the page unit (3: points) the node coordinates are in, at page scale 1.
		int previousMode = graphics.getPageUnit();
		graphics.setPageUnit(mode);
		float previousAlpha = graphics.getPageScale();
		graphics.setPageScale(1.0F);
		this.graphics = graphics;
		// A fresh cache per call; visitBreak resolves fonts through it and it is disposed when
		// visit ends.
		this.fontCache = new FontCache();
		IDisposable cache = this.fontCache;
		try
		{
			visit(node);
		}
		finally
		{
			if (cache != null)
			{
				cache.dispose();
			}
		}
		graphics.setPageScale(previousAlpha);
		graphics.setPageUnit(previousMode);
	}

	@Override
	public void afterChar(Segment segment)
	{
		popState(segment);
	}

	@Override
	public void beforeDouble(TextShape shape)
	{
		// State is pushed before the path starts, so the shape's transform and clip apply while it
		// is built and drawn in visitDouble.
		pushState(shape);
		this.pathVisitor.beforeDouble(shape);
	}

	@Override
	public void afterImport(SegmentPath path)
	{
		this.pathVisitor.afterImport(path);
	}
}
