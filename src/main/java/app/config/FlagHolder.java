package app.config;

/**
 * Mutable static flags shared by the whole process; each starts false.
 */
public class FlagHolder {
    public static boolean flagOne=false;
    public static boolean flagTwo=false;
    public static boolean flagThree=false;
    public static boolean flagFour=false;
    public static boolean flagFive=false;
}
