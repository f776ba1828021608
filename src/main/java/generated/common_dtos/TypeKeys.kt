/*
 * Defines the TypeKey for "driver", the key JsonApiRegistry maps to DriverResourceDto.
 */
package generated.common_dtos

import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey

object TypeKeys {

    val driverResourceDto = TypeKey("driver")
}
