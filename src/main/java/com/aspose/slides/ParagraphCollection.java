package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * The paragraphs of one text frame, in text order. A paragraph put into the collection takes it
 * as its parent and one taken out loses it; every change marks the text frame as changed, so its
 * layout is built again.
 */
public final class ParagraphCollection implements IParagraphCollection, IParentComponent, ISlideComponent
{
    private final TextFrame parentTextFrame;
    private final List<IParagraph> items = new List<IParagraph>();

    ParagraphCollection(TextFrame parentTextFrame)
    {
        this.parentTextFrame = parentTextFrame;
    }

    final TextFrame getParentTextFrame()
    {
        return parentTextFrame;
    }

    @Override
    public final IParentComponent getParent_Immediate()
    {
        return parentTextFrame;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        return parentTextFrame == null ? null : parentTextFrame.getSlide();
    }

    @Override
    public final IPresentation getPresentation()
    {
        return parentTextFrame == null ? null : parentTextFrame.getPresentation();
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final IParagraph get_Item(int index)
    {
        return items.get_Item(index);
    }

    @Override
    public final void add(IParagraph value)
    {
        ((Paragraph) value).setParent(this);
        items.addItem(value);
        changed();
    }

    @Override
    public final void insert(int index, IParagraph value)
    {
        ((Paragraph) value).setParent(this);
        items.insertItem(index, value);
        changed();
    }

    @Override
    public final boolean remove(IParagraph value)
    {
        if (!items.removeItem(value))
            return false;
        ((Paragraph) value).setParent(null);
        changed();
        return true;
    }

    @Override
    public final void removeAt(int index)
    {
        IParagraph value = items.get_Item(index);
        items.removeAt(index);
        ((Paragraph) value).setParent(null);
        changed();
    }

    @Override
    public final void clear()
    {
        for (IParagraph value : items)
            ((Paragraph) value).setParent(null);
        items.clear();
        changed();
    }

    @Override
    public final boolean contains(IParagraph value)
    {
        return items.containsItem(value);
    }

    @Override
    public final int indexOf(IParagraph value)
    {
        return items.indexOf(value);
    }

    @Override
    public final IGenericEnumerator<IParagraph> iterator()
    {
        return items.iterator();
    }

    /**
     * Adds one paragraph for each line of text. "\r\n", "\r" and "\n" end a line, and a vertical
     * tab (a soft line break) stays inside its paragraph.
     */
    final void addFromText(String text)
    {
        if (text == null)
            return;
        for (String line : splitParagraphs(text))
        {
            Paragraph paragraph = new Paragraph();
            paragraph.setText(line);
            add(paragraph);
        }
    }

    /**
     * Adds the text after the last paragraph: its first line goes into the last paragraph and
     * every further line starts a paragraph of its own.
     */
    final void appendText(String text)
    {
        if (text == null)
            return;
        String[] lines = splitParagraphs(text);
        int first = 0;
        if (items.size() > 0)
        {
            Paragraph last = (Paragraph) items.get_Item(items.size() - 1);
            last.setText(last.getText() + lines[0]);
            first = 1;
        }
        for (int i = first; i < lines.length; i++)
        {
            Paragraph paragraph = new Paragraph();
            paragraph.setText(lines[i]);
            add(paragraph);
        }
    }

    /**
     * Replaces all paragraphs with the lines of text. The first paragraph is kept, so the text
     * keeps its formatting.
     */
    final void setText(String text)
    {
        if (items.size() == 0)
        {
            addFromText(text == null ? "" : text);
            return;
        }
        String[] lines = splitParagraphs(text == null ? "" : text);
        while (items.size() > 1)
            removeAt(items.size() - 1);
        ((Paragraph) items.get_Item(0)).setText(lines[0]);
        for (int i = 1; i < lines.length; i++)
        {
            Paragraph paragraph = new Paragraph();
            paragraph.setText(lines[i]);
            add(paragraph);
        }
    }

    /**
     * The text of all paragraphs, each ended by "\r" except the last.
     */
    final String getText()
    {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++)
        {
            if (i > 0)
                text.append('\r');
            text.append(items.get_Item(i).getText());
        }
        return text.toString();
    }

    /**
     * The bullet text of each paragraph, by position: the number of a numbered bullet written in
     * its numbering style, the character of a symbol bullet, and "" for any other paragraph.
     * Numbers count the numbered paragraphs of the same depth and style before a paragraph,
     * from its start number; deeper paragraphs in between are skipped, and a shallower paragraph
     * or a same-depth paragraph numbered otherwise (another style or start number, or not at all)
     * starts the count again.
     */
    final String[] getBulletValues()
    {
        int count = items.size();
        String[] values = new String[count];
        short[] depths = new short[count];
        IBulletFormatEffectiveData[] bullets = new IBulletFormatEffectiveData[count];
        for (int i = 0; i < count; i++)
        {
            IParagraphFormatEffectiveData format = items.get_Item(i).getParagraphFormat().getEffective();
            depths[i] = format.getDepth();
            bullets[i] = format.getBullet();
        }
        for (int i = 0; i < count; i++)
        {
            IBulletFormatEffectiveData bullet = bullets[i];
            if (bullet.getType() == BulletType.Symbol)
            {
                values[i] = String.valueOf(bullet.getChar());
                continue;
            }
            if (bullet.getType() != BulletType.Numbered)
            {
                values[i] = "";
                continue;
            }
            // an empty paragraph shows no number and takes none
            int position = 0;
            for (int j = i - 1; j >= 0; j--)
            {
                if (depths[j] > depths[i] || items.get_Item(j).getText().length() == 0)
                    continue;
                if (depths[j] < depths[i] || bullets[j].getType() != BulletType.Numbered
                        || bullets[j].getNumberedBulletStyle() != bullet.getNumberedBulletStyle()
                        || bullets[j].getNumberedBulletStartWith() != bullet.getNumberedBulletStartWith())
                    break;
                position++;
            }
            values[i] = NumberedBulletFormatter.format(bullet.getNumberedBulletStartWith() + position,
                    bullet.getNumberedBulletStyle());
        }
        return values;
    }

    private static String[] splitParagraphs(String text)
    {
        return text.replace("\r\n", "\r").replace('\n', '\r').split("\r", -1);
    }

    private void changed()
    {
        if (parentTextFrame != null)
            parentTextFrame.setChanged(true);
    }
}
