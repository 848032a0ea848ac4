/*
 * A checked exception that carries only a message, so callers must catch or declare it.
 */
package com.cylalia.buzzee.common_bean.exception;

/**
 * Thrown when encoded text (such as hexadecimal) cannot be decoded.
 */
public class DecoderException extends Exception {

    public DecoderException(String message) {
        super(message);
    }
}
