package pams.sched;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscPreferences;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scRequestFastLoader extends JFrame {

    miscPreferences mp;

    Vector specialSelCodesV;

    boolean useSpecCodesBool;

    boolean inclFemaleBool;
    boolean inclMaleBool;

    DataLink dl;

    String schoolYearS;

    String schoolDistrictS;
    String schoolNumberS;
    String schoolNameS;

    String saveYrS;

    String selclubsS;
    String selsportsS;
    String selteamsS;
    String selstugradesS;
    String selcrsgradesS;

    ResultSet stu0001RS;
    ResultSet coursesRS;

    boolean stu0001readBool;
    boolean coursesreadBool;

    boolean debugBool;

    JRadioButton activeCB;
    JTextField asOfDateT;
    JTextField sportTF;
    JTextField clubTF;
    JTextField teamTF;
    JTextField stugdT;
    JTextField coursegdT;

    JFrame thisFrame;

    showDialog myDialog;

    String clubslistS;
    String sportslistS;

    boolean includeEmptyClubBool;
    boolean includeEmptySportBool;

    isInCodeStore inSpec;
    isInCodeStore inClubs;
    isInCodeStore inClubs2;
    isInCodeStore inSports;
    isInCodeStore inSports2;

 

    void getSetupValuesFromFile() {
           try {
            selclubsS=mp.getPreference("scRequestFastLoader","clubs");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selclubsS==null) {
           selclubsS="";
        }
        selclubsS=selclubsS.trim();
        if(selclubsS.equals(""))  {
           selclubsS="ALL";
        }

        try {
            selsportsS=mp.getPreference("scRequestFastLoader","sports");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selsportsS==null) {
           selsportsS="";
        }
        selsportsS=selsportsS.trim();
        if(selsportsS.equals(""))  {
           selsportsS="ALL";
        }

        try {
            selteamsS=mp.getPreference("scRequestFastLoader","teams");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selteamsS==null) {
           selteamsS="";
        }
        selteamsS=selteamsS.trim();
        if(selteamsS.equals(""))  {
           selteamsS="ALL";
        }

        try {
            selstugradesS=mp.getPreference("scRequestFastLoader","stugrades");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selstugradesS==null) {
           selstugradesS="";
        }
        selstugradesS=selstugradesS.trim();
        if(selstugradesS.equals(""))  {
           selstugradesS="ALL";
        }


        try {
            selcrsgradesS=mp.getPreference("scRequestFastLoader","coursegrades");
        }catch(Exception getmp) {
            if(mp==null) {
                getmp.printStackTrace();
            }
        }
        if(selcrsgradesS==null) {
           selcrsgradesS="";
        }
        selcrsgradesS=selcrsgradesS.trim();
        if(selcrsgradesS.equals(""))  {
           selcrsgradesS="ALL";
        }

        
    }

    void writeSetupToFile() {
        try {
            mp.setPreference("scRequestFastLoader","useschnum",String.valueOf(false));
            String tmpvalS="";

            tmpvalS=sportTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","sports",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=clubTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","clubs",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=teamTF.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","teams",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=stugdT.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","stugrades",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }

            tmpvalS=coursegdT.getText();
            if(tmpvalS==null) {
                tmpvalS="";
            }
            tmpvalS=tmpvalS.trim();
            try {
                mp.setPreference("scRequestFastLoader","coursegrades",tmpvalS);
            }catch(Exception setpref) {
                if(mp==null) {
                    setpref.printStackTrace();
                }
            }


        }catch(Exception writeEx) {
            writeEx.printStackTrace();
        }

    }

    void updatetitle(String tyrS,String tdistS,String tschnumS) {
        try {
            GetSchoolName gsn=new GetSchoolName(tschnumS,tyrS,tdistS);
            schoolNameS=gsn.schoolName;
            gsn=null;
            if(schoolNameS==null) {
                schoolNameS="";
            }
            schoolNameS=schoolNameS.trim();
            thisFrame.setTitle("STUDENT REQUEST FAST LOADER:  "+schoolNumberS+" "+schoolNameS+"  scRequestFastLoader.java    "+getVersion());
        }catch(Exception setnewtitle) {
            System.out.println("in method updatetitle exception setnewtitle is:  "+setnewtitle.toString());
            setnewtitle.printStackTrace();
        }
    }

    void showDate(javax.swing.JTextField datetxt,java.awt.Container inPane) {
        try {
            String curDateStr=datetxt.getText();
            if(curDateStr.length()==6) {
                String month=curDateStr.substring(0,2);
                String day=curDateStr.substring(2,4);
                String year=curDateStr.substring(4,6);
                curDateStr=month+"/"+day+"/"+year;
            }
            if(curDateStr.length()==8) {
                String month=curDateStr.substring(0,2);
                String day=curDateStr.substring(2,4);
                String year=curDateStr.substring(4,8);
                curDateStr=month+"/"+day+"/"+year;
            }
            if(curDateStr!=null) {
                curDateStr=curDateStr.trim();
            }
            GetADate newDate=new GetADate(curDateStr);
            String newDateStr=newDate.UsersInputDate;
            if(newDateStr==null) {
                newDateStr="";
            }
            FormatDate fd=new FormatDate(newDateStr);
            String formDateStr=fd.returnFormattedDate;
            String finDateStr=MiscFunctions.makeDate(formDateStr,"/",11,8,9);
            boolean dateCheck=false;
            if(dateCheck) {
                int setMonth=Integer.parseInt(finDateStr.substring(0,2));
                int setDay=Integer.parseInt(finDateStr.substring(3,5));
                int setYear=Integer.parseInt(finDateStr.substring(6,10));

                Calendar today=new GregorianCalendar(setYear,setMonth,setDay);
                int day=today.get(Calendar.DAY_OF_WEEK);

                if (day == Calendar.SATURDAY || day==Calendar.SUNDAY) {
                    javax.swing.JOptionPane.showMessageDialog(inPane,"The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",javax.swing.JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                datetxt.setText(finDateStr);
            }else {
                datetxt.setText(finDateStr);
            }

        }catch(Exception showdateselscrnerr) {
            System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+showdateselscrnerr.toString());
            showdateselscrnerr.printStackTrace();
            myDialog=new showDialog(inPane,"Problem showing the date selection screen.\n\nERROR:\n\n"+showdateselscrnerr.toString(),true);
        }
    }

    Vector getYears(java.awt.Container inPane) {
        Vector yrsV=new Vector(1,1);

        try {
            miscCreateYearVector yv=new miscCreateYearVector();
            yrsV=yv.getYears(saveYrS,1,3);
        }catch(Exception  getyrs) {
            getyrs.printStackTrace();
        }

        if(yrsV==null) {
            yrsV=new Vector(1,1);
        }
        if(yrsV.size()<1) {
            yrsV.addElement(saveYrS);
        }

        return yrsV;
    }

    boolean readdatabases(java.awt.Container inPane) {
        try {
            DisplayMessage dm=new DisplayMessage("Selecting the information, please wait...");
            PreparedStatement genPS=null;
            String selS="";
            String asofdateS="";
            boolean useasofBool=false;

            if((stu0001readBool==false) || (stu0001RS==null)) {

                try {
                    String stugdlistS="ALL";

                    if(selstugradesS.equals("ALL")==false) {
                        stugdlistS="";
                        
                        StringTokenizer stok=new StringTokenizer(selstugradesS,",");
                        do {
                            String gdS=stok.nextToken();
                            if(gdS==null) {
                                gdS="";
                            }
                            gdS=gdS.trim();
                            if(gdS.equals("")==false) {

                                if(stugdlistS.equals("")==false) {
                                    stugdlistS=stugdlistS+",'"+gdS.replace("'","''")+"'";
                                }else {
                                    stugdlistS="'"+gdS.replace("'","''")+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());
                        
                    }

                    stu0001RS=null;

                    selS="select stschool,stsidno,stlname,stfname,stmidname,stgrade,"+
                          "sthomeroom,stethnic,stgender from stu0001 where styear=? "+
                          "and stdistrict=? and stschool=? ";

                    String gendfilterS="";
                    if(inclFemaleBool==true) {
                        gendfilterS="'F'";
                    }
                    if(inclMaleBool==true) {
                        if(gendfilterS.equals("")) {
                            gendfilterS="'M'";
                        }else {
                            gendfilterS="";
                        }
                    }
                    if(gendfilterS.equals("")==false) {
                        selS=selS+" and stgender = "+gendfilterS+" ";
                    }

                    if((stugdlistS.equals("")==false)&&(stugdlistS.equals("ALL")==false)) {
                        selS=selS+"and stgrade in("+stugdlistS+") ";
                    }

                    try {
                        if(activeCB.isSelected()&&activeCB.isEnabled()) {
                            asofdateS=asOfDateT.getText();
                            useasofBool=true;
                        }
                    }catch(Exception getasofinfo) {
                         try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  "+getasofinfo.toString());
                        getasofinfo.printStackTrace();
                        myDialog=new showDialog(inPane,"Problem accessing your 'as of date'.\n\nERROR:\n\n"+getasofinfo.toString(),true);
                        return false;
                    }

                    if(asofdateS==null) {
                        asofdateS="";
                    }
                    asofdateS=asofdateS.trim();

                    if((useasofBool)&&(asofdateS.equals(""))) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        myDialog=new showDialog(inPane,"Active only students was selected,\nbut unable to create the 'as of date'\nto use.\n",true);
                        return false;
                    }

                    if(useasofBool) {
                        selS=selS+" and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
                    }

                    String speclistS="";
                    if((useSpecCodesBool)&&(specialSelCodesV!=null)&&(specialSelCodesV.size()>0)) {
                        for(int sI=0;sI<specialSelCodesV.size();sI++) {
                            String scodeS=specialSelCodesV.elementAt(sI).toString();
                            if(scodeS==null) {
                                scodeS="";
                            }
                            scodeS=scodeS.trim();
                            if(scodeS.equals("")==false) {

                                if(speclistS.equals("")==false) {
                                    speclistS=speclistS+",'"+scodeS+"'";
                                }else {
                                    speclistS="'"+scodeS+"'";
                                }

                            }
                        }

                    }

                    includeEmptyClubBool=false;
                    clubslistS="";

                    if(selclubsS.equals("ALL")==false) {

                        StringTokenizer stok=new StringTokenizer(selclubsS,",");
                        do {
                            String clubS=stok.nextToken();
                            if(clubS==null) {
                                clubS="";
                            }
                            clubS=clubS.trim();
                            if(clubS.equals("")==false) {

                                if(clubS.equals("No Club Assigned")) {
                                    includeEmptyClubBool=true;
                                }else if(clubslistS.equals("")==false) {
                                    clubslistS=clubslistS+",'"+clubS+"'";
                                }else {
                                    clubslistS="'"+clubS+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                    }

                    includeEmptySportBool=false;
                    sportslistS="";

                    if(selsportsS.equals("ALL")==false) {

                        StringTokenizer stok=new StringTokenizer(selsportsS,",");
                        do {
                            String sportS=stok.nextToken();
                            if(sportS==null) {
                                sportS="";
                            }
                            sportS=sportS.trim();
                            if(sportS.equals("")==false) {

                                if(sportS.equals("No Sport Assigned")) {
                                    includeEmptySportBool=true;
                                }else if(sportslistS.equals("")==false) {
                                    sportslistS=sportslistS+",'"+sportS+"'";
                                }else {
                                    sportslistS="'"+sportS+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                    }

                    boolean includeEmptyTeamBool=false;

                    if(selteamsS.equals("ALL")==false) {

                        String teamlistS="";

                        StringTokenizer stok=new StringTokenizer(selteamsS,"]]");
                        do {
                            String teamS=stok.nextToken();
                            if(teamS==null) {
                                teamS="";
                            }
                            teamS=teamS.trim();
                            if(teamS.equals("")==false) {

                                if(teamS.equals("No Team Assigned")) {
                                    includeEmptyTeamBool=true;
                                }else if(teamlistS.equals("")==false) {
                                    teamlistS=teamlistS+",'"+teamS.replace("'","''")+"'";
                                }else {
                                    teamlistS="'"+teamS.replace("'","''")+"'";
                                }

                            }
                        } while(stok.hasMoreTokens());

                        if(teamlistS.equals("")==false) {

                            selS=selS+" and (stteam in ("+teamlistS+") ";
                            if(includeEmptyTeamBool==true) {
                                selS=selS+" or (stteam is null or stteam='') ";
                            }
                            selS=selS+") ";

                        }else if(includeEmptyTeamBool==true) {
                            selS=selS+" AND (stteam is null or stteam='') ";
                        }

                    }

                    selS=selS+" order by stlname, stfname";

                    Date asofD=null;
                    try {
                        SimpleDateFormat sdf=new SimpleDateFormat("MM/dd/yyyy");
                        asofD=sdf.parse(asofdateS);
                    }catch(Exception e) {
                        asofD=new Date();
                    }

                    inClubs=null;
                    inClubs2=null;
                    inSports=null;
                    inSports2=null;

                    if(clubslistS.equals("")==false) {
                        inClubs=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"CLUBS",clubslistS);
                    }
                    inClubs2=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"CLUBS","");

                    if(sportslistS.equals("")==false) {
                        inSports=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPORTS",sportslistS);
                    }
                    inSports=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPORTS","");

                    if(useSpecCodesBool) {
                        inSpec=new isInCodeStore(asofD,Master.getConnection(),schoolDistrictS,"SPEC",speclistS);
                    }


                    genPS=dl.prepareStatement(selS,false);

                    genPS.setString(1,schoolYearS);
                    genPS.setString(2,schoolDistrictS);
                    genPS.setString(3,schoolNumberS);

                    if(useasofBool) {
                        genPS.setString(4,asofdateS);
                    }

                    if(debugBool) {
                        System.out.println("query to get stu0001 records:  "+genPS.toString());
                    }

                    stu0001RS=genPS.executeQuery();
                    stu0001readBool=true;

                }catch(Exception readstu0001err) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}
                    try {
                        genPS.close();
                        genPS=null;
                    }catch(Exception closegenPS){}
                    System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  "+readstu0001err.toString());
                    readstu0001err.printStackTrace();
                    myDialog=new showDialog(inPane,"Problem reading student master records.\n\nERROR:\n\n"+readstu0001err.toString(),true);
                    return false;
                }

            }

            //stu0001RS should be good at this point
            if((stu0001RS!=null)&&(stu0001RS.first())) {

                selS="";

                if((coursesreadBool==false)||(coursesRS==null)) {
                    try {

                        coursesRS=null;

                        selS="select "+
                         "cocorlocal,"+//1
                         "cogdfrom,"+//2
                         "cocredit,"+//3
                         "cocomm,"+//4
                         "costd,"+//5
                         "cosemesters,"+//6
                         "coperiods,"+//7
                         "coprereq1,"+//8
                         "coprereq2,"+//9
                         "cogroup,"+//10
                         "cocorcode,"+//11
                         "cocorstate,"+//12
                         "cocorlocalnum,"+//13
                         "coschool "+//14
                         "from courses "+
                         "where "+
                         "(cocomm not like '%O%' or cocomm is null or cocomm = '') and "+
                         "(codistrict is null or codistrict='' or codistrict=?) ";

                      Vector crsgdV=new Vector(1,1);

                      if((selcrsgradesS.equals("")==false)&&(selcrsgradesS.equals("ALL")==false)) {

                          String crsgdparmsS="";

                          StringTokenizer stok=new StringTokenizer(selcrsgradesS,",");
                          while(stok.hasMoreTokens()) {
                              String gdS=stok.nextToken();
                              if(gdS==null) {
                                  gdS="";
                              }
                              gdS=gdS.trim();
                              if((gdS.length()>1)&&(gdS.startsWith("'"))&&(gdS.endsWith("'"))) {
                                  gdS=gdS.substring(1,gdS.length()-1).trim();
                              }
                              if(gdS.equals("")==false) {
                                  crsgdV.addElement(gdS);
                                  if(crsgdparmsS.equals("")==false) {
                                      crsgdparmsS=crsgdparmsS+",?";
                                  }else {
                                      crsgdparmsS="?";
                                  }
                              }
                          }

                          if(crsgdV.size()>0) {
                              selS=selS+"and cogdfrom in ("+crsgdparmsS+") ";
                          }

                      }

                      selS=selS+"and (coschool=? or coschool='700' or coschool is null or coschool='') "+
                            "order by cocorlocal,cogdfrom,coschool";

                        genPS=dl.prepareStatement(selS,false);

                        genPS.setString(1,schoolDistrictS);
                        for(int gI=0;gI<crsgdV.size();gI++) {
                            genPS.setString(2+gI,crsgdV.elementAt(gI).toString());
                        }
                        genPS.setString(2+crsgdV.size(),schoolNumberS);

                        if(debugBool) {
                            System.out.println("query to get course records:  "+genPS.toString());
                        }

                        coursesRS=genPS.executeQuery();
                        coursesreadBool=true;

                    }catch(Exception readcourseserr) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm=null;
                        }catch(Exception closedm) {}
                        try {
                            genPS.close();
                            genPS=null;
                        }catch(Exception closegenPS){}
                        System.out.println("in method 'readdatabases', exception 'readcourseserr' is:  "+readcourseserr.toString());
                        readcourseserr.printStackTrace();
                        myDialog=new showDialog(inPane,"Problem reading the course records.\n\nERROR:\n\n"+readcourseserr.toString(),true);
                        return false;
                    }
                }

                if((coursesRS!=null)&&(coursesRS.first())) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}
                    try {
                        genPS=null;
                    }catch(Exception closegenPS) {

                    }
                    return true;
                }else {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm=null;
                    }catch(Exception closedm) {}

                    myDialog=new showDialog(inPane,"No course records were found for using your options:\n\n",true);
                    return false;
                }

            }else {

                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm=null;
                }catch(Exception closedm) {}

                String msgS="No student records were found for:\n\n"+
                 "Year:  "+schoolYearS+"\n"+
                 "District:  "+schoolDistrictS+"\n"+
                 "School:  "+schoolNumberS;

                 if(useasofBool) {
                     msgS=msgS+"\n\nActive as of:  "+asofdateS+"\n";
                 }else {
                     msgS=msgS+"\n\nActive and inactive students\n";
                 }

                myDialog=new showDialog(inPane,msgS,true);

                return false;

            }
            


        }catch(Exception readdbases) {
            System.out.println("in method 'readdatabases', exception 'readdbases' is:  "+readdbases.toString());
            readdbases.printStackTrace();
            myDialog=new showDialog(inPane,"Problem reading the required information from the\nJPAMS tables.\n\nERROR:\n\n"+readdbases.toString(),true);
        }

        return false;

    }


}
