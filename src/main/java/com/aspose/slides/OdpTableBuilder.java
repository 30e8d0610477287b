/*
 * Builds a slide table shape from an ODF presentation table frame. It sizes columns and rows from
 * their style properties, adds the table at the frame's position and copies the template flags. It
 * then walks every row and cell, layering styles and importing text. For each cell, styles are
 * resolved by name through StyleApplier and applied in a fixed order from the template body to the
 * cell's own style, so later ones overwrite earlier ones. Cell content is routed by element name
 * to paragraph or list importers after the cell's paragraphs are cleared, and the shared import
 * context supplies styles, list styles and the logger.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.odf.CoveredTableCell;
import com.aspose.slides.internal.odf.IOdfElement;
import com.aspose.slides.internal.odf.ListElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.OdfDrawFrameElement;
import com.aspose.slides.internal.odf.OdfListStyle;
import com.aspose.slides.internal.odf.OdfTableCellElement;
import com.aspose.slides.internal.odf.OdfTextElementParser;
import com.aspose.slides.internal.odf.ParagraphProperties;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.TableCellProperties;
import com.aspose.slides.internal.odf.TableColumn;
import com.aspose.slides.internal.odf.TableElement;
import com.aspose.slides.internal.odf.TableRow;
import com.aspose.slides.internal.odf.TableTemplateStyle;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

/**
 * Holds only static helpers; importTable is the sole non-private entry point, and every other
 * method serves it.
 */
class OdpTableBuilder {
	/**
	 * Maps the vertical-align code from table cell properties to the anchor byte set on the cell:
	 * 1 gives 0, 2 gives 1, 3 gives 2, and any other value, including 0, falls back to 0.
	 */
	static private byte toTextAnchorType(int value) {
		switch (value) {
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			default:
				return 0;
		}
	}

	/**
	 * Creates the table in shapes and returns it. Column widths and row heights are computed
	 * before addTable, so their array lengths fix the grid size. A failed style lookup there
	 * throws InvalidOperationException before any shape is added. frame is not checked and must be
	 * non-null.
	 */
	public static Shape importTable(ShapeCollection shapes, OdfDrawFrameElement frame, TableElement tableElement, OdpImportContext importContext) {
		if (shapes == null) {
			throw new ArgumentNullException("shapes");
		}
		if (tableElement == null) {
			throw new ArgumentNullException("tableElement");
		}
		// Bounds come from the frame's svg position and size, but only x and y are passed on; the
		// table's size follows from the computed widths and heights.
		RectangleF rc = OdpHelpers.parseBounds(frame.getSvgX(), frame.getSvgY(), frame.getSvgWidth(), frame.getSvgHeight()).getRectangle();

		double[] columnWidths = getColumnWidths(tableElement, importContext);
		double[] rowHeights = getRowHeights(tableElement, importContext);
		Table table = (Table)shapes.addTable(rc.getX(), rc.getY(), columnWidths, rowHeights);
		// The preset is fixed at 0, and the six flags are copied from the ODF table so the slide
		// table keeps the same first/last row, first/last column and banding switches.
		table.setStylePreset(0);
		table.setFirstRow(tableElement.getUseFirstRowStyles());
		table.setFirstCol(tableElement.getUseFirstColumnStyles());
		table.setLastRow(tableElement.getUseLastRowStyles());
		table.setLastCol(tableElement.getUseLastColumnStyles());
		table.setHorizontalBanding(tableElement.getUseBandingRowsStyles());
		table.setVerticalBanding(tableElement.getUseBandingColumnsStyles());
		// The template is looked up only when the table names one and the context's template map
		// contains that name; otherwise null is passed and no template styles are layered.
		fillTableCells(table, frame, tableElement,
					   (OdpHelpers.isNotNullOrEmpty(tableElement.getTemplateName()) &&
					   importContext.getStyles().getTableTemplates().containsKey(tableElement.getTemplateName())) ? importContext.getStyles().getTableTemplates().get_Item(tableElement.getTemplateName()) : null,
					   importContext);

		return table;
	}

	/**
	 * Resolves a row's style and its table-row-properties. Both are required, so a row without a
	 * resolvable style or properties aborts the whole import with InvalidOperationException.
	 */
	static private com.aspose.slides.internal.odf.TableRowStyleProperties getRowStyleProperties(TableRow row, OdpImportContext importContext) {
		StyleElement rowStyle;
		if ((rowStyle = StyleApplier.findStyle(row.getStyleName(), importContext)) == null) {
			throw new InvalidOperationException("Table row must have associated style");
		}
		com.aspose.slides.internal.odf.TableRowStyleProperties rowProperties;
		if ((rowProperties = (com.aspose.slides.internal.odf.TableRowStyleProperties)OdpHelpers.findProperties(com.aspose.slides.internal.odf.TableRowStyleProperties.class, "table-row-properties", rowStyle.getStyleProperties())) == null) {
			throw new InvalidOperationException("Table row must have associated style properties");
		}
		return rowProperties;
	}

	/**
	 * Same contract as getRowStyleProperties, for a column's table-column-properties.
	 */
	static private com.aspose.slides.internal.odf.TableColumnProperties getColumnStyleProperties(TableColumn column, OdpImportContext importContext) {
		StyleElement colStyle;
		if ((colStyle = StyleApplier.findStyle(column.getStyleName(), importContext)) == null) {
			throw new InvalidOperationException("Table column must have associated style");
		}
		com.aspose.slides.internal.odf.TableColumnProperties styleProperties;
		if ((styleProperties = (com.aspose.slides.internal.odf.TableColumnProperties)OdpHelpers.findProperties(com.aspose.slides.internal.odf.TableColumnProperties.class, "table-column-properties", colStyle.getStyleProperties())) == null) {
			throw new InvalidOperationException("Table column must have associated style properties");
		}
		return styleProperties;
	}

	/**
	 * Copies the text frame's default portion format onto each paragraph's default portion format.
	 * The check is a reference comparison with the shared default instance, so a frame still
	 * holding that instance is skipped, and any other instance is applied even if its values
	 * match.
	 */
	static private void applyDefaultPortionFormat(Cell cell) {
		// Set default portion style for a pattern applied to each text paragraph
		if (cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat()
			.getDefaultPortionFormat() != PortionFormatSerialization.defaultFormat) {
				Iterator iterator = cell.getTextFrame().getParagraphs().iterator();
				try {
					while (iterator.hasNext()) {
						((PortionFormat)((Paragraph)iterator.next()).getParagraphFormat().getDefaultPortionFormat())
							.applyFrom(cell.getTextFrame().getTextFrameFormat().getTextStyle().getDefaultParagraphFormat()
								   .getDefaultPortionFormat());
					}
				} finally {
					// The iterator is disposed in finally when it implements IDisposable, so this
					// runs even if applyFrom throws.
					if (TypeChecker.canCast(iterator, IDisposable.class)) {
						((IDisposable)iterator).dispose();
					}
				}
			}
	}

	/**
	 * Layers styles and imports content for every cell. The body template style, when present, is
	 * resolved once and used for all cells; row and column template styles are chosen per
	 * position. Cells are addressed as table.get_Item(colIdx, rowIdx), which relies on each row
	 * having no more cells than the table has columns.
	 */
	static private void fillTableCells(Table table, OdfDrawFrameElement frame, TableElement tableElement, com.aspose.slides.internal.odf.TableTemplateElement tableTemplate, OdpImportContext importContext) {
		StyleElement tableStyle;
		if (tableTemplate != null && tableTemplate.getBody() != null) {
			TableTemplateStyle bodyStyle = tableTemplate.getBody();
			String bodyStyleName = bodyStyle.getCellStyleName();
			// The template's cell style name is preferred, and its plain style name is used when
			// the cell style name is null; every template part below uses the same fallback.
			tableStyle = StyleApplier.findStyle(bodyStyleName == null ? bodyStyle.getStyleName() : bodyStyleName, importContext);
		} else {
			tableStyle = null;
		}

		for (int rowIdx = 0; rowIdx < tableElement.getRowsAndGroups().length; rowIdx++) {
			StyleElement rowTemplateStyle = null;
			if (tableTemplate != null) {
				// At most one row template style is picked per row, in the priority order first
				// row, last row, then banding. For a 3-row table with all flags set, row 0 uses
				// first row, row 2 uses last row, and row 1 uses odd rows since 1 % 2 is 1.
				if (tableElement.getUseFirstRowStyles() && tableTemplate.getFirstRow() != null && rowIdx == 0) {
					String styleName = tableTemplate.getFirstRow().getCellStyleName();
					if (styleName == null) {
						styleName = tableTemplate.getFirstRow().getStyleName();
					}
					rowTemplateStyle = StyleApplier.findStyle(styleName, importContext);
				} else if (tableElement.getUseLastRowStyles() && tableTemplate.getLastRow() != null && rowIdx == tableElement.getRowsAndGroups().length - 1) {
					String styleName = tableTemplate.getLastRow().getCellStyleName();
					if (styleName == null) {
						styleName = tableTemplate.getLastRow().getStyleName();
					}
					rowTemplateStyle = StyleApplier.findStyle(styleName, importContext);
				} else if (tableElement.getUseBandingRowsStyles()) {
					if (rowIdx % 2 == 0 && tableTemplate.getEvenRows() != null) {
						String styleName = tableTemplate.getEvenRows().getCellStyleName();
						if (styleName == null) {
							styleName = tableTemplate.getEvenRows().getStyleName();
						}
						rowTemplateStyle = StyleApplier.findStyle(styleName, importContext);
					} else if (tableTemplate.getOddRows() != null) {
						String styleName = tableTemplate.getOddRows().getCellStyleName();
						if (styleName == null) {
							styleName = tableTemplate.getOddRows().getStyleName();
						}
						rowTemplateStyle = StyleApplier.findStyle(styleName, importContext);
					}
				}
			}
			// Every rows-and-groups entry must hold a TableRow, since the value is cast without a
			// check.
			TableRow row = (TableRow)tableElement.getRowsAndGroups()[rowIdx].getValue();
			StyleElement rowStyle = StyleApplier.findStyle(row.getStyleName(), importContext);
			StyleElement rowDefCellStyle = StyleApplier.findStyle(row.getDefaultCellStyleName(), importContext);
			// Columns use the same priority as rows, but the last column is judged by this row's
			// cell count, not by the table's column count.
			for (int colIdx = 0; colIdx < row.getCells().length; colIdx++) {
				StyleElement cellTemplateStyle = null;
				if (tableTemplate != null) {
					if (tableElement.getUseFirstColumnStyles() && tableTemplate.getFirstColumn() != null && colIdx == 0) {
						String styleName = tableTemplate.getFirstColumn().getCellStyleName();
						if (styleName == null) {
							styleName = tableTemplate.getFirstColumn().getStyleName();
						}
						cellTemplateStyle = StyleApplier.findStyle(styleName, importContext);
					} else if (tableElement.getUseLastColumnStyles() && tableTemplate.getLastColumn() != null && colIdx == row.getCells().length - 1) {
						String styleName = tableTemplate.getLastColumn().getCellStyleName();
						if (styleName == null) {
							styleName = tableTemplate.getLastColumn().getStyleName();
						}
						cellTemplateStyle = StyleApplier.findStyle(styleName, importContext);
					} else if (tableElement.getUseBandingColumnsStyles()) {
						if (colIdx % 2 == 0 && tableTemplate.getEvenColumns() != null) {
							String styleName = tableTemplate.getEvenColumns().getCellStyleName();
							if (styleName == null) {
								styleName = tableTemplate.getEvenColumns().getStyleName();
							}
							cellTemplateStyle = StyleApplier.findStyle(styleName, importContext);
						} else if (tableTemplate.getOddColumns() != null) {
							String styleName = tableTemplate.getOddColumns().getCellStyleName();
							if (styleName == null) {
								styleName = tableTemplate.getOddColumns().getStyleName();
							}
							cellTemplateStyle = StyleApplier.findStyle(styleName, importContext);
						}
					}
				}
				// The column style comes from the column at the same index in columns-and-groups,
				// which must hold a TableColumn.
				StyleElement colStyle = StyleApplier.findStyle(((TableColumn)tableElement.getColumnsAndGroups()[colIdx].getValue()).getStyleName(), importContext);
				IOdfElement cellElement = (IOdfElement) row.getCells()[colIdx].getValue();
				NamedValue[] content;
				String cellStyleName;
				// Covered cells still carry content and a style name, so both kinds of cell feed
				// the same styling and content path.
				if (TypeChecker.isInstanceOf(cellElement, CoveredTableCell.class)) {
					CoveredTableCell coveredCell = (CoveredTableCell)(cellElement);
					content = coveredCell.getContentElements();
					cellStyleName = coveredCell.getStyleName();
				} else {
					OdfTableCellElement cell = (OdfTableCellElement)(cellElement);
					content = cell.getChildren();
					cellStyleName = cell.getStyleName();
				}
				StyleElement cellStyle = StyleApplier.findStyle(cellStyleName, importContext);
				Cell odpCell = table.get_Item(colIdx, rowIdx);
				// Argument order sets precedence: body template, row template, column template,
				// column style, row style, row default cell style, then the cell's own style, each
				// later one overwriting what earlier ones set.
				applyCellStyles(tableStyle, cellTemplateStyle, rowTemplateStyle, colStyle, rowStyle, rowDefCellStyle, cellStyle, odpCell, importContext);
				TextFrame textFrame = (TextFrame)odpCell.getTextFrame();
				// Paragraphs are cleared first so the imported content starts from an empty frame
				// and nothing left by table creation remains.
				textFrame.getParagraphs().clear();
				for (NamedValue child : content) {
					// The map yields 0 for "p" and 1 for "list", as registered in listElementName.
					// Any other result goes to default, where the element is logged as a warning
					// and skipped.
					switch (listElementName.indexOf(child.getName()))
					{
					case 1:
					{
						importParagraph((ListElement)child.getValue(), frame, textFrame, importContext);
						break;
					}
					case 0:
					{
						importShapeContent((OdfTextElementParser)child.getValue(), frame, textFrame, importContext);
						break;
					}
					default:
					{
						importContext.getLogger().warning(StringUtil.format("Unknown table content element: {0}", child.getName()), 1);
						break;
					}
					}
				}
				// Apply default portion format
				applyDefaultPortionFormat(odpCell);
			}
		}
	}

	/**
	 * Applies one style to the cell, recursing first into its parent so the child's values
	 * override inherited ones. The parent is always applied with importText false, so its per-side
	 * borders skip the edge check. A null style does nothing, which lets callers pass unresolved
	 * lookups.
	 */
	static private void applyCellStyle(StyleElement tableCellStyle, Cell cell, boolean importText, OdpImportContext importContext) {
		if (tableCellStyle != null) {
			if (OdpHelpers.isNotNullOrEmpty(tableCellStyle.getParentStyleName())) {
				applyCellStyle(StyleApplier.findStyle(tableCellStyle.getParentStyleName(), importContext),
							   cell, false, importContext);
			}
			com.aspose.slides.internal.odf.GraphicProperties graphicProperties;
			// Graphic properties give the fill, and each non-empty padding becomes a cell margin
			// after conversion to points.
			if ((graphicProperties = (com.aspose.slides.internal.odf.GraphicProperties)OdpHelpers.findProperties(com.aspose.slides.internal.odf.GraphicProperties.class, "graphic-properties", tableCellStyle.getStyleProperties())) != null) {
				FillFormatImporter.applyGraphicFill(cell.getCellFormat().getFillFormat(), graphicProperties, importContext);

				if (OdpHelpers.isNotNullOrEmpty(graphicProperties.getPaddingLeft())) {
					cell.setMarginLeft(OdpHelpers.toPoints(graphicProperties.getPaddingLeft()));
				}
				if (OdpHelpers.isNotNullOrEmpty(graphicProperties.getPaddingTop())) {
					cell.setMarginTop(OdpHelpers.toPoints(graphicProperties.getPaddingTop()));
				}
				if (OdpHelpers.isNotNullOrEmpty(graphicProperties.getPaddingRight())) {
					cell.setMarginRight(OdpHelpers.toPoints(graphicProperties.getPaddingRight()));
				}
				if (OdpHelpers.isNotNullOrEmpty(graphicProperties.getPaddingBottom())) {
					cell.setMarginBottom(OdpHelpers.toPoints(graphicProperties.getPaddingBottom()));
				}
			}
			ParagraphProperties paragraphProperties;
			if ((paragraphProperties = (ParagraphProperties)OdpHelpers.findProperties(ParagraphProperties.class, "paragraph-properties", tableCellStyle.getStyleProperties())) != null) {
				// Border changes are wrapped in beginUpdate and endUpdate. The general border goes
				// to all four sides first, so a per-side border set afterwards overrides it.
				cell.getCellFormat().beginUpdate();
				if (OdpHelpers.isNotNullOrEmpty(paragraphProperties.getBorder())) {
					BorderImporter.applyBorder(cell.getCellFormat().getBorderLeft(), paragraphProperties.getBorder(), false, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderTop(), paragraphProperties.getBorder(), false, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderRight(), paragraphProperties.getBorder(), false, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderBottom(), paragraphProperties.getBorder(), false, importContext);
				}
				// With importText true, a per-side border applies only on the table's outer edge:
				// top when the cell starts at row 0, bottom when its end row index equals the row
				// count, and the same for columns. For example, in a 3-row table a cell with end
				// row index 3 gets the bottom border and one ending at 2 does not. With importText
				// false every side is applied.
				if (OdpHelpers.isNotNullOrEmpty(paragraphProperties.getBorderTop())
					&& ((importText && cell.getFirstRowIndex() == 0) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderTop(), paragraphProperties.getBorderTop(), false, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(paragraphProperties.getBorderLeft())
					&& ((importText && cell.getFirstColumnIndex() == 0) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderLeft(), paragraphProperties.getBorderLeft(), false, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(paragraphProperties.getBorderBottom())
					&& ((importText && cell.getEndRowIndex() == cell.getTable().getRows().size()) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderBottom(), paragraphProperties.getBorderBottom(), false, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(paragraphProperties.getBorderRight())
					&& ((importText && cell.getEndColumnIndex() == cell.getTable().getColumns().size()) || !importText)) {
							BorderImporter.applyBorder(cell.getCellFormat().getBorderRight(), paragraphProperties.getBorderRight(), false, importContext);
						}
				cell.getCellFormat().endUpdate();
			}
			TableCellProperties properties;
			// Table cell properties are applied after graphic and paragraph properties, so their
			// fill, margins and borders win when both are present. The flag passed to applyBorder
			// is true here and false for paragraph properties.
			if ((properties = (TableCellProperties)OdpHelpers.findProperties(TableCellProperties.class, "table-cell-properties", tableCellStyle.getStyleProperties())) != null) {
				FillFormatImporter.applyTableCellFill(cell.getCellFormat().getFillFormat(), properties, importContext);

				// The anchor is set whenever these properties exist, so an unrecognised alignment
				// code resets it to 0.
				cell.setTextAnchorType(toTextAnchorType(properties.getVerticalAlign()));
				if (OdpHelpers.isNotNullOrEmpty(properties.getPaddingLeft())) {
					cell.setMarginLeft(OdpHelpers.toPoints(properties.getPaddingLeft()));
				}
				if (OdpHelpers.isNotNullOrEmpty(properties.getPaddingTop())) {
					cell.setMarginTop(OdpHelpers.toPoints(properties.getPaddingTop()));
				}
				if (OdpHelpers.isNotNullOrEmpty(properties.getPaddingRight())) {
					cell.setMarginRight(OdpHelpers.toPoints(properties.getPaddingRight()));
				}
				if (OdpHelpers.isNotNullOrEmpty(properties.getPaddingBottom())) {
					cell.setMarginBottom(OdpHelpers.toPoints(properties.getPaddingBottom()));
				}
				cell.getCellFormat().beginUpdate();
				if (OdpHelpers.isNotNullOrEmpty(properties.getBorder())) {
					BorderImporter.applyBorder(cell.getCellFormat().getBorderLeft(), properties.getBorder(), true, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderTop(), properties.getBorder(), true, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderRight(), properties.getBorder(), true, importContext);
					BorderImporter.applyBorder(cell.getCellFormat().getBorderBottom(), properties.getBorder(), true, importContext);
				}
				if (OdpHelpers.isNotNullOrEmpty(properties.getBorderTop())
					&& ((importText && cell.getFirstRowIndex() == 0) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderTop(), properties.getBorderTop(), true, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(properties.getBorderLeft())
					&& ((importText && cell.getFirstColumnIndex() == 0) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderLeft(), properties.getBorderLeft(), true, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(properties.getBorderBottom())
					&& ((importText && cell.getEndRowIndex() == cell.getTable().getRows().size()) || !importText)) {
						BorderImporter.applyBorder(cell.getCellFormat().getBorderBottom(), properties.getBorderBottom(), true, importContext);
					}
				if (OdpHelpers.isNotNullOrEmpty(properties.getBorderRight())
					&& ((importText && cell.getEndColumnIndex() == cell.getTable().getColumns().size()) || !importText)) {
							BorderImporter.applyBorder(cell.getCellFormat().getBorderRight(), properties.getBorderRight(), true, importContext);
						}
				cell.getCellFormat().endUpdate();
			}
			// Text frame formatting is applied by style name last, after all cell format changes
			// for this style.
			StyleApplier.applyTextFrameStyle((TextFrame)cell.getTextFrame(), tableCellStyle.getStyleName(), importContext);
		}
	}

	/**
	 * Calls applyCellStyle seven times in argument order. Only the first argument gets importText
	 * true, which limits its per-side borders to the table's outer edges; in fillTableCells that
	 * argument is the template body style.
	 */
	static private void applyCellStyles(StyleElement firstRowTemplate, StyleElement rowTemplate, StyleElement colTemplate,
		StyleElement defKnownColumn, StyleElement defKnownRow, StyleElement defKnownCell, StyleElement knownCell,
		Cell cell, OdpImportContext importContext) {
		// Only cell is checked, because any style argument may be null and is then skipped.
		if (cell == null) {
			throw new ArgumentNullException("cell");
		}
		applyCellStyle(firstRowTemplate, cell, true, importContext);
		applyCellStyle(rowTemplate, cell, false, importContext);
		applyCellStyle(colTemplate, cell, false, importContext);
		applyCellStyle(defKnownColumn, cell, false, importContext);
		applyCellStyle(defKnownRow, cell, false, importContext);
		applyCellStyle(defKnownCell, cell, false, importContext);
		applyCellStyle(knownCell, cell, false, importContext);
	}

	/**
	 * Name table for the content switch in fillTableCells. The argument order fixes the indexes,
	 * so "p" is 0 and "list" is 1.
	 */
	static final private com.aspose.slides.internal.util.StringSwitchMap listElementName = new com.aspose.slides.internal.util.StringSwitchMap("p", "list");

	/**
	 * Imports a list element into the text frame. The list style is taken from the context only
	 * when its name is registered there, and is otherwise null.
	 */
	static private void importParagraph(ListElement listNode, OdfDrawFrameElement frame, TextFrame textFrame, OdpImportContext importContext) {
		OdfListStyle listStyle = importContext.getListStyles().containsKey(listNode.getStyleName())
			? importContext.getListStyles().get_Item(listNode.getStyleName()) : null;

		// The same key, built from the frame's presentation style name, is passed to both the
		// bullet and the list calls below.
		KeyedValue k = KeyedValue.of(frame.getPresentationStyleName(), 10);

		// Bullets are applied only when the list has a header; list items are added regardless.
		if (listNode.getListHeader() != null) {
			OdpShapeParser.applyBullets(textFrame, listNode, listStyle, importContext, k);
		}

		ListTextFrameApplier.applyListElements(textFrame, new OdpStyleNames(frame), listNode, listStyle, 1, importContext, k);
	}

	/**
	 * Wraps the single paragraph parser in an array because addParagraphs takes several. The key
	 * is built the same way as in importParagraph.
	 */
	static private void importShapeContent(OdfTextElementParser text, OdfDrawFrameElement frame, TextFrame textFrame, OdpImportContext importContext) {
		KeyedValue k = KeyedValue.of(frame.getPresentationStyleName(), 10);

		OdpTextFrameImporter.addParagraphs(textFrame, new OdfTextElementParser[] { text }, importContext, k);
	}

	/**
	 * Produces one height in points for each rows-and-groups entry from that row's
	 * table-row-properties; the array length becomes the table's row count.
	 */
	static private double[] getRowHeights(TableElement tableElement, OdpImportContext importContext) {
		double[] rowHeights = new double[tableElement.getRowsAndGroups().length];
		for (int i = 0; i < tableElement.getRowsAndGroups().length; i++) {
			rowHeights[i] = OdpHelpers.toPoints(getRowStyleProperties((TableRow)tableElement.getRowsAndGroups()[i].getValue(), importContext).getStyleName());
		}
		return rowHeights;
	}

	/**
	 * Produces one width in points for each columns-and-groups entry from that column's
	 * table-column-properties; the array length becomes the table's column count.
	 */
	static private double[] getColumnWidths(TableElement tableElement, OdpImportContext importContext) {
		double[] columnWidths = new double[tableElement.getColumnsAndGroups().length];
		for (int i = 0; i < tableElement.getColumnsAndGroups().length; i++) {
			columnWidths[i] = OdpHelpers.toPoints(getColumnStyleProperties((TableColumn)tableElement.getColumnsAndGroups()[i].getValue(), importContext)
				.getStyleName());
		}
		return columnWidths;
	}
}
