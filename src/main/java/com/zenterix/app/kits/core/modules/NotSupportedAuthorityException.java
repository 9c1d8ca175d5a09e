/*
 * Subtype that passes module and scheme unchanged to NotSupportSchemeException, so its message has
 * the same form.
 */
package com.zenterix.app.kits.core.modules;

public class NotSupportedAuthorityException extends NotSupportSchemeException {
    public NotSupportedAuthorityException(String module, String scheme) {
        super(module, scheme);
    }
}
