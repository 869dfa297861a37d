package com.obtarel.datalayers;

/**
 * Handles groups related to specific radios and line indexes
 */
public interface PL_GroupListener {
    /**
     * Returning 0 makes GetNextData request the next group; any other value stops it.
     */
    int processGroup(PL_Group resultGroup, Object userObject);
}
