package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.io.IOException;
import java.io.OutputStream;

final public class PresentationInfo implements IPresentationInfo {
    
    private final static com.aspose.slides.internal.util.FormatNameTable supportedExtensions = new
    	com.aspose.slides.internal.util.FormatNameTable(
        ".ppsx", ".potx", ".pptm", ".ppsm", ".potm", ".pps", ".pot");
    private DocumentProperties documentProperties;
    private final com.aspose.slides.internal.io.StreamSource sourceStream;
    private boolean encrypted;
    private boolean passwordProtected;
    private byte writeProtection;
    private com.aspose.slides.internal.packaging.FileFormatLoader container;
    private com.aspose.slides.internal.storage.CompoundDocument compoundFile;
    private int loadFormat;
    private com.aspose.slides.internal.io.ImageStream encryptedStream;

    PresentationInfo(final com.aspose.slides.internal.io.ImageStream stream, final com.aspose.slides.internal.io.StreamSource sourceStream) {
        this.sourceStream = sourceStream;
        encrypted = false;
        passwordProtected = false;
        writeProtection = (byte)-1;
        final com.aspose.slides.internal.io.ImageStream sr = com.aspose.slides.internal.images.StreamUtils.toSeekable(stream);
        final com.aspose.slides.ms.System.ThreadState context =
                com.aspose.slides.ms.System.ThreadState.current().capture();

        try {
            WorkbookLockHelper.enter(context.capture());
            boolean isPptx = false;
            final int firstByte = sr.readByte();
            if (firstByte > 0) {
                sr.seek(-1L, 1);
                // a ZIP package starts with 'P'
                if ((byte)firstByte == 80) {
                    isPptx = true;
                }
            }
            if (isPptx) {
                int[] loadFormatArg = new int[] {0};

                if (OdfHelper.tryDetectFormat(sr, loadFormatArg)) {
                    loadFormat = loadFormatArg[0];
                    rewind(sr);
                    encrypted = OdfHelper.isEncrypted(sr);

                    if (!encrypted) {
                        rewind(sr);
                        container = new com.aspose.slides.internal.packaging.OdfPackage(sr, com.aspose.slides.internal.options.PackageOptions.DEFAULT);
                    }
                } else {
                    try {
                        rewind(sr);
                        container = new com.aspose.slides.internal.packaging.OoxmlPackage(sr, com.aspose.slides.internal.options.PackageOptions.DEFAULT);
                        loadFormat = detectBinaryFormat();
                        writeProtection = (byte)(OoxmlHelper.isWriteProtected(
                        	(com.aspose.slides.internal.packaging.OoxmlPackage)container) ? 1 : 0);
                    } catch (RuntimeException e) {
                        loadFormat = 255;
                    }
                }
            } 
            else if (Presentation.isFlatOdp(sr)) {
                try {
                    rewind(sr);
                    container = OdfHelper.loadFlatOdp(sr);
                    loadFormat = 13;
                } catch (RuntimeException ex) {
                    loadFormat = 255;
                }
            } else {
                try {
                    rewind(sr);
                    compoundFile = PptHelper.openCompoundFile(sr);

                    if (PptHelper.isEncrypted(compoundFile)) {
                        encrypted = true;
                        passwordProtected = PptHelper.isPasswordProtected(compoundFile);
                        loadFormat = detectFormatByExtension(stream);
                    } else {
                        boolean __protectedFlag = false;
                        boolean[] __protectedFlag1Ref = new boolean[1];

                        boolean __encryptedFlag = false;
                        boolean[] __encryptedFlag1Ref = new boolean[1];

                        boolean __isExcel = false;
                        boolean[] __isExcel1Ref = new boolean[1];
                        PptHelper.detectFlags(sr, __protectedFlag1Ref, __encryptedFlag1Ref, __isExcel1Ref);
                        __protectedFlag = __protectedFlag1Ref[0];
                        __encryptedFlag = __encryptedFlag1Ref[0];
                        __isExcel = __isExcel1Ref[0];

                        if (__protectedFlag || __encryptedFlag) {
                            loadFormat = 11;
                        } 
                        else if (__isExcel || PptHelper.hasEncryptedStreams(sr)) {
                            encrypted = true;
                            loadFormat = detectFormatFromStream();
                            passwordProtected = !com.aspose.slides.internal.textmaster.PptProtection.checkPassword(compoundFile, "/01Alex Sample/01");
                            if (passwordProtected == false) {
                                writeProtection = (byte)1;
                            }
                        } 
                        else {
                            loadFormat = detectFormatFromStream();
                            writeProtection = (byte)(com.aspose.slides.internal.textmaster.PptProtection.isWriteProtected(compoundFile) ? 1 : 0);
                        }
                    }
                } 
                catch (PptReadException ex) {
                    loadFormat = 255;
                } 
                catch (PptxReadException ex) {
                    loadFormat = 255;
                }
            }
            WorkbookLockHelper.exit(context.capture(), sr);
        } 
        catch (RuntimeException e) {
            WorkbookLockHelper.abort(context.capture());
            throw e;
        } 
        finally {
            if (isEncrypted()) {
                if (sr != stream) {
                    encryptedStream = sr;
                } 
                else {
                    rewind(stream);
                    encryptedStream = com.aspose.slides.internal.images.StreamUtils.copyToMemory(stream);
                }
            } else {
                if (sr != stream) {
                    sr.dispose();
                }
            }
        }
    }

    private void rewind(final com.aspose.slides.internal.io.ImageStream stream) {
        stream.seek(0L, 0);
    }

    private int detectBinaryFormat() {
        return detectBinaryFormat((com.aspose.slides.internal.packaging.OoxmlPackage)container);
    }

    static int detectBinaryFormat(final com.aspose.slides.internal.packaging.OoxmlPackage container) {
        switch (PresentationFormats.getIdOrDefault(container.getMainPart().getContentType().getValue(), 0)) {
            case 0:
                 return 3;

            case 1:
                 return 7;

            case 2:
                 return 4;

            case 3:
                 return 8;

            case 4:
                 return 6;

            case 5:
                 return 9;

            default:
                 return 255;
        }
    }

    private void writeStreamEntry(final com.aspose.slides.internal.gzip.ZipArchive repl, final String key, byte[] content) {
        repl.remove(key);
        repl.add(key, null, content);
    }

    private void writePackageParts(final com.aspose.slides.internal.io.ImageStream stream, final OoxmlWriteContext version) {
        final com.aspose.slides.internal.packaging.OoxmlPackage p = (com.aspose.slides.internal.packaging.OoxmlPackage)
                version.getPackage();
        final boolean isThumbnailExists = p.getCustomPropertiesPart() != null;
        if (!isThumbnailExists) {
            final com.aspose.slides.internal.packaging.RelatedPart part = p.createPart("/docProps/custom.xml", null, 
                    new com.aspose.slides.internal.packaging.CustomPropertiesPart());
            p.getRelationships().add(part);
            final com.aspose.slides.internal.packaging.RelatedPart gschemas = p.getPart("/_rels/.rels");
            p.saveRelationships(gschemas);
            writeStreamEntry(p.getArchive(), gschemas.getPath(), gschemas.getData());
            p.saveContentTypes();
            final com.aspose.slides.internal.packaging.RelatedPart con = p.getPart("/[Content_Types].xml");
            writeStreamEntry(p.getArchive(), con.getPath(), con.getData());
        }
        final CustomPropertiesWriter appr = new CustomPropertiesWriter(p.getCustomPropertiesPart(), version);
        appr.write(this.documentProperties);
        if (isThumbnailExists) {
            p.getArchive().remove(p.getCustomPropertiesPart().getPath());
        }
        p.getArchive().add(p.getCustomPropertiesPart().getPath(), null, p.getCustomPropertiesPart().getData());
    }

    private int detectFormatByExtension(final com.aspose.slides.internal.io.ImageStream stream) {
        final com.aspose.slides.internal.io.FileStream fs = com.aspose.slides.internal.runtime.TypeChecker.asType(stream,
                com.aspose.slides.internal.io.FileStream.class);
        if (fs == null) {
            return 3;
        }
        switch (supportedExtensions.indexOf(com.aspose.slides.internal.io.PathUtils.getExtension(
                fs.getName()))) {
            case 0:
                 return 4;

            case 1:
                 return 6;

            case 2:
                 return 7;

            case 3:
                 return 8;

            case 4:
                 return 9;

            default:
                 return 3;
        }
    }

    private DocumentProperties readOdpProperties() {
        DocumentProperties result = new DocumentProperties();
        final com.aspose.slides.internal.packaging.OdfPackage c = (com.aspose.slides.internal.packaging.OdfPackage)this.container;
        PropertiesReadContext version = new PropertiesReadContext();
        final OdfMetaSerializer ap = new OdfMetaSerializer(c.getMetaPart(), version);
        ap.read(result);
        return result;
    }

    private DocumentProperties readPptProperties() {
        DocumentProperties result = new DocumentProperties();
        final com.aspose.slides.internal.packaging.OoxmlPackage c = (com.aspose.slides.internal.packaging.OoxmlPackage)this.container;
        PropertiesReadContext version = new PropertiesReadContext();
        OoxmlHelper.readCoreProperties(c, result, version);
        OoxmlHelper.readAppProperties(c, result, version);
        return result;
    }

    private void writeByLoadFormat(final com.aspose.slides.internal.io.ImageStream stream) {
        switch (getLoadFormat()) {
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                writeOoxmlDocument(stream);
                break;

            case 1:
            case 2:
            case 12:
                writeCompoundDocument(stream);
                break;

            case 5:
            case 10:
            case 13:
                writeOdpDocument(stream);
                break;

            default:
                throw new InvalidOperationException();
        }
    }

    private DocumentProperties readCompoundProperties() {
        DocumentProperties result = new DocumentProperties();
        final SummaryPropertySets properties = readSummaryStreams();
        PptHelper.readProperties(result, properties);
        return result;
    }

    private void writeOoxmlDocument(final com.aspose.slides.internal.io.ImageStream stream) {
        com.aspose.slides.internal.packaging.OoxmlPackage conversionData = (com.aspose.slides.internal.packaging.OoxmlPackage)container;
        final OoxmlWriteContext version = new OoxmlWriteContext(conversionData);
        final CorePropertiesPart coreProperties = new CorePropertiesPart(conversionData.getCorePropertiesPart(), version);
        coreProperties.saveCoreProperties(this.documentProperties);
        writeStreamEntry(conversionData.getArchive(), conversionData.getCorePropertiesPart().getPath(),
                conversionData.getCorePropertiesPart().getData());
        final AppPropertiesWriter nv = new AppPropertiesWriter(conversionData.getAppPropertiesPart(), version);
        nv.write(documentProperties, null);
        writeStreamEntry(conversionData.getArchive(), conversionData.getAppPropertiesPart().getPath(),
                conversionData.getAppPropertiesPart().getData());
        this.writePackageParts(stream, version);
        stream.setLength(0L);
        conversionData.getArchive().save(stream);
    }

    private int detectFormatFromStream() {
        int result = 1;
        if (sourceStream != null) {
            switch (supportedExtensions.indexOf(sourceStream.getExtension())) {
                case 5:
                    result = 2;
                    break;

                case 6:
                    result = 12;
                    break;

                default:
                    result = 1;
                    break;
            }
        }
        return result;
    }

    private void writeCompoundDocument(final com.aspose.slides.internal.io.ImageStream stream) {
        SummaryPropertySets imgSumInfo = readSummaryStreams();

        byte[][] hrefSummaryInfoRef = new byte[1][];
        byte[][] hrefDocumentSummaryInfoRef = new byte[1][];
        SummaryInfoSerializer.serialize(this.documentProperties, imgSumInfo, hrefSummaryInfoRef, hrefDocumentSummaryInfoRef);

        byte[] hrefSummaryInfo = hrefSummaryInfoRef[0];
        byte[] hrefDocumentSummaryInfo = hrefDocumentSummaryInfoRef[0];

        if (compoundFile.getRootStorage().containsEntry("\u0005SummaryInformation")) {
            compoundFile.getRootStorage().removeStream("\u0005SummaryInformation");
        }
        if (compoundFile.getRootStorage().containsEntry("\u0005DocumentSummaryInformation")) {
            compoundFile.getRootStorage().removeStream("\u0005DocumentSummaryInformation");
        }

        if (hrefSummaryInfo != null) {
            compoundFile.getRootStorage().putStream("\u0005SummaryInformation", hrefSummaryInfo);
        }

        if (hrefDocumentSummaryInfo != null) {
            compoundFile.getRootStorage().putStream("\u0005DocumentSummaryInformation", hrefDocumentSummaryInfo);
        }

        stream.setLength(0L);
        final byte[] file = compoundFile.getRootStorage().toByteArray();
        stream.write(file, 0, file.length);
    }

    private SummaryPropertySets readSummaryStreams() {
        final com.aspose.slides.internal.storage.StorageStream summaryInformation =
                compoundFile.getRootStorage().getStream("\u0005SummaryInformation");
        final com.aspose.slides.internal.storage.StorageStream documentSummaryInformation =
                compoundFile.getRootStorage().getStream("\u0005DocumentSummaryInformation");
        com.aspose.slides.internal.images.PropertySet props = null;
        com.aspose.slides.internal.images.PropertySet docProps = null;
        if (summaryInformation != null) {
            {
                final com.aspose.slides.internal.io.MemoryStream ms =
                		new com.aspose.slides.internal.io.MemoryStream(summaryInformation.getBytes());
                try {
                	docProps = new com.aspose.slides.internal.images.PropertySet(ms);
                }
                finally {
                	ms.dispose();
                }
            }
        }

        if (documentSummaryInformation != null) {
            {
                final com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream(
                		documentSummaryInformation.getBytes());
                try {
                	props = new com.aspose.slides.internal.images.PropertySet(ms);
                }
                finally {
                	ms.dispose();
                }
            }
        }
        return new SummaryPropertySets(props, docProps);
    }

    private void writeOdpDocument(final com.aspose.slides.internal.io.ImageStream stream) {
        com.aspose.slides.internal.packaging.OdfPackage conversionData = (com.aspose.slides.internal.packaging.OdfPackage)container;
        if (conversionData.getMetaPart() == null) {
            conversionData.createPart("meta.xml");
        }
        final PropertiesReadContext version = new PropertiesReadContext();
        final OdfMetaSerializer meta = new OdfMetaSerializer(conversionData.getMetaPart(), version);
        meta.write(this.documentProperties);
        writeStreamEntry(conversionData.getArchive(), conversionData.getMetaPart().getPath(),
                conversionData.getMetaPart().getData());
        stream.setLength(0L);
        conversionData.getArchive().save(stream);
    }

    @Override
    public final boolean checkPassword(final String password) {
        if (!isPasswordProtected() || com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(password)) {
            return false;
        }
        switch (getLoadFormat()) {
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                rewind(encryptedStream);
                return PackageEncryption.checkPassword(encryptedStream, password);

            case 1:
            case 2:
            case 12:
                rewind(encryptedStream);
                compoundFile = PptHelper.openCompoundFile(encryptedStream);
                return com.aspose.slides.internal.textmaster.PptProtection.checkPassword(compoundFile, password);

            case 5:
            case 10:
                throw new NotSupportedException("ODF format is not supported to check passwords.");

            default:
                throw new InvalidOperationException("An unknown presentation format is encountered.");
        }
    }

    @Override
    public final boolean checkWriteProtection(final String password) {
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(password)) {
            return false;
        }
        switch (getLoadFormat()) {
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                if (isEncrypted() && container == null) {
                    throw new InvalidOperationException("A presentation is protected by a password to open.");
                }
                return OoxmlHelper.checkWriteProtection((com.aspose.slides.internal.packaging.OoxmlPackage)container, password);

            case 1:
            case 2:
            case 12:
                if (isPasswordProtected()) {
                    throw new InvalidOperationException("A presentation is protected by a password to open.");
                }
                if (isEncrypted()) {
                    rewind(encryptedStream);
                    compoundFile = PptHelper.openCompoundFile(encryptedStream);
                }
                return com.aspose.slides.internal.textmaster.PptProtection.checkWriteProtection(compoundFile, password);

            case 5:
            case 10:
                throw new InvalidOperationException("ODF format does not support write protection.");

            case 13:
                throw new InvalidOperationException("FODP format does not support write protection.");

            default:
                throw new InvalidOperationException("An unknown presentation format is encountered.");
        }
    }

    void writePresentation(final com.aspose.slides.internal.io.ImageStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (!stream.canSeek()) {
            throw new InvalidOperationException(
                    "The stream must be seekable to write the presentation");
        }
        if (!stream.canWrite()) {
            throw new InvalidOperationException(
                    "The stream must be writable to write the presentation");
        }
        if (getLoadFormat() == 255) {
            throw new NotImplementedException("The current document format is unknown");
        }
        if (isEncrypted()) {
            throw new NotImplementedException("The current document is encrypted and can't be written");
        }

        final com.aspose.slides.ms.System.ThreadState context =
                com.aspose.slides.ms.System.ThreadState.current().capture();
        try {
            WorkbookLockHelper.enter(context.capture());
            writeByLoadFormat(stream);
            WorkbookLockHelper.exit(context.capture(), stream);
        } 
        catch (RuntimeException ex) {
            WorkbookLockHelper.abort(context.capture());
            throw ex;
        }
    }

    @Override
    public final int getLoadFormat() {
        return loadFormat;
    }

    @Override
    public final boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public final boolean isPasswordProtected() {
        return passwordProtected;
    }

    @Override
    public final byte isWriteProtected() {
        return writeProtection;
    }

    @Override
    public final IDocumentProperties readDocumentProperties() {
        if (getLoadFormat() == 255) {
            throw new NotImplementedException("The document format is unknown");
        }

        if (isEncrypted()) {
            throw new NotImplementedException("Can't read properties of encrypted document");
        }

        if (documentProperties == null) {
            DocumentProperties dp = null;

            switch (getLoadFormat()) {
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                    dp = readPptProperties();
                    break;

                case 1:
                case 2:
                case 12:
                    dp = readCompoundProperties();
                    break;

                case 5:
                case 10:
                case 13:
                    dp = readOdpProperties();
                    break;

                default:
                    throw new NotImplementedException();
            }

            documentProperties = dp;
        }

        return documentProperties.cloneT();
    }

    @Override
    public final void updateDocumentProperties(final IDocumentProperties documentProperties) {
        if (documentProperties == null) {
            throw new ArgumentNullException("documentProperties");
        }
        if (getLoadFormat() == 255) {
            throw new NotImplementedException("The document format is unknown");
        }
        if (isEncrypted()) {
            throw new NotImplementedException("Can't update properties of encrypted document");
        }
        this.documentProperties = (DocumentProperties)((DocumentProperties)documentProperties).cloneT();
    }

    @Override
    public final void writeBindedPresentation(final OutputStream imgStream) {
        final com.aspose.slides.internal.io.MemoryStream memory = new com.aspose.slides.internal.io.MemoryStream();
        try {
            writePresentation(memory);
            imgStream.write(memory.toArray());
        } 
        catch (IOException ex) {
            throw new InvalidOperationException(
            		"The stream must be writable to write the presentation", ex);
        } 
        finally {
            memory.dispose();
        }
    }

    @Override
    public final void writeBindedPresentation(final String path) {
        final com.aspose.slides.internal.io.FileStream fs = new com.aspose.slides.internal.io.FileStream(path,
                3, 3);
        try {
            writePresentation(fs);
        } finally {
            fs.dispose();
        }
    }
}
