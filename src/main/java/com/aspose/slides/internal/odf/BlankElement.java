/*
 * Represents an element that carries no data. Reading consumes the element's whole subtree and
 * keeps nothing. Writing emits only an empty start/end pair under the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringUtil;

public class BlankElement extends ElementBase {
	private static final FormatNameTable elementNames;

	static {
		elementNames = new FormatNameTable("");
	}

	public BlankElement() {
		initialize();
	}

	public BlankElement(XmlReader reader) {
		load(reader);
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void readContent(XmlReader reader) {
		// The name is kept so the loop below stops only at a type-15 node carrying this element's
		// own name, not at one belonging to a nested child with a different name.
		String parentName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean skipped = false;
		// after skip() the reader already stands on the next node, so read() is only needed at the end of input
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !StringUtil.areEqual(reader.getLocalName(), parentName))) {
			skipped = false;
			if (reader.getNodeType() != 1) {
				continue;
			}
			elementNames.indexOf(reader.getLocalName());
			// Each child element is passed over whole, content included, so nothing inside this
			// element is kept.
			reader.skip();
			skipped = true;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String parentName) {
		// Only the wrapper is written, so any children seen while reading are lost when the
		// element is written back out.
		writer.writeStartElement(prefix, parentName, null);
		writer.writeEndElement();
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
	}
}
