/*
 * Builds a fixed list of field descriptors: the constructor walks three parallel arrays by index
 * and adds one three-item Vector per field to elements, holding label, key and element code in
 * that order.
 */
package pams.sblc;

import java.util.Vector;

public class daTruancyClass {
		public Vector elements;
		public String[] desc = {"Current Date", "School Name", "Student Name", "Absence Total", "Tardy Total", 						"Grade", "Age", "Date of Birth", "Gender", "Student Address", "City", "State", "Zip Code",
								"Student Phone Number", "Parent Work Number", "Parent Name", "Guardian Name", 					"Guardian Phone Number", "Date Range", "Ethnic", "Truancy Director", "Date Span", ""};
		/**
		 * name and element must be at least as long as desc and aligned with it by position,
		 * because the constructor reads them with desc's indices.
		 */
		public String[] name = {"cdate", "schoolName", "studentName", "abs.count", "tar.count", 						"grade", "age", "dob", "sex", "address", "city", "state", 
								"zip", "studentPhone", "parentPhone", "parentName", "guardianName", "guardianPhone",
								"date.range","race", "truancyDirector", "date.span", ""};
		public String[] element = {"*cdate", "*atschool", "*studentName", "*abs", "*tar", "stgrade", "*age", 							"stbirthdate", "stgender", "*staddress", "*stcity", "*ststate", "*stzip", "*sthphone", 
									"*stfworkph", "*stflname, *stfname,", "*stglname, stgfname", "*stghomeph", "*dateRange", 
									"stethnic", "*truDir", "*dateFROM", ""};
		public daTruancyClass(){
			elements = new Vector(1,1);
			for(int i = 0; i < desc.length; ++i){
				Vector hold = new Vector(1,1);
				hold.add(desc[i]);
				hold.add(name[i]);					
				hold.add(element[i]);
				elements.add(hold);
			}
		}
}
