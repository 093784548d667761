/*
 * Orders XML element names for a sorter by looking each name up in a rank table, so elements come
 * out in a fixed schema sequence. The constructor fills one top-level table and one table per
 * group with ranks stored as decimal strings, then maps each group name to its table. setSERGroup
 * picks the active table ht, and compare ranks both names against it. setSERGroup must be called
 * first, because ht starts as an empty table and until then every pair compares as equal.
 */
package pams.sped;

import java.util.Comparator;
import java.util.Hashtable;

public class seXMLOrderComparator implements Comparator {

  /**
   * Name of the most recently selected group. Only setSERGroup reads it, to choose the table.
   */
  private String group="";

  Hashtable serorder = new Hashtable();
  /**
   * Top-level rank table, used when the group is the empty string. Ranks run 1 to 92 with no gaps
   * or repeats, so distinct known names never compare as equal.
   */
  Hashtable order = new Hashtable();
  /**
   * Maps a group name to that group's child rank table. The keys are base names without numeric
   * suffixes, and the values are the same table objects held in the fields below.
   */
  Hashtable hashpairs = new Hashtable();
  private boolean DEBUG = false;

  /**
   * Each group table maps a child element name to its one-based rank as a string. The same child
   * name can rank differently per group: TypeCode is 1 under PostSchoolTransition, 5 under Iep and
   * 2 under IfspDevelopment, so results depend on the selected group.
   */
  Hashtable student = new Hashtable();
  Hashtable pg = new Hashtable();
  Hashtable juris = new Hashtable();
  Hashtable spedact = new Hashtable();
  Hashtable pstrans = new Hashtable();
  Hashtable pstransrec = new Hashtable();
  Hashtable pstransagency = new Hashtable();
  Hashtable prerefact = new Hashtable();
  Hashtable prerefreason = new Hashtable();
  Hashtable screening = new Hashtable();
  Hashtable ie = new Hashtable();
  Hashtable iepriexc = new Hashtable();
  Hashtable iesecexc = new Hashtable();
  Hashtable iepartic = new Hashtable();
  Hashtable iemed = new Hashtable();
  Hashtable ieexten = new Hashtable();
  Hashtable iemedimpair = new Hashtable();
  Hashtable iepart = new Hashtable();
  Hashtable ieextend = new Hashtable();
  Hashtable re = new Hashtable();
  Hashtable repriexc = new Hashtable();
  Hashtable resecexc = new Hashtable();
  Hashtable repartic = new Hashtable();
  Hashtable remed = new Hashtable();
  Hashtable reexten = new Hashtable();
  Hashtable remedimpair = new Hashtable();
  Hashtable repart = new Hashtable();
  Hashtable reextend = new Hashtable();
  Hashtable iep = new Hashtable();
  Hashtable ifspdevel = new Hashtable();
  Hashtable ifspserv = new Hashtable();
  Hashtable servplan = new Hashtable();
  Hashtable serv = new Hashtable();
  Hashtable servprov = new Hashtable();
  Hashtable esypelig = new Hashtable();
  Hashtable esypeligcrit = new Hashtable();
  Hashtable esypserv = new Hashtable();
  Hashtable esypservprov = new Hashtable();
  Hashtable esypservset = new Hashtable();
  /**
   * Active rank table read by compare. It starts empty, so every name misses and compare returns 0
   * until setSERGroup replaces it.
   */
  Hashtable ht = new Hashtable();


  /**
   * Only fills the tables; ht stays empty, so a caller must still choose a group before sorting.
   */
  public seXMLOrderComparator() {

    // Repeated top-level elements carry a numeric suffix, each with its own slot. For example,
    // Screening1 to Screening6 hold ranks 11 to 16, so Screening2 sorts before Screening3. A
    // suffix past the listed ones, such as Screening7, is not a key and sorts after every known
    // name.
    order.put("ParentGuardian","1");
    order.put("Jurisdiction","2");
    order.put("SpecialEducationActivity","3");
    order.put("PostSchoolTransition","4");
    order.put("PostSchoolTransition1","5");
    order.put("PostSchoolTransition2","6");
    order.put("PostSchoolTransition3","7");
    order.put("PostSchoolTransitionAgency","8");
    order.put("PostSchoolTransitionRecreation","9");
    order.put("PreReferralActivity","10");
    order.put("Screening1","11");
    order.put("Screening2","12");
    order.put("Screening3","13");
    order.put("Screening4","14");
    order.put("Screening5","15");
    order.put("Screening6","16");
    order.put("InitialEvaluation","17");
    order.put("InitialEvaluationPrimaryExceptionality","18");
    order.put("InitialEvaluationSecondaryExceptionality","19");
    order.put("InitialEvaluationParticipant1","20");
    order.put("InitialEvaluationParticipant2","21");
    order.put("InitialEvaluationParticipant3","22");
    order.put("InitialEvaluationParticipant4","23");
    order.put("InitialEvaluationParticipant5","24");
    order.put("InitialEvaluationParticipant6","25");
    order.put("InitialEvaluationParticipant7","26");
    order.put("InitialEvaluationParticipant8","27");
    order.put("InitialEvaluationParticipant9","28");
    order.put("InitialEvaluationMedicalImpairment1","29");
    order.put("InitialEvaluationMedicalImpairment2","30");
    order.put("InitialEvaluationMedicalImpairment3","31");
    order.put("InitialEvaluationMedicalImpairment4","32");
    order.put("InitialEvaluationMedicalImpairment5","33");
    order.put("InitialEvaluationExtension1","34");
    order.put("InitialEvaluationExtension2","35");
    order.put("InitialEvaluationExtension3","36");
    order.put("InitialEvaluationExtension4","37");
    order.put("Reevaluation","38");
    order.put("ReevaluationPrimaryExceptionality","39");
    order.put("ReevaluationSecondaryExceptionality","40");
    order.put("ReevaluationParticipant1","41");
    order.put("ReevaluationParticipant2","42");
    order.put("ReevaluationParticipant3","43");
    order.put("ReevaluationParticipant4","44");
    order.put("ReevaluationParticipant5","45");
    order.put("ReevaluationParticipant6","46");
    order.put("ReevaluationParticipant7","47");
    order.put("ReevaluationParticipant8","48");
    order.put("ReevaluationParticipant9","49");
    order.put("ReevaluationMedicalImpairment1","50");
    order.put("ReevaluationMedicalImpairment2","51");
    order.put("ReevaluationMedicalImpairment3","52");
    order.put("ReevaluationMedicalImpairment4","53");
    order.put("ReevaluationMedicalImpairment5","54");
    order.put("ReevaluationExtension1","55");
    order.put("ReevaluationExtension2","56");
    order.put("ReevaluationExtension3","57");
    order.put("ReevaluationExtension4","58");
    order.put("Iep","59");
    order.put("IfspDevelopment","60");
    order.put("IfspService","61");
    order.put("ServicesPlan","62");
    order.put("Service1","63");
    order.put("Service2","64");
    order.put("Service3","65");
    order.put("Service4","66");
    order.put("Service5","67");
    order.put("Service6","68");
    order.put("InstructionalServiceProvider1","69");
    order.put("InstructionalServiceProvider2","70");
    order.put("InstructionalServiceProvider3","71");
    order.put("InstructionalServiceProvider4","72");
    order.put("InstructionalServiceProvider5","73");
    order.put("InstructionalServiceProvider6","74");
    order.put("InstructionalServiceProvider7","75");
    order.put("InstructionalServiceProvider8","76");
    order.put("EsypEligibility","77");
    // The unsuffixed name holds rank 78, just ahead of its numbered copies at 79 to 83.
    // EsypService at 84 ahead of 85 to 90 follows the same pattern.
    order.put("EsypEligibilityCriteriaOutcome","78");
    order.put("EsypEligibilityCriteriaOutcome1","79");
    order.put("EsypEligibilityCriteriaOutcome2","80");
    order.put("EsypEligibilityCriteriaOutcome3","81");
    order.put("EsypEligibilityCriteriaOutcome4","82");
    order.put("EsypEligibilityCriteriaOutcome5","83");
    order.put("EsypService","84");
    order.put("EsypService1","85");
    order.put("EsypService2","86");
    order.put("EsypService3","87");
    order.put("EsypService4","88");
    order.put("EsypService5","89");
    order.put("EsypService6","90");
    order.put("EsypServiceProvider","91");
    order.put("EsypServiceSetting","92");

    // Student is a group key in hashpairs but has no top-level rank. At top level it therefore
    // sorts after all ranked names.
    student.put("StateIDNumber","1");
    student.put("FirstName","2");
    student.put("MiddleName","3");
    student.put("LastName","4");
    student.put("Suffix","5");
    student.put("BirthDate","6");
    student.put("EthnicCode","7");
    student.put("Gender","8");
    student.put("DominantLanguageCode","9");
    student.put("CurrentGradeCode","10");
    student.put("IepAuthoritySsn","11");

    pg.put("Title","1");
    pg.put("FirstName","2");
    pg.put("MiddleName","3");
    pg.put("LastName","4");
    pg.put("Suffix","5");
    pg.put("Address","6");
    pg.put("City","7");
    pg.put("StateCode","8");
    pg.put("ZipCode","9");

    juris.put("BeginDate","1");
    juris.put("LocalID","2");
    juris.put("SiteID","3");

    spedact.put("ExitDate","1");
    spedact.put("ExitCode","2");
    spedact.put("ReevaluationDeclineDate","3");

    pstrans.put("TypeCode","1");
    pstrans.put("CareerCode","2");
    pstrans.put("ContactCode","3");
    pstrans.put("LivingArrangementCode","4");
    pstrans.put("PostSecondaryCode","5");
    pstrans.put("PlanToWorkFlag","6");
    pstrans.put("WorkEnvironmentCode","7");
    pstrans.put("WorkHours","8");

    pstransrec.put("RecreationCode","1");

    pstransagency.put("AgencyCode","1");

    prerefact.put("SblcEntryDate","1");
    prerefact.put("SblcDecisionCode","2");
    prerefact.put("SblcDecisionDate","3");
    prerefact.put("ImmediatePreReferralReasonCode","4");
    prerefact.put("RequestGradeCode","5");
    prerefact.put("SurrogateParentNeededFlag","6");
    prerefact.put("SurrogateParentAssignedDate","7");
    prerefact.put("SurrogateParentNeedEndDate","8");
    prerefact.put("TransitionPartCFlag","9");
    prerefact.put("TransitionMeetingNoticeReceivedDate","10");
    prerefact.put("TransitionMeetingDate","11");
    prerefact.put("ReasonCode","12");

    screening.put("ScreeningDate","1");
    screening.put("ScreeningCode","2");
    screening.put("ScreeningResultCode","3");

    ie.put("PermissionRequestDate","1");
    ie.put("ReportDisseminatedDate","2");
    ie.put("EligibilityDeterminationDate","3");
    ie.put("CoordinatorTitleCode","4");
    ie.put("CoordinatorSsn","5");
    ie.put("DecisionDate","6");
    ie.put("DecisionCode","7");

    iepriexc.put("ExceptionalityCode","1");
    iepriexc.put("ExceptionalityDetailCode","2");

    iesecexc.put("ExceptionalityCode","1");
    iesecexc.put("ExceptionalityDetailCode","2");

    iemedimpair.put("ImpairmentCode","1");

    iepart.put("ParticipantCode","1");

    ieextend.put("ExtensionReasonCode","1");
    ieextend.put("NumberOfDays","2");
    ieextend.put("DateApproved","3");

    re.put("PermissionRequestStartDate","1");
    re.put("ReevaluationReasonCode","2");
    re.put("ReportDisseminatedDate","3");
    re.put("CoordinatorTitleCode","4");
    re.put("CoordinatorSsn","5");
    re.put("WaiveReEval","6");

    repriexc.put("ExceptionalityCode","1");
    repriexc.put("ExceptionalityDetailCode","2");

    resecexc.put("ExceptionalityCode","1");
    resecexc.put("ExceptionalityDetailCode","2");

    remedimpair.put("ImpairmentCode","1");

    repart.put("ParticipantCode","1");

    reextend.put("ExtensionReasonCode","1");
    reextend.put("NumberOfDays","2");
    reextend.put("DateApproved","3");

    iep.put("TeamMeetingDate","1");
    iep.put("CommunityBasedServicesFlag","2");
    iep.put("CurrentGradeCode","3");
    iep.put("EnrollmentStatusCode","4");
    iep.put("TypeCode","5");
    iep.put("LeapCode","6");
    iep.put("LeapMathGradeCode","7");
    iep.put("LeapReadingGradeCode","8");
    iep.put("OtherSchoolAttendingCode","9");
    iep.put("ParentSignDate","10");
    iep.put("ParentDecisionCode","11");
    iep.put("PlacementDeterminationCode","12");

    ifspdevel.put("ActivityDate","1");
    ifspdevel.put("TypeCode","2");
    ifspdevel.put("FamilyServiceCoordinationCode","3");

    ifspserv.put("ServiceCode","1");
    ifspserv.put("StartDate","2");
    ifspserv.put("ProviderCode","3");
    ifspserv.put("TerminationDate","4");

    servplan.put("TeamMeetingDate","1");
    servplan.put("PlacementServiceDeterminationCode","2");
    servplan.put("TypeCode","3");

    serv.put("ServiceCode","1");
    serv.put("StartDate","2");
    serv.put("TerminationDate","3");
    serv.put("TerminationCode","4");
    serv.put("InitialProviderSsn","5");
    serv.put("InitialServiceDetailCode","6");
    serv.put("InitialServiceLocationCode","7");

    servprov.put("ProviderSsn","1");
    servprov.put("ServiceDetailCode","2");
    servprov.put("ServiceLocationCode","3");

    esypelig.put("BeginSchoolYear","1");
    esypelig.put("EndSchoolYear","2");
    esypelig.put("BeginDate","3");
    esypelig.put("EndDate","4");
    esypelig.put("ExitReasonCode","5");
    esypelig.put("IepDecisionCode","6");
    esypelig.put("NumberDays","7");
    esypelig.put("NumberMinutesPerDay","8");
    esypelig.put("IepMeetingDate","9");
    esypelig.put("IepReferralCode","10");
    esypelig.put("ScreeningDecisionDate","11");
    esypelig.put("TransportationCode","12");

    esypeligcrit.put("CriteriaCode","1");
    esypeligcrit.put("ServiceOutcomeSpecCount","2");
    esypeligcrit.put("ServiceOutcomeMetCount","3");
    esypeligcrit.put("ServiceOutcomeFlag","4");

    esypserv.put("ServiceCode","1");

    esypservprov.put("ProviderSsn","1");

    esypservset.put("SettingCode","1");

    // A group must be named by its base name. For example, "Screening" selects the screening
    // table, while "Screening1" is not a key.
    hashpairs.put("Student",student);
    hashpairs.put("ParentGuardian",pg);
    hashpairs.put("Jurisdiction",juris);
    hashpairs.put("SpecialEducationActivity",spedact);
    hashpairs.put("PostSchoolTransition",pstrans);
    hashpairs.put("PostSchoolTransitionRecreation",pstransrec);
    hashpairs.put("PostSchoolTransitionAgency",pstransagency);
    hashpairs.put("PreReferralActivity",prerefact);
    hashpairs.put("Screening",screening);
    hashpairs.put("InitialEvaluation",ie);
    hashpairs.put("InitialEvaluationPrimaryExceptionality",iepriexc);
    hashpairs.put("InitialEvaluationSecondaryExceptionality",iesecexc);
    hashpairs.put("InitialEvaluationMedicalImpairment",iemedimpair);
    hashpairs.put("InitialEvaluationParticipant",iepart);
    hashpairs.put("InitialEvaluationExtension",ieextend);
    hashpairs.put("Reevaluation",re);
    hashpairs.put("ReevaluationPrimaryExceptionality",repriexc);
    hashpairs.put("ReevaluationSecondaryExceptionality",resecexc);
    hashpairs.put("ReevaluationMedicalImpairment",remedimpair);
    hashpairs.put("ReevaluationParticipant",repart);
    hashpairs.put("ReevaluationExtension",reextend);
    hashpairs.put("Iep",iep);
    hashpairs.put("IfspDevelopment",ifspdevel);
    hashpairs.put("IfspService",ifspserv);
    hashpairs.put("ServicesPlan",servplan);
    hashpairs.put("Service",serv);
    // ServiceProvider and InstructionalServiceProvider map to the same servprov object, so an edit
    // to that table affects both groups.
    hashpairs.put("ServiceProvider",servprov);
    hashpairs.put("InstructionalServiceProvider",servprov);
    hashpairs.put("EsypEligibility",esypelig);
    hashpairs.put("EsypEligibilityCriteriaOutcome",esypeligcrit);
    hashpairs.put("EsypService",esypserv);
    hashpairs.put("EsypServiceProvider",esypservprov);
    hashpairs.put("EsypServiceSetting",esypservset);

  }

  /**
   * Pass in the top level ser group so that we can get the order of elements
   */
  public void setSERGroup(String serGroup) {
  	this.group = serGroup;
  	// A null serGroup throws NullPointerException here. Only the exact empty string selects the
  	// top-level table.
  	if (!this.group.equals ("")) {
	  	// A group that is not a key in hashpairs leaves ht null. compare then throws inside its
	  	// try on ht.get, prints the trace, and returns 0 for every pair.
	  	this.ht = (Hashtable) hashpairs.get(this.group);
  	} else {
  		// Points at the order table itself, so the top-level ranks are shared rather than copied.
  		this.ht = order;
  	}
  }

  /**
   * Ranks the two element names by their position in the active table ht. Example: with the
   * top-level table, compare("Jurisdiction", "Iep") returns 2 - 59 = -57, so Jurisdiction sorts
   * first. A name missing from ht sorts after every known name, and two missing names compare as
   * equal, so a stable sort keeps unknown elements in their original relative order.
   */
  public int compare(Object o1, Object o2) {
    String position = "";
    // Both ranks default to 0, so when neither name is found the method falls through and returns
    // 0 - 0 = 0.
    int index1=0;
    int index2=0;
    try {

      // Hashtable.get throws NullPointerException on a null key; the catch below turns that into
      // 0. A key that is not a String simply misses the table.
      String sifelement1 = (String)ht.get(o1);
      String sifelement2 = (String)ht.get(o2);

    // Both names must be known before either rank is used; if only one is found, the known name
    // sorts first.
    if (sifelement1 != null && sifelement2 != null) {
      // Every stored rank is a plain decimal string, so for the tables built here parseInt
      // succeeds. All ranks are at most 92, so the later subtraction cannot overflow.
      index1 = Integer.parseInt(sifelement1);
      index2 = Integer.parseInt(sifelement2);
    } else if (sifelement1 != null || sifelement2 != null) {
      // For example, at top level compare("Iep", "Foo") returns -1 and compare("Foo", "Iep")
      // returns 1. This keeps unknown names at the end regardless of argument order.
      return (sifelement1 == null) ? 1 : -1;
    }

    //Turn on only if want to output debugging information
    if (DEBUG) {

      if ((index1 - index2) < 0) {
        position = "before";
      } else if ((index1 - index2) > 0) {
        position = "after";
      }

    }
    } catch (Exception e) {
  		// Any exception in the lookup, null ht or null key included, is printed and the pair is
  		// treated as equal instead of being passed to the sort.
  		e.printStackTrace();

	  return 0;
	}
    // With group "Jurisdiction", compare("SiteID", "BeginDate") gives 3 - 1 = 2, so SiteID sorts
    // after BeginDate. Only the sign matters to a sort, not the size of the gap.
    return (index1 - index2);
  }

}
