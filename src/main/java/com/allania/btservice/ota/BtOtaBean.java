/*
 * Holds a file length and a file offset as public mutable ints, with no behaviour.
 */
package com.allania.btservice.ota;

public class BtOtaBean {
    public int fileLength;
    public int fileOffset;
}
