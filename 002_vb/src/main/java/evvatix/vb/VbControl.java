/*
 * Lets a control report and accept its tab order position.
 */
package evvatix.vb;

public interface VbControl {
	public int getTabOrder();
	public void setTabOrder(int tabIndex);
}
