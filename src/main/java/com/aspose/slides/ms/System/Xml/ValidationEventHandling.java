package com.aspose.slides.ms.System.Xml;

/** Receives the errors and warnings that a validator finds, instead of having them thrown. */
public interface ValidationEventHandling
{
	/**
	 * @param exception the problem found
	 * @param severity 0 error, 1 warning
	 */
	void sendEvent(RuntimeException exception, int severity);
}
