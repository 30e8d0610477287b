/*
 * Holds a name/value pair taken from the anim:name and anim:value attributes of one element, and
 * writes it back as an element carrying those two attributes. Reading goes through readContent. It
 * collects the attributes with readAttributes, then walks past any child content up to the
 * element's matching end tag without keeping any of it. The other ElementBase hooks are empty, so
 * there are no defaults and no child list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationParameter extends ElementBase
{
    private String name;
    private String value;

    /**
     * Index 0 is anim:name and index 1 is anim:value; both switches in readAttributes depend on
     * this order.
     */
    private static final FormatNameTable attributeNames = new FormatNameTable("anim:name", "anim:value");

    public AnimationParameter()
    {
        initialize();
    }

    public AnimationParameter(XmlReader reader)
    {
        load(reader);
    }

    /**
     * Each attribute is matched first by its name as written, prefix included, and only if that
     * fails by the name getQualifiedName returns for it; namespace declarations are passed over
     * and unknown names are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            int flag;

            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    name = reader.getValue();
                    flag = 1;
                    break;
                case 1:
                    value = reader.getValue();
                    flag = 1;
                    break;
                default:
                    flag = 0;
                    break;
            }

            // The attribute name was not recognized as written; retry with the normalized name
            if (flag == 0)
            {
                switch (attributeNames.indexOf(getQualifiedName(reader)))
                {
                    case 0:
                        name = reader.getValue();
                        break;
                    case 1:
                        value = reader.getValue();
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement in
        // readContent tests the element itself.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void readContent(XmlReader reader)
    {
        String opt = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            // After skip() the current node is examined without reading further
            for (boolean skipped = false; (skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != 15 || !StringUtil.equals(reader.getLocalName(), opt)); skipped = true)
            {
                if (reader.getNodeType() != 1)
                    continue outer;
                attributeNames.indexOf(reader.getLocalName());
                reader.skip();
            }

            return;
        }
    }

    @Override
    public void writeContent(String prefix, XmlWriter xmlWriter, String name)
    {
        xmlWriter.writeStartElement(prefix, name, null);
        // The name parameter hides the field, hence this.name for the attribute value.
        xmlWriter.writeAttributeString("anim:name", this.name);
        xmlWriter.writeAttributeString("anim:value", value);
        xmlWriter.writeEndElement();
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    public static abstract class ChildFactory extends Delegate
    {
        public abstract String getDelegateId();
    }

    public static abstract class ValueBase extends Delegate
    {
        public abstract String getDelegateId();
    }
}
