package pams.grades;
import PamsCoreLib.misc.isInCodeStore;
import java.awt.event.MouseListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.misc.DataLink;
import pams.personnel.pePersonnelFunctions;
import pams.sped.miscIsJsped;

public class grGradesDistribution extends JFrame implements TableColumnModelListener, TableModelListener, MouseListener
{
    Vector code;
    boolean spedFlag, nonFlag;
    String schoolYear, gpTO, gpFROM;

    JLabel processLabel;
	JProgressBar pbar;
	JDialog processDialog;
	JPanel processPanel, processPanel2;
	
	boolean isJSPEDInstalled;
	private miscIsJsped myJSped;
	
	private DataLink dLink;
	isInCodeStore inSpec;

    Vector specialList(ResultSet stusRS, String gp1, String gp2, String gp3, String gp4)
    {
     Vector returnV = new Vector(1, 1);
     int a = 0, b = 0, c = 0, d = 0, f = 0, p = 0, s = 0, n = 0, u = 0, i = 0, o = 0, total = 0, ta = 0, tb = 0, tc = 0, td = 0, tf = 0, tp = 0, ts = 0, tn = 0, tu = 0, ti = 0, to = 0, ttotal = 0, gta = 0, gtb = 0, gtc = 0, gtd = 0, gtf = 0, gtp = 0, gts = 0, gtn = 0, gtu = 0, gti = 0, gto = 0, gttotal = 0;
     int rows;
     
     try
     {
      // A null result set yields an empty list. An empty one also yields an empty list, because
      // first() returns false.
      if (stusRS == null) return returnV;
      
      // The method moves back and forth through the rows (first, last, previous), so the result
      // set must be scrollable; one that throws here yields an empty list.
      try { stusRS.first(); }
      catch (Exception convertFirstEx)
      {
       System.out.println("Error 38: in 'specialList', exception convertFirstEx is:  "+convertFirstEx);
       return returnV;
      }
      
      if (stusRS.first())
      {
       // The connection is opened only when a special-education flag is set and JSPED is
       // installed. In that case it is used for every sid lookup.
       Connection JSPEDcon = null;
       boolean dontADD = false, spedF = false, pastADD = false;
       
       String teacher, prevTeach, prevTeach2, mark, course, prevCor, section, prevSection, period, prevPeriod;
       teacher = "2";
       prevTeach = "2";
       prevTeach2 = "2";
       mark = "";
       course = "2";
       prevCor = "2";
       section = "";
       prevSection = "";
       period = "";
       prevPeriod = "";

		showProcessingMsg();
		stusRS.last();
		rows = stusRS.getRow();
		pbar.setMaximum(rows);
       int procCounter = 1;

       stusRS.first();
       
		// The special-education lookup is dated August 1 of the formatted school year. If parsing
		// fails, newdate stays null and is still passed on.
		if (spedFlag && isJSPEDInstalled || nonFlag && isJSPEDInstalled) 
		{
			JSPEDcon = pePersonnelFunctions.createCOConnection(schoolYear);
			String spedYear = pePersonnelFunctions.formatYear(schoolYear);
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			Date newdate = null;
			try { newdate = sdf.parse("08-01-"+spedYear); }
			catch (Exception e) { e.printStackTrace(); }
			
			myJSped = new miscIsJsped(newdate, JSPEDcon);
		}
		
		String checkCourse = "NA";
		String school = "", district, sid, stupidity, code;
		Vector colsV;
       do
       {
		// The progress count uses procCounter, which the close-group branch decrements. This keeps
		// the displayed count in step with real rows.
		processLabel.setText(" Processing record "+procCounter+" of "+rows);
		processPanel2.repaint();
    	pbar.setValue(procCounter);
    	// Painting directly draws the bar immediately, while this loop still holds the thread,
    	// instead of waiting for a queued repaint.
    	processPanel.paint(processPanel.getGraphics());
    	pbar.setStringPainted(true);
    	procCounter++;
    	
        dontADD = false;
        spedF = false;
        colsV = new Vector(1, 1);

        // Each pass either counts one row into the current group (this branch) or closes the group
        // (else branch). A group is a run of rows with the same teacher and section, so the caller
        // must sort the rows by teacher and section. The starting values "2" and "" match on the
        // first pass, so the first row is always read here.
        if (teacher.equals(prevTeach) && section.equals(prevSection))
        {
         teacher = stusRS.getString("grteacher");
         if (teacher == null) teacher = "";
         teacher = teacher.trim();
         prevTeach = teacher;
         prevTeach2 = teacher;

         course = stusRS.getString("grcorlocal");
         if (course == null) course = "";
         course = course.trim();
         prevCor = course;
         
         section = stusRS.getString("grsection");
         if (section == null) section = "";
         section = section.trim();
         prevSection = section;
         
         period = stusRS.getString("grperiod");
         if (period == null) period = "";
         period = period.trim();
         prevPeriod = period;
        
		 sid = stusRS.getString("grsidno");
		 if (sid == null) sid = "";
         sid = sid.trim();
         
         school = stusRS.getString("grschool");
         if (school == null) school = "";
		 school = school.trim();
         
         district = stusRS.getString("grdistrict");
		 if (district == null) district = "";
		 district = district.trim();
		 
		 	//sped
		 if (spedFlag && isJSPEDInstalled || nonFlag && isJSPEDInstalled) 
        {
			if (myJSped.isSpedStudent(sid)) spedF = true;
        }
        else if ((spedFlag && ! isJSPEDInstalled || nonFlag && ! isJSPEDInstalled) && inSpec.isInCodeStore(sid)) spedF = true;
        
    	// nonFlag keeps only students who are not flagged as special education; spedFlag keeps
    	// only flagged students. With neither flag set, the sid is not checked.
    	if (nonFlag && spedF) dontADD = true;
        else if (spedFlag && ! spedF) dontADD = true;

        // The course group filter applies only when at least one of gp1..gp4 is non-empty.
        // Otherwise every row that passes the special-education check is counted.
        if (! dontADD && (! gp1.equals("") || ! gp2.equals("") || ! gp3.equals("") || ! gp4.equals("")))
        {
			// The course group is looked up again only when the course changes. The result is kept
			// in pastADD, so every later row of that course stays excluded or included without
			// another query.
			if (! course.equals(checkCourse))
			{
				 // The values are quoted with doubled apostrophes because they are concatenated
				 // into the SQL text. The query also matches coschool '700'. Only non-null cogroup
				 // values greater than '0' are read, from the first matching row.
				 stupidity = "Select cogroup from courses where ";
				 stupidity += "(coschool = '"+school.replace("'", "''")+"' OR coschool = '700') and codistrict = '";
				 stupidity += district.replace("'", "''")+"' and cocorlocal = '"+course.replace("'", "''")+"' and cogroup is";
				 stupidity += " not null and cogroup > '0'";
				 checkCourse = course;
				 
		         ResultSet stupid = null;
				 try { stupid = dLink.executeQuery(stupidity, false); }
				 catch (Exception io) {System.out.println(stupidity); System.out.println("Error at : "+io); }
				 // If the query throws, stupid stays null. The outer catch then ends the method
				 // and returns the rows built so far.
				 if (stupid.first())
				 {
					 code = stupid.getString("cogroup");
					 if (code == null) code = "";
					 code = code.trim();
					 // A matching group clears both flags. No match, or no course row, excludes
					 // this course's rows until the course changes.
					 if (code.equals(gp1) || code.equals(gp2) || code.equals(gp3) || code.equals(gp4)) {dontADD = false; pastADD = false;}
					 else { dontADD = true; pastADD = true; }
				 }
				 else { dontADD = true; pastADD = true; }
				 stupid = null;
			}
        }

         // pastADD keeps a course rejected by the group check rejected even on rows where the
         // lookup was skipped. It is only cleared when a later course matches one of gp1..gp4.
         if (pastADD) dontADD = true;
	     mark = stusRS.getString("grmark");
		 mark = (mark != null ? mark.toUpperCase().trim() : "");

         if (! dontADD)
         {
          total++;
          // Letters are tested in this fixed order, and the first one found wins. "B+" counts as
          // B, and a mark holding both A and U counts as A. Any mark with none of the letters,
          // including an empty one, counts as other.
          if (mark.indexOf("A") > -1) a++;
          else if (mark.indexOf("B") > -1) b++;
          else if (mark.indexOf("C") > -1) c++;
          else if (mark.indexOf("D") > -1) d++;
          else if (mark.indexOf("F") > -1) f++;
          else if (mark.indexOf("P") > -1) p++;
          else if (mark.indexOf("S") > -1) s++;
          else if (mark.indexOf("N") > -1) n++;
          else if (mark.indexOf("U") > -1) u++;
          else if (mark.indexOf("I") > -1) i++;
          else o++;
         }

         // look ahead at the next row's keys, then step back
         try
         {
          stusRS.next();
          teacher = stusRS.getString("grteacher");
          if (teacher == null) teacher = "";
          teacher = teacher.trim();
          course = stusRS.getString("grcorlocal");
          if (course == null) course = "";
          course = course.trim();
          section = stusRS.getString("grsection");
          if (section == null) section = "";
          section = section.trim();
          period = stusRS.getString("grperiod");
          if (period == null) period = "";
          period = period.trim();
          stusRS.previous();
         }
         catch (Exception ioi)
         {
          System.out.println("no more");
		 }
        }
        else
        {
		 colsV = new Vector(1, 1);
         float As = 0, Bs = 0, Cs = 0, Ds = 0, Fs = 0, Ps = 0, Ss = 0, Ns = 0, Us = 0, Is = 0, Os = 0;
         float GPA;
         float avg = (4*a)+(3*b)+(2*c)+d+(2*s)+n;
         try
         {
	          if (total != 0)
	          {
	           avg = avg / total;
	           // Integer division happens before the value is stored as a float, so percentages
	           // are whole numbers. Example: a=2, total=3 gives 66.
	           As = (a * 100) / total;
	           Bs = (b * 100) / total;
	           Cs = (c * 100) / total;
	           Ds = (d * 100) / total;
	           Fs = (f * 100) / total;
	           Ps = (p * 100) / total;
	           Ss = (s * 100) / total;
	           Ns = (n * 100) / total;
	           Us = (u * 100) / total;
	           Is = (i * 100) / total;
	           Os = (o * 100) / total;
			  }
         }
	     catch (Exception ioi) { System.out.println("ioi 1: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
		
		 // A group row is added only when both gpFROM and gpTO are non-empty and gpFROM <= avg <=
		 // gpTO. If gpTO is empty, no group rows or teacher total rows are written inside the
		 // loop. Counts are added to the teacher and grand totals only for rows that pass this
		 // test.
		 if (! gpTO.equals("")) {GPA = Float.parseFloat(gpTO); if (GPA >= avg && ! gpFROM.equals("")) {GPA = Float.parseFloat(gpFROM); if (GPA <= avg) { if (total != 0)
		 {

	         colsV.addElement(school);
	         colsV.addElement(prevTeach);
	         colsV.addElement(prevPeriod+" "+prevCor);
	
	         colsV.addElement(formattedValue(String.valueOf(total)));
	         colsV.addElement(formattedValue(String.valueOf(a)));
	         colsV.addElement(formattedValue(String.valueOf(As)));
	         colsV.addElement(formattedValue(String.valueOf(b)));
	         colsV.addElement(formattedValue(String.valueOf(Bs)));
	         colsV.addElement(formattedValue(String.valueOf(c)));
	         colsV.addElement(formattedValue(String.valueOf(Cs)));
	         colsV.addElement(formattedValue(String.valueOf(d)));
	         colsV.addElement(formattedValue(String.valueOf(Ds)));
	         colsV.addElement(formattedValue(String.valueOf(f)));
	         colsV.addElement(formattedValue(String.valueOf(Fs)));
	         colsV.addElement(formattedValue(String.valueOf(p)));
	         colsV.addElement(formattedValue(String.valueOf(Ps)));
	         colsV.addElement(formattedValue(String.valueOf(s)));
	         colsV.addElement(formattedValue(String.valueOf(Ss)));
	         colsV.addElement(formattedValue(String.valueOf(n)));
	         colsV.addElement(formattedValue(String.valueOf(Ns)));
	         colsV.addElement(formattedValue(String.valueOf(u)));
	         colsV.addElement(formattedValue(String.valueOf(Us)));
	         colsV.addElement(formattedValue(String.valueOf(i)));
	         colsV.addElement(formattedValue(String.valueOf(Is)));
	         colsV.addElement(formattedValue(String.valueOf(o)));
	         colsV.addElement(formattedValue(String.valueOf(Os)));

	         colsV.addElement(String.valueOf(avg));
	         
	         returnV.add(colsV);
	         
	         ta = ta + a;
	         tb = tb + b;
	         tc = tc + c;
	         td = td + d;
	         tf = tf + f;
	         tp = tp + p;
	         ts = ts + s;
	         tn = tn + n;
	         tu = tu + u;
	         ti = ti + i;
	         to = to + o;
	         ttotal = ttotal + total;
	         
	         gta = gta + a;
	         gtb = gtb + b;
	         gtc = gtc + c;
	         gtd = gtd + d;
	         gtf = gtf + f;
	         gtp = gtp + p;
	         gts = gts + s;
	         gtn = gtn + n;
	         gtu = gtu + u;
	         gti = gti + i;
	         gto = gto + o;
	         gttotal = gttotal + total;
	         
		 }}}}
		 // Closing a group does not use up the row that started the next group. The cursor steps
		 // back and the counter is undone, so the loop's next() lands on that row again and the
		 // first branch counts it.
		 stusRS.previous();
		 procCounter--;

         a = 0;
         b = 0;
         c = 0;
         d = 0;
         f = 0;
         p = 0;
         s = 0;
         n = 0;
         u = 0;
         i = 0;
         o = 0;
         total = 0;
         
        // When the teacher changes, a teacher total row is written, subject to the same average
        // range, followed by a blank separator row. The t* totals are then reset. The gt* totals
        // are never reset and feed the grand total.
        if (! teacher.equals(prevTeach2))
        {
		 	colsV = new Vector(1, 1);
	         As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
	         avg = (4*ta)+(3*tb)+(2*tc)+td+(2*ts)+tn;
	         try
	         {
	          if (ttotal != 0)
	          {
	           avg = avg / ttotal;
	           As = (ta * 100) / ttotal;
	           Bs = (tb * 100) / ttotal;
	           Cs = (tc * 100) / ttotal;
	           Ds = (td * 100) / ttotal;
	           Fs = (tf * 100) / ttotal;
	           Ps = (tp * 100) / ttotal;
	           Ss = (ts * 100) / ttotal;
	           Ns = (tn * 100) / ttotal;
	           Us = (tu * 100) / ttotal;
	           Is = (ti * 100) / ttotal;
	           Os = (to * 100) / ttotal;
			  }
	         }
		     catch (Exception ioi) { System.out.println("ioi 22: "+ioi); }
			 avg = round(avg);
			 As = round(As);
			 Bs = round(Bs);
			 Cs = round(Cs);
			 Ds = round(Ds);
			 Fs = round(Fs);
			 Ps = round(Ps);
			 Ss = round(Ss);
			 Ns = round(Ns);
			 Us = round(Us);
			 Is = round(Is);
			 Os = round(Os);
			
			 if (! gpTO.equals("")) {GPA = Float.parseFloat(gpTO); if (GPA >= avg && ! gpFROM.equals("")) {GPA = Float.parseFloat(gpFROM); if (GPA <= avg) { if (ttotal != 0)
			 {
	
				 colsV.addElement("");
		         colsV.addElement("");
		         colsV.addElement("Total ");
		
		         colsV.addElement(formattedValue(String.valueOf(ttotal)));
		         colsV.addElement(formattedValue(String.valueOf(ta)));
		         colsV.addElement(formattedValue(String.valueOf(As)));
		         colsV.addElement(formattedValue(String.valueOf(tb)));
		         colsV.addElement(formattedValue(String.valueOf(Bs)));
		         colsV.addElement(formattedValue(String.valueOf(tc)));
		         colsV.addElement(formattedValue(String.valueOf(Cs)));
		         colsV.addElement(formattedValue(String.valueOf(td)));
		         colsV.addElement(formattedValue(String.valueOf(Ds)));
		         colsV.addElement(formattedValue(String.valueOf(tf)));
		         colsV.addElement(formattedValue(String.valueOf(Fs)));
		         colsV.addElement(formattedValue(String.valueOf(tp)));
		         colsV.addElement(formattedValue(String.valueOf(Ps)));
		         colsV.addElement(formattedValue(String.valueOf(ts)));
		         colsV.addElement(formattedValue(String.valueOf(Ss)));
		         colsV.addElement(formattedValue(String.valueOf(tn)));
		         colsV.addElement(formattedValue(String.valueOf(Ns)));
		         colsV.addElement(formattedValue(String.valueOf(tu)));
		         colsV.addElement(formattedValue(String.valueOf(Us)));
		         colsV.addElement(formattedValue(String.valueOf(ti)));
		         colsV.addElement(formattedValue(String.valueOf(Is)));
		         colsV.addElement(formattedValue(String.valueOf(to)));
		         colsV.addElement(formattedValue(String.valueOf(Os)));
		
		         colsV.addElement(String.valueOf(avg));
		         
		         returnV.add(colsV);
			 }}}}
		 
		 // The separator row is added only if the teacher had counted rows.
		 if (ttotal != 0)
		 {
		 	 //blank line
		     colsV = new Vector(1, 1);
		     colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
		     colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
	         colsV.addElement("");
		     
	         returnV.add(colsV);
		 }

		 ta = 0;
		 tb = 0; 
		 tc = 0;
		 td = 0;
		 tf = 0; 
		 tp = 0; 
		 ts = 0;
		 tn = 0; 
		 tu = 0; 
		 ti = 0;
		 to = 0;
		 ttotal = 0;
        }
        
        prevTeach = teacher;
        prevSection = section;
        prevPeriod = period;
        prevCor = course;
        
        prevTeach2 = teacher;
        
        }
       }
       while (stusRS.next());
	   processDialog.dispose();

	   // Last record eligible for average calculation
       colsV = new Vector(1, 1);
       float As = 0, Bs = 0, Cs = 0, Ds = 0, Fs = 0, Ps = 0, Ss = 0, Ns = 0, Us = 0, Is = 0, Os = 0;
       float avg = (4*a)+(3*b)+(2*c)+d+(2*s)+n;
       try
       {
	       if (total != 0)
	       {
	        avg = avg / total;
	        As = (a * 100) / total;
	        Bs = (b * 100) / total;
	        Cs = (c * 100) / total;
	        Ds = (d * 100) / total;
	        Fs = (f * 100) / total;
	        Ps = (p * 100) / total;
	        Ss = (s * 100) / total;
	        Ns = (n * 100) / total;
	        Us = (u * 100) / total;
	        Is = (i * 100) / total;
	        Os = (o * 100) / total;
		   }
       }
	   catch (Exception ioi) { System.out.println("ioi 3: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
		 
         colsV.addElement(school);
	     colsV.addElement(prevTeach);
	     colsV.addElement(prevPeriod+" "+prevCor);
	         
         if (total != 0)
         {
	         colsV.addElement(formattedValue(String.valueOf(total)));
	         colsV.addElement(formattedValue(String.valueOf(a)));
	         colsV.addElement(formattedValue(String.valueOf(As)));
	         colsV.addElement(formattedValue(String.valueOf(b)));
	         colsV.addElement(formattedValue(String.valueOf(Bs)));
	         colsV.addElement(formattedValue(String.valueOf(c)));
	         colsV.addElement(formattedValue(String.valueOf(Cs)));
	         colsV.addElement(formattedValue(String.valueOf(d)));
	         colsV.addElement(formattedValue(String.valueOf(Ds)));
	         colsV.addElement(formattedValue(String.valueOf(f)));
	         colsV.addElement(formattedValue(String.valueOf(Fs)));
	         colsV.addElement(formattedValue(String.valueOf(p)));
	         colsV.addElement(formattedValue(String.valueOf(Ps)));
	         colsV.addElement(formattedValue(String.valueOf(s)));
	         colsV.addElement(formattedValue(String.valueOf(Ss)));
	         colsV.addElement(formattedValue(String.valueOf(n)));
	         colsV.addElement(formattedValue(String.valueOf(Ns)));
	         colsV.addElement(formattedValue(String.valueOf(u)));
	         colsV.addElement(formattedValue(String.valueOf(Us)));
	         colsV.addElement(formattedValue(String.valueOf(i)));
	         colsV.addElement(formattedValue(String.valueOf(Is)));
	         colsV.addElement(formattedValue(String.valueOf(o)));
	         colsV.addElement(formattedValue(String.valueOf(Os)));
	
	         colsV.addElement(String.valueOf(avg));
	
	         returnV.add(colsV);
		 }

         ta = ta + a;
         tb = tb + b;
         tc = tc + c;
         td = td + d;
         tf = tf + f;
         tp = tp + p;
         ts = ts + s;
         tn = tn + n;
         tu = tu + u;
         ti = ti + i;
         to = to + o;
         ttotal = ttotal + total;
         
         gta = gta + a;
         gtb = gtb + b;
         gtc = gtc + c;
         gtd = gtd + d;
         gtf = gtf + f;
         gtp = gtp + p;
         gts = gts + s;
         gtn = gtn + n;
         gtu = gtu + u;
         gti = gti + i;
         gto = gto + o;
         gttotal = gttotal + total;

	     // The last teacher's total row and the grand total row are always added, even when their
	     // counts are zero, unlike the in-loop rows.
	     colsV = new Vector(1, 1);
         As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
         avg = (4*ta)+(3*tb)+(2*tc)+td+(2*ts)+tn;
         try
         {
          if (ttotal != 0)
          {
           avg = avg / ttotal;
           As = (ta * 100) / ttotal;
           Bs = (tb * 100) / ttotal;
           Cs = (tc * 100) / ttotal;
           Ds = (td * 100) / ttotal;
           Fs = (tf * 100) / ttotal;
           Ps = (tp * 100) / ttotal;
           Ss = (ts * 100) / ttotal;
           Ns = (tn * 100) / ttotal;
           Us = (tu * 100) / ttotal;
           Is = (ti * 100) / ttotal;
           Os = (to * 100) / ttotal;
		  }
         }
	     catch (Exception ioi) { System.out.println("ioi 2: "+ioi); }
		 avg = round(avg);
		 As = round(As);
		 Bs = round(Bs);
		 Cs = round(Cs);
		 Ds = round(Ds);
		 Fs = round(Fs);
		 Ps = round(Ps);
		 Ss = round(Ss);
		 Ns = round(Ns);
		 Us = round(Us);
		 Is = round(Is);
		 Os = round(Os);
				
		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("Total ");
        colsV.addElement(formattedValue(String.valueOf(ttotal)));
        colsV.addElement(formattedValue(String.valueOf(ta)));
        colsV.addElement(formattedValue(String.valueOf(As)));
        colsV.addElement(formattedValue(String.valueOf(tb)));
        colsV.addElement(formattedValue(String.valueOf(Bs)));
        colsV.addElement(formattedValue(String.valueOf(tc)));
        colsV.addElement(formattedValue(String.valueOf(Cs)));
        colsV.addElement(formattedValue(String.valueOf(td)));
        colsV.addElement(formattedValue(String.valueOf(Ds)));
        colsV.addElement(formattedValue(String.valueOf(tf)));
        colsV.addElement(formattedValue(String.valueOf(Fs)));
        colsV.addElement(formattedValue(String.valueOf(tp)));
        colsV.addElement(formattedValue(String.valueOf(Ps)));
        colsV.addElement(formattedValue(String.valueOf(ts)));
        colsV.addElement(formattedValue(String.valueOf(Ss)));
        colsV.addElement(formattedValue(String.valueOf(tn)));
        colsV.addElement(formattedValue(String.valueOf(Ns)));
        colsV.addElement(formattedValue(String.valueOf(tu)));
        colsV.addElement(formattedValue(String.valueOf(Us)));
        colsV.addElement(formattedValue(String.valueOf(ti)));
        colsV.addElement(formattedValue(String.valueOf(Is)));
        colsV.addElement(formattedValue(String.valueOf(to)));
        colsV.addElement(formattedValue(String.valueOf(Os)));

        colsV.addElement(String.valueOf(avg));
	
        returnV.add(colsV);

		colsV = new Vector(1, 1);
        As = 0; Bs = 0; Cs = 0; Ds = 0; Fs = 0; Ps = 0; Ss = 0; Ns = 0; Us = 0; Is = 0; Os = 0;
        // The grand total uses the same weights as the group rows, applied to every counted row
        // across all teachers.
        avg = (4*gta)+(3*gtb)+(2*gtc)+gtd+(2*gts)+gtn;
        try
        {
            if (gttotal != 0)
            {
			   avg = avg / gttotal;
			   As = (gta * 100) / gttotal;
			   Bs = (gtb * 100) / gttotal;
			   Cs = (gtc * 100) / gttotal;
			   Ds = (gtd * 100) / gttotal;
			   Fs = (gtf * 100) / gttotal;
			   Ps = (gtp * 100) / gttotal;
			   Ss = (gts * 100) / gttotal;
			   Ns = (gtn * 100) / gttotal;
			   Us = (gtu * 100) / gttotal;
			   Is = (gti * 100) / gttotal;
			   Os = (gto * 100) / gttotal;
			}
        }
	    catch (Exception ioi) { System.out.println("ioi 3: "+ioi); }
		avg = round(avg);
		As = round(As);
		Bs = round(Bs);
		Cs = round(Cs);
		Ds = round(Ds);
		Fs = round(Fs);
		Ps = round(Ps);
		Ss = round(Ss);
		Ns = round(Ns);
		Us = round(Us);
		Is = round(Is);
		Os = round(Os);

		colsV.addElement("");
		colsV.addElement("");
		colsV.addElement("Grand Total ");
        colsV.addElement(formattedValue(String.valueOf(gttotal)));
        colsV.addElement(formattedValue(String.valueOf(gta)));
        colsV.addElement(formattedValue(String.valueOf(As)));
        colsV.addElement(formattedValue(String.valueOf(gtb)));
        colsV.addElement(formattedValue(String.valueOf(Bs)));
        colsV.addElement(formattedValue(String.valueOf(gtc)));
        colsV.addElement(formattedValue(String.valueOf(Cs)));
        colsV.addElement(formattedValue(String.valueOf(gtd)));
        colsV.addElement(formattedValue(String.valueOf(Ds)));
        colsV.addElement(formattedValue(String.valueOf(gtf)));
        colsV.addElement(formattedValue(String.valueOf(Fs)));
        colsV.addElement(formattedValue(String.valueOf(gtp)));
        colsV.addElement(formattedValue(String.valueOf(Ps)));
        colsV.addElement(formattedValue(String.valueOf(gts)));
        colsV.addElement(formattedValue(String.valueOf(Ss)));
        colsV.addElement(formattedValue(String.valueOf(gtn)));
        colsV.addElement(formattedValue(String.valueOf(Ns)));
        colsV.addElement(formattedValue(String.valueOf(gtu)));
        colsV.addElement(formattedValue(String.valueOf(Us)));
        colsV.addElement(formattedValue(String.valueOf(gti)));
        colsV.addElement(formattedValue(String.valueOf(Is)));
        colsV.addElement(formattedValue(String.valueOf(gto)));
        colsV.addElement(formattedValue(String.valueOf(Os)));

        colsV.addElement(String.valueOf(avg));
					
        returnV.add(colsV);

       return returnV;
      }
      else return returnV;
     }
     catch (Exception convertRSEx)
     {
      // Any failure inside the loop lands here and returns the partial list. The processing dialog
      // is not disposed on this path.
      System.out.println("Error 39: in 'specialList', exception convertRSEx is:  "+convertRSEx);
      return returnV;
     }
    }
    
  }
