package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.storage.CompoundStorage;
import com.aspose.slides.internal.storage.StorageStream;
import com.aspose.slides.internal.textmaster.AnchorRect;
import com.aspose.slides.internal.textmaster.BaseRecord;
import com.aspose.slides.internal.textmaster.BinaryRecord;
import com.aspose.slides.internal.textmaster.CharacterStyle;
import com.aspose.slides.internal.textmaster.ChildRecord;
import com.aspose.slides.internal.textmaster.ClientTextbox;
import com.aspose.slides.internal.textmaster.ColorValue;
import com.aspose.slides.internal.textmaster.ContainerRecord;
import com.aspose.slides.internal.textmaster.DocumentRecord;
import com.aspose.slides.internal.textmaster.ElementNode;
import com.aspose.slides.internal.textmaster.ElementReader;
import com.aspose.slides.internal.textmaster.FillStyle;
import com.aspose.slides.internal.textmaster.HeaderRecord;
import com.aspose.slides.internal.textmaster.Instruction;
import com.aspose.slides.internal.textmaster.PatternElement;
import com.aspose.slides.internal.textmaster.PropertyTable;
import com.aspose.slides.internal.textmaster.ShapeOptions;
import com.aspose.slides.internal.textmaster.MasterSlide;
import com.aspose.slides.internal.textmaster.PageSetup;
import com.aspose.slides.internal.textmaster.Paragraph2;
import com.aspose.slides.internal.textmaster.ParagraphStyle;
import com.aspose.slides.internal.textmaster.Record;
import com.aspose.slides.internal.textmaster.ShapeBounds;
import com.aspose.slides.internal.textmaster.ShapeRecord;
import com.aspose.slides.internal.textmaster.SlideContainer;
import com.aspose.slides.internal.textmaster.SlideEntry;
import com.aspose.slides.internal.textmaster.TextMasterStyleAtom;
import com.aspose.slides.internal.textmaster.TextMasterStyleLevel;
import com.aspose.slides.ms.System.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Opens and reads binary presentations (PowerPoint 97-2003): the compound file, its "Current User"
 * and "PowerPoint Document" streams, the persist directory that the user edits build up, and the
 * document, slide list, master and slide records, whose slide size, slides and texts (with the
 * places the shapes give them, their paragraphs' alignment and their runs' size, bold and italic,
 * from the text's own style atom or else from its master's text styles) become a presentation's
 * slides and shapes: each shape of its preset type (BinaryShapeTypes) or freeform path, with its
 * solid fill, line and line width, dashing and arrowheads, flips and rotation, its text's
 * anchoring, insets and wrapping (a placeholder takes what it does not give from its master's
 * placeholder of its kind); PNG, JPEG, TIFF, bitmap and metafile (EMF, WMF) pictures of the blip store
 * as picture frames. Each master the slides follow becomes a master of the model (with a blank
 * layout the slides take) holding its shapes other than placeholders and its solid background
 * (a shape of it with a slide number, date, header or footer stands on each slide that follows
 * it, with that slide's values); a slide hides them when it does not follow its master's
 * objects, and has a background of its own when it does not follow its master's.
 */
final class PptHelper
{
    static final String DOCUMENT_STREAM = "PowerPoint Document";
    static final String CURRENT_USER_STREAM = "Current User";

    private static final int DOCUMENT = 1000;
    private static final int SLIDE = 1006;
    private static final int ENVIRONMENT = 1010;
    private static final int FONT_COLLECTION = 2005;
    private static final int FONT_ENTITY_ATOM = 4023;
    private static final int MAIN_MASTER = 1016;
    private static final int TEXT_MASTER_STYLE_ATOM = 4003;
    private static final int USER_EDIT_ATOM = 4085;
    private static final int PERSIST_DIRECTORY_ATOM = 6002;
    private static final int OUTLINE_TEXT_REF_ATOM = 3998;
    private static final int TEXT_CHARS_ATOM = 4000;
    private static final int STYLE_TEXT_PROP_ATOM = 4001;
    private static final int TEXT_BYTES_ATOM = 4008;
    private static final int TEXT_RULER_ATOM = 4006;
    /**
     * Headers and footers: the container (of the document, instance 3 for its slides, or of a
     * slide), its atom (the date format, 2 bytes, then the flags, 2 bytes: FOOTER_FLAGS) and its
     * strings (instance 0 the user's date, 1 the header, 2 the footer; UTF-16LE).
     */
    private static final int HEADERS_FOOTERS_CONTAINER = 4057;
    private static final int HEADERS_FOOTERS_ATOM = 4058;
    private static final int C_STRING = 4026;
    /**
     * The meta character atoms of a text (each the position of the character that stands for its
     * value, 4 bytes): the slide number, a date in a format of the list, the date the headers and
     * footers give, the header, the footer, a date in an RTF format.
     */
    private static final int SLIDE_NUMBER_MC_ATOM = 4056;
    private static final int DATE_TIME_MC_ATOM = 4087;
    private static final int GENERIC_DATE_MC_ATOM = 4088;
    private static final int HEADER_MC_ATOM = 4089;
    private static final int FOOTER_MC_ATOM = 4090;
    private static final int RTF_DATE_TIME_MC_ATOM = 4117;
    /**
     * A text's version 9 properties (MS-PPT): in its shape's client data the programmable tags,
     * their binary tag (a string, its name "___PPT9", then its data) and in the data the style
     * atom, an entry per run group (CharacterStyle.getPp9Index), each a TextPFException9 (a
     * mask: 0x800000 a bullet picture, 2 bytes; 0x2000000 whether the bullet numbers, 2 bytes;
     * 0x1000000 the numbering scheme and the number it starts at, 2 bytes each), a
     * TextCFException9 (a mask: 0x100000 4 bytes) and a TextSIException (a mask: 0x1, 0x2, 0x4,
     * 0x40 2 bytes each, 0x20 4 bytes, 0x200 a count and 4 bytes each).
     */
    private static final int PROG_TAGS = 5000;
    private static final int PROG_BINARY_TAG = 5002;
    private static final int BINARY_TAG_DATA = 5003;
    private static final String PP9_TAG = "___PPT9";
    private static final int STYLE_TEXT_PROP9_ATOM = 4012;
    /**
     * A main master's version 9 text styles: in its programmable tags' PP9 data, an atom per text
     * type (its instance) with the count of its levels (2 bytes), then for each level its number
     * (2 bytes, for the types from 5 on), a TextPFException9 and a TextCFException9 as above.
     */
    private static final int TEXT_MASTER_STYLE9_ATOM = 4013;
    /**
     * The slide list texts' version 9 style atoms: in the document's information list's PP9 tag
     * the outline text properties, for each text a header atom (its slide's id and its text type,
     * 4 bytes each) and its style atom.
     */
    private static final int DOC_INFO_LIST = 2000;
    /**
     * The pictures of picture bullets in the document's PP9 data: the blip collection, an entity
     * atom each (TextPFException9's bullet picture is its index).
     */
    private static final int BLIP_COLLECTION9 = 2040;
    private static final int BLIP_ENTITY9_ATOM = 2041;
    private static final int OUTLINE_TEXT_PROPS9 = 4014;
    private static final int OUTLINE_TEXT_PROPS_HEADER9_ATOM = 4015;
    /**
     * A text range's or a shape's click action (MS-PPT): the interactive info container (instance
     * 0 a click) with its atom (the hyperlink's id at 4, the action at 8: 3 a jump, 4 a
     * hyperlink; the jump at 10: 1 to the next slide, 2 the previous, 3 the first, 4 the last),
     * then a range's atom (start and end); the document's object list holds the hyperlinks, each
     * with its atom (its id) and strings (instance 1 the target; instance 3 the location, for a
     * slide of this presentation its id, number and title parted by commas).
     */
    private static final int INTERACTIVE_INFO = 4082;
    private static final int INTERACTIVE_INFO_ATOM = 4083;
    private static final int TX_INTERACTIVE_INFO_ATOM = 4063;
    private static final int JUMP_ACTION = 3;
    private static final int HYPERLINK_ACTION = 4;
    /** The model's action of a hyperlink that jumps to a slide (its target slide). */
    private static final int SLIDE_JUMP_ACTION = 8;
    private static final int EX_OBJ_LIST = 1033;
    private static final int EX_HYPERLINK = 4055;
    private static final int EX_HYPERLINK_ATOM = 4051;
    /**
     * The placeholder types (of a placeholder atom, the byte after its position) of a master's
     * date, slide number, footer and header, and the flag each is shown by: 0x01 a date (0x04 the
     * user's, else today's), 0x08 the slide number, 0x20 the footer, 0x10 the header.
     */
    private static final int[] FOOTER_PLACEHOLDERS = { 7, 8, 9, 10 };
    private static final int[] FOOTER_FLAGS = { 0x01, 0x08, 0x20, 0x10 };
    private static final int USER_DATE_FLAG = 0x04;
    private static final int DRAWING_CONTAINER = 0xF002;
    private static final int GROUP_CONTAINER = 0xF003;
    private static final int TEXT_BOX_SHAPE_TYPE = 202;
    private static final int PICTURE_FRAME_SHAPE_TYPE = 75;
    /**
     * The trapezoid and the arc, whose MS-ODRAW outlines no preset draws as they stand (the
     * trapezoid is wide at the top, the preset at the bottom; the arc fills its frame with the pie
     * its angles bound): legacyPaths draws them.
     */
    private static final int TRAPEZOID_SHAPE_TYPE = 8;
    private static final int ARC_SHAPE_TYPE = 19;
    /**
     * Shape types of the records that BinaryShapeTypes gives as 0 or lacks, with the presets of
     * their names (MS-ODRAW msospt..., ECMA-376): heart, quadArrow, quadArrowCallout,
     * leftUpArrow, bentUpArrow, bentArrow, stripedRightArrow, circularArrow, uturnArrow,
     * flowChartOfflineStorage, leftRightUpArrow.
     */
    private static final int[][] LEGACY_PRESETS = { { 74, ShapeType.Heart }, { 76, ShapeType.QuadArrow },
            { 83, ShapeType.QuadArrowCallout }, { 89, ShapeType.LeftUpArrow }, { 90, ShapeType.BentUpArrow },
            { 91, ShapeType.BentArrow }, { 93, ShapeType.StripedRightArrow }, { 99, ShapeType.CircularArrow },
            { 101, ShapeType.UturnArrow }, { 129, ShapeType.FlowChartOfflineStorage },
            { 182, ShapeType.LeftRightUpArrow } };
    private static final int COLOR_SCHEME_ATOM = 2032;
    private static final int PLACEHOLDER_ATOM = 3011;
    private static final int DRAWING_GROUP_CONTAINER = 0xF000;
    private static final int BLIP_STORE_CONTAINER = 0xF001;
    private static final int BLIP_STORE_ENTRY = 0xF007;
    private static final int CLIENT_DATA = 0xF011;
    /** The blip records whose data is a PNG, JPEG or TIFF file: JPEG, PNG, CMYK JPEG, TIFF. */
    private static final int[] BITMAP_BLIPS = { 0xF01D, 0xF01E, 0xF02A, 0xF029 };
    /** The blip records whose data is a metafile after a metafile header (metafileOf): EMF, WMF. */
    private static final int EMF_BLIP = 0xF01A;
    private static final int WMF_BLIP = 0xF01B;
    /** The blip record whose data is a bitmap without its file header (bitmapFileOf). */
    private static final int DIB_BLIP = 0xF01F;
    private static final String PICTURES_STREAM = "Pictures";
    /**
     * Shape properties of the option records: rotation (16.16 degrees), the picture (blip store
     * index from 1) and its crops from the top, bottom, left and right, fill type, fill colour, the fill flags, line colour, line width (EMUs), the
     * line flags.
     */
    private static final int ROTATION = 4;
    private static final int PICTURE = 260;
    private static final int CROP_TOP = 256;
    private static final int CROP_BOTTOM = 257;
    private static final int CROP_LEFT = 258;
    private static final int CROP_RIGHT = 259;
    private static final int FILL_TYPE = 384;
    private static final int FILL_COLOR = 385;
    /** The fill's picture (blip store index from 1), for the picture and texture fill types 2 and 3. */
    private static final int FILL_BLIP = 390;
    /**
     * A shaded (gradient) fill, fill types 4 to 8 (4, 7 and 8 linear, 5 from the focus rectangle
     * out to the bounding rectangle, 6 following the shape's outline): the back colour it shades
     * to (white when not given), the angle of a linear shade (16.16 degrees; 0 runs from bottom
     * to top, which the model's 90 runs the other way), the focus (percent along that run where
     * the back colour stands; a negative one swaps the two colours), the focus rectangle (left,
     * top, right, bottom: 16.16 fractions of the shape) and the colour list (an array of a colour
     * and a 16.16 position each) that stands for the two colours where given.
     */
    private static final int FILL_BACK_COLOR = 387;
    private static final int FILL_ANGLE = 395;
    private static final int FILL_FOCUS = 396;
    private static final int FILL_TO_LEFT = 397;
    private static final int FILL_TO_TOP = 398;
    private static final int FILL_TO_RIGHT = 399;
    private static final int FILL_TO_BOTTOM = 400;
    private static final int FILL_SHADE_COLORS = 407;
    private static final int FILL_FLAGS = 447;
    private static final int LINE_COLOR = 448;
    private static final int LINE_WIDTH = 459;
    private static final int LINE_FLAGS = 511;
    /**
     * The opacity of a shape's fill and of its line (MS-ODRAW fillOpacity 0x0182, lineOpacity
     * 0x01C1): 16.16 fractions, opaque (1) when not given.
     */
    private static final int FILL_OPACITY = 386;
    private static final int LINE_OPACITY = 449;
    /**
     * A shape's shadow (MS-ODRAW shadowType 0x0200, shadowColor 0x0201, shadowOpacity 0x0204,
     * shadowOffsetX and shadowOffsetY 0x0205 and 0x0206 in EMUs, the shadow flags 0x023F).
     */
    private static final int SHADOW_TYPE = 512;
    private static final int SHADOW_COLOR = 513;
    private static final int SHADOW_OPACITY = 516;
    private static final int SHADOW_OFFSET_X = 517;
    private static final int SHADOW_OFFSET_Y = 518;
    private static final int SHADOW_FLAGS = 575;
    /** The shape's flags (MS-ODRAW Group Shape Boolean Properties 0x03BF): fHidden 0x2, its use bit 0x20000. */
    private static final int SHAPE_FLAGS = 959;
    /**
     * A preset shape's adjust values (MS-ODRAW adjustValue 0x0147 to adjust8Value 0x014E), in the
     * units of the binary shape (AdjustValueConversions turns them into the model's).
     */
    private static final int ADJUST_VALUE = 327;
    private static final float EMUS_PER_POINT = 12700f;
    /**
     * The text of a shape: its insets from the left, top, right and bottom (EMUs; 91440 left and
     * right, 45720 top and bottom when not given), its wrapping (0 square, 1 by points, 2 none)
     * and its anchoring (0 top, 1 middle, 2 bottom, 3 to 5 the same centred, 6 to 9 baseline
     * and centred baseline kinds).
     */
    private static final int TEXT_LEFT = 129;
    private static final int TEXT_TOP = 130;
    private static final int TEXT_RIGHT = 131;
    private static final int TEXT_BOTTOM = 132;
    private static final int WRAP_TEXT = 133;
    private static final int ANCHOR_TEXT = 135;
    /**
     * The text's flow (MS-ODRAW txflTextFlow, MSOTXFL 0 to 5: horizontal, top to bottom, bottom
     * to top, top to bottom, horizontal, vertical for the Far East) and the frame's vertical type
     * of each (horz, vert, vert270, vert, horz, eaVert).
     */
    private static final int TEXT_FLOW = 136;
    private static final byte[] VERTICAL_TYPES = { 0, 1, 2, 1, 0, 4 };
    /**
     * A text effect's (WordArt's) text (gtextUNICODE), size (gtextSize, 16.16 points; 36 when not
     * given) and font (gtextFont), and its flags (0x00FF: gtextFItalic 0x10, gtextFBold 0x20, each
     * with its use bit 16 bits above).
     */
    private static final int GTEXT_UNICODE = 192;
    private static final int GTEXT_SIZE = 195;
    private static final int GTEXT_FONT = 197;
    private static final int GTEXT_FLAGS = 255;
    /**
     * A line's dashing, and its arrowheads at the start and the end with their widths and
     * lengths; the arrowhead kinds (0 none, triangle, stealth, diamond, oval, open) and sizes
     * (0 narrow or short, 1 medium, 2 wide or long) are numbered as the line format numbers them.
     */
    private static final int LINE_DASHING = 462;
    private static final int LINE_START_ARROWHEAD = 464;
    private static final int LINE_END_ARROWHEAD = 465;
    private static final int LINE_START_ARROW_WIDTH = 466;
    private static final int LINE_START_ARROW_LENGTH = 467;
    private static final int LINE_END_ARROW_WIDTH = 468;
    private static final int LINE_END_ARROW_LENGTH = 469;
    /**
     * A line's compound style (MS-ODRAW lineStyle 0x01CD: simple, double, thick thin, thin
     * thick, triple, as the line format numbers its styles), its joins (lineJoinStyle 0x01D6:
     * bevel, miter, round; the line format's JOIN_STYLES) and its end caps (lineEndCapStyle
     * 0x01D7: round, square, flat, as the line format numbers them).
     */
    private static final int LINE_STYLE = 461;
    private static final int LINE_JOIN_STYLE = 470;
    private static final int LINE_END_CAP_STYLE = 471;
    private static final byte[] JOIN_STYLES = { 1, 2, 0 };
    /**
     * The line format's dash styles for the dashings of the records: solid, the system dash,
     * dot, dash dot and dash dot dot, then dot, dash, long dash, dash dot, long dash dot and long
     * dash dot dot.
     */
    private static final byte[] DASH_STYLES = { 0, 7, 8, 9, 10, 1, 2, 3, 4, 5, 6 };
    /** The text frame's anchoring for the anchorings of the records (top, middle, bottom). */
    private static final byte[] ANCHORS = { TextAnchorType.Top, TextAnchorType.Center, TextAnchorType.Bottom };
    /** The shape record's flag of the background shape of a drawing. */
    private static final int BACKGROUND_SHAPE_FLAG = 0x400;
    /**
     * A freeform's geometry: the left, top, right and bottom of its coordinate space (0 to
     * 21600 when not given), its vertices and its segments.
     */
    private static final int GEOMETRY_LEFT = 320;
    private static final int GEOMETRY_TOP = 321;
    private static final int GEOMETRY_RIGHT = 322;
    private static final int GEOMETRY_BOTTOM = 323;
    private static final int VERTICES = 325;
    private static final int SEGMENTS = 326;
    private static final int DEFAULT_GEOMETRY_SIZE = 21600;
    private static final int OTHER_TEXT_TYPE = 4;
    private static final String LINE_BREAK = "\u000B";

    /** Sizes and places in the records are in master units, 576 an inch. */
    private static final float MASTER_UNITS_PER_POINT = 8f;

    /**
     * Paragraph alignment: the record's value (left, centre, right, justify, distributed, Thai
     * distributed, justify low) as the paragraph format's (left, centre, right, justify, justify
     * low, distributed, Thai distributed).
     */
    private static final int[] ALIGNMENTS = { 0, 1, 2, 3, 5, 6, 4 };
    /** The paragraph values paragraphValue reads. */
    private static final int SPACE_BEFORE = 0;
    private static final int SPACE_AFTER = 1;
    private static final int LINE_SPACING = 2;
    private static final int LEFT_MARGIN = 3;
    private static final int INDENT = 4;

    private PptHelper()
    {
    }

    /** The compound file of a binary presentation, read from the stream's current position. */
    static CompoundDocument openCompoundFile(ImageStream stream)
    {
        try
        {
            return new CompoundDocument(stream);
        }
        catch (CompoundDocumentException e)
        {
            throw new PptReadException("The file is not a PowerPoint 97-2003 presentation: " + e.getMessage(), e);
        }
    }

    /** The streams of an OOXML package encrypted in a compound file (ECMA-376 encryption). */
    private static final String ENCRYPTION_INFO_STREAM = "EncryptionInfo";
    private static final String ENCRYPTED_PACKAGE_STREAM = "EncryptedPackage";
    /** The stream an encrypted binary presentation keeps its document properties in. */
    private static final String ENCRYPTED_SUMMARY_STREAM = "EncryptedSummary";
    /** The storage of the data spaces (rights management) and the stream of content it protects. */
    private static final String DATA_SPACES_STORAGE = "\u0006DataSpaces";
    private static final String DRM_CONTENT_STREAM = "\u0009DRMContent";
    /** The header token of the current user atom of an encrypted presentation. */
    private static final long ENCRYPTED_HEADER_TOKEN = 0xF3D1C4DFL;
    /** The password the standard encryption of a package is opened with when none is given (see PackageEncryption). */
    private static final String DEFAULT_PACKAGE_PASSWORD = "VelvetSweatshop";

    /** True when the compound file holds an encrypted OOXML package rather than a binary presentation. */
    static boolean isEncrypted(CompoundDocument document)
    {
        CompoundStorage root = document.getRootStorage();
        return root.containsEntry(ENCRYPTION_INFO_STREAM) && root.containsEntry(ENCRYPTED_PACKAGE_STREAM);
    }

    /**
     * True when opening the encrypted package needs a password: agile encryption (version 4.4)
     * always does; standard encryption does unless the default password opens it.
     */
    static boolean isPasswordProtected(CompoundDocument document)
    {
        byte[] info = document.getRootStorage().getStream(ENCRYPTION_INFO_STREAM).getBytes();
        if (info.length >= 4 && info[0] == 4 && info[2] == 4)
        {
            return true;
        }
        StandardDecryptor decryptor = new StandardDecryptor(info, DEFAULT_PACKAGE_PASSWORD);
        try
        {
            return !decryptor.verifyPassword();
        }
        finally
        {
            decryptor.dispose();
        }
    }

    /**
     * Reads the marks of a protected binary presentation in the compound file of the stream:
     * rightsProtected[0], the file has a data spaces storage (rights management); rightsEncrypted[0],
     * it keeps its content in the encrypted DRM content stream; encryptedToken[0], its current user
     * atom carries the header token of an encrypted presentation.
     */
    static void detectFlags(ImageStream stream, boolean[] rightsProtected, boolean[] rightsEncrypted, boolean[] encryptedToken)
    {
        stream.seek(0L, 0);
        CompoundStorage root = openCompoundFile(stream).getRootStorage();
        rightsProtected[0] = root.getStorage(DATA_SPACES_STORAGE) != null;
        rightsEncrypted[0] = root.containsEntry(DRM_CONTENT_STREAM);
        StorageStream currentUser = root.getStream(CURRENT_USER_STREAM);
        // the current user atom: an 8-byte header, its size, then the header token
        encryptedToken[0] = currentUser != null && currentUser.getBytes().length >= 16
                && uint32(currentUser.getBytes(), 12) == ENCRYPTED_HEADER_TOKEN;
    }

    /**
     * True when the binary presentation in the compound file of the stream is encrypted: it has
     * the encrypted summary stream, or its current user edit names an encryption session.
     */
    static boolean hasEncryptedStreams(ImageStream stream)
    {
        stream.seek(0L, 0);
        CompoundDocument document = openCompoundFile(stream);
        return document.getRootStorage().containsEntry(ENCRYPTED_SUMMARY_STREAM)
                || com.aspose.slides.internal.textmaster.PptProtection.isEncrypted(document);
    }

    /**
     * Reads the document properties of the summary information (title, subject, author,
     * keywords, comments, last author, revision, application, times) and the document summary
     * information (category, content type and status) into the properties.
     */
    static void readProperties(DocumentProperties properties, SummaryPropertySets sets)
    {
        com.aspose.slides.internal.images.PropertySet summary = sets.getSummaryInformation();
        if (summary != null)
        {
            String[] text = { null };
            if (summary.getString(SummaryInfoSerializer.TITLE, text)) properties.setTitle(text[0]);
            if (summary.getString(SummaryInfoSerializer.SUBJECT, text)) properties.setSubject(text[0]);
            if (summary.getString(SummaryInfoSerializer.AUTHOR, text)) properties.setAuthor(text[0]);
            if (summary.getString(SummaryInfoSerializer.KEYWORDS, text)) properties.setKeywords(text[0]);
            if (summary.getString(SummaryInfoSerializer.COMMENTS, text)) properties.setComments(text[0]);
            if (summary.getString(SummaryInfoSerializer.LAST_AUTHOR, text)) properties.setLastSavedBy(text[0]);
            if (summary.getString(SummaryInfoSerializer.APPLICATION_NAME, text)) properties.setNameOfApplication(text[0]);
            int[] revision = { 0 };
            if (summary.getString(SummaryInfoSerializer.REVISION_NUMBER, text)
                    && com.aspose.slides.ms.System.IntegerUtil.tryParse(text[0].trim(), revision))
            {
                properties.setRevisionNumber(revision[0]);
            }
            com.aspose.slides.ms.System.ConvertTarget[] time = { null };
            if (summary.getDateTime(SummaryInfoSerializer.LAST_PRINTED, time)) properties.setLastPrintedInternal(time[0]);
            time[0] = null;
            if (summary.getDateTime(SummaryInfoSerializer.CREATED, time)) properties.setCreatedTimeInternal(time[0]);
            time[0] = null;
            if (summary.getDateTime(SummaryInfoSerializer.LAST_SAVED, time)) properties.setLastSavedTimeInternal(time[0]);
        }
        com.aspose.slides.internal.images.PropertySet documentSummary = sets.getDocumentSummaryInformation();
        if (documentSummary != null)
        {
            String[] text = { null };
            if (documentSummary.getString(SummaryInfoSerializer.CATEGORY, text)) properties.setCategory(text[0]);
            if (documentSummary.getString(SummaryInfoSerializer.CONTENT_TYPE, text)) properties.setContentType(text[0]);
            if (documentSummary.getString(SummaryInfoSerializer.CONTENT_STATUS, text)) properties.setContentStatus(text[0]);
        }
    }

    /**
     * Fills a new, empty presentation from a binary presentation read from the stream's current
     * position: the slide size, then a slide for each entry of the slide list in its order, each
     * holding an auto shape for each shape of the slide (with a text frame for its text), or a
     * picture frame for a picture.
     */
    static void loadPresentation(Presentation presentation, ImageStream stream)
    {
        PptDocument document = readDocument(stream);

        SlideSize slideSize = (SlideSize) presentation.getSlideSize();
        slideSize.width = Math.round(document.width * 12700.0);
        slideSize.height = Math.round(document.height * 12700.0);

        List<LayoutSlide> layouts = new List<LayoutSlide>();
        for (int i = 0; i < document.masters.size(); i++)
        {
            // a master of the model with its shapes (not its placeholders: the slides hold their
            // own) and background, and a blank layout of it for its slides
            PptMaster source = document.masters.get_Item(i);
            com.aspose.slides.MasterSlide master = (com.aspose.slides.MasterSlide) ((MasterSlideCollection) presentation.getMasters()).createMasterSlide();
            layouts.addItem(LayoutSlideFactory.create(master,
                    com.aspose.slides.internal.odf.SlideLayoutType.parseLayoutType("blank")));
            applyBackground(presentation, (Background) master.getBackground(), source.background);
            if (i == 0 && source.hyperlinkColor != null)
            {
                // linked text is drawn in the hyperlink colour of the presentation's theme: the first master's
                presentation.getMasterTheme().getColorScheme().getHyperlink().setColor(source.hyperlinkColor);
            }
            for (int j = 0; j < source.shapes.size(); j++)
            {
                if (source.shapes.get_Item(j).placeholderTextType < 0 && !hasMeta(source.shapes.get_Item(j)))
                {
                    addShape(presentation, (ShapeCollection) master.getShapes(), source.shapes.get_Item(j), null);
                }
            }
        }

        for (int i = 0; i < document.slides.size(); i++)
        {
            int masterIndex = document.slideMasters.get_Item(i);
            Slide slide = (Slide) ((SlideCollection) presentation.getSlides()).addEmptySlide(
                    masterIndex < 0 ? null : layouts.get_Item(masterIndex));
            if (!document.masterObjects.get_Item(i))
            {
                slide.setShowMasterShapes(false);
            }
            applyBackground(presentation, (Background) slide.getBackground(), document.backgrounds.get_Item(i));
            ShapeCollection shapes = (ShapeCollection) slide.getShapes();
            List<PptText> texts = document.slides.get_Item(i);
            if (masterIndex >= 0 && document.masterObjects.get_Item(i))
            {
                // a master's shape with a meta character (the slide number, a date, the header or
                // the footer) shows the slide's value: it stands on the slide, beneath its shapes
                List<PptText> masterShapes = document.masters.get_Item(masterIndex).shapes;
                for (int j = 0; j < masterShapes.size(); j++)
                {
                    if (masterShapes.get_Item(j).placeholderTextType < 0 && hasMeta(masterShapes.get_Item(j)))
                    {
                        addShape(presentation, shapes, masterShapes.get_Item(j), document.footers.get_Item(i));
                    }
                }
            }
            for (int j = 0; j < texts.size(); j++)
            {
                addShape(presentation, shapes, texts.get_Item(j), document.footers.get_Item(i));
            }
            if (masterIndex >= 0)
            {
                addFooters(presentation, shapes, document.masters.get_Item(masterIndex), texts,
                        document.footers.get_Item(i));
            }
        }
        // a click that jumps to a slide (its index the link's internal reference) takes that slide
        List<IHyperlinkContainer> clicks = presentation.getHyperlinkQueries().getHyperlinkClicks();
        for (int i = 0; i < clicks.size(); i++)
        {
            Hyperlink link = (Hyperlink) clicks.get_Item(i).getHyperlinkClick();
            if (link.getActionType() == SLIDE_JUMP_ACTION && link.getTargetSlide() == null && link.getInternalHref() != null)
            {
                link.getTargetSlideLink().setSlide(presentation.getSlides().get_Item(Integer.parseInt(link.getInternalHref())));
            }
        }
    }

    /**
     * Adds to a slide's shapes the placeholders of its master for the date, the slide number,
     * the footer and the header that the slide's headers and footers show, each unless the slide
     * has a placeholder of that type of its own.
     */
    private static void addFooters(Presentation presentation, ShapeCollection shapes, PptMaster master,
            List<PptText> texts, PptFooters footers)
    {
        for (int i = 0; i < master.shapes.size(); i++)
        {
            PptText shape = master.shapes.get_Item(i);
            for (int k = 0; k < FOOTER_PLACEHOLDERS.length; k++)
            {
                if (shape.placeholderType == FOOTER_PLACEHOLDERS[k] && (footers.flags & FOOTER_FLAGS[k]) != 0
                        && !hasPlaceholder(texts, FOOTER_PLACEHOLDERS[k]))
                {
                    addShape(presentation, shapes, shape, footers);
                }
            }
        }
    }

    /** True when a run of the text is a meta character. */
    private static boolean hasMeta(PptText text)
    {
        for (int k = 0; text.paragraphs != null && k < text.paragraphs.size(); k++)
        {
            for (int r = 0; r < text.paragraphs.get_Item(k).runs.size(); r++)
            {
                if (text.paragraphs.get_Item(k).runs.get_Item(r).meta != -1)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when one of the texts is a placeholder of the type. */
    private static boolean hasPlaceholder(List<PptText> texts, int placeholderType)
    {
        for (int i = 0; i < texts.size(); i++)
        {
            if (texts.get_Item(i).placeholderType == placeholderType)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The text of a run: on a slide (footers given) the value its meta character stands for (the
     * slide number's is drawn by its field), the header, the footer, the user's date where the
     * headers and footers show that, else today's date; the run's own text otherwise.
     */
    private static String metaText(PptRun run, PptFooters footers)
    {
        if (footers == null || run.meta == -1 || run.meta == SLIDE_NUMBER_MC_ATOM)
        {
            return run.text;
        }
        if (run.meta == HEADER_MC_ATOM)
        {
            return footers.header;
        }
        if (run.meta == FOOTER_MC_ATOM)
        {
            return footers.footer;
        }
        if (run.meta == GENERIC_DATE_MC_ATOM && (footers.flags & USER_DATE_FLAG) != 0)
        {
            return footers.date;
        }
        return java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(new java.util.Date());
    }

    /**
     * Adds a shape of the records to the shapes: a picture frame for a picture, else an auto
     * shape of its type (a freeform with its path) with its text frame for its text; on a slide
     * (footers given) a run of a meta character takes its value.
     */
    private static void addShape(Presentation presentation, ShapeCollection shapes, PptText text, PptFooters footers)
    {
        if (text.picture != null)
        {
            IPPImage image = presentation.getImages().addImage(text.picture);
            IPictureFrame picture = shapes.addPictureFrame(ShapeType.Rect, text.x, text.y, text.width,
                    text.height, image);
            applyFormat(presentation, picture, text);
            picture.getPictureFormat().setCropLeft(text.crop[0]);
            picture.getPictureFormat().setCropTop(text.crop[1]);
            picture.getPictureFormat().setCropRight(text.crop[2]);
            picture.getPictureFormat().setCropBottom(text.crop[3]);
            return;
        }
        if (text.text == null && (text.shapeType == 0 && text.path == null
                || text.shapeType == PICTURE_FRAME_SHAPE_TYPE))
        {
            // a freeform whose path, or a picture whose picture, is not read: nothing to draw
            return;
        }
        IAutoShape shape = shapes.addAutoShape(modelShapeType(text.shapeType), text.x, text.y, text.width,
                text.height, true);
        applyFormat(presentation, shape, text);
        if (text.path != null)
        {
            // a freeform: a custom geometry of the one path
            Geometry2DPPTXUnsupportedProps geometry = ((GeometryShape) shape).getGeometryInfo();
            geometry.setPreset(0);
            geometry.setPathSegments(text.outline == null ? new PathSegmentData[] { text.path }
                    : new PathSegmentData[] { text.path, text.outline });
            geometry.setGuides(new GeometryGuide[0]);
        }
        if (text.text == null)
        {
            return;
        }
        applyTextFrame(shape.getTextFrame().getTextFrameFormat(), text);
        IParagraphCollection paragraphs = shape.getTextFrame().getParagraphs();
        paragraphs.clear();
        for (int k = 0; k < text.paragraphs.size(); k++)
        {
            PptParagraph source = text.paragraphs.get_Item(k);
            Paragraph paragraph = new Paragraph();
            paragraph.getParagraphFormat().setDepth((short) source.depth);
            if (source.alignment >= 0 && source.alignment < ALIGNMENTS.length)
            {
                paragraph.getParagraphFormat().setAlignment(ALIGNMENTS[source.alignment]);
            }
            applySpacing(paragraph.getParagraphFormat(), source);
            applyBullet((BulletFormat) paragraph.getParagraphFormat().getBullet(), source);
            if (source.bulletPictureData != null)
            {
                // a picture bullet stands for the character or number
                paragraph.getParagraphFormat().getBullet().setType(BulletType.Picture);
                paragraph.getParagraphFormat().getBullet().getPicture().setImage(presentation.getImages().addImage(source.bulletPictureData));
            }
            for (int r = 0; r < source.runs.size(); r++)
            {
                PptRun run = source.runs.get_Item(r);
                Portion portion = new Portion(metaText(run, footers));
                if (footers != null && run.meta == SLIDE_NUMBER_MC_ATOM)
                {
                    portion.addField("slidenum");
                }
                applyClick(portion.getPortionFormat(), run.url, run.targetSlide);
                if (!Float.isNaN(run.size))
                {
                    portion.getPortionFormat().setFontHeight(run.size);
                }
                // -1 not given, 0 off, 1 on, as the portion format takes them
                portion.getPortionFormat().setFontBold(run.bold);
                portion.getPortionFormat().setFontItalic(run.italic);
                portion.getPortionFormat().setFontUnderline(run.underline == 1 ? (byte) 2 : run.underline);
                if (run.fontName != null && run.fontName.length() > 0)
                {
                    portion.getPortionFormat().setLatinFont(new FontData(run.fontName));
                }
                if (run.argb != null)
                {
                    portion.getPortionFormat().getFillFormat().setFillType(FillType.Solid);
                    portion.getPortionFormat().getFillFormat().getSolidFillColor().setColor(run.argb.intValue());
                }
                paragraph.getPortions().add(portion);
            }
            paragraphs.add(paragraph);
        }
    }

    /** Gives the paragraph format the spacing, left margin and indent the records give. */
    private static void applySpacing(IParagraphFormat format, PptParagraph source)
    {
        if (!Float.isNaN(source.spaceBefore))
        {
            format.setSpaceBefore(source.spaceBefore);
        }
        if (!Float.isNaN(source.spaceAfter))
        {
            format.setSpaceAfter(source.spaceAfter);
        }
        if (!Float.isNaN(source.lineSpacing))
        {
            format.setSpaceWithin(source.lineSpacing);
        }
        if (!Float.isNaN(source.marginLeft))
        {
            format.setMarginLeft(source.marginLeft);
            format.setIndent(source.indent);
        }
    }

    /**
     * Gives the bullet format the bullet the records give: none, or a character bullet with its
     * character, size (a percentage positive, points negative), and its own font and colour
     * (hard) when the records give them, else the text's.
     */
    private static void applyBullet(BulletFormat bullet, PptParagraph source)
    {
        if (source.bullet == -1)
        {
            return;
        }
        if (source.bullet == 0)
        {
            bullet.setType(BulletType.None);
            return;
        }
        bullet.setType(BulletType.Symbol);
        if (source.bulletChar > 0)
        {
            bullet.setChar((char) source.bulletChar);
        }
        if (!Float.isNaN(source.bulletSize))
        {
            bullet.setHeight(source.bulletSize);
        }
        if (source.bulletFontName != null && source.bulletFontName.length() > 0)
        {
            bullet.setFont(new FontData(source.bulletFontName));
            bullet.setBulletHardFont((byte) 1);
        }
        else
        {
            bullet.setBulletHardFont((byte) 0);
        }
        if (source.bulletArgb != null)
        {
            bullet.getColor().setColor(source.bulletArgb.intValue());
            bullet.setBulletHardColor((byte) 1);
        }
        else
        {
            bullet.setBulletHardColor((byte) 0);
        }
        if (source.numbering != null)
        {
            // the records' schemes 0 to 15 are the model's numbering styles, but for the plain
            // arabic one (13, the model's 28)
            bullet.setType(BulletType.Numbered);
            if (source.numbering[1] >= 0 && source.numbering[1] <= 15)
            {
                bullet.setNumberedBulletStyle((byte) (source.numbering[1] == 13 ? 28 : source.numbering[1]));
            }
            if (source.numbering[2] > 0)
            {
                bullet.setNumberedBulletStartWith((short) source.numbering[2]);
            }
        }
    }

    /**
     * A drawing's background shape with a solid, picture or gradient fill gives the background its own
     * fill.
     */
    private static void applyBackground(Presentation presentation, Background background, PptText shape)
    {
        if (shape == null || shape.fill != 1)
        {
            return;
        }
        background.setType(BackgroundType.OwnBackground);
        if (applyPicture(presentation, background.getFillFormat(), shape) || applyGradient(background.getFillFormat(), shape))
        {
            return;
        }
        background.getFillFormat().setFillType(FillType.Solid);
        background.getFillFormat().getSolidFillColor().setColor(shape.fillColor);
    }

    /**
     * A filled shape with a picture fill's picture gives the fill that picture, stretched (a
     * texture's tiled); false (the fill untouched) for any other.
     */
    private static boolean applyPicture(Presentation presentation, IFillFormat fill, PptText text)
    {
        if (text.fill != 1 || text.fillPicture == null)
        {
            return false;
        }
        fill.setFillType(FillType.Picture);
        fill.getPictureFillFormat().getPicture().setImage(presentation.getImages().addImage(text.fillPicture));
        fill.getPictureFillFormat().setPictureFillMode(text.textureFill ? 0 : 1);
        return true;
    }

    /**
     * A filled shape with a gradient gives the fill that gradient; false (the fill untouched) for
     * any other.
     */
    private static boolean applyGradient(IFillFormat fill, PptText text)
    {
        if (text.fill != 1 || text.gradientShape == -1)
        {
            return false;
        }
        fill.setFillType(FillType.Gradient);
        GradientFormat gradient = (GradientFormat) fill.getGradientFormat();
        gradient.setGradientShape(text.gradientShape);
        if (text.gradientShape == 0)
        {
            gradient.setLinearGradientAngle(text.gradientAngle);
            gradient.setLinearGradientScaled(text.gradientScaled);
        }
        else
        {
            gradient.setFocusRect(text.gradientRect[0], text.gradientRect[1], text.gradientRect[2], text.gradientRect[3]);
        }
        gradient.getGradientStops().clear();
        for (int i = 0; i < text.stopColors.size(); i++)
        {
            gradient.getGradientStops().add(text.stopPositions.get_Item(i), text.stopColors.get_Item(i));
        }
        return true;
    }

    /** Gives the text frame the anchoring, insets and wrapping the records give. */
    private static void applyTextFrame(ITextFrameFormat format, PptText text)
    {
        if (text.anchor != -1)
        {
            format.setAnchoringType(text.anchor);
        }
        if (!Float.isNaN(text.insets[0]))
        {
            format.setMarginLeft(text.insets[0]);
        }
        if (!Float.isNaN(text.insets[1]))
        {
            format.setMarginTop(text.insets[1]);
        }
        if (!Float.isNaN(text.insets[2]))
        {
            format.setMarginRight(text.insets[2]);
        }
        if (!Float.isNaN(text.insets[3]))
        {
            format.setMarginBottom(text.insets[3]);
        }
        if (text.wrap != -1)
        {
            format.setWrapText(text.wrap);
        }
        if (text.vertical != -1)
        {
            format.setTextVerticalType(text.vertical);
        }
    }

    /**
     * Gives a shape or a run the click the records give: a hyperlink to url, else a jump to the
     * slide of index targetSlide (the slide's index as the link's internal reference, resolved once
     * all slides stand); none when neither is given.
     */
    private static void applyClick(IHyperlinkContainer container, String url, int targetSlide)
    {
        if (url != null)
        {
            container.getHyperlinkManager().setExternalHyperlinkClick(url);
        }
        else if (targetSlide >= 0)
        {
            container.setHyperlinkClick(new Hyperlink(false, String.valueOf(targetSlide), SLIDE_JUMP_ACTION));
        }
    }

    /** Gives the line the dash style, compound style, join, cap and arrowheads the records give. */
    private static void applyLine(LineFormat line, PptText text)
    {
        if (text.dash != -1)
        {
            line.setDashStyle(text.dash);
        }
        if (text.lineStyle != -1)
        {
            line.setStyle(text.lineStyle);
        }
        if (text.lineJoin != -1)
        {
            line.setJoinStyle(text.lineJoin);
        }
        if (text.lineCap != -1)
        {
            line.setCapStyle(text.lineCap);
        }
        byte[] arrowheads = text.arrowheads;
        if (arrowheads[0] != -1)
        {
            line.setBeginArrowheadStyle(arrowheads[0]);
        }
        if (arrowheads[1] != -1)
        {
            line.setBeginArrowheadWidth(arrowheads[1]);
        }
        if (arrowheads[2] != -1)
        {
            line.setBeginArrowheadLength(arrowheads[2]);
        }
        if (arrowheads[3] != -1)
        {
            line.setEndArrowheadStyle(arrowheads[3]);
        }
        if (arrowheads[4] != -1)
        {
            line.setEndArrowheadWidth(arrowheads[4]);
        }
        if (arrowheads[5] != -1)
        {
            line.setEndArrowheadLength(arrowheads[5]);
        }
    }

    /**
     * The model's shape type for a shape type of the records (BinaryShapeTypes' table): a text
     * the records give no shape for, a shape of no preset (a freeform; its path is not read) and
     * a type the table does not hold are rectangles.
     */
    private static int modelShapeType(int shapeType)
    {
        int type = shapeType < 0 ? ShapeType.Rect : BinaryShapeTypes.lookupIndex(shapeType);
        if (type <= 0)
        {
            type = legacyPreset(shapeType);
        }
        return type <= 0 ? ShapeType.Rect : type;
    }

    /**
     * The preset of a shape type the table gives as 0 (a legacy geometry of its own, which the
     * model has not) or does not hold, where its MS-ODRAW name is that of an ECMA-376 preset
     * (LEGACY_PRESETS); else 0.
     */
    private static int legacyPreset(int shapeType)
    {
        for (int[] pair : LEGACY_PRESETS)
        {
            if (pair[0] == shapeType)
            {
                return pair[1];
            }
        }
        return 0;
    }

    /**
     * Gives the shape the flips, rotation, fill, line, line width, dash style and arrowheads the
     * records give.
     */
    private static void applyFormat(Presentation presentation, IShape shape, PptText text)
    {
        if (text.flipH != NullableBool.False || text.flipV != NullableBool.False || text.rotation != 0)
        {
            shape.setFrame(new ShapeFrame(text.x, text.y, text.width, text.height, text.flipH, text.flipV,
                    text.rotation));
        }
        // a picture or gradient fill stands for the solid one
        if (!applyPicture(presentation, shape.getFillFormat(), text) && !applyGradient(shape.getFillFormat(), text)
                && (text.fill == 0 || text.fill == 1))
        {
            shape.getFillFormat().setFillType(text.fill == 0 ? FillType.NoFill : FillType.Solid);
            applyColor(shape.getFillFormat().getSolidFillColor(), text.fill, text.fillColor);
        }
        if (text.line == 0 || text.line == 1)
        {
            shape.getLineFormat().getFillFormat().setFillType(text.line == 0 ? FillType.NoFill : FillType.Solid);
            applyColor(shape.getLineFormat().getFillFormat().getSolidFillColor(), text.line, text.lineColor);
        }
        if (!Double.isNaN(text.lineWidth))
        {
            ((LineFormat) shape.getLineFormat()).setWidth(text.lineWidth);
        }
        applyLine((LineFormat) shape.getLineFormat(), text);
        shape.setHidden(text.hidden);
        applyClick(shape, text.url, text.targetSlide);
        if (text.shadowColor != null)
        {
            // the offset as the shadow's distance and direction (degrees clockwise from the x axis)
            EffectFormat effects = (EffectFormat) shape.getEffectFormat();
            effects.enableOuterShadowEffect();
            OuterShadow shadow = (OuterShadow) effects.getOuterShadowEffect();
            shadow.setDistance(Math.hypot(text.shadowOffset[0], text.shadowOffset[1]));
            shadow.setDirection((float) ((Math.toDegrees(Math.atan2(text.shadowOffset[1], text.shadowOffset[0])) + 360) % 360));
            shadow.getShadowColor().setColor(text.shadowColor);
        }
        applyAdjustments(shape, text);
    }

    /**
     * A preset shape given adjust values in the records takes them, converted for its shape type
     * and size (AdjustValueConversions); the values the records leave out stand at the preset's
     * defaults, converted to the records' units first. Shapes without adjust values keep the
     * preset's.
     */
    private static void applyAdjustments(IShape shape, PptText text)
    {
        boolean given = false;
        for (Integer value : text.adjustValues)
            given |= value != null;
        // a legacy geometry's adjust values do not measure its preset's: the preset keeps its own
        given &= legacyPreset(text.shapeType) == 0;
        GeometryShape geometry = given && shape instanceof GeometryShape ? (GeometryShape) shape : null;
        Geometry2DPPTXUnsupportedProps preset = geometry != null ? ShapeUtil.getUnsupportedProps(geometry.getShapeType()) : null;
        if (preset == null || preset.getAdjustValues() == null || preset.getAdjustValues().length == 0)
        {
            return;
        }
        GeometryAdjustValue[] values = new GeometryAdjustValue[preset.getAdjustValues().length];
        GeometryAdjustValue[] defaults = new GeometryAdjustValue[values.length];
        for (int i = 0; i < values.length; i++)
        {
            values[i] = new GeometryAdjustValue(preset.getAdjustValues()[i].getName(), preset.getAdjustValues()[i].getRawValue());
            defaults[i] = new GeometryAdjustValue(preset.getAdjustValues()[i].getName(), preset.getAdjustValues()[i].getRawValue());
        }
        int[] recordValues = AdjustValueConversions.computeAdjustments(values, geometry.getShapeType(), shape.getWidth(), shape.getHeight());
        // the preset's defaults through the record units and back: some conversions lose them
        // (a block arc's 180 degrees comes back as 0), so a value the record's own values do not
        // change keeps the preset's default
        AdjustValueConversions.applyAdjustments(defaults, geometry.getShapeType(), recordValues.clone(), shape.getWidth(), shape.getHeight());
        for (int i = 0; i < recordValues.length && i < text.adjustValues.length; i++)
        {
            if (text.adjustValues[i] != null)
            {
                recordValues[i] = text.adjustValues[i];
            }
        }
        AdjustValueConversions.applyAdjustments(values, geometry.getShapeType(), recordValues, shape.getWidth(), shape.getHeight());
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].getRawValue() == defaults[i].getRawValue())
            {
                values[i].setRawValue(preset.getAdjustValues()[i].getRawValue());
            }
        }
        geometry.getGeometryInfo().setAdjustValues(values);
    }

    /** A solid fill (fill 1) takes the colour (ARGB). */
    private static void applyColor(IColorFormat format, byte fill, int color)
    {
        if (fill == 1)
        {
            format.setColor(color);
        }
    }

    /**
     * Reads the records of a binary presentation: the slide size in points, and for each slide of
     * the slide list, in order, its texts with their frames.
     */
    static PptDocument readDocument(ImageStream stream)
    {
        CompoundStorage root = openCompoundFile(stream).getRootStorage();
        StorageStream documentStream = root.getStream(DOCUMENT_STREAM);
        if (documentStream == null)
        {
            throw new PptReadException("The compound file holds no \"" + DOCUMENT_STREAM + "\" stream.");
        }
        StorageStream currentUser = root.getStream(CURRENT_USER_STREAM);
        StorageStream pictures = root.getStream(PICTURES_STREAM);
        ImageDataReader reader = new ImageDataReader(new MemoryStream(documentStream.getBytes()));
        try
        {
            return new DocumentReader(reader, pictures == null ? null : pictures.getBytes()).read(currentUser == null ? null : currentUser.getBytes());
        }
        catch (EndOfStreamException e)
        {
            throw new PptReadException("The \"" + DOCUMENT_STREAM + "\" stream ends inside a record.", e);
        }
    }

    /** The slide size (in points) and the texts of each slide, as read from the records. */
    static final class PptDocument
    {
        float width;
        float height;
        final List<List<PptText>> slides = new List<List<PptText>>();
        /**
         * For each slide: the index of its master in masters, whether it shows its master's
         * shapes, and its own background (null when it shows its master's).
         */
        final List<Integer> slideMasters = new List<Integer>();
        final List<Boolean> masterObjects = new List<Boolean>();
        final List<PptText> backgrounds = new List<PptText>();
        final List<PptMaster> masters = new List<PptMaster>();
        /** For each slide: what its headers and footers show. */
        final List<PptFooters> footers = new List<PptFooters>();
    }

    /**
     * What a slide's headers and footers show (its own container, else the document's for its
     * slides): the atom's flags (FOOTER_FLAGS, USER_DATE_FLAG) and the user's date, the header
     * and the footer text.
     */
    static final class PptFooters
    {
        int flags;
        String date = "";
        String header = "";
        String footer = "";
    }

    /**
     * A master as the slides that follow it use it: its shapes (placeholders among them, which
     * slides' placeholders take their text's anchoring, insets and wrapping from) and its
     * background (null when its drawing has none).
     */
    static final class PptMaster
    {
        final List<PptText> shapes = new List<PptText>();
        PptText background;
        /** The hyperlink colour of its colour scheme (the seventh colour; null when none). */
        Integer hyperlinkColor;
    }

    /**
     * A shape of a slide with its frame in points: its text (null for a shape without one; textBox
     * tells a text box shape), its shape type as the shape record gives it (-1 for a text the
     * records give no shape for), flips and rotation, its fill and line (-1 not given, 0 none, 1
     * solid with the colour, ARGB) and line width in points (NaN when not given), and the data of
     * its picture (PNG or JPEG; null when none).
     */
    static final class PptText
    {
        final String text;
        final List<PptParagraph> paragraphs;
        float x;
        float y;
        float width;
        float height;
        final boolean textBox;
        int shapeType = -1;
        byte flipH;
        byte flipV;
        float rotation;
        byte fill = -1;
        int fillColor;
        byte line = -1;
        int lineColor;
        double lineWidth = Double.NaN;
        byte[] picture;
        /**
         * The data of a picture or texture fill's picture (PNG, JPEG, bitmap or metafile; null
         * when none): a picture's drawn stretched, a texture's (textureFill) tiled.
         */
        byte[] fillPicture;
        boolean textureFill;
        /**
         * A gradient fill, drawn in place of the fill colour: its shape (-1 for none, 0 linear, 1
         * from a focus rectangle, 3 following the shape), whether a linear one's angle scales
         * with the shape (NullableBool), the angle of a linear one (the model's degrees), the
         * focus rectangle of the others (left, top, width and height as fractions of the shape)
         * and its stops (positions 0 to 1, ARGB colours).
         */
        byte gradientShape = -1;
        byte gradientScaled;
        float gradientAngle;
        final float[] gradientRect = new float[4];
        final List<Float> stopPositions = new List<Float>();
        final List<Integer> stopColors = new List<Integer>();
        /** The adjust values the records give (the first to the eighth; null where not given). */
        final Integer[] adjustValues = new Integer[8];
        /** The picture's crop from the left, top, right and bottom, in percent of its size. */
        final float[] crop = new float[4];
        /** The shadow's colour (ARGB; null for no shadow) and its offset right and down in points. */
        Integer shadowColor;
        final float[] shadowOffset = new float[2];
        /** Whether the shape is hidden (not drawn). */
        boolean hidden;
        /** The target of the hyperlink a click on the shape follows, or the index of the slide it leads to. */
        String url;
        int targetSlide = -1;
        PathSegmentData path;
        /** A second path, stroked only (an arc's: its path fills the pie); null when none. */
        PathSegmentData outline;
        /**
         * The text's anchoring (a text anchor type, -1 when not given), its insets from the left,
         * top, right and bottom in points (NaN when not given) and its wrapping (-1, 0 none, 1
         * square); the line's dash style and arrowheads (begin and end: kind, width, length; -1
         * when not given); the text type of a placeholder (-1 for a shape that is none).
         */
        byte anchor = -1;
        final float[] insets = { Float.NaN, Float.NaN, Float.NaN, Float.NaN };
        byte wrap = -1;
        /** The frame's vertical type (VERTICAL_TYPES; -1 when not given). */
        byte vertical = -1;
        byte dash = -1;
        /** The line's compound style, join and cap as the line format takes them (-1 when not given). */
        byte lineStyle = -1;
        byte lineJoin = -1;
        byte lineCap = -1;
        final byte[] arrowheads = { -1, -1, -1, -1, -1, -1 };
        int placeholderTextType = -1;
        /** The placeholder type of a placeholder's atom (-1 for a shape that is none). */
        int placeholderType = -1;

        PptText(String text, List<PptParagraph> paragraphs, float x, float y, float width, float height,
                boolean textBox)
        {
            this.text = text;
            this.paragraphs = paragraphs;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.textBox = textBox;
        }
    }

    /**
     * A paragraph: its alignment as the record gives it (-1 when not given), its spacing as the
     * paragraph format keeps it (a percentage positive, points negative), its left margin and
     * first-line indent in points (NaN when not given) and its runs.
     */
    static final class PptParagraph
    {
        int alignment = -1;
        /** Its indent level (0 to 4). */
        int depth;
        float spaceBefore = Float.NaN;
        float spaceAfter = Float.NaN;
        float lineSpacing = Float.NaN;
        float marginLeft = Float.NaN;
        float indent = Float.NaN;
        /**
         * Its bullet: -1 not given, 0 none, 1 a character bullet; the character (-1 not given),
         * the index of its font in the document's fonts (-1 the text's), its size as the bullet
         * format keeps it (NaN the text's) and its colour (null the text's) as the records hold
         * them; the font's name and the colour as ARGB as the reader resolves them (null the text's).
         */
        byte bullet = -1;
        int bulletChar = -1;
        int bulletFont = -1;
        float bulletSize = Float.NaN;
        ColorValue bulletColor;
        String bulletFontName;
        Integer bulletArgb;
        /**
         * A numbered bullet's version 9 entry (see numberingOf: whether it numbers, its scheme,
         * its start); null for a bullet that does not number.
         */
        int[] numbering;
        /**
         * The index of its picture bullet's picture (-1 none), and that picture as the reader
         * resolves it (null none).
         */
        int bulletPicture = -1;
        byte[] bulletPictureData;
        final List<PptRun> runs = new List<PptRun>();
    }

    /** A run of text with its size in points (NaN when not given), bold and italic (-1, 0, 1). */
    static final class PptRun
    {
        final String text;
        float size = Float.NaN;
        byte bold = -1;
        byte italic = -1;
        /** Underline (-1, 0, 1), font index (-1 the text's) and colour as read; name and ARGB as resolved. */
        byte underline = -1;
        int font = -1;
        ColorValue color;
        String fontName;
        Integer argb;
        /** The meta character atom the run's one character stands for (-1 for a plain run). */
        int meta = -1;
        /** The id of the hyperlink a click on the run follows (-1 none), and its target as resolved. */
        int link = -1;
        String url;
        /**
         * The jump a click on the run makes (JUMP_ACTION's, -1 none), and the index of the slide
         * it or the hyperlink leads to as resolved (-1 none).
         */
        int jump = -1;
        int targetSlide = -1;

        PptRun(String text)
        {
            this.text = text;
        }
    }

    /**
     * A text as the records hold it: the text type of its header atom (see Paragraph2), the text
     * with its paragraphs ended by "\r", and the style atom that follows it (null when none).
     */
    private static final class TextSource
    {
        final int textType;
        String text = "";
        Record style;
        /** The text ruler atom of the text (null when none): margins and indents by level. */
        Record ruler;
        boolean used;
        /** The text's meta character atom (-1 when none) and the position of its character. */
        int meta = -1;
        int metaPosition = -1;
        /**
         * The version 9 style entries of the text (numberingOf; empty when none), and its click
         * ranges: start, end, the hyperlink's id, the action and the jump each (-1 until the range
         * is read).
         */
        List<int[]> numbering = new List<int[]>();
        final List<int[]> links = new List<int[]>();

        TextSource(int textType)
        {
            this.textType = textType;
        }
    }

    /** A run of a style atom: the number of characters it covers, its indent level and style. */
    private static final class StyleRun<T>
    {
        final int count;
        final int indent;
        final T style;

        StyleRun(int count, int indent, T style)
        {
            this.count = count;
            this.indent = indent;
            this.style = style;
        }
    }

    /**
     * Maps the coordinates of a group's children to points: a child coordinate v becomes
     * origin + (v - from) * scale, on each axis.
     */
    private static final class Placement
    {
        final float originX;
        final float originY;
        final float fromX;
        final float fromY;
        final float scaleX;
        final float scaleY;

        // a rotated group turns its children by angle (degrees, clockwise) about its centre;
        // then the placement the group itself stands in turns them as it turns the group
        final float angle;
        final float centreX;
        final float centreY;
        final Placement outer;

        Placement(float originX, float originY, float fromX, float fromY, float scaleX, float scaleY)
        {
            this(originX, originY, fromX, fromY, scaleX, scaleY, 0, 0, 0, null);
        }

        Placement(float originX, float originY, float fromX, float fromY, float scaleX, float scaleY, float angle,
                float centreX, float centreY, Placement outer)
        {
            this.originX = originX;
            this.originY = originY;
            this.fromX = fromX;
            this.fromY = fromY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.angle = angle;
            this.centreX = centreX;
            this.centreY = centreY;
            this.outer = outer;
        }

        /**
         * Turns a shape placed here by the rotations of its groups, innermost first: its centre
         * about each group's centre, and its own rotation by each group's angle.
         */
        void turn(PptText text)
        {
            for (Placement placement = this; placement != null; placement = placement.outer)
            {
                if (placement.angle == 0)
                {
                    continue;
                }
                double radians = Math.toRadians(placement.angle);
                float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
                float dx = text.x + text.width / 2 - placement.centreX;
                float dy = text.y + text.height / 2 - placement.centreY;
                text.x = placement.centreX + dx * cos - dy * sin - text.width / 2;
                text.y = placement.centreY + dx * sin + dy * cos - text.height / 2;
                text.rotation += placement.angle;
            }
        }

        float x(float v)
        {
            return originX + (v - fromX) * scaleX;
        }

        float y(float v)
        {
            return originY + (v - fromY) * scaleY;
        }
    }

    /**
     * The text styles of a master by text type: the master's own text master style atoms, then
     * those of the document's environment (which holds the one of the "other" type).
     */
    private static final class MasterStyles
    {
        private final Map<Integer, TextMasterStyleAtom> atoms = new HashMap<Integer, TextMasterStyleAtom>();
        /** The version 9 entries (numberingOf's) of the master's levels, by text type and level. */
        private final Map<Integer, Map<Integer, int[]>> numbering = new HashMap<Integer, Map<Integer, int[]>>();

        /** Adds the version 9 levels of the master's text types (TEXT_MASTER_STYLE9_ATOM) from its PP9 records. */
        void addNumbering(List<Record> pp9)
        {
            for (int i = 0; i < pp9.size(); i++)
            {
                Record atom = pp9.get_Item(i);
                int textType = atom.getHeader().getInstance();
                byte[] data = atom.getType() == TEXT_MASTER_STYLE9_ATOM ? atom.getRawData() : new byte[0];
                Map<Integer, int[]> levels = new HashMap<Integer, int[]>();
                int count = data.length < 2 ? 0 : (data[0] & 0xFF) | (data[1] & 0xFF) << 8;
                int pos = 2;
                for (int level = 0; level < count && pos + (textType >= 5 ? 10 : 8) <= data.length; level++)
                {
                    int number = level;
                    if (textType >= 5)
                    {
                        number = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
                        pos += 2;
                    }
                    int[] entry = { -1, -1, -1, -1 };
                    pos = readPf9(data, pos, entry);
                    pos += (uint32(data, pos) & 0x100000) != 0 ? 8 : 4;
                    levels.put(number, entry);
                }
                if (!numbering.containsKey(textType))
                {
                    numbering.put(textType, levels);
                }
            }
        }

        /**
         * The version 9 entry that gives a value (0 whether a bullet numbers, 3 its picture) for
         * a text type at an indent level: its level's, else a level's below it, else (for the
         * centred, half and quarter bodies and the centred title) the body's or the title's;
         * null when none gives it.
         */
        int[] numberingOf(int textType, int indent, int which)
        {
            for (int type : new int[] { textType, textType == 6 ? 0 : textType >= 5 ? 1 : textType })
            {
                for (int i = indent; numbering.containsKey(type) && i >= 0; i--)
                {
                    int[] entry = numbering.get(type).get(i);
                    if (entry != null && entry[which] != -1)
                    {
                        return entry;
                    }
                }
            }
            return null;
        }

        void addFrom(BaseRecord container)
        {
            if (container == null)
            {
                return;
            }
            List<Record> children = container.getChildrenOfType(TEXT_MASTER_STYLE_ATOM);
            for (int i = 0; i < children.size(); i++)
            {
                if (children.get_Item(i) instanceof TextMasterStyleAtom)
                {
                    Integer type = (int) children.get_Item(i).getHeader().getInstance();
                    if (!atoms.containsKey(type))
                    {
                        atoms.put(type, (TextMasterStyleAtom) children.get_Item(i));
                    }
                }
            }
        }

        /**
         * The style levels that apply to a text type at an indent level, most specific first:
         * a level takes what it does not give from the levels below it (a master's levels hold
         * only what differs from the level before), and the centred and the half and quarter
         * body types take what they do not give from the body or the title type.
         */
        List<TextMasterStyleLevel> levels(int textType, int indent)
        {
            List<TextMasterStyleLevel> result = new List<TextMasterStyleLevel>();
            addLevels(result, textType, indent);
            if (textType == 5 || textType == 7 || textType == 8)
            {
                addLevels(result, 1, indent);
            }
            else if (textType == 6)
            {
                addLevels(result, 0, indent);
            }
            return result;
        }

        /** Adds the text type's levels from the indent level down to the first. */
        private void addLevels(List<TextMasterStyleLevel> result, int textType, int indent)
        {
            for (int i = indent; i >= 0; i--)
            {
                addLevel(result, textType, i);
            }
        }

        private void addLevel(List<TextMasterStyleLevel> result, int textType, int indent)
        {
            TextMasterStyleAtom atom = atoms.get(textType);
            if (atom == null)
            {
                return;
            }
            List<TextMasterStyleLevel> levels = atom.getLevels();
            // the types from 5 on number their levels; the others hold them in order
            for (int i = 0; i < levels.size(); i++)
            {
                TextMasterStyleLevel level = levels.get_Item(i);
                if (textType >= 5 ? level.getLevel() == indent : i == indent)
                {
                    result.addItem(level);
                    return;
                }
            }
        }
    }

    private static final class DocumentReader
    {
        private final ImageDataReader reader;
        private final long length;
        private final Map<Long, Long> persistOffsets = new HashMap<Long, Long>();
        private final Map<Long, MasterStyles> masterStyles = new HashMap<Long, MasterStyles>();
        private DocumentRecord documentRecord;
        /** The "Pictures" stream (null when there is none) and the blip store entries, read once. */
        private final byte[] pictures;
        private List<Record> blipStore;
        /** The eight colours of the colour scheme of the slide being read, null when none is found. */
        private List<Long> scheme;
        /** The names of the document's fonts by index, read once (see fonts()). */
        private List<String> fonts;
        /** The targets of the document's hyperlinks by id, read once (see hyperlinks()). */
        private Map<Integer, String> hyperlinks;
        /** The locations of the document's hyperlinks by id, read with their targets. */
        private final Map<Integer, String> locations = new HashMap<Integer, String>();
        /**
         * The ids of the slides of the slide list in order, and the index of the slide being read
         * (-1 while a master is read).
         */
        private final List<Long> slideIds = new List<Long>();
        private int slideIndex = -1;
        /** The pictures of the document's picture bullets, read once (see bulletPictures()). */
        private List<byte[]> bulletPictures;
        /** The records of the document's outline text properties (OUTLINE_TEXT_PROPS9), read once. */
        private List<Record> outlineProps9;
        /** The index in the document's masters of each master read, by its persist id (-1 for none). */
        private final Map<Long, Integer> masterIndexes = new HashMap<Long, Integer>();
        /** The master of the slide being read (null while a master is read). */
        private PptMaster currentMaster;

        DocumentReader(ImageDataReader reader, byte[] pictures)
        {
            this.reader = reader;
            this.length = reader.getBaseStream().getLength();
            this.pictures = pictures;
        }

        PptDocument read(byte[] currentUser)
        {
            long documentId = readPersistDirectory(currentUser);
            Record record = readPersistRecord(documentId, DOCUMENT);
            if (!(record instanceof DocumentRecord))
            {
                throw new PptReadException("The document record is missing.");
            }
            documentRecord = (DocumentRecord) record;

            PptDocument document = new PptDocument();
            PageSetup pageSetup = documentRecord.getMarker();
            if (pageSetup == null)
            {
                throw new PptReadException("The document record holds no document atom.");
            }
            document.width = pageSetup.getSlideSize().getWidth() / MASTER_UNITS_PER_POINT;
            document.height = pageSetup.getSlideSize().getHeight() / MASTER_UNITS_PER_POINT;

            // the slide list is the one of instance 0 (1 lists masters, 2 notes)
            MasterSlide slideList = documentRecord.getFallbackPage();
            if (slideList == null)
            {
                return document;
            }
            List<Record> children = slideList.getChildren();
            for (int i = 0; i < children.size(); i++)
            {
                if (children.get_Item(i) instanceof SlideEntry)
                {
                    slideIds.addItem(((SlideEntry) children.get_Item(i)).getId());
                }
            }
            SlideEntry entry = null;
            List<TextSource> listTexts = null;
            for (int i = 0; i < children.size(); i++)
            {
                Record child = children.get_Item(i);
                if (child instanceof SlideEntry)
                {
                    if (entry != null)
                    {
                        document.slides.addItem(readSlide(entry, listTexts, document));
                    }
                    entry = (SlideEntry) child;
                    listTexts = new List<TextSource>();
                }
                else if (child instanceof Paragraph2 && listTexts != null)
                {
                    listTexts.addItem(new TextSource(((Paragraph2) child).getTextType()));
                }
                else if (listTexts != null && listTexts.size() > 0)
                {
                    takeTextRecord(listTexts.get_Item(listTexts.size() - 1), child);
                }
            }
            if (entry != null)
            {
                document.slides.addItem(readSlide(entry, listTexts, document));
            }
            return document;
        }

        /**
         * Follows the user edits from the current one (named by the "Current User" stream, else
         * the last one in the stream) back to the first; a newer edit's offsets replace the older
         * ones. Returns the persist id of the document record.
         */
        private long readPersistDirectory(byte[] currentUser)
        {
            long editOffset = -1;
            if (currentUser != null && currentUser.length >= 20)
            {
                // the current user atom: header, size, header token, then the offset of the current edit
                editOffset = uint32(currentUser, 16);
            }
            if (editOffset < 0 || !isRecordAt(editOffset, USER_EDIT_ATOM))
            {
                editOffset = findLastUserEdit();
            }
            if (editOffset < 0)
            {
                throw new PptReadException("The presentation holds no user edit atom.");
            }

            long documentId = -1;
            Set<Long> visited = new HashSet<Long>();
            while (editOffset > 0 || (editOffset == 0 && visited.isEmpty()))
            {
                if (!visited.add(editOffset) || !isRecordAt(editOffset, USER_EDIT_ATOM))
                {
                    throw new PptReadException("The user edit chain is broken at offset " + editOffset + ".");
                }
                byte[] edit = readRecordAt(editOffset).getRawData();
                if (edit.length < 28)
                {
                    throw new PptReadException("The user edit atom at offset " + editOffset + " is too short.");
                }
                if (edit.length >= 32 && uint32(edit, 28) != 0)
                {
                    throw new PptReadException("The presentation is encrypted.");
                }
                if (documentId < 0)
                {
                    documentId = uint32(edit, 16);
                }
                long directoryOffset = uint32(edit, 12);
                if (!isRecordAt(directoryOffset, PERSIST_DIRECTORY_ATOM))
                {
                    throw new PptReadException("No persist directory at offset " + directoryOffset + ".");
                }
                readDirectoryEntries(readRecordAt(directoryOffset).getRawData());
                editOffset = uint32(edit, 8);
            }
            return documentId;
        }

        /**
         * Entries of a persist directory atom: a 32-bit word with the first persist id in its low
         * 20 bits and the count in its high 12 bits, then the offset of each id in turn. Ids a
         * newer edit has already given are kept.
         */
        private void readDirectoryEntries(byte[] data)
        {
            int pos = 0;
            while (pos + 4 <= data.length)
            {
                long word = uint32(data, pos);
                long firstId = word & 0xFFFFF;
                int count = (int) (word >>> 20);
                pos += 4;
                for (int i = 0; i < count && pos + 4 <= data.length; i++, pos += 4)
                {
                    Long id = firstId + i;
                    if (!persistOffsets.containsKey(id))
                    {
                        persistOffsets.put(id, uint32(data, pos));
                    }
                }
            }
        }

        /** The offset of the last user edit atom among the top-level records, or -1. */
        private long findLastUserEdit()
        {
            long found = -1;
            long offset = 0;
            while (offset + 8 <= length)
            {
                reader.getBaseStream().setPosition(offset);
                BinaryRecord header = new BinaryRecord(reader);
                if (header.getType() == USER_EDIT_ATOM)
                {
                    found = offset;
                }
                offset += 8 + (header.getLength() & 0xFFFFFFFFL);
            }
            return found;
        }

        private boolean isRecordAt(long offset, int type)
        {
            if (offset < 0 || offset + 8 > length)
            {
                return false;
            }
            reader.getBaseStream().setPosition(offset);
            BinaryRecord header = new BinaryRecord(reader);
            return header.getType() == type && offset + 8 + (header.getLength() & 0xFFFFFFFFL) <= length;
        }

        private Record readRecordAt(long offset)
        {
            reader.getBaseStream().setPosition(offset);
            return ElementReader.read(reader);
        }

        /** The record the persist directory gives for the id, which must be of the given type. */
        private Record readPersistRecord(long persistId, int type)
        {
            Long offset = persistOffsets.get(persistId);
            if (offset == null || !isRecordAt(offset, type))
            {
                throw new PptReadException("The persist directory gives no record of type " + type
                        + " for persist id " + persistId + ".");
            }
            return readRecordAt(offset);
        }

        /**
         * The text styles of the master a slide follows (its slide atom names the master's id; a
         * title master names its main master in turn), or of the first master when the id names
         * none. A title master's own master is followed only when fromSlide is set.
         */
        private MasterStyles stylesFor(Record slide, boolean fromSlide)
        {
            SlideEntry masterEntry = masterEntryOf(slide);
            Long key = masterEntry == null ? -1L : masterEntry.getPersistId();
            MasterStyles styles = masterStyles.get(key);
            if (styles != null)
            {
                return styles;
            }
            Long offset = masterEntry == null ? null : persistOffsets.get(masterEntry.getPersistId());
            if (offset != null && isRecordAt(offset, SLIDE))
            {
                // a title master: the styles are those of the main master it follows
                if (!fromSlide)
                {
                    return environmentStyles(new MasterStyles());
                }
                styles = stylesFor(readRecordAt(offset), false);
                masterStyles.put(key, styles);
                return styles;
            }
            styles = new MasterStyles();
            if (offset != null && isRecordAt(offset, MAIN_MASTER))
            {
                styles.addFrom((BaseRecord) readRecordAt(offset));
                styles.addNumbering(pp9Records(readRecordAt(offset)));
            }
            masterStyles.put(key, environmentStyles(styles));
            return styles;
        }

        /**
         * The master list's entry of the master a slide follows (its slide atom names the
         * master's id), or the first master's when the id names none; null without masters.
         */
        private SlideEntry masterEntryOf(Record slide)
        {
            MasterSlide masterList = documentRecord.getPrimary();
            long masterId = slide instanceof SlideContainer && ((SlideContainer) slide).getAtom() != null
                    ? ((SlideContainer) slide).getAtom().getMasterId() & 0xFFFFFFFFL : -1;
            SlideEntry masterEntry = null;
            if (masterList != null)
            {
                masterEntry = masterList.getEntries().findEntry(masterId);
                if (masterEntry == null && masterList.getEntries().getAll().size() > 0)
                {
                    masterEntry = masterList.getEntries().getAll().get_Item(0);
                }
            }
            return masterEntry;
        }

        /**
         * The colours of a slide's colour scheme: the slide's own colour scheme atom unless its
         * slide atom says it follows its master's scheme, else that of its master; null when
         * neither has one.
         */
        private List<Long> schemeFor(Record slide)
        {
            boolean followsMaster = slide instanceof SlideContainer && ((SlideContainer) slide).getAtom() != null
                    && ((SlideContainer) slide).getAtom().isMasterScheme();
            Record own = slide instanceof BaseRecord && !followsMaster
                    ? ((BaseRecord) slide).getChildInstance(COLOR_SCHEME_ATOM, (short) 1) : null;
            if (own instanceof HeaderRecord)
            {
                return ((HeaderRecord) own).getColors();
            }
            SlideEntry masterEntry = masterEntryOf(slide);
            Long offset = masterEntry == null ? null : persistOffsets.get(masterEntry.getPersistId());
            if (offset != null && (isRecordAt(offset, MAIN_MASTER) || isRecordAt(offset, SLIDE)))
            {
                Record master = readRecordAt(offset);
                Record scheme = master instanceof BaseRecord
                        ? ((BaseRecord) master).getChildInstance(COLOR_SCHEME_ATOM, (short) 1) : null;
                if (scheme instanceof HeaderRecord)
                {
                    return ((HeaderRecord) scheme).getColors();
                }
            }
            return null;
        }

        /**
         * Gives the text's bullets the name of their font (the document's font of that index),
         * their colour as ARGB (an RGB colour, or one of the slide's scheme) and their picture;
         * its runs their fonts, colours and the targets of their clicks.
         */
        private PptText resolveBullets(PptText text)
        {
            for (int i = 0; i < text.paragraphs.size(); i++)
            {
                PptParagraph paragraph = text.paragraphs.get_Item(i);
                if (paragraph.bulletFont >= 0 && paragraph.bulletFont < fonts().size())
                {
                    paragraph.bulletFontName = fonts().get_Item(paragraph.bulletFont);
                }
                paragraph.bulletPictureData = paragraph.bulletPicture >= 0 && paragraph.bulletPicture < bulletPictures().size()
                        ? bulletPictures().get_Item(paragraph.bulletPicture) : null;
                Integer bulletArgb = argbOf(paragraph.bulletColor);
                if (bulletArgb != null)
                {
                    paragraph.bulletArgb = bulletArgb;
                }
                for (int r = 0; r < paragraph.runs.size(); r++)
                {
                    PptRun run = paragraph.runs.get_Item(r);
                    run.fontName = run.font >= 0 && run.font < fonts().size() ? fonts().get_Item(run.font) : null;
                    run.argb = argbOf(run.color);
                    run.url = run.link == -1 ? null : hyperlinks().get(run.link);
                    run.targetSlide = targetOf(run.link, run.jump);
                }
            }
            return text;
        }

        /** The targets of the document's hyperlinks (their object list's), by id, read once. */
        private Map<Integer, String> hyperlinks()
        {
            if (hyperlinks == null)
            {
                hyperlinks = new HashMap<Integer, String>();
                List<Record> objects = recordsIn(documentRecord.getChild(EX_OBJ_LIST));
                for (int i = 0; i < objects.size(); i++)
                {
                    List<Record> parts = objects.get_Item(i).getType() == EX_HYPERLINK ? recordsIn(objects.get_Item(i))
                            : new List<Record>();
                    Integer id = null;
                    for (int j = 0; j < parts.size(); j++)
                    {
                        Record part = parts.get_Item(j);
                        if (part.getType() == EX_HYPERLINK_ATOM && part.getRawData().length >= 4)
                        {
                            id = (int) uint32(part.getRawData(), 0);
                        }
                        else if (id != null && part instanceof ChildRecord && part.getHeader().getInstance() == 1)
                        {
                            hyperlinks.put(id, ((ChildRecord) part).getText());
                        }
                        else if (id != null && part instanceof ChildRecord && part.getHeader().getInstance() == 3)
                        {
                            locations.put(id, ((ChildRecord) part).getText());
                        }
                    }
                }
            }
            return hyperlinks;
        }

        /**
         * The index of the slide a click leads to (-1 none): a jump's to the next, previous, first
         * or last slide (the next and the previous from the slide being read), else a hyperlink's
         * without a target whose location names a slide of this presentation by its id, else by
         * its number.
         */
        private int targetOf(int link, int jump)
        {
            int target = jump == 1 && slideIndex >= 0 ? slideIndex + 1 : jump == 2 && slideIndex >= 0 ? slideIndex - 1
                    : jump == 3 ? 0 : jump == 4 ? slideIds.size() - 1 : -1;
            String location = link == -1 || hyperlinks().get(link) != null ? null : locations.get(link);
            String[] parts = location == null ? new String[0] : location.split(",");
            try
            {
                target = parts.length > 0 ? slideIds.indexOfItem(Long.parseLong(parts[0].trim())) : target;
                target = target < 0 && parts.length > 1 ? Integer.parseInt(parts[1].trim()) - 1 : target;
            }
            catch (NumberFormatException e)
            {
                // a location of another kind (a bookmark, a cell): no slide
                target = -1;
            }
            return target >= 0 && target < slideIds.size() ? target : -1;
        }

        /** The ARGB of a text colour (RGB or scheme index), or null for none or another kind. */
        private Integer argbOf(ColorValue color)
        {
            return color == null ? null : color.isRgb() ? colorOf(color.getRawValue() & 0xFFFFFFL)
                : color.isSchemeColor() ? colorOf(0x08000000L | color.getIndex()) : null;
        }

        /**
         * The names of the document's fonts (its environment's font collection), by index: a font
         * entity atom starts with the face name, 32 UTF-16 characters ended by a zero.
         */
        private List<String> fonts()
        {
            if (fonts == null)
            {
                fonts = new List<String>();
                Record environment = documentRecord.getChild(ENVIRONMENT);
                Record collection = environment instanceof BaseRecord
                        ? ((BaseRecord) environment).getChild(FONT_COLLECTION) : null;
                List<Record> entities = collection instanceof BaseRecord
                        ? ((BaseRecord) collection).getChildrenOfType(FONT_ENTITY_ATOM) : new List<Record>();
                for (int i = 0; i < entities.size(); i++)
                {
                    byte[] data = entities.get_Item(i).getRawData();
                    String name = null;
                    if (data != null)
                    {
                        int length = 0;
                        while (length + 1 < Math.min(data.length, 64) && (data[length] != 0 || data[length + 1] != 0))
                        {
                            length += 2;
                        }
                        name = new String(data, 0, length, StandardCharsets.UTF_16LE);
                    }
                    fonts.addItem(name);
                }
            }
            return fonts;
        }

        /** Adds the text styles of the document's environment to those of a master. */
        private MasterStyles environmentStyles(MasterStyles styles)
        {
            Record environment = documentRecord.getChild(ENVIRONMENT);
            styles.addFrom(environment instanceof BaseRecord ? (BaseRecord) environment : null);
            return styles;
        }

        /**
         * The texts of a slide: those of its shapes in drawing order, each where its anchor puts
         * it; a shape that refers to a text block of the slide list takes that text. Text blocks of
         * the list that no shape refers to follow, in the title or the body area of the slide.
         */
        private List<PptText> readSlide(SlideEntry entry, List<TextSource> listTexts, PptDocument document)
        {
            Record record = readPersistRecord(entry.getPersistId(), SLIDE);
            if (outlineProps9 == null)
            {
                outlineProps9 = new List<Record>();
                List<Record> pp9 = pp9Records(documentRecord.getChild(DOC_INFO_LIST));
                for (int i = 0; i < pp9.size(); i++)
                {
                    outlineProps9 = pp9.get_Item(i).getType() == OUTLINE_TEXT_PROPS9 ? recordsIn(pp9.get_Item(i)) : outlineProps9;
                }
            }
            for (int i = 0; i < listTexts.size(); i++)
            {
                // a text takes the style atom after the first header of its slide and text type
                for (int j = 0; j + 1 < outlineProps9.size(); j++)
                {
                    byte[] header = outlineProps9.get_Item(j).getRawData();
                    if (outlineProps9.get_Item(j).getType() == OUTLINE_TEXT_PROPS_HEADER9_ATOM && header.length >= 8
                            && uint32(header, 0) == entry.getId() && uint32(header, 4) == listTexts.get_Item(i).textType
                            && outlineProps9.get_Item(j + 1).getType() == STYLE_TEXT_PROP9_ATOM)
                    {
                        listTexts.get_Item(i).numbering = numberingOf(outlineProps9.get_Item(j + 1));
                        break;
                    }
                }
            }
            MasterStyles styles = stylesFor(record, true);
            slideIndex = -1;
            int masterIndex = masterIndexOf(record, styles, document);
            slideIndex = document.slides.size();
            document.slideMasters.addItem(masterIndex);
            currentMaster = masterIndex < 0 ? null : document.masters.get_Item(masterIndex);
            scheme = schemeFor(record);
            List<PptText> texts = new List<PptText>();
            PptText background = readDrawing(record, listTexts, styles, texts);
            FillStyle atom = record instanceof SlideContainer ? ((SlideContainer) record).getAtom() : null;
            document.masterObjects.addItem(atom == null || atom.isMasterObjects());
            document.backgrounds.addItem(atom != null && !atom.isMasterBackground() ? background : null);
            document.footers.addItem(footersOf(record));
            for (int i = 0; i < listTexts.size(); i++)
            {
                TextSource listText = listTexts.get_Item(i);
                if (listText.used)
                {
                    continue;
                }
                // The records give no place for this text: it goes to the title area (the top
                // fifth) or the body area below it, inside a margin of a twentieth of the slide.
                boolean title = listText.textType == 0 || listText.textType == 6;
                float margin = document.width / 20;
                float titleHeight = document.height / 5;
                float y = title ? margin : margin + titleHeight;
                float height = title ? titleHeight - margin : document.height - titleHeight - 2 * margin;
                texts.addItem(resolveBullets(textOf(listText, styles, margin, y, document.width - 2 * margin, height, false)));
            }
            return texts;
        }

        /**
         * What the slide's headers and footers show: those of its own container, else those of
         * the document's for its slides; nothing when neither is there.
         */
        private PptFooters footersOf(Record slide)
        {
            Record container = slide instanceof BaseRecord ? ((BaseRecord) slide).getChild(HEADERS_FOOTERS_CONTAINER) : null;
            if (!(container instanceof BaseRecord))
            {
                container = documentRecord.getChildInstance(HEADERS_FOOTERS_CONTAINER, (short) 3);
            }
            PptFooters footers = new PptFooters();
            List<Record> atoms = container instanceof BaseRecord ? ((BaseRecord) container).getChildren() : new List<Record>();
            for (int i = 0; i < atoms.size(); i++)
            {
                Record atom = atoms.get_Item(i);
                byte[] data = atom.getRawData();
                if (atom.getType() == HEADERS_FOOTERS_ATOM && data != null && data.length >= 4)
                {
                    footers.flags = (data[2] & 0xFF) | (data[3] & 0xFF) << 8;
                }
                else if (atom instanceof ChildRecord)
                {
                    short instance = ((ChildRecord) atom).getHeader().getInstance();
                    String text = ((ChildRecord) atom).getText();
                    if (instance == 0)
                    {
                        footers.date = text;
                    }
                    else if (instance == 1)
                    {
                        footers.header = text;
                    }
                    else if (instance == 2)
                    {
                        footers.footer = text;
                    }
                }
            }
            return footers;
        }

        /**
         * Reads the shapes of a slide's or master's drawing into texts; returns its background
         * shape (its fill), or null when the drawing has none.
         */
        private PptText readDrawing(Record record, List<TextSource> listTexts, MasterStyles styles,
                List<PptText> texts)
        {
            BaseRecord drawing = record instanceof ContainerRecord ? ((ContainerRecord) record).getAnimation() : null;
            Record dg = drawing == null ? null : drawing.getChild(DRAWING_CONTAINER);
            if (!(dg instanceof BaseRecord))
            {
                return null;
            }
            Record group = ((BaseRecord) dg).getChild(GROUP_CONTAINER);
            if (group instanceof BaseRecord)
            {
                Placement slidePlacement = new Placement(0, 0, 0, 0, 1 / MASTER_UNITS_PER_POINT, 1 / MASTER_UNITS_PER_POINT);
                readGroup((BaseRecord) group, slidePlacement, listTexts, styles, texts);
            }
            List<Record> children = ((BaseRecord) dg).getChildren();
            for (int i = 0; i < children.size(); i++)
            {
                Record child = children.get_Item(i);
                ShapeRecord shapeRecord = child instanceof ElementNode ? ((ElementNode) child).getShapeRecord() : null;
                if (shapeRecord != null && (shapeRecord.getFlags().getValue() & BACKGROUND_SHAPE_FLAG) != 0)
                {
                    PptText background = new PptText(null, null, 0, 0, 0, 0, false);
                    readFormat((ElementNode) child, background);
                    return background;
                }
            }
            return null;
        }

        /**
         * The index in the document's masters of the master a slide follows, read (its shapes,
         * in its own colour scheme, with the slide's master text styles, and its background)
         * when first asked for; -1 when the slide follows none. A title master whose slide atom
         * says so takes its main master's background, and its main master's shapes other than
         * placeholders beneath its own.
         */
        private int masterIndexOf(Record slide, MasterStyles styles, PptDocument document)
        {
            SlideEntry masterEntry = masterEntryOf(slide);
            Long key = masterEntry == null ? -1L : masterEntry.getPersistId();
            Integer index = masterIndexes.get(key);
            if (index != null)
            {
                return index;
            }
            Long offset = masterEntry == null ? null : persistOffsets.get(masterEntry.getPersistId());
            index = -1;
            if (offset != null && (isRecordAt(offset, MAIN_MASTER) || isRecordAt(offset, SLIDE)))
            {
                Record master = readRecordAt(offset);
                FillStyle atom = isRecordAt(offset, SLIDE) && master instanceof SlideContainer ? ((SlideContainer) master).getAtom() : null;
                SlideEntry mainEntry = atom == null ? null : masterEntryOf(master);
                int main = mainEntry != null && mainEntry != masterEntry && (atom.isMasterBackground() || atom.isMasterObjects())
                        ? masterIndexOf(master, styles, document) : -1;
                PptMaster read = new PptMaster();
                currentMaster = null;
                scheme = schemeFor(master);
                read.hyperlinkColor = colorOf(0x08000006L);
                read.background = readDrawing(master, new List<TextSource>(), styles, read.shapes);
                if (main >= 0 && atom.isMasterBackground())
                {
                    read.background = document.masters.get_Item(main).background;
                }
                if (main >= 0 && atom.isMasterObjects())
                {
                    List<PptText> mainShapes = document.masters.get_Item(main).shapes;
                    for (int i = mainShapes.size() - 1; i >= 0; i--)
                    {
                        if (mainShapes.get_Item(i).placeholderTextType < 0)
                        {
                            read.shapes.insertItem(0, mainShapes.get_Item(i));
                        }
                    }
                }
                document.masters.addItem(read);
                index = document.masters.size() - 1;
            }
            masterIndexes.put(key, index);
            return index;
        }

        /**
         * The shapes of a group container: the first is the group's own shape; a nested group
         * container places its children through its shape's anchor and coordinate space.
         */
        private void readGroup(BaseRecord group, Placement placement, List<TextSource> listTexts, MasterStyles styles,
                List<PptText> texts)
        {
            List<Record> children = group.getChildren();
            for (int i = 0; i < children.size(); i++)
            {
                Record child = children.get_Item(i);
                if (child.getType() == GROUP_CONTAINER && child instanceof BaseRecord)
                {
                    BaseRecord nested = (BaseRecord) child;
                    Record first = nested.getChildren().size() > 0 ? nested.getChildren().get_Item(0) : null;
                    if (first instanceof ElementNode)
                    {
                        readGroup(nested, groupPlacement((ElementNode) first, placement), listTexts, styles, texts);
                    }
                }
                else if (child instanceof ElementNode && i > 0)
                {
                    readShape((ElementNode) child, placement, listTexts, styles, texts);
                }
            }
        }

        private Placement groupPlacement(ElementNode groupShape, Placement placement)
        {
            AnchorRect anchor = anchorOf(groupShape);
            ShapeBounds bounds = groupShape.getBounds();
            if (anchor == null || bounds == null)
            {
                return placement;
            }
            // the group's rotation, read as a shape's; turned by 45 to 135 degrees (or 225 to 315),
            // the anchor holds the turned frame, as a shape's does
            ShapeOptions options = groupShape.getHolder();
            float angle = (int) property(options == null ? null : options.getProperties(), ROTATION, 0) / 65536f;
            float left = anchor.getLeft(), top = anchor.getTop(), right = anchor.getRight(), bottom = anchor.getBottom();
            float turn = ((angle % 360) + 360) % 360;
            if (turn >= 45 && turn < 135 || turn >= 225 && turn < 315)
            {
                float centreX = (left + right) / 2, centreY = (top + bottom) / 2;
                float halfWidth = (bottom - top) / 2, halfHeight = (right - left) / 2;
                left = centreX - halfWidth;
                right = centreX + halfWidth;
                top = centreY - halfHeight;
                bottom = centreY + halfHeight;
            }
            float scaleX = bounds.getWidth() == 0 ? 1 : (right - left) / bounds.getWidth();
            float scaleY = bounds.getHeight() == 0 ? 1 : (bottom - top) / bounds.getHeight();
            // a flipped group (shape record flags 0x40, 0x80) maps its children from the far edge
            // with the scale negated
            ShapeRecord shapeRecord = groupShape.getShapeRecord();
            int flags = shapeRecord == null ? 0 : shapeRecord.getFlags().getValue();
            boolean flipH = (flags & 0x40) != 0, flipV = (flags & 0x80) != 0;
            // after the flips the children turn about the group's centre; in a placement flipped on
            // one axis only the group turns the other way
            if (placement.scaleX < 0 != placement.scaleY < 0)
            {
                angle = -angle;
            }
            return new Placement(placement.x(flipH ? right : left), placement.y(flipV ? bottom : top), bounds.getLeft(),
                    bounds.getTop(), placement.scaleX * scaleX * (flipH ? -1 : 1),
                    placement.scaleY * scaleY * (flipV ? -1 : 1), angle, (placement.x(left) + placement.x(right)) / 2,
                    (placement.y(top) + placement.y(bottom)) / 2, placement);
        }

        private static AnchorRect anchorOf(ElementNode shape)
        {
            AnchorRect anchor = shape.getClientAnchor();
            return anchor != null ? anchor : shape.getChildAnchor();
        }

        private void readShape(ElementNode shape, Placement placement, List<TextSource> listTexts, MasterStyles styles,
                List<PptText> texts)
        {
            ShapeRecord shapeRecord = shape.getShapeRecord();
            // flag 0x8: the shape was deleted
            if (shapeRecord != null && (shapeRecord.getFlags().getValue() & 0x8) != 0)
            {
                return;
            }
            ClientTextbox textbox = shape.getClientTextbox();
            AnchorRect anchor = anchorOf(shape);
            // a placeholder without an anchor of its own takes its master placeholder's frame
            boolean placeholder = isPlaceholder(shape);
            if (anchor == null && (!placeholder || textbox == null))
            {
                return;
            }
            float x = anchor == null ? Float.NaN : Math.min(placement.x(anchor.getLeft()), placement.x(anchor.getRight()));
            float y = anchor == null ? Float.NaN : Math.min(placement.y(anchor.getTop()), placement.y(anchor.getBottom()));
            float width = anchor == null ? Float.NaN : Math.abs(placement.x(anchor.getRight()) - placement.x(anchor.getLeft()));
            float height = anchor == null ? Float.NaN : Math.abs(placement.y(anchor.getBottom()) - placement.y(anchor.getTop()));
            // a text effect's (WordArt's) text stands in its properties, not in a text box
            PropertyTable properties = shape.getHolder() == null ? null : shape.getHolder().getProperties();
            String wordArt = stringOf(properties, GTEXT_UNICODE);
            if (textbox == null || wordArt != null)
            {
                PptText plain = new PptText(wordArt, wordArt == null ? null : new List<PptParagraph>(), x, y, width,
                        height, false);
                readFormat(shape, plain);
                String[] lines = wordArt == null ? new String[0] : wordArt.split("\r\n|\r|\n");
                for (int i = 0; i < lines.length; i++)
                {
                    // WordArt: its lines centred in the frame, in its font and the fill's colour
                    PptParagraph paragraph = new PptParagraph();
                    paragraph.alignment = 1;
                    PptRun run = new PptRun(lines[i]);
                    run.size = property(properties, GTEXT_SIZE, 36 << 16) / 65536f;
                    run.bold = flag(properties, GTEXT_FLAGS, 0x20, 0x200000, 0);
                    run.italic = flag(properties, GTEXT_FLAGS, 0x10, 0x100000, 0);
                    run.fontName = stringOf(properties, GTEXT_FONT);
                    run.argb = plain.fill == 1 ? plain.fillColor : null;
                    paragraph.runs.addItem(run);
                    plain.paragraphs.addItem(paragraph);
                }
                if (wordArt != null)
                {
                    // the fill and line are the text's: no box is drawn
                    plain.fill = 0;
                    plain.line = 0;
                    plain.anchor = TextAnchorType.Center;
                    plain.wrap = NullableBool.False;
                }
                mirror(plain, placement);
                placement.turn(plain);
                texts.addItem(plain);
                return;
            }
            // the text type of the header atom, "other" when there is none
            TextSource source = new TextSource(OTHER_TEXT_TYPE);
            List<Record> records = textbox.getChildren();
            for (int i = 0; i < records.size(); i++)
            {
                Record record = records.get_Item(i);
                if (record.getType() == OUTLINE_TEXT_REF_ATOM && record.getRawData().length >= 4)
                {
                    int index = (int) uint32(record.getRawData(), 0);
                    if (index >= 0 && index < listTexts.size())
                    {
                        source = listTexts.get_Item(index);
                        source.used = true;
                    }
                    break;
                }
                if (record instanceof Paragraph2)
                {
                    source = new TextSource(((Paragraph2) record).getTextType());
                }
                else
                {
                    takeTextRecord(source, record);
                }
            }
            boolean textBox = shapeRecord != null && shapeRecord.getPropertyValue() == TEXT_BOX_SHAPE_TYPE;
            for (int i = 0; i < records.size(); i++)
            {
                // the shape's own ruler (it may follow an outline text reference)
                if (records.get_Item(i).getType() == TEXT_RULER_ATOM)
                {
                    source.ruler = records.get_Item(i);
                }
            }
            List<Record> pp9 = pp9Records(shape.getChild(CLIENT_DATA));
            for (int i = 0; i < pp9.size(); i++)
            {
                if (pp9.get_Item(i).getType() == STYLE_TEXT_PROP9_ATOM)
                {
                    source.numbering = numberingOf(pp9.get_Item(i));
                }
            }
            PptText text = resolveBullets(textOf(source, styles, x, y, width, height, textBox));
            readFormat(shape, text);
            mirror(text, placement);
            placement.turn(text);
            if (placeholder)
            {
                text.placeholderTextType = source.textType;
                text.placeholderType = placeholderTypeOf(shape);
            }
            inheritFromMaster(text, source.textType, placeholder);
            if (Float.isNaN(text.x))
            {
                // no frame of its own and none from the master
                return;
            }
            texts.addItem(text);
        }

        /**
         * A placeholder of a slide takes the frame (when it has no anchor), anchoring, insets and
         * wrapping its own records do not give from the placeholder of its master of the same
         * kind (title or body: the centred title counts as a title, the centred, half and quarter
         * bodies as a body). Another text of a kind other than "other" takes only the anchoring
         * from there.
         */
        private void inheritFromMaster(PptText text, int textType, boolean placeholder)
        {
            if (currentMaster == null || !placeholder && (textType == OTHER_TEXT_TYPE || text.anchor != -1))
            {
                return;
            }
            for (int i = 0; i < currentMaster.shapes.size(); i++)
            {
                PptText master = currentMaster.shapes.get_Item(i);
                if (master.placeholderTextType >= 0
                        && placeholderKind(master.placeholderTextType) == placeholderKind(textType))
                {
                    text.anchor = text.anchor == -1 ? master.anchor : text.anchor;
                    if (!placeholder)
                    {
                        return;
                    }
                    for (int j = 0; j < text.insets.length; j++)
                    {
                        text.insets[j] = Float.isNaN(text.insets[j]) ? master.insets[j] : text.insets[j];
                    }
                    text.wrap = text.wrap == -1 ? master.wrap : text.wrap;
                    text.vertical = text.vertical == -1 ? master.vertical : text.vertical;
                    if (Float.isNaN(text.x))
                    {
                        text.x = master.x;
                        text.y = master.y;
                        text.width = master.width;
                        text.height = master.height;
                    }
                    return;
                }
            }
        }

        private static int placeholderKind(int textType)
        {
            return textType == 6 ? 0 : textType == 5 || textType == 7 || textType == 8 ? 1 : textType;
        }

        /**
         * A shape in a group flipped on an axis (a negative scale of the placement) is flipped on
         * that axis too; flipped on one axis only, it turns the other way.
         */
        private static void mirror(PptText text, Placement placement)
        {
            if (placement.scaleX < 0)
                text.flipH = text.flipH == NullableBool.True ? NullableBool.False : NullableBool.True;
            if (placement.scaleY < 0)
                text.flipV = text.flipV == NullableBool.True ? NullableBool.False : NullableBool.True;
            if (placement.scaleX < 0 != placement.scaleY < 0)
                text.rotation = -text.rotation;
        }

        /**
         * Reads what the shape's records give besides its text: the shape type (the instance of
         * the shape record), the flips (shape record flags 0x40, 0x80), and from its option
         * record the rotation, the fill and the line, and a picture frame's picture. A fill or
         * line flag counts where its "use" bit is set; without one a shape is filled and outlined,
         * but a text box or a placeholder is not, and a picture frame takes the model's own.
         */
        private void readFormat(ElementNode shape, PptText text)
        {
            text.shapeType = shape.getData().getType();
            ShapeRecord shapeRecord = shape.getShapeRecord();
            int flags = shapeRecord == null ? 0 : shapeRecord.getFlags().getValue();
            text.flipH = (flags & 0x40) != 0 ? NullableBool.True : NullableBool.False;
            text.flipV = (flags & 0x80) != 0 ? NullableBool.True : NullableBool.False;
            ShapeOptions options = shape.getHolder();
            PropertyTable properties = options == null ? null : options.getProperties();
            text.rotation = (int) property(properties, ROTATION, 0) / 65536f;
            // turned by 45 to 135 degrees (or 225 to 315), the anchor holds the turned frame:
            // the frame is as wide as the anchor is high, about the same centre
            float turn = ((text.rotation % 360) + 360) % 360;
            if (turn >= 45 && turn < 135 || turn >= 225 && turn < 315)
            {
                float centreX = text.x + text.width / 2;
                float centreY = text.y + text.height / 2;
                float width = text.width;
                text.width = text.height;
                text.height = width;
                text.x = centreX - text.width / 2;
                text.y = centreY - text.height / 2;
            }

            boolean picture = text.shapeType == PICTURE_FRAME_SHAPE_TYPE;
            boolean plain = text.textBox || text.shapeType == TEXT_BOX_SHAPE_TYPE || isPlaceholder(shape);
            // fFilled (0x10) with its use bit (0x100000); fLine (0x8) with its use bit (0x80000)
            byte filled = flag(properties, FILL_FLAGS, 0x10, 0x100000, picture ? -1 : plain ? 0 : 1);
            byte lined = flag(properties, LINE_FLAGS, 0x8, 0x80000, picture ? -1 : plain ? 0 : 1);
            // fill type 9 shows the slide's background through the shape; a picture or texture
            // (2, 3) draws its blip; a shade (4 to 8) its gradient; the others (pattern, a picture
            // or gradient not read) are taken as a solid fill of the fill colour
            long fillType = property(properties, FILL_TYPE, 0);
            if (filled == 1 && fillType == 9)
            {
                filled = 0;
            }
            if (filled == 1 && (fillType == 2 || fillType == 3))
            {
                text.fillPicture = blipData(property(properties, FILL_BLIP, 0));
                text.textureFill = fillType == 2;
            }
            if (filled == 1 && fillType >= 4 && fillType <= 8)
            {
                readGradient(properties, fillType, text);
            }
            if (filled == 1)
            {
                // white when not given
                Integer color = colorOf(property(properties, FILL_COLOR, 0xFFFFFF));
                filled = color == null ? -1 : filled;
                text.fillColor = color == null ? 0 : withOpacity(color, property(properties, FILL_OPACITY, 0x10000));
            }
            text.fill = filled;
            if (lined == 1)
            {
                // black when not given
                Integer color = colorOf(property(properties, LINE_COLOR, 0));
                lined = color == null ? -1 : lined;
                text.lineColor = color == null ? 0 : withOpacity(color, property(properties, LINE_OPACITY, 0x10000));
            }
            text.line = lined;
            if (properties != null && properties.findProperty(LINE_WIDTH) != null)
            {
                text.lineWidth = property(properties, LINE_WIDTH, 0) / EMUS_PER_POINT;
            }
            readTextAndLineProperties(properties, text);
            // an offset shadow (type 0, or the first of a double one, 1): fShadow (0x2) with its
            // use bit (0x20000); grey, opaque and 2 points right and down when not given (the
            // defaults MS-ODRAW gives shadowColor, shadowOpacity and shadowOffsetX/Y)
            if (flag(properties, SHADOW_FLAGS, 0x2, 0x20000, 0) == 1 && property(properties, SHADOW_TYPE, 0) <= 1)
            {
                Integer color = colorOf(property(properties, SHADOW_COLOR, 0x808080));
                text.shadowColor = color == null ? null : withOpacity(color, property(properties, SHADOW_OPACITY, 0x10000));
                text.shadowOffset[0] = (int) property(properties, SHADOW_OFFSET_X, 25400) / EMUS_PER_POINT;
                text.shadowOffset[1] = (int) property(properties, SHADOW_OFFSET_Y, 25400) / EMUS_PER_POINT;
            }
            text.hidden = flag(properties, SHAPE_FLAGS, 0x2, 0x20000, 0) == 1;
            List<Record> data = recordsIn(shape.getChild(CLIENT_DATA));
            for (int i = 0; i < data.size(); i++)
            {
                // the shape's click action (see INTERACTIVE_INFO)
                List<Record> atoms = data.get_Item(i).getType() == INTERACTIVE_INFO && data.get_Item(i).getHeader().getInstance() == 0
                        ? recordsIn(data.get_Item(i)) : new List<Record>();
                byte[] atom = atoms.size() > 0 ? atoms.get_Item(0).getRawData() : null;
                if (atom != null && atom.length >= 9 && (atom[8] == HYPERLINK_ACTION || atom[8] == JUMP_ACTION))
                {
                    int link = atom[8] == HYPERLINK_ACTION ? (int) uint32(atom, 4) : -1;
                    text.url = link == -1 ? null : hyperlinks().get(link);
                    text.targetSlide = targetOf(link, atom[8] == JUMP_ACTION && atom.length > 10 ? atom[10] : -1);
                }
            }
            for (int i = 0; properties != null && i < text.adjustValues.length; i++)
            {
                if (properties.findProperty(ADJUST_VALUE + i) != null)
                {
                    text.adjustValues[i] = (int) property(properties, ADJUST_VALUE + i, 0);
                }
            }
            if (picture)
            {
                text.picture = blipData(property(properties, PICTURE, 0));
                // the crops, 16.16 fractions of the picture's size
                int[] crops = { CROP_LEFT, CROP_TOP, CROP_RIGHT, CROP_BOTTOM };
                for (int i = 0; i < crops.length; i++)
                {
                    text.crop[i] = (int) property(properties, crops[i], 0) / 65536f * 100f;
                }
            }
            if (text.shapeType == 0)
            {
                text.path = freeformPath(properties);
            }
            else if (text.shapeType == TRAPEZOID_SHAPE_TYPE || text.shapeType == ARC_SHAPE_TYPE)
            {
                PathSegmentData[] paths = legacyPaths(text.shapeType, text.adjustValues);
                text.path = paths == null ? null : paths[0];
                text.outline = paths == null || paths.length < 2 ? null : paths[1];
            }
        }

        /**
         * Reads a shaded fill (fill types 4 to 8) into the text's gradient: the colour list's
         * stops, or else the fill and back colours placed by the focus; then the shape with its
         * angle or focus rectangle. Leaves the text without a gradient (the fill colour drawn)
         * where no colour can be read.
         */
        private void readGradient(PropertyTable properties, long fillType, PptText text)
        {
            long[] shadeColors = arrayOf(properties, FILL_SHADE_COLORS, true);
            for (int i = 0; shadeColors != null && i + 1 < shadeColors.length; i += 2)
            {
                Integer color = colorOf(shadeColors[i] & 0xFFFFFFFFL);
                if (color != null)
                {
                    text.stopPositions.addItem(shadeColors[i + 1] / 65536f);
                    text.stopColors.addItem(color);
                }
            }
            if (text.stopColors.size() == 0)
            {
                // white when not given
                Integer fore = colorOf(property(properties, FILL_COLOR, 0xFFFFFF));
                Integer back = colorOf(property(properties, FILL_BACK_COLOR, 0xFFFFFF));
                if (fore == null || back == null)
                {
                    return;
                }
                GradientFillConverter.addFocusStops(fore, back, (int) property(properties, FILL_FOCUS, 0),
                        (position, color) -> {
                            text.stopPositions.addItem(position);
                            text.stopColors.addItem(color);
                        });
            }
            if (fillType == 5 || fillType == 6)
            {
                float left = (int) property(properties, FILL_TO_LEFT, 0) / 65536f;
                float top = (int) property(properties, FILL_TO_TOP, 0) / 65536f;
                text.gradientRect[0] = left;
                text.gradientRect[1] = top;
                text.gradientRect[2] = (int) property(properties, FILL_TO_RIGHT, 0) / 65536f - left;
                text.gradientRect[3] = (int) property(properties, FILL_TO_BOTTOM, 0) / 65536f - top;
                text.gradientShape = fillType == 5 ? (byte) 1 : (byte) 3;
                return;
            }
            float angle = 90 - (int) property(properties, FILL_ANGLE, 0) / 65536f;
            text.gradientAngle = ((angle % 360) + 360) % 360;
            // type 7 scales the angle with the shape's sides
            text.gradientScaled = fillType == 7 ? NullableBool.True : NullableBool.False;
            text.gradientShape = 0;
        }

        /**
         * The text's anchoring, insets and wrapping, and the line's dashing, compound style, joins,
         * caps and arrowheads, where the option record gives them.
         */
        private void readTextAndLineProperties(PropertyTable properties, PptText text)
        {
            if (properties == null)
            {
                return;
            }
            if (properties.findProperty(ANCHOR_TEXT) != null)
            {
                int anchor = (int) property(properties, ANCHOR_TEXT, 0);
                // the centred kinds (3 to 5) anchor as the plain ones; of the baseline kinds 6
                // and 8 anchor at the top, 7 and 9 at the bottom
                text.anchor = anchor < 6 ? ANCHORS[anchor % 3]
                        : anchor == 6 || anchor == 8 ? TextAnchorType.Top : TextAnchorType.Bottom;
            }
            int[] insets = { TEXT_LEFT, TEXT_TOP, TEXT_RIGHT, TEXT_BOTTOM };
            for (int i = 0; i < insets.length; i++)
            {
                if (properties.findProperty(insets[i]) != null)
                {
                    text.insets[i] = (int) property(properties, insets[i], 0) / EMUS_PER_POINT;
                }
            }
            if (properties.findProperty(WRAP_TEXT) != null)
            {
                text.wrap = property(properties, WRAP_TEXT, 0) == 2 ? NullableBool.False : NullableBool.True;
            }
            long flow = property(properties, TEXT_FLOW, -1);
            if (flow >= 0 && flow < VERTICAL_TYPES.length)
            {
                text.vertical = VERTICAL_TYPES[(int) flow];
            }
            if (properties.findProperty(LINE_DASHING) != null)
            {
                long dashing = property(properties, LINE_DASHING, 0);
                text.dash = dashing >= 0 && dashing < DASH_STYLES.length ? DASH_STYLES[(int) dashing] : -1;
            }
            long style = property(properties, LINE_STYLE, -1);
            text.lineStyle = style >= 0 && style <= 4 ? (byte) style : -1;
            long join = property(properties, LINE_JOIN_STYLE, -1);
            text.lineJoin = join >= 0 && join < JOIN_STYLES.length ? JOIN_STYLES[(int) join] : -1;
            long cap = property(properties, LINE_END_CAP_STYLE, -1);
            text.lineCap = cap >= 0 && cap <= 2 ? (byte) cap : -1;
            int[] arrowheads = { LINE_START_ARROWHEAD, LINE_START_ARROW_WIDTH, LINE_START_ARROW_LENGTH,
                    LINE_END_ARROWHEAD, LINE_END_ARROW_WIDTH, LINE_END_ARROW_LENGTH };
            for (int i = 0; i < arrowheads.length; i++)
            {
                if (properties.findProperty(arrowheads[i]) != null)
                {
                    long value = property(properties, arrowheads[i], 0);
                    // kinds 0 to 5, sizes 0 to 2
                    text.arrowheads[i] = value >= 0 && value <= (i % 3 == 0 ? 5 : 2) ? (byte) value : -1;
                }
            }
        }

        /**
         * A colour of the option records (red, green, blue in the low three bytes, flags in the
         * high one) as ARGB: flag 0x08 names a colour of the slide's scheme by the low byte. Null
         * for a colour that needs more than these (a palette, system or unknown scheme colour).
         */
        private Integer colorOf(long value)
        {
            int flags = (int) (value >>> 24) & 0xFF;
            if ((flags & 0x08) != 0)
            {
                int index = (int) (value & 0xFF);
                if (scheme == null || index >= scheme.size())
                {
                    return null;
                }
                value = scheme.get_Item(index);
            }
            else if (flags != 0)
            {
                return null;
            }
            int red = (int) (value & 0xFF);
            int green = (int) (value >>> 8) & 0xFF;
            int blue = (int) (value >>> 16) & 0xFF;
            return 0xFF000000 | red << 16 | green << 8 | blue;
        }

        /**
         * The data of the picture the blip store entry (counted from 1) holds, in the entry or
         * in the "Pictures" stream at the entry's offset; null for no entry, or a picture not
         * PNG or JPEG.
         */
        private byte[] blipData(long index)
        {
            if (blipStore == null)
            {
                blipStore = new List<Record>();
                Record group = documentRecord.getSeparator();
                Record drawingGroup = group instanceof BaseRecord ? ((BaseRecord) group).getChild(DRAWING_GROUP_CONTAINER) : null;
                Record store = drawingGroup instanceof BaseRecord
                        ? ((BaseRecord) drawingGroup).getChild(BLIP_STORE_CONTAINER) : null;
                if (store instanceof BaseRecord)
                {
                    blipStore = ((BaseRecord) store).getChildrenOfType(BLIP_STORE_ENTRY);
                }
            }
            if (index < 1 || index > blipStore.size())
            {
                return null;
            }
            // the entry: types (2 bytes), id (16), tag (2), size (4), references (4), the offset
            // of the blip (4), usage, name length, two unused bytes, the name, then the blip
            // when it is held in the entry
            byte[] entry = blipStore.get_Item((int) index - 1).getRawData();
            if (entry.length < 36)
            {
                return null;
            }
            int inline = 36 + (entry[33] & 0xFF);
            byte[] data = inline + 8 <= entry.length ? entry : pictures;
            long offset = inline + 8 <= entry.length ? inline : uint32(entry, 28);
            if (data == null || offset < 0 || offset + 8 > data.length
                    || offset + 8 + (uint32(data, (int) offset + 4)) > data.length)
            {
                return null;
            }
            return blipPicture(data, offset);
        }

        /**
         * The pictures of the document's picture bullets (the PP9 data of its information list:
         * the blip collection's entities, each a blip type and an unused byte, then the blip; null
         * for a blip of another kind), read once.
         */
        private List<byte[]> bulletPictures()
        {
            if (bulletPictures == null)
            {
                bulletPictures = new List<byte[]>();
                List<Record> pp9 = pp9Records(documentRecord.getChild(DOC_INFO_LIST));
                for (int i = 0; i < pp9.size(); i++)
                {
                    List<Record> entities = pp9.get_Item(i).getType() == BLIP_COLLECTION9 ? recordsIn(pp9.get_Item(i))
                            : new List<Record>();
                    for (int j = 0; j < entities.size(); j++)
                    {
                        byte[] data = entities.get_Item(j).getRawData();
                        bulletPictures.addItem(entities.get_Item(j).getType() == BLIP_ENTITY9_ATOM && data != null && data.length > 10
                                ? blipPicture(data, 2) : null);
                    }
                }
            }
            return bulletPictures;
        }
    }

    /**
     * The picture of the blip record at the offset: a PNG, JPEG or TIFF file as it stands, a
     * metafile or bitmap made whole; null for another kind.
     */
    private static byte[] blipPicture(byte[] data, long offset)
    {
        ImageDataReader blipReader = new ImageDataReader(new MemoryStream(data));
        blipReader.getBaseStream().setPosition(offset);
        Record blip = ElementReader.read(blipReader);
        for (int i = 0; i < BITMAP_BLIPS.length; i++)
        {
            if (blip.getType() == BITMAP_BLIPS[i] && blip instanceof PatternElement)
            {
                return ((PatternElement) blip).getPictureData();
            }
        }
        if ((blip.getType() == EMF_BLIP || blip.getType() == WMF_BLIP) && blip instanceof PatternElement)
        {
            return metafileOf(((PatternElement) blip).getPictureData());
        }
        if (blip.getType() == DIB_BLIP && blip instanceof PatternElement)
        {
            return bitmapFileOf(((PatternElement) blip).getPictureData());
        }
        return null;
    }

    /** The value of a shape property, or the default when there is none. */
    private static long property(PropertyTable properties, int id, long defaultValue)
    {
        Instruction property = properties == null ? null : properties.findProperty(id);
        return property == null ? defaultValue : property.getValue();
    }

    /** A string property (UTF-16LE, ended by a null character); null when there is none. */
    private static String stringOf(PropertyTable properties, int id)
    {
        Instruction property = properties == null ? null : properties.findProperty(id);
        if (property == null || !property.isComplex() || property.getComplexData() == null)
        {
            return null;
        }
        String value = new String(property.getComplexData(), StandardCharsets.UTF_16LE);
        return value.indexOf('\0') < 0 ? value : value.substring(0, value.indexOf('\0'));
    }

    /** The colour (ARGB) with an opacity (16.16, 0 to 1) as its alpha. */
    private static int withOpacity(int color, long opacity)
    {
        int alpha = Math.round(Math.max(0, Math.min(0x10000, (int) opacity)) * 255f / 0x10000);
        return alpha << 24 | color & 0xFFFFFF;
    }

    /**
     * A flag of a flag property: 1 or 0 when the property's use bit for it is set, else the
     * default.
     */
    private static byte flag(PropertyTable properties, int id, int bit, int useBit, int defaultValue)
    {
        long value = property(properties, id, 0);
        if ((value & useBit) == 0)
        {
            return (byte) defaultValue;
        }
        return (byte) ((value & bit) != 0 ? 1 : 0);
    }

    /**
     * The path of a freeform from its vertices and segments (each segment word: the kind in its
     * top 3 bits, 0 lines, 1 curves, 2 a move, 3 close, 4 end, 5 and 6 escapes; the count in the
     * others), in the path commands of the model (0 close, 1 move, 2 line, 5 cubic curve) over
     * its coordinate space. Without segments the vertices make one line from the first. Null
     * when there are no vertices, or for escapes that take vertices (arcs and the like).
     */
    private static PathSegmentData freeformPath(PropertyTable properties)
    {
        long left = property(properties, GEOMETRY_LEFT, 0);
        long top = property(properties, GEOMETRY_TOP, 0);
        long width = property(properties, GEOMETRY_RIGHT, DEFAULT_GEOMETRY_SIZE) - left;
        long height = property(properties, GEOMETRY_BOTTOM, DEFAULT_GEOMETRY_SIZE) - top;
        long[] vertices = arrayOf(properties, VERTICES, true);
        long[] segments = arrayOf(properties, SEGMENTS, false);
        if (vertices == null || vertices.length < 2 || width <= 0 || height <= 0)
        {
            return null;
        }
        if (segments == null)
        {
            // 0x4000: a move; 0x0000 | count: lines to the other vertices
            segments = new long[] { 0x4000, vertices.length / 2 - 1 };
        }
        List<java.lang.Byte> commands = new List<java.lang.Byte>();
        List<java.lang.Long> points = new List<java.lang.Long>();
        int vertex = 0;
        for (int i = 0; i < segments.length; i++)
        {
            int kind = (int) (segments[i] >> 13) & 7;
            int count = (int) segments[i] & 0x1FFF;
            int pointsEach = kind == 0 ? 1 : kind == 1 ? 3 : kind == 2 ? 1 : 0;
            if (kind == 4)
            {
                break;
            }
            if (kind > 4)
            {
                // an escape: read only those that take no vertices (their count in the low byte)
                if ((segments[i] & 0xFF) != 0)
                {
                    return null;
                }
                continue;
            }
            if (kind == 2 || kind == 3)
            {
                // a move takes one vertex; close takes none
                count = 1;
            }
            for (int c = 0; c < count; c++)
            {
                if ((vertex + pointsEach) * 2 > vertices.length)
                {
                    return null;
                }
                commands.addItem((byte) (kind == 0 ? 2 : kind == 1 ? 5 : kind == 2 ? 1 : 0));
                for (int k = 0; k < pointsEach; k++, vertex++)
                {
                    points.addItem(vertices[vertex * 2] - left);
                    points.addItem(vertices[vertex * 2 + 1] - top);
                }
            }
        }
        if (commands.size() == 0)
        {
            return null;
        }
        byte[] commandArray = new byte[commands.size()];
        long[] pointArray = new long[points.size()];
        for (int i = 0; i < commandArray.length; i++)
        {
            commandArray[i] = commands.get_Item(i);
        }
        for (int i = 0; i < pointArray.length; i++)
        {
            pointArray[i] = points.get_Item(i);
        }
        // filled normally and stroked
        return new PathSegmentData(commandArray, pointArray, width, height, (byte) 1, true, true);
    }

    /**
     * The paths of the trapezoid and the arc over a 21600 square stretched to the frame (null for
     * an arc without extent): the trapezoid's runs from the top corners to the bottom ones, set in
     * from the sides by its adjust value (5400 when not given); the arc runs clockwise from the
     * first adjust value's angle to the second's (16.16 degrees; -90 and 0 when not given) on an
     * ellipse placed so that the pie of the arc and the ellipse's centre fills the frame. The
     * arc's first path fills that pie, its second strokes the arc.
     */
    private static PathSegmentData[] legacyPaths(int shapeType, Integer[] adjustValues)
    {
        long size = DEFAULT_GEOMETRY_SIZE;
        if (shapeType == TRAPEZOID_SHAPE_TYPE)
        {
            long inset = adjustValues[0] == null ? 5400 : adjustValues[0];
            return new PathSegmentData[] { new PathSegmentData(new byte[] { 1, 2, 2, 2, 0 },
                    new long[] { 0, 0, inset, size, size - inset, size, size, 0 }, size, size, (byte) 1, true, true) };
        }
        double startDegrees = (adjustValues[0] == null ? -90 << 16 : adjustValues[0]) / 65536.0;
        double endDegrees = (adjustValues[1] == null ? 0 : adjustValues[1]) / 65536.0;
        double start = Math.toRadians(startDegrees);
        double sweep = Math.toRadians(((endDegrees - startDegrees) % 360 + 360) % 360);
        // the pie's bounds on a unit circle: its centre, the arc's ends and the quarter points on it
        double minX = Math.min(0, Math.min(Math.cos(start), Math.cos(start + sweep)));
        double maxX = Math.max(0, Math.max(Math.cos(start), Math.cos(start + sweep)));
        double minY = Math.min(0, Math.min(Math.sin(start), Math.sin(start + sweep)));
        double maxY = Math.max(0, Math.max(Math.sin(start), Math.sin(start + sweep)));
        for (long k = (long) Math.ceil(start / (Math.PI / 2)); k * (Math.PI / 2) < start + sweep; k++)
        {
            minX = Math.min(minX, Math.round(Math.cos(k * Math.PI / 2)));
            maxX = Math.max(maxX, Math.round(Math.cos(k * Math.PI / 2)));
            minY = Math.min(minY, Math.round(Math.sin(k * Math.PI / 2)));
            maxY = Math.max(maxY, Math.round(Math.sin(k * Math.PI / 2)));
        }
        if (maxX - minX < 1e-6 || maxY - minY < 1e-6)
        {
            return null;
        }
        double radiusX = size / (maxX - minX), radiusY = size / (maxY - minY);
        double centreX = -minX * radiusX, centreY = -minY * radiusY;
        // the arc as cubic curves of at most a quarter turn each
        int count = (int) Math.max(1, Math.ceil(sweep / (Math.PI / 2) - 1e-9));
        double step = sweep / count, handle = 4.0 / 3 * Math.tan(step / 4);
        long[] arc = new long[2 + 6 * count];
        arc[0] = Math.round(centreX + radiusX * Math.cos(start));
        arc[1] = Math.round(centreY + radiusY * Math.sin(start));
        for (int i = 0; i < count; i++)
        {
            double a = start + i * step, b = a + step;
            double[] points = { Math.cos(a) - handle * Math.sin(a), Math.sin(a) + handle * Math.cos(a),
                    Math.cos(b) + handle * Math.sin(b), Math.sin(b) - handle * Math.cos(b), Math.cos(b), Math.sin(b) };
            for (int j = 0; j < points.length; j++)
            {
                arc[2 + 6 * i + j] = Math.round(j % 2 == 0 ? centreX + radiusX * points[j] : centreY + radiusY * points[j]);
            }
        }
        byte[] pieCommands = new byte[count + 3];
        byte[] arcCommands = new byte[count + 1];
        java.util.Arrays.fill(pieCommands, (byte) 5);
        java.util.Arrays.fill(arcCommands, (byte) 5);
        pieCommands[0] = 1;
        pieCommands[1] = 2;
        pieCommands[count + 2] = 0;
        arcCommands[0] = 1;
        long[] pie = new long[arc.length + 2];
        pie[0] = Math.round(centreX);
        pie[1] = Math.round(centreY);
        System.arraycopy(arc, 0, pie, 2, arc.length);
        return new PathSegmentData[] { new PathSegmentData(pieCommands, pie, size, size, (byte) 1, false, false),
                new PathSegmentData(arcCommands, arc, size, size, (byte) 0, true, true) };
    }

    /**
     * The elements of an array property: its count (2 bytes), the count allocated (2), the size
     * of an element (2; 0xFFF0 for a point of two 2-byte halves), then the elements. Points give
     * two values each (signed); other elements one (unsigned). Null when there is none.
     */
    private static long[] arrayOf(PropertyTable properties, int id, boolean pointElements)
    {
        Instruction property = properties == null ? null : properties.findProperty(id);
        byte[] data = property == null || !property.isComplex() ? null : property.getComplexData();
        if (data == null || data.length < 6)
        {
            return null;
        }
        int count = (data[0] & 0xFF) | (data[1] & 0xFF) << 8;
        int size = (data[4] & 0xFF) | (data[5] & 0xFF) << 8;
        size = size == 0xFFF0 ? 4 : size;
        int values = pointElements ? 2 : 1;
        int valueSize = size / values;
        if (valueSize != 1 && valueSize != 2 && valueSize != 4 || 6 + count * size > data.length)
        {
            return null;
        }
        long[] result = new long[count * values];
        for (int i = 0; i < result.length; i++)
        {
            int pos = 6 + i * valueSize;
            long value = valueSize == 1 ? data[pos] & 0xFF
                    : valueSize == 2 ? (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 : uint32(data, pos);
            if (pointElements)
            {
                // signed
                value = valueSize == 2 ? (short) value : valueSize == 4 ? (int) value : (byte) value;
            }
            result[i] = value;
        }
        return result;
    }

    /**
     * The placeholder type of the shape's placeholder atom (its byte after the position; 0 when
     * the atom is too short to hold it), -1 when its client data holds none.
     */
    private static int placeholderTypeOf(ElementNode shape)
    {
        Record clientData = shape.getChild(CLIENT_DATA);
        byte[] atom = null;
        if (clientData instanceof BaseRecord)
        {
            Record child = ((BaseRecord) clientData).getChild(PLACEHOLDER_ATOM);
            atom = child == null ? null : child.getRawData() == null ? new byte[0] : child.getRawData();
        }
        else
        {
            byte[] data = clientData == null ? new byte[0] : clientData.getRawData();
            for (long pos = 0; atom == null && pos + 8 <= data.length; pos += 8 + uint32(data, (int) pos + 4))
            {
                if (((data[(int) pos + 2] & 0xFF) | (data[(int) pos + 3] & 0xFF) << 8) == PLACEHOLDER_ATOM)
                {
                    atom = java.util.Arrays.copyOfRange(data, (int) pos + 8, (int) Math.min(data.length, pos + 8 + uint32(data, (int) pos + 4)));
                }
            }
        }
        return atom == null ? -1 : atom.length > 4 ? atom[4] & 0xFF : 0;
    }

    /** True when the shape's client data holds a placeholder atom. */
    private static boolean isPlaceholder(ElementNode shape)
    {
        Record clientData = shape.getChild(CLIENT_DATA);
        if (clientData instanceof BaseRecord)
        {
            return ((BaseRecord) clientData).getChild(PLACEHOLDER_ATOM) != null;
        }
        // the atoms of the client data as they are: header (version and instance, type, length), body
        byte[] data = clientData == null ? new byte[0] : clientData.getRawData();
        for (long pos = 0; pos + 8 <= data.length; pos += 8 + uint32(data, (int) pos + 4))
        {
            if (((data[(int) pos + 2] & 0xFF) | (data[(int) pos + 3] & 0xFF) << 8) == PLACEHOLDER_ATOM)
            {
                return true;
            }
        }
        return false;
    }

    /** Takes a text atom's text or a style atom into the text it belongs to. */
    private static void takeTextRecord(TextSource source, Record record)
    {
        if (record.getType() == TEXT_CHARS_ATOM || record.getType() == TEXT_BYTES_ATOM)
        {
            // UTF-16LE code units, or bytes each the low byte of one (the high byte zero)
            byte[] data = record.getRawData();
            source.text = record.getType() == TEXT_CHARS_ATOM
                    ? new String(data, 0, data.length & ~1, StandardCharsets.UTF_16LE)
                    : new String(data, StandardCharsets.ISO_8859_1);
        }
        else if (record.getType() == STYLE_TEXT_PROP_ATOM)
        {
            source.style = record;
        }
        else if (record.getType() == TEXT_RULER_ATOM)
        {
            source.ruler = record;
        }
        else if (record.getType() == INTERACTIVE_INFO && record.getHeader().getInstance() == 0)
        {
            List<Record> atoms = recordsIn(record);
            byte[] atom = atoms.size() > 0 ? atoms.get_Item(0).getRawData() : null;
            if (atom != null && atom.length >= 9)
            {
                source.links.addItem(new int[] { -1, -1, (int) uint32(atom, 4), atom[8], atom.length > 10 ? atom[10] : 0 });
            }
        }
        else if (record.getType() == TX_INTERACTIVE_INFO_ATOM && record.getHeader().getInstance() == 0
                && source.links.size() > 0 && record.getRawData().length >= 8)
        {
            int[] link = source.links.get_Item(source.links.size() - 1);
            link[0] = (int) uint32(record.getRawData(), 0);
            link[1] = (int) uint32(record.getRawData(), 4);
        }
        else if (source.meta == -1 && record.getRawData() != null && record.getRawData().length >= 4
                && (record.getType() == SLIDE_NUMBER_MC_ATOM || record.getType() == DATE_TIME_MC_ATOM
                || record.getType() == GENERIC_DATE_MC_ATOM || record.getType() == HEADER_MC_ATOM
                || record.getType() == FOOTER_MC_ATOM || record.getType() == RTF_DATE_TIME_MC_ATOM))
        {
            source.meta = record.getType();
            source.metaPosition = (int) uint32(record.getRawData(), 0);
        }
    }

    /**
     * A text with its frame: its paragraphs (parted by "\r") and in them its runs, split where
     * the character style changes and around each line break (vertical tab). What the text's
     * style atom does not give comes from the master's styles for the text type and the
     * paragraph's indent level.
     */
    private static PptText textOf(TextSource source, MasterStyles styles, float x, float y, float width, float height,
            boolean textBox)
    {
        String text = source.text;
        List<StyleRun<ParagraphStyle>> paragraphRuns = new List<StyleRun<ParagraphStyle>>();
        List<StyleRun<CharacterStyle>> characterRuns = new List<StyleRun<CharacterStyle>>();
        // the runs also cover the mark that closes the last paragraph, which the text leaves out
        readStyleRuns(source.style, text.length() + 1, paragraphRuns, characterRuns);

        List<PptParagraph> paragraphs = new List<PptParagraph>();
        int start = 0;
        while (start <= text.length())
        {
            int end = text.indexOf('\r', start);
            if (end < 0)
            {
                end = text.length();
            }
            StyleRun<ParagraphStyle> paragraphRun = runAt(paragraphRuns, start);
            int indent = paragraphRun == null ? 0 : paragraphRun.indent;
            List<TextMasterStyleLevel> levels = styles.levels(source.textType, indent);
            PptParagraph paragraph = new PptParagraph();
            paragraph.depth = indent;
            Nullable<Integer> alignment = paragraphRun == null ? new Nullable<Integer>() : paragraphRun.style.getAlignment();
            for (int i = 0; i < levels.size() && !alignment.hasValue(); i++)
            {
                alignment = levels.get_Item(i).getParagraphStyle().getAlignment();
            }
            if (alignment.hasValue())
            {
                paragraph.alignment = alignment.getValue();
            }
            paragraph.spaceBefore = spacing(paragraphValue(paragraphRun, levels, SPACE_BEFORE));
            paragraph.spaceAfter = spacing(paragraphValue(paragraphRun, levels, SPACE_AFTER));
            paragraph.lineSpacing = spacing(paragraphValue(paragraphRun, levels, LINE_SPACING));
            // the paragraph's own style, else the text's ruler for its level, else the master's
            int[] ruler = rulerOffsets(source.ruler, indent);
            float textOffset = paragraphValue(paragraphRun, ruler[0], levels, LEFT_MARGIN);
            float bulletOffset = paragraphValue(paragraphRun, ruler[1], levels, INDENT);
            if (!Float.isNaN(textOffset) || !Float.isNaN(bulletOffset))
            {
                // the text's offset is the left margin; the first line starts at the bullet's
                // offset, the indent relative to that margin
                textOffset = Float.isNaN(textOffset) ? 0f : textOffset / MASTER_UNITS_PER_POINT;
                bulletOffset = Float.isNaN(bulletOffset) ? 0f : bulletOffset / MASTER_UNITS_PER_POINT;
                paragraph.marginLeft = textOffset;
                paragraph.indent = bulletOffset - textOffset;
            }
            readBullet(paragraph, paragraphRun, levels);
            // a bullet numbers when the version 9 entry of the paragraph's first run says so
            StyleRun<CharacterStyle> firstRun = runAt(characterRuns, start);
            int entry = firstRun == null ? 0 : firstRun.style.getPp9Index();
            // (the master's level's when the text's own entry does not say)
            int[] numbering = entry < source.numbering.size() && source.numbering.get_Item(entry)[0] != -1
                    ? source.numbering.get_Item(entry) : styles.numberingOf(source.textType, indent, 0);
            if (paragraph.bullet == 1 && numbering != null && numbering[0] == 1)
            {
                paragraph.numbering = numbering;
            }
            // and a picture bullet the same way
            int[] picture = entry < source.numbering.size() && source.numbering.get_Item(entry)[3] != -1
                    ? source.numbering.get_Item(entry) : styles.numberingOf(source.textType, indent, 3);
            paragraph.bulletPicture = paragraph.bullet == 1 && picture != null ? picture[3] : -1;
            int runStart = start;
            for (int i = start; i <= end; i++)
            {
                boolean lineBreak = i < end && text.charAt(i) == '\u000B';
                // the character of a meta character atom is a run of its own
                boolean meta = i == source.metaPosition || i == source.metaPosition + 1;
                // as is a range with a click action
                if (i == end || lineBreak || meta || runAt(characterRuns, i) != runAt(characterRuns, runStart)
                        || linkAt(source, i) != linkAt(source, runStart))
                {
                    if (i > runStart)
                    {
                        paragraph.runs.addItem(runOf(text.substring(runStart, i), runAt(characterRuns, runStart), levels));
                        int[] link = linkAt(source, runStart);
                        if (link != null && link[3] == HYPERLINK_ACTION)
                        {
                            paragraph.runs.get_Item(paragraph.runs.size() - 1).link = link[2];
                        }
                        if (link != null && link[3] == JUMP_ACTION)
                        {
                            paragraph.runs.get_Item(paragraph.runs.size() - 1).jump = link[4];
                        }
                        if (runStart == source.metaPosition)
                        {
                            paragraph.runs.get_Item(paragraph.runs.size() - 1).meta = source.meta;
                        }
                    }
                    if (lineBreak)
                    {
                        paragraph.runs.addItem(runOf(LINE_BREAK, runAt(characterRuns, i), levels));
                        runStart = i + 1;
                    }
                    else
                    {
                        runStart = i;
                    }
                }
            }
            paragraphs.addItem(paragraph);
            start = end + 1;
        }
        return new PptText(text, paragraphs, x, y, width, height, textBox);
    }

    /**
     * A paragraph value of the text's own paragraph style, else of the first master level that
     * gives it (SPACE_BEFORE, SPACE_AFTER, LINE_SPACING, LEFT_MARGIN, INDENT), as the records
     * hold it; NaN when none gives it.
     */
    private static float paragraphValue(StyleRun<ParagraphStyle> run, List<TextMasterStyleLevel> levels, int which)
    {
        return paragraphValue(run, Integer.MIN_VALUE, levels, which);
    }

    /** As paragraphValue, with the ruler's value (Integer.MIN_VALUE when none) before the master's. */
    private static float paragraphValue(StyleRun<ParagraphStyle> run, int ruler, List<TextMasterStyleLevel> levels,
            int which)
    {
        Nullable<Short> value = run == null ? new Nullable<Short>() : paragraphValue(run.style, which);
        if (!value.hasValue() && ruler != Integer.MIN_VALUE)
        {
            return ruler;
        }
        for (int i = 0; i < levels.size() && !value.hasValue(); i++)
        {
            value = paragraphValue(levels.get_Item(i).getParagraphStyle(), which);
        }
        return value.hasValue() ? value.getValue() : Float.NaN;
    }

    /**
     * The paragraph's bullet: each of its values from the text's own paragraph style, else from
     * the first master level that gives it. The flags say whether there is a bullet and whether
     * its own font, colour and size apply (else the text's).
     */
    private static void readBullet(PptParagraph paragraph, StyleRun<ParagraphStyle> run,
            List<TextMasterStyleLevel> levels)
    {
        List<ParagraphStyle> styles = new List<ParagraphStyle>();
        if (run != null)
        {
            styles.addItem(run.style);
        }
        for (int i = 0; i < levels.size(); i++)
        {
            styles.addItem(levels.get_Item(i).getParagraphStyle());
        }
        byte hasBullet = ParagraphStyle.UNSET;
        byte hasFont = ParagraphStyle.UNSET;
        byte hasColor = ParagraphStyle.UNSET;
        byte hasSize = ParagraphStyle.UNSET;
        Nullable<Short> character = new Nullable<Short>();
        Nullable<Integer> font = new Nullable<Integer>();
        Nullable<Short> size = new Nullable<Short>();
        ColorValue color = null;
        for (int i = 0; i < styles.size(); i++)
        {
            ParagraphStyle style = styles.get_Item(i);
            hasBullet = hasBullet == ParagraphStyle.UNSET ? style.getHasBullet() : hasBullet;
            hasFont = hasFont == ParagraphStyle.UNSET ? style.getBulletHasFont() : hasFont;
            hasColor = hasColor == ParagraphStyle.UNSET ? style.getBulletHasColor() : hasColor;
            hasSize = hasSize == ParagraphStyle.UNSET ? style.getBulletHasSize() : hasSize;
            // a style that gives a bullet value without its flag means it (as POI writes them)
            hasFont = hasFont == ParagraphStyle.UNSET && style.getBulletFontIndex().hasValue() ? 1 : hasFont;
            hasColor = hasColor == ParagraphStyle.UNSET && style.getBulletColor() != null ? 1 : hasColor;
            hasSize = hasSize == ParagraphStyle.UNSET && style.getBulletSize().hasValue() ? 1 : hasSize;
            character = character.hasValue() ? character : style.getBulletChar();
            font = font.hasValue() ? font : style.getBulletFontIndex();
            size = size.hasValue() ? size : style.getBulletSize();
            color = color != null ? color : style.getBulletColor();
        }
        paragraph.bullet = hasBullet;
        if (hasBullet != 1)
        {
            return;
        }
        if (character.hasValue())
        {
            paragraph.bulletChar = character.getValue() & 0xFFFF;
        }
        if (hasFont == 1 && font.hasValue())
        {
            paragraph.bulletFont = font.getValue();
        }
        if (hasSize == 1 && size.hasValue() && size.getValue() != 0)
        {
            // a percentage of the text's size, or (negative) points, as the bullet format keeps it
            paragraph.bulletSize = size.getValue();
        }
        if (hasColor == 1)
        {
            paragraph.bulletColor = color;
        }
    }

    private static Nullable<Short> paragraphValue(ParagraphStyle style, int which)
    {
        switch (which)
        {
            case SPACE_BEFORE:
                return style.getSpaceBefore();
            case SPACE_AFTER:
                return style.getSpaceAfter();
            case LINE_SPACING:
                return style.getLineSpacing();
            case LEFT_MARGIN:
                return style.getLeftMargin();
            default:
                return style.getIndent();
        }
    }

    /**
     * The text offset (left margin) and bullet offset (indent) a text ruler atom gives for an
     * indent level, in master units; Integer.MIN_VALUE for what it does not give. The ruler: a
     * 32-bit mask, then as the mask flags them the level count (bit 1), the default tab size
     * (bit 0), the tab stops (bit 2: a count, then a position and a type each), then for each
     * level 1 to 5 its text offset (bits 3 to 7) and its bullet offset (bits 8 to 12), 16 bits
     * each.
     */
    private static int[] rulerOffsets(Record ruler, int indent)
    {
        int[] result = { Integer.MIN_VALUE, Integer.MIN_VALUE };
        if (ruler == null || indent < 0 || indent > 4)
        {
            return result;
        }
        byte[] data = ruler.getRawData();
        if (data.length < 4)
        {
            return result;
        }
        int mask = (int) uint32(data, 0);
        int pos = 4;
        if ((mask & 2) != 0)
        {
            pos += 2;
        }
        if ((mask & 1) != 0)
        {
            pos += 2;
        }
        if ((mask & 4) != 0)
        {
            if (pos + 2 > data.length)
            {
                return result;
            }
            int count = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
            pos += 2 + 4 * count;
        }
        for (int level = 0; level < 5; level++)
        {
            for (int kind = 0; kind < 2; kind++)
            {
                if ((mask & 1 << (kind == 0 ? 3 : 8) + level) == 0)
                {
                    continue;
                }
                if (pos + 2 > data.length)
                {
                    return result;
                }
                if (level == indent)
                {
                    result[kind] = (short) ((data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8);
                }
                pos += 2;
            }
        }
        return result;
    }

    /**
     * A spacing of the records (a percentage when not negative, else master units) as the
     * paragraph format keeps it: the percentage positive, points negative.
     */
    private static float spacing(float value)
    {
        return value < 0 ? value / MASTER_UNITS_PER_POINT : value;
    }

    /** The spacing of the records as the paragraph format keeps it (see spacing). */
    static float spacingOf(float value)
    {
        return spacing(value);
    }

    /**
     * The paragraph format's alignment of a record's paragraph alignment (see ALIGNMENTS); -1 for
     * a value the records do not define.
     */
    static int alignmentOf(int recordAlignment)
    {
        return recordAlignment >= 0 && recordAlignment < ALIGNMENTS.length ? ALIGNMENTS[recordAlignment] : -1;
    }

    /** Sizes and places of the records (master units) in points. */
    static float masterUnitsToPoints(float value)
    {
        return value / MASTER_UNITS_PER_POINT;
    }

    private static PptRun runOf(String text, StyleRun<CharacterStyle> styleRun, List<TextMasterStyleLevel> levels)
    {
        PptRun run = new PptRun(text);
        Nullable<Short> size = styleRun == null ? new Nullable<Short>() : styleRun.style.getFontSize();
        byte bold = styleRun == null ? -1 : styleRun.style.getBold();
        byte italic = styleRun == null ? -1 : styleRun.style.getItalic();
        byte underline = styleRun == null ? -1 : styleRun.style.getUnderline();
        Nullable<Integer> font = styleRun == null ? new Nullable<Integer>() : styleRun.style.getFontIndex();
        ColorValue color = styleRun == null ? null : styleRun.style.getColor();
        for (int i = 0; i < levels.size(); i++)
        {
            CharacterStyle master = levels.get_Item(i).getCharacterStyle();
            underline = underline == -1 ? master.getUnderline() : underline;
            font = font.hasValue() ? font : master.getFontIndex();
            color = color != null ? color : master.getColor();
            if (!size.hasValue())
            {
                size = master.getFontSize();
            }
            bold = bold == -1 ? master.getBold() : bold;
            italic = italic == -1 ? master.getItalic() : italic;
        }
        if (size.hasValue())
        {
            run.size = size.getValue();
        }
        run.bold = bold;
        run.italic = italic;
        run.underline = underline;
        run.font = font.hasValue() ? font.getValue() : -1;
        run.color = color;
        return run;
    }

    /** The click range of the text covering the character at index, or null. */
    private static int[] linkAt(TextSource source, int index)
    {
        for (int i = 0; i < source.links.size(); i++)
        {
            if (index >= source.links.get_Item(i)[0] && index < source.links.get_Item(i)[1])
            {
                return source.links.get_Item(i);
            }
        }
        return null;
    }

    /**
     * The records a record holds: a container's children, else the records its body holds one
     * after another (a shape's client data, a binary tag's data).
     */
    private static List<Record> recordsIn(Record record)
    {
        if (record instanceof BaseRecord)
        {
            return ((BaseRecord) record).getChildren();
        }
        List<Record> records = new List<Record>();
        byte[] data = record == null || record.getRawData() == null ? new byte[0] : record.getRawData();
        MemoryStream stream = new MemoryStream(data);
        ImageDataReader reader = new ImageDataReader(stream);
        while (stream.getPosition() + 8 <= data.length)
        {
            records.addItem(ElementReader.read(reader));
        }
        return records;
    }

    /** The records of the data of the PP9 binary tag in a record's programmable tags; empty when none. */
    private static List<Record> pp9Records(Record holder)
    {
        List<Record> children = recordsIn(holder);
        for (int i = 0; i < children.size(); i++)
        {
            List<Record> tags = children.get_Item(i).getType() == PROG_TAGS ? recordsIn(children.get_Item(i))
                    : new List<Record>();
            for (int j = 0; j < tags.size(); j++)
            {
                List<Record> parts = tags.get_Item(j).getType() == PROG_BINARY_TAG ? recordsIn(tags.get_Item(j))
                        : new List<Record>();
                if (parts.size() == 2 && parts.get_Item(0) instanceof ChildRecord
                        && PP9_TAG.equals(((ChildRecord) parts.get_Item(0)).getText())
                        && parts.get_Item(1).getType() == BINARY_TAG_DATA)
                {
                    return recordsIn(parts.get_Item(1));
                }
            }
        }
        return new List<Record>();
    }

    /**
     * The entries of a version 9 style atom (see STYLE_TEXT_PROP9_ATOM), each as whether the
     * bullet numbers, the numbering scheme, the number it starts at and the bullet's picture
     * (-1 where not given).
     */
    private static List<int[]> numberingOf(Record atom)
    {
        List<int[]> entries = new List<int[]>();
        byte[] data = atom == null ? new byte[0] : atom.getRawData();
        int pos = 0;
        while (pos + 12 <= data.length)
        {
            int[] entry = { -1, -1, -1, -1 };
            pos = readPf9(data, pos, entry);
            pos += (uint32(data, pos) & 0x100000) != 0 ? 8 : 4;
            int si = (int) uint32(data, pos);
            pos += 4 + 2 * Integer.bitCount(si & 0x47) + ((si & 0x20) != 0 ? 4 : 0);
            pos += (si & 0x200) != 0 ? 4 + 4 * (int) uint32(data, pos) : 0;
            entries.addItem(entry);
        }
        return entries;
    }

    /**
     * Reads the TextPFException9 at pos into the entry (whether the bullet numbers, its scheme
     * and start, its picture; -1 where not given); returns the position after it.
     */
    private static int readPf9(byte[] data, int pos, int[] entry)
    {
        int mask = (int) uint32(data, pos);
        pos += 4;
        if ((mask & 0x800000) != 0)
        {
            entry[3] = (short) ((data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8);
            pos += 2;
        }
        if ((mask & 0x2000000) != 0)
        {
            entry[0] = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
            pos += 2;
        }
        if ((mask & 0x1000000) != 0)
        {
            entry[1] = (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
            entry[2] = (short) ((data[pos + 2] & 0xFF) | (data[pos + 3] & 0xFF) << 8);
            pos += 4;
        }
        return pos;
    }

    /** The run covering the character at index, or null (past the runs, or none read). */
    private static <T> StyleRun<T> runAt(List<StyleRun<T>> runs, int index)
    {
        int covered = 0;
        for (int i = 0; i < runs.size(); i++)
        {
            covered += runs.get_Item(i).count;
            if (index < covered)
            {
                return runs.get_Item(i);
            }
        }
        return null;
    }

    /**
     * The runs of a style atom: paragraph runs (count, indent level, paragraph style) until they
     * cover the text and its closing mark, then character runs (count, character style) as far.
     * An atom whose runs do not end with its last byte holds data these styles do not read; its
     * runs are then left out, and the text takes its master's styles.
     */
    private static void readStyleRuns(Record atom, int textLength, List<StyleRun<ParagraphStyle>> paragraphRuns,
            List<StyleRun<CharacterStyle>> characterRuns)
    {
        if (atom == null)
        {
            return;
        }
        byte[] data = atom.getRawData();
        MemoryStream stream = new MemoryStream(data);
        ImageDataReader reader = new ImageDataReader(stream);
        boolean complete;
        try
        {
            int covered = 0;
            while (covered < textLength && stream.getPosition() < data.length)
            {
                int count = reader.readInt32();
                int indent = reader.readUInt16();
                ParagraphStyle style = new ParagraphStyle();
                style.read(reader);
                paragraphRuns.addItem(new StyleRun<ParagraphStyle>(count, indent, style));
                covered += count;
            }
            covered = 0;
            while (covered < textLength && stream.getPosition() < data.length)
            {
                int count = reader.readInt32();
                CharacterStyle style = new CharacterStyle();
                style.read(reader);
                characterRuns.addItem(new StyleRun<CharacterStyle>(count, 0, style));
                covered += count;
            }
            complete = stream.getPosition() == data.length;
        }
        catch (EndOfStreamException e)
        {
            // read past the atom's end: the runs are not what these styles read
            complete = false;
        }
        if (!complete)
        {
            paragraphRuns.clear();
            characterRuns.clear();
        }
    }

    /**
     * The metafile of a metafile blip's data: a header of 34 bytes (the metafile's size, its
     * bounds, its size in EMUs, the size saved, the compression: 0 deflate, 0xFE none; the
     * filter), then the metafile (EMF, or WMF without its placeable header), deflated or as it
     * is. Null when it does not inflate.
     */
    private static byte[] metafileOf(byte[] data)
    {
        byte[] metafile = new byte[(int) uint32(data, 0)];
        if (data[32] == 0)
        {
            java.util.zip.Inflater inflater = new java.util.zip.Inflater();
            inflater.setInput(data, 34, data.length - 34);
            try
            {
                inflater.inflate(metafile);
            }
            catch (java.util.zip.DataFormatException e)
            {
                return null;
            }
            finally
            {
                inflater.end();
            }
        }
        else
        {
            System.arraycopy(data, 34, metafile, 0, Math.min(metafile.length, data.length - 34));
        }
        return metafile;
    }

    /**
     * The bitmap file of a DIB blip's data (a bitmap info header, its colour table, its pixels):
     * the file header before it, whose offset of the pixels passes the info header, the colour
     * table (the colours used, else 2 to the bits per pixel up to 8; 4 bytes each) and the three
     * masks after a 40-byte info header of bit fields (compression 3).
     */
    private static byte[] bitmapFileOf(byte[] dib)
    {
        long headerSize = uint32(dib, 0);
        int bits = (dib[14] & 0xFF) | (dib[15] & 0xFF) << 8;
        long colors = uint32(dib, 32) == 0 && bits <= 8 ? 1L << bits : uint32(dib, 32);
        long offset = 14 + headerSize + colors * 4 + (headerSize == 40 && uint32(dib, 16) == 3 ? 12 : 0);
        byte[] file = new byte[14 + dib.length];
        file[0] = 'B';
        file[1] = 'M';
        for (int i = 0; i < 4; i++)
        {
            file[2 + i] = (byte) (file.length >> 8 * i);
            file[10 + i] = (byte) (offset >> 8 * i);
        }
        System.arraycopy(dib, 0, file, 14, dib.length);
        return file;
    }

    private static long uint32(byte[] data, int offset)
    {
        return (data[offset] & 0xFFL) | (data[offset + 1] & 0xFFL) << 8 | (data[offset + 2] & 0xFFL) << 16
                | (data[offset + 3] & 0xFFL) << 24;
    }
}
