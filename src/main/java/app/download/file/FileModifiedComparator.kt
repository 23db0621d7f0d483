package app.download.file

import java.io.File

/**
 * Orders files by last modification time, newest first
 */
class FileModifiedComparator : Comparator<File> {

    override fun compare(a: File?, b: File?): Int {

        return when {

            // Reversed operands give newest-first order; a null on either side compares equal.
            a != null && b != null -> b.lastModified().compareTo(a.lastModified())

            else -> 0
        }
    }
}
