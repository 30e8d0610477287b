/*
 * Turns bytes into a typed record tree one record at a time: read takes the header off the stream,
 * asks create for an empty record of the matching class, gives that record the header it read, and
 * lets it read its own body. create consults the instance only for type 61762 and the container
 * flag only in the fallback, so adding a modelled type means one new case.
 */
package com.aspose.slides.internal.textmaster;

import com.aspose.slides.internal.io.ImageDataReader;

/**
 * Reads one record from a stream: the header, then the body into the class that models the
 * record's type. A container of a type not modelled becomes a plain {@link BaseRecord}, any other
 * unknown record a plain {@link Record} keeping its raw body.
 */
public final class ElementReader {
    /**
     * Only static members, so no instance is ever needed.
     */
    private ElementReader() {
    }

    /**
     * The reader must stand at the start of a record header; on return it stands past that
     * record's body.
     */
    public static Record read(ImageDataReader reader) {
        RecordHeader header = new RecordHeader();
        header.read(reader);
        Record record = create(header.getType(), header.getInstance(), header.isContainer());
        // The record from create has only its default header, so the read length and instance must
        // be copied before the body is read. ChildRecord, for example, reads
        // getHeader().getLength() / 2 characters, and ClientAnchor picks the 16-byte or 8-byte
        // form from that length.
        record.getHeader().copyFrom(header);
        record.readBody(reader);
        return record;
    }

    /** A new, empty record of the class that models the given type and instance. */
    public static Record create(int type, short instance, boolean container) {
        switch (type) {
            case 1000: return new DocumentRecord();
            case 1001: return new PageSetup();
            case 1002: return new Root();
            case 1006: return new SlideContainer();
            case 1007: return new FillStyle();
            case 1008: return new Shape();
            case 1009: return new LegacyStyleRecord();
            case 1010: return new Protection();
            // No target record exists yet, so no target offset is taken from one.
            case 1011: return new Frame(null);
            case 1016: return new Master();
            case 1026: return new Layer();
            case 1030: return new Runner();
            case 1033: return new Collection();
            case 1034: return new Item();
            case 1035: return new Separator();
            case 1036: return new AnimationRecord();
            case 1038: return new PrefixRecord();
            case 1039: return new TableRecord();
            case 1044: return new NormalViewInfo();
            case 1053: return new PersistReference();
            case 1058: return new IndexedPersistReference();
            case 1064: return new AnimationRoot();
            case 2000: return new PackageRecord();
            case 2020: return new Timeline();
            // Types 2021 and 4035 share the Leaf class; only 2021 passes its type on.
            case 2021: return new Leaf(2021);
            case 2032: return new Header();
            case 3999: return new Paragraph2();
            case 4003: return new TextMasterStyleAtom();
            case 4026: return new TextAtom();
            case 4035: return new Leaf();
            case 4040: return new Node2();
            case 4057: return new Marker();
            case 4080: return new MasterSlide();
            case 4081: return new ShapeStyle();
            case 5000: return new ExtensionRecord();
            case 5001: return new TagRecord();
            case 6000: return new CommandSet();
            case 12004: return new StringRecord();
            case 12005: return new StringInfoRecord();
            case 0xF003: return new com.aspose.slides.internal.drawing.DrawingContainer();
            case 61444: return new ElementNode();
            case 61446: return new DrawingGroupContainer();
            case 61449: return new ShapeBounds();
            case 61450: return new ShapeRecord();
            case 61451: return new ShapeOptions();
            case 0xF00D: return new ClientTextbox();
            case 0xF00E: return new SecondaryRect();
            case 0xF00F: return new ChildAnchor();
            case 0xF010: return new ClientAnchor();
            case 0xF011: return new HueModifier();
            case 0xF121: return new SecondaryShapeOptions();
            case 0xF122: return new TertiaryShapeOptions();
            case 61735: return new FillRecord();
            case 61737: return new OffsetRecord();
            case 61738: return new StyleList();
            case 61741: return new TextRecord();
            case 61742: return new TransformContainer();
            case 61750: return new TextBody();
            case 61751: return new MatrixRecord();
            case 61757: return new ExtendedHeaderRecord();
            case 61760: return new BoundsRecord();
            // Instance 1 is read as a string record (FontRecord); any other instance becomes a
            // SubRecord that keeps that instance.
            case 61762: return instance == 1 ? new FontRecord() : new SubRecord(instance);
            case 0xF01A:
            case 0xF01B:
            case 0xF01C:
                // One class serves several pattern types, so the type and instance are handed on
                // for the record to keep.
                return new PatternElement(type, instance);
            case 0xF01D:
            case 0xF01E:
            case 0xF01F:
            case 0xF029:
            case 0xF02A:
                return new BitmapElement(type, instance);
            // Only here does the container flag matter: an unmodelled container keeps its children
            // as a BaseRecord, and any other record keeps its raw body.
            default: return container ? new BaseRecord() : new Record();
        }
    }
}
