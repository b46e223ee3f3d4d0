/*
 * Serial descriptor that always reports itself as nullable. Its equals compares serial name, type
 * parameter descriptors, element count, and each element's serial name and e() value with another
 * descriptor of the same class. The constructor passes 1 to the superclass and fixes isNullable to
 * true.
 */
package unnamed;

import java.util.Arrays;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SerialDescriptorWrapper extends GeneratedSerialDescriptor {
	public final boolean isNullable;

	public SerialDescriptorWrapper(String serialName, PluginSerializer generatedSerializer) {
		super(serialName, generatedSerializer, 1);
		isNullable = true;
	}

	@Override
	public final boolean equals(Object other) {
		if (this != other) {
			if (other instanceof SerialDescriptorWrapper) {
				SerialDescriptor sd = (SerialDescriptor) other;
				// The other descriptor must also have isNullable set and an equal type parameter
				// array before elements are compared one by one.
				if (serialName.equals(sd.getSerialName()) && ((SerialDescriptorWrapper) other).isNullable && Arrays.equals((SerialDescriptor[]) typeParameterDescriptors.getValue(), (SerialDescriptor[]) ((SerialDescriptorWrapper) other).typeParameterDescriptors.getValue()) && sd.getElementsCount() == elementsCount) {
					for (int i = 0; i < elementsCount; i++) {
						// The first element whose serial name or e() value differs makes the
						// descriptors unequal.
						if (!UiHelpers.equalsNullable(getElementDescriptor(i).getSerialName(), sd.getElementDescriptor(i).getSerialName()) || !UiHelpers.equalsNullable(getElementDescriptor(i).e(), sd.getElementDescriptor(i).e())) {
							return false;
						}
					}
				} else {
					return false;
				}
			} else {
				return false;
			}
		}
		return true;
	}

	@Override
	public final boolean h() {
		return isNullable;
	}

	@Override
	public final int hashCode() {
		// Multiplies the superclass hash by 31 and adds no fields of its own.
		return super.hashCode() * 31;
	}
}
