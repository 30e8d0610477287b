/*
 * Reads and writes the attributes of a 3D scene light: diffuse colour, direction, and the enabled
 * and specular flags. Child elements are skipped. The two flags are bytes filled by parseTriState.
 * Reset sets them to -1, and writeContent omits any flag still at -1. The direction attribute is
 * written even when none was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;

public class Scene3dLight extends ElementBase
{
	private static final FormatNameTable ATTRIBUTE_NAMES = new FormatNameTable("dr3d:diffuse-color", "dr3d:direction", "dr3d:enabled", "dr3d:specular");
	private String diffuseColor;
	/**
	 * Tri-state byte: -1 means unset, 1 is written as "true", and any other value as "false".
	 */
	private byte enabled;
	private String direction;
	private byte specular;
	
	public Scene3dLight()
	{
		initialize();
	}
	
	public Scene3dLight(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		load(reader);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean handled = false;
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			// Written names are matched first, with getQualifiedName as the fallback below.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 0:
					diffuseColor = reader.getValue();
					handled = true;
					break;
					
				case 1:
					direction = reader.getValue();
					handled = true;
					break;
					
				case 2:
					// parseTriState turns the attribute text into the byte that writeContent later
					// tests against -1 and 1.
					enabled = parseTriState(reader.getValue());
					handled = true;
					break;
					
				case 3:
					specular = parseTriState(reader.getValue());
					handled = true;
					break;
					
			}

			if (handled)
				continue;
			switch (ATTRIBUTE_NAMES.indexOf(getQualifiedName(reader)))
			{
				case 0:
					diffuseColor = reader.getValue();
					continue;
					
				case 1:
					direction = reader.getValue();
					continue;
					
				case 2:
					enabled = parseTriState(reader.getValue());
					continue;
					
				case 3:
					specular = parseTriState(reader.getValue());
					continue;
					
			}

		}
		reader.moveToElement();
	}	

	@Override
	protected void reset()
	{
		// Both flags start unset, so an element without these attributes writes neither of them
		// back.
		enabled = -1;
		specular = -1;
	}
	
	@Override
	protected void readContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After a skip the reader already stands on the next node, so it is only read again at the end of input.
		boolean skipped = false;
		while (((skipped && !reader.isEof()) || reader.read()) && (((reader.getNodeType() != 15) || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))))
		{
			skipped = false;
			switch (reader.getNodeType())
			{
				case 1:
					// With only a default case, every child element is skipped.
					switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skipped = true;
							continue;
							
					}

				default:
					break;
			}
		}
	}
	
	@Override
	public void writeContent(String s, XmlWriter w, String name)
	{
		w.writeStartElement(s, name,  null);
		
		if (this.diffuseColor != null) w.writeAttribute("dr3d:diffuse-color", this.diffuseColor);
		// Direction has no null check, unlike diffuse colour.
		w.writeAttribute("dr3d:direction", this.direction);
		// -1 means the attribute was not set
		if (this.enabled !=-1)
			w.writeAttribute("dr3d:enabled", this.enabled == 1 ? "true" : "false");							
		if (specular !=-1)
			w.writeAttribute("dr3d:specular", this.specular == 1 ? "true" : "false");							

		w.writeEndElement();
	}
	
	@Override
    protected void createChildren()
    {
    }

	@Override
    protected void initDelegates()
	{
	}
	
	/**
	 * Abstract delegate types whose only member returns an identifier string.
	 */
	public abstract static class LightFactory extends DelegateBase
	{
		public abstract String getDelegateId();
	}
	
	public abstract static class LightBase extends DelegateBase
	{
		public abstract String getDelegateId();
	}
}
