/*
 * Integer codes: two negative status results for card lookup, an analog input count of eight, and
 * device type identifiers from one to seven.
 */
package com.melsavia.util.test;

public class VellemanConstants {
	public static final int ALL_CARDS_OPEN = -1;
	public static final int CARD_NOT_FOUND = -2;

	public static final int ANALOG_INPUT_COUNT = 8;

	public static final int DMX_BOOSTER = 1;
	public static final int LED_DRIVER_12 = 2;
	public static final int LED_DRIVER_6 = 3;
	public static final int CITIZEN_STEPDOWN = 4;
	public static final int LED_DRIVER_6_SMD = 5;
	public static final int LED_DRIVER_12_SMPS = 6;
	public static final int DMX_ANALOG = 7;
}
