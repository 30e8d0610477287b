/*
 * Holds a color element's integer "val" attribute, an optional "lastClr" hex color and an ordered
 * list of named color transforms, and reads and writes them as XML. readContent first reads the
 * attributes through readAttributes, then walks the child elements, maps each local name through
 * transformNames to a typed transform object and appends it to the list; unrecognised children are
 * skipped. writeContent emits val, then lastClr unless it holds the unset marker, then every
 * transform in list order. createTransform, reached through the delegate built in initDelegates,
 * lets callers append an empty transform by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.odf.NamedValue.CreateNamedValueDelegate;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NumberFormatting;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class ColorElementData2 extends ElementBase
{
	/**
	 * Parsed from the "val" attribute by IntValueConverter; reset sets it to 0 and writeContent
	 * always writes it, even when 0.
	 */
	private int value;
	/**
	 * Transforms in the order they were read or created; writeContent keeps this order.
	 */
	private List<NamedValue> transforms;
	/**
	 * Only the low 24 bits are written; reset sets 0xFFFFFFFF, which writeContent treats as "no
	 * lastClr".
	 */
	private long lastColor;
	/**
	 * Null until initDelegates runs.
	 */
	private CreateNamedValueDelegate transformFactory;

	/** A lastClr value: six hexadecimal digits of red, green and blue, e.g. "FF8000". */
	private static long parseHexValue(String value)
	{
		// Surrounding whitespace is trimmed first; an empty or non-hex string makes Long.parseLong
		// throw NumberFormatException, e.g. "FF8000" gives 16744448.
		return Long.parseLong(value.trim(), 16);
	}

	/**
	 * Every switch in this class depends on these positions: indices 0 to 27 are child transform
	 * element names, 28 is the "val" attribute and 29 is the "lastClr" attribute, so reordering or
	 * inserting a name changes what each case handles.
	 */
	private static final FormatNameTable transformNames = new FormatNameTable
	(
		new String[]
			{
				"tint",
				"shade",
				"comp",
				"inv",
				"gray",
				"alpha",
				"alphaOff",
				"alphaMod",
				"hue",
				"hueOff",
				"hueMod",
				"sat",
				"satOff",
				"satMod",
				"lum",
				"lumOff",
				"lumMod",
				"red",
				"redOff",
				"redMod",
				"green",
				"greenOff",
				"greenMod",
				"blue",
				"blueOff",
				"blueMod",
				"gamma",
				"invGamma",
				"val",
				"lastClr",
			}
	);

	public ColorElementData2()
	{
		initialize();
	}

	public ColorElementData2(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Creates an empty transform for a child element name, appends it and returns it; each call
	 * adds a new entry even if the name is already present. Names outside indices 0 to 27,
	 * including "val" and "lastClr", throw an Exception whose message starts with "Wrong element:
	 * ".
	 */
	private NamedValue createTransform(String lN)
	{
		NamedValue result;
		int switcher0 = transformNames.indexOf(lN);
		switch (switcher0)
		{
			case 0:
			{
				// Most names use ValueTransform; hue and hueOff use MinutesValue, and comp, inv,
				// gray, gamma and invGamma have their own modifier types.
				result = new NamedValue("tint", new ValueTransform());
				break;
			}
			case 1:
			{
				result = new NamedValue("shade", new ValueTransform());
				break;
			}
			case 2:
			{
				result = new NamedValue("comp", new CompModifier());
				break;
			}
			case 3:
			{
				result = new NamedValue("inv", new InvModifier());
				break;
			}
			case 4:
			{
				result = new NamedValue("gray", new GrayModifier());
				break;
			}
			case 5:
			{
				result = new NamedValue("alpha", new ValueTransform());
				break;
			}
			case 6:
			{
				result = new NamedValue("alphaOff", new ValueTransform());
				break;
			}
			case 7:
			{
				result = new NamedValue("alphaMod", new ValueTransform());
				break;
			}
			case 8:
			{
				result = new NamedValue("hue", new MinutesValue());
				break;
			}
			case 9:
			{
				result = new NamedValue("hueOff", new MinutesValue());
				break;
			}
			case 10:
			{
				result = new NamedValue("hueMod", new ValueTransform());
				break;
			}
			case 11:
			{
				result = new NamedValue("sat", new ValueTransform());
				break;
			}
			case 12:
			{
				result = new NamedValue("satOff", new ValueTransform());
				break;
			}
			case 13:
			{
				result = new NamedValue("satMod", new ValueTransform());
				break;
			}
			case 14:
			{
				result = new NamedValue("lum", new ValueTransform());
				break;
			}
			case 15:
			{
				result = new NamedValue("lumOff", new ValueTransform());
				break;
			}
			case 16:
			{
				result = new NamedValue("lumMod", new ValueTransform());
				break;
			}
			case 17:
			{
				result = new NamedValue("red", new ValueTransform());
				break;
			}
			case 18:
			{
				result = new NamedValue("redOff", new ValueTransform());
				break;
			}
			case 19:
			{
				result = new NamedValue("redMod", new ValueTransform());
				break;
			}
			case 20:
			{
				result = new NamedValue("green", new ValueTransform());
				break;
			}
			case 21:
			{
				result = new NamedValue("greenOff", new ValueTransform());
				break;
			}
			case 22:
			{
				result = new NamedValue("greenMod", new ValueTransform());
				break;
			}
			case 23:
			{
				result = new NamedValue("blue", new ValueTransform());
				break;
			}
			case 24:
			{
				result = new NamedValue("blueOff", new ValueTransform());
				break;
			}
			case 25:
			{
				result = new NamedValue("blueMod", new ValueTransform());
				break;
			}
			case 26:
			{
				result = new NamedValue("gamma", new GammaModifier());
				break;
			}
			case 27:
			{
				result = new NamedValue("invGamma", new InvGammaModifier());
				break;
			}
			default:
			{
				throw new Exception(StringExtensions.concat("Wrong element: ", lN));
			}

		}
		// Reached only after a known name, so a rejected name leaves the list unchanged.
		transforms.addItem(result);
		return result;
	}

	private void readAttributes(XmlReader r)
	{
		// Visits each attribute once; namespace declarations with the "xmlns" prefix are passed
		// over.
		while (r.moveToNextAttribute())
		{
			String prefix = r.getPrefix();
			if ("xmlns".equals(prefix))
			{
				continue;
			}
			String attr = r.getName();
			// The plain name is tried first; only when it is neither "val" nor "lastClr" is the
			// qualified name from getQualifiedName tried, and any other attribute is ignored.
			int switcher0 = transformNames.indexOf(attr);
			switch (switcher0)
			{
				case 28:
				{
					value = IntValueConverter.parse(r.getValue());
					break;
				}
				case 29:
				{
					lastColor = parseHexValue(r.getValue());
					break;
				}
				default:
				{
					attr = getQualifiedName(r);
					int switcher1 = transformNames.indexOf(attr);
					switch (switcher1)
					{
						case 28:
						{
							value = IntValueConverter.parse(r.getValue());
							break;
						}
						case 29:
						{
							lastColor = parseHexValue(r.getValue());
							break;
						}
						default:
						{
							break;
						}
					
					}
					break;
				}
			
			}
		}
		// Returns the reader from the last attribute to the element node, so readContent's
		// isEmptyElement check and read loop start from the element itself.
		r.moveToElement();
	}

	/**
	 * Returns the transforms as an array in list order.
	 */
	public final NamedValue[] getTransforms()
	{
		return transforms.toArray(new NamedValue[0]);
	}

	@Override
	protected void reset()
	{
		value = 0;
		lastColor = 0xFFFFFFFFL;
		// A new list, so any transforms from before the reset are dropped.
		transforms = new List<NamedValue> ();
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * Any value whose low 32 bits are all ones, such as 0xFFFFFFFF, stops lastClr from being
	 * written.
	 */
	public final void setLastColor(long /*unsigned*/ lastColor)
	{
		this.lastColor = lastColor;
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// Local name of the element being read; the loop ends at the first end element with this
		// name.
		String ns = r.getLocalName();
		readAttributes(r);
		// A self-closing element has no children, so only its attributes are read.
		if (r.isEmptyElement())
		{
			return;
		}
		boolean go = false;
		// after skip() the reader already stands on the next node, so it is not read again
		while ((go && !r.isEof()) || r.read())
		{
			go = false;
			l1:
			switch (r.getNodeType())
			{
				case 15: // end element
				{
					if (StringExtensions.areEqual(r.getLocalName(), ns))
					{
						return;
					}
					// End elements with other local names are passed over.
					break l1;
				}
				case 1: // element
				{
					// Each known child is read by its type's reader constructor and appended in
					// document order; the loop then advances with read().
					int switcher0 = transformNames.indexOf(r.getLocalName());
					switch (switcher0)
					{
						case 0:
						{
							// This local value shadows the field, so reading a child never changes
							// the "val" attribute value.
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("tint", value));
							break l1;
						}
						case 1:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("shade", value));
							break l1;
						}
						case 2:
						{
							CompModifier value = new CompModifier(r);
							transforms.addItem(new NamedValue("comp", value));
							break l1;
						}
						case 3:
						{
							InvModifier value = new InvModifier(r);
							transforms.addItem(new NamedValue("inv", value));
							break l1;
						}
						case 4:
						{
							GrayModifier value = new GrayModifier(r);
							transforms.addItem(new NamedValue("gray", value));
							break l1;
						}
						case 5:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("alpha", value));
							break l1;
						}
						case 6:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("alphaOff", value));
							break l1;
						}
						case 7:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("alphaMod", value));
							break l1;
						}
						case 8:
						{
							MinutesValue value = new MinutesValue(r);
							transforms.addItem(new NamedValue("hue", value));
							break l1;
						}
						case 9:
						{
							MinutesValue value = new MinutesValue(r);
							transforms.addItem(new NamedValue("hueOff", value));
							break l1;
						}
						case 10:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("hueMod", value));
							break l1;
						}
						case 11:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("sat", value));
							break l1;
						}
						case 12:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("satOff", value));
							break l1;
						}
						case 13:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("satMod", value));
							break l1;
						}
						case 14:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("lum", value));
							break l1;
						}
						case 15:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("lumOff", value));
							break l1;
						}
						case 16:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("lumMod", value));
							break l1;
						}
						case 17:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("red", value));
							break l1;
						}
						case 18:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("redOff", value));
							break l1;
						}
						case 19:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("redMod", value));
							break l1;
						}
						case 20:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("green", value));
							break l1;
						}
						case 21:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("greenOff", value));
							break l1;
						}
						case 22:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("greenMod", value));
							break l1;
						}
						case 23:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("blue", value));
							break l1;
						}
						case 24:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("blueOff", value));
							break l1;
						}
						case 25:
						{
							ValueTransform value = new ValueTransform(r);
							transforms.addItem(new NamedValue("blueMod", value));
							break l1;
						}
						case 26:
						{
							GammaModifier value = new GammaModifier(r);
							transforms.addItem(new NamedValue("gamma", value));
							break l1;
						}
						case 27:
						{
							InvGammaModifier value = new InvGammaModifier(r);
							transforms.addItem(new NamedValue("invGamma", value));
							break l1;
						}
						default:
						{
							// Unknown children, and elements named "val" or "lastClr" (indices 28
							// and 29), are skipped with their subtree; go makes the next loop test
							// skip read(), because skip() has already moved the reader forward.
							r.skip();
							go = true;
							break;
						}
					
					}
					break l1;
				}
				default:
				{
					// Text, whitespace and other node types are ignored.
					break;
				}
			
			}
		}
	}

	@Override
	public void writeContent(String ns, XmlWriter writer, String lN)
	{
		// Opens the element in namespace ns with local name lN, while all transform children below
		// are written with the prefix "a".
		writer.writeStartElement(ns, lN, null);
		writer.writeAttribute("val", IntValueConverter.format(value));
		// 0xFFFFFFFF marks an unset last color
		if ((lastColor & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			// The value is masked to 24 bits and formatted as six uppercase hex digits, e.g.
			// 0xFF8000 gives "FF8000" and 0x80 gives "000080".
			writer.writeAttribute("lastClr", NumberFormatting.format(((lastColor & 0xFFFFFFFFL)&0xFFFFFFL)&0xFFFFFFFFL, "X6"));
		}
		Iterator iterator = transforms.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue transform = (NamedValue)iterator.next();
				// The entry's name picks the cast, so a value whose type does not match its name
				// fails with ClassCastException.
				int switcher0 = transformNames.indexOf(transform.getName());
				switch (switcher0)
				{
					case 0:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 1:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 2:
					{
						((CompModifier)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 3:
					{
						((InvModifier)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 4:
					{
						((GrayModifier)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 5:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 6:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 7:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 8:
					{
						((MinutesValue)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 9:
					{
						((MinutesValue)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 10:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 11:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 12:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 13:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 14:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 15:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 16:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 17:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 18:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 19:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 20:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 21:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 22:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 23:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 24:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 25:
					{
						((ValueTransform)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 26:
					{
						((GammaModifier)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					case 27:
					{
						((InvGammaModifier)transform.getValue()).writeContent("a", writer, transform.getName());
						continue;
					}
					default:
					{
						// Entries whose name is not at index 0 to 27 produce no output.
						continue;
					}

				}
			}
		}
		finally
		{
			// The iterator is disposed only if it implements IDisposable, and this runs even when
			// writing a transform throws.
			if (TypeChecker.isInstance(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		// Closes the element opened at the start, after all transforms.
		writer.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// The delegate calls createTransform on this instance, so transforms added through it go
		// into this object's list; getDelegateId returns a fixed identifier string.
		transformFactory =
			new CreateNamedValueDelegate()
			{
				@Override
				public NamedValue invoke(String p)
				{
					return ColorElementData2.this.createTransform(p);
				}
				@Override
				public String getDelegateId()
				{
					return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SystemColorElementData.AddColorTransformInternal(System.String)";
				}
			};
	}

	public final CreateNamedValueDelegate getTransformFactory()
	{
		return transformFactory;
	}

	public final int getValue()
	{
		return value;
	}

	public final long getLastColor()
	{
		// Returns the raw stored value, including 0xFFFFFFFF when lastClr is unset.
		return lastColor;
	}

}
