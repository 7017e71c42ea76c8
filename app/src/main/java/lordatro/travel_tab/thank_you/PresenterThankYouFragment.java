/*
 * Declares a class with no members for the thank-you presenter.
 */
package lordatro.travel_tab.thank_you;

public class PresenterThankYouFragment {
}
