package com.lansaro.android.fingerprint.internal;

import java.util.Random;

final class ByteRotator {

    /**
     The function rotateBytes takes a byte array as input and performs bitwise rotation on each
     byte in the array using a randomly generated number. The rotation amount is stored in the
     middle of the returned array.
     @param data An array of bytes that we want to rotate.
     @return The new array of bytes which has rotated bits, one byte longer than the input.
     */
    static byte[] rotateBytes(byte[] data) {
        byte[] retVal = new byte[data.length + 1];

        Random random = new Random();
        int randInt = random.nextInt(7) + 1;
        int dataIndex = 0;

        for (int i = 0, half = (1 + data.length) / 2; i < data.length + 1; i++, half--) {
            if (half == 1) {
                retVal[i] = (byte) (randInt);
            } else {
                int n = data[dataIndex] & 0xFF;
                retVal[i] = (byte) ((n >>> randInt) | (n << (8 - randInt))); // rotate the byte
                dataIndex += 1;
            }

        }
        return retVal;
    }
}
