/*
 * Writes one PDF page. The constructor starts a content stream with a y-flipped transform and
 * registers a destination for the page. The drawing methods append operators to that single
 * ContentWriter and record link annotations. When the context is tagged, they also add
 * structure-tree nodes and marked-content sequences. An open text object from graphicsState is
 * ended before any other operators are written. writePaintOperators and writeClipPath must be
 * called in matching pairs (for example drawPath then strokePath) so that beginContent and
 * endContent balance. beginTag and endTag move structureNode down and up the tree. writeTo emits
 * the page dictionary followed by the content stream.
 */
package com.aspose.slides.internal.pdfwriter;

import com.aspose.slides.internal.matrixutil.Matrix;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.linktarget.GlyphUtil;
import com.aspose.slides.internal.fonterrors.FontException;
import com.aspose.slides.internal.fonterrors.MissingGlyphException;
import com.aspose.slides.internal.geometry.CurveNode;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.geometry.ImageElement;
import com.aspose.slides.internal.geometry.LabelNode;
import com.aspose.slides.internal.geometry.LayoutChecks;
import com.aspose.slides.internal.geometry.NamedNode;
import com.aspose.slides.internal.geometry.PaintState;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.PointPath;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.SegmentPath;
import com.aspose.slides.internal.geometry.TaggedValue;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.form.FormField;
import com.aspose.slides.internal.contentstreamwriter.PathContentWriter;
import com.aspose.slides.internal.contentstreamwriter.ShapeWriter;
import com.aspose.slides.internal.pdfsignature.SignatureField;
import com.aspose.slides.internal.pagelabels.StructureContent;
import com.aspose.slides.internal.pagelabels.StructureNode;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.textencoding.TextBuilder;

public class PageWriter extends PdfElement
{
	/**
	 * Created on first use; while it is null, no /Annots entry is written.
	 */
	private PdfNameList annotations;
	private final float width;
	private final float height;
	/**
	 * The one content stream shared by every writer built in the constructor.
	 */
	private final ContentWriter contents;
	private final PathContentWriter pageContent;
	private final PdfTextRenderer graphicsState;
	private final ShapeWriter fontResources;
	private final StructureContent structureContent;
	/**
	 * Allocated only for tagged output and written as /StructParents; every marked-content id on
	 * this page is keyed by it.
	 */
	private int structParentId;
	/**
	 * The current structure node; beginTag moves it to a child and endTag moves it back to the
	 * parent.
	 */
	private StructureNode structureNode;

	public PageWriter(WriterContext context, float width, float height)
	{
		super(context);

		this.width = width;
		this.height = height;

		this.contents = new ContentWriter(this.context);
		this.pageContent = new PathContentWriter(this.contents);
		this.graphicsState = new PdfTextRenderer(this.context, this.contents);
		this.fontResources = new ShapeWriter(this.context, this.context.getDouble(), this.contents);
		this.structureContent = new StructureContent();
		
		// Resets the registry so each page starts from the same transform before the flip; with
		// height 792, a point at y 10 maps to 782.
		this.context.getObjectRegistry().reset();
		// flip the y axis so that the origin is the top left corner of the page
		this.context.getObjectRegistry().concatMatrix(new AffineMatrix(1.0F, 0.0F, 0.0F, -1.0F, 0.0F, this.height), this.contents);

		final Destination grid = this.toDestination(PointF2.ZERO.copy());
		// The key is getVersion().getCount() + 1, taken from the same object whose id is written
		// as this page's /Parent.
		this.context.getDestinations().addPageDestination(this.getContext().getVersion().getCount() + 1, grid);
		if (this.context.isTagged())
		{
			this.structParentId = this.context.getStructTree().nextStructParentId();
			this.structureNode = this.context.getStructTree().getPageNode(this.getObjectId());
		}
	}

	/**
	 * Maps the point through the registry's current transform and ties the result to this page's
	 * object id.
	 */
	private Destination toDestination(PointF2 point)
	{
		return new Destination(this.getObjectId(), this.context.getObjectRegistry().getSize(point.copy()).copy());
	}

	/**
	 * Level 1 gives /H1 and level 2 gives /H2; any other level, such as 0 or 3, gives /P.
	 */
	private static String getHeadingTag(int headerLevel)
	{
		String tag;

		switch (headerLevel)
		{
			case 1:
			{
				tag = "/H1";
				break;
			}
			case 2:
			{
				tag = "/H2";
				break;
			}
			default:
			{
				tag = "/P";
				break;
			}
		}

		return tag;
	}

	/**
	 * Runs only when force is set or the target needs layout, and writeClipPath ends the content
	 * under the same test, so callers must pass the same force flag to both. "W n" makes the path
	 * the clip and ends it without painting.
	 */
	private void writePaintOperators(PaintState target, boolean force)
	{
		if (force || LayoutChecks.needsLayout(target))
		{
			this.graphicsState.endText();
			this.context.getObjectRegistry().beginContent(this.contents);

			if (LayoutChecks.hasUnlockedNode(target))
			{
				this.context.getObjectRegistry().concatMatrix(target.getMatrix(), this.contents);
			}
			if (LayoutChecks.hasSpacing(target))
			{
				PathContentWriter clip = new PathContentWriter(this.contents);
				clip.writePath(target.getClipPath());
				this.contents.writeLine("W n");
			}
		}
	}

	/**
	 * Brush and pen give b (closed) or B, pen only gives s or S, brush only gives f, and neither
	 * gives n (the path, a link's area, ends unpainted). The * suffix selects the even-odd rule
	 * for fill mode 0; a closed, filled and stroked path in mode 0 gives "b*".
	 */
	private static String getPaintOperator(TextShape target)
	{
		TextBuilder code = new TextBuilder();
		if (target.getBrush() != null && target.getPen() != null)
		{
			code.append(target.isClosed() ? "b" : "B");
			if (target.getFillMode() == 0)
			{
				code.append("*");
			}
		}
		else if (target.getBrush() == null)
		{
			if (target.getPen() != null)
			{
				code.append(target.isClosed() ? "s" : "S");
			}
			else
			{
				code.append("n");
			}
		}
		else
		{
			code.append("f");
			if (target.getFillMode() == 0)
			{
				code.append("*");
			}
		}
		return code.toString();
	}

	/**
	 * Omits the transparency /Group for PDF/A; writes /Tabs and /StructParents only for tagged
	 * output.
	 */
	private void writePage(PdfObjectWriter output)
	{
		output.beginObject(this);
		output.beginDict();

		output.writeNamedRaw("/Type", "/Page");
		output.writeNamedRaw("/Parent", this.context.getVersion().getObjectId());
		output.writeNamedRaw("/Contents", this.contents.getObjectId());
		output.writeNamedRect("/MediaBox", new RectangleF(0.0F, 0.0F, this.width, this.height));

		if (!this.context.isPdfA())
		{
			output.writeNamedRaw("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");
		}
		if (this.annotations != null)
		{
			output.writeRaw("/Annots");
			this.annotations.writeKids(output);
		}
		if (this.context.isTagged())
		{
			output.writeNamedRaw("/Tabs", "/S");
			output.writeNamedInt("/StructParents", this.structParentId);
		}
		output.endDict();
		output.endObject();
	}

	/**
	 * The closing half of writePaintOperators: it ends text and calls endContent under the same
	 * condition.
	 */
	private void writeClipPath(PaintState target, boolean force)
	{
		if (force || LayoutChecks.needsLayout(target))
		{
			this.graphicsState.endText();
			this.context.getObjectRegistry().endContent(this.contents);
		}
	}

	private PdfNameList getAnnotationList()
	{
		return this.annotations == null ? (this.annotations = new PdfNameList()) : this.annotations;
	}	

	/**
	 * When structureNode's parent is this node, the current node sits directly under the document,
	 * and only then do headings and paragraphs get their own marked content.
	 */
	private StructureNode getStructParent()
	{
		return this.contents.getContext().getStructTree().getDocumentNode();
	}

	/**
	 * Places the element at the registry's mapped rectangle for the bounds, lists it in this
	 * page's annotations and registers it as a link with the destinations.
	 */
	public final StructureElement addTextSegment(GlyphKey bounds)
	{
		StructureElement element = new StructureElement(
			this.context,
			this.context.getObjectRegistry().getGlyphFont(bounds.getBounds().copy()).copy(),
			GlyphUtil.createSegmentInfo(bounds));

		this.getAnnotationList().addItem(element.getObjectId());
		this.context.getDestinations().addLink(element);
		return element;
	}

	/**
	 * endPage calls this before writeTo so no text object stays open in the stream.
	 */
	public final void flushPending()
	{
		this.graphicsState.endText();
	}

	@Override
	public void writeTo(PdfObjectWriter output)
	{
		this.writePage(output);
		this.contents.writeTo(output);
	}

	/**
	 * Opens only; a matching writeClipPath call is needed to end the content.
	 */
	public final void fillPath(PaintState target)
	{
		this.graphicsState.endText();
		this.writePaintOperators(target, false);
	}

	/**
	 * In tagged output, a linked line opens link marked content. Otherwise a heading or paragraph
	 * child is added, and it gets a marked-content tag only when directly under the document. The
	 * end at the bottom uses the same two cases, so each begin gets exactly one end.
	 */
	public final void drawText(TextLine node)
	{
		if (this.context.isTagged())
		{
			if (node.getBounds() != null)
			{
				int markedContentId = this.getContext().getStructTree().getParentTree().nextMarkedContentId(this.structParentId);
				this.structureContent.beginTextLink(markedContentId, this.contents);
			}
			else
			{
				String tag = getHeadingTag(node.getHeaderLevel());
				StructureNode child = this.structureNode.addChild(tag, node.getText());
				child.setAttribute(node.getAttribute());
				if (this.structureNode.getParent() == this.getStructParent())
				{
					int markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, child.getId());
					this.structureContent.beginTag(tag, markedContentId, this.contents);
				}
			}
		}

		this.writePaintOperators(node, false);

		// The link annotation gets its own link node and marked-content id, and that node's
		// reference and the text are stored on the element.
		if (node.getBounds() != null)
		{
			StructureElement structElement = this.addTextSegment(node.getBounds());

			if (this.context.isTagged())
			{
				StructureNode linkNode = this.structureNode.addLinkNode(structElement.getObjectId());
				this.getContext().getStructTree().addMarkedContent(this.structParentId, linkNode.getId());
				structElement.setStructNode(this.getContext().getStructTree().getNodeReference(linkNode.getId()));
				structElement.setText(node.getText());
			}
		}

		this.graphicsState.writeText(node);
		this.writeClipPath(node, false);

		if (this.context.isTagged() && (node.getBounds() != null || this.structureNode.getParent() == this.getStructParent()))
		{
			this.structureContent.end(this.contents);
		}
	}

	/**
	 * Closes the content opened for the segment, then adds its link area if there is one.
	 */
	public final void drawImage(Segment bounds)
	{
		this.writeClipPath(bounds, false);
		if (bounds.getBounds() != null)
		{
			this.addTextSegment(bounds.getBounds());
		}
	}

	/**
	 * Footer and Header open /Artifact marked content. ListLabel and ListBody open their own tags.
	 * List and ListItem only move the current node. Unknown labels change nothing.
	 */
	public final void beginTag(TaggedValue tag)
	{
		if (!this.context.isTagged())
			return;

		StructureNode node = null;

		if ("Footer".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/Footer");
			int markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, node.getId());
			this.structureContent.beginTag("/Artifact", markedContentId, this.contents);
		}
		else if ("Header".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/Header");
			int markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, node.getId());
			this.structureContent.beginTag("/Artifact", markedContentId, this.contents);
		}
		else if ("List".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/L");
		}
		else if ("ListItem".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/LI");
		}
		else if ("ListLabel".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/Lbl");
			int markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, node.getId());
			this.structureContent.beginTag("/Lbl", markedContentId, this.contents);
		}
		else if ("ListBody".equals(tag.getLabel()))
		{
			node = this.structureNode.getStructNode("/LBody");
			int markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, node.getId());
			this.structureContent.beginTag("/LBody", markedContentId, this.contents);
		}

		if (node != null)
		{
			this.structureNode = node;
		}
	}

	/**
	 * Ends text before path operators. With a pen, a failed font load throws only when a font map
	 * exists and cannot resolve the error; with no font map, the failure is ignored.
	 */
	public final void drawPath(TextShape target)
	{
		this.graphicsState.endText();
		if (target.getPen() != null)
		{
			FontException[] error = { null };
			boolean isMissingGlyph = !(this.getContext().getFontRegistry().tryLoad(target.getPen(), error) || this.getContext().getSettings().getFontMap() == null || this.getContext().getSettings().getFontMap().resolve(error[0]));
			FontException fontError = error[0];
			if (isMissingGlyph)
			{
				throw fontError;
			}
		}

		// A styled shape opens link marked content that strokePath later ends.
		if (this.context.isTagged())
		{
			if (target.getStyle() != null)
			{
				int markedContentId = this.getContext().getStructTree().getParentTree().nextMarkedContentId(this.structParentId);
				this.structureContent.beginPathLink(markedContentId, this.contents);
			}
			else
			{
				this.structureContent.writeContent(this.contents);
			}
		}
		// Forced when the target has any part; strokePath passes the same flag to writeClipPath.
		this.writePaintOperators(target, LayoutChecks.hasAnyPart(target));
		if (target.getBrush() != null)
		{
			this.fontResources.setPaint(target.getBrush(), false);
		}
		if (target.getPen() != null)
		{
			try
			{
				this.fontResources.paintShape(target.getPen());
			}
			catch (MissingGlyphException error)
			{
				// A missing glyph is rethrown unless a font map exists and resolves it.
				if (this.getContext().getSettings().getFontMap() == null || !this.getContext().getSettings().getFontMap().resolve(error))
				{
					throw error;
				}
			}
		}
	}

	/**
	 * Transforms the rectangle only when the transform is not identity, so tagging and drawing use
	 * the placed rectangle.
	 */
	public final void drawImageXObject(ImageElement target)
	{
		this.graphicsState.endText();
		RectangleF trueRect = target.getRect().copy();
		if (!Matrix.isIdentity(target.getTransform()))
		{
			target.getTransform().transform(trueRect.copy()).copyTo(trueRect);
		}

		if (this.context.isTagged())
		{
			int markedContentId;
			// Without data, the figure node is added here. With data, only an id is reserved, and
			// the figure is attached under the link node below.
			if (target.getData() == null)
			{
				StructureNode figure = this.structureNode.addFigure(target.getAltText(), trueRect.copy());
				markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, figure.getId());
			}
			else
			{
				markedContentId = this.getContext().getStructTree().getParentTree().nextMarkedContentId(this.structParentId);
			}
			this.structureContent.beginFigure(markedContentId, this.contents);
		}

		// The image element carries no colour transform or rendering fill of its own.
		this.fontResources.drawImage(target.getImage(), null, trueRect.copy(), null, true);

		if (target.getData() != null)
		{
			StructureElement element = this.addTextSegment(target.getData());
			element.setText(target.getAltText());

			if (this.context.isTagged())
			{
				StructureNode figure = this.structureNode.addLinkNode(element.getObjectId()).addFigure(target.getAltText(), trueRect.copy());
				this.getContext().getStructTree().addMarkedContent(this.structParentId, figure.getId());
			}
		}

		// Ends the figure marked content opened above.
		if (this.context.isTagged())
		{
			this.structureContent.end(this.contents);
		}
	}

	/**
	 * Draws image geometry: its bytes as an image XObject over its rectangle, with its colour
	 * transform and rendering fill. A link it carries becomes a link annotation over the image;
	 * in tagged output the image is a figure, under the link when there is one.
	 */
	public final void fillPath(PathGeometry target)
	{
		this.graphicsState.endText();
		RectangleF rect = target.getRect();
		// Follows the same tagging scheme as drawImageXObject, but the figure has no alternate
		// text.
		if (this.context.isTagged())
		{
			int markedContentId;
			if (target.getBounds() == null)
			{
				StructureNode figure = this.structureNode.addFigure(null, rect.copy());
				markedContentId = this.getContext().getStructTree().addMarkedContent(this.structParentId, figure.getId());
			}
			else
			{
				markedContentId = this.getContext().getStructTree().getParentTree().nextMarkedContentId(this.structParentId);
			}
			this.structureContent.beginFigure(markedContentId, this.contents);
		}

		this.fontResources.drawImage(target.getData(), target.getTransform(), rect.copy(), target.getFill(), true);

		if (target.getBounds() != null)
		{
			StructureElement element = this.addTextSegment(target.getBounds());
			if (this.context.isTagged())
			{
				StructureNode figure = this.structureNode.addLinkNode(element.getObjectId()).addFigure(null, rect.copy());
				this.getContext().getStructTree().addMarkedContent(this.structParentId, figure.getId());
			}
		}

		if (this.context.isTagged())
		{
			this.structureContent.end(this.contents);
		}
	}

	public final void setFillColorSpace(SegmentPath target)
	{
		this.pageContent.writeFill(target);
	}

	public final void setStrokeColorSpace(PointPath target)
	{
		this.pageContent.writeTextPath(target);
	}

	public final void setDashPattern(CurveNode target)
	{
		this.pageContent.writeCurve(target);
	}

	/**
	 * Writes the label to the catalog only when its index is below the glyph count; with a count
	 * of 3, index 2 is written and index 3 is skipped.
	 */
	public final void drawGlyph(LabelNode target)
	{
		Destination destination = this.toDestination(target.getAnchor().copy());
		final int textCount = this.context.getSettings().getGlyphCount();
		if (target.getIndex() < textCount)
		{
			this.context.getCatalog().writeGlyph(target.getLabel(), target.getIndex(), destination);
		}
	}

	/**
	 * The named destination is always registered. A catalog entry is added only when the text
	 * count is above zero and the name is not private, and the count is passed as its index.
	 */
	public final void showText(NamedNode target)
	{
		final Destination destination = this.toDestination(target.getOwner().copy());
		this.context.getDestinations().addNamedDestination(target.getName(), destination);

		final int textCount = this.context.getSettings().getTextCount();
		if (textCount > 0 && !target.isPrivateName())
		{
			this.context.getCatalog().writeGlyph(target.getName(), textCount, destination);
		}
	}

	public final void addAnnotation(FormField formField)
	{
		this.getAnnotationList().addItem(formField.getObjectId());
	}

	public final void addLinkAnnotation(SignatureField linkAnnotation)
	{
		this.getAnnotationList().addItem(linkAnnotation.getObjectId());
	}

	public final float getHeight()
	{
		return height;
	}

	public final float getWidth()
	{
		return width;
	}

	/**
	 * Moves up only from a list, header or footer node not directly under the document. Marked
	 * content is ended only for the labels whose beginTag opened it, so List and ListItem end
	 * none.
	 */
	public final void endTag(TaggedValue tag)
	{
		if (!this.context.isTagged())
			return;

		if (this.structureNode.getParent() != this.getStructParent())
		{
			if ("/L".equals(this.structureNode.getName()) || "/LI".equals(this.structureNode.getName()) || "/LBody".equals(this.structureNode.getName()) || "/Lbl".equals(this.structureNode.getName()) || "/Header".equals(this.structureNode.getName()) || "/Footer".equals(this.structureNode.getName()))
			{
				this.structureNode = this.structureNode.getParent();
			}
		}

		if ("Footer".equals(tag.getLabel()) || "Header".equals(tag.getLabel()) || "ListLabel".equals(tag.getLabel()) || "ListBody".equals(tag.getLabel()))
		{
			this.structureContent.end(this.contents);
		}
	}

	/**
	 * Paints the path opened by drawPath, adds its link annotation, and closes its content group
	 * with drawPath's force flag. For tagged output it then ends the marked content that drawPath
	 * opened.
	 */
	public final void strokePath(TextShape target)
	{
		this.contents.writeLine(getPaintOperator(target));

		if (target.getStyle() != null)
		{
			StructureElement element = this.addTextSegment(target.getStyle());
			if (this.context.isTagged())
			{
				StructureNode linkNode = this.structureNode.addLinkNode(element.getObjectId());
				this.getContext().getStructTree().addMarkedContent(this.structParentId, linkNode.getId());
				element.setStructNode(this.getContext().getStructTree().getNodeReference(linkNode.getId()));
				element.setText(target.getStyle().getFontName());
			}
		}

		this.writeClipPath(target, LayoutChecks.hasAnyPart(target));

		if (this.context.isTagged())
		{
			this.structureContent.end(this.contents);
		}
	}

	public final void setStrokeColor(SegmentPath target)
	{
		this.pageContent.writeRectangle(target);
	}

	/** A line of text; the same as drawText. */
	public final void writeTextLine(TextLine line)
	{
		drawText(line);
	}

	/** Opens a segment: its paint operators, as fillPath writes them. */
	public final void writeChar(Segment segment)
	{
		fillPath(segment);
	}

	/** Closes a segment opened by writeChar: its clip group and link; the same as drawImage. */
	public final void endSegment(Segment segment)
	{
		drawImage(segment);
	}

	/** Opens a shape; the same as drawPath. endTextShape must follow for the same shape. */
	public final void writeTextShape(TextShape shape)
	{
		drawPath(shape);
	}

	/** Paints and closes a shape opened by writeTextShape; the same as strokePath. */
	public final void endTextShape(TextShape shape)
	{
		strokePath(shape);
	}

	/** Starts a figure; the same as setFillColorSpace. */
	public final void writeSegmentPath(SegmentPath path)
	{
		setFillColorSpace(path);
	}

	/** Ends a figure; the same as setStrokeColor. */
	public final void endSegmentPath(SegmentPath path)
	{
		setStrokeColor(path);
	}

	/** Straight segments; the same as setStrokeColorSpace. */
	public final void writePointPath(PointPath path)
	{
		setStrokeColorSpace(path);
	}

	/** A curve; the same as setDashPattern. */
	public final void writeCurveNode(CurveNode node)
	{
		setDashPattern(node);
	}

	/** The same as drawGlyph. */
	public final void writeLabel(LabelNode node)
	{
		drawGlyph(node);
	}

	/** A named destination; the same as showText. */
	public final void writeNamedNode(NamedNode node)
	{
		showText(node);
	}

	/** Opens tagged content; the same as beginTag. */
	public final void writeTaggedValue(TaggedValue value)
	{
		beginTag(value);
	}

	/** Closes tagged content; the same as endTag. */
	public final void endTaggedValue(TaggedValue value)
	{
		endTag(value);
	}

	/** A link area; the same as addTextSegment. */
	public final StructureElement writeBounds(GlyphKey bounds)
	{
		return addTextSegment(bounds);
	}
}
