/*
 * Holds numeric result codes as int constants and wraps one code, with optional data, in a
 * CodedValue. Each constant's value is exactly the digits in its name, and several series are
 * interleaved in declaration order. A few names share a value, so a code cannot be mapped back to
 * a single name.
 */
package app.holder;

public class ErrorCodes extends CodedValue {
    /**
     * As static final int constants, these values are copied into calling classes at compile time,
     * so changing one requires recompiling every user.
     */
    public static final int CODE_20007 = 20007;
    /**
     * The six-digit 1000xx series runs from 100025 to 100068; its first three values are declared
     * at the end of the class.
     */
    public static final int CODE_100028 = 100028;
    public static final int CODE_20008 = 20008;
    public static final int CODE_100029 = 100029;
    public static final int CODE_20009 = 20009;
    public static final int CODE_100030 = 100030;
    /**
     * This series continues at six digits: after 20009 comes 200010, not 20010, and it runs up to
     * 200032 with no 200016.
     */
    public static final int CODE_200010 = 200010;
    public static final int CODE_100031 = 100031;
    public static final int CODE_200011 = 200011;
    public static final int CODE_100032 = 100032;
    public static final int CODE_200012 = 200012;
    public static final int CODE_100033 = 100033;
    public static final int CODE_200013 = 200013;
    public static final int CODE_100034 = 100034;
    public static final int CODE_200014 = 200014;
    public static final int CODE_100035 = 100035;
    public static final int CODE_200015 = 200015;
    public static final int CODE_100036 = 100036;
    public static final int CODE_200017 = 200017;
    public static final int CODE_100037 = 100037;
    public static final int CODE_200018 = 200018;
    public static final int CODE_100038 = 100038;
    public static final int CODE_200019 = 200019;
    public static final int CODE_100039 = 100039;
    public static final int CODE_200020 = 200020;
    public static final int CODE_100040 = 100040;
    public static final int CODE_200021 = 200021;
    public static final int CODE_100041 = 100041;
    public static final int CODE_200022 = 200022;
    public static final int CODE_100042 = 100042;
    public static final int CODE_200023 = 200023;
    public static final int CODE_100043 = 100043;
    public static final int CODE_200024 = 200024;
    public static final int CODE_100044 = 100044;
    public static final int CODE_200025 = 200025;
    public static final int CODE_100045 = 100045;
    public static final int CODE_200026 = 200026;
    public static final int CODE_100046 = 100046;
    public static final int CODE_200027 = 200027;
    public static final int CODE_100047 = 100047;
    public static final int CODE_200028 = 200028;
    public static final int CODE_100048 = 100048;
    public static final int CODE_200029 = 200029;
    public static final int CODE_100049 = 100049;
    public static final int CODE_200030 = 200030;
    public static final int CODE_100050 = 100050;
    public static final int CODE_200031 = 200031;
    public static final int CODE_100051 = 100051;
    public static final int CODE_200032 = 200032;
    public static final int CODE_100052 = 100052;
    /**
     * Five-digit codes 10001 to 10024 begin here, interleaved with the rest of the six-digit
     * series and, from CODE_1, the small codes 1 to 15.
     */
    public static final int CODE_10001 = 10001;
    public static final int CODE_100053 = 100053;
    public static final int CODE_10002 = 10002;
    public static final int CODE_100054 = 100054;
    public static final int CODE_10003 = 10003;
    public static final int CODE_100055 = 100055;
    public static final int CODE_1 = 1;
    public static final int CODE_10004 = 10004;
    public static final int CODE_100056 = 100056;
    public static final int CODE_2 = 2;
    public static final int CODE_10005 = 10005;
    public static final int CODE_100057 = 100057;
    public static final int CODE_3 = 3;
    public static final int CODE_10006 = 10006;
    public static final int CODE_100058 = 100058;
    public static final int CODE_4 = 4;
    public static final int CODE_10007 = 10007;
    public static final int CODE_100059 = 100059;
    public static final int CODE_5 = 5;
    public static final int CODE_10008 = 10008;
    public static final int CODE_100060 = 100060;
    public static final int CODE_6 = 6;
    public static final int CODE_10009 = 10009;
    public static final int CODE_100061 = 100061;
    public static final int CODE_7 = 7;
    public static final int CODE_10010 = 10010;
    public static final int CODE_100062 = 100062;
    public static final int CODE_8 = 8;
    public static final int CODE_10011 = 10011;
    public static final int CODE_100063 = 100063;
    public static final int CODE_9 = 9;
    public static final int CODE_10012 = 10012;
    public static final int CODE_100064 = 100064;
    public static final int CODE_10 = 10;
    public static final int CODE_10013 = 10013;
    public static final int CODE_100065 = 100065;
    public static final int CODE_11 = 11;
    public static final int CODE_10014 = 10014;
    public static final int CODE_100066 = 100066;
    /**
     * Same value as CODE_11, so a switch cannot list both as case labels; Java rejects duplicate
     * case values.
     */
    public static final int CODE_11_B = 11;
    public static final int CODE_10015 = 10015;
    public static final int CODE_100067 = 100067;
    public static final int CODE_12 = 12;
    public static final int CODE_10016 = 10016;
    public static final int CODE_100068 = 100068;
    public static final int CODE_13 = 13;
    public static final int CODE_10017 = 10017;
    public static final int CODE_14 = 14;
    public static final int CODE_10018 = 10018;
    public static final int CODE_15 = 15;
    public static final int CODE_10019 = 10019;
    public static final int CODE_20001 = 20001;
    public static final int CODE_10020 = 10020;
    /**
     * 20005 is declared three times, here and as CODE_20005_B and CODE_20005_C, so all three names
     * compare equal.
     */
    public static final int CODE_20005 = 20005;
    public static final int CODE_10021 = 10021;
    public static final int CODE_20002 = 20002;
    public static final int CODE_10022 = 10022;
    public static final int CODE_20005_B = 20005;
    public static final int CODE_10023 = 10023;
    public static final int CODE_20003 = 20003;
    public static final int CODE_10024 = 10024;
    public static final int CODE_20004 = 20004;
    public static final int CODE_100025 = 100025;
    public static final int CODE_20005_C = 20005;
    public static final int CODE_100026 = 100026;
    public static final int CODE_20006 = 20006;
    public static final int CODE_100027 = 100027;

    /**
     * Each constructor forwards to the matching CodedValue constructor; a single payload argument
     * selects the non-varargs form and is stored as is.
     */
    public ErrorCodes(int code) {
        super(code);
    }

    public ErrorCodes(int code, Object data) {
        super(code, data);
    }

    /**
     * Chosen for two or more payload arguments; data then holds the whole Object[], so readers
     * must check the type of data before use.
     */
    public ErrorCodes(int code, Object... data) {
        super(code, data);
    }
}
