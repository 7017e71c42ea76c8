/*
 * Adds a protected tooltip-shown flag, false by default, to the lifecycle-surviving state that
 * ViewModel keeps.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    protected boolean isTooltipShown;

    public boolean isTooltipShown() {
        return isTooltipShown;
    }

    public void setTooltipShown(boolean tooltipShown) {
        isTooltipShown = tooltipShown;
    }
}
