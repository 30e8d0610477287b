/*
 * Holds one enumeration code taken from the "val" attribute through EnumTokenConverter, and writes
 * it back as an empty element. The value starts at the code for the token "one". writeContent
 * omits "val" whenever the value still equals that default, so a default value round-trips as an
 * element with no attribute. Child elements are skipped until the element's own end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.util.FormatNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringUtil;

public class EnumValueElement2 extends ElementBase {
    /**
     * Computed once when the class loads. createChildren and writeContent both compare against
     * this code.
     */
    public static final int defaultValue = EnumTokenConverter.fromToken("one");

    private int value;

    private static final FormatNameTable valAttribute = new FormatNameTable("val");

    public EnumValueElement2() {
        initialize();
    }

    public EnumValueElement2(XmlReader reader)
    {
        load(reader);
    }

    @Override
    protected void reset()
    {

    }

    private void readAttributes(XmlReader _reader) {
        while (_reader.moveToNextAttribute()) {
            if ("xmlns".equals(_reader.getPrefix())) continue;

            boolean parsed = false;

            switch (valAttribute.indexOf(_reader.getName())) {
                case 0: {
                    // Converts the token text to its integer code. A token that maps to
                    // defaultValue is not written back.
                    value = EnumTokenConverter.fromToken(_reader.getValue());
                    parsed = true;
                } break;
            }

            if (!parsed) {
                parsed = false;

                // Retries the match with the qualified name when the plain name missed.
                switch (valAttribute.indexOf(getQualifiedName(_reader))) {
                    case 0: {
                        value = EnumTokenConverter.fromToken(_reader.getValue());
                        parsed = true;
                    } break;
                }
            }
        }

        // Moves back from the attributes to the element so the content loop starts from the
        // element node.
        _reader.moveToElement();
    }




    @Override
    protected void createChildren()
    {
        value = defaultValue;
    }


    @Override
    protected void readContent(XmlReader reader) {
        String name = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement()) return;

        // set after a skip, which already moves the reader to the next node
        boolean parsed = false;

        // Child elements carry nothing for this value and are skipped whole until the element's
        // own end tag.
        while (true) {
            if (!parsed || reader.isEof()) {
                if (!reader.read()) break;
            }

            parsed = false;

            // node type 15: end element
            if (reader.getNodeType() == 15 &&
                    StringUtil.areEqual(reader.getLocalName(), name))
                break;

            switch (reader.getNodeType()) {
                case 1: // element
                {
                    switch (valAttribute.indexOf(reader.getLocalName())) {

                    }

                    reader.skip();
                    parsed = true;
                } break;

            }
        }
    }



    @Override
    public void writeContent(String nspace, XmlWriter writer, String tagName) {
        writer.writeStartElement(nspace, tagName, null);

        // For example, if "val" carried the token "one", value equals defaultValue and the element
        // is written with no attribute at all.
        if (this.value != defaultValue) writer.writeAttributeString("val", EnumTokenConverter.toToken(this.value));

        writer.writeEndElement();
    }

    @Override
    protected void initDelegates()
    {

    }

    public final int getValue() {
        return value;
    }


    public abstract static class Setter extends DelegateBase
    {
        public abstract String getDelegateId();
    }


    public abstract static class Adder extends DelegateBase
    {
        public abstract String getDelegateId();
    }
}
