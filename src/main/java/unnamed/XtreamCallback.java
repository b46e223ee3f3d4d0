/*
 * Binds an XtreamClient to one of four calls chosen by opcode: 0 is fetchVodInfo, 1 is
 * fetchShortEpg, 2 is authenticateResponse, and any other value is fetchSeriesInfo. invoke casts
 * its argument to String, passes client and string to the chosen static method, and returns that
 * method's result unchanged.
 */
package unnamed;

import tv.solvirio.core.network.xtream.XtreamClient;

public final class XtreamCallback implements SuspendFunction {
    public final int opcode;
    public final XtreamClient client;

    public XtreamCallback(XtreamClient xtreamClient, int opcode) {
        this.opcode = opcode;
        this.client = xtreamClient;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.opcode;
        XtreamClient xtreamClient = this.client;
        String str = (String) obj;
        switch (i) {
            case 0:
                return XtreamClient.fetchVodInfo(xtreamClient, str);
            case 1:
                return XtreamClient.fetchShortEpg(xtreamClient, str);
            case 2:
                return XtreamClient.authenticateResponse(xtreamClient, str);
                default:
                    return XtreamClient.fetchSeriesInfo(xtreamClient, str);
        }
    }
}
