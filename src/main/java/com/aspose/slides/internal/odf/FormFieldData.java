/*
 * Holds the ordered child elements of a form-field data element as a list of name/value pairs,
 * reads them from an XML reader and writes them back in the same order. readContent walks the
 * element's children and builds one typed object for each name found in childNames, skipping any
 * other element. writeContent replays the list, using each pair's name to cast the value back and
 * write it under the "w" prefix. createChild, reached through childFactory, builds an empty child
 * of the type that matches a name and appends it to the same list. reset has to give elements a
 * list before either path adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xml.PartXmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.PartXmlReader;

import java.util.Iterator;

public class FormFieldData extends ElementBase
{
	/**
	 * Order matters here: createChild, readContent and writeContent all switch on the position
	 * that indexOf returns, so case 0 is "name" and case 9 is "textInput". Inserting or reordering
	 * a name shifts every case.
	 */
	private static final FormatNameTable childNames = new FormatNameTable(new String[] { "name", "enabled", "calcOnExit", "entryMacro", "exitMacro", "helpText", "statusText", "checkBox", "ddList", "textInput" });
	/**
	 * Pairs are kept in document order. Duplicates are kept too, so two "name" children that are
	 * read in give two entries, and both are written out.
	 */
	private List<NamedValue> elements;
	private NamedValue.CreateNamedValueDelegate childFactory;

	public FormFieldData()
	{
		initialize();
	}

	public FormFieldData(XmlReader r)
	{
		load(r);
	}

	/**
	 * Builds a default-constructed child for localName, appends it to elements and returns that
	 * same pair, so the caller edits the stored object. A name outside childNames falls through
	 * every case to the exception; for example, "foo" gives the message "Wrong element: foo".
	 */
	private NamedValue createChild(String localName)
	{
		switch (childNames.indexOf(localName))
		{
			case 0:
			{
				NamedValue namedValue = new NamedValue("name", new Name());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 1:
			{
				NamedValue namedValue = new NamedValue("enabled", new DirtyAwareElement());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 2:
			{
				NamedValue namedValue = new NamedValue("calcOnExit", new DirtyAwareElement());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 3:
			{
				NamedValue namedValue = new NamedValue("entryMacro", new MacroName());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 4:
			{
				NamedValue namedValue = new NamedValue("exitMacro", new MacroName());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 5:
			{
				NamedValue namedValue = new NamedValue("helpText", new HelpText());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 6:
			{
				NamedValue namedValue = new NamedValue("statusText", new StatusText());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 7:
			{
				NamedValue namedValue = new NamedValue("checkBox", new FFCheckBoxElementData());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 8:
			{
				NamedValue namedValue = new NamedValue("ddList", new FFDDListElementData());
				elements.addItem(namedValue);
				return namedValue;
			}

			case 9:
			{
				NamedValue namedValue = new NamedValue("textInput", new TextInput());
				elements.addItem(namedValue);
				return namedValue;
			}
		}
		throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat("Wrong element: ", localName));
	}

	private void readAttributes(XmlReader r)
	{

	}

	@Override
	protected void reset()
	{
		// Starts an empty list. createChild and readContent both append to it, so it must exist
		// before either of them runs.
		elements = new List<NamedValue>();
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// Captured before the reader moves on, because the loop below stops at a node of type 15
		// whose local name equals this value.
		String endName = r.getLocalName();
		readAttributes(r);
		// A self-closing element has no children, so the list stays as it was before this call.
		if (r.isEmptyElement())
		{
			return;
		}
		// The loop ends when read() returns false or when it reaches a type-15 node named endName.
		// After a skip, it tests the node that skip() left behind instead of reading again.
		boolean isSkipReading = false;
		// after a skip the reader already stands on the following node
		while (((isSkipReading && !r.isEof()) || r.read()) && (r.getNodeType() != 15 || !StringExtensions.areEqual(r.getLocalName(), endName)))
		{
			isSkipReading = false;
			// Only nodes of type 1 are dispatched by name; every other node kind is passed over.
			if (r.getNodeType() != 1)
			{
				continue;
			}
			// Each recognised child is built from the reader by the constructor of its own type
			// and appended under its table name. For example, children name, foo, checkBox yield
			// the entries [name, checkBox].
			switch (childNames.indexOf(r.getLocalName()))
			{
				case 0:
					Name name = new Name(r);
					elements.addItem(new NamedValue("name", name));
					break;

				case 1:
					DirtyAwareElement enabled = new DirtyAwareElement(r);
					elements.addItem(new NamedValue("enabled", enabled));
					break;

				case 2:
					DirtyAwareElement calcOnExit = new DirtyAwareElement(r);
					elements.addItem(new NamedValue("calcOnExit", calcOnExit));
					break;

				case 3:
					MacroName entryMacro = new MacroName(r);
					elements.addItem(new NamedValue("entryMacro", entryMacro));
					break;

				case 4:
					MacroName exitMacro = new MacroName(r);
					elements.addItem(new NamedValue("exitMacro", exitMacro));
					break;

				case 5:
					HelpText helpText = new HelpText(r);
					elements.addItem(new NamedValue("helpText", helpText));
					break;

				case 6:
					StatusText statusText = new StatusText(r);
					elements.addItem(new NamedValue("statusText", statusText));
					break;

				case 7:
					FFCheckBoxElementData checkBox = new FFCheckBoxElementData(r);
					elements.addItem(new NamedValue("checkBox", checkBox));
					break;

				case 8:
					FFDDListElementData ddList = new FFDDListElementData(r);
					elements.addItem(new NamedValue("ddList", ddList));
					break;

				case 9:
					TextInput textInput = new TextInput(r);
					elements.addItem(new NamedValue("textInput", textInput));
					break;

				default:
					// Unknown children are skipped together with their subtree. The flag makes the
					// next loop test use the node that skip() left the reader on, rather than
					// reading past it.
					r.skip();
					isSkipReading = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter w, String localName)
	{
		// Children are always written with the "w" prefix, whatever prefix this element was given.
		w.writeStartElement(prefix, localName, null);
		Iterator iterator = elements.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = (NamedValue)iterator.next();
				// The name selects the cast. readContent and createChild always pair each name
				// with the type its case builds, so the cast matches for every entry these methods
				// added.
				switch (childNames.indexOf(item.getName()))
				{
					case 0:
						Name name = (Name)item.getValue();
						name.writeContent("w", w, item.getName());
						break;

					case 1:
						DirtyAwareElement enabled = (DirtyAwareElement)item.getValue();
						enabled.writeContent("w", w, item.getName());
						break;

					case 2:
						DirtyAwareElement calcOnExit = (DirtyAwareElement)item.getValue();
						calcOnExit.writeContent("w", w, item.getName());
						break;

					case 3:
						MacroName entryMacro = (MacroName)item.getValue();
						entryMacro.writeContent("w", w, item.getName());
						break;

					case 4:
						MacroName exitMacro = (MacroName)item.getValue();
						exitMacro.writeContent("w", w, item.getName());
						break;

					case 5:
						HelpText helpText = (HelpText)item.getValue();
						helpText.writeContent("w", w, item.getName());
						break;

					case 6:
						StatusText statusText = (StatusText)item.getValue();
						statusText.writeContent("w", w, item.getName());
						break;

					case 7:
						FFCheckBoxElementData checkBox = (FFCheckBoxElementData)item.getValue();
						checkBox.writeContent("w", w, item.getName());
						break;

					case 8:
						FFDDListElementData ddList = (FFDDListElementData)item.getValue();
						ddList.writeContent("w", w, item.getName());
						break;

					case 9:
						TextInput textInput = (TextInput)item.getValue();
						textInput.writeContent("w", w, item.getName());
						break;
				}
			}
		}
		finally
		{
			// Releases the iterator only when it also implements IDisposable, and does so even if
			// writing a child throws.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		w.writeEndElement();
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Wraps createChild so that a holder of only the delegate can add children. getDelegateId
		// returns a fixed identifier string that names the operation.
		childFactory = new NamedValue.CreateNamedValueDelegate()
		{
			@Override
			public NamedValue invoke(String localName)
			{
				return createChild(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_FFDataElementData.AddFormFieldPropertyInternal(System.String)";
			}
		};
	}
}
