/*
 * Wraps a list of AnswerObject2 entries in one package-private field with no accessors.
 */
package classes.feedback;

import java.util.ArrayList;

public class AnswerObject {
	ArrayList<AnswerObject2>  Value;

}
