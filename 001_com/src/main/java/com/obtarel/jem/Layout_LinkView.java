package com.obtarel.jem;

import evvatix.vb.MDIChildForm;

/**
 * Base of every link view form. TITLE is static because the menus compare frame titles with
 * frm_LinkView.TITLE; each link view constructor sets it before initLayout reads it.
 */
public abstract class Layout_LinkView extends MDIChildForm
{
	public static String TITLE = "Radio Info / Link View";

	/** Builds the controls of the view. */
	public abstract void initLayout();
}
