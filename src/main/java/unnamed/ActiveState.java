package unnamed;

public final class ActiveState implements IncompleteState {
  /**
   * Shared instance. Equality is identity, so only INSTANCE equals INSTANCE.
   */
  public static final ActiveState INSTANCE = new ActiveState();
  
  @Override
  public final String toString() {
    return "Active";
  }

  // ActiveState is a singleton so we get equals and hash from super
}
