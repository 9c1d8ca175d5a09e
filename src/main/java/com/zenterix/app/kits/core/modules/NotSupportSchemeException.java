package com.zenterix.app.kits.core.modules;

import com.kits.base.lib.common.exception.KitsException;

@Deprecated
public class NotSupportSchemeException extends KitsException {
    public NotSupportSchemeException(String module,String scheme){

        // Builds a message such as "pay module : not support tel!"; type is always UNEXPECTED.
        super(ErrorType.UNEXPECTED,"",module+" module : not support "+scheme+"!");

    }

}
