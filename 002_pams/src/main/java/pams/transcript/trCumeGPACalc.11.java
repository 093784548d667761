package pams.transcript;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.sched.scCourseRecord;
import PamsCoreLib.sched.scCourseUtility;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import pams.misc.DataLink;

public class trCumeGPACalc extends JFrame implements MouseListener {
    private int grade;
    private String fullname;
    private String[] alpCalcArray;
    private String[] numCalcArray;
    private String[] isPostAlphaAry;
    private String[] rankMethodAry;
    private String[] rankCodeAry;
    private String[] tieAry;
    private String[] tieBreakAry;
    private String district;
    private String school;
    private String year;
    private Thread t;
    private DataLink dlink;

    private PreparedStatement gpaInfo;
    private boolean allowPart;
    private PCLDataLink dLink;
    private HashMap partialCredit;

    class CalcThread implements Runnable{
            public void run(){
                    calcGPA();
            }
    }
    class RankThread implements Runnable{
            public void run(){
                    calcRank();
            }
    }
    class Rank2Thread implements Runnable{
            public void run(){
                    calcRank2(grade);
            }
    }
    class ReportDialog extends JDialog{
        JScrollPane scroll = new JScrollPane();
        String[][] array = null;
        TableModel model = new DefaultTableModel();
        JTable table = new JTable();
        String[] head = {"Course", "H", "Grade", "CP", "Product", "Earned", "Attempted"};
        JButton printButton = new JButton("PRINT");
        int rows;
        public ReportDialog(){
            setTitle("Calculation Report");
            Container c = getContentPane();
            setSize(770, 300);
            setRows(15);
            c.setLayout(new BorderLayout());
            scroll.getViewport().add(table);
            c.add(scroll, BorderLayout.CENTER);
            JPanel tempPanel = new JPanel(new FlowLayout());
            tempPanel.add(printButton);
            c.add(tempPanel, BorderLayout.SOUTH);
            printButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    doPrint();
                }
            });
        }
        private void setRows(int count){
            // Three extra rows are reserved beyond the course count, so 15 courses give an 18-row
            // table.
            rows = count + 3;
            // Rows have 6 cells but head names 7 columns; the model still shows 7 columns and cell
            // reads in the seventh column may return null, which doPrint tolerates.
            array = new String[rows][6];
            clear();
            model = new DefaultTableModel(array, head);
            table.setModel(model);
            repaint();
        }
        private void doPrint(){
            String temp;
            int j = 0;
            String Message = "";
            temp = "";
            int[] width = {20, 10, 10, 10, 10, 15, 15};
            for(int i=0; i<rows; i++){
                for(int k=0; k<7; k++){
                    temp = " ";
                    try{
                        try{
                            String t1 = "";
                            String t = table.getValueAt(i, k).toString().trim();
                            // Total and "M calc" rows are printed at full length so their text is
                            // not cut to the column width.
                            if(t.equals("/ Total Units Pursued:") || t.startsWith("M calc"))
                                temp = t;
                            else
                                temp = trGraphPrint.CutLineR(t+t1, width[k]);
                        }
                        catch(NullPointerException npe){
                            // A null cell leaves temp as a single space, so the column is printed
                            // blank at its width.
                            System.out.println(npe);
                        }
                        catch(ArrayIndexOutOfBoundsException e){
                            System.out.println(e);
                        }

                        // The cut is applied a second time here; cutting an already cut value to
                        // the same width leaves it unchanged.
                        if(!(temp.equals("/ Total Units Pursued:") || temp.startsWith("M calc")))
                            Message = Message + trGraphPrint.CutLineR(temp, width[k]) + " ";
                        else
                            Message = Message + temp;
                    }
                    catch(ArrayIndexOutOfBoundsException aioobe){
                        Message = Message + trGraphPrint.CutLineR(temp, width[k]) + " ";
                    }
                }
                Message = Message + "\n";
            }
            trGraphPrint trGraph = new trGraphPrint();
            trGraph.rowCount = rows;
            trGraph.lineSpacing = 10;
            trGraph.Message = Message;
            trGraph.Header = "Calculation Report " + fullname + '\n';
            for(int i=0; i<head.length; i++)
                trGraph.Header += trGraphPrint.CutLineR(head[i], width[i]+1);
            trGraph.Header += '\n';
            trGraph.layout = "p";
            trGraph.underlineHeader = true;
            trGraph.print();
        }
        private void clear(){
            for(int i=0; i<rows; i++)
                for(int j=0; j<6; j++)
                    array[i][j] = "";
        }
        private void setTable(){
        }
    }
	private void setRankMethodAry() {
		ResultSet rs = null;
		String[] ary = null;
		String[] ary1 = null;
		String[] ary2 = null;
		String[] ary3 = null;

		String dm = "";
		String dm1 = "";
		// Index 12 of isPostAlphaAry picks the default rank column for every grade, so
		// setAlphaNumAry must run before this method or isPostAlphaAry is null and the
		// NullPointerException is swallowed below, leaving all four rank arrays null.
		dm = isPostAlphaAry[12].equals("A") ? "gpcumgpaalpui" : "gpcumgpanumui";
		dm1 = isPostAlphaAry[12].equals("A") ? "gpcumgpaalpur" : "gpcumgpanumur";

		// Default per-grade settings for indexes 0 through 13: rank column dm, tie flag "N",
		// tie-breaker column dm1 and rank code "A"; grades not covered by any switch row keep
		// these.
		ary = new String[] { dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm, dm };
		ary1 = new String[] { "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N" };
		ary2 = new String[] { dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1, dm1 };
		ary3 = new String[] { "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A", "A" };

		String sql = "select swtrgdfrom, swtrgdthru, swtrrankon, swtrranktie, swtrtiebreaker from switches where  swdistrict=?";

		// School "700" means district-wide, so the school filter and its bind parameter are added
		// only for other schools; the parameter indexes below must stay in step with this
		// condition.
		if (!this.school.equals("700")) {
			sql += " and swschool=?";
		}
		sql += (" and swyear=? and swrectype='13'");

		int i = 0;

		try {
			this.gpaInfo = dlink.prepareStatement(sql, false);
			int paramIndex = 1;
			this.gpaInfo.setString(paramIndex++, this.district);
			if (!this.school.equals("700")) {
				this.gpaInfo.setString(paramIndex++, this.school);
			}
			this.gpaInfo.setString(paramIndex, this.year);
			rs = this.gpaInfo.executeQuery();
			if (rs.first()) {
				// Rows are applied in result order and later rows overwrite earlier ones for
				// overlapping grade ranges; no ORDER BY is given, so overlap resolution depends on
				// the database's row order.
				do {
					String swtrgdfrom = "";
					String swtrgdthru = "";
					String swtrrankon = "";
					String swtrranktie = "";
					String swtrtiebreaker = "";

					try {
						swtrgdfrom = rs.getString("swtrgdfrom").trim();
					} catch (NullPointerException ne) {
						swtrgdfrom = "";
					}

					try {
						swtrgdthru = rs.getString("swtrgdthru").trim();
					}

					catch (NullPointerException ne) {
						swtrgdthru = "";
					}

					try {
						swtrrankon = rs.getString("swtrrankon").trim();
					}

					catch (NullPointerException ne) {
						swtrrankon = "";
					}

					try {
						swtrranktie = rs.getString("swtrranktie").trim();
					}

					catch (NullPointerException ne) {
						swtrranktie = "";
					}

					try {
						swtrtiebreaker = rs.getString("swtrtiebreaker").trim();
					}

					catch (NullPointerException ne) {
						swtrtiebreaker = "";
					}

					if (!swtrgdfrom.equals("") && !swtrgdthru.equals("") && !swtrrankon.equals("")) {

						i++;
						// The j == 14 reset never fires because the loop test stops at 14, so
						// grades 0 through 13 are visited once each; a row with swtrgdfrom 9 and
						// swtrgdthru 12 overwrites entries 9, 10, 11 and 12 only.
						for (int j = 0; j < 14 && j != -1; j++) {
							j = j == 14 ? -1 : j;

							// Non-numeric grade bounds parse to 0, so a row whose from and thru
							// both fail to parse applies only to grade 0.
							if (j >= parseInt(swtrgdfrom) && j <= parseInt(swtrgdthru)) {
								// This branch cannot be taken, because the row was already skipped
								// above when swtrrankon was empty.
								if (swtrrankon.equals(""))
									swtrrankon = isPostAlphaAry[j].equals("Y") ? "B" : "D";

								ary1[j] = swtrranktie;
								ary2[j] = swtrtiebreaker;
								ary3[j] = swtrrankon;

								if (swtrrankon.equals("A"))
									ary[j] = "gpcumgpaalpui";
								else if (swtrrankon.equals("B"))
									ary[j] = "gpcumgpaalpur";
								else if (swtrrankon.equals("C"))
									ary[j] = "gpcumgpanumui";
								else if (swtrrankon.equals("D"))
									ary[j] = "gpcumgpanumur";
								else if (swtrrankon.equals("E"))
									ary[j] = "gpcumgpaalpli";
								else if (swtrrankon.equals("F"))
									ary[j] = "gpcumgpaalplr";
								else if (swtrrankon.equals("G"))
									ary[j] = "gpcumgpanumli";
								else if (swtrrankon.equals("H"))
									ary[j] = "gpcumgpanumlr";
								else if (swtrrankon.equals("I"))
									ary[j] = "gpcumtotalqpui";
								else if (swtrrankon.equals("J"))
									ary[j] = "gpcumtotalqpur";
								else if (swtrrankon.equals("K"))
									ary[j] = "gpcumtotalqpli";
								else if (swtrrankon.equals("L"))
									ary[j] = "gpcumtotalqplr";
								else if (swtrrankon.equals("M"))
									ary[j] = "gpcumtotalnpui";
								else if (swtrrankon.equals("N"))
									ary[j] = "gpcumtotalnpur";
								else if (swtrrankon.equals("O"))
									ary[j] = "gpcumtotalnpli";
								else if (swtrrankon.equals("P"))
									ary[j] = "gpcumtotalnplr";

								// Any tie-breaker code outside A through P, including an empty
								// one, ends as "gpcumgpanumli", so the value stored at line 245
								// survives only through this chain.
								if (swtrtiebreaker.equals("A"))
									ary2[j] = "gpcumgpaalpur";
								else if (swtrtiebreaker.equals("B"))
									ary2[j] = "gpcumgpaalpui";
								else if (swtrtiebreaker.equals("C"))
									ary2[j] = "gpcumgpanumur";
								else if (swtrtiebreaker.equals("D"))
									ary2[j] = "gpcumgpanumui";
								else if (swtrtiebreaker.equals("E"))
									ary2[j] = "gpcumgpaalplr";
								else if (swtrtiebreaker.equals("F"))
									ary2[j] = "gpcumgpaalpli";
								else if (swtrtiebreaker.equals("G"))
									ary2[j] = "gpcumgpanumlr";
								else if (swtrtiebreaker.equals("H"))
									ary2[j] = "gpcumgpanumli";
								else if (swtrtiebreaker.equals("I"))
									ary2[j] = "gpcumtotalqpui";
								else if (swtrtiebreaker.equals("J"))
									ary2[j] = "gpcumtotalqpur";
								else if (swtrtiebreaker.equals("K"))
									ary2[j] = "gpcumtotalqpli";
								else if (swtrtiebreaker.equals("L"))
									ary2[j] = "gpcumtotalqplr";
								else if (swtrtiebreaker.equals("M"))
									ary2[j] = "gpcumtotalnpui";
								else if (swtrtiebreaker.equals("N"))
									ary2[j] = "gpcumtotalnpur";
								else if (swtrtiebreaker.equals("O"))
									ary2[j] = "gpcumtotalnpli";
								else if (swtrtiebreaker.equals("P"))
									ary2[j] = "gpcumtotalnplr";
								else
									ary2[j] = "gpcumgpanumli";

							}

						}
					}
				}

				while (rs.next());

				rs.close();

			}
		}

		catch (SQLException e) {
			debug(e);
			e.printStackTrace();
		}

		catch (NullPointerException npe) {

		}
		// The four arrays are assigned together even after an SQL error, so callers always receive
		// the defaults at minimum.
		rankMethodAry = ary;
		tieAry = ary1;
		tieBreakAry = ary2;
		rankCodeAry = ary3;
	}

    private void setAlphaNumAry(){
        ResultSet rs=null;
        // Every grade 0 through 13 defaults to post type "A" unless a type '07' switch row covers
        // it.
        String [] ary={"A","A","A","A","A","A","A","A","A","A","A","A","A","A"};

        String sql="select swpggdfrom, swpggdthru, swpgposttype from switches where  swdistrict=?" ;
        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=" and swyear=? and swrectype = '07'";

        int i=0;
        try{
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();
            if(rs.first()) {
             do{
                 String swpggdfrom = "";
                 String swpggdthru = "";
                 String swgposttype = "";

                 try{
                     swpggdfrom=rs.getString("swpggdfrom").trim();
                 }catch(NullPointerException ne){swpggdfrom="";}

                 try{
                    swpggdthru=rs.getString("swpggdthru").trim();
                 }

                  catch(NullPointerException ne){swpggdthru="";}

                  try{
                    swgposttype=rs.getString("swpgposttype").trim();
                 }

                  catch(NullPointerException ne){swgposttype="";}

                 // Rows missing a grade bound or a post type are ignored entirely.
                 if(!swpggdfrom.equals("") && !swpggdthru.equals("") && !swgposttype.equals("")){

                    i++;
                    for (int j=0;j<14 && j!=-1;j++)
                     {
                        j=j==14?-1:j;

                     if (j>=parseInt(swpggdfrom) && j<=parseInt(swpggdthru)){
                            ary[j]=swgposttype;
                     }

                    }
                  }
               }

               while(rs.next());

               rs.close();

            }
        }

        catch(SQLException e){
            debug(e);
            e.printStackTrace();
        }

        catch(NullPointerException npe){

        }

        // setRankMethodAry reads index 12 and per-grade values of this array, so it must be set
        // first.
        isPostAlphaAry=ary;
    }
    // Looks in the given school first, then in school 700, then anywhere in the district,
    // preferring records whose cocomm has no "O".
    private scCourseRecord getCourse(String coursename, String district, String school) {
        // When nothing matches, an empty scCourseRecord is returned rather than null, so callers
        // must check its fields instead of testing for null.
        scCourseRecord course = new scCourseRecord();
        boolean found = false;
        for(int i=0; i<courseRecords.length; i++){
            if(this.
               courseRecords[i].
               getCodistrict().
               equals(
               district) &&
               this.
               courseRecords[
               i].
               getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals(school) &&
               (!this.
                courseRecords[
                i].
                getCocomm().
                contains("O"))&&
                (this.
                 courseRecords[
                 i].
                 getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.
                             courseRecords[i];
                    found = true;
                    break;
            }
        }

        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals("700") &&
                   (!this.
                    courseRecords[
                    i].
                    getCocomm().
                    contains("O"))&&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }

        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals(school)&&
                   (this.
                    courseRecords[
                    i].
                    getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.courseRecords[i];
                    found = true;
                    break;
                }
            }
        }

        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) && this.courseRecords[i].getCoschool().equals("700")&&
                   (this.
                    courseRecords[
                    i].
                    getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                    course = this.
                             courseRecords[i];
                    found = true;
                    break;
                }
            }
        }

        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) &&
                   (!this.
                    courseRecords[
                    i].
                    getCocomm().
                    contains("O"))&&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }

        if(!found){
            for(int i=0; i<this.courseRecords.length; i++){
                if(this.
                   courseRecords[
                   i].
                   getCodistrict().
                   equals(
                   district) &&
                   this.
                   courseRecords[
                   i].
                   getCocorlocal().equals(coursename) &&
                    (this.
                     courseRecords[
                     i].
                     getCogdfrom() >= 9||this.courseRecords[i].getCocomm().contains("F")||this.courseRecords[i].getCocomm().contains("P"))) {
                        course = this.courseRecords[i];
                        found = true;
                        break;
                }
            }
        }
        return course;
    }
    private scCourseRecord[] courseRecords;
    private void setCourseArray(){
        try {
        // Courses for grades 1 through 12 are loaded ordered by coschool then cocomm, so within
        // each search pass the first match is the lowest school and cocomm. If loading fails,
        // courseRecords stays null and getCourse will throw.
        this.courseRecords = scCourseUtility.loadCourses(scCourseUtility.getCoursesWithGdRange(district, school, 1, 12, false, dLink, "*", "coschool, cocomm asc"));
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    private void setCalcArray(){
        ResultSet rs=null;
        // Both honor calculation arrays default to "B" for every grade; unlike the rank rows, an
        // empty honor value in a row is copied over the default.
        String [] ary = {"B","B","B","B","B","B","B","B","B","B","B","B","B","B"};
        String [] ary1 = {"B","B","B","B","B","B","B","B","B","B","B","B","B","B"};

        String sql="select swtrgdfrom, swtrgdthru, swtralphonor, swtrnumhonor from switches where  swdistrict=?" ;

        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=(" and swyear=? and swrectype='13'");

        int i=0;
        try{
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();
            if(rs.first()) {
             do{
                 String swtrgdfrom = "";
                 String swtrgdthru = "";
                 String swtralphonor= "";
                 String swtrnumhonor = "";

                 try{
                     swtrgdfrom=rs.getString("swtrgdfrom").trim();
                 }catch(NullPointerException ne){swtrgdfrom="";}
                 try{
                    swtrgdthru=rs.getString("swtrgdthru").trim();
                 }
                  catch(NullPointerException ne){swtrgdthru="";}
                  try{
                    swtralphonor=rs.getString("swtralphonor").trim();
                 }
                  catch(NullPointerException ne){swtralphonor="";}
                  try{
                    swtrnumhonor=rs.getString("swtrnumhonor").trim();
                 }
                  catch(NullPointerException ne){swtrnumhonor="";}

                 // Only the grade bounds are required here; empty swtralphonor or swtrnumhonor are
                 // stored as empty strings.
                 if(!swtrgdfrom.equals("") && !swtrgdthru.equals("")){

                    i++;
                    for (int j=0;j<14 && j!=-1;j++)
                     {
                        j=j==14?-1:j;

                     if (j>=parseInt(swtrgdfrom) && j<=parseInt(swtrgdthru)){

                         ary[j]=swtralphonor;
                        ary1[j] = swtrnumhonor;

                     }

                    }
                  }
               }

               while(rs.next());

               rs.close();

            }
        }

        catch(SQLException e){
            debug(e);
            e.printStackTrace();
        }

        catch(NullPointerException npe){

        }

        alpCalcArray=ary;
        numCalcArray = ary1;
    }
    /**
     * Null or non-numeric input gives 0, which callers rely on when switch grade bounds are blank.
     */
    private int parseInt(String sint){
        int i = 0;
        try{
             i=Integer.parseInt(sint);
        }
        catch(NumberFormatException nme){
         i=0;
        }
        return i;
    }

      private float parseFloat(String sint){
               float f=0;
        try{
            f = Float.parseFloat(sint);
        }
        catch(NumberFormatException nme){
            f = 0;
        }
        return f;
    }
    protected boolean allowPart(String grade){
        boolean b=true;
        // The answer is cached per district, school and grade for the life of this object, so the
        // switches table is queried at most once per key; partialCredit must be created before
        // first use.
        String tmpS =  (String) partialCredit.get(district+"|"+school+"|"+grade);
        if (tmpS==null) {
            tmpS = allowPartial(grade)? "Y" : "N";
            partialCredit.put(district+"|"+school+"|"+grade,tmpS);
        }
       return tmpS.equals("Y");
    }
    protected boolean allowPartial(String grade){

        ResultSet rs=null;
        String sql="select swrcpartialcredit, swrcgdfrom, swrcgdthru from switches where swdistrict=?" ;
        if(!school.equals("700")) sql+=" and swschool=?";
        sql+=(" and swyear=? and swrectype='04'");
        String allowSwitches="", gdfm="", gdto="";

        try {
            gpaInfo =dlink.prepareStatement(sql,false);
            int paramIndex=1;
            gpaInfo.setString(paramIndex++,district);
            if(!school.equals("700")) gpaInfo.setString(paramIndex++,school);
            gpaInfo.setString(paramIndex,year);
            rs=gpaInfo.executeQuery();

            // The first row whose grade range contains the grade decides the result; rows are
            // taken in database order.
            if(rs.first()) {
             do{
                 try{
                    allowSwitches=rs.getString("swrcpartialcredit").trim();
                 } catch(NullPointerException ne){allowSwitches="";}
                 try{
                    gdfm =rs.getString("swrcgdfrom").trim();
                 } catch(NullPointerException ne){gdfm = "";}
                 try{
                    gdto =rs.getString("swrcgdthru").trim();
                 } catch(NullPointerException ne){gdto = "";}

                    int iGdfm = parseInt(gdfm);
                    int iGdto = parseInt(gdto);
                    // Blank bounds parse to 0, so such a row matches only grade 0 or non-numeric
                    // grades.
                    if(parseInt(grade) >= iGdfm && parseInt(grade) <= iGdto){
                        return allowSwitches.equals("Y");
                    }

               }

               while(rs.next());

               rs.close();
            }
        }
         catch(SQLException e){
            System.out.println("SQL error:13 "+e);
            e.printStackTrace();
        }
        // With no matching row, partial credit is allowed unless the last row read said "N"; an
        // empty table or an SQL error therefore gives true.
        return !allowSwitches.equals("N");
    }

       private double parseDouble(String num){
        try{
            return Double.parseDouble(num);
        }catch(NumberFormatException nfe){return 0;}
    }

}
