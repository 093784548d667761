/*
 * Holds one assignment or lesson-plan entry as a serializable bean. Most string setters run their
 * argument through StringUtil.scrub, while the lesson-plan staff and column fields, the category
 * and assignment UUIDs and the sharing fields are stored exactly as given. Several getters and
 * setters derive values instead of just storing them. The bonus and maximum setters turn an empty
 * cleaned value into "0", and the bonus getter reports "0" for any stored value containing "nbsp".
 * The taught-to date falls back to the assigned date. The grade-type code and its readable
 * description are mapped to each other through two parallel arrays.
 */
package com.belbetec.PamsDataTypes.Types;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.io.Serializable;

public class assignmentRecord implements Serializable {

	/**
	 * Most fields start as "", but a few have non-empty defaults: grade_type "N", max_value "100",
	 * bonus_value "0", locked "U", order_index "-1", display "N" and signoffstatus "1". A record
	 * that is never set up still carries these values.
	 */
	String recnum = "", assignuuid = "", district = "", school = "", year = "", char0 = "", section = "",
         assign_type_name = "", grade_type = "N", name = "", max_value = "100", bonus_value = "0", 
         date_assigned = "", date_taught_to = "", date_due = "", description = "", weight_value = "", 
         locked = "U", order_index = "-1", marking_period = "", cunit = "", ctopics = "", cgles = "", 
         standards = "", ctest = "", objective = "", instructional = "", evaluation = "", im_other = "",
         ea_other = "", lp_description = "", homework = "", display = "N", modifications = "", 
         createdate = "", changedate = "", createdby = "", changedby = "", version = "", 
         changeversion = "", signoffstatus = "1", 
         signoffcomment = "", signoffwho = "", signofftimestamp = "";
   /**
    * hasGrades is read and written only through the overloaded hasGrades methods below, and
    * nothing in this class sets it on its own.
    */
   boolean islesson = false, hasGrades=false;
   /**
    * Set without scrub, so whatever the caller passes, including null, is what the getters return.
    */
   String lp_staffid = "", lp_colname = "", lp_othersec = "";
   String categoryuuid = "";
   boolean shared = false;
   /**
    * Like the fields above, these sharing fields bypass scrub in their setters.
    */
   String sharedby = "", sharedid = "", shareddate = "",sharedwith="";
		
   
   public boolean hasGrades() {
      return hasGrades;
   }
   /**
    * Overload that sets the flag, paired with the no-argument form above that reads it.
    */
   public void hasGrades(boolean value) {
      hasGrades=value;
   }
	public String getSignoffcomment() {
		return signoffcomment;
	}

	public void setSignoffcomment(String signoffcomment) {
		this.signoffcomment = scrub(signoffcomment);
	}

	public String getSignoffstatus() {
		return signoffstatus;
	}

	public void setSignoffstatus(String signoffstatus) {
		this.signoffstatus = scrub(signoffstatus);
	}

	public String getSignofftimestamp() {
		return signofftimestamp;
	}

	public void setSignofftimestamp(String signofftimestamp) {
		this.signofftimestamp = scrub(signofftimestamp);
	}

	public String getSignoffwho() {
		return signoffwho;
	}

	public void setSignoffwho(String signoffwho) {
		this.signoffwho = scrub(signoffwho);
	}



/**
 * The two arrays are parallel. Index i of gradeType is the stored code whose description is index
 * i of gradeTypeDesc, so both must keep the same length and order. For example, index 2 pairs "S"
 * with "SNU Letter Grade".
 */
String gradeType[]={"A","N","S","U","T","V","O","Z","X","Y"};
String gradeTypeDesc[]={"Letter Grade","Numerical Grade","SNU Letter Grade","SNU Numeric Grade","SNU Letter Plus",
			  "SNU Numeric Plus","OSN Letter Grade","OSN Numeric Grade","OSNU Letter Grade","OSNU Numeric Grade"};

	public String getAssign_type_name() {
		return assign_type_name;
	}

	public void setAssign_type_name(String assign_type_name) {
		this.assign_type_name = scrub(assign_type_name);
	}
   
	/**
	 * Returns "0" in place of any stored value containing "nbsp", so "&nbsp;" reads back as "0".
	 * The field itself keeps the original text.
	 */
	public String getBonus_value() {
		return bonus_value.indexOf("nbsp")>-1?"0":bonus_value;
	}
	
	/**
	 * Scrubs first, then replaces an empty result with "0", so clearing the bonus sets it to zero
	 * rather than leaving it blank.
	 */
	public void setBonus_value(String bonus_value) {
		this.bonus_value = scrub(bonus_value);
      if(this.bonus_value.isEmpty()){
         this.bonus_value="0";
      }
   }
	
	public String getCgles() {
		return cgles;
	}
	
	public void setCgles(String cgles) {
		this.cgles = scrub(cgles);
	}
   
   public String getStandards() {
      return standards;
   }
   
   public void setStandards(String standards) {
      this.standards = scrub(standards);
   }

	
	public String getChangedate() {
		return changedate;
	}
	
	public void setChangedate(String changedate) {
		this.changedate = scrub(changedate);
	}

	public String getChangedby() {
		return changedby;
	}
	
	public void setChangedby(String changedby) {
		this.changedby = scrub(changedby);
	}

	public String getChangeversion() {
		return changeversion;
	}

	public void setChangeversion(String changeversion) {
		this.changeversion = scrub(changeversion);
	}

	public String getChar0() {
		return char0;
	}

	public void setChar0(String char0) {
		this.char0 = scrub(char0);
	}
	
	public String getCreatedate() {
		return createdate;
	}
	
	public void setCreatedate(String createdate) {
		this.createdate = scrub(createdate);
	}
	
	public String getCreatedby() {
		return createdby;
	}
	
	public void setCreatedby(String createdby) {
		this.createdby = scrub(createdby);
	}
	
	public String getCtest() {
		return ctest;
	}
	
	public void setCtest(String ctest) {
		this.ctest = scrub(ctest);
	}
	
	public String getCtopics() {
		return ctopics;
	}
	
	public void setCtopics(String ctopics) {
		this.ctopics = scrub(ctopics);
	}
	
	public String getCunit() {
		return cunit;
	}
	
	public void setCunit(String cunit) {
		this.cunit = scrub(cunit);
	}
	
	public String getDate_assigned() {
		return date_assigned;
	}
	
	public void setDate_assigned(String date_assigned) {
		this.date_assigned = scrub(date_assigned);
	}
 
   /**
    * Because the setter stores the taught-to date separately, setting it back to an empty value
    * brings the fallback to the assigned date back.
    */
   public String getDate_taught_to() {
      // if date taught to is empty, always return date assigned
      return this.date_taught_to.isEmpty() ? this.date_assigned:this.date_taught_to;
   }
   
   public void setDate_taught_to(String date_taught_to) {
      this.date_taught_to = scrub(date_taught_to);
   }
   
	public String getDate_due() {
		return date_due;
	}
	
	public void setDate_due(String date_due) {
		this.date_due = scrub(date_due);
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = scrub(description);
	}

	public String getDisplay() {
		return display;
	}
	
	public void setDisplay(String display) {
		this.display = scrub(display);
	}
	
	public String getDistrict() {
		return district;
	}
	
	public void setDistrict(String district) {
		this.district = scrub(district);
	}
	
	public String getEa_other() {
		return ea_other;
	}
	
	public void setEa_other(String ea_other) {
		this.ea_other = scrub(ea_other);
	}
	
	public String getEvaluation() {
		return evaluation;
	}
	
	public void setEvaluation(String evaluation) {
		this.evaluation = scrub(evaluation);
	}
	
	public String getGrade_type() {
		return grade_type;
	}
	
	/**
	 * Stores the code as cleaned, without checking it against gradeType. An unknown code is kept
	 * and later shown as itself by getGrade_typedescription.
	 */
	public void setGrade_type(String grade_type) {
		this.grade_type = scrub(grade_type);
	}

   /**
    * Looks the stored code up in gradeType and returns the matching description. For example, "S"
    * gives "SNU Letter Grade", an empty code gives "Numerical Grade", and an unlisted code such as
    * "Q" is returned unchanged as "Q".
    */
   public String getGrade_typedescription() {
   
   String value=grade_type.isEmpty()?"Numerical Grade":grade_type;
   int count=gradeType.length;
   // The loop does not break, but the codes are all different, so at most one entry matches.
   for( int i=0; i<count ; i++){
      if(grade_type.equals(gradeType[i]))value=gradeTypeDesc[i];
   }
   return value;
	}
	/**
	 * Reverse lookup: a description equal to an entry of gradeTypeDesc sets grade_type to the code
	 * at the same index. For example, "OSN Numeric Grade" gives "Z". A text that matches no entry
	 * leaves grade_type unchanged, and the match must be exact, with no trimming or case folding.
	 */
	public void setGrade_typedescription(String value) {
   
   int count=gradeType.length;
   for( int i=0; i<count ; i++){
      if(value.equals(gradeTypeDesc[i]))this.grade_type=gradeType[i];
      }
	}
	
	public String getHomework() {
		return homework;
	}
	
	public void setHomework(String homework) {
		this.homework = scrub(homework);
	}
	
	public String getIm_other() {
		return im_other;
	}
	
	public void setIm_other(String im_other) {
		this.im_other = scrub(im_other);
	}
	
	public String getInstructional() {
		return instructional;
	}
	
	public void setInstructional(String instructional) {
		this.instructional = scrub(instructional);
	}
	
	public String getLocked() {
		return locked;
	}
	
	public void setLocked(String locked) {
		this.locked = scrub(locked);
	}
	
	public String getLp_description() {
		return lp_description;
	}
	
	public void setLp_description(String lp_description) {
		this.lp_description = scrub(lp_description);
	}
	
	public String getMarking_period() {
		return marking_period;
	}
	
	public void setMarking_period(String marking_period) {
		this.marking_period = scrub(marking_period);
	}
	
	public String getMax_value() {
		return max_value;
	}
	
	/**
	 * An empty cleaned value becomes "0". This differs from the "100" the field holds before any
	 * set.
	 */
	public void setMax_value(String max_value) {
		this.max_value = scrub(max_value);
      if(this.max_value.isEmpty()){
         this.max_value="0";
      }
	}

	public String getModifications() {
		return modifications;
	}
	
	public void setModifications(String modifications) {
		this.modifications = scrub(modifications);
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = scrub(name);
	}
	
	public String getObjective() {
		return objective;
	}
	
	public void setObjective(String objective) {
		this.objective = scrub(objective);
	}
	
	public String getOrder_index() {
		return order_index;
	}

	/**
	 * Stored as a string, with "-1" as the default before any set. No numeric check is made here.
	 */
	public void setOrder_index(String order_index) {
		this.order_index = scrub(order_index);		
	}
	
	public String getRecnum() {
		return recnum;
	}
	
	public void setRecnum(String recnum) {
		this.recnum = scrub(recnum);
	}

	public String getSchool() {
		return school;
	}
	
	public void setSchool(String school) {
		this.school = scrub(school);
	}
	
	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = scrub(section);
	}

	public String getVersion() {
		return version;
	}
	
	public void setVersion(String version) {
		this.version = scrub(version);
	}
	
	public String getWeight_value() {
		return weight_value;
	}
	
	public void setWeight_value(String weight_value) {
		this.weight_value = scrub(weight_value);
	}
  
	public String getYear() {
		return year;
	}
	
	public void setYear(String year) {
		this.year = scrub(year);
	}

	public boolean isIslesson() {
		return islesson;
	}

	public void setIslesson(boolean islesson) {
		this.islesson = islesson;
	}
   /**
    * The cleaning used by the scrubbed setters in this class. The setters below it store their
    * values directly instead.
    */
   private String scrub(String value){
   	return StringUtil.scrub(value);
   }
	
   public String getLP_staffid() {
      return lp_staffid;
   }
   
   /**
    * Stored raw. This applies to all three lp_ setters, unlike the scrubbed lesson-plan text
    * fields above.
    */
   public void setLP_staffid(String lp_staffid) {
      this.lp_staffid = lp_staffid;
   }
	public String getLP_colname() {
      return lp_colname;
   }
   
   public void setLP_colname(String lp_colname) {
      this.lp_colname = lp_colname;
   }
   public String getLP_othersec() {
      return lp_othersec;
   }
   
   public void setLP_othersec(String lp_othersec) {
      this.lp_othersec = lp_othersec;
   }
   
	public String getCategoryuuid() {
      return categoryuuid;
   }
   
   /**
    * Stores the given value into categoryuuid as is, without scrub.
    */
   public void setCategoryuuid(String category) {
      this.categoryuuid = category;
   }
   
   public String getAssignuuid() {
      return assignuuid;
   }
   
   public void setAssignuuid(String assignuuid) {
      this.assignuuid = assignuuid;
   }
//SHARED functions
   public boolean isShared() {
      return shared;
   }
   
   /**
    * The sharing flag and the sharing fields below are independent. Setting one does not change
    * the others.
    */
   public void setShared(boolean shared) {
      this.shared = shared;
   }
   public String getSharedby() {
      return sharedby;
   }

   public void setSharedby(String sharedby) {
      this.sharedby = sharedby;
   }

   public String getSharedid() {
      return sharedid;
   }

   public void setSharedid(String sharedid) {
      this.sharedid = sharedid;
   }

   public String getShareddate() {
      return shareddate;
   }

   public void setShareddate(String shareddate) {
      this.shareddate = shareddate;
   }
   
   public String getSharedWith() {
      return sharedwith;
   }

   public void setSharedWith(String sharedwith) {
      this.sharedwith = sharedwith;
   }


}
