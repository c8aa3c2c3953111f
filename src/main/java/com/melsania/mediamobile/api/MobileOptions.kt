/*
 * Holds the target environment plus an optional partner logo. Only the deprecated secondary
 * constructor stores a logo. The public getter returns a default PartnerLogo when none was stored,
 * while conversion code reads the raw nullable field instead.
 */
package com.melsania.mediamobile.api

/**
 * Configuration options for mobile player.
 *
 * @param environment Environment (PRODUCTION, PREPROD, UAT). Defaults to PRODUCTION.
 */
class MobileOptions(
    val environment: Environment = Environment.PRODUCTION
) {
    /**
     * Null unless the deprecated constructor ran; the private setter means only this class can
     * assign it.
     */
    internal var configuredPartnerLogo: PartnerLogo? = null
        private set

    /**
     * Partner logo configuration; a default [PartnerLogo] when none was configured.
     */
    @Deprecated(
        message = "Passing partnerLogo via sdk.configure(..., options) is deprecated: " +
            "'partnerLogo' passed in configure() will be removed by September 30, 2026. Use " +
            "MobilePlayOptions in sdk.play(channelId, options) instead.",
        level = DeprecationLevel.WARNING
    )
    val partnerLogo: PartnerLogo
        get() = configuredPartnerLogo ?: PartnerLogo()

    @Deprecated(
        message = "Passing partnerLogo via sdk.configure(..., options) is deprecated: " +
            "'partnerLogo' passed in configure() will be removed by September 30, 2026. Use " +
            "MobilePlayOptions in sdk.play(channelId, options) instead.",
        level = DeprecationLevel.WARNING
    )
    constructor(
        partnerLogo: PartnerLogo,
        environment: Environment = Environment.PRODUCTION
    ) : this(environment = environment) {
        // Runs after the primary constructor has set the environment, so only the logo is left to
        // store.
        configuredPartnerLogo = partnerLogo
    }
}
