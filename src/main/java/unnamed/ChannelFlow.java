/*
 * Base for a flow that keeps a context, a capacity and an overflow policy, and can be rebuilt with
 * new settings. c merges incoming settings with the stored ones and calls the subclass's h to
 * build the result, unless nothing changed. b collects by running a block that wraps the collector
 * and this flow. j starts a producer on a channel built from the stored capacity and policy, and
 * toString prints only the settings that differ from their defaults. Subclasses supply h, and the
 * producer body through g.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements qr1 {
    public final int capacity;
    public final ro0 context;
    public final ju onBufferOverflow;

    public ChannelFlow(ro0 context, int capacity, ju onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
    }

    @Override
    public Object b(zj1 collector, ln0 continuation) {
        Object result = kd4.w(new m(collector, this, null, 7), continuation);
        return result == cp0.COROUTINE_SUSPENDED ? result : mj5.a;
    }

    public abstract ChannelFlow h(ro0 context, int capacity, ju onBufferOverflow);

    public abstract Object g(b04 producer, ln0 continuation);

    @Override
    public final yj1 c(ro0 coroutineContext, int i, ju bufferOverflow) {
        ro0 currentContext = this.context;
        ro0 plus = coroutineContext.S(currentContext);
        ju suspend = ju.SUSPEND;
        ju currentOverflow = this.onBufferOverflow;
        int currentCapacity = this.capacity;
        // Capacities are merged only under SUSPEND. With any other incoming policy, the incoming
        // capacity and policy replace the stored ones as they are.
        if (bufferOverflow == suspend) {
            // A value of -3 on either side defers to the other side, and -2 does the same when the
            // other side isn't -3. Two ordinary values are added, for example 10 and 5 give 15.
            if (currentCapacity != -3) {
                if (i != -3) {
                    if (currentCapacity != -2) {
                        if (i != -2) {
                            int sum = currentCapacity + i;
                            // overflowing the sum means an unlimited buffer
                            if (sum < 0) {
                                sum = Integer.MAX_VALUE;
                            }
                            i = sum;
                        } else {
                            i = currentCapacity;
                        }
                    }
                } else {
                    i = currentCapacity;
                }
            }
            // Under SUSPEND the stored overflow policy is kept, whatever capacity results.
            bufferOverflow = currentOverflow;
        }
        if (o92.m(plus, currentContext) && i == currentCapacity && bufferOverflow == currentOverflow) {
            return this;
        }
        return h(plus, i, bufferOverflow);
    }

    public String d() {
        return null;
    }

    public yj1 i() {
        return null;
    }

    /**
     * A capacity of -3 is turned into -2 before the channel is built, so the channel never gets
     * -3.
     */
    public u30 j(bp0 scope) {
        int i = this.capacity;
        if (i == -3) {
            i = -2;
        }
        k collectBlock = new k(12, null, this);
        qu channel = o92.b(i, 4, this.onBufferOverflow);
        b04 producer = new b04(rv2.F(scope, this.context), channel);
        // The producer starts with the ATOMIC mode, running collectBlock on the channel inside a
        // context built from scope and this flow's context.
        producer.k0(ep0.ATOMIC, producer, collectBlock);
        return producer;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        String extra = d();
        if (extra != null) {
            arrayList.add(extra);
        }
        t91 emptyContext = t91.h;
        ro0 currentContext = this.context;
        if (currentContext != emptyContext) {
            arrayList.add("context=" + currentContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        ju suspend = ju.SUSPEND;
        ju currentOverflow = this.onBufferOverflow;
        if (currentOverflow != suspend) {
            arrayList.add("onBufferOverflow=" + currentOverflow);
        }
        return px2.r(new StringBuilder(getClass().getSimpleName()).append('['), ga0.G0(arrayList, ", ", null, null, null, 62), ']');
    }
}
