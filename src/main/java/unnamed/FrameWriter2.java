/*
 * Runs a bulk write of the stored list on the DatabaseConnection it is given. Variant 0 uses the
 * DAO's insert adapter and any other variant uses its upsert adapter. Both paths return Unit.
 */
package unnamed;

import java.util.List;

public final class FrameWriter2 implements Function1 {
    public final int variant;
    public final ChannelDaoImpl this$0;
    public final List content;

    public FrameWriter2(ChannelDaoImpl channelDaoImpl, List list, int i) {
        this.variant = i;
        this.this$0 = channelDaoImpl;
        this.content = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        List list = this.content;
        ChannelDaoImpl channelDaoImpl = this.this$0;
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        switch (i) {
            case 0:
                channelDaoImpl.insertAdapter.insert(databaseConnection, list);
                return unit;
            // Every variant other than 0, not only 1, takes the upsert path.
            default:
                channelDaoImpl.upsertAdapter.insert(databaseConnection, list);
                return unit;
        }
    }
}
