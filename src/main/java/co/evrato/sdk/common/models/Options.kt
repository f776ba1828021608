/*
 * Holds SDK settings, built either from a project URL or from a host and a project UUID.
 */
package co.evrato.sdk.common.models

import java.net.URL

open class Options() {
    var host = ""
        get() {
            return if (field.startsWith("//")) {
                field.replace("//", "")
            } else if (field.startsWith("http://")) {
                field.replace("http://", "")
            } else if (field.startsWith("https://")) {
                field.replace("https://", "")
            } else field
        }
    var projectUUID = ""
    var projectURL: URL? = null

    /** The identify API of the project: by default on the host, under /identify. */
    var endpoint = ""
        get() = field.ifEmpty { "https://$host/identify" }

    /**
     * Checks only host and projectUUID, so an instance built from a URL alone reports false.
     */
    val areValid: Boolean
        get() = host.isNotEmpty() && projectUUID.isNotEmpty()

    constructor(projectURL: URL) : this() {
        this.projectURL = projectURL
    }

    constructor(host: String, projectUUID: String) : this() {
        this.host = host
        this.projectUUID = projectUUID
        projectURL = null

        // Runs after both fields are set, so an empty host or UUID throws at construction.
        if (!areValid) {
            throw RuntimeException("Evrato SDK has not been configured properly")
        }
    }

    companion object {

    }
}
