package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.archive.PackageArchive;
import com.aspose.slides.internal.options.PackageOptions;

/**
 * The state of writing a package into an archive: the archive itself, whether XML parts are
 * indented, and the names under which parts of the source package are written. A part that was
 * given a new name is written under it, a part given null is left out, and any other part keeps
 * its name.
 */
class PackageContext
{
	private final PackageArchive archive;
	private final PackageOptions options;
	private final Dictionary<String, String> partNames = new Dictionary<String, String>();

	/**
	 * Whether XML parts are written indented. Off by default.
	 */
	boolean indent;

	/**
	 * @param options null for {@link PackageOptions#DEFAULT}; its invoke runs once per part named
	 * through writePart, so a cancelled run stops there.
	 */
	PackageContext(PackageArchive archive, PackageOptions options)
	{
		this.archive = archive;
		this.options = options == null ? PackageOptions.DEFAULT : options;
	}

	/**
	 * The archive the parts are written into.
	 */
	final PackageArchive getPackage()
	{
		return archive;
	}

	/**
	 * Writes the part of the source package named partName under newPartName; null leaves it out.
	 */
	final void writePart(String partName, String newPartName)
	{
		options.invoke();
		partNames.set_Item(partName, newPartName);
	}

	/**
	 * The name the part is written under: the one given to writePart, or its own name when it was
	 * given none. Null means the part is left out.
	 */
	final String getPartName(String partName)
	{
		if (partNames.containsKey(partName))
		{
			return partNames.get_Item(partName);
		}

		return partName;
	}

	/**
	 * Same as getPartName: the key under which a part is listed in the content types and written.
	 */
	final String getContentType(String partName)
	{
		return getPartName(partName);
	}
}
