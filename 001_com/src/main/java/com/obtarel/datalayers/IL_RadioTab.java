/*
 * Keeps a tab control of up to four radio tabs in step with radio selection: a tab change is
 * mapped from its 1-based tab index to a radio index, moves the shared read-only name label to
 * that radio's text box, activates every registered IL_Selector with the radio index, and fires
 * event 63 with the new and previous radio. A mate IL_RadioTab gets the newly selected tab
 * disabled and the previous one re-enabled. Protect mode changes (event 94) and radio type changes
 * (event 102) run adjust_control, which removes or restores tabs for a 2-tab or 4-tab layout,
 * retitles them and places the label. Bind must run before any selection, and Unbind detaches
 * listeners and clears state.
 */
package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;

import evvatix.util.Err;
import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.EventListenerList;
import evvatix.vb.TabControl;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IL_RadioTab implements ChangeListener, UserEventListener
{
	/**
	 * Tab control being driven; its setter moves the ChangeListener registration, so only the
	 * current control reaches stateChanged.
	 */
	private TabControl my_vb_control = null;
	private VbCollection my_collection = null;
	/**
	 * Its boolean value selects the protected mapping and layout; the setter moves the user-event
	 * registration so event 94 arrives here.
	 */
	private PL_Element my_protect_mode = null;
	/**
	 * Kept in step with this control: the tab selected here is disabled there, and the tab just
	 * left is re-enabled there.
	 */
	private IL_RadioTab my_mate = null;
	/**
	 * Bind fills slots 1 to 4 with one read-only text box per radio, and only when a label is
	 * given.
	 */
	private IL_TextBox[] my_radio_name = (IL_TextBox[]) VB.initArray(new IL_TextBox[5], IL_TextBox.class);
	/**
	 * The value 4 puts the label at the top right of the tab rows; any other value puts it under
	 * them.
	 */
	private int my_radio_name_loc = 0;
	private TextBoxCtrl my_radio_name_label = null;

	public IL_RadioTab()
	{
		my_collection = new VbCollection();
		setmy_protect_mode(EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0));

		// isExternallyDisabled is declared further down, but field initializers run before the
		// constructor body, so the array already exists here.
		for (int i = 1; i <= 4; i++)
			isExternallyDisabled[i] = false;

		// Radio type changes arrive as event 102 and trigger a relayout in userEvent.
		EM_Global.EM_RadioTypeData.addUserEventListener(this);
	}

	public void Bind(TabControl tab_ctl, TextBoxCtrl radio_name_label, int radio_name_loc)
	{
		IL_TextBox cur_control = null;
		int i = 0;
		setmy_vb_control(tab_ctl);
		my_radio_name_loc = radio_name_loc;
		my_radio_name_label = radio_name_label;

		// selectRadioTab makes the same null check before touching these boxes, so skipping them
		// here is consistent.
		if (radio_name_label != (TextBoxCtrl) null)
		{
			for (i = 1; i <= 4; i++)
			{
				my_radio_name[i] = new IL_TextBox();
				cur_control = my_radio_name[i];
				cur_control.setIsReadOnly(true);
				my_radio_name[i].Bind("TabRadioName", (IL_Form) null, (TextBoxCtrl) null, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(i, 0, 0));
			}
		}

		// Runs last, so the layout can use the control and label just stored.
		adjust_control();

	}

	public void BindMate(IL_RadioTab mate_tab)
	{
		my_mate = mate_tab;
		// Claims the currently selected tab on the mate right away, converting the 0-based index
		// to 1-based.
		if (my_mate != (IL_RadioTab) null && getmy_vb_control() != (TabControl) null)
			my_mate.DisableRadioTab(getmy_vb_control().getSelectedIndex() + 1);

	}

	public void BindSelector(IL_Selector Selector, String Name)
	{

		// The remove throws when no selector has this name; ignoring it makes the add below
		// replace any earlier selector or insert a new one.
		try
		{
			my_collection.remove(Name);
		}
		catch (Exception ignore)
		{
		}

		my_collection.add(Selector, Name);

	}

	public void Unbind()
	{
		int i = 0;

		for (i = 1; i <= 4; i++)
			my_radio_name[i].UnbindForm();

		my_radio_name = null;
		my_radio_name_label = (TextBoxCtrl) null;
		removeUserEventListener(this);

		// Removing from the end keeps the remaining 1-based indices valid.
		for (i = my_collection.getCount(); i >= 1; i--)
			my_collection.remove(i);

		my_collection = null;
		my_mate = (IL_RadioTab) null;
		setmy_vb_control((TabControl) null);
		setmy_protect_mode((PL_Element) null);
		EM_Global.EM_RadioTypeData.removeUserEventListener(this);
	}

	private boolean[] isExternallyDisabled = new boolean[5];

	public void DisableRadioTab(int tabIdxP1)
	{
		// When unprotected the static mapping returns the tab index unchanged, so only tabs 1 and
		// 2 are ever disabled; tab 3 is left alone.
		boolean isProtected = getmy_protect_mode().getValue().toBoolean();
		int radio = tabIdxP12Radio(tabIdxP1, isProtected);
		if ((isProtected || radio == 1 || radio == 2) && tabIdxP1 > 0 && tabIdxP1 <= 4 && getmy_vb_control() != (TabControl) null)
			getmy_vb_control().setEnabledAt(tabIdxP1 - 1, false);
	}

	public void EnableRadioTab(int tabIdxP1)
	{
		boolean isProtected = getmy_protect_mode().getValue().toBoolean();
		int radio = tabIdxP12Radio(tabIdxP1, isProtected);
		// Uses the same conditions as DisableRadioTab, and also skips tabs that setRadioTabEnabled
		// marked as externally disabled.
		if ((isProtected || radio == 1 || radio == 2) && tabIdxP1 > 0 && tabIdxP1 <= 4 && getmy_vb_control() != (TabControl) null && !isExternallyDisabled[tabIdxP1])
			getmy_vb_control().setEnabledAt(tabIdxP1 - 1, true);
	}

	/**
	 * All tables are indexed by a 1-based index, with slot 0 mapping to 0.
	 */
	final static private int[]	tabIdxP12Radio				= { 0, 1, 2, 3, 4 };
	/**
	 * HE radio: tab 1 gives radio 1 and tab 2 gives radio 3, while tabs 3 and 4 give 0.
	 */
	final static private int[]	tabIdxP12RadioHE			= { 0, 1, 3, 0, 0 };
	final static private int[]	radio2TabIdxP1				= { 0, 1, 2, 3, 4 };
	/**
	 * HE radio: radio 1 gives tab 1 and radio 3 gives tab 2.
	 */
	final static private int[]	radio2TabIdxP1HE			= { 0, 1, 0, 2, 0 };

	/**
	 * Maps back and forth from displayed tab index to Radio index which is the index of the current radioTypeConfig.
	 */

	private int tabIdxP12Radio(int tabIdxP1)
	{
		// Decides by the current tab count rather than the protect mode: with four tabs the
		// identity table applies.
		if (getmy_vb_control().getTabCount() == 4)
			return tabIdxP12Radio[tabIdxP1];

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		if (isHERadio)
		{
			return tabIdxP12RadioHE[tabIdxP1];
		} // CE 2-way TAM. Map tab to short or long range

		return tabIdxP1;
	}  // not protected 2-way TAM, already mapped

	/**
	 * Maps back and forth from radio index which is the index of the current radioTypeConfig to the selected tab index. descent of tabIdxP12Radio
	 */
	private int radio2TabIdxP1(int radioIdx)
	{
		if (getmy_vb_control().getTabCount() == 4)
			return radio2TabIdxP1[radioIdx];

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		if (isHERadio)
		{
			// Radio 1 maps to tab 1; any other radio index reads slot 3 and maps to tab 2.
			return radio2TabIdxP1HE[radioIdx == 1 ? 1 : 3];
		} // CE 2-way TAM. Map tab to short or long range

		return radioIdx;
	}// not protected 2-way TAM, already mapped

	/**
	 * Convert to and from displayed tab index to the radio index of radioTypeConfig.
	 */
	public static int tabIdxP12Radio(int tabIdxP1, boolean isProtected)
	{
		if (isProtected)
		{
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
			{
				return tabIdxP12RadioHE[tabIdxP1];
			} // CE 2-way TAM. Map tab to short or long range
			return tabIdxP12Radio[tabIdxP1];
		}// 4-way TAM protected mode
		return tabIdxP1;
	} // not protected 2-way TAM, already mapped

	/**
	 * Convert from receivedIdx to displayed tab index.
	 */
	public static int radio2TabIdxP1(int radioIdx, boolean isProtected)
	{
		if (isProtected)
		{
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			if (isHERadio)
			{
				return radio2TabIdxP1HE[radioIdx == 1 ? 1 : 3];
			}// CE 2-way TAM. Map tab to short or long range

			return radio2TabIdxP1[radioIdx];
		}  // 4-way TAM protected mode
		return radioIdx;
	}// not protected 2-way TAM, already mapped

	public void SelectRadio(int radioIdx)
	{
		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		if (getmy_vb_control() == null)
		{
			int mappedTabIndex;
			if (isHERadio)
			{
				mappedTabIndex = radio2TabIdxP1HE[radioIdx == 1 ? 1 : 3];
			} // CE 2-way TAM. Map tab to short or long range
			else
			{
				mappedTabIndex = radio2TabIdxP1[radioIdx];
			}  // not protected 2-way TAM, already mapped

			// Radios 1 and 2 pass through unchanged; for example, an HE radio 3 maps to tab 2.
			selectRadioTab(radioIdx > 2 ? mappedTabIndex : radioIdx, 0);
		}
		else
		{
			// The tab selected now is passed as the previous tab, converted to 1-based.
			selectRadioTab(radio2TabIdxP1(radioIdx), getmy_vb_control().getSelectedIndex() + 1);
		}
	}

	private void selectRadioTab(int curTabIdxP1, int prevTabIdxP1)
	{
		boolean doit = false;
		IL_Selector Selector = null;

		if (curTabIdxP1 > 0 && curTabIdxP1 <= 4)
		{
			if (getmy_vb_control() != (TabControl) null)
			{
				doit = true;
				if (getmy_vb_control() != (TabControl) null)
					doit = getmy_vb_control().isEnabledAt(curTabIdxP1 - 1);

				if (doit)
				{
					if (my_mate != (IL_RadioTab) null)
						my_mate.EnableRadioTab(prevTabIdxP1);

					// Setting the index fires stateChanged, which re-enters selectRadioTab through
					// my_vb_control_Click; the check skips this when the tab is already selected,
					// as after a user click.
					if (getmy_vb_control() != (TabControl) null && getmy_vb_control().getSelectedIndex() != curTabIdxP1 - 1)
						getmy_vb_control().setSelectedIndex(curTabIdxP1 - 1);

					if (my_radio_name_label != (TextBoxCtrl) null)
					{
						my_radio_name[tabIdxP12Radio(prevTabIdxP1)].BindVbControl((TextBoxCtrl) null);
						my_radio_name[tabIdxP12Radio(curTabIdxP1)].BindVbControl(my_radio_name_label);
					}

					for (int nselector = 1; nselector <= my_collection.getCount(); nselector++)
					{
						Selector = (IL_Selector) my_collection.getItem(nselector).toObject();
						// Selectors receive the radio index, not the tab index.
						Selector.Activate(tabIdxP12Radio(curTabIdxP1));
					}

					if (my_mate != (IL_RadioTab) null)
						my_mate.DisableRadioTab(curTabIdxP1);

					// Arg1 carries the new radio index and arg2 the previous one.
					fireUserEvent(63, new Variant(tabIdxP12Radio(curTabIdxP1)), new Variant(tabIdxP12Radio(prevTabIdxP1)), null);
				}
			}
		}
	}

	public IL_Selector getItem(Variant vntIndexKey)
	{
		IL_Selector Item = null;
		Item = ((IL_Selector) my_collection.getItem(vntIndexKey).toObject());
		return Item;
	}

	public void setRadioTabEnabled(int radioIdx, boolean isEnabled)
	{
		int tabIdxP1 = radio2TabIdxP1(radioIdx);
		isExternallyDisabled[tabIdxP1] = !isEnabled;
		// A tab is enabled only when the mate is not showing it; otherwise control falls through
		// to the disabling branch.
		if (isEnabled && my_mate.getmy_vb_control().getSelectedIndex() != tabIdxP1 - 1)
		{
			EnableRadioTab(tabIdxP1);
		}
		else
		{
			// handle case of selected tab being externally disabled
			if (getmy_vb_control().getSelectedIndex() == tabIdxP1 - 1)
			{
				// If the disabled tab is selected here, another selectable tab is chosen before
				// disabling it.
				int my_mate_selectedIdx = my_mate.getmy_vb_control().getSelectedIndex();
				// find a tab to replace it: not the one being disabled, not the omitted CE SmartView tab, not a Distal non-OP tab; not already selected
				for (int radio = 0; radio < 4; radio++)
				{
					boolean isProtected = getmy_protect_mode().getValue().toBoolean();
					// Loops over radios 1 to 4; when unprotected, the condition below accepts only
					// radios 1 and 2.
					int newTabIdx = radio2TabIdxP1(radio + 1, isProtected) - 1;
					if ((isProtected || radio == 0 || radio == 1) && newTabIdx != tabIdxP1 - 1 && !isExternallyDisabled[newTabIdx + 1] && getmy_vb_control().getComponentAt(newTabIdx).isEnabled() && my_mate_selectedIdx != newTabIdx)
					{
						selectRadioTab(newTabIdx + 1, tabIdxP1);
						break;
					}
				}
			}
			// Always runs in this branch, after any replacement selection.
			DisableRadioTab(tabIdxP1);
		}
	}

	private void my_protect_mode_Change(PL_Element this_element)
	{
		adjust_control();
		// Passes the protect mode change on to this object's own listeners as event 94.
		fireUserEvent(94, null, null, null);
	}

	private void my_vb_control_Click(int PreviousTab)
	{
		int selTab = getmy_vb_control().getSelectedIndex();
		// currentTab holds the last 0-based selection, so the previous tab is reported correctly.
		selectRadioTab(selTab + 1, currentTab + 1);
		currentTab = selTab;
	}

	private int currentTab = 0;

	/**
	 * Components of removed tabs are kept here so the 4-tab layout can reinsert them.
	 */
	private Component NEBComponent = null;
	private Component FEBComponent = null;
	private Component FEAComponent = null;
	private void adjust_control()
	{
		int row = 0;
		int tab_height = 0;
		int tab_bottom = 0;
		int tab_right = 0;
		int num_tabs = 0;
		int num_rows = 0;
		boolean isProtected = false;

		if (getmy_vb_control() == (TabControl) null)
			return;

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();

		isProtected = getmy_protect_mode().getValue().toBoolean();

		int tabsPerRow = getmy_vb_control().getTabCount() / getmy_vb_control().getTabRunCount();
		row = (int) Math.rint(Math.floor(getmy_vb_control().getSelectedIndex() / tabsPerRow));
		tab_height = 25;
		// Unprotected, non-HE radio: only radios 1 and 2 get tabs, titled from row 1 of
		// EM_RadioName.
		if (!isProtected && !isHERadio) // radios 1 and 2
		{
			num_tabs = 2;
			num_rows = 1;
			if (getmy_vb_control().getTabCount() > 2)
			{
				removeSecondaryRadioTabs();
				getmy_vb_control().setTitleAt(radio2TabIdxP1(1) - 1, EM_Global.EM_RadioName[1][1]);
				getmy_vb_control().setTitleAt(radio2TabIdxP1(2) - 1, EM_Global.EM_RadioName[1][2]);
				getmy_vb_control().setSelectedIndex(0);
			}
		}
		else
		{
			int protectMode = 2;
			// HE radio uses row 7 and keeps the original tabs 1 and 3.
			if (isHERadio)
			{
				protectMode = 7;
				num_tabs = 2;
				num_rows = 1;
				if (getmy_vb_control().getTabCount() > 2)
				{
					removeFarEndRadioTabs();
				}
				getmy_vb_control().setTitleAt(radio2TabIdxP1(1) - 1, EM_Global.EM_RadioName[protectMode][1]);
				getmy_vb_control().setTitleAt(radio2TabIdxP1(3) - 1, EM_Global.EM_RadioName[protectMode][3]);
			}
			else
			{
				num_tabs = 4;
				num_rows = 2;
				// Restores the original order. After removeFarEndRadioTabs, [t0,t2] becomes
				// [t0,FEA,t2,FEB]; after removeSecondaryRadioTabs, [t0,t1] becomes
				// [t0,t1,NEB,FEB].
				if (getmy_vb_control().getTabCount() == 2)
				{
					if (FEAComponent != null)
						getmy_vb_control().insertTab("", null, FEAComponent, null, 1);
					if (NEBComponent != null)
						getmy_vb_control().addTab("", NEBComponent);
					getmy_vb_control().addTab("", FEBComponent);
				}

				for (int radio = 1; radio <= num_tabs; radio++)
				{
					getmy_vb_control().setTitleAt(radio2TabIdxP1(radio) - 1, EM_Global.EM_RadioName[protectMode][radio]);
				}
			}
		}

		if (my_radio_name_label != (TextBoxCtrl) null)
		{
			if (my_radio_name_loc == 4)
			{
				// Right-aligned, moved left 180 per extra row; with two rows, x is the control's
				// right edge minus 180 minus the label width, and y is 25 below the top.
				int x = getmy_vb_control().getX() + getmy_vb_control().getWidth() - (num_rows - 1) * 180 - my_radio_name_label.getWidth();
				int y = (num_rows - 1) * tab_height + getmy_vb_control().getY();
				my_radio_name_label.setLocation(x, y);
				my_radio_name_label.setSize(my_radio_name_label.getWidth(), tab_height);
				my_radio_name_label.setHorizontalAlignment(JTextField.CENTER);
			}
			else
			{
				// Below the tabs: with one row, y is 27 below the top and the width is 3 less;
				// with two rows, y is 52 below and the width is 13 less.
				my_radio_name_label.setLocation(getmy_vb_control().getX() + 1, getmy_vb_control().getY() + num_rows * tab_height + 2);
				my_radio_name_label.setSize(getmy_vb_control().getWidth() - (num_rows == 1 ? 3 : (num_rows - 1) * 12 + 1), 16);
				my_radio_name_label.setHorizontalAlignment(JTextField.CENTER);
			}
			my_radio_name_label.setEditable(false);
			my_radio_name_label.setRequestFocusEnabled(false);
			Font f = my_radio_name_label.getFont();
			my_radio_name_label.setFont(new Font(f.getName(), f.getStyle() | Font.BOLD, f.getSize()));
		}
	}

	private void removeSecondaryRadioTabs()
	{
		// The tab at index 3 is removed first, so index 2 still points at the same tab.
		NEBComponent = getmy_vb_control().getComponentAt(2);
		FEBComponent = getmy_vb_control().getComponentAt(3);
		FEAComponent = null;
		my_vb_control.removeTabAt(3);
		my_vb_control.removeTabAt(2);
	}

	private void removeFarEndRadioTabs()
	{
		// Index 3 is removed before index 1 for the same reason.
		FEAComponent = getmy_vb_control().getComponentAt(1);
		FEBComponent = getmy_vb_control().getComponentAt(3);
		NEBComponent = null;
		my_vb_control.removeTabAt(3);
		my_vb_control.removeTabAt(1);
	}

	public TabControl getmy_vb_control()
	{
		TabControl control = null;
		try
		{
			control = my_vb_control;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_vb_control");
		}

		return control;
	}

	public void setmy_vb_control(TabControl control)
	{
		try
		{
			// Detaching from the old control first prevents duplicate or stale change
			// notifications.
			if (my_vb_control != null)
				my_vb_control.removeChangeListener(this);
			my_vb_control = control;
			if (my_vb_control != null)
				my_vb_control.addChangeListener(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_vb_control");
		}
	}

	public PL_Element getmy_protect_mode()
	{
		PL_Element element = null;
		try
		{
			element = my_protect_mode;
		}
		catch (Exception ex)
		{
			Err.set(ex, "getmy_protect_mode");
		}

		return element;
	}

	public void setmy_protect_mode(PL_Element element)
	{
		try
		{
			if (my_protect_mode != null)
				my_protect_mode.removeUserEventListener(this);
			my_protect_mode = element;
			if (my_protect_mode != null)
				my_protect_mode.addUserEventListener(this);
		}
		catch (Exception ex)
		{
			Err.set(ex, "setmy_protect_mode");
		}
	}

	public void stateChanged(ChangeEvent e)
	{
		// Only changes on the bound control count; the argument 0 is not used by
		// my_vb_control_Click.
		if (e.getSource() == my_vb_control)
		{
			my_vb_control_Click(0);
		}
	}

	public void userEvent(UserEvent e)
	{
		// Protect mode event 94 carries the element in arg1; radio type event 102 triggers a
		// relayout.
		if (e.getSource() == my_protect_mode)
		{
			if (e.getType() == 94)
			{
				my_protect_mode_Change((PL_Element) e.getArg1().toObject());
			}
		}
		else if (e.getSource() == EM_Global.EM_RadioTypeData && e.getType() == 102)
		{
			adjust_control();
		}
	}

	// Event support

	protected EventListenerList listenerList =  new EventListenerList();

	/**
	 * The listener array holds class/listener pairs and is walked from the end. One event is
	 * shared by all listeners, and after each call its arguments are copied back into the caller's
	 * Variants.
	 */
	protected void fireUserEvent(int eventType, Variant value1, Variant value2, Variant value3)
	{
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		UserEvent e = null;

		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == UserEventListener.class)
			{
				// Lazily create the event:
				if (e == null)
				{
					e = new UserEvent(this, eventType, value1, value2, value3);
				}
				((UserEventListener) listeners[i + 1]).userEvent(e);
				// Update data passed to us from the event, if set.
				if (value1 != null)
				{
					value1.set(e.getArg1());
				}
				if (value2 != null)
				{
					value2.set(e.getArg2());
				}
				if (value3 != null)
				{
					value3.set(e.getArg3());
				}
			}
		}
	}

	public void addUserEventListener(UserEventListener listener)
	{
		listenerList.add(UserEventListener.class, listener);
	}

	public void removeUserEventListener(UserEventListener listener)
	{
		listenerList.remove(UserEventListener.class, listener);
	}
}
