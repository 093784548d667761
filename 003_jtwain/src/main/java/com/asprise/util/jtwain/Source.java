package com.asprise.util.jtwain;

import com.asprise.util.jtwain.lowlevel.Capability;
import com.asprise.util.jtwain.lowlevel.Control;
import com.asprise.util.jtwain.lowlevel.DataTypeIdentity;
import com.asprise.util.jtwain.lowlevel.ItemTypeFix32;
import com.asprise.util.jtwain.lowlevel.ItemTypeFrame;
import com.asprise.util.jtwain.lowlevel.ItemTypeInteger;
import com.asprise.util.jtwain.lowlevel.ItemTypeString;
import com.asprise.util.jtwain.lowlevel.OperationResult;
import com.asprise.util.jtwain.lowlevel.ValueContainer;
import com.asprise.util.jtwain.lowlevel.ValueContainerArray;
import com.asprise.util.jtwain.lowlevel.ValueContainerOneValue;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Represent a TWAIN source which can consist of an input device or a TWAIN compatible
 * application.
 *
 */
public class Source implements JTwainConstants {

    /**
     * The int value to which this class returns when a int capability cannot be found
     */
    public final static int INVALID_NUMBER = -999;

    /**
     * Throw all exceptions possible when exceptions are involved.
     * @see #EXCEPTION_THROW_SOME
     * @see #EXCEPTION_THROW_MINIMUM
     */
    public final static int EXCEPTION_THROW_ALL        = 2;
    /**
     * Throw some but not all exceptions possible when exceptions are involved.
     * @see #EXCEPTION_THROW_ALL
     * @see #EXCEPTION_THROW_MINIMUM
     */
    public final static int EXCEPTION_THROW_SOME       = 1;
    /**
     * Throw minimum exceptions possible when exceptions are involved, i.e., no
     * exceptions will be thrown unless they are really needed.
     * @see #EXCEPTION_THROW_ALL
     * @see #EXCEPTION_THROW_SOME
     */
    public final static int EXCEPTION_THROW_MINIMUM    = 0;

    /**
     * Starts in minimum-exception mode, so failures show up as null or -999 instead of exceptions
     * until setMinimumExceptionEnabled(false) is called.
     */
    private int exceptionLevel = Source.EXCEPTION_THROW_MINIMUM;

    /**
     * Set only by the name constructor. The identity constructor leaves it null, and getSourceName
     * then falls back to the identity.
     */
    private String sourceName;

    /**
     * Null when the source was built from a name only.
     */
    private DataTypeIdentity identity;
    private boolean enableUI = true;

    // last acquired image
    private Image currentImage = null;

    public Source(String sourceName) {
        this.sourceName = sourceName;
    }

    public Source(DataTypeIdentity identity) {
        this.identity = identity;
    }

    public String getSourceName() {
        // The explicit name wins over the identity's product name; the result is null only if both
        // are missing.
        if (sourceName != null) {
            return sourceName;
        }
        if (identity != null) {
            return identity.getProductName();
        }
        return null;
    }

    public DataTypeIdentity getIdentity() {
        return identity;
    }

    /**
     * Check if UI is enabled. If UI is enabled when open() is called,
     * a user interface from the source may pop up.
     * @return true if UI is enabled
     */
    public boolean isUIEnabled() {
        return enableUI;
    }

    /**
     * Turn on/off UI from the source. When UI is enabled, a user interface from the
     * source may pop up.
     * @param enableUI true to enable UI, false otherwise.
     */
    public void setUIEnabled(boolean enableUI) {
        this.enableUI = enableUI;
    }

    /**
     * Open the source through the source manager.
     * @throws JTwainException error.
     */
    public void open() throws JTwainException {
        // Opening goes through the shared SourceManager instance, which receives this Source
        // object itself.
        SourceManager.instance().openSource(this);
    }

    /**
     * Return the state of this source.
     * @return the state of the current source
     * @throws JTwainException error.
     */
    public int getState() throws JTwainException {
       // The state is asked from the low-level layer each time and is not cached.
       return Control.getState(this);
    }

    /**
     * Return the number of pending images waiting to be transferred.
     * This method is only available when the source state is at least 4.
     * @return the number of pending images waiting to be transferred,
     * or -1 if unable to determine (an exception is thrown instead when minimum
     * exceptions are disabled).
     * @throws JTwainException throw exception when anything goes wrong.
     * @see #close
     */
    public int getNumberOfPendingImages() throws JTwainException {
        // This is an "at least 4" check, unlike the capability methods that need exactly state 4,
        // so it can also be called during transfer.
        Control.assertStateAtLeast(this, 4);
        int num = Control.getNumberOfPendingImages();
        // A result of -1 means the count could not be determined. It is passed through in
        // minimum-exception mode and throws otherwise.
        if (num == -1 && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new JTwainException("Failed to determine number of pending images");
        }
        return num;
    }

    /**
     * Indicate whether there are more images to be transferred either having
     * been acquired already, or available during the "acquire" phase At the
     * time of acquiring the last image, you can save some data transfers and
     * close the source right away to speed up the process. The close refers to
     * the underlying TWAIN source instead of the Java class underneath this
     * class.
     * @return true if there are more images to be transferred, false if you can
     * close the source right after acquiring the last image.
     * @throws JTwainException throw exception when anything goes wrong.
     * @see #getNumberOfPendingImages
     */
    public boolean hasMoreImages() throws JTwainException {
        int num = getNumberOfPendingImages();  // If there are still images in the buffer which
        // have not been requested by "acquireImage()"
        if (num != -1 && num <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Close the TWAIN source and return to the source manager state.
     * @throws JTwainException throw exception when anything goes wrong.
     * @see #getState
     */
    public void close() throws JTwainException {
        // Closing goes through the SourceManager and passes no reference to this object, so it
        // acts on whatever source the manager has open.
        SourceManager.instance().closeSource();
    }

    /**
     * Transfer one image from the source. Transferring of an image can be
     * performed many times with only one "acquire" operation. All images in the
     * scanning buffer are transferred first. If the buffer is empty, then a new
     * image is acquired.
     *
     * @return an image acquired from the source.
     * @throws JTwainException throw an exception if anything goes wrong.
     */
    public Image acquireImage() throws JTwainException {
        // The field is cleared first, so after any failure getLastAcquiredImage returns null
        // rather than the previous image.
        currentImage = null;

        String filePath = Control.acquireOneImage(this);
        // A null path from the transfer always throws, whatever the exception level.
        if (filePath == null) {
            throw new JTwainException("Failed to acquire image");
        }

        try {
            // Toolkit.getImage may load the image lazily, so a bad file may not surface here. Any
            // Throwable that is thrown is logged and turned into a JTwainException.
            currentImage = Toolkit.getDefaultToolkit().getImage(filePath);
            return currentImage;
        } catch (Throwable t) {
            t.printStackTrace();
            currentImage = null;
            throw new JTwainException("Failed to acquire image");
        }
    }

    /**
     * Get the last successfully acquired image. Null is returned if no successful
     * acquisition can be found. Null will also be returned is an exception is thrown
     * by acquireImage() method.
     * @return  the last successfully acquired image or null if none.
     * @see #acquireImage
     */
    public Image getLastAcquiredImage() {
        return currentImage;
    }

    /**
     * Open the file of the last acquired image for reading. It's important to
     * call this method only if the last imaging has been correctly performed.
     * <p>
     * {@link #acquireImage()} has to be called at least once for this method to succeed.
     * @return a stream reading the file of the last acquired image
     * @throws IOException if the last acquired image is invalid
     * @see #acquireImage
     */
    public InputStream outputLastAcquiredImageAsJPEG() throws IOException {
        // The path comes from the low-level layer, not from currentImage, so it can still point at
        // the file of an earlier scan after a later acquireImage failed.
        String path = Control.getLastScannedFile();
        // A blank path, or a file that is missing or unreadable, all give the same IOException
        // message.
        if (path == null || path.trim().length() == 0) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }
        if (!file.canRead()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        // The caller owns the returned stream and must close it.
        return new FileInputStream(file);
    }

    /**
     * Return the temporary file in which the last acquired image is stored.
     * <p>
     * {@link #acquireImage()} has to be called at least once for this method to succeed.
     * @return file where the last acquired image is saved.
     * @throws IOException if the last acquired image is invalid
     * @see #acquireImage()
     */
    public File saveLastAcquiredImageIntoTemporaryFile() throws IOException {
        String path = Control.getLastScannedFile();
        if (path == null || path.trim().length() == 0) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }
        if (!file.canRead()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        // The temporary file is returned as is, not copied. Anything that deletes or overwrites it
        // also affects the caller.
        return file;
    }

    /**
     * Save the last acquired image into a file. The last acquired image is valid only
     * if it has been correctly scanned.
     * <p>
     * {@link #acquireImage()} has to be called at least once for this method to succeed.
     * @param destination the file to save the last acquired image in
     * @throws IOException when something is wrong with the image
     */
    public void saveLastAcquiredImageIntoFile(String destination) throws IOException {
        saveLastAcquiredImageIntoFile(new File(destination));
    }

    /**
     * Save the last acquired image into a file. The last acquired image is valid only
     * if it has been correctly scanned.
     * <p>
     * {@link #acquireImage()} has to be called at least once for this method to succeed.
     * @param destination the file to save the last acquired image in
     * @throws IOException when something is wrong with the image
     */
    public void saveLastAcquiredImageIntoFile(File destination) throws IOException {
        // Same checks as outputLastAcquiredImageAsJPEG, so all three last-image methods fail in
        // the same way.
        String path = Control.getLastScannedFile();
        if (path == null || path.trim().length() == 0) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }
        if (!file.canRead()) {
            throw new IOException("Failed to retrieve last acquired image.");
        }

        FileInputStream inputStream = new FileInputStream(file);
        // The destination is opened after the source file. If opening it throws, the input stream
        // is not closed, because the try block has not yet started.
        FileOutputStream outputStream = new FileOutputStream(destination);
        try {
            // The file is copied in 2048-byte chunks, so only one small buffer is held in memory
            // at a time.
            byte[] buffer = new byte[1024*2];
            while (true) {
                int byteRead = inputStream.read(buffer);
                // A read result of -1 means end of stream. Only the byteRead bytes of each chunk
                // are written, which covers a short last chunk.
                if (byteRead == -1) {
                    break;
                }
                outputStream.write(buffer, 0, byteRead);
            }
        } finally {
            // If closing the input throws, the output is not closed.
            inputStream.close();
            outputStream.close();
        }
    }

    /**
     * Enable or disable minimum exceptions. Please refer to {@link #getMinimumExceptionEnabled}
     * for the explanation of this method. By default, minimum exception is enabled.
     * @param enableMinimumException true to enable minimum exceptions, false otherwise.
     * @see #getMinimumExceptionEnabled
     */
    public void setMinimumExceptionEnabled(boolean enableMinimumException) {
        if (enableMinimumException) {
            // Only the two extreme levels are set from here; the middle level,
            // EXCEPTION_THROW_SOME, is never chosen by this method.
            exceptionLevel = Source.EXCEPTION_THROW_MINIMUM;
        } else {
            exceptionLevel = Source.EXCEPTION_THROW_ALL;
        }
    }

    /**
     * <p>
     * This class can run in two modes.
     * </p>
     * <p>
     * <b>Minimum exceptions (the default mode):</b> In this mode, failed
     * TWAIN operations do not cause exceptions; getters return null or
     * {@link #INVALID_NUMBER} instead.
     * </p>
     * <p>
     * <b>Exceptions:</b> In this mode, exceptions are thrown by this
     * class when a TWAIN operation is not successful.
     * </p>
     * @return true if the minimum exception mode is enabled, false otherwise.
     * @see #setMinimumExceptionEnabled
     */
    public boolean getMinimumExceptionEnabled() {
        // Any level other than minimum counts as exception mode, because the checks elsewhere all
        // use "greater than minimum".
        if (exceptionLevel == Source.EXCEPTION_THROW_MINIMUM) {
            return true;
        } else {
            return false;
        }
    }

    public String toString() {
        return toString(false);
    }

    /**
     * Get the name of this source.
     * @param verbose when true, a verbose source name is returned.
     * @return the name of this source
     */
    public String toString(boolean verbose) {
        if (verbose) {
            // The identity takes precedence here, the opposite of getSourceName. A source with
            // both a name and an identity can therefore show different names.
            return new StringBuffer("Source: ")
            .append(identity == null ? sourceName : identity.toString()).toString();
        } else {
            return new StringBuffer("Source: ")
            .append(identity == null ? sourceName : identity.getProductName()).toString();
        }
    }

    /**
     * Number of images to be scanned. Default value is implementation
     * dependent, often tied to UI.
     * @return number of images to be scanned. Value -1 is interpreted as to scan all.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #setTransferCount
     * @see #getCurrentTransferCount
     * @see #getDefaultTransferCount
     * @see #resetTransferCount
     */
    public int getTransferCount() throws InvalidStateException, OperationException {
        // The same capability code is read with message type 1 (get), 2 (current), 3 (default) or
        // 7 (reset), as the getters below show.
        return getInt(getCapability(1, 1, 5));
    }

    /**
     * Current number of images to be scanned. Default value is implementation
     * dependent, often tied to UI.
     * @return number of images to be scanned. Value -1 is interpreted as to scan all.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferCount
     */
    public int getCurrentTransferCount() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 1, 5));
    }

    /**
     * Default number of images to be scanned. Default value is implementation
     * dependent, often tied to UI.
     * @return number of images to be scanned. Value -1 is interpreted as to scan all.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferCount
     */
    public int getDefaultTransferCount() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 1, 5));
    }

    /**
     * Reset number of images to be scanned. Default value is implementation
     * dependent, often tied to UI.
     * @return number of images to be scanned. Value -1 is interpreted as to scan all.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferCount
     */
    public int resetTransferCount() throws InvalidStateException, OperationException {
        // A reset here is sent as a get-style message with type 7, not through resetCapability. It
        // returns the value that results from the reset.
        return getInt(getCapability(7, 1, 5));
    }

    /**
     * Set the number of images to be scanned. Default value is implementation
     * dependent, often tied to UI.
     * @param count number of images to be scanned. Value -1 is interpreted as to scan all.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferCount
     */
    public void setTransferCount(int count) throws InvalidStateException, OperationException {
        // Written as a one-value integer container; per the Javadoc above, -1 asks for all images.
        setCapability(1, new ValueContainerOneValue(new ItemTypeInteger(1, count)));
    }

    // CAP_SUPPORTEDCAPS
    public int[] getSupportedCapabilities() throws InvalidStateException, OperationException {
        // Only an array container is accepted here; any other container type throws
        // OperationException.
        return getIntArray(getCapability(1, 4101, 3));
    }

    public String[] getSupportedCapabilitiesStrings() throws InvalidStateException, OperationException {
        Long[] values = (Long[]) getCapability(1, 4101, 3);
        if(values == null) return null;

        String[] strings = new String[values.length];
        for(int i=0; i<strings.length; i++) {
            strings[i] = Capability.getCapabilityString(values[i].intValue());
        }
        return strings;
    }

    // CAP_UICONTROLLABLE
    public boolean getUIControllable() throws InvalidStateException, OperationException {
        // The cast assumes a Long. A null value, possible in minimum-exception mode, is read as
        // false.
        Long value = (Long)getCapability(1, 4110, 5);
        return value == null ? false : (value.intValue() == 1);
    }

    // ICAP_COMPRESSION
    public int[] getCompression() throws InvalidStateException, OperationException {
        // Passing 65535 accepts any container type, so a range, list or single value may come
        // back. Single values are wrapped into an array.
        return getIntArray(getCapability(1, 256, 65535));
    }

    public int getCurrentCompression() throws InvalidStateException, OperationException {
        // The current value must come back as a one-value container; any other type throws
        // OperationException.
        return getInt(getCapability(2, 256, 5));
    }

    public int getDefaultCompression() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 256, 65535));
    }

    /**
     * Get supported planar to chunky conversion. Implementation dependent. Defined
     * at {@link JTwainConstants#TWPC_BUFFEREDSTRIPS} and other PC_XXX values.
     * @return a set of supported planar to chunky conversion
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentPlanarChunky
     * @see #getDefaultPlanarChunky
     */
    public int[] getPlanarChunky() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4384, 65535));
    }

    /**
     * Get current planar to chunky conversion. Implementation dependent. Defined
     * at {@link JTwainConstants#TWPC_BUFFEREDSTRIPS} and other PC_XXX values.
     * @return the planar to chunky conversion.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPlanarChunky
     * @see #getDefaultPlanarChunky
     */
    public int getCurrentPlanarChunky() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4384, 5));
    }

    /**
     * Get default planar to chunky conversion. Implementation dependent. Defined
     * at {@link JTwainConstants#TWPC_BUFFEREDSTRIPS} and other PC_XXX values.
     * @return planar to chunky conversion.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPlanarChunky
     * @see #getCurrentPlanarChunky
     */
    public int getDefaultPlanarChunky() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4384, 65535));
    }

    /**
     * Get the nominal length of paper being input into the device. The
     * units are implementation dependent, defined at {@link JTwainConstants#TWUN_INCHES} and other
     * UN_XXX values.
     * @return the desired length of image. -999 is returned if this capability is not supported
     * by the TWAIN source.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentPhysicalHeight
     * @see #getDefaultPhysicalHeight
     */
    public double getPhysicalHeight() throws InvalidStateException, OperationException {
        // The cast assumes a Double, and a null value maps to INVALID_NUMBER, as the Javadoc's
        // -999 states.
        Double value = (Double) getCapability(1, 4370, 5);
        if (value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    /**
     * Get the nominal length of paper being input into the device. The
     * units are implementation dependent, defined at {@link JTwainConstants#TWUN_INCHES} and other
     * UN_XXX values.
     * @return the current desired length of image. -999 is returned if this
     * capability is not supported by the TWAIN source.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPhysicalHeight
     * @see #getDefaultPhysicalHeight
     */
    public double getCurrentPhysicalHeight() throws InvalidStateException, OperationException {
        Double value = (Double) getCapability(2, 4370, 5);
        if (value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    /**
     * Get the nominal length of paper being input into the device. The
     * units are implementation dependent, defined at {@link JTwainConstants#TWUN_INCHES} and other
     * UN_XXX values.
     * @return the default desired length of paper. -999 is returned if
     * this capability is not supported by the TWAIN source.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPhysicalHeight
     * @see #getCurrentPhysicalHeight
     */
    public double getDefaultPhysicalHeight() throws InvalidStateException, OperationException {
        Double value = (Double) getCapability(3, 4370, 5);
        if (value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    // ICAP_PHYSICALWIDTH
    public double getPhyscialWidth() throws InvalidStateException, OperationException {
        // Same Double cast and -999 fallback as the physical-height getters.
        Double value = (Double)getCapability(1, 4369, 5);
        if(value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    public double getCurrentPhyscialWidth() throws InvalidStateException, OperationException {
        Double value = (Double)getCapability(2, 4369, 5);
        if(value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    public double getDefaultPhyscialWidth() throws InvalidStateException, OperationException {
        Double value = (Double)getCapability(3, 4369, 5);
        if(value == null) return INVALID_NUMBER;
        return value.doubleValue();
    }

    // ICAP_PIXELFLAVOR
    public int[] getPixelFlavor() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4383, 65535));
    }

    public int getCurrentPixelFlavor() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4383, 5));
    }

    public int getDefaulttPixelFlavor() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4383, 5));
    }

    /**
     * Get bit depth. 1, 8, 24, 48, etc.
     * @return an array in which each number represents a bit depth.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentBitDepth
     * @see #getDefaultBitDepth
     * @see #setBitDepth
     */
    public int[] getBitDepth() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4395, 65535));
    }

    /**
     * Get current bit depth. 1, 8, 24, 48, etc.
     * @return the current bit depth
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitDepth
     * @see #getDefaultBitDepth
     * @see #setBitDepth
     */
    public int getCurrentBitDepth() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4395, 5));
    }

    /**
     * Get the default bit depth. 1, 8, 24, 48, etc.
     * @return the default bit depth
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitDepth
     * @see #getCurrentBitDepth
     * @see #setBitDepth
     */
    public int getDefaultBitDepth() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4395, 5));
    }

    /**
     * Reset bit depth. 1, 8, 24, 48, etc.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitDepth
     * @see #getCurrentBitDepth
     * @see #getDefaultBitDepth
     * @see #setBitDepth
     */
    public void resetBitDepth() throws InvalidStateException, OperationException {
        resetCapability(4395);
    }

    /**
     * Set bit depth. 1, 8, 24, 48, etc.
     * @param bitDepth bit depth to set
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitDepth
     * @see #getCurrentBitDepth
     * @see #getDefaultBitDepth
     * @see #resetBitDepth
     */
    public void setBitDepth(int bitDepth) throws InvalidStateException, OperationException {
        // The bit depth is sent as a one-value integer container. It is stored in this cache only
        // after setCapability succeeds or the failure is ignored.
        ValueContainerOneValue container = new ValueContainerOneValue(
                new ItemTypeInteger(4, bitDepth));
        setCapability(4395, container);
    }

    /**
     * The order of pixel bits within a byte.
     * @return the order of pixel bits within a byte
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentBitOrder
     * @see #getDefaultBitOrder
     * @see #setBitOrder
     */
    public int[] getBitOrder() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4380, 65535));
    }

    /**
     * The order of pixel bits within a byte.
     * @return the current order of pixel bits within a byte
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitOrder
     * @see #getDefaultBitOrder
     * @see #setBitOrder
     */
    public int getCurrentBitOrder() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4380, 5));
    }

    /**
     * The order of pixel bits within a byte.
     * @return the default order of pixel bits within a byte
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitOrder
     * @see #getCurrentBitOrder
     * @see #setBitOrder
     */
    public int getDefaultBitOrder() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4380, 5));
    }

    /**
     * Reset the order of pixel bits within a byte.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitOrder
     * @see #getCurrentBitOrder
     * @see #getDefaultBitOrder
     * @see #setBitOrder
     */
    public void resetBitOrder() throws InvalidStateException, OperationException {
        resetCapability(4380);
    }

    /**
     * Set the order of pixel bits within a byte.
     * @param bitOrder order of pixel bits within a byte
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getBitOrder
     * @see #getCurrentBitOrder
     * @see #getDefaultBitOrder
     * @see #resetBitOrder
     * @see JTwainConstants#TWBO_MSBFIRST      most significant bit first
     * @see JTwainConstants#TWBO_LSBFIRST      least significant bit first
     */
    public void setBitOrder(int bitOrder) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(4, bitOrder));
        setCapability(4380, container);
    }

    /**
     * Get the pixel type of the scanned image.
     * @return the pixel type of the scanned image
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentPixelType
     * @see #getDefaultPixelType
     * @see #setPixelType
     */
    public int[] getPixelType() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 257, 65535));
    }

    /**
     * Get the current pixel type of the scanned image.
     * @return the current pixel type of the scanned image
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPixelType
     * @see #getDefaultPixelType
     * @see #setPixelType
     */
    public int getCurrentPixelType() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 257, 5));
    }

    /**
     * Get the default pixel type of the scanned image.
     * @return the default pixel type of the scanned image
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPixelType
     * @see #getCurrentPixelType
     * @see #setPixelType
     */
    public int getDefaultPixelType() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 257, 5));
    }

    /**
     * Reset the pixel type of the scanned image.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPixelType
     * @see #getCurrentPixelType
     * @see #getDefaultPixelType
     * @see #setPixelType
     */
    public void resetPixelType() throws InvalidStateException, OperationException {
        resetCapability(257);
    }

    /**
     * Set the pixel type of the scanned image.
     * @param pixelType pixel type of the scanned image
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getPixelType
     * @see #getCurrentPixelType
     * @see #resetPixelType
     */
    public void setPixelType(int pixelType) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(4, pixelType));
        setCapability(257, container);
    }

    /**
     * Get the units being used for measuring. Note that resolutions always use inches.
     * @return units being used for measuring. Defined at {@link JTwainConstants#TWUN_INCHES}
     * and other UN_XXX values.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentUnits
     * @see #getDefaultUnits
     * @see #setUnits
     */
    public int[] getUnits() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 258, 65535));
    }

    /**
     * Get the current units being used for measuring. Note that resolutions always use inches.
     * @return current units being used for measuring. Defined at {@link JTwainConstants#TWUN_INCHES}
     * and other UN_XXX values.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getUnits
     * @see #getDefaultUnits
     * @see #setUnits
     */
    public int[] getCurrentUnits() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(2, 258, 65535));
    }

    /**
     * Get the default units being used for measuring. Note that resolutions always use inches.
     * @return default units being used for measuring. Defined at {@link JTwainConstants#TWUN_INCHES}
     * and other UN_XXX values.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getUnits
     * @see #getCurrentUnits
     * @see #setUnits
     */
    public int[] getDefaultUnits() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(3, 258, 65535));
    }

    /**
     * Reset the units being used for measuring. Note that resolutions always use inches.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getUnits
     * @see #getCurrentUnits
     * @see #getDefaultUnits
     * @see #setUnits
     */
    public void resetUnits() throws InvalidStateException, OperationException {
        resetCapability(258);
    }

    /**
     * Set the units being used for measuring. Note that resolutions always use inches.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getUnits
     * @see #getCurrentUnits
     * @see #resetUnits
     */
    public void setUnits(int unitCode) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(4, unitCode));
        setCapability(258, container);
    }

    /**
     * Get the transfer mechanisms available from the source.
     * @return mechanism by which the source will transfer images to the application.
     * One of {@link JTwainConstants#TWSX_NATIVE}, {@link JTwainConstants#TWSX_FILE},
     * {@link JTwainConstants#TWSX_MEMORY} and {@link JTwainConstants#TWSX_MEMFILE}.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentTransferMechanism
     * @see #getDefaultTransferMechanism
     * @see #setTransferMechanims
     */
    public int[] getTransferMechanism() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 259, 65535));
    }

    /**
     * Get the current transfer mechanisms available from the source.
     * @return a transfer mechanism. One of {@link JTwainConstants#TWSX_NATIVE},
     * {@link JTwainConstants#TWSX_FILE}, {@link JTwainConstants#TWSX_MEMORY}
     * and {@link JTwainConstants#TWSX_MEMFILE}.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferMechanism
     * @see #getDefaultTransferMechanism
     * @see #setTransferMechanims
     */
    public int getCurrentTransferMechanism() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 259, 5));
    }

    /**
     * Get the default transfer mechanisms available from the source.
     * @return a transfer mechanism. One of {@link JTwainConstants#TWSX_NATIVE},
     * {@link JTwainConstants#TWSX_FILE}, {@link JTwainConstants#TWSX_MEMORY}
     * and {@link JTwainConstants#TWSX_MEMFILE}.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferMechanism
     * @see #getCurrentTransferMechanism
     * @see #setTransferMechanims
     */
    public int getDefaultTransferMechanism() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 259, 5));
    }

    /**
     * Reset the transfer mechanisms available from the source.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferMechanism
     * @see #getCurrentTransferMechanism
     * @see #getDefaultTransferMechanism
     * @see #setTransferMechanims
     */
    public void resetTransferMechanism() throws InvalidStateException, OperationException {
        resetCapability(259);
    }

    /**
     * Set the transfer mechanisms available from the source.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getTransferMechanism
     * @see #getCurrentTransferMechanism
     * @see #getDefaultTransferMechanism
     * @see #resetTransferMechanism
     * @see JTwainConstants#TWSX_NATIVE      native format
     * @see JTwainConstants#TWSX_FILE          file format
     * @see JTwainConstants#TWSX_MEMORY       memory format
     * @see JTwainConstants#TWSX_MEMFILE      memory file format
     */
    public void setTransferMechanims(int transferMechanism) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(4, transferMechanism));
        setCapability(259, container);
    }

    /**
     * Resolution of the scanned image in pixels per inch. A range of possible values
     * is acquired from the source.
     * @return scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentXResolution
     * @see #getDefaultXResolution
     * @see #setXResolution
     */
    public double[] getXResolution() throws InvalidStateException, OperationException {
        return getDoubleArray(getCapability(1, 4376, 65535));
    }

    /**
     * Current resolution of the scanned image in pixels per inch.
     * @return scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getXResolution
     * @see #getDefaultXResolution
     * @see #setXResolution
     */
    public double getCurrentXResolution() throws InvalidStateException, OperationException {
        return getDouble(getCapability(2, 4376, 5));
    }

    /**
     * Default resolution of the scanned image in pixels per inch.
     * @return scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getXResolution
     * @see #getCurrentXResolution
     * @see #setXResolution
     */
    public double getDefaultXResolution() throws InvalidStateException, OperationException {
        return getDouble(getCapability(3, 4376, 5));
    }

    /**
     * Reset resolution of the scanned image in pixels per inch.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getXResolution
     * @see #getCurrentXResolution
     * @see #getDefaultXResolution
     * @see #setXResolution
     */
    public void resetXResolution() throws InvalidStateException, OperationException {
        resetCapability(4376);
    }

    /**
     * Set resolution of the scanned image in pixels per inch.
     * @param xresolution scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getXResolution
     * @see #getCurrentXResolution
     * @see #getDefaultXResolution
     * @see #resetXResolution
     */
    public void setXResolution(double xresolution) throws InvalidStateException, OperationException {
        // The resolution is sent as a fixed-point item, so values are limited to the precision
        // that ItemTypeFix32 can hold.
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeFix32(xresolution));
        setCapability(4376, container);
    }

    /**
     * Y resolution of the scanned image in pixels per inch.
     * @return scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentYResolution
     * @see #getDefaultYResolution
     * @see #setYResolution
     */
    public double[] getYResolution() throws InvalidStateException, OperationException {
        return getDoubleArray(getCapability(1, 4377, 65535));
    }

    /**
     * Current y resolution of the scanned image in pixels per inch.
     * @return current scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getYResolution
     * @see #getDefaultYResolution
     * @see #setYResolution
     */
    public double getCurrentYResolution() throws InvalidStateException, OperationException {
        return getDouble(getCapability(2, 4377, 5));
    }

    /**
     * Default y resolution of the scanned image in pixels per inch.
     * @return default scanned image resolution
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getYResolution
     * @see #getCurrentYResolution
     * @see #setYResolution
     */
    public double getDefaultYResolution() throws InvalidStateException, OperationException {
        return getDouble(getCapability(3, 4377, 5));
    }

    /**
     * Reset y resolution of the scanned image in pixels per inch.
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getYResolution
     * @see #getCurrentYResolution
     * @see #getDefaultYResolution
     * @see #setYResolution
     */
    public void resetYResolution() throws InvalidStateException, OperationException {
        resetCapability(4377);
    }

    /**
     * Set y resolution of the scanned image in pixels per inch.
     * @param Yresolution Y resolution of the scanned image
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getYResolution
     * @see #getCurrentYResolution
     * @see #getDefaultYResolution
     * @see #resetYResolution
     */
    public void setYResolution(double Yresolution) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeFix32(Yresolution));
        setCapability(4377, container);
    }

    // CAP_AUTOFEED, TWTY_BOOL
    public boolean[] getAutoFeed() throws InvalidStateException, OperationException {
        return getBooleanArray(getCapability(1, 4103, 65535));
    }

    public boolean getCurrentAutoFeed() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4103, 5));
    }

    public boolean getDefaultAutoFeed() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4103, 5));
    }

    public void resetAutoFeed() throws InvalidStateException, OperationException {
        resetCapability(4103);
    }

    public void setAutoFeed(boolean autoFeed) throws InvalidStateException, OperationException {
        // Booleans are sent as integer items holding 1 or 0.
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, autoFeed ? 1 : 0));
        setCapability(4103, container);
    }

    /**
     * Get the state of the document feeder.
     * @return the state of the document feeder
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentFeederEnabled
     * @see #getDefaultFeederEnabled
     */
    public boolean getFeederEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4098, 5));
    }

    /**
     * Get the state of the document feeder.
     * @return the current state of the document feeder
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getFeederEnabled
     * @see #getDefaultFeederEnabled
     */
    public boolean getCurrentFeederEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4098, 5));
    }

    /**
     * Get the default state of the document feeder.
     * @return the default state of the document feeder
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getFeederEnabled
     * @see #getCurrentFeederEnabled
     */
    public boolean getDefaultFeederEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4098, 5));
    }

    /**
     * Set the state of the document feeder.
     * @param feederEnabled true to enable the feeder, false otherwise
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getFeederEnabled
     */
    public void setFeederEnabled(boolean feederEnabled) throws InvalidStateException, OperationException {
        setCapability(4098, new ValueContainerOneValue(
                new ItemTypeInteger(6, feederEnabled ? 1 : 0)));
    }

    /**
     * Get the state of the document feeder. The feeder can be enabled but not loaded.
     * @return true is the feeder is loaded, false otherwise
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getCurrentFeederLoaded
     * @see #getDefaultFeederLoaded
     */
    public boolean getFeederLoaded() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4099, 5));
    }

    /**
     * Get the state of the document feeder. The feeder can be enabled but not loaded.
     * @return the current state of the document feeder
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getFeederLoaded
     * @see #getDefaultFeederLoaded
     */
    public boolean getCurrentFeederLoaded() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4099, 5));
    }

    /**
     * Get the default state of the document feeder. The feeder can be enabled but not loaded.
     * @return the default state of the feeder
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     * @see #getFeederLoaded
     * @see #getCurrentFeederLoaded
     */
    public boolean getDefaultFeederLoaded() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4099, 5));
    }

    // CAP_CLEARPAGE, TWTY_BOOL
    public boolean getClearPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4104, 5));
    }

    public boolean getCurrentClearPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4104, 5));
    }

    public boolean getDefaultClearPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4104, 5));
    }

    public void resetClearPage() throws InvalidStateException, OperationException {
        resetCapability(4104);
    }

    public void setClearPage(boolean clearPage) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, clearPage ? 1 : 0));
        setCapability(4104, container);
    }

    // CAP_REWINDPAGE, TWTY_BOOL
    public boolean getRewindPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4106, 5));
    }

    public boolean getCurrentRewindPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4106, 5));
    }

    public boolean getDefaultRewindPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4106, 5));
    }

    public void resetRewindPage() throws InvalidStateException, OperationException {
        resetCapability(4106);
    }

    public void setRewindPage(boolean rewindPage) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, rewindPage ? 1 : 0));
        setCapability(4106, container);
    }

    // CAP_FEEDPAGE, TWTY_BOOL
    public boolean getFeedPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4105, 5));
    }

    public boolean getCurrentFeedPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4105, 5));
    }

    public boolean getDefaultFeedPage() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4105, 5));
    }

    public void resetFeedPage() throws InvalidStateException, OperationException {
        resetCapability(4105);
    }

    public void setFeedPage(boolean feedPage) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, feedPage ? 1 : 0));
        setCapability(4105, container);
    }

    // CAP_ALARMS
    public int[] getAlarms() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4120, 3));
    }

    public void setAlarms(int[] alarms) throws InvalidStateException, OperationException {
        // A null or empty array returns without sending anything, so no capability message is
        // issued.
        if(alarms == null || alarms.length == 0) return;

        ValueContainerArray array = new ValueContainerArray();
        for(int i=0; i<alarms.length; i++) {
            // Alarms are pushed in the given order; duplicates are sent as they are.
            array.pushItem(new ItemTypeInteger(4, alarms[i]));
        }
        setCapability(4120, array);
    }

    // CAP_ALARMVOLUME
    public int[] getAlarmVolume() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4121, 65535));
    }

    public int getCurrentAlarmVolume() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4121, 5));
    }

    // ICAP_AUTOMATICBORDERDETECTION, TWTY_BOOL
    public boolean getAutomaticBorderDetection() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4432, 5));
    }

    public boolean getCurrentAutomaticBorderDetection() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4432, 5));
    }

    public boolean getDefaultAutomaticBorderDetection() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4432, 5));
    }

    public void setAutomaticBorderDetection(boolean enabled) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, enabled ? 1 : 0));
        setCapability(4432, container);
    }

    public void resetAutomaticBorderDetection() throws InvalidStateException, OperationException {
        resetCapability(4432);
    }

    // ICAP_AUTOMATICDESKEW, TWTY_BOOL
    public boolean getAutomaticDeskew() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4433, 5));
    }

    public boolean getCurrentAutomaticDeskew() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4433, 5));
    }

    public boolean getDefaultAutomaticDeskew() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4433, 5));
    }

    public void setAutomaticDeskew(boolean enabled) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, enabled ? 1 : 0));
        setCapability(4433, container);
    }

    public void resetAutomaticDeskew() throws InvalidStateException, OperationException {
        resetCapability(4433);
    }

    // ICAP_AUTOMATICROTATE, TWTY_BOOL
    public boolean getAutomaticRotate() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4434, 5));
    }

    public boolean getCurrentAutomaticRotate() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(2, 4434, 5));
    }

    public boolean getDefaultAutomaticRotate() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(3, 4434, 5));
    }

    public void setAutomaticRotate(boolean enabled) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, enabled ? 1 : 0));
        setCapability(4434, container);
    }

    public void resetAutomaticRotate() throws InvalidStateException, OperationException {
        resetCapability(4434);
    }

    // ICAP_FLIPROTATION
    public int getFilpRotation() throws InvalidStateException, OperationException {
        return getInt(getCapability(1, 4406, 5));
    }

    public int getCurrentFilpRotation() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4406, 5));
    }

    public int getDefaultFilpRotation() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4406, 5));
    }

    public void setFilpRotation(int flipRotation) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(4, flipRotation));
        setCapability(4406, container);
    }

    public void resetFilpRotation() throws InvalidStateException, OperationException {
        resetCapability(4406);
    }

    // CAP_AUTOMATICCAPTURE
    //
    // The number of images the source will acquire automatically.
    public int getAutomaticCapture() throws InvalidStateException, OperationException {
        return getInt(getCapability(1, 4122, 5));
    }

    public int getCurrentAutomaticCapture() throws InvalidStateException, OperationException {
        return getInt(getCapability(2, 4122, 5));
    }

    public int getDefaultAutomaticCapture() throws InvalidStateException, OperationException {
        return getInt(getCapability(3, 4122, 5));
    }

    public void setAutomaticCapture(int numberOfImages) throws InvalidStateException, OperationException {
        // The number of images is sent as an integer item built with a different type code than
        // the other integer setters use.
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(2, numberOfImages));
        setCapability(4122, container);
    }

    /**
     * The argument is not used; the capability is reset to the source's default.
     */
    public void resetAutomaticCapture(int numberOfImages) throws InvalidStateException, OperationException {
        resetCapability(4122);
    }

    // CAP_AUTOSCAN, TWTY_BOOL
    public boolean getAutoScan() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4112, 5));
    }

    public void setAutoScan(boolean autoScan) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, autoScan ? 1 : 0));
        setCapability(4112, container);
    }

    // ICAP_BARCODEDETECTIONENABLED, TWTY_BOOL
    public boolean getBarCodeDetectionEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4407, 5));
    }

    public void setBarCodeDetectionEnabled(boolean enableBarCodeDetection) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeInteger(6, enableBarCodeDetection ? 1 : 0));
        setCapability(4407, container);
    }

    public int[] getExtendedCapabilities() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4102, 3));
    }

    public String[] getExtendedCapabilitiessStrings() throws InvalidStateException, OperationException {
        // Same Long[] assumption as getSupportedCapabilitiesStrings: null returns null, and any
        // other shape throws ClassCastException.
        Long[] values = (Long[]) getCapability(1, 4102, 3);
        if(values == null) return null;

        String[] strings = new String[values.length];
        for(int i=0; i<strings.length; i++) {
            strings[i] = Capability.getCapabilityString(values[i].intValue());
        }
        return strings;
    }

    public void setExtendedCapabilities(int[] extendedCaps) throws InvalidStateException, OperationException {
        ValueContainerArray array = new ValueContainerArray();
        // A null array throws NullPointerException here, unlike setAlarms, which checks for null.
        for(int i=0; i<extendedCaps.length; i++) {
            array.pushItem(new ItemTypeInteger(4, extendedCaps[i]));
        }
        setCapability(4102, array);
    }

    // ICAP_GAMMA
    public double getGamma() throws InvalidStateException, OperationException {
        return getDouble(getCapability(1, 4360, 5));
    }

    public void setGamma(double gamma) throws InvalidStateException, OperationException {
        ValueContainer container = new ValueContainerOneValue(
                new ItemTypeFix32(gamma));
        setCapability(4360, container);
    }

    public boolean getDeviceOnline() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4111, 5));
    }

    public String getDeviceDateTime() throws InvalidStateException, OperationException {
        // The raw value is turned into text with toString(). A null result, possible in
        // minimum-exception mode, is returned as null.
        return Objects.toString(getCapability(1, 4127, 5), null);
    }

    public String getAuthor() throws InvalidStateException, OperationException {
        return Objects.toString(getCapability(1, 4096, 5), null);
    }

    public void setAuthor(String author) throws InvalidStateException, OperationException {
        // The string is wrapped with type code 11, and setCaption below uses 12; the two setters
        // must keep their own codes.
        setCapability(4096, new ValueContainerOneValue(
                new ItemTypeString(11, author)));
    }

    public String getCaption() throws InvalidStateException, OperationException {
        return Objects.toString(getCapability(1, 4097, 5), null);
    }

    public void setCaption(String caption) throws InvalidStateException, OperationException {
        setCapability(4097, new ValueContainerOneValue(
                new ItemTypeString(12, caption)));
    }

    public boolean getAutoBright() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4352, 5));
    }

    public void setAutoBright(boolean enableAutoBright) throws InvalidStateException, OperationException {
        setCapability(4352, new ValueContainerOneValue(
                new ItemTypeInteger(6, enableAutoBright ? 1 : 0)));
    }

    public boolean getIndicators() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4107, 5));
    }

    public void setIndicators(boolean useProgressIndicator) throws InvalidStateException, OperationException {
        setCapability(4107, new ValueContainerOneValue(
                new ItemTypeInteger(6, useProgressIndicator ? 1 : 0)));
    }

    public int getClearBuffers() throws InvalidStateException, OperationException {
        return getInt(getCapability(1, 4125, 5));
    }

    public void setClearBuffers(int option) throws InvalidStateException, OperationException {
        setCapability(4125, new ValueContainerOneValue(
                new ItemTypeInteger(4, option)));
    }

    public int[] getMaxBatchBuffers() throws InvalidStateException, OperationException {
        // Passing -1 accepts any container type.
        return getIntArray(getCapability(1, 4126, -1));
    }

    public void setMaxBatchBuffers(int size) throws InvalidStateException, OperationException {
        // The size is sent as an integer item with type code 5, unlike the type code 4 used by
        // most integer setters.
        setCapability(4126, new ValueContainerOneValue(
                new ItemTypeInteger(5, size)));
    }

    public double[] getBrightness() throws InvalidStateException, OperationException {
        return getDoubleArray(getCapability(1, 4353, -1));
    }

    public void setBrightness(double[] values) throws InvalidStateException, OperationException {
        // An explicit null check gives a clear IllegalArgumentException instead of a
        // NullPointerException from values.length.
        if(values == null) throw new IllegalArgumentException("Array values is null.");

        // A one-element array is sent as a one-value container, and any other length as an array
        // container. An empty array therefore sends an empty array container.
        if(values.length == 1) {
            setCapability(4353, new ValueContainerOneValue(
                    new ItemTypeFix32(values[0])));
        } else {
            ValueContainerArray array = new ValueContainerArray();
            for(int i=0; i<values.length; i++) {
                array.pushItem(new ItemTypeFix32(values[i]));
            }
            setCapability(4353, array);
        }
    }

    public double[] getContrast() throws InvalidStateException, OperationException {
        return getDoubleArray(getCapability(1, 4355, -1));
    }

    public void setContrast(double[] values) throws InvalidStateException, OperationException {
        if(values == null) throw new IllegalArgumentException("Array values is null.");

        // Same container choice as setBrightness: one element gives a one-value container,
        // anything else gives an array container.
        if(values.length == 1) {
            setCapability(4355, new ValueContainerOneValue(
                    new ItemTypeFix32(values[0])));
        } else {
            ValueContainerArray array = new ValueContainerArray();
            for(int i=0; i<values.length; i++) {
                array.pushItem(new ItemTypeFix32(values[i]));
            }
            setCapability(4355, array);
        }
    }

    public boolean getPrinterEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4135, -1));
    }

    public void setPrinterEnabled(boolean enable) throws InvalidStateException, OperationException {
        setCapability(4135, new ValueContainerOneValue(
                new ItemTypeInteger(6, enable ? 1 : 0)));
    }

    public double[][] getFrames() throws InvalidStateException, OperationException {
        Object value = getCapability(1, 4372, -1);
        // The frame capability can return a single frame, as one array of doubles, or several
        // frames, as an array of arrays. Both shapes are normalised to a matrix with one row per
        // frame.
        if(value instanceof Double[]) {
            return new double[][]{ getDoubleArray(value) };
        } else if(value instanceof Double[][]) {
            Double[][] doubleMatrix = (Double[][])value;
            double[][] ret = new double[doubleMatrix.length][];
            for(int i=0; i<ret.length; i++) {
                ret[i] = getDoubleArray(doubleMatrix[i]);
            }
            return ret;
        } else {
            // Any other shape, including null, throws even in minimum-exception mode. This differs
            // from the other getters, which return null.
            throw new OperationException("Unexpected return value: " + value);
        }
    }

    public double[] getCurrentFrame() throws InvalidStateException, OperationException {
        // The whole capability is read with message type 1. A value with several frames is not a
        // Double or Double[], so it gives null here.
        return getDoubleArray(getCapability(1, 4372, -1));
    }

    public void setFrames(double[][] multipleFrames) throws InvalidStateException, OperationException {
        if(multipleFrames == null) throw new IllegalArgumentException("Argument is null. ");

        // A single frame is sent as a one-value container and several frames as an array
        // container. Each row must hold at least four values, read as indexes 0 to 3; a shorter
        // row throws ArrayIndexOutOfBoundsException.
        if(multipleFrames.length == 1) {
            setCapability(4372, new ValueContainerOneValue(
                    new ItemTypeFrame(
                            multipleFrames[0][0],
                            multipleFrames[0][1],
                            multipleFrames[0][2],
                            multipleFrames[0][3]
                    )));
        } else {
            ValueContainerArray array = new ValueContainerArray();
            for(int i=0; i<multipleFrames.length; i++) {
                array.pushItem(new ItemTypeFrame(
                        multipleFrames[i][0],
                        multipleFrames[i][1],
                        multipleFrames[i][2],
                        multipleFrames[i][3]
                ));
            }
            setCapability(4372, array);
        }
    }

    public void setFrames(double[] singleFrame) throws InvalidStateException, OperationException {
        if(singleFrame == null) throw new IllegalArgumentException("Argument is null. ");
        // A single frame is wrapped as a one-row matrix, so it takes the one-value branch of
        // setFrames(double[][]).
        setFrames(new double[][]{ singleFrame });
    }

    /**
     * The int conversion gives -999 when the value is not a single Long.
     */
    public int getMaxFrames() throws InvalidStateException, OperationException {
        return getInt(getCapability(1, 4378, -1));
    }

    public void setMaxFrames(int max) throws InvalidStateException, OperationException {
        setCapability(4378, new ValueContainerOneValue(
                new ItemTypeInteger(4, max)));
    }

    public int[] getSupportedSizes() throws InvalidStateException, OperationException {
        return getIntArray(getCapability(1, 4386, -1));
    }

    public void setSupportedSizes(int[] sizes) throws InvalidStateException, OperationException {
        ValueContainerArray array = new ValueContainerArray();
        // A null sizes array throws NullPointerException.
        for(int i=0; i<sizes.length; i++) {
            array.pushItem(new ItemTypeInteger(4, sizes[i]));
        }
        setCapability(4386, array);
    }

    public boolean getPatchCodeDetectionEnabled() throws InvalidStateException, OperationException {
        return getBoolean(getCapability(1, 4415, -1));
    }

    public void setPatchCodeDetectionEnabled(boolean enable) throws InvalidStateException, OperationException {
        setCapability(4415, new ValueContainerOneValue(
                new ItemTypeInteger(6, enable ? 1 : 0)));
    }

    /**
     * Converts a raw capability value to a boolean, treating any non-Long as false.
     */
    public static boolean getBoolean(Object o) {
        if(o == null) return false;
        if(o instanceof Long) {
            // Any non-zero value counts as true. Null and non-Long values give false, so
            // "unsupported" and "false" look the same.
            return ((Long)o).intValue() != 0 ? true : false;
        } else {
            return false;
        }
    }

    /**
     * Converts a raw capability value, single or array, to booleans, keeping the element order.
     */
    public static boolean[] getBooleanArray(Object o) {
        if(o == null) return null;
        if(o instanceof Long) {
            // A single value is wrapped as a one-element array, so callers always get an array or
            // null.
            return new boolean[] { ((Long)o).intValue() != 0 };
        } else if(o instanceof Long[]) {
            Long[] longs = (Long[])o;
            boolean[] bools = new boolean[longs.length];
            for(int i=0; i<bools.length; i++) {
                // A null element inside the array would throw NullPointerException here.
                bools[i] = longs[i].intValue() != 0;
            }
            return bools;
        } else {
            return null;
        }
    }

    /**
     * Converts a raw capability value to an int, falling back to INVALID_NUMBER.
     */
    public static int getInt(Object o) {
        // Both null and a non-Long value map to INVALID_NUMBER (-999). Callers cannot tell an
        // unsupported capability from a real value of -999.
        if(o == null) return INVALID_NUMBER;
        if(o instanceof Long) {
            // The long is narrowed to int. For example, 4294967295L becomes -1, which the
            // transfer-count getters read as "scan all".
            return  ((Long)o).intValue();
        } else {
            return INVALID_NUMBER;
        }
    }

    /**
     * Converts a raw capability value, single or array, to ints; unknown shapes give null.
     */
    public static int[] getIntArray(Object o) {
        if(o == null) return null;
        if(o instanceof Long) {
            // A single value becomes a one-element array. Each element is narrowed from long to
            // int, exactly as getInt does.
            return new int[] { ((Long)o).intValue() };
        } else if(o instanceof Long[]) {
            Long[] longs = (Long[])o;
            int[] ints = new int[longs.length];
            for(int i=0; i<ints.length; i++) {
                ints[i] = longs[i].intValue();
            }
            return ints;
        } else {
            return null;
        }
    }

    /**
     * Converts a raw capability value to a double, falling back to INVALID_NUMBER.
     */
    public static double getDouble(Object o) {
        // Only a Double is accepted. A Long from the source gives INVALID_NUMBER even when a value
        // is present.
        if(o == null) return INVALID_NUMBER;
        if(o instanceof Double) {
            return ((Double)o).doubleValue();
        } else {
            return INVALID_NUMBER;
        }
    }

    /**
     * Converts a raw capability value, single or array, to doubles; unknown shapes give null.
     */
    public static double[] getDoubleArray(Object o) {
        if(o == null) return null;
        // A single Double is wrapped as a one-element array; other shapes, such as Long, give
        // null.
        if(o instanceof Double) {
            return new double[] { ((Double)o).doubleValue() };
        } else if(o instanceof Double[]) {
            Double[] doubles = (Double[])o;
            double[] ds = new double[doubles.length];
            for(int i=0; i<ds.length; i++) {
                ds[i] = doubles[i].doubleValue();
            }
            return ds;
        } else {
            return null;
        }
    }

    /**
     * Query a capability of the source.
     * @param mesgType 1 to get, 2 to get the current value, 3 to get the default value, 7 to reset
     * @param capabilityCode the capability code
     * @param expectedContainerType the container type expected; 65535, 255 and -1 accept any type
     * @return the value of the capability, or null if none is available
     * @throws InvalidStateException if the source is in an invalid state
     * @throws OperationException if the operation on the source fails
     */
    public Object getCapability(int mesgType, int capabilityCode, int expectedContainerType) throws InvalidStateException, OperationException {
        // Capability negotiation needs the source in state 4 exactly. This check runs before any
        // message is sent, so the state check fails first.
        Control.assertState(this, 4);

        Capability capability = new Capability(capabilityCode);
        // The message type picks the get (1), get current (2), get default (3) or reset (7)
        // operation, as the Javadoc above describes.
        OperationResult ret = Control.CapabilityMsg(mesgType, capability);

        // In minimum-exception mode a null result does not throw here. It falls through to the
        // check below and ends up returning null.
        if(ret == null && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new OperationException("Operation failed.");
        }

        // A container is returned when the call succeeded with one, or whenever minimum-exception
        // mode is on; in that mode a failed or empty result comes back as null instead of an
        // exception, so every caller must handle null.
        if(ret != null && ret.isSuccessful() && ret.getContainer() != null || exceptionLevel <= EXCEPTION_THROW_MINIMUM) {
            if(ret != null && ret.getContainer()!= null) {
                int containerType = ret.getContainer().getContainerType();
                // The values 0xFFFF (65535), 0xFF (255) and -1 accept any container type. Any
                // other value must match the returned type exactly, or an OperationException is
                // thrown even in minimum-exception mode.
                if(expectedContainerType != 0xFFFF && expectedContainerType != 0xFF && expectedContainerType != -1
                        && containerType != expectedContainerType) {
                    throw new OperationException("Operation failed: Unexpected container type. Expected: " + expectedContainerType
                            + ", actual: " + containerType + " for cap " + capabilityCode);
                }
                return ret.getContainer().getObject();
            } else {
                return null;
            }
        } else {
            // This is reached only outside minimum-exception mode, when the result is unsuccessful
            // or has no container.
            throw new OperationException("Operation failed: " + ret);
        }
    }

    public void resetCapability(int capabilityCode) throws InvalidStateException, OperationException {
        Control.assertState(this, 4);

        Capability capability = new Capability(capabilityCode);
        OperationResult ret = Control.CapabilityMsgReset(capability);

        // Reset and set share one rule. In minimum-exception mode, both a null result and an
        // unsuccessful result are ignored silently, so the caller cannot tell that the change was
        // not applied.
        if(ret == null && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new OperationException("Operation failed.");
        }

        // An unsuccessful result throws only when exceptions are enabled.
        if(ret != null && ! ret.isSuccessful() && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new OperationException("Operation failed: " + ret);
        }
    }

    public void setCapability(int capabilityCode, ValueContainer container) throws InvalidStateException, OperationException {
        // Setting a capability also needs state 4 exactly, so the source must be open but not yet
        // acquiring.
        Control.assertState(this, 4);

        Capability capability = new Capability(capabilityCode);
        // The container must be attached before the message is sent; the low-level call reads the
        // value from the capability itself.
        capability.setContainer(container);

        OperationResult ret = Control.CapabilityMsgSet(capability);

        if(ret == null && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new OperationException("Operation failed.");
        }

        // A non-null but unsuccessful result is only reported when minimum-exception mode is off.
        if(ret != null && ! ret.isSuccessful() && exceptionLevel > EXCEPTION_THROW_MINIMUM) {
            throw new OperationException("Operation failed: " + ret);
        }
    }

}
