/*
 * Holds one string and returns that same string from toString.
 */
package pams.grades;

class ComboString {

    String str;

    ComboString(String str) {
        this.str = str;

    }

    @Override
    public String toString() {
        return (str);
    }
}
