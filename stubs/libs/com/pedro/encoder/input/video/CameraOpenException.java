// Stands in for RootEncoder's CameraOpenException (com.github.pedroSG94.RootEncoder), which is not
// served: a camera could not be opened or switched.
package com.pedro.encoder.input.video;

public class CameraOpenException extends RuntimeException {

    public CameraOpenException(String message) {
        super(message);
    }
}
