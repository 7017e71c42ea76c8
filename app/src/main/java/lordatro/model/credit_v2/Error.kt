package lordatro.model.credit_v2

/**
 * The error object beside the session's data; it declares no fields, so Gson reads any error
 * object as an empty instance.
 */
class Error
