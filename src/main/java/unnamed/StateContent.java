package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a state holder with the content that renders it.
 */
public final class StateContent  {

	/**
	 * Both references are stored as given, with no null check.
	 */
	public final StateHolder state;
	public final Function1 content;

	public StateContent(StateHolder state, Function1 content2) {
		this.state = state;
		this.content = content2;
	}
}
