/*
 * Holds a chart style element that can appear in two forms: a c14 choice parsed by
 * ChartValueParser and a plain fallback parsed by StyleFallback. Reading keeps one of the two,
 * chosen by the element's prefix and by whether the c14 chart namespace is registered as
 * supported. Writing emits an mc:AlternateContent wrapper holding both when a choice exists, or
 * the bare fallback otherwise. The public factory fields wrap addChoice and addFallback, which
 * each permit only one instance. The two delegate fields' shown bodies return only an identifier
 * string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.xml.NamespaceRegistry;
import com.aspose.slides.internal.xml.XmlWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlternateContentStyle extends ElementBase2 {
    /**
     * Assigned in initDelegates; the factory fields forward to the private add methods, so
     * in-memory building keeps the one-instance rule.
     */
    public StyleFallback.Factory fallbackFactory;
    public ChartValueParser.ValueFactory choiceFactory;
    public StyleFallback.Delegate fallbackDelegate;
    public ChartValueParser.ValueSetter choiceDelegate;
    /**
     * Both start null and reset clears neither; writeContent picks its output shape from which of
     * them is non-null.
     */
    private StyleFallback fallback;
    private ChartValueParser choice;

    AlternateContentStyle() {
        initialize();
    }

    AlternateContentStyle(XmlReader xr) {
        load(xr);
    }

    /**
     * Creates the c14 choice once; a second call throws, so a caller whose element already has a
     * choice must use getChoice instead.
     */
    private ChartValueParser addChoice() {
        if (choice != null) {
            throw new Exception("Only one <style> element can be added.");
        }
        choice = new ChartValueParser();
        return choice;
    }

    /**
     * Same one-instance rule as addChoice, applied to the fallback.
     */
    private StyleFallback addFallback() {
        if (fallback != null) {
            throw new Exception("Only one <style> element can be added.");
        }
        fallback = new StyleFallback();
        return fallback;
    }

    /**
     * Nothing is cleared here, so choice and fallback keep whatever was read or added.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void readContent(XmlReader xr) {
        // The c14 choice is read only when its namespace is supported; otherwise the fallback is used.
        if (NamespaceRegistry.instance.isSupported(
                "http://schemas.microsoft.com/office/drawing/2007/8/2/c" +
                        "hart")

                &&
                "c14".equals(xr.getPrefix())) {

            // The choice's own constructor consumes the reader; a repeated call replaces an
            // earlier choice here, whereas addChoice would throw.
            choice = new ChartValueParser(xr);
        } else {
            fallback = new StyleFallback(xr);

        }
    }

    @Override
    public void writeContent(final String ns, final XmlWriter wr, String n) {
        // With a choice present, the output is mc:AlternateContent holding mc:Choice and then
        // mc:Fallback, so a consumer that does not understand c14 can use the fallback. Without a
        // choice, the fallback is written alone, and with neither nothing is written.
        if (choice != null) {
            wr.writeStartElement("mc", "AlternateContent",
                              "http://schemas.openxmlformats.org/markup-compa" +
                                      "tibility/2006");

            {
                if (choice != null) {
                    wr.writeStartElement("mc", "Choice", null);
                    // The c14 prefix is declared on mc:Choice so that its Requires value resolves
                    // inside that element; the choice itself is then written with the cht14 prefix
                    // and the element name style.
                    wr.writeAttributeString("xmlns", "c14", null,
                                      "http://schemas.microsoft.com/office/dr" +
                                      "awing/2007/8/2/chart");
                    wr.writeAttribute(
                            "Requires",
                            "c14");
                    choice.writeContent(
                                          "cht14", wr, "style");

                    wr.writeEndElement();
                }
                if (fallback != null) {
                    wr.writeStartElement("mc", "Fallback", null);
                    // The fallback keeps the caller's prefix ns and is named style, as in the bare
                    // branch below.
                    fallback.writeContent(ns,
                                              wr, "style");
                    wr.writeEndElement();
                }
            }
            wr.writeEndElement();
        } else if (fallback != null) {
            fallback.writeContent(ns, wr, "style");
        }
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void initDelegates() {
        // Each anonymous factory forwards to the matching add method, so calling
        // fallbackFactory.create or choiceFactory.invoke twice throws.
        fallbackFactory =
                new StyleFallback.Factory() {
                    @Override
                    public StyleFallback create() {
                        return addFallback();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.AlternateContentOf_cht_CT_StyleEleme" +
                                "ntData.AddFallbackInternal()";
                    }
                };
        fallbackDelegate =
                new StyleFallback.Delegate() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.AlternateContentOf_cht_CT_StyleEleme" +
                                "ntData.SetFallbackInternal(Aspose.Slides.PptxSe" +
                                "rialization.PartParser.XmlParser.cht_CT_StyleE" +
                                "lementData)";
                    }
                };
        choiceFactory =
                new ChartValueParser.ValueFactory() {
                    @Override
                    public ChartValueParser invoke() {
                        return addChoice();
                    }

                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.AlternateContentOf_cht_CT_StyleEleme" +
                                "ntData.AddChoice_c14Internal()";
                    }
                };
        choiceDelegate =
                new ChartValueParser.ValueSetter() {
                    @Override
                    public String getDelegateId() {
                        return "Aspose.Slides.PptxSerialization.PartParser." +
                                "XmlParser.AlternateContentOf_cht_CT_StyleEleme" +
                                "ntData.SetChoice_c14Internal(Aspose.Slides.Pptx" +
                                "Serialization.PartParser.XmlParser.cht14_CT_St" +
                                "yleElementData)";
                    }
                };
    }

    /**
     * Either getter may return null when that form was neither read nor added.
     */
    public final StyleFallback getFallback() {
        return fallback;
    }

    public final ChartValueParser getChoice() {
        return choice;
    }

    public abstract static class Delegate extends DelegateBase {
        public abstract String getDelegateId();
    }

    public abstract static class Factory extends DelegateBase {
        public abstract String getDelegateId();
        public abstract AlternateContentStyle create();

        /** Adds the element and returns it, as create does (the name callers use). */
        public final AlternateContentStyle getOrCreate() {
            return create();
        }
    }
}
