/*
 * Abstract subclass of OutputFile that adds no members of its own.
 */
package com.aspose.slides;

abstract class AbstractOutputFile extends OutputFile
{
}
