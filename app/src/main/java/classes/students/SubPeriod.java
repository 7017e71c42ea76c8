/*
 * A sub-period code and its name, which SupPeriodAdapter shows in each row.
 */
package classes.students;

public class SubPeriod {
    String subPeriod;
    String periodName;

    public String getSubPeriod() {
        return subPeriod;
    }

    public String getPeriodName() {
        return periodName;
    }
}
