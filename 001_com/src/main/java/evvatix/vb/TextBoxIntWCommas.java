/*
 * A TextBox whose setText first reformats the new value through RowHeaderTableDPM.commafy, then
 * stores it.
 */
package evvatix.vb;

import com.obtarel.jem.util.RowHeaderTableDPM;

public class TextBoxIntWCommas extends TextBox
{
	public void setText(String newValue)
	{
		super.setText(RowHeaderTableDPM.commafy(newValue));
	}
}
