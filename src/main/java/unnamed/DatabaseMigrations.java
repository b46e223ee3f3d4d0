/*
 * Gathers the Room Migration objects that UiHelpers.kt defines as top-level values into one array,
 * so a single call can hand every schema step to a database builder.
 */
package unnamed;

import androidx.room.migration.Migration;

/**
 * The 19 schema steps of SolviRioDatabase, version 1 to 20, in order: the MIGRATION_x_y values of
 * UiHelpers.kt.
 */
public final class DatabaseMigrations {
    /**
     * Each getter is called once, when the class initializes.
     */
    public static final Migration[] ALL = {
        UiHelpersKt.getMIGRATION_1_2(),
        UiHelpersKt.getMIGRATION_2_3(),
        UiHelpersKt.getMIGRATION_3_4(),
        UiHelpersKt.getMIGRATION_4_5(),
        UiHelpersKt.getMIGRATION_5_6(),
        UiHelpersKt.getMIGRATION_6_7(),
        UiHelpersKt.getMIGRATION_7_8(),
        UiHelpersKt.getMIGRATION_8_9(),
        UiHelpersKt.getMIGRATION_9_10(),
        UiHelpersKt.getMIGRATION_10_11(),
        UiHelpersKt.getMIGRATION_11_12(),
        UiHelpersKt.getMIGRATION_12_13(),
        UiHelpersKt.getMIGRATION_13_14(),
        UiHelpersKt.getMIGRATION_14_15(),
        UiHelpersKt.getMIGRATION_15_16(),
        UiHelpersKt.getMIGRATION_16_17(),
        UiHelpersKt.getMIGRATION_17_18(),
        UiHelpersKt.getMIGRATION_18_19(),
        UiHelpersKt.getMIGRATION_19_20(),
    };

    /**
     * Private so the class only holds ALL and is never instantiated.
     */
    private DatabaseMigrations() {
    }
}
