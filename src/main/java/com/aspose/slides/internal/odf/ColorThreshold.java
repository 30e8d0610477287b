/*
 * Reads and writes an element whose only data is the thresh attribute, held as a float in percent.
 * readAttributes accepts either a value ending in % or an integer in thousandths and turns both
 * into the same scale, and writeContent picks one of the two forms from the writer's usePercentage
 * flag. Child elements carry no data and are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class ColorThreshold extends ElementBase {
	private static final FormatNameTable THRESH_NAME = new FormatNameTable("thresh");
	private float thresh;
	
	public ColorThreshold() {
		initialize();
	}
	
	public ColorThreshold(XmlReader rdr) {
		load(rdr);
	}

	private void readAttributes(XmlReader rdr) {
		// Namespace declarations are ignored; the attribute is matched by its plain name first,
		// then by the form getQualifiedName gives.
		for (; rdr.moveToNextAttribute(); ) {
			if ("xmlns".equals(rdr.getPrefix())) {
			} else if (THRESH_NAME.indexOf(rdr.getName()) == 0) {
				// either a percentage ("50%") or a value scaled by 1000
				thresh = rdr.getValue().charAt(rdr.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringUtil.substring(rdr.getValue(), 0, rdr.getValue().length() - 1)) : XmlValueConverter.parseInteger(rdr.getValue()) / 1000f;
			} else if (THRESH_NAME.indexOf(getQualifiedName(rdr)) == 0) {
				// A trailing % keeps the number as is, otherwise the integer is divided by 1000:
				// "37.5%" and "37500" both give 37.5.
				thresh = rdr.getValue().charAt(rdr.getValue().length() - 1) == '%' ? (float) XmlValueConverter.parseDouble(StringUtil.substring(rdr.getValue(), 0, rdr.getValue().length() - 1)) : XmlValueConverter.parseInteger(rdr.getValue()) / 1000f;
			}
		}
		rdr.moveToElement();
	}

	@Override
	protected void reset() {
		// NaN marks that no thresh has been read, as opposed to a real 0.
		thresh = Float.NaN;
	}
	
	public final float getThresh() {
		return thresh;
	}
	public final void setThresh(float value) {
		thresh = value;
	}

	@Override
	protected void readContent(XmlReader rdr) {
		String outerElementName = rdr.getLocalName();

		// thresh
		readAttributes(rdr);
		if (rdr.isEmptyElement()) {
			return;
		}

		// node types: 1 = element, 15 = end element
		outer:
		while (true) {
			boolean skipped = false;
			while ((skipped && !rdr.isEof() || rdr.read())
					&& (rdr.getNodeType() != 15 || !StringUtil.equals(rdr.getLocalName(), outerElementName))) {
				// Every child element, known or not, is skipped with its subtree; after skip() the
				// reader already sits on the next node, so read() is not repeated.
				if (rdr.getNodeType() != 1) {
					continue outer;
				}
				THRESH_NAME.indexOf(rdr.getLocalName());
				rdr.skip();
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String locName, XmlWriter wtr, String fullElementPrefix) {
		wtr.writeStartElement(locName, fullElementPrefix, null);

		// With usePercentage the value is written followed by %; otherwise it is multiplied by
		// 1000 and rounded, so 37.5 becomes 37500 and 12.3456 becomes 12346.
		wtr.writeAttribute("thresh", wtr.usePercentage ? StringUtil.concat(XmlValueConverter.formatFloat(thresh), "%") : XmlValueConverter.formatValue(TypeChecker.format(Double.valueOf(MathUtil.round(thresh * 1000)), 14)));
		wtr.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
	}
}
