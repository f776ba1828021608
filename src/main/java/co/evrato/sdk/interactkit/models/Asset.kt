package co.evrato.sdk.interactkit.models

/**
 * extension asset entity
 *
 * @property name name of the asset
 * @property data content of the asset
 * @property autoload flag defines should the asset get cached with the extension
 *
 * ```
 * var extensionAssets = project.extensions
 *  extensionAssets["one"]?.forEach() {
 *       it.autoload
 *       it.name
 *       it.data
 *  }
 *
 * ```
 *
 */
class Asset(
    var name: String,
    var data: String,
    var autoload: String
) {
    /**
     * Prints all three properties in a braced form; data is printed in full, whatever its length.
     */
    override fun toString(): String {
        return "{name: $name, data: $data, autoload: $autoload}"
    }

}
