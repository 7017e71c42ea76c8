/*
 * Eagerly created singleton with no other fields; the private constructor makes getInstance the
 * only access.
 */
package repository;

public class LineSearchRepository {
    private static final LineSearchRepository ourInstance = new LineSearchRepository();

    public static LineSearchRepository getInstance() {
        return ourInstance;
    }

    private LineSearchRepository() {

    }
}
