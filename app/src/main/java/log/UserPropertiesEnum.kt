/*
 * Names the user property keys, each value being the key actually set, e.g. USER_ID_PROPERTY sets
 * eg_user_id.
 */
package log

enum class UserPropertiesEnum(val value: String) {
    HAS_TRAVEL_CARD_PROPERTY("has_travel_card"),
    USER_ID_PROPERTY("eg_user_id"),
    ACCESSIBLE_VEHICLE_NEEDED_PROPERTY("is_accessible_v"),
    HAS_CREDIT_CARD_PROPERTY("has_credit_card"),
    IS_SENIOR_CITIZEN_PROPERTY("is_senior_citizen"),
    LAST_UPDATED_PROPERTY("properties_last_updated"),
    FIRST_NAME_PROPERTY("first_name"),
    HAS_DISCOUNTS("has_discounts")
}
