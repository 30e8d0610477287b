/*
 * Models ink content-part properties: an isComment attribute, an optional cpLocks child parsed
 * into ContentPartLocks, and an optional extLst. readContent reads the attribute, then keeps the
 * two known children and skips the rest. writeContent writes the attribute only when it differs
 * from its default, then writes cpLocks and extLst under the a14 prefix. The extLst can also be
 * created or assigned through delegates made in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

public class NonVisualInkProperties extends ElementBase
{
	/**
	 * Indices 0 and 1 name child elements and are matched only in readContent. Index 2 names the
	 * attribute and is matched only in readAttributes.
	 */
	private static final FormatNameTable cpLocksNames =
		new FormatNameTable("cpLocks", "extLst", "isComment");

	public abstract static class CpLocksSetter extends Delegate
	{
	}

	public abstract static class CpLocksAdder extends Delegate
	{
	}

	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	private boolean isComment;
	private ExtLst extLst;
	private ContentPartLocks contentPartLocks;
	private ContentPartLocks.ContentPartLocksAdder addCpLocksDelegate;
	private ContentPartLocks.ContentPartLocksSetter setCpLocksDelegate;
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;

	public NonVisualInkProperties()
	{
		initialize();
	}

	public NonVisualInkProperties(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * The value must be an ExtLst, or the cast throws.
	 */
	private void setExtLstInternal(ExtLstHolder value)
	{
		this.extLst = ((ExtLst)value);
	}

	/**
	 * Throws on a second call while a list is held. readContent and setExtLstInternal instead
	 * replace it.
	 */
	private ExtLstHolder addExtLstInternal()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtLst();
		return extLst;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean read = true;
			// The plain name is tried first, then the name from getQualifiedName. Anything else,
			// including cpLocks or extLst used as attributes, is ignored.
			switch (cpLocksNames.indexOf(reader.getName()))
			{
				case 2:
					this.isComment = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					read = false;
					break;
			}
			if (read)
			{
				continue;
			}
			switch (cpLocksNames.indexOf(getQualifiedName(reader)))
			{
				case 2:
					this.isComment = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		// Puts the reader back on the element before readContent checks isEmptyElement.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// isComment defaults to true, and it is the only field reset here; the children keep their
		// values.
		this.isComment = true;
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		String root = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		nextNode:
		while (true)
		{
			// after skip() the reader already stands on the next node, so it is not read again
			boolean skipped = false;
			while ((skipped && !reader.isEOF()) || reader.read())
			{
				if (reader.getNodeType() == 15 && StringExtensions.areEqual(reader.getLocalName(), root))
				{
					return;
				}
				if (reader.getNodeType() != 1)
				{
					continue nextNode;
				}
				// A repeated cpLocks or extLst replaces the earlier one, and each child
				// constructor consumes its own subtree.
				switch (cpLocksNames.indexOf(reader.getLocalName()))
				{
					case 0:
						this.contentPartLocks = new ContentPartLocks(reader);
						continue nextNode;
					case 1:
						this.extLst = new ExtLst(reader);
						continue nextNode;
					default:
						reader.skip();
						break;
				}
				skipped = true;
			}
			return;
		}
	}

	@Override
	public void writeContent(String prefix, XmlWriter writer, String rootName)
	{
		writer.writeStartElement(prefix, rootName, null);
		// Because the default is true, the attribute is written only when false, so its written
		// value is always 0.
		if (!isComment)
		{
			writer.writeAttributeString("isComment", isComment ? "1" : "0");
		}
		// Children are written in a fixed order, cpLocks before extLst, whatever order they were
		// read in.
		if (contentPartLocks != null)
		{
			contentPartLocks.writeContent("a14", writer, "cpLocks");
		}
		if (extLst != null)
		{
			extLst.writeContent("a14", writer, "extLst");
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
		// These two delegates carry only their id strings.
		addCpLocksDelegate = new ContentPartLocks.ContentPartLocksAdder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddCpLocksInternal()";
			}
		};

		setCpLocksDelegate = new ContentPartLocks.ContentPartLocksSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetCpLocksInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData)";
			}
		};

		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.AddExtLstInternal()";
			}

			@Override
			public ExtLstHolder create()
			{
				return NonVisualInkProperties.this.addExtLstInternal();
			}
		};

		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_NonVisualInkContentPartPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void assign(ExtLstHolder value)
			{
				NonVisualInkProperties.this.setExtLstInternal(value);
			}
		};
	}
}
