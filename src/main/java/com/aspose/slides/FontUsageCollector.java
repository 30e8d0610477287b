package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.data.StreamDataFactory;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.fonts.FontResolver;
import com.aspose.slides.internal.fonts.SystemFontCache;
import com.aspose.slides.internal.woff.WebFontEncoder;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Finds the fonts the text of a presentation uses (the Latin, East Asian and complex script fonts
 * of every portion of the masters, layouts and slides, as inherited, in the style the portion
 * asks for) and the face of each among the loaded external fonts and the installed ones.
 */
class FontUsageCollector implements IDisposable
{
    /** The embedding type (OS/2 fsType) of a font whose licence is restricted. */
    private static final int RESTRICTED_LICENSE = 0x0002;
    /** FontFormat.Eot. */
    private static final int FORMAT_EOT = 1;

    private final Presentation presentation;
    /** The styles each font name is used in, by name (bit 1 << style). */
    private final Dictionary<String, Integer> usedStyles = new Dictionary<String, Integer>();
    private final List<String> usedNames = new List<String>();

    FontUsageCollector(Presentation presentation)
    {
        this.presentation = presentation;
    }

    /**
     * One entry for each face found, in the order the fonts are first used: for each font name and
     * style its text uses, the face of that name and style (the regular face stands in for a style
     * the family lacks; each face once). A name without a face in a font file is left out, and so
     * is a face whose licence forbids embedding when the fonts are written as Embedded OpenType
     * (fontFormat 1), which carries that permission.
     */
    final CollectedFont[] collectFonts(int fontFormat)
    {
        collectNames();

        List<CollectedFont> result = new List<CollectedFont>();
        List<String> facesTaken = new List<String>();
        for (String name : usedNames)
        {
            int styles = usedStyles.get_Item(name);
            for (int style = 0; style < 4; style++)
            {
                if ((styles & (1 << style)) == 0)
                {
                    continue;
                }

                FontFace face = SystemFontCache.getInstance().findFace(name, style);
                if (face == null)
                {
                    face = FontResolver.getInstance().findFace(name, style);
                }
                if (face == null || face.getFontData() == null)
                {
                    continue;
                }

                String key = name + "\u0000" + face.getStyle();
                if (facesTaken.containsItem(key))
                {
                    continue;
                }
                facesTaken.addItem(key);

                byte[] data = face.getFontData();
                if (fontFormat == FORMAT_EOT && (WebFontEncoder.getEmbeddingType(data) & RESTRICTED_LICENSE) != 0)
                {
                    continue;
                }

                result.addItem(new CollectedFont(name, face.getFamilyName(), face.getStyle(), StreamDataFactory.create(data)));
            }
        }

        return result.toArray(new CollectedFont[0]);
    }

    private void collectNames()
    {
        usedStyles.clear();
        usedNames.clear();
        for (int i = 0; i < presentation.getMasters().size(); i++)
        {
            IMasterSlide master = presentation.getMasters().get_Item(i);
            collectShapes(master.getShapes());
            for (int j = 0; j < master.getLayoutSlides().size(); j++)
            {
                collectShapes(master.getLayoutSlides().get_Item(j).getShapes());
            }
        }

        for (int i = 0; i < presentation.getSlides().size(); i++)
        {
            collectShapes(presentation.getSlides().get_Item(i).getShapes());
        }
    }

    private void collectShapes(IShapeCollection shapes)
    {
        for (int i = 0; i < shapes.size(); i++)
        {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IGroupShape)
            {
                collectShapes(((IGroupShape)shape).getShapes());
            }
            else if (shape instanceof IAutoShape)
            {
                collectText(((IAutoShape)shape).getTextFrame());
            }
            else if (shape instanceof Table)
            {
                Table table = (Table)shape;
                for (int r = 0; r < table.getRows().size(); r++)
                {
                    for (int c = 0; c < table.getColumns().size(); c++)
                    {
                        Cell cell = table.get_Item(c, r);
                        if (cell.getFirstRowIndex() == r && cell.getFirstColumnIndex() == c)
                        {
                            collectText(cell.getTextFrame());
                        }
                    }
                }
            }
        }
    }

    private void collectText(ITextFrame textFrame)
    {
        if (textFrame == null)
        {
            return;
        }

        for (int i = 0; i < textFrame.getParagraphs().getCount(); i++)
        {
            IPortionCollection portions = textFrame.getParagraphs().get_Item(i).getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                // the run's fonts (theme fonts too) are resolved for the frame's slide, as the
                // text layout resolves them before it measures them
                PortionFormatEffectiveDataImpl format = ((PortionFormat)portions.get_Item(j).getPortionFormat()).getEffectiveImpl();
                format.resolveFontDatas(textFrame.getSlide());
                int style = (format.getFontBold() ? 1 : 0) | (format.getFontItalic() ? 2 : 0);
                addFont(format.getLatinFont(), style);
                addFont(format.getEastAsianFont(), style);
                addFont(format.getComplexScriptFont(), style);
            }
        }
    }

    private void addFont(IFontData font, int style)
    {
        if (font == null || StringUtil.isNullOrEmpty(font.getFontName()))
        {
            return;
        }

        String name = font.getFontName();
        if (!usedStyles.containsKey(name))
        {
            usedStyles.addItem(name, 0);
            usedNames.addItem(name);
        }
        usedStyles.set_Item(name, usedStyles.get_Item(name) | (1 << style));
    }

    /** Forgets the font names found; the fonts handed out stay readable. */
    @Override
    public final void dispose()
    {
        usedStyles.clear();
        usedNames.clear();
    }
}
