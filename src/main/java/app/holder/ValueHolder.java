/*
 * Mutable single-slot box whose value, possibly null, can be read and replaced after construction.
 */
package app.holder;

public class ValueHolder {
    private Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
