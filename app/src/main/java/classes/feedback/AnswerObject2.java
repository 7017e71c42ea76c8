/*
 * Holds a boxed Float code, a name and a separate Boolean null flag.
 */
package classes.feedback;

public class AnswerObject2 {
	Float CODE;
	String NAME;
	Boolean CODEIsNull;

}
