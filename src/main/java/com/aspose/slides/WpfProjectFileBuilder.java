/*
 * Builds the complete file set for a WPF C# solution as a dictionary that maps each relative path
 * to its file bytes. generate validates the options, creates a solution GUID and a project GUID,
 * and then fills one dictionary in order: the solution file, the Properties files, App.config, the
 * App files, the project file, the main window files and, when fonts are exported, the icons. Each
 * file comes from a text template loaded by TemplateResourceLoader, with placeholders such as
 * {Namespace} filled from XamlOptions and then encoded by TextBytesEncoder. getResourceFolder
 * supplies the solution folder and the .sln name, and getDefaultFolder supplies the project folder
 * and assembly name. getFileName becomes the C# namespace.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.ms.System.FloatUtil;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

class WpfProjectFileBuilder implements IProjectFileSource
{
	/**
	 * Produces the five files under the project's Properties folder. Two of them are copied from
	 * their templates unchanged, and three get one placeholder each filled in.
	 */
	private Dictionary<String, byte[]> createPropertiesFiles(String folder, XamlOptions options)
	{
		Dictionary<String, byte[]> propertiesFolderFiles = new Dictionary<String, byte[]>();
		String path = PathUtil.combinePath(folder, "Properties");

		// AssemblyInfo takes the project name from getDefaultFolder, while the Resources and
		// Settings designer files below take their namespace from getFileName, so the assembly
		// name and the namespace can differ.
		String text = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_AssemblyInfo_cs_Template.txt"), "{ProjectName}", options.getDefaultFolder());
		propertiesFolderFiles.addItem(PathUtil.combinePath(path, "AssemblyInfo.cs"), TextBytesEncoder.encode(text));

		String text2 = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_Resources_Designer_cs_Template.txt"), "{Namespace}", options.getFileName());
		propertiesFolderFiles.addItem(PathUtil.combinePath(path, "Resources.Designer.cs"), TextBytesEncoder.encode(text2));
		propertiesFolderFiles.addItem(PathUtil.combinePath(path, "Resources.resx"), TextBytesEncoder.encode(TemplateResourceLoader.load("wpftemplates/BaseProject_Resources_resx_Template.txt")));

		String text3 = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_Settings_Designer_cs_Template.txt"), "{Namespace}", options.getFileName());
		propertiesFolderFiles.addItem(PathUtil.combinePath(path, "Settings.Designer.cs"), TextBytesEncoder.encode(text3));
		propertiesFolderFiles.addItem(PathUtil.combinePath(path, "Settings.settings"), TextBytesEncoder.encode(TemplateResourceLoader.load("wpftemplates/BaseProject_Settings_settings_Template.txt")));

		return propertiesFolderFiles;
	}

	/**
	 * Creates App.xaml and its code-behind, with the given namespace substituted into both so that
	 * the XAML class and the partial C# class match.
	 */
	private Dictionary<String, byte[]> createAppFiles(String folder, String namespace)
	{
		Dictionary<String, byte[]> appFiles = new Dictionary<String, byte[]>();

		String xaml = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_App_xaml_Template.txt"), "{Namespace}", namespace);
		appFiles.addItem(PathUtil.combinePath(folder, "App.xaml"), TextBytesEncoder.encode(xaml));

		String xamlCs = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_App_xaml_cs_Template.txt"), "{Namespace}", namespace);
		appFiles.addItem(PathUtil.combinePath(folder, "App.xaml.cs"), TextBytesEncoder.encode(xamlCs));

		return appFiles;
	}

	/**
	 * Creates the plain main window pair, used when fonts are not exported. The window size comes
	 * from the render settings.
	 */
	private Dictionary<String, byte[]> createMainWindowFiles(String folder, String namespace, XamlOptions options)
	{
		Dictionary<String, byte[]> appFiles = new Dictionary<String, byte[]>();

		String xaml = TemplateResourceLoader.load("wpftemplates/BaseProject_MainWindow_xaml_Default_Template.txt");
		xaml = StringUtil.replace(xaml, "{Namespace}", namespace);
		// The window is made 120 units taller than the rendered content, while the width is used
		// as is; for example, a render height of 540 gives a {Height} value of 660.
		xaml = StringUtil.replace(xaml, "{Height}", FloatUtil.floatToString(options.getRenderSettings().getHeight() + 120.0F));
		xaml = StringUtil.replace(xaml, "{Width}", FloatUtil.floatToString(options.getRenderSettings().getWidth()));
		appFiles.addItem(PathUtil.combinePath(folder, "MainWindow.xaml"), TextBytesEncoder.encode(xaml));

		String xamlCs = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_MainWindow_xaml_cs_Template.txt"), "{Namespace}", namespace);
		appFiles.addItem(PathUtil.combinePath(folder, "MainWindow.xaml.cs"), TextBytesEncoder.encode(xamlCs));

		return appFiles;
	}

	/**
	 * App.config has no placeholders, so its template bytes go straight under the project folder.
	 */
	private KeyValuePair<String, byte[]> createAppConfig(String folder)
	{
		String key = PathUtil.combinePath(folder, "App.config");
		byte[] value = TextBytesEncoder.encode(TemplateResourceLoader.load("wpftemplates/BaseProject_App_config_Template.txt"));
		return new KeyValuePair<String, byte[]>(key, value);
	}

	/**
	 * Places the .sln file in the base folder, named after getResourceFolder, and fills in the
	 * project name, both GUIDs wrapped in braces, and the project type string.
	 */
	private KeyValuePair<String, byte[]> createSolutionFile(String folder, Guid solutionGuid, Guid projectGuid, String projectTypeGuidString, XamlOptions options)
	{
		String key = PathUtil.combinePath(folder, StringUtil.concatAll(options.getResourceFolder(), ".sln"));

		String emptySolution = TemplateResourceLoader.load("wpftemplates/Solution_Template.txt");
		String text = StringUtil.replace(emptySolution, "{ProjectName}", options.getDefaultFolder());
		// The projectGuid written here is the same one createProjectFile writes into the .csproj,
		// which lets the solution entry refer to that project.
		text = StringUtil.replace(text, "{ProjectGuid}", StringUtil.concatAll("{", projectGuid.toString(), "}"));
		text = StringUtil.replace(text, "{SolutionGuid}", StringUtil.concatAll("{", solutionGuid.toString(), "}"));
		text = StringUtil.replace(text, "{ProjectTypeGuidString}", projectTypeGuidString);
		byte[] value = TextBytesEncoder.encode(text);
		return new KeyValuePair<String, byte[]>(key, value);
	}

	/**
	 * Writes the .csproj under the project folder, named after getDefaultFolder. The isExportFonts
	 * flag selects the template, and that flag must stay in step with the main window and icon
	 * choices in generate.
	 */
	private KeyValuePair<String, byte[]> createProjectFile(String folder, Guid projectGuid, String projectTypeGuids, XamlOptions options)
	{
		String key = PathUtil.combinePath(folder, StringUtil.concatAll(options.getDefaultFolder(), ".csproj"));

		String path = StringUtil.EMPTY;

		if (options.isExportFonts())
		{
			path = "BaseProject_csproj_Frames_Template.txt";
		}
		else
		{
			path = "BaseProject_csproj_Template.txt";
		}
		// Only the file name differs between the two branches; both templates share the
		// wpftemplates prefix and the same four placeholders.
		String emptySolution = TemplateResourceLoader.load("wpftemplates/" + path);
		String text = StringUtil.replace(emptySolution, "{ProjectGuid}", StringUtil.concatAll("{", projectGuid.toString(), "}"));
		text = StringUtil.replace(text, "{Namespace}", options.getFileName());
		text = StringUtil.replace(text, "{AssemblyName}", options.getDefaultFolder());
		text = StringUtil.replace(text, "{ProjectTypeGuids}", projectTypeGuids);
		byte[] value = TextBytesEncoder.encode(text);
		return new KeyValuePair<String, byte[]>(key, value);
	}

	/**
	 * The icons are PNG images, so they are loaded with loadBytes and stored as raw bytes rather
	 * than passing through TextBytesEncoder.
	 */
	private Dictionary<String, byte[]> createIconFiles(String folder)
	{
		Dictionary<String, byte[]> wpfImages = new Dictionary<String, byte[]>();
		String wpfImagesPath = PathUtil.combinePath(folder, "Icons");
		wpfImages.addItem(PathUtil.combinePath(wpfImagesPath, "ic_down.png"), TemplateResourceLoader.loadBytes("xamarinforms/drawable_xxxhdpi/ic_down.png"));
		wpfImages.addItem(PathUtil.combinePath(wpfImagesPath, "ic_up.png"), TemplateResourceLoader.loadBytes("xamarinforms/drawable_xxxhdpi/ic_up.png"));
		return wpfImages;
	}

	/**
	 * Variant of createMainWindowFiles for exported fonts: it uses different XAML and code-behind
	 * templates but applies the same {Height} and {Width} rule, 120 added to the height only.
	 */
	private Dictionary<String, byte[]> createFramesMainWindowFiles(String folder, String namespace, XamlOptions options)
	{
		Dictionary<String, byte[]> appFiles = new Dictionary<String, byte[]>();

		String xaml = TemplateResourceLoader.load("wpftemplates/BaseProject_MainWindow_xaml_Template.txt");
		xaml = StringUtil.replace(xaml, "{Namespace}", namespace);
		xaml = StringUtil.replace(xaml, "{Height}", FloatUtil.floatToString(options.getRenderSettings().getHeight() + 120.0F));
		xaml = StringUtil.replace(xaml, "{Width}", FloatUtil.floatToString(options.getRenderSettings().getWidth()));
		appFiles.addItem(PathUtil.combinePath(folder, "MainWindow.xaml"), TextBytesEncoder.encode(xaml));

		String xamlCs = StringUtil.replace(TemplateResourceLoader.load("wpftemplates/BaseProject_MainWindow_xaml_cs_Frames_Template.txt"), "{Namespace}", namespace);
		appFiles.addItem(PathUtil.combinePath(folder, "MainWindow.xaml.cs"), TextBytesEncoder.encode(xamlCs));

		return appFiles;
	}

	/**
	 * Returns a new dictionary of relative path to bytes on every call. Nothing is written to disk
	 * here.
	 */
	@Override
	public final Dictionary<String, byte[]> generate(XamlOptions options)
	{
		// Both names are needed before anything is built, because they form the folder paths and
		// file names below; a null or empty value stops generation with WpfGenerationException.
		if (StringUtil.isNullOrEmpty(options.getResourceFolder()))
		{
			throw new WpfGenerationException(StringUtil.format("You should to set " + " in the '{0}' class a required parameter '{1}'!", "XamlOptions", "SolutionName"));
		}
		if (StringUtil.isNullOrEmpty(options.getDefaultFolder()))
		{
			throw new WpfGenerationException(StringUtil.format("You should to set " + " in the '{0}' class a required parameter '{1}'!", "XamlOptions", "ProjectName"));
		}

		// This single GUID string is handed to createSolutionFile as the project type; the .csproj
		// gets its own two-GUID list further down.
		String emptySolution = "{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}";

		try
		{
			Dictionary<String, byte[]> solutionFiles = new Dictionary<String, byte[]>();
			String baseFolder = options.getResourceFolder();
			// Every project file sits under baseFolder/defaultFolder, while the .sln stays
			// directly in baseFolder.
			String projectFolder = PathUtil.combinePath(baseFolder, options.getDefaultFolder());

			// New GUIDs are made on each call, so two runs with the same options produce solution
			// and project files that differ in their GUIDs.
			Guid solutionGuid = Guid.getInstance().newGuid();

			Guid projectGuid = Guid.getInstance().newGuid();

			KeyValuePair<String, byte[]> solutionFilePair = createSolutionFile(baseFolder, solutionGuid, projectGuid, emptySolution, options).Clone();
			solutionFiles.addItem(solutionFilePair.getKey(), solutionFilePair.getValue());

			DictionaryExtensions.copyAll(createPropertiesFiles(projectFolder, options), solutionFiles);

			KeyValuePair<String, byte[]> appConfigPair = createAppConfig(projectFolder).Clone();
			solutionFiles.addItem(appConfigPair.getKey(), appConfigPair.getValue());

			DictionaryExtensions.copyAll(createAppFiles(projectFolder, options.getFileName()), solutionFiles);

			// The project type argument is a semicolon-separated pair of braced GUIDs, substituted
			// as is into {ProjectTypeGuids}.
			KeyValuePair<String, byte[]> csprojFilePair = createProjectFile(projectFolder, projectGuid, "{60dc8134-eba5-43b8-bcc9-bb4bc16c2548};{FAE04EC0-301F-11D3-BF4B-00C04F79EFBC}", options).Clone();
			solutionFiles.addItem(csprojFilePair.getKey(), csprojFilePair.getValue());

			// The same isExportFonts flag that picked the .csproj template picks the matching main
			// window templates here and decides whether the icon files are added.
			Dictionary<String, byte[]> mainWindowsFiles
				= options.isExportFonts() ? createFramesMainWindowFiles(projectFolder, options.getFileName(), options) : createMainWindowFiles(projectFolder, options.getFileName(), options);
			DictionaryExtensions.copyAll(mainWindowsFiles, solutionFiles);
			if (options.isExportFonts())
			{
				DictionaryExtensions.copyAll(createIconFiles(projectFolder), solutionFiles);
			}
			return solutionFiles;
		}
		catch (ArgumentException e)
		{
			// Only ArgumentException is converted, and its message is kept in the new exception's
			// text; any other exception leaves generate unchanged.
			throw new WpfGenerationException(StringUtil.format("Error during save to new solution. Details: {0}", e.getMessage()));
		}
	}
}
