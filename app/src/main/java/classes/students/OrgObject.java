package classes.students;

/**
 * An academic organization (school) a student ticket is issued for.
 */
public class OrgObject {
    int orgId;
    String name;

    public OrgObject(int orgId, String name) {
        this.orgId = orgId;
        this.name = name;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getName() {
        return name;
    }
}
