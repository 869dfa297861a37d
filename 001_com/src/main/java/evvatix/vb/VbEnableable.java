/*
 * Lets a container change its own enabled state while leaving its children's states unchanged.
 */
package evvatix.vb;

public interface VbEnableable {

    public void setEnabledNonrecursive(boolean b);

}
