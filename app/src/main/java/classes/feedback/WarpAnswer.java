/*
 * Holds one answer record: float ids each paired with a Boolean IsNull flag, the question text and
 * an AnswerObject list.
 */
package classes.feedback;

public class WarpAnswer {


	float ANSWER_ID;
 Boolean ANSWER_IDIsNull;
 AnswerObject ANSWER_LIST;
 float ID;
String QUESTION;
 Boolean IDIsNull;
   float REVIEW_ID;
 Boolean REVIEW_IDIsNull;

/**
 * Only the ANSWER_ID pair has accessors; the other fields can be read directly only from within
 * the classes.feedback package.
 */
public float getANSWER_ID() {
	return ANSWER_ID;
}
public void setANSWER_ID(float aNSWER_ID) {
	ANSWER_ID = aNSWER_ID;
}
public Boolean getANSWER_IDIsNull() {
	return ANSWER_IDIsNull;
}
public void setANSWER_IDIsNull(Boolean aNSWER_IDIsNull) {
	ANSWER_IDIsNull = aNSWER_IDIsNull;
}
 
}
