package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.storage.CompoundDocument;
import com.aspose.slides.internal.storage.CompoundDocumentException;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.textmaster.DocumentPropertiesStorage;
import com.aspose.slides.ms.System.StringUtil;

public final class ProtectionManager implements IProtectionManager {
    private String encryptionPassword;

    private boolean encrypted;
    private boolean encryptDocumentProperties;


    private boolean readOnlyRecommended;
    private DocumentPropertiesStorage documentPropertiesStorage;

    private Presentation presentation;

    ProtectionManager(Presentation presentation) {
        encryptDocumentProperties = true;
        this.presentation = presentation;
    }

    @Override
    public final boolean checkWriteProtection(String passwordToOpen) {
        return presentation.getPresentationSettings().getWriteProtection().checkPassword(passwordToOpen) || presentation.getDocumentSettings().getModifyVerifier().checkPassword(passwordToOpen);
    }

    final void ensurePasswordSet() {
        if (getEncryptionPassword() == null) {
            throw new InvalidPasswordException(StringUtil.concatStrings("Presentation is encrypted but LoadOptions.Password is null. ",
                    "Load presentation with right password or remove presentation encryption."));
        }
    }

    final void loadDocumentProperties(CompoundDocument cDStorage) {
        encryptDocumentProperties = !cDStorage.getRootStorage().containsEntry("\u0005SummaryInformation")
                && !cDStorage.getRootStorage().containsEntry("\u0005DocumentSummaryInformation");

        if (!presentation.getLoadOptions().getOnlyLoadDocumentProperties()) {
            throw new InvalidPasswordException(StringUtil.concatStrings("Presentation is encrypted but LoadOptions.Password is null. ",
                    "Set right password or set LoadOptions.OnlyLoadDocumentProperties to true."));
        }

        if (encryptDocumentProperties) {
            documentPropertiesStorage = null;
            throw new InvalidPasswordException(
                    StringUtil.concatStrings("Can't load document properties. ",
                            "Document properties are encrypted. ",
                            "Set LoadOptions.OnlyLoadDocumentProperties to false ", "and try to load presentation with right password."));
        }
        documentPropertiesStorage = new DocumentPropertiesStorage(cDStorage, true);
        presentation.readDocumentProperties(cDStorage);
    }

    final void loadEncrypted(ImageStream stream) {
        stream.setPosition(0);
        CompoundDocument cDStorage = null;
        try {
            cDStorage = new CompoundDocument(stream);
        }
        catch (CompoundDocumentException documentException) {
            throw new PptxUnsupportedFormatException(documentException.getMessage(), documentException);
        }
        catch (RuntimeException e) {
            throw new PptxReadException("Can't read MSCDFileSystem.", e);
        }

        if (cDStorage.getRootStorage().containsEntry("EncryptedPackage") &&
                cDStorage.getRootStorage().containsEntry("EncryptionInfo")) {
            encryptDocumentProperties = !cDStorage.getRootStorage().containsEntry("\u0005SummaryInformation")
                    && !cDStorage.getRootStorage().containsEntry("\u0005DocumentSummaryInformation");
            if (!encryptDocumentProperties) {
                presentation.readDocumentProperties(cDStorage);
            }
        }
    }

    @Override
    public final void encrypt(String password) {
        encrypted = true;
        encryptionPassword = password;

    }

    @Override
    public final boolean getEncryptDocumentProperties() {
        return encryptDocumentProperties;

    }

    @Override
    public final String getEncryptionPassword() {
        return encryptionPassword;

    }

    @Override
    public final boolean getReadOnlyRecommended() {
        return readOnlyRecommended;

    }

    @Override
    public final boolean isEncrypted() {
        return encrypted;

    }

    @Override
    public final boolean isOnlyDocumentPropertiesLoaded() {
        return documentPropertiesStorage != null;

    }

    @Override
    public final boolean isWriteProtected() {
        return presentation.getDocumentSettings().getModifyVerifier().isEnabled() || presentation.getPresentationSettings().getWriteProtection().isProtected();
    }

    @Override
    public final void removeEncryption() {
        encrypted = false;
        encryptionPassword = null;
    }

    @Override
    public final void removeWriteProtection() {
        presentation.getDocumentSettings().getModifyVerifier().remove();
        presentation.getPresentationSettings().getWriteProtection().remove();
    }

    @Override
    public final void setEncryptDocumentProperties(boolean value) {
        if (isOnlyDocumentPropertiesLoaded() && value) {
            throw new InvalidOperationException(StringUtil.concatStrings("EncryptDocumentProperties must be false ",
                    "when property IsOnlyDocumentPropertiesLoaded is true."));
        }
        encryptDocumentProperties = value;
    }

    @Override
    public final void setReadOnlyRecommended(boolean value) {
        readOnlyRecommended = value;
    }

    @Override
    public final void setWriteProtection(String password) {
        presentation.getDocumentSettings().getModifyVerifier().enable(password);
        presentation.getPresentationSettings().getWriteProtection().protect(password);
    }

}
