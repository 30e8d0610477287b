package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.DateElement;
import com.aspose.slides.internal.odf.HyperlinkElement2;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.SpaceElement;
import com.aspose.slides.internal.odf.SpanElement;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.ms.System.Guid;

class OdpSpanReader {
    public static final String ANCHOR = com.aspose.slides.ms.System.StringUtil.concat("text:", "a");
    private static final String SPACE = com.aspose.slides.ms.System.StringUtil.concat("text:", "s");
    public static final String TAB = com.aspose.slides.ms.System.StringUtil.concat("text:", "tab");
    public static final String LINE_BREAK = com.aspose.slides.ms.System.StringUtil.concat("text:", "line-break");
    public static final String PAGE_NUMBER = com.aspose.slides.ms.System.StringUtil.concat("text:", "page-number");
    public static final String DATE = com.aspose.slides.ms.System.StringUtil.concat("text:", "date");

    public static void applyHyperlink(IPortionFormat portionFormat, HyperlinkElement2 aElement, OdpImportContext context) {
        if (aElement == null)
            throw new ArgumentNullException("aElement");

        portionFormat.getHyperlinkManager().setExternalHyperlinkClick(null);

        String hrefStr = aElement.getHref();
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(hrefStr))
            return;
        if (com.aspose.slides.ms.System.StringUtil.startsWith(hrefStr, "#")) {
            portionFormat.setHyperlinkClick(new Hyperlink(false, hrefStr, 8));
            context.getPresentationState().getHyperlinks().addItem((Hyperlink) portionFormat.getHyperlinkClick());
        } else {
            ((Hyperlink) portionFormat.getHyperlinkClick()).setExternalUrl(hrefStr);
        }
    }

    public static void applySpan(Portion portion, SpanElement spanElementData, OdpImportContext context, KeyedValue parentValue) {
        if (portion == null)
            throw new ArgumentNullException("portion");

        if (spanElementData == null)
            throw new ArgumentNullException("spanElementData");

        if (spanElementData.getChildArray() == null
                || spanElementData.getChildArray().length == 0) {
            portion.setRawText("");
            applyText(portion, spanElementData.getStyleName(), context, parentValue);
            return;
        }
        applyChildElements(portion, spanElementData, context, parentValue);
    }

    public static void applyText(Portion portion, String spanStyleName, OdpImportContext context, KeyedValue parentValue) {
        if (OdpHelpers.isValid(parentValue)) {
            StyleApplier.applyPortionStyle(portion, parentValue.getName(), context);
        }
        if (OdpHelpers.isNotEmpty(spanStyleName)) {
            StyleApplier.applyPortionStyle(portion, spanStyleName, context);
        }
    }

    private static void applyChildElements(Portion currentPortion, SpanElement spanElementData, OdpImportContext context, KeyedValue parentValue) {
        String portionText;
        TextBuilder builder = new TextBuilder();

        applyText(currentPortion, spanElementData.getStyleName(), context, parentValue);

        for (NamedValue v : spanElementData.getChildArray()) {
            portionText = null;

            if (ANCHOR.equals(v.getName())) {
                HyperlinkElement2 hyperlink = (HyperlinkElement2) v.getValueAsParsableElement();
                for (NamedValue hv : hyperlink.getChildArray()) {
                    if ("_TEXT".equals(hv.getName())) {
                        portionText = (String) hv.getValue();
                    }
                }
                applyHyperlink(currentPortion.getPortionFormat(), hyperlink, context);
            } else if (LINE_BREAK.equals(v.getName())) {
                builder.append("\u000B");
            } else if (SPACE.equals(v.getName())) {
                SpaceElement spaces = (SpaceElement) v.getValueAsParsableElement();
                int count = spaces.getCount();
                if (count > 0) {
                    builder.append(' ', count);
                } else {
                    if (builder.length() == 0) {
                        builder.append(' ');
                    }
                }
            } else if (TAB.equals(v.getName())) {
                builder.append("\t");
            } else if (PAGE_NUMBER.equals(v.getName())) {
                currentPortion.addField("slidenum");
                ((Field) currentPortion.getField()).setUid(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));

                builder.append(com.aspose.slides.ms.System.StringUtil.concat("\u2039", "#", "\u203A"));
            } else if (DATE.equals(v.getName())) {
                DateElement date = (DateElement) v.getValueAsParsableElement();
                if (date.getFixed() == 1) {
                    if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(date.getText())) {
                        builder.append(date.getText());
                    }
                } else {
                    currentPortion.addField(FieldType.getDateTime());
                    ((Field) currentPortion.getField()).setUid(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                }
            } else {
                portionText = OdpHelpers.getElementText(v);
            }

            if (portionText != null) {
                builder.append(portionText);
            }
        }

        currentPortion.setRawText(builder.toString());
    }
}
