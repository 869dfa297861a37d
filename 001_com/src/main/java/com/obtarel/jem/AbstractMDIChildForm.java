package com.obtarel.jem;

import evvatix.vb.MDIChildForm;

/**
 * MDIChildForm base for Python forms that calls pyInit() before init().
 * 
 * <p>Subclasses put their initialization code in pyInit().</p>
 */
public abstract class AbstractMDIChildForm extends MDIChildForm {
    public abstract void pyInit();
    
    @Override
    public void init() {
        // pyInit must run first, so super.init() sees the subclass's setup.
        pyInit();
        super.init();
    }
    
}
