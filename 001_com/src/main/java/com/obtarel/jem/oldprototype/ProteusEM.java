/*
 * Builds the main window of a Swing desktop prototype: a screen-sized frame with a toolbar on top,
 * a status panel below and a scrolling MDI desktop in the centre that holds internal frames. init
 * wires these together, maximizes a link view behind everything, loads JavaHelp and then builds
 * the menu bar. Menu items open the test frames, keeping at most one open copy of each in a field
 * and bringing it forward if it is still open. The look-and-feel menu switches the UIManager
 * setting and then rebuilds the link view and hot standby frames, keeping their visible and window
 * state. Command-line arguments are kept in a static string and shown from the Test menu.
 */
package com.obtarel.jem.oldprototype;

import com.obtarel.common.EM_Support;
import com.obtarel.jem.util.MDIDesktopPane;
import com.obtarel.jem.util.MNIPythonInterpreter;
import com.obtarel.jem.util.WindowMenu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.File;
import java.net.URL;
import java.util.ResourceBundle;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class ProteusEM extends  JFrame
{
	/**
	 * Loaded when the class is initialised; if the bundle cannot be found, getBundle throws and
	 * the class fails to load.
	 */
	private static ResourceBundle resource = ResourceBundle.getBundle("com.obtarel.jem");
	private MDIDesktopPane desktop;
	private LinkView linkView;
	private frm_HsbyConfigFormLayout hsbyForm;
	private AbsoluteForm hsbyAbs;
	private SerialTest serialTest = null;
	private SNMPTest snmpTest;
	private CustomWidgetsTest cwTest = null;
	private JScrollPane scrollPane;  

	private StatusPanel statusPanel;
	private HelpBroker helpBroker = null;
	private HelpSet helpSet = null;
	/**
	 * Shared with the Test menu handler; it starts empty so that handler can tell whether any
	 * arguments were given.
	 */
	static String cmdLineArgs = "";
	/**
	 * These labels are both the radio item texts and, because no action command is set, the action
	 * commands that the look-and-feel handler compares against.
	 */
	final String LAF_Java = "Java Look and Feel";
	final String LAF_Windows = "Windows Look and Feel";
	final String LAF_Motif = "Motif Look and Feel";
	final String LAF_PlasticXP = "PlasticXP Look and Feel";
	final String LAF_Plastic3D = "Plastic3D Look and Feel";
	final String LAF_Metal = "Metal Look and Feel";
	final String LAF_System = "System Look and Feel";
	final String LAF_Plastic = "Plastic Look and Feel";
	protected frm_About helpFrame;


	//  Set the default look and feel to the system look and feel.
	static {
		try {
			// Runs before any component is built, so every window starts in the system look and
			// feel, which matches the System item being preselected in the menu.
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e)
		{
			e.printStackTrace(); // Use the default look and feel
		}
	}

	public static void main(String[] args) 
	{
		ProteusEM app = new ProteusEM();

		app.init();
		app.setVisible( true);

		// Arguments are joined with no separator after the window is already visible, so "a" and
		// "b" are shown as "ab".
		for (int i = 0; i < args.length; i++)
		{
			cmdLineArgs = cmdLineArgs + args[i];
		}
	}


	private void init()
	{
		// The icon path is the images folder from EM_Support joined directly to the file name, so
		// that folder string must end in a separator.
		setIconImage(new ImageIcon(EM_Support.getImagesFolder() + "icon 16x16.PNG").getImage() );

		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		this.setSize(dim);
		
		this.getContentPane().setLayout(new BorderLayout());
		this.setTitle("Acme Radio Systems - Proteus AMT JEM - Prototype");

		desktop = new MDIDesktopPane();
		desktop.setBackground(new Color(200,200,200));

		scrollPane = new JScrollPane();
		// The desktop sits inside a scroll pane so internal frames dragged past the visible area
		// can still be scrolled to.
		scrollPane.getViewport().add(desktop);
		scrollPane.setBackground(new Color(200,200,200));

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(scrollPane, BorderLayout.CENTER);
		statusPanel = new StatusPanel();
		this.getContentPane().add(statusPanel, BorderLayout.SOUTH);
		
		this.getContentPane().add( createToolBar(), BorderLayout.NORTH );
		
		linkView = new LinkView();
		desktop.add(linkView);

		//  Maximize the link view
		try
		{
			// Selecting and maximizing may be vetoed; a failure is only printed and the link view
			// stays at its default size.
			linkView.setSelected(true);
			linkView.moveToFront();
			linkView.setMaximum(true);
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}

		// Must run before addMenuBar, because the help menu only attaches listeners when
		// helpBroker is already set.
		initializeHelp();
		this.addMenuBar();
		
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosed( WindowEvent e)
			{
				// DISPOSE_ON_CLOSE below makes closing the window fire windowClosed, which then
				// ends the process with status 0.
				dispose();
				System.exit(0);
			}
		});
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

//		If user double clicks on title bar to un-maximize main frame, make the main frame 600 x 500
		this.addWindowStateListener(new WindowAdapter()
		{
			public void windowStateChanged(WindowEvent e)
			{
				int state=e.getNewState();
				// Only the return to NORMAL is handled; maximizing or iconifying leaves the size
				// alone.
				if(state==JFrame.NORMAL)
				{
					setSize(600, 500);
				}
			}
		});
	}

	private void addMenuBar()
	{
		JMenuBar menuBar = new JMenuBar();
		JMenu testmenu = new JMenu("Test");
		testmenu.setMnemonic(KeyEvent.VK_T);
		menuBar.add(testmenu);

		JMenuItem testCmdMenuItem = new JMenuItem("Command Line");
		testCmdMenuItem.setMnemonic(KeyEvent.VK_C);
		testCmdMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(cmdLineArgs.length() > 0)
				{
					JOptionPane.showMessageDialog(getRootPane(), cmdLineArgs, "Command Line Arguments", JOptionPane.PLAIN_MESSAGE);					
				}
				else
				{
					JOptionPane.showMessageDialog(getRootPane(), "You have not set any Command Line Arguments", "Command Line Arguments", JOptionPane.WARNING_MESSAGE);					
				}
			}
		});
		testmenu.add(testCmdMenuItem);

		JMenuItem testHsbyMenuItem = new JMenuItem("Hot Standby Form");
		testHsbyMenuItem.setMnemonic(KeyEvent.VK_H);
		testHsbyMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Shows both hot standby views together; each call reuses its frame if it is still
				// open.
				ProteusEM.this.addHsbyAbs();
				ProteusEM.this.addHsbyForm();
			}
		});
		testmenu.add(testHsbyMenuItem);
		
        JMenuItem pythonMenuItem=new JMenuItem();
        pythonMenuItem.setText( "Execute test.py script" );
        pythonMenuItem.addActionListener(new ActionListener()
        {
        public void actionPerformed(ActionEvent e)
        {
            //  Run the script on its own thread
            Runnable startScriptRun = new Runnable()
            {
            public void run()
            {
                MNIPythonInterpreter interp = new MNIPythonInterpreter();
                interp.execfile(new File("").getAbsolutePath() + File.separator + "test.py",  new String[]{});
            }
            };
            Thread pRun = new Thread(startScriptRun);
            pRun.start();   
        }
        });
		  testmenu.add(pythonMenuItem);
		
		JMenuItem testSerialMenuItem = new JMenuItem("Serial");
		testSerialMenuItem.setMnemonic(KeyEvent.VK_E);
		testSerialMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// A closed internal frame is replaced rather than reused, so at most one open
				// serial test frame is tracked.
				if(serialTest == null || serialTest.isClosed())
				{
					serialTest = new SerialTest();
					//  Set help context id...
					CSH.setHelpIDString(serialTest, "serialTest");

					desktop.add(serialTest);
				}

				try
				{
					serialTest.setSelected(true);
					serialTest.moveToFront();
				}
				catch(PropertyVetoException ee)
				{
					ee.printStackTrace();
				}

			}
		});
		testmenu.add(testSerialMenuItem);

		JMenuItem testSNMPMenuItem = new JMenuItem("SNMP");
		testSNMPMenuItem.setMnemonic(KeyEvent.VK_S);
		testSNMPMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(snmpTest == null || snmpTest.isClosed())
				{
					snmpTest = new SNMPTest();
					//  Set help context id...
					CSH.setHelpIDString(snmpTest, "snmpTest");

					desktop.add(snmpTest);
				}

				try
				{
					snmpTest.setSelected(true);
					snmpTest.moveToFront();
				}
				catch(PropertyVetoException ee)
				{
					ee.printStackTrace();
				}

			}
		});
		testmenu.add(testSNMPMenuItem);

		JMenuItem testCustomWidgetMenuItem = new JMenuItem("Custom Widgets");
		testCustomWidgetMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if(cwTest == null || cwTest.isClosed())
				{
					cwTest = new CustomWidgetsTest();
					desktop.add(cwTest);
				}

				try
				{
					cwTest.setSelected(true);
					cwTest.moveToFront();
				}
				catch(PropertyVetoException ee)
				{
					ee.printStackTrace();
				}

			}
		});
		testmenu.add(testCustomWidgetMenuItem);
		
		JMenuItem exitMenuItem = new JMenuItem("Exit");
		exitMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Ends with status 1, unlike closing the window, which exits with 0.
				System.exit(1);
			}
		});
		testmenu.add(exitMenuItem);
		
		JMenu radioInfomenu = new JMenu("Radio Info");
		radioInfomenu.setMnemonic(KeyEvent.VK_W);
		menuBar.add(radioInfomenu);

		JCheckBoxMenuItem linkViewMenuItem = new JCheckBoxMenuItem("Toggle Link View");
		// Starts checked because init leaves the link view visible; toggleLinkView does not update
		// this check box.
		linkViewMenuItem.setSelected(true);
		linkViewMenuItem.setMnemonic(KeyEvent.VK_T);
		linkViewMenuItem.getAccessibleContext().setAccessibleDescription("This toggles the background link view");

		linkViewMenuItem.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ProteusEM.this.toggleLinkView();
				}
			});
		radioInfomenu.add(linkViewMenuItem);
		
		addLAFMenu(menuBar);

		menuBar.add(new WindowMenu(desktop));			

		//Build the help menu.
		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		menuBar.add(helpMenu);

		JMenuItem helpMenuItem = new JMenuItem("User's Manual");
		helpMenuItem.setMnemonic(KeyEvent.VK_M);
		// If the help set failed to load, both help items are still added but do nothing when
		// chosen.
		if(helpBroker != null)
		{
			helpMenuItem.addActionListener(new CSH.DisplayHelpFromSource(helpBroker));
		}
		helpMenu.add(helpMenuItem);

		helpMenuItem = new JMenuItem("Help");
		helpMenuItem.setMnemonic(KeyEvent.VK_H);

		// Shows help for the component the user clicks next
		if(helpBroker != null)
		{
			helpMenuItem.addActionListener(new CSH.DisplayHelpAfterTracking(helpBroker));
		}
		helpMenu.add(helpMenuItem);
		helpMenu.addSeparator();

		JMenuItem aboutMenuItem = new JMenuItem("About");
		aboutMenuItem.setMnemonic(KeyEvent.VK_A);
		helpMenu.add(aboutMenuItem);
		aboutMenuItem.addActionListener(new ActionListener()
		{
            public void actionPerformed(ActionEvent e)
            {
				// Each choice builds a new About frame; the field only keeps the most recent one.
				helpFrame = new frm_About(ProteusEM.this);
                helpFrame.setVisible(true);
            }
        });

		setJMenuBar(menuBar);
	}


	private void addLAFMenu(JMenuBar menuBar)
	{
		JMenu menu = menuBar.add(new JMenu("Look and Feel"));
		menu.setMnemonic(KeyEvent.VK_L);
		JMenuItem menuItem = addMenuLAFItem(menu, LAF_System, 'S');
		// Marked selected to match the system look and feel set in the static block.
		menuItem.setSelected(true);

		addMenuLAFItem(menu, LAF_Java, 'J');
		addMenuLAFItem(menu, LAF_Windows, 'W');
		addMenuLAFItem(menu, LAF_Motif, 'M');
		addMenuLAFItem(menu, LAF_PlasticXP, 'X');
		addMenuLAFItem(menu, LAF_Plastic3D, '3');
		addMenuLAFItem(menu, LAF_Plastic, 'P');
		addMenuLAFItem(menu, LAF_Metal, 'T');
	}


	private JMenuItem addMenuLAFItem(JMenu menu, String s, char c )
	{
		// No ButtonGroup is used, so the action handler clears the other radio items itself before
		// marking the chosen one.
		final JRadioButtonMenuItem r = (JRadioButtonMenuItem)menu.add(new JRadioButtonMenuItem(s));
		r.setMnemonic(c);

		r.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				String lafName = null;
				// Maps the clicked item's label to a look-and-feel class name; the Windows,
				// Plastic, PlasticXP and Plastic3D entries name classes from an outside library
				// that must be on the classpath.
				if ( e.getActionCommand().equals(LAF_Java)) {
					lafName = UIManager.getCrossPlatformLookAndFeelClassName();
				} else if ( e.getActionCommand().equals(LAF_System)) {
					lafName = UIManager.getSystemLookAndFeelClassName();
				} else if ( e.getActionCommand().equals(LAF_Windows)) {
					lafName = "com.jgoodies.looks.windows.WindowsLookAndFeel";
				} else if ( e.getActionCommand().equals(LAF_PlasticXP)) {
					lafName = "com.jgoodies.looks.plastic.PlasticXPLookAndFeel";
				} else if ( e.getActionCommand().equals(LAF_Plastic3D)) {
					lafName = "com.jgoodies.looks.plastic.Plastic3DLookAndFeel";
				} else if ( e.getActionCommand().equals(LAF_Motif)) {
					lafName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
				} else if ( e.getActionCommand().equals(LAF_Plastic)) {
					lafName = "com.jgoodies.looks.plastic.PlasticLookAndFeel";
				} else if ( e.getActionCommand().equals(LAF_Metal)) {
					lafName = "javax.swing.plaf.metal.MetalLookAndFeel";
				}


				Object source = e.getSource();
				JRadioButtonMenuItem menuItem = (JRadioButtonMenuItem)source;

				Container container = menuItem.getParent();
				// The item's parent is the menu's popup, so its sub-elements are the sibling radio
				// items.
				JPopupMenu popupMenu = (JPopupMenu)container;

				MenuElement[] menuElements = popupMenu.getSubElements();
				if ( menuElements != null ) 
				{
					JRadioButtonMenuItem rbMenuItem;
					for ( int i = 0; i < menuElements.length; i++) {
						if ( menuElements[i] != null) {
							if ( menuElements[i] instanceof JRadioButtonMenuItem) {
								rbMenuItem = (JRadioButtonMenuItem)menuElements[i];
								rbMenuItem.setSelected(false);
							}
						}
					}
				}

				menuItem.setSelected(true);

				try 
				{
					// On any failure the stack trace is printed and the old look and feel stays,
					// but the tree is still refreshed below.
					UIManager.setLookAndFeel(lafName);
				} 
				catch (ClassNotFoundException classNotFoundException )
				{
					classNotFoundException.printStackTrace();
				}											 
				catch (InstantiationException instantiationException)
				{
					instantiationException.printStackTrace();
				}
				catch (IllegalAccessException illegalAccessException)
				{
					illegalAccessException.printStackTrace();
				}
				catch (UnsupportedLookAndFeelException unsupportedLookAndFeelException) {
					unsupportedLookAndFeelException.printStackTrace();
				}

				// Repaints every existing component with the new UI delegates.
				SwingUtilities.updateComponentTreeUI(ProteusEM.this.getRootPane());
				ProteusEM.this.getRootPane().setVisible(true);
				
				//  Save off linkview information...
				boolean isVisible = linkView.isVisible();
				boolean isMaximized = linkView.isMaximum();
				boolean isIcon = linkView.isIcon();

				// unhide the link view
				if ( isIcon ) 
				{
					// An iconified frame is hidden and restored before disposal so its desktop
					// icon is taken off the desktop with it.
					linkView.setVisible(false);
					desktop.getDesktopManager().deiconifyFrame(linkView);
				}

				linkView.dispose();
				desktop.remove(linkView);
				linkView = new LinkView();
				desktop.add(linkView);

				try
				{
					// Veto or other failures while restoring state are ignored; the new link view
					// then keeps its default state.
					linkView.setMaximum(isMaximized);
				}
				catch(Exception eeee)
				{
				}

				try
				{
					if ( isIcon ) 
					{
						desktop.getDesktopManager().iconifyFrame(linkView);
					}
				}
				catch(Exception eeeee)
				{
				}

				linkView.setVisible(isVisible);

				// Hsby
				if ( hsbyAbs != null || hsbyForm != null ) 
				{
					isVisible = hsbyAbs.isVisible() || hsbyForm.isVisible();
					desktop.remove(hsbyAbs);
					// Clearing the field forces addHsbyAbs to build a new frame under the new look
					// and feel instead of reusing the old one.
					hsbyAbs = null;
					ProteusEM.this.addHsbyAbs();
					hsbyAbs.setVisible(isVisible);

					desktop.remove(hsbyForm);
					hsbyForm = null;
					ProteusEM.this.addHsbyForm();
					hsbyForm.setVisible(isVisible);
				}
			} // actionPerformed()
		});

		return r;
	}


	private void addHsbyAbs()
	{
		// A closed frame is replaced; an open but hidden one is only shown again, so its contents
		// are kept.
		if(hsbyAbs == null || hsbyAbs.isClosed())
		{
			hsbyAbs = new AbsoluteForm();
			//  Set help context id...
			CSH.setHelpIDString(hsbyAbs, "hsbyForm");

			desktop.add(hsbyAbs);
		} else
		{
			hsbyAbs.setVisible(true);
		}

		try
		{
			hsbyAbs.setSelected(true);
			hsbyAbs.moveToFront();
		}
		catch(PropertyVetoException ee)
		{
			ee.printStackTrace();
		}
	}	
	private void addHsbyForm()
	{
		if(hsbyForm == null || hsbyForm.isClosed())
		{
			hsbyForm = new frm_HsbyConfigFormLayout();
			//  Set help context id...
			CSH.setHelpIDString(hsbyForm, "hsbyForm");

			desktop.add(hsbyForm);
		}
		else
		{
			hsbyForm.setVisible(true);
		}

		try
		{
			hsbyForm.setSelected(true);
			hsbyForm.moveToFront();
		}
		catch(PropertyVetoException ee)
		{
			ee.printStackTrace();
		}
	}

	
	/**
	 *  Initialize java help system.
	 *
	 */
	private void initializeHelp()
	{
		String helpSetName = "ProteusEM";

		//  ClassLoader that will see both the helpset/map files as
		//  well as any HTML files.
		ClassLoader classLoader = ProteusEM.class.getClassLoader();

		// findHelpSet returns null when no help set by this name is found; the constructor then
		// fails, helpSet stays null and no help broker is made.
		URL url = HelpSet.findHelpSet(classLoader, helpSetName);

		try
		{
			helpSet = new HelpSet(classLoader, url);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			
		if(helpSet != null)
		{
			helpBroker = helpSet.createHelpBroker();
			// Binds the help key on the root pane to the "top" help ID, shown in a secondary
			// window.
			helpBroker.enableHelpKey(getRootPane(), "top", helpSet, "javax.help.SecondaryWindow", null);
		}

		// The "top" help id is displayed in a secondary window.
	}


	private JToolBar createToolBar()
	{
		JToolBar toolbar = new JToolBar("Mockup Tool Bar");

		ImageIcon icon = new ImageIcon(EM_Support.getImagesFolder() + "icon 16x16.PNG");
		JButton button = new JButton( icon );

		button.setActionCommand("ToggleLinkView");
		button.setToolTipText("Toggle link view");
		button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					toggleLinkView();
				}
			});

		toolbar.add(button);

		button = new JButton("Py");
		button.setActionCommand("RunPythonTest");
		button.setToolTipText("Run python script test");
		button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Unlike the menu item, this runs test.py on the event thread, so the window
					// does not repaint until the script returns.
					MNIPythonInterpreter interp = new MNIPythonInterpreter();
					interp.execfile(new File("").getAbsolutePath() + File.separator + "test.py",  new String[]{});					
				}
			});

		toolbar.add(button);
		toolbar.addSeparator();

		icon = new ImageIcon(EM_Support.getImagesFolder() + "logoIcon.jpg");
		button = new JButton(icon);
		button.setActionCommand("OpenAboutScreen");
		button.setToolTipText("Open About screen");
		button.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					helpFrame = new frm_About(ProteusEM.this);
					helpFrame.setVisible(true);
				}
			});

		toolbar.add(button);
		toolbar.addSeparator();

		return toolbar;
	}


	private void toggleLinkView()
	{
		// Recreates the link view if the user closed it, so a toggle always has a frame to act on.
		if(linkView == null || linkView.isClosed())
		{
			linkView = new LinkView();
			desktop.add(linkView);
		}

		if(linkView.isVisible())
		{
			linkView.setVisible(false);
		}
		else
		{
			linkView.setVisible(true);
			// When shown again it is pushed behind the other internal frames so it stays a
			// background view.
			desktop.moveToBack(linkView);
		}
	}
}
