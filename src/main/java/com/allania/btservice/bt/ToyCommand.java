/*
 * Holds two static lookup tables that map standard Bluetooth GATT UUID strings to readable names.
 * One table is for services and one is for characteristics. A static initializer fills them once,
 * when the class is first initialized, so both are complete before any code can read them. Each
 * key is the full 128-bit form on the Bluetooth base UUID, written in uppercase hex. A caller gets
 * a name by calling get with such a string and casting the Object result to String.
 */
package com.allania.btservice.bt;

import java.util.HashMap;

public class ToyCommand {
    /**
     * Raw HashMap, so get returns Object and needs a cast. The field is final but its contents can
     * still change. The map is not synchronized, so any put after class initialization needs
     * external locking if other threads read it. Keys are case-sensitive: a lowercase string such
     * as UUID.toString() produces will not match, and get returns null.
     */
    public static final HashMap serviceNames = new HashMap();
    /**
     * Built the same way as serviceNames, and the same key rules apply. Neither map records which
     * service a characteristic belongs to.
     */
    public static final HashMap characteristicNames = new HashMap();

    static {
        // Services are added in alphabetical order of name, not of UUID. Order does not matter
        // here because HashMap does not keep insertion order. Each key puts a 16-bit number into
        // the base UUID: 1811 becomes 00001811-0000-1000-8000-00805F9B34FB.
        serviceNames.put("00001811-0000-1000-8000-00805F9B34FB", "Alert Notification Service");
        serviceNames.put("0000180F-0000-1000-8000-00805F9B34FB", "Battery Service");
        serviceNames.put("00001810-0000-1000-8000-00805F9B34FB", "Blood Pressure");
        serviceNames.put("00001805-0000-1000-8000-00805F9B34FB", "Current Time Service");
        serviceNames.put("00001818-0000-1000-8000-00805F9B34FB", "Cycling Power");
        serviceNames.put("00001816-0000-1000-8000-00805F9B34FB", "Cycling Speed and Cadence");
        // Numeric order and insertion order differ here: 180A comes after 1816 because its name
        // sorts later.
        serviceNames.put("0000180A-0000-1000-8000-00805F9B34FB", "Device Information");
        serviceNames.put("00001800-0000-1000-8000-00805F9B34FB", "Generic Access");
        serviceNames.put("00001801-0000-1000-8000-00805F9B34FB", "Generic Attribute");
        serviceNames.put("00001808-0000-1000-8000-00805F9B34FB", "Glucose");
        serviceNames.put("00001809-0000-1000-8000-00805F9B34FB", "Health Thermometer");
        // A put with a key that is already present replaces the earlier name, so the last put for
        // a UUID wins.
        serviceNames.put("0000180D-0000-1000-8000-00805F9B34FB", "Heart Rate");
        serviceNames.put("00001812-0000-1000-8000-00805F9B34FB", "Human Interface Device");
        serviceNames.put("00001802-0000-1000-8000-00805F9B34FB", "Immediate Alert");
        serviceNames.put("00001803-0000-1000-8000-00805F9B34FB", "Link Loss");
        serviceNames.put("00001819-0000-1000-8000-00805F9B34FB", "Location and Navigation");
        serviceNames.put("00001807-0000-1000-8000-00805F9B34FB", "Next DST Change Service");
        serviceNames.put("0000180E-0000-1000-8000-00805F9B34FB", "Phone Alert Status Service");
        serviceNames.put("00001806-0000-1000-8000-00805F9B34FB", "Reference Time Update Service");
        serviceNames.put("00001814-0000-1000-8000-00805F9B34FB", "Running Speed and Cadence");
        serviceNames.put("00001813-0000-1000-8000-00805F9B34FB", "Scan Parameters");
        // This is the last of the 22 service entries. Every service number in this table lies
        // between 1800 and 1819.
        serviceNames.put("00001804-0000-1000-8000-00805F9B34FB", "Tx Power");
        // Characteristics use 16-bit numbers from 2A00 upward. This keeps them apart from the 18xx
        // service numbers above, though they are stored in a separate map anyway. These 81 entries
        // are also ordered by name.
        characteristicNames.put("00002A43-0000-1000-8000-00805F9B34FB", "Alert Category ID");
        characteristicNames.put("00002A42-0000-1000-8000-00805F9B34FB", "Alert Category ID Bit Mask");
        characteristicNames.put("00002A06-0000-1000-8000-00805F9B34FB", "Alert Level");
        characteristicNames.put("00002A44-0000-1000-8000-00805F9B34FB", "Alert Notification Control Point");
        characteristicNames.put("00002A3F-0000-1000-8000-00805F9B34FB", "Alert Status");
        characteristicNames.put("00002A01-0000-1000-8000-00805F9B34FB", "Appearance");
        // Battery Level and Battery Service are unrelated entries in different maps; nothing here
        // links 2A19 to 180F.
        characteristicNames.put("00002A19-0000-1000-8000-00805F9B34FB", "Battery Level");
        characteristicNames.put("00002A49-0000-1000-8000-00805F9B34FB", "Blood Pressure Feature");
        characteristicNames.put("00002A35-0000-1000-8000-00805F9B34FB", "Blood Pressure Measurement");
        characteristicNames.put("00002A38-0000-1000-8000-00805F9B34FB", "Body Sensor Location");
        characteristicNames.put("00002A22-0000-1000-8000-00805F9B34FB", "Boot Keyboard Input Report");
        characteristicNames.put("00002A32-0000-1000-8000-00805F9B34FB", "Boot Keyboard Output Report");
        characteristicNames.put("00002A33-0000-1000-8000-00805F9B34FB", "Boot Mouse Input Report");
        // Names are stored exactly as written, with abbreviations kept and not expanded.
        characteristicNames.put("00002A5C-0000-1000-8000-00805F9B34FB", "CSC Feature");
        characteristicNames.put("00002A5B-0000-1000-8000-00805F9B34FB", "CSC Measurement");
        characteristicNames.put("00002A2B-0000-1000-8000-00805F9B34FB", "Current Time");
        characteristicNames.put("00002A66-0000-1000-8000-00805F9B34FB", "Cycling Power Control Point");
        characteristicNames.put("00002A65-0000-1000-8000-00805F9B34FB", "Cycling Power Feature");
        characteristicNames.put("00002A63-0000-1000-8000-00805F9B34FB", "Cycling Power Measurement");
        characteristicNames.put("00002A64-0000-1000-8000-00805F9B34FB", "Cycling Power Vector");
        // Name order puts 2A08, 2A0A and 2A09 in that sequence, which confirms the list is sorted
        // by name and not by number.
        characteristicNames.put("00002A08-0000-1000-8000-00805F9B34FB", "Date Time");
        characteristicNames.put("00002A0A-0000-1000-8000-00805F9B34FB", "Day Date Time");
        characteristicNames.put("00002A09-0000-1000-8000-00805F9B34FB", "Day of Week");
        characteristicNames.put("00002A00-0000-1000-8000-00805F9B34FB", "Device Name");
        characteristicNames.put("00002A0D-0000-1000-8000-00805F9B34FB", "DST Offset");
        characteristicNames.put("00002A0C-0000-1000-8000-00805F9B34FB", "Exact Time 256");
        characteristicNames.put("00002A26-0000-1000-8000-00805F9B34FB", "Firmware Revision String");
        characteristicNames.put("00002A51-0000-1000-8000-00805F9B34FB", "Glucose Feature");
        characteristicNames.put("00002A18-0000-1000-8000-00805F9B34FB", "Glucose Measurement");
        characteristicNames.put("00002A34-0000-1000-8000-00805F9B34FB", "Glucose Measurement Context");
        characteristicNames.put("00002A27-0000-1000-8000-00805F9B34FB", "Hardware Revision String");
        characteristicNames.put("00002A39-0000-1000-8000-00805F9B34FB", "Heart Rate Control Point");
        characteristicNames.put("00002A37-0000-1000-8000-00805F9B34FB", "Heart Rate Measurement");
        characteristicNames.put("00002A4C-0000-1000-8000-00805F9B34FB", "HID Control Point");
        characteristicNames.put("00002A4A-0000-1000-8000-00805F9B34FB", "HID Information");
        // Values can be long display strings; any user interface that shows them has to allow for
        // that length.
        characteristicNames.put("00002A2A-0000-1000-8000-00805F9B34FB", "IEEE 11073-20601 Regulatory Certification Data List");
        characteristicNames.put("00002A36-0000-1000-8000-00805F9B34FB", "Intermediate Cuff Pressure");
        characteristicNames.put("00002A1E-0000-1000-8000-00805F9B34FB", "Intermediate Temperature");
        characteristicNames.put("00002A6B-0000-1000-8000-00805F9B34FB", "LN Control Point");
        characteristicNames.put("00002A6A-0000-1000-8000-00805F9B34FB", "LN Feature");
        characteristicNames.put("00002A0F-0000-1000-8000-00805F9B34FB", "Local Time Information");
        characteristicNames.put("00002A67-0000-1000-8000-00805F9B34FB", "Location and Speed");
        characteristicNames.put("00002A29-0000-1000-8000-00805F9B34FB", "Manufacturer Name String");
        characteristicNames.put("00002A21-0000-1000-8000-00805F9B34FB", "Measurement Interval");
        characteristicNames.put("00002A24-0000-1000-8000-00805F9B34FB", "Model Number String");
        characteristicNames.put("00002A68-0000-1000-8000-00805F9B34FB", "Navigation");
        characteristicNames.put("00002A46-0000-1000-8000-00805F9B34FB", "New Alert");
        // Lookup needs the whole string to match exactly, so the short number 2A04 alone will not
        // find this entry.
        characteristicNames.put("00002A04-0000-1000-8000-00805F9B34FB", "Peripheral Preferred Connection Parameters");
        characteristicNames.put("00002A02-0000-1000-8000-00805F9B34FB", "Peripheral Privacy Flag");
        characteristicNames.put("00002A50-0000-1000-8000-00805F9B34FB", "PnP ID");
        characteristicNames.put("00002A69-0000-1000-8000-00805F9B34FB", "Position Quality");
        characteristicNames.put("00002A4E-0000-1000-8000-00805F9B34FB", "Protocol Mode");
        characteristicNames.put("00002A03-0000-1000-8000-00805F9B34FB", "Reconnection Address");
        characteristicNames.put("00002A52-0000-1000-8000-00805F9B34FB", "Record Access Control Point");
        characteristicNames.put("00002A14-0000-1000-8000-00805F9B34FB", "Reference Time Information");
        characteristicNames.put("00002A4D-0000-1000-8000-00805F9B34FB", "Report");
        characteristicNames.put("00002A4B-0000-1000-8000-00805F9B34FB", "Report Map");
        characteristicNames.put("00002A40-0000-1000-8000-00805F9B34FB", "Ringer Control Point");
        characteristicNames.put("00002A41-0000-1000-8000-00805F9B34FB", "Ringer Setting");
        characteristicNames.put("00002A54-0000-1000-8000-00805F9B34FB", "RSC Feature");
        characteristicNames.put("00002A53-0000-1000-8000-00805F9B34FB", "RSC Measurement");
        // Names here are not guaranteed to be unique in a way that allows reverse lookup. The maps
        // only go from UUID to name, so finding a UUID by name means scanning every entry.
        characteristicNames.put("00002A55-0000-1000-8000-00805F9B34FB", "SC Control Point");
        characteristicNames.put("00002A4F-0000-1000-8000-00805F9B34FB", "Scan Interval Window");
        characteristicNames.put("00002A31-0000-1000-8000-00805F9B34FB", "Scan Refresh");
        characteristicNames.put("00002A5D-0000-1000-8000-00805F9B34FB", "Sensor Location");
        characteristicNames.put("00002A25-0000-1000-8000-00805F9B34FB", "Serial Number String");
        characteristicNames.put("00002A05-0000-1000-8000-00805F9B34FB", "Service Changed");
        characteristicNames.put("00002A28-0000-1000-8000-00805F9B34FB", "Software Revision String");
        characteristicNames.put("00002A47-0000-1000-8000-00805F9B34FB", "Supported New Alert Category");
        characteristicNames.put("00002A48-0000-1000-8000-00805F9B34FB", "Supported Unread Alert Category");
        characteristicNames.put("00002A23-0000-1000-8000-00805F9B34FB", "System ID");
        characteristicNames.put("00002A1C-0000-1000-8000-00805F9B34FB", "Temperature Measurement");
        characteristicNames.put("00002A1D-0000-1000-8000-00805F9B34FB", "Temperature Type");
        characteristicNames.put("00002A12-0000-1000-8000-00805F9B34FB", "Time Accuracy");
        characteristicNames.put("00002A13-0000-1000-8000-00805F9B34FB", "Time Source");
        characteristicNames.put("00002A16-0000-1000-8000-00805F9B34FB", "Time Update Control Point");
        characteristicNames.put("00002A17-0000-1000-8000-00805F9B34FB", "Time Update State");
        characteristicNames.put("00002A11-0000-1000-8000-00805F9B34FB", "Time with DST");
        characteristicNames.put("00002A0E-0000-1000-8000-00805F9B34FB", "Time Zone");
        characteristicNames.put("00002A07-0000-1000-8000-00805F9B34FB", "Tx Power Level");
        // This is the last entry filled in. Once the static block ends, the table stays as it is
        // unless some other code calls put on the public map.
        characteristicNames.put("00002A45-0000-1000-8000-00805F9B34FB", "Unread Alert Status");
    }
}
