/*
 * Writes one XPS FixedPage as XML through an AttributeWriter. beginPage opens the page, either as
 * its own document or as a nested element depending on fixedDocument, and then opens a root Canvas
 * that scales point coordinates to XPS units. Between beginPage and endPage, callers emit glyph
 * runs, nested canvases, image-filled paths and named marker points. endPage closes the Canvas and
 * the page in the same mode. fontResources is shared by every step: it encodes text, resolves font
 * names and bookmark names, and receives messages that include the pageNumber stored by beginPage.
 * pendingFlush carries state from updateFlushState to flushPending.
 */
package com.aspose.slides.internal.fontobfuscation;

import com.aspose.slides.internal.util.CommonUtils;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.internal.colors.ColorValue;
import com.aspose.slides.internal.compression.RasterImage;
import com.aspose.slides.internal.convert.NumberFormatter;
import com.aspose.slides.internal.drawing.AffineMatrix;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.geometry.LayoutChecks;
import com.aspose.slides.internal.geometry.PathGeometry;
import com.aspose.slides.internal.geometry.Segment;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.links.UriChecks;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.drawing.Font;
import com.aspose.slides.internal.fonts.Glyph;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.StringExtensions;

public class XpsPageWriter {
	/**
	 * Set by updateFlushState from the result of ShapeGroupWriter.begin and read by flushPending.
	 * It decides whether a matching ShapeGroupWriter.end is written.
	 */
	private boolean pendingFlush;
	/**
	 * Recorded by beginPage and used only in the page number of the messages sent to
	 * fontResources.addBookmark.
	 */
	private int pageNumber;
	private final FontResourceCache fontResources;
	private final AttributeWriter writer;
	/**
	 * When true, each page is the root of its own XML document and links to collection targets go
	 * through "../FixedDocument.fdoc". When false, the page is a nested element and links are
	 * plain "#name" fragments.
	 */
	private final boolean fixedDocument;

	/**
	 * Writes nothing itself; beginPage must come first, since it opens the page and sets
	 * pageNumber.
	 */
	public XpsPageWriter(FontResourceCache fontResources, AttributeWriter writer, boolean fixedDocument) {
		this.fontResources = fontResources;
		this.writer = writer;
		this.fixedDocument = fixedDocument;
	}

	/**
	 * Collection targets become a fragment built from the bookmark name that fontResources gives
	 * for the key's face. For example, with bookmark name B, fixedDocument mode gives
	 * "../FixedDocument.fdoc#B" and nested mode gives "#B". Any other key is used as the URI
	 * exactly as it stands.
	 */
	private String getNavigateUri(GlyphKey linkInfo) {
		return linkInfo.isCollection()
				? StringExtensions.format(this.fixedDocument ? "../FixedDocument.fdoc#{0}" : "#{0}",
						fontResources.getBookmarkName(linkInfo.getFontFace()))
				: linkInfo.getFontFace();
	}

	/**
	 * Example: a bold italic font whose resolved face has a different style gives
	 * "BoldItalicSimulation". When the styles match, the result is empty even if the font is bold.
	 * An empty result makes writeGlyphs omit the attribute.
	 */
	private static String getStyleSimulations(Font font) {
		String result = StringExtensions.empty;
		// Simulations are only needed when the resolved face differs from the requested style
		if (font.getFace().getStyle() != font.getStyle()) {
			if (font.isBold() && font.isItalic())
				result = "BoldItalicSimulation";
			else if (font.isBold())
				result = "BoldSimulation";
			else if (font.isItalic())
				result = "ItalicSimulation";
		}
		return result;
	}

	/**
	 * Called just before each FixedPage.NavigateUri is written. It uses the pageNumber from the
	 * most recent beginPage, so it must run after that call.
	 */
	private void warnIfLocalLink(GlyphKey linkInfo) {
		if (UriChecks.isLocalResource(linkInfo.getFontFace()))
			fontResources.addBookmark(99,
					StringExtensions.format(
							"Hyperlinks to local resources can crash XPS viewer. This is a bug in XPS viewer. Page {0}.",
							this.pageNumber));
	}

	/**
	 * Rasterizes the path data and thresholds it with the path's fill. It encodes the result into
	 * a memory stream and writes it as an image brush, using the same transform and rectangle as
	 * the Path.Fill brush so that mask and fill line up. The nested finally blocks dispose the
	 * stream and then the image, even when writing throws. endElement is not in a finally block.
	 */
	private void writeOpacityMask(PathGeometry pathGeometry) {
		this.writer.startElement("Path.OpacityMask");
		RasterImage opacityMask = new RasterImage(pathGeometry.getData());
		try {
			opacityMask.applyThreshold(pathGeometry.getFill());
			MemoryStream imageStream = new MemoryStream();
			try {
				opacityMask.saveAsFormat(imageStream, 5);
				ImageBrushWriter.writeImageBrush(this.writer, fontResources, imageStream.toArray(),
						pathGeometry.getTransform(), pathGeometry.getRect().copy(), 4, null);
			} finally {
				imageStream.dispose();
			}
		} finally {
			opacityMask.dispose();
		}
		this.writer.endElement();
	}

	/**
	 * The first endElement closes the root Canvas from beginPage. The second step mirrors
	 * beginPage's choice between a separate document and a nested FixedPage. Canvases opened by
	 * writeCanvas must already be closed, or the wrong element gets closed here.
	 */
	public final void endPage() {
		this.writer.endElement();
		if (this.fixedDocument)
			this.writer.endDocument();
		else
			this.writer.endElement();
	}

	/**
	 * The namespace declarations are written only when the page is the root of its own document.
	 */
	public final void beginPage(int pageNumber, float pageWidth, float pageHeight) {
		this.pageNumber = pageNumber;
		if (this.fixedDocument)
			this.writer.startDocument("FixedPage");
		else
			this.writer.startElement("FixedPage");
		if (this.fixedDocument) {
			this.writer.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
			this.writer.writeAttribute("xmlns:x", "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key");
		}
		this.writer.writeAttribute("xml:lang", "en-us");
		this.writer.writeFormattedAttribute("Width", ValueFormatter.format(pageWidth));
		this.writer.writeFormattedAttribute("Height", ValueFormatter.format(pageHeight));
		this.writer.writeAttribute("Name", StringExtensions.format("Page{0}", pageNumber));
		// The generator comment needs both a non-empty generator name and fixedDocument mode.
		if (CommonUtils.isNotNullOrEmpty(this.fontResources.getContext().getGeneratorName()) && this.fixedDocument)
			this.writer.getXmlWriter().writeComment(
					StringExtensions.format("Generated by {0}", this.fontResources.getContext().getGeneratorName()));
		this.writer.startElement("Canvas");
		// Maps point coordinates to XPS units of 1/96 inch. For example, if Units.pointsPerInch is
		// 72, the factor is 96/72 ≈ 1.333, so 612 points become 816.
		AffineMatrix pageTransform = new AffineMatrix();
		pageTransform.scale(96.0F / (float) Units.pointsPerInch,
				96.0F / (float) Units.pointsPerInch, 0);
		this.writer.writeMatrixAttribute("RenderTransform", pageTransform);
	}

	/**
	 * Writes one Glyphs element, or nothing at all when fontResources returns a null or empty
	 * encoding for the line.
	 */
	public final void writeGlyphs(TextLine textLine) {
		String content = this.writer.prepareText(textLine.getContent(), textLine.getLayoutData() != null);

		// A one-element array serves as an out parameter: encodeText stores the glyph mapping in
		// slot 0, which is then read back as mapping.
		Glyph[][] refWrapper = new Glyph[][] { null };
		String fontEncoding = this.fontResources.encodeText(textLine.getFont().getFace(), content, refWrapper);
		Glyph[] mapping = refWrapper[0];
		if (CommonUtils.isNotNullOrEmpty(fontEncoding)) {
			// A leading brace must be escaped in XPS UnicodeString values
			if (StringExtensions.startsWith(fontEncoding, "{"))
				fontEncoding = StringExtensions.concat("{}", fontEncoding);

			this.writer.startElement("Glyphs");
			this.writer.writeFloatAttribute("OriginX", textLine.getFontMetrics().getX());
			this.writer.writeFloatAttribute("OriginY", textLine.getFontMetrics().getY());
			this.writer.writeAttribute("UnicodeString", fontEncoding);
			// A surrogate pair maps two characters to a single glyph
			if (fontEncoding.length() == 2 && Char.isHighSurrogate(fontEncoding.charAt(0)))
				this.writer.writeAttribute("Indices", "(2:1)" + mapping[0]);

			// Only sends a message to fontResources. The Glyphs element is still written, with the
			// fill chosen below.
			if (Brush.areEqual(textLine.getLastPoint().toColorValue(), Brush.TRANSPARENT))
				this.fontResources.addBookmark(3,
						StringExtensions.format(
								"Rendering of Outlined and Embossed text is not supported upon exporting to XPS. Text will be rendered as normal text. Page {0}.",
								this.pageNumber));

			// The fill is the first non-empty brush among the anchor and the last point, falling
			// back to Brush.DEFAULT.
			// The line's colours are drawing colours; they are written as colour values.
			ColorValue textBrush = textLine.getAnchor().isEmpty()
					? (textLine.getLastPoint().isEmpty() ? Brush.DEFAULT : textLine.getLastPoint().toColorValue())
					: textLine.getAnchor().toColorValue();
			this.writer.writeColor("Fill", textBrush);

			this.writer.writeFloatAttribute("FontRenderingEmSize", textLine.getFont().getSize());
			String fontFileName = this.fontResources.resolveFontName(textLine.getFont().getFace());

			this.writer.writeAttribute("FontUri", fontFileName);

			String fontStyleSimulation = getStyleSimulations(textLine.getFont());
			if (CommonUtils.isNotNullOrEmpty(fontStyleSimulation))
				this.writer.writeAttribute("StyleSimulations", fontStyleSimulation);

			// Transform and clip are optional, and a null value leaves the attribute out entirely.
			if (textLine.getTransform() != null)
				this.writer.writeMatrixAttribute("RenderTransform", textLine.getTransform());

			if (textLine.getClip() != null) {
				TypeSignatureWriter clipWriter = new TypeSignatureWriter();
				this.writer.writeAttribute("Clip", clipWriter.toSignature(textLine.getClip()));
			}

			// Only a bounds key whose type is 0 turns the glyph run into a link, and the
			// local-resource check runs first.
			if (textLine.getBounds() != null && textLine.getBounds().getType() == 0) {
				this.warnIfLocalLink(textLine.getBounds());
				this.writer.writeAttribute("FixedPage.NavigateUri", this.getNavigateUri(textLine.getBounds()));
			}

			this.writer.endElement();
		}
	}

	/**
	 * Opens a Canvas and leaves it open so that later elements nest inside it. The caller closes
	 * it with endElement. A link, a transform and a clip are each written only when present.
	 */
	public final void writeCanvas(Segment canvasSegment) {
		this.writer.startElement("Canvas");
		if (canvasSegment.getBounds() != null) {
			this.warnIfLocalLink(canvasSegment.getBounds());
			this.writer.writeAttribute("FixedPage.NavigateUri", this.getNavigateUri(canvasSegment.getBounds()));
		}

		if (canvasSegment.getTransform() != null)
			this.writer.writeMatrixAttribute("RenderTransform", canvasSegment.getTransform());

		// The clip is written only when LayoutChecks.hasSpacing accepts the segment. Without a
		// clip transform it becomes a Clip attribute. With one, it becomes a Canvas.Clip property
		// holding a PathGeometry with that Transform and the Figures.
		if (LayoutChecks.hasSpacing(canvasSegment)) {
			TypeSignatureWriter clipWriter = new TypeSignatureWriter();
			if (canvasSegment.getClip() != null)
				if (canvasSegment.getClip().getTransform() == null) {
					this.writer.writeAttribute("Clip", clipWriter.toSignature(canvasSegment.getClip()));
				} else {
					this.writer.startElement("Canvas.Clip");
					this.writer.startElement("PathGeometry");
					this.writer.writeMatrixAttribute("Transform", canvasSegment.getClip().getTransform());
					// setMode(0) changes the segment's own clip object before it is serialized,
					// and the change stays on it after this call.
					canvasSegment.getClip().setMode(0);
					this.writer.writeAttribute("Figures", clipWriter.toSignature(canvasSegment.getClip()));
					this.writer.endElement();
					this.writer.endElement();
				}
		}
	}

	/**
	 * Calling this again before flushPending overwrites the previous result, so only the latest
	 * begin can be ended.
	 */
	public final void updateFlushState(TextShape textShape) {
		this.pendingFlush = ShapeGroupWriter.begin(this.writer, this.fontResources, textShape);
	}

	/**
	 * The path geometry is a rectangle built from the origin and size, and the image data fills
	 * it. An opacity mask is written only when a fill is set. It must come before Path.Fill,
	 * because both are child elements of the Path.
	 */
	public final void writePath(PathGeometry pathGeometry) {
		this.writer.startElement("Path");

		if (pathGeometry.getBounds() != null) {
			this.warnIfLocalLink(pathGeometry.getBounds());
			this.writer.writeAttribute("FixedPage.NavigateUri", this.getNavigateUri(pathGeometry.getBounds()));
		}

		TextShape geometry = TextShape.fromBounds(
				new RectangleF(pathGeometry.getOrigin().copy(), pathGeometry.getSize().copy()));
		TypeSignatureWriter geometryWriter = new TypeSignatureWriter();
		this.writer.writeAttribute("Data", geometryWriter.toSignature(geometry));

		if (pathGeometry.getFill() != null)
			this.writeOpacityMask(pathGeometry);

		this.writer.startElement("Path.Fill");
		ImageBrushWriter.writeImageBrush(this.writer, fontResources, pathGeometry.getData(), pathGeometry.getTransform(),
				pathGeometry.getRect().copy(), 4, null);
		this.writer.endElement();
		this.writer.endElement();
	}

	/**
	 * Emits a zero-area path named by text: a single move-to at location with a transparent fill.
	 * It marks a point without drawing anything visible.
	 */
	public final void writeMarker(String text, PointF2 location) {
		this.writer.startElement("Path");
		this.writer.writeAttribute("Name", text);
		String marker = StringExtensions.format("M {0},{1}", NumberFormatter.toFloatString(location.getX()),
				NumberFormatter.toFloatString(location.getY()));

		this.writer.writeAttribute("Data", marker);
		this.writer.writeColor("Fill", Brush.TRANSPARENT);
		this.writer.endElement();
	}

	/**
	 * Writes ShapeGroupWriter.end only if the last updateFlushState reported that begin needs
	 * closing.
	 */
	public final void flushPending() {
		if (this.pendingFlush)
			ShapeGroupWriter.end(this.writer);
	}

	/**
	 * Closes the most recently opened element, for example a Canvas left open by writeCanvas.
	 */
	public final void endElement() {
		this.writer.endElement();
	}
}
