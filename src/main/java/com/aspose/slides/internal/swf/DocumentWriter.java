/*
 * Collects what one page needs (fonts, compressed images, text lines, text shapes and entry lists)
 * under character ids from the shared context, then emits them in a single pass. Callers register
 * content with addTextLine, addTextShape, addEntryList and addImage, and record link targets with
 * setGlyphKey. Shapes also pull in the images of their fill and pen brushes. writeDocument has to
 * come last, because it writes only what has been registered by then. Helper writers are built on
 * getContext() and share its id and font tables.
 */
package com.aspose.slides.internal.swf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.HatchBrush;
import com.aspose.slides.internal.drawing.Image2;
import com.aspose.slides.internal.geometry.GlyphKey;
import com.aspose.slides.internal.geometry.TextLine;
import com.aspose.slides.internal.geometry.TextShape;
import com.aspose.slides.internal.fonts.FontFace;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.imaging.BrushImageConverter;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.text.TextEncoding;
import com.aspose.slides.internal.util.Units;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

public class DocumentWriter extends OperatorWriter
{
    /**
     * Lines and shapes are keyed by the id that allocateId gave them, and writeDocument writes
     * each one under that id.
     */
    private Dictionary<Short, TextLine> textLines;
    private Dictionary<Short, TextShape> textShapes;
    private Dictionary<Short, EntryListWriter> entryLists;
    /**
     * The faces to define in writeDocument. addTextLine adds a face only when the context reports
     * it does not have that face yet.
     */
    private List<FontFace> fonts;
    /**
     * Compressed image bytes, keyed by the context's image id. addImage fills this once for each
     * image the context has not seen.
     */
    private Dictionary<Short, byte[]> imageData;
    /**
     * Link targets by text line id. setGlyphKey fills this map, and getGlyphKeys and getLinks
     * return the map itself rather than a copy.
     */
    private Dictionary<Short, GlyphKey> glyphKeys;
    /**
     * The slide width after Units.pointsToTwips. getPageCount, getPageWidth and getWidth all
     * return it.
     */
    private int pageCount;
    /**
     * The slide height after the same conversion. getObjectCount, getPageHeight and getHeight all
     * return it.
     */
    private int objectCount;
    /**
     * The documentId from the constructor. writeDocument passes it to the template page or to the
     * page symbol.
     */
    private short parentId;

    public DocumentWriter(PageContentWriter fontSwfTag, short documentId, SizeF slideSize)
    {
        super(fontSwfTag);
        textLines = new Dictionary<Short, TextLine>();
        textShapes = new Dictionary<Short, TextShape>();
        entryLists = new Dictionary<Short, EntryListWriter>();
        fonts = new List<FontFace>();
        imageData = new Dictionary<Short, byte[]>();
        glyphKeys = new Dictionary<Short, GlyphKey>();
        parentId = documentId;
        pageCount = Units.pointsToTwips(slideSize.getWidth());
        objectCount = Units.pointsToTwips(slideSize.getHeight());
    }

    /**
     * Brush type 1 is rendered by BrushImageConverter as a HatchBrush, and type 2 is cast to
     * Image2 for its data. Any other type adds no image. addImage skips images the context already
     * has.
     */
    private void addBrushImage(Brush brush)
    {
        switch (brush.getBrushType())
        {
            case 1:
                addImage(BrushImageConverter.toImageBytes((HatchBrush)brush));
                break;
            case 2:
                addImage(((Image2)brush).getData());
                break;
        }
    }

    /**
     * Writes two tags. The first, closed with code 82, holds the int 1, the page name and the page
     * template bytes from SwfResources with the placeholder swapped for the name. The second,
     * closed with code 76, holds the short 1, documentId and the name.
     */
    private void writeTemplatePage(String pageName, short documentId)
    {
        LengthFieldWriter lengthWriter = new LengthFieldWriter(getContext());
        lengthWriter.beginTag();
        getWriter().writeInt(1);
        getWriter().writeString(pageName);
        // The template code refers to "TemplatePages"; it is replaced by this page's name
        String pageAbcData = Convert.bytesToString(SwfResources.getPageAbcData());
        String templatePages = Convert.bytesToString(TextEncoding.getInstance().getBytes("TemplatePages"));
        String pageNameStr = Convert.bytesToString(TextEncoding.getInstance().getBytes(pageName));
        // All three strings go through the same byte conversion, so the search works on matching
        // representations. The search text and the replacement each lose their last two characters
        // before the replace.
        String pageAbc = StringExtensions.replace(pageAbcData, StringExtensions.substring(templatePages, 0, templatePages.length() - 2), StringExtensions.substring(pageNameStr, 0, pageNameStr.length() - 2));
        getWriter().writeBytes(Convert.stringToBytes(pageAbc));
        lengthWriter.endTag(82);
        lengthWriter.beginTag();
        getWriter().writeShort(1);
        getWriter().writeShort(documentId);
        getWriter().writeString(pageName);
        lengthWriter.endTag(76);
    }

    public final int getPageCount()
    {
        return pageCount;
    }

    /**
     * The line's text is added to its face's entry even when the face was already known, so the
     * entry receives the text of every line. The returned id is the key under which writeDocument
     * writes the line and under which setGlyphKey can attach a link.
     */
    public final short addTextLine(TextLine textLine)
    {
        FontFace fontFace = textLine.getFont().getFontFace();
        if (!getContext().hasFont(fontFace))
            fonts.addItem(fontFace);
        getContext().getFontEntry(fontFace).addText(textLine.getText());
        short textLineId = getContext().allocateId();
        textLines.addItem(textLineId, textLine);
        return textLineId;
    }

    /**
     * The fill brush and the pen's brush each register an image through addBrushImage, so their
     * pixels are written in writeDocument before any shape. A missing pen, or a pen without a
     * brush, adds nothing.
     */
    public final short addTextShape(TextShape textShape)
    {
        short textShapeId = getContext().allocateId();
        textShapes.addItem(textShapeId, textShape);
        if (textShape.getBrush() != null)
            addBrushImage(textShape.getBrush());
        if (textShape.getPen() != null && textShape.getPen().getBrush() != null)
            addBrushImage(textShape.getPen().getBrush());
        return textShapeId;
    }

    /**
     * Emits the registered content in a fixed order: font definitions, images, text lines, text
     * shapes and entry lists, then the page itself, and ends with writeTagHeader(1, 0). With
     * hasChildren the page becomes a template page. Otherwise it becomes a PageSymbol numbered
     * index + 1 and is written by OutlineWriter.
     */
    public final void writeDocument(int index, boolean hasChildren)
    {
        FontFileWriter fontWriter = new FontFileWriter(getContext());
        Iterator fontIterator = fonts.iterator();
        try
        {
            while (fontIterator.hasNext())
                fontWriter.writeFont((FontFace) fontIterator.next());
        }
        finally
        {
            // Each loop disposes its iterator in finally when the iterator implements IDisposable,
            // even if a write throws.
            if (TypeChecker.isInstanceOf(fontIterator, IDisposable.class))
                ((IDisposable) fontIterator).dispose();
        }

        ImageOperatorWriter imgWriter = new ImageOperatorWriter(getContext());
        Iterator imageIterator = imageData.iterator();
        try
        {
            while (imageIterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) imageIterator.next();
                imgWriter.writeImage(TypeChecker.asType(pair.getValue(), byte[].class), (Short) pair.getKey());
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(imageIterator, IDisposable.class))
                ((IDisposable) imageIterator).dispose();
        }

        TextLineWriter shapeWriter = new TextLineWriter(getContext());
        Iterator textLineIterator = textLines.iterator();
        try
        {
            while (textLineIterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) textLineIterator.next();
                shapeWriter.write((TextLine) pair.getValue(), (Short) pair.getKey());
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(textLineIterator, IDisposable.class))
                ((IDisposable) textLineIterator).dispose();
        }

        TextShapeWriter lineWriter = new TextShapeWriter(getContext());
        Iterator textShapeIterator = textShapes.iterator();
        try
        {
            while (textShapeIterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair) textShapeIterator.next();
                lineWriter.write((TextShape) pair.getValue(), (Short) pair.getKey());
            }
        }
        finally
        {
            if (TypeChecker.isInstanceOf(textShapeIterator, IDisposable.class))
                ((IDisposable) textShapeIterator).dispose();
        }

        Iterator entryListIterator = entryLists.iterator();
        try
        {
            while (entryListIterator.hasNext())
                ((EntryListWriter) ((KeyValuePair) entryListIterator.next()).getValue()).write();
        }
        finally
        {
            if (TypeChecker.isInstanceOf(entryListIterator, IDisposable.class))
                ((IDisposable) entryListIterator).dispose();
        }

        // {0:D9} zero-pads the index to nine digits. Example: index 7 gives page000000007, and the
        // page symbol then gets number 8.
        String pageName = StringExtensions.format("page{0:D9}", index);
        if (hasChildren)
        {
            writeTemplatePage(pageName, parentId);
        }
        else
        {
            PageSymbol pageSymbol = new PageSymbol(parentId, null, (short)(index + 1), pageName);
            new OutlineWriter(getContext()).write(pageSymbol);
        }

        getWriter().writeTagHeader(1, 0);
    }

    public final void addEntryList(EntryListWriter entryWriter)
    {
        entryLists.addItem(entryWriter.getId(), entryWriter);
    }

    /**
     * set_Item overwrites, so a second key for the same id replaces the first.
     */
    public final void setGlyphKey(short textLineId, GlyphKey key)
    {
        glyphKeys.set_Item(textLineId, key);
    }

    /**
     * hasImage is checked before getImageId, so an image the context already knows is neither
     * compressed again nor stored again. A new image is compressed with the settings' quality, and
     * set_Item replaces any bytes already held under that id.
     */
    public final void addImage(byte[] imageData0)
    {
        if (!getContext().hasImage(imageData0))
        {
            short imageId = getContext().getImageId(imageData0);
            byte[] data = DocumentConverter.compressImage(imageData0, getContext().getSettings().getQuality());
            imageData.set_Item(imageId, data);
        }
    }

    public final Dictionary<Short, GlyphKey> getGlyphKeys()
    {
        return glyphKeys;
    }

    public final int getObjectCount()
    {
        return objectCount;
    }

    /** Registers a shape of the page and gives its character id; same as addTextShape. */
    public final short getShapeId(TextShape textShape)
    {
        return addTextShape(textShape);
    }

    /** Registers a text line of the page and gives its character id; same as addTextLine. */
    public final short getLineId(TextLine textLine)
    {
        return addTextLine(textLine);
    }

    /** Registers an entry list written with the page; same as addEntryList. */
    public final void registerEntries(EntryListWriter entryWriter)
    {
        addEntryList(entryWriter);
    }

    /** Registers the page's root entry list; same as addEntryList. */
    public final void writeTo(EntryListWriter entryWriter)
    {
        addEntryList(entryWriter);
    }

    /** Links the character with the given id to a target; same as setGlyphKey. */
    public final void addLink(short id, GlyphKey key)
    {
        setGlyphKey(id, key);
    }

    /** The link target of each character id that has one. */
    public final Dictionary<Short, GlyphKey> getLinks()
    {
        return glyphKeys;
    }

    /** The page width in twips. */
    public final int getPageWidth()
    {
        return pageCount;
    }

    /** The page height in twips. */
    public final int getPageHeight()
    {
        return objectCount;
    }

    /** Same as getPageWidth. */
    public final int getWidth()
    {
        return pageCount;
    }

    /** Same as getPageHeight. */
    public final int getHeight()
    {
        return objectCount;
    }
}
