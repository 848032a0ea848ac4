// Stands in for RootEncoder's BaseDecoder (com.github.pedroSG94.RootEncoder), which is not served:
// the base of its file decoders. The app only names the type (TaskRunner casts to it), so it has
// no members here.
package com.pedro.encoder.input.decoder;

public abstract class BaseDecoder {
}
