package com.obtarel.datalayers;

import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
' PL_GroupSpecEntry:  This is the class to contain a polling group specifier entry.
' The information for each entry in the polling group specifier file is contained 
' in a seperate instance of this class.
*****************************************************************************/
public class PL_GroupSpecEntry 
{
	private String groupName = "";
	/**
	 * The only constructor overwrites every field, so these initial values never survive
	 * construction.
	 */
	private int minPollingRate = 5;
	private boolean isContinuallyPolled = false;   //If set, this group is continually pollled
	private List eventTriggeringObjectNames = new ArrayList();
	
	
	/**
	 * The list is kept by reference, not copied, so later changes the caller makes to it show here
	 * too.
	 */
	public PL_GroupSpecEntry(String groupName, 
	                      int minPollingRate, 
	                      boolean isContinuallyPolled,
	                      List eventTriggeringObjectNames)
	{
	  this.groupName = groupName;
	  this.minPollingRate = minPollingRate;
	  this.isContinuallyPolled = isContinuallyPolled;
	  this.eventTriggeringObjectNames = eventTriggeringObjectNames;
	}
	
	public String getGroupName()
	{
		return groupName;
	}
	
	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public int getMinPollingRate()
	{
		return minPollingRate;
	}

	public void setMinPollingRate(int minPollingRate)
	{
		this.minPollingRate = minPollingRate;
	}

	public boolean isContinuallyPolled()
	{
		return isContinuallyPolled;
	}

	public void setContinuallyPolled(boolean isContinuallyPolled)
	{
		this.isContinuallyPolled = isContinuallyPolled;
	}
	
	/**
	 * Returns the held list itself; changing it changes this entry.
	 */
	public List getEventTriggeringObjectNames()
	{
		return eventTriggeringObjectNames;
	}
	
	public void setEventTriggeringObjectNames(List eventTriggeringObjectNames)
	{
		this.eventTriggeringObjectNames = eventTriggeringObjectNames;
	}
	
	

}
