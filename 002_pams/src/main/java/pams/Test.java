/*
 * Prints the string with every hyphen removed: wdfwwefwe.
 */
package pams;

public class Test {
    public Test() {
    }
    public static void main(String[] args) {
        String t = "wdfw--wefwe";
        System.out.println(t.replaceAll("-",""));
    }
}
