/*
 * Declares a class with no members for the thank-you screen contract.
 */
package lordatro.travel_tab.thank_you;

public class ContractThankYouFragment {

}
