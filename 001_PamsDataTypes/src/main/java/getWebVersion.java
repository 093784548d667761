/**
 * Prints a fixed version string when constructed; main simply builds one instance.
 */
public class getWebVersion {
  public static void main(String[] args){
    new getWebVersion();
  }

  public getWebVersion() {

    System.out.println("12.15.17.15.01") ;
  }
}
