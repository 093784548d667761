package pams.finance;

import java.sql.Connection;

/**
 * Entry window for the address invoices are sent from: the dsalesdistrict row with district code
 * 999, which every invoice reads as its FROM address.
 */
public class DistrictSalesFromAddressEntry extends DistrictSalesAddressEntry {

    public DistrictSalesFromAddressEntry(String district, Connection con) {
        // This always reads the 999 row, whatever district is passed in.
        super("999", con, "Invoice FROM Address");
        // The code field is fixed at 999 and cannot be edited.
        fieldsT[0].setText("999");
        fieldsT[0].setEditable(false);
    }
}
