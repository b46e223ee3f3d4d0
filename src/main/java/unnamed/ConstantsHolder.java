/*
 * Holds a zero value; initializing this class also reads WorkSpecDao.Companion, which forces
 * WorkSpecDao to initialize.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        WorkSpecDaoCompanion companion = WorkSpecDao.Companion;
    }

}
