/*
 * Receives the profile installer's diagnostic signal, then its result code and response.
 */
package install;

/** Told the profile installer's diagnostics and its result. */
public interface InstallCallback {
    void logCompressedDiagnostic();

    void onInstallResult(int resultCode, Object response);
}
