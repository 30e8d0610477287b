package com.aspose.slides;

import com.aspose.slides.exceptions.OperationCanceledException;

/**
 * The token that long operations check between steps. getNone() gives the shared token that is
 * never interrupted; a token's owner asks for interruption with requestInterruption.
 */
public class InterruptionToken implements IInterruptionToken
{
    private static final InterruptionToken NONE = new InterruptionToken();

    private volatile boolean interruptionRequested;

    InterruptionToken()
    {
    }

    /**
     * The token for operations that cannot be interrupted.
     */
    public static InterruptionToken getNone()
    {
        return NONE;
    }

    @Override
    public final boolean isInterruptionRequested()
    {
        return interruptionRequested;
    }

    /**
     * Asks the operations checking this token to stop. The shared token from getNone() is never
     * interrupted, so the request is ignored for it.
     */
    final void requestInterruption()
    {
        if (this != NONE)
        {
            interruptionRequested = true;
        }
    }

    /**
     * Ends the running operation with an OperationCanceledException once interruption has been
     * requested; otherwise does nothing.
     */
    public final void throwIfInterruptionRequested()
    {
        if (interruptionRequested)
        {
            throw new OperationCanceledException("The operation was interrupted.");
        }
    }
}
