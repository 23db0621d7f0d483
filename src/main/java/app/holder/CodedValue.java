/*
 * Pairs an int code with a public, mutable payload; with two or more payload arguments, data holds
 * them as an Object[].
 */
package app.holder;

public class CodedValue {
    public int code;
    public Object data;

    public CodedValue(int code) {
        this.code = code;
    }

    public CodedValue(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public CodedValue(int code, Object... data) {
        this.code = code;
        this.data = data;
    }
}
