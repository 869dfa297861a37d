package com.obtarel.datalayers.serial;

import Serialio.SerialConfig;
import Serialio.SerialPortLocal;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_SeqNumber;
import com.obtarel.common.EM_String;
import com.obtarel.common.EM_Support;
import com.obtarel.common.EM_Type;
import com.obtarel.common.EM_UInt32;
import com.obtarel.datalayers.PL_DataDictEntry;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.TL_Device;
import com.obtarel.datalayers.Varbind_Object;
import com.obtarel.datalayers.Varbind_Packet;

import evvatix.util.Strings;
import evvatix.util.Variant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TL_Serial extends TL_Device {

	// USER CONFIGURATION CONSTANTS ============================================
	
	// request timeout and link timeout (ticks)
	private static final int MY_REQUEST_TIMEOUT = 5;
	private static final int MY_LINK_TIMEOUT = 30;

	// OPERATION ===============================================================
	
	private static final int REQ_GET       = 1; //Get data
	private static final int REQ_SET       = 2; //Set data
	private static final int REQ_GETNEXT   = 3; //Get next element in table
	private static final int REQ_AUTH      = 5; //Authenticate username/password
	private static final int REQ_CLI_MODE  = 7; //Enter CLI mode
	private static final int REQ_GET_EI    = 8; //Get data (extended indexing)
	private static final int REQ_SET_EI    = 9; //Set data (extended indexing)
	private static final int REQ_GETNEXT_EI= 10;//Get next element (extended indexing)
	private static final int REQ_TEST_EI   = 11; //Test for extended indexing capabilities
	
	private static final int FLG_NONE      = 0;
	
	// Error constants (sent by SPU)
	
	private static final int EID_SUCCESS        = 0;  //No error occured
	private static final int EID_RADIO_INVALID  = 1;  //Invalid radio number
	private static final int EID_SEMAPHORE_LOCKED = 2;//Radio semaphore state is LOCK
	private static final int EID_INVALID_VAR    = 3;  //Varbind is invalid for indices
	private static final int EID_TERM_DOWN      = 4;  //Terminal in SDM is down
	private static final int EID_BAD_VALUE      = 5;  //Data content in Varbind is invalid
	private static final int EID_RXFAIL         = 6;  //Total communication failure (SDM 2-way)
	private static final int EID_LINKDOWN       = 7;  //RF communication failure (SDM 2-way)
	private static final int EID_SETFAIL        = 8;  //Set failed at radio, not commit.
	private static final int EID_TIMEOUT        = 9;  //Total communication failure (SDM 3-way)
	private static final int EID_EVENTFAIL      = 10; //RF communication failure (SDM 3-way)
	private static final int EID_NOATTEMPT      = 11; //No radio comms. attempt
	private static final int EID_NOODU          = 12; //No such ODU in SDM
	private static final int EID_NO_SUCH_INSTANCE = 13;
	private static final int EID_UNKNOWN_TYPE   = 14; // Unknown type
	private static final int EID_LIM_MISMATCH   = 15; // Statistics limits and data mismatch error.
	private static final int EID_MAX            = 15; // set to max for array length

	private static final int STATE_INIT                = 0;
	private static final int STATE_LINK_UP             = 1;
	private static final int STATE_LINK_DOWN           = 2;
	
	private static final int RX_SOH         = 0;
	private static final int RX_SOH_SYNCH   = 1;
	private static final int RX_HDR         = 2;
	private static final int RX_PACKET      = 3;

	// used to detect a "restarting" message after a switchover or reboot
	private static final String BOOT_DETECTION_STRING = "Login:";

	// used to switch the serial port to a GUI mode from the CLI so that
	// EM's packet protocol will be used
	private static final int SWITCH_GUI_MODE_CHAR = 11; //^K
	private static final int SWITCH_GUI_MODE_ACK = 6; //^F

	// MEMBERS =================================================================
	
	private SerialPortLocal serialPort;
	private boolean serialPortOpen = false;

	private static final int COM_BUF_SIZE = 16384;
	private static final int MAX_PACKET_SIZE = 8192;
	private byte rxBuffer[] = new byte[MAX_PACKET_SIZE + 1];
	private Varbind_Packet my_rx_packet = null;
	private int my_state = STATE_INIT;
	private boolean my_authenticated = false;
	private String my_port_name = "";
	private int my_baud_rate = 0;
	private int my_packet_hdr_size = 0;
	private int nextRxBufferIndex = 0;
	private Thread receiveThread;
	private int my_rx_state = RX_SOH;
	private static final int MAX_SEQNUM = 20000;
	private static final int SEQ_TABLE_SIZE = 1000; //1/20 Max. Number
	private EM_SeqNumber my_seq_object = null;
	private int my_discarded_bytes = 0;
	private int my_request_tick_count = 0;
	// request timeout in ticks (can be set by the user)
	private int timeout = MY_REQUEST_TIMEOUT;
	private int retries = 0;
	private int my_link_tick_count = timeout;
	private int my_highest_seq_num = 0;
	private byte [] my_gui_mode_data = {SWITCH_GUI_MODE_CHAR};
	
	// To speed up the main loop, these arrays are used as a look up array to map from the error
	// code in the packet to the internal PL element error code and the error string.

	private int [] my_error_map = new int [EID_MAX+1];
	private String [] my_error_text_map = new String [EID_MAX+1];
	private int [] my_error_count_map = new int [EID_MAX+1];
	
	// logging/stats
	
	private int totalErrorCount = 0;
	private int startLinkErrorCount = 0;
	private int closePortErrorCount = 0;
	private int plgroupActionErrorCount = 0;
	private int putDataErrorCount = 0;
	private int rxBufOverflowCount = 0;
	private int checksumErrorCount = 0;
	private int sentPktCount = 0;
	private int receivedPktCount = 0;
	private int badCheckSumPktCount = 0;
	private int latePktCount = 0;
	private int prodigalPktCount = 0;
	private int unauthenticatedPktCount = 0;
	private int authenticationErrPktCount = 0;
	private int maxPktPerTickCount = 0;
	private int prevTickReceivedPktCount = 0;
	private int lostSyncCount = 0;
	private int resetCount = 0;
	
	// only log debug port info when enabled
	boolean isDebugLogging = false;
	
	// used to build log report strings
	public static String nl = System.getProperty("line.separator");

	private boolean isVerboseDebugLogging = false;
	
	// Constructor
	
	public TL_Serial() {
		
		if (isVerboseDebugLogging) {
			EM_Global.EM_Log.setLogEnabled(8, 3, true);
		}

		int i;

		//Allocate default packet (create)
		my_rx_packet = new Varbind_Packet();
		my_packet_hdr_size = my_rx_packet.getMarshalledSize();

		my_port_name = "";
		my_baud_rate = 9600;

		//Server down, no authentication, reset RX state
		setState(STATE_INIT); //Init.
		my_authenticated = false;
		my_rx_state = RX_SOH;

		//Initialise SEQ data
		my_seq_object = new EM_SeqNumber();
		my_seq_object.setMaxSeqNum(MAX_SEQNUM);
		my_seq_object.setSeqTableSize(SEQ_TABLE_SIZE);  

		//Initialise tick count to MAX
		my_request_tick_count = timeout;

		//Initial highest sequence number (normal rollover mode)
		my_highest_seq_num = 0;

		// setup error mapping arrays

		my_error_map[0] = 0;
		my_error_map[1] = 8;
		my_error_map[2] = 9;
		my_error_map[3] = 10;
		my_error_map[4] = 11;
		my_error_map[5] = 12;
		my_error_map[6] = 13;
		my_error_map[7] = 14;
		my_error_map[8] = 15;
		my_error_map[9] = 16;
		my_error_map[10] = 17;
		my_error_map[11] = 18;
		my_error_map[12] = 19;
		my_error_map[13] = 20;
		my_error_map[14] = 21;
		my_error_map[15] = 22;

		my_error_text_map[0]="OK";
		my_error_text_map[1]="RADIO INVALID";
		my_error_text_map[2]="LOCKED";
		my_error_text_map[3]="INVALID VAR";
		my_error_text_map[4]="TERM DOWN";
		my_error_text_map[5]="BAD VALUE";
		my_error_text_map[6]="RX FAIL";
		my_error_text_map[7]="LINK DOWN";
		my_error_text_map[8]="SET FAIL";
		my_error_text_map[9]="TIMEOUT";
		my_error_text_map[10]="EVENT FAIL";
		my_error_text_map[11]="NO ATTEMPT";
		my_error_text_map[12]="NO RFU";
		my_error_text_map[13]="NO INSTANCE";
		my_error_text_map[14]="UNKNOWN TYPE";
		my_error_text_map[15]="LIM MISMATCH";

		for (i = 0; i <= EID_MAX; i++) {
			my_error_count_map[i] = 0;
		}
	}

	@Override
	public int Startup() {
		int result = 0;

		//Start physical connection
		result = start_link();
		//Check again if its fine
		if (result == 0) {
			EM_Global.EM_Log.LogMsg(3,"TL_Serial:Startup: Device startup successful");
			EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(1));
			EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setValue(new Variant("Serial - " + my_port_name));
		}

		return result;
	}

	private int start_link() {
		int result = 1;
		
		try {
			my_port_name = EM_Global.DataDict.getItem("SelSerialPortName").globalObject(0, 0, 0).ToStr();
			
			// FIXME hardcoding serial port values
			SerialConfig serCfg = new SerialConfig(my_port_name);
			serCfg.setBitRate(my_baud_rate);
			serCfg.setParity(0);
			serCfg.setDataBits(3);
			serCfg.setStopBits(0);
			serCfg.setHandshake(0);
			serCfg.setRxLen(COM_BUF_SIZE);
			serCfg.setTxLen(COM_BUF_SIZE);
	
	        serialPort = new SerialPortLocal(serCfg);
	        if (serialPort.isSupported("setTimeoutRx")) {
	        	serialPort.setTimeoutRx(1000);
	        } else {
	        	return 1;
	        }
	        serialPortOpen = true;
			
			// open serial link and authenticate
			setState(STATE_LINK_DOWN);
			my_authenticated = false;
			
			// spu serial port should be read only until authenticated
			EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(false));
			EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(true));
			
			receiveThread = new Thread(new ReceiveThread(this));
			receiveThread.setName("TL_Serial ReceiveThread");
			receiveThread.start();

			// switch the SPU to the GUI mode protocol so EM's packet protocol
			// will be used for communication via serial port interface
	        putData(my_gui_mode_data, 1);

	        send_authentication();
	        
			EM_Global.EM_Log.LogMsg(4, "TL_Serial:start_link: The serial connection has been initiated");
			result = 0;
			
		} catch (IOException ioEx) {
			startLinkErrorCount++;
			logError("TL_Serial: (" + my_port_name + ") " + ioEx.getMessage());
		}

		return result;
	}

	private class ReceiveThread implements Runnable {
		private TL_Serial serialHandler;
		
		public ReceiveThread(TL_Serial serialHandler) {
			this.serialHandler = serialHandler;
		}
		@Override
		public void run() {
			serialHandler.process_rx_data();
		}
	}

	@Override
	public int Shutdown() {

		int result = 0;

		//Stop physical connection
		kill_link();

		//Reset link state
		my_authenticated = false;

		//Everything fine
		result = 0;
		EM_Global.EM_Log.LogMsg(3, "TL_Serial:Shutdown: Device shutdown successful");
		logSerialReport("TL_Serial.kill_link", 3);
		EM_Global.DataDict.getItem("CurConnectionType").globalObject(0, 0, 0).setValue(new Variant(0));
		EM_Global.DataDict.getItem("ConnectText").globalObject(0, 0, 0).setErrorId(1);

		return result;
	}

	private void kill_link() {

		//switch back to CLI mode from the GUI mode protocol
		switch_to_cli_mode();

		//Server down, no authentication, reset RX state
		setState(STATE_INIT);
		my_authenticated = false;
		my_rx_state = RX_SOH;
		nextRxBufferIndex = 0;

		EM_Global.PL_GlobalObjectList.ErrorRadioObjects(0);
		EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(false));
		EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(true));

		// interrupt the receive thread until it stops; it exits once it sees STATE_INIT
		while (serialPortOpen && receiveThread.isAlive()) {
			receiveThread.interrupt();
			EM_Global.EM_Log.LogMsg(4, "TL_Serial:Kill_link: The receive thread has been interrupted.");
			try { Thread.sleep(1000); } catch (InterruptedException ex) { }
		}

		closeSerialPort();
		cleanupSeqNums();
	}
	
	private void closeSerialPort() {
		if (serialPort.isOpen() == true) {
			try {
				serialPort.close();
				EM_Global.EM_Log.LogMsg(4, "TL_Serial:closeSerialPort: The serial connection has been terminated.");
				serialPortOpen = false;
			} catch (IOException ioEx) {
				closePortErrorCount++;
				logError("closeSerialPort: ", ioEx);
			}
		}
	}

	//Send a group down the COM port

	@Override
	public int Send(PL_Group plgroup) {

		int result = 1;
		int ncurElement = 0, offset = 0, reqType = 0, obj_hdr_offset = 0;
		Varbind_Packet packet = null;
		Varbind_Object varbind = null;
		String log_msg = "";
		byte tx_buffer[];
		boolean isExtendedIndexing = false;
		PL_ElementGeneral curElement = null;

		if ((my_state == STATE_INIT) || (my_state == STATE_LINK_DOWN) || (my_rx_state == RX_SOH_SYNCH) ) {
			if (my_rx_state == RX_SOH_SYNCH) {
				EM_Global.EM_Log.LogMsg(8, "SERIAL TX: SEEKING SOH. SENDING STOPPED.");
			}
			return result;
		}

		//Allocate memory for transmit buffer
		tx_buffer = new byte[MAX_PACKET_SIZE + 1];
		packet = new Varbind_Packet();
		varbind = new Varbind_Object();

		//Establish packet contents
		packet.soh.setValue(new Variant(19790));
		packet.version.setValue(new Variant(1));
		packet.totalLen.setValue(new Variant(0));
		packet.checksum.setValue(new Variant(0));
		packet.seqNum.setValue(new Variant(my_seq_object.AssignSeqNum(plgroup)));

		//Set packet request type and seq number
		switch (plgroup.action) {
			case 0:
				reqType = REQ_GET;
				break;
			case 1:
				reqType = REQ_SET;
				break;
			case 2:
				reqType = REQ_GETNEXT;
				break;
			case 8:
				reqType = REQ_GET_EI;
				isExtendedIndexing = true;
				break;
			case 9:
				reqType = REQ_SET_EI;
				isExtendedIndexing = true;
				break;
			case 10:
				reqType = REQ_GETNEXT_EI;
				isExtendedIndexing = true;
				break;
			default:
				plgroupActionErrorCount++;
				logError("TL_Serial:Send: Invalid group action");
				return result;
		}
		packet.reqType.setValue(new Variant(reqType));

		// control flag defaulted to none (0)
		packet.flags.setValue(new Variant(FLG_NONE));
		packet.errorStatus.setValue(new Variant(EID_SUCCESS));
		packet.errorIndex.setValue(new Variant(0));
		offset = packet.getMarshalledSize();

		//Loop on elements in group and add to packet
		log_msg = "";
		for ( ncurElement = 1; ncurElement <= plgroup.getElementCount(); ncurElement++) {

			//Get varbind values for this item (no value)
			curElement = plgroup.getElement(new Variant(ncurElement));
			log_msg += nl + "\t" + ncurElement + ") " + curElement.objectId.Name;
			log_msg += (reqType == REQ_SET) ? "[SET]" : (reqType == REQ_GET) ? "[GET]" : (reqType == REQ_GETNEXT) ? "[GETNEXT]"
				: (reqType == REQ_GET_EI) ? "[GET_EI]" : (reqType == REQ_GETNEXT_EI) ? "[GETNEXT_EI]"
				: "[Invalid Action - " + plgroup.action;

			//Marshall first part of varbind and place data after
			curElement.setVarbind(varbind);

			// default is no extended, which matches old behaviour of simply passing the original offset
			// and marshalling the object
			obj_hdr_offset = offset;
			offset += isExtendedIndexing ? varbind.getExtendedMarshalledSize() : varbind.getMarshalledSize();

			int requestType = packet.reqType.getValue().toInt();
			if ((requestType == REQ_SET) || (requestType == REQ_SET_EI)) {
				offset = curElement.Marshall(tx_buffer, offset);
			}
			//Marshall varbind and data at current offset
			varbind.totalLen.setValue(new Variant(offset - obj_hdr_offset));
			if (isExtendedIndexing) {
				varbind.MarshallExtended(tx_buffer, obj_hdr_offset);
			} else {
				varbind.Marshall(tx_buffer, obj_hdr_offset);
			}

			//Data is for set (display as well)
			if (packet.reqType.getValue().toInt() == REQ_SET) {
				log_msg += ", value=<" + curElement.ToStr() + ">";
			}

			//Message data
			log_msg += " objLen=" + varbind.totalLen.ToStr() +
				", objId=" + varbind.objId.ToStr() + "(" + varbind.index1.ToStr() + ", " +
				varbind.index2.ToStr() + (isExtendedIndexing ? "'" + varbind.extendedIndex + "'" : "") + ")";
		}

		//Display everything sent

		EM_Global.EM_Log.LogMsg(5, log_msg);

		EM_Global.EM_Log.LogMsg(8, "SERIAL RX: SENT A COMMAND --->.");
			
		//Calculate and insert length and checksum and marshall size of data
		packet.totalLen.setValue(new Variant(offset));
		marshallChecksummedPacket(packet, tx_buffer, offset);
		logPacketInfo(5, packet, offset);

		dump_tx_msg(tx_buffer, offset);

		//Send data to PLITE server
		plgroup.ErrorId = putData(tx_buffer, offset+1);

		return 4; //Request in progress;
	}

	private int putData(byte [] buffer, int buflen) {
		int retval = 0;
		try {
			synchronized(serialPort) {
				if (serialPortOpen) {
					serialPort.putData(buffer, 0, buflen);
					sentPktCount++;
				}
			}
		} catch (IOException ioEx) {
			putDataErrorCount++;
			logError("TL_Serial:putData: ", ioEx);
			retval = 1;
		}
		return retval;
	}
	
	@Override
	public synchronized void Tick() throws IOException {

		// track the highest number of packets received within a single tick
		maxPktPerTickCount = Math.max(maxPktPerTickCount, 
				receivedPktCount - prevTickReceivedPktCount);
		
		prevTickReceivedPktCount = receivedPktCount;

		//Try and empty request queue
		if (my_request_tick_count > 0) {

			my_request_tick_count--;

		} else {

			// expire outstanding sequence numbers that fell out of the valid window
			cleanupSeqNums();

			my_request_tick_count = timeout;
		}

		//Restart the link once the link timeout expires
		if (my_link_tick_count > 0) {

			my_link_tick_count--;
		} else {
			restartLink();
		}
		if (my_state == STATE_LINK_DOWN) {
			EM_Global.EM_Log.LogMsg(4, "TL_Serial.Tick.STATE_LINK_DOWN. Switching SPU to GUI Mode.");
			putData(my_gui_mode_data, 1);
		}
		logDebugPortStatus("TL_Serial.Tick");
		
	}
	
	private void restartLink() {

		//Reset connection
		if (my_state == STATE_LINK_UP)
			EM_Global.EM_Log.LogMsg(3, "TL_Serial: Link is up, but timing out.");
		resetCount++;
		kill_link();
		logSerialReport("TL_Serial.Tick.linkTimeout", 4);
		start_link();

		//Reset tick count
		my_link_tick_count = MY_LINK_TIMEOUT;
	}
	
	private void logDebugPortStatus(String callerName) {
		if (isDebugLogging && serialPort != null) {
			synchronized(serialPort) {
				try {
					if (serialPortOpen) {
						int rxReadyCount = serialPort.rxReadyCount();
						int txBufCount = serialPort.txBufCount();
						if ((txBufCount > 0) || (rxReadyCount > 0)) {
							EM_Global.EM_Log.LogMsg(4,
									callerName + ":" +
									" txBufCount=" + txBufCount +
									" rxReadyCount=" + rxReadyCount);
						}
					}
				} catch (IOException ioex) {
					EM_Global.EM_Log.LogMsg(1, callerName + ": " + ioex.getMessage());
				}
			}
		}
	}
	private void cleanupSeqNums() {
		int next_seq_num = my_seq_object.getNextSeqNum();
		int lowest_seq_num = my_seq_object.getLowestSeqNum();
		List discardedSeqNums = new ArrayList();
		while (lowest_seq_num > 0 &&
				is_out_of_range(lowest_seq_num, my_highest_seq_num, next_seq_num)) {
			discardedSeqNums.add(new Integer(lowest_seq_num));
			handleReqTimeout(lowest_seq_num);
			latePktCount++;
			lowest_seq_num = my_seq_object.getLowestSeqNum();
		}
		if (discardedSeqNums.size() > 0) {
			logDiscardedPackets((Integer[])(discardedSeqNums.toArray(new Integer[0])));
		}
		// Set highest sequence number
		my_highest_seq_num = next_seq_num;
	}
	
	private void logDiscardedPackets(Integer [] discardedSeqNums) {
		int numDiscards = discardedSeqNums.length;

		// consecutive sequence numbers are logged as ranges, e.g. [3-7][9]
		String pktList = "";
		int curSeqNum, nextSeqNum;
		boolean isSeriesStarted = false;
		curSeqNum = discardedSeqNums[0].intValue();
		nextSeqNum = (numDiscards > 1 ? discardedSeqNums[1].intValue() : -1);
		for (int i = 0; i < numDiscards; i++) {
			if (nextSeqNum != -1) {
				if (nextSeqNum > (curSeqNum + 1)) {
					// break in series/list
					if (isSeriesStarted) {
						pktList += curSeqNum + "]";
						isSeriesStarted = false;
					} else {
						pktList += "[" + curSeqNum + "]";
					}
				} else {
					if (!isSeriesStarted) {
						pktList += "[" + curSeqNum + "-";
						isSeriesStarted = true;
					}
				}
				curSeqNum = nextSeqNum;
				nextSeqNum = (i + 2 < numDiscards ? discardedSeqNums[i + 2].intValue() : -1);
			} else {
				if (isSeriesStarted) {
					pktList += curSeqNum + "]";
				} else {
					pktList += "[" + curSeqNum + "]";
				}
			}
		}
		EM_Global.EM_Log.LogMsg(4, "TL_Serial:Tick: pruned " + numDiscards +
				" late packet seq nums:" + pktList);
	}

	private boolean is_out_of_range(int val, int low, int high) {
		boolean is_out_of_range = false;

		if (high < low) {
			// Wraparound. If it's not between then it's out of range.
			// i.e. not between [low, max] and [0, high]
			if (val < low && val > high) {
				is_out_of_range = true;
			} else {
				is_out_of_range = false;
			}
		} else {
			// No wraparound. If it's not between then it's out of range.
			// i.e. not between [low, high]
			if (val < low || val > high) {
				is_out_of_range = true;
			} else {
				is_out_of_range = false;
			}
		}
		return is_out_of_range;
	}
	
	// Handle group request timed out

	private void handleReqTimeout(int RequestId) {

		if (handleReqProblemOK(RequestId, 3)) {
			EM_Global.EM_Log.LogMsg(7, "TL_Serial:handleTimeout: Request <ID:" + RequestId + "> Timed out");
		}
	}

	//Handle possible error conditions on this particular packet

	private boolean handleReqProblemOK(int RequestId, int status) {
		PL_Group curGroup = null;

		//Find group in outstanding list (determine if we really expected a response)
		curGroup = (PL_Group) my_seq_object.ReleaseSeqNum(RequestId);
		if (curGroup == (PL_Group) null) {
			EM_Global.EM_Log.LogMsg(7, "TL_Serial:handleTimeout: Invalid sequence number <" + RequestId + ">");
			return false;
		}

		//Group has completed processing (sets completion flags)
		curGroup.ErrorId = status;
		curGroup.RequestComplete();
		return true;
	}

	//Process data received from PLITE server (one packet at a time)

	private void process_rx_data() {
	
		try {
	
			while (my_state != STATE_INIT) {
	
				if (nextRxBufferIndex >= MAX_PACKET_SIZE) {
					rxBufOverflowCount++;
					logError("TL_Serial:process_rx_data: RX buffer overflow");
					my_rx_state = RX_SOH;
					nextRxBufferIndex = 0;
				}
	
				// only read when bytes are available; otherwise poll with a short sleep
				int bytes_needed = getBytesNeeded(my_rx_state, my_rx_packet);
				
				while (nextRxBufferIndex < bytes_needed && my_state != STATE_INIT) {
					if (rxReadyCount() > 0) {
						byte nextInByte = (byte)serialPort.getByte();
						
						if (my_rx_state == RX_SOH && nextInByte == SWITCH_GUI_MODE_ACK) {
							// the SPU acknowledged the switch to GUI mode, authenticate now
							send_authentication();
						} else {
							rxBuffer[nextRxBufferIndex] = nextInByte;
							nextRxBufferIndex++;
						}
					} else {
						int waitBytes = 1;
						if (my_state == STATE_LINK_DOWN) {
							waitBytes = 1;
						} else {
							waitBytes = bytes_needed - nextRxBufferIndex;
						}
						while(my_state != STATE_INIT &&
								rxReadyCount() < waitBytes &&
								my_rx_state != RX_SOH_SYNCH) {
							try {
								Thread.sleep(10 + waitBytes);
							} catch (InterruptedException ex) {
								break;
							}
						}
					}
				}
	
				if (my_rx_state == RX_SOH || my_rx_state == RX_SOH_SYNCH) {
	
					//Look for packet SOH
					if (rxBuffer[0] == 'M' && rxBuffer[1] == 'N' && rxBuffer[2] == 0 && rxBuffer[3] == 1) {
						EM_Global.EM_Log.LogMsg(8, "SERIAL RX: SOH FOUND.");
						dump_rx_msg(rxBuffer, nextRxBufferIndex, false, 8);
						my_rx_state = RX_HDR;
						if (my_discarded_bytes > 0) {
							EM_Global.EM_Log.LogMsg(2, "TL_Serial:process_rx_data: Discarded <" + my_discarded_bytes + "> bytes before receiving valid SOH");
							my_discarded_bytes = 0;
							lostSyncCount++;
						}
					} else if (my_rx_state == RX_SOH_SYNCH && isRxBootMsg()) {
						// the SPU was rebooted/switched over
						EM_Global.EM_Log.LogMsg(4, "SERIAL RX: REBOOT DETECTED - RESTARTING LINK.");
						
						dump_rx_msg(rxBuffer, nextRxBufferIndex, true, 4);
						
						// restart the link on a separate thread; restartLink stops this receive thread
						new Thread () {
							@Override
							public void run () {
								restartLink();
							}
						}.start();
						
						return;
	
					} else {
						EM_Global.EM_Log.LogMsg(8, "SERIAL RX: SEEKING SOH.");
						dump_rx_msg(rxBuffer, nextRxBufferIndex, false, 8);
						dump_rx_msg(rxBuffer, nextRxBufferIndex, true, 8);
	
						// discard the first byte and shift the rest down
						my_rx_state = RX_SOH_SYNCH;
						if (nextRxBufferIndex > 0) {
							nextRxBufferIndex--;
							my_discarded_bytes++;
						}
						for (int i = 0; i < nextRxBufferIndex; i++) {
							rxBuffer[i] = rxBuffer[i + 1];
						}
					}
	
				} else if (my_rx_state == RX_HDR) {
	
					//Process header in data packet (first part)
					my_rx_packet.Unmarshall(rxBuffer, 0, -1);
					int packetLen = my_rx_packet.totalLen.getValue().toInt();
					if (packetLen < my_packet_hdr_size || packetLen > MAX_PACKET_SIZE) {
						rxBufOverflowCount++;
						logError("TL_Serial:process_rx_data: Invalid packet length <" + packetLen + ">");
						my_rx_state = RX_SOH;
						nextRxBufferIndex = 0;
					} else {
						my_rx_state = RX_PACKET;
					}
	
				} else if (my_rx_state == RX_PACKET) {
	
					// Have received complete packet
					process_rx_packet();
					my_rx_state = RX_SOH;
					nextRxBufferIndex = 0;
				}
			} 
		} catch (IOException ioEx) {
			EM_Global.EM_Log.LogSysError(1, "TL_Serial:process_rx_data " + ioEx.getMessage());
		}
		
		closeSerialPort();
		
	}
	
	private boolean isRxBootMsg() {
		// TODO needs to use serial encoding, not a raw ascii compare
		byte [] bootMsg = BOOT_DETECTION_STRING.getBytes();
		for (int i = 0; i < bootMsg.length; i++) {
			if (i >= nextRxBufferIndex) return false;
			if (rxBuffer[i] != bootMsg[i]) return false;
		}
		return true;
	}
	
	private int rxReadyCount() {
		try {
			synchronized(serialPort) {
				return serialPort.rxReadyCount();
			}
		} catch (IOException ioEx) {
			EM_Global.EM_Log.LogSysError(1, "TL_Serial:rxReadyCount " + ioEx.getMessage());
			return 0;
		}
	}
	
	private int getBytesNeeded(int my_rx_state, Varbind_Packet my_rx_packet) {
		switch (my_rx_state)
		{
			case  RX_SOH:
				return 4;			// SOH bytes
			case RX_SOH_SYNCH:
				return BOOT_DETECTION_STRING.length();
			case RX_HDR:
				return my_packet_hdr_size; // packet header
			case RX_PACKET:
				return my_rx_packet.totalLen.getValue().toInt(); // whole packet
			default:
				return 0;
		}
	}
	
	//Routines for calculating the checksum

	private int calculate_checksum(byte [] buf, int length) {

		int calculate_checksum = 0;
		int sum = 0;

		for (int i = 0; i < length; i++) {
			sum += (0x00FF & (int)buf[i]);
		}

		calculate_checksum = sum & 0x7fff;

		return calculate_checksum;
	}

	private void marshallChecksummedPacket(Varbind_Packet packet, byte[] buffer, int bufLen) {
		int txChksum;
		// setup fields needed for the checksum calculation before this's called
		// setup checksum calc, calculate it, and marshall the whole packet again
		packet.checksum.setValue(new Variant(0)); //BEFORE CALCULATING CHECKSUM
		packet.Marshall(buffer, 0);
		txChksum = calculate_checksum(buffer, bufLen);
		packet.checksum.setValue(new Variant(txChksum));
		packet.Marshall(buffer, 0);
	}
	
	private boolean testChecksum(Varbind_Packet packet, byte[] buffer) {
		boolean result = false;
		
		int chksumSender = packet.checksum.getValue().toInt();						// get the sender's checksum
		int packetLength = packet.totalLen.getValue().toInt();
		byte [] testBuf = buffer.clone();
		packet.checksum.setValue(new Variant(0));			// before calculating checksum
		packet.Marshall(testBuf, 0);
		packet.checksum.setValue(new Variant(chksumSender));									// restore field for error reporting below
		// now the contents of packetObj and buffer match up for SOH-->end

		int chksumReceived = calculate_checksum(testBuf, packetLength);
		
		if (chksumSender == chksumReceived) {
			result = true;
		} else {
			chksumSender = packet.checksum.getValue().toInt() & 0x7fff;
			checksumErrorCount++;
			logError("TL_Serial:testChecksum: checksum failure " +
					"sender=0x" + Integer.toHexString(chksumSender) +
					" [0x" + Integer.toHexString(buffer[6] & 0xff) + "(" + buffer[6] + ") ," +
					"0x" + Integer.toHexString(buffer[7] & 0xff) + "(" + buffer[7] + ")]" +
					" calced=0x" + Integer.toHexString(chksumReceived));
			dumpChecksumData(testBuf, packetLength);
			result = false;
		}

		return result;
	}
	private void dumpChecksumData(byte[] buffer, int bufLen) {
		String errReport = "Checksum Dump. buflen=" + bufLen + nl;
		String bufhex;
		int sum = 0;
		for(int i = 0; i < bufLen; i++) {
			sum += (0x00FF & (int)buffer[i]);
			bufhex = Integer.toHexString(buffer[i]);
			errReport += i + "\t" + bufhex + (buffer[i] < 0 ? "  " : "\t\t  ") +
			Integer.toHexString(0x00FF & (int)buffer[i]) + "\t" + Integer.toHexString(sum) +  nl;
		}
		errReport += "\t\tsum & 0x7fff" + " =\t" + Integer.toHexString(sum & 0x7fff);
		EM_Global.EM_Log.LogMsg(4, errReport);
	}

	//Process data packet received from PLITE server

	private void process_rx_packet() {

		Varbind_Object varbind = new Varbind_Object();
		PL_ElementGeneral curElement = null;
		int eid = 0, RequestId, offset = 0, data_len = 0, cur_item = 0, ncurElement = 0;
		PL_Group curGroup = null;

		String log_msg = "";
		boolean chg_indexes_flag = false;

		// Everything's in the marshalled packet in rxBuffer, from the SOH to the end.

		receivedPktCount++;
		
		// Display packet (header only for authentication responses, which carry credentials)
		dump_rx_msg(rxBuffer, my_rx_packet.reqType.getValue().toInt() == REQ_AUTH
				? my_packet_hdr_size : my_rx_packet.totalLen.getValue().toInt(), false);

		if (!testChecksum(my_rx_packet, rxBuffer)) {
			badCheckSumPktCount++;
			RequestId = my_rx_packet.seqNum.getValue().toInt();
			if (handleReqProblemOK(RequestId, 1)) {
				EM_Global.EM_Log.LogMsg(4, "TL_Serial:process_rx_packet: bad checksum packet ignored <" + RequestId + ">");
			}
			return;
		}

		//Handle possible errors in unmarshalling and errors
		if (my_rx_packet.reqType.getValue().toInt() == REQ_AUTH) {

			process_authentication();
			return;

		} else if (!my_authenticated) {
			// ignore all packets until authenticated
			
			unauthenticatedPktCount++;
			RequestId = my_rx_packet.seqNum.getValue().toInt();
			if (handleReqProblemOK(RequestId, 1)) {
				EM_Global.EM_Log.LogMsg(4, "TL_Serial:process_rx_packet: unauthenticated packet ignored <" + RequestId + ">");
			}
			return;
		}

		RequestId = my_rx_packet.seqNum.getValue().toInt();

		curGroup = (PL_Group) my_seq_object.ReleaseSeqNum(RequestId);
		if (curGroup == (PL_Group) null) {
			// no outstanding request for this sequence number
			prodigalPktCount++;
			logError("TL_Serial: process_rx_packet: Prodigal packet received (" + RequestId + ")");
			return;
		} else if (my_state == STATE_LINK_DOWN) {
			// a valid response brings the link up
			setState(STATE_LINK_UP);
			EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));
			EM_Global.EM_Log.LogMsg(3, "TL_Serial.process_rx_packet. Link is up.");
		}
		
		my_link_tick_count = MY_LINK_TIMEOUT;
	
		// debug printout of packet totalLen, seqNum, etc.

		log_msg = " Unpacking RX Packet." +
			" totalLen=" + my_rx_packet.totalLen.ToStr() + 
			", seqNum=" + my_rx_packet.seqNum.ToStr() + 
			", reqType=" + my_rx_packet.reqType.ToStr() + 
			", flags=" + my_rx_packet.flags.ToStr() +
			", errorStatus=" + my_rx_packet.errorStatus.ToStr() +
			", errorIndex=" + my_rx_packet.errorIndex.ToStr();

		
		//Determine if get-next was attempted (indices in the response may change)
		if ((curGroup.action == 2) || (curGroup.action == 10)) {
			chg_indexes_flag = true;
		} else {
			chg_indexes_flag = false;
		}

		//Set linked list error id, this is faster than traversing
		eid = my_rx_packet.errorStatus.getValue().toInt();
		if (eid >= 0 && eid <= EID_MAX) {
			curGroup.ErrorId = my_error_map[eid];
			my_error_count_map[eid]++;
		} else {
			curGroup.ErrorId = EID_RADIO_INVALID;
		}

		//Insert received data into PLITE group
		offset = my_packet_hdr_size;
		cur_item = 1;
		for ( ncurElement = 1; ncurElement <= curGroup.getElementCount(); ncurElement++) {
			curElement = curGroup.getElement(new Variant(ncurElement));

			log_msg += nl + "\t" + ncurElement + ") " + curElement.objectId.Name;
	
			// indexing type based on IDU Object requires unmarshalling in the correct manner
			boolean isExtendedIndexing = (curElement.objectId.getIndexType() != 0);

			if (offset < my_rx_packet.totalLen.getValue().toInt()) {
				// Unmarshall the varbinds
				if (isExtendedIndexing) {
					varbind.UnmarshallExtended(rxBuffer, offset);
				} else {
					varbind.Unmarshall(rxBuffer, offset, -1);
				}
	
				// Check that the varbind matches the requested object
				if (!curElement.iduOidCheck(varbind, chg_indexes_flag)) {
					
					// mismatches are only logged for non get-next requests
					if ((curGroup.action != 2) && (curGroup.action != 10)) {
						PL_DataDictEntry curEntry = EM_Global.DataDict.getItem(curElement.objectId.Name);
						EM_Global.EM_Log.LogMsg(2,
								"TL_Serial:process_rx_packet: Object (#" + ncurElement + ") mismatch in response, " + curElement.objectId.Name + " Varbind OID=<" +
								Strings.format(varbind.objId.getValue(), null) + "(" +
								Strings.format(varbind.index1.getValue(), null) + ", " +
								Strings.format(varbind.index2.getValue(), null) + ")" + (isExtendedIndexing ? " '" + varbind.extendedIndex.ToStr() + "'" : "") + ")>" +
								"PL_elem " + curElement.objectId.Name + " OID=<" +
								Strings.format(curEntry.iduOid, null) + "(" +
								Strings.format(curElement.objectId.getIndex(1), null) + ", " +
								Strings.format(curElement.objectId.getIndex(2), null) + (isExtendedIndexing ? " '" + curElement.objectId.getExIndexDottedDecimalString() + "'" : "") + ")>");
					}
					
					curGroup.ErrorId = EID_RADIO_INVALID;
					break;
				}
	
				//Assume no error, but may have to unmarshall invalid value
				//Set data for this item, if no error exists
				int varbindMarshalledSize = isExtendedIndexing ? varbind.getExtendedMarshalledSize() : varbind.getMarshalledSize();
				data_len = varbind.totalLen.getValue().toInt() - varbindMarshalledSize;
				offset += varbindMarshalledSize;
				if (my_rx_packet.errorStatus.getValue().toInt() == EID_SUCCESS) {
					
					// Unmarshall and store data
					curElement.Unmarshall(rxBuffer, offset, data_len);

					// Now display the packet info and value
					log_msg += " value=<" + curElement.ToStr() + ">";
					log_msg += " objLen=" + varbind.totalLen.ToStr() +
							", objId=" + varbind.objId.ToStr() +
							", index1=" + varbind.index1.ToStr() +
							", index2=" + varbind.index2.ToStr() +
							", exIndex='" + varbind.extendedIndex.ToStr() + "'";

				} else {
	
					// Surface error value as octets
					log_msg += " value=<" + EM_Support.EM_CnvtByteArrToOctet(rxBuffer, offset, data_len) + ">";
		
					log_msg += " objLen=" + varbind.totalLen.ToStr() +
							", objId=" + varbind.objId.ToStr() +
							", index1=" + varbind.index1.ToStr() +
							", index2=" + varbind.index2.ToStr() +
							", exIndex='" + varbind.extendedIndex.ToStr() + "'";
					
					if (cur_item == my_rx_packet.errorIndex.getValue().toInt()) {
						
						// mark the element the error refers to and stop
						curElement.setErrorId(curGroup.ErrorId);
						break;
					}
						
				}
				offset += data_len;
			}
			cur_item++;
		}

		EM_Global.EM_Log.LogMsg(6, log_msg);
		//Indicate request is now complete
		curGroup.RequestComplete();
	}

	//Send authentication request to ensure we have permission to talk to the unit

	private void send_authentication() {
		int obj_hdr_offset = 0;
		Varbind_Packet packet = null;
		Varbind_Object varbind = null;
		int offset = 0;
		byte [] tx_buffer;

		if (my_state != STATE_LINK_DOWN) {
			// only authenticate while the link is down
			return;
		}
		
		//Allocate memory for transmit buffer
		tx_buffer = new byte[MAX_PACKET_SIZE + 1];

		packet = new Varbind_Packet();
		varbind = new Varbind_Object();

		//Establish packet contents
		packet.soh.setValue(new Variant(19790));
		packet.version.setValue(new Variant(1));
		packet.totalLen.setValue(new Variant(0));
		packet.checksum.setValue(new Variant(0));

		//Authorization always instigated by client with sequence number zero
		packet.seqNum.setValue(new Variant(0));
		packet.reqType.setValue(new Variant(REQ_AUTH));
		packet.flags.setValue(new Variant(FLG_NONE));
		packet.errorStatus.setValue(new Variant(EID_SUCCESS));
		packet.errorIndex.setValue(new Variant(0));
		offset = packet.getMarshalledSize();

		//Send the username
		varbind.index1.setValue(new Variant(0));
		varbind.index2.setValue(new Variant(0));
		varbind.objId.setValue(new Variant(EM_Global.DataDict.getItem("mnPrUserConfUserName").iduOid));
		obj_hdr_offset = offset;
		offset += varbind.getMarshalledSize();
		PL_Element selUserName = EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0, 0, 0);
		offset = selUserName.Marshall(tx_buffer, offset);
		varbind.totalLen.setValue(new Variant(offset - obj_hdr_offset));
		varbind.Marshall(tx_buffer, obj_hdr_offset);

		//Send the password 
		varbind.objId.setValue(new Variant(EM_Global.DataDict.getItem("mnPrUserConfPasswordSet").iduOid));
		obj_hdr_offset = offset;
		offset += varbind.getMarshalledSize();
		PL_Element selLoginPassword = EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0, 0, 0);
		offset = selLoginPassword.Marshall(tx_buffer, offset);
		varbind.totalLen.setValue(new Variant(offset - obj_hdr_offset));
		varbind.Marshall(tx_buffer, obj_hdr_offset);

		//Send the user index
		varbind.objId.setValue(new Variant(EM_Global.DataDict.getItem("mnPrUserConfIndex").iduOid));
		obj_hdr_offset = offset;
		offset += varbind.getMarshalledSize();
		varbind.totalLen.setValue(new Variant(offset - obj_hdr_offset));
		varbind.Marshall(tx_buffer, obj_hdr_offset);
		
		//Send the user access level
		varbind.objId.setValue(new Variant(EM_Global.DataDict.getItem("mnPrUserConfAccessLevel").iduOid));
		obj_hdr_offset = offset;
		offset += varbind.getMarshalledSize();
		varbind.totalLen.setValue(new Variant(offset - obj_hdr_offset));
		varbind.Marshall(tx_buffer, obj_hdr_offset);
		
		//Calculate and insert length 
		packet.totalLen.setValue(new Variant(offset));
		marshallChecksummedPacket(packet, tx_buffer, offset);

		//Send data to PLITE server
		EM_Global.EM_Log.LogMsg(5, "TL_Serial: Authorization request sent");
		
		// dump only the header so the credentials are not logged
		dump_tx_msg(tx_buffer, packet.getMarshalledSize());
		putData(tx_buffer, offset+1);
	}

	//Process authentication response

	private void process_authentication() {

		Varbind_Object varbind = null;
		int offset = 0;
		int data_len = 0;
		int cur_item = 0;
		PL_DataDictEntry cur_entry = null;
		EM_Type cur_data = null;
		EM_Type chk_data = null;
		EM_UInt32 auth_access_level = null;

		//Do we allow non-authenticated users (old firmware)?
		if (my_rx_packet.errorStatus.getValue().toInt() == EID_NOATTEMPT) {

			//Yes, mark authenticated to continue processing
			my_authenticated = true;
			setState(STATE_LINK_UP);
			
			EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));
			EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(false));

			EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization not processed, assume old firmware.");

			return;

		} else if (my_rx_packet.errorStatus.getValue().toInt() != EID_SUCCESS) {

			//Authorization error at some level
			authenticationErrPktCount++;
			EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization error <" + Strings.format(my_rx_packet.errorStatus.getValue(), null) + ">");
			return;
		}

		//Authorization checking
		offset = my_packet_hdr_size;
		varbind = new Varbind_Object();
		auth_access_level = new EM_UInt32();
		//User name, password, user index, access level
		for ( cur_item = 1; cur_item <= 4; cur_item++) {
			if (offset >= my_rx_packet.totalLen.getValue().toInt())
				return;

			//Select expected entry and data for this item
			if (cur_item == 1) {
				cur_entry = EM_Global.DataDict.getItem("mnPrUserConfUserName");
				cur_data = new EM_String();
				chk_data = EM_Global.DataDict.getItem("SelLoginUserName").globalObject(0, 0, 0).data;
			} else if (cur_item == 2) {
				cur_entry = EM_Global.DataDict.getItem("mnPrUserConfPasswordSet");
				cur_data = new EM_String();
				chk_data = EM_Global.DataDict.getItem("SelLoginPassword").globalObject(0, 0, 0).data;
			} else if (cur_item == 3) {
				cur_entry = EM_Global.DataDict.getItem("mnPrUserConfIndex");
				cur_data = null;
				chk_data = null;
			} else if (cur_item == 4) {
				cur_entry = EM_Global.DataDict.getItem("mnPrUserConfAccessLevel");
				cur_data = auth_access_level;
				chk_data = null;
			}

			//Unmarshall the varbind
			offset = varbind.Unmarshall(rxBuffer, offset, -1);
			if (varbind.getLastSetStatus() != 0) {
				EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization varbind invalid");
				return;
			}
			if ((cur_entry .iduOid != varbind.objId.getValue().toInt())
				|| (varbind.index1.getValue().toInt() != 0)
				|| (varbind.index2.getValue().toInt() != 0)) {
				EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization OID mismatch");
				return;
			}

			//Reconcile data portion
			data_len = varbind.totalLen.getValue().subtract(new Variant(varbind.getMarshalledSize())).toInt();
			if (cur_data != null) {
				cur_data.Unmarshall(rxBuffer, offset, data_len);
				if (cur_data.getLastSetStatus() != 0) {
					EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization data invalid");
					return;
				}
			}
			offset += data_len;

			//Check authorization data if stored
			if ((chk_data != null) && (!chk_data.getValue().equals(cur_data.getValue()))) {
				EM_Global.EM_Log.LogMsg(6, "TL_Serial: Authorization data does not match");
				return;
			}
		}

		//Everything went smooth
		my_authenticated = true;
		EM_Global.EM_Log.LogMsg(3, "TL_Serial: Link is up.");
		setState(STATE_LINK_UP);
			EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0).setValue(new Variant(true));
		if (auth_access_level.getValue().toInt() <= 2) {
			EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(true));
		} else {
			EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).setValue(new Variant(false));
		}
		EM_Global.EM_Log.LogMsg(6, "TL_Serial: User authorized for access at level <" + auth_access_level.getValue().toInt() + ">");
	}
	
	private void switch_to_cli_mode() {

		Varbind_Packet packet = null;
		int offset;
		byte tx_buffer[];

		if (my_state == STATE_INIT)
			return;

		//Allocate memory for transmit buffer
		tx_buffer = new byte[MAX_PACKET_SIZE + 1];

		packet = new Varbind_Packet();

		//Establish packet contents
		packet.soh.setValue(new Variant(19790));
		packet.version.setValue(new Variant(1));
		packet.totalLen.setValue(new Variant(0));
		packet.checksum.setValue(new Variant(0));
		packet.seqNum.setValue(new Variant(0));
		packet.reqType.setValue(new Variant(REQ_CLI_MODE));
		packet.flags.setValue(new Variant(FLG_NONE));
		packet.errorStatus.setValue(new Variant(EID_SUCCESS));
		packet.errorIndex.setValue(new Variant(0));
		offset = packet.getMarshalledSize();
		//Calculate and insert length and checksum and marshall size of data
		packet.totalLen.setValue(new Variant(offset));
		marshallChecksummedPacket(packet, tx_buffer, offset);
		logPacketInfo(5, packet, offset);

		//Send data to PLITE server
		putData(tx_buffer, offset+1);
	}
	
	private void logPacketInfo(int logMsgType, Varbind_Packet packet, int offset) {
		String log_msg = "totalLen(" + packet.totalLen.ToStr() + ") offset(" + offset + ") "
		+ "seqNum(" + packet.seqNum.ToStr() + ") reqType(" + packet.reqType.ToStr() + ") "
		+ "flags(" + packet.flags.ToStr() + ") errorStatus(" + packet.errorStatus.ToStr() + ") "
		+ "errorIndex(" + packet.errorIndex.ToStr() + ")";
		EM_Global.EM_Log.LogMsg(logMsgType, log_msg);
	}
	//Dump hex characters if required

	private void dump_tx_msg(byte[] buf, int length) {
		String dumpMsg = "";

		int i = 0;
		for(i = 0; i < length; i++) {
			dumpMsg +=
				Integer.toHexString((int)Math.floor(((0x00FF & (int)buf[i]) / 16))) +
				Integer.toHexString((0x00FF & (int)buf[i]) % 16) + " ";
		}

		EM_Global.EM_Log.LogMsg(5, dumpMsg);

		return;
	}

	private void dump_rx_msg(byte[] buf, int length, boolean isAscii) {
		dump_rx_msg(buf, length, isAscii, 6);
	}
	private void dump_rx_msg(byte[] buf, int length, boolean isAscii, int msgType) {
		String dumpMsg = "";

		int i = 0;
		for(i = 0; i < length; i++) {
			String bufEntry = isAscii ?
					"" + (char)buf[i] :
					
					"" + Integer.toHexString((int)Math.floor(((0x00FF & (int)buf[i]) / 16))) +
					Integer.toHexString((0x00FF & (int)buf[i]) % 16) + " ";
			dumpMsg += bufEntry;
		}

		EM_Global.EM_Log.LogMsg(msgType, dumpMsg);

		return;
	}

	
	// Logging Methods
	
	private void logError(String message) {
		EM_Global.EM_Log.LogMsg(1,  message);
		EM_Global.EM_Log.LogMsg(4, "Error count: " + ++totalErrorCount);
	}

	private void logError(String message, Exception ex) {
		message += ex.getMessage();
		StackTraceElement [] trace = ex.getStackTrace();
		for (int i = 0; i < trace.length; i++) {
			message += nl + "\t" + trace[i].toString();
		}
		EM_Global.EM_Log.LogMsg(1,  message);
		EM_Global.EM_Log.LogMsg(4, "Error count: " + ++totalErrorCount);
	}

	public void logSerialReport(String codeLocation, int msgType) {
		int lostPktCount = sentPktCount - receivedPktCount;
		int lostLatePktCount = latePktCount - prodigalPktCount;
		int totalReceivedUnprocessedPktCount = badCheckSumPktCount + prodigalPktCount
			+ unauthenticatedPktCount + authenticationErrPktCount;
		int processedPktCount = receivedPktCount - totalReceivedUnprocessedPktCount;
		int presumedLostSending = sentPktCount - totalReceivedUnprocessedPktCount
			- processedPktCount - lostSyncCount;
		int totalPacketErrors = 0;
		for (int i = 0; i <= EID_MAX; i++) {
			if (my_error_map[i] != 0) {
				totalPacketErrors += my_error_count_map[i];
			}
		}
		String msg = codeLocation + nl
  			 + "Serial Packets: " + nl
  			 + "\t" + "Sent(" + sentPktCount + ")" + nl
  			 + "\t- Unprocessed(" + totalReceivedUnprocessedPktCount + ") "
  			 + " = arrivedTooLate(" + prodigalPktCount + ")"
  			 + " + badChkSum(" + badCheckSumPktCount + ")"
  			 + " + unauthenticationPkt(" + unauthenticatedPktCount + ")"
  			 + " + authenticationErr(" + authenticationErrPktCount + ")" + nl
  			 + "\t- Processed(" + processedPktCount + ")"
  			 + "= [received(" + receivedPktCount + ")" + " - unprocessed]" + nl
  			 + "\t- ReceivedCorrupted(" + lostSyncCount + ")" + nl
  			 + "\t= NeverReceived(" + presumedLostSending + ")" + nl
  			 + nl
  			 + "\tTotalLost(" + lostPktCount + ")"
  			 + " =? ReceivedCorrupted(" + lostSyncCount + ")"
  			 + " + NeverReceived(" + presumedLostSending + ")" + nl
  			 + nl
  			 + "\tMaxPkts/Tick(" + maxPktPerTickCount + ")" + nl
			 + nl
			 + "\tConnectionResets(" + resetCount + ")" + nl
			 + nl
  			 + "Serial Packet Status:" + nl
   			 + "\t TotalPacketErrs(" + totalPacketErrors + ")";
		for (int i = 0; i <= EID_MAX; i++) {
			msg += nl + "\t " + my_error_text_map[i]
			    + "(" + my_error_count_map[i] +")";
		}
		msg +=  nl
		     +  nl + "Serial Connection Errors:"
		     + nl + "\t TotalErrs(" + totalErrorCount + ")"
   			 + nl + "\t startLinkErrs(" + startLinkErrorCount + ")"
   			 + nl + "\t sendDataErrors(" + putDataErrorCount + ")"
		     + nl + "\t closePortErrs(" + closePortErrorCount + ")"
   			 + nl + "\t checksumErrors(" + checksumErrorCount + ")"
   			 + nl + "\t plgroupActionErrs(" + plgroupActionErrorCount + ")"
   			 + nl + "\t rxBufOverflows(" + rxBufOverflowCount + ")";
		EM_Global.EM_Log.LogMsg(msgType, msg);
	}
	

	// DEVICE-SPECIFIC SETTINGS AND ACCESSOR METHODS ===========================
	
	public static String[] getSerialPortNames() {
		try {
			return SerialPortLocal.getPortList();
		} catch (IOException ioex) {
			EM_Global.EM_Log.LogMsg(1, "TL_Serial:getSerialPortNames " + ioex.getMessage());
			return new String[] { };
		}
		
	}
	
	private void setState(int state) {
		EM_Global.EM_Log.LogMsg(4,
				"TL_Serial:setState. " + (my_state == STATE_LINK_UP ? "Link Up" : my_state  == STATE_LINK_DOWN ? "Link Down" : my_state  == STATE_INIT ? "Init" : "?") + " => " 
				+ (state == STATE_LINK_UP ? "Link Up" : state  == STATE_LINK_DOWN ? "Link Down" : state  == STATE_INIT ? "Init" : "?"));
		
		EM_Global.EM_Log.LogMsg(4,
				"TL_Serial:setState.\n" 
				+ "\t\t\t" + new Exception().getStackTrace()[1].toString() + "\n"
				+ "\t\t\t" + new Exception().getStackTrace()[2].toString());
		
		my_state = state;
	}
	
	@Override
	public int setTimeout(int timeout) {
		int oldTimeout = this.timeout;
		this.timeout = timeout;
		my_request_tick_count = timeout;
		return oldTimeout;
	}

	@Override
	public int getTimeout() {
		return timeout;
	}

	@Override
	public int setRetries(int retries) {
		// retries are not used
		return this.retries;
	}

	@Override
	public int getRetries() {
		return retries;
	}
	
	@Override
	public boolean isConnected() {
		return my_state == STATE_LINK_UP;
	}
}
