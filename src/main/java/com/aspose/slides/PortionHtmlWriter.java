/*
 * Writes one text portion as an HTML span of class portion, with inline CSS computed from the
 * portion's and its text frame's effective formats. onFinish reads the portion from the template
 * context, and the parent text frame and table flag from its locals, so both locals must be set
 * before it runs. When the effective click hyperlink has a non-empty external URL, the span is
 * wrapped in an anchor whose href is attribute-encoded.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io.TextWriter;

/// PortionHtmlWriter
///
/// Writes Portion to HTML span
class PortionHtmlWriter extends TemplateWriterBase<Portion>
{
    public PortionHtmlWriter(TemplateContext<Portion> tc, TextWriter parent)
    {
        super(tc, parent);
    }

    /**
     * Escapes &, <, >, double and single quotes so the URL cannot end the href attribute; for
     * example a&b becomes a&amp;b.
     */
    private static String encodeAttribute(String value)
    {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    private String buildStyleName(Portion portion, TextFrame parent, boolean insideTable)
    {
        return TextCssWriter.portionCss(portion.getPortionFormat().getEffective(), parent.getTextFrameFormat().getEffective(), insideTable, getContext());
    }

    @Override
    public void onFinish()
    {
        Portion portion = getContext().getObject();
        TextFrame parent= (TextFrame) getContext().getLocal().get("parentTextFrame");
        boolean insideTable = (Boolean) getContext().getLocal().get("tableContent");
        IHyperlink hyperlink = portion.getPortionFormat().getEffective().getHyperlinkClick();

        // An empty url means no anchor; the opening and closing tags are gated on the same test,
        // so they stay paired.
        String url="";
        if(hyperlink!=null)
            url=hyperlink.getExternalUrl();
        writeText("\r\n\r\n");
        writeText("\r\n");
        if(!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(url))
            writeString(passThrough(com.aspose.slides.ms.System.StringUtil.concat("<a href=\"",encodeAttribute(url),"\">")));

        writeText("<span");
        writeText(" class=\"portion\"");
        writeItems("style", HtmlAttributeBuilder.create(" style=\"", 769),
                HtmlAttributeBuilder.create("\"", 840),
                HtmlAttributeBuilder.combine(
                        HtmlAttributeBuilder.create("", 777),
                        HtmlAttributeBuilder.create(buildStyleName(portion, parent, insideTable), 777),
                        false));
        writeText(">");
        writeString(portion.getText());
        writeText("</span>\r\n");
        if(!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(url))
            writeString(passThrough("</a>"));
    }
}
