/*
 * Reads and writes an element whose only data is the w:val attribute. readAttributes takes the
 * value, readContent skips every child element, and writeContent emits the element with just
 * w:val. The three nested abstract delegate types each declare only getDelegateId.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement extends ElementBase
{
	/**
	 * Index 0 is the only entry, so each switch here has one live case.
	 */
	private static final FormatNameTable valNames = new FormatNameTable("w:val");

	public ValueElement()
	{
		initialize();
	}

	public ValueElement(XmlReader reader)
	{
		load(reader);
	}


	/**
	 * Text of w:val; writeContent asserts that it is set.
	 */
	private String value;

	private void readAttributes(XmlReader reader)
	{

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean found = true;

			// Tries the attribute name as given, then the getQualifiedName form; any other
			// attribute is ignored.
			switch (valNames.indexOf(reader.getName()))
			{
				case 0:
					value = reader.getValue();
					break;
				default:
					found = false;
					break;
			}

			if (!found)
				switch (valNames.indexOf(getQualifiedName(reader)))
				{
					case 0:
						value = reader.getValue();
						break;
					default:
						continue;
				}
		}
		// Moves back to the element so readContent can test isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		// Name used to recognise this element's own end tag.
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean _readNext = false;
		// after skip() the reader already stands on the next node
		while ((_readNext && !reader.isEof()) || reader.read())
		{
			_readNext = false;
			// node type 15 is an end element, 1 a start element
			if (reader.getNodeType() == 15 && StringUtil.equals(reader.getLocalName(), name))
				break;

			if (reader.getNodeType() != 1)
				continue;

			// The table holds only an attribute name, so no child element matches. Each child is
			// skipped with its subtree, and _readNext is set so the node after it is not passed
			// over.
			switch (valNames.indexOf(reader.getLocalName()))
			{
				default:
					reader.skip();
					_readNext = true;
					continue;
			}
		}
	}

	@Override
	protected void reset()
	{
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String elementName)
	{
		// Children are never written, so the output is the start tag with w:val followed by the
		// end tag.
		writer.writeStartElement(prefix, elementName, null);

		Debug.assertTrue(value != null, "Required property \"W_Val\" is uninitialized.");

		String _value = this.value;
		writer.writeAttributeString("w:val", _value);

		writer.writeEndElement();
	}


	/**
	 * Subclasses supply only the delegate id.
	 */
	public abstract static class ReadDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class WriteDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class ContentDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}

}
