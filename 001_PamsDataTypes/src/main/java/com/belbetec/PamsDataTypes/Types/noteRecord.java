package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable note tied to a district, school, year, teacher and section. Most setters pass
 * values through StringUtil.scrub.
 */
public class noteRecord implements Serializable
{
		// table fields
		
		private Integer recnum;
		
		// column fields
		private String uuid;
		private String title;							// the title
		private String body;							// the notes themselves
		/**
		 * Boxed type, so it stays null until setIsPublic is called.
		 */
		private Boolean isPublic;
		private String district; 						// a String representation of the DISTRICT geo-code
		private String school;							// a String representation of the SCHOOL geo-code  
		private String year;							// a String representation of the year
		private String type;							// the note type
		private String teacherid;						// a String representation of the teacher id
		private String section;							// a String representation of the section
		private String assign;
		
		// Housekeeping
		private Date createdate;
		private String createip;
		private String createwho;
		private Date changedate;
		private String changeip;
		private String changewho;

		/**
		 * Holds a teacher name for display; it starts empty, not null, unlike the other fields.
		 */
		private String teacherName = "";							// transient field for teacher name
		
		private String courseName = "";							// transient field for course name
		
		/**
		 * Public but not final, so any code can reassign these type labels.
		 */
		public static String SCHOOL_TYPE = "School";
		
		public static String DISTRICT_TYPE = "District";
		
		public static String TEACHER_TYPE = "Teacher";
		
		public noteRecord()
		{
			
		}

		// recnum
		public int getRecnum()
		{
			return (recnum == null) ? 0 : recnum;						// 0 until setRecnum is called
		}
		
		public void setRecnum(int recnum)
		{
			this.recnum = recnum;
		}
			
		// uuid
		public String getUuid()
		{
			return uuid;
		}

		public void setUuid(String uuid)
		{
			this.uuid = StringUtil.scrub(uuid);
		}

		// title
		public String getTitle()
		{
			return title;
		}

		public void setTitle(String title)
		{
			this.title = StringUtil.scrub(title);
		}
		
		// body
		public String getBody()
		{
			return body;
		}

		public void setBody(String body)
		{
			// The body is only trimmed, with no scrub or length cap, and null becomes an empty
			// string.
			body = (body == null) ? "" : body.trim();										// allow any size
			this.body = body;
		}

		// ispublic
		public boolean isIsPublic()
		{
			return (isPublic == null) ? false : isPublic;				// false until setIsPublic is called
		}

		public void setIsPublic(boolean isPublic)
		{
			this.isPublic = isPublic;
		}
		
		// district
		public String getDistrict()
		{
			return district;
		}

		public void setDistrict(String district)
		{
			this.district = StringUtil.scrub(district);
		}
		
		// school
		public String getSchool()
		{
			return school;
		}

		public void setSchool(String school)
		{
			this.school = StringUtil.scrub(school);
		}
		
		// year
		public String getYear()
		{
			return year;
		}

		public void setYear(String year)
		{
			this.year = StringUtil.scrub(year);
		}
			
		// type
		public String getType()
		{
			return type;
		}

		public void setType(String type)
		{
			this.type = StringUtil.scrub(type);
		}

		// section
		public String getSection()
		{
			return section;
		}

		public void setSection(String section)
		{
			this.section = StringUtil.scrub(section);
		}

		// teacherid
		public String getTeacherid()
		{
			return teacherid;
		}

		public void setTeacherid(String teacherid)
		{
			this.teacherid = StringUtil.scrub(teacherid);
		}
		
		// assign
		public String getAssign()
		{
			return assign;
		}

		public void setAssign(String assign)
		{
			this.assign = StringUtil.scrub(assign);
		}
		
		// createdate
		public Date getCreatedate()
		{
			return createdate;
		}

		public void setCreatedate(Date createdate)
		{
			this.createdate = createdate;
		}
		
		// createip
		public String getCreateip()
		{
			return createip;
		}

		public void setCreateip(String createip)
		{
			this.createip = StringUtil.scrub(createip);
		}

		// createwho
		public String getCreatewho()
		{
			return createwho;
		}

		public void setCreatewho(String createwho)
		{
			this.createwho = StringUtil.scrub(createwho);
		}
		
		// changedate
		public Date getChangedate()
		{
			return changedate;
		}

		public void setChangedate(Date changedate)
		{
			this.changedate = changedate;
		}
		
		// changeip
		public String getChangeip()
		{
			return changeip;
		}

		public void setChangeip(String changeip)
		{
			this.changeip = StringUtil.scrub(changeip);
		}

		// changewho
		public String getChangewho()
		{
			return changewho;
		}

		public void setChangewho(String changewho)
		{
			this.changewho = StringUtil.scrub(changewho);
		}
				
		// teacher name
		public String getTeacherName()
		{
			return teacherName;
		}

		public void setTeacherName(String name)
		{
			this.teacherName = StringUtil.scrub(name);
		}
		
		// course name getter setter
		public String getCourseName()
		{
			return courseName;
		}

		public void setCourseName(String name)
		{
			this.courseName = StringUtil.scrub(name);
		}

}
