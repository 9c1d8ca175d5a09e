/*
 * Marker interface: it extends Serializable and adds no members.
 */
package app.media.picker;

import java.io.Serializable;

public interface PickerSerializable extends Serializable {
}
