/*
 * Builds an MDI child window for configuring performance-history collection. It has two mirrored
 * halves, left and right, each with a collection enable, a collection interval, five
 * collected-variable toggles, TFTP upload settings, clear and upload buttons and duration and
 * record counters, plus an Apply/OK/Cancel strip. The constructor only installs the outer two-row
 * FormLayout, and initLayout must then be called to create the nested layouts, place every control
 * and pack the internal frame. Most controls are public fields created at declaration, so other
 * code reads and drives them directly. The Clear History and Manual Upload buttons and their
 * panels are instead created lazily by getters that initLayout calls.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.ScrollBar;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Only builds and places controls: no listeners or value handling are attached here, so the public
 * fields are the handles other code must use to react to the user or fill in values.
 */
public class Layout_PerfHistConfig extends MDIChildForm {
	/**
	 * Holds the same text that initLayout passes to setName, but initLayout uses its own literal,
	 * so changing this constant alone does not rename the component.
	 */
	public static final String FORM_NAME = "PerfHistConfig";

	public Layout_PerfHistConfig() {
		super();
		// The outer grid has two columns: column 1 grows to take all extra width, and column 2 is
		// a related-gap spacer. Row 1 grows and holds the settings frame, while row 2 keeps its
		// default height for the button strip. Java runs the field initializers right after
		// super() returns, so every control field declared below already exists when this line
		// runs.
		setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_COLSPEC,},
						new RowSpec[] {
								new RowSpec("default:grow(1.0)"),
								FormFactory.DEFAULT_ROWSPEC,}));
	}

	/**
	 * Builds the form in a fixed order: frame properties, the image list, the button strip, then
	 * the Frame4 settings grid with its left half, its right half and finally the right tab
	 * control. Everything sits in one try, so an exception stops building at that point and leaves
	 * later controls unplaced. The exception is handed to Err.set, and pack still runs afterwards
	 * on whatever was built.
	 */
	public void initLayout() {
		try {
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName("PerfHistConfig");
			setTitle("Performance / History / Configuration");
			setMinButton(false);
			setMaxButton(false);

			setScaleHeight(7.185E3);
			setScaleWidth(7.095E3);
			// The policy is installed before any setTabOrder call below. The numbered controls run
			// from 0 for OK up to 55 for the right upload interval; the TFTP server boxes and
			// several other controls get no number.
			setFocusTraversalPolicy(
					TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			
			EM_Support.setFormLocation(this, 98, 14);
			{
				// Two 12x12 images are stored: index 0 is check2.gif keyed "True", and index 1 is
				// no2.gif keyed "False". These keys are the exact texts Boolean.toString produces.
				// The list goes into outer cell (1,1), anchored left-bottom, and Frame4 is later
				// added over the same cell.
				imglst_EnableBtn.setName("imglst_EnableBtn");
				add(imglst_EnableBtn,
						new CellConstraints("1, 1, 1, 1, left, bottom"));
				imglst_EnableBtn.setBackground(SystemColor.window);
				imglst_EnableBtn.setImageWidth(12);
				imglst_EnableBtn.setImageHeight(12);
				imglst_EnableBtn.setImage(0, new ImageIcon(EM_Support.getImagesFolder() + "check2.gif").getImage());
				// Each key is set on the list entry that setImage has just filled at the same
				// index, so the key and image order must stay paired if images are added or
				// reordered.
				imglst_EnableBtn.getListImages().getItem(0).setKey("True");
				imglst_EnableBtn.setImage(1, new ImageIcon(EM_Support.getImagesFolder() + "no2.gif").getImage());
				imglst_EnableBtn.getListImages().getItem(1).setKey("False");
				imglst_EnableBtn.setVisible(true);
			}
			{
				// The strip sits in outer row 2, right-aligned and vertically centred, inside a
				// 5-pixel empty border. Its children are added in the order timer, Apply, OK,
				// Cancel, and GridLayout places them left to right in exactly that add order.
				add(btnPanel,
						new CellConstraints("1, 2, 1, 1, right, center"));
				btnPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
				tmrFlashRate.setName("tmrFlashRate");
				// The timer is added as a component of the strip, so it occupies one of the grid
				// cells next to the three buttons.
				btnPanel.add(tmrFlashRate);
				tmrFlashRate.setInterval(500);
				tmrFlashRate.setVisible(true);
			}
			{
				cmdApply.setName("cmdApply");
				btnPanel.add(cmdApply);
				cmdApply.setText("&Apply");
				// Apply gets tab number 2, after OK (0) and Cancel (1), so its tab position
				// differs from its drawn position, which is first of the three.
				cmdApply.setTabOrder(2);
				cmdApply.setVisible(true);
				cmdApply.setMargin(new Insets(2, 17, 2, 17));
			}
			{
				cmdOk.setName("cmdOk");
				cmdOk.setText("&OK");
				cmdOk.setTabOrder(0);
				cmdOk.setVisible(true);
				cmdOk.setMargin(new Insets(2, 17, 2, 17));
			}

			// OK and Cancel are configured before being added, while Apply is added first and
			// configured afterwards. Placement depends only on the order of add calls, so either
			// style gives the same result.
			btnPanel.add(cmdOk);
			{
				cmdCancel.setName("cmdCancel");
				cmdCancel.setText("&Cancel");
				cmdCancel.setTabOrder(1);
				cmdCancel.setVisible(true);
				cmdCancel.setMargin(new Insets(2, 17, 2, 17));
			}

			btnPanel.add(cmdCancel);
			{
				// The GridLayout is installed after all four children were added, and it lays them
				// out by their add order. A no-argument GridLayout has one row, so the column
				// count is derived from the child count. With four children this gives one row of
				// four equal cells separated by 10 pixels.
				GridLayout gridLayout1 = new GridLayout();
				gridLayout1.setHgap(10);
				gridLayout1.setColumns(4);
				btnPanel.setLayout(gridLayout1);
			}
			{
				Frame4.setName("Frame4");
				// Frame4 spans both outer columns of row 1 and fills them, so it absorbs all of
				// the form's growth. It shares cell (1,1) with the image list added earlier.
				add(Frame4,
						new CellConstraints("1, 1, 2, 1, fill, fill"));
				Frame4.setVisible(true);
				{
					// Columns 2 and 3 hold the shared row labels, and column 2 is at least 70dlu.
					// Column 4 is a gap that the variable scrollbar spans together with column 3.
					// Columns 5 to 10 lie under the left tab control and columns 12 to 17 under
					// the right one. Content uses columns 6 to 9 and 13 to 16: a 31px centred
					// toggle column, a 65dlu main column, then 14dlu and 20dlu unit columns.
					// Column 11 separates the two tab controls.
					FormLayout Frame4Layout = new FormLayout(
							new ColumnSpec[] {
									FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
									new ColumnSpec("max(70dlu;default)"),
									new ColumnSpec("max(8dlu;default)"),
									FormFactory.RELATED_GAP_COLSPEC,
									FormFactory.RELATED_GAP_COLSPEC,
									new ColumnSpec("center:max(31px;default)"),
									new ColumnSpec("max(65dlu;default)"),
									new ColumnSpec("max(14dlu;default)"),
									new ColumnSpec("max(20dlu;default)"),
									FormFactory.RELATED_GAP_COLSPEC,
									FormFactory.RELATED_GAP_COLSPEC,
									FormFactory.RELATED_GAP_COLSPEC,
									new ColumnSpec("center:max(31px;default)"),
									new ColumnSpec("max(65dlu;default)"),
									new ColumnSpec("max(14dlu;default)"),
									new ColumnSpec("max(20dlu;default)"),
									FormFactory.RELATED_GAP_COLSPEC,},
									new RowSpec[] {
											FormFactory.NARROW_LINE_GAP_ROWSPEC,	//1
											new RowSpec("18dlu"),	//2
											FormFactory.DEFAULT_ROWSPEC,	//3
											FormFactory.PARAGRAPH_GAP_ROWSPEC,	//4
											FormFactory.DEFAULT_ROWSPEC,	//5
											FormFactory.NARROW_LINE_GAP_ROWSPEC,	//6
											FormFactory.DEFAULT_ROWSPEC,	//7
											new RowSpec("3px"),	//8
											FormFactory.DEFAULT_ROWSPEC,	//9
											new RowSpec("130px"),	//10
											FormFactory.NARROW_LINE_GAP_ROWSPEC,	//11
											new RowSpec("5px"),	//12
											FormFactory.RELATED_GAP_ROWSPEC,	//13
											FormFactory.DEFAULT_ROWSPEC,	//14
											FormFactory.RELATED_GAP_ROWSPEC,	//15
											new RowSpec("20px"),	//16
											FormFactory.LINE_GAP_ROWSPEC,	//17
											FormFactory.DEFAULT_ROWSPEC,	//18
											FormFactory.RELATED_GAP_ROWSPEC,	//19
											FormFactory.DEFAULT_ROWSPEC,	//20
											FormFactory.NARROW_LINE_GAP_ROWSPEC,	//21
											new RowSpec("5px"),	//22
											FormFactory.UNRELATED_GAP_ROWSPEC,	//23
											FormFactory.DEFAULT_ROWSPEC,	//24
											FormFactory.LINE_GAP_ROWSPEC,	//25
											FormFactory.DEFAULT_ROWSPEC,	//26
											FormFactory.LINE_GAP_ROWSPEC,	//27
											FormFactory.DEFAULT_ROWSPEC,	//28
											FormFactory.LINE_GAP_ROWSPEC,	//29
											FormFactory.DEFAULT_ROWSPEC,	//30
											FormFactory.NARROW_LINE_GAP_ROWSPEC,	//31
									});
					// Columns 7 and 14, the main content columns of the two halves, are grouped so
					// FormLayout gives both the same width, which keeps the halves aligned when
					// one side's content is wider.
					Frame4Layout.setColumnGroups(new int[][] {new int[] {
							7,
							14,
					}});
					// The row indexes are in the trailing comments above. Content rows are: 3
					// radio name, 5 enable, 7 collection interval, 9 Set All/Clear All, 10 the
					// 130px variable list, 14 TFTP server, 16 filename (20px), 18 upload interval,
					// 20 Clear History/Manual Upload, and 24 to 30 the duration and record
					// counters. Rows 12 and 22 are 5px rows holding separator panels. Row 2
					// (18dlu) holds nothing but the tab controls, which span rows 2 to 31.
					Frame4.setLayout(Frame4Layout);
					{
						// This panel occupies columns 7 to 9 of row 9, directly above the variable
						// list. Its right-aligned flow with no vertical gap pushes the two buttons
						// against the right edge. The matching right-side panel uses a 2-pixel
						// vertical gap instead.
						pnl_LeftSetClear.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
						Frame4.add(pnl_LeftSetClear, new CellConstraints(7, 9, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
						{
							// Set All and Clear All are plain buttons with small side margins;
							// they do nothing to the toggles by themselves in this class.
							btn_LeftSetAll.setName("btn_LeftSetAll");
							btn_LeftSetAll.setText("Set All");
							pnl_LeftSetClear.add(btn_LeftSetAll);
							btn_LeftSetAll.setMargin(new Insets(0, 2, 0, 2));
						}
						{
							btn_LeftClearAll.setName("btn_LeftClearAll");
							btn_LeftClearAll.setText("Clear All");
							pnl_LeftSetClear.add(btn_LeftClearAll);
							btn_LeftClearAll.setMargin(new Insets(0, 2, 0, 2));
						}
					}
					{
						// This mirrors the left set/clear panel at columns 14 to 16 of row 9.
						pnl_RightSetClear.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 2));
						Frame4.add(pnl_RightSetClear, new CellConstraints(14, 9, 3, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
						{
							btn_RightSetAll.setName("btn_RightSetAll");
							btn_RightSetAll.setText("Set All");
							pnl_RightSetClear.add(btn_RightSetAll);
							btn_RightSetAll.setMargin(new Insets(0, 2, 0, 2));
						}
						{
							btn_RightClearAll.setName("btn_RightClearAll");
							btn_RightClearAll.setText("Clear All");
							pnl_RightSetClear.add(btn_RightClearAll);
							btn_RightClearAll.setMargin(new Insets(0, 2, 0, 2));
						}
					}
					{
						// Calling the getter here creates the panel and both of its buttons on
						// first use. Until this line runs, btn_LeftClearHistory and
						// btn_LeftManualUpload are null. The panel goes in columns 6 to 9 of row
						// 20.
						Frame4.add(getPnl_LeftClearUpload(), new CellConstraints(6, 20, 4, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
					}
					{
						pnl_LeftVars.setName("pnl_LeftVars");
						VbLabel.initSSPanel(pnl_LeftVars);
						// The right upload panel is placed in the middle of the left-variable
						// setup. Its position comes only from its constraints (columns 13 to 16,
						// row 20), so this ordering affects only the stacking order among Frame4's
						// children.
						Frame4.add(getPnl_RightClearUpload(), new CellConstraints(13, 20, 4, 1, CellConstraints.DEFAULT, CellConstraints.DEFAULT));
						// Row 10 has a fixed 130-pixel height, so the five variable slots inside
						// this panel share those 130 pixels minus the narrow gaps between them.
						Frame4.add(pnl_LeftVars, new CellConstraints("6, 10, 4, 1, fill, fill"));
						pnl_LeftVars.setBackground(Color.lightGray);
						pnl_LeftVars.setOuterBorder(8);
						pnl_LeftVars.setVisible(true);
						{
							// The panel has two working columns: column 2 grows and holds the
							// variable name labels, and column 4, at least 20dlu, holds each
							// enable toggle panel. Rows 2, 4, 6, 8 and 10 are the five variable
							// slots, separated and bordered by narrow gaps.
							FormLayout pnl_LeftVarsLayout = new FormLayout(
									new ColumnSpec[] {
											FormFactory.RELATED_GAP_COLSPEC,
											new ColumnSpec("max(40dlu;default):grow(1.0)"),
											FormFactory.RELATED_GAP_COLSPEC,
											new ColumnSpec("max(20dlu;default)"),},
											new RowSpec[] {
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,});
							// Grouping the five slot rows makes FormLayout give them one common
							// height, so the growing rows split the panel evenly instead of sizing
							// each row by its content.
							pnl_LeftVarsLayout.setRowGroups(new int[][] {new int[] {
									2,
									4,
									6,
									8,
									10,
							}});
							pnl_LeftVars.setLayout(pnl_LeftVarsLayout);
							{
								// Each slot pairs a cyan panel in column 4 with a toggle button
								// inside it. Slot n uses row 2n, so slot 1 is row 2 and slot 5 is
								// row 10.
								pnl_LeftEnable_1.setName("pnl_LeftEnable_1");
								VbLabel.initSSPanel(pnl_LeftEnable_1);
								pnl_LeftVars.add(pnl_LeftEnable_1, new CellConstraints("4, 2, 1, 1, fill, fill"));
								pnl_LeftEnable_1.setBackground(new Color(0x80ffff));
								pnl_LeftEnable_1.setVisible(true);
								pnl_LeftEnable_1.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_LeftVarEnable1.setName("tog_LeftVarEnable1");
									pnl_LeftEnable_1.add(tog_LeftVarEnable1);
									// The toggle gets an explicit 17x17 size at x=6, y=0 inside
									// its panel rather than a cell constraint. Its placement
									// therefore depends on the panel honouring set bounds.
									tog_LeftVarEnable1.setLocation(6, 0);
									tog_LeftVarEnable1.setSize(17, 17);
									tog_LeftVarEnable1.setVisible(true);
								}
							}
							{
								// This is the same pattern for slot 2 in row 4, and slots 3 to 5
								// follow in rows 6, 8 and 10.
								pnl_LeftEnable_2.setName("pnl_LeftEnable_2");
								VbLabel.initSSPanel(pnl_LeftEnable_2);
								pnl_LeftVars.add(pnl_LeftEnable_2, new CellConstraints("4, 4, 1, 1, fill, fill"));
								pnl_LeftEnable_2.setBackground(new Color(0x80ffff));
								pnl_LeftEnable_2.setVisible(true);
								pnl_LeftEnable_2.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_LeftVarEnable2.setName("tog_LeftVarEnable2");
									pnl_LeftEnable_2.add(tog_LeftVarEnable2);
									tog_LeftVarEnable2.setLocation(6, 0);
									tog_LeftVarEnable2.setSize(17, 17);
									tog_LeftVarEnable2.setVisible(true);
								}
							}
							{
								pnl_LeftEnable_3.setName("pnl_LeftEnable_3");
								VbLabel.initSSPanel(pnl_LeftEnable_3);
								pnl_LeftVars.add(pnl_LeftEnable_3, new CellConstraints("4, 6, 1, 1, fill, fill"));
								pnl_LeftEnable_3.setBackground(new Color(0x80ffff));
								pnl_LeftEnable_3.setVisible(true);
								pnl_LeftEnable_3.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_LeftVarEnable3.setName("tog_LeftVarEnable3");
									pnl_LeftEnable_3.add(tog_LeftVarEnable3);
									tog_LeftVarEnable3.setLocation(6, 0);
									tog_LeftVarEnable3.setSize(17, 17);
									tog_LeftVarEnable3.setVisible(true);
								}
							}
							{
								pnl_LeftEnable_4.setName("pnl_LeftEnable_4");
								VbLabel.initSSPanel(pnl_LeftEnable_4);
								pnl_LeftVars.add(pnl_LeftEnable_4, new CellConstraints("4, 8, 1, 1, fill, fill"));
								pnl_LeftEnable_4.setBackground(new Color(0x80ffff));
								pnl_LeftEnable_4.setVisible(true);
								pnl_LeftEnable_4.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_LeftVarEnable4.setName("tog_LeftVarEnable4");
									pnl_LeftEnable_4.add(tog_LeftVarEnable4);
									tog_LeftVarEnable4.setLocation(6, 0);
									tog_LeftVarEnable4.setSize(17, 17);
									tog_LeftVarEnable4.setVisible(true);
								}
							}
							{
								pnl_LeftEnable_5.setName("pnl_LeftEnable_5");
								VbLabel.initSSPanel(pnl_LeftEnable_5);
								pnl_LeftVars.add(pnl_LeftEnable_5, new CellConstraints("4, 10, 1, 1, fill, fill"));
								pnl_LeftEnable_5.setBackground(new Color(0x80ffff));
								pnl_LeftEnable_5.setVisible(true);
								pnl_LeftEnable_5.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_LeftVarEnable5.setName("tog_LeftVarEnable5");
									pnl_LeftEnable_5.add(tog_LeftVarEnable5);
									tog_LeftVarEnable5.setLocation(6, 0);
									tog_LeftVarEnable5.setSize(17, 17);
									tog_LeftVarEnable5.setVisible(true);
								}
							}
							{
								// Name labels are added in the order 2, 3, 4, 5, 1. That order
								// does not move them, because each CellConstraints names its own
								// row (label n in row 2n). All five start with the placeholder
								// text "Label2".
								lbl_LeftVarName2.setName("lbl_LeftVarName2");
								pnl_LeftVars.add(lbl_LeftVarName2, new CellConstraints("2, 4, 1, 1, fill, fill"));
								lbl_LeftVarName2.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_LeftVarName2.setText("Label2");
								lbl_LeftVarName2.setVisible(true);
							}
							{
								lbl_LeftVarName3.setName("lbl_LeftVarName3");
								pnl_LeftVars.add(lbl_LeftVarName3, new CellConstraints("2, 6, 1, 1, fill, fill"));
								lbl_LeftVarName3.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_LeftVarName3.setText("Label2");
								lbl_LeftVarName3.setVisible(true);
							}
							{
								lbl_LeftVarName4.setName("lbl_LeftVarName4");
								pnl_LeftVars.add(lbl_LeftVarName4, new CellConstraints("2, 8, 1, 1, fill, fill"));
								lbl_LeftVarName4.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_LeftVarName4.setText("Label2");
								lbl_LeftVarName4.setVisible(true);
							}
							{
								lbl_LeftVarName5.setName("lbl_LeftVarName5");
								pnl_LeftVars.add(lbl_LeftVarName5, new CellConstraints("2, 10, 1, 1, fill, fill"));
								lbl_LeftVarName5.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_LeftVarName5.setText("Label2");
								lbl_LeftVarName5.setVisible(true);
							}
							{
								lbl_LeftVarName1.setName("lbl_LeftVarName1");
								pnl_LeftVars.add(lbl_LeftVarName1, new CellConstraints("2, 2, 1, 1, fill, fill"));
								lbl_LeftVarName1.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_LeftVarName1.setText("Label2");
								lbl_LeftVarName1.setVisible(true);
							}
						}
					}
					{
						// The item list is emptied and only the display text is set to "Sec", so
						// the combo shows a unit while its list holds no items.
						cmb_LeftUplUnit.setName("cmb_LeftUplUnit");
						cmb_LeftUplUnit.removeAllItems();
						// The combo takes columns 8 and 9 of row 18, beside the upload-interval
						// box in columns 6 and 7. Together they cover the same width as the
						// four-column fields above them.
						Frame4.add(cmb_LeftUplUnit, new CellConstraints("8, 18, 2, 1, fill, fill"));
						cmb_LeftUplUnit.setTabOrder(27);
						cmb_LeftUplUnit.setText("Sec");
						cmb_LeftUplUnit.setVisible(true);
					}
					{
						txt_LeftFilename.setName("txt_LeftFilename");
						// The filename box takes columns 6 to 9 of row 16, the fixed 20px row. It
						// shares the 0x80ffff fill used by the other editable boxes and the enable
						// panels.
						Frame4.add(txt_LeftFilename, new CellConstraints("6, 16, 4, 1, fill, fill"));
						txt_LeftFilename.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_LeftFilename.setBackground(new Color(0x80ffff));
						txt_LeftFilename.setTabOrder(26);
						txt_LeftFilename.setVisible(true);
						txt_LeftFilename.setText("");
					}
					{
						// The server boxes get no setTabOrder call, unlike the fields around them.
						txt_LeftTftpServer.setName("txt_LeftTftpServer");
						Frame4.add(txt_LeftTftpServer, new CellConstraints("6, 14, 4, 1, fill, fill"));
						txt_LeftTftpServer.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_LeftTftpServer.setBackground(new Color(0x80ffff));
						txt_LeftTftpServer.setVisible(true);
						txt_LeftTftpServer.setText("");
					}
					{
						// The right server box is placed among the left-side controls. Its
						// constraints (columns 13 to 16, row 14) fix where it appears regardless
						// of this order.
						txt_RightTftpServer.setName("txt_RightTftpServer");
						Frame4.add(txt_RightTftpServer, new CellConstraints("13, 14, 4, 1, fill, fill"));
						txt_RightTftpServer.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_RightTftpServer.setBackground(new Color(0x80ffff));
						txt_RightTftpServer.setVisible(true);
						txt_RightTftpServer.setText("");
					}
					{
						txt_LeftUploadInterval.setName("txt_LeftUploadInterval");
						Frame4.add(txt_LeftUploadInterval, new CellConstraints("6, 18, 2, 1, fill, center"));
						txt_LeftUploadInterval.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_LeftUploadInterval.setBackground(new Color(0x80ffff));
						txt_LeftUploadInterval.setTabOrder(25);
						txt_LeftUploadInterval.setVisible(true);
						txt_LeftUploadInterval.setText("");
					}
					{
						// This light-grey panel with outer border 8 sits in the 5px row 12,
						// between the variable list and the TFTP server row. SSPanel1_6 does the
						// same in row 22, above the counters.
						SSPanel1_5.setName("SSPanel1_5");
						VbLabel.initSSPanel(SSPanel1_5);
						Frame4.add(SSPanel1_5, new CellConstraints("6, 12, 4, 1, fill, fill"));
						SSPanel1_5.setBackground(Color.lightGray);
						SSPanel1_5.setOuterBorder(8);
						SSPanel1_5.setVisible(true);
						SSPanel1_5.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						SSPanel1_6.setName("SSPanel1_6");
						VbLabel.initSSPanel(SSPanel1_6);
						Frame4.add(SSPanel1_6, new CellConstraints("6, 22, 4, 1, fill, fill"));
						SSPanel1_6.setBackground(Color.lightGray);
						SSPanel1_6.setOuterBorder(8);
						SSPanel1_6.setVisible(true);
						SSPanel1_6.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						// The four counters in rows 24 to 30 start at "0" on a paler 0xc0ffff fill
						// with an outline. This sets them apart from the 0x80ffff boxes that take
						// typed values.
						lbl_LeftMinRecords.setName("lbl_LeftMinRecords");
						Frame4.add(lbl_LeftMinRecords, new CellConstraints("6, 30, 4, 1, fill, center"));
						lbl_LeftMinRecords.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_LeftMinRecords.setBackground(new Color(0xc0ffff));
						lbl_LeftMinRecords.setOutlined(true);
						lbl_LeftMinRecords.setText("0");
						lbl_LeftMinRecords.setVisible(true);
					}
					{
						lbl_LeftRecords.setName("lbl_LeftRecords");
						Frame4.add(lbl_LeftRecords, new CellConstraints("6, 28, 4, 1, fill, bottom"));
						lbl_LeftRecords.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_LeftRecords.setBackground(new Color(0xc0ffff));
						lbl_LeftRecords.setOutlined(true);
						lbl_LeftRecords.setText("0");
						lbl_LeftRecords.setVisible(true);
					}
					{
						lbl_LeftMinDuration.setName("lbl_LeftMinDuration");
						Frame4.add(lbl_LeftMinDuration, new CellConstraints("6, 26, 4, 1, fill, bottom"));
						lbl_LeftMinDuration.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_LeftMinDuration.setBackground(new Color(0xc0ffff));
						lbl_LeftMinDuration.setOutlined(true);
						lbl_LeftMinDuration.setText("0");
						lbl_LeftMinDuration.setVisible(true);
					}
					{
						lbl_LeftDuration.setName("lbl_LeftDuration");
						Frame4.add(lbl_LeftDuration, new CellConstraints("6, 24, 4, 1, fill, bottom"));
						lbl_LeftDuration.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_LeftDuration.setBackground(new Color(0xc0ffff));
						lbl_LeftDuration.setOutlined(true);
						lbl_LeftDuration.setText("0");
						lbl_LeftDuration.setVisible(true);
					}
					{
						// The radio name sits in row 3, just under the 18dlu row that only the tab
						// control occupies. It has an empty border and starts with the placeholder
						// "Text1".
						txt_LeftRadioName.setName("txt_LeftRadioName");
						Frame4.add(txt_LeftRadioName, new CellConstraints("6, 3, 4, 1, fill, bottom"));
						txt_LeftRadioName.setTabOrder(17);
						txt_LeftRadioName.setText("Text1");
						txt_LeftRadioName.setVisible(true);
						txt_LeftRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
					}
					{
						cmb_LeftIntUnit.setName("cmb_LeftIntUnit");
						cmb_LeftIntUnit.removeAllItems();
						Frame4.add(cmb_LeftIntUnit, new CellConstraints("8, 7, 2, 1, fill, fill"));
						// On the left, the interval box is number 20 and this unit combo is 21, so
						// the box comes first. On the right the pair is numbered the other way
						// round (49 and 48).
						cmb_LeftIntUnit.setTabOrder(21);
						cmb_LeftIntUnit.setText("Sec");
						cmb_LeftIntUnit.setVisible(true);
					}
					{
						txt_LeftInterval.setName("txt_LeftInterval");
						// The interval box spans only columns 6 and 7, leaving columns 8 and 9 for
						// the unit combo on the same row.
						Frame4.add(txt_LeftInterval, new CellConstraints("6, 7, 2, 1, fill, center"));
						txt_LeftInterval.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_LeftInterval.setBackground(new Color(0x80ffff));
						txt_LeftInterval.setTabOrder(20);
						txt_LeftInterval.setVisible(true);
						txt_LeftInterval.setText("");
					}
					{
						pnl_LeftEnable_0.setName("pnl_LeftEnable_0");
						VbLabel.initSSPanel(pnl_LeftEnable_0);
						// The shorter constraint form "6, 5, fill, fill" gives column, row and
						// alignment with a span of 1. The enable panel therefore fills only the
						// 31px toggle column.
						Frame4.add(pnl_LeftEnable_0, new CellConstraints("6, 5, fill, fill"));
						pnl_LeftEnable_0.setBackground(new Color(0x80ffff));
						pnl_LeftEnable_0.setVisible(true);
						pnl_LeftEnable_0.setFont(new Font("SansSerif", Font.PLAIN, 10));
						{
							tog_LeftEnable.setName("tog_LeftEnable");
							pnl_LeftEnable_0.add(tog_LeftEnable);
							// The main enable toggle uses the same 17x17 box at (6,0) as the
							// per-variable toggles, so all toggles line up in their panels.
							tog_LeftEnable.setLocation(6, 0);
							tog_LeftEnable.setSize(17, 17);
							tog_LeftEnable.setVisible(true);
						}
					}
					{
						// There are four empty pages with null layout, and nothing is added to
						// them. The controls above are children of Frame4 lying over the tab
						// control, not content of a page, so switching tabs neither hides nor
						// shows them.
						tab_left_Tab0.setName("tab_left_Tab0");
						tab_left.addTab("Tab 0", tab_left_Tab0);
						tab_left_Tab0.setLayout(null);
					}
					{
						tab_left_Tab1.setName("tab_left_Tab1");
						tab_left.addTab("Tab 1", tab_left_Tab1);
						tab_left_Tab1.setLayout(null);
					}
					{
						tab_left_Tab2.setName("tab_left_Tab2");
						tab_left.addTab("Tab 2", tab_left_Tab2);
						tab_left_Tab2.setLayout(null);
					}
					{
						tab_left_Tab3.setName("tab_left_Tab3");
						tab_left.addTab("Tab 3", tab_left_Tab3);
						tab_left_Tab3.setLayout(null);
					}
					{
						// The scrollbar ranges from 1 to 32, starts at 1 and moves 5 per block
						// step. It sits in columns 3 and 4 of row 10, directly left of the
						// five-slot variable panel. The value is set after both bounds are in
						// place.
						scr_VarEnable.setName("scr_VarEnable");
						Frame4.add(scr_VarEnable, new CellConstraints("3, 10, 2, 1, fill, fill"));
						scr_VarEnable.setMaximum(32);
						scr_VarEnable.setMinimum(1);
						scr_VarEnable.setBlockIncrement(5);
						scr_VarEnable.setTabOrder(5);
						scr_VarEnable.setVisible(true);
						scr_VarEnable.setValue(1);
					}
					{
						SSPanel1_2.setName("SSPanel1_2");
						VbLabel.initSSPanel(SSPanel1_2);
						// This separator and SSPanel1_3 below cover columns 2 and 3 of rows 12 and
						// 22. They extend the separators in the content columns across the label
						// area.
						Frame4.add(SSPanel1_2, new CellConstraints("2, 12, 2, 1, fill, fill"));
						SSPanel1_2.setBackground(Color.lightGray);
						SSPanel1_2.setOuterBorder(8);
						SSPanel1_2.setVisible(true);
						SSPanel1_2.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						SSPanel1_3.setName("SSPanel1_3");
						VbLabel.initSSPanel(SSPanel1_3);
						Frame4.add(SSPanel1_3, new CellConstraints("2, 22, 2, 1, fill, fill"));
						SSPanel1_3.setBackground(Color.lightGray);
						SSPanel1_3.setOuterBorder(8);
						SSPanel1_3.setVisible(true);
						SSPanel1_3.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						Label1_11.setName("Label1_11");
						// Most row labels span columns 2 and 3, right-aligned and vertically
						// centred on the row of the field they describe (row 7 here).
						Frame4.add(Label1_11, new CellConstraints("2, 7, 2, 1, right, center"));
						Label1_11.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_11.setText("Data Collection Interval");
						Label1_11.setVisible(true);
					}
					{
						Label1_13.setName("Label1_13");
						Frame4.add(Label1_13, new CellConstraints("2, 30, 2, 1, right, center"));
						Label1_13.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_13.setText("Minimum Records");
						Label1_13.setVisible(true);
					}
					{
						Label1_12.setName("Label1_12");
						// This label spans only column 2 and is top-aligned. It therefore lines up
						// with the top edge of the 130px variable list and leaves column 3 free
						// for the scrollbar.
						Frame4.add(Label1_12, new CellConstraints("2, 10, 1, 1, right, top"));
						Label1_12.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_12.setText("Collected Variables: ");
						Label1_12.setVisible(true);
					}
					{
						Label1_2.setName("Label1_2");
						Frame4.add(Label1_2, new CellConstraints("2, 18, 2, 1, right, center"));
						Label1_2.setHorizontalAlignment(SwingConstants.RIGHT);
						// The text says 0 turns uploads off, but nothing in this class checks or
						// applies that value.
						Label1_2.setText("Upload Interval (0=off)");
						Label1_2.setVisible(true);
					}
					{
						Label1_1a.setName("Label1_1");
						Frame4.add(Label1_1a, new CellConstraints("2, 14, 2, 1, right, center"));
						Label1_1a.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_1a.setText("TFTP Server");
						Label1_1a.setVisible(true);
					}
					{
						Label1_1.setName("Label1_1");
						Frame4.add(Label1_1, new CellConstraints("2, 16, 2, 1, right, center"));
						Label1_1.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_1.setText("Upload Filename");
						Label1_1.setVisible(true);
					}
					{
						Label1_0.setName("Label1_0");
						// Unlike the other row labels, this one uses fill/fill, so it stretches
						// over its whole cell and relies on right text alignment.
						Frame4.add(Label1_0, new CellConstraints("2, 5, 2, 1, fill, fill"));
						Label1_0.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_0.setText("Data Collection Enabled");
						Label1_0.setVisible(true);
					}
					{
						Label1_8.setName("Label1_8");
						Frame4.add(Label1_8, new CellConstraints("2, 28, 2, 1, right, center"));
						Label1_8.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_8.setText("Current Records");
						Label1_8.setVisible(true);
					}
					{
						Label1_7.setName("Label1_7");
						Frame4.add(Label1_7, new CellConstraints("2, 26, 2, 1, right, center"));
						Label1_7.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_7.setText("Minimum Duration");
						Label1_7.setVisible(true);
					}
					{
						Label1_6.setName("Label1_6");
						Frame4.add(Label1_6, new CellConstraints("2, 24, 2, 1, right, center"));
						Label1_6.setHorizontalAlignment(SwingConstants.RIGHT);
						Label1_6.setText("Current Duration");
						Label1_6.setVisible(true);
					}
					{
						tab_left.setName("tab_left");
						// The tab control spans columns 5 to 10 and rows 2 to 31, wrapping the
						// whole left half. It is added after every left-side control. In Swing a
						// later-added sibling is painted beneath earlier ones, so adding it
						// earlier would draw it over those controls.
						Frame4.add(tab_left, new CellConstraints("5, 2, 6, 30, fill, fill"));
						// Index 3 and the icon indexes refer to the four tabs added just above, so
						// those additions must run first. The same image is shared by tabs 0 and 3
						// only, leaving tabs 1 and 2 without an icon.
						tab_left.setSelectedIndex(3);
						ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
						tab_left.setIconAt(0, img);
						tab_left.setIconAt(3, img);
						tab_left.setVisible(true);
					}
					{
						pnl_RightVars.setName("pnl_RightVars");
						VbLabel.initSSPanel(pnl_RightVars);
						// This mirrors pnl_LeftVars at columns 13 to 16 of row 10. Its inner
						// layout adds a trailing gap column (five columns instead of four), while
						// the name labels stay in column 2 and the toggles in column 4.
						Frame4.add(pnl_RightVars, new CellConstraints("13, 10, 4, 1, fill, fill"));
						pnl_RightVars.setBackground(Color.lightGray);
						pnl_RightVars.setOuterBorder(8);
						pnl_RightVars.setVisible(true);
						{
							FormLayout pnl_RightVarsLayout = new FormLayout(
									new ColumnSpec[] {
											FormFactory.RELATED_GAP_COLSPEC,
											new ColumnSpec("max(40dlu;default):grow(1.0)"),
											FormFactory.RELATED_GAP_COLSPEC,
											new ColumnSpec("max(20dlu;default)"),
											FormFactory.RELATED_GAP_COLSPEC,},
											new RowSpec[] {
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,
													new RowSpec("default:grow(1.0)"),
													FormFactory.NARROW_LINE_GAP_ROWSPEC,});
							// The same row grouping as the left panel gives the five right-hand
							// slots one common height.
							pnl_RightVarsLayout.setRowGroups(new int[][] {new int[] {
									2,
									4,
									6,
									8,
									10,
							}});
							pnl_RightVars.setLayout(pnl_RightVarsLayout);
							{
								// Right slot n follows the left pattern: a cyan panel in column 4
								// of row 2n with a 17x17 toggle at (6,0) inside it.
								pnl_RightEnable_1.setName("pnl_RightEnable_1");
								VbLabel.initSSPanel(pnl_RightEnable_1);
								pnl_RightVars.add(pnl_RightEnable_1, new CellConstraints("4, 2, 1, 1, fill, fill"));
								pnl_RightEnable_1.setBackground(new Color(0x80ffff));
								pnl_RightEnable_1.setVisible(true);
								pnl_RightEnable_1.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_RightVarEnable1.setName("tog_RightVarEnable1");
									pnl_RightEnable_1.add(tog_RightVarEnable1);
									tog_RightVarEnable1.setLocation(6, 0);
									tog_RightVarEnable1.setSize(17, 17);
									tog_RightVarEnable1.setVisible(true);
								}
							}
							{
								pnl_RightEnable_2.setName("pnl_RightEnable_2");
								VbLabel.initSSPanel(pnl_RightEnable_2);
								pnl_RightVars.add(pnl_RightEnable_2, new CellConstraints("4, 4, 1, 1, fill, fill"));
								pnl_RightEnable_2.setBackground(new Color(0x80ffff));
								pnl_RightEnable_2.setVisible(true);
								pnl_RightEnable_2.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_RightVarEnable2.setName("tog_RightVarEnable2");
									pnl_RightEnable_2.add(tog_RightVarEnable2);
									tog_RightVarEnable2.setLocation(6, 0);
									tog_RightVarEnable2.setSize(17, 17);
									tog_RightVarEnable2.setVisible(true);
								}
							}
							{
								pnl_RightEnable_3.setName("pnl_RightEnable_3");
								VbLabel.initSSPanel(pnl_RightEnable_3);
								pnl_RightVars.add(pnl_RightEnable_3, new CellConstraints("4, 6, 1, 1, fill, fill"));
								pnl_RightEnable_3.setBackground(new Color(0x80ffff));
								pnl_RightEnable_3.setVisible(true);
								pnl_RightEnable_3.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_RightVarEnable3.setName("tog_RightVarEnable3");
									pnl_RightEnable_3.add(tog_RightVarEnable3);
									tog_RightVarEnable3.setLocation(6, 0);
									tog_RightVarEnable3.setSize(17, 17);
									tog_RightVarEnable3.setVisible(true);
								}
							}
							{
								pnl_RightEnable_4.setName("pnl_RightEnable_4");
								VbLabel.initSSPanel(pnl_RightEnable_4);
								pnl_RightVars.add(pnl_RightEnable_4, new CellConstraints("4, 8, 1, 1, fill, fill"));
								pnl_RightEnable_4.setBackground(new Color(0x80ffff));
								pnl_RightEnable_4.setVisible(true);
								pnl_RightEnable_4.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_RightVarEnable4.setName("tog_RightVarEnable4");
									pnl_RightEnable_4.add(tog_RightVarEnable4);
									tog_RightVarEnable4.setLocation(6, 0);
									tog_RightVarEnable4.setSize(17, 17);
									tog_RightVarEnable4.setVisible(true);
								}
							}
							{
								pnl_RightEnable_5.setName("pnl_RightEnable_5");
								VbLabel.initSSPanel(pnl_RightEnable_5);
								pnl_RightVars.add(pnl_RightEnable_5, new CellConstraints("4, 10, 1, 1, fill, fill"));
								pnl_RightEnable_5.setBackground(new Color(0x80ffff));
								pnl_RightEnable_5.setVisible(true);
								pnl_RightEnable_5.setFont(new Font("SansSerif", Font.PLAIN, 10));
								{
									tog_RightVarEnable5.setName("tog_RightVarEnable5");
									pnl_RightEnable_5.add(tog_RightVarEnable5);
									tog_RightVarEnable5.setLocation(6, 0);
									tog_RightVarEnable5.setSize(17, 17);
									tog_RightVarEnable5.setVisible(true);
								}
							}
							{
								// Right-side name labels are also added in the order 2, 3, 4, 5, 1
								// and placed by their own rows, each starting with "Label2".
								lbl_RightVarName2.setName("lbl_RightVarName2");
								pnl_RightVars.add(lbl_RightVarName2, new CellConstraints("2, 4, 1, 1, fill, fill"));
								lbl_RightVarName2.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_RightVarName2.setText("Label2");
								lbl_RightVarName2.setVisible(true);
							}
							{
								lbl_RightVarName3.setName("lbl_RightVarName3");
								pnl_RightVars.add(lbl_RightVarName3, new CellConstraints("2, 6, 1, 1, fill, fill"));
								lbl_RightVarName3.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_RightVarName3.setText("Label2");
								lbl_RightVarName3.setVisible(true);
							}
							{
								lbl_RightVarName4.setName("lbl_RightVarName4");
								pnl_RightVars.add(lbl_RightVarName4, new CellConstraints("2, 8, 1, 1, fill, fill"));
								lbl_RightVarName4.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_RightVarName4.setText("Label2");
								lbl_RightVarName4.setVisible(true);
							}
							{
								lbl_RightVarName5.setName("lbl_RightVarName5");
								pnl_RightVars.add(lbl_RightVarName5, new CellConstraints("2, 10, 1, 1, fill, fill"));
								lbl_RightVarName5.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_RightVarName5.setText("Label2");
								lbl_RightVarName5.setVisible(true);
							}
							{
								lbl_RightVarName1.setName("lbl_RightVarName1");
								pnl_RightVars.add(lbl_RightVarName1, new CellConstraints("2, 2, 1, 1, fill, fill"));
								lbl_RightVarName1.setHorizontalAlignment(SwingConstants.RIGHT);
								lbl_RightVarName1.setText("Label2");
								lbl_RightVarName1.setVisible(true);
							}
						}
					}
					{
						txt_RightUploadInterval.setName("txt_RightUploadInterval");
						Frame4.add(txt_RightUploadInterval, new CellConstraints("13, 18, 2, 1, fill, center"));
						txt_RightUploadInterval.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_RightUploadInterval.setBackground(new Color(0x80ffff));
						// Right-side tab numbers run from 45 to 55, compared with 17 to 27 on the
						// left. Within row 18 and row 16 the order runs backwards from the left:
						// upload interval 55, filename 54, unit combo 53.
						txt_RightUploadInterval.setTabOrder(55);
						txt_RightUploadInterval.setVisible(true);
						txt_RightUploadInterval.setText("");
					}
					{
						txt_RightFilename.setName("txt_RightFilename");
						Frame4.add(txt_RightFilename, new CellConstraints("13, 16, 4, 1, fill, fill"));
						txt_RightFilename.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_RightFilename.setBackground(new Color(0x80ffff));
						txt_RightFilename.setTabOrder(54);
						txt_RightFilename.setVisible(true);
						txt_RightFilename.setText("");
					}
					{
						cmb_RightUplUnit.setName("cmb_RightUplUnit");
						cmb_RightUplUnit.removeAllItems();
						Frame4.add(cmb_RightUplUnit, new CellConstraints("15, 18, 2, 1, fill, fill"));
						cmb_RightUplUnit.setTabOrder(53);
						cmb_RightUplUnit.setText("Sec");
						cmb_RightUplUnit.setVisible(true);
					}
					{
						SSPanel1_8.setName("SSPanel1_8");
						VbLabel.initSSPanel(SSPanel1_8);
						// These separators repeat the left-side separator panels at columns 13 to
						// 16 of rows 12 and 22.
						Frame4.add(SSPanel1_8, new CellConstraints("13, 12, 4, 1, fill, fill"));
						SSPanel1_8.setBackground(Color.lightGray);
						SSPanel1_8.setOuterBorder(8);
						SSPanel1_8.setVisible(true);
						SSPanel1_8.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						SSPanel1_9.setName("SSPanel1_9");
						VbLabel.initSSPanel(SSPanel1_9);
						Frame4.add(SSPanel1_9, new CellConstraints("13, 22, 4, 1, fill, fill"));
						SSPanel1_9.setBackground(Color.lightGray);
						SSPanel1_9.setOuterBorder(8);
						SSPanel1_9.setVisible(true);
						SSPanel1_9.setFont(new Font("SansSerif", Font.PLAIN, 10));
					}
					{
						lbl_RightMinRecords.setName("lbl_RightMinRecords");
						// The right counters mirror the left ones in rows 24 to 30, but their
						// vertical alignments are not identical to the left set: records and
						// duration are centred here, while the left ones sit at the bottom.
						Frame4.add(lbl_RightMinRecords, new CellConstraints("13, 30, 4, 1, fill, center"));
						lbl_RightMinRecords.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_RightMinRecords.setBackground(new Color(0xc0ffff));
						lbl_RightMinRecords.setOutlined(true);
						lbl_RightMinRecords.setText("0");
						lbl_RightMinRecords.setVisible(true);
					}
					{
						lbl_RightRecords.setName("lbl_RightRecords");
						Frame4.add(lbl_RightRecords, new CellConstraints("13, 28, 4, 1, fill, center"));
						lbl_RightRecords.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_RightRecords.setBackground(new Color(0xc0ffff));
						lbl_RightRecords.setOutlined(true);
						lbl_RightRecords.setText("0");
						lbl_RightRecords.setVisible(true);
					}
					{
						lbl_RightMinDuration.setName("lbl_RightMinDuration");
						Frame4.add(lbl_RightMinDuration, new CellConstraints("13, 26, 4, 1, fill, bottom"));
						lbl_RightMinDuration.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_RightMinDuration.setBackground(new Color(0xc0ffff));
						lbl_RightMinDuration.setOutlined(true);
						lbl_RightMinDuration.setText("0");
						lbl_RightMinDuration.setVisible(true);
					}
					{
						lbl_RightDuration.setName("lbl_RightDuration");
						Frame4.add(lbl_RightDuration, new CellConstraints("13, 24, 4, 1, fill, center"));
						lbl_RightDuration.setHorizontalAlignment(SwingConstants.RIGHT);
						lbl_RightDuration.setBackground(new Color(0xc0ffff));
						lbl_RightDuration.setOutlined(true);
						lbl_RightDuration.setText("0");
						lbl_RightDuration.setVisible(true);
					}
					{
						txt_RightInterval.setName("txt_RightInterval");
						Frame4.add(txt_RightInterval, new CellConstraints("13, 7, 2, 1, fill, center"));
						txt_RightInterval.setHorizontalAlignment(SwingConstants.RIGHT);
						txt_RightInterval.setBackground(new Color(0x80ffff));
						txt_RightInterval.setTabOrder(49);
						txt_RightInterval.setVisible(true);
						txt_RightInterval.setText("");
					}
					{
						cmb_RightIntUnit.setName("cmb_RightIntUnit");
						cmb_RightIntUnit.removeAllItems();
						Frame4.add(cmb_RightIntUnit, new CellConstraints("15, 7, 2, 1, fill, fill"));
						cmb_RightIntUnit.setTabOrder(48);
						cmb_RightIntUnit.setText("Sec");
						cmb_RightIntUnit.setVisible(true);
					}
					{
						pnl_RightEnable_0.setName("pnl_RightEnable_0");
						VbLabel.initSSPanel(pnl_RightEnable_0);
						// This mirrors the left enable panel in the right half's 31px toggle
						// column, row 5.
						Frame4.add(pnl_RightEnable_0, new CellConstraints("13, 5, fill, fill"));
						pnl_RightEnable_0.setBackground(new Color(0x80ffff));
						pnl_RightEnable_0.setVisible(true);
						pnl_RightEnable_0.setFont(new Font("SansSerif", Font.PLAIN, 10));
						{
							tog_RightEnable.setName("tog_RightEnable");
							pnl_RightEnable_0.add(tog_RightEnable);
							tog_RightEnable.setLocation(6, 0);
							tog_RightEnable.setSize(17, 17);
							tog_RightEnable.setVisible(true);
						}
					}
					{
						txt_RightRadioName.setName("txt_RightRadioName");
						// The right radio name box mirrors the left one in columns 13 to 16 of row
						// 3, with tab number 45.
						Frame4.add(txt_RightRadioName, new CellConstraints("13, 3, 4, 1, fill, bottom"));
						txt_RightRadioName.setTabOrder(45);
						txt_RightRadioName.setText("Text1");
						txt_RightRadioName.setVisible(true);
						txt_RightRadioName.setBorder(new EmptyBorder(0, 0, 0, 0));
					}
					{
						// There are four empty right-hand pages with null layout; as on the left,
						// the right-side controls belong to Frame4, not to these pages.
						tab_right_Tab0.setName("tab_right_Tab0");
						tab_right.addTab("Tab 0", tab_right_Tab0);
						tab_right_Tab0.setLayout(null);
					}
					{
						tab_right_Tab1.setName("tab_right_Tab1");
						tab_right.addTab("Tab 1", tab_right_Tab1);
						tab_right_Tab1.setLayout(null);
					}
					{
						tab_right_Tab2.setName("tab_right_Tab2");
						tab_right.addTab("Tab 2", tab_right_Tab2);
						tab_right_Tab2.setLayout(null);
					}
					{
						tab_right_Tab3.setName("tab_right_Tab3");
						tab_right.addTab("Tab 3", tab_right_Tab3);
						tab_right_Tab3.setLayout(null);
					}
					{
						tab_right.setName("tab_right");
						// This control is added after every right-side control, including the
						// set/clear and upload panels placed earlier. It is therefore painted
						// beneath all of them, covering columns 12 to 17 and rows 2 to 31.
						Frame4.add(tab_right, new CellConstraints("12, 2, 6, 30, fill, fill"));
						tab_right.setSelectedIndex(3);
						ImageIcon img = new ImageIcon(EM_Support.getImagesFolder() + "empty_image.png");
						tab_right.setIconAt(0, img);
						tab_right.setIconAt(3, img);
						tab_right.setVisible(true);
					}
				}
			}

		} catch (Exception _e_) {
			// Any exception from the steps above ends up here, tagged with the text
			// "frm_PerfHistConfig", and initLayout continues to pack instead of propagating it.
			Err.set(_e_, "frm_PerfHistConfig");
		}

		// Pack sizes the internal frame from the preferred sizes produced by all the dlu and pixel
		// specs above. It runs even after a caught exception, so a partly built form still gets a
		// size.
		getInternalFrame().pack();
	}

	/**
	 * The set/clear-all panels are private, while their buttons are public, so outside code can
	 * reach the buttons but not the containers.
	 */
	private JPanel pnl_LeftSetClear = new JPanel();
	private JPanel pnl_RightSetClear = new JPanel();
	public CommandButton btn_LeftSetAll = new CommandButton();
	public CommandButton btn_LeftClearAll = new CommandButton();
	public CommandButton btn_RightSetAll = new CommandButton();
	public CommandButton btn_RightClearAll = new CommandButton();
	public VbLabel pnl_RightEnable_2 = new VbLabel();
	public VbLabel pnl_LeftEnable_1 = new VbLabel();
	public CommandButton tog_RightVarEnable5 = new CommandButton();
	/**
	 * This is built with argument 2, and initLayout fills image slots 0 and 1 with their "True"
	 * and "False" keys.
	 */
	public ImageList imglst_EnableBtn = new ImageList(2);
	public VbLabel pnl_LeftEnable_0 = new VbLabel();
	public VbLabel pnl_RightEnable_1 = new VbLabel();
	public TextBox txt_LeftUploadInterval = new TextBox();
	public VbLabel pnl_RightEnable_0 = new VbLabel();
	public VbLabel lbl_RightMinRecords = new VbLabel();
	public VbLabel pnl_LeftVars = new VbLabel();
	public VbPanel tab_left_Tab0 = new VbPanel();
	public VbLabel Label1_13 = new VbLabel();
	public ScrollBar scr_VarEnable = new ScrollBar(1);
	public VbPanel tab_left_Tab1 = new VbPanel();
	public TextBox txt_LeftRadioName = new TextBox();
	public VbLabel lbl_LeftVarName1 = new VbLabel();
	public VbLabel Label1_8 = new VbLabel();
	public VbLabel Label1_12 = new VbLabel();
	public VbLabel SSPanel1_9 = new VbLabel();
	public VbPanel tab_left_Tab2 = new VbPanel();
	public VbPanel tab_right_Tab0 = new VbPanel();
	public ComboBox cmb_LeftUplUnit = new ComboBox();
	public VbLabel lbl_LeftVarName2 = new VbLabel();
	public VbLabel Label1_7 = new VbLabel();
	public VbLabel Label1_11 = new VbLabel();
	public VbLabel SSPanel1_8 = new VbLabel();
	public VbPanel tab_left_Tab3 = new VbPanel();
	public VbPanel tab_right_Tab1 = new VbPanel();
	public VbLabel lbl_RightMinDuration = new VbLabel();
	public TextBox txt_RightUploadInterval = new TextBox();
	public VbLabel lbl_LeftVarName3 = new VbLabel();
	public VbLabel Label1_6 = new VbLabel();
	public VbPanel tab_right_Tab2 = new VbPanel();
	public ComboBox cmb_LeftIntUnit = new ComboBox();
	public VbLabel lbl_LeftDuration = new VbLabel();
	public TextBox txt_RightInterval = new TextBox();
	public VbLabel lbl_LeftVarName4 = new VbLabel();
	/**
	 * Frame4 is the parent of nearly every settings control and of both tab controls; only the
	 * image list and the button strip sit outside it.
	 */
	public TitledPanel Frame4 = new TitledPanel();
	public VbLabel SSPanel1_6 = new VbLabel();
	public VbPanel tab_right_Tab3 = new VbPanel();
	public VbLabel lbl_LeftMinRecords = new VbLabel();
	public TextBox txt_RightFilename = new TextBox();
	public VbLabel lbl_LeftVarName5 = new VbLabel();
	public CommandButton tog_LeftVarEnable1 = new CommandButton();
	public CommandButton cmdCancel = new CommandButton();
	public VbLabel SSPanel1_5 = new VbLabel();
	public VbLabel lbl_LeftRecords = new VbLabel();
	public CommandButton tog_LeftVarEnable2 = new CommandButton();
	/**
	 * This timer is placed in btnPanel as a component, so it takes a cell of the button grid
	 * alongside Apply, OK and Cancel.
	 */
	public VbTimer tmrFlashRate = new VbTimer("Layout_PerfHistConfig");
	public CommandButton cmdApply = new CommandButton();
	public CommandButton tog_LeftVarEnable3 = new CommandButton();
	public VbLabel Label1_2 = new VbLabel();
	public VbLabel SSPanel1_3 = new VbLabel();
	public TabControl tab_left = new TabControl();
	public TextBox txt_LeftInterval = new TextBox();
	public TextBox txt_RightRadioName = new TextBox();
	public CommandButton tog_RightEnable = new CommandButton();
	public VbLabel lbl_RightVarName1 = new VbLabel();
	public CommandButton tog_LeftVarEnable4 = new CommandButton();
	public VbLabel Label1_1 = new VbLabel();
	public VbLabel Label1_1a = new VbLabel();
	public VbLabel SSPanel1_2 = new VbLabel();
	public CommandButton tog_LeftEnable = new CommandButton();
	public VbLabel lbl_LeftMinDuration = new VbLabel();
	public TextBox txt_LeftFilename = new TextBox();
	public TextBox txt_LeftTftpServer = new TextBox();
	public TextBox txt_RightTftpServer = new TextBox();
	public VbLabel lbl_RightVarName2 = new VbLabel();
	public CommandButton tog_LeftVarEnable5 = new CommandButton();
	public VbLabel Label1_0 = new VbLabel();
	public VbLabel pnl_LeftEnable_5 = new VbLabel();
	public VbLabel lbl_RightDuration = new VbLabel();
	public VbLabel lbl_RightVarName3 = new VbLabel();
	public CommandButton tog_RightVarEnable1 = new CommandButton();
	public VbLabel pnl_RightEnable_5 = new VbLabel();
	public VbLabel pnl_LeftEnable_4 = new VbLabel();
	public TabControl tab_right = new TabControl();
	public ComboBox cmb_RightUplUnit = new ComboBox();
	public VbLabel lbl_RightVarName4 = new VbLabel();
	public CommandButton tog_RightVarEnable2 = new CommandButton();
	public VbLabel pnl_RightEnable_4 = new VbLabel();
	public VbLabel pnl_LeftEnable_3 = new VbLabel();
	public VbLabel lbl_RightRecords = new VbLabel();
	public VbLabel lbl_RightVarName5 = new VbLabel();
	public CommandButton tog_RightVarEnable3 = new CommandButton();
	public VbLabel pnl_RightVars = new VbLabel();
	public VbLabel pnl_RightEnable_3 = new VbLabel();
	public VbLabel pnl_LeftEnable_2 = new VbLabel();
	public ComboBox cmb_RightIntUnit = new ComboBox();
	public CommandButton tog_RightVarEnable4 = new CommandButton();
	public CommandButton cmdOk = new CommandButton();
	/**
	 * The button strip is public, unlike the set/clear panels, and it receives its GridLayout only
	 * inside initLayout.
	 */
	public JPanel btnPanel = new JPanel();
	/**
	 * These four buttons and two panels have no initializer. They stay null until the matching
	 * getter runs, which initLayout triggers through getPnl_LeftClearUpload and
	 * getPnl_RightClearUpload.
	 */
	public CommandButton btn_RightManualUpload;
	public CommandButton btn_RightClearHistory;
	private JPanel pnl_RightClearUpload;
	public CommandButton btn_LeftManualUpload;
	public CommandButton btn_LeftClearHistory;
	private JPanel pnl_LeftClearUpload;

	/**
	 * Lazily builds the left upload panel. The first call creates a right-aligned flow panel with
	 * no vertical gap and adds Clear History, then Manual Upload, and later calls return the
	 * cached panel. Repeated calls never create a second set of buttons, but each call returns the
	 * one panel already placed in Frame4.
	 */
	protected JPanel getPnl_LeftClearUpload() {
		if (pnl_LeftClearUpload == null) {
			pnl_LeftClearUpload = new JPanel();
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setVgap(0);
			flowLayout.setAlignment(FlowLayout.RIGHT);
			pnl_LeftClearUpload.setLayout(flowLayout);
			// A null constraint is passed, which FlowLayout does not use. The two adds fix the
			// left-to-right order as Clear History, then Manual Upload.
			pnl_LeftClearUpload.add(getBtn_LeftClearHistory(), null);
			pnl_LeftClearUpload.add(getBtn_LeftManualUpload(), null);
		}
		return pnl_LeftClearUpload;
	}
	/**
	 * This creates the button once, with small side margins, and caches it in the public field
	 * that the panel getter relies on.
	 */
	protected CommandButton getBtn_LeftClearHistory() {
		if (btn_LeftClearHistory == null) {
			btn_LeftClearHistory = new CommandButton();
			btn_LeftClearHistory.setMargin(new Insets(0, 2, 0, 2));
			btn_LeftClearHistory.setText("Clear History");
		}
		return btn_LeftClearHistory;
	}
	protected CommandButton getBtn_LeftManualUpload() {
		if (btn_LeftManualUpload == null) {
			btn_LeftManualUpload = new CommandButton();
			btn_LeftManualUpload.setMargin(new Insets(0, 2, 0, 2));
			btn_LeftManualUpload.setText("Manual Upload");
		}
		return btn_LeftManualUpload;
	}
	/**
	 * This is the right-hand counterpart of getPnl_LeftClearUpload, with the same caching, flow
	 * settings and button order.
	 */
	protected JPanel getPnl_RightClearUpload() {
		if (pnl_RightClearUpload == null) {
			pnl_RightClearUpload = new JPanel();
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setVgap(0);
			flowLayout1.setAlignment(FlowLayout.RIGHT);
			pnl_RightClearUpload.setLayout(flowLayout1);
			pnl_RightClearUpload.add(getBtn_RightClearHistory(), null);
			pnl_RightClearUpload.add(getBtn_RightManualUpload(), null);
		}
		return pnl_RightClearUpload;
	}
	protected CommandButton getBtn_RightClearHistory() {
		if (btn_RightClearHistory == null) {
			btn_RightClearHistory = new CommandButton();
			btn_RightClearHistory.setMargin(new Insets(0, 2, 0, 2));
			btn_RightClearHistory.setText("Clear History");
		}
		return btn_RightClearHistory;
	}
	/**
	 * This matches the left Manual Upload getter except that an empty tooltip string is set before
	 * the margin and text.
	 */
	protected CommandButton getBtn_RightManualUpload() {
		if (btn_RightManualUpload == null) {
			btn_RightManualUpload = new CommandButton();
			btn_RightManualUpload.setToolTipText("");
			btn_RightManualUpload.setMargin(new Insets(0, 2, 0, 2));
			btn_RightManualUpload.setText("Manual Upload");
		}
		return btn_RightManualUpload;
	}
}
