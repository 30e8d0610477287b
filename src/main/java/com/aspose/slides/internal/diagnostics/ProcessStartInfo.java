/*
 * Holds the settings that Process.startProcess reads to launch a child: file name, arguments,
 * working directory, shell-execute mode, stdout and stderr redirection with their encodings, and
 * an optional environment. String settings default to empty rather than null. useShellExecute
 * defaults to true, which makes startProcess try the working directory rather than the system
 * directory when resolving the file name.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.DictionaryEntry;
import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.internal.textencoding.Encoding;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.NativeHandle;

import java.util.Iterator;

public class ProcessStartInfo {
    private static final String[] noArgs = new String[0];
    private String arguments = "";
    private NativeHandle verbHandle = NativeHandle.ZERO;
    private String fileName = "";
    private String verb = "";
    private String workingDirectory = "";
    private boolean createNoWindow = false;
    private boolean errorDialog = false;
    private Encoding standardErrorEncoding;
    private Encoding standardOutputEncoding;
    private boolean redirectStandardError = false;
    private boolean redirectStandardInput = false;
    private boolean redirectStandardOutput = false;
    private boolean useShellExecute = true;
    private WindowState windowStyle = WindowState.Normal;
    private boolean loadUserProfile = false;
    private String password;
    private EnvironmentDictionary environment;

    public Encoding getStandardErrorEncoding() {
        return standardErrorEncoding;
    }

    public Encoding getStandardOutputEncoding() {
        return standardOutputEncoding;
    }

    public boolean isUseShellExecute() {
        return useShellExecute;
    }

    public String getArguments() {
        return arguments;
    }

    public void setWindowStyle(WindowState windowStyle) {
        this.windowStyle = windowStyle;
    }

    public void setArguments(String arguments) {
        this.arguments = arguments;
    }

    public void setCreateNoWindow(boolean createNoWindow) {
        this.createNoWindow = createNoWindow;
    }

    public String getWorkingDirectory() {
        return workingDirectory;
    }

    public void setWorkingDirectory(String workingDirectory) {
        // A null working directory is stored as empty, which startProcess treats as unset, so the
        // child then runs in the JVM's current directory.
        this.workingDirectory = (workingDirectory == null ? "" : workingDirectory);
    }

    public void setRedirectStandardOutput(boolean redirectStandardOutput) {
        this.redirectStandardOutput = redirectStandardOutput;
    }

    /**
     * True only after getEnvironment has been called once. startProcess then passes exactly this
     * dictionary to the child instead of letting it inherit the JVM's environment.
     */
    public boolean hasEnvironment() {
        return environment != null;
    }

    public String getPassword() {
        return password;
    }

    public StringDictionary getEnvironment() {
        // The first call copies every current environment variable into a new dictionary, so
        // callers edit a snapshot and later changes to the real environment are not seen.
        if (environment == null) {
            environment = new EnvironmentDictionary();
            Iterator iterator = Environment.getEnvironmentVariables().iterator();

            while (iterator.hasNext()) {
                DictionaryEntry dictionaryEntry = (DictionaryEntry) iterator.next();
                environment.add((String) dictionaryEntry.getKey(), (String) dictionaryEntry.getValue());
            }
        }

        return environment;
    }

    public void setFileName(String fileName) {
        // Null is accepted here; startProcess rejects a null or empty name with
        // InvalidOperationException at launch time.
        this.fileName = fileName;
    }

    public void setRedirectStandardError(boolean redirectStandardError) {
        this.redirectStandardError = redirectStandardError;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setUseShellExecute(boolean useShellExecute) {
        this.useShellExecute = useShellExecute;
    }

    public boolean isRedirectStandardError() {
        return this.redirectStandardError;
    }

    public boolean isRedirectStandardOutput() {
        return this.redirectStandardOutput;
    }
}
