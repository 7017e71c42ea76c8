package classes.students;

/**
 * A ticket period (year or semester). fromPeriod and toPeriod are dates in App.dateFormat.
 */
public class PeriodType {
    String ticketPeriodId;
    String periodName;
    String issueType;
    String fromPeriod;
    String toPeriod;

    public String getTicketPeriodId() {
        return ticketPeriodId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getIssueType() {
        return issueType;
    }

    public String getFromPeriod() {
        return fromPeriod;
    }

    public String getToPeriod() {
        return toPeriod;
    }
}
