/*
 * Runs an external program through Runtime.exec and wraps the resulting java.lang.Process. start
 * and startWithInfo hand a ProcessStartInfo to startProcess, which validates it, resolves the
 * command and working directory, builds the environment, splits the command line, launches the
 * child and wraps its pipes in the StandardInputStream and StandardOutputStream adapters. The
 * child reference, handle, disposed and flags are shared state. getExitCode, waitForExit and
 * getProcessName throw InvalidOperationException through ensureStarted until a launch has
 * succeeded, and dispose closes the three pipes once per child.
 */
package com.aspose.slides.internal.diagnostics;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Specialized.StringDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.SystemException;
import com.aspose.slides.internal.io.DirectoryUtil;
import com.aspose.slides.internal.io.FileSystem;
import com.aspose.slides.internal.io.ImageStream;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.io.StreamReader;
import com.aspose.slides.internal.io.StreamWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.NativeHandle;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Starts local system processes and gives access to their exit code and
 * standard streams.
 */
public class Process implements IDisposable {
    /**
     * Starts as a non-ZERO value, so a Process filled in by the static start counts as running as
     * soon as its child is set. startWithInfo sets it to ZERO while releasing an old child and
     * back to -1 after a successful launch.
     */
    private NativeHandle handle = new NativeHandle(-1L);
    private int processId = 0;
    private boolean started = false;
    private boolean exited = false;

    private StandardInputWriter standardInputWriter = null;

    private DateTime startTime = null;
    private NativeHandle exitTime = NativeHandle.ZERO;
    private NativeHandle exitCode = NativeHandle.ZERO;
    private String fileName = null;
    /**
     * Bit mask of ProcessFlags that records whether stdout or stderr has been handed out for
     * synchronous reading. The stream getters refuse when the matching asynchronous bit is set.
     */
    private int flags = 0;

    public DateTime startDateTime = null;
    public DateTime exitDateTime = null;

    public Process() {
    }

    private Process(NativeHandle handle, int processId) {
        this.handle = handle;
        this.processId = processId;
    }

    /**
     * Guards dispose so the pipes of one child are closed at most once; releaseProcess clears it
     * again before the next child is started.
     */
    private boolean disposed = false;

    /**
     * Closes the standard streams of the underlying process.
     */
    @Override
    public void dispose() {
        java.lang.Process p = this.process;
        // Nothing happens before a child exists or after a first dispose. The three closes run in
        // order inside one try, so if one throws, its stack trace is printed and the closes after
        // it are skipped.
        if (p != null && !disposed) {
            disposed = true;

            try {
                if (process.getErrorStream() != null)
                    process.getErrorStream().close();
                if (process.getInputStream() != null)
                    process.getInputStream().close();
                if (process.getOutputStream() != null)
                    process.getOutputStream().close();

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void close() {
        dispose();
    }

    public static Process getCurrentProcess() {
        int currentProcessId = getCurrentProcessId();
        NativeHandle currentProcessHandle = openProcess(currentProcessId);

        if (NativeHandle.ZERO.equals(currentProcessHandle))
            throw new SystemException("Can't find current process");

        return new Process(currentProcessHandle, currentProcessId);
    }

    private int getExitCodeNative(NativeHandle nativeHandle) {
        ensureStarted();
        // 259 means the process is still running
        int exitValue = 259;

        try {
            // Returns the real code only once the child has ended; otherwise the catch below keeps
            // the sentinel for getExitCode to reject.
            exitValue = process.exitValue();
        } catch (IllegalThreadStateException e) {
            // process has not exited yet
        }

        return exitValue;
    }

    private static long getProcessData(int processId, int dataType, Ref<Integer> result) {
        throw new InvalidOperationException("Use native API. E.g. GetProcessData() WinApi.");
    }

    /**
     * These stay null unless the matching redirect flag was set at launch, and getStandardError
     * and getStandardOutput then throw InvalidOperationException. standardInput is created for
     * every launch.
     */
    private StreamReader standardError = null;
    private StreamWriter standardInput = null;
    private StreamReader standardOutput = null;
    private ProcessStartInfo startInfo = null;

    /**
     * Validates startInfo, derives the command, working directory and environment, runs the child
     * and attaches its pipes to process. Validation errors are thrown; false is returned only when
     * launching or wrapping the pipes throws IOException.
     */
    private static boolean startProcess(ProcessStartInfo startInfo, Process process) {
        if (startInfo == null)
            throw new ArgumentNullException("startInfo");

        if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0)
            throw new InvalidOperationException("File name has not been set");

        if (startInfo.getStandardErrorEncoding() != null && !startInfo.isRedirectStandardError())
            throw new InvalidOperationException(
                    "StandardErrorEncoding is only supported when standard error is redirected");

        if (startInfo.getStandardOutputEncoding() != null && !startInfo.isRedirectStandardOutput())
            throw new InvalidOperationException(
                    "StandardOutputEncoding is only supported when standard output is redirected");

        if (startInfo.isUseShellExecute() && startInfo.getPassword() != null) {
            if (!startInfo.getPassword().isEmpty()) {
            }
        }

        File cd = null;

        // The working directory is used only when it names an existing directory. Otherwise cd
        // stays null and Runtime.exec runs the child in the JVM's current directory.
        if (startInfo.getWorkingDirectory() != null && startInfo.getWorkingDirectory().length() > 0) {
            if (DirectoryUtil.isDirectory(startInfo.getWorkingDirectory())) {
                cd = new File(startInfo.getWorkingDirectory());
            }
        }

        String command = startInfo.getFileName();
        String tmpPath;

        // With shell execute, the file is looked for inside the working directory. For example,
        // working directory /opt/app and file run.sh give /opt/app/run.sh when that file exists;
        // otherwise the name is passed on unchanged for the operating system to find.
        if (startInfo.isUseShellExecute()) {
            if (cd != null) {
                tmpPath = PathUtil.combinePath(startInfo.getWorkingDirectory(), startInfo.getFileName());
                if (FileSystem.exists(tmpPath)) {
                    command = tmpPath;
                }
            }
        } else {
            // Without shell execute, the file is looked for in the system directory instead. When
            // it is found there and no working directory was usable, the child also runs in the
            // system directory.
            tmpPath = PathUtil.combinePath(DirectoryUtil.getSystemDirectory(), startInfo.getFileName());
            if (FileSystem.exists(tmpPath)) {
                if (cd == null) {
                    cd = new File(DirectoryUtil.getSystemDirectory());
                }

                command = tmpPath;
            }
        }

        // Whitespace-only arguments are dropped. The name and arguments are joined into one string
        // and split again by splitArguments, so a file path containing spaces becomes several
        // words unless it is quoted.
        if (startInfo.getArguments() != null && startInfo.getArguments().trim().length() > 0) {
            command = command + " " + startInfo.getArguments();
        }

        String[] commandEnv;
        // Without an environment dictionary, commandEnv stays null and the child inherits the
        // JVM's environment. With one, the child gets exactly its entries, each written as
        // key=value.
        if (startInfo.hasEnvironment()) {
            StringDictionary dictionary = startInfo.getEnvironment();
            commandEnv = new String[dictionary.getCount()];
            Iterator iterator = dictionary.getKeys().iterator();
            int i = 0;
            while (iterator.hasNext()) {
                Object key = iterator.next();
                commandEnv[i] = (key.toString() + "=" + dictionary.get_Item(key.toString()).toString());
                i++;
            }
        } else {
            commandEnv = null;
        }

        try {
            process.process = Runtime.getRuntime().exec(splitArguments(command), commandEnv, cd);
            // Output that was not redirected is copied to this process's console, so a full pipe
            // cannot stop the child. The child's stdout is Java's input stream, hence the wrapper
            // class used for it.
            if (startInfo.isRedirectStandardError())
                process.standardError = new StreamReader(
                        new StandardOutputStream(process.process.getErrorStream()));
            else
                copyToConsole(process.process.getErrorStream(), System.err);
            if (startInfo.isRedirectStandardOutput())
                process.standardOutput = new StreamReader(
                        new StandardOutputStream(process.process.getInputStream()));
            else
                copyToConsole(process.process.getInputStream(), System.out);
            // Stdin is wrapped whether or not any redirect flag is set.
            process.standardInput = new StreamWriter(
                    new StandardInputStream(process.process.getOutputStream()));
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * Copies a child's output stream to the given console stream on a daemon thread until the
     * stream ends or is closed.
     */
    private static void copyToConsole(final InputStream source, final java.io.PrintStream console) {
        Thread copier = new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int n; (n = source.read(buffer)) > 0; )
                    console.write(buffer, 0, n);
            } catch (IOException e) {
                // dispose closed the stream
            }
        });
        // A daemon thread does not keep the JVM alive after the caller's other threads finish,
        // even if the child is still writing.
        copier.setDaemon(true);
        copier.start();
    }

    /**
     * Splits a command line at whitespace outside of single or double quotes.
     */
    private static String[] splitArguments(String command) {
        // start is the index where the current token begins and size is its exclusive end; both
        // being 0 means no token is open, and is tracks whether the scan is inside quotes. Quote
        // characters stay in the tokens. For example, cmd "a b" c gives cmd, then "a b" with its
        // quotes, then c.
        List<String> list = new List<>();

        int start = 0;
        int size = 0;
        boolean is = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);

            if (c == '\t' || c == '\n' || c == '\f' || c == '\r'
                    || c == ' ') {
                if (!is) {
                    if (size > start)
                        list.add(command.substring(start, size));

                    start = 0;
                    size = 0;
                    continue;
                } else {
                    size++;
                    continue;
                }
            }
            if (c == '"' || c == '\'') {
                // An opening quote with no open token starts a token at the quote itself. Any
                // other quote only extends the token and toggles is, so a'b c' stays one token up
                // to the closing quote.
                if (!is && start == 0 && size == 0) {
                    start = i;
                    size = start;
                }
                size++;
                is = !is;
                continue;
            }
            if (start == 0 && size == 0) {
                start = i;
                size = start;
            }
            size++;
        }
        // Adds the token still open when the string ends; an empty or all-whitespace command
        // yields an empty array.
        if (start >= 0 && size > start) {
            list.add(command.substring(start, size));
        }
        return list.toArray(new String[0]);
    }

    /**
     * Write-only ImageStream over the child's stdin pipe, used under the StreamWriter kept as
     * standardInput. Writes and flushes go straight to the pipe, and a java.io.IOException from
     * them is rethrown as the library's IOException with the cause kept. Reading, seeking and
     * length changes throw NotSupportedException.
     */
    private static class StandardInputStream extends ImageStream {
        private StandardInputStream(OutputStream targetStream) {
            this.target = targetStream;
        }

        private OutputStream target;

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public void flush() {
            try {
                this.target.flush();
            } catch (java.io.IOException e) {
                throw new com.aspose.slides.exceptions.IOException("", e);
            }
        }

        @Override
        public long getLength() {
            return 0L;
        }

        @Override
        public long getPosition() {
            return 0L;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long length) {
            throw new NotSupportedException();
        }

        @Override
        public void setPosition(long position) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            try {
                this.target.write(buffer, offset, count);
            } catch (java.io.IOException e) {
                throw new com.aspose.slides.exceptions.IOException("", e);
            }
        }
    }

    /**
     * Read-only ImageStream over one of the child's output pipes, used under the StreamReaders for
     * stdout and stderr. Writing, flushing, seeking and length changes throw
     * NotSupportedException, and length and position always report 0.
     */
    private static class StandardOutputStream extends ImageStream {

        private InputStream source;

        private StandardOutputStream(InputStream sourceStream) {
            this.source = sourceStream;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public void flush() {
            throw new NotSupportedException();
        }

        @Override
        public long getLength() {
            return 0L;
        }

        @Override
        public long getPosition() {
            return 0L;
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            try {
                // Passes the pipe's result through, so -1 marks the end of the child's output; an
                // IOException is rethrown unchecked as RuntimeException.
                return this.source.read(buffer, offset, count);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long length) {
            throw new NotSupportedException();
        }

        @Override
        public void setPosition(long position) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }
    }

    /**
     * A Process counts as running once startProcess has set its child, and until releaseProcess
     * clears it. It stays true after the child has exited, which is what lets getExitCode read the
     * code.
     */
    private boolean isRunning() {
        return process != null && !handle.equals(NativeHandle.ZERO);
    }

    /**
     * Starts the process described by the given start info and returns a new
     * Process for it, or null if it could not be started.
     */

    public static Process start(ProcessStartInfo parStartInfo) {
        if (parStartInfo == null) {
            throw new ArgumentNullException("startInfo");
        }
        Process toReturn = new Process();
        toReturn.setStartInfo(parStartInfo);
        // Validation errors from startProcess propagate; null is returned only when the launch
        // fails with IOException.
        if (startProcess(parStartInfo, toReturn))
            return toReturn;
        else
            return null;
    }

    private static NativeHandle openProcess(int currentProcessId) {
        throw new InvalidOperationException("Use native API.");
    }

    /**
     * Closes the current child's pipes through dispose, then clears disposed so that dispose works
     * again for the next child, and drops the reference.
     */
    private void releaseProcess(NativeHandle procHandle) {
        dispose();
        disposed = false;
        process = null;
    }

    private void ensureStarted() {
        if (!isRunning()) {
            throw new InvalidOperationException("Process has not been started.");
        }
    }

    private static int getCurrentProcessId() {
        throw new InvalidOperationException("Use native API.");
    }

    /**
     * Releases a running process, if any, and starts the process that is
     * specified by the start info of this Process.
     */

    public boolean startWithInfo() {
        // The earlier child is neither waited for nor destroyed; its streams are closed and this
        // object's reference to it is dropped.
        if (isRunning()) {
            releaseProcess(handle);
            handle = NativeHandle.ZERO;
        }
        // startProcess reads getStartInfo, which creates an empty start info when none was set. A
        // Process with no start info therefore fails with the missing-file-name
        // InvalidOperationException.
        boolean started = startProcess(this.getStartInfo(), this);
        if (started)
            handle = new NativeHandle(-1L);
        return started;
    }

    public int getExitCode() {
        int exitCode = this.getExitCodeNative(handle);

        if (exitCode == 259) {
            throw new InvalidOperationException(
                    "The process must exit before getting the requested information.");
        }

        return exitCode;
    }

    /**
     * Sets the properties used to start the process.
     */

    public void setStartInfo(ProcessStartInfo value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        startInfo = value;
    }

    public boolean waitForExit(int timeout) {
        ensureStarted();
        if (timeout == Integer.MAX_VALUE) timeout = -1;
        // Both -1 and Integer.MAX_VALUE mean no limit: waitFor blocks until the child ends, and an
        // interrupt prints its trace and returns false.
        if (timeout == -1) {
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } else {
            // Other values poll every 10 ms until the deadline. For example, timeout 100 checks
            // about ten times and returns true as soon as exitValue succeeds; timeout 0 or another
            // negative value still sleeps once and checks once before the deadline test.
            long to = System.currentTimeMillis() + timeout;
            try {
                while (true) {
                    Thread.sleep(10);
                    try {
                        process.exitValue();
                        return true;
                    } catch (IllegalThreadStateException ex) {
                        // still running
                    }
                    if (System.currentTimeMillis() >= to) {
                        // A child still running at the deadline is destroyed before false is
                        // returned, so a timed-out wait also ends the child.
                        process.destroy();
                        return false;
                    }
                }
            } catch (InterruptedException e) {
                Debug.writeLine(e.getMessage());
                return false;
            }
        }
    }

    /**
     * Waits indefinitely for the associated process to exit.
     */
    public void waitForExit() {
        waitForExit(-1);
    }

    @Override
    protected void finalize() throws Throwable
    {
        // Closes the child's pipes when the object is collected if dispose was not called; the
        // child itself is not destroyed here.
        dispose();
        super.finalize();
    }

    /**
     * Gets a stream used to read the error output of the application.
     *
     */

    public StreamReader getStandardError() {
        if (standardError == null) {
            throw new InvalidOperationException("Standard error has not been redirected");
        }

        // A previously set AsyncError bit makes this call fail. Once the stream is handed out, the
        // SyncError bit stays set; getStandardOutput follows the same rule with the output bits.
        if ((flags & ProcessFlags.AsyncError.getValue()) != 0) {
            throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
        }

        flags = (flags | ProcessFlags.SyncError.getValue());
        return standardError;
    }

    public String getProcessName() {
        // The name is worked out once and cached in fileName. For example, C:\tools\run.exe loses
        // the 4-character .exe suffix and then everything up to the last \ or /, giving run. A
        // name with no separator keeps its full text because lastIndexOf gives -1, and the suffix
        // match is case-sensitive.
        if (fileName == null) {
            ensureStarted();

            fileName = getStartInfo().getFileName();

            if (fileName == null) {
                throw new InvalidOperationException(
                        "Process has exited, so the requested information is not available.");
            }

            if (fileName.endsWith(".exe") || fileName.endsWith(".bat") || fileName.endsWith(".com")) {
                fileName = fileName.substring(0, fileName.length() - 4);
            }

            fileName = fileName.substring(1 + Math.max(fileName.lastIndexOf('\\'), fileName.lastIndexOf('/')));
        }

        return fileName;

    }

    /**
     * Gets a stream used to read the textual output of the application.
     *
     */

    public StreamReader getStandardOutput() {
        if (standardOutput == null) {
            throw new InvalidOperationException("Standard output has not been redirected");
        }

        if ((flags & ProcessFlags.AsyncOutput.getValue()) != 0) {
            throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
        }

        flags = (flags | ProcessFlags.SyncOutput.getValue());
        return standardOutput;

    }

    /**
     * Gets the properties that will be used by startWithInfo()
     * to start the process.
     *
     */

    public ProcessStartInfo getStartInfo() {
        // Creates an empty start info on first use so callers can fill it in before startWithInfo;
        // setStartInfo replaces it but rejects null.
        if (startInfo == null) {
            startInfo = new ProcessStartInfo();
        }

        return startInfo;
    }

    @Override
    public String toString() {
        // Calls getProcessName, so on a Process that has not been started this throws
        // InvalidOperationException.
        return super.toString() + " (" + getProcessName() + ")";
    }

    public long getWorkingSet() {
        Ref<Integer> result = new Ref<Integer>(0);
        long data = getProcessData(processId, 4, result);
        result.value.intValue();
        return data;
    }

    /**
     * Holder for a value passed into and back out of a call, as getWorkingSet does with
     * getProcessData. Being a non-static inner class, it can only be created through a Process
     * instance.
     */
    public final class Ref<T> {
        public T value;

        public Ref(T refValue) {
            value = refValue;
        }
    }

    /**
     * The running child from Runtime.exec. It is null before the first successful launch and after
     * releaseProcess, and the static startProcess writes it on the target Process.
     */
    java.lang.Process process = null;

    /** Values are distinct bits so they combine in one int mask (the flags field). */
    private enum ProcessFlags {
        NoneYet(0),
        SyncOutput(1),
        SyncError(2),
        AsyncOutput(4),
        AsyncError(8);

        private final int value;

        ProcessFlags(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
