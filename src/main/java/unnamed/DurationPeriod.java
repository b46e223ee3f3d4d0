/*
 * Base for a period stored as total months, days and total nanoseconds; subclasses supply these
 * three parts, and hours, minutes, seconds and nanos are derived from the nanoseconds by division
 * and remainder. toString renders an ISO 8601 style period, and equals and hashCode compare only
 * the three stored parts.
 */
package unnamed;

import kotlinx.datetime.DateTimePeriod$Companion;

@SerializableWith(with = DurationPeriodSerializer.class)
public abstract class DurationPeriod {
    public static final DateTimePeriod$Companion Companion = new DateTimePeriod$Companion();

    public int getHours() {
        // One hour is 3600000000000 ns; e.g. 5400000000000 ns gives 1 hour here and 30 in
        // getMinutes.
        return (int) (getTotalNanos() / 3600000000000L);
    }

    public int getMinutes() {
        return (int) ((getTotalNanos() % 3600000000000L) / 60000000000L);
    }

    public int getNanos() {
        // Java remainders keep the sign of the total, so a negative total gives negative parts;
        // e.g. -1500000000 ns gives seconds -1 and nanos -500000000.
        return (int) (getTotalNanos() % 1000000000);
    }

    public int getSeconds() {
        return (int) ((getTotalNanos() % 60000000000L) / 1000000000);
    }

    public abstract int getDays();

    public abstract long getTotalMonths();

    public abstract long getTotalNanos();

    @Override
    public final String toString() {
        int i;
        StringBuilder sb = new StringBuilder();
        // set while the 'T' time designator has not been written yet
        boolean needsTimeDesignator = true;
        // The period counts as positive if any stored part is positive or all are zero; otherwise
        // a leading minus is written and every part is multiplied by -1 so it prints without its
        // sign.
        if (getTotalMonths() > 0 || getDays() > 0 || getTotalNanos() > 0 || (getTotalMonths() | getTotalNanos()) == 0 && getDays() == 0) {
            i = 1;
        } else {
            sb.append('-');
            i = -1;
        }
        sb.append('P');
        if (((int) (getTotalMonths() / 12)) != 0) {
            sb.append(((int) (getTotalMonths() / 12)) * i);
            sb.append('Y');
        }
        if (((int) (getTotalMonths() % 12)) != 0) {
            sb.append(((int) (getTotalMonths() % 12)) * i);
            sb.append('M');
        }
        if (getDays() != 0) {
            sb.append(getDays() * i);
            sb.append('D');
        }
        if (getHours() != 0) {
            needsTimeDesignator = false;
            sb.append("T");
            sb.append(getHours() * i);
            sb.append('H');
        }
        if (getMinutes() != 0) {
            if (needsTimeDesignator) {
                sb.append("T");
            }
            sb.append(getMinutes() * i);
            sb.append('M');
            needsTimeDesignator = false;
        }
        if ((getSeconds() | getNanos()) != 0) {
            if (needsTimeDesignator) {
                sb.append("T");
            }
            if (getSeconds() != 0) {
                sb.append(getSeconds() * i);
            } else if ((getNanos() * i) < 0) {
                sb.append("-0");
            } else {
                sb.append("0");
            }
            if (getNanos() != 0) {
                sb.append('.');
                String digits = String.valueOf(Math.abs(getNanos()));
                sb.append(StringUtils.padStart(9, digits));
            }
            sb.append('S');
        }
        // When every part is zero only P has been written, and it becomes P0D.
        if (sb.length() == 1) {
            sb.append("0D");
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DurationPeriod)) {
            return false;
        }
        DurationPeriod durationPeriod = (DurationPeriod) other;
        if (getTotalMonths() == durationPeriod.getTotalMonths() && getDays() == durationPeriod.getDays() && getTotalNanos() == durationPeriod.getTotalNanos()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long totalMonths = getTotalMonths();
        int days = (getDays() + (((int) (totalMonths ^ (totalMonths >>> 32))) * 31)) * 31;
        long totalNanos = getTotalNanos();
        return days + ((int) (totalNanos ^ (totalNanos >>> 32)));
    }
}
