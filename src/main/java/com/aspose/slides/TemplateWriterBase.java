/*
 * Base for template writers that emit text to a TextWriter within a TemplateContext. The write
 * methods pass strings and numbers straight to the writer in call order. writeItems turns each
 * entry's object value into text and hands the rebuilt entries to writeRangeEntries. That method
 * writes the start key, the two keys of each entry, and then the end key.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.System.StringUtil;

class TemplateWriterBase<TObject>
{
	protected TemplateContext<TObject> context;

	protected TemplateWriterBase(TemplateContext<TObject> ctx, TextWriter
		writer)
	{
		context = ctx;
		this.writer = writer;
	}
	protected TextWriter writer;


	public final String passThrough(String text)
	{
		return text;
	}
	
	/**
	 * Empty hook for subclasses to override.
	 */
	public void onFinish()
	{
	}
	
	public final void writeFloat(float value)
	{
		// Written in the invariant form, so 1.5 gives "1.5" and 2 gives "2".
		this.writer.writeString(StringUtil.floatToString(value));
	}

	public final void writeInt(int value)
	{
		this.writer.writeString(Integer.toString(value));
	}
	
	/**
	 * Only keys are written; rootTagName, the attribute values and each entry's third component
	 * are not. For start S, entries (a,b) and (c,d) and end E, the output is S a b c d E.
	 */
	public final void writeRangeEntries(String rootTagName, HtmlAttribute<String, Integer>
		startAttribute, HtmlAttribute<String, Integer> endAttribute, AttributeValue<HtmlAttribute
		<String, Integer>, HtmlAttribute<String, Integer>, Boolean>... entries)
	{
		this.writer.writeString(startAttribute.getKey());
		for (AttributeValue<HtmlAttribute<String, Integer>, HtmlAttribute<String, Integer>,
			Boolean> attributeValue : entries)
		{
			this.writer.writeString(attributeValue.getFirst().getKey());
			this.writer.writeString(attributeValue.getSecond().getKey());
		}
		this.writer.writeString(endAttribute.getKey());
	}
	
	public final void writeString(String value)
	{
		this.writer.writeString(value);
	}
	
	final TemplateContext<TObject> getContext()
	{
		return context;
	}
	
	public final void writeText(String text)
	{
		this.writer.writeString(text);
	}
	
	public final void writeItems(String rootTagName, HtmlAttribute<String, Integer> startAttribute,
		HtmlAttribute<String, Integer> endAttribute, AttributeValue<HtmlAttribute<String,
		Integer>, HtmlAttribute<Object, Integer>, Boolean>... entries)
	{
		List valueEntries = new List<>();

		for (AttributeValue<HtmlAttribute<String, Integer>, HtmlAttribute<Object, Integer
			>, Boolean> attributeValue : entries)
		{
			// A null value key becomes an empty string; any other key is written through its
			// toString, so 3 becomes "3".
			String valueText = (attributeValue.getSecond().getKey() != null) ? attributeValue
				.getSecond().getKey().toString() : "";
			valueEntries.addItem(HtmlAttributeBuilder.createAttributeValue(attributeValue.getFirst(), HtmlAttributeBuilder
				.createAttribute(valueText, attributeValue.getSecond().getValue())
					, attributeValue.getThird()));
		}

		// The rebuilt entries are passed as a raw array, and their second attributes now hold the
		// String keys that writeRangeEntries expects.
		writeRangeEntries(rootTagName, startAttribute, endAttribute, (AttributeValue[]) valueEntries.toArray
			(new AttributeValue[0]));
	}
}
