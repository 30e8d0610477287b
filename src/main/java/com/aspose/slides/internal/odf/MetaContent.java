/*
 * Holds a metadata block as an ordered list of name/value pairs and a separate list of
 * unrecognised child elements, and converts it between XML and that in-memory form. readContent
 * walks the children of the current element, turning each known child into a NamedValue whose
 * value type depends on the name (text, parsed date, unsigned count, duration or a nested element
 * object) and keeping anything else as an AnyElement. writeContent reverses this, picking the dc
 * or meta prefix per name and writing all known values before all unknown ones. The knownNames
 * table ties these together, since every switch pairs its case numbers with the names in that
 * table. createMetaElement builds empty defaults by name and, like addElement, appends to the same
 * list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.ElementWriter;
import com.aspose.slides.ms.System.ConvertTarget;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeInterval;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

/**
 Represents office:meta element.
*/
public class MetaContent extends ElementBase
{
	/**
	 * The switches pair each case number with the name at that position in this list, for example
	 * 1 with "title" and 18 with "user-defined", so inserting a name in the middle would shift
	 * every later case in all three switches.
	 */
	private static final FormatNameTable knownNames = new FormatNameTable("generator", "title", "description", "subject", "keyword", "initial-creator", "creator", "printed-by", "creation-date", "date", "print-date", "template", "auto-reload", "hyperlink-behaviour", "language", "editing-cycles", "editing-duration", "document-statistic", "user-defined");
	
	/**
	 Represents nested elements.
	*/
	private List<NamedValue> elements;
	
	/**
	 Represents nested elements delegate.
	*/
	private NamedValue.CreateNamedValueDelegate elementFactory;
	
	/**
	 Represents unknown nested elements.
	*/
	private List<AnyElement> anyElements;
	
	/**
	 Represents unknown nested elements delegate.
	*/
	private UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate anyElementFactory;
	
	/**
	 Represents any element delegate.
	*/
	private AnyElement.AnyElementAppender anyElementAppender;
	
	/**
	 Initializes a new instance of the {@link MetaContent} class.
	*/
	public MetaContent()
	{
		initialize();
	}
	
	/**
	 Initializes a new instance of the {@link MetaContent} class.
	 
	 @param reader The reader.
	*/
	public MetaContent(XmlReader reader)
	{
		load(reader);
	}
	
	/**
	 * Builds a pair with an empty default value for a known name and appends it to elements before
	 * returning it, so callers must not add the result again. A name outside the table throws
	 * rather than falling back to an AnyElement. Each default's type matches what writeContent
	 * casts to for that name, for example a String for "title" and a ConvertTarget for
	 * "creation-date".
	 */
	private NamedValue createMetaElement(String name)
	{
		NamedValue retval;
		switch (knownNames.getIndex(name))
		{
			case 0:
			{
				retval = new NamedValue("generator", StringUtil.EMPTY);
				break;
			}
			case 1:
			{
				retval = new NamedValue("title", StringUtil.EMPTY);
				break;
			}
			case 2:
			{
				retval = new NamedValue("description", StringUtil.EMPTY);
				break;
			}
			case 3:
			{
				retval = new NamedValue("subject", StringUtil.EMPTY);
				break;
			}
			case 4:
			{
				retval = new NamedValue("keyword", StringUtil.EMPTY);
				break;
			}
			case 5:
			{
				retval = new NamedValue("initial-creator", StringUtil.EMPTY);
				break;
			}
			case 6:
			{
				retval = new NamedValue("creator", StringUtil.EMPTY);
				break;
			}
			case 7:
			{
				retval = new NamedValue("printed-by", StringUtil.EMPTY);
				break;
			}
			case 8:
			{
				retval = new NamedValue("creation-date", new ConvertTarget());
				break;
			}
			case 9:
			{
				retval = new NamedValue("date", StringUtil.EMPTY);
				break;
			}
			case 10:
			{
				retval = new NamedValue("print-date", new ConvertTarget());
				break;
			}
			case 11:
			{
				retval = new NamedValue("template", new TemplateElement());
				break;
			}
			case 12:
			{
				retval = new NamedValue("auto-reload", new AutoReloadElement());
				break;
			}
			case 13:
			{
				retval = new NamedValue("hyperlink-behaviour", new HyperlinkBehaviourElement());
				break;
			}
			case 14:
			{
				retval = new NamedValue("language", StringUtil.EMPTY);
				break;
			}
			case 15:
			{
				retval = new NamedValue("editing-cycles", TypeChecker.getDefault(Long.TYPE));
				break;
			}
			case 16:
			{
				retval = new NamedValue("editing-duration", new TimeInterval());
				break;
			}
			case 17:
			{
				retval = new NamedValue("document-statistic", new DocumentStatisticElement());
				break;
			}
			case 18:
			{
				retval = new NamedValue("user-defined", new UserDefinedElement());
				break;
			}
			default:
			{
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
			}
		}
		// The append happens for every accepted name, including repeats, so asking twice for
		// "title" leaves two entries.
		this.elements.addItem(retval);
		return retval;
	}
	
	private void addAnyElement(AnyElement element)
	{
		this.anyElements.addItem(element);
	}
	
	/**
	 The element has no attributes to read.
	*/
	private void skipAttributes(XmlReader reader)
	{
	}
	
	/**
	 Initializes the instance.
	*/
	@Override
	protected void createChildren()
	{
		// readContent, writeContent and the helpers add to or iterate these two lists, so both
		// must exist before any of them runs.
		this.elements = new List<NamedValue>();
		this.anyElements = new List<AnyElement>();
	}
	
	/**
	 Adds nested element.
	 
	 @param namedValue The element.
	*/
	public final void addElement(NamedValue namedValue)
	{
		// No name or type check is made. A pair whose name is not in knownNames is stored but
		// skipped on write. A pair whose value does not fit the cast for its name, such as a
		// number under "title", fails with a cast error in writeContent.
		this.elements.addItem(namedValue);
	}
	
	/**
	 Parses nested content.
	 
	 @param reader The reader.
	*/
	@Override
	protected void readContent(XmlReader reader)
	{
		// The outer element's local name is kept so the loop can recognise its own closing tag
		// among the closing tags of its children.
		String nodeName = reader.getLocalName();
		skipAttributes(reader);
		
		// A self-closing outer element has no children, and reading on would move past this
		// element into whatever follows it.
		if (reader.isEmptyElement())
		{
			return;
		}
		
		while (reader.read())
		{
			if (reader.getNodeType() == 15 && StringUtil.areEqual(reader.getLocalName(), nodeName))
			{
				break;
			}
			// Text, whitespace and the closing tags of children fall through here. For a text
			// child such as title, its closing tag is met on a later pass and passed over by this
			// check.
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			
			int index = knownNames.getIndex(reader.getLocalName());
			// A self-closing text child has no text node to read, so it keeps its empty default.
			if (reader.isEmptyElement() && index >= 0 && index <= 16 && index != 11 && index != 12 && index != 13)
			{
				// createMetaElement already appends the default-valued pair, so no addItem
				// follows. Template, auto-reload, hyperlink-behaviour, document-statistic and
				// user-defined are left to the switch even when empty, and go to their reader
				// constructors.
				createMetaElement(reader.getLocalName());
				continue;
			}
			
			switch (index)
			{
				case 0:
				{
					// This read moves from the child's start tag to its text node, whose value
					// becomes the stored string. For a generator child holding the text Report,
					// the pair is ("generator", "Report").
					reader.read();
					this.elements.addItem(new NamedValue("generator", reader.getValue()));
					break;
				}
				case 1:
				{
					reader.read();
					this.elements.addItem(new NamedValue("title", reader.getValue()));
					break;
				}
				case 2:
				{
					reader.read();
					this.elements.addItem(new NamedValue("description", reader.getValue()));
					break;
				}
				case 3:
				{
					reader.read();
					this.elements.addItem(new NamedValue("subject", reader.getValue()));
					break;
				}
				case 4:
				{
					reader.read();
					this.elements.addItem(new NamedValue("keyword", reader.getValue()));
					break;
				}
				case 5:
				{
					reader.read();
					this.elements.addItem(new NamedValue("initial-creator", reader.getValue()));
					break;
				}
				case 6:
				{
					reader.read();
					this.elements.addItem(new NamedValue("creator", reader.getValue()));
					break;
				}
				case 7:
				{
					reader.read();
					this.elements.addItem(new NamedValue("printed-by", reader.getValue()));
					break;
				}
				case 8:
				{
					reader.read();
					// The date text is parsed with the invariant culture so the result does not
					// depend on the machine's locale settings.
					ConvertTarget target = ConvertTarget.parse(reader.getValue(), com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture(), 16).copy();
					this.elements.addItem(new NamedValue("creation-date", target.copy()));
					break;
				}
				case 9:
				{
					reader.read();
					this.elements.addItem(new NamedValue("date", reader.getValue()));
					break;
				}
				case 10:
				{
					reader.read();
					ConvertTarget target = ConvertTarget.parse(reader.getValue(), com.aspose.slides.internal.globalization.CultureInfo.getInvariantCulture(), 16).copy();
					this.elements.addItem(new NamedValue("print-date", target.copy()));
					break;
				}
				case 11:
				{
					// Structured children receive the reader positioned on their start tag, and
					// the resulting object itself is stored as the pair's value.
					TemplateElement target = new TemplateElement(reader);
					this.elements.addItem(new NamedValue("template", target));
					break;
				}
				case 12:
				{
					AutoReloadElement target = new AutoReloadElement(reader);
					this.elements.addItem(new NamedValue("auto-reload", target));
					break;
				}
				case 13:
				{
					HyperlinkBehaviourElement target = new HyperlinkBehaviourElement(reader);
					this.elements.addItem(new NamedValue("hyperlink-behaviour", target));
					break;
				}
				case 14:
				{
					reader.read();
					this.elements.addItem(new NamedValue("language", reader.getValue()));
					break;
				}
				case 15:
				{
					reader.read();
					// The mask keeps only the low 32 bits, so the stored long lies in 0 to
					// 4294967295 and is never negative. For example, a result of -1 becomes
					// 4294967295.
					long value = XmlValueConverter.parseUnsignedInt(reader.getValue()) & 4294967295L;
					this.elements.addItem(new NamedValue("editing-cycles", value));
					break;
				}
				case 16:
				{
					reader.read();
					// The duration text goes through parseDuration, and only its tick count is
					// carried into a new TimeInterval, which is the type writeContent later
					// unboxes for "editing-duration".
					TimeInterval ts = new TimeInterval(parseDuration(reader.getValue()).getTicks());
					this.elements.addItem(new NamedValue("editing-duration", ts.copy()));
					break;
				}
				case 17:
				{
					DocumentStatisticElement target = new DocumentStatisticElement(reader);
					this.elements.addItem(new NamedValue("document-statistic", target));
					break;
				}
				case 18:
				{
					UserDefinedElement target = new UserDefinedElement(reader);
					this.elements.addItem(new NamedValue("user-defined", target));
					break;
				}
				default:
				{
					// Any other element is kept as an AnyElement in the separate list so
					// writeContent can emit it again instead of dropping it.
					AnyElement anyElement = new AnyElement(reader);
					this.anyElements.addItem(anyElement);
					break;
				}
			}
		}
	}
	
	/**
	 Writes oneself to writer.
	 
	 @param prefix The prefix.
	 @param writer The writer.
	 @param name The name.
	*/
	@Override
	public void writeContent(String prefix, XmlWriter writer, String name)
	{
		// Children are written inside this start tag, which stays open until both lists have been
		// written.
		writer.writeStartElement(prefix, name, null);
		
		Iterator iterator = this.elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = (NamedValue)iterator.next();
				String itemName;
				String itemPrefix;
				String itemValue;
				// Each case either sets the prefix, name and text for the shared write after the
				// switch, or writes the item itself and uses continue to skip that shared write.
				switch (knownNames.getIndex(item.getName()))
				{
					case 0:
					{
						itemName = "generator";
						// Title, description, subject, creator, date and language use the dc
						// prefix. The other text-valued names use meta.
						itemPrefix = "meta";
						itemValue = (String)item.getValue();
						break;
					}
					case 1:
					{
						itemName = "title";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 2:
					{
						itemName = "description";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 3:
					{
						itemName = "subject";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 4:
					{
						itemName = "keyword";
						itemPrefix = "meta";
						itemValue = (String)item.getValue();
						break;
					}
					case 5:
					{
						itemName = "initial-creator";
						itemPrefix = "meta";
						itemValue = (String)item.getValue();
						break;
					}
					case 6:
					{
						itemName = "creator";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 7:
					{
						itemName = "printed-by";
						itemPrefix = "meta";
						itemValue = (String)item.getValue();
						break;
					}
					case 8:
					{
						itemName = "creation-date";
						// Date values are unboxed to ConvertTarget and formatted with a fixed
						// pattern, then written straight away under the meta prefix, so this case
						// never reaches the shared write.
						itemValue = XmlValueConverter.formatDateTime(TypeChecker.unbox(item.getValue(), ConvertTarget.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
						writeTextElement("meta", writer, itemName, itemValue, false);
						continue;
					}
					case 9:
					{
						itemName = "date";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 10:
					{
						itemName = "print-date";
						itemValue = XmlValueConverter.formatDateTime(TypeChecker.unbox(item.getValue(), ConvertTarget.class).copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK");
						writeTextElement("meta", writer, itemName, itemValue, false);
						continue;
					}
					case 11:
					{
						TemplateElement element = (TemplateElement)item.getValue();
						// Structured values write themselves under the meta prefix using the
						// stored name, which is the table entry that selected this case.
						element.writeContent("meta", writer, item.getName());
						continue;
					}
					case 12:
					{
						AutoReloadElement element = (AutoReloadElement)item.getValue();
						element.writeContent("meta", writer, item.getName());
						continue;
					}
					case 13:
					{
						HyperlinkBehaviourElement element = (HyperlinkBehaviourElement)item.getValue();
						element.writeContent("meta", writer, item.getName());
						continue;
					}
					case 14:
					{
						itemName = "language";
						itemPrefix = "dc";
						itemValue = (String)item.getValue();
						break;
					}
					case 15:
					{
						itemPrefix = "meta";
						itemName = "editing-cycles";
						// The long stored by readContent or by createMetaElement is unboxed and
						// formatted back to text.
						itemValue = XmlValueConverter.formatLong(TypeChecker.unbox(item.getValue(), Long.TYPE).longValue());
						break;
					}
					case 16:
					{
						itemName = "editing-duration";
						itemPrefix = "meta";
						itemValue = this.formatDuration(TypeChecker.unbox(item.getValue(), TimeInterval.class).copy());
						break;
					}
					case 17:
					{
						DocumentStatisticElement element = (DocumentStatisticElement)item.getValue();
						element.writeContent("meta", writer, item.getName());
						continue;
					}
					case 18:
					{
						UserDefinedElement element = (UserDefinedElement)item.getValue();
						element.writeContent("meta", writer, item.getName());
						continue;
					}
					default:
					{
						// Pairs whose names are not in knownNames can only come from addElement,
						// and they are dropped from the output without an error.
						continue;
					}
				}
				writeTextElement(itemPrefix, writer, itemName, itemValue, false);
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable. The finally block does
			// this even if a cast or write throws partway through the loop.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		
		// Unknown elements are written after every known one. An unknown child read between, say,
		// title and creator therefore ends up at the end of the saved block.
		Iterator anyIterator = this.anyElements.iterator();
		try
		{
			while (anyIterator.hasNext())
			{
				AnyElement anyElementItem = (AnyElement)anyIterator.next();
				anyElementItem.writeContent("", writer, "");
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(anyIterator, IDisposable.class))
			{
				((IDisposable)anyIterator).dispose();
			}
		}
		
		// Closes the element opened at the start, after both lists have been written.
		writer.writeEndElement();
	}
	
	/**
	 Resets the instance.
	*/
	@Override
	protected void reset()
	{
	}
	
	/**
	 Creates factories.
	*/
	@Override
	protected void initDelegates()
	{
		// Two delegates forward to private methods of this instance: the element factory to
		// createMetaElement, which appends the pair it builds, and the appender to addAnyElement.
		this.elementFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String name)
			{
				return MetaContent.this.createMetaElement(name);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddStrictElementInternal(System.String)";
			}
		};
		this.anyElementFactory = new UnsupportedOuterXmlElementData.AddUnsupportedOuterXmlDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AddAnyElementInternal()";
			}
		};
		this.anyElementAppender = new AnyElement.AnyElementAppender()
		{
			@Override
			public void append(AnyElement element)
			{
				MetaContent.this.addAnyElement(element);
			}
			
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_OfficeMetaContentElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
			}
		};
	}
	
	/**
	 Returns elements as array.
	 
	 @return The array.
	*/
	public final NamedValue[] toElementArray()
	{
		// Returns the pairs in insertion order with duplicates included. Unknown elements are not
		// part of the result.
		return this.elements.toArray(new NamedValue[0]);
	}
	
	/**
	 Represents delegate.
	*/
	public abstract static class ElementDelegate extends DelegateBase
	{
	}
	
	/**
	 Represents delegate that creates {@link MetaContent}.
	*/
	public abstract static class MetaContentCreator extends DelegateBase
	{
		/**
		 Creates the meta content.
		 
		 @return The meta content.
		*/
		public abstract MetaContent create();
	}
}
