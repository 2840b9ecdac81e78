/*
 * Makes small A6 PDFs with PDFBox, one filled box per page and an optional password. It also
 * counts this process's open descriptors on a file by reading the symbolic links under
 * `/proc/self/fd`.
 */
package com.prilanix.pdfreader

import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import java.io.File

/** PDFs that the tests make: [pages] pages, each with one dark box, optionally behind a password. */
object TestPdfs {
    fun make(file: File, pages: Int, password: String? = null): File {
        // `parentFile` is null for a bare file name, and then nothing is created.
        file.parentFile?.mkdirs()
        PDDocument().use { document ->
            repeat(pages) {
                val page = PDPage(PDRectangle.A6)
                document.addPage(page)
                PDPageContentStream(document, page).use { content ->
                    content.setNonStrokingColor(0.1f, 0.1f, 0.4f)
                    // The box height grows with the zero-based page index: page 0 is 100 high,
                    // page 2 is 102.
                    content.addRect(20f, 20f, 100f, 100f + it)
                    content.fill()
                }
            }
            if (password != null) {
                // The same string serves as owner and user password, with default permissions and
                // a 128-bit key.
                document.protect(StandardProtectionPolicy(password, password, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            // Saving inside `use` means the document is closed only after the file is written.
            document.save(file)
        }
        return file
    }

    /** How many of this process's descriptors are open on [file]. */
    fun openDescriptors(file: File): Int {
        // The canonical path is what symbolic link targets resolve to, so paths through other
        // symbolic links still match.
        val target = file.canonicalFile.toPath()
        // Needs a `/proc` filesystem; where it is absent, `listFiles` returns null and `!!`
        // throws.
        return File("/proc/self/fd").listFiles()!!.count {
            // Entries that close while being read, or that are not links, throw; `runCatching`
            // counts them as no match.
            runCatching { java.nio.file.Files.readSymbolicLink(it.toPath()) == target }.getOrDefault(false)
        }
    }
}
