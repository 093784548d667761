package pams.grades;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;

class grReportCardDoc implements Printable, Pageable{

    int totalPages = 4;

    private Locale currentLocale = new Locale("en", "US");

    // Colors
    private Color LTGREEN = new Color(230,255,232);

    private DecimalFormat dFormat = new DecimalFormat("0.0000");
    private DecimalFormat d3Format = new DecimalFormat("0.000");

    private String report;
    private String student;
    private String sidno;

    private String message;

    private String messageB;

    private boolean[] show;
    private String[] markingPeriod;
    private String ADF;
    private String ADT;

    private String schoolName;

    private String lDate;
    Graphics2D g2d;
    PageFormat pFormat;

    /**
     * Disposes g2d and clears all fields; the object should not print again afterwards.
     */
    public void cleanUp(){
        currentLocale = null;
        ADT = null;
        ADF = null;
        dFormat = null;
        d3Format = null;
        if(g2d != null) {
            g2d.dispose();
            g2d = null;
        }
        lDate = null;
        LTGREEN = null;

        markingPeriod = null;
        message = null;
        messageB = null;
        report = null;
        schoolName = null;
        show = null;
        sidno = null;
        student = null;
    }

    /**
     * Expects "yyyy-MM-dd" style text: month at 5-7, day at 8-10, year at 0-4. "2023-4 -07" gives
     * "04/07/2023". Short or null input falls back to today's date.
     */
    private String formatedDate( String dateText ) {
        String currdate = "";
        String tmp1 = "", tmp2 = "", tmp3 = "";

        try{
            tmp1 = dateText.substring(5, 7);
            tmp1 = tmp1.trim();
            // A single-digit month left after trimming is zero-padded so output stays MM/dd/yyyy.
            if ( tmp1.length() < 2 ) {
                tmp1 = "0" + tmp1;
            }
            tmp2 = dateText.substring(8, 10);
            tmp2 = tmp2.trim();
            if ( tmp2.length() < 2 ) {
                tmp2 = "0" + tmp2;
            }
            tmp3 = dateText.substring(0, 4);
            tmp3 = tmp3.trim();
            currdate = tmp1 + "/" + tmp2 + "/" + tmp3;
        }
        catch(Exception e){
            System.out.println(e);
            currdate = currentSystemDate();
        }
        return currdate;
    }

    private JComboBox ComboLoader(String code){

        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();

        System.out.println("CODE:"+code);
        tempBox = boxLoader.getBox(code);
        boxLoader = null;

        return tempBox;
    }

    /**
     * Each "$"-separated piece of comm goes on its own line at x 0, starting 18 below gradeLine
     * and stepping 9. Returns the y after the last line, so the caller can keep drawing below it.
     */
    private int drawStringSBLC(int gradeLine, String comm){
        gradeLine += 18;
        StringTokenizer tokens = new StringTokenizer(comm, "$");
        int count = tokens.countTokens();

        for( int i = 0; i < count; i++) {
            String token = tokens.nextToken();
            // Empty pieces still take a line, keeping vertical spacing.
            if ( MiscFunctions.isEmptyOrNull(token) ) {
                token = "";
            } else {
                token = token.trim();
            }
            // Needs g2d set beforehand; cleanUp clears it.
            g2d.drawString(token, 0, gradeLine);
            gradeLine += 9; // spacing of each line

        }
        tokens = null;
        return gradeLine;
    }

    public String currentSystemDate(){

        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        // The clock is pushed 3 seconds ahead before formatting, so just before midnight the date
        // can roll to the next day.
        realDate.add( Calendar.SECOND, 3 );

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        dateform = null;
        dateformat = null;
        realDate = null;

        return currdate;
    }

    // Interface methods

    @Override
    public int getNumberOfPages(){
        // The page count is fixed at 4 unless totalPages is changed.
        return totalPages;
    }

    @Override
    public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException{
        // Every page uses the same pFormat, which is null until assigned. pageIndex is not
        // checked.
        return pFormat;
    }

    @Override
    public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException{
        return this;
    }
}
