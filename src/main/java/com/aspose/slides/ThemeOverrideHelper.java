/*
 * Reads and writes a part's theme override. Reading clears the manager's override theme and fills
 * it from the first theme-override relationship. Writing applies the override's scheme only when
 * the override is enabled, then relates the part written for it.
 */
package com.aspose.slides;

class ThemeOverrideHelper
{
	static void initializeOverrideTheme(IOverrideThemeManager manager, MathReadContext context)
	{
		// Clearing first leaves an empty override when the part has no such relationship.
		manager.getOverrideTheme().clear();

		com.aspose.slides.internal.packaging.PackageRelationship[] relationships = context.getPart().getRelationships(com.aspose.slides.internal.packaging.ThemeOverridePart.relationshipType);

		// only first relationship is used
		if (relationships.length > 0)
		{
			new OverrideThemeApplier(relationships[0].getTargetPart(), context)
				.apply(manager);
		}
	}

	static void applyOverrideTheme(IOverrideThemeManager manager, com.aspose.slides.internal.packaging.RelationshipCollection partReference, PptxSerializationContext context)
	{
		if (manager.isOverrideThemeEnabled())
		{
			ThemeSchemeResolver.applyScheme(manager.getOverrideTheme(), context);
			// The part's relationships take the theme override part written for the theme.
			partReference.addRelatedPart(context.getThemeHandles().get_Item(manager.getOverrideTheme()));
		}
	}
}
