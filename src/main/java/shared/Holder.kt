/*
 * Declares an Owner that also exposes a Descriptor through its descriptor property.
 */
package shared

import resolve.Descriptor
import descriptors.Owner

interface Holder :Owner {
    val descriptor: Descriptor
}
