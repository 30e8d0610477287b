package com.aspose.slides;

import java.io.OutputStream;

/**
 * What can be learned about a presentation file without loading it: its format, whether it is
 * encrypted or write-protected, and its document properties.
 */
public interface IPresentationInfo
{
    /**
     * The format of the file (a LoadFormat value).
     */
    int getLoadFormat();

    /**
     * True when the file is encrypted.
     */
    boolean isEncrypted();

    /**
     * True when a password is needed to open the file.
     */
    boolean isPasswordProtected();

    /**
     * Whether the file is protected against writing (a NullableBool value).
     */
    byte isWriteProtected();

    /**
     * True when the password opens the file; false for a file without a password, or for an
     * empty password.
     */
    boolean checkPassword(String password);

    /**
     * True when the password lifts the file's write protection.
     */
    boolean checkWriteProtection(String password);

    /**
     * Reads the document properties of the file.
     */
    IDocumentProperties readDocumentProperties();

    /**
     * Replaces the document properties that writeBindedPresentation writes.
     */
    void updateDocumentProperties(IDocumentProperties documentProperties);

    /**
     * Writes the file to the stream with the updated document properties.
     */
    void writeBindedPresentation(OutputStream stream);

    /**
     * Writes the file to the path with the updated document properties.
     */
    void writeBindedPresentation(String path);
}
