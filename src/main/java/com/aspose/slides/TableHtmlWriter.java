/*
 * Renders a Table as an HTML table element when the template writer finishes. onFinish positions
 * the table with inline CSS offset by an "origin" point from the context's locals. It then emits
 * one row per table row and one td per cell that begins a merged range. Each cell's style comes
 * from buildCellStyle, and each paragraph inside a cell is rendered by the paragraph template
 * through a child context that carries the cell's margins and size.
 */
package com.aspose.slides;

import com.aspose.slides.internal.graphics.Point;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.LongHelper;
import com.aspose.slides.ms.System.StringUtil;

class TableHtmlWriter extends TemplateWriterBase<Table> {
    public TableHtmlWriter(TemplateContext<Table> context, TextWriter writer) {
        super(context, writer);
    }

    /**
     * Uses the cell's effective format, so fill and borders reflect inherited values. The six CSS
     * fragments are joined with single spaces in this order: background, left, top, right and
     * bottom border, then vertical alignment.
     */
    private String buildCellStyle(ICell cell) {
        ICellFormatEffectiveData cf = ((Cell) cell).getCellFormat().getEffective();
        String fillProps = FillCssBuilder.toCssBackground(cf.getFillFormat(), getContext());

        return StringUtil.join(" ", new String[] {
                fillProps,
                StringUtil.format("border-left: {0};", BorderCssBuilder.toCssBorder(cf.getBorderLeft())),
                StringUtil.format("border-top: {0};", BorderCssBuilder.toCssBorder(cf.getBorderTop())),
                StringUtil.format("border-right: {0};", BorderCssBuilder.toCssBorder(cf.getBorderRight())),
                StringUtil.format("border-bottom: {0};", BorderCssBuilder.toCssBorder(cf.getBorderBottom())),
                TextCssWriter.verticalAlignCss(cell.getTextAnchorType())
        });
    }

    @Override
    public void onFinish() {
        Table table = getContext().getObject();

        // The "origin" local must hold a Point, or the cast or the copy call fails; only the copy
        // is read here.
        Point origin = ((Point)getContext().getLocal().get("origin")).copy();
        // Only left and top include the origin offset; width and height are the table's own size
        // converted to int.
        String style = StringUtil.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                TypeChecker.castToInt32(table.getX(), 13) + origin.getX(),
                TypeChecker.castToInt32(table.getY(), 13) + origin.getY(),
                TypeChecker.castToInt32(table.getWidth(), 13),
                TypeChecker.castToInt32(table.getHeight(), 13)
        );
        // Produces ids such as "slide-256-shape-12", built from the slide id and the shape's
        // unique id.
        String id = StringUtil.concat("slide-", LongHelper.toString(table.getSlide().getSlideId()), "-shape-", LongHelper.toString(table.getUniqueId()));

        // When no animation attributes are present they become an empty string, which leaves only
        // the separating space in the tag.
        String animationAttributes = getContext().getLocal().containsKey("animationAttributes") ? (String)getContext().getLocal().get("animationAttributes") : "";
        writeText("\r\n\r\n");
        writeText("\r\n<table");
        writeText(" class=\"table\"");
        writeItems("id", HtmlAttributeBuilder.positionTagged(" id=\"", 1775), HtmlAttributeBuilder.positionTagged("\"", 1783), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 1780), HtmlAttributeBuilder.positionTagged(id, 1780), false));
        writeItems("style", HtmlAttributeBuilder.positionTagged(" style=\"", 1784), HtmlAttributeBuilder.positionTagged("\"", 1806), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 1792), HtmlAttributeBuilder.positionTagged(style, 1792), false));
        writeText(" ");
        writeString(passThrough(animationAttributes));
        writeText(">\r\n");
        for (int rowIndex = 0; rowIndex < table.getRows().size(); rowIndex++) {
            String rowStyle = StringUtil.format("height: {0}px", table.getRows().get_Item(rowIndex).getHeight());

            writeText("        <tr");
            writeItems("style", HtmlAttributeBuilder.positionTagged(" style=\"", 1998), HtmlAttributeBuilder.positionTagged("\"", 2016), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2006), HtmlAttributeBuilder.positionTagged(rowStyle, 2006), false));
            writeText(">\r\n");
            for (int colIndex = 0; colIndex < table.getColumns().size(); colIndex++) {
                // get_Item takes the column index first, then the row.
                ICell cell = table.get_Item(colIndex, rowIndex);
                // Only the top-left cell of a merged range is written.
                if (cell.getFirstRowIndex() != rowIndex || cell.getFirstColumnIndex() != colIndex)
                    continue;

                // Only merged cells get rowspan and colspan. A cell spanning 2 rows and 3 columns
                // gets rowspan="2" colspan="3", written once at its top-left position, while its
                // other five positions are skipped above.
                String subAttr = "";
                if (cell.isMergedCell())
                {
                    subAttr = StringUtil.format("rowspan=\"{0}\" colspan=\"{1}\"", cell.getRowSpan(), cell.getColSpan());
                }

                // The value is the cell width's string form followed by " px", with a space before
                // px.
                String width = StringUtil.concat(FloatingPointChecks.toString(cell.getWidth()), " px");

                writeText("                <td");
                writeItems("width", HtmlAttributeBuilder.positionTagged(" width=\"", 2432), HtmlAttributeBuilder.positionTagged("\"", 2450), HtmlAttributeBuilder.attributeValue(HtmlAttributeBuilder.positionTagged("", 2440), HtmlAttributeBuilder.positionTagged(width, 2440), false));
                writeText(" ");
                writeString(passThrough(subAttr));
                writeText(" style=\"");
                writeString(buildCellStyle(cell));
                writeText("\">\r\n");
                // Each paragraph gets its own child context. The margins array runs left, top,
                // right, bottom, and tableContent is set to true for every cell paragraph.
                for (int z = 0; z < cell.getTextFrame().getParagraphs().getCount(); z++) {
                    Paragraph p = (Paragraph) cell.getTextFrame().getParagraphs().get_Item(z);

                    TemplateContext ctx = getContext().subModel(p);
                    double[] margins = new double[] { cell.getMarginLeft(), cell.getMarginTop(), cell.getMarginRight(), cell.getMarginBottom() };
                    ctx.getLocal().put("margins", margins);
                    ctx.getLocal().put("parent", cell.getTextFrame());
                    ctx.getLocal().put("parentContainerSize", new SizeF((float)cell.getWidth(), (float)cell.getHeight()));
                    ctx.getLocal().put("tableContent", true);

                    // The rendered paragraph comes back as a string and is appended to this
                    // writer's output in paragraph order.
                    String html = TemplateProcessor.applyTemplate(Paragraph.class, "paragraph", ctx, writer);

                    writeString(html);
                }

                writeText("\r\n                </td>\r\n");
            }

            writeText("        </tr>\r\n");
        }

        writeText("</table>");
    }
}
