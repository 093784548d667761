/*
 * Holds one capability request, made of an integer capability code and a ValueContainer that
 * carries its value, and turns capability codes into readable names. A caller builds one with the
 * static factory or a constructor, sets or swaps the code and container through the setters, and
 * reads them back with the getters. getContainerType lets the caller check the container's type
 * before reading the value. toString prints the code and the container. The static
 * getCapabilityString maps a code to the name of the matching JTwainConstants constant, and
 * returns "Unknown" when none matches. Neither field is validated.
 */
package com.asprise.util.jtwain.lowlevel;

import com.asprise.util.jtwain.JTwainConstants;

/**
 * The data structure for capability operations (TWAIN DG_CONTROL/DAT_CAPABILITY operation triplet.)
 * 
 * @see OneValueContainer
 * @see RangeContainer
 * @see EnumerationContainer
 * 
 */
public class Capability implements JTwainConstants {
    
    /** The capability code. Refer to {@link JTwainConstants} for a list of commonly used capabilities. */
    private int capabilityCode;
    
    /** The container that carries the capability value. */
    private ValueContainer container;
    
    /**
     * Static factory that gives the same result as the one-argument constructor. The new object
     * has the given code and a null container, so getContainerType takes its null branch until
     * setContainer is called.
     */
    public static Capability newInstance(int twainCapability) {
        return new Capability(twainCapability);
    }

    /**
     * Constructs an empty object. TWAIN core requires to set a proper 
     * capability code to the aforementioned object before use.
     */
    public Capability() {}
    
    /**
     * Constructs an object with capability set.
     * 
     * @param capabilityCode the TWAIN capability.
     */
    public Capability(int capabilityCode) {
        // Goes through the setter, so construction and later updates store the code the same way.
        setCapabilityCode(capabilityCode);
    }
    
    /**
     * Constructs an object with capability set.
     * 
     * @param capabilityCode the TWAIN capability.
     * @param container the container that carries the capability value.
     */
    public Capability(int capabilityCode, ValueContainer container) {
        // The container may be null here. Nothing is checked, and getContainerType then returns
        // its null-container value.
        setCapabilityCode(capabilityCode);
        setContainer(container);
    }

    /**
     * Retrieves the capability code associated with this data structure.
     *  
     * @return the capability code associated with this data structure.
     */
    public int getCapabilityCode() {
        // Returns the stored code. It is 0 when the no-argument constructor was used and no code
        // has been set since.
        return capabilityCode;
    }

    /**
     * Retrieves the container that carries the capability value.
     *  
     * @return the container that carries the capability value.
     */
    public ValueContainer getContainer() {
        // Returns the same reference passed to setContainer or the constructor, or null if none
        // was ever set.
        return container;
    }

    /**
     * Sets the capability associated with this operation.
     * 
     * @param code specify the capability code. 
     */
    public void setCapabilityCode(int code) {
        // Any int is accepted. A code that matches no constant is still stored here, and
        // getCapabilityString reports it as "Unknown".
        this.capabilityCode = code;
    }

    /**
     * Sets the container that carries the capability value.
     *  
     * @param container the container that carries the capability value.
     */
    public void setContainer(ValueContainer container) {
        // Overwrites the previous reference. Passing null sends getContainerType back to its
        // null-container value.
        this.container = container;
    }

    /**
     * Retrieves the container type. This could be used as an indicator to determine the container type before getting the value.
     *   
     * @return the container type. If null container is found, returns 65535.
     * @see #getContainer() 
     * @see ValueContainer#getContainerType()
     */
    public int getContainerType() {
        // The null test must come first, because calling getContainerType on a missing container
        // would throw a NullPointerException.
        if (container == null) {
            return 65535;
        } else {
            // Delegates to the container, so the reported type is whatever that container's class
            // returns.
            return container.getContainerType();
        }
    }
    
    /**
     * Retrieves a string representation with the most useful information.
     * 
     * @return a string representation with the most useful information.
     */
    public String toString() {
        // One buffer collects a header line, a code line and a container line in that order.
        StringBuffer sb = new StringBuffer();
        sb.append("Capability: \n");
        // The code is printed as a decimal number, not as its name. Pass it to getCapabilityString
        // to get the readable form.
        sb.append(new StringBuffer("Capability code:\t" ).append(capabilityCode).append("\n"));
        // StringBuffer.append(Object) writes "null" for a missing container and otherwise the
        // container's toString. No trailing newline follows.
        sb.append(new StringBuffer("Container:\t" ).append(getContainer()));
        return sb.toString();
    }

    /**
     * Reverse lookup from a capability code to the name of its constant, for messages and logs.
     * For example, passing CAP_XFERCOUNT returns "CAP_XFERCOUNT", while a code with no case
     * returns "Unknown". Only the codes listed below are recognised.
     */
    public static String getCapabilityString(int code) {
        // The initial null is never returned, because every case and the default assign a name
        // before the switch ends.
        String name = null;
        // Java requires constant case labels with distinct values, so every constant listed here
        // must have a different value or the class will not compile. To add a name, add a case
        // that assigns it and then breaks.
        switch (code) {
        
        // Only this exact value maps to the name. Codes above it are not treated as custom and go
        // to the default.
        case CAP_CUSTOMBASE:
            name = "CAP_CUSTOMBASE";
            break;


        // Each case assigns its name and then breaks. Without the break, control would fall into
        // the next case and overwrite the name.
        case CAP_XFERCOUNT:
            name = "CAP_XFERCOUNT";
            break;
            // Image Data Sources -- capabilities  
        case ICAP_COMPRESSION:
            // These ICAP_ names sit among the CAP_ cases. Case order has no effect on the result,
            // since each value matches exactly one label.
            name = "ICAP_COMPRESSION";
            break;
        case ICAP_PIXELTYPE:
            name = "ICAP_PIXELTYPE";
            break;
        case ICAP_UNITS:
            name = "ICAP_UNITS";
            break;
        case ICAP_XFERMECH:
            name = "ICAP_XFERMECH";
            break;
        case CAP_AUTHOR:
            name = "CAP_AUTHOR";
            break;
        case CAP_CAPTION:
            name = "CAP_CAPTION";
            break;
        case CAP_FEEDERENABLED:
            name = "CAP_FEEDERENABLED";
            break;
        case CAP_FEEDERLOADED:
            name = "CAP_FEEDERLOADED";
            break;
        case CAP_TIMEDATE:
            name = "CAP_TIMEDATE";
            break;
        case CAP_SUPPORTEDCAPS:
            name = "CAP_SUPPORTEDCAPS";
            break;
        case CAP_EXTENDEDCAPS:
            name = "CAP_EXTENDEDCAPS";
            break;
        case CAP_AUTOFEED:
            name = "CAP_AUTOFEED";
            break;
        case CAP_CLEARPAGE:
            name = "CAP_CLEARPAGE";
            break;
        case CAP_FEEDPAGE:
            name = "CAP_FEEDPAGE";
            break;
        case CAP_REWINDPAGE:
            name = "CAP_REWINDPAGE";
            break;
        case CAP_INDICATORS:
            name = "CAP_INDICATORS";
            break;
        case CAP_SUPPORTEDCAPSEXT:
            name = "CAP_SUPPORTEDCAPSEXT";
            break;
        case CAP_PAPERDETECTABLE:
            name = "CAP_PAPERDETECTABLE";
            break;
        case CAP_UICONTROLLABLE:
            name = "CAP_UICONTROLLABLE";
            break;
        case CAP_DEVICEONLINE:
            name = "CAP_DEVICEONLINE";
            break;
        case CAP_AUTOSCAN:
            name = "CAP_AUTOSCAN";
            break;
        case CAP_THUMBNAILSENABLED:
            name = "CAP_THUMBNAILSENABLED";
            break;
        case CAP_DUPLEX:
            name = "CAP_DUPLEX";
            break;
        case CAP_DUPLEXENABLED:
            name = "CAP_DUPLEXENABLED";
            break;
        case CAP_ENABLEDSUIONLY:
            name = "CAP_ENABLEDSUIONLY";
            break;
        case CAP_CUSTOMDSDATA:
            name = "CAP_CUSTOMDSDATA";
            break;
        case CAP_ENDORSER:
            name = "CAP_ENDORSER";
            break;
        case CAP_JOBCONTROL:
            name = "CAP_JOBCONTROL";
            break;
        case CAP_ALARMS:
            name = "CAP_ALARMS";
            break;
        case CAP_ALARMVOLUME:
            name = "CAP_ALARMVOLUME";
            break;
        case CAP_AUTOMATICCAPTURE:
            name = "CAP_AUTOMATICCAPTURE";
            break;
        case CAP_TIMEBEFOREFIRSTCAPTURE:
            name = "CAP_TIMEBEFOREFIRSTCAPTURE";
            break;
        case CAP_TIMEBETWEENCAPTURES:
            name = "CAP_TIMEBETWEENCAPTURES";
            break;
        case CAP_CLEARBUFFERS:
            name = "CAP_CLEARBUFFERS";
            break;
        case CAP_MAXBATCHBUFFERS:
            name = "CAP_MAXBATCHBUFFERS";
            break;
        case CAP_DEVICETIMEDATE:
            name = "CAP_DEVICETIMEDATE";
            break;

        // Like every case here, matched by exact value only. Ranges and bit combinations are not
        // recognised.
        case CAP_POWERSUPPLY:
            name = "CAP_POWERSUPPLY";
            break;
        case CAP_CAMERAPREVIEWUI:
            name = "CAP_CAMERAPREVIEWUI";
            break;
        case CAP_DEVICEEVENT:
            name = "CAP_DEVICEEVENT";
            break;
        case CAP_SERIALNUMBER:
            name = "CAP_SERIALNUMBER";
            break;
        case CAP_PRINTER:
            name = "CAP_PRINTER";
            break;
        case CAP_PRINTERENABLED:
            name = "CAP_PRINTERENABLED";
            break;
        case CAP_PRINTERINDEX:
            name = "CAP_PRINTERINDEX";
            break;
        case CAP_PRINTERMODE:
            name = "CAP_PRINTERMODE";
            break;
        case CAP_PRINTERSTRING:
            name = "CAP_PRINTERSTRING";
            break;
        case CAP_PRINTERSUFFIX:
            name = "CAP_PRINTERSUFFIX";
            break;
        case CAP_LANGUAGE:
            name = "CAP_LANGUAGE";
            break;
        case CAP_FEEDERALIGNMENT:
            name = "CAP_FEEDERALIGNMENT";
            break;
        case CAP_FEEDERORDER:
            name = "CAP_FEEDERORDER";
            break;
        case CAP_REACQUIREALLOWED:
            name = "CAP_REACQUIREALLOWED";
            break;

        // Battery names follow the device cases. Moving a case to another group changes no result.
        case CAP_BATTERYMINUTES:
            name = "CAP_BATTERYMINUTES";
            break;
        case CAP_BATTERYPERCENTAGE:
            name = "CAP_BATTERYPERCENTAGE";
            break;

            // Image Data Sources -- capabilities  
        case ICAP_AUTOBRIGHT:
            // Image capability names continue here. Each name string is the constant's identifier,
            // spelled out by hand.
            name = "ICAP_AUTOBRIGHT";
            break;
        case ICAP_BRIGHTNESS:
            name = "ICAP_BRIGHTNESS";
            break;
        case ICAP_CONTRAST:
            name = "ICAP_CONTRAST";
            break;
        case ICAP_CUSTHALFTONE:
            name = "ICAP_CUSTHALFTONE";
            break;
        case ICAP_EXPOSURETIME:
            name = "ICAP_EXPOSURETIME";
            break;
        case ICAP_FILTER:
            name = "ICAP_FILTER";
            break;
        case ICAP_FLASHUSED:
            name = "ICAP_FLASHUSED";
            break;
        case ICAP_GAMMA:
            name = "ICAP_GAMMA";
            break;
        case ICAP_HALFTONES:
            name = "ICAP_HALFTONES";
            break;
        case ICAP_HIGHLIGHT:
            name = "ICAP_HIGHLIGHT";
            break;
        case ICAP_IMAGEFILEFORMAT:
            name = "ICAP_IMAGEFILEFORMAT";
            break;
        case ICAP_LAMPSTATE:
            name = "ICAP_LAMPSTATE";
            break;
        case ICAP_LIGHTSOURCE:
            name = "ICAP_LIGHTSOURCE";
            break;
        case ICAP_ORIENTATION:
            name = "ICAP_ORIENTATION";
            break;
        case ICAP_PHYSICALWIDTH:
            name = "ICAP_PHYSICALWIDTH";
            break;
        case ICAP_PHYSICALHEIGHT:
            name = "ICAP_PHYSICALHEIGHT";
            break;
        case ICAP_SHADOW:
            name = "ICAP_SHADOW";
            break;
        case ICAP_FRAMES:
            name = "ICAP_FRAMES";
            break;
        case ICAP_XNATIVERESOLUTION:
            name = "ICAP_XNATIVERESOLUTION";
            break;
        case ICAP_YNATIVERESOLUTION:
            name = "ICAP_YNATIVERESOLUTION";
            break;
        case ICAP_XRESOLUTION:
            name = "ICAP_XRESOLUTION";
            break;
        case ICAP_YRESOLUTION:
            name = "ICAP_YRESOLUTION";
            break;
        case ICAP_MAXFRAMES:
            name = "ICAP_MAXFRAMES";
            break;
        case ICAP_TILES:
            name = "ICAP_TILES";
            break;
        case ICAP_BITORDER:
            name = "ICAP_BITORDER";
            break;
        case ICAP_CCITTKFACTOR:
            name = "ICAP_CCITTKFACTOR";
            break;
        case ICAP_LIGHTPATH:
            name = "ICAP_LIGHTPATH";
            break;
        case ICAP_PIXELFLAVOR:
            name = "ICAP_PIXELFLAVOR";
            break;
        case ICAP_PLANARCHUNKY:
            name = "ICAP_PLANARCHUNKY";
            break;
        case ICAP_ROTATION:
            name = "ICAP_ROTATION";
            break;
        case ICAP_SUPPORTEDSIZES:
            name = "ICAP_SUPPORTEDSIZES";
            break;
        case ICAP_THRESHOLD:
            name = "ICAP_THRESHOLD";
            break;
        case ICAP_XSCALING:
            name = "ICAP_XSCALING";
            break;
        case ICAP_YSCALING:
            name = "ICAP_YSCALING";
            break;
        case ICAP_BITORDERCODES:
            name = "ICAP_BITORDERCODES";
            break;
        case ICAP_PIXELFLAVORCODES:
            name = "ICAP_PIXELFLAVORCODES";
            break;
        case ICAP_JPEGPIXELTYPE:
            name = "ICAP_JPEGPIXELTYPE";
            break;

        // Each string is written out by hand, so it must be kept in step if the constant is
        // renamed.
        case ICAP_TIMEFILL:
            name = "ICAP_TIMEFILL";
            break;
        case ICAP_BITDEPTH:
            name = "ICAP_BITDEPTH";
            break;
        case ICAP_BITDEPTHREDUCTION:
            name = "ICAP_BITDEPTHREDUCTION";
            break;
        case ICAP_UNDEFINEDIMAGESIZE:
            name = "ICAP_UNDEFINEDIMAGESIZE";
            break;

        // Same pattern: assign the name string, then break so the next case is not reached.
        case ICAP_IMAGEDATASET:
            name = "ICAP_IMAGEDATASET";
            break;
        case ICAP_EXTIMAGEINFO:
            name = "ICAP_EXTIMAGEINFO";
            break;
        case ICAP_MINIMUMHEIGHT:
            name = "ICAP_MINIMUMHEIGHT";
            break;
        case ICAP_MINIMUMWIDTH:
            name = "ICAP_MINIMUMWIDTH";
            break;

        // Barcode and patch-code names follow. Every one of them needs its own case to be
        // recognised.
        case ICAP_FLIPROTATION:
            name = "ICAP_FLIPROTATION";
            break;
        case ICAP_BARCODEDETECTIONENABLED:
            name = "ICAP_BARCODEDETECTIONENABLED";
            break;
        case ICAP_SUPPORTEDBARCODETYPES:
            name = "ICAP_SUPPORTEDBARCODETYPES";
            break;
        case ICAP_BARCODEMAXSEARCHPRIORITIES:
            name = "ICAP_BARCODEMAXSEARCHPRIORITIES";
            break;
        case ICAP_BARCODESEARCHPRIORITIES:
            name = "ICAP_BARCODESEARCHPRIORITIES";
            break;
        case ICAP_BARCODESEARCHMODE:
            name = "ICAP_BARCODESEARCHMODE";
            break;
        case ICAP_BARCODEMAXRETRIES:
            name = "ICAP_BARCODEMAXRETRIES";
            break;
        case ICAP_BARCODETIMEOUT:
            name = "ICAP_BARCODETIMEOUT";
            break;
        case ICAP_ZOOMFACTOR:
            name = "ICAP_ZOOMFACTOR";
            break;
        case ICAP_PATCHCODEDETECTIONENABLED:
            name = "ICAP_PATCHCODEDETECTIONENABLED";
            break;
        case ICAP_SUPPORTEDPATCHCODETYPES:
            name = "ICAP_SUPPORTEDPATCHCODETYPES";
            break;
        case ICAP_PATCHCODEMAXSEARCHPRIORITIES:
            name = "ICAP_PATCHCODEMAXSEARCHPRIORITIES";
            break;
        case ICAP_PATCHCODESEARCHPRIORITIES:
            name = "ICAP_PATCHCODESEARCHPRIORITIES";
            break;
        case ICAP_PATCHCODESEARCHMODE:
            name = "ICAP_PATCHCODESEARCHMODE";
            break;
        case ICAP_PATCHCODEMAXRETRIES:
            name = "ICAP_PATCHCODEMAXRETRIES";
            break;
        case ICAP_PATCHCODETIMEOUT:
            name = "ICAP_PATCHCODETIMEOUT";
            break;
        case ICAP_FLASHUSED2:
            name = "ICAP_FLASHUSED2";
            break;
        case ICAP_IMAGEFILTER:
            name = "ICAP_IMAGEFILTER";
            break;
        case ICAP_NOISEFILTER:
            name = "ICAP_NOISEFILTER";
            break;
        case ICAP_OVERSCAN:
            name = "ICAP_OVERSCAN";
            break;
        case ICAP_AUTOMATICBORDERDETECTION:
            name = "ICAP_AUTOMATICBORDERDETECTION";
            break;
        case ICAP_AUTOMATICDESKEW:
            name = "ICAP_AUTOMATICDESKEW";
            break;
        case ICAP_AUTOMATICROTATE:
            name = "ICAP_AUTOMATICROTATE";
            break;
        case ICAP_JPEGQUALITY:
            name = "ICAP_JPEGQUALITY";
            break;

            // Audio Data Sources -- capabilities
        case ACAP_AUDIOFILEFORMAT:
            // The audio names are the last named group. Any other code falls to the default below.
            name = "ACAP_AUDIOFILEFORMAT";
            break;
        case ACAP_XFERMECH:
            name = "ACAP_XFERMECH";
            break;
        // Reached for any code without a case, including custom codes above CAP_CUSTOMBASE and
        // negative numbers.
        default:
            name = "Unknown";
        }
        // Never null, so callers can concatenate or compare the result without a null check.
        return name;
    }

}
