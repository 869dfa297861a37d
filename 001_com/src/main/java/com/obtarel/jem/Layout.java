package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.vb.MDIChildForm;

import java.awt.Dimension;

import javax.swing.border.EmptyBorder;

/**
 * Base form whose default size is read from the application properties.
 */
public abstract class Layout extends MDIChildForm {
	/**
	 * The Width.
	 */
	private int width=0;
	
	/**
	 * The Height.
	 */
	private int height=0;
	
    /**
     * Instantiates a new layout.
     */
    public Layout() {
    	super();
    	//set the default border to an empty bottom margin.
        setBorder(new EmptyBorder(0, 0, 5, 0));
        //Get the default size of the form from the application properties.
        try {
        	// getFormName() runs here, before subclass field initializers, so it must not depend
        	// on instance fields. A missing or non-numeric property skips both size calls below
        	// and is logged at level 3.
        	width = Integer.parseInt(EM_Support.getProperty(getFormName()+"."+"width"));
        	height = Integer.parseInt(EM_Support.getProperty(getFormName()+"."+"height"));
        	setSize(width, height);
			setFormSize(width, height);
        }
        catch(Exception e) {
        	EM_Global.EM_Log.LogMsg(3, "Using default size for "+getFormName()+".");
        }
    }
    
    @Override
    public Dimension getPreferredSize() {
    	Dimension d=super.getPreferredSize();
    	// The stored size is used only when the superclass reports 0x0. It stays 0x0 if the
    	// properties were not read.
    	if(d.width==0 && d.height==0) {
    		return new Dimension(width, height);
    	}
    	else {
    		return d;
    	}
    }
    /**
     * The user need to implement this method for panel size
     * @return  String - Name of the panel using this class
     */
    abstract public String getFormName();
}
