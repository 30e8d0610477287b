package com.aspose.slides;

/**
 * Settings of the presentation that its protection manager reads and changes: the write
 * protection (the password to modify as the binary document record keeps it) here, and in
 * DocumentSettings the modify verifier (the salted, spun hash of that password that a package's
 * modifyVerifier element keeps). The protection manager sets and removes both together.
 */
final class PresentationSettings
{
    private final WriteProtection writeProtection = new WriteProtection();

    final WriteProtection getWriteProtection()
    {
        return this.writeProtection;
    }

    /**
     * The password to modify of ModifyPasswordHolder under the names the protection manager uses.
     */
    static final class WriteProtection extends ModifyPasswordHolder
    {
        final void protect(String password)
        {
            setPassword(password);
        }

        final boolean isProtected()
        {
            return hasPassword();
        }

        final void remove()
        {
            clearPassword();
        }
    }

    /**
     * The settings that hold the modify verifier.
     */
    static final class DocumentSettings
    {
        private final ModifyVerifier modifyVerifier = new ModifyVerifier();

        final ModifyVerifier getModifyVerifier()
        {
            return this.modifyVerifier;
        }
    }

    /**
     * The hashed password to modify of ModifyPasswordHasher under the names the protection
     * manager uses: enabling it hashes a new password.
     */
    static final class ModifyVerifier extends ModifyPasswordHasher
    {
        final void enable(String password)
        {
            createPassword(password);
        }

        final boolean isEnabled()
        {
            return hasPasswordInfo();
        }

        final void remove()
        {
            clearPasswordInfo();
        }

        final boolean checkPassword(String password)
        {
            return matchesPassword(password);
        }
    }
}
