/*
 * Holds one markup-compatibility alternate-content block in memory: optional Ignorable,
 * MustUnderstand and ProcessContent values, a list of ChoiceElement entries, at most one fallback,
 * and a map of namespace declarations to emit. When built from a reader, readContent first
 * captures attributes through readAttributes. It then parses Choice and Fallback children into
 * their own objects and skips anything else. Content can also be built in code through the factory
 * delegates made in initDelegates, which append choices or create the single fallback.
 * writeContent emits namespace declarations first, then the mc: attributes, then the choices and
 * finally the fallback.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.util.TypeCheck;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringOps;

import java.util.Iterator;
import com.aspose.slides.ms.System.Xml.XmlReaderCore;

public class AlternateContentElement extends ElementBase
{
	/**
	 * One table serves both lookups: indices 0 and 1 are the child element names checked in
	 * readContent, while 2 to 4 are the attribute names checked in readAttributes.
	 */
	private static final FormatNameTable ELEMENT_NAMES = new FormatNameTable("Choice", "Fallback", "Ignorable", "MustUnderstand", "ProcessContent");

	/**
	 * Prefix-to-URI pairs filled only through addNamespace; readAttributes skips xmlns attributes,
	 * so reading never adds entries here.
	 */
	private Dictionary<String, String> namespaces;

	private String ignorable;

	private String mustUnderstand;

	private String processContent;

	private List<ChoiceElement> choices;

	/**
	 * At most one from code: addFallback refuses a second, while readContent simply replaces the
	 * field when another Fallback child appears.
	 */
	private FallbackElementData fallback;

	private ChoiceElement.ChoiceFactory choiceFactory;

	private ChoiceElement.ChoiceAppender choiceAppender;

	private FallbackElementData.FallbackElementFactory fallbackFactory;

	private FallbackElementData.FallbackElementHandler fallbackSetter;

	public AlternateContentElement()
	{
		this.initialize();
	}

	public AlternateContentElement(XmlReader rdr)
	{
		this.load(rdr);
	}

	/**
	 * Backs the choice factory delegate: makes an empty ChoiceElement, appends it to choices and
	 * returns it so the caller can fill it in.
	 */
	private ChoiceElement addChoice()
	{
		ChoiceElement res = new ChoiceElement();
		this.choices.addItem(res);
		return res;
	}

	/**
	 * Backs the fallback factory delegate and throws if a fallback already exists, so code-built
	 * content keeps a single Fallback.
	 */
	private FallbackElementData addFallback()
	{
		if (this.fallback != null)
		{
			throw new Exception("Only one <fallback> element can be added.");
		}
		this.fallback = new FallbackElementData();
		return this.fallback;
	}

	private void readAttributes(XmlReader r)
	{
		while (r.nextAttribute())
		{
			if ("xmlns".equals(r.attrPrefix()))
			{
				continue;
			}
			// The local name is tried first; only if it matches none of indices 2 to 4 is the base
			// class's qualified name tried against the same cases.
			boolean found = true;
			switch (this.ELEMENT_NAMES.indexOf(r.attrLocalName()))
			{
				case 2:
					this.ignorable = r.attrValue();
					break;
				case 3:
					this.mustUnderstand = r.attrValue();
					break;
				case 4:
					this.processContent = r.attrValue();
					break;
				default:
					found = false;
					break;
			}
			if (found)
			{
				continue;
			}
			// second lookup by the name resolved through the base class
			switch (this.ELEMENT_NAMES.indexOf(this.getQualifiedName(r)))
			{
				case 2:
					this.ignorable = r.attrValue();
					break;
				case 3:
					this.mustUnderstand = r.attrValue();
					break;
				case 4:
					this.processContent = r.attrValue();
					break;
			}
		}

		// Moves the reader from the last attribute back to the element node, which readContent
		// needs before calling isSelfClosing and nextNode.
		r.returnToElement();
	}

	public final FallbackElementData getFallback()
	{
		return this.fallback;
	}

	@Override
	protected void reset()
	{
		this.namespaces = new Dictionary<String, String>();
		this.choices = new List<ChoiceElement>();
	}

	@Override
	protected void readContent(XmlReader r)
	{
		// Saved so the loop stops at the end tag carrying this element's own local name.
		String name = r.currentLocalName();
		this.readAttributes(r);
		// A self-closing element has no children, so returning here leaves choices empty and
		// fallback unset.
		if (r.isSelfClosing())
		{
			return;
		}
		// reads child nodes until the matching end element; after a skip no further read is done
		boolean next = false;
		while (next && !r.hasReachedEnd() || r.nextNode())
		{
			next = false;
			if (r.currentNodeType() != XmlReaderCore.END_ELEMENT || !StringOps.textEquals(r.currentLocalName(), name))
			{
				switch (r.currentNodeType())
				{
					case XmlReaderCore.ELEMENT:
						switch (this.ELEMENT_NAMES.indexOf(r.currentLocalName()))
						{
							case 0:
								// Each Choice child is parsed by ChoiceElement's reader
								// constructor and appended, so choices keep document order.
								ChoiceElement choise = new ChoiceElement(r);
								this.choices.addItem(choise);
								break;
							case 1:
								this.fallback = new FallbackElementData(r);
								break;
							default:
								r.skipSubtree();
								next = true;
								break;
						}
						continue;
					default:
						continue;
				}
			}
			break;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter w, String name)
	{
		w.writeStartElement(prefix, name, null);
		// An xmlns declaration is emitted only when the writer does not already resolve that URI
		// to the same prefix; e.g. key "p" with a URI the writer already maps to "p" is skipped,
		// so an inherited declaration is not repeated.
		Iterator iterator = this.namespaces.iterator();
		try
		{
			while (iterator.hasNext())
			{
				KeyValuePair item = (KeyValuePair) iterator.next();
				if (!StringOps.textEquals(w.lookupPrefix((String) item.getValue()), (String) item.getKey()))
				{
					w.writeQualifiedAttribute("xmlns", (String) item.getKey(), null, (String) item.getValue());
				}
			}
		}
		finally
		{
			// Disposing in finally releases a disposable iterator even if a write throws.
			if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		// All attributes must be written before the first child element is started, so these
		// attribute steps have to stay ahead of the choice loop.
		if (this.ignorable != null)
		{
			w.writeAttribute("mc:Ignorable", this.ignorable);
		}
		if (this.mustUnderstand != null)
		{
			w.writeAttribute("mc:MustUnderstand", this.mustUnderstand);
		}
		if (this.processContent != null)
		{
			w.writeAttribute("mc:ProcessContent", this.processContent);
		}
		// Choices are written in list order with prefix mc and local name Choice, whatever prefix
		// and name this element itself was given.
		Iterator choiceIterator = this.choices.iterator();
		try
		{
			while (choiceIterator.hasNext())
			{
				((ChoiceElement) choiceIterator.next()).writeContent("mc", w, "Choice");
			}
		}
		finally
		{
			if (TypeCheck.isInstanceOf(choiceIterator, IDisposable.class))
			{
				((IDisposable) choiceIterator).dispose();
			}
		}
		if (this.fallback != null)
		{
			this.fallback.writeContent("mc", w, "Fallback");
		}
		w.writeEndElement();
	}

	/**
	 * Registers a prefix/URI pair that writeContent declares on the element unless the writer
	 * already maps the URI to that prefix.
	 */
	public final void addNamespace(String prefix, String value)
	{
		this.namespaces.addItem(prefix, value);
	}

	@Override
	protected void initDelegates()
	{
		// Four delegates are created: the choice and fallback factories call addChoice and
		// addFallback on this instance, while the appender and setter only supply their identifier
		// strings.
		this.choiceFactory = new ChoiceElement.ChoiceFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddChoiceInternal()";
			}

			@Override
			public ChoiceElement createChoice()
			{
				return AlternateContentElement.this.addChoice();
			}
		};
		this.choiceAppender = new ChoiceElement.ChoiceAppender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AppendChoiceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_ChoiceElementData)";
			}
		};
		this.fallbackFactory = new FallbackElementData.FallbackElementFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.AddFallbackInternal()";
			}

			@Override
			public FallbackElementData invoke()
			{
				return AlternateContentElement.this.addFallback();
			}
		};
		this.fallbackSetter = new FallbackElementData.FallbackElementHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_AlternateContentElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.mc_CT_FallbackElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	public final ChoiceElement.ChoiceFactory getChoiceFactory()
	{
		return this.choiceFactory;
	}

	public final FallbackElementData.FallbackElementFactory getFallbackFactory()
	{
		return this.fallbackFactory;
	}

	/**
	 * Returns the current choices as an array.
	 */
	public final ChoiceElement[] getChoices()
	{
		return this.choices.toArray(new ChoiceElement[]{});
	}
}
