/*
 * Node that writes its value and flag into the parent's WeightData, reusing an existing instance
 * or creating a new one.
 */
package unnamed;

public final class ValueModifierNode extends NodeBase implements ParentDataProvider {
    public float value;
    public boolean flag;

    @Override
    public final Object modifyParentData(Object parentData) {
        WeightData data = parentData instanceof WeightData ? (WeightData) parentData : null;

        // The defaults set here are always overwritten right below.
        if (data == null) {
            data = new WeightData();
            data.weight = (0.0F);
            data.fill = (true);
        }
        data.weight = value;
        data.fill = flag;
        return data;
    }
}
