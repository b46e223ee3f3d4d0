/*
 * Contract for a prepared SQL statement: bind values to numbered parameters, step, read columns by
 * index, and reset or clear bindings; being AutoCloseable, it fits try-with-resources.
 */
package unnamed;

public interface SqliteStatement extends AutoCloseable {
   void bindBlob(int index, byte[] value);

   void bindDouble(int index, double value);

   void bindLong(int index, long value);

   void bindNull(int index);

   void bindText(int index, String value);

   boolean check();

   void clearBindings();

   byte[] getBlob(int index);

   int getColumnCount();

   String getColumnName(int index);

   double getDouble(int index);

   long getLong(int index);

   int getParameterCount();

   String getText(int index);

   boolean isNull(int index);

   void reset();

   boolean step();
}
