/*
 * Loading this class sets SNMP4J to log through Log4j.
 */
package com.obtarel.datalayers.snmp;

import org.snmp4j.log.Log4jLogFactory;
import org.snmp4j.log.LogFactory;

public class SNMP4JDebug
{
    static {
        LogFactory.setLogFactory(new Log4jLogFactory());
    }
    
}
