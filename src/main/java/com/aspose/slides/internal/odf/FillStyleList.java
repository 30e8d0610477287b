/*
 * Holds an ordered list of fill choices that is read from, and written back to, an XML element
 * whose children are the six fill kinds named in FILL_ELEMENT_NAMES. Each entry is a ColorChoice
 * that pairs the child element name with an object of the matching fill class. readContent builds
 * entries from a reader, and addFillProperties, reached through fillFactory, builds empty ones.
 * writeContent emits the entries in list order inside one wrapper element. The list is created
 * only in reset, so both ways of adding need reset to have run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlOutputWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

import java.util.Iterator;

public class FillStyleList extends ElementBase {
	/**
	 * Case numbers in the switches below follow the order of these names, so 0 is noFill and 5 is
	 * grpFill; reordering the table changes which fill class each name maps to.
	 */
	private static final FormatNameTable FILL_ELEMENT_NAMES = new FormatNameTable("noFill", "solidFill", "gradFill",
			"blipFill", "pattFill", "grpFill");

	private ColorChoice.ColorChoiceFactory fillFactory;

	public FillStyleList() {
		initialize();
	}

	public FillStyleList(XmlReader xmlReader) {
		load(xmlReader);
	}

	private List<ColorChoice> fills;

	/**
	 * Creates an empty fill of the named kind, appends it to fills and returns that same object
	 * for the caller to fill in; a name outside the table throws and adds nothing.
	 */
	private ColorChoice addFillProperties(String elementName) {
		ColorChoice fill;
		switch (FILL_ELEMENT_NAMES.indexOf(elementName)) {
		case 0: {
			fill = new ColorChoice("noFill", new NoFill());
			break;
		}
		case 1: {
			fill = new ColorChoice("solidFill", new SolidColorFill());
			break;
		}
		case 2: {
			fill = new ColorChoice("gradFill", new GradientFill());
			break;
		}
		case 3: {
			fill = new ColorChoice("blipFill", new BlipFillProperties());
			break;
		}
		case 4: {
			fill = new ColorChoice("pattFill", new PatternFill());
			break;
		}
		case 5: {
			fill = new ColorChoice("grpFill", new ColorEmptyElement());
			break;
		}
		default:
			throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
		}

		this.fills.addItem(fill);
		return fill;
	}

	public final ColorChoice.ColorChoiceFactory getFillFactory() {
		return fillFactory;
	}
	
	public final ColorChoice[] getFills() {
		return fills.toArray(new ColorChoice[0]);
	}

	@Override
	protected void createChildren() {
	}

	@Override
	protected void initDelegates() {
		// The factory forwards to addFillProperties, so every fill it creates also lands in fills;
		// getDelegateId returns a fixed identifier string.
		this.fillFactory = new ColorChoice.ColorChoiceFactory() {

			@Override
			public ColorChoice invoke(String elementName) {
				return addFillProperties(elementName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FillStyleListElementData.AddFillPropertiesInternal(System.String)";
			}
		};
	}

	@Override
	protected void reset() {
		this.fills = new List<ColorChoice>();
	}

	@Override
	protected void readContent(XmlReader xmlReader) {
		String name = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement()) {
			return;
		}
		// after a skip the reader already stands on the next node
		boolean skip = false;
		// When skip is true and the reader is not at end of file, read() is not called, so the
		// node that skip() left is examined next; at end of file the condition falls through to
		// read(), which ends the loop once nothing remains.
		while (skip && !xmlReader.isEof() || xmlReader.read()) {
			skip = false;
			int t = xmlReader.getNodeType();
			// 15: end element
			if (t == 15 && StringUtil.areEqual(xmlReader.getLocalName(), name))
				break;
			// 1: element
			if (t != 1)
				continue;

			ColorChoice fillProperties = null;
			switch (FILL_ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
			case 0: {
				NoFill o = new NoFill(xmlReader);
				fillProperties = new ColorChoice("noFill", o);
				break;
			}
			case 1: {
				SolidColorFill o = new SolidColorFill(xmlReader);
				fillProperties = new ColorChoice("solidFill", o);
				break;
			}
			case 2: {
				GradientFill o = new GradientFill(xmlReader);
				fillProperties = new ColorChoice("gradFill", o);
				break;
			}
			case 3: {
				BlipFillProperties o = new BlipFillProperties(xmlReader);
				fillProperties = new ColorChoice("blipFill", o);
				break;
			}
			case 4: {
				PatternFill o = new PatternFill(xmlReader);
				fillProperties = new ColorChoice("pattFill", o);
				break;
			}
			case 5: {
				ColorEmptyElement o = new ColorEmptyElement(xmlReader);
				fillProperties = new ColorChoice("grpFill", o);
				break;
			}
			default:
				// Unknown children are skipped whole, subtree included, and add nothing to fills.
				skip = true;
				xmlReader.skip();
				continue;
			}

			// Fills are appended in document order, so writeContent reproduces the order they were
			// read in.
			this.fills.addItem(fillProperties);
		}
	}

	@Override
	public void writeContent(String ns, XmlWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		Iterator<ColorChoice> iterator = this.fills.iterator();
		try {
			while (iterator.hasNext()) {
				ColorChoice fill = iterator.next();
				// Each cast relies on the name matching the value's class, which addFillProperties
				// and readContent always pair correctly; an entry whose name is outside the table
				// writes nothing.
				switch (FILL_ELEMENT_NAMES.indexOf(fill.getName())) {
				case 0: {
					NoFill fp = (NoFill) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				case 1: {
					SolidColorFill fp = (SolidColorFill) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				case 2: {
					GradientFill fp = (GradientFill) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				case 3: {
					BlipFillProperties fp = (BlipFillProperties) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				case 4: {
					PatternFill fp = (PatternFill) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				case 5: {
					ColorEmptyElement fp = (ColorEmptyElement) fill.getValue();
					fp.writeContent("a", writer, fill.getName());
					break;
				}
				}
			}
		} finally {
			// Runs even when a write throws, and disposes the iterator only if it implements
			// IDisposable.
			if (TypeChecker.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	private void readAttributes(XmlReader xmlReader) {
	}
}
