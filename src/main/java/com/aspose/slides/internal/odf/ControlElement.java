package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.FloatingPointChecks;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlConvert;

/**
 * Holds one p:control element (an ActiveX control on a slide). Its attributes are spid, name,
 * showAsIcon, r:id, imgW and imgH, as on an OLE object; it keeps an optional pic child with the
 * substitute picture. imgW and imgH are kept as given: the writers of the Choice and the
 * Fallback control pass EMUs.
 */
public class ControlElement extends ElementBase
{
    public static abstract class Factory extends Delegate
    {
        public abstract String getDelegateId();
        public abstract ControlElement create();
    }

    public static abstract class Setter extends Delegate
    {
        public abstract String getDelegateId();
    }

    /**
     * Index 0 is the child element name and 1-6 are attribute names. The switches below use
     * these indexes as case labels.
     */
    private static final FormatNameTable names =
      new FormatNameTable("pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH");
    private PicElement.PicFactory picFactory;
    private PicElement.PicSetterBase picSetter;
    private String spid;
    private String name;
    private String relationshipId;
    private PicElement pic;
    private double imageHeight;
    private double imageWidth;
    private boolean showAsIcon;

    public ControlElement()
    {
        this.initialize();
    }

    public ControlElement(XmlReader xmlReader)
    {
        this.load(xmlReader);
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
        picFactory = new PicElement.PicFactory() {
            public PicElement invoke()
            {
                return ControlElement.this.addPic();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.AddPicInternal()";
            }
        };
        picSetter = new PicElement.PicSetterBase() {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ControlElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        name = "";
        showAsIcon = false;
        // NaN marks an absent imgW or imgH; writeContent omits that attribute while it stays NaN.
        imageWidth = Double.NaN;
        imageHeight = Double.NaN;
    }

    /**
     * Only one pic per instance; a second call throws.
     */
    private PicElement addPic()
    {
        if (this.pic != null)
            throw new Exception("Only one <pic> element can be added.");
        pic = new PicElement();
        return pic;
    }

    public final String getSpid()
    {
        return spid;
    }

    public final void setSpid(String value)
    {
        spid = value;
    }

    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }

    public final boolean getShowAsIcon()
    {
        return showAsIcon;
    }

    public final void setShowAsIcon(boolean value)
    {
        showAsIcon = value;
    }

    public final String getRelationshipId()
    {
        return relationshipId;
    }

    public final void setRelationshipId(String value)
    {
        relationshipId = value;
    }

    public final double getImageHeight()
    {
        return imageHeight;
    }

    public final void setImageHeight(double value)
    {
        imageHeight = value;
    }

    public final double getImageWidth()
    {
        return imageWidth;
    }

    public final void setImageWidth(double value)
    {
        imageWidth = value;
    }

    public final PicElement.PicFactory getPicFactory()
    {
        return picFactory;
    }

    public final PicElement getPic()
    {
        return pic;
    }

    private boolean readAttribute(XmlReader xmlReader, String attributeName)
    {
        switch (names.indexOf(attributeName))
        {
            case 1: spid = xmlReader.getValue(); return true;
            case 2: name = xmlReader.getValue(); return true;
            case 3: showAsIcon = XmlConvert.toBoolean(xmlReader.getValue()); return true;
            case 4: relationshipId = xmlReader.getValue(); return true;
            case 5: imageWidth = XmlConvert.toLong(xmlReader.getValue()); return true;
            case 6: imageHeight = XmlConvert.toLong(xmlReader.getValue()); return true;
            default: return false;
        }
    }

    private void readAttributes(XmlReader xmlReader)
    {
        // Namespace declarations are skipped; attributes neither lookup knows are ignored.
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            // The qualified name first (only it matches "r:id"), then the name under the
            // standard prefix of its namespace.
            if (!readAttribute(xmlReader, xmlReader.getName()))
                readAttribute(xmlReader, getQualifiedName(xmlReader));
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        String elementName = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
            // Node type 1 is an element start; a repeated pic replaces the earlier one.
            case 1:
                if (names.indexOf(xmlReader.getLocalName()) == 0)
                {
                    pic = new PicElement(xmlReader);
                }
                else
                {
                    xmlReader.skip();
                    toSkip = true;
                }
                break;
            // Node type 15 is an end tag; only the one matching this element ends it.
            case 15:
                if (StringExtensions.equals(xmlReader.getLocalName(), elementName))
                    return;
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String elementName)
    {
        xmlWriter.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        if (this.spid != null)
            xmlWriter.writeAttribute("spid", this.spid);
        if (!"".equals(this.name))
            xmlWriter.writeAttribute("name", this.name);
        // showAsIcon is written only when true, so the false default round-trips as absent.
        if (this.showAsIcon)
            xmlWriter.writeAttribute("showAsIcon", "1");
        if (this.relationshipId != null)
        {
            if (xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
                xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            xmlWriter.writeAttribute("r:id", this.relationshipId);
        }
        if (!FloatingPointChecks.isNaN(imageWidth))
            xmlWriter.writeAttribute("imgW", XmlConvert.format(TypeChecker.convert(MathUtil.round(this.imageWidth), 14)));
        if (!FloatingPointChecks.isNaN(imageHeight))
            xmlWriter.writeAttribute("imgH", XmlConvert.format(TypeChecker.convert(MathUtil.round(this.imageHeight), 14)));

        if (pic != null)
            pic.writeContent("p", xmlWriter, "pic");

        xmlWriter.writeEndElement();
    }
}
