/*
 * Package-private class with no members, fields or behavior.
 */
package com.aspose.slides.internal.converters;

class ValidationHelper
{
}
