package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.stumaster.stOptionsDatabaseUtility;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * Swing window for the student options reports. The constructor gathers permissions, login, year,
 * district and the date, then builds the form and opens the setup dialog. Every step is wrapped so
 * one failure only logs and the window keeps going.
 */
public  class stOptionsReport extends JFrame
{
    ResultSet             oRS                     = null;
    ResultSet             iowaRS                  = null;
    ResultSet             testscoresRS            = null;
    stOptionsReportLogic  ologic;
    String                PermitS                 = "";
    String                schoolDistrictS         = "";
    String                schoolNumberS           = "";
    String                schoolYearS             = "";
    String                asofdateS               = "";
    String                defIowaYearS            = "";
    String                lognameS                = "";
    String                logipS                  = "";
    String                origDistrictS           = "";
    miscTableHide         stuRosterTblHideModel   = null;
    JMenuBar              hideB                   = null;
    String                listTableHeaders        = "Year,Dis,Sch,Sidno,Last Name,First Name,EDate,LDate,LCd,Gd,E,G,S0,S1,S2,S3,S4,S5,S6,S7,S8,S9,SE,Age";
    Vector                rosterTblHeadersV       = new Vector(1, 1);
    Master                master;
    PCLDataLink           pcldlink                = null;
    boolean               firstSetBool            = true;
    boolean               schDataChangedBool      = false;
    Color                 panelbg                 = new Color(102, 153, 153);
    Color                 yellowColor             = new Color(250, 251, 206);
    Color                 greenColor              = new Color(204, 255, 204);
    Color                 ltBlueC                 = new Color(200, 250, 250);
    scUtility             scu                     = new scUtility();
    int                   screenHeight            = 600;
    int                   screenWidth             = 800;
    int                   numpermenuI             = 10;
    int                   nummenusI               = 1;
    Vector                districtsV              = new Vector(1, 1);
    Vector                yearsV                  = new Vector(1, 1);
    Vector                iowayearsV              = new Vector(1, 1);
    HashMap               parCourseStusHM         = new HashMap();
    HashMap               altCourseStusHM         = new HashMap();
    HashMap               optHM                   = new HashMap();
    private  JDialog      setupDial;

    public stOptionsReport(Master master_ref)
    {
        try
        {
            master  = master_ref;

            schoolDistrictS = master.getDistrict();
            schoolNumberS   = master.getSchool();
            // Permission is checked only when master.pk is "Y". Otherwise the user gets full "RW"
            // access, and district and school stay as master reported them.
            if (master.pk.equalsIgnoreCase("Y"))
            {
                secadd thisAdd = new secadd(master, "Stu Overview", "Student Options Reports");
                PermitS = thisAdd.passType;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNumberS = thisAdd.schoolNumberS;
                lognameS = thisAdd.login;
                // Anything other than "RW" (read-only included) shows a bare "Permission Denied."
                // dialog and returns before initComponents. The frame is then never built or
                // shown.
                if (!PermitS.equals("RW"))
                {
                    JDialog messWindow = new JDialog();
                    Container tempCon = messWindow.getContentPane();
                    tempCon.setLayout(new GridLayout(1, 1));
                    tempCon.setBackground(panelbg);
                    JLabel WarningMessage = new JLabel("Permission Denied.");
                    tempCon.add(WarningMessage);
                    messWindow.setBounds(150, 250, 500, 50);
                    messWindow.setVisible(true);
                    return;
                }// end of (!PermitS.equals())
            }// end of if (master.pk.equalsIgnoreCase("Y"))
            else
            {
                PermitS = "RW";
            }// end of else 
            if (lognameS == null)
            {
                lognameS = "";
            }// end of if (lognameS == null)
            lognameS = lognameS.trim();
            // An empty login is replaced with a label, so the log name is never blank. School
            // "700" becomes "CENTRAL OFFICE"; every other school becomes "LOCAL SCHOOL LOGIN".
            if (lognameS.equals(""))
            {
                if (schoolNumberS.equals("700"))
                {
                    lognameS = "CENTRAL OFFICE";
                }// end of if (schoolNumberS = "700")
                else
                {
                    lognameS = "LOCAL SCHOOL LOGIN";
                }// end of else 
            }// end of if (lognameS.equals(""))
            try
            {
                // If the host lookup fails, logipS keeps its initial "" and construction
                // continues.
                logipS = InetAddress.getLocalHost().toString();
            }//  end of try
            catch (Exception getlocip)
            {
                System.out.println("exception getlocip is:  " + getlocip.toString());
                getlocip.printStackTrace();
            }//  end of catch
            if (logipS == null)
            {
                logipS = "";
            }//  end of if (logipS == null)
            logipS = logipS.trim();
            ologic = new stOptionsReportLogic();
            try
            {
                // If this fails, pcldlink stays null and is still passed to testforOptDBase below.
                // Any error there is caught by the surrounding catch.
                pcldlink = new PCLDataLink(master.getConnection());
            }//  end of try
            catch (Exception setdl)
            {
                setdl.printStackTrace();
            }//  end of catch
            {
            try
                {
                // This starts as true, so an error is reported unless the database test returns at
                // least two rows. Row 0 is the message and row 1 is "true" or "false". A null
                // result or a short row list therefore shows the error dialog with an empty
                // message.
                boolean         errfoundBool = true;
                String          errmsgS = "";
                stOptionsDatabaseUtility  sutil   = new stOptionsDatabaseUtility();
                PamsData        tPD     = sutil.testforOptDBase(pcldlink, true);
                sutil = null;
                if (tPD != null)
                    {
                    Vector tV = tPD.get_ROWS();
                    if (tV == null)
                        {
                        tV = new Vector(1, 1);
                        }// end of if (tV == null)
                    if (tV.size() > 1)
                        {
                        errmsgS = ((String)(tV.elementAt(0)));
                        if (errmsgS == null)
                            {
                            errmsgS = "";
                            }// end of if (errmsgS == null)
                        errmsgS = errmsgS.trim();
                        // A missing or non-boolean value in row 1 parses as false, so no dialog is
                        // shown. A null row 1 throws instead and is only printed.
                        errfoundBool = Boolean.parseBoolean(((String)(tV.elementAt(1))).trim());
                        }// end of if (tV.size())
                    }// end of if (tPD != null)
                tPD = null;
                if (errfoundBool)
                    {
                    showDialog sd = new showDialog(this.getContentPane(), 
                        "Problem creating that the student options database.\n\n" +
                        "ERROR:\n\n" +
                        errmsgS, true);
                    sd = null;
                    }// end of if (errfoundBool) 
                }// end of try
            catch (Exception createdbase)
                {
                createdbase.printStackTrace();
                }// end of catch (Exception createdbase)
            }
            try
            {
                GetCurrYear cy = new GetCurrYear();
                schoolYearS = cy.getDate();
                cy = null;
            }//  end of try
            catch (Exception getyr)
            {
                getyr.printStackTrace();
                System.out.println("exception getyr is:  " + getyr.toString());
            }//  end of catch
            if (schoolYearS == null)
            {
                schoolYearS = "";
            }//  end of if (schoolYearS == null)
            schoolYearS = schoolYearS.trim();
            if (schoolDistrictS == null)
            {
                schoolDistrictS = "";
            }//  end of if (schoolDistrictS == null)
            schoolDistrictS = schoolDistrictS.trim();
            // This keeps the district as it was at startup. Later code may change schoolDistrictS,
            // and the original value is needed to compare against or restore.
            origDistrictS = schoolDistrictS;
            if (schoolNumberS == null)
            {
                schoolNumberS = "";
            }//  end of if (schoolNumberS == null)
            schoolNumberS = schoolNumberS.trim();
            screenHeight  = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
            screenWidth   = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
            try
            {
                // The sponsor districts are read for the current school year. A failure or null
                // leaves an empty vector, so the selectors never receive null.
                districtsV  = readSponsorDistrictNumbers(schoolYearS, true);
            }//  end of try
            catch (Exception getdists)
            {
                getdists.printStackTrace();
                System.out.println("exception getdists is:  " + getdists.toString());
            }//  end of catch
            if (districtsV == null)
            {
                districtsV = new Vector(1, 1);
            }//  end of if (districtsV == null)
            yearsV = getYears();
            if (yearsV == null)
            {
                yearsV = new Vector(1, 1);
            }//  end of if (yearsV == null)
            SimpleDateFormat   dateform   = new SimpleDateFormat();
            String          dateformat  = "MM/dd/yyyy";
            dateform.applyPattern(dateformat);
            // The as-of date defaults to today in MM/dd/yyyy form, for example 05/04/2010. It
            // feeds both the default Iowa year and the Iowa year list below.
            GregorianCalendar   realDate    = new GregorianCalendar();
            String currdate = dateform.format(realDate.getTime());
            asofdateS = currdate;
            if (asofdateS == null)
            {
                asofdateS = "";
            }//  end of if (asofdateS == null)
            asofdateS = asofdateS.trim();
            if (asofdateS == null)
            {
                asofdateS = "";
            }//  end of if (asofdateS == null)
            asofdateS = asofdateS.trim();
        //  get default iowa
            try
            {
                // The default Iowa year depends on both the as-of date and the school year. A
                // failure leaves it "".
                defIowaYearS = ologic.getDefaultIowaYear(asofdateS, schoolYearS);
            }// end of try 
            catch (Exception getdefyr)
            {
                getdefyr.printStackTrace();
            }// end of catch 
            if (defIowaYearS == null)
            {
                defIowaYearS = "";
            }// end of if (defIowaYearS == null)
            defIowaYearS = defIowaYearS.trim();
        //  get iowa years
            try 
            {
                PamsData iyPD = ologic.buildIowaYearsForSelection(asofdateS);
                if (iyPD != null)
                {
                    // get_ROWS may return null. The null check below turns that into an empty
                    // vector.
                    iowayearsV = iyPD.get_ROWS();
                }// end of if (iyPD != null)
            }// end of try 
            catch (Exception buildiyrs)
            {
                buildiyrs.printStackTrace();
            }// end of catch
            if (iowayearsV == null)
            {
                iowayearsV = new Vector(1, 1);
            }// end of if (iowayearsV == null)
            // The listeners are registered only after initComponents, because they attach to
            // components created there.
            initComponents();
            registerTextFieldsKeyListener();
            registerCheckBoxKeyListener();
            registerLevTableMouseReleasedListener();
        //  adjust for screen height
            {
            // The window height is capped at 768 and then reduced by 30. On a 1080-pixel screen
            // the height is 738; on a 600-pixel screen it is 570. The width stays as
            // initComponents set it.
            int maxheightI = 768;
            int optheightI = screenHeight;
            if (optheightI > maxheightI)
                {
                optheightI = maxheightI;
                }// end of if (optheightI > maxheightI)
            setLocation(0, 0);
            setSize(new Dimension(this.getWidth(), (optheightI - 30)));
            }//   
            // firstSetBool is true while the ethnic rows get their first values. Only after this
            // call is it cleared, so handlers can tell initial filling from user edits.
            setLevelPageEthnicRowsValues();
            firstSetBool = false;
            this.addWindowListener(new StOptionsReportClosure(this));
            setTitle("Student Options Reports      stOptionsReport    " + getVersion());
            setVisible(true);
            // The setup dialog opens last, after the frame is visible, because its position is
            // computed from the frame's size.
            getsetup();
        }// end of try 
        catch (Exception constructprog)
        {
            constructprog.printStackTrace();
            System.out.println("exception constructprog is:  " + constructprog.toString());
        }// end of catch
    }// end of constructor method 

    /**
     * This shows setupDial in the lower right corner of the frame, with a "red box" help panel to
     * its left. setupDial must already exist, or the call to setSize throws outside any try.
     */
    void getsetup()
    {
        try
        {
            // Any help windows left open by an earlier scUtility are closed before a fresh one is
            // created. Failures here are ignored.
            scu.closeAll();
            scu = null;
        }// end of try
        catch (Exception closescu1)
        {
        }// end of catch 
        scu = new scUtility();    
        setupDial.setSize(new Dimension(300, 315));
        try
        {
            // Closing the setup dialog also closes the help windows opened through scu. Each call
            // adds one more such listener to the dialog.
            setupDial.addWindowListener(new WindowAdapter()
                {
                    public void windowClosing(WindowEvent e)
                    {
                    try
                        {
                        scu.closeAll();
                        }
                    catch (Exception closesetupdia)
                        {
                        }// end of catch 
                    }// end of windowClosing
                });
            int framewidthI  = this.getWidth();
            int frameheightI = this.getHeight();
            int xposI = framewidthI - setupDial.getWidth();
            // The extra 30 pixels keep the dialog above the bottom edge of the frame. Both
            // coordinates are clamped to at least 2 when the frame is smaller than the dialog.
            int yposI = frameheightI - setupDial.getHeight() - 30;
            if (xposI < 2)
                {
                xposI = 2;
                }// end of if (xposI < 2)
            if (yposI < 2)
                {
                yposI = 2;
                }// end of if (yposI < 2)
            setupDial.setLocation(xposI, yposI);
            try 
            {
                String msg = scu.readFile("[helpstOptionsReport]");
                scu.manualsetredBoxBool = true;
                // The help box takes 90% of the space left of the dialog. For a frame 1000 wide
                // and a dialog 300 wide, that is 630. The value is truncated at the decimal point
                // rather than rounded.
                double sizeDbl = ((double)(framewidthI - setupDial.getWidth())) * 0.9;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                {
                    sizeS = "";
                }// end of if (sizeS == null)
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                    {
                    sizeS = "0";
                    }// end of if (sizeS.equals(""))
                if (sizeS.indexOf(".", 0) > -1)
                    {
                    sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                    }// end of if ()
                int redwidthI = Integer.parseInt(sizeS);
                // The help box sits directly to the left of the dialog. Its right edge lines up
                // with the dialog's x position.
                scu.xposI = setupDial.getX() - redwidthI;
                scu.yposI = setupDial.getY();
                scu.showRedBox(setupDial, msg, "Student Options Report 05/04/2010", 
                redwidthI, setupDial.getHeight(), false, true);
            }// end of try 
            catch (Exception showsetupDial)
            {
                System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
                new showDialog(this.getContentPane(), 
                "Unable to show the 'red box' help screen.", true);
            }// end of catch
            // The setup dialog is shown even if the help box fails. It is brought to the front,
            // and the report frame goes behind it.
            setupDial.setVisible(true);
            setupDial.toFront();
            this.toBack();
        }// end of try 
        catch (Exception showsetup)
        {
            showsetup.printStackTrace();
            System.out.println("exception showsetup is:  " + showsetup.toString());
        }// end of catch

    }// end of function

    /**
     * This normalizes the date typed in datetxt and writes it back formatted. Six digits are read
     * as MMDDYY and eight as MMDDYYYY, with slashes added; any other length is passed on as typed.
     */
    void showDate (JTextField datetxt, Container inpane)
        {
          String curDateStr = datetxt.getText();
          GetADate newDate;
          String newDateStr = "";
          FormatDate fd;
          String formDateStr;
          String finDateStr;
          try
            {
            // The digit lengths are checked before the null test below. A null getText would
            // therefore throw here, and it lands in the catch.
            if (curDateStr.length() == 6)
                {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,6);
              curDateStr = month + "/" + day + "/" + year;
                }// end of if (curDateStr.length() == 6
            if (curDateStr.length() == 8)
                {
              String month = curDateStr.substring(0,2);
              String day = curDateStr.substring(2,4);
              String year = curDateStr.substring(4,8);
              curDateStr = month + "/" + day + "/" + year;
                }// end of if ()
            if (curDateStr != null)
                {
                curDateStr = curDateStr.trim();
                }// end of if (curDateStr != null)
              newDate = new GetADate(curDateStr);
              newDateStr = newDate.UsersInputDate;
              if (newDateStr == null)
              {
                newDateStr = "";
              }// end of  if (newDateStr == null)
              fd = new FormatDate(newDateStr);
              formDateStr = fd.returnFormattedDate;
              // makeDate decides the final layout from the formatted date, using the arguments
              // "/", 11, 8 and 9.
              finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
              datetxt.setText(finDateStr);
            }// end of try
          catch (Exception showgetasofdateerr)
            {
            System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
              // When inpane is null the failure is only printed, and the field keeps whatever the
              // user typed.
              if (inpane != null)
                {
                  try
                    {
                      new showDialog(inpane,
                        "Unable to show the date dialog", true);
                    }// end of try
                  catch(Exception showasofdateerrdia)
                    {
                    }// end of catch(Exception showasofdateerrdia)
                }// end of if (inpane != null)
              }// end of catch(Exception showasofdateerr)
        }// end of showDate(JTextField datetxt, Container inpane)

}// end of class stOptionsReport
