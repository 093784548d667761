/*
 * Stand-in for the scanner library's source manager (com.asprise.util.jtwain), which part
 * 003_jtwain and pams.JImage use but nothing serves. The real one drives a native TWAIN
 * source manager; this machine has no scanner and no such library, so the stand-in reports
 * that no source can be had, and the callers take their "no scanner" path.
 */
package com.asprise.util.jtwain;

public class SourceManager {
    private static final SourceManager INSTANCE = new SourceManager();

    private SourceManager() {
    }

    public static SourceManager instance() {
        return INSTANCE;
    }

    /**
     * Always throws here; the library returns the default scanner's source.
     */
    public Source getDefaultSource() throws JTwainException {
        throw new JTwainException("No TWAIN source manager is available on this system.");
    }

    public void openSource(Source source) throws JTwainException {
        throw new JTwainException("Failed to open the data source " + source + ": no scanner is available.");
    }

    /** Nothing is ever open, so there is nothing to close. */
    public void closeSource() throws JTwainException {
    }

    /** Nothing is ever loaded, so there is nothing to close. */
    public static void closeSourceManager() {
    }
}
