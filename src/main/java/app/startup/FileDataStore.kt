/*
 * Keeps a store's file producer plus a shared set of active file paths and its lock.
 */
package app.startup

import java.io.File

/** A data store kept in one file; no two may be active on the same file. */
class FileDataStore(val produceFile: () -> File) {
    companion object {
        @JvmField
        val activeFiles = mutableSetOf<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}
