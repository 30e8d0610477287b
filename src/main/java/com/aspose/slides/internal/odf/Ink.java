/*
 * Reads and writes an InkML ink element: an optional documentID attribute plus an ordered mix of
 * seven kinds of child. Each child is kept in a ColorChoice that pairs its element name with its
 * object. One name table drives reading, the factory path and writing alike, so a child's stored
 * name decides how it is parsed and which writeContent is called. Children come from readContent,
 * from addElement, or from the factory that calls createElement. Writing replays the list in order
 * under the InkML namespace with the inkml prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class Ink extends ElementBase
{
	/**
	 * Indexes 0 to 6 are child element names and index 7 is the documentID attribute. Every switch
	 * below depends on this order, so a new entry must go at the end, or all the case numbers must
	 * shift.
	 */
	private static final FormatNameTable elementNameKeys = new FormatNameTable("definitions", "context", "trace",
			"traceGroup", "traceView", "annotation", "annotationXML", "documentID");

	/**
	 * Stays null unless the attribute was read; while it is null, writeContent leaves the
	 * attribute out.
	 */
	private String documentId;

	/**
	 * Made in reset rather than createChildren; the order of the entries is the order in which the
	 * children are written.
	 */
	private List<ColorChoice> elements;
	public final ColorChoice[] getElements()
	{
		List<ColorChoice> StructHack = elements;
		return StructHack.toArray(new ColorChoice[0]);
	}

	private ColorChoice.ColorChoiceFactory elementFactory;

	public Ink()
	{
		initialize();
	}

	public Ink(XmlReader context)
	{
		load(context);
	}

	/**
	 * Appends the entry as given. An entry whose name is not one of the seven child names is kept,
	 * but it writes nothing.
	 */
	public final void addElement(ColorChoice value)
	{
		elements.addItem(value);
	}

	@Override
	protected void initDelegates()
	{
		elementFactory = new ColorChoice.ColorChoiceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.InkElementData.AddinkInternal(System.String)";
			}

			@Override
			public ColorChoice invoke(String elementName)
			{
				return Ink.this.createElement(elementName);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void reset()
	{
		elements = new List<ColorChoice>();
	}

	/**
	 * Example: "trace" gives index 2, so a ColorChoice named trace that wraps a new Trace is
	 * appended and returned for the caller to fill in. "documentID" gives 7 and, like any unknown
	 * name, reaches default and throws.
	 */
	private ColorChoice createElement(String elementName)
	{
		ColorChoice result = null;
		switch (elementNameKeys.indexOf(elementName))
		{
			case 0:
				result = new ColorChoice("definitions", new DefinitionsElement());
				break;
			case 1:
				result = new ColorChoice("context", new ContextElement());
				break;
			case 2:
				result = new ColorChoice("trace", new Trace());
				break;
			case 3:
				result = new ColorChoice("traceGroup", new TraceGroup());
				break;
			case 4:
				result = new ColorChoice("traceView", new TraceView());
				break;
			case 5:
				result = new ColorChoice("annotation", new Annotation());
				break;
			case 6:
				result = new ColorChoice("annotationXML", new AnnotationXml());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
						StringUtil.concat("Wrong element: ", elementName));
		}

		elements.addItem(result);

		return result;
	}

	private void parseAttributes(XmlReader context)
	{
		while (context.moveToNextAttribute())
		{
			if ("xmlns".equals(context.getPrefix()))
			{
				continue;
			}

			boolean lineStarts = true;

			// documentID is the only attribute read; the plain name is tried first, then
			// getQualifiedName.
			if (elementNameKeys.indexOf(context.getName()) == 7)
			{
				documentId = context.getValue();
				lineStarts = false;
			}

			if (lineStarts)
			{
				if (elementNameKeys.indexOf(getQualifiedName(context)) == 7)
				{
					documentId = context.getValue();
				}
			}
		}

		context.moveToElement();
	}

	// <summary>
	// Reads the XML element.
	// </summary>
	@Override
	protected void readContent(XmlReader context)
	{
		// Reused for both the child names and the end tag name.
		String elementName = "";

		String startElementName = context.getLocalName();

		parseAttributes(context);

		if (context.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so no read is needed then.
		boolean skipRead = false;
		while ((skipRead && !context.isEOF()) || context.read())
		{
			skipRead = false;

			switch (context.getNodeType())
			{
				case 1:
					{
						elementName = context.getLocalName();

						switch (elementNameKeys.indexOf(elementName))
						{
							case 0:
								{
									DefinitionsElement tmpValueDefinitions = new DefinitionsElement(context);
									// Each child is parsed by its own reader constructor and
									// wrapped under the same name that writeContent later switches
									// on.
									elements.addItem(new ColorChoice("definitions", tmpValueDefinitions));
								}
								break;
							case 1:
								{
									ContextElement tmpValueContext = new ContextElement(context);
									elements.addItem(new ColorChoice("context", tmpValueContext));
								}
								break;
							case 2:
								{
									Trace tmpValueTrace = new Trace(context);
									elements.addItem(new ColorChoice("trace", tmpValueTrace));
								}
								break;
							case 3:
								{
									TraceGroup tmpValueTraceGroup = new TraceGroup(context);
									elements.addItem(new ColorChoice("traceGroup", tmpValueTraceGroup));
								}
								break;
							case 4:
								{
									TraceView tmpValueTraceView = new TraceView(context);
									elements.addItem(new ColorChoice("traceView", tmpValueTraceView));
								}
								break;
							case 5:
								{
									Annotation tmpValueAnnotation = new Annotation(context);
									elements.addItem(new ColorChoice("annotation", tmpValueAnnotation));
								}
								break;
							case 6:
								{
									AnnotationXml tmpValueAnnotationXML = new AnnotationXml(context);
									elements.addItem(new ColorChoice("annotationXML", tmpValueAnnotationXML));
								}
								break;
							default:
								{
									context.skip();
									skipRead = true;
									// Here continue does the same as break would, since both lead
									// to the next loop pass with skipRead set.
									continue;
								}
						}

					}
					break;
				case 15:
					{
						elementName = context.getLocalName();
						if (StringUtil.areEqual(elementName, startElementName))
						{
							return;
						}
					}
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter context, final String elementName)
	{
		context.writeStartElement("inkml", elementName, "http://www.w3.org/2003/InkML");
		if (documentId != null)
			context.writeAttributeString("documentID", documentId);

		Iterator iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ColorChoice v = (ColorChoice) iterator.next();
				String str = v.getName();

				// The stored name, not the runtime type, picks the cast, so each value must be of
				// the type that belongs to its name. A name outside 0 to 6 matches no case, and
				// its entry is passed over.
				switch (elementNameKeys.indexOf(str))
				{
					case 0:
						((DefinitionsElement) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 1:
						((ContextElement) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 2:
						((Trace) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 3:
						((TraceGroup) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 4:
						((TraceView) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 5:
						((Annotation) v.getValue()).writeContent("inkml", context, v.getName());
						break;
					case 6:
						((AnnotationXml) v.getValue()).writeContent("inkml", context, v.getName());
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// runs even if a child's write throws.
			if (TypeUtil.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		context.writeEndElement();
	}
}
