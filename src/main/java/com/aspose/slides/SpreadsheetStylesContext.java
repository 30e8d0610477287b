/*
 * Shared context holding the stylesheet parts of a workbook: the Stylesheet plus its font table,
 * extension list, colours, borders, fills, fonts, cell styles and an XfFactory. Every field has a
 * plain getter and setter with no checks, so each part starts null and its getter returns null
 * until its setter has run.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.Stylesheet;

class SpreadsheetStylesContext extends WorkbookContextBase { 

	/**
	 * The stylesheet is stored apart from the lists below; setting it does not fill any other
	 * field.
	 */
	private Stylesheet stylesheet;
	private com.aspose.slides.internal.odf.FontTable fontTable;
	private com.aspose.slides.internal.odf.ExtLst extLst;
	private com.aspose.slides.internal.odf.ColorsList colors;

	private com.aspose.slides.internal.odf.BordersList borders;
	private com.aspose.slides.internal.odf.FillsList fills;
	private com.aspose.slides.internal.odf.FontsList fonts;
	private com.aspose.slides.internal.odf.CellStylesList cellStyles;
	private com.aspose.slides.internal.odf.XfFactory xfFactory;
	
	public Stylesheet getStylesheet() { return stylesheet; }
	public com.aspose.slides.internal.odf.FontTable getFontTable() { return fontTable; }
	public com.aspose.slides.internal.odf.ExtLst getExtLst() { return extLst; }
	public com.aspose.slides.internal.odf.ColorsList getColors() { return colors; }
	 
	/**
	 * Each setter keeps the reference it is given without validating it, so later changes to that
	 * object show through the matching getter.
	 */
	public void setStylesheet(Stylesheet value) { stylesheet = value; }
	public void setBorders(com.aspose.slides.internal.odf.BordersList borders) { this.borders = borders; }
	public void setFonts(com.aspose.slides.internal.odf.FontsList fonts) { this.fonts = fonts; }
	public void setCellStyles(com.aspose.slides.internal.odf.CellStylesList cellStyles) { this.cellStyles = cellStyles; }
	public void setFontTable(com.aspose.slides.internal.odf.FontTable value) { fontTable = value; }
	public void setColors(com.aspose.slides.internal.odf.ColorsList value) { colors = value; }
	/**
	 * The XfFactory is held beside the lists it may be used with; nothing here links it to them.
	 */
	public void setXfFactory(com.aspose.slides.internal.odf.XfFactory value) { this.xfFactory = value; }
	public void setExtLst(com.aspose.slides.internal.odf.ExtLst value) { extLst = value; }
	public void setFills(com.aspose.slides.internal.odf.FillsList fills) {this.fills = fills;}
	
	public com.aspose.slides.internal.odf.BordersList getBorders() { return borders; }
	public com.aspose.slides.internal.odf.FillsList getFills() { return fills; }
	public com.aspose.slides.internal.odf.FontsList getFonts() { return fonts; }
	public com.aspose.slides.internal.odf.CellStylesList getCellStyles() { return cellStyles; }
	public com.aspose.slides.internal.odf.XfFactory getXfFactory() { return xfFactory; }  
}
