/*
 * Job that is always a leaf, and marks itself terminal when any ancestor reached through
 * ParentLink handles reports isTerminal.
 */
package unnamed;

import sun.misc.Unsafe;

public class TerminalNode extends Job {
    public final boolean terminal;

    public TerminalNode(JobLike parent) {
        super(true);
        boolean isTerminal = true;
        this.initParentJobInternal(parent);
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        long offset = Job.PARENT_OFFSET;
        // The parent handle is read with a volatile Unsafe load at PARENT_OFFSET, after
        // initParentJobInternal(parent) has run.
        ParentHandle handle = (ParentHandle) unsafe.getObjectVolatile(this, offset);
        JobChild link;
        // Any handle that is not a ParentLink, including null, leaves the job non-terminal.
        if (handle instanceof ParentLink) {
            link = (ParentLink) handle;
        } else {
            link = null;
        }
        if (link != null) {
            // Walk up the parent chain until a terminal job is found.
            Job job = link.getParent();
            while (true) {
                // Example: with this → A → B where only B is terminal, the loop checks A, follows
                // A's link to B and sets terminal to true.
                if (job.isTerminal()) {
                    this.terminal = isTerminal;
                    return;
                }
                ParentHandle nextHandle = (ParentHandle) UnsafeHolder.UNSAFE.getObjectVolatile(job, offset);
                JobChild nextLink;
                if (nextHandle instanceof ParentLink) {
                    nextLink = (ParentLink) nextHandle;
                } else {
                    nextLink = null;
                }
                if (nextLink == null) {
                    break;
                }
                job = nextLink.getParent();
            }
        }
        isTerminal = false;
        this.terminal = isTerminal;
    }

    @Override
    public final boolean isTerminal() {
        return this.terminal;
    }

    @Override
    public final boolean isLeafNode() {
        return true;
    }
}
