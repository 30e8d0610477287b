/*
 * Models a lock element made of ten boolean lock attributes plus an optional extLst child.
 * readContent first reads the attributes into the flags, then walks the children and keeps only
 * extLst. writeContent writes back each flag that is set, followed by the extLst. The extLst can
 * also be filled through the two delegates built in initDelegates, one that creates it once and
 * one that assigns it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ContentPartLocks extends ElementBase
{
	/**
	 * Index 0 is a child element name, used only by readContent. Indices 1 to 10 are attribute
	 * names used by readAttributes, so an attribute named extLst matches no case and is ignored.
	 */
	private static final FormatNameTable knownAttributes =
		new FormatNameTable("extLst", "noGrp", "noSelect", "noRot", "noChangeAspect", "noMove", "noResize",
			"noEditPoints", "noAdjustHandles", "noChangeArrowheads", "noChangeShapeType");

	public abstract static class ContentPartLocksSetter extends Delegate
	{
		public abstract String getDelegateId();
	}

	public abstract static class ContentPartLocksAdder extends Delegate
	{
		public abstract String getDelegateId();
	}

	/**
	 * Each flag is cleared to false by reset and is written only when true.
	 */
	private boolean noEditPoints;
	private boolean noAdjustHandles;
	private boolean noChangeArrowheads;
	private boolean noGroup;
	private boolean noChangeShapeType;
	private boolean noRotate;
	private boolean noSelect;
	private boolean noChangeAspect;
	private boolean noMove;
	private boolean noResize;
	private ExtLst extLst;
	private ExtLstHolder.ExtLstSetter setExtLstDelegate;

	private ExtLstHolder.ExtLstFactory addExtLstDelegate;

	public ContentPartLocks()
	{
		initialize();
	}

	public ContentPartLocks(XmlReader reader)
	{
		load(reader);
	}

	/**
	 * Replaces any held list without a check. The value must be an ExtLst, or the cast throws
	 * ClassCastException.
	 */
	private void setExtLstInternal(ExtLstHolder value)
	{
		this.extLst = ((ExtLst)value);
	}

	/**
	 * Creates the extension list only once: a second call while one is held throws. readContent
	 * and setExtLstInternal, by contrast, simply replace it.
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
		// Walks every attribute of the current element and passes over namespace declarations that
		// carry the xmlns prefix.
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean read = true;
			// First tries the plain name. If no lock matches, the second switch retries with the
			// name from getQualifiedName, and a name that matches neither is ignored.
			switch (knownAttributes.indexOf(reader.getName()))
			{
				case 1:
					// Each value is parsed with XmlConvert.toBoolean, so the spellings it accepts
					// and its behaviour on bad input are those of that call.
					this.noGroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 2:
					this.noSelect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					this.noRotate = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5:
					this.noMove = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6:
					this.noResize = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					this.noEditPoints = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					this.noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					this.noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
					break;
				case 10:
					this.noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
					break;
				default:
					read = false;
					break;
			}
			if (read)
			{
				continue;
			}
			switch (knownAttributes.indexOf(getQualifiedName(reader)))
			{
				case 1:
					this.noGroup = XmlConvert.toBoolean(reader.getValue());
					break;
				case 2:
					this.noSelect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 3:
					this.noRotate = XmlConvert.toBoolean(reader.getValue());
					break;
				case 4:
					this.noChangeAspect = XmlConvert.toBoolean(reader.getValue());
					break;
				case 5:
					this.noMove = XmlConvert.toBoolean(reader.getValue());
					break;
				case 6:
					this.noResize = XmlConvert.toBoolean(reader.getValue());
					break;
				case 7:
					this.noEditPoints = XmlConvert.toBoolean(reader.getValue());
					break;
				case 8:
					this.noAdjustHandles = XmlConvert.toBoolean(reader.getValue());
					break;
				case 9:
					this.noChangeArrowheads = XmlConvert.toBoolean(reader.getValue());
					break;
				case 10:
					this.noChangeShapeType = XmlConvert.toBoolean(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element, so that isEmptyElement and
		// read in readContent act on the element itself.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only the flags are reset; extLst keeps whatever it held.
		this.noGroup = false;
		this.noSelect = false;
		this.noRotate = false;
		this.noChangeAspect = false;
		this.noMove = false;
		this.noResize = false;
		this.noEditPoints = false;
		this.noAdjustHandles = false;
		this.noChangeArrowheads = false;
		this.noChangeShapeType = false;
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
				// Only extLst (index 0) is a known child. A later extLst replaces an earlier one,
				// because it is assigned directly rather than through addExtLstInternal.
				switch (knownAttributes.indexOf(reader.getLocalName()))
				{
					case 0:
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
		// Flags are written only when true, so each written value is always 1 and a false flag is
		// omitted. For example, if noRot and noMove are set, the output is noRot="1" noMove="1" in
		// this fixed order, whatever order they were read in.
		if (noGroup)
		{
			writer.writeAttributeString("noGrp", noGroup ? "1" : "0");
		}
		if (noSelect)
		{
			writer.writeAttributeString("noSelect", noSelect ? "1" : "0");
		}
		if (noRotate)
		{
			writer.writeAttributeString("noRot", noRotate ? "1" : "0");
		}
		if (noChangeAspect)
		{
			writer.writeAttributeString("noChangeAspect", noChangeAspect ? "1" : "0");
		}
		if (noMove)
		{
			writer.writeAttributeString("noMove", noMove ? "1" : "0");
		}
		if (noResize)
		{
			writer.writeAttributeString("noResize", noResize ? "1" : "0");
		}
		if (noEditPoints)
		{
			writer.writeAttributeString("noEditPoints", noEditPoints ? "1" : "0");
		}
		if (noAdjustHandles)
		{
			writer.writeAttributeString("noAdjustHandles", noAdjustHandles ? "1" : "0");
		}
		if (noChangeArrowheads)
		{
			writer.writeAttributeString("noChangeArrowheads", noChangeArrowheads ? "1" : "0");
		}
		if (noChangeShapeType)
		{
			writer.writeAttributeString("noChangeShapeType", noChangeShapeType ? "1" : "0");
		}
		// The extension list goes after all attributes and under the a14 prefix, regardless of the
		// prefix passed in.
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
		// Exposes addExtLstInternal, with its once-only check, and setExtLstInternal to code that
		// holds only the delegate.
		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.AddExtLstInternal()";
			}

			@Override
			public ExtLstHolder create()
			{
				return ContentPartLocks.this.addExtLstInternal();
			}
		};

		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a14_CT_ContentPartLockingElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}

			@Override
			public void assign(ExtLstHolder value)
			{
				ContentPartLocks.this.setExtLstInternal(value);
			}
		};
	}
}
