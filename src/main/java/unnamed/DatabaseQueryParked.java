/*
 * Applies the string in argument to an input object in a way chosen by selector, casting the input
 * to a different type for each branch. Selectors 11 to 18 return a copy of a FormFields value with
 * one slot replaced by argument, upper-cased for 18. Selector 7 compares a key with argument, 8
 * stores it on a property receiver, and 20 reads work specs through WorkManager's DAO. Selectors
 * 21 and 22 combine argument with a string input. Both fields must be set before invokeParked
 * runs, since nothing in the class assigns them.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

// The selectors of DatabaseQuery.java whose types or helpers exist nowhere in the tree; out of the build (README).
// 7: HabitKey; 8: Compose semantics (PropertyReceiver, PropertyHelpers, PropertyKeys, RoleType); 11 to 18: the
// Setup form's FormFields (ActionDispatcher2's parked kinds 10 to 17 build these); 20: WorkManager internals
// (WorkSpecDaoImpl, DaoQuery, WorkInfoMapper); 21: TextUtil.combine; 22: StringUtils.isComplete. Nothing built
// constructs these selectors.
public abstract class DatabaseQueryParked {
    /**
     * Only 7, 8, 11 to 18 and 20 to 22 have branches.
     */
    public int selector;
    /**
     * Read into str before the switch, so when case 22 rebinds str this field keeps its value.
     */
    public String argument;

    public final Object invokeParked(Object obj) {
        int i = this.selector;
        Unit unit = Unit.INSTANCE;
        String str = this.argument;
        switch (i) {
                case 7: {
                    HabitKey habitKey = (HabitKey) obj;
                    habitKey.getClass();
                    // habitKey.key is cast to String, so a key of another type throws
                    // ClassCastException rather than returning false.
                    return StringMatcher.equals((String) habitKey.key, str, true);
                }
                case 8: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    PropertyRef[] properties = PropertyHelpers.delegatedProperties;
                    receiver.set(PropertyKeys.valueKey, CharUtils.toValue(str));
                    RoleType.Companion.getClass();
                    PropertyHelpers.apply(receiver);
                    return unit;
                }
                case 11: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    // In every FormFields branch, the last number has all six low bits set except
                    // the one whose position matches the slot that receives str. Here 59 is 111011
                    // in binary, with bit 2 (the third slot) clear.
                    FormFields updated = FormFields.copy(fields, null, null, str, null, null, null, 59);
                    return updated;
                }
                case 12: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    FormFields updated = FormFields.copy(fields, null, null, null, null, null, str, 31);
                    return updated;
                }
                case 13: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    return FormFields.copy(fields, null, str, null, null, null, null, 61);
                }
                case 14: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    return FormFields.copy(fields, null, str, null, null, null, null, 61);
                }
                case 15: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    FormFields updated = FormFields.copy(fields, null, null, null, str, null, null, 55);
                    return updated;
                }
                case 16: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    FormFields updated = FormFields.copy(fields, null, str, null, null, null, null, 61);
                    return updated;
                }
                case 17: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    return FormFields.copy(fields, str, null, null, null, null, null, 62);
                }
                case 18: {
                    FormFields fields = (FormFields) obj;
                    fields.getClass();
                    String upperCase = str.toUpperCase(Locale.ROOT);
                    upperCase.getClass();
                    return FormFields.copy(fields, null, null, null, null, upperCase, null, 47);
                }
                case 20: {
                    WorkDatabase workDatabase = (WorkDatabase) obj;
                    workDatabase.getClass();
                    Mapper workInfoMapper = WorkSpec.WORK_INFO_MAPPER;
                    WorkSpecDaoImpl workSpecDao = (WorkSpecDaoImpl) workDatabase.workSpecDao();
                    workSpecDao.getClass();
                    List workSpecs = (List) CoroutineUtils.performBlocking(workSpecDao.database, true, true, new DaoQuery(str, workSpecDao, 15));
                    ((WorkInfoMapper) workInfoMapper).getClass();
                    List workInfos = WorkSpec.a(workSpecs);
                    workInfos.getClass();
                    return workInfos;
                }
                case 21: {
                    String prefix = (String) obj;
                    prefix.getClass();
                    return TextUtil.combine(prefix, str);
                }
                // If StringUtils.isComplete rejects the input, the input is appended to argument.
                // If it accepts, the longer string wins and a tie goes to the input. Example: with
                // argument "ab", an accepted "xyz" returns "xyz" and an accepted "x" returns "ab".
                case 22: {
                    String string = (String) obj;
                    string.getClass();
                    if (!StringUtils.isComplete(string)) {
                        str = str + string;
                    } else if (string.length() >= str.length()) {
                        str = string;
                    }
                    return str;
                }
        }
        // A selector without a branch returns Unit instead of throwing.
        return unit;
    }
}
