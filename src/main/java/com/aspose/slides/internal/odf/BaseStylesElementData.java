/*
 * Holds the base styles of a theme: a color scheme, a font scheme, a format scheme and an optional
 * extension list. createChildren supplies empty objects for the three schemes. readContent
 * replaces each of them with what it parses, skips unknown children and stops at the matching end
 * tag. writeContent writes the three schemes in fixed order and then the extension list, if there
 * is one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BaseStylesElementData extends ElementBase 
{
	/**
	 * Indexes 0 to 3 select the switch cases in readContent.
	 */
	private static final FormatNameTable childNames = new FormatNameTable("clrScheme", "fontScheme", "fmtScheme", "extLst");
	
	public BaseStylesElementData() {
		initialize();
	}
	
	public BaseStylesElementData(XmlReader reader) {
		load(reader);
	}
	
	private ColorSchemeElement clrScheme;
	private ExtLstHolder.ExtLstFactory addExtLstDelegate;
	private ExtLstHolder.ExtLstSetter setExtLstDelegate;
	private FontScheme2 fontScheme;
	private ThemeStyles fmtScheme;
	private ExtLst extLst;
	
	/**
	 * Stores whatever holder the setter delegate is given; the cast to ExtLst means any other
	 * ExtLstHolder type raises ClassCastException.
	 */
	private void setExtLstInternal(ExtLstHolder value) {
		extLst = (ExtLst)value;
	}
	
	public final ColorSchemeElement getClrScheme() {
		return clrScheme;
	}

	/**
	 * Creates the extension list once; a second call throws instead of replacing it.
	 */
	private ExtLstHolder addExtLstInternal()
	{
		if (null != extLst)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtLst();
		return extLst;
	}
	
	/**
	 * Exposes the setter, which assigns or replaces the extension list without the one-only check
	 * that the factory applies.
	 */
	public final ExtLstHolder.ExtLstSetter getSetExtLstDelegate() {
		return setExtLstDelegate;
	}

	public final FontScheme2 getFontScheme() {
		return fontScheme;
	}
	
	public final ThemeStyles getFmtScheme() {
		return fmtScheme;
	}
	
	/**
	 * Null when no extension list was read, added or assigned.
	 */
	public final ExtLstHolder getExtLst() {
		return extLst;
	}
	
	private void readAttributes(XmlReader reader) {
		
	}

	@Override
	protected void reset() {
	}

	@Override
	protected void createChildren()
	{
		clrScheme = new ColorSchemeElement();
		fontScheme = new FontScheme2();
		fmtScheme = new ThemeStyles();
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
				
		    public String getDelegateId()
		    {
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.AddExtLstInternal()";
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
		        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BaseStylesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
				
			// A repeated scheme child replaces the one read before it.
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0: clrScheme = new ColorSchemeElement(reader);
					break;
				case 1: fontScheme = new FontScheme2(reader);
					break;
				case 2: fmtScheme = new ThemeStyles(reader);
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
		// The schemes are written without null checks, so each must exist from createChildren or
		// from parsing before writeContent runs.
		clrScheme.writeContent("a", writer, "clrScheme");
		fontScheme.writeContent("a", writer, "fontScheme");
		fmtScheme.writeContent("a", writer, "fmtScheme");
		if (null != extLst)
			extLst.writeContent("a", writer, "extLst");

		writer.writeEndElement();
	}
}
