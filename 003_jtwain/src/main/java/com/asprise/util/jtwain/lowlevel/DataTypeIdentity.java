/*
 * Carries a data source's identity: a numeric id, a DataTypeVersion, the protocol major and minor
 * numbers, a supported-groups int and three descriptive strings. It is a plain holder, filled
 * either by the eight-argument constructor or by the no-argument constructor plus setters, and
 * read through getters. toString lays the values out as a multi-line report. Nothing is validated,
 * so unset ints read 0 and unset references read null.
 */
package com.asprise.util.jtwain.lowlevel;

public class DataTypeIdentity extends DataType {
    private int id;

    private DataTypeVersion version;

    private int protocolMajor;

    private int protocolMinor;

    private int supportedGroups;

    private String manufacturer;

    private String productFamily;

    private String productName;

    public DataTypeIdentity(){}

    /**
     * Takes every field at once. The version object is stored by reference, so it is shared with
     * the caller.
     */
    public DataTypeIdentity(
        int id,
        DataTypeVersion version,
        int protocolMajor,
        int protocolMinor,
        int supportedGroups,
        String manufacturer,
        String productFamily,
        String productName) {
        this.id = id;
        this.version = version;
        this.protocolMajor = protocolMajor;
        this.protocolMinor = protocolMinor;
        // The fields are assigned in a different order from the parameters. What matters is that
        // callers pass manufacturer, productFamily and productName in parameter order, because
        // swapping two String arguments still compiles.
        this.productFamily = productFamily; 
        this.productName = productName;
        this.manufacturer = manufacturer;
        this.supportedGroups = supportedGroups; 
    }

    /**
     * Every line ends with a newline. The version line uses DataTypeVersion.toString, so major 1,
     * minor 9, country 1 and language 2 print as "1.9 [1-2]", and a null version prints "null".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append(new StringBuffer("Data Source Identity: [ID = ").append(id).append(" ]\n").toString());
        sb.append(new StringBuffer(" +- Version: \t" ).append(version).append("\n").toString());
        // The protocol version is joined as major.minor, so 2 and 1 give "2.1".
        sb.append(new StringBuffer(" +- Protocol Version: \t" ).append(protocolMajor).append(".").append(protocolMinor).append("\n").toString());
        sb.append(new StringBuffer(" +- Supported Groups: \t" ).append(supportedGroups).append("\n").toString());
        sb.append(new StringBuffer(" +- Manufacturer: \t" ).append(manufacturer).append("\n").toString());
        sb.append(new StringBuffer(" +- Product Family: \t" ).append(productFamily).append("\n").toString());
        sb.append(new StringBuffer(" +- Product Name: \t" ).append(productName).append("\n").toString());
        
        return sb.toString();
    } 
    
    public int getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getProductFamily() {
        return productFamily;
    }

    public String getProductName() {
        return productName;
    }

    public int getProtocolMajor() {
        return protocolMajor;
    }

    public int getProtocolMinor() {
        return protocolMinor;
    }

    public int getSupportedGroups() {
        return supportedGroups;
    }

    public DataTypeVersion getVersion() {
        return version;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProductFamily(String productFamily) {
        this.productFamily = productFamily;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProtocolMajor(int protocolMajor) {
        this.protocolMajor = protocolMajor;
    }

    public void setProtocolMinor(int protocolMinor) {
        this.protocolMinor = protocolMinor;
    }

    public void setSupportedGroups(int supportedGroups) {
        this.supportedGroups = supportedGroups;
    }

    public void setVersion(DataTypeVersion version) {
        this.version = version;
    }

}
