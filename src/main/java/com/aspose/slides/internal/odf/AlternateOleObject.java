/*
 * Keeps an OLE object in up to two forms, a VML-based choice and a fallback, and writes them as
 * markup-compatibility alternate content. readContent decides which slot a parsed OleObjectData
 * fills. The add delegates created in initDelegates let other parsers create each slot once.
 * writeContent emits the mc:AlternateContent wrapper only when a choice exists.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

import com.aspose.slides.internal.xml.XmlWriter;

import com.aspose.slides.internal.images.NamespaceSupport;
import com.aspose.slides.ms.System.DelegateBase;

public class AlternateOleObject extends ElementBase {
    public OleObjectData.OleObjectBuilder addFallbackDelegate;
    public OleObjectData.OleObjectBuilder addChoiceDelegate;
    public OleObjectData.OleObjectSetter setFallbackDelegate;
    public OleObjectData.OleObjectSetter setChoiceDelegate;
    /**
     * Written inside mc:Fallback when a choice exists and written bare otherwise; null means
     * absent.
     */
    private OleObjectData fallback;
    /**
     * Its presence alone decides whether writeContent emits the mc:AlternateContent wrapper.
     */
    private OleObjectData choice;

    AlternateOleObject() {
        initialize();
    }

    AlternateOleObject(XmlReader reader)
    {
        load(reader);
    }

    private OleObjectData addChoice() {
        // Keeps the one-choice rule on the add path: a second call throws instead of replacing the
        // object already built.
        if (choice != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");

        choice = new OleObjectData();

        return choice;
    }

    private OleObjectData addFallback() {
        if (fallback != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <oleObj> element can be added.");

        fallback = new OleObjectData();

        return fallback;
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader reader) {
        // The element becomes the choice only when it has the v prefix and the VML namespace is
        // reported as supported. Every other case becomes the fallback, including a v prefix
        // without that support. Either assignment replaces an earlier object without the add
        // methods' check.
        if (NamespaceSupport.current.isSupported("urn:schemas-microsoft-com:vml") && "v".equals(reader.getPrefix()))
            choice = new OleObjectData(reader);
        else
            fallback = new OleObjectData(reader);
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeContent(String id, XmlWriter writer, String name) {
        if (choice != null) {
            // With a choice present, both forms go under one wrapper in the markup-compatibility
            // namespace.
            writer.writeStartElement("mc", "AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006");

            if (choice != null) {
                writer.writeStartElement("mc", "Choice", null);
                // Requires names the v prefix whose namespace a consumer must understand to use
                // this branch, so the prefix is declared on Choice itself.
                writer.writeNamespacedAttribute("xmlns", "v", null, "urn:schemas-microsoft-com:vml");
                writer.writeAttribute("Requires", "v");
                // The choice is always written with prefix p, while the fallback below uses the
                // caller's id.
                choice.writeContent("p", writer, "oleObj");
                writer.writeEndElement();
            }

            if (fallback != null) {
                writer.writeStartElement("mc", "Fallback", null);
                fallback.writeContent(id, writer, "oleObj");
                writer.writeEndElement();
            }

            writer.writeEndElement();
        } else if (fallback != null) {
            // Without a choice the fallback is written bare with no wrapper; with neither object,
            // nothing is written.
            fallback.writeContent(id, writer, "oleObj");
        }
    }

    @Override
    protected void initDelegates() {
        // Each add delegate creates its slot through addFallback or addChoice, so each can be
        // created once; getDelegateId returns a fixed identifier string.
        this.addFallbackDelegate = new OleObjectData.OleObjectBuilder() {
            @Override
            public OleObjectData invoke() {
                return AlternateOleObject.this.addFallback();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddFallbackInternal()";
            }
        };
        this.setFallbackDelegate = new OleObjectData.OleObjectSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetFallbackInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
            }
        };
        this.addChoiceDelegate = new OleObjectData.OleObjectBuilder() {
            @Override
            public OleObjectData invoke() {
                return AlternateOleObject.this.addChoice();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.AddChoice_vInternal()";
            }
        };
        this.setChoiceDelegate = new OleObjectData.OleObjectSetter() {

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_OleObjectElementData.SetChoice_vInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_OleObjectElementData)";
            }
        };
    }

    /**
     * Null when no fallback was read or added.
     */
    public final OleObjectData getFallback() {
        return fallback;
    }

    public final OleObjectData getChoice() {
        return choice;
    }


    public static abstract class CreateAlternateOleObjectDelegate extends DelegateBase {
        public abstract String getDelegateId();
        public abstract AlternateOleObject invoke();
    }
}
