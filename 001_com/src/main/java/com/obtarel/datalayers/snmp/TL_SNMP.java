/*
 * Drives one SNMP device link through snmp4j over UDP port 161. The address, credentials and SNMP
 * version come from data-dictionary items: v1 and v2c use a community target, and v3 uses a USM
 * user target. Startup opens the session and sends an authentication GET for the access-level
 * element. Send turns each PL_Group into one GET, SET or GETNEXT PDU, and the group's request id
 * is registered with a sequence manager. Each response is routed by request id, either to
 * process_authentication or to the waiting group's elements. Tick must be called periodically: it
 * retries authentication, times out stale requests and restarts a silent link, and all of these
 * share my_status, my_authenticated and the tick counters.
 */
package com.obtarel.datalayers.snmp;

import com.obtarel.common.EM_AuthSeqNumber;
import com.obtarel.common.EM_DateTime;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Octets;
import com.obtarel.common.EM_SeqNumber;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementExtended;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.TL_Device;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

import java.io.IOException;

import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.PDUv1;
import org.snmp4j.ScopedPDU;
import org.snmp4j.Snmp;
import org.snmp4j.Target;
import org.snmp4j.TransportMapping;
import org.snmp4j.UserTarget;
import org.snmp4j.event.ResponseEvent;
import org.snmp4j.event.ResponseListener;
import org.snmp4j.mp.MPv3;
import org.snmp4j.security.AuthMD5;
import org.snmp4j.security.AuthSHA;
import org.snmp4j.security.PrivAES128;
import org.snmp4j.security.PrivAES192;
import org.snmp4j.security.PrivAES256;
import org.snmp4j.security.PrivDES;
import org.snmp4j.security.SecurityModels;
import org.snmp4j.security.SecurityProtocols;
import org.snmp4j.security.USM;
import org.snmp4j.security.UsmUser;
import org.snmp4j.smi.Counter32;
import org.snmp4j.smi.Counter64;
import org.snmp4j.smi.Gauge32;
import org.snmp4j.smi.GenericAddress;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.IpAddress;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.Opaque;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UnsignedInteger32;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Registers itself as a user-event listener on the password element, so community changes restart
 * the session while the link is open.
 */
public class TL_SNMP extends TL_Device implements UserEventListener {
	/**
	 * Counted in Tick calls: the number of ticks before an unanswered authentication GET is
	 * resent.
	 */
	private static final int MY_AUTHREQUEST_TIMEOUT = 2;
	/**
	 * Ticks between sweeps that time out stale ordinary requests.
	 */
	private static final int MY_REQUEST_TIMEOUT = 5;
	/**
	 * Milliseconds, as snmp4j targets expect; setTimeout and getTimeout convert it to and from
	 * seconds.
	 */
	private static final int MY_SNMPREQUEST_TIMEOUT = 3000;
	private static final int SNMP_RETRIES = 2;
	/**
	 * Ticks without any matched response before an authenticated link is killed and restarted.
	 */
	private static final int MY_LINK_TIMEOUT = 30;
	/**
	 * Used whenever the password element yields empty text.
	 */
	private static final String MY_DEFAULT_COMMUNITY = "";

	/**
	 * Integer values that getVariable sends for the texts "true" and "false" in INTEGER SETs.
	 */
	private static final int SER_TRUE = 1;
	private static final int SER_FALSE = 2;
	/**
	 * STATE_INIT means no session, so Send refuses and Tick does nothing.
	 */
	private static final int STATE_INIT = 0;
	/**
	 * STATE_LINK_UP is reached only after process_authentication accepts an access level.
	 */
	private static final int STATE_LINK_UP = 1;
	/**
	 * STATE_LINK_DOWN runs from start_link until that acceptance.
	 */
	private static final int STATE_LINK_DOWN = 2;
	// SNMP PDU error status values and their texts
	private static int[] eidErrs = new int[]{
		0x10,
		0x3,
		0xe,
		0x5,
		0x12,
		0xc,
		0x6,
		0xb,
		0x0,
		0x2,
		0x11,
		0x4,
		0xd,
		0x1,
		0xf,
		0x9,
		0x8,
		0x7,
		0xa};

	/**
	 * Parallel to eidErrs: the text at position i names the status value at position i.
	 */
	private static String[] eidErrsTxt = new String[]{
		"Authorization Error",
		"Bad Value",
		"Commit Failed",
		"Gen Err",
		"Inconsistent Name",
		"Inconsistent Value",
		"No Access",
		"No Creation",
		"No Error",
		"No Such Name",
		"Not Writable",
		"Read Only",
		"Resource Unavailable",
		"Too Big",
		"Undo Failed",
		"Wrong Encoding",
		"Wrong Length",
		"Wrong Type",
		"Wrong Value"
	};
	/**
	 * These bounds size the per-status maps, so every listed status value indexes them directly.
	 */
	private static final int EID_MAX = max(eidErrs);
	private static final int EID_MIN = min(eidErrs);

	/**
	 * Needs a non-empty array, because vals[0] seeds the result.
	 */
	private static int max(int[] vals) {
		int max = vals[0];
		for (int i = 1; i < vals.length; i++) {
			max = Math.max(max, vals[i]);
		}
		return max;
	}

	private static int min(int[] vals) {
		int min = vals[0];
		for (int i = 1; i < vals.length; i++) {
			min = Math.min(min, vals[i]);
		}
		return min;
	}
	/**
	 * Set to CR LF in the constructor and used in the response logs, while nl, the platform
	 * separator, is used elsewhere.
	 */
	private String NEWLINE = "";
	private static final int NO_RADIO_INDEX = -1;
	/**
	 * Ordinary request ids stay at or below MAX_SEQNUM, and authentication ids lie in
	 * MIN_AUTHSEQNUM..MAX_AUTHSEQNUM. Because the two ranges do not overlap, snmpResponse can
	 * route a response by its id alone.
	 */
	private static final int MAX_SEQNUM = 20000;
	private static final int MAX_AUTHSEQNUM = 50100;
	private static final int MIN_AUTHSEQNUM = 50000;
	private static final int SEQ_TABLE_SIZE = 1000;
	private int my_status = STATE_INIT;
	private EM_SeqNumber my_seq_object = null;
	private EM_AuthSeqNumber my_authseq_manager = null;
	/**
	 * Counts down once per Tick, toward the next authentication retry or timeout sweep.
	 */
	private int my_req_tick_count = 0;
	/**
	 * Reset by every matched response and by successful authentication; when it reaches zero, Tick
	 * restarts an up link.
	 */
	private int my_link_tick_count = 0;
	/**
	 * The next sequence number seen at the previous sweep, which is the lower bound of ids still
	 * allowed to be pending.
	 */
	private int my_highest_seq_num = 0;
	private String my_ip_addr = "";
	private String my_community = "";
	private String securityName = "";
	private String userName = "";
	private PL_Element my_password = null;
	private boolean my_authenticated = false;
	/**
	 * For community targets Tick flips this on each unanswered authentication, so retries
	 * alternate between the extended "|user|community" form and the plain community.
	 */
	private boolean isExtendedCommunityString = true;
	private String authPhrase = "";
	/**
	 * Protocol codes read at Startup, where 1 means none (see getSecurityLevel and getUSMUser).
	 */
	private int authProtocol = 1;
	private String privPhrase = "";
	private int privProtocol = 1;
	/**
	 * All three maps are indexed directly by PDU error status, from 0 to EID_MAX.
	 */
	private int[] my_error_map = new int[EID_MAX + 1];
	private String[] my_error_text_map = new String[EID_MAX + 1];
	private int[] my_error_count_map = new int[EID_MAX + 1];
	/**
	 * Counters for failures that carry no PDU status; timeouts are counted at index
	 * TIMEOUT_ERR_IDX.
	 */
	private int TIMEOUT_ERR_IDX = 0;
	private int NUM_NON_EID_ERRS = 1;
	private String[] non_eid_err_text = new String[]{"Timeout"};
	private int[] non_eid_err_count = new int[NUM_NON_EID_ERRS];
	/**
	 * While this is set, further Send or authentication failures with error number
	 * NO_ROUTE_TO_HOST are not logged again; any response clears it.
	 */
	private boolean isNoRouteToHostErrorReported = false;
	private static int NO_ROUTE_TO_HOST = 57;
	private int err_count = 0;
	private Snmp my_session = null;
	private Target target = null;
	/**
	 * Connection-type code from SelConnectionType: 2 is v1, 4 is v2c and 5 is v3 (see
	 * isVersion1..3).
	 */
	private int snmpVersion = 0;
	private static String nl = System.getProperty("line.separator");

	/**
	 * Prepares the same counters and sequence managers that Startup rebuilds, and fills the
	 * status-to-id and status-to-text maps once.
	 */
	public TL_SNMP() {
		my_req_tick_count = MY_AUTHREQUEST_TIMEOUT;
		my_link_tick_count = MY_LINK_TIMEOUT;
		my_highest_seq_num = 0;
		my_authenticated = false;
		my_status = STATE_INIT;

		NEWLINE = String.valueOf('\r') + String.valueOf('\n');
		my_seq_object = new EM_SeqNumber();
		my_seq_object.setMaxSeqNum(MAX_SEQNUM);
		my_seq_object.setSeqTableSize(SEQ_TABLE_SIZE);

		my_authseq_manager = new EM_AuthSeqNumber();
		my_authseq_manager.setMinSeqNum(MIN_AUTHSEQNUM);
		my_authseq_manager.setMaxSeqNum(MAX_AUTHSEQNUM);
		my_authseq_manager.setSeqTableSize(SEQ_TABLE_SIZE);

		// map SNMP error status values to the application's error ids
		my_error_map[0x10] = 1;
		my_error_map[0x03] = 12;
		my_error_map[0x0e] = 1;
		my_error_map[0x05] = 15;
		my_error_map[0x12] = 1;
		my_error_map[0x0c] = 1;
		my_error_map[0x06] = 1;
		my_error_map[0x0b] = 1;
		my_error_map[0x00] = 0;
		my_error_map[0x02] = 20;
		my_error_map[0x11] = 1;
		my_error_map[0x04] = 10;
		my_error_map[0x0d] = 1;
		my_error_map[0x01] = 1;
		my_error_map[0x0f] = 1;
		my_error_map[0x09] = 1;
		my_error_map[0x08] = 1;
		my_error_map[0x07] = 1;
		my_error_map[0x0a] = 1;

		// Keys each text by its status value. For example, 0x2 gets "No Such Name" because both
		// sit at position 9 of the parallel arrays.
		for (int i = 0; i < eidErrs.length; i++) {
			my_error_text_map[eidErrs[i]] = eidErrsTxt[i];
			my_error_count_map[i] = 0;
		}

		for (int i = 0; i < non_eid_err_count.length; i++) {
			non_eid_err_count[i] = 0;
		}

	}

	/**
	 * Takes the new community from my_password. When a session is open it closes it, opens a fresh
	 * one and re-authenticates, so requests use the new credentials.
	 */
	private void my_password_Change(PL_Element this_element) {
		my_community = my_password.ToStr();
		if (my_community.equals("")) {
			my_community = MY_DEFAULT_COMMUNITY;
		}

		//If we are already connected restart the connection
		if (my_status != STATE_INIT) {
			try {
				//Need to authenticate with new community string
				my_session.close();
				if (openSession()) {
					my_authenticated = false;
					send_authentication();
				}
			} catch (IOException ioEx) {
				logSNMPInfo("TL_SNMP:my_password_Change: " + ioEx.getMessage());
			}
		}
	}

	/**
	 * Handles every non-null response. An id in the authentication range goes to
	 * process_authentication. Any other id is looked up in my_seq_object to recover the group that
	 * sent it, and an unknown id is only logged. A success status copies each varbind into the
	 * element at the same position. An error status records the mapped error id on the group and,
	 * where the OIDs agree, on the element named by the error index. Both paths end with
	 * RequestComplete so the group's waiter resumes.
	 */
	private void snmpResponse(ResponseEvent event) {
		PL_ElementGeneral curElement = null;
		PL_Group curGroup = null;
		String responseLogVal = "";
		String responseErrLogVal = "";
		boolean chg_indexes_flag = false;

		PDU responsePDU = event.getResponse();
		int RequestId = responsePDU.getRequestID().getValue();
		int requestType = event.getRequest().getType();
		VariableBinding[] varbinds = responsePDU.getVariableBindings().toArray(new VariableBinding[0]);
		int errorStatus = responsePDU.getErrorStatus();
		int errorIndex = responsePDU.getErrorIndex();

		// Any response proves the route works again, so the next no-route failure gets logged.
		if (isNoRouteToHostErrorReported) {
			isNoRouteToHostErrorReported = false;
		}

		// Authentication ids are released here and never reach the group logic below.
		if (RequestId >= MIN_AUTHSEQNUM && RequestId <= MAX_AUTHSEQNUM) {
			// authentication response
			process_authentication(RequestId, responsePDU);
			my_authseq_manager.ReleaseSeqNum(RequestId);
			return;
		}

		// snmp request/set value response
		curGroup = (PL_Group) my_seq_object.ReleaseSeqNum(RequestId);
		// No pending group owns this id, for example a late reply after a timeout sweep already
		// released it. Such a reply is logged and changes no element.
		if (curGroup == (PL_Group) null) {
			handleUnexpectedPDU(responsePDU, RequestId, varbinds);
			return;
		}

		// The link timer restarts only for responses that match a pending request.
		my_link_tick_count = MY_LINK_TIMEOUT;


		// Marks the link connected in the data dictionary; my_status itself moves to STATE_LINK_UP
		// only in process_authentication.
		if (my_status == STATE_LINK_DOWN) {
			EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));

		}

		responseLogVal = "SNMP packet received: RequestId=" + RequestId + ", PDUErrorStatus=" + errorStatus + ", ErrorIndex=" + errorIndex;
		// A copy that lists every varbind; it is logged only when an OID mismatch stops
		// processing.
		responseErrLogVal = responseLogVal;
		for (int curItem = 0; curItem < varbinds.length; curItem++) {
			OID oid = varbinds[curItem].getOid();
			Variable value = varbinds[curItem].getVariable();
			responseErrLogVal += NEWLINE + "        OID=" + oid + ", VAL=[" + getTagText(value) + "]<" + value + ">";
		}


		// GetNext responses carry the next OID, so their indexes may change
		if (curGroup.action == 2
				|| curGroup.action == 10) {
			chg_indexes_flag = true;
		} else {
			chg_indexes_flag = false;
		}

		// Element k (1-based) is paired with varbind k-1. Elements beyond the varbind count keep
		// their old values and error ids.
		if (errorStatus == 0) {
			// pdu error status is ok
			curGroup.ErrorId = 0;
			for (int ncurElement = 0; ncurElement < curGroup.getElementCount(); ncurElement++) {
				curElement = curGroup.getElement(new Variant(ncurElement + 1));

				if (ncurElement < varbinds.length) {
					boolean isInitialErrorReport = false;
					if (curElement.getErrorId() != 0) {
						logDebug("TL_SNMP:snmpResponse. PL_Element Status:" + curElement.getErrorId() + " " + curElement.objectId.Name + " <" + varbinds[ncurElement].getOid() + ">");
						isInitialErrorReport = true;
					}
					// snmpOidCheck may also rewrite the element's radio index for GetNext
					// responses, before the value is stored.
					if (snmpOidCheck(curElement, varbinds[ncurElement].getOid().toString(), chg_indexes_flag, responsePDU)) {
						OID oid = varbinds[ncurElement].getOid();
						Variable var = varbinds[ncurElement].getVariable();

						responseLogVal += NEWLINE + "\t" + (ncurElement + 1) + ") "
								+ curElement.objectId.Name
								+ (requestType == PDU.GET
								? " GET " : (requestType == PDU.SET
								? " SET, " : " GETNEXT, "))
								+ " OID=" + oid + ", VAL=[" + getTagText(var) + "]<" + var + ">"
								+ " isErr: " + var.isException();
						String varStr;
						// Tag 4 is OCTET STRING. For byte or date-time elements it becomes
						// uppercase hex without colons, so bytes 0a:1b give "0A1B". TimeTicks (67)
						// pass their raw tick count, and Null (5) passes an empty string.
						switch (getTag(var)) {
							case 4:
								if (curElement.data instanceof EM_Octets || curElement.data instanceof EM_DateTime) {
									varStr = ((OctetString) var).toHexString().replaceAll(":", "").toUpperCase();
								} else {
									varStr = ((OctetString) var).toString();
								}
								break;

							case 67:
								varStr = "" + ((TimeTicks) (Object) var).getValue();
								break;

							case 5:
								varStr = "";
								break;

							default:
								varStr = var.toString();
								break;
						}
						curElement.SnmpSet(varStr, getTag(var));
						// snmp4j marks noSuchObject, noSuchInstance and endOfMibView as
						// exceptions; the element still receives SnmpSet but is flagged with error
						// id 10.
						if (var.isException()) {
							curElement.setErrorId(10);
						}
						if (isInitialErrorReport) {
							logDebug("TL_SNMP:snmpResponse. after SnmpSet. PL_Element Status:" + curElement.getErrorId() + " Value:" + curElement.ToStr() + " " + curElement.objectId.Name + " <" + varbinds[ncurElement].getOid() + ">");
						}

						if (curElement.objectId.Name.equals("mnPrSysConfRadioName")) {
							EM_Global.EM_Log.LogMsg(4, "TL_SNMP RESPONSE OK: mnPrSysConfRadioName."
									+ curElement.objectId.getIndex(1));
						}
					} else {
						EM_Global.EM_Log.LogMsg(6, responseErrLogVal);
						//check for unexpected SNMP response from radio
						if (curGroup.action == 2 || curGroup.action == 10) {
							// do nothing. This is a GetNext response, which need not match the request.
						} else {	// mismatch on protocol element id
							EM_Global.EM_Log.LogMsg(2, "TL_SNMP:snmpResponse: Object mismatch in response. " + curElement.objectId.Name + " <" + varbinds[ncurElement].getOid() + ">");
						}

						//set error status and break
						curGroup.ErrorId = 1;
						break;
					}
				}
			}
			EM_Global.EM_Log.LogMsg(6, responseLogVal);
		} else {
			// The count is kept only for statuses that fit the map; other statuses still produce
			// an error id below.
			boolean isErrorStatusInRange = errorStatus >= 0 && errorStatus <= EID_MAX;
			if (isErrorStatusInRange) {
				my_error_count_map[errorStatus]++;
			}

			// pdu error status is not ok
			curElement = (PL_ElementGeneral) null;

			// The error index is 1-based and names the offending varbind; 0 or an out-of-range
			// index leaves curElement null.
			if (errorIndex >= 1 && errorIndex <= curGroup.getElementCount()) {
				curElement = curGroup.getElement(new Variant(errorIndex));
			}
			// For example, status 0x5 maps to 15 and 0x2 maps to 20, while a status above EID_MAX,
			// such as 99, falls back to 1.
			curGroup.ErrorId = ((errorStatus > EID_MIN) && (errorStatus <= EID_MAX)) ? my_error_map[errorStatus] : 1;
			boolean hasErrorVarbind = errorIndex >= 1 && errorIndex <= varbinds.length;

			if (curElement != null && curElement.objectId.Name.equals("mnPrSysConfRadioName")) {
				EM_Global.EM_Log.LogMsg(4, "TL_SNMP RESPONSE ERROR(" + errorIndex + "): mnPrSysConfRadioName."
						+ curElement.objectId.getIndex(1));
			}
			// Verify the OID is correct in case the response does not
			// match the SNMP SET request
			if (curElement != null && hasErrorVarbind && snmpOidCheck(curElement, varbinds[errorIndex - 1].getOid().toString(), chg_indexes_flag, responsePDU)) {
				curElement.setErrorId(curGroup.ErrorId);
			}
			// for DEBUG
			logDebug("TL_SNMP:snmpResponse: RequestId=" + RequestId
					+ " '" + (isErrorStatusInRange ? my_error_text_map[errorStatus] : String.valueOf(errorStatus)) + "' "
					+ " errId:" + curGroup.ErrorId
					+ (requestType == PDU.GET
					? " GET " : (requestType == PDU.SET
					? " SET " : " GETNEXT "))
					+ (curElement != null ? curElement.objectId.Name : "")
					+ " <" + (hasErrorVarbind ? varbinds[errorIndex - 1].getOid().toString() : "") + ">"
					+ " errId:" + (curElement != null ? String.valueOf(curElement.getErrorId()) : ""));
			// The offending line is wrapped in >>>> <<<< so it stands out in the log.
			for (int ncurElement = 0; ncurElement < curGroup.getElementCount() && ncurElement < varbinds.length; ncurElement++) {
				String varName = curGroup.getElement(new Variant(ncurElement + 1)).objectId.Name;
				OID oid = varbinds[ncurElement].getOid();
				Variable value = varbinds[ncurElement].getVariable();
				responseLogVal += NEWLINE + "\t" + (errorIndex == (ncurElement + 1) ? ">>>>" : "")
						+ (ncurElement + 1) + ") " + varName
						+ (requestType == PDU.GET
						? " GET " : (requestType == PDU.SET
						? " SET, " : " GETNEXT, "))
						+ " OID=" + oid + ", VAL=[" + getTagText(value) + "]<"
						+ value + ">" + (errorIndex == (ncurElement + 1) ? "<<<<" : "");
			}
			EM_Global.EM_Log.LogMsg(6, responseLogVal);
		}
		// Reached on both the success and the error path.
		curGroup.RequestComplete();
	}

	/**
	 * Only logs. It names the PDU type, adds the generic trap kind for v1 PDUs, and appends every
	 * varbind, one per line when there are several.
	 */
	private void handleUnexpectedPDU(PDU pdu, int requestId, VariableBinding[] varbinds) {
		int errorStatus = pdu.getErrorStatus();
		int errorIndex = pdu.getErrorIndex();

		String pduType = "<" + pdu.getType() + ">";
		switch (pdu.getType()) {
			case PDU.GET:
				pduType = "GET";
				break;
			case PDU.GETNEXT:
				pduType = "GETNEXT";
				break;
			case PDU.RESPONSE:
				pduType = "RESPONSE";
				break;
			case PDU.SET:
				pduType = "SET";
				break;
			case PDU.V1TRAP:
				pduType = "V1TRAP";
				break;
			case PDU.INFORM:
				pduType = "INFORM";
				break;
			case PDU.TRAP:
				pduType = "TRAP/NOTIFICATION";
				break;
			case PDU.REPORT:
				pduType = "REPORT";
				break;
		}
		String trapMsg = "";
		String specificTrap = "";

		if (pdu instanceof PDUv1) {
			switch (((PDUv1) pdu).getGenericTrap()) {
				case PDUv1.COLDSTART:
					trapMsg = ":COLDSTART";
					break;
				case PDUv1.WARMSTART:
					trapMsg = ":WARMSTART";
					break;
				case PDUv1.LINKDOWN:
					trapMsg = ":LINKDOWN";
					break;
				case PDUv1.LINKUP:
					trapMsg = ":LINKUP";
					break;
				case PDUv1.AUTHENTICATIONFAILURE:
					trapMsg = ":AUTHENTICATIONFAILURE";
					break;
				case PDUv1.ENTERPRISE_SPECIFIC:
					trapMsg = ":ENTERPRISE_SPECIFIC:" + ((PDUv1) pdu).getSpecificTrap();
					break;
			}
		}

		String msg = "TL_SNMP:snmpResponse: Unexpected ";
		if (requestId > 0) {
			msg += "requestId:  RequestId=" + requestId + ", ";
		}
		if (errorStatus != 0) {
			msg += "ErrorStatus=" + errorStatus + ", ";
		}
		if (errorIndex > 0) {
			msg += "ErrorIndex=" + errorIndex + ", ";
		}
		for (int i = 0; i < varbinds.length; i++) {
			OID oid = varbinds[i].getOid();
			Variable value = varbinds[i].getVariable();
			if (varbinds.length > 1) {
				msg += NEWLINE + "     ";
			}
			msg += "PDUType:(" + pduType + trapMsg + ")"
					+ " OID=<" + oid + ">"
					+ ", VAL=[" + getTagText(value) + "]<"
					+ value + ">";
		}
		EM_Global.EM_Log.LogMsg(2, msg);
		return;
	}

	/**
	 * Returns the element's own OID verdict unchanged. For GetNext responses on elements with
	 * index type 2, it also takes the radio index from the response.
	 */
	private boolean snmpOidCheck(PL_ElementGeneral curElement,
			String oidString,
			boolean chg_indexes_flag,
			PDU responsePDU) {

		boolean result = curElement.snmpOidCheck(oidString, chg_indexes_flag);

		if (chg_indexes_flag && curElement.objectId.getIndexType() == 2) {
			setEI2RadioIndex((PL_ElementExtended) curElement, responsePDU);
		}

		return result;
	}

	/**
	 * Only a v3 response carries a context name. For other versions the fixed text is not a
	 * number, so parsing fails, an error is logged and index 1 keeps its value.
	 */
	private void setEI2RadioIndex(PL_ElementExtended curElement, PDU responsePDU) {
		String radioIndexStr = isVersion3() ? ((ScopedPDU) responsePDU).getContextName().toString() : "ACK!";
		int radioIndex = 0;
		try {
			radioIndex = Integer.parseInt(radioIndexStr);
			curElement.objectId.setIndex(1, radioIndex);
		} catch (NumberFormatException ex) {
			logSNMPError("TL_SNMP.snmpResponse. Cannot parse radio index from '" + radioIndexStr + "'", ex);
		}
	}

	/**
	 * Called by the Tick sweep and by kill_link for pending ids. An authentication id is only
	 * released and logged. A group id finishes the group with error id 3.
	 */
	private void snmp_timeout(int RequestId) {
		PL_Group curGroup = null;

		if (RequestId >= MIN_AUTHSEQNUM && RequestId <= MAX_AUTHSEQNUM) {
			// authentication request timed out
			PDU pdu = (PDU) my_authseq_manager.ReleaseSeqNum(RequestId);
			EM_Global.EM_Log.LogMsg(3, "&&&& TL_SNMP.snmp_timeout PDU TIMEOUT requestID=" + pdu.getRequestID());
			return;
		}

		// Counted before the id is checked, so an id no longer held is still counted as a timeout.
		non_eid_err_count[TIMEOUT_ERR_IDX]++;
		// snmp request/set value timed out
		curGroup = (PL_Group) my_seq_object.ReleaseSeqNum(RequestId);
		if (curGroup == (PL_Group) null) {
			// error, bad seqnum
			EM_Global.EM_Log.LogMsg(7, "TL_SNMP:snmp_timeout: Invalid sequence number. RequestId=" + RequestId);
			return;
		}
		String elemName = (curGroup.getElementCount() > 0 ? curGroup.getElement(new Variant(1)).objectId.Name : "[empty group]");
		EM_Global.EM_Log.LogMsg(7, "TL_SNMP:snmp_timeout: RequestId=" + RequestId + " 1st Elem: " + elemName + ". Timed out");
		curGroup.ErrorId = 3;
		curGroup.RequestComplete();
	}

	/**
	 * Returns 0 after a session is opened and authentication is sent, and 7 when openSession
	 * refuses, for example when a v3 user cannot be built. Fresh sequence managers replace the old
	 * ones, so ids pending from an earlier run are dropped without completing their groups.
	 */
	@Override
	public int Startup() {
		int startupStatus = 0;
		try {
			my_req_tick_count = MY_AUTHREQUEST_TIMEOUT;
			my_link_tick_count = MY_LINK_TIMEOUT;
			my_highest_seq_num = 0;
			my_status = STATE_INIT;

			my_seq_object = new EM_SeqNumber();
			my_seq_object.setMaxSeqNum(MAX_SEQNUM);
			my_seq_object.setSeqTableSize(SEQ_TABLE_SIZE);

			my_authseq_manager = new EM_AuthSeqNumber();
			my_authseq_manager.setMinSeqNum(MIN_AUTHSEQNUM);
			my_authseq_manager.setMaxSeqNum(MAX_AUTHSEQNUM);
			my_authseq_manager.setSeqTableSize(SEQ_TABLE_SIZE);

			// Listen to the password object
			setmy_password(EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0, 0, 0));
			// Set the IP address
			my_ip_addr = EM_Global.DataDict.getItem("SelIpAddr").globalObject(0, 0, 0).ToStr();
			// Create a string for the community name
			my_community = my_password.ToStr();
			if (my_community.equals("")) {
				my_community = MY_DEFAULT_COMMUNITY;
			}
			userName = EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0, 0, 0).ToStr();

			snmpVersion = EM_Global.DataDict.getItem("SelConnectionType").globalObject(0, 0, 0).getValue().toInt();

			if (isVersion3()) {
				securityName = userName;
				authProtocol = EM_Global.DataDict.getItem("SelAuthProt").globalObject(0, 0, 0).getValue().toInt();
				authPhrase = EM_Global.DataDict.getItem("SelAuthPhrase").globalObject(0, 0, 0).ToStr();

				privProtocol = EM_Global.DataDict.getItem("SelPrivProt").globalObject(0, 0, 0).getValue().toInt();
				privPhrase = EM_Global.DataDict.getItem("SelPrivPhrase").globalObject(0, 0, 0).ToStr();

			}

			startupStatus = start_link();
			if (startupStatus == 0) {
				logSNMPInfo("TL_SNMP:Startup: Device startup successful");
				// For example, v3 with authentication and no privacy gives "SNMPv3ANP - " followed
				// by the address.
				EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setValue(new Variant("SNMP" + (isVersion1() ? "v1" : (isVersion2c() ? "v2c" : getV3CxnText())) + " - " + my_ip_addr));
			}
		} catch (IOException ex) {
			Err.set(ex);
			EM_Global.EM_Log.LogSysError(0, "TL_SNMP:" + "TL_Device_Startup");
			Err.clear();
		}
		return startupStatus;
	}

	/**
	 * Encodes the security level for display. For example, authProtocol 2 with privProtocol 1
	 * gives "v3ANP", and both protocols at 1 give "v3NANP".
	 */
	private String getV3CxnText() {
		String suffixText = "";
		if (authProtocol == 1) {
			suffixText = "NA";
		} else {
			suffixText = "A";
		}

		if (privProtocol == 1) {
			suffixText += "NP";
		} else {
			suffixText += "P";
		}

		return "v3" + suffixText;
	}

	/**
	 * Leaves the link DOWN until the access-level reply arrives; Tick keeps resending
	 * authentication until then.
	 */
	private int start_link() throws IOException {
		if (openSession()) {
			my_status = STATE_LINK_DOWN;
			my_authenticated = false;
			send_authentication();
			logSNMPInfo("TL_SNMP:start_link: The SNMP" + (isVersion1() ? "v1" : (isVersion2c() ? "v2c" : getV3CxnText())) + " connection has been initiated.");
			return 0;
		} else {
			return 7;
		}
	}

	/**
	 * Returns kill_link's result, or 1 if closing throws. The sequence manager is set to null
	 * after the link drops to STATE_INIT, and neither Send nor Tick touches it in that state.
	 */
	@Override
	public int Shutdown() {
		int resultStatus = 1;
		try {
			resultStatus = kill_link();
			my_seq_object = (EM_SeqNumber) null;
			logSNMPInfo("TL_SNMP:Shutdown: Device shutdown successful");
		} catch (IOException ioEx) {
			logSNMPInfo("TL_SNMP:Shutdown: Device shutdown unsuccessful. " + ioEx.getMessage());
		}
		EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(0));
		EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setErrorId(1);
		// Detaches this listener, so later password changes no longer reopen a session.
		setmy_password(null);
		logErrorReport(3);
		return resultStatus;
	}

	/**
	 * Lists a count per known status, the timeout count and their sum. err_count counts logged
	 * SNMP errors separately and is not part of Total; for example, 2 No Such Name and 3 timeouts
	 * give Total(5).
	 */
	private void logErrorReport(int msgType) {
		String errMsg = new StringBuilder().append("\tAll error count(").append(err_count).append(")").append(nl).toString();

		int totalErrs = 0;
		for (int i = 0; i < eidErrs.length; i++) {
			errMsg += new StringBuilder().append("\t").append(my_error_text_map[eidErrs[i]]).append("(").append(my_error_count_map[eidErrs[i]]).append(")").append(nl).toString();
			totalErrs += my_error_count_map[eidErrs[i]];
		}
		for (int i = 0; i < non_eid_err_count.length; i++) {
			errMsg += new StringBuilder().append("\t").append(non_eid_err_text[i]).append("(").append(non_eid_err_count[i]).append(")").append(nl).toString();
			totalErrs += non_eid_err_count[i];
		}
		errMsg += new StringBuilder().append("\tTotal(").append(totalErrs).append(")").append(nl).toString();

		EM_Global.EM_Log.LogMsg(msgType, "TL_SNMP: " + nl + errMsg);
	}

	/**
	 * Sets STATE_INIT first, so Send refuses new requests while the session closes. Then it drains
	 * the pending ids through snmp_timeout until getLowestSeqNum returns zero or less, so every
	 * waiting group completes with error id 3.
	 */
	private int kill_link() throws IOException {

		int result_status = 0;
		int lowest_seq_num = 0;

		my_status = STATE_INIT;
		if (my_session != null) {
			my_session.close();
			my_session = null;
		}

		// notify everyone who has a sequence number that it timed out
		lowest_seq_num = my_seq_object.getLowestSeqNum();
		while (lowest_seq_num > 0) {
			snmp_timeout(lowest_seq_num);
			lowest_seq_num = my_seq_object.getLowestSeqNum();
		}
		EM_Global.PL_GlobalObjectList.ErrorRadioObjects(0);
		EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(false));
		EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(true));

		my_authenticated = false;

		logSNMPInfo("TL_SNMP:kill_link: The SNMP connection has been terminated.");
		logErrorReport(4);
		EM_Global.EM_Log.LogStackTrace(3, "&&&& TL_SNMP.kill_link stacktrace:", 2);
		return result_status;
	}

	/**
	 * Returns 4 once a request is handed to snmp4j (and also for an unknown action, which sends
	 * nothing). It returns 1 when the link is in STATE_INIT or sending throws IOException. Actions
	 * 0/8 build a GET, 1/9 a SET and 2/10 a GETNEXT, with one varbind per element in group order.
	 */
	@Override
	public int Send(PL_Group plgroup) {
		int sendStatus = 0;
		PL_ElementGeneral curElement = null;
		int numItems = 0;
		OID[] oids = null;
		int[] syntaxes = null;
		String[] vals = null;
		int RequestId = 0;
		// text of the sent request for logging
		String commandLogVal = "";

		try {
			if (my_status != STATE_INIT) {
				// The community is rebuilt for every request. If any element has index type 2, the
				// radio index of the first element is appended.
				if (isExtendedCommunityString && target instanceof CommunityTarget) {
					int radioIndex = isEI2ElementInGroup(plgroup) ? plgroup.getElement(new Variant(1)).objectId.getIndex(1) : NO_RADIO_INDEX;
					setTargetCommunityString(radioIndex);
				}

				numItems = plgroup.getElementCount();
				oids = new OID[numItems];
				syntaxes = new int[numItems];
				vals = new String[numItems];

				for (int ncurElement = 0; ncurElement < numItems; ncurElement++) {
					curElement = plgroup.getElement(new Variant(ncurElement + 1));
					oids[ncurElement] = new OID(curElement.snmpOid());
					syntaxes[ncurElement] = curElement.getSnmpTag();
					// Values are read only for SETs. Date-time elements send their SNMP value
					// form, because their text form is not the hex the device expects.
					if (plgroup.action == 1 || plgroup.action == 9) {
						// don't convert date/time string values because they are hex strings
						if (curElement.data instanceof EM_DateTime) {
							vals[ncurElement] = curElement.getSnmpValue();
						} else {
							vals[ncurElement] = curElement.ToStr();
						}
					}
				}

				// Null responses are ignored here; those requests stay pending until the Tick
				// sweep or kill_link times them out. Exceptions from snmpResponse are swallowed,
				// and the request is still cancelled.
				ResponseListener listener = new ResponseListener() {
					public void onResponse(ResponseEvent event) {
						// Cancel the async request once a response has been received
						PDU responsePDU = event.getResponse();
						if (responsePDU != null) {
							try {
								snmpResponse(event);
							} catch (Exception ex) {
								//do nothing
							}
							((Snmp) event.getSource()).cancel(event.getRequest(), this);
						}
					}
				};

				PDU pdu = getPDU();

				if ((plgroup.action == 0) || (plgroup.action == 8)) {
					//send snmp get request to host
					pdu.setType(PDU.GET);
					for (int ncurElement = 0; ncurElement < numItems; ncurElement++) {
						pdu.add(new VariableBinding(oids[ncurElement]));
					}
					// The id is registered before sending, so a fast response can already find its
					// group.
					RequestId = my_seq_object.AssignSeqNum(plgroup);
					pdu.setRequestID(new Integer32(RequestId));
					my_session.send(pdu, target, null, listener);
					commandLogVal = "SNMP Get ";

				} else if ((plgroup.action == 1) || (plgroup.action == 9)) {
					//send snmp set request to host
					pdu.setType(PDU.SET);
					for (int ncurElement = 0; ncurElement < numItems; ncurElement++) {
						Variable var = getVariable(syntaxes[ncurElement], vals[ncurElement]);
						pdu.add(new VariableBinding(oids[ncurElement], var));
					}
					RequestId = my_seq_object.AssignSeqNum(plgroup);
					pdu.setRequestID(new Integer32(RequestId));
					my_session.send(pdu, target, null, listener);
					commandLogVal = "SNMP Set ";

				} else if ((plgroup.action == 2) || (plgroup.action == 10)) {
					//send snmp get next request to host
					pdu.setType(PDU.GETNEXT);
					for (int ncurElement = 0; ncurElement < numItems; ncurElement++) {
						pdu.add(new VariableBinding(oids[ncurElement]));
					}
					RequestId = my_seq_object.AssignSeqNum(plgroup);
					pdu.setRequestID(new Integer32(RequestId));
					my_session.send(pdu, target, null, listener);
					commandLogVal = "SNMP GetNext ";

				} else {
					EM_Global.EM_Log.LogMsg(0, "TL_SNMP:Send: Invalid action");
					commandLogVal = "SNMP UnknownAction ";
				}

				commandLogVal += "request sent: RequestId=" + RequestId;
				for (int curItem = 0; curItem < oids.length; curItem++) {
					if (plgroup.getElement(new Variant(curItem + 1)).objectId.Name.equals("mnPrSysConfRadioName")) {
						EM_Global.EM_Log.LogMsg(4, "TL_SNMP GET: mnPrSysConfRadioName."
								+ plgroup.getElement(new Variant(curItem + 1)).objectId.getIndex(1));
					}
					// For SETs the logged value is read back from the built PDU, so it shows the
					// converted variable.
					commandLogVal += nl + "\t" + (curItem + 1) + ") "
							+ plgroup.getElement(new Variant(curItem + 1)).objectId.Name
							+ " OID=" + oids[curItem]
							+ (pdu.getType() == PDU.SET
							? (", VAL=[" + getTagText(pdu.get(curItem).getVariable()) + "]" + "<" + pdu.get(curItem).getVariable() + ">")
							: "");
				}

				EM_Global.EM_Log.LogMsg(5, commandLogVal);
				sendStatus = 4;
			} else {
				sendStatus = 1;
			}
		} catch (IOException ex) {
			Err.set(ex);
			int errorNumber = Err.getError().getNumber();
			// A no-route failure is logged once, and then suppressed until a response clears the
			// flag.
			if (errorNumber != NO_ROUTE_TO_HOST || !isNoRouteToHostErrorReported) {
				logSNMPError("TL_SNMP:Send: Error(" + errorNumber + ")", ex);
				if (errorNumber == NO_ROUTE_TO_HOST) {
					isNoRouteToHostErrorReported = true;
				}
			}
			Err.clear();
			sendStatus = 1;
		}

		return sendStatus;
	}

	/**
	 * Scans elements 1..count and stops at the first one with index type 2.
	 */
	private boolean isEI2ElementInGroup(PL_Group plgroup) {
		for (int i = 1; i <= plgroup.getElementCount(); i++) {
			int indexType = plgroup.getElement(new Variant(i)).objectId.getIndexType();
			if (indexType == 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * v1 uses PDUv1, v2c a plain PDU and v3 a ScopedPDU; any other version code returns null.
	 */
	private PDU getPDU() {
		if (isVersion1()) {
			return new PDUv1();
		} else if (isVersion2c()) {
			return new PDU();
		} else if (isVersion3()) {
			return new ScopedPDU();
		} else {
			logSNMPError("TL_Serial.getPDU(). unknown SNMP version: " + snmpVersion);
			return null;
		}
	}

	/**
	 * Syntax values are SNMP BER tags: 4 OCTET STRING, 2 INTEGER, 65 Counter32 and 64 IpAddress;
	 * any other tag yields Null. For example, "TRUE" gives Integer32(SER_TRUE). Non-numeric text
	 * for tags 2 or 65 throws NumberFormatException, which is not caught in Send.
	 */
	private Variable getVariable(int syntax, String value) {
		switch (syntax) {
			case 4:
				// One byte a character, so a structure's bytes (getSnmpValue) pass as they are;
				// ASCII text is unchanged.
				return new OctetString(value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));

			case 2:
				if (value.toLowerCase().equals("false")) {
					return new Integer32(SER_FALSE);
				} else if (value.toLowerCase().equals("true")) {
					return new Integer32(SER_TRUE);
				} else {
					return new Integer32(Integer.parseInt(value));
				}

			case 65:
				return new Counter32(Long.parseLong(value));

			case 64:
				return new IpAddress(value);

			default:
				return new Null();
		}
	}

	/**
	 * Requests the access-level element with an id from the authentication range, and resets
	 * my_req_tick_count so Tick waits before the next retry. The community is set to the form
	 * without a radio index before the state check.
	 */
	public void send_authentication() {
		PDU pdu = null;
		OID oid = new OID();

		pdu = getPDU();

		try {
			if (target instanceof CommunityTarget) {
				setTargetCommunityString(NO_RADIO_INDEX);
			}

			if (my_status == STATE_INIT) {
				return; // the link is closed
			}
			oid = new OID(EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0, 0, 0).snmpOid());
			ResponseListener listener = new ResponseListener() {
				public void onResponse(ResponseEvent event) {
					PDU responsePDU = event.getResponse();
					// A null response is a snmp4j timeout; the id is released so the
					// authentication range does not fill up.
					if (responsePDU == null) {
						int requestId = event.getRequest().getRequestID().getValue();
						EM_Global.EM_Log.LogMsg(1, "&&&& TL_SNMP.send_authentication response listener. ID: " + requestId + " Response: NULL");
						my_authseq_manager.ReleaseSeqNum(requestId);
					} else {
						EM_Global.EM_Log.LogMsg(3, "&&&& TL_SNMP.send_authentication response listener. Response: ID=" + responsePDU.getRequestID()
								+ " VBs" + responsePDU.getVariableBindings()
								+ " ErrorStatus=" + responsePDU.getErrorStatusText());
						snmpResponse(event);
						// Cancel the async request once a response has been received
						((Snmp) event.getSource()).cancel(event.getRequest(), this);
					}
				}
			};

			pdu.add(new VariableBinding(oid));
			int requestId = my_authseq_manager.AssignSeqNum(pdu);
			pdu.setRequestID(new Integer32(requestId));
			pdu.setType(PDU.GET);
			my_req_tick_count = MY_AUTHREQUEST_TIMEOUT;
			my_session.send(pdu, target, null, listener);
			EM_Global.EM_Log.LogMsg(3, "&&&& TL_SNMP.send_authentication sent PDU: GET requestID=" + pdu.getRequestID() + " VBs" + pdu.getVariableBindings());
			EM_Global.EM_Log.LogMsg(3, "&&&& TL_SNMP.send_authentication sent target: " + target.getAddress());
			EM_Global.EM_Log.LogStackTrace(3, "&&&& TL_SNMP.send_authentication sent stacktrace.", 3);
		} catch (IOException ex) {
			Err.set(ex);
			int errorNumber = Err.getError().getNumber();
			if (errorNumber != NO_ROUTE_TO_HOST || !isNoRouteToHostErrorReported) {
				logSNMPError("TL_SNMP:Send: Error(" + errorNumber + ")", ex);
				if (errorNumber == NO_ROUTE_TO_HOST) {
					isNoRouteToHostErrorReported = true;
				}
			}
			Err.clear();
		}
		EM_Global.EM_Log.LogMsg(4, "TL_SNMP.send_authentication. sent.");
	}

	/**
	 * For example, user "op", community "pub" and radio 3 give "|op|pub|3"; with NO_RADIO_INDEX
	 * the result is "|op|pub". Callers must make sure the target is a CommunityTarget.
	 */
	private void setTargetCommunityString(int radioIndex) {
		String commString = my_community;
		if (isExtendedCommunityString) {
			// extended community string: |user|community[|radioIndex]
			commString = "|" + userName + "|" + my_community;
			if (radioIndex != NO_RADIO_INDEX) {
				commString += "|" + radioIndex;
			}
		}
		((CommunityTarget) target).setCommunity(new OctetString(commString));
	}

	/**
	 * Only the first varbind is used, and it must carry the access-level OID. Only levels 2, 6 and
	 * 10 authenticate; any other value leaves my_authenticated false, so Tick keeps retrying.
	 */
	private void process_authentication(int RequestId, PDU pdu) {
		PL_Element curElement = null;
		VariableBinding[] varbinds = pdu.getVariableBindings().toArray(new VariableBinding[0]);

		// check we have something to check
		if (varbinds.length == 0) {
			logSNMPError("TL_SNMP.process_authentication: Response with no varbind.");
			return;
		}

		OID oid = varbinds[0].getOid();
		Variable value = varbinds[0].getVariable();
		curElement = EM_Global.DataDict.getItem("mnPrLinkStatAccessLevel").globalObject(0, 0, 0);

		if (curElement.snmpOidCheck(oid.toString(), false)) {
			if (curElement.SnmpSet(value.toString(), getTag(value)) == 0) {
				int accessLevel = curElement.getValue().toInt();
				// valid access levels are 2, 6 and 10
				if (accessLevel != 2 && accessLevel != 6 && accessLevel != 10) {
					logSNMPError("TL_SNMP.process_authentication. Invalid access level: " + accessLevel);
					return;
				} else {
					if (my_status == STATE_LINK_DOWN) {
						EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));
						my_status = STATE_LINK_UP;
					}
					// Level 2 makes the MIB read-only, and levels 6 and 10 allow writes.
					boolean isMIBReadOnly = accessLevel <= 2; // MIB read-only access level = 2
					EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(isMIBReadOnly));
					my_authenticated = true;
					my_link_tick_count = MY_LINK_TIMEOUT;
				}
			} else {
				logSNMPError("TL_SNMP.process_authentication: Error setting PL_Element for mnPrLinkStatAccessLevel");
			}
		} else {
			logSNMPError("TL_SNMP.process_authentication: Wrong OID for mnPrLinkStatAccessLevel <" + oid + ">");
		}
		EM_Global.EM_Log.LogMsg(4, "TL_SNMP.process_authentication. done.");
	}

	/**
	 * Does nothing in STATE_INIT. Until authentication succeeds, each countdown expiry resends the
	 * access-level GET. After that, each expiry sweeps out requests older than the previous sweep.
	 */
	@Override
	public void Tick() throws IOException {
		int lowest_seq_num = 0;
		int next_seq_num = 0;

		if (my_status != STATE_INIT) {
			// authentication and request timeouts
			if (my_req_tick_count > 0) {
				my_req_tick_count--;
			} else {
				if (my_authenticated == false) {
					if (target instanceof CommunityTarget) {
						// Flipping the flag here means the resend below tries the other community
						// form.
						isExtendedCommunityString = !isExtendedCommunityString;
					}
					send_authentication();
				} else {
					// Pending ids from my_highest_seq_num up to next_seq_num were sent since the
					// last sweep and are kept. For example, with the previous bound 100 and next
					// 130, a pending id 95 times out, and the loop stops at the first pending id
					// found in range, such as 105.
					next_seq_num = my_seq_object.getNextSeqNum();
					lowest_seq_num = my_seq_object.getLowestSeqNum();

					while (lowest_seq_num > 0) {
						if (!is_out_of_range(lowest_seq_num, my_highest_seq_num, next_seq_num)) {
							break;
						}
						snmp_timeout(lowest_seq_num);
						lowest_seq_num = my_seq_object.getLowestSeqNum();
					}
					my_highest_seq_num = next_seq_num;
					my_req_tick_count = MY_REQUEST_TIMEOUT;
				}
			}

			// link timeout: restart the link
			if (my_link_tick_count > 0) {
				my_link_tick_count--;
			} else {
				if (my_status == STATE_LINK_UP) {
					kill_link();
					start_link();
				}
				my_link_tick_count = MY_LINK_TIMEOUT;
			}
		}
	}

	/**
	 * Treats low..high as a range that may wrap. With low 100 and high 130, 95 is out and 105 is
	 * in. With low 19990 and high 15, 16..19989 are out, while 5 and 19995 are in.
	 */
	private boolean is_out_of_range(int val, int low, int high) {
		boolean is_out_of_range = false;
		if (high < low) {
			if (val < low && val > high) {
				is_out_of_range = true;
			} else {
				is_out_of_range = false; // means seq num is in range
			}
		} else if (val >= low && val <= high) {
			is_out_of_range = false; // means seq num is in range
		} else {
			is_out_of_range = true;
		}

		return is_out_of_range;
	}

	/**
	 * Moves the listener from the old element to the new one; null detaches without attaching.
	 */
	public void setmy_password(PL_Element password) {
		if (my_password != null) {
			my_password.removeUserEventListener(this);
		}
		my_password = password;
		if (my_password != null) {
			my_password.addUserEventListener(this);
		}
	}

	/**
	 * Type 55 is a change of the password element; other types are only printed.
	 */
	@Override
	public void userEvent(UserEvent event) {
		int eventType = event.getType();
		switch (eventType) {
			// ELEMENT_CHANGED_EVENT
			case 55:
				my_password_Change((PL_Element) event.getArg1().toObject());
				break;
			default:
				System.out.println("TL_SNMP UserEvent. type is " + eventType);
				break;
		}
	}

	/**
	 * v3 registers a USM with a fresh local engine ID in snmp4j's global SecurityModels and adds
	 * the user. It returns false if the user cannot be built. Otherwise it returns true, with
	 * target set to port 161 on my_ip_addr, SNMP_RETRIES and MY_SNMPREQUEST_TIMEOUT. Each call
	 * creates a new Snmp session and transport.
	 */
	@SuppressWarnings("deprecation")
	private boolean openSession() throws IOException {
		if (this.isVersion3()) {
			TransportMapping transport = new DefaultUdpTransportMapping();
			my_session = new Snmp(transport);
			MPv3 mpv3 = (MPv3) my_session.getMessageProcessingModel(3);
			USM usm = new USM(SecurityProtocols.getInstance(), new OctetString(MPv3.createLocalEngineID()), 0);
			SecurityModels.getInstance().addSecurityModel(usm);
			transport.listen();
			UsmUser usmUser = getUSMUser(securityName);
			if (usmUser == null) {
				return false;
			}
			my_session.getUSM().addUser(new OctetString(userName), usmUser);

			UserTarget userTarget = new UserTarget();
			userTarget.setAddress(GenericAddress.parse("udp:" + my_ip_addr + "/161"));
			userTarget.setRetries(SNMP_RETRIES);
			userTarget.setTimeout(MY_SNMPREQUEST_TIMEOUT);
			userTarget.setVersion(3);
			int securitylevel = getSecurityLevel();
			userTarget.setSecurityLevel(securitylevel);
			userTarget.setSecurityName(new OctetString(securityName));
			target = userTarget;
		} else {
			TransportMapping transport = new DefaultUdpTransportMapping();
			my_session = new Snmp(transport);
			transport.listen();

			CommunityTarget communityTarget = new CommunityTarget();
			communityTarget.setCommunity(new OctetString(my_community));
			communityTarget.setAddress(GenericAddress.parse("udp:" + my_ip_addr + "/161"));
			communityTarget.setRetries(SNMP_RETRIES);
			communityTarget.setTimeout(MY_SNMPREQUEST_TIMEOUT);
			// In snmp4j, version 0 is v1 and 1 is v2c.
			communityTarget.setVersion(isVersion1() ? 0 : 1);
			target=communityTarget;
		}

		return true;
	}

	/**
	 * Takes seconds, stores milliseconds and returns the previous value in seconds, so 3000 ms
	 * returns 3. Needs an open target.
	 */
	@Override
	public int setTimeout(int timeout) {
		int oldTimeout = (int) target.getTimeout();
		target.setTimeout(timeout * 1000);
		return oldTimeout / 1000;
	}

	@Override
	public int getTimeout() {
		return (int) target.getTimeout() / 1000;
	}

	/**
	 * Returns the previous retry count.
	 */
	@Override
	public int setRetries(int retries) {
		int oldRetries = target.getRetries();
		target.setRetries(retries);
		return oldRetries;
	}

	@Override
	public int getRetries() {
		return target.getRetries();
	}

	@Override
	public boolean isConnected() {
		return my_status == STATE_LINK_UP;
	}

	/**
	 * Appends the exception message and each stack frame before logging. err_count grows once per
	 * call.
	 */
	private void logSNMPError(String message, Exception ex) {
		message += " " + ex.getMessage();
		StackTraceElement[] trace = ex.getStackTrace();
		for (int i = 0; i < trace.length; i++) {
			message += nl + "\t" + trace[i].toString();
		}
		logSNMPError(message);
	}

	private void logSNMPError(String message) {
		err_count++;
		EM_Global.EM_Log.LogMsg(1, message);
	}

	private void logSNMPInfo(String message) {
		EM_Global.EM_Log.LogMsg(3, message);
	}

	private void logDebug(String message) {
		EM_Global.EM_Log.LogMsg(4, message);
	}

	/**
	 * Returns BER tag numbers; -1 means an unlisted type. Gauge32 and TimeTicks are tested before
	 * UnsignedInteger32, their snmp4j superclass, so they keep their own tags.
	 */
	private int getTag(Variable var) {
		if (var instanceof Integer32) {
			return 2;
		} else if (var instanceof Counter32) {
			return 65;
		} else if (var instanceof OctetString) {
			return 4;
		} else if (var instanceof Null) {
			return 5;
		} else if (var instanceof IpAddress) {
			return 64;
		} else if (var instanceof Counter64) {
			return 70;
		} else if (var instanceof Gauge32) {
			return 66;
		} else if (var instanceof TimeTicks) {
			return 67;
		} else if (var instanceof OID) {
			return 6;
		} else if (var instanceof UnsignedInteger32) {
			return 66;
		} else if (var instanceof Opaque) {
			return 68;
		} else {
			return -1;
		}
	}

	/**
	 * Readable type names, used only in log lines.
	 */
	private String getTagText(Variable var) {

		if (var instanceof Integer32) {
			return "Integer";
		} else if (var instanceof Counter32) {
			return "Counter";
		} else if (var instanceof OctetString) {
			return "Octet String";
		} else if (var instanceof Null) {
			return "Null";
		} else if (var instanceof IpAddress) {
			return "Ip Address";
		} else if (var instanceof Counter64) {
			return "Counter64";
		} else if (var instanceof Gauge32) {
			return "Gauge32";
		} else if (var instanceof TimeTicks) {
			return "TimeTicks";
		} else if (var instanceof OID) {
			return "OID";
		} else if (var instanceof GenericAddress) {
			return "GenericAddress";
		} else if (var instanceof UnsignedInteger32) {
			return "UnsignedInteger32";
		} else {
			return "Unknown type";
		}
	}

	private boolean isVersion1() {
		return snmpVersion == 2 || snmpVersion == 2;
	}

	private boolean isVersion2c() {
		return snmpVersion == 4;
	}

	private boolean isVersion3() {
		return snmpVersion == 5;
	}

	/**
	 * snmp4j levels: 1 is noAuthNoPriv, 2 authNoPriv and 3 authPriv. Privacy without
	 * authentication still gives 1.
	 */
	private int getSecurityLevel() {
		int securityLevel = 1;
		if (authProtocol != 1) {
			if (privProtocol == 1) {
				securityLevel = 2;
			} else {
				securityLevel = 3;
			}
		}
		return securityLevel;
	}

	/**
	 * authProtocol 2 selects MD5, and any other non-1 code selects SHA. privProtocol 2 selects
	 * DES, and 4, 5 and 6 select AES-128, 192 and 256; an unlisted code leaves privacy off. An
	 * empty privacy phrase is replaced, in the field itself, by the authentication phrase. A
	 * rejected user is logged and returns null, which makes openSession return false.
	 */
	private UsmUser getUSMUser(String securityName) {
		OID authID = null;
		OID privID = null;

		if (authProtocol != 1) {
			authID = (authProtocol == 2 ? AuthMD5.ID : AuthSHA.ID);
		}
		if (privProtocol != 1) {
			switch (privProtocol) {
				case 2:
					privID = PrivDES.ID;
					break;
				case 4:
					privID = PrivAES128.ID;
					break;
				case 5:
					privID = PrivAES192.ID;
					break;
				case 6:
					privID = PrivAES256.ID;
					break;
				default:
					// do nothing
					break;
			}
			if (privPhrase.equals("")) {
				privPhrase = authPhrase;
			}

		}

		try {
			return new UsmUser(new OctetString(securityName),
					authID,
					authID != null ? new OctetString(authPhrase) : null,
					privID,
					privID != null ? new OctetString(privPhrase) : null);
		} catch (IllegalArgumentException ex) {
			logSNMPError("Error in SNMPv3 login. " + ex.getMessage());
			return null;
		}

	}
}
