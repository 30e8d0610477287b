/*
 * Maps a part's content type string to a PartType object that describes that kind of package part.
 * The static block fills one Dictionary once, when the class is first initialized, by calling
 * buildRegistry, which creates one part object per key. forContentType only reads that map. A
 * listed string returns the stored object, which every caller for that key shares. Any other
 * string returns a fresh UnknownContentType built around the caller's text.
 */
package com.aspose.slides.internal.packaging;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * All state is static, so there is one registry for the whole process and every caller sees the
 * same entries.
 */
public class ContentTypeRegistry
{
    /**
     * Assigned only in the static block of this class; forContentType only reads it.
     */
    private static Dictionary<String, PartType> registry;

    /**
     * Returns the registered PartType for contentType, or a new UnknownContentType when the string
     * is not a key. Example: "image/png" returns the PngImageType instance added in buildRegistry,
     * the same object on every call. "text/plain" has no entry, so each call returns a separate
     * UnknownContentType holding "text/plain" and null.
     */
    public static PartType forContentType(String contentType)
    {
        // One-element array used as the out slot that tryGetValue writes a found value into; it
        // starts as null.
        PartType[] resultValue = new PartType[] { null };
        // contains holds the negated tryGetValue result, so it is true on a miss and false on a
        // hit. The argument goes through StringExtensions.newString, the same wrapper used for
        // most keys in buildRegistry.
        boolean contains = !registry.tryGetValue(StringExtensions.newString(contentType), resultValue);
        // On a miss this is still the initial null, which is why it is returned only in the else
        // branch.
        PartType partType = resultValue[0];

        // True here means no entry matched the given string.
        if (contains)
        {
            // The fallback receives the caller's original contentType argument, with null as the
            // second constructor argument. A new object is created on each miss, so two misses for
            // the same string give two distinct objects.
            return new UnknownContentType(contentType, null);
        }
        else
        {
            // A hit returns the shared instance from the map, not a new object, so any state
            // changed on it is seen by every later lookup of the same key.
            return partType;
        }
    }

    /**
     * Builds the lookup table and is called once from the static block. Constructing each part
     * object also runs that part class's static initialization, such as ThemePart's createSchema
     * call, so all of it happens while this class initializes.
     */
    private static Dictionary<String, PartType> buildRegistry()
    {
        // Local map that becomes the registry only after every entry is added, so the field never
        // refers to a half-filled table.
        Dictionary<String, PartType> registryFactory = new Dictionary<String, PartType>();
        // Keys are whole content type strings, so a longer or shorter string never matches another
        // key by prefix. For example, the chart+xml and chartex+xml entries are unrelated.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.chartshapes+xml"), new ChartShapesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.chart+xml"), new ChartPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.chartcolorstyle+xml"), new ChartColorStylePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.chartstyle+xml"), new ChartStylePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.diagramColors+xml"), new DiagramColorsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.diagramData+xml"), new DiagramDataPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.diagramLayout+xml"), new DiagramLayoutPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawingml.diagramStyle+xml"), new DiagramStylePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.tableStyles+xml"), new TableStylesPart());
        // ThemeOverridePart and ThemePart each return, from getContentType, exactly the key they
        // are registered under here. Looking up a part's own content type therefore gives back the
        // registry's instance of that class.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.themeOverride+xml"), new ThemeOverridePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.theme+xml"), new ThemePart());
        registryFactory.addItem("application/vnd.ms-office.chartex+xml", new ChartExPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.commentAuthors+xml"), new CommentAuthorsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.handoutMaster+xml"), new HandoutMasterPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.notesMaster+xml"), new NotesMasterPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.notesSlide+xml"), new NotesSlidePart());
        // The main content types for a presentation, its macro-enabled form, a template and a
        // slideshow are distinct keys mapped to distinct classes. The shorter
        // presentationml.presentation key further down, without .main+xml, is a separate entry
        // with its own class.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.presentation.main+xml"), new PresentationPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.presentation.macroEnabled.main+xml"), new MacroEnabledPresentationPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.template.macroEnabled.main+xml"), new MacroEnabledTemplatePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml"), new PresentationPropsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.template.main+xml"), new TemplatePart());
        // There are two comment types, each with its own key and class. Which one a caller gets
        // depends only on the exact string passed in.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.comments+xml"), new CommentsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.comments+xml"), new LegacyCommentsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml"), new SlideLayoutPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.slideMaster+xml"), new SlideMasterPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.slide+xml"), new SlidePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.slideshow.main+xml"), new SlideshowPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.slideshow.macroEnabled.main+xml"), new MacroEnabledSlideshowPart());
        // TagsPart's getContentType returns this same key.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.tags+xml"), new TagsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml"), new ViewPropsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.authors+xml"), new AuthorsPart());
        // The activeX key without +xml and the one with it are separate entries mapping to
        // different classes.
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.activeX"), new ActiveXBinaryContentType());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.activeX+xml"), new ActiveXControlPart());
        // Keys with the unknown subtype, such as audio/unknown, image/unknown, video/unknown and
        // application/unknown, are ordinary entries that return their own shared part objects.
        // They differ from the UnknownContentType that forContentType creates for strings missing
        // from this table. audio/wav and audio/x-wav are also two separate entries.
        registryFactory.addItem(StringExtensions.newString("audio/unknown"), new UnknownAudioPart());
        registryFactory.addItem(StringExtensions.newString("audio/wav"), new WavAudioPart());
        registryFactory.addItem(StringExtensions.newString("audio/x-wav"), new XWavAudioPart());
        registryFactory.addItem(StringExtensions.newString("audio/mpeg"), new MpegAudioPart());
        registryFactory.addItem(StringExtensions.newString("audio/x-ms-wma"), new WmaAudioPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-package.core-properties+xml"), new CorePropertiesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.custom-properties+xml"), new CustomPropertiesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.customXmlProperties+xml"), new CustomXmlPropsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-package.digital-signature-origin"), new DigitalSignatureOriginPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-excel"), new ExcelPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new WorkbookPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-excel.sheet.macroEnabled.12"), new MacroEnabledSheetPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-excel.sheet.binary.macroEnabled.12"), new BinarySheetPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.extended-properties+xml"), new ExtendedPropertiesPart());
        registryFactory.addItem(StringExtensions.newString("application/x-fontdata"), new FontPart());
        // Matching is on the exact key, so image/svg is registered but a string such as
        // image/svg+xml is not and goes to the UnknownContentType branch.
        registryFactory.addItem(StringExtensions.newString("image/bmp"), new BmpImagePart());
        registryFactory.addItem(StringExtensions.newString("image/x-emf"), new EmfImagePart());
        registryFactory.addItem(StringExtensions.newString("image/gif"), new GifImagePart());
        registryFactory.addItem(StringExtensions.newString("image/jpeg"), new JpegImagePart());
        registryFactory.addItem(StringExtensions.newString("image/pict"), new PictImageType());
        registryFactory.addItem(StringExtensions.newString("image/png"), new PngImageType());
        registryFactory.addItem(StringExtensions.newString("image/svg"), new SvgImageType());
        registryFactory.addItem(StringExtensions.newString("image/tiff"), new TiffImagePart());
        registryFactory.addItem(StringExtensions.newString("image/vnd.ms-photo"), new WdpImagePart());
        registryFactory.addItem(StringExtensions.newString("image/unknown"), new UnknownImagePart());
        registryFactory.addItem(StringExtensions.newString("image/x-wmf"), new WmfImagePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.oleObject"), new OleObjectPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint.presentation.macroEnabled.12"), new MacroEnabledPresentation12Part());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-powerpoint"), new PowerPointPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.presentation"), new PptxPresentationPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.slide"), new PptxSlidePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.package"), new OpcPackagePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.vbaProject"), new VbaProjectPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.vbaProjectSignature"), new VbaProjectSignaturePart());
        registryFactory.addItem(StringExtensions.newString("video/avi"), new AviVideoPart());
        registryFactory.addItem(StringExtensions.newString("video/mpeg"), new MpegVideoPart());
        registryFactory.addItem(StringExtensions.newString("video/unknown"), new UnknownVideoPart());
        registryFactory.addItem(StringExtensions.newString("video/x-ms-wmv"), new WmvVideoPart());
        registryFactory.addItem(StringExtensions.newString("application/msword"), new WordPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new DocumentPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.drawingml.diagramDrawing+xml"), new DiagramDrawingPart());
        // application/xml matches only itself. An unlisted type ending in +xml does not fall back
        // to XmlPart; it gets an UnknownContentType.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-package.relationships+xml"), new RelationshipsPart());
        registryFactory.addItem(StringExtensions.newString("application/xml"), new XmlPart());
        registryFactory.addItem(StringExtensions.newString("application/binary"), new BinaryPart());
        registryFactory.addItem(StringExtensions.newString("application/unknown"), new UnknownPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.vmlDrawing"), new VmlDrawingPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.legacyDiagramText"), new LegacyDiagramTextPart());
        registryFactory.addItem(StringExtensions.newString("application/inkml+xml"), new InkPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-package.digital-signature-xmlsignature+xml"), new XmlSignaturePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.DrsDownRev+xml"), new DownRevPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.DrsShape+xml"), new DrsShapePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.DrsConnector+xml"), new DrsConnectorPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.DrsE2oDoc+xml"), new GraphicFrameDocPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-office.DrsInk+xml"), new DrsInkPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.presentationml.timingInfo+xml"), new TimingInfoContentType());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.themeManager+xml"), new ThemeManagerPart());
        // Spreadsheet part types run from here to the end. PivotCacheDefinitionPart,
        // PivotCacheRecordsPart and PivotTablePart each report from getContentType exactly the key
        // they are stored under below.
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.calcChain+xml"), new CalcChainPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.chartsheet+xml"), new ChartSheetPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml"), new ConnectionsContentType());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.dialogsheet+xml"), new DialogSheetPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.drawing+xml"), new DrawingPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml"), new ExternalLinkPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.sheetMetadata+xml"), new SheetMetadataPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheDefinition+xml"), new PivotCacheDefinitionPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotCacheRecords+xml"), new PivotCacheRecordsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.pivotTable+xml"), new PivotTablePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.queryTable+xml"), new QueryTablePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.sharedStrings+xml"), new SharedStringsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionHeaders+xml"), new RevisionHeadersPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.revisionLog+xml"), new RevisionLogPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.userNames+xml"), new UserNamesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.tableSingleCells+xml"), new TableSingleCellsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.styles+xml"), new StylesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml"), new TablePart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml"), new VolatileDependenciesPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet.main+xml"), new WorksheetMainPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-excel.sheet.macroEnabled.main+xml"), new MacroEnabledWorkbookPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.ms-excel.template.macroEnabled.main+xml"), new MacroEnabledTemplateWorkbookPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.template.main+xml"), new TemplateWorkbookPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.comments+xml"), new SpreadsheetCommentsPart());
        registryFactory.addItem(StringExtensions.newString("application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml"), new WorksheetContentType());
        // The completed map goes to the static block, the only place it is stored.
        return registryFactory;
    }

    /**
     * Runs once, when the JVM initializes the class on its first use, such as the first
     * forContentType call, so the registry is filled before any lookup. If building it throws,
     * class initialization fails, and later uses of the class fail too rather than seeing an empty
     * registry.
     */
    static
    {
        ContentTypeRegistry.registry = buildRegistry();
    }
}
