/*
 * Holds a vector element's base type, its declared size and an ordered list of typed items, and
 * moves them between XML and memory. readAttributes takes baseType and size from the element, and
 * readContent appends one NamedValue for each recognized child in document order. writeContent
 * writes the two attributes and then each item as a child element. createValue, reached through
 * the factory delegate, appends a default value of a named type, and addValue appends a ready-made
 * one. The items list exists only after reset has run, so every path that adds items depends on
 * it; the switch cases are positions in typeNames, such as 3 for i4.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlSource;
import com.aspose.slides.ms.System.Xml.XmlValues;

import java.util.Iterator;

public class VectorData extends ElementBase2
{
	/**
	 * Positions used by the cases: variant 0, r4 9, r8 10, lpstr 11, lpwstr 12, filetime 15, bool
	 * 16; baseType 21 and size 22 are attribute names kept in the same table.
	 */
	private static final FormatNameTable typeNames = new FormatNameTable("variant", "i1", "i2", "i4", "i8", "ui1", "ui2", "ui4", "ui8", "r4", "r8", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "clsid", "cf", "baseType", "size");
	/**
	 * Code from VariantTypeNames; reset sets it to 0.
	 */
	private int baseType;
	/**
	 * Items in insertion order; the list is assigned only in reset.
	 */
	private List<NamedValue> items;
	/**
	 * Declared element count as read or set; it is written as stored and is never compared with
	 * items.
	 */
	private long size;
	private NamedValue.CreateNamedValueDelegate factory;

	public VectorData()
	{
		initialize();
	}

	public VectorData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Unlike VariantData.createValue there is no one-value limit; each call appends a fresh
	 * default value and returns it.
	 */
	private NamedValue createValue(String name)
	{
		NamedValue namedValue;
		switch (typeNames.lookup(name))
		{
			case 3:
				namedValue = new NamedValue("i4", TypeChecker.defaultValue(int.class));
				break;
			case 10:
				namedValue = new NamedValue("r8", TypeChecker.defaultValue(double.class));
				break;
			case 11:
				namedValue = new NamedValue("lpstr", Strings.EMPTY);
				break;
			case 12:
				namedValue = new NamedValue("lpwstr", Strings.EMPTY);
				break;
			case 16:
				namedValue = new NamedValue("bool", TypeChecker.defaultValue(boolean.class));
				break;
			case 0:
				namedValue = new NamedValue("variant", new VariantData());
				break;
			case 15:
				namedValue = new NamedValue("filetime", new ConvertTarget());
				break;
			case 9:
				namedValue = new NamedValue("r4", TypeChecker.defaultValue(float.class));
				break;
			// Names that are not handled, such as i1 or date, throw with the name in the message.
			default:
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
		}
	
		items.addItem(namedValue);
		return namedValue;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no data and are skipped.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			switch (typeNames.lookup(reader.getLocalName()))
			{
				case 21:
					baseType = VariantTypeNames.parse(reader.getValue());
					break;
				case 22:
					// The mask keeps the low 32 bits as a non-negative long, so bits that read as
					// the int -1 come out as 4294967295.
					size = XmlValues.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
					break;
				default:
					handled = false;
					break;
			}
			if (handled)
			{
				continue;
			}
			// If the local name matched nothing, the name from getQualifiedName is tried against
			// the same table; any other attribute is ignored.
			String name = getQualifiedName(reader);
			switch (typeNames.lookup(name))
			{
				case 21:
					baseType = VariantTypeNames.parse(reader.getValue());
					continue;
				case 22:
					size = XmlValues.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
					continue;
			}
		}
		// Returns the reader from the last attribute to the element, so the isEmptyElement check
		// in readContent applies to the element itself.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		baseType = 0;
		// A fresh list drops any earlier items; createValue, addValue and readContent all need it
		// to exist.
		items = new List<NamedValue>();
	}

	/**
	 * Expects a code from VariantTypeNames, because writeContent formats the value through that
	 * table.
	 */
	public final void setBaseType(int baseType)
	{
		this.baseType = baseType;
	}

	/**
	 * Callers set size themselves; adding items does not change it.
	 */
	public final void setSize(long size)
	{
		this.size = size;
	}

	public final void addValue(NamedValue namedValue)
	{
		items.addItem(namedValue);
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Kept so the loop ends only at this vector's own end tag.
		String value = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// After an unknown child has been skipped the reader already stands on the next node.
		boolean unknownChild = false;
		// Node type 15 is EndElement and type 1 is Element; nodes of any other type are passed
		// over.
		while ((unknownChild && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !Strings.areEqual(reader.getName(), value)))
		{
			if (reader.getNodeType() != 1)
			{
				unknownChild = false;
				continue;
			}

			NamedValue namedValue;
			List<NamedValue> collection;
			switch (typeNames.lookup(reader.getLocalName()))
			{
				case 3:
					// Steps onto the text node so that getValue returns the child's text.
					reader.read();
					collection = items;
					namedValue = new NamedValue("i4", XmlValues.parseInt(reader.getValue()));
					break;
				case 10:
					// This case adds the value at once and clears the flag itself, because
					// continue bypasses the shared add below the switch.
					reader.read();
					items.addItem(new NamedValue("r8", parseDouble(reader.getValue())));
					unknownChild = false;
					continue;
				case 11:
					collection = items;
					// An empty lpstr has no text node, and read would move to the next sibling, so
					// the empty string is stored instead.
					if (reader.isEmptyElement())
					{
						namedValue = new NamedValue("lpstr", Strings.EMPTY);
						break;
					}
					reader.read();
					namedValue = new NamedValue("lpstr", reader.getValue());
					break;
				case 12:
					collection = items;
					if (reader.isEmptyElement())
					{
						namedValue = new NamedValue("lpwstr", Strings.EMPTY);
						break;
					}
					reader.read();
					namedValue = new NamedValue("lpwstr", reader.getValue());
					break;
				case 16:
					reader.read();
					collection = items;
					namedValue = new NamedValue("bool", XmlValues.parseBoolean(reader.getValue()));
					break;
				case 0:
					// The nested variant consumes its own subtree, starting from the current
					// reader position.
					VariantData variantData = new VariantData(reader);
					collection = items;
					namedValue = new NamedValue("variant", variantData);
					break;
				case 15:
					reader.read();
					// The text is parsed with the current format provider and then normalized.
					ConvertTarget fileTime = ConvertTarget.parse(reader.getValue(), StringUtils.getFormatProvider(), 16).normalized();
					collection = items;
					namedValue = new NamedValue("filetime", fileTime.normalized());
					break;
				case 9:
					reader.read();
					collection = items;
					// The text is parsed as a double and narrowed to float.
					namedValue = new NamedValue("r4", (float) parseDouble(reader.getValue()));
					break;
				default:
					// Unrecognized children, like i1 or date, are skipped without error, whereas
					// createValue throws for them.
					reader.skip();
					unknownChild = true;
					continue;
			}

			// Items are appended in document order, so they keep the order of the child elements.
			collection.addItem(namedValue);
			unknownChild = false;
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		writer.writeStartElement(ns, name, null);
		// Both attributes are always written; size goes out as stored rather than as the item
		// count, so a vector set to size 5 that holds two items writes size 5.
		writer.writeAttribute("baseType", VariantTypeNames.format(baseType));
		writer.writeAttribute("size", XmlValues.formatLong(size));
		Iterator iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedValue = (NamedValue) iterator.next();
				// Each item becomes one child named after its type; items with any other name
				// write nothing.
				switch (typeNames.lookup(namedValue.getName()))
				{
					case 3:
						writeTextElement("vt", writer, "i4", XmlValues.formatInt(TypeChecker.castTo(namedValue.getValue(), int.class).intValue()), false);
						continue;
					case 10:
						writeTextElement("vt", writer, "r8", XmlValues.formatDouble(TypeChecker.castTo(namedValue.getValue(), double.class).doubleValue()), false);
						continue;
					case 11:
						writeTextElement("vt", writer, "lpstr", (String) namedValue.getValue(), false);
						continue;
					case 12:
						writeTextElement("vt", writer, "lpwstr", (String) namedValue.getValue(), false);
						continue;
					case 16:
						writeTextElement("vt", writer, "bool", XmlValues.formatBoolean(TypeChecker.castTo(namedValue.getValue(), boolean.class).booleanValue()), false);
						continue;
					case 0:
						((VariantData) namedValue.getValue()).writeContent("vt", writer, namedValue.getName());
						continue;
					case 15:
						// Uses the same date pattern as VariantData: seven fractional-second
						// digits and a K time-zone suffix.
						writeTextElement("vt", writer, "filetime", XmlValues.formatDate(TypeChecker.castTo(namedValue.getValue(), ConvertTarget.class).normalized(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
						continue;
					case 9:
						writeTextElement("vt", writer, "r4", XmlValues.formatFloat(TypeChecker.castTo(namedValue.getValue(), float.class).floatValue()), false);
						continue;
				}
			}
		}
		finally
		{
			// When the iterator implements IDisposable, it is disposed even if writing throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		factory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return createValue(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VectorElementData.AddVectorInternal(System.String)";
			}
		};
	}

	public final NamedValue.CreateNamedValueDelegate getFactory()
	{
		return factory;
	}

	/**
	 * Returns the declared size, which can differ from the number of items.
	 */
	public final long getSize()
	{
		return size;
	}
}
