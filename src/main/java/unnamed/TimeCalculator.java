package unnamed;

public interface TimeCalculator {
	TimeCalculatorCompanion Companion = TimeCalculatorCompanion.INSTANCE;
	/**
	 * Implementations take two long values and a DirectionMode, and return a long.
	 */
	long compute(long first, long second, DirectionMode direction);
}
