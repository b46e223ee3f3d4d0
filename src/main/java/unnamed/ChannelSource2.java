/*
 * Declares no members of its own; it only extends ChannelSourceBase.
 */
package unnamed;

public interface ChannelSource2 extends ChannelSourceBase {
}
