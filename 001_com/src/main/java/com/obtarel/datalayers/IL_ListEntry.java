/*
 * Holds one value-to-key pair stored in an IL_List.
 */
package com.obtarel.datalayers;

import evvatix.util.Variant;

public class IL_ListEntry {
    public Variant Value = new Variant();
    public String Key = "";

    public void foo() {
        Value.set(3);
    }
}
