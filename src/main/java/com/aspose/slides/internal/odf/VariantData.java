/*
 * Holds at most one typed value for a variant element and moves it between XML and memory.
 * readContent walks the element's children and turns each recognized child (i4, r4, r8, filetime,
 * lpstr, lpwstr, or a nested variant or vector) into a NamedValue. writeContent emits that value
 * back as a single child element named after its type. createValue, exposed through the factory
 * delegate built in initDelegates, makes a default value of a named type and refuses a second one.
 * The numeric switch cases are positions in typeNames, so the table and the cases must be changed
 * together.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.globalization.StringUtils;
import com.aspose.slides.internal.serialization.XmlOutput;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.Xml.XmlSource;
import com.aspose.slides.ms.System.Xml.XmlValues;

public class VariantData extends ElementBase2 
{
	/**
	 * Lookup results index this list from 0, as the case labels show: variant 0, vector 1, i4 9,
	 * r4 17, r8 18, lpstr 20, lpwstr 21, filetime 24; only these eight are handled.
	 */
	private static final FormatNameTable typeNames = new FormatNameTable("variant", "vector", "array", "blob", "oblob", "empty", "null", "i1", "i2", "i4", "i8", "int", "ui1", "ui2", "ui4", "ui8", "uint", "r4", "r8", "decimal", "lpstr", "lpwstr", "bstr", "date", "filetime", "bool", "cy", "error", "stream", "ostream", "storage", "ostorage", "vstream", "clsid", "cf");
	/**
	 * The single value of this variant, or null when none has been read or created; writeContent
	 * then emits an empty element.
	 */
	private NamedValue value;
	/**
	 * Delegate built by initDelegates that forwards to createValue; it stays null until
	 * initDelegates runs.
	 */
	private NamedValue.CreateNamedValueDelegate factory;

	public VariantData()
	{
		initialize();
	}

	public VariantData(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private NamedValue createValue(String name)
	{
		// A variant holds only one value, so a second creation fails instead of replacing the
		// first.
		if (value != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Variant already is initialized.");
		}

		switch (typeNames.lookup(name))
		{
			case 9:
				this.value = new NamedValue("i4", TypeChecker.defaultValue(int.class));
				break;
			case 17:
				this.value = new NamedValue("r4", TypeChecker.defaultValue(float.class));
				break;
			case 18:
				this.value = new NamedValue("r8", TypeChecker.defaultValue(double.class));
				break;
			case 24:
				this.value = new NamedValue("filetime", new ConvertTarget());
				break;
			case 20:
				this.value = new NamedValue("lpstr", Strings.EMPTY);
				break;
			case 21:
				this.value = new NamedValue("lpwstr", Strings.EMPTY);
				break;
			case 0:
				this.value = new NamedValue("variant", new VariantData());
				break;
			case 1:
				this.value = new NamedValue("vector", new VectorData());
				break;
			// Any other type name, such as bool or blob, is rejected with the name in the message.
			default:
				throw new com.aspose.slides.exceptions.Exception(Strings.concat("Wrong element: ", name));
		}
		
		return value;
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Remembers the opening element's name so the loop stops only at its own end tag, not at
		// the end tag of a child such as i4.
		String value = reader.getName();
		readAttributes(reader);
		// An empty element has no children and no end tag to wait for, so reading stops here and
		// the current value is kept.
		if (reader.isEmptyElement())
		{
			return;
		}
		// After an unknown child has been skipped the reader already stands on the next node.
		boolean unknownChild = false;
		// Node type 15 is EndElement; the loop runs until reading fails or this element's own end
		// tag is reached.
		while ((unknownChild && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != 15 || !Strings.areEqual(reader.getName(), value)))
		{
			// Text, whitespace and the end tags of children are passed over; type 1 is Element.
			if (reader.getNodeType() != 1)
			{
				unknownChild = false;
				continue;
			}

			NamedValue namedValue;

			switch (typeNames.lookup(reader.getLocalName()))
			{
				case 9:
					// Moves onto the child's text node so getValue returns the number's text; the
					// child's end tag is then passed over on the next pass.
					reader.read();
					namedValue = new NamedValue("i4", XmlValues.parseInt(reader.getValue()));
					break;
				case 17:
					reader.read();
					// r4 text is parsed as a double and narrowed to float, so 0.1 is stored as the
					// nearest float.
					namedValue = new NamedValue("r4", (float) parseDouble(reader.getValue()));
					break;
				case 18:
					reader.read();
					namedValue = new NamedValue("r8", parseDouble(reader.getValue()));
					break;
				case 24:
					reader.read();
					// The text is parsed with the current format provider, and the result is
					// normalized before it is stored.
					namedValue = new NamedValue("filetime", ConvertTarget.parse(reader.getValue(), StringUtils.getFormatProvider(), 16).normalized());
					break;
				case 20:
					// An empty lpstr has no text node, and calling read here would land on the
					// next sibling and take its value, so the empty string is stored instead.
					if (reader.isEmptyElement())
					{
						namedValue = new NamedValue("lpstr", Strings.EMPTY);
						break;
					}
					reader.read();
					namedValue = new NamedValue("lpstr", reader.getValue());
					break;
				case 21:
					if (reader.isEmptyElement())
					{
						namedValue = new NamedValue("lpwstr", Strings.EMPTY);
						break;
					}
					reader.read();
					namedValue = new NamedValue("lpwstr", reader.getValue());
					break;
				case 0:
					// The nested variant reads its own subtree, starting from the current reader
					// position.
					namedValue = new NamedValue("variant", new VariantData(reader));
					break;
				case 1:
					namedValue = new NamedValue("vector", new VectorData(reader));
					break;
				default:
					// Unknown children, including bool or blob, are dropped without error here,
					// unlike in createValue.
					reader.skip();
					unknownChild = true;
					continue;
			}

			// Each recognized child overwrites the previous one, so with several children the last
			// one wins; no already-initialized check is made on this path.
			this.value = namedValue;
			unknownChild = false;
		}
	}

	@Override
	public void writeContent(String ns, com.aspose.slides.internal.xml.XmlWriter writer, String name)
	{
		// The element is always written, with no child inside when value is null.
		writer.writeStartElement(ns, name, null);
		if (value != null)
		{
			switch (typeNames.lookup(value.getName()))
			{
				case 9:
					// Each case formats the stored object with the XmlValues formatter for its
					// type and writes it as a child named after that type.
					writeTextElement("vt", writer, "i4", XmlValues.formatInt(TypeChecker.castTo(value.getValue(), int.class).intValue()), false);
					break;
				case 17:
					writeTextElement("vt", writer, "r4", XmlValues.formatFloat(TypeChecker.castTo(value.getValue(), float.class).floatValue()), false);
					break;
				case 18:
					writeTextElement("vt", writer, "r8", XmlValues.formatDouble(TypeChecker.castTo(value.getValue(), double.class).doubleValue()), false);
					break;
				case 24:
					// Dates are written with seven fractional-second digits and the K time-zone
					// suffix, after the same normalization that is applied when reading.
					writeTextElement("vt", writer, "filetime", XmlValues.formatDate(TypeChecker.castTo(value.getValue(), ConvertTarget.class).normalized(), "yyyy-MM-ddTHH:mm:ss.fffffffK"), false);
					break;
				case 20:
					writeTextElement("vt", writer, "lpstr", (String) value.getValue(), false);
					break;
				case 21:
					writeTextElement("vt", writer, "lpwstr", (String) value.getValue(), false);
					break;
				// Nested variants and vectors write themselves, using the value's name as the
				// element name and vt as the namespace argument.
				case 0:
					((VariantData) value.getValue()).writeContent("vt", writer, value.getName());
					break;
				case 1:
					((VectorData) value.getValue()).writeContent("vt", writer, value.getName());
					break;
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
		// The factory hands out createValue, so values created through it get the same
		// single-value check.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.vt_CT_VariantElementData.AddVariantInternal(System.String)";
			}
		};
	}

	/**
	 * Returns the delegate built in initDelegates, or null if that has not run.
	 */
	public final NamedValue.CreateNamedValueDelegate getFactory()
	{
		return factory;
	}
}
