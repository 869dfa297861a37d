package evvatix.vb;

import evvatix.util.Variant;

import java.applet.Applet;
import java.applet.AppletContext;
import java.awt.Component;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * An object representing the application in normal mode or in applet mode.
 *
 * @see Form
 */
public class Application
{
	private static Application application = null;
	private Vector forms = new Vector(12);

    private Applet applet = null;
    private Object appObject = null;
    private String name;
    private String commandLineArgs = "";
    private boolean appInProcess = false;

    /** Constructs the application object and makes it the current one.
        @param name name of the Application object
    */
    public Application(String name) {
        this.name = name;
        // The most recently constructed instance becomes the current application.
        application = this;
    }

    /** Name of the Application object.
        @return the name of the Application object
    */
    public final String getName() {
        return name;
    }

    /** The command-line arguments for the instance of the application.
        @return the command-line arguments for the instance of the application.
    */
    public final String getCommandLine() {
        return commandLineArgs;
    }

    /** Gets the current <code>Application</code> object, or null if none was set.
    */
	public final static Application getApplication() {
		return application;
    }

    /** Set the current <code>Application</code> object.
        @param app the <code>Application</code> object
    */
	public final static void setApplication(Application app) {
		application = app;
	}

    /**
     * Walks up the parent chain and returns the nearest enclosing Applet, or null if there is
     * none.
     */
    public final static Applet getApplet(Component obj) {
        while (obj != null) {
            if (obj instanceof Applet)
                return (Applet)obj;
            obj = obj.getParent();
        }
        return null;
    }

    /** Determines if an applet is running or not.
     *  Returns <code>true</code> if an Applet has been set,
     *  or <code>false</code> if not.
     */
    public final boolean isAppletRunning() {
        return getApplet() != null;
    }

	/** If running in applet mode, gets the main <code>Applet</code> object
        of this process.  Returns null if running in application mode.
    */
    public final Applet getApplet() {
        return applet;
	}

    /** Sets the Applet object and takes the command line
        from its <code>cmd</code> parameter if present.
    */
	public final void setApplet(Applet app) {
		applet = app;
        // Keeps the current command line when the applet has no cmd parameter.
        String args = app.getParameter("cmd");
        if (args != null)
			commandLineArgs = args;
    }

	/**
	 * Marks the application as in process, so no form unload exits the JVM until endApplication is
	 * called. The arguments are appended to the existing command line, joined by single spaces:
	 * {"-a", "x"} adds "-a x". An empty array leaves it unchanged.
	 */
	public final void setApplication(Object app, String args[]) {
        appInProcess = true;
		appObject = app;
        for (int i = 0; i < args.length; i++) {
            if (i != 0)
				commandLineArgs += " ";
            commandLineArgs += args[i];
        }
    }

    /** Registers the form if it is not registered yet and
        sets its name when one is given.
    */
	public final void addForm(String formName, Form form) {
        // Registration uses equals to skip duplicates, but the name is still applied to a form
        // that is already registered.
        if (forms.indexOf(form) == -1)
            forms.addElement(form);
        if (formName != null)
            form.setName(formName);
    }

    /**
     * Get the <code>Form</code> object at the specified position.
     */
	public final Form getForm(int index) {
		// The position is zero-based, and an index out of range throws.
		return (Form)forms.elementAt(index);
    }

    /**
     * Get the <code>Form</code> object with the specified name. Spaces, dashes
     * and slashes in the name are treated as underscores.
     */
	public final Form getForm(String formName) {
		// Normalizes the name before comparing, so "My Form-1/a" matches a form named
		// "My_Form_1_a". The match is exact and case-sensitive, and the first hit wins.
		String name = formName.replace(' ', '_');
		name = name.replace('-', '_');
        name = name.replace('/', '_');
        for (Enumeration e = getForms(); e.hasMoreElements(); ) {
			Form form = (Form)e.nextElement();
			if (form.getName().equals(name))
				return form;
        }
        return null;
    }

    public final Form getForm(Variant indexOrKey) {
		// A value of type 15 or a non-numeric value is looked up by name. Any other value is used
		// as a zero-based position.
		if (indexOrKey.getVarType() == 15 || !indexOrKey.isNumeric())
			return getForm(indexOrKey.toString());
		else
			return getForm(indexOrKey.toInt());
    }

    /** Number of registered forms.
     */
    public final int getFormCount() {
        return forms.size();
	}

    /**
     * Get Elements of the registered Form instances.
     */
	public final Enumeration getForms() {
        return forms.elements();
    }

    /**
     * Load the specified form by showing it.
     */
	public final static void load(Form form) {
		if (form != null) {
            form.showForm();
        }
	}

    /**
     * Unloads the specified form by performing the VB <code>Form_QueryUnload</code>
	 * and <code>Form_Unload</code> events. Outside of an applet the
     * form is also hidden and disposed.
     */
	public final boolean unload(Form form) {
		boolean ok = true;
        if (form != null && form.isInitialized()) {
            Variant cancel = new Variant(false);
            // The handler can set cancel to keep the form loaded. Returning here skips the unload,
            // the dispose and the exit check.
            form.Form_QueryUnload(cancel, 1);
			if (cancel.toBoolean())
				return false;

            form.Form_QueryUnload(0, 1);

            form.Form_Unload(cancel);
			if (cancel.toBoolean())
				return false;

            form.Form_Unload(0);

            // This is reached only when neither handler cancelled.
            form.unload();

            // A form inside an applet is left to the applet, so it is only hidden and disposed in
            // application mode.
            Applet applet = getApplet((Component)form);
            if (applet == null) {
                form.hideForm();
                form.dispose();
            }
            // An unloaded form leaves the list of loaded forms; showing it again adds it back.
            forms.removeElement(form);
        }
        // This runs even for a null or uninitialized form, so unloading the last form may end the
        // process.
        exitIfNoFormsLoaded();
        return ok;
    }

    /**
     * Unloads the form with the specified name, as <code>unload(getForm(formName))</code>.
     */
	public final boolean unload(String formName) {
		return unload(getForm(formName));
	}

    static final boolean appUnload(Form form) {
        // With no current application the form counts as unloaded.
        if (application != null)
            return application.unload(form);
        else
          return true;
    }

    static final void appAddForm(String formName, Form form) {
        if (application != null)
            application.addForm(formName, form);
    }

    public final void endApplication() {
        appInProcess = false;
        exitIfNoFormsLoaded();
    }

    /**
     * Calls System.exit only when no application run is in process, no applet is set and no
     * registered form is initialized.
     */
    private final void exitIfNoFormsLoaded() {
        if (appInProcess) return;
        Applet applet = getApplication().getApplet();
        if (applet != null) return;
        for (Enumeration e = getApplication().getForms(); e.hasMoreElements(); ) {
            Form form = (Form)e.nextElement();
            if (form != null && form.isInitialized())
                return;
        }
        System.exit(0);
    }

    /** Shows the URL in a web browser.
    */
    public final void showURL(String url) {
        // Does nothing outside applet mode. A malformed URL is printed, not thrown.
        try {
            Applet applet = getApplet();
            if (applet != null && url != null) {
				URL gotoURL = new URL(url);
				AppletContext context = applet.getAppletContext();
				context.showDocument(gotoURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Plays a sound file from a URL.
    */
    public final void playSound(String url) {
        try {
            Applet applet = getApplet();
            if (applet != null && url != null) {
                URL playURL = new URL(url);
                applet.play(playURL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public final static void Load(Form form)
	{
		load(form);
	}

	public final boolean Unload(Form form)
	{
		return unload(form);
	}
}
