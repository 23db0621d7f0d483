/*
 * Single-method contract for an object that supplies its own text.
 */
package wheelview.callback;

public interface TextProvider {
    String provideText();
}
