package com.obtarel.jem.util;

import com.obtarel.common.EM_Global;

import org.python.core.Py;
import org.python.core.PyException;
import org.python.core.PyString;
import org.python.util.PythonInterpreter;

public class MNIPythonInterpreter extends PythonInterpreter {
    /** Runs the file with all given strings appended to sys.argv,
     * then empties sys.argv again.
     */
    public void execfile (String s, String[] argvArray) {
        // Entries are appended after whatever sys.argv already holds.
        for (int i = 0; i < argvArray.length; i++) {
            PyString arg = new PyString(argvArray[i]);
            Py.getSystemState().argv.append(arg);
        }
        
        try {
            execfile(s);
        } catch (PyException pye) {
            // A PyException is logged rather than thrown, so a failing script still reaches the
            // argv clearing below.
            EM_Global.EM_Log.LogMsg(1, pye.toString());
        }
        
        // Empty the sys.argv list; pop throws once the list is empty
        try {
            while (true) {
                // This removes every entry, including any that were in sys.argv before the call.
                Py.getSystemState().argv.pop();
            }
        } catch (PyException pye) {
            //do nothing
        }
    }
};
