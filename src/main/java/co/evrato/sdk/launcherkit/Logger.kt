package co.evrato.sdk.launcherkit

import co.evrato.sdk.common.enums.Logger

/** The launcher kit's log. */
internal val logger = Logger("Evrato SDK")
