/*
 * Plays back a stream of metafile records: parseRecords walks the records from the header's
 * offset, reading each record's size in words and its function number, and dispatchRecord sends
 * that number to a handler. Each handler reads its own parameters through the shared reader. It
 * then updates device-context state (clip, origins, extents, modes, text settings), adds entries
 * to or reads entries from the object table, or issues drawing calls on renderer. After every
 * handler the stream is moved to the record's end, so a handler that reads more or fewer bytes
 * than the record holds leaves the next record aligned. Playback stops on a zero function number,
 * a size under three words, or a record that would run past the end of the stream.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.fonts.SymbolFontMapper;
import com.aspose.slides.internal.graphics.Region;
import com.aspose.slides.internal.drawing.PointF2;
import com.aspose.slides.internal.graphics.RectangleF;
import com.aspose.slides.internal.graphics.SizeF;
import com.aspose.slides.internal.header.MetafileHeader;
import com.aspose.slides.internal.imageformat.ImageFormatDetector;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.gdi.Brush;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.internal.textencoding.TextBuilder;
import com.aspose.slides.internal.util.NumberUtils;

/**
 * WMF metafile player.
 */
public class WmfPlayer extends MetafilePlayer {

    /**
     * Created in parseRecords over the metafile stream; every handler below reads from it, so
     * handlers can only run after parseRecords has set it.
     */
    private WmfReader reader;

    public WmfPlayer(MetafileHeader data, WmfRecordVisitor visitor, RectangleF deviceViewport) {
        super(data, visitor, deviceViewport);
    }

    private void addPolygonPath() {
        // The word is masked with 0xFFFF so object indexes above 32767 stay positive.
        int index = (reader.readWord() & 0xFFFF);
        // What was drawn so far keeps the clip it was drawn under.
        renderer.clipChanging();
        RegionRecord region = TypeChecker.asType(getObjectTable().getObject(index), RegionRecord.class);
        // When the table entry is not a RegionRecord, the clip falls back to the whole viewport; a
        // region with no rectangles leaves the current clip unchanged.
        if (region == null) {
            getDc().setClip(new Region(getViewport().copy()));
        } else {
            List<RectangleF> rects = region.getRects();
            if (rects.size() > 0) {
                getDc().setClip(new Region(rects.get_Item(0).copy()));
                // The clip is the union of all the region's rectangles, starting from the first so
                // earlier clip state does not leak in.
                for (int k = 1; k < rects.size(); k++) {
                    getDc().getClip().union(rects.get_Item(k).copy());
                }
            }
        }
    }

    private void setTextColor() {
        renderer.drawEllipse(reader.readRect().copy());
    }

    private void offsetWindowOrigin() {
        PointF2 pos = getDc().getWindow().getLocation().copy();
        PointF2 offset = reader.readPoint().copy();
        // The offset is added to the current window location. For example, an origin of (10,20)
        // and an offset of (5,-5) give (15,15).
        getDc().setWindowOrigin(new PointF2(pos.getX() + offset.getX(), pos.getY() + offset.getY()));
        // Recomputes the mapping so later coordinates use the moved origin.
        getDc().updateTransform();
    }

    private void drawExtTextOut(int size) {
        PointF2 pt = reader.readPoint().copy();
        int count1 = reader.readWord() & 0xFFFF;
        int format = (reader.readWord() & 0xFFFF);
        RectangleF clip = RectangleF.EMPTY.copy();
        // A clip rectangle is present in the record only when the format word is non-zero.
        if (format != 0)
            reader.getBaseReader().readRectInto(clip);

        String text;
        if (count1 != 0) {
            text = readText(count1);
        } else {
            // With no text, bit 2 of the format still asks for the clip rectangle's background to
            // be filled.
            if ((format & 2) != 0)
                renderer.fillBackground(clip.copy());
            text = "";
        }

        // len counts the bytes taken so far: 8 for the fixed fields, 8 more for a non-empty clip
        // rectangle, and the text bytes.
        int len = 8 + ((format != 0 && RectangleF.notEquals(clip, RectangleF.EMPTY)) ? 8 : 0) + count1;
        short[] advance = null;

        // Text is padded to a word boundary. For example, 5 characters with no clip give len 13,
        // so one pad byte is skipped and len becomes 14.
        if (len % 2 != 0) {
            reader.readByte();
            len++;
        }
        // Bytes left over after the text hold the per-character advance widths. With size 24 and
        // len 14, five shorts (10 bytes) follow.
        if (len < size) {
            // When decoding gave one character per byte, there is one advance per byte. Otherwise
            // the code takes count1/2 entries, each followed by a second short that is skipped.
            if (text.length() == count1) {
                advance = new short[count1];
                for (int k = 0; k < count1; k++)
                    advance[k] = reader.readShort();
            } else {
                int n = count1 / 2;
                advance = new short[n];
                for (int k = 0; k < n; k++) {
                    advance[k] = reader.readShort();
                    reader.readShort();
                }
            }
        }

        // With bit 128 set, the text is reversed and moved left by how much its measured width
        // exceeds the clip width. A width of 50 against a clip of 30 shifts x by 20.
        if ((format & 128) != 0) {
            text = reverseText(text);
            SizeF tail = getDc().measureString(text).copy();
            pt.setX(pt.getX() - (tail.getWidth() - clip.getWidth()));
        }

        renderer.drawExtText(pt.copy(), text, advance);
    }

    private void offsetViewportOrigin() {
        PointF2 pos = getViewport().getLocation().copy();
        PointF2 offset = reader.readPoint().copy();
        setViewportOrigin(new PointF2(pos.getX() + offset.getX(), pos.getY() + offset.getY()));
        getDc().updateTransform();
    }

    private String readText(int count1) {
        byte[] bytes = reader.readBytes(count1);
        // Symbol charset (2) and symbol fonts are mapped byte by byte
        if (getDc().getFont().getCharset() == 2 || SymbolFontMapper.isSymbolFont(getDc().getFont().getFaceName())) {
            TextBuilder sb = new TextBuilder();
            // Masking the signed byte gives 0 to 255 before mapping, so high bytes do not become
            // negative chars.
            for (byte b : bytes)
                sb.append(SymbolFontMapper.mapChar((char)(b & 255 & 0xFF)));
            return sb.toString();
        }
        // All other fonts decode the whole byte run at once with the font's own encoding.
        return getDc().getFont().getEncoding().decode(bytes);
    }

    private void addBrushObject() {
        addObject(new PenRecord());
    }

    private void addPenObject() {
        RegionRecord record = new RegionRecord();
        record.read(reader);
        addObject(record);
    }

    private void setBkColorAt() {
        PointF2 pt = reader.readPoint().copy();
        PointF2 size = reader.readPoint().copy();
        RectangleF rect = reader.readRect().copy();
        renderer.drawPie(rect.copy(), size.copy(), pt.copy());
    }

    private void drawBitmapBits(int count1, RectangleF src, RectangleF dst) {
        // A zero or negative byte count draws nothing and reads nothing, so the stream is left
        // where it was.
        if (count1 > 0) {
            byte[] bytes = ImageFormatDetector.convertToBmp(reader, count1);
            renderer.drawImage(src.copy(), dst.copy(), bytes);
        }
    }

    private void readMapModeFlag() {
        getDc().setRop2(reader.readWord() & 0xFFFF);
        // Besides storing the read value as ROP2 on the device context, the value 7 also sets
        // flagSet.
        if (getDc().getRop2() == 7)
            flagSet = true;
    }

    private void skipWord() {
        reader.readWord();
    }

    private void readBitmapRecord(int size) {
        reader.readWord();
        reader.readWord();
        reader.readWord();
        // 22 is the parameter bytes read before the image data: the three skipped words plus the
        // two rectangles that readBitmapData reads.
        readBitmapData(size - 22);
    }

    private void setMapModeExtent() {
        PointF2 wExt = reader.readPoint().copy();
        PointF2 vExt = reader.readPoint().copy();
        RectangleF rect = reader.readRect().copy();
        renderer.drawChord(rect.copy(), vExt.copy(), wExt.copy());
    }

    private void addFontObject() {
        PenRecord record = new PenRecord();
        record.read(reader);
        addObject(record);
    }

    private void setBkColorPoint() {
        SizeF size = reader.readSize().copy();
        RectangleF rect = reader.readRect().copy();
        renderer.drawRoundRect(rect.copy(), size.copy());
    }

    private void addPaletteObject() {
        PaletteRecord record = new PaletteRecord();
        record.readIndirect(reader);
        addObject(record);
    }

    private void selectObject() {
        int index = (reader.readWord() & 0xFFFF);
        int style = reader.readWord() & 0xFFFF;
        // The cast requires the indexed object to be a RegionRecord; the second word picks the
        // fill brush from the device context.
        RegionRecord region = (RegionRecord) getObjectTable().getObject(index);
        renderer.drawRegion(region, null, getDc().getBrushAt(style));
    }

    private void readArcRecord(int size) {
        reader.readWord();
        reader.readWord();
        // 20 is the two skipped words plus the two rectangles that readBitmapData reads ahead of
        // the image bytes.
        readBitmapData(size - 20);
    }

    // True when the record size in words differs from the short form given by the function number
    private static boolean matchesRecordHeader(int size, int c) {
        // size is the parameter byte count, so (size + 6) / 2 restores the total in words. For
        // 0x940, (c >> 8) + 3 is 12, so a size of 18 gives false and a size of 30 gives true.
        return (size + 6) / 2 != (c >> 8) + 3;
    }

    private void readEscapeRecord() {
        short code = reader.readShort();
        getDc().setTextCharacterExtra(code);
    }

    private void setPenBrushStyle() {
        int index = reader.readWord() & 0xFFFF;
        int color = reader.readWord() & 0xFFFF;
        // The short after the colour index is skipped; the next short is the pen width.
        reader.readShort();
        short width = reader.readShort();
        Pen pen = new Pen(getDc().getBrushAt(color), width);
        RegionRecord region = (RegionRecord) getObjectTable().getObject(index);
        renderer.drawRegion(region, pen, null);
    }

    private void readBitmapData(int size) {
        RectangleF src = reader.readBlitRect().copy();
        RectangleF dst = reader.readBlitRect().copy();
        // Whatever is left of the record after the two rectangles is taken as the bitmap byte
        // count.
        drawBitmapBits(size, src.copy(), dst.copy());
    }

    private void readTextAndAdvance() {
        int count1 = reader.readWord() & 0xFFFF;
        String text = readText(count1);
        // Text is padded to an even stream position before the point that follows it.
        if (NumberUtils.isOdd(reader.getStream().getPosition()))
            reader.getStream().setPosition(reader.getStream().getPosition() + 1);
        PointF2 location = reader.readPoint().copy();
        // The point is read after the string, so text is drawn at a position that trails it in the
        // record.
        renderer.drawText(location.copy(), text);
    }

    private void skipTextAlignment() {
        reader.readShort();
        reader.readWord();
    }

    private void paintRegion() {
        // The leading int is read and ignored; only the rectangle is painted.
        reader.readInt();
        RectangleF rect = reader.readBlitRect().copy();
        renderer.patBlt(rect.copy());
    }

    private void fillRegionWithBrush() {
        Brush brush = reader.readBrush();
        PointF2 pt = reader.readPoint().copy();
        renderer.setPixel(pt.copy(), brush);
    }

    private void setRasterOp() {
        renderer.drawPolyline(reader.readPoints());
    }

    private void addBitmapObject() {
        LogFont value = new LogFont();
        value.read(reader);
        addObject(value);
    }

    private void setBkMode() {
        renderer.drawPolygon(reader.readPoints());
    }

    private void addRegionObject() {
        PaletteRecord record = new PaletteRecord();
        record.readPattern(reader);
        addObject(record);
    }

    private void setMapMode() {
        renderer.drawPolyPolygon(reader.readPolyPolygon());
    }

    private void selectPalette() {
        int index = (reader.readWord() & 0xFFFF);
        RegionRecord region = (RegionRecord) getObjectTable().getObject(index);
        renderer.drawRegion(region, new Pen(Brush.DEFAULT), null);
    }

    private void readDrawRecord(int size) {
        // Two layouts share this function number. When the size does not match the short form, the
        // record carries bitmap bits and a source offset.
        if (matchesRecordHeader(size, 0x940))
        {
            reader.readInt();
            // y comes before x in the record.
            float y = (reader.readWord() & 0xFFFF);
            float x = (reader.readWord() & 0xFFFF);
            RectangleF extRect = reader.readBlitRect().copy();
            // The source rectangle takes its origin from the read offset and its size from the
            // destination rectangle; 16 is the bytes read before the bitmap.
            drawBitmapBits(size - 16, new RectangleF(x, y, extRect.getWidth(), extRect.getHeight()).copy(),
                    extRect.copy());
        }
        else
        {
            // The short form has no bitmap; only the one operation value tested below paints the
            // rectangle.
            int rop = reader.readInt();
            reader.readWord();
            reader.readWord();
            reader.readWord();
            RectangleF src = reader.readBlitRect().copy();
            if (rop == 15728673)
                renderer.patBlt(src.copy());
        }
    }

    private void addDibPatternObject() {
        // The leading int is read and discarded before the pattern data.
        reader.readInt();
        PaletteRecord pattern = new PaletteRecord();
        pattern.readDibPattern(reader);
        addObject(pattern);
    }

    private void setViewportExtent() {
        PointF2 org = reader.readPoint().copy();
        PointF2 ext = reader.readPoint().copy();
        RectangleF rect = reader.readRect().copy();
        renderer.drawArc(rect.copy(), org.copy(), ext.copy());
    }

    private SizeF scalePoint(SizeF pt) {
        // The four shorts come in the order y denominator, y numerator, x denominator, x
        // numerator.
        short yDenom = reader.readShort();
        short yNum = reader.readShort();
        short xDenom = reader.readShort();
        short xNum = reader.readShort();
        // A zero denominator throws rather than dividing by zero.
        if (yDenom == 0 || xDenom == 0)
            throw new InvalidOperationException("Invalid scale values.");
        // Each axis is scaled by its own ratio in float arithmetic. A width of 100 with 3/2 gives
        // 150.
        return new SizeF(pt.getWidth() * xNum / xDenom, pt.getHeight() * yNum / yDenom);
    }

    private void selectBrush() {
        int index = reader.readWord() & 0xFFFF;
        RegionRecord region = (RegionRecord) getObjectTable().getObject(index);
        // Fills the indexed region with the brush currently selected in the device context,
        // without an outline.
        renderer.drawRegion(region, null, getDc().getCurrentBrush());
    }

    private void setStretchMode() {
        getDc().setPolyFillMode(reader.readWord() & 0xFFFF);
    }

    @Override
    protected void parseRecords() {
        ImageStream imageStream = getMetafileData().getStream();
        // Records begin at the header's records offset, not at stream position zero.
        imageStream.setPosition((long)getMetafileData().getRecordsOffset());
        reader = new WmfReader(imageStream);
        // Each record starts with its size in words and its function number
        while (imageStream.getPosition() < imageStream.getLength()) {
            int size = reader.readInt();
            int c = reader.readWord() & 0xFFFF;
            // pos is just after the 6-byte header (4-byte size, 2-byte function), so a record of 5
            // words has 10 bytes in all and 4 bytes of parameters.
            int pos = (int) imageStream.getPosition();
            long recordEnd = pos + (long) size * 2 - 6;
            // A size under 3 words cannot even cover the header, and a record ending past the
            // stream would overrun, so either one ends playback.
            if (size < 3 || recordEnd > imageStream.getLength()) break;
            int recordSize = size * 2 - 6;
            // A false return, given only for function 0, ends playback.
            if (!dispatchRecord(c, recordSize)) break;
            // Moves to the record's end whatever the handler consumed, so unknown or partly read
            // records do not break alignment.
            if (imageStream.getPosition() != pos + recordSize)
                imageStream.setPosition((long)(pos + recordSize));
        }
    }

    /**
     * size is the record's parameter byte count. It is passed only to handlers whose layout
     * depends on it.
     */
    protected boolean dispatchRecord(int c, int size) {
        switch (c) {
            // Function 0 marks the end of the record stream.
            case 0: return false;
            case 531: lineTo(reader.readPoint().copy()); return true;
            case 532: moveTo(reader.readPoint().copy().copy()); return true;
            case 804: setBkMode(); return true;
            case 805: setRasterOp(); return true;
            case 1045: excludeClipRect(reader.readRect().copy()); return true;
            case 1046: intersectClipRect(reader.readRect().copy()); return true;
            case 1048: setTextColor(); return true;
            case 1049: return true;
            case 1564: setBkColorPoint(); return true;
            case 1565: paintRegion(); return true;
            case 30: saveDc(); return true;
            // These function numbers are accepted without reading anything; the caller skips their
            // parameters.
            case 53: case 55: case 313: case 329: case 561: case 564: case 1078: case 1352: case 3379: return true;
            case 247: addBrushObject(); return true;
            case 295: restoreDc(); return true;
            case 322: addDibPatternObject(); return true;
            case 496: deleteObjectAt(reader.readWord() & 0xFFFF); return true;
            case 505: addRegionObject(); return true;
            case 513: applyBkColor(reader.readBrush()); return true;
            case 529: offsetViewportOrigin(); return true;
            case 544: offsetClipRegion(reader.readSize().copy()); return true;
            case 552: selectObject(); return true;
            // The current window size is scaled by ratios read from the record, and the result
            // becomes the new window extent.
            case 1040: setWindowExt(scalePoint(getDc().getWindow().getSize().copy()).copy()); return true;
            // The same scaling is applied to the viewport size.
            case 1042: applyViewportExt(scalePoint(getViewport().getSize().copy()).copy()); return true;
            case 1051: drawRectangle(reader.readRect().copy()); return true;
            case 1055: fillRegionWithBrush(); return true;
            case 1065: setPenBrushStyle(); return true;
            case 1313: readTextAndAdvance(); return true;
            case 1336: setMapMode(); return true;
            case 1574: skipTextAlignment(); return true;
            case 1791: addPenObject(); return true;
            case 2071: setViewportExtent(); return true;
            case 2074: setBkColorAt(); return true;
            case 2096: setMapModeExtent(); return true;
            case 2368: readDrawRecord(size); return true;
            case 2610: drawExtTextOut(size); return true;
            case 2881: readArcRecord(size); return true;
            case 3907: readBitmapRecord(size); return true;
            case 258: applyBkMode(reader.readShort()); return true;
            case 259: applyMapMode(reader.readShort()); return true;
            case 260: readMapModeFlag(); return true;
            case 261: return true;
            case 262: setStretchMode(); return true;
            case 263: skipWord(); return true;
            case 264: readEscapeRecord(); return true;
            case 298: selectPalette(); return true;
            case 299: selectBrush(); return true;
            case 300: addPolygonPath(); return true;
            case 301: selectObjectAt(reader.readWord() & 0xFFFF); return true;
            case 302: applyTextAlign(reader.readWord() & 0xFFFF); return true;
            case 521: applyTextColor(reader.readBrush()); return true;
            case 522: return true;
            case 523: setWindowOrg(reader.readPoint().copy()); return true;
            case 524: setWindowExt(reader.readSize().copy()); return true;
            case 525: setViewportOrg(reader.readPoint().copy()); return true;
            case 526: setViewportExt(reader.readSize().copy()); return true;
            case 527: offsetWindowOrigin(); return true;
            case 762: addFontObject(); return true;
            case 763: addBitmapObject(); return true;
            case 764: addPaletteObject(); return true;
            // Unknown function numbers return true, so playback goes on and the caller skips their
            // bytes.
            default: return true;
        }
    }
}
