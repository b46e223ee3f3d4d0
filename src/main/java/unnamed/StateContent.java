package unnamed;

/**
 * Pairs a state holder with the content that renders it.
 */
public final class StateContent  {

	/**
	 * Both references are stored as given, with no null check.
	 */
	public final StateHolder state;
	public final SuspendFunction content;

	public StateContent(StateHolder state, SuspendFunction content2) {
		this.state = state;
		this.content = content2;
	}
}
