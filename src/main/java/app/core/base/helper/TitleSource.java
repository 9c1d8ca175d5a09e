/*
 * getTitle throws NullPointerException unless a subclass overrides it.
 */
package app.core.base.helper;

public class TitleSource {
    public String getTitle() {
        throw null;
    }

}
