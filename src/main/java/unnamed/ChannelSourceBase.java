/*
 * Declares an abstract AbstractModel subtype that adds no members.
 */
package unnamed;

public abstract class ChannelSourceBase extends AbstractModel {
}
