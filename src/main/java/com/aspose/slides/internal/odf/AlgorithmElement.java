/*
 * Models an algorithm element: a type attribute converted through AlgorithmTypeConverter, an
 * unsigned 32-bit rev attribute, an ordered list of param children and one extLst child.
 * readContent parses the attributes, then builds a ParamElement or ExtLst from the reader for each
 * matching child and skips anything else. writeContent always writes type, writes rev only when it
 * is non-zero, then writes the params in order and the extLst if present. The delegates built in
 * initDelegates give an outside route to the extLst, through createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlConvert;

import java.util.Iterator;

public class AlgorithmElement extends ElementBase
{
	public AlgorithmElement()
	{
		super();
		initialize();
	}
	
	public AlgorithmElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		load(reader);
	}
	
	/**
	 * One table serves both passes. Indices 0 and 1 (param, extLst) are child element names and 2
	 * and 3 (type, rev) are attribute names, so each switch handles only its own range.
	 */
	private static final FormatNameTable childNames = new FormatNameTable(
		    "param",
		    "extLst",
		    "type",
		    "rev");
	
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;
	
	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	
	private int type;
	
	private List<ParamElement> params;
	
	private long rev;
	
	private ExtLst extLst;
	
	private ParamElement.ElementFactory addParamDelegate;
	
	private ParamElement.ElementHandler appendParamDelegate;
	
	private void setExtLst(ExtLstHolder value)
	{
		
		// The cast throws ClassCastException for any ExtLstHolder that is not an
		// ExtLst.
		extLst = (ExtLst)value;
	}
	
	/**
	 * Reads the attributes despite its name. type and rev are matched by local name and, failing
	 * that, by getQualifiedName(reader); attributes with the xmlns prefix, and unknown ones, are
	 * ignored. For rev="5" the masked value is 5, and any result stays within 0 to 4294967295.
	 */
	private void parseChildren(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			String text = reader.getPrefix();
			if ("xmlns".equals(text))
			{
				continue;
			}
			boolean result = false;
			boolean result2 = false;
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 2:
					type = AlgorithmTypeConverter.fromXml(reader.getValue());
					result2 = true;
					break;
				case 3:
					rev = 0xFFFFFFFFL & XmlConvert.toUInt32(reader.getValue());
					result2 = true;
					break;
			}
			// result2 records a match in the first switch and is carried into result, which
			// decides whether the qualified-name lookup runs.
			if (result2)
			{
				result = true;
			}
			if (result)
			{
				continue;
			}
			switch (childNames.indexOf(getQualifiedName(reader)))
			{
				case 2:
					type = AlgorithmTypeConverter.fromXml(reader.getValue());
					break;
				case 3:
					rev = 0xFFFFFFFFL & XmlConvert.toUInt32(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}
	
	/**
	 * Creates the extLst on request and stores it, so later writes include it; a second request
	 * throws rather than replacing the first list.
	 */
	private ExtLstHolder createExtLst()
	{
		
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		ExtLst extensionList = new ExtLst();
		extLst = extensionList;
		ExtLst result = extensionList;
		
		return result;
	}
	
	@Override
	protected void reset()
	{
		
		// Defaults are type 0 and rev 0, and a rev of 0 also makes writeContent omit the
		// attribute. extLst is not cleared here.
		type = 0;
		rev = 0L;
		params = new List<com.aspose.slides.internal.odf.ParamElement>();
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		
		String elementQName = reader.getName();
		
		parseChildren(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element leaves the reader on the following node, so it is not read again
		boolean skipped = false;
		while ((skipped && !reader.isEOF()) || reader.read())
		{
			if (reader.getNodeType() == 15 && com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), elementQName))
			{
				return;
			}
			skipped = false;
			if (reader.getNodeType() != 1)
			{
				continue;
			}
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					params.addItem(new ParamElement(reader));
					break;
				case 1:
					// A repeated extLst child replaces the earlier one; unlike createExtLst, this
					// path does not throw.
					extLst = new ExtLst(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String ofsPrefix, XmlWriter writer, String elementName)
	{
		
		writer.writeStartElement(ofsPrefix, elementName, null);
		writer.writeAttributeString("type", AlgorithmTypeConverter.toXml(type));
		// rev is written only when non-zero, so a rev="0" read from input is not written back.
		if ((0xFFFFFFFFL & rev) != 0L)
		{
			writer.writeAttributeString("rev", XmlConvert.toStringUInt32(rev));
		}
		Iterator<com.aspose.slides.internal.odf.ParamElement> enumerator = params.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				// Params, and the extLst below, use the fixed prefix dgm regardless of ofsPrefix.
				enumerator.next().writeContent("dgm", writer, "param");
			}
		}
		finally
		{
			if (TypeChecker.isInstanceOf(enumerator, IDisposable.class))
			{
				((IDisposable)enumerator).dispose();
			}
		}
		if (extLst != null)
		{
			extLst.writeContent("dgm", writer, "extLst");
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
		
		addParamDelegate = new ParamElement.ElementFactory()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddParamInternal()";}
		};
		appendParamDelegate = new ParamElement.ElementHandler()
		{
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ParameterElementData)";}
		};
		// The factory delegate forwards to createExtLst and the setter delegate to setExtLst, so
		// both the once-only check and the ExtLst cast apply to callers using them.
		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
		@Override
		public ExtLstHolder create()
		{
			return AlgorithmElement.this.createExtLst();
		}
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddExtLstInternal()";}
		};
		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
		@Override
		public void assign(ExtLstHolder value)
		{
			AlgorithmElement.this.setExtLst(value);
		}
		@Override
		public String getDelegateId()
		{return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";}
		};
	}
	
	public final int getType()
	{
		return type;
	}
	
	public final ParamElement[] getParams()
	{
		// Returns the params as an array in list order.
		return params.toArray(new ParamElement[] {});
	}
	
	
}
