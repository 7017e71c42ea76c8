/*
 * Declares an empty class with no fields, methods or request logic.
 */
package web.students;

public class UpdateOrgId{}
