package evvatix.vb;

/**
 * The list of user-event listeners kept by forms, controls and data objects: (class, listener) pairs,
 * as javax.swing.event.EventListenerList keeps them.
 */
public class EventListenerList extends javax.swing.event.EventListenerList {
}
