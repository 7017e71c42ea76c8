/*
 * Builds a wrapping strip of small views that summarizes a planned route: an origin pin, transit
 * and walking legs, separator arrows and a destination pin. Each add method inflates one layout
 * item and appends it at the end, so the caller sets the visual order by the order of its calls.
 * addRouteStep reads a Step's travel mode and, for transit, its vehicle type, then hands off to
 * one private builder. That builder fills the shared line-presenter layout with an icon, a label
 * and a background. Walking legs use a separate layout that shows only a duration.
 */
package fragment.routeplan;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.enums.RoutesEnums;

import com.google.android.flexbox.FlexboxLayout;
import com.quatenex.appmall.R;

import utils.GlobalUtils;

import web.googleapimodel.Line;
import web.googleapimodel.Step;

/**
 * Holds no state of its own beyond its child views, so the strip can be emptied with the inherited
 * removeAllViews before it is rebuilt.
 */
public class RouteInstructionsFlexBoxLayout extends FlexboxLayout {

    /**
     * The three constructors match the standard View forms, so the layout can be created in code
     * or inflated from XML with attributes and a default style.
     */
    public RouteInstructionsFlexBoxLayout(Context context) {
        super(context);
    }

    public RouteInstructionsFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RouteInstructionsFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOriginView() {
        // Inflating with this as parent but attachToRoot false lets the item's layout params be
        // generated for this FlexboxLayout, while addView does the single attach; with
        // attachToRoot true, inflate would return this layout instead of the item.
        this.addView(LayoutInflater.from(getContext()).inflate(R.layout.item_origin_pin, this, false));
    }

    /**
     * Same origin pin, but the image in ivOrigin is replaced by the given drawable resource id.
     */
    public void addOriginView(final int resourceId) {
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_origin_pin, this, false);
        ((ImageView)view.findViewById(R.id.ivOrigin)).setImageResource(resourceId);
        this.addView(view);
    }

    public void addDestinationView() {
        this.addView(LayoutInflater.from(getContext()).inflate(R.layout.item_destination_pin, this, false));
    }

    /**
     * The arrow is never inserted automatically between legs; the caller adds one wherever two
     * items should be visually separated.
     */
    public void addRouteSeperator() {
        this.addView(LayoutInflater.from(getContext()).inflate(R.layout.item_separator_arrow, this, false));
    }

    /**
     * Appends a fixed bus item that carries no line data.
     */
    public void addEggedInCity(){
        this.addView(LayoutInflater.from(getContext()).inflate(R.layout.item_tic_bus, this, false));
    }

    /**
     * Dispatches on string equality with the string form of the enum constant and with the vehicle
     * type. A transit vehicle type not tested below, for example SUBWAY, appends nothing. Any
     * travel mode other than TRANSIT or WALKING also appends nothing.
     */
    public void addRouteStep(Step step){
        if (step.getTravelMode().equals(RoutesEnums.TravelMode.TRANSIT.toString())){
            // The TRAM test stands apart from the chain below, but a TRAM step matches none of the
            // later tests, so it still yields one view.
            if (step.getTransitDetails().getLine().getVehicle().getType().equals("TRAM")){
                addTramStep(step.getTransitDetails().getLine());
            }
            if (step.getTransitDetails().getLine().getVehicle().getType().equals("CABLE_CAR")){
                addCableCarStep(step.getTransitDetails().getLine());
            }
            else if (step.getTransitDetails().getLine().getVehicle().getType().equals("HEAVY_RAIL")){
                addTrainStep();
            }
            else if (step.getTransitDetails().getLine().getVehicle().getType().equals("BUS")){
                addBusStep(step.getTransitDetails().getLine());
            }

        }
        else if (step.getTravelMode().equals(RoutesEnums.TravelMode.WALKING.toString())) {
            addWalkingStep(step);
        }
    }

    /**
     * Uses the shared line-presenter layout with a tram icon. A null line or an empty short name
     * falls back to a fixed label, so the chip never shows blank text.
     */
    private void addTramStep(Line tramLine){
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_line_presenter, this, false);
        ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_tram_car);
        if (tramLine == null || TextUtils.isEmpty(tramLine.getShortName())){
            ((TextView)view.findViewById(R.id.tvLineNumber)).setText("סיטי פס");
        }
        else{
            ((TextView)view.findViewById(R.id.tvLineNumber)).setText(tramLine.getShortName());
        }
        ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_tram_line_presenter);
        this.addView(view);
    }

    /**
     * Shares the train transit icon with heavy rail, but hides the number text and shows its own
     * line logo and background instead.
     */
    private void addCableCarStep(Line tramLine){
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_line_presenter, this, false);
        ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_train);
        ((TextView)view.findViewById(R.id.tvLineNumber)).setVisibility(View.GONE);
        ((ImageView)view.findViewById(R.id.ivLineIcon)).setImageResource(R.drawable.ic_carmelit);
        ((ImageView)view.findViewById(R.id.ivLineIcon)).setVisibility(View.VISIBLE);
        ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_carmelit_line_presenter);
        this.addView(view);
    }

    /**
     * Heavy rail takes no line data: the number text is hidden, and the line icon view is made
     * visible with the rail logo and a matching background.
     */
    private void addTrainStep(){
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_line_presenter, this, false);
        ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_train);
        ((TextView)view.findViewById(R.id.tvLineNumber)).setVisibility(View.GONE);
        ((ImageView)view.findViewById(R.id.ivLineIcon)).setImageResource(R.drawable.ic_israeltrainlogo);
        ((ImageView)view.findViewById(R.id.ivLineIcon)).setVisibility(View.VISIBLE);
        ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_israel_train_line_presenter);
        this.addView(view);
    }

    /**
     * Sets the short name first, then chooses the icon and background from the name of the first
     * agency in the line's list. A name not among the cases leaves the icon and background as the
     * layout defines them, so the chip still appears, showing only its number.
     */
    private void addBusStep(Line busLine){
        //check the agency
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_line_presenter, this, false);
        ((TextView)view.findViewById(R.id.tvLineNumber)).setText(busLine.getShortName());
        // A switch on a String compares with equals, so each match is exact: spaces, hyphens and
        // dots must agree character for character with the agency name.
        switch (busLine.getAgencies().get(0).getName()){

            case "קווים":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_kavim_line_presenter);
                break;
            case "אפיקים":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_afikim_line_presenter);
                break;
            case "גלים":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_galim_line_presenter);
                break;
            case "כרמלית":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_carmelit_line_presenter);
                break;
            case "דן":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;
            case "דן צפון":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;
            case "דן בדרום":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_line_presenter);
                break;
            case "דן באר שבע":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_dan_beer_sheva_line_presenter);
                break;
            case "גי.בי.טורס":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_g_b_tours_line_presenter);
                break;
            case "סופרבוס":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_t);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_superbus_line_presenter);
                break;
            case "ש.א.מ":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_sham_line_presenter);
                break;
            case "נסיעות ותיירות":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_nesiot_vetayarut_line_presenter);
                break;
            case "מטרופולין":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_metropolin_line_presenter);
                break;
            case "נתיב אקספרס":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_o);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_express_line_presenter);
                break;
            // This case and the next share a background but use different icons.
            case "אגד":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_egged_line_presenter);
                break;
            case "אגד תעבורה":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_g);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_egged_line_presenter);
                break;

            //ירושלים
            case "ירושלים-אלווסט איחוד":
            // The stacked case labels fall through to one shared body, so every name in this group
            // gets the same icon and background.
            case "ירושלים - עיסאוויה מחנה שעפאט איחוד":
            case "ירושלים-צור באהר איחוד":
            case "ירושלים-הר הזיתים":
            case "ירושלים-רמאללה איחוד":
            case "ירושלים-דרום איחוד":
            case "ירושלים-אבו-תור-ענאתא איחוד":
                ((ImageView)view.findViewById(R.id.ivTransitTypeIcon)).setImageResource(R.drawable.ic_bus_w);
                ((LinearLayout)view.findViewById(R.id.ll_view_container)).setBackgroundResource(R.drawable.bg_mizrah_jerusalem_line_presenter);
                break;
        }
        // addView runs after the switch whether or not a case matched, so each call appends
        // exactly one view.
        this.addView(view);
    }

    /**
     * The text comes from GlobalUtils.getStringDuration applied to the step's duration value;
     * units and format are decided there, not here.
     */
    private void addWalkingStep(Step walkingStep){
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_walking_item, this, false);
        ((TextView)view.findViewById(R.id.tvDuration)).setText(GlobalUtils.getStringDuration(walkingStep.getDuration().getValue()));
        this.addView(view);
    }


    /**
     * Public overload for callers that hold only a number. It is shown as plain decimal text with
     * no unit or formatting, so 7 becomes "7", unlike the Step version.
     */
    public void addWalkingStep(int duration){
        final View view  = LayoutInflater.from(getContext()).inflate(R.layout.item_walking_item, this, false);
        ((TextView)view.findViewById(R.id.tvDuration)).setText(duration + "");
        this.addView(view);
    }
}
