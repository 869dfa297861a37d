/*
 * Builds a modal dialog that lets the user choose one interface name from a list and returns that
 * name. The list is filled by walking a two-element PL_Group, an availability flag plus a full
 * name, across radios 1 to 4 and their LIMs. Each step either runs at once or continues when
 * userEvent fires. Location, microbus-port and channel-type radio buttons set shared filter state,
 * and each change restarts the walk through populateFilteredList. Separate LIM-type groups, one
 * per radio, decide whether the port buttons are enabled and whether microbus names may be skipped
 * in jumps along the third index. showOtherIFDialog blocks until closeScreen hides the dialog,
 * then reads isCancelled and the text field.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;

import evvatix.util.Variant;
import evvatix.vb.TextBox;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog that also receives data-layer events through UserEventListener and treats the window
 * close box as Cancel through WindowListener.
 */
public class frm_dpmOtherIFDtl extends JDialog implements UserEventListener, WindowListener {

	private JPanel microbusPanel;
	private JScrollPane otherIfListScrollPane;
	private JLabel searchProgressLabel;
	private JRadioButton feRadioButton;
	private JRadioButton neRadioButton;
	private JRadioButton eastPortRadioButton;
	private JRadioButton westPortRadioButton;
	private JRadioButton allPortRadioButton;
	private JPanel radioLIMFilterPanel;
	private JPanel typeFilterPanel;
	private JRadioButton _155RadioButton;
	private JRadioButton e3RadioButton;
	private JRadioButton ds3RadioButton;
	private JRadioButton ethRadioButton;
	private JRadioButton e1RadioButton;
	private JRadioButton ds1RadioButton;
	private JRadioButton intEthRadioButton;
	private JRadioButton overheadRadioButton;
	private JRadioButton allTypeRadioButton;
	private JRadioButton allLocRadioButton;
	private ButtonGroup radioLIMButtonGroup = new ButtonGroup();
	private ButtonGroup portButtonGroup = new ButtonGroup();
	private ButtonGroup typeButtonGroup = new ButtonGroup();
	/**
	 * Holds the chosen name; list selection writes into it, and showOtherIFDialog returns its text
	 * after OK.
	 */
	public TextBox otherIFNameTextField;
	private JList otherIFList;
	private TitledBorder listBorder;
	private static final String LISTTITLE = "Available Interfaces";
	/**
	 * Shown as the list title while a walk is running; finishSearch puts LISTTITLE back.
	 */
	private static final String SEARCH_LISTTITLE = "Available Interfaces (searching...)";
	private JRadioButton neLimARadioButton;
	private JRadioButton neLimBRadioButton;
	private JRadioButton feLimARadioButton;
	private JRadioButton feLimBRadioButton;
	private boolean isCancelled = false;
	private String initialValue = null;
	/**
	 * Name already used on the other side of the mapping; OK is refused while the text field
	 * equals it.
	 */
	private String fixedMappingValue = null;
	/**
	 * Group that drives the running list walk; it is null when no walk is active, so closeScreen
	 * and finishSearch can detach it.
	 */
	private PL_Group getNextGroup;
	private boolean isGettingItems = false;
	/**
	 * Radio index currently being walked, from 1 to 4; 5 marks the end of the walk in
	 * getNextNewRadioAndOrLIM.
	 */
	private int curRadio = 0;
	private int curLIM = 0;
	/**
	 * Combined index id of the last accepted element; -1 lets the first element of any walk pass
	 * isNonRepeating.
	 */
	private int previousObjectIndexId = -1;
	/**
	 * Radio indices chosen by the location buttons; null means all four radios.
	 */
	private int[] selectedRadios = null;
	/**
	 * Position in selectedRadios of the radio being walked.
	 */
	private int curSelectedRadioIndex = 0;
	private int selectedLIM = 0;   // zero selects both LIMs
	/**
	 * Name prefixes for the chosen location; isSelectedLocation accepts a name that starts with
	 * any one of them.
	 */
	private String[] selectedRadioLIMText = {""};
	/**
	 * Regex for the chosen microbus port; an MX-style naming gets its own pattern in
	 * mxdSelectedPortText.
	 */
	private String selectedPortText = "";
	private String mxdSelectedPortText = "";
	private boolean showOverhead;

	/**
	 * Type patterns are tested with String.matches, so a pattern must match the whole text after
	 * the last ':' of a name; a name fits a type when any one of the type's patterns matches.
	 */
	private static final String[] ALLTYPEFILTER = {".*"};
	private static final String[] OVERHEADFILTER = {"TERMTERM", "IPOA", "AUX-1", "AUX-2", "ORDERWIRE"};
	private static final String[] INTETHFILTER = {"INTG-ETH"};
	private static final String[] DS1FILTER = {"DS1\\z", ".*DS1-[0-9]+", "DS3-[0-9]+-[0-9]+"};
	private static final String[] E1FILTER = {"E1\\z", ".*E1-[0-9]+", "E3-[0-9]+-[0-9]+"};
	private static final String[] DS3FILTER = {"DS3\\z", ".*DS3-[0-9]+\\z", "DS3-[1-4]\\z"};
	private static final String[] E3FILTER = {"E3\\z", ".*E3-[0-9]+\\z", "E3-[1-4]\\z"};
	private static final String[] ETHFILTER = {"ETH\\z", "GigE\\z"};
	private static final String[] _155FILTER = {".*155\\z", ".*155-[0-9]+\\z"};
	/**
	 * Patterns of the type currently chosen; it always refers to one of the static arrays above,
	 * so reference comparisons on it work.
	 */
	private String[] filterTypeText = ALLTYPEFILTER;

	/**
	 * Type codes from 0 to 8, used by getTypeFilter and scanned in this order by
	 * getMatchingTypeFilter.
	 */
	private static final int allType = 0;
	private static final int overheadType = 1;
	private static final int intEthType = 2;
	private static final int ds1Type = 3;
	private static final int e1Type = 4;
	private static final int ds3Type = 5;
	private static final int e3Type = 6;
	private static final int ethType = 7;
	private static final int _155Type = 8;
	private static final int NUMTYPES = 9;

	private static final String ALLPORTS = ".*";
	private static final String WESTPORTS = ".*WEST.*";
	private static final String EASTPORTS = ".*EAST.*";
	private static final String W_FPPORTS = ".*FPNL.*";
	private static final String E_BPPORTS = ".*XOVR.*";
	/**
	 * Second port pattern used with the All port button; in that case isSelectedMicrobusPort
	 * already passes through allPortRadioButton.
	 */
	private static final String NOPORTS = "!@#$";

	/**
	 * Flags marking the first EAST or WEST name, and the first DS1 name in each, seen in the
	 * current walk; skipUnselectedMicrobusItems jumps only at these first sightings.
	 */
	private boolean isVisitedEast = false;
	private boolean isVisitedWest = false;
	private boolean isVisitedDS1East = false;
	private boolean isVisitedDS1West = false;
	/**
	 * Set once any LIM-type result is 22 or 33; it enables the port buttons and turns on the
	 * microbus skipping in addListItem.
	 */
	private boolean isMicrobusLIM = false;
	/**
	 * One pending LIM-type group per radio, indexed by radio minus 1, so userEvent can tell their
	 * events from those of the list walk.
	 */
	private PL_Group [] getLIMTypeGroup = {null, null, null, null};
	private boolean isMXRadio;

	/**
	 * Third-index targets for skipToIndex3; a west-side type start is STARTWEST plus the type
	 * offset, such as 512 + 29 = 541 for DS1.
	 */
	private static final int STARTWEST = 512;
	private static final int START155 = 2;
	private static final int STARTDS3 = 5;
	private static final int STARTE3 = 17;
	private static final int STARTDS1 = 29;
	private static final int STARTE1 = 189;


	/**
	 * Opens the dialog modally and blocks in setVisible until closeScreen hides it. It then
	 * returns null after Cancel or the close box, or otherwise the text field content.
	 */
	public static String showOtherIFDialog(Component parent, String title, String initialValue,
			String fixedMappingValue, String mappingItemType, boolean showOverhead) {

		frm_dpmOtherIFDtl dialog;
		// The owner is the nearest Frame or Dialog above parent; a component that is neither leads
		// to the appropriate constructor through the instanceof test.
		Window window = getWindowForComponent(parent);
		if (window instanceof Frame) {
			dialog = new frm_dpmOtherIFDtl((Frame)window, true , title, initialValue, fixedMappingValue,
					mappingItemType, showOverhead);
		}
		else {
			dialog = new frm_dpmOtherIFDtl((Dialog)window, true, title, initialValue, fixedMappingValue,
					mappingItemType, showOverhead);
		}
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		// Moves the dialog right by its own width, so it sits beside the parent rather than over
		// it.
		dialog.setLocation(dialog.getLocation().x + dialog.getWidth(),dialog.getLocation().y);
		dialog.setResizable(false);
		dialog.setVisible(true);  
		if (dialog.isCancelled)
			return null;
		else
			return dialog.otherIFNameTextField.getText();
	}

	/**
	 * Detaches the running walk first, so a late event cannot reach addListItem after the dialog
	 * is hidden. Hiding the modal dialog returns control to showOtherIFDialog.
	 */
	private void closeScreen()
	{
		if (getNextGroup != null)
		{
			getNextGroup.removeUserEventListener(this);
			getNextGroup = null;
		}
		setVisible(false);
	}

	public frm_dpmOtherIFDtl(Frame parent, boolean isModal, String title, String initialValue, 
			String fixedMappingValue, String mappingItemType, boolean showOverhead) {
		super(parent, title, isModal);
		init(initialValue, fixedMappingValue, mappingItemType, showOverhead);
	}

	public frm_dpmOtherIFDtl(Dialog parent, boolean isModal, String title, String initialValue, 
			String fixedMappingValue, String mappingItemType, boolean showOverhead) {
		super(parent, title, isModal);
		init(initialValue, fixedMappingValue, mappingItemType, showOverhead);
	}
	
	/**
	 * Shared setup for both constructors. It builds the list, the location, port and type filter
	 * panels, the buttons and the progress label, then starts the first walk.
	 */
	private void init(String initialValue, String fixedMappingValue, 
			String mappingItemType, boolean showOverhead) {
		  
		// isMXRadio selects the uBus/TLI labels in place of LIM A/LIM B and leaves out the ETH
		// type button.
		isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
		this.fixedMappingValue = fixedMappingValue;
		this.initialValue = initialValue;
		this.showOverhead = showOverhead;
		getContentPane().setLayout(new FormLayout(
				new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,},
				new RowSpec[] {
						FormFactory.RELATED_GAP_ROWSPEC,
						new RowSpec("max(120dlu;default)"),
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,}));

		otherIFList = new JList( new DefaultListModel() ); 
		otherIFList.setVisibleRowCount(9);
		otherIFList.setBorder(new BevelBorder(BevelBorder.LOWERED));
		otherIFList.setBackground(new Color(255,255,128));
		// Selecting a list entry copies it into the text field, and pack resizes the dialog to fit
		// the new text.
		otherIFList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				otherIFNameTextField.setText((String) otherIFList.getSelectedValue());
				pack();
			}
		});
		otherIfListScrollPane = new JScrollPane(otherIFList);
		
		listBorder = new TitledBorder(null, LISTTITLE,
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
		otherIfListScrollPane.setBorder(listBorder);

		getContentPane().add(otherIfListScrollPane,
				new CellConstraints("2, 2, 1, 1, fill, fill"));
		
		{
			radioLIMFilterPanel = new JPanel();
			radioLIMFilterPanel.setBorder(new TitledBorder(null, "Location", 
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
			radioLIMFilterPanel.setLayout(new FormLayout(
					new ColumnSpec[] {
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,},
					new RowSpec[] {FormFactory.DEFAULT_ROWSPEC,}));
			getContentPane().add(radioLIMFilterPanel, new CellConstraints(2, 6, CellConstraints.FILL, CellConstraints.DEFAULT));
			
			allLocRadioButton = new JRadioButton();
			allLocRadioButton.setSelected(true);
			radioLIMButtonGroup.add(allLocRadioButton);
			allLocRadioButton.setText("All");
			allLocRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// The All location passes null radios and LIM 0, so every radio and both LIMs
					// are walked; the empty prefix array is never consulted because
					// allLocRadioButton is selected.
					if (((JRadioButton) e.getSource()).isSelected())
					setRadioLIMSelections(new String[]{}, null, 0);
				}
			});
			radioLIMFilterPanel.add(allLocRadioButton, new CellConstraints(1,1,CellConstraints.RIGHT, CellConstraints.TOP));

		{
		JPanel panel = new JPanel();
		panel.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,}));
		radioLIMFilterPanel.add(panel,  new CellConstraints("3, 1, 1, 1, fill, fill"));
		neLimARadioButton = new JRadioButton();
		neLimARadioButton.setText("NE " + (isMXRadio? "uBus" : "LIM A"));
		neLimARadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((JRadioButton) e.getSource()).isSelected()) {
					// NE LIM A limits the walk to radio 1, LIM 1; the three prefixes cover both
					// the MX and non-MX name styles.
					setRadioLIMSelections (new String[]{"NE::uBUS", "NE::UBUS", "NE::LIMA"}, 
							new int[]{1}, 1);
				}
			}
		});
		radioLIMButtonGroup.add(neLimARadioButton);
		panel.add(neLimARadioButton,
				new CellConstraints("1, 2, 1, 1, fill, fill"));
		feLimARadioButton = new JRadioButton();
		feLimARadioButton.setText("FE " + (isMXRadio? "uBus" : "LIM A"));
		feLimARadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((JRadioButton) e.getSource()).isSelected()) {
					// FE LIM A limits the walk to radio 2, LIM 1.
					setRadioLIMSelections (new String[]{"FE::uBUS", "FE::UBUS", "FE::LIMA"}, new int[]{2}, 1);
				}
			}
		});
		radioLIMButtonGroup.add(feLimARadioButton);
		panel.add(feLimARadioButton,
				new CellConstraints("2, 2, 1, 1, fill, fill"));
		neLimBRadioButton = new JRadioButton();
		neLimBRadioButton.setText("NE " + (isMXRadio? "TLI" : "LIM B"));
		neLimBRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((JRadioButton) e.getSource()).isSelected()) {
					// NE LIM B limits the walk to radio 1, LIM 2.
					setRadioLIMSelections (new String[]{"NE::LIU", "NE::TLI", "NE::LIMB"}, new int[]{1}, 2);
				} 
			}
		});
		radioLIMButtonGroup.add(neLimBRadioButton);
		panel.add(neLimBRadioButton,
				new CellConstraints("1, 3, 1, 1, fill, fill"));
		feLimBRadioButton = new JRadioButton();
		feLimBRadioButton.setText("FE " + (isMXRadio? "TLI" : "LIM B"));
		feLimBRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((JRadioButton) e.getSource()).isSelected()) {
					// FE LIM B limits the walk to radio 2, LIM 2.
					setRadioLIMSelections (new String[]{"FE::LIU", "FE::TLI", "FE::LIMB"}, new int[]{2}, 2);
				}
			}
		});
		radioLIMButtonGroup.add(feLimBRadioButton);
		panel.add(feLimBRadioButton,
				new CellConstraints("2, 3, 1, 1, fill, fill"));
		}

			neRadioButton = new JRadioButton();
			radioLIMButtonGroup.add(neRadioButton);
			neRadioButton.setText("NE");
			neRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (((JRadioButton) e.getSource()).isSelected())
					setRadioLIMSelections ("NE", new int[]{1,3}, 0);
				}
			});
			// Component 1 of the location panel is the inner panel added after the All button; NE
			// and FE go into its first row, above the LIM buttons.
			JPanel panel = ((JPanel)radioLIMFilterPanel.getComponent(1));
			panel.add(neRadioButton,
					new CellConstraints());

			feRadioButton = new JRadioButton();
			radioLIMButtonGroup.add(feRadioButton);
			feRadioButton.setText("FE");
			feRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (((JRadioButton) e.getSource()).isSelected())
					setRadioLIMSelections("FE", new int[]{2,4}, 0);
				}
			});
			panel.add(feRadioButton, new CellConstraints(2, 1));
			
		}


		JPanel controlPanel = new JPanel();
		FormLayout fl_controlPanel = new FormLayout(
				new ColumnSpec[] {
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
						FormFactory.NARROW_LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.NARROW_LINE_GAP_ROWSPEC,});
		// Grouping columns 6 and 8 gives OK and Cancel the same width.
		fl_controlPanel.setColumnGroups(new int[][]{{6, 8}});
		controlPanel.setLayout(fl_controlPanel);
		getContentPane().add(controlPanel,
				new CellConstraints(2, 14));
		
		JButton cancelButton = new JButton();
		cancelButton.setMargin(new Insets(2, 17, 2, 17));
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				isCancelled = true;
				closeScreen();
			}
		});
		controlPanel.add(cancelButton,
				new CellConstraints(8, 2, CellConstraints.FILL, CellConstraints.BOTTOM));
		
		JButton okButton = new JButton();
		okButton.setMargin(new Insets(2, 17, 2, 17));
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) 
			{
				// OK is refused while the chosen name equals the fixed value of the other side;
				// the dialog then stays open after the popup.
				if (frm_dpmOtherIFDtl.this.fixedMappingValue != null &&
					   (frm_dpmOtherIFDtl.this.fixedMappingValue.equals(otherIFNameTextField.getText())))
				{
					EM_Global.EM_Log.Popup(1, "Interface 1 and Interface 2 must be different", 0, "Interface Mapping Error");
				}
				else
				{
					isCancelled = false;
					closeScreen();
				}
			}
		});
		controlPanel.add(okButton,
				new CellConstraints(6, 2, CellConstraints.FILL, CellConstraints.BOTTOM));
		
		JButton refreshButton = new JButton();
		refreshButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Refresh reruns the walk with unchanged filters, picking up availability that has
				// changed since the last walk.
				populateFilteredList();
			}
		});
		refreshButton.setText("Refresh");
		controlPanel.add(refreshButton,
				new CellConstraints(2, 2, CellConstraints.DEFAULT, CellConstraints.BOTTOM));

		otherIFNameTextField = new TextBox();
		otherIFNameTextField.setBorder(new BevelBorder(BevelBorder.LOWERED));
		// Starting with the initial value means OK without a new selection returns that value;
		// finishSearch also highlights it in the list when it is found.
		otherIFNameTextField.setText(initialValue);
		otherIFNameTextField.setMargin(new Insets(0,50,0,0));
		otherIFNameTextField.setBackground(new Color(255,255,128));
		getContentPane().add(otherIFNameTextField,
				new CellConstraints(2, 4));

		{
			typeFilterPanel = new JPanel();
			typeFilterPanel.setBorder(new TitledBorder(null, "Channel Type", 
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
			typeFilterPanel.setLayout(new FormLayout(
					new ColumnSpec[] {
							FormFactory.DEFAULT_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							FormFactory.DEFAULT_COLSPEC,},
					new RowSpec[] {FormFactory.DEFAULT_ROWSPEC,}));
			getContentPane().add(typeFilterPanel, new CellConstraints(2, 10));

			allTypeRadioButton = new JRadioButton();
			typeButtonGroup.add(allTypeRadioButton);
			// Type buttons swap the pattern array and restart the walk; they do not check
			// isSelected as the location buttons do.
			allTypeRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(allType);
				}
			});
			allTypeRadioButton.setSelected(true);
			allTypeRadioButton.setText("All");
			typeFilterPanel.add(allTypeRadioButton, new CellConstraints(1,1,CellConstraints.RIGHT, CellConstraints.TOP));

		{
		JPanel panel = new JPanel();
		panel.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,}));
		typeFilterPanel.add(panel, new CellConstraints(3, 1, CellConstraints.FILL, CellConstraints.FILL));

			overheadRadioButton = new JRadioButton();
			typeButtonGroup.add(overheadRadioButton);
			overheadRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(overheadType);
				}
			});
			overheadRadioButton.setText("(Overhead)");
			// The Overhead button can be chosen only when the caller allows overhead names.
			overheadRadioButton.setEnabled(showOverhead);			
			panel.add(overheadRadioButton,
					new CellConstraints("1, 1, 1, 1, fill, fill"));

			ds1RadioButton = new JRadioButton();
			typeButtonGroup.add(ds1RadioButton);
			ds1RadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(ds1Type);
				}
			});
			ds1RadioButton.setText("DS1");
			panel.add(ds1RadioButton,
					new CellConstraints("3, 1, 1, 1, fill, fill"));

			e1RadioButton = new JRadioButton();
			typeButtonGroup.add(e1RadioButton);
			e1RadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType( e1Type);
				}
			});
			e1RadioButton.setText("E1");
			panel.add(e1RadioButton,
					new CellConstraints("5, 1, 1, 1, fill, fill"));

			intEthRadioButton = new JRadioButton();
			typeButtonGroup.add(intEthRadioButton);
			intEthRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(intEthType);
				}
			});
			intEthRadioButton.setText("INT-ETH");
			panel.add(intEthRadioButton,
					new CellConstraints("1, 2, 1, 1, fill, fill"));

			ds3RadioButton = new JRadioButton();
			typeButtonGroup.add(ds3RadioButton);
			ds3RadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(ds3Type);
				}
			});
			ds3RadioButton.setText("DS3");
			panel.add(ds3RadioButton,
					new CellConstraints("3, 2, 1, 1, fill, fill"));

			e3RadioButton = new JRadioButton();
			typeButtonGroup.add(e3RadioButton);
			e3RadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(e3Type);
				}
			});
			e3RadioButton.setText("E3");
			panel.add(e3RadioButton,
					new CellConstraints("5, 2, 1, 1, fill, fill"));
			// The ETH button exists only on non-MX radios; on MX, ethRadioButton stays null.
			if (!isMXRadio) {
			ethRadioButton = new JRadioButton();
			typeButtonGroup.add(ethRadioButton);
			ethRadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(ethType);
				}
			});
			ethRadioButton.setText("ETH");
			panel.add(ethRadioButton,
					new CellConstraints("7, 1, 1, 1, fill, fill"));
			}

			_155RadioButton = new JRadioButton();
			typeButtonGroup.add(_155RadioButton);
			_155RadioButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setFilterType(_155Type);
				}
			});
			_155RadioButton.setText("155");
			panel.add(_155RadioButton,
					new CellConstraints("7, 2, 1, 1, fill, fill"));
		}
			
			// Preselects the type button whose patterns match the caller's item type, so the first
			// walk is already filtered to that type.
			setTypeRadioButton(getMatchingTypeFilter(mappingItemType));
		}
		
		microbusPanel = new JPanel();
		microbusPanel.setLayout(new FormLayout(
			new ColumnSpec[] {
				FormFactory.DEFAULT_COLSPEC,
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.DEFAULT_COLSPEC,},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,}));
		microbusPanel.setBorder(new TitledBorder(null, "Microbus Port", 
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
		getContentPane().add(microbusPanel, new CellConstraints(2, 8));
		allPortRadioButton = new JRadioButton();
		allPortRadioButton.setSelected(true);
		portButtonGroup.add(allPortRadioButton);
		allPortRadioButton.setText("All");
		allPortRadioButton .addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (((JRadioButton) e.getSource()).isSelected()) {
					// All ports pairs ALLPORTS with NOPORTS; the All button on its own already
					// passes every name.
					selectedPortText = ALLPORTS;
					mxdSelectedPortText = NOPORTS;
					populateFilteredList();
				}
			}
		});
		microbusPanel.add(allPortRadioButton, new CellConstraints());
		{
			{
				JPanel panel_1 = new JPanel();
				panel_1.setLayout(new FormLayout(new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,},
				new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,}));
				microbusPanel.add(panel_1,
						new CellConstraints(3, 1));
	
				westPortRadioButton = new JRadioButton();
				portButtonGroup.add(westPortRadioButton);
				// MX-style and HE32 radios relabel West and East as Front Pnl and Crossover and
				// match them through mxdSelectedPortText.
				if (EM_Global.EM_RadioTypeData.isMXDRadio(1) ||
						EM_Global.EM_RadioTypeData.isMXDRadio(2) ||
						EM_Global.EM_RadioTypeData.isHE32()) {
					westPortRadioButton.setText("Front Pnl");
					westPortRadioButton.setToolTipText("('West' on MX)");
				}
				else {
					westPortRadioButton.setText("West");
				}
				westPortRadioButton .addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (((JRadioButton) e.getSource()).isSelected()) {
							selectedPortText = WESTPORTS;
							mxdSelectedPortText = W_FPPORTS;
							populateFilteredList();
						}
					}
				});
				panel_1.add(westPortRadioButton,
						new CellConstraints());
	
				eastPortRadioButton = new JRadioButton();
				portButtonGroup.add(eastPortRadioButton);
				if (EM_Global.EM_RadioTypeData.isMXDRadio(1) ||
						EM_Global.EM_RadioTypeData.isMXDRadio(2) ||
						EM_Global.EM_RadioTypeData.isHE32()) {
					eastPortRadioButton.setText("Crossover");
					eastPortRadioButton.setToolTipText("('East' on MX)");
				}
				else {
					eastPortRadioButton.setText("East");
				}
				eastPortRadioButton .addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (((JRadioButton) e.getSource()).isSelected()) {
							selectedPortText = EASTPORTS;
							mxdSelectedPortText = E_BPPORTS;
							populateFilteredList();
						}
					}
				});
				panel_1.add(eastPortRadioButton,
						new CellConstraints(3, 1));
			}
		}
		
		addWindowListener(this);
		

		JPanel panel_2 = new JPanel();
		panel_2.setLayout(new FormLayout(new ColumnSpec[] {
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("default:grow(1.0)"),
				FormFactory.RELATED_GAP_COLSPEC,},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,}));
		getContentPane().add(panel_2, new CellConstraints(2, 12));

		searchProgressLabel = new JLabel();
		searchProgressLabel.setText(" ");
		panel_2.add(searchProgressLabel, new CellConstraints(2, 1));

		// Runs last, because getLIMTypes and the walk read and enable the port buttons that are
		// built above.
		populateFilteredList();

	}

	/**
	 * Requests the LIM type for each radio that will be walked; with no radio selection, all of
	 * radios 1 to 4.
	 */
	private void getLIMTypes() {
		if (selectedRadios != null) {
			for (int i=0; i<selectedRadios.length; i++) {
				getLIMType(selectedRadios[i]);
			}
		}
		else {
			for (int i=1; i<=4; i++) {
				getLIMType(i);
			}
		}
	}

	/**
	 * Reads the proposed LIM type for one radio, on both LIMs when selectedLIM is 0. A GetData
	 * result other than 4 is handled at once; a result of 4 parks the group in its slot until
	 * userEvent delivers it.
	 */
	private void getLIMType(int radioIndex) {
		PL_Group group = new PL_Group();
		if (selectedLIM == 0) {
			group.AddElement(EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(radioIndex,1,0));
			group.AddElement(EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(radioIndex,2,0));
		}
		else {
			group.AddElement(EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(radioIndex,selectedLIM,0));
		}
		if (group.GetData() != 4)
			setIsMicrobusLIM(group);
		else { // otherwise wait for the user event
			getLIMTypeGroup[radioIndex-1] = group;
			group.addUserEventListener(this);
		}
	}

	/**
	 * Scans the group's elements, counted from 1, and stops at the first error-free LIM type of 22
	 * or 33. Once isMicrobusLIM is true, later results return at once without changing the
	 * buttons. Otherwise the port buttons follow the flag and the group's listener is removed.
	 */
	private void setIsMicrobusLIM(PL_Group getLIMTypeGroup) {

		if (isMicrobusLIM) {
			return;
		}
		if (getLIMTypeGroup.ErrorId == 0) {
			for (int i=1; i<=getLIMTypeGroup.getElementCount();i++) {
				PL_Element limType_element = getLIMTypeGroup.getItem(new Variant(i));
				if (limType_element.getErrorId() == 0) {
					// LIM types 22 or 33 define microbus
					if (limType_element.getValue().toInt() == 22 ||
							limType_element.getValue().toInt() == 33) {
						isMicrobusLIM = true;
						break;
					}
				}
			}
		}
		allPortRadioButton.setEnabled(isMicrobusLIM);
		eastPortRadioButton.setEnabled(isMicrobusLIM);
		westPortRadioButton.setEnabled(isMicrobusLIM);
		getLIMTypeGroup.removeUserEventListener(this);
		getLIMTypeGroup = null;
	}

	/**
	 * Restarts the list from scratch: it refreshes the LIM types, clears the first-sighting flags
	 * and the list, and positions the walk at the first selected radio. With radios {2,4} and LIM
	 * 0, the walk starts at (2, 0, 0).
	 */
	private void populateFilteredList () {
		
		getLIMTypes();
		isVisitedEast = false;
		isVisitedWest = false;
		isVisitedDS1East = false;
		isVisitedDS1West = false;
		
		((DefaultListModel)otherIFList.getModel()).clear();
		if (selectedRadios == null) {
			curRadio = 1;
		}
		else  {
			curSelectedRadioIndex = 0;
			curRadio = selectedRadios[0];
		}
		if (selectedLIM == 0) {
			curLIM = 0;
		}
		else {
			curLIM = selectedLIM;
		}
		// Resetting the last id lets the first element of the new walk pass isNonRepeating.
		previousObjectIndexId = -1;
		startGetNext();
	}
	
	@SuppressWarnings("deprecation")
	public void startGetNext() {
		setBorderTitle(SEARCH_LISTTITLE);
		getNextGroup = new PL_Group();
		getNextGroup.addUserEventListener(this);
		PL_ElementGeneral elem = EM_Global.DataDict.getItem("mnPrDpmCiConfPropAvailable").globalObject(curRadio, curLIM, 0);
		elem.objectId.setIntIndices(curRadio,curLIM,0);
		getNextGroup.AddElement(elem);
		elem = EM_Global.DataDict.getItem("mnPrDpmCiConfFullName").globalObject(curRadio, curLIM, 0);
		elem.objectId.setIntIndices(curRadio,curLIM,0);
		getNextGroup.AddElement(elem);
		getNextData();
		return;
	}

	/**
	 * With no radio selection every radio counts; otherwise the radio must be in the selected
	 * list.
	 */
	private boolean isRadioSelected(int radio) {
		if (selectedRadios == null) {
			return true;
		}
		for (int i=0; i<selectedRadios.length; i++) {
			if (selectedRadios[i] == radio)
				return true;
		}
		return false;
	}
	
	@SuppressWarnings("deprecation")
	private void addListItem() {

		PL_ElementGeneral elemAvail = getNextGroup.getElement(new Variant(1));
		PL_ElementGeneral elemName;
		String ifName;
		if ((elemAvail.getErrorId() == 0) && 
			elemAvail.objectId.Name.equals("mnPrDpmCiConfPropAvailable"))
		{
			elemName = getNextGroup.getElement(new Variant(2));
			ifName = elemName.getValue().toString();
			searchProgressLabel.setText("Search Progress: " + ifName);
			if (isNonRepeating(elemAvail.objectId)  && isRadioSelected(elemAvail.objectId.getIndex(1)) && 
					(selectedLIM == 0 || elemAvail.objectId.getIndex(2) == selectedLIM))
			{
				// The name is listed only when it is available, was read without error and passes
				// the location, port and type filters.
				if (elemAvail.getValue().toBoolean() && (elemName.getErrorId() == 0)
						&&  isPassedFilter(ifName)) {
					((DefaultListModel)otherIFList.getModel()).addElement(ifName);
				}
			 	// The id is recorded even for names that are not listed, so a repeated or earlier
			 	// element ends the radio's walk.
			 	previousObjectIndexId = getIndexId(elemAvail.objectId);
				if (isMicrobusLIM) {
					// A microbus jump that changed curRadio or curLIM needs the element indices
					// reset to the new radio, so the walk goes through getNextNewRadioAndOrLIM
					// rather than getNextData.
					int prevCurRadio = curRadio;
					int prevCurLIM = curLIM;
					skipUnselectedMicrobusItems(ifName);
					if (prevCurRadio != curRadio || prevCurLIM != curLIM) {
						getNextNewRadioAndOrLIM();
						return;
					}
				}
				getNextData();
			  	return;
			}
		}
		advanceToNextRadio();
		getNextNewRadioAndOrLIM();
	}
	

	/**
	 * When GetNextData gives anything but 4, the step is processed at once, which can recurse
	 * through addListItem. With 4, the step waits for userEvent.
	 */
	private void getNextData() {
		if (getNextGroup.GetNextData() != 4) {
			addListItem(); // no need to request data
		}
	}	
	@SuppressWarnings("deprecation")
	private void getNextNewRadioAndOrLIM() {
		PL_ElementGeneral[] elems = new PL_ElementGeneral[2];
		if (curRadio <= 4) {
			elems[0] = getNextGroup.getElement(new Variant(1));
			elems[1] = getNextGroup.getElement(new Variant(2));
			for (int i=0; i<elems.length; i++) {
				elems[i].objectId.setIntIndices(curRadio,curLIM,0);
			}
			getNextData();
		}
		else
            finishSearch();
	}
	
	/**
	 * Without a radio selection curRadio simply counts up, 1 to 5. With a selection it takes the
	 * next listed radio, or 5 after the last one, so {1,3} walks 1, 3 and then ends. curLIM goes
	 * back to the LIM filter, or 0 for both.
	 */
	private void advanceToNextRadio() {
		if (selectedRadios == null) {
			curRadio++;
		}
		else if (selectedRadios != null && curSelectedRadioIndex < selectedRadios.length-1) {
			curRadio = selectedRadios[++curSelectedRadioIndex];
		}
		else {
			curRadio = 5;
		}		
		if (selectedLIM == 0) { // if not working with a specific LIM
			curLIM = 0;
		}
		else {
			curLIM = selectedLIM;
		}

		
	}
	
	/**
	 * Highlights the entry equal to the initial value, or lists a placeholder when nothing
	 * matched. It then restores the title and progress label and detaches the walk group.
	 */
	private void finishSearch() {
		if (otherIFList.getModel().getSize() > 0) {
			for (int i=0;i<otherIFList.getModel().getSize();i++) {
				String item = (String)otherIFList.getModel().getElementAt(i);
				if (item.equals(initialValue)) {
					otherIFList.setSelectedValue(item, true);
					break;
				}
			}
		}
		else {
			((DefaultListModel)otherIFList.getModel()).addElement("[No Available Interfaces]");
		}
		
		setBorderTitle(LISTTITLE);
		searchProgressLabel.setText(" ");
        getNextGroup.removeUserEventListener(this);
        getNextGroup = null;
        radioLIMFilterPanel.setEnabled(true);
        typeFilterPanel.setEnabled(true);
		return;
	}
	/**
	 * Shortens the walk on microbus LIMs by jumping the third index past name ranges the filters
	 * exclude. Each jump is taken only at the first EAST, WEST or DS1 name of the walk. For
	 * example, with West ports and all types, the first EAST name jumps to STARTWEST.
	 */
	private void skipUnselectedMicrobusItems(String ifName) {
		if (ifName.indexOf("EAST") >= 0) {
		    if (!isVisitedEast) {
		    	isVisitedEast = true;
		    	if (westPortRadioButton.isSelected() && allTypeRadioButton.isSelected()) {
		    		skipToMicrobusWest();
		    		return;
		    	}
		    	else if ( ! allTypeRadioButton.isSelected() && allPortRadioButton.isSelected()) {
		    		skipToMicrobusTypeEast();
		    		return;
		    	}
		    	else if ( ! allTypeRadioButton.isSelected() && ! allPortRadioButton.isSelected()) {
		    		if (westPortRadioButton.isSelected()) {
						skipToMicrobusTypeWest();
		    		}
		    		else {
		    			skipToMicrobusTypeEast();
		    		}
		    		return;
		    	}
		    }
		    // The first DS1 name on the east side, with a type that is neither all, DS1 nor E1,
		    // skips the rest of the east range.
		    if (!isVisitedDS1East && (ifName.indexOf("DS1") >=0)) {
		    	isVisitedDS1East = true;
		    	if (!allTypeRadioButton.isSelected() 
		    			&& !ds1RadioButton.isSelected() && !e1RadioButton.isSelected()) {
		       		skipToMicrobusWest();
		    		return;
		    	}
		    }
		}
		else if (ifName.indexOf("WEST") >= 0) {
		    if (!isVisitedWest) {
		    	isVisitedWest = true;
		    	// With East ports chosen, reaching the west side ends this LIM. The flags are
		    	// cleared so the next LIM starts its own first sightings.
		    	if (eastPortRadioButton.isSelected()) {
		    		isVisitedEast = false;
		    		isVisitedWest = false;
		    		isVisitedDS1East = false;
		    		isVisitedDS1West = false;
		    		skipToNextLIMorRadio();		    	
		    		return;
		    	}
		    	else if (!allTypeRadioButton.isSelected() && allPortRadioButton.isSelected()) {
		    		skipToMicrobusTypeWest();
		    		return;
		    	}
		    }
		    // The first DS1 name on the west side, with a type that is neither all, DS1 nor E1,
		    // leaves this LIM for the next one.
		    if (!isVisitedDS1West && (ifName.indexOf("DS1") >= 0)) {
		    	isVisitedDS1West = true;
		    	if (!allTypeRadioButton.isSelected()
		    			&& !ds1RadioButton.isSelected() && !e1RadioButton.isSelected()) {
		    		isVisitedEast = false;
		    		isVisitedWest = false;
		    		isVisitedDS1East = false;
		    		isVisitedDS1West = false;
		    		skipToNextLIMorRadio();
		    		return;
		    	}
		    }
		}	
	}
			
	/**
	 * Gives the third-index offset at which the chosen type starts; types without an offset, such
	 * as all, ETH, INT-ETH and overhead, give 0.
	 */
	private int getTypeStart() {
		if (_155RadioButton.isSelected()) {
			return START155;
		}
		if (ds3RadioButton.isSelected()) {
			return STARTDS3;
		}
		if (e3RadioButton.isSelected()) {
			return STARTE3;
		}
		if (ds1RadioButton.isSelected()) {
			return STARTDS1;
		}
		if (e1RadioButton.isSelected()) {
			return STARTE1;
		}
		return 0;
	}
	
	private void skipToMicrobusTypeEast() {
		skipToIndex3(getTypeStart());
	}

	private void skipToMicrobusWest() {
		skipToIndex3(STARTWEST);
	}

	private void skipToMicrobusTypeWest() {
		skipToIndex3(STARTWEST+getTypeStart());
	}

	/**
	 * Sets both walk elements to one below the target third index, and only when they are still
	 * below it, so a jump never moves the walk backwards. For a DS1 start of 29, index 3 becomes
	 * 28.
	 */
	private void skipToIndex3(int index3) {
		if (getNextGroup.getElement(new Variant(1)).objectId.getIndex(3)< index3) {
			getNextGroup.getElement(new Variant(1)).objectId.setIndex(3, index3-1);
			getNextGroup.getElement(new Variant(2)).objectId.setIndex(3, index3-1);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void skipToNextLIMorRadio() {
		if (getNextGroup.getElement(new Variant(1)).objectId.getIndex(2) == 2) {
			advanceToNextRadio();
		}
		else {
			PL_ElementGeneral[] elems = new PL_ElementGeneral[2];
			elems[0] = getNextGroup.getElement(new Variant(1));
			elems[1] = getNextGroup.getElement(new Variant(2));
			for (int i=0; i<elems.length; i++) {
				if (elems[i].objectId.getIndex(2) == 0) {
					elems[i].objectId.setIndex(2,1);
					elems[i].objectId.setIndex(3,0);
				}
				else {
					elems[i].objectId.setIndex(2, 2);
					elems[i].objectId.setIndex(3, 0);				
				}
			}
		}
	}
	
	/**
	 * Changes the title in place on the shared border; revalidate and repaint make the change
	 * visible.
	 */
	private void setBorderTitle(String title) {
		TitledBorder border = (TitledBorder)otherIfListScrollPane.getBorder();
		border.setTitle(title);
		otherIfListScrollPane.revalidate();
		otherIfListScrollPane.repaint();

	}
	
	/**
	 * Accepts only ids strictly greater than the last accepted one, so the walk stops when the
	 * indices repeat or go back.
	 */
	private boolean isNonRepeating (PL_ObjectId curId) {
		
		return (getIndexId(curId) > previousObjectIndexId);
	}
	
	/**
	 * Packs the three indices into one comparable number: radio 2, LIM 1, index 5 gives 20000 +
	 * 1000 + 5 = 21005.
	 */
	private int getIndexId(PL_ObjectId obId) {
		return (obId.getIndex(1)*10000 + obId.getIndex(2)*1000 + obId.getIndex(3));
		
	}
	 /**
	  * Location setters store the prefix, radio and LIM filters and rebuild the list.
	  */
	 private void setRadioLIMSelections(String selectedText, int[] selectedRadios, int selectedLIM) {
		 selectedRadioLIMText = new String[]{selectedText};
		 this.selectedRadios = selectedRadios;
		 this.selectedLIM = selectedLIM;
		 populateFilteredList();
	 }
	 
	 private void setRadioLIMSelections(String[] selectedText, int[] selectedRadios, int selectedLIM) {
		 selectedRadioLIMText = selectedText;
		 this.selectedRadios = selectedRadios;
		 this.selectedLIM = selectedLIM;
		 populateFilteredList();
	 }

	 /**
	  * Maps a type code to its pattern array; an unknown code gives ALLTYPEFILTER.
	  */
	 private String[] getTypeFilter(int type) {
		 String[] typeFilter = ALLTYPEFILTER; 

		 switch (type) {
		 case allType:
			 typeFilter = ALLTYPEFILTER;
			 break;
		 case overheadType:
			 typeFilter = OVERHEADFILTER;
			 break;
		 case intEthType:
			 typeFilter = INTETHFILTER;
			 break;
		 case ds1Type:
			 typeFilter = DS1FILTER;
			 break;
		 case e1Type:
			 typeFilter = E1FILTER;
			 break;
		 case ds3Type:
			 typeFilter = DS3FILTER;
			 break;
		 case e3Type:
			 typeFilter = E3FILTER;
			 break;
		 case ethType:
			 typeFilter = ETHFILTER;
			 break;
		 case _155Type:
			 typeFilter = _155FILTER;
			 break;
		 default:
			 break;
		 }
		 return typeFilter;
	 }

	 private void setFilterType(int type) {
		 filterTypeText = getTypeFilter(type); 
		 populateFilteredList();
	}
	 
	 /**
	  * Returns the first type, in code order from 1 to 8, with any pattern fully matching the
	  * given type string, and ALLTYPEFILTER when none matches. "DS3-1-2" matches DS1FILTER's third
	  * pattern before DS3 is reached, while "DS3-2" reaches DS3FILTER.
	  */
	 private String[] getMatchingTypeFilter(String typeString) {
		 for (int i=0; i<NUMTYPES; i++) {
			 if (i != allType) {
				 String[] filterType = getTypeFilter(i);
				 for (int j=0; j < filterType.length; j++) {
					if (typeString.matches(filterType[j])) {
						return filterType;
					}
				}
			 }
		 }
		 return ALLTYPEFILTER;
	 }

	 /**
	  * Compares by reference, which holds because the argument comes from getMatchingTypeFilter
	  * and so is one of the static arrays.
	  */
	 private void setTypeRadioButton(String[] typeFilter) {
		 filterTypeText = typeFilter;
		 if (typeFilter.equals(ALLTYPEFILTER))
			  allLocRadioButton.setSelected(true);
		 else if (typeFilter.equals(OVERHEADFILTER))
			  overheadRadioButton.setSelected(true);
		  else if (typeFilter.equals(INTETHFILTER))
			  intEthRadioButton.setSelected(true);
		  else if (typeFilter.equals(DS1FILTER))
			  ds1RadioButton.setSelected(true); 
		  else if (typeFilter.equals(E1FILTER))
			  e1RadioButton.setSelected(true); 
		  else if (typeFilter.equals(DS3FILTER))
			  ds3RadioButton.setSelected(true); 
		  else if (typeFilter.equals(E3FILTER))
			  e3RadioButton.setSelected(true); 
		  else if (typeFilter.equals(ETHFILTER))
			  ethRadioButton.setSelected(true); 
		  else if (typeFilter.equals(_155FILTER))
			  _155RadioButton.setSelected(true); 
	 }

	/**
	 * A name must first pass the location and port filters. Only its text after the last ':' is
	 * then tested, so a name ending in ":DS1-3" is tested as "DS1-3", and a name without ':' is
	 * tested whole.
	 */
	private boolean isPassedFilter(String ifName) {

		if (!isSelectedLocation(ifName) || !isSelectedMicrobusPort(ifName)) {
			return false;
		}
		String endIfName = ifName.substring(ifName.lastIndexOf(':')+1);
		if ( allTypeRadioButton.isSelected()) {
			// With all types chosen, names whose tail is an overhead name are dropped unless the
			// caller allowed overhead names.
			if (showOverhead) {
				return true;
			}
			else {
				for (int i=0; i < OVERHEADFILTER.length; i++) {				
					if (endIfName.matches(OVERHEADFILTER[i])) {
						return false;
					}
				}
				return true;
			}
		}
		else {
			for (int i=0; i < filterTypeText.length; i++) {				
					if (endIfName.matches(filterTypeText[i])) {
						return true;
					}
			}
		}
		return false;
	}
	/**
	 * With All locations, every name passes; otherwise the name must start with one of the chosen
	 * prefixes.
	 */
	private boolean isSelectedLocation(String ifName) {

		boolean ifNameMatches = false;
		for (int i=0;i<selectedRadioLIMText.length; i++) {
			if (ifName.startsWith(selectedRadioLIMText[i])) {
				ifNameMatches =true;
				break;
			}
		}
		return (allLocRadioButton.isSelected() || ifNameMatches);
	 }
	
	 private boolean isSelectedMicrobusPort(String ifName) {
		 // String.matches needs the whole name to match, which is why the port patterns are
		 // wrapped in ".*".
		 return (allPortRadioButton.isSelected() || ifName.matches(selectedPortText)
				 || ifName.matches(mxdSelectedPortText));
	 }
	
	/**
	 * Routes events by source: the walk group continues the list, and any pending LIM-type group
	 * updates the microbus state.
	 */
	public void userEvent(UserEvent e) 
	{

		if (e.getSource() == getNextGroup)
		{
			addListItem();
		}
		else if (e.getSource() == getLIMTypeGroup[0] || e.getSource() == getLIMTypeGroup[1] ||
				 e.getSource() == getLIMTypeGroup[2] || e.getSource() == getLIMTypeGroup[3]) {
			setIsMicrobusLIM((PL_Group)e.getSource());
		}
	}
	
	/**
	 * Climbs the parent chain to the first Frame or Dialog; a null parent, including running off
	 * the top of the chain, falls back to JOptionPane's shared root frame.
	 */
	static Window getWindowForComponent(Component parentComponent)  throws HeadlessException {
        if (parentComponent == null) return JOptionPane.getRootFrame();
        if (parentComponent instanceof Frame || parentComponent instanceof Dialog) return (Window)parentComponent;
        return getWindowForComponent(parentComponent.getParent());
    }
	public void windowOpened(WindowEvent e) {
	}
	/**
	 * Closing the window counts as Cancel, so showOtherIFDialog returns null.
	 */
	public void windowClosing(WindowEvent e) {
		isCancelled = true;
		closeScreen();
	}
	public void windowClosed(WindowEvent e) {
	}
	public void windowIconified(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowActivated(WindowEvent e) {
	}
	public void windowDeactivated(WindowEvent e) {
	}
}
