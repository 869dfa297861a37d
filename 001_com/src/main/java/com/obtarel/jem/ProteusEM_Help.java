/*
 * Declares one public integer constant per topic-like name and nothing else: no state, no methods
 * and no instances are needed, so other code reads the values as ProteusEM_Help.Name. The 100
 * values are all distinct and cover 1 to 101 except 27.
 */
package com.obtarel.jem;

/**
 * Each field is a static final int with a literal initializer, which makes it a compile-time
 * constant; Java copies such values into the class files that use them, so after a number changes,
 * every user must be recompiled or it keeps the old value.
 */
public class ProteusEM_Help 
{
	/**
	 * Numbering starts at 1 and rises by one per line up to 26, so the declaration position and
	 * the value agree in this first block.
	 */
	public static final int Element_Manager_Basics = 1;
	public static final int NE_Radio = 2;
	public static final int Welcome = 3;
	public static final int Identifying_Radios = 4;
	public static final int Radio_Management = 5;
	public static final int Remote_Access = 6;
	public static final int Ethernet_Access = 7;
	public static final int Dial_Up_Access = 8;
	public static final int Local_Access = 9;
	public static final int Link_Management = 10;
	public static final int Polling = 11;
	public static final int Radio_Bridge = 12;
	public static final int Local_Radio_GUI = 13;
	public static final int Quick_Start = 14;
	public static final int FE_Radio = 15;
	public static final int Gateway = 16;
	public static final int Multi_homed_Device = 17;
	public static final int Setting_Dial_Up_Parameters = 18;
	public static final int Setting_the_Service_Channel = 19;
	public static final int Configuring_IP_ = 20;
	public static final int default_gateway = 21;
	public static final int intermediate_gateway = 22;
	public static final int Configuring_Tributaries = 23;
	public static final int routing_information_protocol_RIP_ = 24;
	public static final int Updating_Firmware = 25;
	public static final int wide_area_network_WAN_ = 26;
	/**
	 * The sequence skips 27 here: wide_area_network_WAN_ is 26 and telnet is 28, and no field in
	 * the class holds 27.
	 */
	public static final int telnet = 28;
	public static final int point_to_point_protocol = 29;
	public static final int SNMP_agent = 30;
	public static final int relay_alarms = 31;
	public static final int re_conditions = 32;
	public static final int test_conditions = 33;
	public static final int Selecting_a_MIB = 34;
	public static final int Configuring_the_Event_Alarm_Logs = 35;
	public static final int SNMP_Basics = 36;
	public static final int Viewing_Radio_Information = 37;
	public static final int local_area_network_LAN_ = 38;
	public static final int Viewing_the_Online_Summary = 39;
	public static final int Viewing_Performance_Summary = 40;
	public static final int Viewing_G_826_Statistics = 41;
	public static final int Viewing_Link_thresholds = 42;
	public static final int Reviewing_Event_Logs = 43;
	public static final int Monitoring_Alarm_Indications = 44;
	public static final int Viewing_the_Loopback_Summary = 45;
	public static final int Viewing_the_BERT_Summary = 46;
	public static final int Printing_Event_Logs = 47;
	public static final int Sorting_Alarms = 48;
	public static final int Configuring_the_Alarm_Logs = 49;
	public static final int Reviewing_Alarm_Logs = 50;
	public static final int dual_tone_multi_frequency_DTMF_ = 51;
	public static final int Resetting_Alarm_Logs = 52;
	public static final int Key_Features_of_Element_Manager = 53;
	public static final int System_Requirements = 54;
	public static final int Printing_Alarm_Logs = 55;
	public static final int Running_a_BER_Test = 56;
	public static final int Resetting_Event_Logs = 57;
	public static final int Configuring_the_ODU = 58;
	public static final int Running_Local_Aggregate_Loopback = 59;
	public static final int Security = 60;
	public static final int Configuring_Capacity_and_Bandwidth = 61;
	public static final int Running_Remote_Tributary_Loopback = 62;
	public static final int Setting_Transmit_Power = 63;
	public static final int Running_Local_Tributary_loopback = 64;
	public static final int Selecting_the_Proteus_AMT_MIB = 65;
	public static final int Muting_the_ODU = 66;
	public static final int Microwave_Networks_Headquarters = 67;
	public static final int Sales = 68;
	public static final int Web_Site = 69;
	public static final int Technical_Support = 70;
	public static final int Documentation_Feedback = 71;
	public static final int trivial_file_transfer_protocol = 72;
	public static final int Setting_Frequency = 73;
	public static final int Entering_Radio_Information = 74;
	public static final int latched_alarms = 75;
	public static final int Configuring_the_Hot_Standby_Switch = 76;
	public static final int Alarm_Definitions = 77;
	public static final int Misc_Alarms = 78;
	public static final int Error_Message_List = 79;
	public static final int power_alarm_definition = 80;
	public static final int subnet_mask = 81;
	public static final int odu_alarm_definitions = 82;
	public static final int Setting_Community_Strings = 83;
	/**
	 * From here the declaration order and the numbers diverge: 85 comes before 84 and, two lines
	 * later, 87 comes before 86. Only the values count, so sorting or searching these names by
	 * position would give a wrong result.
	 */
	public static final int external_alarm_definitions = 85;
	public static final int Changing_equipment_password = 84;
	public static final int summed_alarm_definitions = 87;
	public static final int Restarting_Network_Management = 86;
	public static final int Saving_the_Alarm_Log = 88;
	public static final int Opening_the_Alarm_List = 89;
	public static final int diagnostic_conditions = 90;
	public static final int line_interface_module_alarms = 91;
	public static final int valid_radio_configurations = 92;
	public static final int Changing_EM_password = 93;
	/**
	 * txrx_alarm_definitions (94) and tx_rx_alarm_definitions (97) differ only by an underscore
	 * but carry different numbers, so the two names are not interchangeable.
	 */
	public static final int txrx_alarm_definitions = 94;
	public static final int hot_standby_indicators = 95;
	public static final int IP_addresses = 96;
	public static final int tx_rx_alarm_definitions = 97;
	public static final int public_switched_telephone_network = 98;
	public static final int craft_dumb_terminal = 99;
	public static final int static_random_access_memory = 100;
	/**
	 * 101 is the highest value; a new constant would need a number not already taken, such as 27
	 * or 102, to keep every value distinct.
	 */
	public static final int Setting_ATPC = 101;
}
