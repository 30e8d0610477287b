/*
 * Parses CSS text into a map from selector to declaration text, and finds the declarations of a
 * bare class selector. parseRules fills entries, which getEntries exposes and lookupClassStyle
 * scans, so rules must be parsed before a lookup can find anything.
 */
package com.aspose.slides.internal.svg;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

import java.util.Iterator;

public class CssStyleSheet extends Object
{
	private Dictionary<String, String> entries = new Dictionary<String, String>();

	public final Dictionary<String, String> getEntries() 
	{
		return entries;
	}
	
	public final void parseRules(String css) 
	{
		String[] rules = StringUtil.splitByChar(css, '}');
		for (String rule : rules) 
		{
			String[] parts = StringUtil.splitByChar(rule, '{');
			// The first rule for a selector wins and later duplicates are skipped; a chunk with no
			// '{', such as trailing text, adds nothing.
			if (parts.length > 1 && !entries.containsKey(StringUtil.trim(parts[0]))) 
			{
				entries.addItem(StringUtil.trim(parts[0]), StringUtil.trim(parts[1]));
			}
		}
	}
	
	public final String lookupClassStyle(String className) 
	{
		Iterator iterator = entries.iterator();
		try 
		{
			while (iterator.hasNext()) 
			{
				KeyValuePair pair = (KeyValuePair)iterator.next();
				String selector = pair.getKey().toString();
				// Only a key that is one class selector can match: for ".red{fill:red}" the key
				// ".red" minus its dot equals "red", so looking up "red" returns "fill:red".
				if (StringUtil.startsWith(selector, ".") &&
					StringUtil.areEqual(className, StringUtil.remove(selector, 0, 1))) 
				{
					return pair.getValue().toString();
				}
			}
		}
		finally 
		{
			if(TypeChecker.isInstanceOf(iterator, IDisposable.class)) 
				((IDisposable)iterator).dispose();
		}
		return StringUtil.EMPTY;
	}
}
