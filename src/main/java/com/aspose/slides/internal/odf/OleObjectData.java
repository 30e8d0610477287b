/*
 * Models an OLE object element: its attributes (spid, name, showAsIcon, r:id, imgW, imgH, progId),
 * at most one embed-or-link child wrapped in a ColorChoice, and an optional pic child. readContent
 * parses attributes through readAttributes, then hands each known child element to the matching
 * constructor and skips the rest until the element's own end tag. writeContent declares needed
 * namespace prefixes, writes only non-default attributes, then the embed or link child and finally
 * pic. Factory delegates from initDelegates reach the private add methods, which refuse a second
 * choice or a second pic.
 */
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

public class OleObjectData extends ElementBase
{
    /**
     * Positions 0 to 2 are child element names and 3 to 9 attributes; readAttributes, readContent,
     * addOleObjectInternal and writeContent all switch on these positions, so the order must stay
     * fixed. The "r:id" entry carries its prefix and can only match a name that includes it.
     */
    private static final FormatNameTable attributeNames =
      new FormatNameTable("embed", "link", "pic", "spid", "name", "showAsIcon", "r:id", "imgW", "imgH", "progId");
    private ColorChoice.ColorChoiceFactory oleObjectFactory;
    private PicElement.PicFactory picFactory;
    private PicElement.PicSetterBase picSetterBase;
    /**
     * Wraps an OleEmbedData under the name "embed" or an OleLinkData under "link"; only one of
     * them is held at a time.
     */
    private ColorChoice oleObject;
    private String spid;
    private String name;
    private String relId;
    private String progId;
    private PicElement pic;
    /**
     * Sizes are kept as the attribute integer divided by 12700.0; NaN marks an absent attribute
     * and suppresses it on write.
     */
    private double imgHeight;
    private double imgWidth;
    private boolean showAsIcon;

    public OleObjectData()
    {
        this.initialize();
    }

	public OleObjectData(XmlReader xmlReader)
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
        oleObjectFactory = new ColorChoice.ColorChoiceFactory() {
            public ColorChoice invoke(String localName)
            {
                return OleObjectData.this.addOleObjectInternal(localName);
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddOleObjectInternal(System.String)";
            }
        };
        picFactory = new PicElement.PicFactory() {
            public PicElement invoke()
            {
                return OleObjectData.this.addPicInternal();
            }

            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.AddPicInternal()";
            }
        };
        picSetterBase = new PicElement.PicSetterBase() {
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData.SetPicInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_PictureElementData)";
            }
        };
    }

    @Override
    protected void reset()
    {
        // These defaults line up with the writer's omission tests: an empty name, false showAsIcon
        // and NaN sizes are not written. spid, relId and progId are not set here and are left out
        // on write while null.
        name = "";
        showAsIcon = false;
        imgWidth = Double.NaN;
        imgHeight = Double.NaN;
    }

    private ColorChoice addOleObjectInternal(String localName)
    {
        // Only one embed-or-link choice is allowed; a second call throws even if it asks for the
        // other kind.
        if (this.oleObject != null)
            throw new Exception("OleObject already is initialized.");
        ColorChoice result;
        // Example: "link" gives index 1 and an OleLinkData choice, while "pic" gives index 2,
        // which is not handled here and throws "Wrong element: pic".
        if (attributeNames.indexOf(localName) == 0)
            result = new ColorChoice("embed", new OleEmbedData());
        else if (attributeNames.indexOf(localName) == 1)
            result = new ColorChoice("link", new OleLinkData());
        else
        {
            throw new Exception(StringExtensions.concat("Wrong element: ", localName));
        }

        oleObject = result;
        return oleObject;
    }

    public final boolean isShowAsIcon()
    {
        return showAsIcon;
    }

    public final void setShowAsIcon(boolean value)
    {
        showAsIcon = value;
    }

    private PicElement addPicInternal()
    {
        // Rejects a second pic via the factory; readContent assigns pic directly and does not go
        // through this check.
        if (this.pic != null)
            throw new Exception("Only one <pic> element can be added.");
        pic = new PicElement();
        return pic;
    }

    public final String getRelId()
    {
        return relId;
    }

    public final void setRelId(String value)
    {
        relId = value;
    }

    public final double getImgHeight()
    {
        return imgHeight;
    }

    public final void setImgHeight(double value)
    {
        imgHeight = value;
    }

    public final double getImgWidth()
    {
        return imgWidth;
    }

    public final void setImgWidth(double value)
    {
        imgWidth = value;
    }

    public final String getProgId()
    {
        return progId;
    }

    public final void setProgId(String value)
    {
        progId = value;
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

    public final ColorChoice.ColorChoiceFactory getOleObjectFactory()
    {
        return oleObjectFactory;
    }

    public final ColorChoice getOleObject()
    {
        return oleObject;
    }

    public final PicElement.PicFactory getPicFactory()
    {
        return picFactory;
    }

    public final PicElement getPic()
    {
        return pic;
    }

    private void readAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            String prefix = xmlReader.getPrefix();
            if ("xmlns".equals(prefix))
                continue;

            // First try the qualified name, then fall back to the local name.
            String localName = xmlReader.getName();
            // Each matching case ends in continue, skipping the second lookup; names at no
            // attribute index, including the child names at 0 to 2, fall through to the
            // getQualifiedName lookup and are ignored if that misses too.
            switch (attributeNames.indexOf(localName))
            {
                case 3: spid = xmlReader.getValue(); continue;
                case 4: name = xmlReader.getValue(); continue;
                case 5: showAsIcon = XmlConvert.toBoolean(xmlReader.getValue()); continue;
                case 6: relId = xmlReader.getValue(); continue;
                // Example: imgW="25400" stores 25400 / 12700.0 = 2.0, and writeContent multiplies
                // by 12700.0 and rounds to restore 25400.
                case 7: imgWidth = XmlConvert.toLong(xmlReader.getValue()) / 12700.0; continue;
                case 8: imgHeight = XmlConvert.toLong(xmlReader.getValue()) / 12700.0; continue;
                case 9: progId = xmlReader.getValue(); continue;
            }

            localName = getQualifiedName(xmlReader);
            switch (attributeNames.indexOf(localName))
            {
                case 3: spid = xmlReader.getValue(); continue;
                case 4: name = xmlReader.getValue(); continue;
                case 5: showAsIcon = XmlConvert.toBoolean(xmlReader.getValue()); continue;
                case 6: relId = xmlReader.getValue(); continue;
                case 7: imgWidth = XmlConvert.toLong(xmlReader.getValue()) / 12700.0; continue;
                case 8: imgHeight = XmlConvert.toLong(xmlReader.getValue()) / 12700.0; continue;
                case 9: progId = xmlReader.getValue(); continue;
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void readContent(XmlReader xmlReader)
    {
        // The start tag's local name marks where reading stops.
        String name = xmlReader.getLocalName();
        this.readAttributes(xmlReader);
        // A self-closing element has no children to read, so stopping here keeps the reader on
        // this element.
        if (xmlReader.isEmptyElement())
            return;

        // After skip() the reader already stands on the next node, so no read is needed.
        boolean toSkip = false;
        // When toSkip is set at EOF, read() is still called and a false result ends the loop.
        while ((toSkip && !xmlReader.isEOF()) || xmlReader.read())
        {
            toSkip = false;
            switch (xmlReader.getNodeType())
            {
            // Type 1 is handled as a child element start and type 15 as an end tag; other node
            // types are passed over.
            case 1:
                {
                    String localName = xmlReader.getLocalName();
                    switch (attributeNames.indexOf(localName))
                    {
                    // Each child constructor consumes its own element from the reader; repeated
                    // embed, link or pic children overwrite the earlier value here instead of
                    // throwing as the factory methods do.
                    case 0: oleObject = new ColorChoice("embed", new OleEmbedData(xmlReader)); break;
                    case 1: oleObject = new ColorChoice("link", new OleLinkData(xmlReader)); break;
                    case 2: pic = new PicElement(xmlReader); break;
                    default: xmlReader.skip(); toSkip = true; break;
                    }
                    break;
                }
            case 15:
                if (StringExtensions.equals(xmlReader.getLocalName(), name))
                    return;
                break;
            }
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String elementName)
    {
        // The prefix argument is not used; the element is always written as p in the namespace
        // given here.
        xmlWriter.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");

        // The r and a prefixes are declared on this element only when the writer has no prefix
        // bound for their namespaces, so a declaration already in scope is reused rather than
        // repeated.
        String responsibility = xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (responsibility == null)
            xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        responsibility = xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main");
        if (responsibility == null)
            xmlWriter.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        if (this.spid != null)
            xmlWriter.writeAttribute("spid", this.spid);
        // name is compared with the empty string set by reset; a null name is not equal to it and
        // would reach writeAttribute.
        if (!"".equals(this.name))
            xmlWriter.writeAttribute("name", this.name);
        if (this.showAsIcon)
            xmlWriter.writeAttribute("showAsIcon", this.showAsIcon ? "1" : "0");
        // r:id is written with the literal r prefix, which relies on the xmlns:r declaration made
        // above whenever none was in scope.
        if (this.relId != null)
        {
            responsibility = xmlWriter.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            if (responsibility == null)
                xmlWriter.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            xmlWriter.writeAttribute("r:id", this.relId);
        }
        // Sizes are converted back by multiplying by 12700.0 and rounding, so 2.0 becomes 25400; a
        // NaN value leaves the attribute out.
        if (!FloatingPointChecks.isNaN(imgWidth))
            xmlWriter.writeAttribute("imgW", XmlConvert.format(TypeChecker.convert(MathUtil.round(this.imgWidth * 12700.0), 14)));
        if (!FloatingPointChecks.isNaN(imgHeight))
            xmlWriter.writeAttribute("imgH", XmlConvert.format(TypeChecker.convert(MathUtil.round(this.imgHeight * 12700.0), 14)));
        if (this.progId != null)
            xmlWriter.writeAttribute("progId", this.progId);

        // The choice name selects the cast: "embed" writes an OleEmbedData and "link" an
        // OleLinkData, while a name at any other index writes nothing. Children follow all
        // attributes, and pic comes after the embed or link child.
        if (oleObject != null)
        {
            int index = attributeNames.indexOf(oleObject.getName());
            switch (index)
            {
            case 0: ((OleEmbedData)oleObject.getValue()).writeContent("p", xmlWriter, oleObject.getName()); break;
            case 1: ((OleLinkData)oleObject.getValue()).writeContent("p", xmlWriter, oleObject.getName()); break;
            }
        }


        if (pic != null)
        {
            pic.writeContent("p", xmlWriter, "pic");
        }

        xmlWriter.writeEndElement();
    }

    /**
     * Abstract delegate whose subclasses supply an OleObjectData through invoke.
     */
    public static abstract class OleObjectBuilder extends Delegate
    {
        public abstract OleObjectData invoke();
    }

    public static abstract class OleObjectSetter extends Delegate
    {
    }
}
