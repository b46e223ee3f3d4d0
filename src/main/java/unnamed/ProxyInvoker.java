/*
 * Binds a TraceHandler and a fixed string into a one-argument function. invoke casts its argument
 * to TraceEvent, throws NullPointerException on null through getClass, and returns
 * handler.handleTrace(trace, argument). Both switch branches make the same call.
 */
package unnamed;

public final class ProxyInvoker implements SuspendFunction {
    public final int opcode;
    public final TraceHandler receiver;
    public final String argument;

    public ProxyInvoker(TraceHandler handler, String str, int opcode) {
        this.opcode = opcode;
        this.receiver = handler;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.opcode;
        String str = this.argument;
        TraceHandler handler = this.receiver;
        TraceEvent trace = (TraceEvent) obj;
        trace.getClass();
        switch (i) {
            case 0:
                return handler.handleTrace(trace,str);
                default:
                    return handler.handleTrace(trace,str);
        }
    }
}
