/*
 * Parses raw BLE advertisement bytes into a list of service UUIDs by walking length-prefixed
 * records, and defines a small holder for a device's address, name and type reply.
 */
package com.allania.btservice.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.UUID;

public class UuidDevice {
    public static class Device {
        public String address;
        public String name;
        /** "symbol:number:mac;", as a device-type reply reads. */
        public String deviceType;
    }

    /**
     * Reads the service UUIDs from BLE advertisement data: AD types 0x02/0x03 carry
     * 16-bit UUIDs, 0x06/0x07 carry 128-bit UUIDs; other records are skipped.
     */
    public static ArrayList parseUuids(byte[] data) {
        ArrayList arrayList = new ArrayList();
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            // Parsing stops once two or fewer bytes remain, since a record needs a length, a type
            // and a payload.
            while (buffer.remaining() > 2) {
                byte length = buffer.get();
                if (length == 0) {
                    break;
                }
                byte type = buffer.get();
                // Length counts the type byte as well, so an unknown record is skipped by moving
                // length - 1 bytes past the type.
                if (type != 2 && type != 3) {
                    if (type == 6 || type == 7) {
                        while (length >= 16) {
                            // The 128-bit value is little-endian, so its low eight bytes come
                            // first.
                            long leastSignificant = buffer.getLong();
                            long mostSignificant = buffer.getLong();
                            arrayList.add(new UUID(mostSignificant, leastSignificant));
                            length = (byte) (length - 16);
                        }
                    } else {
                        ((Buffer) buffer).position((buffer.position() + length) - 1);
                    }
                } else {
                    while (length >= 2) {
                        // Each 16-bit value is widened into the Bluetooth base UUID, so 0x180D
                        // becomes 0000180d-0000-1000-8000-00805f9b34fb. A length of 3 yields one
                        // UUID and leaves 1, which ends the loop.
                        arrayList.add(UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", Short.valueOf(buffer.getShort()))));
                        length = (byte) (length - 2);
                    }
                }
            }
        } catch (Exception e) {
            // A truncated record throws on the buffer read, and the UUIDs found before it are
            // still returned.
            e.printStackTrace();
        }
        return arrayList;
    }
}
