/*
 * Models an ad error as a code, a title and a description, built through two static factories. The
 * enum-based factory copies a constant's code, uses the constant's name as the title and its
 * message as the description. The string-based factory sets only the code. Codes beginning with m
 * cover ad request, fill and frequency-capping failures. Codes beginning with s cover stream setup
 * and network-call failures.
 */
package com.galsavik.jioads.adinterfaces

import kotlin.jvm.JvmStatic

class JioAdError {
  /**
   * The code and the title have private setters, so outside code can read them but only the
   * companion factories assign them.
   */
  var errorCode: String? = null
  private set

  var errorTitle: String? = null
    private set

  var errorDescription: String? = null
    /**
     * Unlike the code and the title, the description can be reassigned by any code in the same
     * module after a factory has built the error.
     */
    internal set
  /**
   * Defaults to 0 and is visible only inside the module. Neither factory sets it.
   */
  internal var requestBlockedTime = 0

  companion object {
    /**
     * JvmStatic lets Java callers write JioAdError.getJioAdError(...) directly instead of going
     * through Companion.
     */
    @JvmStatic
    fun getJioAdError(jioAdErrorType: JioAdErrorType): JioAdError {
      val err = JioAdError()
      err.errorCode = jioAdErrorType.errorCode
      // For example, ERROR_NOFILL gives code "m104", title "ERROR_NOFILL" and description "No
      // Fill".
      err.errorTitle = jioAdErrorType.name
      err.errorDescription = jioAdErrorType.errorMessage
      return err
    }

    @JvmStatic
    fun getJioAdError(errorCode: String): JioAdError {
      val err = JioAdError()
      err.errorCode = errorCode
      return err
    }
  }

  /**
   * Each constant pairs a short code with a default message. Every code in this list is distinct,
   * so a code maps back to one constant.
   */
  enum class JioAdErrorType(val errorCode: String, val errorMessage: String) {
    ERROR_FETCHING_ADVID("m101", "Error while fetching advid"),
    ERROR_FETCHING_UID("m102", "Error while fetching UID"),
    ERROR_FETCHING_VAST_META_DATA("m103", "Error fetching vast meta data"),
    ERROR_NOFILL("m104", "No Fill"),
    ERROR_INTERNET_NOT_AVAILABLE("m105", "Internet is not available"),
    ERROR_TIMEOUT("m106", "Timeout while fetching ad"),
    ERROR_MISMATCH_AD_TYPE("m107", "Wrong UX type"),
    ERROR_NETWORK_ERROR("m108", "Network Error"),
    ERROR_MANDATORY_PARAM_MISSING("m109", "Mandatory parameters missing"),
    ERROR_RENDITION_ERROR("m110", "Ad rendition error"),
    ERROR_PARSING("m111", "Parsing error"),
    ERROR_UNKNOWN("m112", "Unknown error"),
    ERROR_AD_DOWNLOADING("m113", "Error while downloading ad"),
    ERROR_AD_SPOT_DOES_NOT_EXIST("m114", "Ad spot does not exist"),
    ERROR_REQUEST_BLOCKED("m115", "AD request not allowed"),
    ERROR_ADSPOT_NOT_LINKED("m116", "Adspot is not linked to app/webiste"),
    ERROR_INVALID_RESTRICTED_ORIGIN_REQUEST("m117", "Request from Invalid/restricted origin"),
    ERROR_UA_INVALID("m118", "UA is Invalid/doesn't exist"),
    ERROR_OS_INVALID("m119", "OS is Invalid/doesn't exist"),
    ERROR_FETCHING_ADVID_OR_UID("m120", "Error while fetching advid or uid"),
    ERROR_ADPOD_TIMEOUT("m121", "AdPod Timeout error"),
    ERROR_RESTRICTED_API("m122", "Restricted api, please contact your account manager for more details"),
    ERROR_PLAYER_PREPARATION_FAILED("m123", "Player preparation failed"),

    // capping errors
    ERROR_DAILY_IMPRESSION_LIMIT_REACHED("m124", "User daily impression limit reached"),
    ERROR_LIFETIME_IMPRESSION_LIMIT_REACHED("m125", "user lifetime impression limit reached"),
    ERROR_DAILY_CLICK_LIMIT_REACHED("m126", "user click daily limit reached"),
    ERROR_LIFETIME_CLICK_LIMIT_REACHED("m127", "user click lifetime limit reached"),
    ERROR_DAILY_VIEW_LIMIT_REACHED("m128", "user completed view daily limit reached"),
    ERROR_LIFETIME_VIEW_LIMIT_REACHED("m129", "user completed view lifetime limit reached"),
    ERROR_MINUTE_IMPRESSION_LIMIT_REACHED("m130", "user minute wise impression limit reached"),
    ERROR_HOUR_IMPRESSION_LIMIT_REACHED("m131", "user hourly impression limit reached"),
    ERROR_MINUTE_CLICK_LIMIT_REACHED("m132", "user click minute wise limit reached"),
    ERROR_HOUR_CLICK_LIMIT_REACHED("m133", "user click hourly limit reached"),
    ERROR_MINUTE_VIEW_LIMIT_REACHED("m134", "user completed view minute wise limit reached"),
    ERROR_HOUR_VIEW_LIMIT_REACHED("m135", "user completed view hourly limit reached"),
    ERROR_INVALID_AD_REQUEST_PARAMETERS("m136", "Invalid Ad Request Parameters"),

    ERROR_STREAM_URL_EMPTY("s101", "Stream view url cannot be empty"),
    ERROR_VOD_HEADERS_NULL("s102", "Headers cannot be null for VOD stream type"),
    ERROR_VOD_HEADERS_MARKERS_EMPTY("s103", "Headers markers cannot be empty"),
    ERROR_VOD_HEADERS_CONTENT_EMPTY("s104", "Headers content URL cannot be empty"),
    MALFORMED_URL("s105", "Malformed URL Observed:"),
    SOCKET_TIMEOUT("s106", "Socket Timeout while network call"),
    CONNECTION_REFUSED("s107", "Unable to connect while network call."),
    PEER_UNVERIFIED("s108", "SSLPeerUnverifiedException while network call."),
    IO_ERROR("s109", "IOException while network call."),
    UNKNOWN_ERROR("s110", "Unknown exception while network call."),
    WRAPPER_FAILED("s111", "Wrapper ad failed"),
  }
}
