package com.aspose.slides;

/**
 * The protection of a presentation: encryption with a password to open, and write protection
 * with a password to modify.
 */
public interface IProtectionManager {
    /** Whether the presentation is encrypted. */
    boolean isEncrypted();

    /** Whether the document properties are encrypted along with the presentation. */
    boolean getEncryptDocumentProperties();

    void setEncryptDocumentProperties(boolean value);

    /** Encrypts the presentation with the password. */
    void encrypt(String password);

    /** Removes the encryption. */
    void removeEncryption();

    /** Whether the presentation is write protected. */
    boolean isWriteProtected();

    /** Sets write protection with the password to modify. */
    void setWriteProtection(String password);

    /** Removes the write protection. */
    void removeWriteProtection();

    /** Whether the password is the one that removes the write protection. */
    boolean checkWriteProtection(String password);

    /** The password the presentation is encrypted with, or null. */
    String getEncryptionPassword();

    /** Whether only the document properties were loaded from an encrypted presentation. */
    boolean isOnlyDocumentPropertiesLoaded();

    /** Whether opening the presentation read-only is recommended. */
    boolean getReadOnlyRecommended();

    void setReadOnlyRecommended(boolean value);
}
