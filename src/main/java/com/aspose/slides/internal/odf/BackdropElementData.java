/*
 * Holds a backdrop element made of an anchor, two position children named norm and up, and an
 * optional extension list. createChildren builds empty anchor, norm and up objects. When parsing,
 * readContent replaces each of them with the child it meets, skips unknown elements and stops at
 * the matching end tag. writeContent writes anchor, norm and up in that fixed order, and writes
 * the extension list only when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BackdropElementData extends ElementBase 
{
	/**
	 * The positions in this table are the switch cases in readContent: 0 anchor, 1 norm, 2 up, 3
	 * extLst.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("anchor", "norm", "up", "extLst");
	
	public BackdropElementData() {
		initialize();
	}
	
	public BackdropElementData(XmlReader reader) {
		load(reader);
	}

	private AnchorData anchor;
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;
	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	private PositionData norm; 
	private PositionData up;
	private ExtLst extLst;
	
	public final AnchorData getAnchor() {
		return anchor;
	}

	/**
	 * Abstract delegate types: the getter yields a backdrop element, and both expose an identifier
	 * string.
	 */
	public static abstract class GetterDelegate extends Delegate
	{
		public abstract String getDelegateId();
		public abstract BackdropElementData invoke();
	}

	public static abstract class SetterDelegate extends Delegate
	{
		public abstract String getDelegateId();
	}

	public final PositionData getNorm() {
		return norm;
	}

	public final PositionData getUp() {
		return up;
	}
	
	/**
	 * Creates the extension list on demand; a second call throws instead of replacing the existing
	 * list.
	 */
	private ExtLstHolder addExtLstInternal()
	{
		if (null != extLst)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtLst();
		return extLst;
	}

	private void setExtLstInternal(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}
	
	/**
	 * The element has no attributes of its own, so nothing is read before the children.
	 */
	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void createChildren()
	{
		anchor = new AnchorData();
		norm = new PositionData();
		up = new PositionData();
	}

	@Override
	protected void initDelegates()
	{
		addExtLstDelegate = new ExtLstHolder.ExtLstFactory()
		{
		    public ExtLstHolder create()
		    {
				return addExtLstInternal();
			}
				
		    public String getDelegateId() {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.AddExtLstInternal()";
		    }
		};
		
		setExtLstDelegate = new ExtLstHolder.ExtLstSetter()
		{
		    public void assign(ExtLstHolder value)
		    {
				setExtLstInternal(value);
		    }
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackdropElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
		    }
		};
	}

	@Override
	protected void readContent(XmlReader reader)
	{
		boolean forceLooping = false;
		String elementName = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}
		// A pass after skip reuses the node that skip moved to rather than reading past it.
		while ((forceLooping && !reader.isAtEnd()) || reader.read())
		{
			forceLooping = false;
							
			// 15 = end element node
			if (reader.getNodeType() == 15
					&& StringExtensions.equals(reader.getName(), elementName))
				return;
							
			// 1 = element node
			if (reader.getNodeType() != 1)
				continue;
				
			// A repeated child replaces the earlier one, so the last anchor, norm or up read wins.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0: anchor = new AnchorData(reader);
					break;
				case 1: norm = new PositionData(reader);
					break;
				case 2: up = new PositionData(reader);
					break;
				case 3: extLst = new ExtLst(reader);
					break;
				default: reader.skip(); forceLooping = true;
					break;
			}
		}
	}

	@Override
	public void writeContent(String nsname, XmlWriter writer, String elemName)
	{
		writer.writeStartElement(nsname, elemName, null);

		// These three are written without null checks, so each must first have been built by
		// createChildren or read from the source.
		anchor.writeContent("a", writer, "anchor");
		norm.writeContent("a", writer, "norm");
		up.writeContent("a", writer, "up");
		if (null != extLst)
			extLst.writeContent("a", writer, "extLst");

		writer.writeEndElement();
	}
}
