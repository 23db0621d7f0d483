/*
 * Captures a finished process as a success flag plus its text output: standard output on exit code
 * 0, error output otherwise.
 */
package app.task;

class ProcessResult {
    final boolean succeeded;
    final String output;

    ProcessResult(boolean succeeded, String output) {
        this.succeeded = succeeded;
        this.output = output;
    }

    static ProcessResult fromProcess(Process process) {
        // exitValue() throws IllegalThreadStateException until the process has exited, so call
        // this only after it ends.
        String output = isSuccessCode(process.exitValue())
                ? StreamUtils.readToString(process.getInputStream())
                : StreamUtils.readToString(process.getErrorStream());
        return new ProcessResult(
                isSuccessCode(process.exitValue()),
                output
        );
    }

    static ProcessResult empty() {
        return new ProcessResult(false, "");
    }

    static boolean isSuccessCode(Integer code) {
        return code != null && code == 0;
    }
}
