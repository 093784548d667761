/*
 * Keeps one line of setup text in a file whose relative path, userPath, is joined to the user's
 * home directory. Reading returns only the first line, and saving overwrites the file with
 * theSetUpData. The one-path constructor reads right away and the two-argument constructor writes
 * right away. A missing file reads as "" and an empty file as null; no exception reaches the
 * caller.
 */
package pams.misc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class miscSetUpObject{
    
    private boolean debug = false;
   
    private String theSetUpData = "";
    /**
     * Backslashes become slashes and a slash is appended, e.g. a home of C:\home gives "C:/home/".
     */
    private String path=System.getProperty("user.home").replace('\\', '/')+"/";
    private String userPath = "";

    public miscSetUpObject(){
    }
    
    public miscSetUpObject(String thePath){
        userPath = thePath;
        theSetUpData = getSetUpData(userPath);
    }
    
    public miscSetUpObject(String thePath, String theSetup){
        userPath = thePath;
        saveSetUpData(userPath, theSetup);
    }
    
    public void setPath(String thePath){
        if(thePath!=null) {userPath = thePath;}
    }

    public String getPath(){
        return userPath;
    }
    
    public String getSetUpData(){
        if(userPath.equals("")|path.equals("")){return "";}
        return getSetUpData(userPath);
    }
    
    public String getSetUpData(String filePath){
        // The file is resolved against the home path from filePath alone, yet userPath must also
        // be non-empty or "" is returned.
        if(userPath.equals("")|path.equals("")|filePath==null||filePath.trim().equals("")){return "";}
        
        String thePath = path+filePath;
        String setUpData = "";
        try{
            FileReader fr = new FileReader(thePath);
            BufferedReader br = new BufferedReader(fr);
            try{
                // Only the first line is read; readLine gives null for an empty file, and that
                // null is returned.
                setUpData = br.readLine();  
            }catch(IOException io){
            }
        }catch(FileNotFoundException fnfe){
        }    
        if (debug){ System.out.println("default path: "+ thePath);}
        return setUpData;
    }
    
    public boolean saveSetUpData(String thePath, String theSetup){
        // Null arguments become "", so a null path makes the save below return false.
        if(theSetup!=null){theSetUpData = theSetup;} else{ theSetUpData="";}
        if(thePath!=null){userPath=thePath;} else {userPath="";}
        return saveSetUpData();
    }
 
    public boolean saveSetUpData(){
        if(userPath.equals("")|path==null|path.equals("")){return false;}
        
        String Path= path+userPath;
        
        try{
            // Opening the FileWriter already creates or truncates the file before the
            // createNewFile and isFile checks run.
            FileWriter defaultFile=new FileWriter(Path);
            File defaultOutPut=new File(Path);
            defaultOutPut.createNewFile();
            if(!defaultOutPut.isFile()){
                return false;
            }
            PrintWriter pw=new PrintWriter(defaultFile);
            pw.println(theSetUpData);
            pw.close();
        }catch(IOException fnfe){
            if (debug){ System.out.println("could not write: "+ Path);}
            return false;
        }
        // Returns false for an empty path, a target that is not a file, or an IOException while
        // writing.
        return true;
    }
}
