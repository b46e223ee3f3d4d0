/*
 * Active flag, current item and one ObjectPool exposed through two fields.
 */
package unnamed;

public final class PoolHolder {

    public boolean active;

    public PoolItem current;

    public final ObjectPool pool = new ObjectPool(25);

    public final ObjectPool poolAlias = this.pool;
}
