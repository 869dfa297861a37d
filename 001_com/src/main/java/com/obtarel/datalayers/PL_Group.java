package com.obtarel.datalayers;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.util.VbCollection;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import javax.swing.SwingUtilities;

/**
 * Group of PL_Elements for timeslot processing.
 * The
 * <b>PL_Group</b>
 * class allows the creation of objects required for data access with timeslot
 * processing. Multiple objects are allowed per group.
 */
public class PL_Group {
    /*--- Action Enumeration ---------------------------------------------------*/
    public static final int PL_GROUP_GET = 0;
    /**
     * Each _EI action is its plain action plus 8, for example GET 0 becomes GET_EI 8. The _EI form
     * is chosen when isExtendedIndexing is true.
     */
    public static final int PL_GROUP_SET = 1;
    public static final int PL_GROUP_GETNEXT = 2;
    public static final int PL_GROUP_GET_EI = 8; // Get data via Extended Indexing
    public static final int PL_GROUP_SET_EI = 9; // Set data via Extended Indexing
    public static final int PL_GROUP_GETNEXT_EI = 10; // Get Next data via Extended Indexing
    public static final int PL_GROUP_TEST_EI = 11; // Test if Extended Indexing is available

    /*--- State Enumeration ----------------------------------------------------*/
    public static final int PL_GROUP_IDLE = 0;
    public static final int PL_GROUP_DATA_REQ = 1;

    /**
     * Number of objects in this group.
     */
    public int Count = 0;

    /**
     * Error ID of this group.
     */
    public int ErrorId = 0;

    /*
     * Error key text of this group.
    */
    public String errorKey = "";

    /**
     * Action of the outstanding request (one of the PL_GROUP_* action values).
     */
    public int action = 0;

    /**
     * What state is the group in:
     * <OL>
     * <LI>PL_GROUP_IDLE = ready to accept a request
     * <LI>PL_GROUP_DATA_REQ = already has a request outstanding
     * </OL>
     */
    public int state = 0;

    /**
     * Location of the elements in this group.
     */
    public int location = 0;

    /**
     * Toggles group polling capability
     */
    public boolean enablePolling = false;

    /**
     * Poll rate of this group; a poll rate of 0 turns polling off once a request has finished.
     */
    public int pollRate = 0;

    /**
     * Used to track the number of TICKs in a polling period
     */
    public int tickCounter = 0;

    /**
     * Collection of elements in this group.
     * <p>The group's locations cannot be mixed.
     */
    private VbCollection my_collection = null;

    /**
     * This holds the index type of the most recently added element only.
     */
    private boolean isExtendedIndexing = false;

    protected EventListenerList listenerList = new EventListenerList();

    protected void fireUserEvent(int eventType, Variant arg1, Variant arg2, Variant arg3) {
        EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, eventType, arg1, arg2, arg3);
    }

    public void addUserEventListener(UserEventListener listener) {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener listener) {
        listenerList.remove(UserEventListener.class, listener);
    }

    /**
     * Adds an element to this group.
     * <p>This method adds an element to the collection indexed by the associated object ID Text ID.
     *
     * @param element element to be added.
     * @return int A non-zero value indicated a failure mode.
     */
    public int AddElement(PL_ElementGeneral element) {
        int AddElement = 0;
        int elemLoc = 0;
        try {
            // update group's location
            elemLoc = EM_Global.DataDict.getItem(element.objectId.Name).location;
            // Location 0 means unset. The first element fixes the group's location; later elements
            // with another location are rejected with 1 and not added.
            if (location == 0 || location == elemLoc) {
                location = elemLoc;
                // add element to collection
                element.groupId = this;
                my_collection.add(element, element.objectId.GetTextId());
                isExtendedIndexing = element.objectId.indexType != 0;
                AddElement = 0;
            } else {
                AddElement = 1;
            }
        } catch (Exception e) {
            AddElement = 1;
            Err.set(e);
            try {
                e.printStackTrace();
                EM_Global.EM_Log.LogSysError(2,
                        "PL_Group:AddElement");
                Err.clear();
            } catch (Exception e2) {
            }
        }
        return AddElement;
    }

    /**
     * Returns a specific element of a collection.
     *
     * @param vntIndexKey Object tag (ObjectId Text ID) of object.
     */
    public PL_Element getItem(Variant vntIndexKey) {
        return ((PL_Element) my_collection.getItem(vntIndexKey).toObject());
    }


    /**
     * Returns true if the collection contains a element with the specified key.
     *
     * @param vntIndexKey A reference that specifies the element in a collection.
     */
    public boolean containsKey(Variant vntIndexKey) {
        return my_collection.containsKey(vntIndexKey);
    }


    /**
     * Returns a specific element of a collection.
     *
     * @param vntIndexKey Object tag (ObjectId Text ID) of object.
     */
    public PL_ElementGeneral getElement(Variant vntIndexKey) {
        return ((PL_ElementGeneral) my_collection.getItem(vntIndexKey).toObject());
    }

    /**
     * Returns the number of objects in a collection.
     */
    public int getElementCount() {
        int ElementCount = 0;
        ElementCount = my_collection.getCount();
        return ElementCount;
    }

    /**
     * Returns an element from this group.
     *
     * @param obj_id object ID defining element to be returned
     * @return PL_Element The element defined by the Object ID, or null if not found
     */
    public PL_Element FindElement(PL_ObjectId obj_id) {
        PL_Element FindElement = null;
        FindElement = (PL_Element) null;
        try {
            FindElement =
                    (PL_Element) my_collection.getItem(obj_id.GetTextId()).toObject();
        } catch (Exception ignore) {
        }
        return FindElement;
    }


    /**
     * Remove an element from the group.
     *
     * @param vntIndexKey Object tag (Object ID Text ID) or index of object.
     */
    public void RemoveElement(Variant vntIndexKey) {
        // The debug line looks the element up by key. An unknown key throws here and is caught, so
        // nothing is removed and no error reaches the caller.
        try {
            //DEBUG
            EM_Global.EM_Log.LogMsg(4, "DEBUG PL_Group.RemoveElement. "
                    + this.getElement(new Variant(vntIndexKey)).objectId.Name + "."
                    + this.getElement(new Variant(vntIndexKey)).objectId.getIndex(1) + "."
                    + this.getElement(new Variant(vntIndexKey)).objectId.getIndex(2) + "."
                    + this.getElement(new Variant(vntIndexKey)).objectId.getIndex(3));
            //END DEBUG
            my_collection.remove(vntIndexKey);
        } catch (Exception ignore) {
        }
    }

    /**
     * Removes all objects and listeners in this collection
     */
    public void clear() {
        int numElems = getElementCount();
        // Removing by position from the last index down keeps the lower positions valid as items
        // go.
        for (int i = numElems; i > 0; i--) {
            RemoveElement(new Variant(i));
        }
        Object[] listeners = listenerList.getListenerList();
        // Odd slots of the pair array hold the listeners and even slots their type.
        for (int i = 1; i < listeners.length; i = i + 2) {
            listenerList.remove(UserEventListener.class, (UserEventListener) listeners[i]);
        }
    }

    /**
     * @return true if the last added element uses extended indexing
     */
    public boolean isExtendedIndexing() {
        return isExtendedIndexing;
    }

    /**
     * Initialize my vars.
     */
    public PL_Group() {
        my_collection = new VbCollection();
        location = 0;
    }

    /**
     * Sends set data request to DS
     */
    public int SetData() {
        int SetData = 0;

        // Only one request may be outstanding. A call while in DATA_REQ returns 1 without sending.
        if (state == PL_GROUP_DATA_REQ) {
            EM_Global.EM_Log.LogMsg(4,
                    "PL_Group:SetData: Data Request already outstanding");
            SetData = 1;
        } else {
            // set the outward mode to SET DATA
            action = (isExtendedIndexing ? PL_GROUP_SET_EI : PL_GROUP_SET);
            // set the group's state to data request
            state = PL_GROUP_DATA_REQ;
            tickCounter = 0;
            // send to Ts&Fs layer
            if (my_collection.getCount() > 0) {
                // Only status 4 from Send leaves the group in DATA_REQ, waiting for
                // RequestComplete. Any other status, including 0 for an empty group, returns it to
                // idle immediately.
                SetData = EM_Global.TL_Controller.Send(this);
            } else {
                SetData = 0;
            }
            if (SetData != 4) {
                state = PL_GROUP_IDLE;
                tickCounter = 0;
                // turn off group polling if necessary
                if (enablePolling) {
                    // When pollRate is 0, polling is switched off as soon as the request is no
                    // longer pending.
                    if (pollRate == 0) {
                        enablePolling = false;
                    }
                }
            }
        }

        return SetData;
    }

    /**
     * Sends get data request to DS
     */
    public int GetData() {
        int GetData = 0;

        if (state == PL_GROUP_DATA_REQ) {
            if (getElementCount() > 0) {
                if (getElement(new Variant(1)).objectId.Name.equals("mnPrSysConfRadioName")) {
                    EM_Global.EM_Log.LogMsg(4,
                            "PL_Group.GetData. Data Request already outstanding. mnPrSysConfRadioName."
                                    + getElement(new Variant(1)).objectId.getIndex(1));
                }
            }
            GetData = 1;
            // A busy GetData also checks the timeout. Once tickCounter exceeds 15, the group is
            // forced idle so the next call can send, but this call still returns 1.
            handleTimeOut(15, "GetData");
        } else {
            // set the outward mode to GET DATA
            action = (isExtendedIndexing ? PL_GROUP_GET_EI : PL_GROUP_GET);
            // set the group's state to data request
            state = PL_GROUP_DATA_REQ;
            // The tick count restarts with every send, so timeouts measure Tick calls since the
            // last request.
            tickCounter = 0;
            // send to Ts&Fs layer
            if (my_collection.getCount() > 0) {
                GetData = EM_Global.TL_Controller.Send(this);
            } else {
                GetData = 0;
            }
            if (GetData != 4) {
                state = PL_GROUP_IDLE;
                tickCounter = 0;
                if (enablePolling) {
                    if (pollRate == 0) {
                        enablePolling = false;
                    }
                }
            }
        }

        return GetData;
    }

    /**
     * Sends get next data request to DS
     */
    public int GetNextData() {
        int GetNextData = 0;

        if (state == PL_GROUP_DATA_REQ) {
            // Unlike GetData, a busy GetNextData never forces a timeout, so the group stays busy
            // until RequestComplete.
            GetNextData = 1;
        } else {
            // set the outward mode to GET NEXT DATA
            action = (isExtendedIndexing ? PL_GROUP_GETNEXT_EI : PL_GROUP_GETNEXT);
            // set the group's state to data request
            state = PL_GROUP_DATA_REQ;
            tickCounter = 0;
            // send to Ts&Fs layer
            if (my_collection.getCount() > 0) {
                GetNextData = EM_Global.TL_Controller.Send(this);
            } else {
                GetNextData = 0;
            }
            if (GetNextData != 4) {
                state = PL_GROUP_IDLE;
                tickCounter = 0;
                if (enablePolling) {
                    if (pollRate == 0) {
                        enablePolling = false;
                    }
                }
            }
        }

        return GetNextData;
    }

    private void handleTimeOut(int timeout, String methodName) {
        // The check is strictly greater, so with timeout 15 the reset happens once 16 or more
        // ticks have passed. The log text calls the limit seconds, but the count is Tick calls.
        if (tickCounter > timeout) {
            state = PL_GROUP_IDLE;
            tickCounter = 0;

            if (getElementCount() > 0) {
                String grpContentsMsg = "";
                for (int i = 1; i <= getElementCount(); i++) {
                    PL_ObjectId objId = getElement(new Variant(i)).objectId;
                    grpContentsMsg += "\n\t "
                            + objId.Name
                            + "." + objId.getIndex(1)
                            + "." + objId.getIndex(2)
                            + "." + objId.getIndex(3);
                }

                EM_Global.EM_Log.LogMsg(4,
                        "PL_Group." + methodName + ". "
                                + timeout + "-second timeout: "
                                + " elems: "
                                + getElementCount()
                                + grpContentsMsg
                                + "\n\t 1-second sleep...");

                try {
                    // This sleep blocks the calling thread for one second, and only when the group
                    // has elements.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            } else {
                EM_Global.EM_Log.LogMsg(4,
                        "PL_Group." + methodName + ". "
                                + timeout + "-second timeout: "
                                + "no elements.");
            }
        }
    }

    /**
     * Signals the Presentation Layer System that a data request has completed.
     */
    public void RequestComplete() {
        // reset the state of the group to not busy
        if (state == PL_GROUP_DATA_REQ) {
            state = PL_GROUP_IDLE;
            if (getElementCount() > 0) {
                if (getElement(new Variant(1)).objectId.Name.equals("mnPrSysConfRadioName")) {
                    EM_Global.EM_Log.LogMsg(4,
                            "DEBUG PL_Group.RequestComplete. Changed from REQ to IDLE. mnPrSysConfRadioName."
                                    + getElement(new Variant(1)).objectId.getIndex(1));
                }
            }
            tickCounter = 0;
            // turn off group polling if necessary
            if (enablePolling) {
                if (pollRate == 0) {
                    enablePolling = false;
                }
            }
            // raise data request complete event
            fireUserEvent(56,
                    null,
                    null,
                    null);
        } else {
            EM_Global.EM_Log.LogMsg(4,
                    "PL_Group:RequestComplete: Group not in data request state");
        }


    }

    /**
     * Utility Procedure available to increment an internal tick rate counter. Used with the
     * polling mechanism.
     */
    public void Tick() {
        // The counter stops at 9999 rather than wrapping, so a group stuck in DATA_REQ stays past
        // any timeout.
        if (tickCounter < 9999) {
            tickCounter++;
            if (getElementCount() > 0) {
                if (getElement(new Variant(1)).objectId.Name.equals("mnPrSysConfRadioName")
                        && (tickCounter % 100) == 0) {
                    EM_Global.EM_Log.LogMsg(4,
                            "PL_Group.Tick. mnPrSysConfRadioName."
                                    + getElement(new Variant(1)).objectId.getIndex(1)
                                    + " tickCounter=" + tickCounter);
                }
            }
        }

    }

    /**
     * Get next data for this group asynchronously, passing each result group to the provided listener,
     * while the listener returns 0.
     *
     * @param userObject optional object passed to listener to assist in handling the result group.
     * @param listener   implementation of the listener to handle the result groups, until complete.
     */
    public void GetNextData(Object userObject, PL_GroupListener listener) {
        // Element 1 must exist. Its radio index names the worker thread, for example "Users-3".
        int radioIndex = getElement(new Variant(1)).objectId.getIndex(1);
        Runnable getNextRunnable = new GetNextRunnable(this, userObject, listener);
        // The runnable always runs on a new thread, never on the event dispatch thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            new Thread(getNextRunnable, "Users-" + radioIndex).start();
        } else {
            // Dispatch continuation of this group on a separate thread
            new Thread(getNextRunnable, "Users-" + radioIndex).start();
        }
    }

    /**
     * This repeats get-next requests, each starting from the previous result group, until the
     * listener returns non-zero.
     */
    private class GetNextRunnable implements Runnable, UserEventListener {
        int status = 0;
        PL_Group requestGroup;
        PL_Group resultGroup = null; // Set by the event listener, when result available
        PL_GroupListener groupProcessor = null;
        Object userObject = null;
        int requestRadio = 0;
        String requestElementName = null;

        public GetNextRunnable(PL_Group group, Object userObject, PL_GroupListener groupProcessor) {
            this.userObject = userObject;
            this.requestGroup = group;
            this.groupProcessor = groupProcessor;
            // The name and radio of element 1 are captured once, and every result is compared
            // against them.
            this.requestRadio = group.getElement(new Variant(1)).objectId.getIndex(1);
            this.requestElementName = group.getElement(new Variant(1)).objectId.Name;
        }

        public synchronized void run() {
            try {
                int result = 0;
                do {
                    resultGroup = null;

                    // The listener is registered before sending, so a completion raised while the
                    // request is being sent still reaches it.
                    requestGroup.addUserEventListener(this);
                    if (requestGroup.GetNextData() != 4 && resultGroup == null) {
                        requestGroup.removeUserEventListener(this);
                        break;
                    }

                    // The loop tolerates spurious wakeups and rechecks every second. It has no
                    // overall time limit.
                    while (resultGroup == null) {
                        // wait for DataRequestComplete event notification
                        this.wait(1000);
                    }

                    // The walk advances only while the result's first element has the same name
                    // and radio. Otherwise the result is handed over with ErrorId 1, and
                    // requestGroup stays put.
                    if (isGetNextContinued(resultGroup)) {
                        // message was for same radio as group, process the result,
                        result = groupProcessor.processGroup(resultGroup, userObject);
                        requestGroup.removeUserEventListener(this);
                        // The next round is sent from the result group, and the listener is
                        // re-added to it at the top of the loop.
                        requestGroup = resultGroup;
                    } else {
                        // Result not for this element and radio: mark it as error
                        resultGroup.ErrorId = 1;
                        // Process error group
                        result = groupProcessor.processGroup(resultGroup, userObject);
                        requestGroup.removeUserEventListener(this);
                    }
                } while (result == 0);

            } catch (InterruptedException e) {
                // An interrupt ends the loop and records status 3.
                status = 3;
            }
        }

        private boolean isGetNextContinued(PL_Group resultGroup) {
            PL_ObjectId resultObjectId = resultGroup.getElement(new Variant(1)).objectId;
            return this.requestElementName.equals(resultObjectId.Name)
                    && (requestRadio == resultObjectId.getIndex(1));
        }

        // This method is called by the event listener
        public synchronized void notify(PL_Group resultGroup) {
            // This overloads Object.notify(). The inner call is the no-argument monitor notify,
            // which needs the lock that this synchronized method holds.
            this.resultGroup = resultGroup;
            this.notify();
        }

        public void userEvent(UserEvent e) {
            // Only type 56 wakes the waiter. The event source is the group whose request
            // completed.
            if (e.getType() == 56) {
                // Data request completed; hand the result group to the waiting thread
                notify((PL_Group) e.getSource());
            }
        }
    }

    /**
     * this method will send the data request but returns immediately
     */
    public void Send(Object userObject, PL_GroupListener listener) {
        int radioIndex = getElement(new Variant(1)).objectId.getIndex(1);
        Runnable sendRunnable = new SendRunnable(this, userObject, listener);
        if (!SwingUtilities.isEventDispatchThread()) {
            new Thread(sendRunnable, "Users-" + radioIndex).start();
        } else {
            // Dispatch continuation of this group on a separate thread
            new Thread(sendRunnable, "Users-" + radioIndex).start();
        }
    }

    /**
     * This uses the same handshake as GetNextRunnable but stops after the first result.
     */
    private class SendRunnable implements Runnable, UserEventListener {
        int status = 0;
        PL_Group requestGroup;
        PL_Group resultGroup = null; // Set by the event listener, when result available
        PL_GroupListener groupProcessor = null;
        Object userObject = null;
        int requestRadio = 0;
        String requestElementName = null;

        public SendRunnable(PL_Group group, Object userObject, PL_GroupListener groupProcessor) {
            this.userObject = userObject;
            this.requestGroup = group;
            this.groupProcessor = groupProcessor;
            this.requestRadio = group.getElement(new Variant(1)).objectId.getIndex(1);
            this.requestElementName = group.getElement(new Variant(1)).objectId.Name;
        }

        public synchronized void run() {
            try {
                resultGroup = null;

                requestGroup.addUserEventListener(this);
                // The request issued here is a get-next.
                if (requestGroup.GetNextData() != 4 && resultGroup == null) {
                    requestGroup.removeUserEventListener(this);
                    return;
                }

                while (resultGroup == null) {
                    // wait for DataRequestComplete event notification
                    this.wait(1000);
                }
                requestGroup.removeUserEventListener(this);
                requestGroup = resultGroup;
                groupProcessor.processGroup(resultGroup, userObject);

            } catch (InterruptedException e) {
                status = 3;
            }
        }

        // This method is called by the event listener
        public synchronized void notify(PL_Group resultGroup) {
            this.resultGroup = resultGroup;
            this.notify();
        }

        public void userEvent(UserEvent e) {
            if (e.getType() == 56) {
                // Data request completed; hand the result group to the waiting thread
                notify((PL_Group) e.getSource());
            }
        }
    }
}
