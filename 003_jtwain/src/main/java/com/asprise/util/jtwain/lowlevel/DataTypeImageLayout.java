/*
 * Groups a frame with the document, page and frame numbers it belongs to, as a holder with getters
 * and setters. Unlike the other holders, it does not extend DataType.
 */
package com.asprise.util.jtwain.lowlevel;

public class DataTypeImageLayout {
    /**
     * The fields have package access, so classes in this package can read or write them without
     * the accessors. The frame may be null.
     */
    ItemTypeFrame frame;

    int documentNumber;

    int pageNumber;

    int frameNumber;

    public DataTypeImageLayout(){}

    public DataTypeImageLayout(ItemTypeFrame frame, int documentNumber, int pageNumber, int frameNumber) {
        this.frame = frame;
        this.documentNumber = documentNumber;
        this.pageNumber = pageNumber;
        this.frameNumber = frameNumber;
    }

    public int getDocumentNumber() {
        return documentNumber;
    }

    public ItemTypeFrame getFrame() {
        return frame;
    }

    public int getFrameNumber() {
        return frameNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setDocumentNumber(int documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setFrame(ItemTypeFrame frame) {
        this.frame = frame;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

}
