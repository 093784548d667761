package pams.misc;

import java.util.HashMap;

public class miscStateCourseCodes 
{
    HashMap year1998;
    HashMap year1999;
    HashMap year2000;   
    HashMap year2001;
    HashMap year2002;
    //0 = string course name
    //1 = correlation code
    //2 = repeatable;
    //3 = Nasoland Code;
    
    
    /**Creates a new instance of miscStateCourseCodes*/
    public miscStateCourseCodes() 
    {
        load_Arrays();
    }
    
    public boolean isValid(String year, String code)
    {
        if(year.equals("1998"))
        {
            return year1998.containsKey(code);
        }
        else if (year.equals("1999"))
        {
            return year1999.containsKey(code);
        }
        else if (year.equals("2000"))
        {
            return year2000.containsKey(code);
        }
        else if (year.equals("2001"))
        {
            return year2001.containsKey(code);
        }
        else if (year.equals("2002"))
        {
            return year2002.containsKey(code);
        }
        else
            return false;
            
    }
    
    public void load_Arrays()
    {
        init1998();
        init1999();
        init2000();
        init2001();
        init2002();
    }
    
    public String getCourseName(String year, String code)
    {
        if(isValid(year,code))
        {
            if (year.equals("1998"))
            {
                Object[] values = (Object[]) year1998.get(code);
                return (String) values[0]; 
            }
            else if (year.equals("1999"))
            {
                Object[] values = (Object[]) year1999.get(code);
                return (String) values[0];
            }
            else if (year.equals("2000"))
            {
                Object[] values = (Object[]) year2000.get(code);
                return (String) values[0];
            }
            else if (year.equals("2001"))
            {
                Object[] values = (Object[]) year2001.get(code);
                return (String) values[0];
            }
            else if (year.equals("2002"))
            {
                Object[] values = (Object[]) year2002.get(code);
                return (String) values[0];
            }
            else
                return "INVALID CODE FOR COURSE YEAR";
        }
        else
            return "INVALID CODE FOR COURSE YEAR";
        
    }
    
    //returns a string letter.
    public String isReapeatable(String year, String code)
    {
        if(isValid(year,code))
        {
            if (year.equals("1998"))
            {
                Object[] values = (Object[]) year1998.get(code);
                return (String) values[2]; 
            }
            else if (year.equals("1999"))
            {
                Object[] values = (Object[]) year1999.get(code);
                return (String) values[2];
            }
            else if (year.equals("2000"))
            {
                Object[] values = (Object[]) year2000.get(code);
                return (String) values[2];
            }
            else if (year.equals("2001"))
            {
                Object[] values = (Object[]) year2001.get(code);
                return (String) values[2];
            }
            else if (year.equals("2002"))
            {
                Object[] values = (Object[]) year2002.get(code);
                return (String) values[2];
            }
            else
                return "U";
        }
        else
            return "U";
        
    }
    
    public void init1998()
    {
        year1998 = new HashMap();
    
        year1998.put("313300", new Object[] {"ABC CARPENTRY I", "", "N", "TRIN"});
        year1998.put("110700", new Object[] {"ABC CARPENTRY I (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110701", new Object[] {"ABC CARPENTRY I TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110702", new Object[] {"ABC CARPENTRY I TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110703", new Object[] {"ABC CARPENTRY I TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("313305", new Object[] {"ABC CARPENTRY II", "", "N", "TRIN"});
        year1998.put("110705", new Object[] {"ABC CARPENTRY II (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110706", new Object[] {"ABC CARPENTRY II TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110707", new Object[] {"ABC CARPENTRY II TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110708", new Object[] {"ABC CARPENTRY II TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("010331", new Object[] {"ABC CARPENTRY IN AGRISCIENCE", "", "N", "AGRI"});
        year1998.put("110713", new Object[] {"ABC ELECTRICAL 1 TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("313400", new Object[] {"ABC ELECTRICAL I", "", "N", "TRIN"});
        year1998.put("110710", new Object[] {"ABC ELECTRICAL I (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110711", new Object[] {"ABC ELECTRICAL I TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110712", new Object[] {"ABC ELECTRICAL I TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("313405", new Object[] {"ABC ELECTRICAL II", "", "N", "TRIN"});
        year1998.put("110717", new Object[] {"ABC ELECTRICAL II (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110715", new Object[] {"ABC ELECTRICAL II (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110716", new Object[] {"ABC ELECTRICAL II TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110718", new Object[] {"ABC ELECTRICAL II TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("010332", new Object[] {"ABC ELECTRICITY IN AGRISCIENCE", "", "N", "AGRI"});
        year1998.put("313500", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC I", "", "N", "TRIN"});
        year1998.put("110721", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC I (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110722", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC I (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110723", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC I (3 CREDITS)", "", "N", "TECH"});
        year1998.put("110720", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC I (TECHNOLOGY ED)", "", "N", "INAR"});
        year1998.put("313505", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC II", "", "N", "TRIN"});
        year1998.put("110726", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC II (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110727", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC II (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110728", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC II (3 CREDITS)", "", "N", "TECH"});
        year1998.put("110725", new Object[] {"ABC INSTRUMENTATION CONTROL MECHANIC II (TECHNOLOGY ED)", "", "N", "INAR"});
        year1998.put("313600", new Object[] {"ABC PIPE FITTER I", "", "N", "TRIN"});
        year1998.put("110730", new Object[] {"ABC PIPE FITTER I (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("313605", new Object[] {"ABC PIPE FITTER II", "", "N", "TRIN"});
        year1998.put("110735", new Object[] {"ABC PIPE FITTER II (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110731", new Object[] {"ABC PIPEFITTER I TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110732", new Object[] {"ABC PIPEFITTER I TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110733", new Object[] {"ABC PIPEFITTER I TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("110736", new Object[] {"ABC PIPEFITTER II TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110737", new Object[] {"ABC PIPEFITTER II TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110738", new Object[] {"ABC PIPEFITTER II TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("010333", new Object[] {"ABC PIPEFITTING IN AGRISCIENCE", "", "N", "AGRI"});
        year1998.put("010334", new Object[] {"ABC WELDING IN AGRISCIENCE", "", "N", "AGRI"});
        year1998.put("313700", new Object[] {"ABC WELDING TECHNOLOGY I", "", "N", "TRIN"});
        year1998.put("110740", new Object[] {"ABC WELDING TECHNOLOGY I (TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("110741", new Object[] {"ABC WELDING TECHNOLOGY I TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110742", new Object[] {"ABC WELDING TECHNOLOGY I TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110743", new Object[] {"ABC WELDING TECHNOLOGY I TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("313705", new Object[] {"ABC WELDING TECHNOLOGY II", "", "N", "TRIN"});
        year1998.put("110746", new Object[] {"ABC WELDING TECHNOLOGY II TE (1 CREDIT)", "", "N", "TECH"});
        year1998.put("110747", new Object[] {"ABC WELDING TECHNOLOGY II TE (2 CREDITS)", "", "N", "TECH"});
        year1998.put("110748", new Object[] {"ABC WELDING TECHNOLOGY II TE (3 CREDITS)", "", "N", "TECH"});
        year1998.put("110745", new Object[] {"ABC WELDING TECHNOLOGY II(TECHNOLOGY EDUCATION)", "", "N", "INAR"});
        year1998.put("040101", new Object[] {"ACCOUNTING I", "", "N", "BUSI"});
        year1998.put("030799", new Object[] {"ACTING ELECTIVE", "", "N", "OTHR"});
        year1998.put("030700", new Object[] {"ACTING I", "", "N", "OTHR"});
        year1998.put("030701", new Object[] {"ACTING II", "", "N", "OTHR"});
        year1998.put("030702", new Object[] {"ACTING III", "", "N", "OTHR"});
        year1998.put("900015", new Object[] {"ADAPP", "", "N", "OTHR"});
        year1998.put("190100", new Object[] {"ADAPTED PHYSICAL EDUCATION", "", "N", "OTHR"});
        year1998.put("900020", new Object[] {"ADMINISTRATIVE ASSISTANT (ELEMENTARY)", "", "N", "OTHR"});
        year1998.put("900030", new Object[] {"ADMINISTRATIVE ASSISTANT (SECONDARY)", "", "N", "OTHR"});
        year1998.put("040201", new Object[] {"ADMINISTRATIVE SUPPORT OCCUPATIONS", "", "N", "BUSI"});
        year1998.put("100403", new Object[] {"ADULT RESPONSIBILITIES", "", "N", "HOEC"});
        year1998.put("030302", new Object[] {"ADVANCED BAND", "", "Y", "MUSC"});
        year1998.put("030408", new Object[] {"ADVANCED BAND (EIGHTH CREDIT)", "030302", "N", "REPE"});
        year1998.put("030405", new Object[] {"ADVANCED BAND (FIFTH CREDIT)", "030302", "N", "REPE"});
        year1998.put("030404", new Object[] {"ADVANCED BAND (FOURTH CREDIT)", "030302", "N", "REPE"});
        year1998.put("030402", new Object[] {"ADVANCED BAND (SECOND CREDIT)", "030302", "N", "REPE"});
        year1998.put("030407", new Object[] {"ADVANCED BAND (SEVENTH CREDIT)", "030302", "N", "REPE"});
        year1998.put("030406", new Object[] {"ADVANCED BAND (SIXTH CREDIT)", "030302", "N", "REPE"});
        year1998.put("030403", new Object[] {"ADVANCED BAND (THIRD CREDIT)", "030302", "N", "REPE"});
        year1998.put("100603", new Object[] {"ADVANCED CHILD DEVELOPMENT", "", "N", "HOEC"});
        year1998.put("030438", new Object[] {"ADVANCED CHOIR (EIGHTH CREDIT)", "030312", "N", "REPE"});
        year1998.put("030435", new Object[] {"ADVANCED CHOIR (FIFTH CREDIT)", "030312", "N", "REPE"});
        year1998.put("030434", new Object[] {"ADVANCED CHOIR (FOURTH CREDIT)", "030312", "N", "REPE"});
        year1998.put("030432", new Object[] {"ADVANCED CHOIR (SECOND CREDIT)", "030312", "N", "REPE"});
        year1998.put("030437", new Object[] {"ADVANCED CHOIR (SEVENTH CREDIT)", "030312", "N", "REPE"});
        year1998.put("030436", new Object[] {"ADVANCED CHOIR (SIXTH CREDIT)", "030312", "N", "REPE"});
        year1998.put("030433", new Object[] {"ADVANCED CHOIR (THIRD CREDIT)", "030312", "N", "REPE"});
        year1998.put("030312", new Object[] {"ADVANCED CHORUS", "", "Y", "MUSC"});
        year1998.put("100101", new Object[] {"ADVANCED CLOTHING AND TEXTILES", "", "N", "HOEC"});
        year1998.put("110610", new Object[] {"ADVANCED ELECTRICITY/ELECTRONICS TECHNOLOGY", "", "N", "INAR"});
        year1998.put("160325", new Object[] {"ADVANCED MATHEMATICS", "", "N", "MATH"});
        year1998.put("110240", new Object[] {"ADVANCED METAL TECHNOLOGY", "", "N", "INAR"});
        year1998.put("100301", new Object[] {"ADVANCED NUTRITION AND FOOD", "", "N", "HOEC"});
        year1998.put("030322", new Object[] {"ADVANCED ORCHESTRA", "", "Y", "MUSC"});
        year1998.put("030458", new Object[] {"ADVANCED ORCHESTRA (EIGHTH CREDIT)", "030322", "N", "REPE"});
        year1998.put("030455", new Object[] {"ADVANCED ORCHESTRA (FIFTH CREDIT)", "030322", "N", "REPE"});
        year1998.put("030454", new Object[] {"ADVANCED ORCHESTRA (FOURTH CREDIT)", "030322", "N", "REPE"});
        year1998.put("030452", new Object[] {"ADVANCED ORCHESTRA (SECOND CREDIT)", "030322", "N", "REPE"});
        year1998.put("030457", new Object[] {"ADVANCED ORCHESTRA (SEVENTH CREDIT)", "030322", "N", "REPE"});
        year1998.put("030456", new Object[] {"ADVANCED ORCHESTRA (SIXTH CREDIT)", "030322", "N", "REPE"});
        year1998.put("030453", new Object[] {"ADVANCED ORCHESTRA (THIRD CREDIT)", "030322", "N", "REPE"});
        year1998.put("110590", new Object[] {"ADVANCED TECHNICAL DRAFTING", "", "N", "INAR"});
        year1998.put("110120", new Object[] {"ADVANCED WOOD TECHNOLOGY", "", "N", "INAR"});
        year1998.put("041042", new Object[] {"ADVERTISING & SALES PROMOTION", "", "N", "MARK"});
        year1998.put("150904", new Object[] {"AEROSPACE ELECTIVE", "", "N", "AERO"});
        year1998.put("150903", new Object[] {"AEROSPACE SCIENCE", "", "N", "AERO"});
        year1998.put("010347", new Object[] {"AGRICULTURAL ANIMAL PRODUCTION", "", "N", "AGRI"});
        year1998.put("010344", new Object[] {"AGRICULTURAL CONSTRUCTION", "", "N", "AGRI"});
        year1998.put("010342", new Object[] {"AGRICULTURAL ENTREPRENEURSHIP", "", "N", "AGRI"});
        year1998.put("010345", new Object[] {"AGRICULTURAL WELDING", "", "N", "AGRI"});
        year1998.put("010353", new Object[] {"AGRICULTURE AND ENVIRONMENTAL APPLICATIONS", "", "N", "AGRI"});
        year1998.put("010399", new Object[] {"AGRISCIENCE ELECTIVE", "", "N", "AGRI"});
        year1998.put("010313", new Object[] {"AGRISCIENCE LAB III", "", "N", "AGRI"});
        year1998.put("010314", new Object[] {"AGRISCIENCE LAB IV", "", "N", "AGRI"});
        year1998.put("010301", new Object[] {"AGRISCIENCE/AGRIBUSINESS I", "", "N", "AGRI"});
        year1998.put("010302", new Object[] {"AGRISCIENCE/AGRIBUSINESS II", "", "N", "AGRI"});
        year1998.put("010303", new Object[] {"AGRISCIENCE/AGRIBUSINESS III", "", "N", "AGRI"});
        year1998.put("010304", new Object[] {"AGRISCIENCE/AGRIBUSINESS IV", "", "N", "AGRI"});
        year1998.put("310100", new Object[] {"AIR CONDITIONING/REFRIGERATION I", "", "N", "TRIN"});
        year1998.put("310105", new Object[] {"AIR CONDITIONING/REFRIGERATION II", "", "N", "TRIN"});
        year1998.put("160321", new Object[] {"ALGEBRA I", "", "N", "MATH"});
        year1998.put("160337", new Object[] {"ALGEBRA I - PART I", "", "N", "MATH"});
        year1998.put("160338", new Object[] {"ALGEBRA I - PART II", "", "N", "MATH"});
        year1998.put("160322", new Object[] {"ALGEBRA II", "", "N", "MATH"});
        year1998.put("160375", new Object[] {"ALGEBRA III", "", "N", "MATH"});
        year1998.put("090101", new Object[] {"ALLIED HEALTH (1/2 CREDIT)", "", "N", "HOCC"});
        year1998.put("090103", new Object[] {"ALLIED HEALTH (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("220502", new Object[] {"AMERICAN GOVERNMENT", "", "N", "SOCS"});
        year1998.put("220505", new Object[] {"AMERICAN GOVERNMENT AND POLITICS (ADVANCED PLACEMENT)", "", "N", "SOCS"});
        year1998.put("220403", new Object[] {"AMERICAN HISTORY", "", "N", "SOCS"});
        year1998.put("220405", new Object[] {"AMERICAN HISTORY (ADVANCED PLACEMENT)", "", "N", "SOCS"});
        year1998.put("160333", new Object[] {"APPLIED ALGEBRA IA", "", "N", "MATH"});
        year1998.put("160334", new Object[] {"APPLIED ALGEBRA IB", "", "N", "MATH"});
        year1998.put("150450", new Object[] {"APPLIED CHEMISTRY", "", "N", "CHEM"});
        year1998.put("160335", new Object[] {"APPLIED GEOMETRY", "", "N", "MATH"});
        year1998.put("160331", new Object[] {"APPLIED MATHEMATICS", "", "N", "MATH"});
        year1998.put("160342", new Object[] {"APPLIED MATHEMATICS I", "", "N", "MATH"});
        year1998.put("160343", new Object[] {"APPLIED MATHEMATICS II", "", "N", "MATH"});
        year1998.put("030360", new Object[] {"APPLIED MUSIC", "", "Y", "MUSC"});
        year1998.put("030468", new Object[] {"APPLIED MUSIC (EIGHTH CREDIT)", "030360", "N", "REPE"});
        year1998.put("030465", new Object[] {"APPLIED MUSIC (FIFTH CREDIT)", "030360", "N", "REPE"});
        year1998.put("030464", new Object[] {"APPLIED MUSIC (FOURTH CREDIT)", "030360", "N", "REPE"});
        year1998.put("030462", new Object[] {"APPLIED MUSIC (SECOND CREDIT)", "030360", "N", "REPE"});
        year1998.put("030467", new Object[] {"APPLIED MUSIC (SEVENTH CREDIT)", "030360", "N", "REPE"});
        year1998.put("030466", new Object[] {"APPLIED MUSIC (SIXTH CREDIT)", "030360", "N", "REPE"});
        year1998.put("030463", new Object[] {"APPLIED MUSIC (THIRD CREDIT)", "030360", "N", "REPE"});
        year1998.put("110580", new Object[] {"ARCHITECTURAL DRAFTING", "", "N", "INAR"});
        year1998.put("030505", new Object[] {"ART (ADVANCED PLACEMENT)", "", "N", "ARTE"});
        year1998.put("030599", new Object[] {"ART ELECTIVE", "", "N", "ARTE"});
        year1998.put("030501", new Object[] {"ART I", "", "N", "ARTE"});
        year1998.put("030502", new Object[] {"ART II", "", "N", "ARTE"});
        year1998.put("030503", new Object[] {"ART III", "", "N", "ARTE"});
        year1998.put("030504", new Object[] {"ART IV", "", "N", "ARTE"});
        year1998.put("140200", new Object[] {"ASTRONOMY", "", "N", "GSCI"});
        year1998.put("310200", new Object[] {"AUTO BODY REPAIR I", "", "N", "TRIN"});
        year1998.put("310205", new Object[] {"AUTO BODY REPAIR II", "", "N", "TRIN"});
        year1998.put("310300", new Object[] {"AUTOMOTIVE TECHNICIAN I", "", "N", "TRIN"});
        year1998.put("310305", new Object[] {"AUTOMOTIVE TECHNICIAN II", "", "N", "TRIN"});
        year1998.put("310400", new Object[] {"BASIC ELECTRICITY I", "", "N", "TRIN"});
        year1998.put("310410", new Object[] {"BASIC ELECTRICITY II", "", "N", "TRIN"});
        year1998.put("110600", new Object[] {"BASIC ELECTRICITY/ELECTRONICS TECHNOLOGY", "", "N", "INAR"});
        year1998.put("110200", new Object[] {"BASIC METAL TECHNOLOGY", "", "N", "INAR"});
        year1998.put("110560", new Object[] {"BASIC TECHNICAL DRAFTING I", "", "N", "INAR"});
        year1998.put("110570", new Object[] {"BASIC TECHNICAL DRAFTING II", "", "N", "INAR"});
        year1998.put("110100", new Object[] {"BASIC WOOD TECHNOLOGY", "", "N", "INAR"});
        year1998.put("030300", new Object[] {"BEGINNING BAND", "", "N", "MUSC"});
        year1998.put("030310", new Object[] {"BEGINNING CHOIR", "", "N", "MUSC"});
        year1998.put("030320", new Object[] {"BEGINNING ORCHESTRA", "", "N", "MUSC"});
        year1998.put("150301", new Object[] {"BIOLOGY", "", "N", "BIOL"});
        year1998.put("150303", new Object[] {"BIOLOGY (ADVANCED PLACEMENT)", "", "N", "BIOL"});
        year1998.put("150399", new Object[] {"BIOLOGY ELECTIVE", "", "N", "BIOL"});
        year1998.put("150398", new Object[] {"BIOLOGY ELECTIVE II (LOCALLY INIIATED BIOLOGY ELECTIVE)", "", "N", "BIOL"});
        year1998.put("150397", new Object[] {"BIOLOGY ELECTIVE III - LOCALLY-INITIATED BIOLOGY ELECTIVE", "", "", "BIOL"});
        year1998.put("150396", new Object[] {"BIOLOGY ELECTIVE IV - LOCALLY-INITIATED BIOLOGY ELECTIVE", "", "", "BIOL"});
        year1998.put("150302", new Object[] {"BIOLOGY II", "", "N", "BIOL"});
        year1998.put("150304", new Object[] {"BIOLOGY II EQUIVALENT(LA SCHOOL MATH, SCIENCE & ARTS)", "", "", "BIOL"});
        year1998.put("030306", new Object[] {"BRASS ENSEMBLE", "", "N", "MUSC"});
        year1998.put("040403", new Object[] {"BUSINESS COMPUTER APPLICATIONS I", "", "N", "BUSI"});
        year1998.put("040404", new Object[] {"BUSINESS COMPUTER APPLICATIONS II", "", "N", "BUSI"});
        year1998.put("040099", new Object[] {"BUSINESS EDUCATION ELECTIVE", "", "N", "BUSI"});
        year1998.put("120336", new Object[] {"BUSINESS ENGLISH (REGULAR)", "", "N", "ENGL"});
        year1998.put("040302", new Object[] {"BUSINESS ENGLISH (VOCATIONAL)", "", "N", "BUSI"});
        year1998.put("040303", new Object[] {"BUSINESS LAW", "", "N", "BUSI"});
        year1998.put("160303", new Object[] {"BUSINESS MATHEMATICS (REGULAR)", "", "N", "MATH"});
        year1998.put("040301", new Object[] {"BUSINESS MATHEMATICS (VOCATIONAL)", "", "N", "BUSI"});
        year1998.put("310500", new Object[] {"CABINET MAKING I", "", "N", "TRIN"});
        year1998.put("310505", new Object[] {"CABINET MAKING II", "", "N", "TRIN"});
        year1998.put("160326", new Object[] {"CALCULUS", "", "N", "MATH"});
        year1998.put("160330", new Object[] {"CALCULUS (ADVANCED PLACEMENT)", "", "N", "MATH"});
        year1998.put("090851", new Object[] {"CAREER EXPLORATION OF ALLIED HEALTH CAREERS (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090852", new Object[] {"CAREER EXPLORATION OF ALLIED HEALTH CAREERS (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("310600", new Object[] {"CARPENTRY I", "", "N", "TRIN"});
        year1998.put("310605", new Object[] {"CARPENTRY II", "", "N", "TRIN"});
        year1998.put("150401", new Object[] {"CHEMISTRY", "", "N", "CHEM"});
        year1998.put("150403", new Object[] {"CHEMISTRY (ADVANCED PLACEMENT)", "", "N", "CHEM"});
        year1998.put("150451", new Object[] {"CHEMISTRY COM", "", "", "CHEM"});
        year1998.put("150499", new Object[] {"CHEMISTRY ELECTIVE", "", "N", "CHEM"});
        year1998.put("150498", new Object[] {"CHEMISTRY ELECTIVE II (LOCALLY-INITIATED CHEMISTRY ELECTIVE", "", "N", "CHEM"});
        year1998.put("150497", new Object[] {"CHEMISTRY ELECTIVE III - LOCALLY-INITIATED CHEMSTRY ELECT)", "", "", "CHEM"});
        year1998.put("150496", new Object[] {"CHEMISTRY ELECTIVE IV - LOCALLY-INITIATED CHEMISTRY ELECT", "", "", "CHEM"});
        year1998.put("150402", new Object[] {"CHEMISTRY II", "", "N", "CHEM"});
        year1998.put("100651", new Object[] {"CHILD CARE SERVICES I", "", "N", "HOEC"});
        year1998.put("100652", new Object[] {"CHILD CARE SERVICES II", "", "N", "HOEC"});
        year1998.put("100602", new Object[] {"CHILD DEVELOPMENT", "", "N", "HOEC"});
        year1998.put("220501", new Object[] {"CIVICS", "", "N", "SOCS"});
        year1998.put("220510", new Object[] {"CIVICS EQUIVALENT (LA SCHOOL - MATH, SCIENCE & ARTS)", "", "", "SOCS"});
        year1998.put("030308", new Object[] {"CLASSICAL ENSEMBLE", "", "N", "MUSC"});
        year1998.put("100100", new Object[] {"CLOTHING AND TEXTILES", "", "N", "HOEC"});
        year1998.put("100151", new Object[] {"CLOTHING AND TEXTILES SERVICES I", "", "N", "HOEC"});
        year1998.put("100152", new Object[] {"CLOTHING AND TEXTILES SERVICES II", "", "N", "HOEC"});
        year1998.put("310700", new Object[] {"COMMERCIAL ART I", "", "N", "TRIN"});
        year1998.put("310705", new Object[] {"COMMERCIAL ART II", "", "N", "TRIN"});
        year1998.put("110550", new Object[] {"COMMUNICATION TECHNOLOGY II", "", "N", "INAR"});
        year1998.put("110540", new Object[] {"COMMUNICATION TECHNOLOGYI", "", "N", "INAR"});
        year1998.put("030340", new Object[] {"COMPOSITION", "", "N", "MUSC"});
        year1998.put("061110", new Object[] {"COMPUTER APPLICATIONS", "", "", "CSCI"});
        year1998.put("061197", new Object[] {"COMPUTER ELECTIVE III - LOCALLY-INITIATED COMPUTER ELECT", "", "", "CSCI"});
        year1998.put("061196", new Object[] {"COMPUTER ELECTIVE IV - LOCALLY-INITIATED COMPUTER ELECTIVE", "", "", "CSCI"});
        year1998.put("310800", new Object[] {"COMPUTER ELECTRONICS I", "", "N", "TRIN"});
        year1998.put("310805", new Object[] {"COMPUTER ELECTRONICS II", "", "N", "TRIN"});
        year1998.put("061101", new Object[] {"COMPUTER LITERACY", "", "N", "CSCI"});
        year1998.put("040206", new Object[] {"COMPUTER MULTIMEDIA PRESENTATIONS", "", "N", "BUSI"});
        year1998.put("061105", new Object[] {"COMPUTER SCIENCE (ADVANCED PLACEMENT)", "", "N", "CSCI"});
        year1998.put("061199", new Object[] {"COMPUTER SCIENCE ELECTIVE", "", "N", "CSCI"});
        year1998.put("061102", new Object[] {"COMPUTER SCIENCE I", "", "N", "CSCI"});
        year1998.put("061103", new Object[] {"COMPUTER SCIENCE II", "", "N", "CSCI"});
        year1998.put("040102", new Object[] {"COMPUTERIZED ACCOUNTING", "", "N", "BUSI"});
        year1998.put("030343", new Object[] {"CONDUCTING", "", "N", "MUSC"});
        year1998.put("160302", new Object[] {"CONSUMER MATHEMATICS", "", "N", "MATH"});
        year1998.put("110110", new Object[] {"CONTRUCTION TECHNOLOGY", "", "N", "INAR"});
        year1998.put("010323", new Object[] {"COOPERATIVE AGRISCIENCE EDUCATION III", "", "N", "AGRI"});
        year1998.put("010325", new Object[] {"COOPERATIVE AGRISCIENCE EDUCATION IV", "", "N", "AGRI"});
        year1998.put("010324", new Object[] {"COOPERATIVE AGRISCIENCE EDUCATION LAB IV", "", "N", "AGRI"});
        year1998.put("100800", new Object[] {"COOPERATIVE HOME ECONOMICS", "", "N", "HOEC"});
        year1998.put("040205", new Object[] {"COOPERATIVE OFFICE EDUCATION", "", "N", "BUSI"});
        year1998.put("310900", new Object[] {"COSMETOLOGY I", "", "N", "TRIN"});
        year1998.put("310905", new Object[] {"COSMETOLOGY II", "", "N", "TRIN"});
        year1998.put("010350", new Object[] {"CROP PRODUCTION", "", "N", "AGRI"});
        year1998.put("311000", new Object[] {"CULINARY OCCUPATIONS I", "", "N", "TRIN"});
        year1998.put("311005", new Object[] {"CULINARY OCCUPATIONS II", "", "N", "TRIN"});
        year1998.put("311100", new Object[] {"CUSTOM SEWING I", "", "N", "TRIN"});
        year1998.put("311105", new Object[] {"CUSTON SEWING II", "", "N", "TRIN"});
        year1998.put("030699", new Object[] {"DANCE ELECTIVE", "", "N", "OTHR"});
        year1998.put("030600", new Object[] {"DANCE I", "", "N", "OTHR"});
        year1998.put("030601", new Object[] {"DANCE II", "", "N", "OTHR"});
        year1998.put("030602", new Object[] {"DANCE III", "", "N", "OTHR"});
        year1998.put("090301", new Object[] {"DENTAL ASSISTANT I (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090302", new Object[] {"DENTAL ASSISTANT I (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090312", new Object[] {"DENTAL ASSISTANT II (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090313", new Object[] {"DENTAL ASSISTANT II (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("090201", new Object[] {"DENTAL ASST I", "", "N", "HOCC"});
        year1998.put("090202", new Object[] {"DENTAL ASST II", "", "N", "HOCC"});
        year1998.put("040207", new Object[] {"DESKTOP PUBLISHING", "", "N", "BUSI"});
        year1998.put("311200", new Object[] {"DIESEL MECHANICS I", "", "N", "TRIN"});
        year1998.put("311205", new Object[] {"DIESEL MECHANICS II", "", "N", "TRIN"});
        year1998.put("160350", new Object[] {"DISCRETE MATHEMATICE", "", "N", "MATH"});
        year1998.put("311300", new Object[] {"DRAFTING & DESIGN TECHNOLOGY I", "", "N", "TRIN"});
        year1998.put("311305", new Object[] {"DRAFTING & DESIGN TECHNOLOGY II", "", "N", "TRIN"});
        year1998.put("900042", new Object[] {"DRAMATIC TEXT & PERFORMANCE", "", "N", "OTHR"});
        year1998.put("190600", new Object[] {"DRIVER EDUCATION AND TRAFFIC SAFETY", "", "N", "DRIV"});
        year1998.put("150901", new Object[] {"EARTH SCIENCE", "", "N", "EASC"});
        year1998.put("150999", new Object[] {"EARTH SCIENCE ELECTIVE", "", "N", "EASC"});
        year1998.put("220201", new Object[] {"ECONOMICS", "", "N", "SOCS"});
        year1998.put("040208", new Object[] {"ECONOMICS (VOCATIONAL)", "", "N", "BUSI"});
        year1998.put("040209", new Object[] {"EDUCATION FOR CAREERS", "", "N", "BUSI"});
        year1998.put("311400", new Object[] {"ELECTRICIAN I", "", "N", "TRIN"});
        year1998.put("311405", new Object[] {"ELECTRICIAN II", "", "N", "TRIN"});
        year1998.put("311500", new Object[] {"ELECTRONICS I", "", "N", "TRIN"});
        year1998.put("311505", new Object[] {"ELECTRONICS II", "", "N", "TRIN"});
        year1998.put("800000", new Object[] {"ELEMENTARY COUNSELOR", "", "N", "GUID"});
        year1998.put("400010", new Object[] {"ELEMENTARY INCENTIVE CENTER", "", "N", "OTHR"});
        year1998.put("090961", new Object[] {"EMERGENCY MEDICAL TECHNICIAN (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090962", new Object[] {"EMERGENCY MEDICAL TECHNICIAN (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("120399", new Object[] {"ENGLISH ELECTIVE", "", "N", "ENGL"});
        year1998.put("120400", new Object[] {"ENGLISH ELECTIVE II (LOCALLY-INITIATED ENGLISH ELECTIVE)", "", "N", "ENGL"});
        year1998.put("120401", new Object[] {"ENGLISH ELECTIVE III - LOCALLY-INITIATED ENGLISH ELECTIVE", "", "", "ENGL"});
        year1998.put("120402", new Object[] {"ENGLISH ELECTIVE IV - LOCALLY-INITIATED ENGLISH ELECTIVE", "", "", "ENGL"});
        year1998.put("120331", new Object[] {"ENGLISH I", "", "N", "ENGL"});
        year1998.put("120332", new Object[] {"ENGLISH II", "", "N", "ENGL"});
        year1998.put("120333", new Object[] {"ENGLISH III", "", "N", "ENGL"});
        year1998.put("120335", new Object[] {"ENGLISH III (ADVANCED PLACEMENT)", "", "N", "ENGL"});
        year1998.put("120338", new Object[] {"ENGLISH III EQUIVALENT-LA SCHOOL FOR MATH, SCIENCE & ARTS", "", "", "ENGL"});
        year1998.put("120334", new Object[] {"ENGLISH IV", "", "N", "ENGL"});
        year1998.put("120337", new Object[] {"ENGLISH IV (ADVANCED PLACEMENT)", "", "N", "ENGL"});
        year1998.put("120339", new Object[] {"ENGLISH IV EQUIVALENT-PART 1(LA SCHL MATH, SCIENCE & ARTS)", "", "", "ENGL"});
        year1998.put("120340", new Object[] {"ENGLISH IV EQUIVALENT-PART 2(LA SCHL MATH, SCIENCE & ARTS)", "", "", "ENGL"});
        year1998.put("120301", new Object[] {"ENGLISH SECOND LANGUAGE I", "", "N", "ESLN"});
        year1998.put("120302", new Object[] {"ENGLISH SECOND LANGUAGE II", "", "N", "ESLN"});
        year1998.put("120303", new Object[] {"ENGLISH SECOND LANGUAGE III", "", "N", "ESLN"});
        year1998.put("120304", new Object[] {"ENGLISH SECOND LANGUAGE IV", "", "N", "ESLN"});
        year1998.put("040110", new Object[] {"ENTREPRENEURSHIP (BUSINESS)", "", "N", "BUSI"});
        year1998.put("041040", new Object[] {"ENTREPRENEURSHIP (MARKETING)", "", "N", "MARK"});
        year1998.put("150310", new Object[] {"ENVIRONMENTAL SCIENCE", "", "N", "BIOL"});
        year1998.put("010349", new Object[] {"EQUINE SCIENCE", "", "N", "AGRI"});
        year1998.put("220410", new Object[] {"EUROPEAN HISTORY", "", "N", "SOCS"});
        year1998.put("100401", new Object[] {"FAMILY AND CONSUMER SCIENCES I", "", "N", "HOEC"});
        year1998.put("100402", new Object[] {"FAMILY AND CONSUMER SCIENCES II", "", "N", "HOEC"});
        year1998.put("100205", new Object[] {"FAMILY ECONOMICS", "", "N", "HOEC"});
        year1998.put("100605", new Object[] {"FAMILY LIFE EDUCATION", "", "N", "HOEC"});
        year1998.put("160345", new Object[] {"FINANCIAL MATHEMATICS", "", "N", "MATH"});
        year1998.put("040304", new Object[] {"FINANCIAL MATHEMATICS (VOCATIONAL)", "", "N", "BUSI"});
        year1998.put("030332", new Object[] {"FINE ARTS SURVEY", "", "N", "MUSC"});
        year1998.put("090711", new Object[] {"FIRST RESPONDER (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090710", new Object[] {"FIRST RESPONDER (1/2 CREDIT)", "", "N", "HOCC"});
        year1998.put("090712", new Object[] {"FIRST RESPONDER (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("010341", new Object[] {"FOOD AND FIBER SYSTEMS", "", "N", "AGRI"});
        year1998.put("100315", new Object[] {"FOOD SCIENCE", "", "N", "HOEC"});
        year1998.put("100351", new Object[] {"FOOD SERVICE I", "", "N", "HOEC"});
        year1998.put("100352", new Object[] {"FOOD SERVICE II", "", "N", "HOEC"});
        year1998.put("061137", new Object[] {"FOREIGN LANG AND TECHN. (LOCALLY-INITIATED ELECTIVE)", "", "N", "CSCI"});
        year1998.put("124001", new Object[] {"FOREIGN LANGUAGE ELECTIVE - YEAR 1", "", "", "FLAN"});
        year1998.put("124003", new Object[] {"FOREIGN LANGUAGE ELECTIVE - YEAR III", "", "", "FLAN"});
        year1998.put("124004", new Object[] {"FOREIGN LANGUAGE ELECTIVE - YEAR IV", "", "", "FLAN"});
        year1998.put("124002", new Object[] {"FOREIGN LANGUAGE ELECTIVE YEAR II", "", "", "FLAN"});
        year1998.put("010351", new Object[] {"FORESTRY PRODUCTION", "", "N", "AGRI"});
        year1998.put("220210", new Object[] {"FREE ENTERPRISE EQUIVALENT (LA SCHOOL MATH, SCIENCE & ARTS)", "", "", "SOCS"});
        year1998.put("220200", new Object[] {"FREE ENTERPRISE SYSTEM", "", "N", "SOCS"});
        year1998.put("121006", new Object[] {"FRENCH (ADVANCED PLACEMENT)", "", "N", "FLAN"});
        year1998.put("121099", new Object[] {"FRENCH ELECTIVE", "", "N", "FLAN"});
        year1998.put("121001", new Object[] {"FRENCH I", "", "N", "FLAN"});
        year1998.put("121002", new Object[] {"FRENCH II", "", "N", "FLAN"});
        year1998.put("121003", new Object[] {"FRENCH III", "", "N", "FLAN"});
        year1998.put("121004", new Object[] {"FRENCH IV", "", "N", "FLAN"});
        year1998.put("121005", new Object[] {"FRENCH V", "", "N", "FLAN"});
        year1998.put("335097", new Object[] {"G.E.D. PREPARATION", "", "N", "OTHR"});
        year1998.put("313200", new Object[] {"G.M. TECHNICIAN I", "", "N", "TRIN"});
        year1998.put("313205", new Object[] {"G.M. TECHNICIAN II", "", "N", "TRIN"});
        year1998.put("041001", new Object[] {"GENERAL COOPERATIVE EDUCATION I", "", "N", "MARK"});
        year1998.put("400099", new Object[] {"GENERAL ELECTIVE (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400100", new Object[] {"GENERAL ELECTIVE 2 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400101", new Object[] {"GENERAL ELECTIVE 3 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400102", new Object[] {"GENERAL ELECTIVE 4 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400103", new Object[] {"GENERAL ELECTIVE 5 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400104", new Object[] {"GENERAL ELECTIVE 6 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400105", new Object[] {"GENERAL ELECTIVE 7 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("400106", new Object[] {"GENERAL ELECTIVE 8 (ANY SECONDARY CERTIFICATION)", "", "N", "OTHR"});
        year1998.put("041030", new Object[] {"GENERAL MARKETING", "", "N", "MARK"});
        year1998.put("030333", new Object[] {"GENERAL MUSIC", "", "N", "MUSC"});
        year1998.put("150801", new Object[] {"GENERAL SCIENCE", "", "N", "GSCI"});
        year1998.put("110010", new Object[] {"GENERAL TECHNOLOGY EDUCATION", "", "N", "INAR"});
        year1998.put("150899", new Object[] {"GENERAL/PHYSICAL SCIENCE ELECTIVE", "", "N", "GSCI"});
        year1998.put("160323", new Object[] {"GEOMETRY", "", "N", "MATH"});
        year1998.put("121106", new Object[] {"GERMAN (ADVANCED PLACEMENT)", "", "N", "FLAN"});
        year1998.put("121101", new Object[] {"GERMAN I", "", "N", "FLAN"});
        year1998.put("121102", new Object[] {"GERMAN II", "", "N", "FLAN"});
        year1998.put("121103", new Object[] {"GERMAN III", "", "N", "FLAN"});
        year1998.put("121104", new Object[] {"GERMAN IV", "", "N", "FLAN"});
        year1998.put("121105", new Object[] {"GERMAN V", "", "N", "FLAN"});
        year1998.put("600099", new Object[] {"GIFTED ELECTIVE", "", "N", "OTHR"});
        year1998.put("600098", new Object[] {"GIFTED ENRICHMENT", "", "N", "OTHR"});
        year1998.put("311600", new Object[] {"GRAPHIC ARTS I", "", "N", "TRIN"});
        year1998.put("311605", new Object[] {"GRAPHICS ARTS II", "", "N", "TRIN"});
        year1998.put("030352", new Object[] {"GUITAR CLASS", "", "N", "MUSC"});
        year1998.put("190101", new Object[] {"HEALTH AND PHYSICAL EDUCATION I", "", "N", "HLPE"});
        year1998.put("190102", new Object[] {"HEALTH AND PHYSICAL EDUCATION II", "", "N", "HLPE"});
        year1998.put("190103", new Object[] {"HEALTH AND PHYSICAL EDUCATION III", "", "N", "HLPE"});
        year1998.put("190104", new Object[] {"HEALTH AND PHYSICAL EDUCATION IV", "", "N", "HLPE"});
        year1998.put("190500", new Object[] {"HEALTH EDUCATION", "", "N", "HLPE"});
        year1998.put("090099", new Object[] {"HEALTH OCCUPATION ELECTIVE", "", "N", "HOCC"});
        year1998.put("090001", new Object[] {"HEALTH OCCUPATION ELECTIVE (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090000", new Object[] {"HEALTH OCCUPATION ELECTIVE (1/2 CREDIT)", "", "N", "HOCC"});
        year1998.put("090931", new Object[] {"HEALTH OCCUPATIONS (GENERAL COOPERATIVE)", "", "N", "HOCC"});
        year1998.put("090932", new Object[] {"HEALTH OCCUPATIONS(GENERAL COOPERATIVE)(3 CREDITS)", "", "N", "HOCC"});
        year1998.put("090921", new Object[] {"HEALTH SERVICES I", "", "N", "HOCC"});
        year1998.put("090411", new Object[] {"HEALTH SERVICES I (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090412", new Object[] {"HEALTH SERVICES I (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090413", new Object[] {"HEALTH SERVICES I (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("090922", new Object[] {"HEALTH SERVICES II", "", "N", "HOCC"});
        year1998.put("090421", new Object[] {"HEALTH SERVICES II (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090422", new Object[] {"HEALTH SERVICES II (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090423", new Object[] {"HEALTH SERVICES II (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("900041", new Object[] {"HISTORY OF SCIENCE", "", "N", "OTHR"});
        year1998.put("100099", new Object[] {"HOME ECONOMICS ELECTIVE", "", "N", "HOEC"});
        year1998.put("090220", new Object[] {"HOME HEALTH AIDE", "", "N", "HOCC"});
        year1998.put("090271", new Object[] {"HOME HEALTH AIDE (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090272", new Object[] {"HOME HEALTH AIDE (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090273", new Object[] {"HOME HEALTH AIDE (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("100751", new Object[] {"HOME/INSTITUTIONAL SUPPORT SERVICES", "", "N", "HOEC"});
        year1998.put("010352", new Object[] {"HORTICULTURE I", "", "N", "AGRI"});
        year1998.put("311700", new Object[] {"HORTICULTURE I", "", "N", "TRIN"});
        year1998.put("311705", new Object[] {"HORTICULTURE II", "", "N", "TRIN"});
        year1998.put("090600", new Object[] {"HOSPITAL WARD CLERK", "", "N", "HOCC"});
        year1998.put("100500", new Object[] {"HOUSING", "", "N", "HOEC"});
        year1998.put("100551", new Object[] {"HOUSING AND DESIGN SERVICES I", "", "N", "HOEC"});
        year1998.put("100552", new Object[] {"HOUSING AND DESIGN SERVICES II", "", "N", "HOEC"});
        year1998.put("123099", new Object[] {"HUNGARIAN ELECTIVE", "", "N", "FLAN"});
        year1998.put("311800", new Object[] {"INDUSTRIAL ELECTRONICS I", "", "N", "TRIN"});
        year1998.put("311805", new Object[] {"INDUSTRIAL ELECTRONICS II", "", "N", "TRIN"});
        year1998.put("311900", new Object[] {"INDUSTRIAL MACHINES SHOP I", "", "N", "TRIN"});
        year1998.put("311905", new Object[] {"INDUSTRIAL MACHINES SHOP II", "", "N", "TRIN"});
        year1998.put("030351", new Object[] {"INSTRUMENTAL TECHNIQUE CLASS", "", "N", "MUSC"});
        year1998.put("041060", new Object[] {"INSURANCE MARKETING", "", "N", "MARK"});
        year1998.put("160332", new Object[] {"INTEGRATED ALGEBRA/GEOMETRY", "", "N", "MATH"});
        year1998.put("160339", new Object[] {"INTEGRATED MATHEMATICS I", "", "N", "MATH"});
        year1998.put("160340", new Object[] {"INTEGRATED MATHEMATICS II", "", "N", "MATH"});
        year1998.put("150300", new Object[] {"INTEGRATED SCIENCE (GRADES 9-12)", "", "N", "GSCI"});
        year1998.put("030301", new Object[] {"INTERMEDIATE BAND", "", "N", "MUSC"});
        year1998.put("030311", new Object[] {"INTERMEDIATE CHOIR", "", "N", "MUSC"});
        year1998.put("030321", new Object[] {"INTERMEDIATE ORCHESTRA", "", "N", "MUSC"});
        year1998.put("090471", new Object[] {"INTRODUCTION EMERGENCY MEDICAL TECHNICIAN (CPR) (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090470", new Object[] {"INTRODUCTION EMERGENCY MEDICAL TECHNICIAN (CPR)(1/2 CREDIT)", "", "N", "HOCC"});
        year1998.put("010343", new Object[] {"INTRODUCTION TO AGRIBUSINESS", "", "N", "AGRI"});
        year1998.put("010348", new Object[] {"INTRODUCTION TO AQUACULTURE", "", "N", "AGRI"});
        year1998.put("040300", new Object[] {"INTRODUCTION TO BUSINESS (GENERAL BUSINESS)", "", "N", "BUSI"});
        year1998.put("090940", new Object[] {"INTRODUCTION TO EMT", "", "N", "HOCC"});
        year1998.put("090472", new Object[] {"INTRODUCTION TO EMT (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090950", new Object[] {"INTRODUCTION TO HEALTH INSURANCE AS A CAREER", "", "N", "HOCC"});
        year1998.put("090981", new Object[] {"INTRODUCTION TO HEALTH INSURANCE AS A CAREER (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090980", new Object[] {"INTRODUCTION TO HEALTH INSURANCE AS A CAREER (1/2 CREDIT)", "", "N", "HOCC"});
        year1998.put("090982", new Object[] {"INTRODUCTION TO HEALTH INSURANCE AS A CAREER (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090930", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS", "", "N", "HOCC"});
        year1998.put("090501", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090502", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090503", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("090521", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS II (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090522", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS II (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090523", new Object[] {"INTRODUCTION TO HEALTH OCCUPATIONS II (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("090901", new Object[] {"INTRODUCTION TO HEALTH SCIENCE I", "", "N", "HOCC"});
        year1998.put("090611", new Object[] {"INTRODUCTION TO HEALTH SCIENCE I (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090612", new Object[] {"INTRODUCTION TO HEALTH SCIENCE I (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090902", new Object[] {"INTRODUCTION TO HEALTH SCIENCE II", "", "N", "HOCC"});
        year1998.put("090621", new Object[] {"INTRODUCTION TO HEALTH SCIENCE II (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090622", new Object[] {"INTRODUCTION TO HEALTH SCIENCE II (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090903", new Object[] {"INTRODUCTION TO HEALTH SCIENCE III", "", "N", "HOCC"});
        year1998.put("090631", new Object[] {"INTRODUCTION TO HEALTH SCIENCE III (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090632", new Object[] {"INTRODUCTION TO HEALTH SCIENCE III (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("040405", new Object[] {"INTRODUCTION TO MANAGEMENT", "", "N", "BUSI"});
        year1998.put("041020", new Object[] {"INTRODUCTION TO MARKETING", "", "N", "MARK"});
        year1998.put("160336", new Object[] {"INTRODUCTORY ALGEBRA/GEOMETRY", "", "N", "MATH"});
        year1998.put("121401", new Object[] {"ITALIAN I", "", "N", "FLAN"});
        year1998.put("121402", new Object[] {"ITALIAN II", "", "N", "FLAN"});
        year1998.put("121403", new Object[] {"ITALIAN III", "", "N", "FLAN"});
        year1998.put("121404", new Object[] {"ITALIAN IV", "", "N", "FLAN"});
        year1998.put("121405", new Object[] {"ITALIAN V", "", "N", "FLAN"});
        year1998.put("121501", new Object[] {"JAPANESE I", "", "N", "FLAN"});
        year1998.put("000150", new Object[] {"JAPANESE I (GEORGIA PUBLIC BROADCASTING)", "121501", "N", "DIST"});
        year1998.put("121502", new Object[] {"JAPANESE II", "", "N", "FLAN"});
        year1998.put("000151", new Object[] {"JAPANESE II (GEORGIA PUBLIC BROADCASTING)", "121502", "N", "DIST"});
        year1998.put("030304", new Object[] {"JAZZ ENSEMBLE", "", "Y", "MUSC"});
        year1998.put("030428", new Object[] {"JAZZ ENSEMBLE (EIGHTH CREDIT)", "030304", "N", "REPE"});
        year1998.put("030425", new Object[] {"JAZZ ENSEMBLE (FIFTH CREDIT)", "030304", "N", "REPE"});
        year1998.put("030424", new Object[] {"JAZZ ENSEMBLE (FOURTH CREDIT)", "030304", "N", "REPE"});
        year1998.put("030427", new Object[] {"JAZZ ENSEMBLE (SEVENTH CREDIT)", "030304", "N", "REPE"});
        year1998.put("030426", new Object[] {"JAZZ ENSEMBLE (SIXTH CREDIT)", "030304", "N", "REPE"});
        year1998.put("030423", new Object[] {"JAZZ ENSEMBLE (THIRD CREDIT)", "030304", "N", "REPE"});
        year1998.put("030422", new Object[] {"JAZZ ENSEMBLE(SECOND CREDIT)", "030304", "N", "REPE"});
        year1998.put("030344", new Object[] {"JAZZ IMPROVISATION", "", "N", "MUSC"});
        year1998.put("050699", new Object[] {"JOURNALISM  ELECTIVE", "", "N", "OTHR"});
        year1998.put("050601", new Object[] {"JOURNALISM I", "", "N", "JOUR"});
        year1998.put("050602", new Object[] {"JOURNALISM II", "", "N", "JOUR"});
        year1998.put("170009", new Object[] {"JR. ROTC ELECTIVE", "", "N", "OTHR"});
        year1998.put("170001", new Object[] {"JR. ROTC I", "", "N", "OTHR"});
        year1998.put("170005", new Object[] {"JR. ROTC I-A", "", "N", "OTHR"});
        year1998.put("170002", new Object[] {"JR. ROTC II", "", "N", "OTHR"});
        year1998.put("170006", new Object[] {"JR. ROTC II-A", "", "N", "OTHR"});
        year1998.put("170003", new Object[] {"JR. ROTC III", "", "N", "OTHR"});
        year1998.put("170007", new Object[] {"JR. ROTC III-A", "", "N", "OTHR"});
        year1998.put("170004", new Object[] {"JR. ROTC IV", "", "N", "OTHR"});
        year1998.put("170008", new Object[] {"JR. ROTC IV-A", "", "N", "OTHR"});
        year1998.put("040225", new Object[] {"KEYBOARDING", "", "N", "BUSI"});
        year1998.put("040226", new Object[] {"KEYBOARDING APPLICATIONS", "", "N", "BUSI"});
        year1998.put("040227", new Object[] {"KEYBOARDING PRODUCTIONS I", "", "N", "BUSI"});
        year1998.put("040228", new Object[] {"KEYBOARDING PRODUCTIONS II", "", "N", "BUSI"});
        year1998.put("312000", new Object[] {"LAB TECHNOLOGY I", "", "N", "TRIN"});
        year1998.put("312005", new Object[] {"LAB TECHNOLOGY II", "", "N", "TRIN"});
        year1998.put("121606", new Object[] {"LATIN (ADVANCED PLACEMENT)", "", "N", "FLAN"});
        year1998.put("121601", new Object[] {"LATIN I", "", "N", "FLAN"});
        year1998.put("121602", new Object[] {"LATIN II", "", "N", "FLAN"});
        year1998.put("121603", new Object[] {"LATIN III", "", "N", "FLAN"});
        year1998.put("121604", new Object[] {"LATIN IV", "", "N", "FLAN"});
        year1998.put("121605", new Object[] {"LATIN V", "", "N", "FLAN"});
        year1998.put("220506", new Object[] {"LAW STUDIES", "", "N", "SOCS"});
        year1998.put("140199", new Object[] {"LIBRARY SCIENCE ELECTIVE", "", "N", "OTHR"});
        year1998.put("110250", new Object[] {"MANUFACTURING TECHNOLOGY", "", "N", "INAR"});
        year1998.put("312100", new Object[] {"MARINE OPERATIONS I", "", "N", "TRIN"});
        year1998.put("312105", new Object[] {"MARINE OPERATIONS II", "", "N", "TRIN"});
        year1998.put("041099", new Object[] {"MARKETING EDUCATION ELECTIVE", "", "N", "MARK"});
        year1998.put("041052", new Object[] {"MARKETING MANAGEMENT", "", "N", "MARK"});
        year1998.put("041053", new Object[] {"MARKETING RESEARCH", "", "N", "MARK"});
        year1998.put("312200", new Object[] {"MASONARY I", "", "N", "TRIN"});
        year1998.put("312205", new Object[] {"MASONARY II", "", "N", "TRIN"});
        year1998.put("110005", new Object[] {"MATERIALS AND PROCESSES", "", "N", "INAR"});
        year1998.put("160397", new Object[] {"MATH ELECTIVE II (LOCALLY-INITIATED MATH ELECTIVE)", "", "N", "MATH"});
        year1998.put("160396", new Object[] {"MATH ELECTIVE III - LOCALLY-INITIATED MATHEMATICS ELECTIVE", "", "", "MATH"});
        year1998.put("160395", new Object[] {"MATH ELECTIVE IV - LOCALLY-INITIATED MATHEMATICS ELECTIVE", "", "", "MATH"});
        year1998.put("160399", new Object[] {"MATHEMATICS ELECTIVE", "", "N", "MATH"});
        year1998.put("090251", new Object[] {"MEDICAL OFFICE ASSISTANT (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090212", new Object[] {"MEDICAL OFFICE ASST", "", "N", "HOCC"});
        year1998.put("090960", new Object[] {"MEDICAL TERMINOLOGY FOR HEALTH", "", "N", "HOCC"});
        year1998.put("090151", new Object[] {"MEDICAL TERMINOLOGY FOR HEALTH PROFESSIONAL (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090152", new Object[] {"MEDICAL TERMINOLOGY FOR HEALTH PROFESSIONAL (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090252", new Object[] {"MEDICL OFFICE ASSISTANT (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("600001", new Object[] {"MONTESSORI PRIMARY - AGES 6 AND UNDER", "", "N", "KIND"});
        year1998.put("030345", new Object[] {"MUSIC (ADVANCED PLACEMENT)", "", "N", "MUSC"});
        year1998.put("030330", new Object[] {"MUSIC APPRECIATION", "", "N", "MUSC"});
        year1998.put("030399", new Object[] {"MUSIC ELECTIVE", "", "N", "MUSC"});
        year1998.put("030409", new Object[] {"MUSIC ELECTIVE II", "", "", "MUSC"});
        year1998.put("030410", new Object[] {"MUSIC ELECTIVE III", "", "", "MUSC"});
        year1998.put("030411", new Object[] {"MUSIC ELECTIVE IV", "", "", "MUSC"});
        year1998.put("030331", new Object[] {"MUSIC HISTORY", "", "N", "MUSC"});
        year1998.put("030341", new Object[] {"MUSIC THEORY I", "", "N", "MUSC"});
        year1998.put("030342", new Object[] {"MUSIC THEORY II", "", "N", "MUSC"});
        year1998.put("090211", new Object[] {"NURSING ASSISTANT AND GERIATRIC AIDE", "", "N", "HOCC"});
        year1998.put("090231", new Object[] {"NURSING ASSISTANT AND GERIATRIC AIDE (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090232", new Object[] {"NURSING ASSISTANT AND GERIATRIC AIDE (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090233", new Object[] {"NURSING ASSISTANT AND GERIATRIC AIDE (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("100300", new Object[] {"NUTRITION AND FOOD", "", "N", "HOEC"});
        year1998.put("040202", new Object[] {"OFFICE MACHINES/BUSINESS MACHINES", "", "N", "BUSI"});
        year1998.put("312300", new Object[] {"OUTDOOR POWER EPUIPMENT TECHNICIAN I", "", "N", "TRIN"});
        year1998.put("312305", new Object[] {"OUTDOOR POWER EQUIPMENT TECHNICIAN II", "", "N", "TRIN"});
        year1998.put("100601", new Object[] {"PARENTHOOD EDUCATION", "", "N", "HOEC"});
        year1998.put("030307", new Object[] {"PERCUSSION ENSEMBLE", "", "N", "MUSC"});
        year1998.put("010354", new Object[] {"PERSONAL DEVELOPMENT IN AGRICULTURE", "", "N", "AGRI"});
        year1998.put("312400", new Object[] {"PHOTOGRAPHY I", "", "N", "TRIN"});
        year1998.put("312405", new Object[] {"PHOTOGRAPHY II", "", "N", "TRIN"});
        year1998.put("190196", new Object[] {"PHYS. ED. ELECTIVE III-LOCALLY-INITIATED PHYS ED ELECTIVE", "", "", "HLPE"});
        year1998.put("190195", new Object[] {"PHYS. ED. ELECTIVE IV - LOCALLY-INITIATED PHYS ED ELECTIVE", "", "", "HLPE"});
        year1998.put("190197", new Object[] {"PHYS. ED. ELETIVE II (LOCALLY-INITIATED PHYS. ED. ELECTIVE)", "", "N", "HLPE"});
        year1998.put("190199", new Object[] {"PHYSICAL EDUCATION ELECTIVE", "", "N", "HLPE"});
        year1998.put("190105", new Object[] {"PHYSICAL EDUCATION I", "", "N", "HLPE"});
        year1998.put("190106", new Object[] {"PHYSICAL EDUCATION II", "", "N", "HLPE"});
        year1998.put("150802", new Object[] {"PHYSICAL SCIENCE", "", "N", "GSCI"});
        year1998.put("150804", new Object[] {"PHYSICAL SCIENCE C:  ENERGY & MATTER(ADVANCED PLACEMENT)", "", "N", "GSCI"});
        year1998.put("150700", new Object[] {"PHYSICS", "", "N", "PHYS"});
        year1998.put("150705", new Object[] {"PHYSICS (ADVANCED PLACEMENT)", "", "N", "PHYS"});
        year1998.put("150799", new Object[] {"PHYSICS ELECTIVE", "", "N", "PHYS"});
        year1998.put("150797", new Object[] {"PHYSICS ELECTIVE II (LOCALLY INITIATED ELECTIVE)", "", "", "PHYS"});
        year1998.put("150798", new Object[] {"PHYSICS ELECTIVE III (LOCALLY-INITIATED PHYSICS ELECTIVE)", "", "", "PHYS"});
        year1998.put("150796", new Object[] {"PHYSICS ELECTIVE IV-LOCALLY-INITIATED PHYSICS ELECTIVE", "", "", "PHYS"});
        year1998.put("150707", new Object[] {"PHYSICS EQUIVALENT (LA SCHOOL-MATH, SCIENCE & ARTS)", "", "", "PHYS"});
        year1998.put("150803", new Object[] {"PHYSICS FOR TECHNOLOGY (REGULAR)", "", "N", "GSCI"});
        year1998.put("150805", new Object[] {"PHYSICS FOR TECHNOLOGY II (REGULAR)", "", "N", "GSCI"});
        year1998.put("150701", new Object[] {"PHYSICS II", "", "N", "PHYS"});
        year1998.put("110900", new Object[] {"PHYSICS OF TECHNOLOGY I (VOCATIONAL)", "", "N", "INAR"});
        year1998.put("110910", new Object[] {"PHYSICS OF TECHNOLOGY II (VOCATIONAL)", "", "N", "INAR"});
        year1998.put("030350", new Object[] {"PIANO CLASS", "", "N", "MUSC"});
        year1998.put("312500", new Object[] {"PLUMBING I", "", "N", "TRIN"});
        year1998.put("312505", new Object[] {"PLUMBING II", "", "N", "TRIN"});
        year1998.put("110310", new Object[] {"POWER AND ENERGY", "", "N", "INAR"});
        year1998.put("110330", new Object[] {"POWER MECHANICS", "", "N", "INAR"});
        year1998.put("160348", new Object[] {"PRE-CALCULUS", "", "N", "MATH"});
        year1998.put("090210", new Object[] {"PRENURSING", "", "N", "HOCC"});
        year1998.put("090241", new Object[] {"PRE-NURSING (1 CREDIT)", "", "N", "HOCC"});
        year1998.put("090242", new Object[] {"PRE-NURSING (2 CREDITS)", "", "N", "HOCC"});
        year1998.put("090243", new Object[] {"PRE-NURSING (3 CREDITS)", "", "N", "HOCC"});
        year1998.put("312600", new Object[] {"PRINTING I", "", "N", "TRIN"});
        year1998.put("312605", new Object[] {"PRINTING II", "", "N", "TRIN"});
        year1998.put("000140", new Object[] {"PROJECT LIVE:  BIOLOGY II", "", "N", "OTHR"});
        year1998.put("090230", new Object[] {"PSYCHIATRIC AIDE", "", "N", "HOCC"});
        year1998.put("222001", new Object[] {"PSYCHOLOGY", "", "N", "SOCS"});
        year1998.put("050605", new Object[] {"PUBLICATIONS I (NEWSPAPER)", "", "N", "JOUR"});
        year1998.put("050603", new Object[] {"PUBLICATIONS I (YEARBOOK)", "", "N", "JOUR"});
        year1998.put("050606", new Object[] {"PUBLICATIONS II (NEWSPAPER)", "", "N", "JOUR"});
        year1998.put("050604", new Object[] {"PUBLICATIONS II (YEARBOOK)", "", "N", "JOUR"});
        year1998.put("120321", new Object[] {"READING I", "", "N", "READ"});
        year1998.put("120322", new Object[] {"READING II", "", "N", "READ"});
        year1998.put("040103", new Object[] {"RECORD KEEPING", "", "N", "BUSI"});
        year1998.put("040406", new Object[] {"RECORDS MANAGEMENT", "", "N", "BUSI"});
        year1998.put("222005", new Object[] {"RELIGION I FOR NONPUBLIC SCHOOLS", "", "N", "SOCS"});
        year1998.put("222006", new Object[] {"RELIGION II FOR NONPUBLIC SCHOOLS", "", "N", "SOCS"});
        year1998.put("222007", new Object[] {"RELIGION III FOR NONPUBLIC SCHOOLS", "", "N", "SOCS"});
        year1998.put("222008", new Object[] {"RELIGION IV FOR NONPUBLIC SCHOOLS", "", "N", "SOCS"});
        year1998.put("120324", new Object[] {"REMEDIATION COMPOSITION", "", "N", "ENGL"});
        year1998.put("120323", new Object[] {"REMEDIATION ENGLISH", "", "N", "ENGL"});
        year1998.put("160313", new Object[] {"REMEDIATION MATHEMATICS", "", "N", "MATH"});
        year1998.put("150313", new Object[] {"REMEDIATION SCIENCE", "", "N", "GSCI"});
        year1998.put("220313", new Object[] {"REMEDIATION SOCIAL STUDIES", "", "N", "SOCS"});
        year1998.put("041041", new Object[] {"RETAILING & MERCHANDISING", "", "N", "MARK"});
        year1998.put("122001", new Object[] {"RUSSIAN I", "", "N", "FLAN"});
        year1998.put("122002", new Object[] {"RUSSIAN II", "", "N", "FLAN"});
        year1998.put("122003", new Object[] {"RUSSIAN III", "", "N", "FLAN"});
        year1998.put("122004", new Object[] {"RUSSIAN IV", "", "N", "FLAN"});
        year1998.put("122005", new Object[] {"RUSSIAN V", "", "N", "FLAN"});
        year1998.put("000094", new Object[] {"SATELLITE (OKLA. STATE):  AP AMERICAN GOVERNMENT", "220505", "N", "DIST"});
        year1998.put("000093", new Object[] {"SATELLITE (OKLA. STATE):  AP CALCULUS", "160330", "N", "DIST"});
        year1998.put("000092", new Object[] {"SATELLITE (OKLA. STATE):  AP PHYSICS", "150705", "N", "DIST"});
        year1998.put("000095", new Object[] {"SATELLITE (OKLA. STATE):  APPLIED ECONOMICS", "220201", "N", "DIST"});
        year1998.put("000090", new Object[] {"SATELLITE (OKLA. STATE):  GERMAN I", "121101", "N", "DIST"});
        year1998.put("000096", new Object[] {"SATELLITE (OKLA. STATE):  GERMAN II", "121102", "N", "DIST"});
        year1998.put("000120", new Object[] {"SATELLITE (OKLA. STATE):  GERMAN III", "121103", "N", "DIST"});
        year1998.put("000091", new Object[] {"SATELLITE (OKLA. STATE):  RUSSIAN I", "122001", "N", "DIST"});
        year1998.put("000109", new Object[] {"SATELLITE (TI-IN):  AP/HONORS ENGLISH LITERATURE", "120335", "N", "DIST"});
        year1998.put("000098", new Object[] {"SATELLITE (TI-IN):  ASTRONOMY", "140200", "N", "DIST"});
        year1998.put("000116", new Object[] {"SATELLITE (TI-IN):  CALCULUS", "160326", "N", "DIST"});
        year1998.put("000107", new Object[] {"SATELLITE (TI-IN):  ELEMENTARY ANALYSIS", "160399", "N", "DIST"});
        year1998.put("000105", new Object[] {"SATELLITE (TI-IN):  FRENCH I", "121001", "N", "DIST"});
        year1998.put("000106", new Object[] {"SATELLITE (TI-IN):  FRENCH II", "121002", "N", "DIST"});
        year1998.put("000086", new Object[] {"SATELLITE (TI-IN):  GERMAN I", "121101", "N", "DIST"});
        year1998.put("000099", new Object[] {"SATELLITE (TI-IN):  GERMAN II", "121102", "N", "DIST"});
        year1998.put("000115", new Object[] {"SATELLITE (TI-IN):  GERMAN III", "121103", "N", "DIST"});
        year1998.put("000102", new Object[] {"SATELLITE (TI-IN):  JAPANESE I", "121501", "N", "DIST"});
        year1998.put("000103", new Object[] {"SATELLITE (TI-IN):  LATIN I", "121601", "N", "DIST"});
        year1998.put("000104", new Object[] {"SATELLITE (TI-IN):  LATIN II", "121602", "N", "DIST"});
        year1998.put("000097", new Object[] {"SATELLITE (TI-IN):  MARINE SCIENCE", "312100", "N", "DIST"});
        year1998.put("000088", new Object[] {"SATELLITE (TI-IN):  PHYSICS", "150700", "N", "DIST"});
        year1998.put("000111", new Object[] {"SATELLITE (TI-IN):  PSYCHOLOGY", "222001", "N", "DIST"});
        year1998.put("000110", new Object[] {"SATELLITE (TI-IN):  SOCIOLOGY", "220601", "N", "DIST"});
        year1998.put("000100", new Object[] {"SATELLITE (TI-IN):  SPANISH I", "122501", "N", "DIST"});
        year1998.put("000101", new Object[] {"SATELLITE (TI-IN):  SPANISH II", "122502", "N", "DIST"});
        year1998.put("000114", new Object[] {"SATELLITE (TI-IN):  SPANISH III", "122503", "N", "DIST"});
        year1998.put("000108", new Object[] {"SATELLITE (TI-IN):  TRIGONOMETRY", "160324", "N", "DIST"});
        year1998.put("000112", new Object[] {"SATELLITE (TI-IN): ENVIROMENTAL SCIENCE", "150310", "N", "DIST"});
        year1998.put("000113", new Object[] {"SATELLITE (TI-IN): RESEARCH WRITING", "400099", "N", "DIST"});
        year1998.put("800015", new Object[] {"SCHOOL LIBRARIAN", "", "N", "LIBR"});
        year1998.put("800010", new Object[] {"SECONDARY COUNSELOR", "", "N", "GUID"});
        year1998.put("400020", new Object[] {"SECONDARY INCENTIVE CENTER", "", "N", "OTHR"});
        year1998.put("030353", new Object[] {"SECTIONAL REHEARSAL", "", "N", "MUSC"});
        year1998.put("312700", new Object[] {"SHEET METAL I", "", "N", "TRIN"});
        year1998.put("312705", new Object[] {"SHEET METAL II", "", "N", "TRIN"});
        year1998.put("040231", new Object[] {"SHORTHAND/SPEEDWRITING", "", "N", "BUSI"});
        year1998.put("010346", new Object[] {"SMALL ENGINES APPLICATIONS IN AGRICULTURE", "", "N", "AGRI"});
        year1998.put("030313", new Object[] {"SMALL VOCAL ENSEMBLE", "", "Y", "MUSC"});
        year1998.put("030448", new Object[] {"SMALL VOCAL ENSEMBLE (EIGTH CREDIT)", "030313", "N", "REPE"});
        year1998.put("030445", new Object[] {"SMALL VOCAL ENSEMBLE (FIFTH CREDIT)", "030313", "N", "REPE"});
        year1998.put("030444", new Object[] {"SMALL VOCAL ENSEMBLE (FOURTH CREDIT)", "030313", "N", "REPE"});
        year1998.put("030442", new Object[] {"SMALL VOCAL ENSEMBLE (SECOND CREDIT)", "030313", "N", "REPE"});
        year1998.put("030447", new Object[] {"SMALL VOCAL ENSEMBLE (SEVENTH CREDIT)", "030313", "N", "REPE"});
        year1998.put("030446", new Object[] {"SMALL VOCAL ENSEMBLE (SIXTH CREDIT)", "030313", "N", "REPE"});
        year1998.put("030443", new Object[] {"SMALL VOCAL ENSEMBLE (THIRD CREDIT)", "030313", "N", "REPE"});
        year1998.put("220096", new Object[] {"SOC. STUD ELECTIVE III-LOCALLY-INITIATED SOC STUDIES ELECT", "", "", "SOCS"});
        year1998.put("220095", new Object[] {"SOC. STUD ELECTIVE IV-LOCALLY-INITIATED SOC STUD ELECTIVE", "", "", "SOCS"});
        year1998.put("220097", new Object[] {"SOC. STUD. ELECTIVE II (LOCALLY-INITIATED ELECTIVE)", "", "N", "SOCS"});
        year1998.put("220099", new Object[] {"SOCIAL STUDIES ELECTIVE", "", "N", "SOCS"});
        year1998.put("220601", new Object[] {"SOCIOLOGY", "", "N", "SOCS"});
        year1998.put("900040", new Object[] {"SOUTHERN CULTURES", "", "N", "OTHR"});
        year1998.put("122506", new Object[] {"SPANISH (ADVANCED PLACEMENT)", "", "N", "FLAN"});
        year1998.put("122599", new Object[] {"SPANISH ELECTIVE", "", "N", "FLAN"});
        year1998.put("122501", new Object[] {"SPANISH I", "", "N", "FLAN"});
        year1998.put("122502", new Object[] {"SPANISH II", "", "N", "FLAN"});
        year1998.put("122503", new Object[] {"SPANISH III", "", "N", "FLAN"});
        year1998.put("122504", new Object[] {"SPANISH IV", "", "N", "FLAN"});
        year1998.put("122505", new Object[] {"SPANISH V", "", "N", "FLAN"});
        year1998.put("500099", new Object[] {"SPECIAL EDUCATION ELECTIVE", "", "N", "SPCE"});
        year1998.put("500100", new Object[] {"SPECIAL EDUCATION ELECTIVE 2", "", "N", "SPCE"});
        year1998.put("500101", new Object[] {"SPECIAL EDUCATION ELECTIVE 3", "", "N", "SPCE"});
        year1998.put("500102", new Object[] {"SPECIAL EDUCATION ELECTIVE 4", "", "N", "SPCE"});
        year1998.put("500103", new Object[] {"SPECIAL EDUCATION ELECTIVE 5", "", "N", "SPCE"});
        year1998.put("500104", new Object[] {"SPECIAL EDUCATION ELECTIVE 6", "", "N", "SPCE"});
        year1998.put("500105", new Object[] {"SPECIAL EDUCATION ELECTIVE 7", "", "N", "SPCE"});
        year1998.put("500106", new Object[] {"SPECIAL EDUCATION ELECTIVE 8", "", "N", "SPCE"});
        year1998.put("041070", new Object[] {"SPECIALTY MARKETING", "", "N", "MARK"});
        year1998.put("051101", new Object[] {"SPEECH I", "", "N", "SPCH"});
        year1998.put("051102", new Object[] {"SPEECH II", "", "N", "SPCH"});
        year1998.put("051103", new Object[] {"SPEECH III", "", "N", "SPCH"});
        year1998.put("051104", new Object[] {"SPEECH IV", "", "N", "SPCH"});
        year1998.put("000074", new Object[] {"STAR SCHOOLS:  AP ECONOMICS", "220201", "N", "DIST"});
        year1998.put("000070", new Object[] {"STAR SCHOOLS:  JAPANESE I", "000150", "N", "DIST"});
        year1998.put("000071", new Object[] {"STAR SCHOOLS:  JAPANESE II", "000151", "N", "DIST"});
        year1998.put("000078", new Object[] {"STAR SCHOOLS:  LATIN I", "121601", "N", "DIST"});
        year1998.put("000081", new Object[] {"STAR SCHOOLS:  LATIN II", "121602", "N", "DIST"});
        year1998.put("000079", new Object[] {"STAR SCHOOLS:  PRE-CALCULUS", "160348", "N", "DIST"});
        year1998.put("000072", new Object[] {"STAR SCHOOLS:  RUSSIAN I", "122001", "N", "DIST"});
        year1998.put("000073", new Object[] {"STAR SCHOOLS:  RUSSIAN II", "122002", "N", "DIST"});
        year1998.put("000084", new Object[] {"STAR SCHOOLS:  RUSSIAN III", "122003", "N", "DIST"});
        year1998.put("000082", new Object[] {"STAR SCHOOLS:  SPANISH I", "122501", "N", "DIST"});
        year1998.put("000083", new Object[] {"STAR SCHOOLS:  SPANISH II", "122502", "N", "DIST"});
        year1998.put("000080", new Object[] {"STAR SCHOOLS:  WORLD GEOPRAPHY II", "220301", "N", "DIST"});
        year1998.put("000075", new Object[] {"STAR SCHOOLS: ADVANCED MATHEMATICS", "160325", "N", "DIST"});
        year1998.put("000077", new Object[] {"STAR SCHOOLS: PHYSICS", "150700", "N", "DIST"});
        year1998.put("000076", new Object[] {"STAR SCHOOLS: WORLD GEOGRAPHY (HONORS)", "220301", "N", "DIST"});
        year1998.put("030305", new Object[] {"STRING ENSEMBLE", "", "N", "MUSC"});
        year1998.put("030364", new Object[] {"STUDIO ARTS ELECTIVE I (LOCALLY INITIATED ELECT-STUDIO ART)", "", "N", "MUSC"});
        year1998.put("030365", new Object[] {"STUDIO ARTS ELECTIVE II (LOCALLY INITIATED ELECT-STUDIO ART", "", "N", "MUSC"});
        year1998.put("030361", new Object[] {"STUDIO PIANO I", "", "N", "MUSC"});
        year1998.put("030362", new Object[] {"STUDIO PIANO II", "", "N", "MUSC"});
        year1998.put("030363", new Object[] {"STUDIO PIANO III", "", "Y", "MUSC"});
        year1998.put("030478", new Object[] {"STUDIO PIANO III (EIGHTH CREDIT)", "030363", "N", "REPE"});
        year1998.put("030475", new Object[] {"STUDIO PIANO III (FIFTH CREDIT)", "030363", "N", "REPE"});
        year1998.put("030474", new Object[] {"STUDIO PIANO III (FOURTH CREDIT)", "030363", "N", "REPE"});
        year1998.put("030472", new Object[] {"STUDIO PIANO III (SECOND CREDIT)", "030363", "N", "REPE"});
        year1998.put("030477", new Object[] {"STUDIO PIANO III (SEVENTH CREDIT)", "030363", "N", "REPE"});
        year1998.put("030476", new Object[] {"STUDIO PIANO III (SIXTH CREDIT)", "030363", "N", "REPE"});
        year1998.put("030473", new Object[] {"STUDIO PIANO III (THIRD CREDIT)", "030363", "N", "REPE"});
        year1998.put("030899", new Object[] {"TECHNICAL THEATRE ELECTIVE", "", "N", "OTHR"});
        year1998.put("030800", new Object[] {"TECHNICAL THEATRE I", "", "N", "OTHR"});
        year1998.put("030801", new Object[] {"TECHNICAL THEATRE II", "", "N", "OTHR"});
        year1998.put("030802", new Object[] {"TECHNICAL THEATRE III", "", "N", "OTHR"});
        year1998.put("120350", new Object[] {"TECHNICAL WRITING", "", "N", "ENGL"});
        year1998.put("110099", new Object[] {"TECHNOLOGY EDUCATION ELECTIVE", "", "N", "INAR"});
        year1998.put("040407", new Object[] {"TELECOMMUNICATIONS FOR BUSINESS", "", "N", "BUSI"});
        year1998.put("000050", new Object[] {"TELECOMMUNICATIONS:  ADVANCED MATHEMATICS", "160325", "N", "DIST"});
        year1998.put("000051", new Object[] {"TELECOMMUNICATIONS:  CALCULUS", "160326", "N", "DIST"});
        year1998.put("000066", new Object[] {"TELECOMMUNICATIONS:  COMPUTER PROGRAMMING", "061102", "N", "DIST"});
        year1998.put("000061", new Object[] {"TELECOMMUNICATIONS:  COMPUTER SCIENCE", "061102", "N", "DIST"});
        year1998.put("000065", new Object[] {"TELECOMMUNICATIONS:  DISCRETE MATHEMATICS", "160350", "N", "DIST"});
        year1998.put("000052", new Object[] {"TELECOMMUNICATIONS:  FINE ARTS SURVEY", "030332", "N", "DIST"});
        year1998.put("000053", new Object[] {"TELECOMMUNICATIONS:  FRENCH I", "121001", "N", "DIST"});
        year1998.put("000059", new Object[] {"TELECOMMUNICATIONS:  FRENCH II", "121002", "N", "DIST"});
        year1998.put("000060", new Object[] {"TELECOMMUNICATIONS:  FRENCH III", "121003", "N", "DIST"});
        year1998.put("000062", new Object[] {"TELECOMMUNICATIONS:  GERMAN I", "121101", "N", "DIST"});
        year1998.put("000064", new Object[] {"TELECOMMUNICATIONS:  GERMAN II", "121102", "N", "DIST"});
        year1998.put("000067", new Object[] {"TELECOMMUNICATIONS:  HUMANITIES", "220601", "N", "DIST"});
        year1998.put("000063", new Object[] {"TELECOMMUNICATIONS:  LATIN I", "121601", "N", "DIST"});
        year1998.put("000055", new Object[] {"TELECOMMUNICATIONS:  PHYSICS", "150700", "N", "DIST"});
        year1998.put("000056", new Object[] {"TELECOMMUNICATIONS:  SPANISH I", "122501", "N", "DIST"});
        year1998.put("000057", new Object[] {"TELECOMMUNICATIONS:  SPANISH II", "122502", "N", "DIST"});
        year1998.put("000058", new Object[] {"TELECOMMUNICATIONS:  SPANISH III", "122503", "N", "DIST"});
        year1998.put("000054", new Object[] {"TELECOMMUNICATIONS:  WESTERN CIVILIZATION", "220402", "N", "DIST"});
        year1998.put("312800", new Object[] {"TELEVISION PRODUCTION I", "", "N", "TRIN"});
        year1998.put("312805", new Object[] {"TELEVISION PRODUCTION II", "", "N", "TRIN"});
        year1998.put("041080", new Object[] {"TOURISM & LODGING", "", "N", "MARK"});
        year1998.put("310001", new Object[] {"TRADE AND INDUSTRIAL COOP. EDUCATION I", "", "N", "TRIN"});
        year1998.put("310002", new Object[] {"TRADE AND INDUSTRIAL COOP. EDUCATION II", "", "N", "TRIN"});
        year1998.put("310099", new Object[] {"TRADE AND INDUSTRIAL ELECTIVE", "", "N", "TRIN"});
        year1998.put("110320", new Object[] {"TRANSPORTATION TECHNOLOGY", "", "N", "INAR"});
        year1998.put("160324", new Object[] {"TRIGONOMETRY", "", "N", "MATH"});
        year1998.put("313000", new Object[] {"UPHOLSTERY I", "", "N", "TRIN"});
        year1998.put("313005", new Object[] {"UPHOLSTERY II", "", "N", "TRIN"});
        year1998.put("030507", new Object[] {"VIS ARTS ELECTIVE II (LOCALLY INITIATED ELECTIVE-VIS ARTS)", "", "N", "ARTE"});
        year1998.put("030506", new Object[] {"VISUAL ARTS ELECTIVE I(LOCALLY INITIATED ELECTIVE-VIS ARTS)", "", "N", "ARTE"});
        year1998.put("090213", new Object[] {"VOCATIONAL NURSING PHASE I LPN", "", "N", "HOCC"});
        year1998.put("030314", new Object[] {"VOICE I", "", "N", "MUSC"});
        year1998.put("030315", new Object[] {"VOICE II", "", "N", "MUSC"});
        year1998.put("030316", new Object[] {"VOICE III", "", "N", "MUSC"});
        year1998.put("030317", new Object[] {"VOICE IV", "", "N", "MUSC"});
        year1998.put("313100", new Object[] {"WELDING I", "", "N", "TRIN"});
        year1998.put("313105", new Object[] {"WELDING II", "", "N", "TRIN"});
        year1998.put("110230", new Object[] {"WELDING TECHNOLOGY", "", "N", "INAR"});
        year1998.put("220402", new Object[] {"WESTERN CIVILIZATION", "", "N", "SOCS"});
        year1998.put("220415", new Object[] {"WESTERN CIVILIZATION EQUIVALENT(LA SCHOOL MATH, SCI. & ART)", "", "", "SOCS"});
        year1998.put("030303", new Object[] {"WIND ENSEMBLE", "", "Y", "MUSC"});
        year1998.put("030418", new Object[] {"WIND ENSEMBLE (EIGHTH CREDIT)", "030303", "N", "REPE"});
        year1998.put("030415", new Object[] {"WIND ENSEMBLE (FIFTH CREDIT)", "030303", "N", "REPE"});
        year1998.put("030414", new Object[] {"WIND ENSEMBLE (FOURTH CREDIT)", "030303", "N", "REPE"});
        year1998.put("030412", new Object[] {"WIND ENSEMBLE (SECOND CREDIT)", "030303", "N", "REPE"});
        year1998.put("030417", new Object[] {"WIND ENSEMBLE (SEVENTH CREDIT)", "030303", "N", "REPE"});
        year1998.put("030413", new Object[] {"WIND ENSEMBLE (THIRD CREDIT)", "030303", "N", "REPE"});
        year1998.put("030416", new Object[] {"WIND ENSEMBLE(SIXTH CREDIT)", "030303", "N", "REPE"});
        year1998.put("040204", new Object[] {"WORD PROCESSING", "", "N", "BUSI"});
        year1998.put("220300", new Object[] {"WORLD GEOGRAPHY", "", "N", "SOCS"});
        year1998.put("220301", new Object[] {"WORLD GEOGRAPHY (ADVANCED PLACEMENT)", "", "N", "SOCS"});
        year1998.put("220401", new Object[] {"WORLD HISTORY", "", "N", "SOCS"});
        
    }
    
    }
