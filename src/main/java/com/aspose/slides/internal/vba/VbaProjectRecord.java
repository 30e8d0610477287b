/*
 * Reads and writes a fixed sequence of project records: SysKind, an optional CompatVersion, Lcid,
 * LcidInvoke, CodePage, Name, DocString, Reference, HelpContext, LibFlags, Version and an optional
 * Constants record. The optional records are recognised by peeking the next 16-bit id, 74 or 12,
 * without consuming it. Name, DocString, Reference and Constants take their code page from
 * codePageRecord, so read builds them only after the code page is read. write follows the same
 * order, so its output parses back the same way.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io.ImageDataReader;
import com.aspose.slides.internal.io.ImageWriter;

public class VbaProjectRecord extends VbaStructure {
    private CompatVersionRecord compatVersionRecord;
    private ConstantsRecord constantsRecord;
    private SysKindRecord sysKindRecord;
    private LcidRecord lcidRecord;
    private LcidInvokeRecord lcidInvokeRecord;
    private CodePageRecord codePageRecord;
    private HelpContextRecord helpContextRecord;
    private LibFlagsRecord libFlagsRecord;
    private VersionRecord versionRecord;
    private NameRecord nameRecord;
    private DocStringRecord docStringRecord;
    private ProjectReferenceRecord referenceRecord;

    /**
     * Meant for reading. nameRecord, docStringRecord and referenceRecord stay null until read
     * builds them, so read has to run before write on such an instance.
     */
    VbaProjectRecord() {
        this.sysKindRecord = new SysKindRecord();
        this.lcidRecord = new LcidRecord();
        this.lcidInvokeRecord = new LcidInvokeRecord();
        this.codePageRecord = new CodePageRecord();
        this.helpContextRecord = new HelpContextRecord();
        this.libFlagsRecord = new LibFlagsRecord();
        this.versionRecord = new VersionRecord();
    }

    /**
     * Builds a new project. The given code page is stored in codePageRecord and read back masked
     * to 16 bits for each code-page record, so 1252 stays 1252. The optional CompatVersion and
     * Constants records stay null, so write leaves them out.
     */
    VbaProjectRecord(int i, String str) {
        this.sysKindRecord = new SysKindRecord();
        // Only the system kind, set to 1, and the version, set to 8, get explicit values; the
        // other records keep their own defaults.
        this.sysKindRecord.setSysKind(1L);
        this.lcidRecord = new LcidRecord();
        this.lcidInvokeRecord = new LcidInvokeRecord();
        this.codePageRecord = new CodePageRecord();
        this.codePageRecord.setCodePage(i);
        this.nameRecord = new NameRecord(this.codePageRecord.getCodePage() & 65535);
        this.nameRecord.setStringValue(str);
        this.docStringRecord = new DocStringRecord(this.codePageRecord.getCodePage() & 65535);
        // The doc string texts and both reference strings start empty.
        this.docStringRecord.setText("");
        this.docStringRecord.setUnicodeText("");
        this.referenceRecord = new ProjectReferenceRecord(this.codePageRecord.getCodePage() & 65535);
        this.referenceRecord.setFirstString("");
        this.referenceRecord.setSecondString("");
        this.helpContextRecord = new HelpContextRecord();
        this.libFlagsRecord = new LibFlagsRecord();
        this.versionRecord = new VersionRecord();
        this.versionRecord.setVersion(8L);
    }

    final CodePageRecord getProjectRecord() {
        return this.codePageRecord;
    }

    @Override
    void read(ImageDataReader imageDataReader) {
        this.sysKindRecord.read(imageDataReader);
        // peekShort leaves the id in the stream, so the CompatVersion record's read starts at that
        // id.
        if ((RecordReader.peekShort(imageDataReader) & 65535) == 74) {
            this.compatVersionRecord = new CompatVersionRecord();
            this.compatVersionRecord.read(imageDataReader);
        }
        this.lcidRecord.read(imageDataReader);
        this.lcidInvokeRecord.read(imageDataReader);
        this.codePageRecord.read(imageDataReader);
        // Created here, after codePageRecord.read, so the name is decoded with the code page found
        // in the stream.
        this.nameRecord = new NameRecord(this.codePageRecord.getCodePage() & 65535);
        this.nameRecord.read(imageDataReader);
        this.docStringRecord = new DocStringRecord(this.codePageRecord.getCodePage() & 65535);
        this.docStringRecord.read(imageDataReader);
        this.referenceRecord = new ProjectReferenceRecord(this.codePageRecord.getCodePage() & 65535);
        this.referenceRecord.read(imageDataReader);
        this.helpContextRecord.read(imageDataReader);
        this.libFlagsRecord.read(imageDataReader);
        this.versionRecord.read(imageDataReader);
        // Constants is read only when the next id is 12; otherwise the field is left as it was,
        // which is null for a fresh instance.
        if ((RecordReader.peekShort(imageDataReader) & 65535) == 12) {
            this.constantsRecord = new ConstantsRecord(this.codePageRecord.getCodePage() & 65535);
            this.constantsRecord.read(imageDataReader);
        }
    }

    @Override
    void write(ImageWriter imageWriter) {
        this.sysKindRecord.write(imageWriter);
        // CompatVersion is written only when it was read, matching the optional read above.
        CompatVersionRecord compatVersion = this.compatVersionRecord;
        if (compatVersion != null) {
            compatVersion.write(imageWriter);
        }
        this.lcidRecord.write(imageWriter);
        this.lcidInvokeRecord.write(imageWriter);
        this.codePageRecord.write(imageWriter);
        this.nameRecord.write(imageWriter);
        this.docStringRecord.write(imageWriter);
        this.referenceRecord.write(imageWriter);
        this.helpContextRecord.write(imageWriter);
        this.libFlagsRecord.write(imageWriter);
        this.versionRecord.write(imageWriter);
        ConstantsRecord constants = this.constantsRecord;
        if (constants != null) {
            constants.write(imageWriter);
        }
    }

    public final NameRecord getNameRecord() {
        return this.nameRecord;
    }
}
