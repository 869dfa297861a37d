/*
 * Number spinner over a SpinnerNumberModel that starts with the range 0 to 10 and can mirror its
 * value into a separate editor component. Each change of value pushes the number into the editor,
 * either through a named property via Variant or as text, and commitEdit reads it back the same
 * way. setVal and setValue record the old value first, so hasChangedUp can tell whether the latest
 * set moved the number upward.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.JTextComponent;

public class UpDown extends JSpinner implements VbControl, ChangeListener {

	private SpinnerNumberModel model;
	private String editorProperty;
	private int lastValue = 0;
	private int tabOrder;

	public UpDown() {
		// The model is cast once here, and the range and step accessors below rely on it being a
		// SpinnerNumberModel.
		model = (SpinnerNumberModel) getModel();
		setMin(0);
		setMax(10);
	}

	/**
	 * Compares with the value saved by the last setVal or setValue: going from 3 to 5 gives true,
	 * from 5 to 5 gives false.
	 */
	public boolean hasChangedUp() {
		if (getVal() > lastValue)
			return true;
		else
			return false;
	}

	public int getVal() {
		return model.getNumber().intValue();
	}

	public void setVal(int val) {
		lastValue = getVal();
		model.setValue(new Integer(val));
	}

	public void setValue(Object value) {
		lastValue = getVal();
		model.setValue(new Integer(new Variant(value).toInt()));
	}

	public int getIncrement() {
		return model.getStepSize().intValue();
	}

	public void setIncrement(int val) {
		model.setStepSize(new Integer(val));
	}

	public int getMax() {
		return (Integer) model.getMaximum();
	}

	public void setMax(int val) {
		model.setMaximum(new Integer(val));
	}

	public int getMin() {
		return (Integer) model.getMinimum();
	}

	public void setMin(int val) {
		model.setMinimum(new Integer(val));
	}

	public int getTabOrder() {
		return tabOrder;
	}

	public void setTabOrder(int tabIndex) {
		tabOrder = tabIndex;
	}

	/**
	 * Registers this spinner as its own change listener, so stateChanged starts copying values to
	 * the editor.
	 */
	public void setEditor(JComponent editor) {
		addChangeListener(this);
		super.setEditor(editor);
	}

	/**
	 * A named property takes precedence over the text paths. Failures there become a
	 * ParseException at offset 0, while unparsable text from the text paths surfaces as
	 * NumberFormatException.
	 */
	public void commitEdit() throws ParseException {
		JComponent editor = getEditor();
		if (editor != null && editorProperty != null) {
			try {
				setVal(Variant.getValue(editor, editorProperty).toInt());
			} catch (Exception e) {
				throw new ParseException(e.getMessage(), 0);
			}
		} else if (editor instanceof JTextComponent) {
			String curval = ((JTextComponent) editor).getText();
			setVal(Integer.parseInt(curval));
		} else if (editor instanceof MultiLineTextBox) {
			String curval = ((MultiLineTextBox) editor).getText();
			setVal(Integer.parseInt(curval));
		}
	}

	public String getEditorProperty() {
		return editorProperty;
	}

	public void setEditorProperty(String val) {
		editorProperty = val;
	}

	public void stateChanged(ChangeEvent e) {
		JSpinner spinner = (JSpinner) e.getSource();
		JComponent editor = getEditor();
		Object val = spinner.getValue();
		if (editor != null && editorProperty != null) {
			try {
				Variant.setValue(editor, editorProperty, new Variant(val));
			} catch (Exception ex) {
				UIManager.getLookAndFeel().provideErrorFeedback(this);
			}
		} else if (editor instanceof JTextComponent) {
			((JTextComponent) editor).setText(val.toString());
		} else if (editor instanceof MultiLineTextBox) {
			((MultiLineTextBox) editor).setText(val.toString());
		}
	}

}
