/*
 * Exception for a module that does not support a scheme, with the message "<module> module : not
 * support <scheme>!" and error code UNEXPECTED.
 */
package com.zenterix.app.kits.core.modules;

import lib.kits.app.base.module.error.ModuleException;

@Deprecated
public class NotSupportSchemeException extends ModuleException {
    public NotSupportSchemeException(String module,String scheme){

        super(ErrorCode.UNEXPECTED,"",module+" module : not support "+scheme+"!");

    }

}
