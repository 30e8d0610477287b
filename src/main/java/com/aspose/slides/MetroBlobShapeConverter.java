/*
 * Converts shapes to and from a stored package form kept in a shape's data store. convertShape
 * reads a shape from an entry's related parts through findMatchingShape and links its ids. When
 * restoring is enabled and needed, it rewrites each portion's text, hyperlinks and fonts from the
 * root node's body, using collectHyperlinkPairs, replaceFontsInFormat, mapFontData, findFontData
 * and isEmbeddedFont. If restoring is skipped or throws, the shape is finished through
 * AutoShapeLoader instead. writeShapeXml goes the other way: it packs the shape into a fresh
 * DrsPackage and stores the package bytes as an extension record.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.diagnostics.ExceptionLogger;
import com.aspose.slides.internal.odf.ContainerBase;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.packaging.DownRevPart;
import com.aspose.slides.internal.packaging.DrsConnectorPart;
import com.aspose.slides.internal.packaging.DrsInkPart;
import com.aspose.slides.internal.packaging.DrsPackage;
import com.aspose.slides.internal.packaging.DrsPicturePart;
import com.aspose.slides.internal.packaging.DrsShapePart;
import com.aspose.slides.internal.packaging.GraphicFrameDocPart;
import com.aspose.slides.internal.packaging.PartBase;
import com.aspose.slides.internal.packaging.PartReference;
import com.aspose.slides.internal.packaging.RelatedPart;
import com.aspose.slides.internal.records.DataStore;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.records.ExtensionRecord;
import com.aspose.slides.internal.records.HyperlinkRecord;
import com.aspose.slides.internal.records.KeyedRecord;
import com.aspose.slides.internal.textmaster.LongInstruction;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.records.TagEntry;
import com.aspose.slides.internal.records.TextContainer;
import com.aspose.slides.internal.records.TextNode;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.CharConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

class MetroBlobShapeConverter {
	/**
	 * Returns an empty list when the root, its body or the body's children are null; otherwise it
	 * makes two passes over the same children, and the pairs it returns keep the children's order.
	 */
	private static List<KeyValuePair<Integer, HyperlinkRecord>> collectHyperlinkPairs(
			ElementNode root) {
		List<KeyValuePair<Integer, HyperlinkRecord>> result = new List<KeyValuePair<Integer, HyperlinkRecord>>();
		List<HyperlinkRecord> hyperlinks = new List<HyperlinkRecord>();
		if (root != null && root.getBody() != null
				&& root.getBody().getChildren() != null) {
			// First pass collects every HyperlinkRecord found in TextContainer nodes, in document
			// order.
			Iterator nodeIterator = root.getBody().getChildren().getItems().iterator();
			try {
				while (nodeIterator.hasNext()) {
					TextNode node = (TextNode) nodeIterator.next();
					if (TypeChecker.isInstanceOf(node, TextContainer.class)) {
						Iterator recordIterator = ((TextContainer) node).getRecords().iterator();
						try {
							while (recordIterator.hasNext()) {
								Record r = (Record) recordIterator.next();
								if (TypeChecker.isInstanceOf(r,
										HyperlinkRecord.class))
									hyperlinks.addItem((HyperlinkRecord) r);
							}
						} finally {
							// Disposal sits in finally so the iterator is released even when a
							// cast or record access throws.
							if (TypeChecker.implementsInterface(recordIterator, IDisposable.class))
								((IDisposable) recordIterator).dispose();
						}
					}
				}
			} finally {
				if (TypeChecker.implementsInterface(nodeIterator, IDisposable.class))
					((IDisposable) nodeIterator).dispose();
			}
			// Second pass pairs the i-th keyed record of type 0 with the i-th collected hyperlink,
			// so with hyperlinks [H0, H1] and type-0 keys 5 and 12 the result is [(5, H0), (12,
			// H1)].
			Iterator keyedIterator = root.getBody().getChildren()
					.getItems().iterator();
			int i = 0;
			try {
				while (keyedIterator.hasNext()) {
					KeyedRecord keyedRecord = TypeChecker
							.<KeyedRecord>castTo(
									(TextNode) keyedIterator.next(),
									KeyedRecord.class);
					if (keyedRecord != null && keyedRecord.getType() == 0) {
						result.addItem(new KeyValuePair<Integer, HyperlinkRecord>(
								keyedRecord.getKey(), hyperlinks.get_Item(i)));
						++i;
					}
				}
			} finally {
				if (TypeChecker.implementsInterface(keyedIterator, IDisposable.class))
					((IDisposable) keyedIterator).dispose();
			}
		}
		return result;
	}

	/**
	 * Returns a copy of the given font carrying family, pitch and charset from the map entry under
	 * its name, or null when that entry is null; callers call mapFontData first when the name is
	 * missing, so the lookup finds either a FontData or the null that mapFontData stored.
	 */
	private static FontData findFontData(
			Dictionary<String, FontData> fontMap, IFontData nonPlacedFont) {
		FontData comparableFont;
		if (fontMap.get_Item(nonPlacedFont.getFontName()) != null) {
			comparableFont = new FontData(nonPlacedFont);
			comparableFont.setFamily(fontMap.get_Item(nonPlacedFont.getFontName()).getFamily());
			comparableFont.setPitch(fontMap.get_Item(nonPlacedFont.getFontName()).getPitch());
			comparableFont.setCharset(fontMap.get_Item(nonPlacedFont.getFontName()).getCharset());
		} else
			comparableFont = null;
		return comparableFont;
	}

	/**
	 * Returns null when the entry has no source, its kind is 4, or no shape can be read from its
	 * parts; otherwise it returns the shape after linking ids and restoring or finishing it.
	 */
	static Shape convertShape(ChildEntry entry) {
		if (entry.getSource() == null)
			return null;
		else {
			if (entry.getKind() == 4) {
				return null;
			}
		}
		Shape shape = findMatchingShape(entry);
		if (shape == null) {
			return null;
		}
		// The options object carries the shape into the later restore and finish steps, and the
		// entry and shape exchange ids so each can be found from the other.
		SerializationOptions options = entry.getOptions();
		options.setShape(shape);
		entry.setShapeId(shape.getShapeId());
		shape.registerShapeId(entry.getRegisteredId());

		// Only a grouped shape whose collection has an owner group takes its geometry from the
		// entry's transform data.
		if (shape.isGrouped()
				&& shape.getShapeCollection().getOwnerGroup() != null) {
			shape.applyGeometry(TransformConverter.convertTransform(entry
					.getTransformData()));
		}

		ElementNode root = options.getRootNode();

		// set when restoring the text failed, so the shape is finished the regular way
		boolean alreadySavedToTempStorage = false;
		if (FeatureFlags.restoreEnabled && entry.needsRestore()) {
			IFontData[] fonts = options.getFontDataArray();
			// Shared across all portions, so each embedded font name is resolved against the font
			// array once and reused by later portions.
			Dictionary<String, FontData> replacementFontMap = new Dictionary<String, FontData>();
			AutoShape ashape = TypeChecker.<AutoShape>castTo(shape,
					AutoShape.class);

			if (ashape != null && root.getBody() != null
					&& root.getBody().getText() != null) {
				String text = root.getBody().getText();
				int textIndex = 0;
				// Keys of these pairs are offsets into the body text, compared below with the
				// running end offset textIndex.
				List<KeyValuePair<Integer, HyperlinkRecord>> hyperlinkCache = collectHyperlinkPairs(root);
				int hyperlinkIndex = 0;
				try {
					for (int paragraphIndex = 0; paragraphIndex < ashape
							.getTextFrame().getParagraphs().getCount(); paragraphIndex++) {
						Paragraph paragraph = (Paragraph) ashape.getTextFrame()
								.getParagraphs().get_Item(paragraphIndex);
						for (int portionIndex = 0; portionIndex < paragraph
								.getPortions().getCount(); portionIndex++) {
							Portion portion = (Portion) paragraph.getPortions().get_Item(
									portionIndex);
							if (TypeChecker.isInstanceOf(shape.getSlide(),
									Slide.class))
								replaceFontsInFormat(fonts, replacementFontMap,
										portion.getOwnPortionFormat());
							// A portion takes at most the text still left, e.g. raw text of 7
							// chars with "Hey\rX" remaining gives length 5.
							int length = MathUtil.min(portion.getRawText().length(),
									text.length());
							// textIndex adds up only portion lengths; the "\r" removed between
							// paragraphs is not counted.
							textIndex += length;
							// For a portion with a click hyperlink, entries whose key lies before
							// this portion's end are skipped, and the first one at or past it is
							// used, e.g. keys [3, 10] with textIndex 8 pick the record keyed 10;
							// running out throws, which the catch below turns into the regular
							// finishing path.
							if (portion.getPortionFormat().getHyperlinkClick() != null
									&& hyperlinkIndex < hyperlinkCache.size()) {
								while (hyperlinkIndex < hyperlinkCache.size()
										&& hyperlinkCache.get_Item(hyperlinkIndex)
												.getKey().intValue() < textIndex) {
									hyperlinkIndex++;
								}
								if (hyperlinkIndex >= hyperlinkCache.size()) {
									throw new com.aspose.slides.exceptions.Exception("Hyperlink restoring for MetroBlob went wrong");
								}
								HyperlinkRecord hr = hyperlinkCache.get_Item(
										hyperlinkIndex).getValue();
								portion.getPortionFormat().setHyperlinkClick(
										HyperlinkResolver.resolve(hr, options));

							}
							// Empty portion text, or text containing anything besides '_' and ' ',
							// is replaced wholesale by the next length chars; text made only of
							// '_' and ' ' is rebuilt char by char.
							if (!StringUtil.isNullOrEmpty(text)) {
								if (StringUtil.isNullOrEmpty(portion.getText())
										|| !StringUtil.replace(
												StringUtil.replace(
														portion.getText(), "_", ""),
												" ", "").equals("")) {
									portion.setText(StringUtil.substring(text, 0,
											length));
								} else {
									String substring = StringUtil.substring(text,
											0, length);
									String originalText = portion.getText();
									TextBuilder resultBuilder = new TextBuilder();
									// A '_' in the original gives a placeholder string for the new
									// char, any other original char gives a text string, and chars
									// past the original length are appended as is, e.g. "_ _" with
									// "abc" gives placeholder a, text b, placeholder c.
									for (int j = 0; j < substring.length(); j++) {
										if (j < originalText.length()) {
											String symbol;
											if (originalText.charAt(j) == '_')
												symbol = StringUtil
														.placeholderString(CharConverter
																.toCharObject(substring
																		.charAt(j)));
											else
												symbol = StringUtil
														.textString(CharConverter
																.toCharObject(substring
																		.charAt(j)));
											resultBuilder.append(symbol);
										} else
											resultBuilder.appendChar(substring.charAt(j));
									}
									portion.setText(resultBuilder.toString());
								}
								// Consumed text is dropped from the front; a leading "\r" marks
								// the paragraph's end, so the rest of its portions are left
								// untouched.
								text = StringUtil.removeRange(text, 0, length);
								if (StringUtil.startsWith(text, "\r")) {
									break;
								}
							}
						}
						// Dropping the paragraph break here lets the next paragraph start on its
						// own text.
						if (StringUtil.startsWith(text, "\r")) {
							text = StringUtil.removeRange(text, 0, 1);
						}
					}
				} catch (RuntimeException e) {
					alreadySavedToTempStorage = true;
				}
				// With autofit type value 1 and the option flags enabled, fill and effect are
				// reset; line and 3D formats are reset only when present.
				if (ashape.getOwnTextFrame().getOwnTextFrameFormat()
						.getAutofitTypeValue() == 1
						&& options.getFlags().isEnabled()) {
					((FillFormat) ashape.getFillFormat()).reset();
					((EffectFormat) ashape.getEffectFormat()).reset();
					if (ashape.getLineFormat() != null)
						((LineFormat) ashape.getLineFormat()).reset();
					if (ashape.getThreeDFormat() != null)
						((ThreeDFormat) ashape.getThreeDFormat()).reset();
				}
			}

			// The tag named "AS_UNIQUEID" sets the shape's unique id; every other tag is copied by
			// name into the shape's custom data.
			if (root != null && root.getShapeTags() != null
					&& root.getShapeTags().getTagList() != null) {
				for (int i = 0; i < root.getShapeTags().getTagList().getTags().length; i++) {
					TagEntry tag = root.getShapeTags().getTagList().getTags()[i];
					if ("AS_UNIQUEID".equals(tag.getTag().getName())) {
						shape.parseUniqueId(tag.getValue().getText());
					} else {
						shape.getCustomData()
								.getTags()
								.add(tag.getTag().getName(),
										tag.getValue().getText());
					}
				}
			}

			if (ashape != null
					&& ashape.getTextFrame().getTextFrameFormat()
							.getAutofitType() == 1) {
				ashape.refreshCachedState();
			}
		}

		// Regular path: taken when restoring is off, not needed, or failed.
		if (!FeatureFlags.restoreEnabled || !entry.needsRestore()
				|| alreadySavedToTempStorage) {
			AutoShapeLoader.finishShape(options);
			final AutoShape ashape = TypeChecker.<AutoShape>castTo(shape,
					AutoShape.class);
			// Property 191 is read as an unsigned 32-bit value; raw geometry is set from the
			// root's transform only when that property exists and its 0x2 bit is clear.
			if (ashape != null
					&& root.getProperties().getTable().get(191) != null
					&& ((((LongInstruction) root.getProperties().getTable()
							.get(191)).getValue() & 0xFFFFFFFFL)
							& 0x00000002L & 0xFFFFFFFFL) != 0x00000002L) {
				ashape.setRawGeometry(TransformConverter.convertTransform(root));
			}
			ShapeRegistrar.register(entry);
		}

		return shape;
	}

	/**
	 * Does nothing unless the serializer has a document; the fresh package's root part becomes the
	 * presentation package's root before any part is loaded.
	 */
	static void writeShapeXml(SerializationContext serializationContext) {
		PresentationContext context = serializationContext.getPresentation().getContext();
		DataStore store = serializationContext.getStoreHolder().getDataStore();
		Shape shape = serializationContext.getShape();

		if (serializationContext.getSerializer().getDocument() != null) {
			// Cell and graphic frame serializers start as saved, so their record is written even
			// without a shape-specific part.
			boolean saved = TypeChecker.isInstanceOf(serializationContext, CellSerializer.class)
					|| TypeChecker.isInstanceOf(serializationContext,
							GraphicFrameSerializer.class);
			RelatedPart part2 = null;
			DrsPackage package2 = new DrsPackage();
			serializationContext.getPresentation().getContext().getResources()
					.getPackage().setRootPart(package2.getRootPart());

			if (shape != null) {
				PartBase template;
				String path;

				// The first matching type chooses the part template and path; a shape matching
				// none of them gets no shape part.
				if (TypeChecker.isInstanceOf(shape, AutoShape.class)) {
					template = new DrsShapePart();
					path = "/drs/shapexml.xml";
					part2 = package2.loadPart(path, null, template);
				} else if (TypeChecker.isInstanceOf(shape, IGroupShape.class)
						|| TypeChecker.isInstanceOf(shape, ITable.class)
						|| TypeChecker.isInstanceOf(shape, SmartArt.class)) {
					template = new GraphicFrameDocPart();
					path = "/drs/e2oDoc.xml";
					part2 = package2.loadPart(path, null, template);
				} else if (TypeChecker.isInstanceOf(shape, IConnector.class)) {
					template = new DrsConnectorPart();
					path = "/drs/connector.xml";
					part2 = package2.loadPart(path, null, template);
				} else if (TypeChecker.isInstanceOf(shape,
						IPictureFrame.class)) {
					template = new DrsPicturePart();
					path = "/drs/picturexml.xml";
					part2 = package2.loadPart(path, null, template);
				} else if (TypeChecker.isInstanceOf(shape, Ink.class)) {
					template = new DrsInkPart();
					path = "/drs/inkxml.xml";
					part2 = package2.loadPart(path, null, template);
				}
			}

			// When the part applies to the shape, each presentation relationship whose id matches
			// a reference's part name is linked into the new package, and the package is marked
			// for saving.
			if (part2 != null) {
				package2.getRootPart().addPart(part2);
				PartReader reader = new PartReader(part2, context
						.getResources().getPackage());
				if (reader.applyToShape(shape, context.getSettings())) {
					Iterator referenceIterator = part2.getSourcePart().iterator();
					try {
						while (referenceIterator.hasNext()) {
							PartReference tempId = (PartReference) referenceIterator.next();
							for (final RelatedPart rel : context
									.getResources().getPackage()
									.getRelationships().getAll()) {
								if (StringUtil.equalsString(rel.getId(),
										tempId.getPartName()))
									package2.linkPart(rel);
							}
						}
					} finally {
						if (TypeChecker.implementsInterface(referenceIterator, IDisposable.class))
							((IDisposable) referenceIterator).dispose();
					}
					saved = true;
				}
			}

			// The downrev part is always added and written, whether or not the package ends up
			// saved.
			RelatedPart part = package2.loadPart("/drs/downrev.xml", null,
					new DownRevPart());
			package2.getRootPart().addPart(part);
			new PartWriter(part, context.getResources().getPackage())
					.writeToPart(shape, serializationContext);

			// Only a saved package is stored, as extension record 937 holding the package bytes.
			if (saved) {
				ExtensionRecord keyedRecord = new ExtensionRecord(937,
						package2.getBytes());
				store.getRecords().addRecord(keyedRecord);
			}
		}
	}

	/**
	 * Maps the font's name to the first array font whose name equals the effective font's name, or
	 * to null when none matches, so the name is never searched again and findFontData returns null
	 * for it.
	 */
	private static void mapFontData(IFontData[] fontData,
			Dictionary<String, FontData> replacementFontMap,
			IFontData xamlFont, IFontData metroFont) {
		for (IFontData pf : fontData) {
			if (StringUtil.equalsString(pf.getFontName(),
					metroFont.getFontName())) {
				replacementFontMap.addItem(xamlFont.getFontName(),
						(FontData) pf);
				return;
			}
		}
		replacementFontMap.addItem(xamlFont.getFontName(), null);
	}

	/**
	 * Latin, East Asian, complex script and symbol fonts follow one pattern: only embedded fonts
	 * are handled, unmapped names are mapped from the effective format, and a non-null mapping
	 * replaces the font; the effective data is fetched at most once, on the first unmapped name.
	 */
	private static void replaceFontsInFormat(IFontData[] fonts,
			Dictionary<String, FontData> replacementFontMap,
			PortionFormat portionFormat) {
		IFontData fnt1 = portionFormat.getLatinFont();
		IFontData fnt2 = portionFormat.getEastAsianFont();
		IFontData fnt3 = portionFormat.getComplexScriptFont();
		IFontData fnt4 = portionFormat.getSymbolFont();

		IPortionFormatEffectiveData peData = null;
		if (isEmbeddedFont(fnt1)) {
			if (!replacementFontMap.containsKey(fnt1.getFontName())) {
				peData = portionFormat.getEffective();
				mapFontData(fonts, replacementFontMap, fnt1,
						peData.getLatinFont());
			}

			FontData replacement = findFontData(replacementFontMap, fnt1);
			if (replacement != null)
				portionFormat.setLatinFont(replacement);
		}
		if (isEmbeddedFont(fnt2)) {
			if (!replacementFontMap.containsKey(fnt2.getFontName())) {
				if (peData == null)
					peData = portionFormat.getEffective();
				mapFontData(fonts, replacementFontMap, fnt2,
						peData.getEastAsianFont());
			}

			FontData replacement = findFontData(replacementFontMap, fnt2);
			if (replacement != null)
				portionFormat.setEastAsianFont(replacement);
		}
		if (isEmbeddedFont(fnt3)) {
			if (!replacementFontMap.containsKey(fnt3.getFontName())) {
				if (peData == null)
					peData = portionFormat.getEffective();
				mapFontData(fonts, replacementFontMap, fnt3,
						peData.getComplexScriptFont());
			}

			FontData replacement = findFontData(replacementFontMap, fnt3);
			if (replacement != null) {
				portionFormat.setComplexScriptFont(replacement);
			}
		}
		if (isEmbeddedFont(fnt4)) {
			if (!replacementFontMap.containsKey(fnt4.getFontName())) {
				if (peData == null)
					peData = portionFormat.getEffective();
				mapFontData(fonts, replacementFontMap, fnt4,
						peData.getSymbolFont());
			}

			FontData replacement = findFontData(replacementFontMap, fnt4);
			if (replacement != null) {
				portionFormat.setSymbolFont(replacement);
			}
		}
	}

	/**
	 * True only for a non-null font whose family byte is 1 or pitch byte is 0 and whose name
	 * starts with "+", e.g. "+Body" with family 1 gives true while "Body" gives false.
	 */
	private static boolean isEmbeddedFont(IFontData fontData) {
		boolean result = true;
		if (fontData != null) {
			FontData data = (FontData) fontData;
			if ((data.getFamily() & 0xFF) == 1
					|| (data.getPitch() & 0xFF) == 0) {
				if (StringUtil.startsWith(fontData.getFontName(), "+")) {
					return result;
				}
			}
		}
		result = false;
		return result;
	}

	/**
	 * Reads the entry's related parts in order and returns the first shape any named value yields;
	 * a container that fails to read as XML is logged, and it ends the search with null rather
	 * than moving to the next part.
	 */
	private static Shape findMatchingShape(ChildEntry entry) {
		GroupShape gs = entry.getParentEntry().getGroupShape();
		List<RelatedPart> parts = entry.getSource().getRelationships();
		Renderer renderer = entry.getParentContext().getRenderer();
		LayoutSlideCloner.prepare(null, null, renderer.getContext());

		Iterator partIterator = parts.iterator();
		try {
			while (partIterator.hasNext()) {
				RelatedPart part = (RelatedPart) partIterator.next();
				PartReader reader = new PartReader(part, renderer.getContext());
				ContainerBase container;
				try {
					container = reader.readContainer(renderer);
				} catch (XmlException e) {
					ExceptionLogger.logException(e);
					container = null;
				}
				NamedValue[] shapes = null;
				if (container == null)
					return null;

				// The current source is set before shapes are read so references inside them
				// resolve against this part.
				renderer.getContext().setCurrentSource(part.getSourcePart());
				shapes = container.getNamedValues();
				for (final NamedValue shapeVal : shapes) {
					IShape result = GroupShapeSerializer.readShape(shapeVal, gs,
							renderer);
					if (result != null) {
						return (Shape) result;
					}
				}
			}
			return null;
		} finally {
			if (TypeChecker.implementsInterface(partIterator, IDisposable.class))
				((IDisposable) partIterator).dispose();
		}
	}
}
