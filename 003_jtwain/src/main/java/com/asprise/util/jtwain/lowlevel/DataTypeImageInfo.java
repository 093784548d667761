/*
 * Holds the description of one image: x and y resolution as doubles, width and height, samples per
 * pixel, a per-sample bit-depth array, a planar flag, and pixel type and compression codes. It is
 * a plain holder, filled by the nine-argument constructor or by setters and read through getters,
 * with toString producing a labelled dump. No value is checked or derived, so the ints stay 0 and
 * the array stays null until set.
 */
package com.asprise.util.jtwain.lowlevel;

public class DataTypeImageInfo extends DataType {
    private double xResolution;

    private double yResolution;

    private int imageWidth;

    private int imageHeight;

    private int smaplesPerPixel;

    private int[] bitsPerSample;

    private boolean isPlanar;

    private int pixelType;

    private int compression;

    public DataTypeImageInfo(){}

    public DataTypeImageInfo(
        double xResolution,
        double yResolution,
        int imageWidth,
        int imageHeight,
        int samplesPerPixel,
        int[] bitsPerSample,
        boolean isPlanar,
        int pixelType,
        int compression) {
        this.xResolution = xResolution;
        this.yResolution = yResolution;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        // The parameter samplesPerPixel is stored in the field smaplesPerPixel, which the getter
        // and setter of the same spelling expose.
        this.smaplesPerPixel = samplesPerPixel;
        // The array is stored by reference, not copied, so later changes to the caller's array
        // show up here.
        this.bitsPerSample = bitsPerSample;
        this.isPlanar = isPlanar;
        this.pixelType = pixelType;
        this.compression = compression; 
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("Image Info: \n");
        sb.append(new StringBuffer(" +- X Resolution: \t").append(xResolution).toString());
        sb.append(new StringBuffer(" +- Y Resolution: \t").append(yResolution).toString());
        sb.append(new StringBuffer(" +- Image Width: \t").append(imageWidth).toString());
        sb.append(new StringBuffer(" +- Image Height: \t").append(imageHeight).toString());
        sb.append(new StringBuffer(" +- Samples Per Pixel: \t").append(smaplesPerPixel).toString());
        sb.append(" +- Bits Pers Sample: \t");
        // A null array prints only the label and the newline. Otherwise each entry is bracketed,
        // so {8, 8, 8} gives "[8] [8] [8] ".
        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; i++) {
                sb.append(new StringBuffer("[").append(bitsPerSample[i]).append("] ").toString());
            }
        }
        sb.append("\n");
        sb.append(new StringBuffer(" +- Planar: \t").append(isPlanar).toString());
        sb.append(new StringBuffer(" +- Pixel Type: \t").append(pixelType).toString());
        sb.append(new StringBuffer(" +- Compression: \t").append(compression).toString());

        return sb.toString();
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's state.
     */
    public int[] getBitsPerSample() {
        return bitsPerSample;
    }

    public int getCompression() {
        return compression;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    /**
     * The field, this getter and setPlanar all refer to the same flag despite their different
     * names.
     */
    public boolean isPlanar() {
        return isPlanar;
    }

    public int getPixelType() {
        return pixelType;
    }

    public int getSmaplesPerPixel() {
        return smaplesPerPixel;
    }

    public double getXResolution() {
        return xResolution;
    }

    public double getYResolution() {
        return yResolution;
    }

    public void setBitsPerSample(int[] bitsPerSample) {
        this.bitsPerSample = bitsPerSample;
    }

    public void setCompression(int compression) {
        this.compression = compression;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setPlanar(boolean planar) {
        this.isPlanar = planar;
    }

    public void setPixelType(int pixelType) {
        this.pixelType = pixelType;
    }

    public void setSmaplesPerPixel(int smaplesPerPixel) {
        this.smaplesPerPixel = smaplesPerPixel;
    }

    public void setXResolution(double xResolution) {
        this.xResolution = xResolution;
    }

    public void setYResolution(double yResolution) {
        this.yResolution = yResolution;
    }

}
