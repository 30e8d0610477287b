/*
 * Key object identifying a name within a namespace scope, with value-based equals and a cached
 * hashCode so it can serve in hashed collections. The constructor copies the scope's namespace and
 * keeps the scope itself only for an empty namespace.
 */
package com.aspose.slides.internal.converters;

import com.aspose.slides.internal.runtime.TypeChecker;
import com.aspose.slides.ms.System.Namespace;
import com.aspose.slides.ms.System.ObjectComparer;
import com.aspose.slides.ms.System.StringUtil;

public class ExtLstHolder
{
	public String name;

	public Namespace namespace;

	public NamespaceScope parent;
	private int hashValue;


	public ExtLstHolder(String name, NamespaceScope parent)
	{
		this.name = name;
		this.namespace = parent.getNamespace();
		// the parent only takes part in identity when the namespace is empty
		if (this.namespace.getValue().length() == 0)
		{
			this.parent = parent;
		}

	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectComparer.referenceEquals(this, obj))
		{
			return true;
		}

		ExtLstHolder ee = TypeChecker.tryCast(obj, ExtLstHolder.class);
		// The parent is compared by reference; with a non-empty namespace both parents stay null,
		// so name and namespace alone decide equality.
		return ee != null && StringUtil.areEqual(name, ee.name) && namespace.equals(ee.namespace) && ObjectComparer.referenceEquals(parent, ee.parent);
	}

	@Override
	public int hashCode()
	{
		// computed lazily; 0 means not yet computed
		if (hashValue == 0)
		{
			// A sum that happens to be 0 is recomputed on every call, though the result is the
			// same.
			hashValue = name.hashCode() + namespace.hashCode() + (parent == null ? 0 : parent.hashCode());
		}

		return hashValue;
	}
}
