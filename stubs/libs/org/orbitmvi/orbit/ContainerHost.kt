// Stands in for Orbit MVI's ContainerHost (org.orbitmvi.orbit).
package org.orbitmvi.orbit

/** A class that owns a [Container], such as a ViewModel. */
interface ContainerHost<STATE : Any, SIDE_EFFECT : Any> {
    val container: Container<STATE, SIDE_EFFECT>
}
