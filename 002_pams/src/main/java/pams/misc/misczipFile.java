package pams.misc;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JOptionPane;

/**
 * Packs a finished export file into a zip archive beside it, ready to be sent on.
 */
public class misczipFile {

	/** Zips the file into "<file>.zip"; the file keeps its own name inside the archive. */
	public static void zip(String fileName) {
		String entryName = new java.io.File(fileName).getName();
		write(fileName, fileName + ".zip", entryName);
	}

	/**
	 * Zips the file into an archive named like the file with its extension replaced by ".zip"
	 * ("SIS1-0314-PAR.txt" gives "SIS1-0314-PAR.zip"); inside it the file is stored as entryName.
	 */
	public static void zipNoExtensions(String fileName, String entryName) {
		String base = fileName;
		// Only a dot after the last path separator counts as an extension, so "out.v2/report"
		// keeps its whole name and becomes "out.v2/report.zip".
		int dot = base.lastIndexOf('.');
		int sep = Math.max(base.lastIndexOf('/'), base.lastIndexOf('\\'));
		if (dot > sep)
			base = base.substring(0, dot);
		write(fileName, base + ".zip", entryName);
	}

	private static void write(String fileName, String zipName, String entryName) {
		byte[] buf = new byte[8192];
		try {
			InputStream in = new FileInputStream(fileName);
			ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipName));
			try {
				out.putNextEntry(new ZipEntry(entryName));
				int len;
				// read gives -1 at the end of the file; each pass copies only the len bytes
				// actually read.
				while ((len = in.read(buf)) > 0)
					out.write(buf, 0, len);
				out.closeEntry();
			} finally {
				in.close();
				out.close();
			}
		} catch (IOException e) {
			// Errors are shown, not thrown, so the caller cannot tell whether the archive was
			// written.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Unable to create " + zipName + "\n" + e, "Zip Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
